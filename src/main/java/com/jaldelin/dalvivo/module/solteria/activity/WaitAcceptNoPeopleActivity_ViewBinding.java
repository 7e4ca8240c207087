/*
 * Binds the views of the order-waiting screen to public fields of WaitAcceptNoPeopleActivity and
 * sends taps on seven of those views to its single onViewClicked method. The two-argument
 * constructor finds each id under a root view and stores the result on the activity. ButterKnife's
 * Utils throws if a required id is missing, and the message names the field or method involved.
 * The clickable views are also kept in this object's own fields. unbind undoes the constructor and
 * may run only once: it nulls every field it set on the activity, removes each click listener and
 * drops its own references.
 */
package com.jaldelin.dalvivo.module.solteria.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.LimitTipTextView;
import com.jaldelin.dalvivo.view.LimitTipView;
import com.jaldelin.dalvivo.view.MedalBgView;
import com.jaldelin.dalvivo.view.banner.BannerNew;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Describe:等待接单
 */
public class WaitAcceptNoPeopleActivity_ViewBinding implements Unbinder {
    /**
     * The activity being filled. unbind sets this to null, and that null is what marks the binding
     * as already cleared.
     */
    public WaitAcceptNoPeopleActivity target;

    /**
     * Each clickable view is kept so unbind can detach its listener later. limit_2 also backs the
     * limitTipTextView field; the other six views only carry a click handler.
     */
    public View viewLimitTip;
    public View viewCloseWait;
    public View viewRentTip;
    public View viewNavigate;
    public View viewSolteRiaCancel;
    public View viewWaitTakeCarTip;
    public View viewBottomBtn;

    /**
     * Uses the window's decor view as the root, so the activity's layout must already be set
     * before this constructor runs, or the lookups fail.
     */
    @UiThread
    public WaitAcceptNoPeopleActivity_ViewBinding(WaitAcceptNoPeopleActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WaitAcceptNoPeopleActivity_ViewBinding(final WaitAcceptNoPeopleActivity target, View source) {
        // target is stored first because unbind depends on it being non-null.
        this.target = target;

        target.placeStatus = Utils.findRequiredView(source, R.id.line_place_holder_status, "field 'placeStatus'");
        target.placeStatus2 = Utils.findRequiredView(source, R.id.line_place_holder_status2, "field 'placeStatus2'");
        // findRequiredViewAsType also casts to the given class, so if the layout changes this
        // widget's type, binding fails here rather than at a later use.
        target.mMedalBgView = Utils.findRequiredViewAsType(source, R.id.medal_bg_view, "field 'mMedalBgView'", MedalBgView.class);
        target.titleCl = Utils.findRequiredView(source, R.id.lin_title_cl, "field 'titleCl'");
        target.ivBgTitleTag = Utils.findRequiredView(source, R.id.iv_bgTitleTag, "field 'ivBgTitleTag'");
        target.mIvBgTag = Utils.findRequiredView(source, R.id.iv_bgTag, "field 'mIvBgTag'");
        target.mNestScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'mNestScrollView'", NestedScrollView.class);
        //费用信息
        target.priceRec = Utils.findRequiredViewAsType(source, R.id.rc_AmountInfo, "field 'priceRec'", RecyclerView.class);
        //租车规则
        target.getCarRuleRec = Utils.findRequiredViewAsType(source, R.id.rule_rec, "field 'getCarRuleRec'", RecyclerView.class);
        //取车指引
        target.getCarGuideImgRec = Utils.findRequiredViewAsType(source, R.id.guide_rec, "field 'getCarGuideImgRec'", RecyclerView.class);
        //流程
        target.idFlowRec = Utils.findRequiredViewAsType(source, R.id.id_flow_rec, "field 'idFlowRec'", RecyclerView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefresh'", SmartRefreshLayout.class);

        target.bannerAdd = Utils.findRequiredViewAsType(source, R.id.banner_add, "field 'bannerAdd'", BannerNew.class);
        target.limitTipView = Utils.findRequiredViewAsType(source, R.id.limit, "field 'limitTipView'", LimitTipView.class);
        // This view is both a field and a click source, so it is looked up once and the same
        // instance is then cast for the field. The message text names both roles.
        viewLimitTip = Utils.findRequiredView(source, R.id.limit_2, "field 'limitTipTextView' and method 'onViewClicked'");
        target.limitTipTextView = Utils.castView(viewLimitTip, R.id.limit_2, "field 'limitTipTextView'", LimitTipTextView.class);
        // A debouncing listener ignores further taps until the main thread has moved on, so a
        // quick double tap reaches onViewClicked only once.
        viewLimitTip.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining six views differ only in id and all share onViewClicked, so that method
        // must branch on the tapped view's id.
        viewCloseWait = Utils.findRequiredView(source, R.id.img_closeWait, "method 'onViewClicked'");
        viewCloseWait.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        viewRentTip = Utils.findRequiredView(source, R.id.tv_RentTip, "method 'onViewClicked'");
        viewRentTip.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        viewNavigate = Utils.findRequiredView(source, R.id.img_Navigate, "method 'onViewClicked'");
        viewNavigate.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        viewSolteRiaCancel = Utils.findRequiredView(source, R.id.tv_SolteRiaCancel, "method 'onViewClicked'");
        viewSolteRiaCancel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        viewWaitTakeCarTip = Utils.findRequiredView(source, R.id.wait_take_car_tip, "method 'onViewClicked'");
        viewWaitTakeCarTip.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        viewBottomBtn = Utils.findRequiredView(source, R.id.tv_bottomBtnView, "method 'onViewClicked'");
        viewBottomBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading target into a local and clearing the field first makes a second unbind throw
        // instead of silently clearing twice.
        WaitAcceptNoPeopleActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.placeStatus = null;
        target.placeStatus2 = null;
        target.mMedalBgView = null;
        target.titleCl = null;
        target.ivBgTitleTag = null;
        target.mIvBgTag = null;
        target.mNestScrollView = null;
        target.priceRec = null;
        target.getCarRuleRec = null;
        target.getCarGuideImgRec = null;
        target.idFlowRec = null;
        target.smartRefresh = null;
        target.bannerAdd = null;
        target.limitTipView = null;
        target.limitTipTextView = null;

        // Each listener is removed before its view reference is dropped, because the anonymous
        // listener captures target and would otherwise keep calling into the activity.
        viewLimitTip.setOnClickListener(null);
        viewLimitTip = null;
        viewCloseWait.setOnClickListener(null);
        viewCloseWait = null;
        viewRentTip.setOnClickListener(null);
        viewRentTip = null;
        viewNavigate.setOnClickListener(null);
        viewNavigate = null;
        viewSolteRiaCancel.setOnClickListener(null);
        viewSolteRiaCancel = null;
        viewWaitTakeCarTip.setOnClickListener(null);
        viewWaitTakeCarTip = null;
        viewBottomBtn.setOnClickListener(null);
        viewBottomBtn = null;
    }
}
