package c.x.b;

import com.yanzhenjie.permission.PermissionListener;

/**
 * The outcome of a permission request (AndPermission's PermissionListener).
 */
public interface f_2 extends PermissionListener {
}
