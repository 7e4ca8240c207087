package com.jaldelin.dalvivo.view.wheel.view;

public class MyWheelView { }
