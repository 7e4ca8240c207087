package lib.mobile.app.util;

public class ClickFilter { }
