/*
 * A ButterKnife binding that finds the dialog's three annotated views, writes them into its public
 * fields, and clears them again on unbind. The one-argument constructor searches the dialog
 * window's decor view.
 */
package com.jaldelin.dalvivo.module.timeadvance.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class TimeAdvanceDetailPriceDialog_ViewBinding implements Unbinder {
  public TimeAdvanceDetailPriceDialog target;

  @UiThread
  public TimeAdvanceDetailPriceDialog_ViewBinding(TimeAdvanceDetailPriceDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimeAdvanceDetailPriceDialog_ViewBinding(TimeAdvanceDetailPriceDialog target, View source) {
    this.target = target;

    // The findRequired lookups throw if a view is missing or has the wrong type, and the quoted
    // field name appears in that message.
    target.mRvPrice = Utils.findRequiredViewAsType(source, R.id.rv_price, "field 'mRvPrice'", RecyclerView.class);
    target.mIvClose = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeAdvanceDetailPriceDialog target = this.target;
    // Because target is cleared first, a second unbind call hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvPrice = null;
    target.mIvClose = null;
    target.mTvTitle = null;
  }
}
