/*
 * Binds WaitAcceptActivity's views into its fields and wires nine clickable views to its single
 * onViewClicked method, then undoes all of it in unbind. Each lookup is required, so a layout
 * missing any of these ids fails with an IllegalStateException naming the field or method from the
 * description string. Views that need both a typed field and a click listener are found once with
 * findRequiredView and then cast with castView. Views bound only for clicks get no field on the
 * activity and live solely here. The nine view fields in this class exist so unbind can detach
 * every listener it set.
 */
package com.jaldelin.dalvivo.module.solteria.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.ui.view.cardview.MyCardView;
import com.jaldelin.dalvivo.view.LimitTipTextView;
import com.jaldelin.dalvivo.view.LimitTipView;
import com.jaldelin.dalvivo.view.MedalBgView;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.jaldelin.dalvivo.view.banner.BannerNew;

public class WaitAcceptActivity_ViewBinding implements Unbinder {
    public WaitAcceptActivity target;

    /**
     * Close button, bound only for its click; this binding sets no activity field for it.
     */
    public View viewCloseWait;

    /**
     * Kept alongside target.rlPhone so that unbind can still remove the listener after the
     * activity field is nulled.
     */
    public View viewRlPhone;

    public View viewTakePhone;

    public View viewSolteRiaCancel;

    public View viewRefresh;

    public View viewNavigate;

    public View viewBottomBtn;

    public View viewLimitTip;

    /**
     * Also click-only, like viewCloseWait.
     */
    public View viewTakeReceiptRightBg;

    @UiThread
    public WaitAcceptActivity_ViewBinding(WaitAcceptActivity target) {
        // Searches the whole window from the decor view, so the activity's layout must already be
        // set, or every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WaitAcceptActivity_ViewBinding(final WaitAcceptActivity target, View source) {
        // Stored first so that unbind can detect a repeat call by finding it null.
        this.target = target;

        View view;
        target.tvCarPlateStatus = Utils.findRequiredViewAsType(source, R.id.tv_carPlateStatus, "field 'tvCarPlateStatus'", TypefaceTextView.class);
        target.tvSolteRiaTips = Utils.findRequiredViewAsType(source, R.id.tv_solteRiaTips, "field 'tvSolteRiaTips'", TypefaceTextView.class);
        // rlPhone takes the raw View, so no cast is needed; the same view also gets the click
        // listener.
        view = Utils.findRequiredView(source, R.id.rl_phone, "field 'rlPhone' and method 'onViewClicked'");
        target.rlPhone = view;
        viewRlPhone = view;
        // Every listener forwards the clicked view to the same onViewClicked, which must tell the
        // buttons apart itself; the debouncing base class filters rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // take_phone is stored in rlPhone1 and, like rl_phone, kept as a plain View.
        view = Utils.findRequiredView(source, R.id.take_phone, "field 'rlPhone1' and method 'onViewClicked'");
        target.rlPhone1 = view;
        viewTakePhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here until rc_AmountInfo, each lookup is a typed required find with no click
        // handling.
        target.ivCarImg = Utils.findRequiredViewAsType(source, R.id.iv_car_img, "field 'ivCarImg'", ImageView.class);
        target.tvCarModelType = Utils.findRequiredViewAsType(source, R.id.tv_carModelType, "field 'tvCarModelType'", TypefaceTextView.class);
        target.rlCarInfo = Utils.findRequiredViewAsType(source, R.id.rl_carInfo, "field 'rlCarInfo'", RelativeLayout.class);
        target.rlSelectLanlaViaDate = Utils.findRequiredViewAsType(source, R.id.rl_SelectLanlaViaDate, "field 'rlSelectLanlaViaDate'", RelativeLayout.class);
        target.rlSelectLanlaViaParking = Utils.findRequiredViewAsType(source, R.id.rl_SelectLanlaViaParking, "field 'rlSelectLanlaViaParking'", RelativeLayout.class);
        target.lanlaViaInfoLayout = Utils.findRequiredViewAsType(source, R.id.lanlaViaInfo_layout, "field 'lanlaViaInfoLayout'", MyCardView.class);
        target.rcAmountInfo = Utils.findRequiredViewAsType(source, R.id.rc_AmountInfo, "field 'rcAmountInfo'", RecyclerView.class);
        // Find then cast: the untyped view gets the listener while the cast copy fills the typed
        // field, and a wrong widget type in the layout throws IllegalStateException here.
        view = Utils.findRequiredView(source, R.id.tv_SolteRiaCancel, "field 'tvSolteRia' and method 'onViewClicked'");
        target.tvSolteRia = Utils.castView(view, R.id.tv_SolteRiaCancel, "field 'tvSolteRia'", TypefaceTextView.class);
        viewSolteRiaCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.lin_CarType = Utils.findRequiredViewAsType(source, R.id.lin_CarType, "field 'lin_CarType'", LinearLayout.class);
        target.tv_CarTypeName = Utils.findRequiredViewAsType(source, R.id.tv_CarTypeName, "field 'tv_CarTypeName'", TypefaceTextView.class);
        // Same find-then-cast pattern as the cancel button; the refresh field and its click share
        // one lookup.
        view = Utils.findRequiredView(source, R.id.tv_RefreshView, "field 'tv_RefreshView' and method 'onViewClicked'");
        target.tv_RefreshView = Utils.castView(view, R.id.tv_RefreshView, "field 'tv_RefreshView'", TypefaceTextView.class);
        viewRefresh = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_PickDate = Utils.findRequiredViewAsType(source, R.id.tv_PickDate, "field 'tv_PickDate'", TypefaceTextView.class);
        target.tv_PickAddr = Utils.findRequiredViewAsType(source, R.id.tv_PickAddr, "field 'tv_PickAddr'", TypefaceTextView.class);
        view = Utils.findRequiredView(source, R.id.img_Navigate, "field 'img_Navigate' and method 'onViewClicked'");
        target.img_Navigate = Utils.castView(view, R.id.img_Navigate, "field 'img_Navigate'", ImageView.class);
        viewNavigate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.lot_refresh = Utils.findRequiredViewAsType(source, R.id.lot_refresh, "field 'lot_refresh'", LottieAnimationView.class);
        target.ll_RefreshView = Utils.findRequiredViewAsType(source, R.id.ll_RefreshView, "field 'll_RefreshView'", LinearLayout.class);
        // mRlTop through ivBgTitleTag are plain typed lookups with no listener, so unbind only
        // clears their fields.
        target.mRlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'mRlTop'", RelativeLayout.class);
        target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
        target.mIvBgTag = Utils.findRequiredViewAsType(source, R.id.iv_bgTag, "field 'mIvBgTag'", ImageView.class);
        target.mNestScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'mNestScrollView'", NestedScrollView.class);
        target.mMedalBgView = Utils.findRequiredViewAsType(source, R.id.medal_bg_view, "field 'mMedalBgView'", MedalBgView.class);
        target.mLinHead = Utils.findRequiredViewAsType(source, R.id.lin_head, "field 'mLinHead'", RelativeLayout.class);
        target.ivBgTitleTag = Utils.findRequiredViewAsType(source, R.id.iv_bgTitleTag, "field 'ivBgTitleTag'", ImageView.class);
        // Declared as TextView rather than TypefaceTextView, so any TextView subclass in the
        // layout passes the cast.
        view = Utils.findRequiredView(source, R.id.tv_bottomBtnView, "field 'tv_bottomBtnView' and method 'onViewClicked'");
        target.tv_bottomBtnView = Utils.castView(view, R.id.tv_bottomBtnView, "field 'tv_bottomBtnView'", TextView.class);
        viewBottomBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.bannerAdd = Utils.findRequiredViewAsType(source, R.id.banner_add, "field 'bannerAdd'", BannerNew.class);
        target.limitTipView = Utils.findRequiredViewAsType(source, R.id.limit, "field 'limitTipView'", LimitTipView.class);
        // limit_2 holds a LimitTipTextView that is also clickable, while limit just above is bound
        // without a listener.
        view = Utils.findRequiredView(source, R.id.limit_2, "field 'limitTipTextView' and method 'onViewClicked'");
        target.limitTipTextView = Utils.castView(view, R.id.limit_2, "field 'limitTipTextView'", LimitTipTextView.class);
        viewLimitTip = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // idFlowRec is a second RecyclerView, separate from rcAmountInfo at rc_AmountInfo.
        target.idFlowRec = Utils.findRequiredViewAsType(source, R.id.id_flow_rec, "field 'idFlowRec'", RecyclerView.class);
        // Click-only binding: the description names a method but no field, so the activity never
        // gets this view directly.
        view = Utils.findRequiredView(source, R.id.img_closeWait, "method 'onViewClicked'");
        viewCloseWait = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.take_receipt_right_bg, "method 'onViewClicked'");
        viewTakeReceiptRightBg = view;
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
        // The local copy keeps the activity reachable for the field clearing below after
        // this.target is nulled.
        WaitAcceptActivity target = this.target;
        // A second unbind throws here, since the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every activity field set in the constructor, 32 in all, so the activity keeps no
        // views after unbind.
        target.tvCarPlateStatus = null;
        target.tvSolteRiaTips = null;
        target.rlPhone = null;
        target.rlPhone1 = null;
        target.ivCarImg = null;
        target.tvCarModelType = null;
        target.rlCarInfo = null;
        target.rlSelectLanlaViaDate = null;
        target.rlSelectLanlaViaParking = null;
        target.lanlaViaInfoLayout = null;
        target.rcAmountInfo = null;
        target.tvSolteRia = null;
        target.lin_CarType = null;
        target.tv_CarTypeName = null;
        target.tv_RefreshView = null;
        target.tv_PickDate = null;
        target.tv_PickAddr = null;
        target.img_Navigate = null;
        target.lot_refresh = null;
        target.ll_RefreshView = null;
        target.mRlTop = null;
        target.mIvBg = null;
        target.mIvBgTag = null;
        target.mNestScrollView = null;
        target.mMedalBgView = null;
        target.mLinHead = null;
        target.ivBgTitleTag = null;
        target.tv_bottomBtnView = null;
        target.bannerAdd = null;
        target.limitTipView = null;
        target.limitTipTextView = null;
        target.idFlowRec = null;

        // The listeners capture the final target, so removing them makes the views drop their
        // reference to the activity; the binding's own view fields are then cleared too.
        viewRlPhone.setOnClickListener(null);
        viewRlPhone = null;
        viewTakePhone.setOnClickListener(null);
        viewTakePhone = null;
        viewSolteRiaCancel.setOnClickListener(null);
        viewSolteRiaCancel = null;
        viewRefresh.setOnClickListener(null);
        viewRefresh = null;
        viewNavigate.setOnClickListener(null);
        viewNavigate = null;
        viewBottomBtn.setOnClickListener(null);
        viewBottomBtn = null;
        viewLimitTip.setOnClickListener(null);
        viewLimitTip = null;
        viewCloseWait.setOnClickListener(null);
        viewCloseWait = null;
        viewTakeReceiptRightBg.setOnClickListener(null);
        viewTakeReceiptRightBg = null;
    }
}
