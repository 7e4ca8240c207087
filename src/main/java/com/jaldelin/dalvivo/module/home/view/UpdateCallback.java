package com.jaldelin.dalvivo.module.home.view;

public interface UpdateCallback { }
