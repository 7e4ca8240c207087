/*
 * Connects an AssetsDialog's view fields to the views in its layout, and sends clicks on the tick
 * box, confirm button and cancel button to its onViewClicked. The constructor looks up every view
 * and installs the listeners. unbind later clears the dialog's fields and removes those listeners,
 * and it may run only once.
 */
package com.jaldelin.dalvivo.module.usercenter.logOff.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class AssetsDialog_ViewBinding implements Unbinder {
  public AssetsDialog target;

  public View ivCheckView;

  public View llConfirmView;

  public View cancelView;

  /**
   * Uses the dialog window's decor view as the root, so it must be called after setContentView or
   * the required lookups fail.
   */
  @UiThread
  public AssetsDialog_ViewBinding(AssetsDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssetsDialog_ViewBinding(final AssetsDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has the wrong
    // type, so the layout and the field types must stay in step.
    target.cldTvWarning = Utils.findRequiredViewAsType(source, R.id.cld_tv_warning, "field 'cldTvWarning'", TypefaceTextView.class);
    target.cldLlWarning = Utils.findRequiredViewAsType(source, R.id.cld_ll_warning, "field 'cldLlWarning'", LinearLayout.class);
    target.cldTvCard = Utils.findRequiredViewAsType(source, R.id.cld_tv_card, "field 'cldTvCard'", TypefaceTextView.class);
    target.cldViewLine = Utils.findRequiredView(source, R.id.cld_view_line, "field 'cldViewLine'");
    target.cldTvCoupon = Utils.findRequiredViewAsType(source, R.id.cld_tv_coupon, "field 'cldTvCoupon'", TypefaceTextView.class);
    view = Utils.findRequiredView(source, R.id.cld_iv_check, "field 'cldIvCheck' and method 'onViewClicked'");
    target.cldIvCheck = Utils.castView(view, R.id.cld_iv_check, "field 'cldIvCheck'", ImageView.class);
    // The clickable views are kept here as well as in the dialog's fields, because unbind nulls
    // those fields before it removes the listeners.
    ivCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cldTvConfirm = Utils.findRequiredViewAsType(source, R.id.cld_tv_confirm, "field 'cldTvConfirm'", TypefaceTextView.class);
    view = Utils.findRequiredView(source, R.id.cld_ll_confirm, "field 'cldLlConfirm' and method 'onViewClicked'");
    target.cldLlConfirm = Utils.castView(view, R.id.cld_ll_confirm, "field 'cldLlConfirm'", LinearLayout.class);
    llConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cancel view has no field on the dialog, so this reference is the only one unbind can use
    // to detach its listener.
    view = Utils.findRequiredView(source, R.id.cld_cancel_ll, "method 'onViewClicked'");
    cancelView = view;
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
    AssetsDialog target = this.target;
    // A second unbind fails here rather than touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cldTvWarning = null;
    target.cldLlWarning = null;
    target.cldTvCard = null;
    target.cldViewLine = null;
    target.cldTvCoupon = null;
    target.cldIvCheck = null;
    target.cldTvConfirm = null;
    target.cldLlConfirm = null;

    ivCheckView.setOnClickListener(null);
    ivCheckView = null;
    llConfirmView.setOnClickListener(null);
    llConfirmView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
