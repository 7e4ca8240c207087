/*
 * Finds the four RecyclerViews that DepositHelper declares and assigns them to its fields, then
 * attaches debounced click listeners to the title and button views that forward to onViewClicked.
 * The two clickable views are kept in this object's own fields so that unbind can detach their
 * listeners. unbind clears target first, so a second call throws.
 */
package com.jaldelin.dalvivo.module.solteria.helper;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class DepositHelper_ViewBinding implements Unbinder {
  public DepositHelper target;

  /**
   * Held only so that unbind can remove the listener set in the constructor.
   */
  public View marginTitleView;

  public View marginButtonView;

  @UiThread
  public DepositHelper_ViewBinding(final DepositHelper target, View source) {
    this.target = target;

    View view;
    target.marginZmPriceRec = Utils.findRequiredViewAsType(source, R.id.margin_zm_price, "field 'marginZmPriceRec'", RecyclerView.class);
    target.marginPayPriceRec = Utils.findRequiredViewAsType(source, R.id.margin_pay_price, "field 'marginPayPriceRec'", RecyclerView.class);
    target.marginPriceDescRec = Utils.findRequiredViewAsType(source, R.id.margin_desc, "field 'marginPriceDescRec'", RecyclerView.class);
    target.marginPriceRec = Utils.findRequiredViewAsType(source, R.id.margin_price, "field 'marginPriceRec'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.margin_title, "method 'onViewClicked'");
    marginTitleView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.margin_button, "method 'onViewClicked'");
    marginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DepositHelper target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.marginZmPriceRec = null;
    target.marginPayPriceRec = null;
    target.marginPriceDescRec = null;
    target.marginPriceRec = null;

    // Removing the listeners drops their references to target, so these views no longer keep the
    // helper reachable.
    marginTitleView.setOnClickListener(null);
    marginTitleView = null;
    marginButtonView.setOnClickListener(null);
    marginButtonView = null;
  }
}
