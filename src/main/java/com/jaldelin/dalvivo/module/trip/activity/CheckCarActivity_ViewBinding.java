/*
 * Connects CheckCarActivity's annotated view fields to the views with matching ids in a given
 * hierarchy, and sends taps on the photo preview and on the back button to the activity's
 * onViewClicked. The one-argument constructor searches the window's decor view. unbind then nulls
 * every field and removes both listeners, and it may be called only once per binding.
 */
package com.jaldelin.dalvivo.module.trip.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.jaldelin.dalvivo.R;

/**
 * ClassName:CheckCarActivity_ViewBinding
 */
public class CheckCarActivity_ViewBinding implements Unbinder {
    public CheckCarActivity target;

    /**
     * Kept only so unbind can remove the click listeners set on these views.
     */
    public View photoViewSource;
    public View rlBackView;

    @UiThread
    public CheckCarActivity_ViewBinding(CheckCarActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CheckCarActivity_ViewBinding(CheckCarActivity target, View source) {
        this.target = target;

        // Each lookup fails at bind time if the id is missing from the layout or, for typed
        // fields, if the view has a different class.
        target.mLinEmpty = Utils.findRequiredViewAsType(source, R.id.lin_empty, "field 'mLinEmpty'",
                LinearLayout.class);
        target.mTvBefore = Utils.findRequiredViewAsType(source, R.id.tv_before, "field 'mTvBefore'",
                TextView.class);
        target.tv_check_pic_title = Utils.findRequiredViewAsType(source, R.id.tv_check_pic_title,
                "field 'tv_check_pic_title'", TextView.class);
        target.mRvBefore = Utils.findRequiredViewAsType(source, R.id.rv_before, "field 'mRvBefore'",
                RecyclerView.class);
        // The divider is stored as a plain View, so no cast is applied.
        target.mVLine = Utils.findRequiredView(source, R.id.v_line, "field 'mVLine'");
        target.mTvAfter = Utils.findRequiredViewAsType(source, R.id.tv_after, "field 'mTvAfter'",
                TextView.class);
        target.mRvAfter = Utils.findRequiredViewAsType(source, R.id.rv_after, "field 'mRvAfter'",
                RecyclerView.class);
        target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView,
                "field 'mNestedScrollView'", NestedScrollView.class);
        // One lookup serves both the mPhotoView field and its click listener, and the description
        // string names both in any error message.
        View view = Utils.findRequiredView(source, R.id.photo_view, "field 'mPhotoView' and method 'onViewClicked'");
        target.mPhotoView = Utils.castView(view, R.id.photo_view, "field 'mPhotoView'",
                PhotoView.class);
        this.photoViewSource = view;
        // The debouncing listener drops further taps until the main thread re-enables clicks, so
        // one burst of taps closes the preview once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mRlPreview = Utils.findRequiredViewAsType(source, R.id.rl_preview, "field 'mRlPreview'",
                RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
        this.rlBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CheckCarActivity checkCarActivity = this.target;
        // A second call throws, because the first one cleared target.
        if (checkCarActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            checkCarActivity.mLinEmpty = null;
            checkCarActivity.mTvBefore = null;
            checkCarActivity.tv_check_pic_title = null;
            checkCarActivity.mRvBefore = null;
            checkCarActivity.mVLine = null;
            checkCarActivity.mTvAfter = null;
            checkCarActivity.mRvAfter = null;
            checkCarActivity.mNestedScrollView = null;
            checkCarActivity.mPhotoView = null;
            checkCarActivity.mRlPreview = null;
            // Removing the listeners means the views no longer reach the activity through their
            // click handlers.
            this.photoViewSource.setOnClickListener(null);
            this.photoViewSource = null;
            this.rlBackView.setOnClickListener(null);
            this.rlBackView = null;
        }
    }
}
