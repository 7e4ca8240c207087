/*
 * Connects UseCarPhotoAfterActivity to its layout: it looks up the grid and skip views under a
 * root view, assigns them to the activity's fields, and sends clicks on the skip, back and confirm
 * ids to the activity's onClick. The three clickable views are kept so unbind can remove their
 * listeners and clear the activity's fields.
 */
package com.jaldelin.dalvivo.appendplug.carphoto;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class UseCarPhotoAfterActivity_ViewBinding implements Unbinder {
  private UseCarPhotoAfterActivity target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View stepTvView;

  private View backView;

  private View confirmView;

  @UiThread
  public UseCarPhotoAfterActivity_ViewBinding(UseCarPhotoAfterActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UseCarPhotoAfterActivity_ViewBinding(final UseCarPhotoAfterActivity target, View source) {
    this.target = target;

    // The required lookup throws when the id is missing, and the quoted text names the field in
    // that error.
    target.useCarPhotos = Utils.findRequiredViewAsType(source, R.id.use_car_photos, "field 'useCarPhotos'", RecyclerView.class);
    View view;
    // One lookup serves both the stepTv field and its click binding.
    view = Utils.findRequiredView(source, R.id.step_tv, "field 'stepTv' and method 'onClick'");
    target.stepTv = Utils.castView(view, R.id.step_tv, "field 'stepTv'", TextView.class);
    stepTvView = view;
    // DebouncingOnClickListener drops a second tap arriving before the first click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UseCarPhotoAfterActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.useCarPhotos = null;
    target.stepTv = null;

    // Removing the listeners stops these views from holding a reference to the activity.
    stepTvView.setOnClickListener(null);
    stepTvView = null;
    backView.setOnClickListener(null);
    backView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
