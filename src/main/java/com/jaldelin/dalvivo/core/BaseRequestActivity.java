/*
 * Gives request screens shared progress dialogs, error listeners, response checks and navigation
 * helpers on top of SuperBaseActivity. Each dialog is built on first use and kept, and
 * hideRequestDialogs closes whichever ones exist. The error listeners turn a failed request into
 * showError, and commonErrorListener also hides every dialog first. The handleResponseError
 * overloads report a bad answer and return true, so callers go on only on false. RxJava
 * subscriptions collect in one CompositeDisposable that is disposed in onDestroy, or already in
 * onStop when the activity is finishing.
 */
package com.jaldelin.dalvivo.core;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.framework.android.net.response.NetBaseWrapper;
import com.dalvivo.framework.android.util.DialogUtil;
import com.jaldelin.dalvivo.DalviVoApp;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.core.net.ApiError;
import com.jaldelin.dalvivo.core.net.ErrorListener;
import com.jaldelin.dalvivo.core.net.RequestError;
import com.jaldelin.dalvivo.entity.ResponseEntity;
import com.jaldelin.dalvivo.module.base.activity.SuperBaseActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.ui.activity.LoginActivity;
import com.jaldelin.dalvivo.ui.view.MyDialog;
import com.jaldelin.dalvivo.ui.view.loadprogressdialog.LoadProgressDialog;
import com.jaldelin.dalvivo.util.PrefUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import request.RequestErrorHandler;
import request.RequestView;

import util.PreferenceUtil;

/**
 * Description: 请求组件的基类
 */

public class BaseRequestActivity extends SuperBaseActivity implements RequestView {

    /**
     * These stay null until their getter runs, which is why hideRequestDialogs checks each one
     * before hiding it.
     */
    private MyDialog progressDialog;
    private MyDialog noCancelProgressDialog;
    private MyDialog noCancelSubmitDialog;
    private MyDialog uploadImgProgressDialog;
    /**
     * The plain wait spinner of the legacy screens; a screen makes it with createWaitDialog once its
     * views are found.
     */
    public LoadProgressDialog waitDialog;

    /**
     * Common failure handling of the Volley requests: every progress dialog is hidden, then the error
     * is shown as the request error handler does (1003 ends the login, no answer is a network error).
     */
    public ErrorListener commonErrorListener = new ErrorListener() {
        @Override
        public void onError(ApiError error) {
            hideRequestDialogs();
            // Only an error that came from the server passes its own code on; any other failure is
            // shown with code 0 and just its message.
            if (error.fromServer) {
                showError(error.code, error.message);
            } else {
                showError(0, error.message);
            }
        }

        @Override
        public void onError(RequestError error) {
            // The cast selects the ApiError overload, so any error passed here must be an ApiError
            // at run time.
            onError((ApiError) error);
        }
    };

    /**
     * Shows the error as commonErrorListener does, but leaves the progress dialogs as they are.
     */
    private ErrorListener errorListener = new ErrorListener() {
        @Override
        public void onError(ApiError error) {
            // The same code rule as in commonErrorListener: the server's code is used when
            // fromServer is set, and 0 otherwise.
            showError(error.fromServer ? error.code : 0, error.message);
        }

        @Override
        public void onError(RequestError error) {
            onError((ApiError) error);
        }
    };

    public void createWaitDialog() {
        // Builds the spinner only once; later calls keep the existing instance.
        if (waitDialog == null) {
            waitDialog = new LoadProgressDialog(this);
        }
    }

    protected void dismissWaitDialog() {
        // The isShowing check makes this a no-op for a spinner that was never shown or is already
        // closed.
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }

    protected void hideWaitDialog() {
        dismissWaitDialog();
    }

    /**
     * Each dialog getter creates its dialog once and reuses it for the life of the activity.
     */
    protected MyDialog getProgressDialog() {
        if (progressDialog == null) {
            progressDialog = DialogUtil.createLoadingDialog(this);
        }
        return progressDialog;
    }

    protected MyDialog getNoCancelProgressDialog() {
        if (noCancelProgressDialog == null) {
            noCancelProgressDialog = DialogUtil.createNoCancelLoadingDialog(this);
        }
        return noCancelProgressDialog;
    }

    protected MyDialog getNoCancelSubmitDialog() {
        if (noCancelSubmitDialog == null) {
            noCancelSubmitDialog = DialogUtil.createNoCancelSubmit(this);
        }
        return noCancelSubmitDialog;
    }

    protected MyDialog getUploadImgProgressDialog() {
        if (uploadImgProgressDialog == null) {
            uploadImgProgressDialog = DialogUtil.createNoCancelUploadImgDialog(this);
        }
        return uploadImgProgressDialog;
    }

    protected void hidenMaterialDialog(MyDialog dialog) {
        DialogUtil.hideIndeterminateProgress(dialog);
    }

    /** Hides every progress dialog made so far, and the wait spinner. */
    private void hideRequestDialogs() {
        if (progressDialog != null) hidenMaterialDialog(progressDialog);
        if (noCancelProgressDialog != null) hidenMaterialDialog(noCancelProgressDialog);
        if (noCancelSubmitDialog != null) hidenMaterialDialog(noCancelSubmitDialog);
        if (uploadImgProgressDialog != null) hidenMaterialDialog(uploadImgProgressDialog);
        dismissWaitDialog();
    }

    /**
     * This is the only getter that returns the listener which leaves dialogs on screen after a
     * failure.
     */
    protected ErrorListener getErrorListener() {
        return errorListener;
    }

    protected ErrorListener getCommonErrorListener() {
        return commonErrorListener;
    }

    /**
     * Submit and dialog requests share commonErrorListener, so a failure in them also hides every
     * progress dialog.
     */
    protected ErrorListener getSubmitErrorListener() {
        return commonErrorListener;
    }

    protected ErrorListener getDialogErrorListener() {
        return commonErrorListener;
    }

    /**
     * 检测请求是否正确，若有问题则提示
     *
     * @return true 有问题，false 无问题
     */
    protected boolean handleResponseError(ResponseEntity responseEntity) {
        // A null answer gets the generic server error toast. Any code other than
        // SERVER_NO_EXCEPTION_CODE goes to showError with the server's own code and desc.
        if (responseEntity == null) {
            showToast(getString(R.string.server_error));
            return true;
        } else if (responseEntity.code != ResponseEntity.SERVER_NO_EXCEPTION_CODE) {
            showError(responseEntity.code, responseEntity.desc);
            return true;
        }
        return false;
    }

    /**
     * 检测请求是否正确，若有问题则提示
     *
     * @return true 有问题，false 无问题
     */
    protected boolean handleResponseError(NetBaseWrapper netBaseWrapper) {
        if (netBaseWrapper == null) {
            showToast(getString(R.string.server_error));
            return true;
        } else if (!netBaseWrapper.isAllSuccess()) {
            // A wrong auth code is reported through showError as 1003; any other failure only
            // shows its desc as a toast.
            if (netBaseWrapper.isAuthcodeError()) {
                showError(1003, netBaseWrapper.getDesc());
            } else {
                showToast(netBaseWrapper.getDesc());
            }
            return true;
        }
        return false;
    }

    /**
     * The same check for the answers of the base library's requests.
     *
     * @return true 有问题，false 无问题
     */
    protected boolean handleResponseError(com.dalvivo.base_library.config.NetBaseWrapper netBaseWrapper) {
        if (netBaseWrapper == null) {
            showToast(getString(R.string.server_error));
            return true;
        } else if (!netBaseWrapper.isAllSuccess()) {
            if (netBaseWrapper.isAuthcodeError()) {
                showError(1003, netBaseWrapper.getDesc());
            } else {
                showToast(netBaseWrapper.getDesc());
            }
            return true;
        }
        return false;
    }

    public boolean lifeCycleIsStop() {
        // Reads the inherited lifecycleState and is true only while the last recorded state is
        // OnStop.
        return lifecycleState == LifecycleState.OnStop;
    }

    public DalviVoApp getMyApplication() {
        return DalviVoApp.getInstance();
    }

    /**
     * 检查登录状态
     */
    public void stepNextWithCheckLogin(Class<? extends android.app.Activity> cls, int forward, Bundle extras) {
        // A missing token falls back to the empty default, so a missing token and an empty one
        // both send the user to login.
        String token = PrefUtil.getString(this, PrefUtil.PrefKey.USER_TOKEN, "");
        if (CheckLogicUtil.isEmpty(token)) {
            // Only forward is passed on to login; the extras meant for cls are dropped.
            stepToLogin(forward, null);
        } else {
            Intent next = new Intent(this, cls);
            if (extras != null) {
                next.putExtras(extras);
            }
            startActivity(next);
        }
    }

    /**
     * 跳转到登录页面
     */
    public void stepToLogin(int forward, Bundle extras) {
        Intent toLogin = new Intent(this, LoginActivity.class);
        // forward is always put, even when extras is null. Extras are merged after it, so a
        // "forward" key inside them replaces this value.
        toLogin.putExtra("forward", forward);
        if (extras != null) {
            toLogin.putExtras(extras);
        }
        startActivity(toLogin);
    }

    /**
     * 拨打电话的方法
     */
    public void stepToCallPhone(String serverPhone) {
        Intent intent = new Intent();
        // ACTION_DIAL only opens the dialer with the number filled in; no call is placed.
        intent.setAction(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + serverPhone));
        startActivity(intent);
    }

    /**
     * Makes a ListView inside a scroll view as tall as all its rows.
     */
    public void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int totalHeight = 0;
        // Each row is built with no recycled view and measured with unspecified specs (0, 0), so
        // it reports its natural height.
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            item.measure(0, 0);
            totalHeight += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers only sit between rows, hence count minus one. For example, 3 rows of 100 px
        // with a 2 px divider give 300 + 2 * 2 = 304 px.
        params.height = totalHeight + listView.getDividerHeight() * (adapter.getCount() - 1);
        listView.setLayoutParams(params);
    }

    @Override
    public void executeTokenFailure() {
        // Clears the stored user info and marks the token expired with "1", then opens the home
        // screen with the expired message; the current screen stays open.
        PreferenceUtil.remove("user_info");
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("content", this.getResources().getString(R.string.token_expired));
        PreferenceUtil.setTokenExpiredFlag("1");
        startActivity(intent);
    }

    /**
     * Created by the first addDisposable and set back to null by unDisposable.
     */
    public CompositeDisposable disposables;

    @Override
    public void addDisposable(Observable<Object> observable, DisposableObserver observer) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        // Work runs on the io scheduler and results arrive on the main thread, so observers can
        // update views.
        disposables.add(observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }

    @Override
    public void unDisposable() {
        if (null != disposables)
            disposables.dispose();
        // A disposed CompositeDisposable disposes anything added to it at once, so nulling the
        // field lets the next addDisposable start a fresh one.
        disposables = null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes whatever is still subscribed at the end of the activity, whether or not onStop
        // already did it.
        unDisposable();
    }

    @Override
    protected void onStop() {
        super.onStop();
        //app返回，不注销RxJava
        if (isFinishing()) {
            // Disposing here as well ends requests as soon as a finishing screen stops, without
            // waiting for onDestroy.
            unDisposable();
        }
    }

    @Override
    public void showCodedError(int errorCode, String errorMsg) {
        // Coded errors from the RxJava request path go to RequestErrorHandler with this activity
        // as the context.
        RequestErrorHandler.handleError(this, errorCode, errorMsg);
    }
}
