/*
 * Looks up the four text views of MileInfoAdapter.ViewHolder by layout id in the given row view
 * and stores them in the holder. unbind clears them again and may run only once.
 */
package com.jaldelin.dalvivo.module.solteria.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class MileInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is null after unbind, which makes a repeated unbind throw.
   */
  public MileInfoAdapter.ViewHolder target;

  @UiThread
  public MileInfoAdapter$ViewHolder_ViewBinding(MileInfoAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view is not a
    // TypefaceTextView.
    target.mTvTenancy = Utils.findRequiredViewAsType(source, R.id.tv_tenancy, "field 'mTvTenancy'", TypefaceTextView.class);
    target.mTvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'mTvTag'", TypefaceTextView.class);
    target.mTvMileageTraveled = Utils.findRequiredViewAsType(source, R.id.tv_mileage_traveled, "field 'mTvMileageTraveled'", TypefaceTextView.class);
    target.mTvMileageOvercharge = Utils.findRequiredViewAsType(source, R.id.tv_mileage_overcharge, "field 'mTvMileageOvercharge'", TypefaceTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is cleared first, so a later unbind throws instead of repeating the work.
    MileInfoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTenancy = null;
    target.mTvTag = null;
    target.mTvMileageTraveled = null;
    target.mTvMileageOvercharge = null;
  }
}
