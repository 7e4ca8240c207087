/*
 * Defers a subclass's data loading until its view exists and it is the page the pager reports as
 * visible. onViewCreated marks the fragment prepared, and setUserVisibleHint records visibility;
 * both then call lazyLoad, which runs initDataIntoView only when both flags are true, so whichever
 * event comes second triggers the load. Each later return to visible runs it again. Loading
 * dialogs are built on first request and then reused, and every lifecycle event is logged with the
 * concrete class name.
 */
package com.dalvivo.framework.android.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.dalvivo.framework.android.util.DialogUtil;
import com.dalvivo.framework.android.util.LogUtil;
import com.jaldelin.dalvivo.ui.view.MyDialog;

import org.jetbrains.annotations.NotNull;

public abstract class BaseFragment extends ViewPagerFragment {
    /**
     * Set only from setUserVisibleHint, so it stays false until the pager first reports this page
     * as visible.
     */
    public boolean isVisible;
    private boolean isPrepared;

    /**
     * Hook for subclasses that does nothing by default; lazyLoad may call it more than once per
     * view, once for each switch back to visible.
     */
    public void initDataIntoView() {
    }

    private void lazyLoad() {
        if (!isPrepared || !isVisible) {//未准备好或不可见时不进行回调
            return;
        }

        initDataIntoView();
    }

    //可见时回调
    private void onVisible() {
        lazyLoad();
    }

    //不可见时回调
    private void onInvisible() {
    }

    /**
     * Each is built by its getter on first call and kept, so repeated calls return the same dialog
     * bound to the context of that first call.
     */
    private MyDialog progressDialog;
    private MyDialog noCancelprogressDialog;

    public MyDialog getNoCancelProgressDialog() {
        if (noCancelprogressDialog == null) {
            noCancelprogressDialog = DialogUtil.createNoCancelLoadingDialog(getContext());

        }
        return noCancelprogressDialog;
    }

    public MyDialog getProgressDialog() {
        if (progressDialog == null) {
            progressDialog = DialogUtil.createLoadingDialog(getContext());

        }
        return progressDialog;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once here so the observer logs the subclass's name, not BaseFragment's.
        String canonicalName = getClass().getCanonicalName();
        getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull @NotNull LifecycleOwner source, @NonNull @NotNull Lifecycle.Event event) {
                LogUtil.e("当前Fragment:" + event.name() + ":" + canonicalName);
            }
        });
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set before lazyLoad so a fragment that was already marked visible loads now.
        isPrepared = true;

        lazyLoad();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reads the hint back from the superclass rather than trusting the argument.
        if (this.getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

}
