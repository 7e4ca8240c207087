/*
 * Connects FreePaymentActivity to its layout. It binds dialog_layer, the switch image, mIvImage
 * and the sl_1 ShadowLayout, and routes clicks on the switch, sl_1, rl_back and agreement_ll to
 * the activity's single onClick. unbind nulls the four fields and removes the four listeners, and
 * it may run only once.
 */
package com.jaldelin.dalvivo.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.ui.view.ShadowLayout;

public class FreePaymentActivity_ViewBinding implements Unbinder {
  private FreePaymentActivity target;

  private View checkboxView;

  private View shadowLayoutView;

  private View rlBackView;

  private View agreementView;

  @UiThread
  public FreePaymentActivity_ViewBinding(FreePaymentActivity target) {
    // Searches from the window's decor view, so any id in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FreePaymentActivity_ViewBinding(final FreePaymentActivity target, View source) {
    this.target = target;

    target.dialog_layer = Utils.findRequiredView(source, R.id.dialog_layer, "field 'dialog_layer'");
    View view;
    // The switch is both a field and a click source, so it is found once and then cast to
    // ImageView.
    view = Utils.findRequiredView(source, R.id.main_select_car_no_pay_checkbox, "field 'mainSelectCarNoPayCheckbox' and method 'onClick'");
    target.mainSelectCarNoPayCheckbox = Utils.castView(view, R.id.main_select_car_no_pay_checkbox, "field 'mainSelectCarNoPayCheckbox'", ImageView.class);
    checkboxView = view;
    // Debounced, so a rapid double tap does not send two switch requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.sl_1, "field 'mSl1' and method 'onClick'");
    target.mSl1 = Utils.castView(view, R.id.sl_1, "field 'mSl1'", ShadowLayout.class);
    shadowLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_back and agreement_ll are bound for clicks only. They get no activity field, and their
    // views live only in this binding so unbind can detach them.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreement_ll, "method 'onClick'");
    agreementView = view;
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
    FreePaymentActivity target = this.target;
    // A second unbind throws, because the listener views below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialog_layer = null;
    target.mainSelectCarNoPayCheckbox = null;
    target.mIvImage = null;
    target.mSl1 = null;

    // Detaching the listeners drops the anonymous classes that capture the activity.
    checkboxView.setOnClickListener(null);
    checkboxView = null;
    shadowLayoutView.setOnClickListener(null);
    shadowLayoutView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
  }
}
