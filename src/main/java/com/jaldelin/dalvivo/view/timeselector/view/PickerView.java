package com.jaldelin.dalvivo.view.timeselector.view;

public class PickerView { }
