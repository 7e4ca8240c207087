package com.jaldelin.dalvivo.module.home.view;

/**
 * Told when the app-update check has finished without an update that stops the user.
 */
public interface UpdateCallback {
    void onSuccess();
}
