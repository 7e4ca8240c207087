/*
 * Wires the views of CameraAfterActivity's layout into the activity's fields and routes clicks on
 * the flash, take-photo and back views to its onClick. The constructor looks up each view by id in
 * the source tree and casts it where a specific type is needed. It also keeps the three clickable
 * views in its own fields so that unbind can detach their listeners later. unbind may run only
 * once, and after it the activity's view fields are null.
 */
package com.jaldelin.dalvivo.module.camera;

import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class CameraAfterActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null is how a second unbind is detected.
     */
    public CameraAfterActivity target;

    public View flashView;
    public View takePhotoView;
    public View backView;

    @UiThread
    public CameraAfterActivity_ViewBinding(CameraAfterActivity target) {
        // Searches from the window's decor view, so the layout must already be attached to the
        // window before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CameraAfterActivity_ViewBinding(final CameraAfterActivity target, View source) {
        this.target = target;

        target.camerapreview = Utils.findRequiredViewAsType(source, R.id.liveness_layout_textureview, "field 'camerapreview'", TextureView.class);
        // findRequiredView throws if the id is absent, so every id looked up here must exist in
        // the layout; the quoted text only names the field or method in that error.
        View view = Utils.findRequiredView(source, R.id.flash, "field 'mFlash' and method 'onClick'");
        target.mFlash = Utils.castView(view, R.id.flash, "field 'mFlash'", ImageView.class);
        flashView = view;
        // The debouncing listener drops a click that arrives before the previous click's reset has
        // run, then forwards the rest to the activity's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view1 = Utils.findRequiredView(source, R.id.take_photo, "field 'mTakePhoto' and method 'onClick'");
        target.mTakePhoto = view1;
        takePhotoView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.takephotoImg = Utils.findRequiredView(source, R.id.takephoto_img, "field 'takephotoImg'");
        target.submit = Utils.findRequiredView(source, R.id.submit, "field 'submit'");
        target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView_camera, "field 'rootView'", ViewGroup.class);
        target.gaosi = Utils.findRequiredViewAsType(source, R.id.gaosi, "field 'gaosi'", FrameLayoutWithHole.class);
        target.carNumTxt = Utils.findRequiredViewAsType(source, R.id.carNum, "field 'carNumTxt'", TextView.class);
        target.banner = Utils.findRequiredView(source, R.id.user_banner, "field 'banner'");
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.pic_rec, "field 'recyclerView'", RecyclerView.class);
        // The back view is bound only for its click, so the activity gets no field for it;
        // backView keeps it for unbind alone.
        View view2 = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        backView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CameraAfterActivity target = this.target;
        // A second unbind fails here instead of calling setOnClickListener on the view fields that
        // the first call set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.camerapreview = null;
        target.mFlash = null;
        target.mTakePhoto = null;
        target.takephotoImg = null;
        target.submit = null;
        target.rootView = null;
        target.gaosi=null;
        target.carNumTxt=null;
        target.banner=null;
        target.recyclerView=null;

        // Clearing each listener drops the anonymous handler that captures the activity, so the
        // views no longer reach it.
        flashView.setOnClickListener(null);
        flashView = null;
        takePhotoView.setOnClickListener(null);
        takePhotoView = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
