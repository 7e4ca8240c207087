/*
 * Gives dialogs a presenter lifecycle and the PagingView feedback methods. onCreate runs
 * setContentView, view binding, createPresenter, onDialogCreated and fetchData in that order, so a
 * subclass must assign presenter inside createPresenter for the later two steps to see it. onStop
 * destroys and clears the presenter and releases the bindings. showError turns error codes into
 * toasts or a logout. The progress methods use the dialog's own MaterialDialog when obtainDialog
 * returns one, and the host SuperBaseActivity's otherwise.
 */
package com.jaldelin.dalvivo.module.base.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.DialogUtil;
import com.dalvivo.framework.android.util.ViewUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.base.activity.SuperBaseActivity;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;
import app.login.OneKeyLoginController;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * MVP 的对话框基类：onCreate 时加载 getLayoutId 的布局并绑定 View，创建 presenter，
 * 调 onDialogCreated，再 fetchData；关闭时销毁 presenter。加载框交给宿主页面。
 */
public abstract class BaseMvpDialog<P extends PresenterLifecycle> extends Dialog implements PagingView {
    /**
     * Assigned by the subclass in createPresenter; null before that and again after onStop.
     */
    public P presenter;
    /** 打开对话框的页面；context 不是 Activity 时为 null */
    public Activity activity;
    private Unbinder unbinder;

    public BaseMvpDialog(Context context) {
        super(context);
        this.activity = context instanceof Activity ? (Activity) context : null;
    }

    public BaseMvpDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.activity = context instanceof Activity ? (Activity) context : null;
    }

    protected abstract int getLayoutId();

    protected abstract void createPresenter();

    protected abstract void fetchData();

    /** 布局加载、presenter 创建之后调用 */
    protected void onDialogCreated(Bundle savedInstanceState) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding must come after setContentView, since it looks up the views of the layout just
        // set.
        unbinder = ButterKnife.bind(this);
        createPresenter();
        onDialogCreated(savedInstanceState);
        fetchData();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Checked because a subclass may leave presenter unset; clearing it also makes a second
        // onStop do nothing.
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /** 对话框自己的加载框；返回 null 时加载框交给宿主页面 */
    protected MaterialDialog obtainDialog() {
        return null;
    }

    private SuperBaseActivity getHost() {
        // Prefers an owner set with setOwnerActivity over the context given to the constructor; a
        // host that is not a SuperBaseActivity gives null.
        Activity host = getOwnerActivity() != null ? getOwnerActivity() : activity;
        return host instanceof SuperBaseActivity ? (SuperBaseActivity) host : null;
    }

    @Override
    public void showError(int errorCode, String message) {
        // Codes 1 and 0 give the timeout and network toasts, and 1003 logs the user out before its
        // toast. Code 504 shows the fixed server error text, 190808 shows nothing, and any other
        // code toasts the given message.
        if (errorCode == 1) {
            showConnectionError();
        } else if (errorCode == 0) {
            showNetworkError();
        } else if (errorCode == 1003) {
            ViewUtil.userLogout();
            showTokenExpiredError();
        } else if (errorCode == 504) {
            showToast(ResourceUtils.getString(R.string.server_error));
        } else if (errorCode != 190808) {
            showToast(message);
        }
    }

    @Override
    public void finishRefresh() {
    }

    @Override
    public void finishLoadMore() {
    }

    @Override
    public void showToast(String message) {
        DialogUtil.ToastMessage(message);
    }

    @Override
    public void showConnectionError() {
        DialogUtil.ToastMessage(R.string.connection_timeout);
    }

    @Override
    public void showTokenExpiredError() {
        DialogUtil.ToastMessage(ResourceUtils.getString(R.string.token_expired));
    }

    @Override
    public void showNetworkError() {
        DialogUtil.ToastMessage(R.string.network_error);
    }

    @Override
    public void toLogin() {
        OneKeyLoginController.getInstance().startLogin("", null);
    }

    @Override
    public void showProgressDialog() {
        // obtainDialog is called again on hide, so an override must return the same instance each
        // time for hide to dismiss the one that was shown.
        MaterialDialog own = obtainDialog();
        if (own != null) {
            own.show();
            return;
        }
        SuperBaseActivity host = getHost();
        // With neither an own dialog nor a SuperBaseActivity host, no progress indicator is shown
        // at all.
        if (host != null) {
            host.showProgressDialog();
        }
    }

    @Override
    public void hideProgressDialog() {
        MaterialDialog own = obtainDialog();
        if (own != null) {
            own.dismiss();
            return;
        }
        SuperBaseActivity host = getHost();
        if (host != null) {
            host.hideProgressDialog();
        }
    }

    @Override
    public void showProgressDialog(boolean show) {
        if (show) {
            showProgressDialog();
        } else {
            hideProgressDialog();
        }
    }

    @Override
    public void showServerDataError() {
        DialogUtil.ToastMessage(R.string.server_data_error);
    }
}
