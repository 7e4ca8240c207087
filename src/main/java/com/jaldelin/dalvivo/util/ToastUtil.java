package com.jaldelin.dalvivo.util;

/**
 * The toasts of ToastUtils under the name some screens use.
 */
public class ToastUtil extends ToastUtils {
}
