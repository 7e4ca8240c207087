package com.jaldelin.dalvivo.util;

import com.dalvivo.base_library.util.ResourceUtils;

/**
 * The resource helpers of ResourceUtils (getString, getDimension, getColor) under this name.
 */
public class ResourceUtil extends ResourceUtils {
}
