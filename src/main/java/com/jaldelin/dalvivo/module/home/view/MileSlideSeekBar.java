package com.jaldelin.dalvivo.module.home.view;

public class MileSlideSeekBar { }
