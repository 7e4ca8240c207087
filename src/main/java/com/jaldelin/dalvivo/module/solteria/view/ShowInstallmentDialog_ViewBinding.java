/*
 * Connects ShowInstallmentDialog's four RecyclerView fields and its close and confirm buttons to
 * the views in its layout, and undoes those links on unbind. Both click listeners forward to the
 * dialog's onClick, which switches on the view id.
 */
package com.jaldelin.dalvivo.module.solteria.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class ShowInstallmentDialog_ViewBinding implements Unbinder {

  public ShowInstallmentDialog target;

  public View closeView;
  public View confirmView;

  @UiThread
  public ShowInstallmentDialog_ViewBinding(final ShowInstallmentDialog target) {
    // Looks up views under the dialog's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowInstallmentDialog_ViewBinding(final ShowInstallmentDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when an id is missing or has another view type, so the layout
    // must contain all four lists.
    target.payTypeRec = Utils.findRequiredViewAsType(source,
        R.id.pay_type, "field 'payTypeRec'", RecyclerView.class);
    target.priceDetailRec = Utils.findRequiredViewAsType(source,
        R.id.price_detail, "field 'priceDetailRec'", RecyclerView.class);
    target.payFirstRec = Utils.findRequiredViewAsType(source,
        R.id.pay_first_rec, "field 'payFirstRec'", RecyclerView.class);
    target.payOtherRec = Utils.findRequiredViewAsType(source,
        R.id.pay_other_rec, "field 'payOtherRec'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    closeView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first one is
    // processed, in addition to the dialog's own handling.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowInstallmentDialog target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payTypeRec = null;
    target.priceDetailRec = null;
    target.payFirstRec = null;
    target.payOtherRec = null;

    // Removing the listeners stops these views from calling back into the dialog.
    closeView.setOnClickListener(null);
    closeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
