package com.jaldelin.dalvivo.util;

/**
 * The countdown of CountdownUtil under this name.
 */
public class TimerUtil extends CountdownUtil {
}
