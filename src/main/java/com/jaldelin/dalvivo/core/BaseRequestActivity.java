package com.jaldelin.dalvivo.core;

import android.content.Intent;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.base.activity.SuperBaseActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;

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

    @Override
    public void executeTokenFailure() {
        PreferenceUtil.remove("user_info");
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("content", this.getResources().getString(R.string.token_expired));
        PreferenceUtil.setTokenExpiredFlag("1");
        startActivity(intent);
    }

    public CompositeDisposable disposables;

    @Override
    public void addDisposable(Observable<Object> observable, DisposableObserver observer) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        // Work runs on the io scheduler and results arrive on the main thread.
        disposables.add(observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }

    @Override
    public void unDisposable() {
        // Nulled after dispose so the next addDisposable starts a fresh container.
        if (null != disposables)
            disposables.dispose();
        disposables = null;
    }

    /**
     * Disposes again on destroy so subscriptions left after a non-finishing stop are still
     * released; a second call is harmless because the field is nulled.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unDisposable();
    }

    @Override
    public void onStop() {
        super.onStop();
        //app返回，不注销RxJava
        if (isFinishing()) {
            unDisposable();
        }
    }

    @Override
    public void showCodedError(int errorCode, String errorMsg) {
        RequestErrorHandler.handleError(this, errorCode, errorMsg);
    }
}
