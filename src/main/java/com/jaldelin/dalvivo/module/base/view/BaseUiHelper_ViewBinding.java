/*
 * Assigns BaseUiHelper's view fields from a source view and clears them again on unbind, the two
 * steps behind ButterKnife.bind and the Unbinder interface. Required lookups throw when the id is
 * missing under the source view. Optional lookups leave the field null instead, which is why some
 * BaseUiHelper setters check titleBar and statusBarHolder for null before use.
 */
package com.jaldelin.dalvivo.module.base.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.jaldelin.dalvivo.view.TypefaceTextViewDefault;

public class BaseUiHelper_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind; that null marks the binding as already cleared.
     */
    private BaseUiHelper target;

    /**
     * Writes the fields directly, which works because BaseUiHelper's bound fields are not private
     * and the two classes share a package.
     */
    @UiThread
    public BaseUiHelper_ViewBinding(BaseUiHelper target, View source) {
        this.target = target;

        // The required lookups: a missing rl_back, tv_Title or similar id stops binding with an
        // exception naming the field in the description string.
        target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tvTitle'", TypefaceTextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_Right, "field 'tvRight'", TypefaceTextViewDefault.class);
        target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_Right, "field 'imgRight'", ImageView.class);
        target.baseContent = Utils.findRequiredViewAsType(source, R.id.base_content, "field 'baseContent'", FrameLayout.class);
        target.noDataIv = Utils.findRequiredViewAsType(source, R.id.no_data_iv, "field 'noDataIv'", ImageView.class);
        target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
        // The optional lookups: baseRoot, titleBar, titleLine, dialogLayer and statusBarHolder
        // stay null when the source has no view with that id.
        target.baseRoot = Utils.findOptionalViewAsType(source, R.id.base_root, "field 'baseRoot'", View.class);
        target.titleBar = Utils.findOptionalViewAsType(source, R.id.title_bar, "field 'titleBar'", View.class);
        target.titleLine = Utils.findOptionalViewAsType(source, R.id.title_line, "field 'titleLine'", View.class);
        target.noDataText = Utils.findRequiredViewAsType(source, R.id.no_data_tx, "field 'noDataText'", TextView.class);
        target.backImg = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'backImg'", ImageView.class);
        target.dialogLayer = Utils.findOptionalViewAsType(source, R.id.base_dialog_layer, "field 'dialogLayer'", View.class);
        target.statusBarHolder = Utils.findOptionalViewAsType(source, R.id.base_status_bar_holder, "field 'statusBarHolder'", View.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Each binding can be cleared once, and a second call throws.
        BaseUiHelper target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The target reference is dropped first, then every field is nulled so the helper
            // keeps no reference to the views.
            this.target = null;
            target.rlBack = null;
            target.tvTitle = null;
            target.tvRight = null;
            target.imgRight = null;
            target.baseContent = null;
            target.noDataIv = null;
            target.rlNoData = null;
            target.baseRoot = null;
            target.titleBar = null;
            target.titleLine = null;
            target.noDataText = null;
            target.backImg = null;
            target.dialogLayer = null;
            target.statusBarHolder = null;
        }
    }
}
