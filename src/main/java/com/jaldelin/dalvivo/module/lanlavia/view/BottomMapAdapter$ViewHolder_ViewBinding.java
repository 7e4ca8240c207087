/*
 * Binds a BottomMapAdapter.ViewHolder's three view fields to views found by ID under a row's root
 * view, and clears them on unbind; ButterKnife.bind in the holder constructor creates it.
 */
package com.jaldelin.dalvivo.module.lanlavia.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class BottomMapAdapter$ViewHolder_ViewBinding implements Unbinder {
  public BottomMapAdapter.ViewHolder target;

  @UiThread
  public BottomMapAdapter$ViewHolder_ViewBinding(BottomMapAdapter.ViewHolder target,
      View source) {
    // Kept so unbind can reach the holder; nulling it later marks the binding as cleared, and a
    // second unbind throws.
    this.target = target;

    // Each lookup throws if the ID is missing from the row layout or the view has another type, so
    // a layout change fails at binding, not on first use.
    target.mTvMapName = Utils.findRequiredViewAsType(source, R.id.tv_map_name, "field 'mTvMapName'", TextView.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mLinItem = Utils.findRequiredView(source, R.id.lin_item, "field 'mLinItem'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomMapAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMapName = null;
    target.mIvIcon = null;
    target.mLinItem = null;
  }
}
