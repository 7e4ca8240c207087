package com.jaldelin.dalvivo.module.home.view.dailyview.libs;

public class WheelView { }
