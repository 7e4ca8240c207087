package core.app.main.util;

public class ClickFilter { }
