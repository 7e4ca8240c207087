package com.jaldelin.dalvivo.module.home.animation;

public class CarImageAnimator { }
