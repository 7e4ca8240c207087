package com.jaldelin.dalvivo.model.main;

public class ConfirmOrderRespBean { }
