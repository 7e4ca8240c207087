/*
 * Connects a MainViewHelper to the views of an already inflated layout and later disconnects it,
 * using ButterKnife. The constructor looks up each view by its resource id under the given source
 * view and stores it directly in a field of the target, so those fields must be reachable from
 * this package, that is, not private. unbind reverses this by nulling the same fields and dropping
 * the held target. It can run only once per instance, and a second call throws.
 */
package com.jaldelin.dalvivo.module.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.rd.PageIndicatorView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MainViewHelper_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind and null afterwards, which is how unbind detects a
   * repeated call.
   */
  private MainViewHelper target;

  /**
   * Must run on the main thread, after the layout holding every id below has been inflated under
   * source. Any id missing there makes its lookup throw, so none of these views is optional. The
   * string argument of each lookup only names the field in that error message.
   */
  @UiThread
  public MainViewHelper_ViewBinding(MainViewHelper target, View source) {
    this.target = target;

    // Each typed lookup also casts the found view to the given class, so a layout whose view for
    // that id has another type fails here rather than at first use.
    target.user = Utils.findRequiredViewAsType(source, R.id.user, "field 'user'", ImageView.class);
    target.mainLogoIv = Utils.findRequiredViewAsType(source, R.id.main_logo_iv, "field 'mainLogoIv'", ImageView.class);
    target.mainCityNameTv = Utils.findRequiredViewAsType(source, R.id.main_city_name_tv, "field 'mainCityNameTv'", TextView.class);
    target.linMessage = Utils.findRequiredViewAsType(source, R.id.lin_message, "field 'linMessage'", RelativeLayout.class);
    target.mainAdBtn = Utils.findRequiredViewAsType(source, R.id.main_ad_btn, "field 'mainAdBtn'", Button.class);
    // The id name does not follow the field name here. Renaming the field does not change which
    // view is found, because only the id decides that.
    target.mainMsgTvState = Utils.findRequiredViewAsType(source, R.id.message_tvState, "field 'mainMsgTvState'", TextView.class);
    target.mainFunctionBtn = Utils.findRequiredViewAsType(source, R.id.main_function_btn, "field 'mainFunctionBtn'", TextView.class);
    target.mainBottomLlyt = Utils.findRequiredViewAsType(source, R.id.main_bottom_llyt, "field 'mainBottomLlyt'", LinearLayout.class);
    // This lookup is untyped and stores the view as a plain View, so any widget type under this id
    // is accepted.
    target.mainBottomLayout = Utils.findRequiredView(source, R.id.main_bottom_layout, "field 'mainBottomLayout'");
    target.mainBottomNightLayout = Utils.findRequiredView(source, R.id.main_bottom_night_layout, "field 'mainBottomNightLayout'");
    target.mainSelectCarLayout = Utils.findRequiredView(source, R.id.main_select_car_layout, "field 'mainSelectCarLayout'");
    target.mainSelectCarAddress = Utils.findRequiredViewAsType(source, R.id.main_select_car_address, "field 'mainSelectCarAddress'", TextView.class);
    target.returnCarAddress = Utils.findRequiredViewAsType(source, R.id.return_car_address, "field 'returnCarAddress'", TextView.class);
    target.mainSelectCarViewpager = Utils.findRequiredViewAsType(source, R.id.main_select_car_viewpager, "field 'mainSelectCarViewpager'", ViewPager.class);
    target.pageIndicatorView = Utils.findRequiredViewAsType(source, R.id.page_indicator_view, "field 'pageIndicatorView'", PageIndicatorView.class);
    target.mainNoSelectCarLlyt = Utils.findRequiredViewAsType(source, R.id.main_no_select_car_llyt, "field 'mainNoSelectCarLlyt'", LinearLayout.class);
    target.mainReturnCarLlyt = Utils.findRequiredViewAsType(source, R.id.main_return_car_llyt, "field 'mainReturnCarLlyt'", LinearLayout.class);
    target.mainFunctionRecommend = Utils.findRequiredView(source, R.id.main_function_recommend, "field 'mainFunctionRecommend'");
    target.mainNoCarLlyt = Utils.findRequiredView(source, R.id.main_no_car_llyt, "field 'mainNoCarLlyt'");
    target.mainSelectCarNoPay = Utils.findRequiredViewAsType(source, R.id.main_select_car_no_pay, "field 'mainSelectCarNoPay'", TextView.class);
    target.mainSelectCarNoPayCheckbox = Utils.findRequiredViewAsType(source, R.id.main_select_car_no_pay_checkbox, "field 'mainSelectCarNoPayCheckbox'", CheckBox.class);
    target.mainSelctCarFunopen = Utils.findRequiredViewAsType(source, R.id.main_selct_car_funopen, "field 'mainSelctCarFunopen'", ImageView.class);
    target.mainSelectCar_h5 = Utils.findRequiredViewAsType(source, R.id.main_select_car_h5, "field 'mainSelectCar_h5'", ImageView.class);
    target.mainSelctReturnCarFunopen = Utils.findRequiredViewAsType(source, R.id.main_selct_return_car_funopen, "field 'mainSelctReturnCarFunopen'", ImageView.class);
    target.mainSelectCarIcon = Utils.findRequiredViewAsType(source, R.id.main_select_car_icon, "field 'mainSelectCarIcon'", ImageView.class);
    target.mainBottomNightLayoutRedImg = Utils.findRequiredViewAsType(source, R.id.main_bottom_night_layout_red_img, "field 'mainBottomNightLayoutRedImg'", ImageView.class);
    target.mainBottomLayoutRedImg = Utils.findRequiredViewAsType(source, R.id.main_bottom_layout_red_img, "field 'mainBottomLayoutRedImg'", ImageView.class);
    target.mLinCopyAddress = Utils.findRequiredViewAsType(source, R.id.lin_copy_address, "field 'mLinCopyAddress'", LinearLayout.class);
    target.mIvCopyAddress = Utils.findRequiredViewAsType(source, R.id.iv_copy_address, "field 'mIvCopyAddress'", ImageView.class);
    target.mPopBg = Utils.findRequiredView(source, R.id.pop_bg, "field 'mPopBg'");
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.main_filter_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mfilterIv = Utils.findRequiredViewAsType(source, R.id.main_filter_iv, "field 'mfilterIv'", ImageView.class);
    target.mFilterlayout = Utils.findRequiredView(source, R.id.main_bottom_filter_layout, "field 'mFilterlayout'");
    // NoScrollViewPager is used here without an import. The view under main_filter_viewpager must
    // be of that type for the cast to succeed.
    target.mFilterViwPager = Utils.findRequiredViewAsType(source, R.id.main_filter_viewpager, "field 'mFilterViwPager'", NoScrollViewPager.class);
    target.mRlMessageTips = Utils.findRequiredViewAsType(source, R.id.rl_message_tips, "field 'mRlMessageTips'", RelativeLayout.class);
    target.mTvMessageTips = Utils.findRequiredViewAsType(source, R.id.tv_message_tips, "field 'mTvMessageTips'", TextView.class);
    // A new bound field needs both a lookup here and a clearing line in unbind. Without the
    // second, the target keeps its view after unbind.
    target.filterBtn = Utils.findRequiredView(source, R.id.main_function_filter, "field 'filterBtn'");
  }

  /**
   * Releases the target's references to its views so they are not held through it once the layout
   * is gone. Overrides must call this version, as the CallSuper annotation requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the nulling below can still
    // reach it.
    MainViewHelper target = this.target;
    // A second call finds the field already null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared, in the same order, and the views themselves
    // are left untouched.
    target.user = null;
    target.mainLogoIv = null;
    target.mainCityNameTv = null;
    target.linMessage = null;
    target.mainAdBtn = null;
    target.mainMsgTvState = null;
    target.mainFunctionBtn = null;
    target.mainBottomLlyt = null;
    target.mainBottomLayout = null;
    target.mainBottomNightLayout = null;
    target.mainSelectCarLayout = null;
    target.mainSelectCarAddress = null;
    target.returnCarAddress = null;
    target.mainSelectCarViewpager = null;
    target.pageIndicatorView = null;
    target.mainNoSelectCarLlyt = null;
    target.mainReturnCarLlyt = null;
    target.mainFunctionRecommend = null;
    target.mainNoCarLlyt = null;
    target.mainSelectCarNoPay = null;
    target.mainSelectCarNoPayCheckbox = null;
    target.mainSelctCarFunopen = null;
    target.mainSelectCar_h5 = null;
    target.mainSelctReturnCarFunopen = null;
    target.mainSelectCarIcon = null;
    target.mainBottomNightLayoutRedImg = null;
    target.mainBottomLayoutRedImg = null;
    target.mLinCopyAddress = null;
    target.mIvCopyAddress = null;
    target.mPopBg = null;
    target.magicIndicator = null;
    target.mfilterIv = null;
    target.mFilterlayout = null;
    target.mFilterViwPager = null;
    target.mRlMessageTips = null;
    target.mTvMessageTips = null;
    target.filterBtn = null;
  }
}
