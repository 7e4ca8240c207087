/*
 * Drives the bottom sheet of the home screen's immediate-rental tab. It binds the sheet's views,
 * fills a RecyclerView with the car cards in homeData's reserve-car response, and falls back to a
 * no-car reminder panel when that list is empty. It also handles picking a return parking and a
 * way point, with its wait-time option. Choices are written into the shared HomeMapState
 * (wayPoint, routePoints, lastCheckIndex, hasRoute, cachedLat/cachedLng, point item and offsets).
 * refreshRouteEstimate turns them into route offsets and then asks the fragment's presenter to
 * reload the car list. The constructor must run first, because it binds the views and builds the
 * adapter that every other method uses.
 */
package com.jaldelin.dalvivo.module.home.view;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.adapter.ViewHolder;
import com.dalvivo.framework.android.util.Constants;
import com.dalvivo.framework.android.util.DialogUtil;
import com.dalvivo.framework.android.util.LogUtil;
import com.dalvivo.framework.android.util.ViewUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.database.bean.ParkingListBean;
import com.jaldelin.dalvivo.entity.PointItem;
import com.jaldelin.dalvivo.entity.WayPoint;
import com.jaldelin.dalvivo.module.home.activity.SelectWayPointActivity;
import com.jaldelin.dalvivo.module.home.adapter.ReserveCarAdapter;
import com.jaldelin.dalvivo.module.home.helper.HomeBottomViewHelper;
import com.jaldelin.dalvivo.module.home.model.NoCarRemindCarDetailInfo;
import com.jaldelin.dalvivo.module.home.model.RecommondCityCar;
import com.jaldelin.dalvivo.module.home.model.ReserveCarListEntity;
import com.jaldelin.dalvivo.module.home.model.ReserveReturnParkingEntity;
import com.jaldelin.dalvivo.module.home.model.HomeMapState;
import com.jaldelin.dalvivo.module.home.view.dailyview.WayPointTimeDialog;
import com.jaldelin.dalvivo.module.hometab.HomeLiJiFragment;
import com.jaldelin.dalvivo.module.parking.activity.ParkingActivity;
import com.jaldelin.dalvivo.module.parking.model.ParkingBundleParams;
import com.jaldelin.dalvivo.ui.activity.WebActivity;

import app.map.route.RouteCalculator;
import app.map.route.RouteResultCallback;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

import app.common.AppPrefs;
import app.common.RentalEventReporter;
import app.common.ThrottleGuard;

import home.ConfigManager;

/**
 * Holds no list data of its own: car cards come from homeData.getReserveCarResp(), and reloads go
 * through fragment.getPresenter(), so changes here take effect only after the presenter answers
 * and one of the refresh methods runs again.
 */
public class HomeBottomCarListViewHelper {
    @BindView(R.id.tv_no_car_ring)
    public TextView mTvNoCarRing;

    @BindView(R.id.tv_remind_message)
    public TextView mTvRemindMessage;

    @BindView(R.id.rl_close_car_ring)
    public View mRlCloseCarRing;

    @BindView(R.id.rl_no_car_ring)
    public View mRlNoCarRing;

    @BindView(R.id.bottom_recyclerView)
    public MyRecyclerView mBottomRecyclerView;

    @BindView(R.id.tv_remind_time)
    public TextView mTvRemindTime;

    @BindView(R.id.iv_change_default)
    public View mIvChangeDefault;

    @BindView(R.id.lin_way_point)
    public View lin_way_point;

    @BindView(R.id.tv_way_point_name)
    public MarqueeTextView tv_way_point_name;

    @BindView(R.id.tv_way_point_time)
    public TextView tv_way_point_time;

    @BindView(R.id.iv_add_way_point)
    public View iv_add_way_point;



    @BindView(R.id.line1)
    public View line1;


    @BindView(R.id.line3)
    public View line3;


    @BindView(R.id.iv_remain_radar)
    public View mIvRemainRadar;

    @BindView(R.id.lin_remind_time)
    public View mLinRemindTime;

    @BindView(R.id.lin_remind_title)
    public View mLinRemindTitle;

    @BindView(R.id.tv_same_as_taking)
    public TextView sameTaking;

    @BindView(R.id.iv_way_point_close)
    public ImageView iv_way_point_close;

    @BindView(R.id.parking_liji_info)
    public ImageView lijiParkingInfo;

    @BindView(R.id.bottom_sheet_return_parking_address)
    public MarqueeTextView lijiReturnTv;

    @BindView(R.id.bottom_sheet_take_parking_address)
    public TextView bottomSheetTakeParkingAddress;

    /**
     * Called by onCarRingClick when the no-car reminder button is tapped; while it is null, that
     * tap does nothing.
     */
    public FinishCallback carRingListener;
    /**
     * Shared map state that this helper reads and mutates directly; the fragment's own home data
     * is updated alongside it for the way point in setWayPoint and clearWayPoint.
     */
    public HomeMapState homeData;
    public HomeLiJiFragment fragment;
    public HomeBottomViewHelper bottomViewHelper;
    public ReserveCarAdapter carCardAdapter;
    /**
     * Wraps rootView so that views can be shown, hidden or faded by resource id, including views
     * that have no bound field here.
     */
    public final ViewHolder viewHolder;
    public final View rootView;

    /**
     * ButterKnife.bind must run before anything else, because initRecyclerView touches bound
     * fields; bottomViewHelper must also be assigned before initRecyclerView, which asks it for
     * the bottom scroll view.
     */
    public HomeBottomCarListViewHelper(HomeLiJiFragment fragment, View rootView  , HomeMapState map, HomeBottomViewHelper helper) {
        ButterKnife.bind(this, rootView);
        this.rootView = rootView;
        this.viewHolder = new ViewHolder(fragment.getContext(), rootView);
        this.fragment = fragment;
        this.homeData = map;
        bottomViewHelper = helper;
        initRecyclerView();
    }

    /**
     * Shows at most one of the two return-car rows: (show2=true, visible=true) shows
     * liji_return_car_rl and hides the "not" row, (false, true) does the reverse, and
     * visible=false hides both whatever show2 is.
     */
    public final void setReturnCarVisible(boolean show2 , boolean visible){
        viewHolder.setVisible(R.id.liji_return_car_rl_not,visible && !show2);
        viewHolder.setVisible(R.id.liji_return_car_rl, visible && show2);
    }

    /**
     * A null way point is written into both states but leaves the views and routePoints as they
     * are; use clearWayPoint to reset the UI as well.
     */
    public void setWayPoint(WayPoint wayPoint) {
        homeData.wayPoint = wayPoint;
        fragment.getHomeData().setWayPoint(wayPoint);
        if (wayPoint != null) {
            // A fresh list is built on every call, so the route always carries exactly one
            // intermediate point: the latest way point.
            homeData.routePoints = new ArrayList<>();
            homeData.routePoints.add(new LatLonPoint(wayPoint.getLat(), wayPoint.getLon()));
            String address = wayPoint.getAddress();
            tv_way_point_name.setText(address);
            tv_way_point_name.setTextColor(ResourceUtils.getColor(R.color.n141E25));
            tv_way_point_time.setVisibility(View.VISIBLE);
            line3.setVisibility(View.VISIBLE);
            // Recomputes the route offsets with the new way point and reloads the car list through
            // the presenter.
            refreshRouteEstimate();
        }
    }


    /**
     * Changes visibility only between GONE and VISIBLE; a row that is currently INVISIBLE is left
     * untouched by either branch.
     */
    public void setWayPointVisible(boolean visible) {
        if (visible) {
            if (lin_way_point.getVisibility() == View.GONE) {
                lin_way_point.setVisibility(View.VISIBLE);
            }
        } else {
            if (lin_way_point.getVisibility() == View.VISIBLE) {
                lin_way_point.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 缓存推荐的还车网点信息
     */
    public void cacheRecommendParking() {
        //不为空的话，代表外面已经设置了返回车点。所以以设置为准。
        if (homeData.getFocusedParking() != null) {
            return;
        }
        // Any NullPointerException from the response getters is caught and printed, so a partial
        // response leaves the stored values as they were instead of crashing.
        try {
            // With no response at all nothing is written, so earlier cached values stay in place.
            if(homeData.getReserveCarResp() != null){
                ReserveReturnParkingEntity parking = homeData.getReserveCarResp().getRecommendParking();
                // A recommendation counts only when its id is non-null; an empty id is still
                // stored, as "", through the check below.
                if (parking != null && parking.getReturnParkingId() != null) {
                    if (!TextUtils.isEmpty(parking.getParkingName())) {
                        AppPrefs.setReturnParkingName(parking.getParkingName());
                    } else {
                        AppPrefs.setReturnParkingName("");
                    }
                    if (!TextUtils.isEmpty(parking.getReturnParkingId())) {
                        AppPrefs.setReturnParkingId(parking.getReturnParkingId());
                    } else {
                        AppPrefs.setReturnParkingId("");
                    }
                    // The parking kind is stored only when a recommendation exists; the else
                    // branch clears name and id but leaves the previous kind.
                    AppPrefs.setReturnParkingKind(parking.getParkingKind());
                } else {
                    AppPrefs.setReturnParkingName("");
                    AppPrefs.setReturnParkingId("");
                }
            }
        }catch (NullPointerException e){
            e.printStackTrace();
        }
    }





    /**
     * 显示底部视图
     */
    public void show2() {
        ViewUtil.setVisibility(rootView,true);
    }

    /**
     * 列表底下的其它组件是否可见
     */
    public void setTopOtherVisibleAlpha(boolean visible, float alpha) {
        // Visibility and alpha are set separately, so the alpha is applied even when the view is
        // being hidden.
        viewHolder.setVisible(R.id.liji_top_other, visible);
        viewHolder.setAlpha(R.id.liji_top_other ,alpha);
    }

    public final void animateTextColor(int fromColor, int toColor, TextView textView) {
        // ofInt alone would interpolate the packed ARGB integer as one number and pass through
        // unrelated colours; the ArgbEvaluator set below interpolates each channel instead, over
        // 200 ms.
        ValueAnimator colorAnimation = ValueAnimator.ofInt(fromColor, toColor);
        colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                int color = (int) animator.getAnimatedValue();
                textView.setTextColor(color);
            }
        });
        colorAnimation.setDuration(200);
        colorAnimation.setEvaluator(new ArgbEvaluator());
        colorAnimation.start();
    }


    /**
     * The ids in the annotation are the views whose taps reach this switch; a bound view that
     * matches no case falls into default and is ignored.
     */
    @OnClick({2131364639, 2131368519, 2131364914, 2131364001, 2131363794, 2131368294, 2131362184, 2131365604,
            2131368059, 2131362188, 2131364638})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lin_way_point:
                openSelectWayPoint();
                break;
            case R.id.tv_way_point_time:
                showWayPointTimeDialog();
                break;
            case R.id.tv_same_as_taking:
                onSameAsTakingClick();
                break;
            case R.id.iv_way_point_close:
                closeWayPoint();
                break;
            case R.id.tv_no_car_ring:
                onCarRingClick();
                break;
            case R.id.iv_add_way_point:
                showWayPointAdd();
                break;
            case R.id.parking_liji_info:
                openParkingDetail();
                break;
            // The return address text and the return row text share one handler.
            case R.id.bottom_sheet_return_parking_address:
            case R.id.liji_return_car_rl_tv:
                onReturnParkingClick();
                break;

            case R.id.bottom_sheet_take_parking_address:
                onTakeCarNowClick();
                break;

            default:
                break;
        }
    }

    /**
     * 立即用车
     */
    public final void onTakeCarNowClick(){
        // The selected map marker is cleared before the search screen opens.
        RentalEventReporter.getInstance().reportClickSearch("立即用车" , "1");
        fragment.cancelSelectMarker();
        fragment.getHomeUiHelper().openSearchReturn(false);
    }

    /**
     * 车场明细
     */
    public final void openParkingDetail(){
        // Opens the parking detail web page only when a center parking with a non-empty id exists;
        // the URL is the detail prefix with the parking id appended.
        ParkingListBean bean = homeData.getCenterParking();
        if (bean != null) {
            if (!TextUtils.isEmpty(bean.getParkingId())) {
                Intent intent = new Intent(fragment.getContext(), WebActivity.class);
                intent.putExtra("url" , Constants.H5.PARKING_DETAIL + bean.getParkingId());
                fragment.startActivity(intent);
            }
        }
    }

    /**
     * 停车提醒
     */
    public final void onCarRingClick(){
        // Delegates to the listener set through setCarRingListener.
        if(carRingListener != null){
            carRingListener.onFinish();
        }
    }

    /**
     * 还车位
     */
    public final void onReturnParkingClick(){
        // Behaviour depends on hasRoute, which refreshBottomCarList and refreshView set to true
        // only when the response's return type is 0. Without it, the parking picker opens; with
        // it, the return is reset to the take parking.
        ParkingListBean focusParking = homeData.getFocusedParking();
        ParkingListBean centerParking = homeData.getCenterParking();
        if(!homeData.hasRoute){
            Intent intent = new Intent(getContext(), ParkingActivity.class);
            intent.putExtra("activity" , "HomeActivity");
            // BACK_TYPE tells the picker whether a return parking is already chosen: 1 when one is
            // focused, 0 otherwise.
            if (focusParking == null) {
                intent.putExtra("BACK_TYPE", 0);
            } else {
                intent.putExtra("BACK_TYPE", 1);
            }
            intent.putExtra("type", 2);
            intent.putExtra("IS_SUBSCRIBE", "1");
            intent.putExtra("orderSource", 0);
            ParkingBundleParams params = new ParkingBundleParams();
            params.setType("homeactivity");
            if (focusParking != null) {
                // With a focused return, the cached coordinates win only when both are positive.
                // For example cachedLat 31.2 and cachedLng 121.4 are used, while cachedLat 0 falls
                // back to the map center.
                if (homeData.cachedLat > 0 && homeData.cachedLng > 0) {
                    params.setCenterLatLng(new LatLng(homeData.cachedLat , homeData.cachedLng));
                } else if (homeData.getCenterLatLng() != null) {
                    params.setCenterLatLng(homeData.getCenterLatLng());
                }
            } else {
                if (homeData.getCenterLatLng() != null) {
                    params.setCenterLatLng(homeData.getCenterLatLng());
                }
            }
            // Take and return ids are added only when those parkings exist, so the picker gets no
            // id for a missing one.
            if (centerParking != null)
                params.setTakeParkingId(centerParking.getParkingId());
            if (focusParking != null)
                params.setReturnParkingId(focusParking.getParkingId());
            params.setCityCode(fragment.getCityCode());
            params.setCityCode(fragment.getCityCode());
            params.setTakeParkingLatLng(homeData.getCenterLatLng());
            intent.putExtra(Constants.BUNDLE_DATA,params);
            // The result comes back to the fragment under request code 3034, which the fragment
            // handles.
            fragment.startActivityForResult(intent, 3034);
            RentalEventReporter.getInstance().reportClickSearch("立即用车" , "2");
        }else {
            // Return is locked to the take parking in this branch, so the return is reset to the
            // center parking; with no center parking the whole bottom layout is reset instead.
            if(centerParking == null){
                bottomViewHelper.resetBottomLayout();
            }else{
                homeData.setFocusedParking(centerParking);
                lijiReturnTv.setText(centerParking.getParkingName());
                PointItem returnItem = new PointItem();
                returnItem.setName(centerParking.getParkingName());
                returnItem.setLatLng(new LatLng(centerParking.getLatitude() , centerParking.getLongitude()));
                homeData.setPointItem(returnItem);
                // When the config flag is 1, the add-way-point button appears unless the way-point
                // row is already showing; otherwise the "same as take" label is blanked and its
                // divider hidden.
                if (ConfigManager.getInstance().getHomeFeeYugu() == 1) {
                    if (lin_way_point.getVisibility() != View.VISIBLE) {
                        iv_add_way_point.setVisibility(View.VISIBLE);
                    }
                }else{
                    sameTaking.setText("");
                    line1.setVisibility(View.GONE);
                }
                lijiReturnTv.setTextColor(ResourceUtils.getColor(R.color.nFF141E25));
            }
        }
    }

    /**
     * 同取车点
     */
    public final void onSameAsTakingClick() {
        // Sets the take parking as the return. Unlike the locked branch of onReturnParkingClick,
        // it also caches the parking's coordinates and reloads the car list.
        ParkingListBean bean = homeData.getCenterParking();
        if (bean == null) {
            bottomViewHelper.resetBottomLayout();
            return;
        }
        // Focusing the center parking makes returnParkingId equal takeParkingId in later
        // refreshRouteEstimate and onCarItemSelected calls.
        homeData.setFocusedParking(bean);
        lijiReturnTv.setText(bean.getParkingName());
        PointItem returnItem = new PointItem();
        returnItem.setName(bean.getParkingName());
        returnItem.setLatLng(new LatLng(bean.getLatitude() , bean.getLongitude()));
        homeData.setPointItem(returnItem);
        if (ConfigManager.getInstance().getHomeFeeYugu() == 1) {
            if (lin_way_point.getVisibility() != View.VISIBLE) {
                iv_add_way_point.setVisibility(View.VISIBLE);
            }
        } else {
            sameTaking.setText("");
            line1.setVisibility(View.GONE);
        }
        lijiReturnTv.setTextColor(ResourceUtils.getColor(R.color.nFF141E25));
        // These cached coordinates are what onReturnParkingClick later prefers, as long as both
        // are positive, when it opens the picker with a focused return.
        homeData.cachedLat = bean.getLat();
        homeData.cachedLng = bean.getLon();
        fragment.getPresenter().loadCarList(false);
    }



    /**
     * The target view's background must be a GradientDrawable, because each frame casts it to one;
     * colours are interpolated per channel over 200 ms, as in animateTextColor.
     */
    public final void animateBackgroundColor(int fromColor, int toColor, View targetView) {
        ValueAnimator colorAnimation = ValueAnimator.ofInt(fromColor, toColor);
        colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                int color = (int) animator.getAnimatedValue();
                ((GradientDrawable) targetView.getBackground()).setColor(color);
            }
        });
        colorAnimation.setDuration(200);
        colorAnimation.setEvaluator(new ArgbEvaluator());
        colorAnimation.start();
    }

    /**
     * clearWayPoint has just set the way-point row to GONE, so the add button comes back and the
     * user can add a way point again.
     */
    public final void closeWayPoint() {
        clearWayPoint();
        if (lin_way_point.getVisibility() != View.VISIBLE) {
            iv_add_way_point.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 清除途经点
     */
    public void clearWayPoint(){
        // Resets both the shared state and the way-point views to their placeholder look.
        homeData.wayPoint = null;
        fragment.getHomeData().setWayPoint(null);
        // The route is recomputed only when there was a way point route; with routePoints already
        // null no extra car-list reload is triggered.
        if (homeData.routePoints != null) {
            homeData.routePoints = null;
            refreshRouteEstimate();
        }
        // Index 0 is the wait-time option of the time dialog, and the time text is reset to match
        // below.
        homeData.lastCheckIndex = 0;
        lin_way_point.setVisibility(View.GONE);
        tv_way_point_time.setVisibility(View.GONE);
        line3.setVisibility(View.GONE);
        tv_way_point_name.setText(ResourceUtils.getString(R.string.please_input_way_point));
        tv_way_point_name.setTextColor(ResourceUtils.getColor(R.color.n778690));
        tv_way_point_time.setText(ResourceUtils.getString(R.string.way_point_wait_time));
    }

    /**
     * Swaps the add button for the empty way-point row, which the user then taps to pick a place.
     */
    public final void showWayPointAdd() {
        lin_way_point.setVisibility(View.VISIBLE);
        iv_add_way_point.setVisibility(View.GONE);
    }


    /**
     * The chosen index is kept in lastCheckIndex. refreshRouteEstimate adds it to the route time,
     * so index 2 with a route time of 15 gives offsetY 17, and onCarItemSelected passes it to
     * selectCar.
     */
    public final void showWayPointTimeDialog() {
        new WayPointTimeDialog.Builder(getContext())
                .setSelectListener(new WayPointTimeDialog.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelected(String time, int checkedIndex) {
                        LogUtil.e("====onSelected===" + time + "==time==" + checkedIndex);
                        homeData.lastCheckIndex = checkedIndex;
                        if(checkedIndex != 0) {//不等于空闲时间
                            tv_way_point_time.setTextColor(ResourceUtils.getColor(R.color.n666666));
                            tv_way_point_time.setText(time);
                        }else{//空闲时间字体为紫色。
                            tv_way_point_time.setTextColor(ResourceUtils.getColor(R.color.n6417FF));
                            tv_way_point_time.setText(ResourceUtils.getString(R.string.way_point_wait_time));
                        }
                        // Every selection, including index 0, triggers a route recalculation and
                        // car-list reload.
                        refreshRouteEstimate();
                    }
                })
                .build()
                .show();
    }

    public final void openSelectWayPoint() {
        Intent intent = new Intent(getContext(), SelectWayPointActivity.class);
        // The picked point comes back to the fragment under request code 3036.
        fragment.startActivityForResult(intent, 3036);
    }

    /**
     * Same GONE/VISIBLE-only toggling as setWayPointVisible: an INVISIBLE button is left as it is.
     */
    public void setAddWayPointVisible(boolean visible) {
        if (visible) {
            if (iv_add_way_point.getVisibility() == View.GONE) {
                iv_add_way_point.setVisibility(View.VISIBLE);
            }
        } else {
            if (iv_add_way_point.getVisibility() == View.VISIBLE) {
                iv_add_way_point.setVisibility(View.GONE);
            }
        }
    }






    /**
     * Fragment.getContext returns null while the fragment is detached, so the intents and dialogs
     * built from it need an attached fragment.
     */
    @Nullable
    public final Context getContext() {
        return fragment.getContext();
    }



    public RecyclerView getBottomRecyclerView() {
        return mBottomRecyclerView;
    }

    public void hide() {
        ViewUtil.setVisibility(rootView, false);
    }

    /**
     * Builds the adapter once. Later refreshes swap its data through replaceAll or clear instead
     * of creating a new adapter.
     */
    public void initRecyclerView() {
        iv_way_point_close.setColorFilter(ResourceUtils.getColor(R.color.n778690));
        // Before any response arrives, the adapter starts with a null list.
        List<ReserveCarListEntity> carList = null;
        if (homeData.getReserveCarResp() != null) {
            carList = homeData.getReserveCarResp().getCarCardList();
        }
        carCardAdapter = new ReserveCarAdapter(fragment.getContext(), carList) {
            @Override
            public void onCarClick(int pos, ViewHolder holder, ReserveCarListEntity entity) {
                // Taps on items of view type 1 are ignored; only the other card types select a
                // car.
                if(carCardAdapter.getItemViewType(pos) == 1){
                    return;
                }
                onCarItemSelected(entity , pos , false);
            }
        };
        ((SimpleItemAnimator) mBottomRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mBottomRecyclerView.setHasFixedSize(false);
        // Turning off change animations on the line above stops cards from cross-fading when their
        // data changes.
        mBottomRecyclerView.setAdapter(carCardAdapter);
        mBottomRecyclerView.addItemDecoration(new ReserveCarAdapter.TopSpaceDecoration());
        mBottomRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Hands the custom RecyclerView the bottom sheet's scroll view from bottomViewHelper.
        mBottomRecyclerView.setScrollView(bottomViewHelper.getBottomScrollView());
    }

    /**
     * 车选中
     */
    public void onCarItemSelected(ReserveCarListEntity entity , int position , boolean isTravel){
        // A null entity is ignored before any throttling, toast or analytics.
        if(entity == null){
            return;
        }
        // For travel selections the incoming position is replaced by the index of the card with
        // the same car id. The last match wins, and with no match the passed position is kept; the
        // response must not be null on this path.
        if (isTravel) {
            List<ReserveCarListEntity> tList = homeData.getReserveCarResp().getCarCardList();
            for (int i = 0; i < tList.size(); i++) {
                if (tList.get(i).getCarInfo().getCarId().equals(entity.getCarInfo().getCarId()))
                    position = i;
            }
        }
        ParkingListBean centerBean = homeData.getCenterParking();
        ParkingListBean focusedBean = homeData.getFocusedParking();
        // A missing take or return parking is sent as an empty id, never as null.
        String takeParkingId = centerBean == null ? "" : centerBean.getParkingId();
        String returnParkingId = focusedBean == null ? "" : focusedBean.getParkingId();
        // The throttle is keyed by the car item layout id, so quick repeated taps on any car card
        // start at most one selection.
        if(ThrottleGuard.shouldTrigger(R.id.select_car_item_layout)){
            // Checks run in order: a car with getIsConformRules() == 1 is refused first, then a
            // cooperation type "4" car whose focused return differs from the take parking. With no
            // focused return, a type "4" car passes.
            if(entity.getIsConformRules() == 1){
                DialogUtil.ToastMessage("换一辆车试试~~");
            }else if(TextUtils.equals("4" , entity.getCooperationType()) && (focusedBean != null && !TextUtils.equals(takeParkingId , focusedBean.getParkingId()))){
                DialogUtil.ToastMessage("该车辆仅支持同取同还");
            }else{
                // A card without car info passes both checks but neither selects a car nor reports
                // analytics.
                if (entity.getCarInfo() != null) {
                    // When this flag is 1, the route offsets from refreshRouteEstimate are sent
                    // with the selection; otherwise -1 is sent for both, the same value used there
                    // when no estimate is made.
                    if (ConfigManager.getInstance().getQuerenYudingFeeYugu() == 1) {
                        fragment.getPresenter().selectCar(takeParkingId,
                                entity.getCarInfo().getCartypeId(),
                                entity.getCarInfo().getCarId(), 0L, 0L,
                                returnParkingId,
                                null,
                                homeData.getOffsetX(),
                                homeData.getOffsetY()
                                , homeData.lastCheckIndex
                                , entity.getCompanyId()
                                ,true , entity.getCarTypeBusinessCode());
                    } else {
                        fragment.getPresenter().selectCar(takeParkingId,
                                entity.getCarInfo().getCartypeId(),
                                entity.getCarInfo().getCarId(), 0L, 0L,
                                returnParkingId,
                                null,
                                -1.0F,
                                -1.0F
                                , homeData.lastCheckIndex
                                , entity.getCompanyId()
                                ,true , entity.getCarTypeBusinessCode());
                    }
                    // Analytics are sent after the select request starts, marked "1" for travel
                    // selections and "0" for list taps.
                    RentalEventReporter.getInstance().reportHomeCarClickEnd(entity , position, homeData, isTravel ? "1" : "0");
                    String carBrand = "";
                    if(!TextUtils.isEmpty(entity.getCarInfo().getBrand())){
                        carBrand = entity.getCarInfo().getBrand();
                    }
                    String carSeats = "";
                    if(!TextUtils.isEmpty(entity.getCarInfo().getSeat())){
                        carSeats = entity.getCarInfo().getSeat();
                    }
                    String carSeries = "";
                    if(!TextUtils.isEmpty(entity.getCarInfo().getSeries())){
                        carSeries = entity.getCarInfo().getSeries();
                    }
                    // Mileage is reported only when positive, so a remaining mileage of 0 is sent
                    // as an empty string, like a missing brand, seat, series or plate.
                    String mileage = "";
                    if(entity.getCarInfo().getAppRemainMileage() > 0){
                        mileage = String.valueOf(entity.getCarInfo().getAppRemainMileage());
                    }
                    String plateNum = "";
                    if(!TextUtils.isEmpty(entity.getCarInfo().getPlateNum())){
                        plateNum = entity.getCarInfo().getPlateNum();
                    }
                    RentalEventReporter.getInstance().trackCarDetails(ResourceUtils.getString(R.string.start_use_car_now),
                            carBrand,
                            plateNum,
                            carSeats,
                            carSeries,
                            mileage,
                            isTravel ? "1" : "0",
                            "车辆");
                }
            }
        }
    }

    /**
     * 显示还在寻找车辆的界面
     */
    public void showCloseRemind(int state , NoCarRemindCarDetailInfo item){
        // Puts the panel into the "already reminding" state: the button shows close-reminder text
        // in grey, the radar rotates and the reminder time row appears.
        mRlCloseCarRing.setVisibility(View.VISIBLE);
        mTvNoCarRing.setText(R.string.close_remind);
        mTvNoCarRing.setTextColor(ResourceUtils.getColor(R.color.n818b94));
        bottomViewHelper.setCanShowAll(true);
        mRlNoCarRing.setVisibility(View.VISIBLE);
        mTvRemindMessage.setVisibility(View.GONE);
        mLinRemindTitle.setVisibility(View.VISIBLE);
        Animation rotateAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_animation);
        mIvRemainRadar.startAnimation(rotateAnimation);
        mLinRemindTime.setVisibility(View.VISIBLE);
        // Animates the button from green to grey, the reverse of showNoCarRing.
        animateBackgroundColor(ResourceUtils.getColor(R.color.n02D644), ResourceUtils.getColor(R.color.nFFF3F3F3),mTvNoCarRing);
        // State 0 shows the reminder time window when remind params exist, and state 2 shows when
        // the next search starts. Any other state keeps the previous time text, so item must be
        // non-null for these two cases.
        switch (state){
            case 0:
                if(item.getRemindInfoParamVo() != null){
                    mTvRemindTime.setText(item.getRemindInfoParamVo().getStartTimeDesc() + "-" + item.getRemindInfoParamVo().getEndTimeDesc() + "内有对应车辆将及时提醒您");
                }
                break;
            case 2:
                mTvRemindTime.setText(item.getNextLookingTime() + "开始为您寻找对应车辆");
                break;
            default:
                break;
        }
    }

    /**
     * 刷新底部车辆列表及无车提醒
     */
    public void refreshBottomCarList(){
        // Without a center parking there is nothing to list, so the sheet is reset and nothing
        // else changes.
        if(homeData.getCenterParking() == null){
            bottomViewHelper.resetBottomLayout();
            return;
        }
        ParkingListBean centerBean = homeData.getCenterParking();
        ParkingListBean focusedBean = homeData.getFocusedParking();
        String takeParkingId = centerBean.getParkingId();
        // The list is faded in only when it was hidden, so repeated refreshes don't restart the
        // fade.
        if(mBottomRecyclerView.getVisibility() != View.VISIBLE){
            mBottomRecyclerView.setVisibility(View.VISIBLE);
            fragment.getHomeUiHelper().fadeInView(mBottomRecyclerView , null);
        }
        if(mIvChangeDefault.getVisibility() != View.GONE){
            mIvChangeDefault.setVisibility(View.GONE);
        }
        viewHolder.setVisible(R.id.iv_tip , false);
        // Reads the car list without checking the response itself, so callers must have a
        // reserve-car response in homeData.
        List<ReserveCarListEntity> carList = homeData.getReserveCarResp().getCarCardList();
        if (carList != null && homeData.getReserveCarResp().getCarCardList().size() > 0) {
            mBottomRecyclerView.setVisibility(View.VISIBLE);
            // Clearing the recycled pool before replaceAll stops cached card views from an earlier
            // list being reused for the new data.
            mBottomRecyclerView.getRecycledViewPool().clear();
            carCardAdapter.setTravelCard(homeData.getReserveCarResp().getUocUserCardBanner());
            carCardAdapter.replaceAll(homeData.getReserveCarResp().getCarCardList());
            hideNoCarRing();
            iv_add_way_point.setVisibility(View.GONE);
            mRlCloseCarRing.setVisibility(View.INVISIBLE);
            // Runs after the list is filled, and writes nothing when a return parking is already
            // focused.
            cacheRecommendParking();
            // When the fence is confirmed, parking data is reloaded alongside the list.
            if (homeData.isFenceConfirmed()) {
                fragment.getPresenter().loadParkingData(false ,false);
            }
            // Return type 0 means the car must go back to the take parking. The return is locked
            // to the center parking, the tip icon is shown and hasRoute becomes true, which
            // changes what onReturnParkingClick does.
            if (homeData.getReserveCarResp() != null && homeData.getReserveCarResp().getReturnType() == 0) {
                viewHolder.setVisible(R.id.liji_return_car_rl_not , false);
                lijiReturnTv.setText("只能同网点还车＞");
                lijiReturnTv.setTextColor(ResourceUtils.getColor(R.color.nB02993));
                homeData.setFocusedParking(centerBean);
                PointItem returnItem = new PointItem();
                returnItem.setName(homeData.getCenterParking().getParkingName());
                returnItem.setLatLng(new LatLng(homeData.getCenterParking().getLatitude() , homeData.getCenterParking().getLongitude()));
                homeData.setPointItem(returnItem);
                iv_add_way_point.setVisibility(View.GONE);
                viewHolder.setVisible(R.id.iv_tip , true);
                homeData.hasRoute = true;
            }  else {
                // hasRoute false lets a later onReturnParkingClick open the parking picker.
                homeData.hasRoute = false;
                if (ConfigManager.getInstance().getHomeFeeYugu() == 1) {
                    String returnId = focusedBean == null ? "" : centerBean.getParkingId();
                    // returnId is empty whenever no return parking is focused, so the add button
                    // is hidden then; otherwise it is shown unless the way-point row is already
                    // visible.
                    if (!TextUtils.isEmpty(returnId)) {
                        if (lin_way_point.getVisibility() != View.VISIBLE) {
                            iv_add_way_point.setVisibility(View.VISIBLE);
                        }
                    } else {
                        iv_add_way_point.setVisibility(View.GONE);
                    }
                } else {
                    iv_add_way_point.setVisibility(View.GONE);
                }
            }
        } else {
            // Empty list: the list is hidden and the no-car panel or the parking reload takes
            // over.
            mBottomRecyclerView.setVisibility(View.GONE);
            // With the fence confirmed, the method returns early after reloading parking data,
            // skipping the reminder panel, the return-row reset and the adapter clear below.
            if (homeData.isFenceConfirmed()) {
                fragment.getPresenter().loadParkingData(false ,false);
                return;
            }
            HomeMapState liJiBean = fragment.getHomeData();
            // With no no-car info, or no reminder set (isHaveRemind 0), the reminder button is
            // shown in its "set reminder" state.
            if (liJiBean == null || liJiBean.getNoCarInfo() == null) {
                mTvNoCarRing.setVisibility(View.VISIBLE);
                showNoCarRing();
            } else if (liJiBean.getNoCarInfo().getIsHaveRemind() == 0) {
                mTvNoCarRing.setVisibility(View.VISIBLE);
                showNoCarRing();
            } else {
                // An existing reminder applies here only if its parking ids contain this take
                // parking id; a null remind-param object counts as no match.
                boolean hasParking = false;
                if (liJiBean.getNoCarInfo().getRemindInfoParamVo() != null) {
                    for (String s : liJiBean.getNoCarInfo().getRemindInfoParamVo().getParkingIds()) {
                        if (TextUtils.equals(takeParkingId, s)) {
                            hasParking = true;
                            break;
                        }
                    }
                }
                // The panel is still shown when the reminder is for other parkings, but its button
                // is made INVISIBLE so it keeps its space without being tappable.
                if (!hasParking) {
                    mTvNoCarRing.setVisibility(View.INVISIBLE);
                    showNoCarRing();
                } else {
                    mTvNoCarRing.setVisibility(View.VISIBLE);
                    showCloseRemind(liJiBean.getNoCarInfo().getLookingCarState() , liJiBean.getNoCarInfo());
                }
            }
            // Both return rows are hidden and the adapter emptied so no old cards remain on
            // screen.
            setReturnCarVisible(false,false);
            carCardAdapter.clear();
            carCardAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 刷新立即用车的车辆列表及还车信息
     */
    public void refreshView(){
        // Full refresh for a newly chosen take parking, unlike refreshBottomCarList. It also
        // clears the way point, resets the "same as take" label and reports a dot-click event with
        // the car count and status.
        if(getBottomRecyclerView().getVisibility() != View.VISIBLE){
            getBottomRecyclerView().setVisibility(View.VISIBLE);
            fragment.getHomeUiHelper().fadeInView(getBottomRecyclerView() , null);
        }
        if(mIvChangeDefault.getVisibility() != View.GONE){
            mIvChangeDefault.setVisibility(View.GONE);
        }
        viewHolder.setVisible(R.id.iv_tip , false);
        // Clearing the way point first may itself trigger refreshRouteEstimate when a way point
        // route existed.
        clearWayPoint();
        if (homeData.getReserveCarResp() != null) {
            // The detail icon is set only when a response exists; otherwise the current image
            // stays.
            lijiParkingInfo.setImageResource(R.drawable.icon_home_details);
        }
        if (homeData.getReserveCarResp() != null && homeData.getReserveCarResp().getCarCardList() != null && homeData.getReserveCarResp().getCarCardList().size() > 0) {
            RentalEventReporter.getInstance().reportMyTravelCardShow2(homeData.getReserveCarResp().getCarCardList() , homeData);
        }
        // carCount and status feed the analytics call at the end; they stay 0 and "" unless one of
        // the branches sets them.
        int carCount = 0;
        String status = "";
        // The add-way-point button is hidden here whatever the response holds.
        viewHolder.setVisible(R.id.iv_add_way_point , false);
        sameTaking.setText("同取车点");
        line1.setVisibility(View.VISIBLE);
        // Empty or missing list: hides the area under the list and the list itself, then picks the
        // reminder panel. Unlike refreshBottomCarList there is no fence check, so the panel is
        // always decided here.
        if(homeData.getReserveCarResp() == null || homeData.getReserveCarResp().getCarCardList() == null || homeData.getReserveCarResp().getCarCardList().size() <= 0){
            viewHolder.setVisible(R.id.liji_top_other , false);
            mBottomRecyclerView.setVisibility(View.GONE);
            getBottomRecyclerView().setVisibility(View.GONE);
            HomeMapState liJiBean = fragment.getHomeData();
            if(liJiBean == null || liJiBean.getNoCarInfo() == null){
                mTvNoCarRing.setVisibility(View.VISIBLE);
                showNoCarRing();
            }else{
                if(liJiBean.getNoCarInfo().getIsHaveRemind() == 0){
                    mTvNoCarRing.setVisibility(View.VISIBLE);
                    showNoCarRing();
                }else{
                    boolean hasParking = false;
                    if(liJiBean.getNoCarInfo().getRemindInfoParamVo() != null){
                        // The center parking's id is read without a null check, so this path
                        // expects a center parking whenever a reminder exists.
                        ParkingListBean centerBean = homeData.getCenterParking();
                        for(String s : liJiBean.getNoCarInfo().getRemindInfoParamVo().getParkingIds()){
                            if(TextUtils.equals( centerBean.getParkingId() , s)){
                                hasParking = true;
                                break;
                            }
                        }
                    }
                    if(!hasParking){
                        mTvNoCarRing.setVisibility(View.INVISIBLE);
                        showNoCarRing();
                    }else{
                        mTvNoCarRing.setVisibility(View.VISIBLE);
                        showCloseRemind(liJiBean.getNoCarInfo().getLookingCarState() , liJiBean.getNoCarInfo());
                    }
                }
            }
            // Hides both return rows and empties the adapter, as in refreshBottomCarList.
            setReturnCarVisible(false,false);
            carCardAdapter.clear();
            carCardAdapter.notifyDataSetChanged();
            status = "该网点暂无车辆可用";
        }else {
            // With cars, the non-"2" return row is shown through setReturnCarVisible(false, true);
            // the return-type check below may hide it again.
            viewHolder.setVisible(R.id.liji_top_other , true);
            mBottomRecyclerView.setVisibility(View.VISIBLE);
            setReturnCarVisible(false,true);
            // Cached card views are dropped before the data swap, as in refreshBottomCarList.
            getBottomRecyclerView().getRecycledViewPool().clear();
            getBottomRecyclerView().setVisibility(View.VISIBLE);
            carCardAdapter.setTravelCard(homeData.getReserveCarResp().getUocUserCardBanner());
            carCardAdapter.replaceAll(homeData.getReserveCarResp().getCarCardList());
            hideNoCarRing();
            mRlCloseCarRing.setVisibility(View.INVISIBLE);
            // The card count reported here is the raw list size, which may include non-car items
            // such as the travel card.
            carCount = homeData.getReserveCarResp().getCarCardList().size();
            cacheRecommendParking();
            // Same locking as in refreshBottomCarList when return type is 0.
            if (homeData.getReserveCarResp() != null && homeData.getReserveCarResp().getReturnType() == 0) {
                viewHolder.setVisible(R.id.liji_return_car_rl_not , false);
                lijiReturnTv.setText("只能同网点还车＞");
                lijiReturnTv.setTextColor(ResourceUtils.getColor(R.color.nB02993));
                homeData.setFocusedParking(homeData.getCenterParking());
                PointItem returnItem = new PointItem();
                returnItem.setName(homeData.getCenterParking().getParkingName());
                returnItem.setLatLng(new LatLng(homeData.getCenterParking().getLatitude() , homeData.getCenterParking().getLongitude()));
                homeData.setPointItem(returnItem);
                iv_add_way_point.setVisibility(View.GONE);
                viewHolder.setVisible(R.id.iv_tip , true);
                homeData.hasRoute = true;
            }  else {
                // Otherwise the return text is blanked so its hint shows, and hasRoute becomes
                // false.
                lijiReturnTv.setText("");
                int change = homeData.refreshCount;
                homeData.hasRoute = false;
                if (ConfigManager.getInstance().getHomeFeeYugu() == 1) {
                    iv_add_way_point.setVisibility(View.GONE);
                }
            }
            status = "正常";
        }
        // An empty parking id is reported when no center parking exists.
        String parkingId = homeData.getCenterParking() != null ? homeData.getCenterParking().getParkingId() : "";
        RentalEventReporter.getInstance().trackDotClick(carCount , parkingId , "立即用车" , status);
    }

    /**
     * 隐藏无车提醒
     */
    public final void hideNoCarRing(){
        // Pairs with showNoCarRing, which sets canShowAll to false; hiding the panel allows it
        // again.
        mRlNoCarRing.setVisibility(View.GONE);
        bottomViewHelper.setCanShowAll(true);
    }

    /**
     * 设置车停车提醒的点击事件
     */
    public void setCarRingListener(FinishCallback listener){
        // Replaces any earlier listener; passing null turns off the reminder button's action.
        this.carRingListener = listener;
    }

    public void resetReturnHint() {
        // The hint shows only while the text is empty, and the alpha is reset in case the view was
        // faded.
        lijiReturnTv.setAlpha(1);
        lijiReturnTv.setHint("您想在哪还车？");
    }

    /**
     * 按取还车点与途经点重新计算路线后刷新车辆列表
     */
    public void refreshRouteEstimate() {
        // Every path ends in loadCarList(false). Offsets of -1 mean no route estimate; otherwise
        // offsetX is the walking distance and offsetY the route time plus lastCheckIndex.
        ParkingListBean centerBean = homeData.getCenterParking();
        ParkingListBean focusedBean = homeData.getFocusedParking();
        // Reads the take id without a null check, so a center parking must be set before this is
        // called.
        String takeParkingId = centerBean.getParkingId();
        // The return id is the focused parking id, so this comparison checks whether the return
        // parking equals the take parking.
        String returnParkingId = focusedBean == null ? "" : focusedBean.getParkingId();
        // Routing is attempted only when at least one of the two fee flags is 1.
        if(ConfigManager.getInstance().getHomeFeeYugu() == 1 || ConfigManager.getInstance().getQuerenYudingFeeYugu() == 1) {
            // Without a return point there is no destination, so offsets go to -1 and the list
            // reloads at once.
            if(homeData.getPointItem() == null || homeData.getPointItem().getLatLng() == null){
                homeData.setOffsetX(-1);
                homeData.setOffsetY(-1);
                fragment.getPresenter().loadCarList(false);
            }else {
                // The progress dialog is shown before any of the inner branches, including those
                // that load without routing.
                fragment.showProgressDialog();
                // For example, take "A" and return "A" with no way point skips routing; the same
                // pair with a way point still routes through it.
                if (homeData.wayPoint == null && !TextUtils.isEmpty(takeParkingId) && takeParkingId.equals(returnParkingId)) {
                    //取还车点相同且无途经点时不做路径规划
                    homeData.setOffsetX(-1);
                    homeData.setOffsetY(-1);
                    fragment.getPresenter().loadCarList(false);
                }else{
                    // The route starts at the center LatLng, so without one no estimate can be
                    // made.
                    if(homeData.getCenterLatLng() == null){
                        homeData.setOffsetX(-1);
                        homeData.setOffsetY(-1);
                        fragment.getPresenter().loadCarList(false);
                    }else{
                        // The route runs from the center LatLng to the return point through
                        // routePoints, which is null when no way point is set, and the result
                        // arrives in the callback below.
                        RouteCalculator calculator = new RouteCalculator();
                        calculator.calculate(homeData.getCenterLatLng(), homeData.getPointItem().getLatLng(), homeData.routePoints)
                                .getRouteInfo(new RouteResultCallback() {
                                    // Example: walkDistance 300, routeTime 15 and lastCheckIndex 2
                                    // store offsetX 300 and offsetY 17.
                                    @Override
                                    public void onRouteResult(float distance, float walkDistance, float routeTime) {
                                        homeData.setOffsetX(walkDistance);
                                        homeData.setOffsetY(homeData.lastCheckIndex + routeTime);
                                        LogUtil.e("====routeResult====" + walkDistance + "==time==" + routeTime);
                                        // The flags are read again inside the callback because the
                                        // route result arrives later; if both settings are off by
                                        // then, the offsets are cleared before loading.
                                        if (ConfigManager.getInstance().getHomeFeeYugu() == 1 || ConfigManager.getInstance().getQuerenYudingFeeYugu() == 1){
                                            fragment.getHomeData();
                                            fragment.getPresenter().loadCarList(false);
                                        } else {
                                            homeData.setOffsetX(-1);
                                            homeData.setOffsetY(-1);
                                            fragment.getPresenter().loadCarList(false);
                                        }
                                    }
                                });
                    }
                }
            }
        }else{
            // Both flags off: no route is computed and the list reloads with -1 offsets.
            homeData.setOffsetX(-1);
            homeData.setOffsetY(-1);
            fragment.getPresenter().loadCarList(false);
        }
    }

    /**
     * Always shows the return row variant (show2 true) and replaces the return point item even
     * when address is empty, but it doesn't change the focused parking used as returnParkingId.
     */
    public void setReturnParking(int lastCheckIndex,String parkingId, String address, double lat ,double lon) {
        setReturnCarVisible(true , true);
        PointItem returnItem = new PointItem();
        returnItem.setName(address);
        returnItem.setLatLng(new LatLng(lat , lon));
        homeData.setPointItem(returnItem);
        // The text and the add-button/label state change only for a non-empty address; an empty
        // one keeps the previous text.
        if (!TextUtils.isEmpty(address)) {
            lijiReturnTv.setText(address);
            if (ConfigManager.getInstance().getHomeFeeYugu() == 1) {
                if (lin_way_point.getVisibility() != View.VISIBLE) {
                    iv_add_way_point.setVisibility(View.VISIBLE);
                }
            } else {
                sameTaking.setText("");
                line1.setVisibility(View.GONE);
            }
        }
        // Recomputes the route to the new return point and reloads the car list.
        refreshRouteEstimate();
    }

    /**
     * Despite its name, it writes the center parking's name into the take address and clears the
     * return text, switching the return text back to the dark colour.
     */
    public void updateReturnParkingAddress(){
        ParkingListBean centerBean = homeData.getCenterParking();
        String address = centerBean == null ? "" : centerBean.getParkingName();
        // An empty or missing name leaves the previous take address in place.
        if(!TextUtils.isEmpty(address))bottomSheetTakeParkingAddress.setText(address);
        lijiReturnTv.setText("");
        lijiReturnTv.setTextColor(ResourceUtils.getColor(R.color.nFF141E25));
    }

    /**
     * Puts the panel into the "no reminder yet" state: radar stopped, time and title rows hidden,
     * explanatory message shown.
     */
    public void showNoCarRing(){
        mLinRemindTitle.setVisibility(View.GONE);
        mIvRemainRadar.clearAnimation();
        mLinRemindTime.setVisibility(View.GONE);
        // While the panel is in this state the bottom sheet can't show all of its content;
        // hideNoCarRing and showCloseRemind turn this back on.
        bottomViewHelper.setCanShowAll(false);
        mRlNoCarRing.setVisibility(View.VISIBLE);
        mRlCloseCarRing.setVisibility(View.INVISIBLE);
        mTvRemindMessage.setVisibility(View.VISIBLE);
        // The button uses the recommended car's button name when one is set, otherwise the default
        // no-car text.
        RecommondCityCar car = homeData.getRecommendCar();
        if(car != null && !TextUtils.isEmpty(car.getButtonName())){
            mTvNoCarRing.setText(car.getButtonName());
        }else {
            mTvNoCarRing.setText(R.string.no_car_ring);
        }
        mTvNoCarRing.setTextColor(Color.WHITE);
        // Animates the button from grey to green, the reverse of showCloseRemind; the button's
        // background must be a GradientDrawable.
        animateBackgroundColor(ResourceUtils.getColor(R.color.nFFF3F3F3) ,ResourceUtils.getColor(R.color.n02D644) , mTvNoCarRing);
    }
}
