package com.jaldelin.dalvivo.module.home;

public class HomeChangeListener { }
