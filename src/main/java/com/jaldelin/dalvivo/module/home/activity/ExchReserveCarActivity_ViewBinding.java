/*
 * Binds the reserve-car fragment's views and its back button through ButterKnife, and undoes both
 * in unbind. The constructor fills the fragment's annotated fields by id and keeps the back button
 * view so unbind can remove its click listener. unbind may be called only once per binding.
 */
package com.jaldelin.dalvivo.module.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.rd.PageIndicatorView;

/**
 * @desc 预约车
 */
public class ExchReserveCarActivity_ViewBinding implements Unbinder {
  private ExchReserveCarActivity target;

  /**
   * Kept only so unbind can detach the click listener from the back button.
   */
  private View backView;

  @UiThread
  public ExchReserveCarActivity_ViewBinding(final ExchReserveCarActivity target, View source) {
    this.target = target;

    target.home_reserve_person_count_tv = Utils.findRequiredViewAsType(source, R.id.home_reserve_person_count_tv, "field 'home_reserve_person_count_tv'", TextView.class);
    target.mainSelectCarViewpager = Utils.findRequiredViewAsType(source, R.id.main_select_car_viewpager, "field 'mainSelectCarViewpager'", ViewPager.class);
    target.pageIndicatorView = Utils.findRequiredViewAsType(source, R.id.page_indicator_view, "field 'pageIndicatorView'", PageIndicatorView.class);
    target.homeReserveCarLayout = Utils.findRequiredViewAsType(source, R.id.home_reserve_car_layout, "field 'homeReserveCarLayout'", RelativeLayout.class);
    target.reserveCarUpBgIv = Utils.findRequiredViewAsType(source, R.id.reserve_car_up_bg_iv, "field 'reserveCarUpBgIv'", ImageView.class);
    target.reserveCarDownBgIv = Utils.findRequiredViewAsType(source, R.id.reserve_car_down_bg_iv, "field 'reserveCarDownBgIv'", ImageView.class);
    target.mDialogLayer = Utils.findRequiredView(source, R.id.dialog_layer, "field 'mDialogLayer'");
    target.topBg = Utils.findRequiredView(source, R.id.reserve_car_top_invisible_bg, "field 'topBg'");
    target.topBg1 = Utils.findRequiredView(source, R.id.reserve_car_top_invisible_bg1, "field 'topBg1'");

    View view;
    // The back button has no field on the fragment. Its clicks go to onViewClicked through
    // ButterKnife's debouncing listener, which ignores rapid repeat clicks.
    view = Utils.findRequiredView(source, R.id.reserve_car_back_iv, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Throws IllegalStateException on a second call. Otherwise it nulls every bound field and
   * removes the back button's listener, so the view no longer refers to the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    ExchReserveCarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.home_reserve_person_count_tv = null;
    target.mainSelectCarViewpager = null;
    target.pageIndicatorView = null;
    target.homeReserveCarLayout = null;
    target.reserveCarUpBgIv = null;
    target.reserveCarDownBgIv = null;
    target.mDialogLayer = null;
    target.topBg = null;
    target.topBg1 = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
