/*
 * Binds CalviZoActivity's views by setting depositRec and attaching debounced click listeners to
 * the back icon and the confirm button, both of which forward to the activity's onClick. The
 * one-argument constructor searches the window's decor view. unbind clears the field and the
 * listeners and drops its references, and calling it a second time throws.
 */
package com.jaldelin.dalvivo.module.calvizo.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class CalviZoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, where a null value means the bindings were already cleared.
   */
  public CalviZoActivity target;

  public View backIconView;

  public View confirmReturnCarView;

  @UiThread
  public CalviZoActivity_ViewBinding(CalviZoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CalviZoActivity_ViewBinding(final CalviZoActivity target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw when the id is missing from source, and the quoted field or
    // method name goes into the message.
    target.depositRec = Utils.findRequiredViewAsType(source, R.id.deposit_rec, "field 'depositRec'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.common_back_icon, "method 'onClick'");
    backIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onClick(p);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm_return_car, "method 'onClick'");
    confirmReturnCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onClick(p);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CalviZoActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.depositRec = null;

    backIconView.setOnClickListener(null);
    backIconView = null;
    confirmReturnCarView.setOnClickListener(null);
    confirmReturnCarView = null;
  }
}
