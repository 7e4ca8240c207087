package com.jaldelin.dalvivo.module.home.adapter;

public class TabAdapter { }
