package com.jaldelin.dalvivo.util;

import app.common.DeepCopyUtil;

/**
 * The deep copy of DeepCopyUtil (deepCopy of a list) under this name.
 */
public class DeepCopyUtils extends DeepCopyUtil {
}
