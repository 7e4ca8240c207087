package com.jaldelin.dalvivo.module.home.helper;

public enum RZType { }
