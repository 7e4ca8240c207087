package com.jaldelin.dalvivo.module.home;

public class HomeContract { }
