/*
 * Base ApiCallback that leaves only onSuccess to subclasses: completion hides the view's progress
 * dialog, and any failure, with or without extra data, goes to the view's showError.
 */
package app.listener;

import com.dalvivo.base_library.network.rxjava.ApiCallback;

import app.base.view.PagingView;

public abstract class ProgressApiCallback<T> implements ApiCallback<T> {

    public final PagingView view;

    public ProgressApiCallback(PagingView view) {
        this.view = view;
    }

    @Override
    public abstract void onSuccess(T bean);

    @Override
    public void onCompleted() {
        view.hideProgressDialog();
    }

    @Override
    public void onFailure(int code, String message) {
        view.showError(code, message);
    }

    @Override
    public void onFailure(int code, String message, Object data) {
        onFailure(code, message);
    }
}
