/*
 * Base for screens that build themselves through four hooks and run RxJava requests. onCreate
 * keeps the saved state and this activity as context, then initView calls the hooks. Subscriptions
 * gather in one lazily made CompositeDisposable, which is disposed when the screen stops while
 * finishing.
 */
package com.jaldelin.dalvivo.core;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import request.RequestErrorHandler;
import request.RequestView;

import util.PreferenceUtil;

public abstract class BaseActivity extends BaseRequestActivity implements RequestView {

    public Bundle savedInstanceState;
    /** This activity, for the screens that pass it on as a Context. */
    public Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.savedInstanceState = savedInstanceState;
        context = this;
        initView();
    }

    /**
     * The order is fixed: the layout is set before views are looked up, data is loaded once the
     * views exist, and listeners are attached last.
     */
    public void initView() {
        setContentView();
        findViewById();
        initData();
        initListener();
    }

    public abstract void initData();

    public abstract void findViewById();

    public abstract void setContentView();

    public abstract void initListener();

    @Override
    public void executeTokenFailure() {
        // Clears the stored user info and sets the expired flag to "1", then opens the home screen
        // with the expired message in the "content" extra; this activity is not finished here.
        PreferenceUtil.remove("user_info");
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("content", this.getResources().getString(R.string.token_expired));
        PreferenceUtil.setTokenExpiredFlag("1");
        startActivity(intent);
    }

    /**
     * Declared again here, so it hides the superclass field of the same name; the addDisposable
     * and unDisposable overrides below use only this one.
     */
    public CompositeDisposable disposables;

    @Override
    public void addDisposable(Observable<Object> observable, DisposableObserver observer) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }

    @Override
    public void unDisposable() {
        if (null != disposables)
            disposables.dispose();
        disposables = null;
    }

    @Override
    protected void onStop() {
        super.onStop();
        //app返回，不注销RxJava
        if (isFinishing()) {
            // super.onStop makes the same check and already calls this override, so this second
            // call finds the field null and changes nothing.
            unDisposable();
        }
    }

    @Override
    public void showCodedError(int errorCode, String errorMsg) {
        RequestErrorHandler.handleError(this, errorCode, errorMsg);
    }

    @Override
    public void finish() {
        super.finish();
        // Runs right after super.finish so that the slide animation replaces the default closing
        // transition.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
}
