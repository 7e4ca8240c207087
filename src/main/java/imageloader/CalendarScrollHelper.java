package imageloader;

public class CalendarScrollHelper { }
