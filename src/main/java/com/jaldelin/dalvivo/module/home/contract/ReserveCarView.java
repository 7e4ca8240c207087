package com.jaldelin.dalvivo.module.home.contract;

public interface ReserveCarView { }
