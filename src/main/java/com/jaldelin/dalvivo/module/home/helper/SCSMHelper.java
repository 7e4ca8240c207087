/*
 * Drives the pick-up point overlay at the map centre on the home map. Each time the map settles,
 * onMapStatusChanged checks the centre against the fence groups in HomeMapState, shows or hides
 * the out-of-range tip, and clears the backup parking point when the fence changes or no fence
 * matches. searchAddress reverse-geocodes a coordinate through AMap, stores the chosen
 * SelectAddress in the shared model, then calls refreshAddressName to display it. ButterKnife
 * fills the view fields in the constructor, and the two animation methods post their work to the
 * UI thread.
 */
package com.jaldelin.dalvivo.module.home.helper;

import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.AoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.dalvivo.base_library.util.AsyncTaskUtils;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.database.bean.ParkingListBean;
import com.jaldelin.dalvivo.entity.SelectAddress;
import com.jaldelin.dalvivo.module.home.model.HomeMapState;
import com.jaldelin.dalvivo.module.hometab.HomeLiJiFragment;
import com.jaldelin.dalvivo.module.parking.model.ParkingDetailsInfoEntity;
import com.jaldelin.dalvivo.view.StrokeTextView;

import app.home.presenter.HomePresenter;

import mapcenter.MapCenterState;

import java.util.List;

import app.common.RentalEventReporter;

public class SCSMHelper {

    /**
     * The view fields are public and non-final so SCSMHelper_ViewBinding can assign them directly.
     * They stay null until the constructor's bind call runs, and become null again after unbind.
     */
    @BindView(R.id.rl_scsm_view)
    public View mRlSCSMView;

    @BindView(R.id.tv_select_tips)
    public ImageView mTvSelectTips;

    @BindView(R.id.rl_center_view)
    public RelativeLayout mRlCenterView;

    @BindView(R.id.lottie_map_center)
    public LottieAnimationView mLottieMapCenter;

    @BindView(R.id.tv_select_name)
    public StrokeTextView mTvSelectName;

    /**
     * These collaborators come from the constructor. In this class, map and presenter are only
     * exposed through getters, while model is read and written by most methods.
     */
    public HomeLiJiFragment fragment;
    public HomeMapState model;
    public AMap map;
    public HomePresenter presenter;
    /**
     * Records the last animation phase set by playMovingAnimation. It is null until that method
     * first runs and is only compared against loading there.
     */
    public MapCenterState state;

    /**
     * Makes the delivery home-page view event fire once per helper instance: the first
     * onMapStatusChanged call that passes the fence-group check reports it, then the flag is
     * cleared.
     */
    public boolean needReport = true;


    public SCSMHelper(HomeLiJiFragment fragment, View rootView, AMap map, HomeMapState model, HomePresenter presenter) {
        this.fragment = fragment;
        this.map = map;
        this.presenter = presenter;
        this.model = model;

        // Looks up the five views under rootView through SCSMHelper_ViewBinding, so a missing id
        // fails here rather than later in a show or hide call.
        ButterKnife.bind(this, rootView);
    }


    /**
     * 地图状态改变时更新状态显示
     *
     * @param position 地图中心坐标
     */
    public void onMapStatusChanged(LatLng position) {

        // Without fence groups nothing can match, so the tip, pending-refresh flag, report and
        // backup parking point are all left untouched.
        if (!model.hasEleFenceGroups()) {
            return;
        }

        boolean isMatched = model.matchFences(position);

        if (isMatched) {
            //匹配成功
            hideSelectTips();
        } else {
            showSelectTips();
        }
        // The pending-refresh flag mirrors the match result, so it is true only while the centre
        // lies inside a fence.
        model.setPendingRefresh(isMatched);

        SelectAddress address = model.getSelectedAddress();

        if (needReport) {
            // If no address has been selected yet, the event still goes out with 0, 0 and an empty
            // string, so the single report can come before any reverse-geocoding result.
            RentalEventReporter.getInstance().reportCarDeliveryHomePageView(address != null ? address.getLat() : 0, address != null ? address.getLon() : 0, address != null ? address.getAddress() : "", isMatched);
            needReport = false;
        }

        // The backup parking point survives only when the centre matches and isFenceChanged
        // reports no change. Moving within one fence keeps it; a changed fence or leaving all
        // fences clears it.
        if (model.isFenceChanged(position)) {
            updateParkingInfo(null);
        } else if (!isMatched) {
            //需要清除当前的备选停车点数据
            updateParkingInfo(null);
        }
    }


    /**
     * @return 获取Fragment
     */
    public HomeLiJiFragment getFragment() {
        return fragment;
    }

    /**
     * 搜索地址
     */
    public void searchAddress(final LatLng latLng) {
        // A null fragment leaves no Context for GeocodeSearch, so the lookup is skipped.
        if (getFragment() == null) {
            return;
        }

        //搜索
        final LatLonPoint point = new LatLonPoint(latLng.latitude, latLng.longitude);
        try {
            GeocodeSearch search = new GeocodeSearch(getFragment().getContext());
            search.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                    // Any other result code is ignored and leaves the previously selected address
                    // in place.
                    if (1000 == i) {
                        //获取成功
                        RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
                        if (regeocodeAddress == null) {
                            return;
                        }

                        // The old selection is cleared before a new one is chosen. If neither the
                        // AOI nor the formatted address gives a result, the model ends with no
                        // selection, and the on-screen name keeps its old text because
                        // refreshAddressName is not called.
                        getModel().setSelectedAddress(null);
                        SelectAddress selectAddress = null;

                        List<AoiItem> aoiItemList = regeocodeAddress.getAois();
                        if (aoiItemList != null && aoiItemList.size() > 0) {
                            AoiItem aoiItem = aoiItemList.get(0);
                            if (aoiItem != null) {
                                LatLonPoint aoiCenterPoint = aoiItem.getAoiCenterPoint();
                                if (aoiCenterPoint != null) {
                                    LatLng center = new LatLng(aoiCenterPoint.getLatitude(), aoiCenterPoint.getLongitude());
                                    float distance = AMapUtils.calculateLineDistance(center, latLng);
                                    // The first AOI name is used only when its centre is within 50
                                    // metres of the queried point. For example, an AOI centred 30
                                    // m away is named, while one 80 m away falls through to the
                                    // formatted address. Either way the stored coordinates are the
                                    // queried point, not the AOI centre.
                                    if (distance <= 50) {
                                        selectAddress = new SelectAddress();
                                        selectAddress.setLat(latLng.latitude);
                                        selectAddress.setLon(latLng.longitude);
                                        selectAddress.setAddress(aoiItem.getAoiName());
                                    }
                                }
                            }
                        }

                        if (selectAddress == null && !TextUtils.isEmpty(regeocodeAddress.getFormatAddress())) {

                            selectAddress = new SelectAddress();
                            String formatAddress = regeocodeAddress.getFormatAddress();
                            String province = regeocodeAddress.getProvince();
                            String district = regeocodeAddress.getDistrict();

                            // Strips the leading region from the formatted address: first province
                            // plus city, otherwise province plus district. With province "P", city
                            // "C" and formatted "PCRoad 1", the text becomes "Road 1". replace
                            // removes every occurrence, not only a prefix.
                            String city = province + regeocodeAddress.getCity();
                            String localAddress = province + district;

                            if (formatAddress.contains(city)) {
                                formatAddress = formatAddress.replace(city, "");
                            } else if (formatAddress.contains(localAddress)) {
                                formatAddress = formatAddress.replace(localAddress, "");
                            }

                            selectAddress.setAddress(formatAddress);
                            selectAddress.setLon(latLng.longitude);
                            selectAddress.setLat(latLng.latitude);
                        }

                        if (selectAddress != null) {
                            getModel().setSelectedAddress(selectAddress);
                            refreshAddressName();
                        }

                    }
                }

                @Override
                public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

                }
            });

            // Searches within a 200 metre radius, using AMap coordinates and all POI types. The
            // result arrives asynchronously in onRegeocodeSearched above, so this method returns
            // before any address is set.
            final RegeocodeQuery query = new RegeocodeQuery(point, 200.0f, GeocodeSearch.AMAP);
            query.setPoiType("all");
            search.getFromLocationAsyn(query);
        } catch (AMapException e) {
            // A failure while building the search is only logged; no address is set and no
            // callback follows.
            e.printStackTrace();
        }
    }


    public HomeMapState getModel() {
        return model;
    }

    public AMap getMap() {
        return map;
    }

    public HomePresenter getPresenter() {
        return presenter;
    }

    /**
     * 播放中心标动画
     */
    public void playCenterAnimation() {

        // Posted to the UI thread so callers on any thread can start the animation.
        AsyncTaskUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Limits playback to frames 60 through 95, starting at 60. Unlike
                // playMovingAnimation, this leaves state unchanged.
                mLottieMapCenter.setMaxFrame(95);
                mLottieMapCenter.setFrame(60);
                mLottieMapCenter.H();
            }
        });
    }

    /**
     * 更新备选停车点
     *
     * @param newPoint 备选停车点的信息
     */
    public void updateParkingInfo(ParkingDetailsInfoEntity newPoint) {

        // Copies the entity into a new ParkingListBean, using the area code as the city code and
        // the GCJ-02 coordinates of its centre position. A null argument clears the model's backup
        // parking point.
        if (newPoint != null) {
            ParkingListBean bean = new ParkingListBean();
            bean.setParkingId(newPoint.parkingId);
            bean.setParkingName(newPoint.parkingName);
            bean.setParkingAddress(newPoint.parkingAddress);
            bean.setJuheCityCode(newPoint.getAdcode());
            bean.setLatitude(newPoint.getCenterPosition().getLatGCJ02());
            bean.setLongitude(newPoint.getCenterPosition().getLngGCJ02());
            getModel().setBackupParking(bean);
        } else {
            getModel().setBackupParking(null);
        }
    }

    /**
     * 显示取车范围不匹配提示
     */
    public void showSelectTips() {
        if (getFragment() == null) {
            return;
        }
        // The image and animation are set again on every call, so each repeated mismatch attaches
        // a fresh animation to the same tip.
        mTvSelectTips.setImageResource(R.drawable.scsm_tips_no);
        mTvSelectTips.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(getFragment().getContext(), R.anim.scsm_select_tips_anim);
        mTvSelectTips.setAnimation(animation);
    }

    /**
     * 隐藏取车范围不匹配提示
     */
    public void hideSelectTips() {
        if (getFragment() == null) {
            return;
        }

        // INVISIBLE rather than GONE keeps the tip's space in the layout, so nearby views keep
        // their positions as the centre moves in and out of fences.
        mTvSelectTips.setVisibility(View.INVISIBLE);
    }

    /**
     * 刷新地址
     */
    public void refreshAddressName() {
        SelectAddress selectAddress = getModel().getSelectedAddress();
        // With no selected address, the name view keeps its current text and visibility.
        if (selectAddress != null) {
            mTvSelectName.setVisibility(View.VISIBLE);
            mTvSelectName.setText(selectAddress.getAddress());
        }
    }

    /**
     * 中心指位动画
     */
    public void playMovingAnimation() {

        AsyncTaskUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // k() is called first only when the last recorded phase was loading. The state
                // then becomes moving and playback is capped at frame 60.
                if (state == MapCenterState.loading) {
                    mLottieMapCenter.k();
                }
                state = MapCenterState.moving;
                mLottieMapCenter.setMaxFrame(60);
                mLottieMapCenter.y();
            }
        });
    }

    /**
     * 设置智能选点的组件是否可见
     *
     * @param isVisible true为显示，false为不显示
     */
    public void setScsmViewVisible(boolean isVisible) {
        // GONE removes the whole SCSM group from the layout, unlike hideSelectTips, which keeps
        // the tip's space.
        mRlSCSMView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }
}
