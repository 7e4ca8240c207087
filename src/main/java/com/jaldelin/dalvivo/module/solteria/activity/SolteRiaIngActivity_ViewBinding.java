/*
 * Connects a screen's layout to the activity. The constructor looks up each required view by
 * resource id under a root view and stores it in an activity field. For clickable views it also
 * installs a debouncing listener that forwards the click to the activity's single onViewClicked
 * handler. The one-argument constructor searches from the window's decor view, so it only works
 * after the activity has set its content view. A missing id, or a view of another class than
 * requested, makes construction throw instead of leaving a null field. unbind is the teardown
 * half: it runs after construction and at most once, clearing the activity's view fields and
 * detaching every listener this object installed.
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
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.solteria.view.MyListView;
import com.jaldelin.dalvivo.view.BatteryView;
import com.jaldelin.dalvivo.view.CreditSesameView;
import com.jaldelin.dalvivo.view.CreditSesameViewNew;
import com.jaldelin.dalvivo.view.LimitTipTextView;
import com.jaldelin.dalvivo.view.LimitTipView;
import com.jaldelin.dalvivo.view.MedalBgView;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.jaldelin.dalvivo.view.banner.BannerNew;

/**
 * Binds the views of SolteRiaIngActivity to its fields and routes their clicks to the activity's
 * onViewClicked. Every view that gets a click listener is also kept in one of the fields below, so
 * that unbind can detach the listener later. Those fields are the only references this class keeps
 * to such views. Views bound only for a click, with no field on the activity, are reachable for
 * unbinding only through them.
 */
public class SolteRiaIngActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It is non-null from construction until unbind, which sets it to
     * null and then treats that null as the sign that the bindings are already released.
     */
    public SolteRiaIngActivity target;
    /**
     * Each of these fields holds a view that got a listener in the constructor. They let unbind
     * call setOnClickListener(null) on the exact same instance and then drop it. Each stays
     * non-null from the end of the constructor until unbind.
     */
    public View solteRiaTipsView;
    public View yqfxqView;
    public View openDoorClickView;
    public View closeDoorClickView;
    public View driveGuideClickView;
    public View carIdCardClickView;
    public View carControlView;
    public View clickRefreshView;
    public View carReportInsuranceClickView;
    public View continueRentView;
    public View returnCarView;
    public View carPictureInsuranceClickView;
    public View parkingFeeMoreView;
    public View parkingFeeBtnView;
    public View parkingFeeUrlView;
    public View maintainCompleteGetCarView;
    public View mileInfoIconView;
    public View closeRentingView;
    public View chooseBackTimeView;
    public View backNameView;
    public View navigationView;
    public View phoneView;
    public View issueReportClickView;
    public View pictureCloseView;
    public View parkingWholeView;
    public View maintainClickLayoutView;
    public View mileMoreView;
    public View pendingMatterButtonView;
    public View oilTipNewView;
    public View itemMarginView;
    public View tipCardView;
    public View evaluationCardView;
    public View carDriveClickView;
    public View tipInstallButtonView;
    public View installCardView;

    /**
     * Marked for the main thread because it reads the activity's window and searches the view
     * hierarchy.
     */
    @UiThread
    public SolteRiaIngActivity_ViewBinding(SolteRiaIngActivity target) {
        // Delegates with the decor view as the search root; the content view sits inside it. If
        // setContentView has not run yet, the first required lookup finds nothing and the
        // constructor throws.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binding runs top to bottom in one fixed pattern. Plain fields use findRequiredViewAsType.
     * Clickable views use findRequiredView, sometimes castView into an activity field, then store
     * the same instance in a holder field and attach a listener. target is final so the anonymous
     * listeners can capture it.
     */
    @UiThread
    public SolteRiaIngActivity_ViewBinding(final SolteRiaIngActivity target, View source) {
        // Stored first; unbind reads it back and uses null to detect a repeated teardown.
        this.target = target;

        // findRequiredViewAsType searches source for the id and checks the result against the
        // given class. The quoted description only feeds the exception message when the view is
        // absent or of another type.
        target.tvCarPlateStatus = Utils.findRequiredViewAsType(source, R.id.tv_carPlateStatus, "field 'tvCarPlateStatus'", TypefaceTextView.class);
        // The description names both the field and the handler because this one view serves both.
        // The local variable view is reused for each clickable view below and refers to the
        // current one only until its next assignment.
        View view = Utils.findRequiredView(source, R.id.tv_solteRiaTips, "field 'tvSolteRiaTips' and method 'onViewClicked'");
        // castView checks the type separately from the lookup, so the unchecked instance can still
        // go into the holder field. A view that is not a TypefaceTextView makes this call throw.
        target.tvSolteRiaTips = Utils.castView(view, R.id.tv_solteRiaTips, "field 'tvSolteRiaTips'", TypefaceTextView.class);
        // Keeping the instance here, not only in the activity field, lets unbind detach the
        // listener even though it nulls the activity field first.
        this.solteRiaTipsView = view;
        // ButterKnife's DebouncingOnClickListener drops a click that arrives while a previous one
        // is still being debounced, and otherwise calls doClick. setOnClickListener also marks the
        // view clickable, so the layout need not do so.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Uses the captured final parameter, not this.target. So the listener keeps
                // calling the activity after unbind nulls the field, and only stops once unbind
                // also removes it. onViewClicked is the single sink for every listener here, so
                // the activity must tell sources apart by the view argument alone.
                target.onViewClicked(view);
            }
        });
        // Same lookup, cast, store and listen sequence as above, for an ImageView. The activity
        // field and yqfxqView end up referring to one instance.
        view = Utils.findRequiredView(source, R.id.iv_yqfxq, "field 'iv_yqfxq' and method 'onViewClicked'");
        target.iv_yqfxq = Utils.castView(view, R.id.iv_yqfxq, "field 'iv_yqfxq'", ImageView.class);
        this.yqfxqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // Display-only views until the next clickable one. They get no listener and no holder
        // field, so unbind only nulls their activity fields.
        target.ivCarImg = Utils.findRequiredViewAsType(source, R.id.iv_car_img, "field 'ivCarImg'", ImageView.class);
        target.ivCharge = Utils.findRequiredViewAsType(source, R.id.iv_charge, "field 'ivCharge'", ImageView.class);
        target.tvCarCity = Utils.findRequiredViewAsType(source, R.id.tv_car_city, "field 'tvCarCity'", TypefaceTextView.class);
        target.tvCarNum = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'tvCarNum'", TextView.class);
        target.linPlate = Utils.findRequiredViewAsType(source, R.id.lin_plate, "field 'linPlate'", LinearLayout.class);
        target.tvCarModelType = Utils.findRequiredViewAsType(source, R.id.tv_carModelType, "field 'tvCarModelType'", TypefaceTextView.class);
        target.rlCarInfo = Utils.findRequiredViewAsType(source, R.id.rl_carInfo, "field 'rlCarInfo'", RelativeLayout.class);
        // These ids must be LottieAnimationView instances, or a subclass, in the layout; otherwise
        // the class check throws.
        target.mLottieOpenDoor = Utils.findRequiredViewAsType(source, R.id.lottie_open_door, "field 'mLottieOpenDoor'", LottieAnimationView.class);
        target.mLottieFindCar = Utils.findRequiredViewAsType(source, R.id.lottie_find_car, "field 'mLottieFindCar'", LottieAnimationView.class);
        // The listener goes on the RelativeLayout container, not on the animation view bound just
        // above. The view passed to onViewClicked is therefore the container.
        view = Utils.findRequiredView(source, R.id.rl_open_door_click, "field 'rlOpenDoorClick' and method 'onViewClicked'");
        target.rlOpenDoorClick = Utils.castView(view, R.id.rl_open_door_click, "field 'rlOpenDoorClick'", RelativeLayout.class);
        this.openDoorClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // Each lookup searches source independently, so placing this between the two door
        // containers does not change what is found.
        target.mLottieCloseDoor = Utils.findRequiredViewAsType(source, R.id.lottie_close_door, "field 'mLottieCloseDoor'", LottieAnimationView.class);
        view = Utils.findRequiredView(source, R.id.rl_close_door_click, "field 'rlCloseDoorClick' and method 'onViewClicked'");
        target.rlCloseDoorClick = Utils.castView(view, R.id.rl_close_door_click, "field 'rlCloseDoorClick'", RelativeLayout.class);
        this.closeDoorClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // A LinearLayout container as a click source. The cast class must match the layout
        // element, so changing either side requires changing the other.
        view = Utils.findRequiredView(source, R.id.lin_drive_guide_click, "field 'linDriveGuideClick' and method 'onViewClicked'");
        target.linDriveGuideClick = Utils.castView(view, R.id.lin_drive_guide_click, "field 'linDriveGuideClick'", LinearLayout.class);
        this.driveGuideClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_car_id_card_click, "field 'linCarIdCardClick' and method 'onViewClicked'");
        target.linCarIdCardClick = Utils.castView(view, R.id.lin_car_id_card_click, "field 'linCarIdCardClick'", LinearLayout.class);
        this.carIdCardClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_carControl, "field 'llCarControl' and method 'onViewClicked'");
        target.llCarControl = Utils.castView(view, R.id.ll_carControl, "field 'llCarControl'", LinearLayout.class);
        this.carControlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // Bound without a listener. The click for this area is attached later to the separate
        // rl_chooseBackTime id, which has no activity field.
        target.tvChooseBackTime = Utils.findRequiredViewAsType(source, R.id.tv_chooseBackTime, "field 'tvChooseBackTime'", TypefaceTextView.class);
        target.ll_RefreshView = Utils.findRequiredViewAsType(source, R.id.ll_RefreshView, "field 'll_RefreshView'", LinearLayout.class);
        // The id and the field name differ here (tv_clickRefresh versus tv_RefreshView). A missing
        // view is therefore reported in the exception under the field name tv_RefreshView.
        view = Utils.findRequiredView(source, R.id.tv_clickRefresh, "field 'tv_RefreshView' and method 'onViewClicked'");
        target.tv_RefreshView = Utils.castView(view, R.id.tv_clickRefresh, "field 'tv_RefreshView'", TypefaceTextView.class);
        this.clickRefreshView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.tvParkingName = Utils.findRequiredViewAsType(source, R.id.tv_parkingName, "field 'tvParkingName'", TypefaceTextView.class);
        // Neither this animation nor the ll_RefreshView container gets a listener; only
        // tv_clickRefresh above forwards clicks.
        target.lot_refresh = Utils.findRequiredViewAsType(source, R.id.lot_refresh, "field 'lot_refresh'", LottieAnimationView.class);
        target.mRlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'mRlTop'", RelativeLayout.class);
        target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
        target.mIvBgTag = Utils.findRequiredViewAsType(source, R.id.iv_bgTag, "field 'mIvBgTag'", ImageView.class);
        // The androidx NestedScrollView class is checked, so the layout must use that class or a
        // subclass for this id.
        target.mNestScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'mNestScrollView'", NestedScrollView.class);
        target.mMedalBgView = Utils.findRequiredViewAsType(source, R.id.medal_bg_view, "field 'mMedalBgView'", MedalBgView.class);
        // findRequiredView without a class returns a plain View, so any widget in the layout is
        // accepted for this field. The same applies to view_special_offer, parkingFeeRl, stub,
        // pendingMatter and the two status bar holders.
        target.mLinHead = Utils.findRequiredView(source, R.id.lin_head, "field 'mLinHead'");
        target.ivBgTitleTag = Utils.findRequiredViewAsType(source, R.id.iv_bgTitleTag, "field 'ivBgTitleTag'", ImageView.class);
        // Checked against RelativeLayout. The similar click source at
        // lin_car_picture_insurance_click below is checked against LinearLayout, so each id's
        // class must be matched separately.
        view = Utils.findRequiredView(source, R.id.lin_car_report_insurance_click, "field 'lin_car_report_insurance_click' and method 'onViewClicked'");
        target.lin_car_report_insurance_click = Utils.castView(view, R.id.lin_car_report_insurance_click, "field 'lin_car_report_insurance_click'", RelativeLayout.class);
        this.carReportInsuranceClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.tv_jiuyuan = Utils.findRequiredViewAsType(source, R.id.tv_jiuyuan, "field 'tv_jiuyuan'", TypefaceTextView.class);
        view = Utils.findRequiredView(source, R.id.tv_ContinueRent, "field 'tv_ContinueRent' and method 'onViewClicked'");
        target.tv_ContinueRent = Utils.castView(view, R.id.tv_ContinueRent, "field 'tv_ContinueRent'", TypefaceTextView.class);
        this.continueRentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // Adding another clickable view means three steps: a new holder field, a listener here,
        // and a matching detach and null pair in unbind.
        view = Utils.findRequiredView(source, R.id.return_car, "field 'return_car' and method 'onViewClicked'");
        target.return_car = Utils.castView(view, R.id.return_car, "field 'return_car'", TypefaceTextView.class);
        this.returnCarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // MyListView is a project class; the lookup checks only that the instance is of that
        // class.
        target.reRententFeeListView = Utils.findRequiredViewAsType(source, R.id.reRententFeeList, "field 'reRententFeeListView'", MyListView.class);
        target.view_special_offer = Utils.findRequiredView(source, R.id.view_special_offer, "field 'view_special_offer'");
        target.img_arrowFree = Utils.findRequiredViewAsType(source, R.id.img_arrowFree, "field 'img_arrowFree'", ImageView.class);
        target.rl_freeShowArrowLayout = Utils.findRequiredViewAsType(source, R.id.rl_freeShowArrowLayout, "field 'rl_freeShowArrowLayout'", RelativeLayout.class);
        target.ll_rentFreeDetailsLayout = Utils.findRequiredViewAsType(source, R.id.ll_rentFreeDetailsLayout, "field 'll_rentFreeDetailsLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.lin_car_picture_insurance_click, "field 'lin_car_picture_insurance_click' and method 'onViewClicked'");
        target.lin_car_picture_insurance_click = Utils.castView(view, R.id.lin_car_picture_insurance_click, "field 'lin_car_picture_insurance_click'", LinearLayout.class);
        this.carPictureInsuranceClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.parkingFeeRl = Utils.findRequiredView(source, R.id.parkingfee_rl, "field 'parkingFeeRl'");
        target.parkingFeeIv = Utils.findRequiredViewAsType(source, R.id.parkingfee_iv, "field 'parkingFeeIv'", ImageView.class);
        target.parkingFeeTitle = Utils.findRequiredViewAsType(source, R.id.parkingfee_title, "field 'parkingFeeTitle'", TextView.class);
        target.parkingFeeContent = Utils.findRequiredViewAsType(source, R.id.parkingfee_content, "field 'parkingFeeContent'", TextView.class);
        // parkingFeeMore and parkingFeeBtn below are both TextViews forwarding to the same
        // handler, so only the view argument separates them.
        view = Utils.findRequiredView(source, R.id.parkingfee_more, "field 'parkingFeeMore' and method 'onViewClicked'");
        target.parkingFeeMore = Utils.castView(view, R.id.parkingfee_more, "field 'parkingFeeMore'", TextView.class);
        this.parkingFeeMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.parkingfee_btn, "field 'parkingFeeBtn' and method 'onViewClicked'");
        target.parkingFeeBtn = Utils.castView(view, R.id.parkingfee_btn, "field 'parkingFeeBtn'", TextView.class);
        this.parkingFeeBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.stub = Utils.findRequiredView(source, R.id.stub, "field 'stub'");
        // There is no castView step. The field takes the raw View, so parkingFeeUrl accepts any
        // view class while still getting a listener.
        view = Utils.findRequiredView(source, R.id.parkingfee_url, "field 'parkingFeeUrl' and method 'onViewClicked'");
        target.parkingFeeUrl = view;
        this.parkingFeeUrlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.rl_timeAndParkingBackCarLayout = Utils.findRequiredViewAsType(source, R.id.rl_timeAndParkingBackCarLayout, "field 'rl_timeAndParkingBackCarLayout'", RelativeLayout.class);
        target.img_timeParkingArrowFree = Utils.findRequiredViewAsType(source, R.id.img_timeParkingArrowFree, "field 'img_timeParkingArrowFree'", ImageView.class);
        target.img_maintainArrowFree = Utils.findRequiredViewAsType(source, R.id.img_maintainArrowFree, "field 'img_maintainArrowFree'", ImageView.class);
        target.rl_maintain_Info = Utils.findRequiredViewAsType(source, R.id.rl_maintain_Info, "field 'rl_maintain_Info'", RelativeLayout.class);
        // A LinearLayout click source among otherwise display-only maintenance views; it is the
        // only one here with both an activity field and a holder.
        view = Utils.findRequiredView(source, R.id.ll_maintainCompleteGetCar, "field 'll_maintainCompleteGetCar' and method 'onViewClicked'");
        target.ll_maintainCompleteGetCar = Utils.castView(view, R.id.ll_maintainCompleteGetCar, "field 'll_maintainCompleteGetCar'", LinearLayout.class);
        this.maintainCompleteGetCarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.ll_maintainingLayout = Utils.findRequiredViewAsType(source, R.id.ll_maintainingLayout, "field 'll_maintainingLayout'", LinearLayout.class);
        target.tv_maintainingText = Utils.findRequiredViewAsType(source, R.id.tv_maintainingText, "field 'tv_maintainingText'", TypefaceTextView.class);
        target.rc_maintainInfo = Utils.findRequiredViewAsType(source, R.id.rc_maintainInfo, "field 'rc_maintainInfo'", RecyclerView.class);
        target.ll_solteRiaMaintainLayout = Utils.findRequiredViewAsType(source, R.id.ll_solteRiaMaintainLayout, "field 'll_solteRiaMaintainLayout'", LinearLayout.class);
        // banner is checked against androidx ViewPager and bannerAdd against the project's
        // BannerNew, in two independent lookups.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ViewPager.class);
        target.bannerAdd = Utils.findRequiredViewAsType(source, R.id.banner_add, "field 'bannerAdd'", BannerNew.class);
        target.ty_carTitle = Utils.findRequiredViewAsType(source, R.id.ty_carTitle, "field 'ty_carTitle'", TypefaceTextView.class);
        target.ty_carTitleDesc = Utils.findRequiredViewAsType(source, R.id.ty_carTitleDesc, "field 'ty_carTitleDesc'", TypefaceTextView.class);
        target.ty_carPictureCount = Utils.findRequiredViewAsType(source, R.id.ty_carPictureCount, "field 'ty_carPictureCount'", TypefaceTextView.class);
        target.rlShowPicture = Utils.findRequiredViewAsType(source, R.id.rl_showPicture, "field 'rlShowPicture'", RelativeLayout.class);
        target.img_pictureSave = Utils.findRequiredViewAsType(source, R.id.img_pictureSave, "field 'img_pictureSave'", ImageView.class);
        target.mIvMileArrow = Utils.findRequiredViewAsType(source, R.id.iv_mile_arrow, "field 'mIvMileArrow'", ImageView.class);
        target.mTvMileFree = Utils.findRequiredViewAsType(source, R.id.tv_mile_free, "field 'mTvMileFree'", TypefaceTextView.class);
        target.mTvmModel = Utils.findRequiredViewAsType(source, R.id.tv_mile_info, "field 'mTvmModel'", TypefaceTextView.class);
        target.mTvMileDes = Utils.findRequiredViewAsType(source, R.id.tv_mile_des, "field 'mTvMileDes'", TypefaceTextView.class);
        target.mLinmModel = Utils.findRequiredViewAsType(source, R.id.lin_mile_info, "field 'mLinmModel'", LinearLayout.class);
        target.mLinMileDetail = Utils.findRequiredViewAsType(source, R.id.lin_mile_detail, "field 'mLinMileDetail'", LinearLayout.class);
        target.mTvMileDes2 = Utils.findRequiredViewAsType(source, R.id.tv_mile_des_2, "field 'mTvMileDes2'", TypefaceTextView.class);
        // Assigned straight into the activity field with no cast. The local variable view is not
        // updated here and still refers to the previous clickable view until its next reassignment
        // below.
        target.iv_mile_info_icon = Utils.findRequiredView(source, R.id.iv_mile_info_icon, "field 'iv_mile_info_icon' and method 'onViewClicked'");
        // The holder is read back from the activity field, so both hold the same instance. That is
        // also why the listener is attached through the holder rather than through the local
        // variable.
        this.mileInfoIconView = target.iv_mile_info_icon;
        this.mileInfoIconView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.pendingMatter = Utils.findRequiredView(source, R.id.pending_matter, "field 'pendingMatter'");
        target.holder1 = Utils.findRequiredView(source, R.id.status_bar_holder_1, "field 'holder1'");
        target.holder2 = Utils.findRequiredView(source, R.id.status_bar_holder_2, "field 'holder2'");
        // Three level indicators of different classes are bound independently. Nothing here
        // decides which one is shown.
        target.oilCsv = Utils.findRequiredViewAsType(source, R.id.oil_csv, "field 'oilCsv'", CreditSesameView.class);
        target.oilCsvNew = Utils.findRequiredViewAsType(source, R.id.oil_csv_new, "field 'oilCsvNew'", CreditSesameViewNew.class);
        target.eleCsv = Utils.findRequiredViewAsType(source, R.id.ele_csv, "field 'eleCsv'", BatteryView.class);
        // limit and limit_2 are checked against two different project classes, LimitTipView and
        // LimitTipTextView.
        target.limitTipView = Utils.findRequiredViewAsType(source, R.id.limit, "field 'limitTipView'", LimitTipView.class);
        target.limitTipTextView = Utils.findRequiredViewAsType(source, R.id.limit_2, "field 'limitTipTextView'", LimitTipTextView.class);
        // The description names only the handler. A missing img_closeRenting is reported as
        // required for method onViewClicked rather than for a field.
        view = Utils.findRequiredView(source, R.id.img_closeRenting, "method 'onViewClicked'");
        this.closeRentingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // rl_chooseBackTime is a different id from tv_chooseBackTime bound earlier, and only this
        // container receives the listener.
        view = Utils.findRequiredView(source, R.id.rl_chooseBackTime, "method 'onViewClicked'");
        this.chooseBackTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_backName, "method 'onViewClicked'");
        this.backNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_Navigation, "method 'onViewClicked'");
        this.navigationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_phone, "method 'onViewClicked'");
        this.phoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_issue_report_click, "method 'onViewClicked'");
        this.issueReportClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_pictureClose, "method 'onViewClicked'");
        this.pictureCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // Click-only container; its holder field is the single reference kept, and unbind needs it
        // to detach the listener.
        view = Utils.findRequiredView(source, R.id.rl_parkingWholeView, "method 'onViewClicked'");
        this.parkingWholeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_maintainClickLayout, "method 'onViewClicked'");
        this.maintainClickLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_mile_more, "method 'onViewClicked'");
        this.mileMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.pending_matter_button, "method 'onViewClicked'");
        this.pendingMatterButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // A click source separate from the oilCsvNew indicator bound above; the indicator itself
        // has no listener.
        view = Utils.findRequiredView(source, R.id.oil_tip_new, "method 'onViewClicked'");
        this.oilTipNewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_margin_ll, "method 'onViewClicked'");
        this.itemMarginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // Click-only views get no class check because findRequiredView returns a plain View, so
        // the layout may use any widget for these ids.
        view = Utils.findRequiredView(source, R.id.tip_cv, "method 'onViewClicked'");
        this.tipCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.evaluation_cv, "method 'onViewClicked'");
        this.evaluationCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_car_drive_click, "method 'onViewClicked'");
        this.carDriveClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tip_install_button, "method 'onViewClicked'");
        this.tipInstallButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // Last binding. After it every holder field is non-null, which unbind relies on because it
        // dereferences each holder without a null check.
        view = Utils.findRequiredView(source, R.id.install_cv, "method 'onViewClicked'");
        this.installCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Read into a local first so the activity is still reachable after this.target is cleared.
        SolteRiaIngActivity target = this.target;
        // A second call finds target null and throws IllegalStateException, so calling unbind
        // twice is an error rather than a no-op.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Cleared before any view is touched, so the binding counts as released from this
            // point on.
            this.target = null;
            // Nulls each activity field the constructor assigned, in the same order, so the
            // activity keeps no view references afterwards. The views themselves are not changed
            // by these assignments.
            target.tvCarPlateStatus = null;
            target.tvSolteRiaTips = null;
            target.iv_yqfxq = null;
            target.ivCarImg = null;
            target.ivCharge = null;
            target.tvCarCity = null;
            target.tvCarNum = null;
            target.linPlate = null;
            target.tvCarModelType = null;
            target.rlCarInfo = null;
            target.mLottieOpenDoor = null;
            target.mLottieFindCar = null;
            target.rlOpenDoorClick = null;
            target.mLottieCloseDoor = null;
            target.rlCloseDoorClick = null;
            target.linDriveGuideClick = null;
            target.linCarIdCardClick = null;
            target.llCarControl = null;
            target.tvChooseBackTime = null;
            target.ll_RefreshView = null;
            target.tv_RefreshView = null;
            target.tvParkingName = null;
            target.lot_refresh = null;
            target.mRlTop = null;
            target.mIvBg = null;
            target.mIvBgTag = null;
            target.mNestScrollView = null;
            target.mMedalBgView = null;
            target.mLinHead = null;
            target.ivBgTitleTag = null;
            target.lin_car_report_insurance_click = null;
            target.tv_jiuyuan = null;
            target.tv_ContinueRent = null;
            target.return_car = null;
            target.reRententFeeListView = null;
            target.view_special_offer = null;
            target.img_arrowFree = null;
            target.rl_freeShowArrowLayout = null;
            target.ll_rentFreeDetailsLayout = null;
            target.lin_car_picture_insurance_click = null;
            target.parkingFeeRl = null;
            target.parkingFeeIv = null;
            target.parkingFeeTitle = null;
            target.parkingFeeContent = null;
            target.parkingFeeMore = null;
            target.parkingFeeBtn = null;
            target.stub = null;
            target.parkingFeeUrl = null;
            target.rl_timeAndParkingBackCarLayout = null;
            target.img_timeParkingArrowFree = null;
            target.img_maintainArrowFree = null;
            target.rl_maintain_Info = null;
            target.ll_maintainCompleteGetCar = null;
            target.ll_maintainingLayout = null;
            target.tv_maintainingText = null;
            target.rc_maintainInfo = null;
            target.ll_solteRiaMaintainLayout = null;
            target.banner = null;
            target.bannerAdd = null;
            target.ty_carTitle = null;
            target.ty_carTitleDesc = null;
            target.ty_carPictureCount = null;
            target.rlShowPicture = null;
            target.img_pictureSave = null;
            target.mIvMileArrow = null;
            target.mTvMileFree = null;
            target.mTvmModel = null;
            target.mTvMileDes = null;
            target.mLinmModel = null;
            target.mLinMileDetail = null;
            target.mTvMileDes2 = null;
            target.iv_mile_info_icon = null;
            target.pendingMatter = null;
            target.holder1 = null;
            target.holder2 = null;
            target.oilCsv = null;
            target.oilCsvNew = null;
            target.eleCsv = null;
            target.limitTipView = null;
            target.limitTipTextView = null;
            // A detach and drop pair for each holder. setOnClickListener(null) removes the
            // listener that captured the activity; without it the view would keep forwarding
            // clicks after unbind. Nulling the field then releases the view from this object.
            this.solteRiaTipsView.setOnClickListener(null);
            this.solteRiaTipsView = null;
            this.yqfxqView.setOnClickListener(null);
            this.yqfxqView = null;
            this.openDoorClickView.setOnClickListener(null);
            this.openDoorClickView = null;
            this.closeDoorClickView.setOnClickListener(null);
            this.closeDoorClickView = null;
            this.driveGuideClickView.setOnClickListener(null);
            this.driveGuideClickView = null;
            this.carIdCardClickView.setOnClickListener(null);
            this.carIdCardClickView = null;
            this.carControlView.setOnClickListener(null);
            this.carControlView = null;
            this.clickRefreshView.setOnClickListener(null);
            this.clickRefreshView = null;
            this.carReportInsuranceClickView.setOnClickListener(null);
            this.carReportInsuranceClickView = null;
            this.continueRentView.setOnClickListener(null);
            this.continueRentView = null;
            this.returnCarView.setOnClickListener(null);
            this.returnCarView = null;
            this.carPictureInsuranceClickView.setOnClickListener(null);
            this.carPictureInsuranceClickView = null;
            this.parkingFeeMoreView.setOnClickListener(null);
            this.parkingFeeMoreView = null;
            this.parkingFeeBtnView.setOnClickListener(null);
            this.parkingFeeBtnView = null;
            this.parkingFeeUrlView.setOnClickListener(null);
            this.parkingFeeUrlView = null;
            this.maintainCompleteGetCarView.setOnClickListener(null);
            this.maintainCompleteGetCarView = null;
            // The activity's iv_mile_info_icon field was already nulled above. This holder still
            // references the same instance, so the listener can still be removed.
            this.mileInfoIconView.setOnClickListener(null);
            this.mileInfoIconView = null;
            this.closeRentingView.setOnClickListener(null);
            this.closeRentingView = null;
            this.chooseBackTimeView.setOnClickListener(null);
            this.chooseBackTimeView = null;
            this.backNameView.setOnClickListener(null);
            this.backNameView = null;
            this.navigationView.setOnClickListener(null);
            this.navigationView = null;
            this.phoneView.setOnClickListener(null);
            this.phoneView = null;
            this.issueReportClickView.setOnClickListener(null);
            this.issueReportClickView = null;
            this.pictureCloseView.setOnClickListener(null);
            this.pictureCloseView = null;
            this.parkingWholeView.setOnClickListener(null);
            this.parkingWholeView = null;
            this.maintainClickLayoutView.setOnClickListener(null);
            this.maintainClickLayoutView = null;
            this.mileMoreView.setOnClickListener(null);
            this.mileMoreView = null;
            this.pendingMatterButtonView.setOnClickListener(null);
            this.pendingMatterButtonView = null;
            this.oilTipNewView.setOnClickListener(null);
            this.oilTipNewView = null;
            this.itemMarginView.setOnClickListener(null);
            this.itemMarginView = null;
            this.tipCardView.setOnClickListener(null);
            this.tipCardView = null;
            this.evaluationCardView.setOnClickListener(null);
            this.evaluationCardView = null;
            this.carDriveClickView.setOnClickListener(null);
            this.carDriveClickView = null;
            this.tipInstallButtonView.setOnClickListener(null);
            this.tipInstallButtonView = null;
            // After this last pair every holder and target are null, so this object keeps no view
            // or activity references.
            this.installCardView.setOnClickListener(null);
            this.installCardView = null;
        }
    }
}
