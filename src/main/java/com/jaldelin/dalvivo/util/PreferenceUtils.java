package com.jaldelin.dalvivo.util;

/**
 * The preference helpers of PrefUtil (get/getString/putString by PrefKey) under this name.
 */
public class PreferenceUtils extends PrefUtil {
}
