package com.jaldelin.dalvivo.module.home.view.dailyview.timepicker;

public class BasePickerView { }
