/*
 * Shows one car's booking confirmation page (plate, model, battery, traffic limit, fees, return
 * parking, damage-cover cards and discount packages) and turns the user's choices into a
 * reservation call on the presenter. The car arrives in the fragment arguments, and onAttach casts
 * the host activity and the parent fragment. bindCarInfo and initNoBuyListeners fill and wire the
 * views, then a posted task loads the car image and the package list. The choices live in
 * noBuyFlag, damageSelection, returnParkingId, activityId and returnType, and changes to cover or
 * return parking are pushed to the parent through ReturnParkingListener. Local broadcasts and the
 * parking picker's result feed back into that state, and submitting goes through
 * checkCruisingAndSubmit, which may wait for a route distance or show a warning dialog before
 * submitReservation runs.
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
import android.text.Spannable;
import android.text.SpannableString;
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
import com.jaldelin.dalvivo.module.exchange.activity.BaseChangeActivity;
import com.jaldelin.dalvivo.module.home.anim.CarImageAnimator;
import com.jaldelin.dalvivo.module.home.activity.ExchReserveCarActivity;
import com.jaldelin.dalvivo.module.home.adapter.ReserveCarActivityAdapter;
import com.jaldelin.dalvivo.module.home.presenter.ReserveCarPresenter;
import com.jaldelin.dalvivo.module.home.contract.ReserveCarView;
import com.jaldelin.dalvivo.module.home.model.ReserveActivityListEntity;
import com.jaldelin.dalvivo.module.home.model.ReserveCarLimitRespBean;
import com.jaldelin.dalvivo.module.home.model.ReserveCarListEntity;
import com.jaldelin.dalvivo.module.home.model.abatementList;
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
 * onAttach casts the context to BaseChangeActivity and the parent fragment to
 * ExchReserveCarActivity with no checks, so the fragment must be hosted that way. The parent
 * fragment also serves as the ReturnParkingListener.
 */
public class ExchReserveCarFragment extends BaseMvpFragment<ReserveCarPresenter> implements ReserveCarView {
    @BindView(R.id.reserve_home_layout)
    RelativeLayout reserveHomeLayout;
    @BindView(R.id.select_car_item_city)
    TextView select_car_item_city;
    @BindView(R.id.select_car_item_num)
    TextView selectCarItemNum;
    @BindView(R.id.select_car_item_distance)
    TextView selectCarItemDistance;
    @BindView(R.id.select_car_item_img)
    ImageView selectCarItemImg;
    @BindView(R.id.select_car_item_carversion)
    TextView selectCarItemCarversion;
    @BindView(R.id.select_car_item_color)
    TextView selectCarItemColor;
    @BindView(R.id.select_car_item_seat)
    TextView selectCarItemSeat;
    @BindView(R.id.select_car_item_charge)
    ImageView selectCarItemCharge;
    @BindView(R.id.select_car_type_icon)
    ImageView selectCarTypeIcon;
    @BindView(R.id.rv_free_way)
    RecyclerView rvFreeWay;
    @BindView(R.id.tv_return_parking_address)
    TextView tvReturnParkingAddress;
    @BindView(R.id.tv_message_tips)
    TextView tvMessageTips;
    @BindView(R.id.tv_message_tips_close)
    ImageView tvMessageTipsClose;
    @BindView(R.id.iv_copy_address)
    ImageView ivCopyAddress;
    @BindView(R.id.tv_copy_text)
    TextView tvCopyText;
    @BindView(R.id.rl_return_2)
    RelativeLayout rlReturn2;
    @BindView(R.id.cb_select_no_buy)
    CheckBox cbSelectNoBuy;
    @BindView(R.id.resever_car_dont_but_tv)
    TextView reseverCarDontButTv;
    @BindView(R.id.resever_car_dont_but_tv_icon)
    ImageView reseverCarDontButTvIcon;
    @BindView(R.id.reserve_car_no_six_months_tip_tv)
    TextView reserveCarNoSixMonthsTipTv;
    @BindView(R.id.reserve_car_commit_btn)
    TextView reserveCarCommitBtn;
    @BindView(R.id.resever_car_jijia_icon)
    TextView reseverCarJijiaIcon;
    @BindView(R.id.limit_txt)
    TextView limitTxt;
    @BindView(R.id.resever_car_parking_fee_by_dalvivo)
    TextView reseverCarParkingFeeByDalvivo;
    @BindView(R.id.resever_car_parking_fee_by_dalvivo_icon)
    ImageView reseverCarParkingFeeByDalvivoIcon;
    @BindView(R.id.rl_layout5)
    LinearLayout rl_layout5;//费用层
    @BindView(R.id.parkingFeeUrl_layout)
    LinearLayout parkingFeeUrlLayout;
    @BindView(R.id.rl_layout6)
    LinearLayout rl_layout6;//智伴保险层
    @BindView(R.id.rl_layout7)
    LinearLayout rl_layout7;//车损险层
    @BindView(R.id.tv_vehicle_damage_title1)
    TextView tv_vehicle_damage_title1;//车损标题1
    @BindView(R.id.tv_vehicle_damage_content1)
    TextView tv_vehicle_damage_content1;//车损内容1
    @BindView(R.id.tv_vehicle_damage_valuation1)
    TextView tv_vehicle_damage_valuation1;//车损估价1
    @BindView(R.id.rela_vehicle_damage1)
    RelativeLayout rela_vehicle_damage1;//车损险层1
    @BindView(R.id.tv_vehicle_damage_title2)
    TextView tv_vehicle_damage_title2;//车损标题2
    @BindView(R.id.tv_vehicle_damage_content2)
    TextView tv_vehicle_damage_content2;//车损内容2
    @BindView(R.id.tv_vehicle_damage_valuation2)
    TextView tv_vehicle_damage_valuation2;//车损估价2
    @BindView(R.id.rela_vehicle_damage2)
    RelativeLayout rela_vehicle_damage2;//车损险层2
    @BindView(R.id.tv_trip_guarantee)
    TextView tv_trip_guarantee;//智伴保险
    @BindView(R.id.rl_layout1)
    RelativeLayout rl_layout1;
    @BindView(R.id.rl_layout2)
    RelativeLayout rl_layout2;
    @BindView(R.id.rl_layout3)
    RelativeLayout rl_layout3;
    @BindView(R.id.rl_layout4)
    LinearLayout rl_layout4;
    @BindView(R.id.return_parking_address_layout)
    LinearLayout return_parking_address_layout;
    @BindView(R.id.iv_selcetor_iv2)
    ImageView iv_selcetor_iv2;
    @BindView(R.id.iv_selcetor_iv1)
    ImageView iv_selcetor_iv1;
    @BindView(R.id.copy_address_layout)
    LinearLayout copyAddressLayout;
    @BindView(R.id.rl_message_tips)
    RelativeLayout rlMessageTips;

    Unbinder unbinder;
    private Unbinder unbinderSecond;

    private String parkingIdCache = "";
    private String activityId = "";
    private String returnParkingId = "";
    private String returnParkingNameCache = "";

    /**
     * The car being booked, taken from the arguments. Most handlers below dereference it without a
     * null check, so they assume loadArguments found it.
     */
    private ReserveCarListEntity carEntity;
    /**
     * The host activity. The fragment reads its parking bundle params, order id, selPosition and
     * transferSign from it, and writes the chosen return parking id into it.
     */
    private BaseChangeActivity parentActivity;
    private ParkingDetailsInfoEntity parkingDetails;
    private CarImageAnimator homeAnimator;
    private ReserveCarActivityAdapter reserveCarAdapter;

    /**
     * Starts at the shared default. "1" keeps the cover checkbox checked and goes with every
     * buying path in this class. "0" is set only when the not-buy button is confirmed, or when a
     * changeAbatement broadcast carries it.
     */
    private String noBuyFlag = AppConstants.DEFAULT_NO_BUY_FLAG;
    private int damageSelection = 0;//0不购买，1购买
    private int unusedCount = 0;
    /**
     * Takes the values set in this class: 1 is an ordinary hint, 2 the superStop hint, 3 a parking
     * picked through setReturnParking, 4 return to the same parking only, and 5 a limit message
     * shown in place of the address. The value goes into analytics events.
     */
    private int returnType = 0;
    private ParkingListBeanDao parkingListDao;
    // The range check's route, asked once for a pair of parkings.
    private final RangeRoute rangeRoute = new RangeRoute();
    /**
     * Set while the cruising warning is open. showConfirmDialog's dismiss listener reads it so
     * that it does not report a second dismiss to the listener.
     */
    private boolean cruisingDialogShown;
    /**
     * The parent fragment cast in onAttach. It must be non-null, because the update and dialog
     * callbacks below call it unguarded.
     */
    private ReturnParkingListener returnParkingListener;
    /**
     * Kept so that onDestroy can unregister the same instance that registerActionReceiver
     * registered.
     */
    private ReserveActionReceiver actionReceiver;

    {
        // Runs at construction, before onAttach, so the parking DAO is ready whenever
        // checkCruisingAndSubmit queries it.
        parkingListDao = DalviVoApp.getDbInstance().getParkingListBeanDao();
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_reserve_confirm_booking;
    }

    @Override
    public void onCreateImpl(Bundle bundle) {
        // loadArguments reads parentActivity, so onAttach must already have run.
        loadArguments();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        parentActivity = (BaseChangeActivity) context;
        returnParkingListener = (ExchReserveCarActivity) getParentFragment();
    }

    @Override
    public void initPresenter() {
        // carEntity is passed as it stands at this moment, so the presenter sees null unless
        // loadArguments has already run.
        presenter = new ReserveCarPresenter(this, this, parentActivity, returnParkingListener, carEntity);
    }

    private void loadArguments() {
        // Without arguments, nothing is bound, no listeners are wired and no receiver is
        // registered.
        if (getArguments() != null) {

            carEntity = getArguments().getParcelable(AppConstants.BUNDLE_DATA);
            // Applies a return parking carried in by the host before the views are bound.
            // setReturnParking writes only when the name is non-empty and the address view is
            // bound. bindCarInfo then calls updateParkingHint, which replaces the returnType of 3
            // set here with 1 or 2.
            if (parentActivity.getParkingBundleParams() != null) {
                if (!TextUtils.isEmpty(parentActivity.getParkingBundleParams().getReturnParkingId())
                        && !TextUtils.isEmpty(parentActivity.getParkingBundleParams().getReturnParkingName())) {
                    setReturnParking(parentActivity.getParkingBundleParams().getReturnParkingId(), parentActivity.getParkingBundleParams().getReturnParkingName());
                }
            }
            if (carEntity != null) {
                // bindCarInfo runs before initNoBuyListeners, so a forced purchase there overrides
                // the checkbox state bindCarInfo set. The broadcast receiver is registered only
                // when a car exists.
                bindCarInfo(carEntity);
                initNoBuyListeners();
                registerActionReceiver();
                // The entry animation runs only for the page the host is currently showing: there
                // is no parent, or the parent is not paused, and the host's selPosition equals the
                // car's selPostion. For example, with the host at position 2 and this car at 3,
                // the layout and image appear at once with a plain image load.
                ThreadUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        if ((getParentFragment() == null || !((ExchReserveCarActivity) getParentFragment()).paused) &&
                                parentActivity.selPosition == carEntity.getSelPostion()
                                ) {
                            loadCarImage();
                        } else {
                            reserveHomeLayout.setVisibility(View.VISIBLE);
                            selectCarItemImg.setVisibility(View.VISIBLE);
                            ImageLoader.with(parentActivity).load(carEntity.getCarInfo().getCarImg())
                                    .placeholder(R.drawable.img_placeholder_default)
                                    .error(R.drawable.img_placeholder_default)
                                    .centerCrop()
                                    .into(selectCarItemImg);
                        }
                        // The package list is built on both branches, after the image is started.
                        setupActivityList();
                    }
                });
            }
        }
    }

    private void setupActivityList() {
        // A vertical, fixed-size list. Each item is spaced by the 6 dip dimension through
        // SpaceItemDecoration.
        final LinearLayoutManager manager = new LinearLayoutManager(parentActivity, LinearLayoutManager.VERTICAL, false);
        rvFreeWay.setLayoutManager(manager);
        rvFreeWay.setHasFixedSize(true);

        // The adapter is built on the same carEntity whose selectPosition the click handler
        // updates.
        reserveCarAdapter = new ReserveCarActivityAdapter(carEntity);
        rvFreeWay.addItemDecoration(new SpaceItemDecoration((int) ResourceUtil.getDimension(R.dimen.dimen_6_dip), 0));
        rvFreeWay.setAdapter(reserveCarAdapter);

        reserveCarAdapter.setOnItemClickListener(new ReserveCarActivityAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ReserveCarListEntity entity, int position) {
                // Records the clicked row on the entity that the adapter passes back, then redraws
                // the whole list so the selection mark moves. It also clears the shared
                // isActivitySelected flag on every click.
                entity.setSelectPosition(position);
                AppConstants.isActivitySelected = false;
                reserveCarAdapter.notifyDataSetChanged();

                // Row 0 means no package and clears activityId. Row p maps to taocan index p - 1,
                // so row 2 gives the activity id of taocan[1]. If taocan is null or empty for a
                // row above 0, activityId keeps its earlier value.
                if (position == 0) {
                    activityId = "";

                } else if (entity.getTaocan() != null && entity.getTaocan().size() > 0) {
                    ReserveActivityListEntity reserveActivityListEntity = entity.getTaocan().get(position - 1);
                    activityId = reserveActivityListEntity.getActivityId();
                }
            }
        });
    }

    /**
     * Returns null when no car was loaded. Otherwise it returns the car id from the car info,
     * which must itself be non-null.
     */
    public String getCarId2() {
        if (carEntity != null)
            return carEntity.getCarInfo().getCarId();
        else
            return null;
    }

    /**
     * 绑定页面控件
     */
    private void bindCarInfo(ReserveCarListEntity entity) {
        int battery = entity.getCarInfo().getBattery();
        int energy = entity.getCarInfo().getEnergy();
        // The two selector lists give the address text and its hint state-dependent colours.
        // restoreSameParking and updateReturnParkingAddress later replace the text colour with a
        // fixed one.
        ColorStateList colorStateList = getResources().getColorStateList(R.color.view_selector);
        ColorStateList colorStateList1 = getResources().getColorStateList(R.color.view_selector1);
        tvReturnParkingAddress.setTextColor(colorStateList);
        tvReturnParkingAddress.setHintTextColor(colorStateList1);
        // Mirrors noBuyFlag into the checkbox. Checked means "1".
        cbSelectNoBuy.setChecked(noBuyFlag.equals("1"));

        // Sets returnType to 1 or 2 from superStop before the same-parking check below may change
        // it to 4.
        updateParkingHint();

        // An entity returnType of 0 means the car must go back to its own parking. The fixed
        // address is shown, returnType becomes 4, and the layout is disabled so the parking picker
        // cannot open. Any other value enables the picker and logs that it was shown.
        if (entity.getReturnType() == 0) {
            returnType = 4;
            restoreSameParking();
            return_parking_address_layout.setEnabled(false);
        } else {
            return_parking_address_layout.setEnabled(true);
            EventTracker.onSelectReturnParkingShow(entity.getParkingId(), entity.getCarInfo().getCarId());
        }
        select_car_item_city.setTypeface(DalviVoApp.getMyApplication().typeFace);
        // The plate must have at least one character. The first goes to the city view and the
        // remainder to the number view, so a seven-character plate is split into one and six. Both
        // views use the application's shared typeface.
        select_car_item_city.setText(entity.getCarInfo().getPlateNum().substring(0, 1));
        selectCarItemNum.setTypeface(DalviVoApp.getMyApplication().typeFace);
        selectCarItemNum.setText(entity.getCarInfo().getPlateNum().substring(1, entity.getCarInfo().getPlateNum().length()));
        selectCarItemDistance.setText(entity.getCarInfo().getRemainMileage());
        selectCarItemCarversion.setText(entity.getCarInfo().getBrand() + entity.getCarInfo().getSeries());
        selectCarItemSeat.setText(entity.getCarInfo().getSeat());
        selectCarItemColor.setText(entity.getCarInfo().getColor());
        // Energy 1 and 2 each set a battery icon and a type drawable. Any other value leaves both
        // views as they are in the layout.
        if (energy == 1) {
            BatteryViewUtil.setBatteryIcon(selectCarItemCharge, energy, battery);
            selectCarTypeIcon.setBackgroundResource(R.drawable.icon_electric_homepage);
        } else if (energy == 2) {
            BatteryViewUtil.setBatteryIcon(selectCarItemCharge, energy, battery);
            selectCarTypeIcon.setBackgroundResource(R.drawable.icon_gasoline_homepage);
        }

        //车辆限行
        if (!TextUtils.isEmpty(entity.getLimitTraffic())) {
            limitTxt.setVisibility(View.VISIBLE);
            limitTxt.setText(entity.getLimitTraffic());
        } else {
            limitTxt.setVisibility(View.GONE);
        }

        // The fee layer is hidden when the parking fee is empty. Otherwise a single string
        // resource formats the parking fee together with the return fee.
        if (TextUtils.isEmpty(entity.getParkingFee())) {
            rl_layout5.setVisibility(View.GONE);
        } else {
            rl_layout5.setVisibility(View.VISIBLE);
            reseverCarParkingFeeByDalvivo.setText(getString(R.string.reserve_car_parking_fee,
                    entity.getParkingFee(), entity.getReturnFee()));
        }

        //车损险免赔介绍
        reseverCarDontButTv.setText(entity.getAbatement().getAbatementDesc());
        //司机限制 六个月以下租车不购买车损险
        if (!TextUtils.equals(entity.getCompensateSwitch(), "1")) {
            if (TextUtils.isEmpty(entity.getAbatement().getDriverAge())) {
                reserveCarNoSixMonthsTipTv.setVisibility(View.GONE);
            } else {
                reserveCarNoSixMonthsTipTv.setVisibility(View.VISIBLE);
                reserveCarNoSixMonthsTipTv.setText(getString(R.string.reserve_car_no_six_months_dont_buy, entity.getAbatement().getDriverAge()));
            }
        }

        // The recommended-parking tip is considered only when the host has bundle params. If those
        // params already name a return parking, the tip is hidden. Otherwise it is shown only for
        // a recommendation that has a non-empty id and a non-empty name.
        if (parentActivity.getParkingBundleParams() != null) {
            if (!TextUtils.isEmpty(parentActivity.getParkingBundleParams().getReturnParkingId())
                    && !TextUtils.isEmpty(parentActivity.getParkingBundleParams().getReturnParkingName())) {
                hideMessageTips();
            } else {
                //设置推荐车位
                if (entity.getRecommendParking() != null
                        && entity.getRecommendParking().getReturnParkingId() != null
                        && entity.getRecommendParking().getParkingName() != null
                        && !TextUtils.isEmpty(entity.getRecommendParking().getParkingName())) {
                    rlMessageTips.setVisibility(!TextUtils.isEmpty(entity.getRecommendParking().getReturnParkingId()) ? View.VISIBLE : View.GONE);
                    tvMessageTips.setText(entity.getRecommendParking().getParkingName());
                }
            }
        }

        // Logs the current returnParkingId field, which at this point holds whatever
        // setReturnParking or restoreSameParking stored, not the recommended id.
        if (entity.getRecommendParking() != null && !TextUtils.isEmpty(entity.getRecommendParking().getReturnParkingId())) {
            EventTracker.onRecommendParkingShow(entity.getParkingId(), returnParkingId, entity.getCarInfo().getCarId());
        }
        EventTracker.onReserveCarShow(returnType, entity);

        // A compensate switch of "1" swaps the single trip-guarantee layer for the two-card damage
        // layer. Only up to the first two entries of the abatement list are shown.
        if (TextUtils.equals(entity.getCompensateSwitch(), "1")) {
            rl_layout6.setVisibility(View.GONE);//智伴保险层
            rl_layout7.setVisibility(View.VISIBLE);//车损险层
            if (entity.getAbatementList() != null
                    && entity.getAbatementList().size() > 0
                    ) {
                rela_vehicle_damage1.setVisibility(View.VISIBLE);
                tv_vehicle_damage_title1.setText(entity.getAbatementList().get(0).getAbatTitileDesc());
                tv_vehicle_damage_content1.setText(entity.getAbatementList().get(0).getAbatContentDesc());
                if (!TextUtils.isEmpty(entity.getAbatementList().get(0).getAbatPriceDesc())
                        && !TextUtils.isEmpty(entity.getAbatementList().get(0).getAbatUnitDesc())) {
                    // Price and unit are joined, and the text is split at the first occurrence of
                    // the yuan string. If the price is two characters long and the unit starts
                    // with the yuan text, characters 0 and 1 get style12 and the rest get style13.
                    // If either part is empty, or the yuan text is not found, the valuation view
                    // keeps its layout text.
                    String contentStr = entity.getAbatementList().get(0).getAbatPriceDesc() + entity.getAbatementList().get(0).getAbatUnitDesc();
                    int startPos = contentStr.indexOf(getString(R.string.yuan));
                    if (startPos != -1) {
                        SpannableString spannableString = new SpannableString(contentStr);
                        spannableString.setSpan(new TextAppearanceSpan(getActivity(), R.style.style12), 0, startPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(new TextAppearanceSpan(getActivity(), R.style.style13), startPos, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tv_vehicle_damage_valuation1.setText(spannableString, TextView.BufferType.SPANNABLE);
                    }
                }//设置车损估价内容

                // The second card is filled only when a second entry exists.
                if (entity.getAbatementList().size() > 1) {
                    rela_vehicle_damage2.setVisibility(View.VISIBLE);
                    tv_vehicle_damage_title2.setText(entity.getAbatementList().get(1).getAbatTitileDesc());
                    tv_vehicle_damage_content2.setText(entity.getAbatementList().get(1).getAbatContentDesc());
                    if (!TextUtils.isEmpty(entity.getAbatementList().get(1).getAbatPriceDesc())
                            && !TextUtils.isEmpty(entity.getAbatementList().get(1).getAbatUnitDesc())) {
                        String contentStr = entity.getAbatementList().get(1).getAbatPriceDesc() + entity.getAbatementList().get(1).getAbatUnitDesc();
                        int startPos = contentStr.indexOf(getString(R.string.yuan));
                        if (startPos != -1) {
                            SpannableString spannableString = new SpannableString(contentStr);
                            spannableString.setSpan(new TextAppearanceSpan(getActivity(), R.style.style12), 0, startPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannableString.setSpan(new TextAppearanceSpan(getActivity(), R.style.style13), startPos, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tv_vehicle_damage_valuation2.setText(spannableString, TextView.BufferType.SPANNABLE);
                        }
                    }//设置车损估价内容
                }


                // The first four characters of the formatted guarantee text get style0 and the
                // rest get style14. The formatted text must therefore be at least four characters
                // long, or setSpan throws.
                if (!TextUtils.isEmpty(entity.getAbatementList().get(0).getAbatementDesc())) {
                    SpannableString tripGuarantee = new SpannableString(getString(
                            R.string.text_trip_guarantee, entity.getAbatementList().get(0).getAbatementDesc())
                            );
                    tripGuarantee.setSpan(new TextAppearanceSpan(getActivity(), R.style.style0), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tripGuarantee.setSpan(new TextAppearanceSpan(getActivity(), R.style.style14), 4, tripGuarantee.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv_trip_guarantee.setText(tripGuarantee, TextView.BufferType.SPANNABLE);
                }
            }

            // With the agreement already stored, or with at most one card, the first card starts
            // selected. The second card is also selected, and damageSelection set to 1, only when
            // there are two or more entries and the user has agreed, because that is the only way
            // into this branch with more than one card.
            if (SpUtil.isAbatementAgreed()
                    || entity.getAbatementList() == null
                    || entity.getAbatementList().size() <= 1) {
                rela_vehicle_damage1.setSelected(true);
                iv_selcetor_iv1.setVisibility(View.VISIBLE);

                if (entity.getAbatementList() != null
                        && entity.getAbatementList().size() > 1) {
                    rela_vehicle_damage2.setSelected(true);
                    iv_selcetor_iv2.setVisibility(View.VISIBLE);
                    damageSelection = 1;
                }
            } else {
                // Not yet agreed and two or more cards: only the first card is selected. The
                // agreement dialog is offered unless the parent has needRefresh set. Without a
                // parent fragment, nothing is asked.
                rela_vehicle_damage1.setSelected(true);
                iv_selcetor_iv1.setVisibility(View.VISIBLE);

                if (getParentFragment() != null){
                    if (!((ExchReserveCarActivity) getParentFragment()).needRefresh){
                        showDamageDialog();
                    }
                }
            }
        } else {
            rl_layout6.setVisibility(View.VISIBLE);//智伴保险层
            rl_layout7.setVisibility(View.GONE);//车损险层
        }
        reserveCarCommitBtn.setText(parentActivity.getString(R.string.exch_reserve_car_confirm_booking));
    }

    @OnClick({R.id.rl_message_tips, R.id.tv_message_tips_close, R.id.return_parking_address_layout,
            R.id.tv_return_parking_address, R.id.resever_car_dont_but_tv_icon, R.id.reserve_car_commit_btn,
            R.id.limit_txt, R.id.rl_layout5, R.id.parkingFeeUrl_layout, R.id.copy_address_layout,
            R.id.rela_trip_guarantee, R.id.rela_vehicle_damage1, R.id.rela_vehicle_damage2})
    public void onClick(View v) {
        // Every case except the commit button and the two gated parking cases dereferences
        // carEntity directly.
        switch (v.getId()) {
            case R.id.copy_address_layout:
                // ClickUtil.isValidClick is keyed on the view id. When it passes, the car's own
                // take parking becomes the return parking.
                if (ClickUtil.isValidClick(R.id.copy_address_layout)) {
                    setReturnParking(carEntity.getParkingId(), carEntity.getParkingName());
                    EventTracker.onCopyAddressClick(carEntity.getParkingId(), carEntity.getCarInfo().getCarId());
                }
                break;
            case R.id.rela_trip_guarantee://跳转
                // Does nothing when the list is null or empty. Otherwise it opens the first
                // entry's URL, or the fixed introduction URL when that entry has none, and logs
                // the click in both cases.
                if (carEntity.getAbatementList() == null || carEntity.getAbatementList().size() <= 0)
                    break;
                if (!TextUtils.isEmpty(carEntity.getAbatementList().get(0).getAbaUrl())) {
                    Intent mAbatIntent = new Intent(parentActivity, WebActivity.class);
                    mAbatIntent.putExtra("url", carEntity.getAbatementList().get(0).getAbaUrl());
                    startActivity(mAbatIntent);
                } else {
                    Intent mIntent = new Intent(parentActivity, WebActivity.class);
                    mIntent.putExtra("url", AppConstants.Url.ABATEMENT_INTRO);
                    startActivity(mIntent);
                }
                EventTracker.onTripGuaranteeClick();
                break;
            case R.id.rela_vehicle_damage2://开启全险种
                // Deselecting the second card drops only full coverage: damageSelection goes to 0
                // and noBuyFlag is kept. The event uses the located city code, or a fixed fallback
                // code when it is empty.
                if (rela_vehicle_damage2.isSelected()) {
                    rela_vehicle_damage2.setSelected(false);
                    iv_selcetor_iv2.setVisibility(View.GONE);
                    damageSelection = 0;//0不购买，1购买
                    returnParkingListener.updateAbatement(noBuyFlag, damageSelection);

                    String cityCode2 = LocationManager.getInstance().getCityCode();
                    EventTracker.onFullCoverageSelect(TextUtils.isEmpty(cityCode2) ? "010" : cityCode2, 0);
                } else {
                    // Selecting requires the stored agreement. Without it, only the dialog opens,
                    // and its onAgree selects both cards. With it, both cards are selected,
                    // noBuyFlag becomes "1" and damageSelection becomes 1 right away.
                    if (!SpUtil.isAbatementAgreed()) {
                        showDamageDialog();
                    } else {
                        noBuyFlag = "1";
                        damageSelection = 1;//不弹窗则直接开启全险种

                        returnParkingListener.updateAbatement(noBuyFlag, damageSelection);
                        rela_vehicle_damage1.setSelected(true);
                        rela_vehicle_damage2.setSelected(true);
                        iv_selcetor_iv1.setVisibility(View.VISIBLE);
                        iv_selcetor_iv2.setVisibility(View.VISIBLE);
                        String cityCode1 = LocationManager.getInstance().getCityCode();
                        EventTracker.onFullCoverageSelect(TextUtils.isEmpty(cityCode1) ? "010" : cityCode1, 1);
                    }
                }
                break;
            case R.id.rela_vehicle_damage1://点击智伴保险选择或反选
                if (carEntity.getAbatementList() == null || carEntity.getAbatementList().size() <= 0)
                    break;
                // A forced first card cannot be deselected. The flags are recomputed from the
                // second card's state, but nothing is sent to the listener. The toast picks the
                // driver-age message first, then the give-way message, then the generic compulsory
                // one.
                if (carEntity.getAbatementList().get(0).getForceBuy() == 1) {//强制购买
                    noBuyFlag = "1";//购买
                    damageSelection = rela_vehicle_damage2.isSelected() ? 1 : 0;//0不购买，1购买
                    if (!TextUtils.isEmpty(carEntity.getAbatementList().get(0).getDriverAge())) {
                        showToast(getString(R.string.reserve_car_no_six_months_dont_buy1,
                                carEntity.getAbatementList().get(0).getDriverAge()));//不允许购买提醒
                    } else if (carEntity.getAbatementList().get(0).getGiveWay() == 1) {
                        showToast(getString(R.string.reserve_car_dont_buy1));//不允许购买提醒
                    } else showToast(getString(R.string.compulsory_purchase));//不允许购买提醒
                } else {
                    // Deselecting the first card only opens the confirmation dialog. Its buttons
                    // decide whether to drop the cover, and dropping it also clears the second
                    // card.
                    if (rela_vehicle_damage1.isSelected()) {
                        showNoBuyDialog(carEntity.getAbatementList().get(0).getAbatementTitle(),
                                carEntity.getAbatementList().get(0).getNotBuyNotice());
                    } else {
                        // Reselecting the first card buys the basic cover alone, with
                        // damageSelection 0.
                        if (!rela_vehicle_damage1.isSelected()) {
                            noBuyFlag = "1";//购买
                            damageSelection = 0;//0不购买，1购买

                            returnParkingListener.updateAbatement(noBuyFlag, damageSelection);
                            rela_vehicle_damage1.setSelected(true);
                            iv_selcetor_iv1.setVisibility(View.VISIBLE);
                        }
                    }
                }
                break;
            case R.id.parkingFeeUrl_layout:
                // carId is appended as the query string, so for car id 88 the URL becomes
                // feeUrl?carId=88. The fee URL is expected to have no query of its own.
                Intent it = new Intent(parentActivity, WebActivity.class);
                it.putExtra("url", carEntity.getFeeUrl() + "?carId=" + carEntity.getCarInfo().getCarId());
                startActivity(it);
                break;
            case R.id.limit_txt:
                Intent intent = new Intent(parentActivity, WebActivity.class);
                intent.putExtra("url", AppConstants.Url.LIMIT_TRAFFIC + "?carId=" + carEntity.getCarInfo().getCarId());
                startActivity(intent);
                break;
            case R.id.rl_message_tips:
                // The recommendation must be non-null here, which holds while the tip is visible.
                // The tip is hidden even when setReturnParking ignored an empty name, and the
                // event logs returnParkingId after the update.
                setReturnParking(carEntity.getRecommendParking().getReturnParkingId(), carEntity.getRecommendParking().getParkingName());
                hideMessageTips();

                EventTracker.onRecommendParkingClick(carEntity.getParkingId(), returnParkingId, carEntity.getCarInfo().getCarId());
                break;
            case R.id.tv_message_tips_close:
                hideMessageTips();
                break;
            case R.id.tv_return_parking_address:
            case R.id.return_parking_address_layout:
                // Both the address text and its layout open the parking picker under the same
                // click key. Request code 1 is sent, but onActivityResult does not check it.
                if (ClickUtil.isValidClick(R.id.return_parking_address_layout)) {
                    Intent it1 = new Intent(parentActivity, ParkingActivity.class);
                    ParkingBundleParams parkingBundleParams = new ParkingBundleParams();
                    parkingBundleParams.setType("ReserveCarFragment");
                    parkingBundleParams.setCarId(carEntity.getCarInfo().getCarId());
                    parkingBundleParams.setTakeParkingId(carEntity.getParkingId());
                    parkingBundleParams.setReturnParkingId(returnParkingId);
                    it1.putExtra(AppConstants.BUNDLE_DATA, parkingBundleParams);
                    startActivityForResult(it1, 1);

                    EventTracker.onReturnParkingClick(carEntity.getParkingId(), carEntity.getCarInfo().getCarId(), returnType);
                }
                break;
            case R.id.reserve_car_commit_btn:
                // With at most one card, full coverage cannot apply, so damageSelection is forced
                // to 0 before submitting.
                if (carEntity != null && carEntity.getAbatementList() != null) {
                    if (carEntity.getAbatementList().size() <= 1) {
                        damageSelection = 0;
                    }
                }
                // When transferSign is 1, a confirmation dialog comes first, and its confirm
                // button runs the same check-and-submit path.
                if (parentActivity.transferSign == 1) {
                    showConfirmDialog();
                } else {
                    checkCruisingAndSubmit();
                }
                break;
            case R.id.resever_car_dont_but_tv_icon:
                Intent intentWeb = new Intent(parentActivity, WebActivity.class);
                // Opens the single-cover introduction page from getAbatement().
                intentWeb.putExtra("url", carEntity.getAbatement().getAbaUrl());
                startActivity(intentWeb);
                break;
            case R.id.rl_layout5:
                Intent intents = new Intent(parentActivity, WebActivity.class);
                intents.putExtra("url", carEntity.getParkingFeeUrl());
                startActivity(intents);
                break;
            default:
                break;
        }
    }

    /**
     * The return parking name is sent empty if the activity has no parking bundle.
     */
    private void submitReservation() {
        // Sends the state exactly as it stands: the car id, the take parking, the chosen return id
        // (possibly empty), noBuyFlag, activityId (empty for package row 0), a fixed 1, the host's
        // order id, the return name and damageSelection.
        presenter.reserveCar(getCarId2(), carEntity.getParkingId(), returnParkingId, noBuyFlag, activityId,
                1,
                parentActivity.getOrderId(),
                parentActivity.getParkingBundleParams() != null ?
                        parentActivity.getParkingBundleParams().getReturnParkingName() : "",
                damageSelection //0不购买，1购买
        );
    }

    /**
     * 购买车损险弹窗
     */
    private void showNoBuyDialog(String t1, String t2) {
        // Every dialog in this class reports onDialogOpen before it shows and onDialogDismiss in
        // its dismiss listener, keeping the parent's open/close calls paired.
        returnParkingListener.onDialogOpen();
        // The confirm button carries the not-buy label and the cancel button the buy label.
        // Outside touches cannot close the dialog.
        new LanlaViaDialog.LanlaViaDialogBuilder(parentActivity)
                .setTitle(t1).setConfirmText(parentActivity.getResources().getString(R.string.nobuy))
                .setShowCancelButton(true).setCancelText(parentActivity.getResources().getString(R.string.buy))
                .setConfirmHighlight(false).setCanceledOnTouchOutside(false)
                .setContent((CharSequence) t2)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        returnParkingListener.onDialogDismiss();
                        // Resyncs the checkbox from noBuyFlag on any dismiss, which undoes the
                        // toggle the checkbox made on itself if neither button changed the flag.
                        cbSelectNoBuy.setChecked(noBuyFlag.equals("1"));
                    }
                })
                .setOnCancelClickListener(new LanlaViaDialog.DialogButtonListener() {
                    @Override
                    public void onClick(LanlaViaDialog dialog) {
                        // Buying keeps the current damageSelection and sends it with noBuyFlag
                        // "1".
                        noBuyFlag = "1";
                        cbSelectNoBuy.setChecked(true);
                        returnParkingListener.updateAbatement(noBuyFlag, damageSelection);
                        String cityCode = LocationManager.getInstance().getCityCode();
                        EventTracker.onAbatementChoose(TextUtils.isEmpty(cityCode) ? "010" : cityCode, 1);
                        dialog.dismiss();
                    }
                })
                .setOnConfirmClickListener(new LanlaViaDialog.DialogButtonListener() {
                    @Override
                    public void onClick(LanlaViaDialog dialog) {
                        // Not buying clears both flags and both cards, because full coverage
                        // cannot exist without the basic cover.
                        noBuyFlag = "0";
                        damageSelection = 0;
                        cbSelectNoBuy.setChecked(false);
                        returnParkingListener.updateAbatement(noBuyFlag, damageSelection);

                        rela_vehicle_damage1.setSelected(false);
                        rela_vehicle_damage2.setSelected(false);
                        iv_selcetor_iv1.setVisibility(View.GONE);
                        iv_selcetor_iv2.setVisibility(View.GONE);

                        String cityCode = LocationManager.getInstance().getCityCode();
                        EventTracker.onAbatementChoose(TextUtils.isEmpty(cityCode) ? "010" : cityCode, 0);
                        dialog.dismiss();
                    }
                }).build().show();
    }

    /**
     * 是否购买车损险
     */
    private void initNoBuyListeners() {
        // A forced purchase locks the checkbox and the description text as bought and selects the
        // first card. No click listeners are attached in that case.
        if (carEntity.getAbatement().getForceBuy() == 1) {//强制购买
            noBuyFlag = "1";
            cbSelectNoBuy.setEnabled(false);

            rela_vehicle_damage1.setSelected(true);
            iv_selcetor_iv1.setVisibility(View.VISIBLE);

            reseverCarDontButTv.setEnabled(false);
            cbSelectNoBuy.setChecked(true);//强制购买则默认选中
        } else {
            // A CheckBox toggles itself before its click listener runs. So an unchecked state here
            // means the user tried to drop the cover, which opens the dialog, and a checked state
            // means the user bought it again.
            cbSelectNoBuy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (carEntity.getAbatement().getForceBuy() == 1) {
                        noBuyFlag = "1";
                        cbSelectNoBuy.setEnabled(false);
                        reseverCarDontButTv.setEnabled(false);
                    } else {
                        if (!cbSelectNoBuy.isChecked()) {
                            showNoBuyDialog(parentActivity.getResources().getString(R.string.confirmBuyService),
                                    carEntity.getAbatement().getNotBuyNotice());
                        } else {
                            if (cbSelectNoBuy.isChecked()) {
                                noBuyFlag = "1";
                                // Sends a damageSelection of 0 to the listener without changing
                                // the field.
                                returnParkingListener.updateAbatement(noBuyFlag, 0);
                            }
                        }
                    }
                }
            });
            // The text does not toggle the checkbox, so here checked means "ask before dropping"
            // and unchecked means "buy now".
            reseverCarDontButTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (carEntity.getAbatement().getForceBuy() == 1) {
                        noBuyFlag = "1";
                        cbSelectNoBuy.setChecked(true);
                        cbSelectNoBuy.setEnabled(false);
                        reseverCarDontButTv.setEnabled(false);
                    } else {
                        if (cbSelectNoBuy.isChecked()) {
                            showNoBuyDialog(parentActivity.getResources().getString(R.string.confirmBuyService),
                                    carEntity.getAbatement().getNotBuyNotice());
                        } else {
                            noBuyFlag = "1";
                            cbSelectNoBuy.setChecked(true);
                            returnParkingListener.updateAbatement(noBuyFlag, 0);
                        }
                    }
                }
            });
        }
    }

    /**
     * Sets returnType to 3 even when the rest is skipped. The id and name are applied only when
     * the address is non-empty and the view is bound. Both the host's and this fragment's return
     * id are then written, the copy hint and the tip are hidden, and the parent is notified.
     */
    public void setReturnParking(String parkingId, String address) {
        returnType = 3;
        if (!TextUtils.isEmpty(address) && tvReturnParkingAddress != null) {
            tvReturnParkingAddress.setText(address);
            parentActivity.returnParkingId = parkingId;
            returnParkingId = parkingId;
            hideCopyText();
            hideMessageTips();
            returnParkingListener.updateReturnParking(parkingId, address);
        }
    }

    /**
     * Fixes the return parking to the take parking and hides the copy-address option. Nothing
     * happens before the view is bound.
     */
    public void restoreSameParking() {
        if (tvReturnParkingAddress != null) {
            tvReturnParkingAddress.setTextColor(AndroidUtils.getColor(R.color.nA1216C));
            tvReturnParkingAddress.setText(getString(R.string.reserve_car_only_same_take_parking));
            hideCopyLayout();
            returnParkingId = carEntity.getParkingId();
            returnParkingListener.updateReturnParking(carEntity.getParkingId(), carEntity.getParkingName());
        }
    }

    /**
     * Shows text such as a limit message in place of the address. The id is stored even when the
     * view is not bound, but neither the host nor the listener is told.
     */
    public void updateReturnParkingAddress(String parkingId, String address) {
        if (tvReturnParkingAddress != null) {
            tvReturnParkingAddress.setTextColor(AndroidUtils.getColor(R.color.nA1216C));
            tvReturnParkingAddress.setText(address);
        }
        returnParkingId = parkingId;
        hideCopyText();
    }

    /**
     * superStop 1 picks the return hint and returnType 2. Any other value picks the select hint
     * and returnType 1. Nothing changes before the view is bound.
     */
    public void updateParkingHint() {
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
     * Clears the chosen return id, so the next submit skips the distance check and reports
     * returnPointType 0.
     */
    public void resetParkingIds() {
        returnParkingId = "";
        returnParkingNameCache = "";
    }

    /**
     * This helper and the two below only hide a view that is currently visible. Each one's view
     * must already be bound.
     */
    private void hideCopyText() {
        if (tvCopyText.getVisibility() == View.VISIBLE) {
            tvCopyText.setVisibility(View.GONE);
        }
    }

    private void hideCopyLayout() {
        if (copyAddressLayout.getVisibility() == View.VISIBLE) {
            copyAddressLayout.setVisibility(View.GONE);
        }
    }

    private void hideMessageTips() {
        if (rlMessageTips.getVisibility() == View.VISIBLE) {
            rlMessageTips.setVisibility(View.GONE);
        }
    }

    /**
     * Any OK result is read as a parking pick. data must carry the PARKING_DETAIL parcel, which
     * then goes through setReturnParking like a manual choice.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            parkingDetails = data.getParcelableExtra(AppConstants.PARKING_DETAIL);
            setReturnParking(parkingDetails.getParkingId(), parkingDetails.getParkingName());
        }
    }

    /**
     * Builds the warning text from up to three reasons, then either shows the cruising dialog or
     * submits directly. After that it logs the confirm event once for each pass that reaches the
     * end.
     */
    private void checkCruisingAndSubmit() {
        String content = "";
        boolean takeReturnEqual = true;
        boolean limitTrip = false;

        // Both stay null when no return id is set, which skips the distance checks entirely.
        ParkingListBean takeParking = null, returnParking = null;
        if (!TextUtils.isEmpty(returnParkingId)) {
            // Returns null when the id is not in the local parking table, and that also skips the
            // distance checks.
            takeParking = parkingListDao.queryBuilder().where(ParkingListBeanDao.Properties.ParkingId.eq(carEntity.getParkingId())).unique();
            returnParking = parkingListDao.queryBuilder().where(ParkingListBeanDao.Properties.ParkingId.eq(returnParkingId)).unique();
        }
        if (takeParking != null && returnParking != null) {
            // The car's app remaining mileage is compared with the take-to-return distance. A true
            // result marks take and return as not equal and adds the cruising tip.
            if (isWithinMileage(new LatLng(takeParking.getLat(), takeParking.getLon()),
                    new LatLng(returnParking.getLat(), returnParking.getLon()),
                    carEntity.getCarInfo().getAppRemainMileage())) {
                takeReturnEqual = false;
                content += parentActivity.getResources().getString(R.string.cruising_tips);
            }
            // The route answers later; this check runs again once it has, so that answer decides.
            if (rangeRoute.waitFor(this::checkCruisingAndSubmit)) {
                return;
            }
        }
        // Any limit text adds the limit tip and marks the trip as limited.
        if (!TextUtils.isEmpty(carEntity.getLimitTraffic())) {
            limitTrip = true;
            content += parentActivity.getResources().getString(R.string.cruising_limit_tips);
        }

        // A same-parking-only car always adds the same-parking tip.
        if (carEntity.getReturnType() == 0) {//同站点还车
            content += parentActivity.getResources().getString(R.string.cruising_same_tips);
        }

        // && binds tighter than ||, so the dialog opens when both parkings were found and the
        // distance check is true, or when there is limit text, or when the car is
        // same-parking-only. The distance check is asked a second time here.
        if (takeParking != null && returnParking != null &&
                isWithinMileage(new LatLng(takeParking.getLat(), takeParking.getLon()),
                        new LatLng(returnParking.getLat(), returnParking.getLon()),
                        carEntity.getCarInfo().getAppRemainMileage()) || //巡航
                !TextUtils.isEmpty(carEntity.getLimitTraffic()) ||      //无法巡航
                carEntity.getReturnType() == 0                          //同站点还车
                ) {
            // With a dialog, submission waits for its confirm button. Without one, the reservation
            // is sent at once.
            showCruisingDialog(content);
        } else {
            submitReservation();
        }

        // An empty return id gives 0. Otherwise, a return id different from the take id gives 1
        // and an equal one gives 2. The events are logged whether or not the user later confirms
        // the dialog.
        int returnPointType = -1;
        if (!TextUtils.isEmpty(returnParkingId)) {
            if (!carEntity.getParkingId().equals(returnParkingId)) { //take != return
                returnPointType = 1;
            } else if (carEntity.getParkingId().equals(returnParkingId)) { //take == return
                returnPointType = 2;
            } else if (returnType == 4) {
                returnPointType = 3;
            }
        } else {
            returnPointType = 0;
        }
        EventTracker.onReserveConfirm(returnPointType, takeReturnEqual ? 1 : 0, limitTrip ? 1 : 0, carEntity.getReturnType());
    }

    /**
     * Returns true when the straight-line distance between the two points, in kilometres, exceeds
     * carMileage. For example, 12,000 m gives 12 km, so a car with 10 km left returns true.
     * Otherwise the result depends on the callback below having run before the return, and
     * checkCruisingAndSubmit waits with rangeRoute.waitFor.
     */
    private boolean isWithinMileage(LatLng latLng1, LatLng latLng2, int carMileage) {
        // A one-element array lets the anonymous callback write a result that this method can
        // return.
        final boolean[] withinCarMileage = new boolean[1];
        float distance = AMapUtils.calculateLineDistance(latLng1, latLng2);
        // calculateLineDistance gives metres, so dividing by 1000 compares kilometres. For
        // example, mileage 10 against 12,000 m gives 10 < 12, which is true.
        if (carMileage < distance / 1000) {
            withinCarMileage[0] = true;
        } else {
            // Only when the straight line fits within the mileage is the route distance asked for.
            rangeRoute.ask(latLng1, latLng2).getDistance(new DistanceCallback() {
                @Override
                public void onDistance(float distance, float duration) {
                    // -1 means no route distance, which leaves the result false.
                    if (distance == -1F) return;
                    // The route is held to the mileage minus 10. For example, mileage 50 with a
                    // route of 45,000 m gives 40 < 45, which is true.
                    withinCarMileage[0] = (carMileage - 10) < distance / 1000;
                }
            });
        }
        return withinCarMileage[0];
    }

    private void showCruisingDialog(String content) {
        // Raised before the dialog shows, so that a confirm dialog closing right after it does not
        // report a second dismiss.
        cruisingDialogShown = true;
        returnParkingListener.onDialogOpen();

        // The closing text is always appended after the reasons gathered by
        // checkCruisingAndSubmit.
        content += parentActivity.getResources().getString(R.string.cruising_end);
        new LanlaViaDialog.LanlaViaDialogBuilder(parentActivity)
                .setConfirmText(parentActivity.getResources().getString(R.string.reserve_confirm))
                .setCancelText(parentActivity.getResources().getString(R.string.cancel))
                .setShowCancelButton(true)
                .setContentGravity(1)
                .setContent((CharSequence) content)
                .setOnDismissListener((DialogInterface.OnDismissListener) dialog -> {
                    returnParkingListener.onDialogDismiss();
                    cruisingDialogShown = false;
                })
                .setOnConfirmClickListener(new LanlaViaDialog.DialogButtonListener() {
                    @Override
                    public void onClick(LanlaViaDialog dialog) {
                        // Confirming submits with the current state. Cancelling only closes the
                        // dialog.
                        submitReservation();
                        dialog.dismiss();
                    }
                })
                .setOnCancelClickListener(dialog -> dialog.dismiss())
                .build().show();
    }

    private void showConfirmDialog() {
        returnParkingListener.onDialogOpen();
        // Without bundle params, the time shown in the text is 0.
        int cruisingTime = parentActivity.getParkingBundleParams() != null ?
                parentActivity.getParkingBundleParams().getSysChangeCarTime() :
                0;
        new LanlaViaDialog.LanlaViaDialogBuilder(parentActivity)
                .setConfirmText(parentActivity.getResources().getString(R.string.exch_reserve_car_confirm_booking))
                .setCancelText(parentActivity.getResources().getString(R.string.cancel))
                .setShowCancelButton(true).setContentBold(true).setShowTitle(false)
                .setContentGravity(1)
                .setContentTextSize((int) ResourceUtil.getDimension(R.dimen.dimen_15_dip))
                .setContent((CharSequence) parentActivity.getResources().getString(R.string.exch_reserve_car_confirm_dialog_content, String.valueOf(cruisingTime)))
                .setOnDismissListener((DialogInterface.OnDismissListener) dialog -> {
                    // Skips the dismiss report while the cruising dialog is open, because that
                    // dialog reports its own.
                    if (!cruisingDialogShown) {
                        returnParkingListener.onDialogDismiss();
                    }
                })
                .setOnConfirmClickListener(new LanlaViaDialog.DialogButtonListener() {
                    @Override
                    public void onClick(LanlaViaDialog dialog) {
                        // The check runs before dismiss, so cruisingDialogShown is already true by
                        // the time this dialog's dismiss listener runs, if the check opened the
                        // cruising dialog.
                        checkCruisingAndSubmit();
                        dialog.dismiss();
                    }
                })
                .setOnCancelClickListener(dialog -> dialog.dismiss())
                .build().show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The animator exists only if loadCarImage took the animated branch.
        if (homeAnimator != null) {
            homeAnimator.stop();
        }
        LocalBroadcastManager.getInstance(parentActivity).unregisterReceiver(actionReceiver);
    }

    private void registerActionReceiver() {
        // The three actions are compared by exact string in ReserveActionReceiver, and the
        // receiver lives until onDestroy.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action.changeActivity");
        intentFilter.addAction("action.changeAbatement");
        intentFilter.addAction("action.returnParking");
        actionReceiver = new ReserveActionReceiver();
        LocalBroadcastManager.getInstance(parentActivity).registerReceiver(actionReceiver, intentFilter);
    }

    private void loadCarImage() {
        // The first call creates and starts the animator. Later calls load the image plainly.
        if (homeAnimator == null) {
            homeAnimator = new CarImageAnimator(reserveHomeLayout);

            reserveHomeLayout.setAnimationCacheEnabled(false);
            homeAnimator.start();
            ImageLoader.with(parentActivity)
                    .load(carEntity.getCarInfo().getCarImg())
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Returning false lets the loader show the error drawable as usual.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // The image slides in only once the drawable has arrived. Returning
                            // false still lets the loader set the drawable itself.
                            selectCarItemImg.setVisibility(View.VISIBLE);

                            Animation animation = AnimationUtils.loadAnimation(parentActivity, R.anim.rightin_padding);
                            selectCarItemImg.setAnimation(animation);
                            return false;
                        }
                    })
                    .placeholder(R.drawable.img_placeholder_default)
                    .error(R.drawable.img_placeholder_default)
                    .centerCrop()
                    .into(selectCarItemImg);

        } else {
            reserveHomeLayout.setVisibility(View.VISIBLE);
            selectCarItemImg.setVisibility(View.VISIBLE);
            ImageLoader.with(parentActivity).load(carEntity.getCarInfo().getCarImg())
                    .placeholder(R.drawable.img_placeholder_default)
                    .error(R.drawable.img_placeholder_default)
                    .centerCrop()
                    .into(selectCarItemImg);
        }
    }

    /**
     * The parent fragment shows the agreement dialog. Nothing happens when there is no parent.
     */
    private void showDamageDialog() {
        if (getParentFragment() != null) {
            if ((ExchReserveCarActivity) getParentFragment() != null) {
                ((ExchReserveCarActivity) getParentFragment()).showAbatementDialog(new AgreementCallback() {
                    @Override
                    public void onAgree() {
                        // Agreeing is stored, so later taps on the second card select full
                        // coverage without asking. Both cards are selected and sent as bought with
                        // full coverage.
                        SpUtil.setAbatementAgreed(true);
                        noBuyFlag = "1";
                        rela_vehicle_damage1.setSelected(true);
                        iv_selcetor_iv1.setVisibility(View.VISIBLE);

                        rela_vehicle_damage2.setSelected(true);
                        iv_selcetor_iv2.setVisibility(View.VISIBLE);
                        damageSelection = 1;//0不购买，1购买
                        returnParkingListener.updateAbatement(noBuyFlag, damageSelection);
                        EventTracker.onFullCoverageDialogConfirm();
                    }
                });
            }
        }
    }

    /**
     * Runs on the broadcast thread of LocalBroadcastManager and changes the same choice fields and
     * views as the click handlers.
     */
    private class ReserveActionReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("action.changeActivity".equals(action)) {
                // Redraws the package list. The adapter exists only once setupActivityList has
                // run.
                reserveCarAdapter.notifyDataSetChanged();
            } else if ("action.changeAbatement".equals(action)) {
                // Skipped when the checkbox is not bound.
                if (cbSelectNoBuy != null) {
                    //这里处理关于车损险
                    if (carEntity.getAbatement().getForceBuy() == 1) {//强制购买
                        noBuyFlag = "1";
                        cbSelectNoBuy.setEnabled(false);
                        reseverCarDontButTv.setEnabled(false);
                        cbSelectNoBuy.setChecked(true);//强制购买则默认选中
                        rela_vehicle_damage1.setSelected(true);
                        iv_selcetor_iv1.setVisibility(View.VISIBLE);
                    } else {
                        // Copies the flag and the selection from the extras. The selection
                        // defaults to 0 when missing, and the flag must be present because equals
                        // is called on it.
                        String selectAbatement = intent.getStringExtra(AppConstants.BUNDLE_DATA);
                        int damageSelection1 = intent.getIntExtra(AppConstants.BUNDLE_VALUE, 0);
                        noBuyFlag = selectAbatement;
                        damageSelection = damageSelection1;
                        cbSelectNoBuy.setChecked(noBuyFlag.equals("1"));
                        // A selection of 0 shows the first card only when bought and always clears
                        // the second card. A selection of 1 selects both cards. Any other value
                        // leaves the cards as they are.
                        if (damageSelection == 0) {
                            rela_vehicle_damage1.setSelected(noBuyFlag.equals("1"));
                            iv_selcetor_iv1.setVisibility(noBuyFlag.equals("1") ? View.VISIBLE : View.GONE);
                            rela_vehicle_damage2.setSelected(false);
                            iv_selcetor_iv2.setVisibility(View.GONE);
                        } else if (damageSelection == 1) {
                            rela_vehicle_damage1.setSelected(true);
                            iv_selcetor_iv1.setVisibility(View.VISIBLE);
                            rela_vehicle_damage2.setSelected(true);
                            iv_selcetor_iv2.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } else if ("action.returnParking".equals(action)) {
                // The limit response must be present in the extras.
                ReserveCarLimitRespBean carLimitRespBean = intent.getParcelableExtra(AppConstants.BUNDLE_DATA);
                String returnParkingId = intent.getStringExtra(AppConstants.BUNDLE_VALUE);
                String returnParkingName = intent.getStringExtra(AppConstants.BUNDLE_NAME);

                // A message for this very car turns the limit text into the shown address with
                // returnType 5. Otherwise the broadcast parking is applied like a manual pick.
                if (!TextUtils.isEmpty(carLimitRespBean.getMessage()) && carLimitRespBean.getCarId().equals(carEntity.getCarInfo().getCarId())) {
                    returnType = 5;
                    updateReturnParkingAddress(returnParkingId, carLimitRespBean.getMessage());
                } else {
                    setReturnParking(returnParkingId, returnParkingName);
                }
            }
        }
    }

    /**
     * Implemented by the parent fragment. This fragment calls it to report return parking and
     * cover changes and to bracket every dialog it opens.
     */
    public interface ReturnParkingListener {
        void updateReturnParking(String parkingId, String address);

        void updateAbatement(String noBuyFlag, int damageSelection);

        void setDamageMode(int abatementMode);

        void onDialogOpen();

        void onDialogDismiss();
    }
}
