/*
 * Connects the dialog's view fields to views found under a root view and sends debounced clicks on
 * the close image to onViewClicked; unbind clears those fields and detaches the click listener.
 */
package com.jaldelin.dalvivo.module.home.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class PlaceOrderFreeTipsDailog_ViewBinding implements Unbinder {
  public PlaceOrderFreeTipsDailog target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  public View sourceView;

  @UiThread
  public PlaceOrderFreeTipsDailog_ViewBinding(PlaceOrderFreeTipsDailog target) {
    // Uses the window's decor view, so the dialog's content view must already be set; otherwise
    // the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlaceOrderFreeTipsDailog_ViewBinding(final PlaceOrderFreeTipsDailog target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.tvColorWidth = Utils.findRequiredViewAsType(source, R.id.tv_colorWidth, "field 'tvColorWidth'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TypefaceTextView.class);
    target.tvContentTipsText = Utils.findRequiredViewAsType(source, R.id.tv_contentTipsText, "field 'tvContentTipsText'", TypefaceTextView.class);
    sourceView = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(sourceView, R.id.img_close, "field 'imgClose'", ImageView.class);

    // Further clicks are dropped until the main thread has run a posted re-enable, so a rapid
    // double tap calls onViewClicked once.
    sourceView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });

    target.rl_layoutDialog = Utils.findRequiredViewAsType(source, R.id.rl_layoutDialog, "field 'rl_layoutDialog'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    PlaceOrderFreeTipsDailog target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvColorWidth = null;
    target.tvTitle = null;
    target.tvContentTipsText = null;
    target.imgClose = null;
    target.rl_layoutDialog = null;

    sourceView.setOnClickListener(null);
    sourceView = null;
  }
}
