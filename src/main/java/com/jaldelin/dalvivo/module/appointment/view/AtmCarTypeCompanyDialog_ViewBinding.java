/*
 * Wires the company dialog to its layout. The constructor looks up the recycler and five clickable
 * views by id and routes each click through a debouncing listener into target.onClick.
 * Utils.findRequiredView throws when an id is absent from source, so the layout must contain all
 * six ids. unbind() detaches those listeners and clears every reference, and may run only once; a
 * second call throws IllegalStateException.
 */
package com.jaldelin.dalvivo.module.appointment.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;


public class AtmCarTypeCompanyDialog_ViewBinding implements Unbinder {
  public AtmCarTypeCompanyDialog target;

  /**
   * Kept so unbind can remove the listener; the four view fields below serve the same purpose.
   */
  public View viewCompanyLl;

  public View viewTopBg;

  public View viewClose;

  public View viewLimitBar;

  public View viewLimitDismiss;

  @UiThread
  public AtmCarTypeCompanyDialog_ViewBinding(final AtmCarTypeCompanyDialog target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted field name if the id is missing or the view is not a RecyclerView.
    target.company_recycler = Utils.findRequiredViewAsType(source, R.id.company_recycler, "field 'company_recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.company_ll, "method 'onClick'");
    viewCompanyLl = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before handing one to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.get_company_top_bg, "method 'onClick'");
    viewTopBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.atm_company_close, "method 'onClick'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.atm_limit_bar, "method 'onClick'");
    viewLimitBar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.limit_dimiss_icon, "method 'onClick'");
    viewLimitDismiss = view;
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
    AtmCarTypeCompanyDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest, so a repeated call hits the exception above.
    this.target = null;

    target.company_recycler = null;

    // Listeners are removed so the views no longer reach the dialog after unbinding.
    viewCompanyLl.setOnClickListener(null);
    viewCompanyLl = null;
    viewTopBg.setOnClickListener(null);
    viewTopBg = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewLimitBar.setOnClickListener(null);
    viewLimitBar = null;
    viewLimitDismiss.setOnClickListener(null);
    viewLimitDismiss = null;
  }
}
