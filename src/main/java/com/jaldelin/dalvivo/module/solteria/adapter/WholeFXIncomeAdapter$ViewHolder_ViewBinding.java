/*
 * Connects a WholeFXIncomeAdapter.ViewHolder to the six views of its income row, and later
 * disconnects them. The constructor finds each view by id in the source view and stores it on the
 * holder. unbind clears target and then the six fields, and throws if the bindings are already
 * cleared.
 */
package com.jaldelin.dalvivo.module.solteria.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class WholeFXIncomeAdapter$ViewHolder_ViewBinding implements Unbinder {
  public WholeFXIncomeAdapter.ViewHolder target;

  @UiThread
  public WholeFXIncomeAdapter$ViewHolder_ViewBinding(WholeFXIncomeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TypefaceTextView.class);
    target.mTvNameDes = Utils.findRequiredViewAsType(source, R.id.tv_name_des, "field 'mTvNameDes'", TypefaceTextView.class);
    // The divider is fetched with findRequiredView and no type cast, because the holder field is a
    // plain View.
    target.mVLine = Utils.findRequiredView(source, R.id.v_line, "field 'mVLine'");
    target.mTvNameDes2 = Utils.findRequiredViewAsType(source, R.id.tv_name_des_2, "field 'mTvNameDes2'", TypefaceTextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TypefaceTextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TypefaceTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WholeFXIncomeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a second unbind fails the check above.
    this.target = null;

    target.mTvName = null;
    target.mTvNameDes = null;
    target.mVLine = null;
    target.mTvNameDes2 = null;
    target.mTvTime = null;
    target.mTvPrice = null;
  }
}
