package permission;

import com.yanzhenjie.permission.PermissionListener;

/**
 * The outcome of a permission request: AndPermission's PermissionListener under the name the
 * project's screens use.
 */
public interface PermissionCallback extends PermissionListener {
}
