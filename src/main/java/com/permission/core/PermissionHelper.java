package com.permission.core;

import com.yanzhenjie.permission.AndPermission;

/**
 * AndPermission under the name the using-car screen uses; all its calls are AndPermission's.
 */
public class PermissionHelper extends AndPermission {
}
