package com.jaldelin.dalvivo.module.home.activity;

public class DebugActivity { }
