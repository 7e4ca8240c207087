package com.jaldelin.dalvivo.util;

public class CommonDialog { }
