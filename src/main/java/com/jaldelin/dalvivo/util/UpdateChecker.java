package com.jaldelin.dalvivo.util;

import android.app.Activity;

import com.jaldelin.dalvivo.module.home.view.RentTimeCallback;
import com.jaldelin.dalvivo.module.home.view.UpdateCallback;

/**
 * Checks for a new app version through UpdateManager (the update notice, or the version query
 * when no download link is given); the callback hears when the user may go on.
 */
public class UpdateChecker {

    private final UpdateManager updateManager;

    public UpdateChecker(Activity activity) {
        updateManager = new UpdateManager(activity);
    }

    public void check(String tag, String title, String content, String downloadUrl, final UpdateCallback callback) {
        updateManager.checkUpdate(tag, title, content, downloadUrl, new RentTimeCallback() {
            @Override
            public void onCleared() {
            }

            @Override
            public void onPicked() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }
}
