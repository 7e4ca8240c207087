/*
 * Looks up the confirm-order activity's views by id under one root view and stores each in the
 * matching activity field, checking its type as it goes. Eleven of these views also get click
 * listeners, and every one of them calls the activity's single onViewClicked handler. The
 * constructor must run after the activity's content view exists, since any missing id throws
 * during lookup. The binding keeps its own references to the clickable views, so unbind can detach
 * their listeners after clearing the activity's fields. Unbind works once; a second call throws.
 */
package com.jaldelin.dalvivo.module.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.view.CircleImageView;
import com.jaldelin.dalvivo.module.timeadvance.view.ConfirmPayBottomButton;
import com.jaldelin.dalvivo.view.BatterySimpleView;
import com.jaldelin.dalvivo.view.LimitTipView;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.jaldelin.dalvivo.view.marqueeview.MarqueeView;

public class IMMConfirmOrderActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled. It is set by the constructor and nulled at the start of
     * unbind, so null here means the bindings are already cleared.
     */
    public IMMConfirmOrderActivity target;

    /**
     * Raw references to every view that got a click listener, kept only so unbind can remove those
     * listeners. For some of them, such as imgBackBlack and the drive guide and service views, the
     * activity has no field, so these are the only references.
     */
    public View llCarimg;
    public View llCarimgBlack;
    public View mcTvTab1;
    public View mcTvTab2;
    public View tvLimit;
    public View imgBack;
    public View imgBackBlack;
    public View llDriveGuide;
    public View llDriveGuideBlack;
    public View llService;
    public View llServiceBlack;

    @UiThread
    public IMMConfirmOrderActivity_ViewBinding(IMMConfirmOrderActivity target) {
        // Uses the window's decor view as the search root, so any id anywhere in the activity's
        // view tree can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IMMConfirmOrderActivity_ViewBinding(final IMMConfirmOrderActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent under source or the view is not of the
        // given class. The quoted text names the field in that error message.
        target.rc_CarTags = Utils.findRequiredViewAsType(source, R.id.rc_CarTags, "field 'rc_CarTags'", RecyclerView.class);
        target.img_bg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'img_bg'", ImageView.class);
        // A clickable view is first found as a plain View and only then cast for the activity
        // field. The untyped view is what gets stored in the binding and given the listener, and
        // the variable is reused for each clickable view below.
        View view = Utils.findRequiredView(source, R.id.ll_carimg, "field 'll_carimg' and method 'onViewClicked'");
        target.ll_carimg = Utils.castView(view, R.id.ll_carimg, "field 'll_carimg'", LinearLayout.class);
        llCarimg = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap runs the handler
        // once. All listeners forward to the same onViewClicked, which therefore has to tell the
        // clicked view apart by its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Dark-theme twin of the car image row; it gets the same handler as the light one.
        view = Utils.findRequiredView(source, R.id.ll_carimg_black, "field 'll_carimg_black' and method 'onViewClicked'");
        target.ll_carimg_black = Utils.castView(view, R.id.ll_carimg_black, "field 'll_carimg_black'", LinearLayout.class);
        llCarimgBlack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.confirmViewPager = Utils.findRequiredViewAsType(source, R.id.confirm_view_pager, "field 'confirmViewPager'", ViewPager2.class);
        target.mcTvIndicatorLine = Utils.findRequiredView(source, R.id.mc_tv_indicatorLine, "field 'mcTvIndicatorLine'");
        // Both tab labels share onViewClicked with the other clickable views instead of having
        // tab-specific listeners.
        view = Utils.findRequiredView(source, R.id.mc_tv_tab1, "field 'mcTvTab1' and method 'onViewClicked'");
        target.mcTvTab1 = Utils.castView(view, R.id.mc_tv_tab1, "field 'mcTvTab1'", TypefaceTextView.class);
        mcTvTab1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mc_tv_tab2, "field 'mcTvTab2' and method 'onViewClicked'");
        target.mcTvTab2 = Utils.castView(view, R.id.mc_tv_tab2, "field 'mcTvTab2'", TypefaceTextView.class);
        mcTvTab2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.fl_CarContent = Utils.findRequiredViewAsType(source, R.id.fl_CarContent, "field 'fl_CarContent'", RelativeLayout.class);
        target.ivDetail = Utils.findRequiredViewAsType(source, R.id.iv_detail, "field 'ivDetail'", ImageView.class);
        target.iv_car_type = Utils.findRequiredViewAsType(source, R.id.iv_car_type, "field 'iv_car_type'", ImageView.class);
        target.tv_RemainMileage = Utils.findRequiredViewAsType(source, R.id.tv_RemainMileage, "field 'tv_RemainMileage'", TextView.class);
        target.tv_RemainMileageText = Utils.findRequiredViewAsType(source, R.id.tv_RemainMileageText, "field 'tv_RemainMileageText'", TextView.class);
        target.tv_CarTypeName = Utils.findRequiredViewAsType(source, R.id.tv_CarTypeName, "field 'tv_CarTypeName'", TextView.class);
        target.tv_CarPlatNum = Utils.findRequiredViewAsType(source, R.id.tv_CarPlatNum, "field 'tv_CarPlatNum'", TypefaceTextView.class);
        // The limit label is both a field and a click source, so it follows the find, cast, keep
        // and listen sequence.
        view = Utils.findRequiredView(source, R.id.tv_limit, "field 'tv_limit' and method 'onViewClicked'");
        target.tv_limit = Utils.castView(view, R.id.tv_limit, "field 'tv_limit'", TypefaceTextView.class);
        tvLimit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_plateNumberLabel = Utils.findRequiredViewAsType(source, R.id.tv_plateNumberLabel, "field 'tv_plateNumberLabel'", TypefaceTextView.class);
        target.rlPlateNumber = Utils.findRequiredViewAsType(source, R.id.rl_plateNumber, "field 'rlPlateNumber'", RelativeLayout.class);
        target.rl_CarEnergyState_e = Utils.findRequiredViewAsType(source, R.id.rl_CarEnergyState_e, "field 'rl_CarEnergyState_e'", RelativeLayout.class);
        target.img_CarEnergyState_e = Utils.findRequiredViewAsType(source, R.id.img_CarEnergyState_e, "field 'img_CarEnergyState_e'", BatterySimpleView.class);
        target.rl_CarEnergyState_o = Utils.findRequiredViewAsType(source, R.id.rl_CarEnergyState_o, "field 'rl_CarEnergyState_o'", RelativeLayout.class);
        target.img_CarEnergyState_o = Utils.findRequiredViewAsType(source, R.id.img_CarEnergyState_o, "field 'img_CarEnergyState_o'", ImageView.class);
        target.iv_operator = Utils.findRequiredViewAsType(source, R.id.iv_operator, "field 'iv_operator'", CircleImageView.class);
        target.tv_operator = Utils.findRequiredViewAsType(source, R.id.tv_operator, "field 'tv_operator'", TypefaceTextView.class);
        // The field ll_operator is bound to the id rl_operator and cast to LinearLayout. The
        // layout element with that id must be a LinearLayout, or the cast throws here.
        target.ll_operator = Utils.findRequiredViewAsType(source, R.id.rl_operator, "field 'll_operator'", LinearLayout.class);
        target.ivService = Utils.findRequiredViewAsType(source, R.id.iv_service, "field 'ivService'", ImageView.class);
        target.mMarqueeViewRemind = Utils.findRequiredViewAsType(source, R.id.marqueeView_remind, "field 'mMarqueeViewRemind'", MarqueeView.class);
        // Bound as a plain View with no type check, so any view class is accepted for this id.
        target.mLinRemind = Utils.findRequiredView(source, R.id.lin_remind, "field 'mLinRemind'");
        target.iv_arrow_remind = Utils.findRequiredView(source, R.id.iv_arrow_remind, "field 'iv_arrow_remind'");
        view = Utils.findRequiredView(source, R.id.img_Back, "field 'img_Back' and method 'onViewClicked'");
        target.img_Back = Utils.castView(view, R.id.img_Back, "field 'img_Back'", ImageView.class);
        imgBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.dialog_layer = Utils.findRequiredView(source, R.id.dialog_layer, "field 'dialog_layer'");
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbar_layout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbar_layout'", CollapsingToolbarLayout.class);
        target.app_bar_layout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'app_bar_layout'", AppBarLayout.class);
        target.mBottomButton = Utils.findRequiredViewAsType(source, R.id.bottom_button, "field 'mBottomButton'", ConfirmPayBottomButton.class);
        target.limitTipView = Utils.findRequiredViewAsType(source, R.id.limit, "field 'limitTipView'", LimitTipView.class);
        // These views are wired only for clicks. The description names just the method, and
        // nothing is stored on the activity.
        view = Utils.findRequiredView(source, R.id.img_Back_black, "method 'onViewClicked'");
        imgBackBlack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_DriveGuide, "method 'onViewClicked'");
        llDriveGuide = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_DriveGuide_black, "method 'onViewClicked'");
        llDriveGuideBlack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_service, "method 'onViewClicked'");
        llService = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_service_black, "method 'onViewClicked'");
        llServiceBlack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the target to a local so the field can be nulled before the per-field clearing
        // runs.
        IMMConfirmOrderActivity target = this.target;
        // Guards against a second unbind: after the first one the target is null, and calling
        // again raises an IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulls every activity field that the constructor assigned. Views reached only through the
        // binding's own fields are handled after this.
        target.rc_CarTags = null;
        target.img_bg = null;
        target.ll_carimg = null;
        target.ll_carimg_black = null;
        target.confirmViewPager = null;
        target.mcTvIndicatorLine = null;
        target.mcTvTab1 = null;
        target.mcTvTab2 = null;
        target.fl_CarContent = null;
        target.ivDetail = null;
        target.iv_car_type = null;
        target.tv_RemainMileage = null;
        target.tv_RemainMileageText = null;
        target.tv_CarTypeName = null;
        target.tv_CarPlatNum = null;
        target.tv_limit = null;
        target.tv_plateNumberLabel = null;
        target.rlPlateNumber = null;
        target.rl_CarEnergyState_e = null;
        target.img_CarEnergyState_e = null;
        target.rl_CarEnergyState_o = null;
        target.img_CarEnergyState_o = null;
        target.iv_operator = null;
        target.tv_operator = null;
        target.ll_operator = null;
        target.ivService = null;
        target.mMarqueeViewRemind = null;
        target.mLinRemind = null;
        target.iv_arrow_remind = null;
        target.img_Back = null;
        target.dialog_layer = null;
        target.toolbar = null;
        target.toolbar_layout = null;
        target.app_bar_layout = null;
        target.mBottomButton = null;
        target.limitTipView = null;

        // Each listener is removed before its reference is dropped. Otherwise the view would still
        // hold an anonymous listener that captures the activity, and a click after unbind would
        // reach an activity whose fields are now null.
        llCarimg.setOnClickListener(null);
        llCarimg = null;
        llCarimgBlack.setOnClickListener(null);
        llCarimgBlack = null;
        mcTvTab1.setOnClickListener(null);
        mcTvTab1 = null;
        mcTvTab2.setOnClickListener(null);
        mcTvTab2 = null;
        tvLimit.setOnClickListener(null);
        tvLimit = null;
        imgBack.setOnClickListener(null);
        imgBack = null;
        imgBackBlack.setOnClickListener(null);
        imgBackBlack = null;
        llDriveGuide.setOnClickListener(null);
        llDriveGuide = null;
        llDriveGuideBlack.setOnClickListener(null);
        llDriveGuideBlack = null;
        llService.setOnClickListener(null);
        llService = null;
        llServiceBlack.setOnClickListener(null);
        llServiceBlack = null;
    }
}
