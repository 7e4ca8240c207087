/*
 * Binds nine views of a fragment's layout to the fragment's fields, looking each up by resource id
 * inside the given root view, and clears them again in unbind. The constructor must run on the UI
 * thread after the layout exists, and unbind may be called only once per binding; a second call
 * throws IllegalStateException.
 */
package com.jaldelin.dalvivo.module.checkcar.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class CheckPicBeforeFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind; a null value here is how unbind detects that the bindings
     * were already cleared.
     */
    public CheckPicBeforeFragment target;

    @UiThread
    public CheckPicBeforeFragment_ViewBinding(CheckPicBeforeFragment target, View source) {
        this.target = target;

        // Each lookup requires the view to exist in source with the expected type, otherwise it
        // fails with an error that includes the quoted field description, so a layout change that
        // drops or retypes one of these ids breaks binding at construction time.
        target.leftTitle1 = Utils.findRequiredViewAsType(source, R.id.common_left_title1, "field 'leftTitle1'", TypefaceTextView.class);
        target.leftTitle2 = Utils.findRequiredViewAsType(source, R.id.common_left_title2, "field 'leftTitle2'", TypefaceTextView.class);
        target.mRvAroundPic = Utils.findRequiredViewAsType(source, R.id.rv_around_pic, "field 'mRvAroundPic'", RecyclerView.class);
        target.mRvDetailPic = Utils.findRequiredViewAsType(source, R.id.rv_detail_pic, "field 'mRvDetailPic'", RecyclerView.class);
        target.rv_detail_video = Utils.findRequiredViewAsType(source, R.id.rv_detail_video, "field 'rv_detail_video'", RecyclerView.class);
        target.check_car_rl1 = Utils.findRequiredViewAsType(source, R.id.check_car_rl1, "field 'check_car_rl1'", RelativeLayout.class);
        target.check_car_rl2 = Utils.findRequiredViewAsType(source, R.id.check_car_rl2, "field 'check_car_rl2'", RelativeLayout.class);
        target.check_car_rl3 = Utils.findRequiredViewAsType(source, R.id.check_car_rl3, "field 'check_car_rl3'", RelativeLayout.class);
        target.rela_nodata = Utils.findRequiredViewAsType(source, R.id.rela_nodata, "field 'rela_nodata'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The reference is copied to a local first so that this.target can be nulled before the
        // fields are cleared without losing access to the fragment.
        CheckPicBeforeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field stops the fragment from keeping references to views of a
        // destroyed layout; any field added to the constructor needs a matching line here.
        target.leftTitle1 = null;
        target.leftTitle2 = null;
        target.mRvAroundPic = null;
        target.mRvDetailPic = null;
        target.rv_detail_video = null;
        target.check_car_rl1 = null;
        target.check_car_rl2 = null;
        target.check_car_rl3 = null;
        target.rela_nodata = null;
    }
}
