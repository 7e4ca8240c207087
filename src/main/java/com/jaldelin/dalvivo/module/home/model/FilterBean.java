package com.jaldelin.dalvivo.module.home.model;

public class FilterBean { }
