/*
 * Connects ShowAllPictureActivity's view fields to its layout and sends clicks on the back, upload
 * and preview views to onViewClicked. The constructor looks up each required view by id, casts it
 * where a field is typed, and keeps the three clickable views in fields. unbind later uses those
 * fields to detach the listeners, then clears the target's fields; it can run only once, because
 * the nulled target marks it as done.
 */
package com.jaldelin.dalvivo.module.useCar.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class ShowAllPictureActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null is the check against a second unbind.
     */
    public ShowAllPictureActivity target;

    public View ibBackView;
    public View rlUploadView;
    public View tvPreviewView;

    @UiThread
    public ShowAllPictureActivity_ViewBinding(ShowAllPictureActivity target) {
        // The one-argument form uses the window's decor view as the root for all lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShowAllPictureActivity_ViewBinding(final ShowAllPictureActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClicked'");
        target.ibBack = Utils.castView(view, R.id.ib_back, "field 'ibBack'", ImageButton.class);
        ibBackView = view;
        // A debouncing listener guards against rapid repeated clicks; it forwards the clicked view
        // so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.allPictureRecyclerView = Utils
                .findRequiredViewAsType(source, R.id.allPictureRecyclerView, "field 'allPictureRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.rl_upload, "field 'rlUpload' and method 'onViewClicked'");
        target.rlUpload = Utils.castView(view, R.id.rl_upload, "field 'rlUpload'", RelativeLayout.class);
        rlUploadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The preview view is bound only for its click; no field on the activity holds it.
        view = Utils.findRequiredView(source, R.id.tv_preview, "method 'onViewClicked'");
        tvPreviewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShowAllPictureActivity target = this.target;
        // A second call throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ibBack = null;
        target.allPictureRecyclerView = null;
        target.rlUpload = null;

        // Listeners are removed because each one captures the activity, and the views would
        // otherwise keep it reachable.
        ibBackView.setOnClickListener(null);
        ibBackView = null;
        rlUploadView.setOnClickListener(null);
        rlUploadView = null;
        tvPreviewView.setOnClickListener(null);
        tvPreviewView = null;
    }
}
