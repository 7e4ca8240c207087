/*
 * Connects the fragment's public view fields to views found by id in a given root view, and
 * disconnects them again. The constructor looks up each id, casts the view to the field's type and
 * stores it. unbind clears the same fields and the target, and it may be called only once.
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

public class CheckPicAfterFragment_ViewBinding implements Unbinder {
  public CheckPicAfterFragment target;

  @UiThread
  public CheckPicAfterFragment_ViewBinding(CheckPicAfterFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted field name is used in that error message.
    target.leftTitle1 = Utils.findRequiredViewAsType(source, R.id.common_left_title_after1, "field 'leftTitle1'", TypefaceTextView.class);
    target.leftTitle2 = Utils.findRequiredViewAsType(source, R.id.common_left_title_after2, "field 'leftTitle2'", TypefaceTextView.class);
    target.mRvAfterAroundPic = Utils.findRequiredViewAsType(source, R.id.rv_around_pic_after, "field 'mRvAfterAroundPic'", RecyclerView.class);
    target.mRvAfterDetailPic = Utils.findRequiredViewAsType(source, R.id.rv_detail_pic_after, "field 'mRvAfterDetailPic'", RecyclerView.class);
    target.rv_detail_video_after = Utils.findRequiredViewAsType(source, R.id.rv_detail_video_after, "field 'rv_detail_video_after'", RecyclerView.class);
    target.check_car_after_rl1 = Utils.findRequiredViewAsType(source, R.id.check_car_after_rl1, "field 'check_car_after_rl1'", RelativeLayout.class);
    target.check_car_after_rl2 = Utils.findRequiredViewAsType(source, R.id.check_car_after_rl2, "field 'check_car_after_rl2'", RelativeLayout.class);
    target.check_car_after_rl3 = Utils.findRequiredViewAsType(source, R.id.check_car_after_rl3, "field 'check_car_after_rl3'", RelativeLayout.class);
    target.rela_nodata = Utils.findRequiredViewAsType(source, R.id.rela_nodata_after, "field 'rela_nodata'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckPicAfterFragment target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later call sees the bindings as gone.
    this.target = null;

    // Each field set in the constructor is reset here, so the fragment keeps no reference to these
    // views.
    target.leftTitle1 = null;
    target.leftTitle2 = null;
    target.mRvAfterAroundPic = null;
    target.mRvAfterDetailPic = null;
    target.rv_detail_video_after = null;
    target.check_car_after_rl1 = null;
    target.check_car_after_rl2 = null;
    target.check_car_after_rl3 = null;
    target.rela_nodata = null;
  }
}
