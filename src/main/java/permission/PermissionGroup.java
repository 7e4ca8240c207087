/*
 * Holds constant permission arrays requested as one batch; it cannot be instantiated.
 */
package permission;

import android.Manifest;

/**
 * Permissions asked for together.
 */
public final class PermissionGroup {

    public static final String[] CAMERA = {Manifest.permission.CAMERA};

    private PermissionGroup() {
    }
}
