/*
 * Binds CameraBlurActivity's views into its fields and sends clicks on back, flash, take-photo,
 * skip and close to its onClick. The constructor resolves every view by id in the source tree,
 * casting where the activity needs a specific type such as LottieAnimationView or
 * FrameLayoutWithHole. It records the five clickable views in its own fields. unbind later nulls
 * the activity's fields and detaches those five listeners, and it may be called only once.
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

import com.airbnb.lottie.LottieAnimationView;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.ui.view.CustomTextView;

public class CameraBlurActivity_ViewBinding implements Unbinder {
    /**
     * Cleared to null by unbind and checked there to reject a second call.
     */
    public CameraBlurActivity target;

    public View backView;
    public View flashView;
    public View takePhotoView;
    public View skipView;
    public View closeView;

    @UiThread
    public CameraBlurActivity_ViewBinding(CameraBlurActivity target) {
        // Uses the decor view as the search root, so the layout must already be attached to the
        // window when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CameraBlurActivity_ViewBinding(final CameraBlurActivity target, View source) {
        this.target = target;

        target.camerapreview = Utils.findRequiredViewAsType(source, R.id.liveness_layout_textureview, "field 'camerapreview'", TextureView.class);
        // The back view is stored in mBack as a Lottie animation view and also gets a click
        // handler; castView throws if the view under this id has another type.
        View view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
        target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", LottieAnimationView.class);
        backView = view;
        // Each debounced handler ignores a click that comes before the previous click's reset has
        // run, then calls the activity's single onClick, which tells the views apart by id.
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
        target.mTakePhoto = view2;
        takePhotoView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.takephotoImg = Utils.findRequiredView(source, R.id.takephoto_img, "field 'takephotoImg'");
        target.submit = Utils.findRequiredView(source, R.id.submit, "field 'submit'");
        target.mDesc = Utils.findRequiredViewAsType(source, R.id.photo_desc, "field 'mDesc'", TextView.class);
        target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView_camera, "field 'rootView'", ViewGroup.class);
        target.textLayout = Utils.findRequiredView(source, R.id.text_layout, "field 'textLayout'");
        // tv must be a CustomTextView and gaosi a FrameLayoutWithHole, otherwise the typed lookup
        // throws while binding.
        target.tv = Utils.findRequiredViewAsType(source, R.id.myPre, "field 'tv'", CustomTextView.class);
        target.gaosi = Utils.findRequiredViewAsType(source, R.id.gaosi, "field 'gaosi'", FrameLayoutWithHole.class);
        target.carNumTxt = Utils.findRequiredViewAsType(source, R.id.carNum, "field 'carNumTxt'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.pic_rec, "field 'recyclerView'", RecyclerView.class);
        // skip is both a field on the activity and a click source, so it is stored twice: once for
        // the activity and once here for unbind.
        View view3 = Utils.findRequiredView(source, R.id.skip, "field 'skip' and method 'onClick'");
        target.skip = view3;
        skipView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // close has no activity field; closeView is the only reference kept, so that unbind can
        // remove its listener.
        View view4 = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
        closeView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CameraBlurActivity target = this.target;
        // Guards against a double unbind, which would otherwise reach the nulled view fields
        // below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Activity fields are cleared first; the listener views are handled afterwards through
        // this binding's own references.
        target.camerapreview = null;
        target.mBack = null;
        target.mFlash = null;
        target.mTakePhoto = null;
        target.takephotoImg = null;
        target.submit = null;
        target.mDesc = null;
        target.rootView = null;
        target.textLayout = null;
        target.tv = null;
        target.gaosi=null;
        target.carNumTxt=null;
        target.recyclerView=null;
        target.skip = null;

        // Removing each listener releases the anonymous handler that captures the activity.
        backView.setOnClickListener(null);
        backView = null;
        flashView.setOnClickListener(null);
        flashView = null;
        takePhotoView.setOnClickListener(null);
        takePhotoView = null;
        skipView.setOnClickListener(null);
        skipView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
