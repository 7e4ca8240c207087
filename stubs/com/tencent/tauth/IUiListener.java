// Stand-in for QQ Connect's IUiListener (sign-in/share host: not available here).
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
