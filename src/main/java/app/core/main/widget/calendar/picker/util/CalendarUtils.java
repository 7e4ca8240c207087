package app.core.main.widget.calendar.picker.util;

public class CalendarUtils { }
