/*
 * Binds CameraVerticalActivity's preview, back, flash, take-photo and background views into its
 * fields and forwards clicks on back, flash, take-photo and change to its onClick. Each clickable
 * view is also kept here so that unbind can detach its listener; change is kept only for that
 * purpose, since it has no activity field.
 */
package com.jaldelin.dalvivo.module.camera;

import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class CameraVerticalActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, so any later unbind call throws.
     */
    public CameraVerticalActivity target;

    public View backView;
    public View flashView;
    public View takePhotoView;
    public View changeView;

    @UiThread
    public CameraVerticalActivity_ViewBinding(CameraVerticalActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CameraVerticalActivity_ViewBinding(final CameraVerticalActivity target, View source) {
        this.target = target;

        // Typed lookups throw if the id is missing or the view is not of the requested class.
        target.camerapreview = Utils.findRequiredViewAsType(source, R.id.liveness_layout_textureview, "field 'camerapreview'", TextureView.class);
        View view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
        target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
        backView = view;
        // Debounced, so a click that arrives before the previous click's reset has run is dropped
        // before it reaches onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view1 = Utils.findRequiredView(source, R.id.flash, "field 'mFlash' and method 'onClick'");
        target.mFlash = Utils.castView(view1, R.id.flash, "field 'mFlash'", ImageView.class);
        flashView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.take_photo, "field 'mTakePhoto' and method 'onClick'");
        target.mTakePhoto = Utils.castView(view2, R.id.take_photo, "field 'mTakePhoto'", ImageView.class);
        takePhotoView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mBg = Utils.findRequiredViewAsType(source, R.id.photo_bg, "field 'mBg'", ImageView.class);
        // The change view only has its click bound; the activity's onClick uses it to swap between
        // the front and back camera.
        View view3 = Utils.findRequiredView(source, R.id.change, "method 'onClick'");
        changeView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CameraVerticalActivity target = this.target;
        // Rejects a second unbind, whose listener removal would otherwise reach the nulled fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.camerapreview = null;
        target.mBack = null;
        target.mFlash = null;
        target.mTakePhoto = null;
        target.mBg = null;
        // Detaching the listeners drops the handlers that capture the activity.
        backView.setOnClickListener(null);
        backView = null;
        flashView.setOnClickListener(null);
        flashView = null;
        takePhotoView.setOnClickListener(null);
        takePhotoView = null;
        changeView.setOnClickListener(null);
        changeView = null;
    }
}
