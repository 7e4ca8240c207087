/*
 * Implements MainView for the home screen by applying state the caller chooses to views bound from
 * one root view: nearly every method either toggles a single view between VISIBLE and GONE or sets
 * its text or image. Images load through Glide, cars go through a SelectCarAdapter attached to the
 * view pager, and the message badge is decided from values read through PrefUtil. The public
 * methods below the interface overrides forward to those overrides under other names, adding the
 * grouped resets and the pager toggles. showCarInfoList must run before getSelectedCar, since only
 * it creates the adapter that getSelectedCar reads.
 */
package com.jaldelin.dalvivo.appendplug.main.view;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.framework.android.view.GlideCircleTransform;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.appendplug.main.SelectCarAdapter;
import com.jaldelin.dalvivo.core.BaseRequestActivity;
import com.jaldelin.dalvivo.module.home.model.CarInfoRespBean;
import com.jaldelin.dalvivo.util.PrefUtil;
import com.rd.PageIndicatorView;
import com.rd.animation.type.AnimationType;

import java.util.List;

/**
 * @Desc 主页的MVP辅助类
 */
public class MainViewHelper implements MainView {


    /**
     * Each field below is filled by ButterKnife.bind in the constructor from the id in its
     * annotation; they are package-private because the binding class in this package assigns and
     * later nulls them directly, so making them private would break binding.
     */
    @BindView(R.id.user)
    ImageView user;
    @BindView(R.id.main_logo_iv)
    ImageView mainLogoIv;
    @BindView(R.id.main_city_name_tv)
    TextView mainCityNameTv;
    @BindView(R.id.lin_message)
    RelativeLayout linMessage;
    @BindView(R.id.main_ad_btn)
    Button mainAdBtn;
    @BindView(R.id.message_tvState)
    TextView mainMsgTvState;
    @BindView(R.id.main_function_btn)
    Button mainFunctionBtn;
    @BindView(R.id.main_bottom_llyt)
    LinearLayout mainBottomLlyt;
    @BindView(R.id.main_bottom_layout)
    View mainBottomLayout;
    @BindView(R.id.main_bottom_night_layout)
    View mainBottomNightLayout;
    @BindView(R.id.main_select_car_layout)
    View mainSelectCarLayout;
    @BindView(R.id.main_select_car_address)
    TextView mainSelectCarAddress;
    @BindView(R.id.return_car_address)
    TextView returnCarAddress;
    @BindView(R.id.main_select_car_viewpager)
    ViewPager mainSelectCarViewpager;
    @BindView(R.id.page_indicator_view)
    PageIndicatorView pageIndicatorView;
    @BindView(R.id.main_no_select_car_llyt)
    LinearLayout mainNoSelectCarLlyt;
    @BindView(R.id.main_return_car_llyt)
    LinearLayout mainReturnCarLlyt;
    @BindView(R.id.main_function_recommend)
    View mainFunctionRecommend;
    @BindView(R.id.main_no_car_llyt)
    View mainNoCarLlyt;
    @BindView(R.id.main_select_car_no_pay)
    TextView mainSelectCarNoPay;
    @BindView(R.id.main_select_car_no_pay_checkbox)
    CheckBox mainSelectCarNoPayCheckbox;
    @BindView(R.id.main_selct_car_funopen)
    ImageView mainSelctCarFunopen;
    @BindView(R.id.main_select_car_h5)
    ImageView mainSelectCar_h5;
    @BindView(R.id.main_selct_return_car_funopen)
    ImageView mainSelctReturnCarFunopen;
    @BindView(R.id.main_select_car_icon)
    ImageView mainSelectCarIcon;
    @BindView(R.id.main_bottom_night_layout_red_img)
    ImageView mainBottomNightLayoutRedImg;
    @BindView(R.id.main_bottom_layout_red_img)
    ImageView mainBottomLayoutRedImg;

    /**
     * Set only by createAdapter, so it is null until the first showCarInfoList call and is
     * replaced by a new adapter on every later call.
     */
    private SelectCarAdapter adapter;
    private View rootView;
    private Context context;

    /**
     * Binding happens at once, so rootView must already contain every bound id or the constructor
     * throws; the context is kept for Glide, PrefUtil and the fragment manager that createAdapter
     * takes from it.
     */
    public MainViewHelper(Context context, View rootView) {
        this.rootView = rootView;
        this.context = context;
        ButterKnife.bind(this, rootView);
    }

    @Override
    public void showAvatar(String url) {
        // An empty URL loads the bundled default avatar straight away; a non-empty one shows that
        // default as placeholder while loading and as the error image if the load fails. Both
        // paths apply the same GlideCircleTransform.
        if (CheckLogicUtil.isEmpty(url)) {
            Glide.with(getContext())
                    .load(R.drawable.img_avatar_default)
                    .transform(new GlideCircleTransform(context)).into(user);
        } else {
            Glide.with(getContext())
                    .load(url).transform(new GlideCircleTransform(context))
                    .placeholder(R.drawable.img_avatar_default)
                    .error(R.drawable.img_avatar_default)
                    .into(user);
        }

    }

    @Override
    public void showLogo(int rResId) {
        // Loads the resource id as given, with none of the transform or fallback images used for
        // the avatar.
        Glide.with(getContext())
                .load(rResId)
                .into(mainLogoIv);
    }

    @Override
    public void setCityName(String name) {
        // Removes every 市 character before display, e.g. "杭州市" becomes "杭州"; an empty name, or one
        // without that character, is shown as given.
        if (!CheckLogicUtil.isEmpty(name) && name.contains("市")) {
            mainCityNameTv.setText(name.replace("市", ""));
        } else {
            mainCityNameTv.setText(name);
        }
    }

    @Override
    public void hideBottomLlyt() {
        mainBottomLlyt.setVisibility(View.GONE);
    }

    @Override
    public void showBottomLlyt() {
        mainBottomLlyt.setVisibility(View.VISIBLE);
    }

    /**
     * Same effect as showBottomLayoutView; both pairs of methods toggle the same mainBottomLayout
     * view, and the night pairs below likewise share mainBottomNightLayout.
     */
    @Override
    public void showBottomLayout() {
        mainBottomLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideBottomLayout() {
        mainBottomLayout.setVisibility(View.GONE);
    }

    @Override
    public void showNightBottomLayout() {
        mainBottomNightLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNightBottomLayout() {
        mainBottomNightLayout.setVisibility(View.GONE);
    }

    @Override
    public void showSelectCarLayout() {
        mainSelectCarLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideSelectCarLayout() {
        mainSelectCarLayout.setVisibility(View.GONE);
    }

    @Override
    public void showCarInfoList(List<CarInfoRespBean> carList, String zmTrac_pageName) {
        // Every call builds a fresh adapter and sets it on the pager before the list is handed
        // over, then attaches the indicator to that pager and selects its first dot. The indicator
        // is made visible but the pager is not, so after hideCarSelect the pager stays hidden
        // until showCarSelect runs.
        SelectCarAdapter adapter = createAdapter(zmTrac_pageName);
        adapter.setCarInfoList(carList);
        pageIndicatorView.setViewPager(mainSelectCarViewpager);
        pageIndicatorView.setAnimationType(AnimationType.SLIDE);
        pageIndicatorView.setSelection(0);
        pageIndicatorView.setVisibility(View.VISIBLE);
        // Tells the pager the adapter's data changed once the new list is in place.
        adapter.notifyDataSetChanged();

    }

    @Override
    public void setSelectCarAddress(String address) {
        mainSelectCarAddress.setText(address);
    }

    @Override
    public void setReturnCarAddress(String address) {
        returnCarAddress.setText(address);
    }

    @Override
    public void showReturnCarLlyt() {
        mainReturnCarLlyt.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideReturnCarLlyt() {
        mainReturnCarLlyt.setVisibility(View.GONE);
    }

    @Override
    public void showNoSelectCarLlyt() {
        mainNoSelectCarLlyt.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNoSelectCarLlyt() {
        mainNoSelectCarLlyt.setVisibility(View.GONE);
    }

    @Override
    public void hideFunctionBtn() {
        mainFunctionBtn.setVisibility(View.GONE);
    }

    @Override
    public void showFunctionBtn() {
        mainFunctionBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void showFunctionRecommend() {
        mainFunctionRecommend.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideFunctionRecommend() {
        mainFunctionRecommend.setVisibility(View.GONE);
    }

    @Override
    public void showNoCarLlyt() {
        mainNoCarLlyt.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNoCarLlyt() {
        mainNoCarLlyt.setVisibility(View.GONE);
    }

    @Override
    public void showBottomLayoutView() {
        mainBottomLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideBottomLayoutView() {
        mainBottomLayout.setVisibility(View.GONE);
    }

    @Override
    public void showNightBottomLayoutView() {
        mainBottomNightLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNightBottomLayoutView() {
        mainBottomNightLayout.setVisibility(View.GONE);
    }

    @Override
    public void setSelectCarNoPay(String content) {
        mainSelectCarNoPay.setText(content);
    }

    @Override
    public boolean isNoPayChecked() {
        return mainSelectCarNoPayCheckbox.isChecked();
    }

    @Override
    public CarInfoRespBean getSelectedCar() {
        // Reads the adapter field, so showCarInfoList must have run first. With no cars it returns
        // null; otherwise the pager's current page chooses the car, e.g. three cars with the pager
        // on page 1 return the second car in the list.
        int count = adapter.getCount();
        if (count == 0) return null;
        int currentItem = mainSelectCarViewpager.getCurrentItem();
        return adapter.getCarInfo(currentItem);
    }

    @Override
    public void showSelectCarFunopen() {
        mainSelctCarFunopen.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideSelectCarFunopen() {
        mainSelctCarFunopen.setVisibility(View.GONE);

    }

    @Override
    public void showReturnCarFunopen() {
        mainSelctReturnCarFunopen.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideReturnCarFunopen() {
        mainSelctReturnCarFunopen.setVisibility(View.GONE);
    }

    @Override
    public void showSelectCarIconGet() {
        // Changes the icon's background drawable, not its visibility; showSelectCarIconDisabled
        // swaps in the other drawable, and the last call wins.
        mainSelectCarIcon.setBackgroundResource(R.drawable.img_dot_get);
    }

    @Override
    public void showSelectCarIconDisabled() {
        mainSelectCarIcon.setBackgroundResource(R.drawable.img_dot_disable);
    }


    @Override
    public void showBottomLayoutRedImg() {
        mainBottomLayoutRedImg.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideBottomLayoutRedImg() {
        mainBottomLayoutRedImg.setVisibility(View.GONE);
    }

    @Override
    public void showNightBottomLayoutRedImg() {
        mainBottomNightLayoutRedImg.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNightBottomLayoutRedImg() {
        mainBottomNightLayoutRedImg.setVisibility(View.GONE);
    }

    @Override
    public Context getContext() {
        return context;
    }

    private SelectCarAdapter createAdapter(String zmTrac_pageName) {
        // The cast requires the helper to be built with a BaseRequestActivity context, else it
        // throws ClassCastException; that activity's fragment manager is passed to the adapter.
        // The adapter is stored in the field as well as returned, which getSelectedCar later
        // relies on.
        adapter = new SelectCarAdapter(getContext(), ((BaseRequestActivity) context).getSupportFragmentManager(), zmTrac_pageName);
        mainSelectCarViewpager.setAdapter(adapter);
        return adapter;
    }

    @Override
    public void showAdAndMessage() {
        // Shows both views without checking any stored state, unlike refreshMessageState.
        mainAdBtn.setVisibility(View.VISIBLE);
        mainMsgTvState.setVisibility(View.VISIBLE);
    }

    @Override
    public void refreshMessageState() {
        // The badge depends on the three stored states only when a non-empty USER_PHONE is stored;
        // with none it is hidden regardless.
        if (!CheckLogicUtil.isEmpty(PrefUtil.getString(context, PrefUtil.PrefKey.USER_PHONE, ""))) {
            String hdPoint = PrefUtil.getString(context, PrefUtil.PrefKey.PROP_GT_PUSH_MESSAGE_STATE_HD, "");
            String zxPoint = PrefUtil.getString(context, PrefUtil.PrefKey.PROP_GT_PUSH_MESSAGE_STATE_ZX, "");
            String xtPoint = PrefUtil.getString(context, PrefUtil.PrefKey.PROP_GT_PUSH_MESSAGE_STATE_XT, "");
            // the badge is hidden only when none of the three message states is "0"
            if (hdPoint.equals("0") || zxPoint.equals("0") || xtPoint.equals("0")) {
                // The visible branch also shows the ad button, but neither hiding branch touches
                // it, and this class never hides it.
                mainMsgTvState.setVisibility(View.VISIBLE);
                mainAdBtn.setVisibility(View.VISIBLE);
            } else {
                mainMsgTvState.setVisibility(View.GONE);
            }
        } else {
            mainMsgTvState.setVisibility(View.GONE);
        }
    }

    // The legacy home screen (NormalHomeActivity) names the same panels by what they show.

    public void setLogo(int rResId) {
        // setLogo and setUserHead only forward to showLogo and showAvatar, so the empty-URL
        // fallback applies here too.
        showLogo(rResId);
    }

    public void setUserHead(String url) {
        showAvatar(url);
    }

    /** On resume: the message dot may have changed while the screen was hidden. */
    public void updateUi() {
        refreshMessageState();
    }

    /** "Find the nearest parking" button, offered while no parking is selected. */
    public void showParkingTip() {
        // This and the show/hide pairs that follow, apart from the pager toggles and the two
        // resets, each forward to exactly one interface method and add no logic of their own.
        showFunctionBtn();
    }

    public void hideParkingTip() {
        hideFunctionBtn();
    }

    /** The bottom panel with the selected parking. */
    public void showParkingInfo() {
        showBottomLlyt();
    }

    public void hideParkingInfo() {
        hideBottomLlyt();
    }

    /** Back to no selection: every part of the bottom panel hidden. */
    public void resetBottomPanel() {
        // mainBottomLlyt itself keeps its visibility here; hideParkingInfo controls it.
        // hideCarSelect hides pager and indicator, and a following showCarInfoList restores only
        // the indicator.
        hideSelectCarLayout();
        hideCarSelect();
        hideNoCarLlyt();
        hideNoSelectCarLlyt();
        hideReturnCarLlyt();
        hideBottomLayout();
        hideNightBottomLayout();
    }

    /** Before a parking is shown: the panel reset, without the fun tags of the last parking. */
    public void resetParkingPanel() {
        resetBottomPanel();
        // The fun tags are hidden here rather than in resetBottomPanel, so callers of the plain
        // reset keep whatever tags are showing.
        hideSelectCarFunopen();
        hideReturnCarFunopen();
    }

    public void setParkingName(String name) {
        setSelectCarAddress(name);
    }

    public void setReturnParkingName(String name) {
        setReturnCarAddress(name);
    }

    public void showCarLayout() {
        showSelectCarLayout();
    }

    public void hideCarLayout() {
        hideSelectCarLayout();
    }

    /** The cars to pick from (pager and its indicator). */
    public void showCarSelect() {
        // Pager and indicator are toggled together so, through these two methods, the dots never
        // show without the pages or the reverse.
        mainSelectCarViewpager.setVisibility(View.VISIBLE);
        pageIndicatorView.setVisibility(View.VISIBLE);
    }

    public void hideCarSelect() {
        mainSelectCarViewpager.setVisibility(View.GONE);
        pageIndicatorView.setVisibility(View.GONE);
    }

    public void setCarList(List<CarInfoRespBean> carList, String zmTrac_pageName) {
        // Same as showCarInfoList, including a new adapter on each call.
        showCarInfoList(carList, zmTrac_pageName);
    }

    public void setNoPayText(String content) {
        setSelectCarNoPay(content);
    }

    public void showNoCarLayout() {
        showNoCarLlyt();
    }

    public void hideNoCarLayout() {
        hideNoCarLlyt();
    }

    public void showNoSelectCarLayout() {
        showNoSelectCarLlyt();
    }

    public void hideNoSelectCarLayout() {
        hideNoSelectCarLlyt();
    }

    public void showReturnCarLayout() {
        showReturnCarLlyt();
    }

    public void hideReturnCarLayout() {
        hideReturnCarLlyt();
    }

    public void showNightButton() {
        showNightBottomLayout();
    }

    public void hideNightButton() {
        hideNightBottomLayout();
    }

    public void showReserveButton() {
        showBottomLayout();
    }

    public void hideReserveButton() {
        hideBottomLayout();
    }

    public void showFunTag() {
        // The fun-tag methods map to the funopen images of the selected and return parking;
        // resetParkingPanel also hides both.
        showSelectCarFunopen();
    }

    public void hideFunTag() {
        hideSelectCarFunopen();
    }

    public void showReturnFunTag() {
        showReturnCarFunopen();
    }

    public void hideReturnFunTag() {
        hideReturnCarFunopen();
    }
}
