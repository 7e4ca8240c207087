/*
 * Fills ReasonHolder.cancelReasonTxt with the CheckBox found by id in the row view, and sets it
 * back to null on unbind. Because target is cleared first, calling unbind twice throws
 * IllegalStateException.
 */
package com.jaldelin.dalvivo.appendplug.cancelorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class CancelReasonAdapter$ReasonHolder_ViewBinding implements Unbinder {
  private CancelReasonAdapter.ReasonHolder target;

  @UiThread
  public CancelReasonAdapter$ReasonHolder_ViewBinding(CancelReasonAdapter.ReasonHolder target,
      View source) {
    this.target = target;

    // Throws if the row layout has no CheckBox with this id.
    target.cancelReasonTxt = Utils.findRequiredViewAsType(source, R.id.cancel_reason_txt, "field 'cancelReasonTxt'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CancelReasonAdapter.ReasonHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelReasonTxt = null;
  }
}
