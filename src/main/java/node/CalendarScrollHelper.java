package node;

public class CalendarScrollHelper { }
