/*
 * Connects the confirm-booking dialog's layout to its fields and routes taps on ten of those views
 * to the dialog's single onClick. The constructor looks up every view by id in one pass, stores it
 * on the dialog, and for clickable views also keeps a private reference and installs a debouncing
 * listener. unbind reverses this: it clears the dialog's fields, detaches each listener and drops
 * the private references. It must be called at most once, and only after the constructor has run.
 */
package com.jaldelin.dalvivo.module.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class ConfirmBookingDialog_ViewBinding implements Unbinder {
  /**
   * Dialog whose fields are filled in; unbind sets this to null, and that null is how a second
   * unbind call is detected and rejected.
   */
  private ConfirmBookingDialog target;

  /**
   * Each view field here holds one clickable view, kept only so unbind can remove the listener
   * installed on it; non-clickable views get no such field.
   */
  private View viewClose;

  private View viewTvEDS;

  private View viewLinBuy;

  private View viewCBBuy;

  private View viewLinBillingWay;

  private View viewLinCoupons;

  private View viewTvCouponsTC;

  private View viewActivityH5;

  private View viewCancel;

  private View viewConfirm;

  /**
   * Searches the dialog window's whole decor view, so the dialog's content must already be set on
   * its window before this runs, or the required lookups fail.
   */
  @UiThread
  public ConfirmBookingDialog_ViewBinding(ConfirmBookingDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmBookingDialog_ViewBinding(final ConfirmBookingDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and method so the error points at the binding at fault. castView then throws if
    // the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.mcb_close, "field 'mcb_close' and method 'onClick'");
    target.mcb_close = Utils.castView(view, R.id.mcb_close, "field 'mcb_close'", ImageView.class);
    viewClose = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap calls onClick once; every clickable view sends its taps to the same
    // target.onClick, which has to tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mcb_tvEDS, "field 'mcbTvEDS' and method 'onClick'");
    target.mcbTvEDS = Utils.castView(view, R.id.mcb_tvEDS, "field 'mcbTvEDS'", LinearLayout.class);
    viewTvEDS = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mcb_LinBuy, "field 'mcbLinBuy' and method 'onClick'");
    target.mcbLinBuy = Utils.castView(view, R.id.mcb_LinBuy, "field 'mcbLinBuy'", LinearLayout.class);
    viewLinBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mcb_CBBuy, "field 'mcbCBBuy' and method 'onClick'");
    target.mcbCBBuy = Utils.castView(view, R.id.mcb_CBBuy, "field 'mcbCBBuy'", CheckBox.class);
    viewCBBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Display-only views use findRequiredViewAsType, which finds and type-checks in one step and
    // installs no listener, so they need no private view field.
    target.mcbImgBillingWayState = Utils.findRequiredViewAsType(source, R.id.mcb_img_BillingWayState, "field 'mcbImgBillingWayState'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mcb_Lin_BillingWay, "field 'mcbLinBillingWay' and method 'onClick'");
    target.mcbLinBillingWay = Utils.castView(view, R.id.mcb_Lin_BillingWay, "field 'mcbLinBillingWay'", LinearLayout.class);
    viewLinBillingWay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Both coupon and billing-way lists are bound as RecyclerView; the layout must declare that
    // type at these ids or the cast check throws.
    target.mcbRecyclerViewBillingWay = Utils.findRequiredViewAsType(source, R.id.mcb_recyclerView_BillingWay, "field 'mcbRecyclerViewBillingWay'", RecyclerView.class);
    target.mcbLinBillingWayState = Utils.findRequiredViewAsType(source, R.id.mcb_Lin_BillingWayState, "field 'mcbLinBillingWayState'", LinearLayout.class);
    target.mcbImgCouponsState = Utils.findRequiredViewAsType(source, R.id.mcb_img_CouponsState, "field 'mcbImgCouponsState'", ImageView.class);
    target.mcbImgBuy = Utils.findRequiredViewAsType(source, R.id.mcb_imgBuy, "field 'mcbImgBuy'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mcb_Lin_Coupons, "field 'mcbLinCoupons' and method 'onClick'");
    target.mcbLinCoupons = Utils.castView(view, R.id.mcb_Lin_Coupons, "field 'mcbLinCoupons'", LinearLayout.class);
    viewLinCoupons = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mcb_tvCouponsTC, "field 'mcbTvCouponsTC' and method 'onClick'");
    target.mcbTvCouponsTC = Utils.castView(view, R.id.mcb_tvCouponsTC, "field 'mcbTvCouponsTC'", TextView.class);
    viewTvCouponsTC = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mcbTvBuy = Utils.findRequiredViewAsType(source, R.id.mcb_tvBuy, "field 'mcbTvBuy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mcb_activity_h5, "field 'mcb_activity_h5' and method 'onClick'");
    target.mcb_activity_h5 = Utils.castView(view, R.id.mcb_activity_h5, "field 'mcb_activity_h5'", ImageView.class);
    viewActivityH5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mcbImgCoupons = Utils.findRequiredViewAsType(source, R.id.mcb_imgCoupons, "field 'mcbImgCoupons'", ImageView.class);
    target.mcbRecyclerViewCoupons = Utils.findRequiredViewAsType(source, R.id.mcb_recyclerView_Coupons, "field 'mcbRecyclerViewCoupons'", RecyclerView.class);
    target.mcbLinCouponsState = Utils.findRequiredViewAsType(source, R.id.mcb_Lin_CouponsState, "field 'mcbLinCouponsState'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mcb_cancel, "field 'mcbCancel' and method 'onClick'");
    target.mcbCancel = Utils.castView(view, R.id.mcb_cancel, "field 'mcbCancel'", TextView.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mcb_confirm, "field 'mcbConfirm' and method 'onClick'");
    target.mcbConfirm = Utils.castView(view, R.id.mcb_confirm, "field 'mcbConfirm'", TextView.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mcbTvCarfree = Utils.findRequiredViewAsType(source, R.id.mcb_tvCarfree, "field 'mcbTvCarfree'", TextView.class);
    target.mcbTvCarfeeBiaozhun = Utils.findRequiredViewAsType(source, R.id.mcb_tv_carfee_biaozhun, "field 'mcbTvCarfeeBiaozhun'", TextView.class);
    // Bound as plain View with no cast, so any view type may sit at this id; the paired view on
    // the next line is treated the same way.
    target.compensategivedView = Utils.findRequiredView(source, R.id.mcb_compensateGive_ll, "field 'compensategivedView'");
    target.unCompensategiveView = Utils.findRequiredView(source, R.id.mcb_uncompensateGive_ll, "field 'unCompensategiveView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading the target into a local and clearing the field first makes a repeat call throw
    // "Bindings already cleared." instead of hitting the null checks on the views below.
    ConfirmBookingDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor assigned is reset to null, so dialog code that reads a view
    // after unbinding gets null rather than a detached view.
    target.mcb_close = null;
    target.mcbTvEDS = null;
    target.mcbLinBuy = null;
    target.mcbCBBuy = null;
    target.mcbImgBillingWayState = null;
    target.mcbLinBillingWay = null;
    target.mcbRecyclerViewBillingWay = null;
    target.mcbLinBillingWayState = null;
    target.mcbImgCouponsState = null;
    target.mcbImgBuy = null;
    target.mcbLinCoupons = null;
    target.mcbTvCouponsTC = null;
    target.mcbTvBuy = null;
    target.mcb_activity_h5 = null;
    target.mcbImgCoupons = null;
    target.mcbRecyclerViewCoupons = null;
    target.mcbLinCouponsState = null;
    target.mcbCancel = null;
    target.mcbConfirm = null;
    target.mcbTvCarfree = null;
    target.mcbTvCarfeeBiaozhun = null;
    target.compensategivedView = null;
    target.unCompensategiveView = null;

    // Removing the listener breaks the link from the view to the anonymous listener, which holds
    // the dialog; the reference is cleared only after the listener is gone.
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewTvEDS.setOnClickListener(null);
    viewTvEDS = null;
    viewLinBuy.setOnClickListener(null);
    viewLinBuy = null;
    viewCBBuy.setOnClickListener(null);
    viewCBBuy = null;
    viewLinBillingWay.setOnClickListener(null);
    viewLinBillingWay = null;
    viewLinCoupons.setOnClickListener(null);
    viewLinCoupons = null;
    viewTvCouponsTC.setOnClickListener(null);
    viewTvCouponsTC = null;
    viewActivityH5.setOnClickListener(null);
    viewActivityH5 = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
