/*
 * Shows one charging station's details. initData2 reads the order, car type, operator and station
 * ids from the intent. initViews asks ChargeStationPresenter for the station detail, and the
 * answer arrives in getStationDetail, which fills the banner, texts, prices, next-period price and
 * the fast and slow connector grids. getStationDetail also stores coordinates, name, long-text
 * details and the fee list in fields, and onViewClicked reads them later; until the callback runs
 * those fields still hold defaults. Scrolling restyles the title bar once the banner passes under
 * it, and the two tabs swap the grids while an indicator line slides between them.
 */
package com.jaldelin.dalvivo.module.charge.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.bumptech.glide.Glide;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.Constants;
import com.dalvivo.framework.android.util.PageNameApi;
import com.dalvivo.framework.android.util.StatusBarUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.MapItem;
import com.jaldelin.dalvivo.module.base.activity.BaseActivity;
import com.jaldelin.dalvivo.module.charge.adapter.ChargeStationFastAdapter;
import com.jaldelin.dalvivo.module.charge.adapter.ChargeStationSlowAdapter;
import com.jaldelin.dalvivo.module.charge.model.ChargeStationModel;
import com.jaldelin.dalvivo.module.charge.model.ChargingStationFeeBean;
import com.jaldelin.dalvivo.module.charge.model.ChargingStationFeeVosBean;
import com.jaldelin.dalvivo.module.charge.model.ConnectInfoListFastBean;
import com.jaldelin.dalvivo.module.charge.model.ConnectInfoListSlowBean;
import com.jaldelin.dalvivo.module.charge.model.ConnectorStatusBean;
import com.jaldelin.dalvivo.module.charge.model.StationDetailBean;
import com.jaldelin.dalvivo.module.map.LocationManager;
import com.jaldelin.dalvivo.module.parking.view.banner.RoundPictureBanner;
import com.jaldelin.dalvivo.module.lanlavia.view.BottomMapSelectDialog;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.jaldelin.dalvivo.view.dialog.PreviewDialog;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;

import app.charge.contract.ChargeStationContract;

import app.certification2.ReportEvents;

import app.common.MarginItemDecoration;
import app.common.MapAppFinder;
import app.common.NumberFormatUtil2;
import app.common.ThrottleGuard;

import app.dialog2.ConfirmDialog;

import charge.presenter.ChargeStationPresenter;

import listener.BannerClickListener;

import loader.BannerImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the presenter's ChargeStationView, receiving the station detail through
 * getStationDetail, and as a ScreenAutoTracker that supplies a page name for analytics. The
 * ButterKnife-bound views below are only usable once binding has run.
 */
public class ChargingStationDetailsActivity extends BaseActivity<ChargeStationPresenter> implements ChargeStationContract.ChargeStationView, ScreenAutoTracker {

    @BindView(R.id.csd_banner)
    public RoundPictureBanner banner;
    @BindView(R.id.cmbv_tv_charging_station)
    public TypefaceTextView cmbvTvChargingStation;
    @BindView(R.id.cmbv_tv_charging_station_address)
    public TypefaceTextView cmbvTvChargingStationAddress;
    @BindView(R.id.cmbv_iv_original_price)
    public ImageView ivOriginalPrice;
    @BindView(R.id.icon_park_free)
    public ImageView iconParkFree;
    @BindView(R.id.icon_hint)
    public ImageView iconint;
    @BindView(R.id.cmn_ll_charging)
    public LinearLayout cmnLlCharging;
    @BindView(R.id.cmbv_tv_business_hours)
    public TypefaceTextView tvBusinessHours;
    @BindView(R.id.cmbv_tv_dalvivo_exclusive)
    public TypefaceTextView tvDalvivoExclusive;
    @BindView(R.id.cmbv_tv_cooperationName)
    public TypefaceTextView tvCooperationName;
    @BindView(R.id.cmbv_tv_park_free)
    public TypefaceTextView tvParkFree;
    @BindView(R.id.cmbv_tv_unit_price)
    public TypefaceTextView tvUnitPrice;
    @BindView(R.id.cmbv_tv_original_price)
    public TypefaceTextView tvOriginalPrice;
    @BindView(R.id.cmbv_tv_period_price)
    public TypefaceTextView tvPeriodPrice;
    @BindView(R.id.view_line2)
    public View viewLine2;
    @BindView(R.id.view_seat)
    public TextView viewSeat;
    @BindView(R.id.view1)
    public RelativeLayout view1;
    @BindView(R.id.view2)
    public LinearLayout view2;
    @BindView(R.id.view3)
    public LinearLayout view3;
    @BindView(R.id.ll_location_click)
    public LinearLayout llLocationClick;
    @BindView(R.id.csd_iv_back)
    public ImageView ivback;
    @BindView(R.id.tv_Title)
    public TextView tvTitle;
    @BindView(R.id.title_line)
    public View titleLine;
    @BindView(R.id.title_bar)
    public View titleBar;
    @BindView(R.id.csd_scroolView)
    public NestedScrollView scroll;
    @BindView(R.id.csdv_reyclerView_fast)
    public RecyclerView mRecyclerViewFast;
    @BindView(R.id.csdv_reyclerView_slow)
    public RecyclerView mRecyclerViewSlow;
    @BindView(R.id.csdv_ll_slow_charging)
    public View llSlowCharging;
    @BindView(R.id.csdv_ll_quick_charge)
    public View llQuickCharge;
    @BindView(R.id.csdv_tv_quick_charge)
    public TypefaceTextView tvQuickCharge;
    @BindView(R.id.csdv_tv_slow_charging)
    public TypefaceTextView tvSlowCharging;
    @BindView(R.id.csdv_indicatorLine)
    public View csdvIndicatorLine;
    @BindView(R.id.csdv_tv_fast_count)
    public TypefaceTextView tvFastCount;
    @BindView(R.id.csdv_tv_slow_count)
    public TypefaceTextView tvSlowCount;
    @BindView(R.id.dialog_layer)
    public View dialog_layer;

    /**
     * Both adapters are created in onBindData with no data and are filled by replace in
     * getStationDetail, so that callback needs onBindData to have run first.
     */
    public ChargeStationSlowAdapter slowAdapter;
    public ChargeStationFastAdapter fastAdapter;
    public String orderId;
    public String carTypeId;
    /**
     * Stay 0 until getStationDetail copies them from the detail bean; openMapNavigation treats an
     * exact 0 as "no coordinates" and does nothing.
     */
    public double stationLng, stationLat;
    /**
     * Kept so the original-price click can pass the whole fee list to
     * ChargingPriceDetailsActivity; it is only forwarded when it holds more than one entry.
     */
    public List<ChargingStationFeeVosBean> chargingStationFeeVos;
    public String operatorId, stationId;
    /**
     * Each is measured once by a one-shot layout listener in initView and then compared in the
     * scroll listener; both read 0 before the first layout pass.
     */
    public int bannerHeight, titleBarHeight;
    /**
     * The two detail strings hold the full text only when it was too long to show inline, and stay
     * empty otherwise, which turns the matching click into a no-op. stationName falls back to the
     * address and is the navigation destination name.
     */
    public String businessHoursDetail, parkFeeDetail, stationName;

    //Tab 0为快充tab，1为慢充tab
    public int selectedTab;//是否选中的是慢充
    /**
     * Both counts are incremented in getStationDetail and nowhere reset, starting from the field
     * default of 0.
     */
    public int slowAvailableCount, fastAvailableCount;//慢充可用数量，快充可用数量

    @Override
    public void initViews() {
        // The presenter is created here, and the detail request it sends is answered through
        // getStationDetail.
        presenter = new ChargeStationPresenter(this, null, this);

        // operatorId and stationId are read in initData2; if either is still null or empty here,
        // no request is made and the page keeps its layout defaults.
        if (!TextUtils.isEmpty(operatorId) && !TextUtils.isEmpty(stationId)) {
            presenter.requestStationDetail(operatorId, stationId);
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void initData2(Bundle savedInstanceState) {
        // Nothing here null-checks the extras, so any of these fields may end up null; stationId
        // and orderId are later passed straight into the report calls.
        orderId = getIntent().getStringExtra("orderId");
        carTypeId = getIntent().getStringExtra(Constants.CAR_TYPE_ID);
        operatorId = getIntent().getStringExtra("operatorId");
        stationId = getIntent().getStringExtra("stationId");

        // Only wires the layout-measurement and scroll listeners; content comes later from
        // getStationDetail.
        initView();
    }

    /**
     * Returns the straight-line distance in metres from AMapUtils.calculateLineDistance. When
     * LocationManager reports no valid fix, the user position falls back to (0, 0), and the
     * distance is measured from that point. Each report call in this class turns the result into a
     * String with String.valueOf.
     */
    public final float getDistanceToUser(double lat, double lng) {
        double userLat = 0, userLng = 0;
        if (LocationManager.getInstance().isLocationValid()) {
            userLat = LocationManager.getInstance().getAMapLat();
            userLng = LocationManager.getInstance().getAMapLon();
        }
        LatLng stationLatLng = new LatLng(lat, lng);
        LatLng userLatLng = new LatLng(userLat, userLng);
        float distance = AMapUtils.calculateLineDistance(stationLatLng, userLatLng);
        return distance;
    }

    /**
     * Leaves without any feedback when either coordinate is exactly 0, which is the state before
     * getStationDetail has run. If the installed-map lookup returns null or an empty list, a toast
     * is shown instead of the dialog.
     */
    public final void openMapNavigation(double stationLat, double stationLng, String destName) {
        if (stationLat == 0 || stationLng == 0) return;
        List<MapItem> mapItems = MapAppFinder.getInstalledMapItems();
        if (mapItems == null || mapItems.size() == 0) {
            showToast(ResourceUtils.getString(R.string.phone_no_map));
            return;
        }
        BottomMapSelectDialog bottomMapSelectDialog = new BottomMapSelectDialog
                .Builder(ChargingStationDetailsActivity.this)
                .setType(1)
                .setLatLng(new LatLng(stationLat, stationLng))
                .setDestName(destName)
                .setSourceId(0)
                .setDriving(true)
                .build();
        // Skips show() while the activity is finishing, since showing a dialog on a finishing
        // activity can fail; the isShowing check on the new instance is false.
        if (!isFinishing() && !bottomMapSelectDialog.isShowing()) {
            bottomMapSelectDialog.show();
        }
    }


    /**
     * Banner loader that casts each banner item to String and hands it to Glide, so every element
     * given to setImages must be a String, or the cast throws.
     */
    public class GlideImageLoader extends BannerImageLoader {

        private GlideImageLoader() {
        }

        @Override
        public void displayImage(Context context, Object o, ImageView imageView) {
            Glide.with(context).load((String) o).into(imageView);
        }
    }


    /**
     * Sets up the banner to auto-play with a 3000 ms delay between pages. A tap opens
     * PreviewDialog on the same list at the tapped index and reports the station distance along
     * with the station and order ids.
     */
    public final void initBanner(final List<String> pictureList) {
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(pictureList);
        banner.setBannerStyle(1);
        banner.setDelayTime(3000);
        banner.setAutoPlay(true);
        banner.setOnBannerListener(new BannerClickListener() {
            @Override
            public void OnBannerClick(int position, Object bean) {
                new PreviewDialog(ChargingStationDetailsActivity.this, pictureList, position).show();
                // Reads the activity's fields through the static helpers below; the distance is
                // computed at tap time, so it reflects the user's location at that moment.
                ReportEvents.reportStationDistance17503(String.valueOf(calculateDistance(ChargingStationDetailsActivity.this, getStationLatitude(ChargingStationDetailsActivity.this), getStationLongitude(ChargingStationDetailsActivity.this))), getStationId(ChargingStationDetailsActivity.this), getOrderId(ChargingStationDetailsActivity.this));
            }
        });

        banner.start();
    }

    /**
     * These static accessors return the activity's current field values without copying or
     * validating them, so they give defaults such as 0 or null before the detail callback.
     */
    public static double getStationLatitude(ChargingStationDetailsActivity activity) {
        return activity.stationLat;
    }

    public static double getStationLongitude(ChargingStationDetailsActivity activity) {
        return activity.stationLng;
    }

    public static float calculateDistance(ChargingStationDetailsActivity activity, double latitude, double longitude) {
        return activity.getDistanceToUser(latitude, longitude);
    }

    public static String getStationId(ChargingStationDetailsActivity activity) {
        return activity.stationId;
    }

    public static String getOrderId(ChargingStationDetailsActivity activity) {
        return activity.orderId;
    }

    @Override
    public int getLayoutId2() {
        return R.layout.activity_charging_station_details;
    }

    @Override
    public String getScreenUrl() {
        return null;
    }

    public void onBindView(ChargeStationModel model) {

    }

    /**
     * Darkens the fast label, dims the slow one, and animates the indicator's translationX back to
     * 0 over 300 ms, which is its resting place under the fast tab.
     */
    public final void selectQuickChargeTab() {
        tvQuickCharge.setTextColor(ResourceUtils.getColor(R.color.n272828));
        tvSlowCharging.setTextColor(ResourceUtils.getColor(R.color.n778690));

        ObjectAnimator fastMoveIn = ObjectAnimator.ofFloat(csdvIndicatorLine, "translationX", 0);
        AnimatorSet animSetXY = new AnimatorSet();
        animSetXY.play(fastMoveIn);
        animSetXY.setDuration(300);
        animSetXY.start();
    }

    public final void selectSlowChargeTab() {
        tvQuickCharge.setTextColor(ResourceUtils.getColor(R.color.n778690));
        tvSlowCharging.setTextColor(ResourceUtils.getColor(R.color.n272828));

        // The offset is the horizontal screen distance between the two labels' left edges. For
        // example, a fast label at x=40 and a slow label at x=240 slide the indicator 200 px to
        // the right. Both views must already be laid out, or getLocationOnScreen gives positions
        // that do not match the screen.
        int[] leftOut = new int[2];
        tvQuickCharge.getLocationOnScreen(leftOut);

        int[] slowLeftIn = new int[2];
        tvSlowCharging.getLocationOnScreen(slowLeftIn);
        int slowWidth = slowLeftIn[0] - leftOut[0];

        ObjectAnimator slowMoveIn = ObjectAnimator.ofFloat(csdvIndicatorLine, "translationX", slowWidth);
        AnimatorSet animSetXY = new AnimatorSet();
        animSetXY.play(slowMoveIn);
        animSetXY.setDuration(300);
        animSetXY.start();
    }

    @Override
    public void getStationDetail(StationDetailBean detailBean) {
        businessHoursDetail = "";
        parkFeeDetail = "";
        stationLat = detailBean.getStationLat();
        stationLng = detailBean.getStationLng();
        //把回调中的图片一一添加
        if (detailBean.getPictureList() != null && detailBean.getPictureList().size() > 0)
            initBanner(detailBean.getPictureList());
        // A name sets both the title text and stationName; the address branch below only fills
        // stationName when no name came, so the address becomes the navigation destination.
        if (!TextUtils.isEmpty(detailBean.getStationName())){
            cmbvTvChargingStation.setText(detailBean.getStationName());
            stationName = detailBean.getStationName();
        }
        if (!TextUtils.isEmpty(detailBean.getAddress())){
            cmbvTvChargingStationAddress.setText(detailBean.getAddress());
            if (TextUtils.isEmpty(stationName)) stationName = detailBean.getAddress();
        }
        if (!TextUtils.isEmpty(detailBean.getBusineHours())){
            // Texts longer than 18 chars are replaced by a short label, and the full text is kept
            // for the icon_hint dialog. viewSeat is made INVISIBLE rather than GONE here, so it
            // still holds its layout space; in the short case both it and the icon are removed.
            if (detailBean.getBusineHours().length() > 18) {
                tvBusinessHours.setText("详情 ");
                iconint.setVisibility(View.VISIBLE);
                viewSeat.setVisibility(View.INVISIBLE);
                businessHoursDetail = detailBean.getBusineHours();
            } else {
                tvBusinessHours.setText(detailBean.getBusineHours());
                iconint.setVisibility(View.GONE);
                viewSeat.setVisibility(View.GONE);
            }
        }
        if (!TextUtils.isEmpty(detailBean.getCooperationName())){
            tvCooperationName.setText(detailBean.getCooperationName());
        }
        if (!TextUtils.isEmpty(detailBean.getParkFee())){
            // Same pattern with a 24-char threshold. The short branch never hides iconParkFree, so
            // its visibility there is whatever the layout sets.
            if (detailBean.getParkFee().length() > 24) {
                tvParkFree.setText("详情 ");
                iconParkFree.setVisibility(View.VISIBLE);
                parkFeeDetail = detailBean.getParkFee();
            } else {
                tvParkFree.setText(detailBean.getParkFee());
            }
        }

        ChargingStationFeeBean chargingStationFee = detailBean.getChargingStationFee();
        if (chargingStationFee != null) {
            if (!TextUtils.isEmpty(String.valueOf(chargingStationFee.getTotal()))) {
                // "%.4f" first renders four decimals (for example 1.2 becomes "1.2000"), and
                // NumberFormatUtil2.trimTrailingZeros is then applied to that string.
                String format = NumberFormatUtil2.trimTrailingZeros(String.format("%.4f", chargingStationFee.getTotal()));
                tvUnitPrice.setText(format);
            }

            // A positive scribing total is shown as a struck-through original price by OR-ing
            // STRIKE_THRU_TEXT_FLAG into the existing paint flags, and it also reveals the
            // exclusive-price label; zero or below hides that label.
            if (chargingStationFee.getScribingTotal() > 0) {
                String originalPrice = NumberFormatUtil2.trimTrailingZeros(String.format("%.4f", chargingStationFee.getScribingTotal()));
                tvOriginalPrice.setText(String.format(ResourceUtils.getString(R.string.stop_charging_electricity_used2), originalPrice));
                tvOriginalPrice.getPaint().setFlags(tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                tvDalvivoExclusive.setVisibility(View.VISIBLE);
            } else {
                tvDalvivoExclusive.setVisibility(View.GONE);
            }
        }
        //根据历史价格和时间段价格去显示
        chargingStationFeeVos = detailBean.getChargingStationFeeVos();
        // Shows the price of the period after the one flagged current. For entries [A 00:00, B
        // 08:00 current, C 18:00], C's start time and electricity plus service fee are shown. When
        // the last entry is current, the search wraps to index 0. A neighbour with no start time
        // or with an electricity fee of 0 or less is skipped, and with fewer than two entries the
        // period price and its icon are hidden.
        if (chargingStationFeeVos != null && chargingStationFeeVos.size() > 1) {
            for (int i = 0; i < chargingStationFeeVos.size(); i++) {
                ChargingStationFeeVosBean chargingStationFeeVosBean = chargingStationFeeVos.get(i);
                if (chargingStationFeeVosBean == null) continue;
                boolean current = chargingStationFeeVosBean.isCurrent();
                if (current) {
                    if (i == chargingStationFeeVos.size() - 1) {
                        ChargingStationFeeVosBean feeVosBean = chargingStationFeeVos.get(0);
                        if (feeVosBean != null && !TextUtils.isEmpty(feeVosBean.getStartTime()) && feeVosBean.getElectricityFee() > 0) {
                            tvPeriodPrice.setVisibility(View.VISIBLE);
                            double fee = feeVosBean.getElectricityFee();
                            double serverFee = feeVosBean.getServiceFee();
                            // The displayed period price is the sum of the electricity fee and the
                            // service fee. For example, 0.8 + 0.4 is formatted as "1.2000" before
                            // trimming.
                            double sum = fee + serverFee;
                            String price = NumberFormatUtil2.trimTrailingZeros(String.format("%.4f", sum));
                            tvPeriodPrice.setText(String.format(ResourceUtils.getString(R.string.stop_charging_amount_spent2), feeVosBean.getStartTime(), price));
                            ivOriginalPrice.setVisibility(View.VISIBLE);
                        }
                    } else {
                        ChargingStationFeeVosBean feeVosBean = chargingStationFeeVos.get(i + 1);
                        if (feeVosBean != null && !TextUtils.isEmpty(feeVosBean.getStartTime()) && feeVosBean.getElectricityFee() > 0) {
                            tvPeriodPrice.setVisibility(View.VISIBLE);
                            double electricityFee = feeVosBean.getElectricityFee();
                            double serviceFee = feeVosBean.getServiceFee();
                            double sum = electricityFee + serviceFee;
                            String price = NumberFormatUtil2.trimTrailingZeros(String.format("%.4f", sum));
                            tvPeriodPrice.setText(String.format(ResourceUtils.getString(R.string.stop_charging_amount_spent2), feeVosBean.getStartTime(), price));
                            ivOriginalPrice.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        } else {
            tvPeriodPrice.setVisibility(View.GONE);
            ivOriginalPrice.setVisibility(View.GONE);
        }

        //设置快慢充的两个列表数据
        List<ConnectInfoListSlowBean> slowList = detailBean.getConnectInfoListSlow();
        List<ConnectInfoListFastBean> fastList = detailBean.getConnectInfoListFast();
        // A connector counts as available only when its status bean exists and has status 1; a
        // null status bean is not counted.
        if (slowList.size() > 0) {
            for (ConnectInfoListSlowBean slow : slowList) {
                ConnectorStatusBean connectorStatus = slow.getConnectorStatus();
                if (connectorStatus != null && connectorStatus.getStatus() == 1) {
                    slowAvailableCount++;
                }
            }
        }
        if (fastList.size() > 0) {
            for (ConnectInfoListFastBean fast : fastList) {
                ConnectorStatusBean connectorStatus = fast.getConnectorStatus();
                if (connectorStatus != null && connectorStatus.getStatus() == 1) {
                    fastAvailableCount++;
                }
            }
        }

        // The format string must contain a "/", or indexOf returns -1 and setSpan throws. If it
        // renders as "3/8", the first span styles "3" and the second styles "/8".
        String use = String.format(ResourceUtils.getString(R.string.charging_effective),
                fastAvailableCount, detailBean.getConnectorFastCount());
        if (fastAvailableCount > 0) {
            int i = use.indexOf("/");
            SpannableString spannableString = new SpannableString(use);
            spannableString.setSpan(new TextAppearanceSpan(this, R.style.style17_3), 0, i, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new TextAppearanceSpan(this, R.style.style_778690_size_14_1), i, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvFastCount.setText(spannableString, TextView.BufferType.SPANNABLE);
        } else {
            tvFastCount.setText(use);
            tvFastCount.setTextColor(ResourceUtils.getColor(R.color.nFF778690));
        }

        String use2 = String.format(ResourceUtils.getString(R.string.charging_effective),
                slowAvailableCount, detailBean.getConnectorSlowCount());
        if (slowAvailableCount > 0) {
            int i = use2.indexOf("/");
            SpannableString spannableString = new SpannableString(use2);
            spannableString.setSpan(new TextAppearanceSpan(this, R.style.style17_3), 0, i, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new TextAppearanceSpan(this, R.style.style_778690_size_14_1), i, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvSlowCount.setText(spannableString, TextView.BufferType.SPANNABLE);
        } else {
            tvSlowCount.setText(use2);
            tvSlowCount.setTextColor(ResourceUtils.getColor(R.color.nFF778690));
        }

        // replace hands each list to its grid adapter; the fast grid holds fast connectors and the
        // slow grid holds slow ones.
        fastAdapter.replace(fastList);
        slowAdapter.replace(slowList);
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        // Supplies the analytics page name that ScreenAutoTracker attaches to this screen's
        // page-view event.
        return PageNameApi.getPageName("xcz_cd_cdzxq");
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public final void initView() {
        // Each of these listeners removes itself after its first call, so a height is captured
        // once and later size changes are not picked up.
        banner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                bannerHeight = banner.getMeasuredHeight();
                banner.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        titleBar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                titleBarHeight = titleBar.getHeight();
                titleBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        scroll.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // scrollDistance is how much of the banner is still below the title bar's top
                // edge. With bannerHeight 600 and titleBarHeight 150, scrollY 450 gives 150 and
                // switches to the white style, while scrollY 449 gives 151 and keeps it
                // transparent. Before either height is measured, both are 0, so scrollY 0 already
                // selects the white style.
                float scrollDistance = bannerHeight - scrollY;
                if (titleBarHeight >= scrollDistance) {
                    //banner剩余高度不超过titleBar高度时，titleBar切换为白色样式
                    titleBar.setBackgroundColor(ResourceUtils.getColor(R.color.white));
                    titleLine.setVisibility(View.VISIBLE);
                    ivback.setImageResource(R.drawable.icon_back_page);
                    tvTitle.setTextColor(ResourceUtils.getColor(R.color.n141E25));
                } else {
                    titleBar.setBackgroundColor(ResourceUtils.getColor(R.color.transparent));
                    titleLine.setVisibility(View.GONE);
                    ivback.setImageResource(R.drawable.icon_back_white);
                    tvTitle.setTextColor(ResourceUtils.getColor(R.color.white));
                }
            }
        });

    }

    @Override
    public void onBindData() {
        super.onBindData();
        // Both grids use two columns and a 30/30 MarginItemDecoration. The decorations are added
        // here, so running this again would stack extra decorations on the same RecyclerView.
        GridLayoutManager layManager = new GridLayoutManager(getActivity(), 2);
        mRecyclerViewSlow.setLayoutManager(layManager);
        slowAdapter = new ChargeStationSlowAdapter(this, null);
        MarginItemDecoration itemDecoration = new MarginItemDecoration(30, 30);
        mRecyclerViewSlow.addItemDecoration(itemDecoration);
        mRecyclerViewSlow.setAdapter(slowAdapter);

        GridLayoutManager layManager2 = new GridLayoutManager(getActivity(), 2);
        mRecyclerViewFast.setLayoutManager(layManager2);
        MarginItemDecoration itemDecoration2 = new MarginItemDecoration(30, 30);
        mRecyclerViewFast.addItemDecoration(itemDecoration2);
        fastAdapter = new ChargeStationFastAdapter(this, null);
        mRecyclerViewFast.setAdapter(fastAdapter);
    }

    /**
     * Each guarded case goes ahead only when ThrottleGuard.shouldTrigger returns true for the id
     * it passes. Every case reads fields set in getStationDetail, so clicks before that callback
     * act on defaults.
     */
    @OnClick({R.id.cmbv_tv_original_price, R.id.cmn_ll_charging, R.id.ll_location_click,
            R.id.icon_park_free, R.id.rl_back, R.id.icon_hint,
            R.id.csdv_ll_quick_charge, R.id.csdv_ll_slow_charging, R.id.view4,})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view4:{
                ThrottleGuard.shouldTrigger(R.id.icon_park_free);
            }
            break;
            case R.id.cmbv_tv_original_price://原价明细
                if (ThrottleGuard.shouldTrigger(R.id.cmbv_tv_original_price)) {
                    // The list is cast to ArrayList of Parcelable for the extra, so the bean list
                    // must really be an ArrayList whose items are Parcelable. Otherwise the cast
                    // fails, or putting the extra fails.
                    if (chargingStationFeeVos != null && chargingStationFeeVos.size() > 1) {
                        startActivity(new Intent(ChargingStationDetailsActivity.this, ChargingPriceDetailsActivity.class).putParcelableArrayListExtra(Constants.BUNDLE_DATA, (ArrayList<? extends Parcelable>) chargingStationFeeVos));
                        ReportEvents.reportStationDistance17502(String.valueOf(getDistanceToUser(stationLat, stationLng)), stationId, orderId);
                    }
                }
                break;
            case R.id.cmn_ll_charging://立即充电
                // Passes the order and car type on to the scan screen, with no throttle guard, so
                // repeated taps can start it more than once.
                startActivity(new Intent(ChargingStationDetailsActivity.this, ChargingScanActivity.class)
                        .putExtra("orderId", orderId)
                        .putExtra(Constants.CAR_TYPE_ID, carTypeId));
                ReportEvents.reportOrderReport17601(orderId);
                break;
            case R.id.ll_location_click://导航
                if (ThrottleGuard.shouldTrigger(R.id.ll_location_click)) {
                    openMapNavigation(stationLat, stationLng, stationName);
                    ReportEvents.reportStationDistance17501(String.valueOf(getDistanceToUser(stationLat, stationLng)), stationId, orderId);
                }
                break;
            case R.id.icon_hint://营业时间详情
                if (ThrottleGuard.shouldTrigger(R.id.icon_hint)) {
                    // The dim layer is shown together with the dialog and hidden only from the
                    // dialog's confirm callback; an empty detail string means the text fit inline,
                    // so nothing opens.
                    if (!TextUtils.isEmpty(businessHoursDetail)) {
                        dialog_layer.setVisibility(View.VISIBLE);
                        new ConfirmDialog(this, businessHoursDetail, new ConfirmDialog.ConfirmListener() {
                            @Override
                            public void onClick() {
                                dialog_layer.setVisibility(View.GONE);
                            }
                        }).show();
                        ReportEvents.reportStationDistance(String.valueOf(getDistanceToUser(stationLat, stationLng)), stationId, orderId);
                    }
                }
                break;
            case R.id.icon_park_free://停车费详情
                if (ThrottleGuard.shouldTrigger(R.id.icon_hint)) {
                    if (!TextUtils.isEmpty(parkFeeDetail)) {
                        dialog_layer.setVisibility(View.VISIBLE);
                        new ConfirmDialog(this, parkFeeDetail, new ConfirmDialog.ConfirmListener() {
                            @Override
                            public void onClick() {
                                dialog_layer.setVisibility(View.GONE);
                            }
                        }).show();
                        ReportEvents.reportStationDistance17506(String.valueOf(getDistanceToUser(stationLat, stationLng)), stationId, orderId);
                    }
                }
                break;
            case R.id.rl_back:
                finish();
                break;
            case R.id.csdv_ll_quick_charge://快充tab
                // The selectedTab check keeps a repeat tap on the active tab from replaying the
                // indicator animation and sending a duplicate report. The last report argument is
                // false for the fast tab and true for the slow tab.
                if (selectedTab != 0) { //防止重复选中Tab
                    selectedTab = 0;
                    selectQuickChargeTab();
                    mRecyclerViewFast.setVisibility(View.VISIBLE);
                    mRecyclerViewSlow.setVisibility(View.GONE);
                    ReportEvents.reportStationDistance17504(String.valueOf(getDistanceToUser(stationLat, stationLng)), stationId, orderId, false);
                }
                break;
            case R.id.csdv_ll_slow_charging://慢充tab
                // Unlike the fast tab, this case also needs ThrottleGuard to pass; the selectedTab
                // check comes after it.
                if (ThrottleGuard.shouldTrigger(R.id.csdv_ll_slow_charging) && selectedTab != 1) {
                    selectedTab = 1;
                    selectSlowChargeTab();
                    mRecyclerViewFast.setVisibility(View.GONE);
                    mRecyclerViewSlow.setVisibility(View.VISIBLE);
                    ReportEvents.reportStationDistance17504(String.valueOf(getDistanceToUser(stationLat, stationLng)), stationId, orderId, true);
                }
                break;
        }
    }

    @Override
    public void setStatusBar() {
        // Makes the status bar transparent so the banner image extends underneath it, then
        // switches the status bar to light mode.
        StatusBarUtil.setTransparentForImageView(this, banner);
        StatusBarUtil.setLightMode(this);
    }
}
