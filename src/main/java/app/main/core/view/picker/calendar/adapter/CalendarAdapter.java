package app.main.core.view.picker.calendar.adapter;

public class CalendarAdapter { }
