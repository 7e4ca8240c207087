package com.jaldelin.dalvivo.util;

/**
 * The main-thread helpers of ThreadUtil (post, postDelayed, removeCallbacks, ...) under this name.
 */
public class HandlerUtil extends ThreadUtil {
}
