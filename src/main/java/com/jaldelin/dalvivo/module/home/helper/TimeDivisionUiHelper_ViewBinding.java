/*
 * Connects the fields of TimeDivisionUiHelper to views in a place-order layout and routes taps on
 * ten of those views to the helper's single onViewClicked handler. The constructor looks up every
 * id at once and assigns the typed views to the helper. For each clickable view it also installs a
 * debouncing listener and keeps the view in a field of its own. unbind reverses this: it nulls
 * each helper field, then removes the listeners through the kept views, and it may be called only
 * once.
 */
package com.jaldelin.dalvivo.module.home.helper;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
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

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.view.CircleImageView;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.jaldelin.dalvivo.view.marqueeview.MarqueeView;

/**
 * Besides the helper, this binding holds every view that received a click listener, so unbind can
 * detach those listeners after the helper's own fields are cleared.
 */
public class TimeDivisionUiHelper_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; unbind uses its null value to detect a
     * repeated call.
     */
    private TimeDivisionUiHelper     target;
    /**
     * Three of the ten stored views (buyCardView, drive2View and drive1View) have no matching
     * helper field, so this binding is the only holder of them.
     */
    private View                     confirmPlaceOrderView;
    private View                     placeOrderView;
    private View                     bodyBackView;
    private View                     guideView;
    private View                     plateNumberLimitView;
    private View                     lanlaViaDateView;
    private View                     serviceView;
    private View                     buyCardView;
    private View                     drive2View;
    private View                     drive1View;

    /**
     * Must run on the UI thread. Every required lookup throws, with the field name in its message,
     * when the id is missing or the view has an unexpected type, so the layout must carry all of
     * these ids.
     */
    @UiThread
    public TimeDivisionUiHelper_ViewBinding(final TimeDivisionUiHelper target,
                                            View source) {this.target = target;
        // Reused for each clickable view: it holds the raw lookup result so the same object can be
        // cast into the helper field and also stored here for unbind.
        View view;
        target.tvPickDate = Utils.findRequiredViewAsType(source, R.id.tv_PickDate,
                "field 'tvPickDate'", TextView.class);
        target.imgPickIcon = Utils.findRequiredViewAsType(source, R.id.img_PickIcon,
                "field 'imgPickIcon'", ImageView.class);
        // The CheckBox field imgAgree is filled from id imgArgee.
        target.imgAgree = Utils.findRequiredViewAsType(source, R.id.imgArgee, "field 'imgAgree'",
                CheckBox.class);
        // R.id.scrollView is also bound by TimeDivisionPlaceOrderAnimController_ViewBinding; when
        // both bind the same root, they receive the same view.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'",
                NestedScrollView.class);
        // findRequiredView checks only that the view is present, and castView then checks its
        // type, so a missing view and a wrongly typed view fail at different steps.
        view = Utils.findRequiredView(source, R.id.tv_ConfirmPlaceOrder,
                "field 'tv_ConfirmPlaceOrder' and method 'onViewClicked'");
        target.tv_ConfirmPlaceOrder = Utils.castView(view,
                R.id.tv_ConfirmPlaceOrder, "field 'tv_ConfirmPlaceOrder'",
                TypefaceTextView.class);
        this.confirmPlaceOrderView = view;
        // DebouncingOnClickListener drops any click that arrives before the re-enable step it
        // posts to the main thread after an accepted click has run. The flag is shared across all
        // such listeners, so a fast second tap, even on another of these views, does not reach
        // onViewClicked.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        // The tapped view is passed on, so the helper's one handler receives
                        // whichever of the ten views was tapped.
                        target.onViewClicked(p0);
                    }
                });
        // This second confirm label is only located for display; unlike tv_ConfirmPlaceOrder, it
        // gets no click listener here.
        target.tv_ConfirmPlaceOrderTravelCard =
                Utils.findRequiredViewAsType(source, R.id.tv_ConfirmPlaceOrderTravelCard,
                        "field 'tv_ConfirmPlaceOrderTravelCard'",
                        TypefaceTextView.class);
        // rl_placeOrder follows the same three steps: set the helper field, keep the view for
        // unbind, and attach a debounced call to onViewClicked.
        view = Utils.findRequiredView(source, R.id.rl_placeOrder,
                "field 'rlPlaceOrder' and method 'onViewClicked'");
        target.rlPlaceOrder = Utils.castView(view, R.id.rl_placeOrder,
                "field 'rlPlaceOrder'", RelativeLayout.class);
        this.placeOrderView = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        // The back image goes through the same shared onViewClicked handler as the order buttons.
        view = Utils.findRequiredView(source, R.id.img_BodyBack,
                "field 'img_BodyBack' and method 'onViewClicked'");
        target.img_BodyBack = Utils.castView(view, R.id.img_BodyBack,
                "field 'img_BodyBack'", ImageView.class);
        this.bodyBackView = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        target.rl_Bar = Utils.findRequiredViewAsType(source, R.id.rl_Bar, "field 'rl_Bar'",
                RelativeLayout.class);
        // The three RecyclerViews are only located here; this binding sets neither adapters nor
        // layout managers.
        target.rc_CarTags = Utils.findRequiredViewAsType(source, R.id.rc_CarTags,
                "field 'rc_CarTags'", RecyclerView.class);
        target.rc_timeDivisionInfo = Utils.findRequiredViewAsType(source, R.id.rc_timeDivisionInfo,
                "field 'rc_timeDivisionInfo'", RecyclerView.class);
        target.rcCarInfoCard = Utils.findRequiredViewAsType(source, R.id.rc_CarInfoCard,
                "field 'rcCarInfoCard'", RecyclerView.class);
        target.fl_ShareContent = Utils.findRequiredViewAsType(source, R.id.fl_ShareContent,
                "field 'fl_ShareContent'", FrameLayout.class);
        target.fl_CarContent = Utils.findRequiredViewAsType(source, R.id.fl_CarContent,
                "field 'fl_CarContent'", RelativeLayout.class);
        target.iv_CarShare = Utils.findRequiredViewAsType(source, R.id.iv_CarShare,
                "field 'iv_CarShare'", ImageView.class);
        target.ivDetail = Utils.findRequiredViewAsType(source, R.id.iv_detail, "field 'ivDetail'",
                ImageView.class);
        target.tv_RemainMileage = Utils.findRequiredViewAsType(source, R.id.tv_RemainMileage,
                "field 'tv_RemainMileage'", TextView.class);
        target.tv_RemainMileageText = Utils.findRequiredViewAsType(source, R.id.tv_RemainMileageText,
                "field 'tv_RemainMileageText'", TextView.class);
        target.tv_Title = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tv_Title'",
                TextView.class);
        target.tv_CarTypeName = Utils.findRequiredViewAsType(source, R.id.tv_CarTypeName,
                "field 'tv_CarTypeName'", TextView.class);
        target.tv_shareCarSeries = Utils.findRequiredViewAsType(source, R.id.tv_shareCarSeries,
                "field 'tv_shareCarSeries'", TextView.class);
        target.tv_carSeries = Utils.findRequiredViewAsType(source, R.id.tv_carSeries,
                "field 'tv_carSeries'", TextView.class);
        target.tv_CarPlatNum = Utils.findRequiredViewAsType(source, R.id.tv_CarPlatNum,
                "field 'tv_CarPlatNum'", TypefaceTextView.class);
        target.tv_CarPlatNumLimit = Utils.findRequiredViewAsType(source, R.id.tv_CarPlatNumLimit,
                "field 'tv_CarPlatNumLimit'", TypefaceTextView.class);
        target.tv_plateNumberLabel = Utils.findRequiredViewAsType(source, R.id.tv_plateNumberLabel,
                "field 'tv_plateNumberLabel'", TypefaceTextView.class);
        target.tv_plateNumberLabelLimit =
                Utils.findRequiredViewAsType(source, R.id.tv_plateNumberLabelLimit,
                        "field 'tv_plateNumberLabelLimit'",
                        TypefaceTextView.class);
        target.rl_ConfirmBook = Utils.findRequiredViewAsType(source, R.id.rl_ConfirmBook,
                "field 'rl_ConfirmBook'", LinearLayout.class);
        // The guide view keeps the plain View type and is stored both in the helper's guideView
        // and in this binding's guideView. unbind clears the helper's copy first and detaches the
        // listener through its own copy.
        view = Utils.findRequiredView(source, R.id.guide,
                "field 'guideView' and method 'onViewClicked'");
        target.guideView = view;
        this.guideView = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        // These fields use findRequiredView alone, so any View type is accepted and only presence
        // is checked; shuomingRl comes from id guide_rl.
        target.shuoming = Utils.findRequiredView(source, R.id.shuoming,
                "field 'shuoming'");
        target.shuomingRl = Utils.findRequiredView(source, R.id.guide_rl,
                "field 'shuomingRl'");
        target.dialog_layer = Utils.findRequiredView(source, R.id.dialog_layer,
                "field 'dialog_layer'");
        target.mTvIntro = Utils.findRequiredViewAsType(source, R.id.tv_Intro, "field 'mTvIntro'",
                TextView.class);
        target.includeBuyTravelCard = Utils.findRequiredViewAsType(source,
                R.id.include_buyTravelCard, "field 'includeBuyTravelCard'",
                RelativeLayout.class);
        // rlPlateNumberLimit is clickable, while rlPlateNumber just below it is bound for display
        // only.
        view = Utils.findRequiredView(source, R.id.rl_plateNumberLimit,
                "field 'rlPlateNumberLimit' and method 'onViewClicked'");
        target.rlPlateNumberLimit = Utils.castView(view,
                R.id.rl_plateNumberLimit, "field 'rlPlateNumberLimit'",
                RelativeLayout.class);
        this.plateNumberLimitView = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        target.rlPlateNumber = Utils.findRequiredViewAsType(source, R.id.rl_plateNumber,
                "field 'rlPlateNumber'", RelativeLayout.class);
        target.rl_CarEnergyState = Utils.findRequiredViewAsType(source, R.id.rl_CarEnergyState,
                "field 'rl_CarEnergyState'", RelativeLayout.class);
        target.img_CarEnergyState = Utils.findRequiredViewAsType(source, R.id.img_CarEnergyState,
                "field 'img_CarEnergyState'", ImageView.class);
        // rlLanlaViaDate is the sixth clickable view with a helper field, wired in the same way as
        // the ones above.
        view = Utils.findRequiredView(source, R.id.rl_LanlaViaDate,
                "field 'rlLanlaViaDate' and method 'onViewClicked'");
        target.rlLanlaViaDate = Utils.castView(view, R.id.rl_LanlaViaDate,
                "field 'rlLanlaViaDate'", RelativeLayout.class);
        this.lanlaViaDateView = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        target.imgSelectPickDate = Utils.findRequiredViewAsType(source, R.id.img_SelectPickDate,
                "field 'imgSelectPickDate'", ImageView.class);
        target.tv_FeeTitle = Utils.findRequiredViewAsType(source, R.id.tv_FeeTitle,
                "field 'tv_FeeTitle'", TypefaceTextView.class);
        target.tv_FeeMemo = Utils.findRequiredViewAsType(source, R.id.tv_FeeMemo, "field 'tv_FeeMemo'",
                TypefaceTextView.class);
        target.tv_feeDesc = Utils.findRequiredViewAsType(source, R.id.tv_feeDesc, "field 'tv_feeDesc'",
                TypefaceTextView.class);
        target.img_Link = Utils.findRequiredViewAsType(source, R.id.img_Link, "field 'img_Link'",
                ImageView.class);
        target.img_amountLink = Utils.findRequiredViewAsType(source, R.id.img_amountLink,
                "field 'img_amountLink'", ImageView.class);
        target.tv_amountStrShow = Utils.findRequiredViewAsType(source, R.id.tv_amountStrShow,
                "field 'tv_amountStrShow'", TypefaceTextView.class);
        target.rl_amountLayout = Utils.findRequiredViewAsType(source, R.id.rl_amountLayout,
                "field 'rl_amountLayout'", RelativeLayout.class);
        // iv_operator must be the project's CircleImageView. The operator row ll_operator is
        // filled from id rl_operator and must be a LinearLayout.
        target.iv_operator = Utils.findRequiredViewAsType(source, R.id.iv_operator, "field 'iv_operator'",
                CircleImageView.class);
        target.tv_operator = Utils.findRequiredViewAsType(source, R.id.tv_operator, "field 'tv_operator'",
                TypefaceTextView.class);
        target.ll_operator = Utils.findRequiredViewAsType(source, R.id.rl_operator, "field 'll_operator'",
                LinearLayout.class);
        // ivService is the last clickable view that also fills a helper field; the three click
        // targets after the remind row have no field.
        view = Utils.findRequiredView(source, R.id.iv_service,
                "field 'ivService' and method 'onViewClicked'");
        target.ivService = Utils.castView(view, R.id.iv_service, "field 'ivService'",
                ImageView.class);
        this.serviceView = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        // The marquee must be the project's MarqueeView, whereas the remind row and its arrow are
        // accepted as any View.
        target.mMarqueeViewRemind = Utils.findRequiredViewAsType(source,
                R.id.marqueeView_remind, "field 'mMarqueeViewRemind'",
                MarqueeView.class);
        target.mLinRemind = Utils.findRequiredView(source, R.id.lin_remind,
                "field 'mLinRemind'");
        target.iv_arrow_remind = Utils.findRequiredView(source,
                R.id.iv_arrow_remind, "field 'iv_arrow_remind'");
        // rl_bugCard, img_drive2 and img_drive1 are looked up only to attach the listener. Their
        // description strings therefore mention just the method, since no field receives them.
        view = Utils.findRequiredView(source, R.id.rl_bugCard, "method 'onViewClicked'");
        this.buyCardView = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        view = Utils.findRequiredView(source, R.id.img_drive2, "method 'onViewClicked'");
        this.drive2View = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        view = Utils.findRequiredView(source, R.id.img_drive1, "method 'onViewClicked'");
        this.drive1View = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });}

    /**
     * Nulls the helper's view fields first, then detaches the listeners through the views kept
     * here. Afterwards the helper no longer holds the bound views, and those views no longer call
     * back into it.
     */
    @Override
    @CallSuper
    public void unbind() {
        TimeDivisionUiHelper target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before anything else, so even if a later step fails, any further call
        // is rejected as already cleared.
        this.target = null;

        target.tvPickDate = null;
        target.imgPickIcon = null;
        target.imgAgree = null;
        target.scrollView = null;
        target.tv_ConfirmPlaceOrder = null;
        target.tv_ConfirmPlaceOrderTravelCard = null;
        target.rlPlaceOrder = null;
        target.img_BodyBack = null;
        target.rl_Bar = null;
        target.rc_CarTags = null;
        target.rc_timeDivisionInfo = null;
        target.rcCarInfoCard = null;
        target.fl_ShareContent = null;
        target.fl_CarContent = null;
        target.iv_CarShare = null;
        target.ivDetail = null;
        target.tv_RemainMileage = null;
        target.tv_RemainMileageText = null;
        target.tv_Title = null;
        target.tv_CarTypeName = null;
        target.tv_shareCarSeries = null;
        target.tv_carSeries = null;
        target.tv_CarPlatNum = null;
        target.tv_CarPlatNumLimit = null;
        target.tv_plateNumberLabel = null;
        target.tv_plateNumberLabelLimit = null;
        target.rl_ConfirmBook = null;
        target.guideView = null;
        target.shuoming = null;
        target.shuomingRl = null;
        target.dialog_layer = null;
        target.mTvIntro = null;
        target.includeBuyTravelCard = null;
        target.rlPlateNumberLimit = null;
        target.rlPlateNumber = null;
        target.rl_CarEnergyState = null;
        target.img_CarEnergyState = null;
        target.rlLanlaViaDate = null;
        target.imgSelectPickDate = null;
        target.tv_FeeTitle = null;
        target.tv_FeeMemo = null;
        target.tv_feeDesc = null;
        target.img_Link = null;
        target.img_amountLink = null;
        target.tv_amountStrShow = null;
        target.rl_amountLayout = null;
        target.iv_operator = null;
        target.tv_operator = null;
        target.ll_operator = null;
        target.ivService = null;
        target.mMarqueeViewRemind = null;
        target.mLinRemind = null;
        target.iv_arrow_remind = null;

        ((View) this.confirmPlaceOrderView).setOnClickListener(null);
        this.confirmPlaceOrderView = null;
        ((View) this.placeOrderView).setOnClickListener(null);
        this.placeOrderView = null;
        ((View) this.bodyBackView).setOnClickListener(null);
        this.bodyBackView = null;
        ((View) this.guideView).setOnClickListener(null);
        this.guideView = null;
        ((View) this.plateNumberLimitView).setOnClickListener(null);
        this.plateNumberLimitView = null;
        ((View) this.lanlaViaDateView).setOnClickListener(null);
        this.lanlaViaDateView = null;
        ((View) this.serviceView).setOnClickListener(null);
        this.serviceView = null;
        ((View) this.buyCardView).setOnClickListener(null);
        this.buyCardView = null;
        ((View) this.drive2View).setOnClickListener(null);
        this.drive2View = null;
        ((View) this.drive1View).setOnClickListener(null);
        this.drive1View = null;
    }
}
