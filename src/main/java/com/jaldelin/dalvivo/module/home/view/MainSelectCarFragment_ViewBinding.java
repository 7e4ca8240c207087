/*
 * Connects the car-card fragment's layout to its thirteen annotated fields and sends taps on three
 * views to the fragment's onClick. The constructor finds each required view in the inflated root
 * and type-checks it; clickable ones also get a debouncing listener and a private reference.
 * unbind clears the fields, removes those three listeners, and throws if it is called a second
 * time.
 */
package com.jaldelin.dalvivo.module.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class MainSelectCarFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being filled in; unbind sets this to null, and that null marks the binding as already
   * cleared.
   */
  private MainSelectCarFragment target;

  /**
   * Private references exist only for the three clickable views, so unbind can detach their
   * listeners.
   */
  private View viewLinParcel;

  private View viewRule;

  private View viewImgLayout;

  /**
   * source is the root view inflated in the fragment's onCreateView; every id below must exist in
   * it, or the lookup throws.
   */
  @UiThread
  public MainSelectCarFragment_ViewBinding(final MainSelectCarFragment target, View source) {
    this.target = target;

    View view;
    target.limitTxt = Utils.findRequiredViewAsType(source, R.id.limit_txt, "field 'limitTxt'", TextView.class);
    target.selectCarItemTypeIv = Utils.findRequiredViewAsType(source, R.id.select_car_item_type_iv, "field 'selectCarItemTypeIv'", ImageView.class);
    target.limitLayout = Utils.findRequiredViewAsType(source, R.id.limit_layout, "field 'limitLayout'", LinearLayout.class);
    // This panel is both a field, used to hold the promotion icons, and a click target that opens
    // the activity page.
    view = Utils.findRequiredView(source, R.id.main_selct_car_linParcel, "field 'linParcel' and method 'onClick'");
    target.linParcel = Utils.castView(view, R.id.main_selct_car_linParcel, "field 'linParcel'", LinearLayout.class);
    viewLinParcel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.selectCarItemCharge = Utils.findRequiredViewAsType(source, R.id.select_car_item_charge, "field 'selectCarItemCharge'", RelativeLayout.class);
    target.selectCarItemDistance = Utils.findRequiredViewAsType(source, R.id.select_car_item_distance, "field 'selectCarItemDistance'", TextView.class);
    target.selectCarItemImg = Utils.findRequiredViewAsType(source, R.id.select_car_item_img, "field 'selectCarItemImg'", ImageView.class);
    target.selectCarItemCarversion = Utils.findRequiredViewAsType(source, R.id.select_car_item_carversion, "field 'selectCarItemCarversion'", TextView.class);
    target.selectCarItemSeat = Utils.findRequiredViewAsType(source, R.id.select_car_item_seat, "field 'selectCarItemSeat'", TextView.class);
    target.selectCarItemPrice = Utils.findRequiredViewAsType(source, R.id.select_car_item_price, "field 'selectCarItemPrice'", TextView.class);
    target.selectCarItemFunaward = Utils.findRequiredViewAsType(source, R.id.select_car_item_funaward, "field 'selectCarItemFunaward'", TextView.class);
    target.selectCarItemFunawardLlyt = Utils.findRequiredViewAsType(source, R.id.select_car_item_funaward_llyt, "field 'selectCarItemFunawardLlyt'", LinearLayout.class);
    target.selectCarItemNum = Utils.findRequiredViewAsType(source, R.id.select_car_item_num, "field 'selectCarItemNum'", TextView.class);
    // The rule view and the image layout have no field, only a listener, so their description
    // strings mention just the method.
    view = Utils.findRequiredView(source, R.id.select_car_item_rule, "method 'onClick'");
    viewRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_car_item_img_layout, "method 'onClick'");
    viewImgLayout = view;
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
    MainSelectCarFragment target = this.target;
    // A repeat call throws here, before any view reference is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All thirteen fields are reset, so fragment code that checks for null, such as the guard in
    // updateCarAmount, sees the views as gone.
    target.limitTxt = null;
    target.selectCarItemTypeIv = null;
    target.limitLayout = null;
    target.linParcel = null;
    target.selectCarItemCharge = null;
    target.selectCarItemDistance = null;
    target.selectCarItemImg = null;
    target.selectCarItemCarversion = null;
    target.selectCarItemSeat = null;
    target.selectCarItemPrice = null;
    target.selectCarItemFunaward = null;
    target.selectCarItemFunawardLlyt = null;
    target.selectCarItemNum = null;

    // Detaching the listeners drops the views' links to the anonymous listeners, which hold the
    // fragment.
    viewLinParcel.setOnClickListener(null);
    viewLinParcel = null;
    viewRule.setOnClickListener(null);
    viewRule = null;
    viewImgLayout.setOnClickListener(null);
    viewImgLayout = null;
  }
}
