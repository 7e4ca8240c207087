/*
 * Binds and clears the six view fields of a ReturnCarViewHolder in the ButterKnife binding
 * pattern. The constructor looks up each view by id in the source view and casts it to its field
 * type. unbind sets those fields and the target to null, and a second unbind throws
 * IllegalStateException.
 */
package com.jaldelin.dalvivo.module.parking.view.marker;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class ReturnCarViewHolder_ViewBinding implements Unbinder {
  public ReturnCarViewHolder target;

  @UiThread
  public ReturnCarViewHolder_ViewBinding(ReturnCarViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or its view is of another type, so the
    // source view must contain all six ids.
    target.ll_marker_bg = Utils.findRequiredViewAsType(source, R.id.ll_marker_bg, "field 'll_marker_bg'", LinearLayout.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.iv_marker_Info = Utils.findRequiredViewAsType(source, R.id.iv_marker_Info, "field 'iv_marker_Info'", ImageView.class);
    target.iv_marker = Utils.findRequiredViewAsType(source, R.id.iv_marker, "field 'iv_marker'", ImageView.class);
    target.iv_tag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'iv_tag'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnCarViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the check above.
    this.target = null;

    target.ll_marker_bg = null;
    target.ll_content = null;
    target.tvDistance = null;
    target.iv_marker_Info = null;
    target.iv_marker = null;
    target.iv_tag = null;
  }
}
