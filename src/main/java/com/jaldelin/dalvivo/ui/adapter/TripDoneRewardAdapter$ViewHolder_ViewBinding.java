/*
 * Looks up the reward icon, description text, amount text and share button of a
 * TripDoneRewardAdapter.ViewHolder row by id and stores them on the holder. unbind clears the four
 * fields and the target.
 */
package com.jaldelin.dalvivo.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class TripDoneRewardAdapter$ViewHolder_ViewBinding implements Unbinder {
  public TripDoneRewardAdapter.ViewHolder target;

  @UiThread
  public TripDoneRewardAdapter$ViewHolder_ViewBinding(TripDoneRewardAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field if its id is not in the row layout
    // or the view is not of the stated class, for example a non-Button under btn_Share.
    target.imgRewardIcon = Utils.findRequiredViewAsType(source, R.id.img_RewardIcon, "field 'imgRewardIcon'", ImageView.class);
    target.tvRewardTypeDesc = Utils.findRequiredViewAsType(source, R.id.tv_RewardTypeDesc, "field 'tvRewardTypeDesc'", TextView.class);
    target.tvRewardAmount = Utils.findRequiredViewAsType(source, R.id.tv_rewardAmount, "field 'tvRewardAmount'", TextView.class);
    target.btnShare = Utils.findRequiredViewAsType(source, R.id.btn_Share, "field 'btnShare'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TripDoneRewardAdapter.ViewHolder target = this.target;
    // The stored target is cleared before the fields, so calling unbind a second time throws
    // rather than running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgRewardIcon = null;
    target.tvRewardTypeDesc = null;
    target.tvRewardAmount = null;
    target.btnShare = null;
  }
}
