package com.jaldelin.dalvivo.util;

import com.dalvivo.base_library.util.ResourceUtils;

/**
 * The resource helpers of ResourceUtils (getString, getDimension) under this name.
 */
public class ResUtil extends ResourceUtils {
}
