/*
 * Base activity for navigation screens. On creation it checks fine and coarse location and asks
 * for both if either is missing; the result callback closes the screen when any answer for its
 * request code is a denial.
 */
package com.jaldelin.dalvivo.module.navigation;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.jaldelin.dalvivo.module.base.activity.BaseActivity;

import app.base.BasePresenter;

/**
 * Base of the navigation screens: navigation follows the device's position, so the location
 * permission is asked for when the screen opens, and the screen closes if it is refused.
 */
public abstract class CheckNavigationPermissionActivity<P extends BasePresenter> extends BaseActivity<P> {

    /**
     * Request code matched in onRequestPermissionsResult so that answers to other requests are
     * ignored.
     */
    public static final int REQUEST_NAVIGATION_PERMISSION = 0x4e;
    public static final String[] NAVIGATION_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The request is made only when something is missing, so a screen that already has both
        // permissions sees no prompt.
        if (!hasNavigationPermission()) {
            ActivityCompat.requestPermissions(this, NAVIGATION_PERMISSIONS, REQUEST_NAVIGATION_PERMISSION);
        }
    }

    public boolean hasNavigationPermission() {
        // Both permissions must be granted; the first one missing makes the result false.
        for (String permission : NAVIGATION_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for other request codes were already passed to super and are left alone.
        if (requestCode != REQUEST_NAVIGATION_PERMISSION) {
            return;
        }
        // Any single denial closes the screen. An empty result array, as when the request is
        // interrupted, loops zero times and keeps it open.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                finish();
                return;
            }
        }
    }
}
