/*
 * Looks up the four views of an ExtraPriceAdapter.ViewHolder by id under the row view and stores
 * them in the holder's fields. unbind nulls every field again.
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

public class ExtraPriceAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ExtraPriceAdapter.ViewHolder target;

  @UiThread
  public ExtraPriceAdapter$ViewHolder_ViewBinding(ExtraPriceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required and throws if the id is missing or the view has another class; the
    // quoted field name goes into that error. The id tv_FeeContent is stored in the field
    // feeContent.
    target.tvFeeTitle = Utils.findRequiredViewAsType(source, R.id.tv_FeeTitle, "field 'tvFeeTitle'", TypefaceTextView.class);
    target.imgSelectFreeBtn = Utils.findRequiredViewAsType(source, R.id.img_selectFreeBtn, "field 'imgSelectFreeBtn'", CheckBox.class);
    target.tv_FeeDesc = Utils.findRequiredViewAsType(source, R.id.tv_FeeDesc, "field 'tv_FeeDesc'", TypefaceTextView.class);
    target.feeContent = Utils.findRequiredViewAsType(source, R.id.tv_FeeContent, "field 'feeContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExtraPriceAdapter.ViewHolder target = this.target;
    // A binding can be unbound only once. The target is cleared before its fields, so a repeated
    // call throws at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFeeTitle = null;
    target.imgSelectFreeBtn = null;
    target.tv_FeeDesc = null;
    target.feeContent = null;
  }
}
