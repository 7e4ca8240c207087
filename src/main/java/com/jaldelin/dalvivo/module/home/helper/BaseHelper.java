/*
 * Base class for helpers that holds a Context and an optional AMap. It offers empty lifecycle
 * hooks for subclasses and thin Context wrappers for strings, toasts and starting activities.
 */
package com.jaldelin.dalvivo.module.home.helper;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.StringRes;

import com.amap.api.maps.AMap;
import com.dalvivo.framework.android.util.DialogUtil;

/**
 * <p>
 * 基类帮助类
 */

public class BaseHelper {

    public Context context;
    /**
     * Stays null when the Context-only constructor is used.
     */
    public AMap map;

    public BaseHelper(Context context, AMap map) {
        this.map = map;
        this.context = context;
    }

    public BaseHelper(Context context) {
        this.context = context;
    }

    /**
     * The lifecycle hooks do nothing here; subclasses override the ones they need.
     */
    public void onCreate() {

    }

    public void onStart() {


    }

    public void onStop() {


    }

    public void onDestroy() {


    }

    public String getString(@StringRes int res) {
        return context.getString(res);
    }

    /**
     * Behaves the same as getString.
     */
    public String getString2(@StringRes int res) {

        return context.getString(res);
    }

    public void showToast(String msg) {
        DialogUtil.ToastMessage(msg);
    }

    /**
     * startActivity2, startActivity and startActivityIntent all call context.startActivity with
     * the same intent.
     */
    public void startActivity2(Intent intent) {
        context.startActivity(intent);
    }

    public void startActivity(Intent intent) {
        context.startActivity(intent);
    }

    public void startActivityIntent(Intent intent) {
        context.startActivity(intent);
    }

}
