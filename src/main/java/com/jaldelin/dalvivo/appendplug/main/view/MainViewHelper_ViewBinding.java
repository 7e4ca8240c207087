/*
 * Assigns every bound view field of a MainViewHelper from a source view and clears them all on
 * unbind; ButterKnife.bind in the helper's constructor locates this class by name and constructs
 * it. The constructor looks up each id once and writes straight into the helper's package-private
 * fields, which works only because both classes share this package. After unbind the target
 * reference and every view field are null, so the helper's view methods would then throw
 * NullPointerException.
 */
package com.jaldelin.dalvivo.appendplug.main.view;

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

public class MainViewHelper_ViewBinding implements Unbinder {

    /**
     * The bound helper; unbind sets it to null, which is how a second unbind is detected.
     */
    private MainViewHelper target;

    @UiThread
    public MainViewHelper_ViewBinding(MainViewHelper target, View source) {
        this.target = target;

        // Every id is searched for under source, so each view must lie in the tree passed to
        // ButterKnife.bind, which is the helper's rootView.
        target.user = Utils.findRequiredViewAsType(source, R.id.user, "field 'user'", ImageView.class);
        target.mainLogoIv = Utils.findRequiredViewAsType(source, R.id.main_logo_iv, "field 'mainLogoIv'", ImageView.class);
        target.mainCityNameTv = Utils.findRequiredViewAsType(source, R.id.main_city_name_tv, "field 'mainCityNameTv'", TextView.class);
        target.linMessage = Utils.findRequiredViewAsType(source, R.id.lin_message, "field 'linMessage'", RelativeLayout.class);
        target.mainAdBtn = Utils.findRequiredViewAsType(source, R.id.main_ad_btn, "field 'mainAdBtn'", Button.class);
        target.mainMsgTvState = Utils.findRequiredViewAsType(source, R.id.message_tvState, "field 'mainMsgTvState'", TextView.class);
        target.mainFunctionBtn = Utils.findRequiredViewAsType(source, R.id.main_function_btn, "field 'mainFunctionBtn'", Button.class);
        target.mainBottomLlyt = Utils.findRequiredViewAsType(source, R.id.main_bottom_llyt, "field 'mainBottomLlyt'", LinearLayout.class);
        // Fields declared as plain View use findRequiredView, which checks presence only, since
        // any view suits that type.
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
    }

    @Override
    @CallSuper
    public void unbind() {
        // @CallSuper obliges any override to call this method. The target is read, checked and
        // nulled before the fields, so a repeated call throws instead of clearing an already
        // released helper again.
        MainViewHelper target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping each reference releases the helper's hold on the views; this list must cover
        // the same 27 fields the constructor assigns, or a view left set would outlive unbind.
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
    }
}
