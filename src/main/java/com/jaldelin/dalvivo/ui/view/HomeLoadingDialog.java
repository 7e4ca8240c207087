package com.jaldelin.dalvivo.ui.view;

public class HomeLoadingDialog { }
