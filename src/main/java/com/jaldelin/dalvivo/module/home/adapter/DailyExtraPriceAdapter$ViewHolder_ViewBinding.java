/*
 * Binds DailyExtraPriceAdapter.ViewHolder's views from the inflated row with ButterKnife. The
 * constructor fills the holder's fields and unbind clears them, and a binding can be undone only
 * once.
 */
package com.jaldelin.dalvivo.module.home.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;

/**
 * Binds the four ViewHolder fields by id; a missing view or wrong type fails in Utils, naming
 * the field in the message.
 */
public class DailyExtraPriceAdapter$ViewHolder_ViewBinding implements Unbinder {
  public DailyExtraPriceAdapter.ViewHolder target;

  @UiThread
  public DailyExtraPriceAdapter$ViewHolder_ViewBinding(DailyExtraPriceAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvFeeTitle = Utils.findRequiredViewAsType(source, R.id.tv_FeeTitle, "field 'tvFeeTitle'", TypefaceTextView.class);
    target.imgSelectFreeBtn = Utils.findRequiredViewAsType(source, R.id.img_selectFreeBtn, "field 'imgSelectFreeBtn'", CheckBox.class);
    target.tv_FeeDesc = Utils.findRequiredViewAsType(source, R.id.tv_FeeDesc, "field 'tv_FeeDesc'", TypefaceTextView.class);
    target.feeContent = Utils.findRequiredViewAsType(source, R.id.tv_FeeContent, "field 'feeContent'", TextView.class);
  }

  /**
   * Clears the holder's view references. this.target is nulled before the fields, so a second call
   * finds it already null and throws, and each binding is unbound at most once.
   */
  @Override
  @CallSuper
  public void unbind() {
    DailyExtraPriceAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFeeTitle = null;
    target.imgSelectFreeBtn = null;
    target.tv_FeeDesc = null;
    target.feeContent = null;
  }
}
