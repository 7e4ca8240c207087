package com.jaldelin.dalvivo.module.home;

public interface HomeView { }
