package com.jaldelin.dalvivo.module.home.helper;

public class BaseMapHelper { }
