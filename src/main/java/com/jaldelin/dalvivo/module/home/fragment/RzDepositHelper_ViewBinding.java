/*
 * Connects RzDepositHelper's annotated fields and its click method to views inside a given root.
 * The constructor looks up each required view by id, assigns it into the target, and routes clicks
 * on the title and link views through debounced listeners to onViewClicked. unbind reverses this
 * once: it clears the target's view fields and detaches both listeners.
 */
package com.jaldelin.dalvivo.module.home.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class RzDepositHelper_ViewBinding implements Unbinder {
  public RzDepositHelper target;

  public View marginTitleDayView;

  public View imgLinkView;

  @UiThread
  public RzDepositHelper_ViewBinding(final RzDepositHelper target, View source) {
    // The target is kept only so unbind can null its fields; after unbind, it is null.
    this.target = target;

    View view;
    // A required lookup fails at once when the id is absent from source or the view is not a
    // RecyclerView, rather than leaving a null field.
    target.marginZmPriceRec = Utils.findRequiredViewAsType(source, R.id.margin_zm_price, "field 'marginZmPriceRec'", RecyclerView.class);
    target.marginPayPriceRec = Utils.findRequiredViewAsType(source, R.id.margin_pay_price, "field 'marginPayPriceRec'", RecyclerView.class);
    target.marginPriceDescRec = Utils.findRequiredViewAsType(source, R.id.margin_desc, "field 'marginPriceDescRec'", RecyclerView.class);
    target.marginPriceRec = Utils.findRequiredViewAsType(source, R.id.margin_price, "field 'marginPriceRec'", RecyclerView.class);
    target.companyPrice = Utils.findRequiredViewAsType(source, R.id.company_price, "field 'companyPrice'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.margin_title_day, "method 'onViewClicked'");
    marginTitleDayView = view;
    // The anonymous listener captures target, so the view keeps the helper reachable until unbind
    // removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onViewClicked(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_link, "method 'onViewClicked'");
    imgLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onViewClicked(p1);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RzDepositHelper target = this.target;
    // Clearing target before anything else makes a second unbind call throw instead of repeating
    // the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.marginZmPriceRec = null;
    target.marginPayPriceRec = null;
    target.marginPriceDescRec = null;
    target.marginPriceRec = null;
    target.companyPrice = null;

    // Both click views are kept as fields only so that their listeners can be detached here.
    marginTitleDayView.setOnClickListener(null);
    marginTitleDayView = null;
    imgLinkView.setOnClickListener(null);
    imgLinkView = null;
  }
}
