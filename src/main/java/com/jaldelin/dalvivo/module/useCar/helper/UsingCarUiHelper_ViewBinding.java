/*
 * Wires UsingCarUiHelper's view fields and its single onViewClicked method to the views under a
 * root that the caller supplies. The constructor visits ids in a fixed order. Display-only views
 * are found and cast straight into target fields. Clickable ones are also kept in a private field
 * and given a DebouncingOnClickListener that forwards the tapped view to onViewClicked. The last
 * twelve ids are clickable with no target field at all. unbind clears every target field and
 * detaches every listener, after which the instance cannot be used again. Construction is
 * annotated for the UI thread.
 */
package com.jaldelin.dalvivo.module.useCar.helper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.ui.view.ExchangeCarRewardView;
import com.jaldelin.dalvivo.ui.view.JournEvaluateView;
import com.jaldelin.dalvivo.ui.view.ShadowLayout;

public class UsingCarUiHelper_ViewBinding implements Unbinder {
    /**
     * Non-null from the constructor until unbind; unbind checks it for null to reject a second
     * call.
     */
    private UsingCarUiHelper target;

    /**
     * One field for each of the 31 clickable ids, in binding order. They keep the listener views
     * reachable after the target fields are nulled. For the twelve ids bound only for clicks, they
     * are the sole reference this class holds.
     */
    private View viewDrawerLayout;
    private View viewChangeParking;
    private View viewRenewal;
    private View viewCarColor;
    private View viewCharge;
    private View viewReturnCar;
    private View viewBottom;
    private View viewCoordinator;
    private View viewCenter;
    private View viewNavigation;
    private View viewChangeCar;
    private View viewSetDestination;
    private View viewSetParkingDestination;
    private View viewUsingCarNavigation;
    private View viewCostTwo;
    private View viewUseCarLayer;
    private View viewGuessYouLike;
    private View viewDrive;
    private View viewProblemReport;
    private View viewMenu;
    private View viewService;
    private View viewCost;
    private View viewWhistle;
    private View viewOpenDoor;
    private View viewCloseDoor;
    private View viewKnow;
    private View viewGuessClose;
    private View viewBannerContentMoney;
    private View viewBannerIconMoney;
    private View viewBannerDeleteMoney;
    private View viewRlGuessClose;

    /**
     * There is no one-argument form, so the caller must pass a source that contains every id
     * below. A missing id makes findRequiredView throw midway, leaving the fields and listeners
     * bound so far in place on target.
     */
    @UiThread
    public UsingCarUiHelper_ViewBinding(UsingCarUiHelper target, View source) {
        this.target = target;

        // Reused for every clickable id; each listener receives the tapped view as its parameter
        // instead of reading this variable, so the reassignments do not affect earlier listeners.
        View view;
        // The drawer layout is both a stored field and a click source. Every listener in this
        // constructor calls the same onViewClicked, so the view passed in is the only thing that
        // tells the handler which control was tapped.
        view = Utils.findRequiredView(source, R.id.drawer_layout, "field 'mDrawerLayout' and method 'onViewClicked'");
        target.mDrawerLayout = Utils.castView(view, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
        viewDrawerLayout = view;
        // ButterKnife's debouncing listener ignores a further tap that arrives before the previous
        // one has been dispatched, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Four parking text views that are shown but not clickable; findRequiredViewAsType
        // combines the lookup with a checked cast and throws if either fails.
        target.tv_parkingInfo = Utils.findRequiredViewAsType(source, R.id.tv_parkingInfo, "field 'tv_parkingInfo'", TextView.class);
        target.tvParkingName = Utils.findRequiredViewAsType(source, R.id.tv_parking_name, "field 'tvParkingName'", TextView.class);
        target.tv_goToParking = Utils.findRequiredViewAsType(source, R.id.tv_goToParking, "field 'tv_goToParking'", TextView.class);
        target.tv_parkingRoadType = Utils.findRequiredViewAsType(source, R.id.tv_parkingRoadType, "field 'tv_parkingRoadType'", TextView.class);
        // castView checks that the found view is a TextView; if the layout changes its type,
        // binding fails here with the field name in the message.
        view = Utils.findRequiredView(source, R.id.tv_change_parking, "field 'tvChangeParking' and method 'onViewClicked'");
        target.tvChangeParking = Utils.castView(view, R.id.tv_change_parking, "field 'tvChangeParking'", TextView.class);
        viewChangeParking = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The lookup uses the id only; the field name and the quoted text are free to differ from
        // it, as imgnergy and img_energy do.
        target.imgnergy = Utils.findRequiredViewAsType(source, R.id.img_energy, "field 'imgnergy'", ImageView.class);
        target.img_renewal = Utils.findRequiredViewAsType(source, R.id.img_renewal, "field 'img_renewal'", ImageView.class);
        target.tvRrnewal = Utils.findRequiredViewAsType(source, R.id.tv_Rrnewal, "field 'tvRrnewal'", TextView.class);
        // The renewal row is clickable as a whole, while the renewal image and text bound just
        // above have no listeners.
        view = Utils.findRequiredView(source, R.id.lin_renewal, "field 'linRenewal' and method 'onViewClicked'");
        target.linRenewal = Utils.castView(view, R.id.lin_renewal, "field 'linRenewal'", LinearLayout.class);
        viewRenewal = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The car color image is both displayed and tapped, so it gets a field and a listener.
        view = Utils.findRequiredView(source, R.id.img_car_color, "field 'imgCarColor' and method 'onViewClicked'");
        target.imgCarColor = Utils.castView(view, R.id.img_car_color, "field 'imgCarColor'", ImageView.class);
        viewCarColor = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tvAmount and tv_amountTwo are display-only texts with no listeners.
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
        target.tv_amountTwo = Utils.findRequiredViewAsType(source, R.id.tv_amountTwo, "field 'tv_amountTwo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lin_charge, "field 'linCharge' and method 'onViewClicked'");
        target.linCharge = Utils.castView(view, R.id.lin_charge, "field 'linCharge'", LinearLayout.class);
        viewCharge = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The plate number text is display-only; the return-car button that follows is stored
        // under the field tvRreturnCar.
        target.tvPlateNumber = Utils.findRequiredViewAsType(source, R.id.tv_plate_number, "field 'tvPlateNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_return_car, "field 'tvRreturnCar' and method 'onViewClicked'");
        target.tvRreturnCar = Utils.castView(view, R.id.tv_return_car, "field 'tvRreturnCar'", TextView.class);
        viewReturnCar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Lottie animation view bound by type, with no click handling.
        target.animationView = Utils.findRequiredViewAsType(source, R.id.animationView, "field 'animationView'", LottieAnimationView.class);
        // llBottom, coordinatorLayout and flCenter are containers that also receive listeners, so
        // a tap on any of them arrives at onViewClicked with the container itself as the view.
        // Taps handled by a clickable child go to that child's listener instead.
        view = Utils.findRequiredView(source, R.id.ll_bottom, "field 'llBottom' and method 'onViewClicked'");
        target.llBottom = Utils.castView(view, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        viewBottom = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.coordinatorLayout, "field 'coordinatorLayout' and method 'onViewClicked'");
        target.coordinatorLayout = Utils.castView(view, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
        viewCoordinator = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_center, "field 'flCenter' and method 'onViewClicked'");
        target.flCenter = Utils.castView(view, R.id.fl_center, "field 'flCenter'", FrameLayout.class);
        viewCenter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Three ShadowLayout cards, bound for display only.
        target.cardView1 = Utils.findRequiredViewAsType(source, R.id.card_view1, "field 'cardView1'", ShadowLayout.class);
        target.cardView2 = Utils.findRequiredViewAsType(source, R.id.card_view2, "field 'cardView2'", ShadowLayout.class);
        target.cardView3 = Utils.findRequiredViewAsType(source, R.id.card_view3, "field 'cardView3'", ShadowLayout.class);
        // Stored without a cast, so the target field must accept a plain View; giving it a
        // narrower type would need castView like the lines above.
        target.dialog_wearnlayer = Utils.findRequiredView(source, R.id.dialog_wearnlayer, "field 'dialog_wearnlayer'");
        // Also stored as a plain View, yet clickable; the saved listener view and the target field
        // are the same object.
        view = Utils.findRequiredView(source, R.id.img_navigation, "field 'imgNavigation' and method 'onViewClicked'");
        target.imgNavigation = view;
        viewNavigation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rl_bottom_bt = Utils.findRequiredViewAsType(source, R.id.rl_bottom_bt, "field 'rl_bottom_bt'", RelativeLayout.class);
        // The banner container is a plain View; its title, content and retry texts below are typed
        // and bound without listeners.
        target.banner = Utils.findRequiredView(source, R.id.usingcar_banner, "field 'banner'");
        target.banner_title = Utils.findRequiredViewAsType(source, R.id.banner_title, "field 'banner_title'", TextView.class);
        target.banner_content = Utils.findRequiredViewAsType(source, R.id.banner_content, "field 'banner_content'", TextView.class);
        target.banner_retry = Utils.findRequiredViewAsType(source, R.id.banner_retry, "field 'banner_retry'", TextView.class);
        // Package name and date texts, display-only.
        target.tvChoosePackage = Utils.findRequiredViewAsType(source, R.id.tv_choosePackage, "field 'tvChoosePackage'", TextView.class);
        target.tvChoosePackageDate = Utils.findRequiredViewAsType(source, R.id.tv_choosePackageDate, "field 'tvChoosePackageDate'", TextView.class);
        // The change-car image is tapped as well as shown.
        view = Utils.findRequiredView(source, R.id.img_changeCar, "field 'imgChangeCar' and method 'onViewClicked'");
        target.imgChangeCar = Utils.castView(view, R.id.img_changeCar, "field 'imgChangeCar'", ImageView.class);
        viewChangeCar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Custom JournEvaluateView; the cast fails at bind time if the layout holds a different
        // class under view_JE.
        target.journEvaluateView = Utils.findRequiredViewAsType(source, R.id.view_JE, "field 'journEvaluateView'", JournEvaluateView.class);
        // The two destination texts and the navigation row each forward taps to the same handler.
        view = Utils.findRequiredView(source, R.id.tv_SetDestination, "field 'tv_SetDestination' and method 'onViewClicked'");
        target.tv_SetDestination = Utils.castView(view, R.id.tv_SetDestination, "field 'tv_SetDestination'", TextView.class);
        viewSetDestination = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_SetParkingDestination, "field 'tv_SetParkingDestination' and method 'onViewClicked'");
        target.tv_SetParkingDestination = Utils.castView(view, R.id.tv_SetParkingDestination, "field 'tv_SetParkingDestination'", TextView.class);
        viewSetParkingDestination = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.using_car_navigation, "field 'using_car_navigation' and method 'onViewClicked'");
        target.using_car_navigation = Utils.castView(view, R.id.using_car_navigation, "field 'using_car_navigation'", LinearLayout.class);
        viewUsingCarNavigation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // lin_costTwo is clickable and stored; lin_cost, bound near the end, is clickable without
        // a target field.
        view = Utils.findRequiredView(source, R.id.lin_costTwo, "field 'lin_costTwo' and method 'onViewClicked'");
        target.lin_costTwo = Utils.castView(view, R.id.lin_costTwo, "field 'lin_costTwo'", LinearLayout.class);
        viewCostTwo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Container for cost and package, bound by type without a listener.
        target.ll_carCostAndPackage = Utils.findRequiredViewAsType(source, R.id.ll_carCostAndPackage, "field 'll_carCostAndPackage'", LinearLayout.class);
        // The use-car layer is a clickable RelativeLayout; like the other clickable containers, it
        // reports itself as the view passed to onViewClicked.
        view = Utils.findRequiredView(source, R.id.use_car_layer, "field 'useCarLayer' and method 'onViewClicked'");
        target.useCarLayer = Utils.castView(view, R.id.use_car_layer, "field 'useCarLayer'", RelativeLayout.class);
        viewUseCarLayer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Custom ExchangeCarRewardView, display-only here.
        target.exchangeRewardView = Utils.findRequiredViewAsType(source, R.id.exchangeRewardView, "field 'exchangeRewardView'", ExchangeCarRewardView.class);
        view = Utils.findRequiredView(source, R.id.tv_guessYouLike, "field 'tv_guessYouLike' and method 'onViewClicked'");
        target.tv_guessYouLike = Utils.castView(view, R.id.tv_guessYouLike, "field 'tv_guessYouLike'", TextView.class);
        viewGuessYouLike = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // rl_guessLayout is stored without a listener; img_guess_close and rl_guess_close are
        // bound later as click-only ids with no field.
        target.rl_guessLayout = Utils.findRequiredViewAsType(source, R.id.rl_guessLayout, "field 'rl_guessLayout'", RelativeLayout.class);
        target.tv_parkingInfoAreas = Utils.findRequiredViewAsType(source, R.id.tv_parkingInfoAreas, "field 'tv_parkingInfoAreas'", TextView.class);
        target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
        // The drive button is stored and clickable, unlike the distance text bound just above.
        view = Utils.findRequiredView(source, R.id.tv_drive, "field 'tvDrive' and method 'onViewClicked'");
        target.tvDrive = Utils.castView(view, R.id.tv_drive, "field 'tvDrive'", TextView.class);
        viewDrive = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Stored as a plain View and clickable, like imgNavigation.
        view = Utils.findRequiredView(source, R.id.img_problemReport, "field 'img_problemReport' and method 'onViewClicked'");
        target.img_problemReport = view;
        viewProblemReport = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // moneyBanner is a plain View with no listener of its own; moneyTxt is typed from
        // banner_title_money, and the money-banner content, icon and delete ids get listeners
        // further down with no fields.
        target.moneyBanner = Utils.findRequiredView(source, R.id.money_banner, "field 'moneyBanner'");
        target.moneyTxt = Utils.findRequiredViewAsType(source, R.id.banner_title_money, "field 'moneyTxt'", TextView.class);
        // From here on, each id is bound for clicks only. The quoted text names just the method,
        // no target field is set, and the private field is the only handle unbind has to remove
        // the listener.
        view = Utils.findRequiredView(source, R.id.iv_menu, "method 'onViewClicked'");
        viewMenu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_service, "method 'onViewClicked'");
        viewService = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_cost, "method 'onViewClicked'");
        viewCost = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The whistle and door controls go through the same handler as every other id;
        // onViewClicked alone decides what a tap does.
        view = Utils.findRequiredView(source, R.id.img_whistle, "method 'onViewClicked'");
        viewWhistle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_open_door, "method 'onViewClicked'");
        viewOpenDoor = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_close_door, "method 'onViewClicked'");
        viewCloseDoor = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_know, "method 'onViewClicked'");
        viewKnow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // img_guess_close and rl_guess_close are separate click targets, so the handler may
        // receive either view.
        view = Utils.findRequiredView(source, R.id.img_guess_close, "method 'onViewClicked'");
        viewGuessClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The three money-banner ids are separate click targets, so the handler can tell content,
        // icon and delete taps apart.
        view = Utils.findRequiredView(source, R.id.banner_content_money, "method 'onViewClicked'");
        viewBannerContentMoney = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.banner_icon_money, "method 'onViewClicked'");
        viewBannerIconMoney = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.banner_delete_money, "method 'onViewClicked'");
        viewBannerDeleteMoney = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Last binding; a layout missing any earlier id never reaches this point.
        view = Utils.findRequiredView(source, R.id.rl_guess_close, "method 'onViewClicked'");
        viewRlGuessClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UsingCarUiHelper target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // The 49 field clears mirror the assignments in the constructor; a binding added there
        // needs a matching clear here, or the helper keeps holding that view.
        target.mDrawerLayout = null;
        target.tv_parkingInfo = null;
        target.tvParkingName = null;
        target.tv_goToParking = null;
        target.tv_parkingRoadType = null;
        target.tvChangeParking = null;
        target.imgnergy = null;
        target.img_renewal = null;
        target.tvRrnewal = null;
        target.linRenewal = null;
        target.imgCarColor = null;
        target.tvAmount = null;
        target.tv_amountTwo = null;
        target.linCharge = null;
        target.tvPlateNumber = null;
        target.tvRreturnCar = null;
        target.animationView = null;
        target.llBottom = null;
        target.coordinatorLayout = null;
        target.flCenter = null;
        target.cardView1 = null;
        target.cardView2 = null;
        target.cardView3 = null;
        target.dialog_wearnlayer = null;
        target.imgNavigation = null;
        target.rl_bottom_bt = null;
        target.banner = null;
        target.banner_title = null;
        target.banner_content = null;
        target.banner_retry = null;
        target.tvChoosePackage = null;
        target.tvChoosePackageDate = null;
        target.imgChangeCar = null;
        target.journEvaluateView = null;
        target.tv_SetDestination = null;
        target.tv_SetParkingDestination = null;
        target.using_car_navigation = null;
        target.lin_costTwo = null;
        target.ll_carCostAndPackage = null;
        target.useCarLayer = null;
        target.exchangeRewardView = null;
        target.tv_guessYouLike = null;
        target.rl_guessLayout = null;
        target.tv_parkingInfoAreas = null;
        target.tv_distance = null;
        target.tvDrive = null;
        target.img_problemReport = null;
        target.moneyBanner = null;
        target.moneyTxt = null;

        // All 31 stored views lose their listeners, which drops each listener's captured reference
        // to the helper; the twelve click-only views are reachable only through these fields.
        viewDrawerLayout.setOnClickListener(null);
        viewDrawerLayout = null;
        viewChangeParking.setOnClickListener(null);
        viewChangeParking = null;
        viewRenewal.setOnClickListener(null);
        viewRenewal = null;
        viewCarColor.setOnClickListener(null);
        viewCarColor = null;
        viewCharge.setOnClickListener(null);
        viewCharge = null;
        viewReturnCar.setOnClickListener(null);
        viewReturnCar = null;
        viewBottom.setOnClickListener(null);
        viewBottom = null;
        viewCoordinator.setOnClickListener(null);
        viewCoordinator = null;
        viewCenter.setOnClickListener(null);
        viewCenter = null;
        viewNavigation.setOnClickListener(null);
        viewNavigation = null;
        viewChangeCar.setOnClickListener(null);
        viewChangeCar = null;
        viewSetDestination.setOnClickListener(null);
        viewSetDestination = null;
        viewSetParkingDestination.setOnClickListener(null);
        viewSetParkingDestination = null;
        viewUsingCarNavigation.setOnClickListener(null);
        viewUsingCarNavigation = null;
        viewCostTwo.setOnClickListener(null);
        viewCostTwo = null;
        viewUseCarLayer.setOnClickListener(null);
        viewUseCarLayer = null;
        viewGuessYouLike.setOnClickListener(null);
        viewGuessYouLike = null;
        viewDrive.setOnClickListener(null);
        viewDrive = null;
        viewProblemReport.setOnClickListener(null);
        viewProblemReport = null;
        viewMenu.setOnClickListener(null);
        viewMenu = null;
        viewService.setOnClickListener(null);
        viewService = null;
        viewCost.setOnClickListener(null);
        viewCost = null;
        viewWhistle.setOnClickListener(null);
        viewWhistle = null;
        viewOpenDoor.setOnClickListener(null);
        viewOpenDoor = null;
        viewCloseDoor.setOnClickListener(null);
        viewCloseDoor = null;
        viewKnow.setOnClickListener(null);
        viewKnow = null;
        viewGuessClose.setOnClickListener(null);
        viewGuessClose = null;
        viewBannerContentMoney.setOnClickListener(null);
        viewBannerContentMoney = null;
        viewBannerIconMoney.setOnClickListener(null);
        viewBannerIconMoney = null;
        viewBannerDeleteMoney.setOnClickListener(null);
        viewBannerDeleteMoney = null;
        viewRlGuessClose.setOnClickListener(null);
        // After this, every private view field is null, so the instance holds no views.
        viewRlGuessClose = null;
    }
}
