package adapter;

public interface CalendarScrollHelper { }
