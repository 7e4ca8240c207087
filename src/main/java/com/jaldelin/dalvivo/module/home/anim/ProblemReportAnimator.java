package com.jaldelin.dalvivo.module.home.anim;

public class ProblemReportAnimator { }
