package com.jaldelin.dalvivo.view.Calendar;

public interface CalendarScrollHelper { }
