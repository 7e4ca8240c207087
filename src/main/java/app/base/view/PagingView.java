/*
 * Callbacks a paged screen offers its presenter: error, network, token-expiry and server-data
 * messages, toasts, progress dialogs, a redirect to login, and ending refresh or load-more.
 */
package app.base.view;

import app.base.PresenterLifecycle;

public interface PagingView<T extends PresenterLifecycle> {
    void showError(int errorCode, String message);

    void finishRefresh();

    void finishLoadMore();

    void showToast(String message);

    void showConnectionError();

    void showTokenExpiredError();

    void showNetworkError();

    void toLogin();

    void showProgressDialog();

    void hideProgressDialog();

    void showProgressDialog(boolean show);

    void showServerDataError();
}
