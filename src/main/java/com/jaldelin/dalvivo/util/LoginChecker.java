package com.jaldelin.dalvivo.util;

import app.common.StartUpPresenter;
import app.common.SuccessCallback;

/**
 * Loads the start-up configuration (which stores the customer service URL) and then runs the
 * action, for pages that need the URL before it has been cached.
 */
public class LoginChecker extends StartUpPresenter {

    public LoginChecker(final ActionCallback callback) {
        super(new SuccessCallback() {
            @Override
            public void onSuccess() {
                callback.onAction();
            }
        });
    }
}
