package com.jaldelin.dalvivo.module.appointment.fragment;

public class ExpandStaggeredManager { }
