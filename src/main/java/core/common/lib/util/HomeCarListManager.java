package core.common.lib.util;

public class HomeCarListManager { }
