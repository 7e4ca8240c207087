/*
 * Connects CancelOrderActivity to its layout. The constructor looks up the four view fields by id
 * and assigns them, then routes back and confirm clicks to target.onClick through debouncing
 * listeners. unbind undoes all of it: it nulls the fields, removes the two listeners and drops the
 * target. It may run only once.
 */
package com.jaldelin.dalvivo.appendplug.cancelorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class CancelOrderActivity_ViewBinding implements Unbinder {
  private CancelOrderActivity target;

  /**
   * The two clickable views are kept so that unbind can remove their listeners.
   */
  private View viewBackIv;

  private View viewConfirm;

  @UiThread
  public CancelOrderActivity_ViewBinding(CancelOrderActivity target) {
    // Uses the window's decor view as the lookup root, so setContentView must already have run.
    // The activity binds right after it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancelOrderActivity_ViewBinding(final CancelOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.cancelReason = Utils.findRequiredViewAsType(source, R.id.cancel_reason, "field 'cancelReason'", RecyclerView.class);
    target.cancelImg = Utils.findRequiredViewAsType(source, R.id.cancel_img, "field 'cancelImg'", RecyclerView.class);
    target.uoloadImgTxt = Utils.findRequiredViewAsType(source, R.id.uoload_img_txt, "field 'uoloadImgTxt'", AppCompatTextView.class);
    target.inputReasonEdit = Utils.findRequiredViewAsType(source, R.id.input_reason_edit, "field 'inputReasonEdit'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    viewBackIv = view;
    // A DebouncingOnClickListener ignores further clicks until the next main-thread loop pass, so
    // a double tap on confirm submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onClick'");
    viewConfirm = view;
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
    CancelOrderActivity target = this.target;
    // target is nulled first, so a second unbind fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelReason = null;
    target.cancelImg = null;
    target.uoloadImgTxt = null;
    target.inputReasonEdit = null;

    viewBackIv.setOnClickListener(null);
    viewBackIv = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
