// Stand-in for AndPermission 1.x (com.yanzhenjie.permission): one permission request built by
// AndPermission.with(...). It checks the permissions with ContextCompat, asks Android for the missing
// ones and reports the real outcome: to the callback when one is set (through the activity's result
// registry), otherwise to the activity's or fragment's own onRequestPermissionsResult.
package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Checks the permissions, may pause for a rationale, asks for the missing ones and delivers the
 * outcome; the builder setters must run before start(), which reads them, and whether a callback
 * is set decides where the outcome goes.
 */
public class Request {

    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private final Object target;
    private int requestCode;
    private String[] permissions = new String[0];
    private RationaleListener rationaleListener;
    private PermissionListener callback;

    Request(Object target) {
        this.target = target;
    }

    public Request requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public Request permission(String... permissions) {
        this.permissions = permissions == null ? new String[0] : permissions;
        return this;
    }

    public Request rationale(RationaleListener listener) {
        this.rationaleListener = listener;
        return this;
    }

    public Request callback(PermissionListener callback) {
        this.callback = callback;
        return this;
    }

    public void send() {
        start();
    }

    public void start() {
        Context context = context();
        if (context == null) {
            return;
        }
        List<String> denied = AndPermission.denied(context, Arrays.asList(permissions));
        if (denied.isEmpty()) {
            int[] results = new int[permissions.length];
            Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
            deliver(permissions, results);
            return;
        }
        Activity activity = activity();
        if (rationaleListener != null && activity != null) {
            for (String permission : denied) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    rationaleListener.showRequestPermissionRationale(requestCode, new Rationale() {
                        @Override
                        public void cancel() {
                            int[] results = new int[permissions.length];
                            for (int i = 0; i < permissions.length; i++) {
                                results[i] = AndPermission.hasPermission(activity, permissions[i])
                                        ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
                            }
                            deliver(permissions, results);
                        }

                        @Override
                        public void resume() {
                            ask();
                        }
                    });
                    return;
                }
            }
        }
        ask();
    }

    /** Asks Android for the permissions. */
    private void ask() {
        Activity activity = activity();
        if (callback == null) {
            // No callback: the result goes to the caller's own onRequestPermissionsResult.
            if (target instanceof Fragment) {
                ((Fragment) target).requestPermissions(permissions, requestCode);
            } else if (activity != null) {
                ActivityCompat.requestPermissions(activity, permissions, requestCode);
            }
            return;
        }
        // With a callback this stub asks through the host activity's result registry and reads
        // each permission back with checkSelfPermission, while AndPermission 1.x starts its own
        // transparent activity to ask.
        if (activity instanceof ComponentActivity) {
            ComponentActivity host = (ComponentActivity) activity;
            final ActivityResultLauncher<?>[] holder = new ActivityResultLauncher<?>[1];
            ActivityResultLauncher<String[]> launcher = host.getActivityResultRegistry().register(
                    "AndPermission#" + NEXT_KEY.incrementAndGet(),
                    new ActivityResultContracts.RequestMultiplePermissions(),
                    (Map<String, Boolean> result) -> {
                        holder[0].unregister();
                        int[] results = new int[permissions.length];
                        for (int i = 0; i < permissions.length; i++) {
                            results[i] = AndPermission.hasPermission(host, permissions[i])
                                    ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
                        }
                        deliver(permissions, results);
                    });
            holder[0] = launcher;
            launcher.launch(permissions);
            return;
        }
        if (activity != null) {
            // An activity without a result registry: its onRequestPermissionsResult is expected to
            // hand the result to AndPermission.onRequestPermissionsResult.
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
            return;
        }
        // No screen to ask from: report the present state.
        Context context = context();
        int[] results = new int[permissions.length];
        for (int i = 0; i < permissions.length; i++) {
            results[i] = AndPermission.hasPermission(context, permissions[i])
                    ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        deliver(permissions, results);
    }

    private void deliver(String[] permissions, int[] results) {
        if (callback != null) {
            AndPermission.onRequestPermissionsResult(requestCode, permissions, results, callback);
        } else if (target instanceof Fragment) {
            ((Fragment) target).onRequestPermissionsResult(requestCode, permissions, results);
        } else if (target instanceof ActivityCompat.OnRequestPermissionsResultCallback) {
            ((ActivityCompat.OnRequestPermissionsResultCallback) target)
                    .onRequestPermissionsResult(requestCode, permissions, results);
        }
    }

    private Activity activity() {
        if (target instanceof Fragment) {
            return ((Fragment) target).getActivity();
        }
        return target instanceof Activity ? (Activity) target : null;
    }

    private Context context() {
        if (target instanceof Fragment) {
            return ((Fragment) target).getActivity();
        }
        return (Context) target;
    }
}
