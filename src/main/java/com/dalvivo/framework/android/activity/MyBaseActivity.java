/*
 * Base activity that records the most recent lifecycle callback and creates four progress dialogs
 * on demand. Each override stores its state before calling super, so the lifeCycleIs queries
 * report the last callback entered. Dialogs are built through DialogUtil on first request and
 * reused afterwards. onStop passes all four dialog fields to the hide step.
 */
package com.dalvivo.framework.android.activity;

import android.app.Application;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.jaldelin.dalvivo.ui.view.MyDialog;
import com.dalvivo.framework.android.util.DialogUtil;

public class MyBaseActivity extends AppCompatActivity {
    /**
     * One value for each tracked callback. OnRestart is set when a stopped activity comes back,
     * just before onStart.
     */
    public enum AppLifecycleStatus {
        OnCreate,
        OnStart,
        OnResume,
        OnPause,
        OnStop,
        OnRestart,
        OnDestory
    }

    /**
     * Null until onCreate. It holds only the latest state, so lifeCycleIsStart returns false once
     * onResume has run.
     */
    private AppLifecycleStatus appLifecycleStatus;

    private MyDialog noCancelprogressDialog;
    private MyDialog progressDialog;
    private MyDialog createNoCancelUploadImgDialog;
    private MyDialog submitNoCancelprogressDialog;

    private Application mApplication;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        appLifecycleStatus = AppLifecycleStatus.OnCreate;
        super.onCreate(savedInstanceState);
    }

    /**
     * True only between onCreate and onStart; after that the state has moved on.
     */
    public boolean lifeCycleIsCreate() {
        return appLifecycleStatus == AppLifecycleStatus.OnCreate;
    }

    @Override
    protected void onStart() {
        appLifecycleStatus = AppLifecycleStatus.OnStart;
        super.onStart();
    }

    public boolean lifeCycleIsStart() {
        return appLifecycleStatus == AppLifecycleStatus.OnStart;
    }

    @Override
    protected void onResume() {
        appLifecycleStatus = AppLifecycleStatus.OnResume;
        super.onResume();
    }

    public boolean lifeCycleIsResume() {
        return appLifecycleStatus == AppLifecycleStatus.OnResume;
    }

    @Override
    protected void onPause() {
        appLifecycleStatus = AppLifecycleStatus.OnPause;
        super.onPause();
    }

    public boolean lifeCycleIsPause() {
        return appLifecycleStatus == AppLifecycleStatus.OnPause;
    }

    @Override
    protected void onRestart() {
        appLifecycleStatus = AppLifecycleStatus.OnRestart;
        super.onRestart();
    }

    /**
     * True only briefly, because onStart always follows onRestart and overwrites the state.
     */
    public boolean lifeCycleIsRestart() {
        return appLifecycleStatus == AppLifecycleStatus.OnRestart;
    }

    @Override
    protected void onStop() {
        appLifecycleStatus = AppLifecycleStatus.OnStop;
        super.onStop();

        // Runs after super.onStop. Each field is passed whether or not that dialog was ever
        // created, so unused ones reach DialogUtil.hideIndeterminateProgress as null.
        hidenMaterialDialog(submitNoCancelprogressDialog);
        hidenMaterialDialog(progressDialog);
        hidenMaterialDialog(noCancelprogressDialog);
        hidenMaterialDialog(createNoCancelUploadImgDialog);
    }

    public boolean lifeCycleIsStop() {
        return appLifecycleStatus == AppLifecycleStatus.OnStop;
    }

    @Override
    protected void onDestroy() {
        appLifecycleStatus = AppLifecycleStatus.OnDestory;
        super.onDestroy();
    }

    public boolean lifeCycleIsDestroy() {
        return appLifecycleStatus == AppLifecycleStatus.OnDestory;
    }

    /**
     * Caches getApplication on the first call and returns it cast to the caller's type. Because of
     * erasure, a wrong type fails with ClassCastException where the caller assigns the result, not
     * inside this method.
     */
    @SuppressWarnings("unchecked")
    public <T extends Application> T getMyApplication() {
        if (mApplication == null) {
            mApplication = getApplication();
        }

        return (T) mApplication;
    }

    /**
     * Each getter creates its dialog once, with this activity as context, and returns that same
     * instance afterwards, including after onStop.
     */
    protected MyDialog getNoCancelSubmitDialog() {
        if (submitNoCancelprogressDialog == null) {
            submitNoCancelprogressDialog = DialogUtil.createNoCancelSubmit(this);
        }

        return submitNoCancelprogressDialog;
    }

    protected MyDialog getProgressDialog() {
        if (progressDialog == null) {
            progressDialog = DialogUtil.createLoadingDialog(this);
        }

        return progressDialog;
    }

    protected MyDialog getNoCancelProgressDialog() {
        if (noCancelprogressDialog == null) {
            noCancelprogressDialog = DialogUtil.createNoCancelLoadingDialog(this);
        }

        return noCancelprogressDialog;
    }

    protected MyDialog getUploadImgProgressDialog() {
        if (createNoCancelUploadImgDialog == null) {
            createNoCancelUploadImgDialog = DialogUtil.createNoCancelUploadImgDialog(this);
        }

        return createNoCancelUploadImgDialog;
    }

    /**
     * The hide step onStop uses; subclasses can also call it for their own dialogs.
     */
    protected void hidenMaterialDialog(MyDialog dialog) {
        DialogUtil.hideIndeterminateProgress(dialog);
    }
}
