/*
 * Binds the four views of a time-frame row holder by id and clears them again. The constructor
 * looks up each required view in the row root and casts it to the field's type. unbind may run
 * once; a second call finds the target already null and throws.
 */
package com.jaldelin.dalvivo.module.parking.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class TimeFramePriceAdapater$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null marks the bindings as cleared.
   */
  public TimeFramePriceAdapater.ViewHolder target;

  @UiThread
  public TimeFramePriceAdapater$ViewHolder_ViewBinding(TimeFramePriceAdapater.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_TimeFramePrice = Utils.findRequiredViewAsType(source, R.id.tv_TimeFramePrice, "field 'tv_TimeFramePrice'", TextView.class);
    target.tv_TimeFrameEnd = Utils.findRequiredViewAsType(source, R.id.tv_TimeFrameEnd, "field 'tv_TimeFrameEnd'", TextView.class);
    target.tv_TimeFrameStart = Utils.findRequiredViewAsType(source, R.id.tv_TimeFrameStart, "field 'tv_TimeFrameStart'", TextView.class);
    target.rl_TimeFrame = Utils.findRequiredViewAsType(source, R.id.rl_TimeFrame, "field 'rl_TimeFrame'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeFramePriceAdapater.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_TimeFramePrice = null;
    target.tv_TimeFrameEnd = null;
    target.tv_TimeFrameStart = null;
    target.rl_TimeFrame = null;
  }
}
