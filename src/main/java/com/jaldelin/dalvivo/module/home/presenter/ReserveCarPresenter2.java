package com.jaldelin.dalvivo.module.home.presenter;

public class ReserveCarPresenter2 { }
