/*
 * Binds the preview screen's title, pager, label, upload layout and thumbnail list to its fields,
 * and routes taps on the upload layout and the back button to onViewClicked through debouncing
 * listeners. The two clickable views are kept so that unbind can remove their listeners after
 * clearing the activity's fields. Unbinding a second time throws.
 */
package com.jaldelin.dalvivo.module.useCar.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class PreviewSelectedPictureActivity_ViewBinding implements Unbinder {
    public PreviewSelectedPictureActivity target;

    public View uploadView;
    public View backView;

    @UiThread
    public PreviewSelectedPictureActivity_ViewBinding(PreviewSelectedPictureActivity target) {
        // Uses the decor view as the root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PreviewSelectedPictureActivity_ViewBinding(final PreviewSelectedPictureActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ViewPager.class);
        target.tvPreview = Utils.findRequiredViewAsType(source, R.id.tv_preview, "field 'tvPreview'", TextView.class);
        // Required views throw when missing; the text names the field and the method for the
        // error.
        view = Utils.findRequiredView(source, R.id.rl_upload, "field 'rlUpload' and method 'onViewClicked'");
        target.rlUpload = Utils.castView(view, R.id.rl_upload, "field 'rlUpload'", RelativeLayout.class);
        uploadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llPreviewPicture = Utils.findRequiredViewAsType(source, R.id.ll_previewPicture, "field 'llPreviewPicture'", RecyclerView.class);
        // The back button is bound only for its click, not to a field.
        view = Utils.findRequiredView(source, R.id.ib_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PreviewSelectedPictureActivity target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.banner = null;
        target.tvPreview = null;
        target.rlUpload = null;
        target.llPreviewPicture = null;

        // Removing the listeners drops the views' references to the activity.
        uploadView.setOnClickListener(null);
        uploadView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
