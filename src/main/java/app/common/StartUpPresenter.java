/*
 * Starts a startup configuration request as soon as it is constructed and reports success to a
 * SuccessCallback. The request is subscribed on the IO scheduler and its results are delivered on
 * the main thread. Its Disposable is captured when subscription starts, so cancelRequest can stop
 * it. The three-argument onFailure drops its extra object and reuses the two-argument one.
 */
package app.common;

import android.app.Activity;
import android.text.TextUtils;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.dalvivo.framework.android.util.DialogUtil;
import com.jaldelin.dalvivo.module.home.model.StartUpEntity;

import home.ConfigManager;
import app.order.api.OrderApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class StartUpPresenter {

    public SuccessCallback view;
    public Disposable disposable;
    public Activity activity;

    public StartUpPresenter(final SuccessCallback view) {
        this.view = view;
        ApiCallback<StartUpEntity> apiCallBack = new ApiCallback<StartUpEntity>() {
            @Override
            public void onSuccess(StartUpEntity result) {
                // Any non-null result is stored in ConfigManager, but the view hears of success
                // only when the customer service URL is non-empty; otherwise nothing reaches the
                // view.
                if (result != null) {
                    ConfigManager.getInstance().setAppStatusJson(result);
                    if (!TextUtils.isEmpty(result.getCustomerServiceUrl())) {
                        AppPrefs.setCustomService(result.getCustomerServiceUrl());
                        StartUpPresenter.this.view.onSuccess();
                        // Disposing after success stops any further delivery from this request.
                        cancelRequest();
                    }
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // Failures show the server message as a toast and do not notify the view.
                DialogUtil.ToastMessage(msg);
            }

            @Override
            public void onFailure(int code, String msg, Object obj) {
                onFailure(code,msg);
            }

        };
        SubscriberCallBack disposableObserver = new SubscriberCallBack<>(apiCallBack);
        OrderApi.fetchCouponList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        StartUpPresenter.this.disposable = disposable;
                    }
                })
                .subscribeWith(disposableObserver);
    }

    /**
     * Calling this again, or after the request has been disposed, does nothing.
     */
    public final void cancelRequest() {
        if (disposable != null) {
            if (disposable.isDisposed()) {
                return;
            }
            disposable.dispose();
        }
    }

}
