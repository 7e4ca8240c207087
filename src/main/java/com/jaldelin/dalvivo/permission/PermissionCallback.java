package com.jaldelin.dalvivo.permission;

import java.util.List;

/**
 * The outcome of a permission request handed on by PermissionUtil.onRequestPermissionsResult.
 */
public interface PermissionCallback {

    void onPermissionsGranted(int requestCode, List<String> perms);

    void onPermissionsDenied(int requestCode, List<String> perms);
}
