/*
 * Drives the booking confirmation page for one car that arrives in the fragment arguments. It
 * fills in the car, fee, return-parking and damage-cover views, keeps the user's choices in a few
 * shared fields (return parking id, cover flag, cover tier, return type) and reports each change
 * to the host activity through FragmentInteraction. Local broadcasts from the host keep those
 * fields and views in step. On commit it looks both parkings up in the local parking table, checks
 * the car's remaining range against their distance and gathers warning texts. It then passes
 * through one or two confirmation dialogs before the presenter sends the reservation.
 */
package com.jaldelin.dalvivo.module.home.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dalvivo.framework.android.util.AndroidUtils;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.analytics.EventTracker;
import com.jaldelin.dalvivo.database.bean.ParkingListBean;
import com.jaldelin.dalvivo.database.bean.ParkingListBeanDao;
import com.jaldelin.dalvivo.module.base.fragment.BaseMvpFragment;
import com.jaldelin.dalvivo.module.home.ReserveCarContract;
import com.jaldelin.dalvivo.module.home.anim.CarImageAnimator;
import com.jaldelin.dalvivo.module.home.activity.ReserveCarActivity;
import com.jaldelin.dalvivo.module.home.adapter.ReserveCarActivityAdapter;
import com.jaldelin.dalvivo.module.home.presenter.ReserveCarPresenter2;
import com.jaldelin.dalvivo.module.home.model.ReserveActivityListEntity;
import com.jaldelin.dalvivo.module.home.model.ReserveCarLimitRespBean;
import com.jaldelin.dalvivo.module.home.model.ReserveCarListEntity;
import com.jaldelin.dalvivo.module.home.model.ReserveReturnParkingEntity;
import com.jaldelin.dalvivo.module.home.view.AgreementCallback;
import com.jaldelin.dalvivo.module.map.LocationManager;
import app.map.route.DistanceCallback;
import app.map.route.RangeRoute;
import com.jaldelin.dalvivo.module.parking.activity.ParkingActivity;
import com.jaldelin.dalvivo.module.parking.model.ParkingBundleParams;
import com.jaldelin.dalvivo.module.parking.model.ParkingDetailsInfoEntity;
import com.jaldelin.dalvivo.module.lanlavia.view.LanlaViaDialog;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import com.jaldelin.dalvivo.util.AppConstants;
import com.jaldelin.dalvivo.util.BatteryViewUtil;
import com.jaldelin.dalvivo.util.ClickUtil;
import com.jaldelin.dalvivo.util.ImageLoader;
import com.jaldelin.dalvivo.util.ResourceUtil;
import com.jaldelin.dalvivo.util.SpUtil;
import com.jaldelin.dalvivo.util.SpaceItemDecoration;
import com.jaldelin.dalvivo.util.ThreadUtil;


/**
 * The host must be a ReserveCarActivity that also implements FragmentInteraction. The fragment
 * reads the host's model, isRestart, selPosition and isShowAgreement fields directly, so those
 * fields must be set by the time the matching handlers run.
 */
public class ReserveCarFragment extends BaseMvpFragment<ReserveCarPresenter2> implements ReserveCarContract.ReserveCarView {

    /**
     * Check marks for the first and second damage-cover tiers. The handlers below change each mark
     * together with the selected state of the matching rela_vehicle_damage row.
     */
    @BindView(R.id.iv_selcetor_iv1)
    ImageView iv_selcetor_iv1;
    @BindView(R.id.iv_selcetor_iv2)
    ImageView iv_selcetor_iv2;
    @BindView(R.id.tv_vehicle_damage_content1)
    TextView tv_vehicle_damage_content1;
    @BindView(R.id.tv_vehicle_damage_content2)
    TextView tv_vehicle_damage_content2;
    @BindView(R.id.tv_vehicle_damage_title1)
    TextView tv_vehicle_damage_title1;
    @BindView(R.id.tv_vehicle_damage_title2)
    TextView tv_vehicle_damage_title2;
    /**
     * The selected state of these two rows is what the click handlers read to decide whether a tap
     * buys or declines a tier.
     */
    @BindView(R.id.rela_vehicle_damage1)
    RelativeLayout rela_vehicle_damage1;
    @BindView(R.id.rela_vehicle_damage2)
    RelativeLayout rela_vehicle_damage2;
    @BindView(R.id.tv_vehicle_damage_valuation1)
    TextView tv_vehicle_damage_valuation1;
    @BindView(R.id.tv_vehicle_damage_valuation2)
    TextView tv_vehicle_damage_valuation2;
    @BindView(R.id.tv_trip_guarantee)
    TextView tv_trip_guarantee;
    /**
     * Only one of the old layout (rl_layout6) and the new tier layout (rl_layout7) is shown;
     * bindCarInfo picks it from compensateSwitch.
     */
    @BindView(R.id.rl_layout6)
    LinearLayout rl_layout6;
    @BindView(R.id.rl_layout7)
    LinearLayout rl_layout7;
    @BindView(R.id.copy_address_layout)
    LinearLayout copyAddressLayout;
    @BindView(R.id.return_parking_address_layout)
    LinearLayout return_parking_address_layout;

    @BindView(R.id.select_car_type_icon)
    ImageView selectCarTypeIcon;
    @BindView(R.id.cb_select_no_buy)
    CheckBox cbSelectNoBuy;
    @BindView(R.id.select_car_item_img)
    ImageView selectCarItemImg;
    @BindView(R.id.select_car_item_charge)
    ImageView selectCarItemCharge;
    @BindView(R.id.select_car_item_city)
    TextView select_car_item_city;
    @BindView(R.id.select_car_item_num)
    TextView selectCarItemNum;
    @BindView(R.id.select_car_item_distance)
    TextView selectCarItemDistance;
    @BindView(R.id.select_car_item_carversion)
    TextView selectCarItemCarversion;
    @BindView(R.id.select_car_item_seat)
    TextView selectCarItemSeat;
    @BindView(R.id.select_car_item_color)
    TextView selectCarItemColor;
    @BindView(R.id.resever_car_parking_fee_by_dalvivo_icon)
    ImageView reseverCarParkingFeeByDalvivoIcon;
    @BindView(R.id.resever_car_parking_fee_by_dalvivo)
    TextView reseverCarParkingFeeByDalvivo;
    @BindView(R.id.rl_return_2)
    RelativeLayout rlReturn2;
    @BindView(R.id.rv_free_way)
    RecyclerView rvFreeWay;
    @BindView(R.id.resever_car_dont_but_tv)
    TextView reseverCarDontButTv;
    @BindView(R.id.resever_car_dont_but_tv_icon)
    ImageView reseverCarDontButTvIcon;
    @BindView(R.id.reserve_car_no_six_months_tip_tv)
    TextView reserveCarNoSixMonthsTipTv;
    @BindView(R.id.reserve_car_commit_btn)
    TextView reserveCarCommitBtn;
    @BindView(R.id.iv_copy_address)
    ImageView ivCopyAddress;
    @BindView(R.id.resever_car_jijia_icon)
    TextView reseverCarJijiaIcon;
    @BindView(R.id.tv_copy_text)
    TextView tvCopyText;
    @BindView(R.id.tv_return_parking_address)
    TextView tvReturnParkingAddress;
    @BindView(R.id.tv_message_tips)
    TextView tvMessageTips;
    @BindView(R.id.tv_message_tips_close)
    ImageView tvMessageTipsClose;
    @BindView(R.id.rl_message_tips)
    RelativeLayout rlMessageTips;
    @BindView(R.id.rl_layout1)
    RelativeLayout rl_layout1;
    @BindView(R.id.rl_layout2)
    RelativeLayout rl_layout2;
    @BindView(R.id.rl_layout3)
    RelativeLayout rl_layout3;
    @BindView(R.id.rl_layout4)
    LinearLayout rl_layout4;
    @BindView(R.id.rl_layout5)
    LinearLayout rl_layout5;
    @BindView(R.id.limit_txt)
    TextView limitTxt;
    @BindView(R.id.reserve_home_layout)
    RelativeLayout reserveHomeLayout;
    @BindView(R.id.parkingFeeUrl_layout)
    LinearLayout parkingFeeUrlLayout;

    /**
     * Host callbacks, set in onAttach. They are used for every change of return parking or cover
     * and to show and hide the dialog backdrop.
     */
    private FragmentInteraction fragmentInteraction;
    private ReserveCarActivity reserveActivity;
    /**
     * The car shown on this page, read from the arguments in loadArguments. Most handlers
     * dereference it without a null check, so they assume the arguments held a car.
     */
    private ReserveCarListEntity carEntity;
    private String takeParkingId = "";
    private Unbinder unbinder;
    /**
     * Empty means no activity, which is the first row of the list. Otherwise it holds the id of
     * the chosen activity and is sent with the reservation.
     */
    private String activityId = "";
    /**
     * Empty until a return parking is chosen. It holds the take-parking id when the car must come
     * back to where it was taken. A non-empty value makes checkAndReserve look up both parkings
     * for the range check.
     */
    private String returnParkingId = "";
    private String returnParkingName = "";
    /**
     * "1" while damage cover is bought and "0" after it is declined through the no-buy dialog or a
     * broadcast. Sent with the reservation and compared with equals, so it must never be null.
     */
    private String abatementFlag = "1";
    /**
     * 0 means only the first cover tier and 1 means the second tier is selected as well. The
     * commit button resets it to 0 when the car offers at most one tier.
     */
    private int abatementType = 0;
    /**
     * Tracking code for how the return parking was set: 1 or 2 from the hint (2 when superStop is
     * 1), 3 for a user choice, 4 when it is fixed to the take parking, 5 when it comes from a
     * broadcast message.
     */
    private int returnType = 0;
    private Unbinder unbinderBackup;
    /**
     * Local table of parkings; checkAndReserve reads their coordinates from it.
     */
    private ParkingListBeanDao parkingListDao;
    // The range check's route, asked once for a pair of parkings.
    private final RangeRoute rangeRoute = new RangeRoute();

    /**
     * Registered only when the arguments held a car, and unregistered in onDestroy.
     */
    private ReserveCarFragment.ActionReceiver actionReceiver;
    /**
     * Created on the first showCarImage call and released in onDestroy.
     */
    private CarImageAnimator carImageAnimator;
    private ReserveCarActivityAdapter adapter;
    /**
     * The last parking returned by the parking picker.
     */
    private ParkingDetailsInfoEntity parkingDetails;

    /**
     * The DAO is fetched when the fragment is constructed, so the app database must already be
     * open at that point.
     */
    public ReserveCarFragment() {
        parkingListDao = DalviVoApp.getDbInstance().getParkingListBeanDao();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context must be a ReserveCarActivity. This cast fails before the interface check
        // below is reached.
        this.reserveActivity = (ReserveCarActivity) context;
        if (context instanceof FragmentInteraction) {
            this.fragmentInteraction = (FragmentInteraction) context;
        } else {
            throw new IllegalArgumentException("activity must implements FragmentInteraction");
        }
    }

    /**
     * Single handler for every bound click. Most cases read carEntity without a check, so they
     * rely on loadArguments having set it. Commit, return-parking and copy-address go through
     * ClickUtil, keyed by view id, so quick repeated taps do not start the same action twice.
     */
    @OnClick({R.id.copy_address_layout, R.id.rela_trip_guarantee, R.id.rela_vehicle_damage1, R.id.rela_vehicle_damage2, R.id.return_parking_address_layout, R.id.reserve_car_commit_btn, R.id.resever_car_dont_but_tv_icon, R.id.rl_message_tips, R.id.tv_message_tips_close, R.id.limit_txt, R.id.parkingFeeUrl_layout, R.id.rl_layout5, R.id.tv_return_parking_address})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.limit_txt:
                intent = new Intent(reserveActivity, WebActivity.class);
                // The traffic-limit page receives the car id as a query parameter, built as
                // LIMIT_TRAFFIC + "?carId=" + id.
                intent.putExtra("url", AppConstants.WebUrl.LIMIT_TRAFFIC + "?carId=" + carEntity.getCarInfo().getCarId());
                startActivity(intent);
                break;
            case R.id.rl_layout5:
                intent = new Intent(reserveActivity, WebActivity.class);
                intent.putExtra("url", carEntity.getParkingFeeUrl());
                startActivity(intent);
                break;
            case R.id.parkingFeeUrl_layout:
                intent = new Intent(reserveActivity, WebActivity.class);
                // The fee page URL also gets "?carId=" appended, so getFeeUrl is expected to carry
                // no query string of its own.
                intent.putExtra("url", carEntity.getFeeUrl() + "?carId=" + carEntity.getCarInfo().getCarId());
                startActivity(intent);
                break;
            case R.id.reserve_car_commit_btn:
                if (ClickUtil.isClickAllowed(R.id.reserve_car_commit_btn)) {
                    // With zero or one cover tier there is no second tier to buy, so the tier is
                    // set back to 0 before the reservation is checked.
                    if (carEntity != null && carEntity.getAbatementList() != null && carEntity.getAbatementList().size() <= 1) {
                        abatementType = 0;
                    }
                    checkAndReserve();

                }

                break;
            case R.id.tv_return_parking_address:
            // The text and its row both open the parking picker. Its answer comes back through
            // onActivityResult with request code 1.
            case R.id.return_parking_address_layout:
                if (ClickUtil.isClickAllowed(R.id.return_parking_address_layout)) {
                    intent = new Intent(reserveActivity, ParkingActivity.class);
                    ParkingBundleParams params = new ParkingBundleParams();
                    // The picker is told which screen asked, the car, its take parking and the
                    // current return parking, which is empty when none has been chosen.
                    params.setType(ReserveCarFragment.class.getSimpleName());
                    params.setCarId(carEntity.getCarInfo().getCarId());
                    params.setTakeParkingId(carEntity.getParkingId());
                    params.setReturnParkingId(returnParkingId);
                    intent.putExtra(AppConstants.KEY_DATA, params);
                    startActivityForResult(intent, 1);

                    EventTracker.trackReturnParkingClick(carEntity.getParkingId(), carEntity.getCarInfo().getCarId(), returnType);
                }
                break;
            case R.id.rela_vehicle_damage1:
                if (carEntity.getAbatementList() != null && carEntity.getAbatementList().size() > 0) {

                    // When tier one is optional, tapping it while selected asks to decline cover
                    // through the no-buy dialog. Tapping it while unselected buys it again as tier
                    // 0 and tells the host.
                    if (!(carEntity.getAbatementList().get(0).getForceBuy() == 1)) {
                        if (rela_vehicle_damage1.isSelected()) {
                            showNoBuyDialog(carEntity.getAbatementList().get(0).getAbatementTitle(), carEntity.getAbatementList().get(0).getNotBuyNotice());
                        } else if (!rela_vehicle_damage1.isSelected()) {
                            abatementFlag = "1";
                            abatementType = 0;
                            fragmentInteraction.setAbatement(abatementFlag, abatementType);
                            rela_vehicle_damage1.setSelected(true);
                            iv_selcetor_iv1.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Forced tier one can't be declined. The flag stays "1" and the tier stays
                        // 1 only if tier two is already selected. The toast explains why:
                        // driver-age text first when present, then the give-way message when
                        // giveWay is 1, otherwise the plain compulsory message.
                        abatementFlag = "1";
                        abatementType = rela_vehicle_damage2.isSelected() ? 1 : 0;
                        if (!TextUtils.isEmpty(carEntity.getAbatementList().get(0).getDriverAge())) {
                            showToast(getString(R.string.reserve_car_no_six_months_dont_buy1, carEntity.getAbatementList().get(0).getDriverAge()));
                        } else if (carEntity.getAbatementList().get(0).getGiveWay() == 1) {
                            showToast(getString(R.string.reserve_car_dont_buy1));
                        } else {
                            showToast(getString(R.string.compulsory_purchase));
                        }
                    }

                }
                break;
            case R.id.rela_vehicle_damage2:
                // Deselecting tier two drops the tier back to 0 but leaves tier one and the cover
                // flag unchanged.
                if (rela_vehicle_damage2.isSelected()) {
                    rela_vehicle_damage2.setSelected(false);
                    abatementType = 0;
                    iv_selcetor_iv2.setVisibility(View.GONE);
                    fragmentInteraction.setAbatement(abatementFlag, abatementType);
                    String cityCode = LocationManager.getInstance().getCityCode();
                    // The tracking event needs a city code, so "010" is used when location has
                    // none. The same fallback appears in the other cover events.
                    if (TextUtils.isEmpty(cityCode)) {
                        cityCode = "010";
                    }
                    EventTracker.trackVehicleDamageSelect(cityCode, 0);
                } else {
                    // Selecting tier two needs the agreement to have been accepted. Without it,
                    // showAgreement runs and its onAgree selects both tiers.
                    if (SpUtil.isAgreementAccepted()) {
                        abatementFlag = "1";
                        abatementType = 1;
                        fragmentInteraction.setAbatement(abatementFlag, abatementType);

                        // Tier two implies tier one, so both rows and both marks are set.
                        rela_vehicle_damage1.setSelected(true);
                        rela_vehicle_damage2.setSelected(true);
                        iv_selcetor_iv1.setVisibility(View.VISIBLE);
                        iv_selcetor_iv2.setVisibility(View.VISIBLE);
                        String cityCode = LocationManager.getInstance().getCityCode();
                        if (TextUtils.isEmpty(cityCode)) {
                            cityCode = "010";
                        }
                        EventTracker.trackVehicleDamageSelect(cityCode, 1);
                    } else {
                        showAgreement();
                    }
                }

                break;
            case R.id.tv_message_tips_close:
                hideMessageTips();
                break;
            case R.id.rl_message_tips:
                // Tapping the tip adopts the recommended parking as the return parking. The
                // tracking call comes after it, so the event carries the new returnParkingId
                // whenever the name was non-empty.
                onReturnParkingSelected(carEntity.getRecommendParking().getReturnParkingId(), carEntity.getRecommendParking().getParkingName());
                hideMessageTips();
                EventTracker.trackRecommendParkingClick(carEntity.getParkingId(), returnParkingId, carEntity.getCarInfo().getCarId());
                break;
            case R.id.resever_car_dont_but_tv_icon:
                intent = new Intent(reserveActivity, WebActivity.class);
                // Opens the cover description page of the single-cover layout.
                intent.putExtra("url", carEntity.getAbatement().getAbaUrl());
                startActivity(intent);
                break;
            case R.id.rela_trip_guarantee:
                // With a tier list, the first tier's own page is opened when it has one, otherwise
                // the shared trip-guarantee page. Nothing happens when the list is null or empty.
                if (carEntity.getAbatementList() != null && carEntity.getAbatementList().size() > 0) {
                    if (!TextUtils.isEmpty(carEntity.getAbatementList().get(0).getAbaUrl())) {
                        intent = new Intent(reserveActivity, WebActivity.class);
                        intent.putExtra("url", carEntity.getAbatementList().get(0).getAbaUrl());
                        startActivity(intent);
                    } else {
                        intent = new Intent(reserveActivity, WebActivity.class);
                        intent.putExtra("url", AppConstants.WebUrl.TRIP_GUARANTEE);
                        startActivity(intent);
                    }
                    EventTracker.trackTripGuaranteeClick();
                }
                break;
            case R.id.copy_address_layout:
                if (ClickUtil.isClickAllowed(R.id.copy_address_layout)) {
                    // Copy address picks the take parking as the return parking through the normal
                    // selection path, so it counts as a user choice (returnType 3) and, unlike
                    // useTakeParkingAsReturn, keeps the picker enabled.
                    onReturnParkingSelected(carEntity.getParkingId(), carEntity.getParkingName());
                    EventTracker.trackCopyAddressClick(carEntity.getParkingId(), carEntity.getCarInfo().getCarId());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Second step before sending. When the host holds a model, its content and title go into one
     * more confirmation dialog whose confirm button sends the reservation, because the title is
     * non-empty. Otherwise the reservation is sent at once. A NullPointerException anywhere inside
     * is printed and ends the attempt without sending.
     */
    private void confirmReserve() {
        try {
            if (reserveActivity.model != null) {
                showConfirmDialog(reserveActivity.model.getContent(), reserveActivity.model.getTitle());
            } else {
                submitReserve();
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    private void submitReserve() {
        // Sends the reservation with the current car, take parking, return parking, cover flag,
        // activity and tier.
        presenter.reserveCar(getCarId(), carEntity.getParkingId(), returnParkingId,
                abatementFlag, activityId, 0, abatementType);
    }

    /**
     * Dialog for declining cover. Its confirm button declines and its cancel button keeps buying.
     * It is built as non-cancelable and not closable by touching outside, so it closes through its
     * buttons.
     */
    private void showNoBuyDialog(String title, String notBuyNotice) {
        fragmentInteraction.showDialogBg();
        LanlaViaDialog noBuyDialog = new LanlaViaDialog.LanlaViaDialogBuilder(reserveActivity)
                .setTitle(title)
                .setConfirmText(reserveActivity.getResources().getString(R.string.nobuy))
                .setShowCancelButton(true)
                .setCancelText(reserveActivity.getResources().getString(R.string.buy))
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setContent((CharSequence) notBuyNotice)
                .setStyle(1)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        fragmentInteraction.hiddenDialogBg();
                        // Every dismissal resets the checkbox from abatementFlag. A checkbox that
                        // was toggled but not confirmed therefore flips back to the stored choice.
                        cbSelectNoBuy.setChecked(abatementFlag.equals("1"));
                    }
                })
                .setCancelListener(new LanlaViaDialog.DialogButtonListener() {
                    @Override
                    public void onClick(LanlaViaDialog dialog) {
                        // Keep buying: the flag returns to "1", the tier is left as it was and the
                        // host is told.
                        abatementFlag = "1";
                        cbSelectNoBuy.setChecked(true);
                        fragmentInteraction.setAbatement(abatementFlag, abatementType);

                        String cityCode = LocationManager.getInstance().getCityCode();
                        if (TextUtils.isEmpty(cityCode)) {
                            cityCode = "010";
                        }
                        EventTracker.trackAbatementSelect(cityCode, 1);

                        dialog.dismiss();
                    }
                })
                .setConfirmListener(new LanlaViaDialog.DialogButtonListener() {
                    @Override
                    public void onClick(LanlaViaDialog dialog) {
                        // Decline: the flag becomes "0", the tier 0, and both tier rows and marks
                        // are cleared before the host is told.
                        abatementFlag = "0";
                        abatementType = 0;

                        cbSelectNoBuy.setChecked(false);
                        fragmentInteraction.setAbatement(abatementFlag, abatementType);
                        rela_vehicle_damage1.setSelected(false);
                        rela_vehicle_damage2.setSelected(false);
                        iv_selcetor_iv1.setVisibility(View.GONE);
                        iv_selcetor_iv2.setVisibility(View.GONE);


                        String cityCode = LocationManager.getInstance().getCityCode();
                        if (TextUtils.isEmpty(cityCode)) {
                            cityCode = "010";
                        }
                        EventTracker.trackAbatementSelect(cityCode, 0);
                        dialog.dismiss();
                    }
                })
                .build();

        noBuyDialog.show();
    }

    /**
     * Reads the car from the arguments and binds it. bindCarInfo runs before
     * bindAbatementListeners because the latter may override the checkbox for forced cover. The
     * image and the activity list are deferred through ThreadUtil.post. Nothing happens when there
     * are no arguments or no car.
     */
    private void loadArguments() {
        Bundle args = getArguments();
        if (args != null) {
            carEntity = args.getParcelable(AppConstants.KEY_DATA);

            if (carEntity != null) {
                bindCarInfo(carEntity);

                bindAbatementListeners();
                registerActionReceiver();

                ThreadUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        // The entry animation plays only when the host has not come back from the
                        // picker (isRestart false) and this card's position equals the host's
                        // selPosition. Otherwise the image is loaded and shown at once.
                        if (!reserveActivity.isRestart && reserveActivity.selPosition == carEntity.getSelPostion()) {
                            showCarImage();
                        } else {
                            reserveHomeLayout.setVisibility(View.VISIBLE);
                            selectCarItemImg.setVisibility(View.VISIBLE);
                            ImageLoader.with(reserveActivity).load(carEntity.getCarInfo().getCarImg())
                                    .placeholder(R.drawable.img_placeholder_default)
                                    .error(R.drawable.img_placeholder_default)
                                    .centerCrop()
                                    .into(selectCarItemImg);
                        }

                        setupActivityList();
                    }
                });
            }
        }
    }

    /**
     * Builds the activity list. Row 0 stands for no activity, and rows from 1 onward map to taocan
     * entries shifted by one.
     */
    private void setupActivityList() {
        //设置底部 活动 列表
        LinearLayoutManager layoutManager = new LinearLayoutManager(reserveActivity,
                LinearLayoutManager.VERTICAL, false);
        rvFreeWay.setLayoutManager(layoutManager);
        rvFreeWay.setHasFixedSize(true);
        adapter = new ReserveCarActivityAdapter(carEntity);
        rvFreeWay.addItemDecoration(new SpaceItemDecoration((int) ResourceUtil.getDimension(R.dimen.dimen_6_dip), 0));
        rvFreeWay.setAdapter(adapter);
        adapter.setOnItemClickListener(new ReserveCarActivityAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ReserveCarListEntity entity, int position) {
                // The chosen position is stored on the entity and the whole list is redrawn so
                // only that row shows as selected. The shared auto-selected flag is cleared after
                // a manual pick.
                entity.setSelectPosition(position);
                AppConstants.activityAutoSelected = false;
                adapter.notifyDataSetChanged();
                if (position == 0) {
                    activityId = "";
                } else {
                    if (entity.getTaocan() != null && entity.getTaocan().size() > 0) {
                        // For example, position 2 picks taocan.get(1). If taocan is null or empty,
                        // activityId keeps its previous value.
                        final ReserveActivityListEntity entityAct = entity.getTaocan().get(position - 1);
                        activityId = entityAct.getActivityId();
                    }
                }
            }
        });
    }


    /**
     * Returns null when no car has been bound yet.
     */
    public String getCarId() {
        if (carEntity != null) {
            return carEntity.getCarInfo().getCarId();
        } else {
            return null;
        }
    }

    /**
     * Fills every car view. It sets returnType from the hint and then to 4 when the return parking
     * is fixed, saves the recommended parking to SpUtil, and chooses between the old and the new
     * cover layout.
     */
    private void bindCarInfo(final ReserveCarListEntity carEntity) {
        int battery = carEntity.getCarInfo().getBattery();
        int energy = carEntity.getCarInfo().getEnergy();
        final ColorStateList colorStateList = getResources().getColorStateList(R.color.view_selector);
        final ColorStateList colorStateList1 = getResources().getColorStateList(R.color.view_selector1);
        tvReturnParkingAddress.setTextColor(colorStateList);
        tvReturnParkingAddress.setHintTextColor(colorStateList1);
        cbSelectNoBuy.setChecked(carEntity.getAbatement().getCheck() == 1);

        // The hint sets returnType to 1 or 2 first; the fixed-return branch below then overrides
        // it with 4.
        updateReturnParkingHint();
        // A car returnType of 0 means the car must come back to its take parking. The address is
        // fixed to that parking and the picker row is disabled.
        if (carEntity.getReturnType() == 0) {
            returnType = 4;
            useTakeParkingAsReturn();
            return_parking_address_layout.setEnabled(false);
        } else {
            return_parking_address_layout.setEnabled(true);

            EventTracker.trackReturnParkingEnabled(carEntity.getParkingId(), carEntity.getCarInfo().getCarId());
        }

        select_car_item_city.setTypeface(DalviVoApp.getMyApplication().typeFace);
        // The plate is split into its first character and the rest. For example, "X12345" shows
        // "X" in one view and "12345" in the other. The plate must be non-empty, since
        // substring(0, 1) is taken.
        select_car_item_city.setText(carEntity.getCarInfo().getPlateNum().substring(0, 1));
        selectCarItemNum.setTypeface(DalviVoApp.getMyApplication().typeFace);
        selectCarItemNum.setText(carEntity.getCarInfo().getPlateNum().substring(1, carEntity.getCarInfo().getPlateNum().length()));

        String remainMileage = carEntity.getCarInfo().getRemainMileage();
        selectCarItemDistance.setText(remainMileage);
        selectCarItemCarversion.setText(carEntity.getCarInfo().getBrand() + carEntity.getCarInfo().getSeries());
        selectCarItemSeat.setText(carEntity.getCarInfo().getSeat());
        selectCarItemColor.setText(carEntity.getCarInfo().getColor());

        if (energy == 1) {
            BatteryViewUtil.setBatteryIcon(selectCarItemCharge, energy, battery);
            selectCarTypeIcon.setBackgroundResource(R.drawable.icon_electric_homepage);
        } else if (energy == 2) {
            BatteryViewUtil.setBatteryIcon(selectCarItemCharge, energy, battery);
            selectCarTypeIcon.setBackgroundResource(R.drawable.icon_gasoline_homepage);
        }
        if (!TextUtils.isEmpty(carEntity.getLimitTraffic())) {
            limitTxt.setVisibility(View.VISIBLE);
            limitTxt.setText(carEntity.getLimitTraffic());
        } else {
            limitTxt.setVisibility(View.GONE);
        }
        //底部预计费用
        if (TextUtils.isEmpty(carEntity.getParkingFee())) {
            rl_layout5.setVisibility(View.GONE);
        } else {
            rl_layout5.setVisibility(View.VISIBLE);
            // The parking fee and the return fee fill one format string. The row is hidden when
            // the parking fee is empty, whatever the return fee holds.
            reseverCarParkingFeeByDalvivo.setText(getString(R.string.reserve_car_parking_fee, carEntity.getParkingFee(), carEntity.getReturnFee()));
        }

        reseverCarDontButTv.setText(carEntity.getAbatement().getAbatementDesc());
        // Driver-age tip for the old layout only: it is shown with the age when the single cover
        // has one.
        if (!TextUtils.equals(carEntity.getCompensateSwitch(), "1")) {
            if (TextUtils.isEmpty(carEntity.getAbatement().getDriverAge())) {
                reserveCarNoSixMonthsTipTv.setVisibility(View.GONE);
            } else {
                reserveCarNoSixMonthsTipTv.setVisibility(View.VISIBLE);
                reserveCarNoSixMonthsTipTv.setText(getString(R.string.reserve_car_no_six_months_dont_buy, carEntity.getAbatement().getDriverAge()));
            }
        }

        // The recommendation tip is only considered while no return parking is set. It is shown
        // only when id and name are both non-empty. The recommendation is also saved to SpUtil,
        // with empty strings for a missing name or id. The kind is saved only when a
        // recommendation with a non-null id exists.
        if (!TextUtils.isEmpty(returnParkingId)) {
            hideMessageTips();
        } else {
            if (carEntity.getRecommendParking() != null && carEntity.getRecommendParking().getReturnParkingId() != null
                    && carEntity.getRecommendParking().getParkingName() != null
                    && !TextUtils.isEmpty(carEntity.getRecommendParking().getParkingName())) {
                rlMessageTips.setVisibility(!TextUtils.isEmpty(carEntity.getRecommendParking().getReturnParkingId())
                        ? View.VISIBLE : View.GONE);
                tvMessageTips.setText(carEntity.getRecommendParking().getParkingName());
            }
            ReserveReturnParkingEntity recommendParking = carEntity.getRecommendParking();//推荐停车点
            if (recommendParking != null
                    && recommendParking.getReturnParkingId() != null) {
                if (!TextUtils.isEmpty(recommendParking.getParkingName())) {
                    SpUtil.setRecommendParkingName(recommendParking.getParkingName());
                } else {
                    SpUtil.setRecommendParkingName("");
                }
                if (!TextUtils.isEmpty(recommendParking.getReturnParkingId())) {
                    SpUtil.setRecommendParkingId(recommendParking.getReturnParkingId());
                } else {
                    SpUtil.setRecommendParkingId("");
                }
                SpUtil.setRecommendParkingKind(recommendParking.getParkingKind());
            } else {
                SpUtil.setRecommendParkingName("");
                SpUtil.setRecommendParkingId("");
            }
        }

        // This event fires whenever the recommendation has an id, even if a return parking was
        // already set and the tip stayed hidden.
        if (carEntity.getRecommendParking() != null && !TextUtils.isEmpty(carEntity.getRecommendParking().getReturnParkingId())) {
            EventTracker.trackRecommendParkingShown(carEntity.getParkingId(), returnParkingId, carEntity.getCarInfo().getCarId());
        }
        EventTracker.trackReservePageShown(returnType, carEntity);
        // A compensateSwitch of "1" selects the tiered cover layout; any other value keeps the
        // single-cover layout.
        if (TextUtils.equals(carEntity.getCompensateSwitch(), "1")) {//显示新版车辆损毁

            rl_layout6.setVisibility(View.GONE);
            rl_layout7.setVisibility(View.VISIBLE);

            if (carEntity.getAbatementList() != null && carEntity.getAbatementList().size() > 0) {
                rela_vehicle_damage1.setVisibility(View.VISIBLE);
                tv_vehicle_damage_title1.setText(carEntity.getAbatementList().get(0).getAbatTitileDesc());
                tv_vehicle_damage_content1.setText(carEntity.getAbatementList().get(0).getAbatContentDesc());
                // The price and unit strings are joined and split for styling at the first
                // occurrence of the yuan string. For example, price "30" plus a unit that begins
                // with that string gives index 2: style12 covers characters 0–1 and style13 the
                // rest. If the string isn't found, the valuation text is not set.
                if (!TextUtils.isEmpty(carEntity.getAbatementList().get(0).getAbatPriceDesc())
                        && !TextUtils.isEmpty(carEntity.getAbatementList().get(0).getAbatUnitDesc())) {
                    String a = carEntity.getAbatementList().get(0).getAbatPriceDesc() + carEntity.getAbatementList().get(0).getAbatUnitDesc();
                    int index = a.indexOf(getString(R.string.yuan));
                    if (index != -1) {
                        SpannableString spanString = new SpannableString(a);
                        TextAppearanceSpan textAppearanceSpan1 = new TextAppearanceSpan(getActivity(), R.style.style12);
                        spanString.setSpan(textAppearanceSpan1, 0, index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        TextAppearanceSpan textAppearanceSpan2 = new TextAppearanceSpan(getActivity(), R.style.style13);
                        spanString.setSpan(textAppearanceSpan2, index, spanString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tv_vehicle_damage_valuation1.setText(spanString, TextView.BufferType.SPANNABLE);
                    }
                }
                // The second tier row is filled only when the list has a second entry.
                if (carEntity.getAbatementList().size() > 1) {
                    rela_vehicle_damage2.setVisibility(View.VISIBLE);
                    tv_vehicle_damage_title2.setText(carEntity.getAbatementList().get(1).getAbatTitileDesc());
                    tv_vehicle_damage_content2.setText(carEntity.getAbatementList().get(1).getAbatContentDesc());
                    if (!TextUtils.isEmpty(carEntity.getAbatementList().get(1).getAbatPriceDesc())
                            && !TextUtils.isEmpty(carEntity.getAbatementList().get(1).getAbatUnitDesc())) {
                        String a = carEntity.getAbatementList().get(1).getAbatPriceDesc() + carEntity.getAbatementList().get(1).getAbatUnitDesc();
                        int index = a.indexOf(getString(R.string.yuan));
                        if (index != -1) {
                            SpannableString spanString = new SpannableString(a);
                            TextAppearanceSpan textAppearanceSpan1 = new TextAppearanceSpan(getActivity(), R.style.style12);
                            spanString.setSpan(textAppearanceSpan1, 0, index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            TextAppearanceSpan textAppearanceSpan2 = new TextAppearanceSpan(getActivity(), R.style.style13);
                            spanString.setSpan(textAppearanceSpan2, index, spanString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tv_vehicle_damage_valuation2.setText(spanString, TextView.BufferType.SPANNABLE);
                        }
                    }
                }
                // The first four characters of the formatted guarantee text get style0 and the
                // rest style14, so the format must produce at least four characters.
                if (!TextUtils.isEmpty(carEntity.getAbatementList().get(0).getAbatementDesc())) {
                    SpannableString spanString = new SpannableString(getString(R.string.text_trip_guarantee, carEntity.getAbatementList().get(0).getAbatementDesc()));
                    TextAppearanceSpan textAppearanceSpan1 = new TextAppearanceSpan(getActivity(), R.style.style0);
                    spanString.setSpan(textAppearanceSpan1, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    TextAppearanceSpan textAppearanceSpan2 = new TextAppearanceSpan(getActivity(), R.style.style14);
                    spanString.setSpan(textAppearanceSpan2, 4, spanString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv_trip_guarantee.setText(spanString, TextView.BufferType.SPANNABLE);
                }
            }
            // Default selection. With the agreement accepted, or with at most one tier, tier one
            // is selected, plus tier two (tier 1) when it exists. Otherwise only tier one is
            // selected and the agreement is shown, unless the host is already showing it.
            if (SpUtil.isAgreementAccepted() || (carEntity.getAbatementList() == null || carEntity.getAbatementList().size() <= 1)) {
                rela_vehicle_damage1.setSelected(true);
                iv_selcetor_iv1.setVisibility(View.VISIBLE);
                if (carEntity.getAbatementList() != null && carEntity.getAbatementList().size() > 1) {
                    rela_vehicle_damage2.setSelected(true);
                    iv_selcetor_iv2.setVisibility(View.VISIBLE);
                    abatementType = 1;
                }
            } else {
                rela_vehicle_damage1.setSelected(true);
                iv_selcetor_iv1.setVisibility(View.VISIBLE);
                ReserveCarActivity activity = (ReserveCarActivity) getActivity();
                if (activity != null && !activity.isShowAgreement) {
                    showAgreement();
                }
            }
        }else {//显示老版本
            rl_layout6.setVisibility(View.VISIBLE);
            rl_layout7.setVisibility(View.GONE);
        }
    }

    /**
     * For forced cover, the flag is "1", the checkbox is checked and disabled, tier one is
     * selected, and no listeners are attached, so taps on the checkbox and its text do nothing.
     */
    private void bindAbatementListeners() {
        if (carEntity.getAbatement().getForceBuy() == 1) {
            abatementFlag = "1";
            cbSelectNoBuy.setEnabled(false);
            rela_vehicle_damage1.setSelected(true);
            iv_selcetor_iv1.setVisibility(View.VISIBLE);
            reseverCarDontButTv.setEnabled(false);
            cbSelectNoBuy.setChecked(true);
            return;
        }
        // A CheckBox toggles before its click listener runs, so isChecked already gives the new
        // state. Newly unchecked opens the decline dialog, whose dismissal resets the box from the
        // flag. Newly checked buys again as tier 0.
        cbSelectNoBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (carEntity.getAbatement().getForceBuy() != 1) {
                    if (!cbSelectNoBuy.isChecked()) {
                        showNoBuyDialog(reserveActivity.getResources().getString(R.string.confirmBuyService),
                                carEntity.getAbatement().getNotBuyNotice());
                    } else if (cbSelectNoBuy.isChecked()) {
                        abatementFlag = "1";
                        fragmentInteraction.setAbatement(abatementFlag, 0);
                    }
                } else {
                    abatementFlag = "1";
                    cbSelectNoBuy.setEnabled(false);
                    reseverCarDontButTv.setEnabled(false);
                }
            }
        });
        // Tapping the text acts on the current state: while checked it opens the decline dialog,
        // while unchecked it checks the box and buys again as tier 0.
        reseverCarDontButTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (carEntity.getAbatement().getForceBuy() != 1) {
                    if (cbSelectNoBuy.isChecked()) {
                        showNoBuyDialog(reserveActivity.getResources().getString(R.string.confirmBuyService),
                                carEntity.getAbatement().getNotBuyNotice());
                    } else {
                        abatementFlag = "1";
                        cbSelectNoBuy.setChecked(true);
                        fragmentInteraction.setAbatement(abatementFlag, 0);
                    }
                } else {
                    abatementFlag = "1";
                    cbSelectNoBuy.setChecked(true);
                    cbSelectNoBuy.setEnabled(false);
                    reseverCarDontButTv.setEnabled(false);
                }
            }
        });
    }

    /**
     * returnType becomes 3 on every call. The text, the stored id, the hidden tips and the host
     * update happen only when the name is non-empty and the views are bound. An empty name
     * therefore leaves returnParkingId unchanged.
     */
    public void onReturnParkingSelected(String parkingId, String parkingName) {
        returnType = 3;
        if (!TextUtils.isEmpty(parkingName) && tvReturnParkingAddress != null) {
            tvReturnParkingAddress.setText(parkingName);
            returnParkingId = parkingId;
            hideCopyText();
            hideMessageTips();
            fragmentInteraction.setReturnParking(parkingId, parkingName);
        }
    }

    /**
     * Fixes the return parking to the pick-up parking.
     */
    public void useTakeParkingAsReturn() {
        // Needs carEntity. When the views are unbound, nothing changes, not even returnParkingId.
        if (tvReturnParkingAddress != null) {
            tvReturnParkingAddress.setTextColor(AndroidUtils.getColor(R.color.nA1216C));
            tvReturnParkingAddress.setText(getString(R.string.reserve_car_only_same_take_parking));
            hideCopyAddressLayout();
            returnParkingId = carEntity.getParkingId();
            fragmentInteraction.setReturnParking(carEntity.getParkingId(), carEntity.getParkingName());
        }
    }

    /**
     * Shows the given text as return parking without notifying the activity.
     *
     * @param rPID  parking id
     * @param pName text to show
     */
    public void setRecommendReturnParking(String rPID, String pName) {
        if (tvReturnParkingAddress != null) {
            tvReturnParkingAddress.setTextColor(AndroidUtils.getColor(R.color.nA1216C));
            tvReturnParkingAddress.setText(pName);
        }
        // The id is stored even when the view is unbound, so the next commit still checks range
        // against it.
        returnParkingId = rPID;
        hideCopyText();
    }

    /**
     * 修改还车提示语
     */
    public void updateReturnParkingHint() {
        // returnType becomes 2 and a super-stop hint is set when superStop is 1, otherwise 1 with
        // the select hint. Nothing changes while the view is unbound.
        if (tvReturnParkingAddress != null) {
            if (carEntity.getSuperStop() == 1) {
                returnType = 2;
                tvReturnParkingAddress.setHint(getString(R.string.reserve_car_return_parking_hint));
            } else {
                returnType = 1;
                tvReturnParkingAddress.setHint(getString(R.string.reserve_car_select_return_parking_hint));
            }
        }
    }

    /**
     * With the id empty, the next commit skips the parking lookup and the range check.
     */
    public void clearReturnParking() {
        returnParkingId = "";
        returnParkingName = "";
    }

    /**
     * These hide helpers only act on a view that is currently visible; otherwise they do nothing.
     */
    private void hideCopyText() {
        if (tvCopyText.getVisibility() == View.VISIBLE) {
            tvCopyText.setVisibility(View.GONE);
        }
    }

    private void hideCopyAddressLayout() {
        if (copyAddressLayout.getVisibility() == View.VISIBLE) {
            copyAddressLayout.setVisibility(View.GONE);
        }
    }

    private void hideMessageTips() {
        if (rlMessageTips.getVisibility() == View.VISIBLE) {
            rlMessageTips.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request that returns RESULT_OK is treated as the picker's answer, and data must then
        // be non-null. isRestart is set so that later image loads skip the entry animation.
        if (resultCode == Activity.RESULT_OK) {
            reserveActivity.isRestart = true;
            parkingDetails = data.getParcelableExtra(AppConstants.KEY_PARKING_DETAILS);
            onReturnParkingSelected(parkingDetails.getParkingId(), parkingDetails.getParkingName());
        }
    }

    /**
     * Commit check. mileage stays 1 unless the trip is out of range, and the tips collect in
     * order: range, traffic limit, same-place return. For example, a range of 20 km with parkings
     * 25 km apart in a straight line adds the range tip and sets mileage to 0.
     */
    private void checkAndReserve() {
        StringBuilder stringBuilder = new StringBuilder();
        int mileage = 1;

        ParkingListBean fromParkingListBean = null;
        ParkingListBean returnParkingListBean = null;
        // Both parkings are looked up only when a return parking is chosen. unique() expects at
        // most one stored row per parking id.
        if (!TextUtils.isEmpty(returnParkingId)) {
            fromParkingListBean = parkingListDao.queryBuilder().where(ParkingListBeanDao.Properties.ParkingId.eq(carEntity.getParkingId())).unique();
            returnParkingListBean = parkingListDao.queryBuilder().where(ParkingListBeanDao.Properties.ParkingId.eq(returnParkingId)).unique();
        }
        // Both parkings must be in the local table. If either is missing, no range tip is added
        // and range does not block the direct path below.
        if (fromParkingListBean != null && returnParkingListBean != null) {
            if (isWithinRange(new LatLng(fromParkingListBean.getLat(), fromParkingListBean.getLon()),
                    new LatLng(returnParkingListBean.getLat(), returnParkingListBean.getLon()),
                    carEntity.getCarInfo().getAppRemainMileage())) {
                stringBuilder.append(reserveActivity.getResources().getString(R.string.cruising_tips));
                mileage = 0;
            }
            // The route answers later; this check runs again once it has, so that answer decides.
            if (rangeRoute.waitFor(this::checkAndReserve)) {
                return;
            }
        }
        // cruisingCheck becomes 1 when the car has a traffic-limit text; it is only passed to
        // tracking.
        int cruisingCheck = 0;
        if (!TextUtils.isEmpty(carEntity.getLimitTraffic())) {
            stringBuilder.append(reserveActivity.getResources().getString(R.string.cruising_limit_tips));
            cruisingCheck = 1;
        }
        if (carEntity.getReturnType() == 0) {
            stringBuilder.append(reserveActivity.getResources().getString(R.string.cruising_same_tips));
        }
        // The direct path runs only when there is nothing to warn about: no out-of-range pair, no
        // traffic limit and no forced same-place return. Otherwise the tips go into a dialog with
        // an empty title, whose confirm then continues to confirmReserve. isWithinRange is
        // evaluated again here, separately from the earlier call.
        if ((fromParkingListBean == null || returnParkingListBean == null ||
                !isWithinRange(new LatLng(fromParkingListBean.getLat(), fromParkingListBean.getLon()),
                        new LatLng(returnParkingListBean.getLat(), returnParkingListBean.getLon()),
                        carEntity.getCarInfo().getAppRemainMileage())) &&
                TextUtils.isEmpty(carEntity.getLimitTraffic()) &&
                carEntity.getReturnType() != 0) {
            confirmReserve();
        } else {
            showConfirmDialog(stringBuilder.toString(), "");
        }
        // parkingCheck is 0 when no return parking is set, 2 when it equals the take parking and 1
        // when it differs.
        int parkingCheck = !TextUtils.isEmpty(returnParkingId) ? carEntity.getParkingId().equals(returnParkingId) ? 2 :
                !carEntity.getParkingId().equals(returnParkingId) ? 1 :
                        returnType == 4 ? 3 : -1 :
                0;
        EventTracker.trackReserveCommit(carEntity.getParkingId(), parkingCheck, mileage, cruisingCheck, carEntity.getReturnType());
    }


    // Returns true when the distance between the two points exceeds the remaining cruising range.
    private boolean isWithinRange(LatLng fromLatLng, LatLng returnLatLng, int cruisingRange) {

        // The result is read right after the route is asked for, so it holds what the callback has
        // set by then: the answer of a route asked before, else false, and checkAndReserve waits
        // with rangeRoute.waitFor.
        final boolean[] isInRange = new boolean[1];

        // The straight-line distance comes in metres and is turned into kilometres. For example,
        // 25000 m is 25 km, so a range of 20 returns true at once without asking for a route.
        if (cruisingRange < AMapUtils.calculateLineDistance(fromLatLng, returnLatLng) / 1000) {
            isInRange[0] = true;
            return isInRange[0];
        }
        // Otherwise the road route decides, with a 10 km margin. A range of 20 with a 15000 m
        // route gives 10 < 15, so true; a 9000 m route gives 10 < 9, so false.
        rangeRoute.ask(fromLatLng, returnLatLng).getDistance(new DistanceCallback() {
            @Override
            public void onDistance(float totalDis, float duration) {
                // A distance of -1 means the route gave no answer, so the value is left as it was.
                if (totalDis == -1) return;
                if ((cruisingRange - 10) < (totalDis / 1000)) {
                    isInRange[0] = true;
                } else {
                    isInRange[0] = false;
                }
            }
        });
        return isInRange[0];
    }

    /**
     * Shows the tips followed by the cruising_end text. An empty message marks the first, warning
     * dialog, whose confirm leads to confirmReserve. A non-empty message marks the host-model
     * dialog, whose confirm sends the reservation.
     */
    private void showConfirmDialog(String prefix, final String message) {
        fragmentInteraction.showDialogBg();
        String reserveTip = prefix + reserveActivity.getResources().getString(R.string.cruising_end);
        LanlaViaDialog confirmDialog = new LanlaViaDialog.LanlaViaDialogBuilder(reserveActivity)
                .setConfirmText(TextUtils.isEmpty(message) ?
                        reserveActivity.getResources().getString(R.string.reserve_confirm) :
                        reserveActivity.getResources().getString(R.string.main_text_confirm_booking))
                .setTitle(message)
                .setCancelText(reserveActivity.getResources().getString(R.string.cancel))
                .setShowCancelButton(true)
                .setContent((CharSequence) reserveTip)
                .setStyle(1)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // After confirming the warning dialog while the host has a model, the
                        // backdrop is kept because confirmReserve shows another dialog. The cancel
                        // button hides the backdrop itself before dismissing.
                        if (TextUtils.isEmpty(message) && reserveActivity.model != null) {
                            return;
                        }
                        fragmentInteraction.hiddenDialogBg();
                    }
                })
                .setConfirmListener(new LanlaViaDialog.DialogButtonListener() {
                    @Override
                    public void onClick(LanlaViaDialog dialog) {
                        // Chosen by the title: an empty title moves on to confirmReserve, a
                        // non-empty one sends the reservation.
                        if (TextUtils.isEmpty(message)) {
                            confirmReserve();
                        } else {
                            submitReserve();
                        }
                        dialog.dismiss();
                    }
                })
                .setCancelListener(new LanlaViaDialog.DialogButtonListener() {
                    @Override
                    public void onClick(LanlaViaDialog dialog) {
                        fragmentInteraction.hiddenDialogBg();
                        dialog.dismiss();
                    }
                })
                .build();
        confirmDialog.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_reserve_confirm_booking;
    }

    @Override
    public void onCreateImpl(Bundle args) {
        // The arguments are read and bound when the fragment is created.
        loadArguments();
    }

    @Override
    public void initPresenter() {
        // Called with carEntity, which is still null unless onCreateImpl has already run.
        presenter = new ReserveCarPresenter2(this, this, reserveActivity, fragmentInteraction, carEntity);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The animator exists only if the animated image path ran.
        if (carImageAnimator != null) {
            carImageAnimator.release();
        }
        // Unregisters the receiver registered in loadArguments.
        LocalBroadcastManager.getInstance(reserveActivity).unregisterReceiver(actionReceiver);
    }

    /**
     * Callbacks the host activity must implement; onAttach rejects a host without them.
     */
    public interface FragmentInteraction {
        void showDialogBg();

        void hiddenDialogBg();

        void setFragmentBg(int bg);

        void setReturnParking(String returnParkingId, String returnParkingName);

        /**
         * Called here with abatementFlag and the tier, 0 or 1.
         */
        void setAbatement(String isCheckAbatement, int fragmentIndex);
    }

    /**
     * Listens for three local actions: activity list changes, cover changes and return-parking
     * changes from other parts of the host.
     */
    private void registerActionReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("action.changeActivity");
        filter.addAction("action.changeAbatement");
        filter.addAction("action.returnParking");
        actionReceiver = new ReserveCarFragment.ActionReceiver();
        LocalBroadcastManager.getInstance(reserveActivity).registerReceiver(actionReceiver, filter);
    }

    private class ActionReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("action.changeActivity".equals(action)) {
                // Redraws the activity list, so the adapter must already have been created by the
                // posted setup.
                adapter.notifyDataSetChanged();
            } else if ("action.changeAbatement".equals(action)) {//取消赔付方案通知，改变本页选中状态
                // Skipped when the views are no longer bound.
                if (cbSelectNoBuy == null) return;
                // Forced cover ignores the broadcast's values and locks the views back to buying
                // tier one.
                if (carEntity.getAbatement().getForceBuy() == 1) {
                    abatementFlag = "1";
                    cbSelectNoBuy.setEnabled(false);
                    reseverCarDontButTv.setEnabled(false);
                    cbSelectNoBuy.setChecked(true);
                    rela_vehicle_damage1.setSelected(true);
                    iv_selcetor_iv1.setVisibility(View.VISIBLE);
                    return;
                }
                // The flag comes from KEY_DATA and the tier from KEY_EXTRA, defaulting to 0. The
                // flag must be present, since equals is called on it.
                String check = intent.getStringExtra(AppConstants.KEY_DATA);
                int abatement = intent.getIntExtra(AppConstants.KEY_EXTRA, 0);
                abatementFlag = check;
                abatementType = abatement;
                cbSelectNoBuy.setChecked(abatementFlag.equals("1"));
                // Tier 0 makes tier one follow the flag and clears tier two. Tier 1 selects both
                // tiers. Any other tier value leaves the tier views unchanged.
                if (abatementType == 0) {
                    rela_vehicle_damage1.setSelected(abatementFlag.equals("1"));
                    iv_selcetor_iv1.setVisibility(abatementFlag.equals("1") ? View.VISIBLE : View.GONE);
                    rela_vehicle_damage2.setSelected(false);
                    iv_selcetor_iv2.setVisibility(View.GONE);
                }
                if (abatementType == 1) {
                    rela_vehicle_damage1.setSelected(true);
                    iv_selcetor_iv1.setVisibility(View.VISIBLE);
                    rela_vehicle_damage2.setSelected(true);
                    iv_selcetor_iv2.setVisibility(View.VISIBLE);
                }
            } else if ("action.returnParking".equals(action)) {//改变还车地址通知本页修改还车地址
                ReserveCarLimitRespBean resp = intent.getParcelableExtra(AppConstants.KEY_DATA);
                String newReturnParkingId = intent.getStringExtra(AppConstants.KEY_EXTRA);
                String newReturnParkingName = intent.getStringExtra(AppConstants.KEY_NAME);

                // A non-empty message for this same car is shown as the return text with
                // returnType 5, without telling the host. Any other case goes through the normal
                // selection. The response extra must be present.
                if (!TextUtils.isEmpty(resp.getMessage()) && resp.getCarId().equals(carEntity.getCarInfo().getCarId())) {
                    returnType = 5;
                    setRecommendReturnParking(newReturnParkingId, resp.getMessage());
                } else {
                    onReturnParkingSelected(newReturnParkingId, newReturnParkingName);
                }
            }
        }
    }

    /**
     * Needs an attached host. The first call starts the container animation and slides the image
     * in once it loads. Later calls show the container and load the image without animation.
     */
    private void showCarImage() {
        if (reserveActivity != null) {
            if (!reserveActivity.isAttached()) return;
            if (carImageAnimator == null) {
                carImageAnimator = new CarImageAnimator(reserveHomeLayout);
                reserveHomeLayout.setAnimationCacheEnabled(false);
                carImageAnimator.start();
                ImageLoader.with(reserveActivity).load(carEntity.getCarInfo().getCarImg()).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        selectCarItemImg.setVisibility(View.VISIBLE);
                        Animation anim = AnimationUtils.loadAnimation(reserveActivity,
                                R.anim.rightin_padding);
                        selectCarItemImg.setAnimation(anim);
                        // Returning false lets Glide put the loaded drawable into the view itself.
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false lets Glide apply the error drawable set below.
                        return false;
                    }
                }).error(R.drawable.img_placeholder_default)
                        .placeholder(R.drawable.img_placeholder_default)
                        .dontAnimate()
                        .into(selectCarItemImg);
            } else {
                reserveHomeLayout.setVisibility(View.VISIBLE);
                selectCarItemImg.setVisibility(View.VISIBLE);
                ImageLoader.with(reserveActivity).load(carEntity.getCarInfo().getCarImg())
                        .error(R.drawable.img_placeholder_default)
                        .placeholder(R.drawable.img_placeholder_default)
                        .dontAnimate()
                        .into(selectCarItemImg);
            }
        }
    }

    /**
     * Asks the host to show the agreement. onAgree stores the acceptance in SpUtil, so later
     * tier-two taps and binds skip the agreement, then selects both tiers and reports tier 1 with
     * the current flag. Nothing here handles a refusal.
     */
    private void showAgreement() {
        ReserveCarActivity activity = ((ReserveCarActivity) getActivity());
        if (activity != null) {
            activity.showAgreement(new AgreementCallback() {
                @Override
                public void onAgree() {
                    SpUtil.setAgreementAccepted(true);
                    rela_vehicle_damage1.setSelected(true);
                    iv_selcetor_iv1.setVisibility(View.VISIBLE);
                    rela_vehicle_damage2.setSelected(true);
                    iv_selcetor_iv2.setVisibility(View.VISIBLE);
                    abatementType = 1;
                    fragmentInteraction.setAbatement(abatementFlag, abatementType);
                    EventTracker.trackAgreementAccepted();
                }
            });
        }
    }
}
