/*
 * Draws and maintains parking-point markers on an AMap map while a car is in use, plus separate
 * markers for the order's return and pick-up parkings. loadParkingMarkers reads the car model's
 * parking list on a background thread. filterVisibleParking drops unselected markers that left the
 * screen and returns the in-screen parkings not yet drawn, and createMarkerOptions, pickIcon and
 * addMarkerWithAnimation draw each one and register it through trackMarker.
 * showSelectedParkingPopup, the click response, swaps the tapped marker for a popup marker built
 * from the car model's nearby-parking details, and clearClickMarker later swaps it back. Each
 * parking marker carries a Bundle whose BUNDLE_PARKINGENTITY entry links it to its
 * ParkingListBean, and the car model holds the current popup marker and its bean between calls.
 */
package car.door;

import android.graphics.Point;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.animation.AlphaAnimation;
import com.amap.api.maps.model.animation.AnimationSet;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.dalvivo.base_library.util.AsyncTaskUtils;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.Constants;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.database.bean.ParkingListBean;
import com.jaldelin.dalvivo.module.map.LocationManager;
import com.jaldelin.dalvivo.module.parking.model.ParkingDetailsInfoEntity;
import com.jaldelin.dalvivo.module.parking.model.TimeFrameRulesBean;
import com.jaldelin.dalvivo.module.lanlavia.model.OrderInfo;
import com.jaldelin.dalvivo.module.lanlavia.model.OrderState;
import com.jaldelin.dalvivo.module.useCar.activity.UsingCarActivityNew;
import com.jaldelin.dalvivo.module.useCar.model.UserCarDataModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import app.certification2.ReportEvents;

import app.common.DisplayUtils;
import app.common.RentalEventReporter;

import app.map.route.MapMarkerCallback;

/**
 * 停车点Marker管理
 */
public class ParkingMarkerManager implements MapMarkerCallback {
    /**
     * Receives the route request from addReturnMarker and the resetStartSetCarMarker call after
     * each marker load.
     */
    public UsingCarActivityNew activity;
    /**
     * Map that every marker is drawn on; while it is null, filterVisibleParking returns null and
     * addMarkerWithAnimation adds nothing.
     */
    public AMap map;
    /**
     * Source of the order state, order info, parking list, return parking id and nearby-parking
     * details, and holder of the current popup marker and its bean.
     */
    public UserCarDataModel carModel;
    /**
     * Cached icon for parkings that pickIcon does not rate as usable; each reuse replaces the
     * field with a clone, and it is inflated again once its bitmap is missing or recycled.
     */
    public BitmapDescriptor noCarIcon;
    /**
     * Cached icon for parkings that pickIcon rates as usable, kept the same way as noCarIcon.
     */
    public BitmapDescriptor normalIcon;
    /**
     * Return-parking icon, inflated on the first addReturnMarker call that finds it null and
     * reused on later calls.
     */
    public BitmapDescriptor returnIcon;


    /**
     * Shared by the add and click animations, in milliseconds, so a new marker and a popup both
     * take 200 ms to grow and fade in.
     */
    public static long animationDuration = 200L;//动画时间
    /**
     * Holds only the animation built for the latest popup; each tap builds a new set.
     */
    public AnimationSet clickAnimation;
    /**
     * Holds only the animation built for the latest added marker; each addMarkerWithAnimation call
     * builds a new set.
     */
    public AnimationSet addAnimation;
    /**
     * Parking markers registered through trackMarker; filterVisibleParking removes entries while
     * iterating it, which a copy-on-write list permits because its iterator reads a snapshot.
     */
    public volatile CopyOnWriteArrayList<Marker> markers;
    /**
     * Fee text of the latest popup; showSelectedParkingPopup clears it first, fills it only for
     * super-stop and plain parkings, and sends it with the click report.
     */
    public String superStopAmount = "";//超级停车费用
    /**
     * Guards the off-screen removal loop in filterVisibleParking: the loop keeps going only while
     * this stays true, so setting it false elsewhere ends that pass early.
     */
    public boolean screenCheckRunning = false;
    /**
     * Raised by each loadParkingMarkers call; a loader whose captured value no longer matches
     * stops adding markers.
     */
    private final AtomicInteger loadGeneration = new AtomicInteger();
    /**
     * Only the tracked-marker list is built here; the icons are created lazily on first use.
     */
    public ParkingMarkerManager(UsingCarActivityNew activity, AMap map, UserCarDataModel carModel) {
        markers = new CopyOnWriteArrayList<>();
        this.map = map;
        this.activity = activity;
        this.carModel = carModel;
    }


    /**
     * Puts the order's return parking on the map and asks the activity for a route to it from the
     * current location. Without an order state nothing is drawn; when the current location is
     * unknown the route request is skipped but the marker is still added.
     */
    public void addReturnMarker() {
        OrderState orderState = carModel.getOrderState();
        if (orderState == null) {
            return;
        }
        // 如果返回点的 ID 为空，或者经纬度为 0，认为返回点无效
        if(TextUtils.isEmpty(orderState.returnParkingId)||orderState.returnParkingLat==0.000000||orderState.returnParkingLon==0.000000){
            return;
        }

        LatLng target = new LatLng(orderState.returnParkingLat,orderState.returnParkingLon);

        LatLng curLoc = LocationManager.getInstance().getCurLatLng();//当前点
        // The view is inflated only while returnIcon is null; later calls reuse the cached
        // descriptor.
        if(returnIcon==null){
            LayoutInflater rent = LayoutInflater.from(DalviVoApp.getMyApplication());
            View view = rent.inflate(R.layout.marker_using_car_return, null);
            returnIcon = BitmapDescriptorFactory.fromView(view);
        }
        BitmapDescriptor icon = returnIcon;
        if(icon!=null){
            // zIndex 14 matches a selected parking marker, above every unselected parking marker
            // (at most 13) and below the popup at 15.
            map.addMarker(new MarkerOptions().anchor(0.09f, 0.93f).position(target).zIndex(14).icon(icon));
            if(curLoc!=null){
                activity.setRouteSearch(curLoc, target);

            }
        }

    }


    /**
     * Current pick-up marker, kept so resetTakeCarMarker can remove it before drawing a new one.
     */
    public Marker takeCarMarker;

    /**
     * Marks the order's pick-up parking (取车点) on the map; a marker drawn before is replaced. An
     * order without a pick-up parking id or position draws none.
     */
    public void resetTakeCarMarker() {
        if (takeCarMarker != null) {
            takeCarMarker.remove();
            takeCarMarker = null;
        }
        OrderInfo orderInfo = carModel.getOrderInfo();
        if (orderInfo == null || TextUtils.isEmpty(orderInfo.takeParkingId)
                || orderInfo.takeParkingLat == 0 || orderInfo.takeParkingLon == 0) {
            return;
        }
        // A new view and descriptor are built on every call, unlike the cached icons used for
        // parking points.
        View view = LayoutInflater.from(DalviVoApp.getMyApplication()).inflate(R.layout.marker_take_selected, null);
        takeCarMarker = map.addMarker(new MarkerOptions().anchor(0.09f, 0.93f)
                .position(new LatLng(orderInfo.takeParkingLat, orderInfo.takeParkingLon)).zIndex(14)
                .icon(BitmapDescriptorFactory.fromView(view)));
    }

    /**
     * 移除屏幕以外未选中的停车点，并返回屏幕内尚未显示的停车点
     */
    public synchronized List<ParkingListBean> filterVisibleParking(List<ParkingListBean> orgList) {
        // A null map or list yields null, which loadParkingMarkers treats as nothing to draw; a
        // missing projection returns the whole list unfiltered, so the loader draws all of it.
        if (map == null || orgList == null) {
            return null;
        }
        // Cleared before the projection work and set true just before the removal loop starts.
        screenCheckRunning = false;
        // The comparisons below treat latLng1, from screen point (0,0), as the top-left corner
        // with the highest latitude and lowest longitude, and latLng2, from (width,height), as the
        // bottom-right corner.
        int width = DisplayUtils.getScreenWidth();
        int height = DisplayUtils.getScreenHeight();
        Point point = new Point();
        point.x = 0;
        point.y = 0;
        Projection projection = map.getProjection();
        if (projection == null) {
            return orgList;
        }
        LatLng latLng1 = projection.fromScreenLocation(point);

        Point point2 = new Point();
        point2.x = width;
        point2.y = height;
        LatLng latLng2 = projection.fromScreenLocation(point2);


        // Removal pass: an unselected parking marker outside the box has its icon recycled, is
        // removed from the map and is dropped from the list; selected markers and markers without
        // a parking bean in their Bundle stay.
        if (markers != null) {
            Iterator<Marker> iterator = markers.iterator();
            screenCheckRunning = true;
            while (iterator.hasNext() && screenCheckRunning) {
                Marker marker = iterator.next();
                LatLng iLat = marker.getOptions().getPosition();
                //处理屏幕以外的点
                if (latLng2.latitude > iLat.latitude || iLat.latitude > latLng1.latitude || latLng1.longitude > iLat.longitude || iLat.longitude > latLng2.longitude) {
                    Object object = marker.getObject();
                    if (object == null) {
                        continue;
                    }
                    Bundle data = (Bundle) object;
                    if (!data.containsKey(Constants.BUNDLE_PARKINGENTITY)) {
                        continue;
                    }

                    Parcelable tmp = data.getParcelable(Constants.BUNDLE_PARKINGENTITY);
                    if (tmp instanceof ParkingListBean) {
                        ParkingListBean clickEntity = (ParkingListBean) tmp;
                        if (!clickEntity.isSelect()) {
                            recycleMarkerIcon(marker);
                            marker.remove();
                            markers.remove(marker);
                        }
                    }
                }

            }
        }

        // Keeps parkings strictly inside the box, so a parking lying exactly on an edge is left
        // out here even though the removal pass above keeps its marker.
        List<ParkingListBean> inScreenBeans = new ArrayList<>();
        //筛选出在屏幕内的点
        for (ParkingListBean parkingListBean : orgList) {
            if (latLng2.latitude < parkingListBean.getLat() && parkingListBean.getLat() < latLng1.latitude &&
                    latLng1.longitude < parkingListBean.getLon() && parkingListBean.getLon() < latLng2.longitude) {
                inScreenBeans.add(parkingListBean);
            }

        }

        //筛选出没在地图上显示的点
        List<Marker> mapScreenMarkers = (List<Marker>) map.getMapScreenMarkers();
        if (mapScreenMarkers != null && mapScreenMarkers.size() > 0) {
            for (Marker m : mapScreenMarkers) {

                // Any on-screen marker whose Bundle holds a ParkingListBean, popup markers
                // included, knocks out every in-screen bean with the same parking id, so parkings
                // already drawn are not drawn twice; return and pick-up markers carry no object
                // and are skipped.
                if (m != null && m.getObject() != null && ((Bundle) m.getObject()).getParcelable(Constants.BUNDLE_PARKINGENTITY) instanceof ParkingListBean) {
                    ParkingListBean parkingListBean = (ParkingListBean) ((Bundle) m.getObject()).getParcelable(Constants.BUNDLE_PARKINGENTITY);
                    //相同parkingId的点过滤掉
                    if (parkingListBean != null) {
                        Iterator<ParkingListBean> iterator = inScreenBeans.iterator();
                        while (iterator.hasNext()) {
                            if (iterator.next().getParkingId().equals(parkingListBean.getParkingId())) {
                                iterator.remove();
                            }
                        }
                    }

                }

            }
        }
        // Example: ten beans with four inside the box, one of which already has an on-screen
        // marker, return the other three.
        return inScreenBeans;
    }


    /**
     * Draws markers, on a background thread, for parkings that are on screen and not yet shown.
     * The return parking named by carModel.getReturnParkingId() is never drawn here, and each
     * drawn bean has its selected flag cleared first. resetStartSetCarMarker runs after the loop
     * whether it finished or broke off, but not when the list is empty or an exception was thrown.
     */
    public void loadParkingMarkers() {
        // Each load takes a new number; a loop already running sees the newer number and stops.
        final int generation = loadGeneration.incrementAndGet();
        AsyncTaskUtils.runOnBackgroundThread(new Runnable() {
            @Override
            public void run() {
                try {
                    List<ParkingListBean> parkingList = carModel.getParkingList();
                    // An empty or missing list returns before the report and before
                    // resetStartSetCarMarker.
                    if (parkingList == null || parkingList.size() == 0) {
                        return;
                    }
                    // The full parking list is reported with the map projection and camera
                    // position before any filtering.
                    RentalEventReporter.getInstance().uploadParkingList(
                            parkingList,
                            7,
                            activity,
                            activity.getMap().getProjection(),
                            activity.getPresenter().getCameraLatLng()
                    );
                    // filterVisibleParking is synchronized, so two loaders running at once take
                    // turns removing markers and computing what is missing.
                    List<ParkingListBean> inScreenParking = filterVisibleParking(parkingList);
                    if (inScreenParking != null && inScreenParking.size() > 0) {
                        for (ParkingListBean entity : inScreenParking) {
                            // Only a newer request ends this loop.
                            // The newer load then draws the remaining markers.
                            if (generation != loadGeneration.get()) {
                                break;
                            }

                            // Example: with return parking id P1 the bean with id P1 is skipped
                            // and all others are drawn; an empty return id draws every bean.
                            if (TextUtils.isEmpty(carModel.getReturnParkingId()) || !carModel.getReturnParkingId().equals(entity.getParkingId())) {
                                entity.setSelect(false);
                                MarkerOptions markerOptions = createMarkerOptions(entity, false);
                                addMarkerWithAnimation(markerOptions, entity);
                            }
                        }
                    }
                    activity.resetStartSetCarMarker();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Adds the marker, plays a grow-and-fade-in animation, tags it with a Bundle and registers it
     * in markers. Returns null without adding anything when the map, bean or options are null, as
     * when createMarkerOptions found no icon.
     */
    public final Marker addMarkerWithAnimation(MarkerOptions markerOptions, ParkingListBean entity) {
        if (map == null || entity == null || markerOptions == null) {
            return null;
        }
        Marker marker = map.addMarker(markerOptions);
        try {
            addAnimation = new AnimationSet(false);
            // Scales from 20% to 110% while fading from transparent to opaque over
            // animationDuration; the decelerate interpolator slows the end of the motion.
            ScaleAnimation scaleAnimation = new ScaleAnimation(0.2f, 1.1f, 0.2f, 1.1f);
            AlphaAnimation aa = new AlphaAnimation(0f, 1f);
            addAnimation.addAnimation(scaleAnimation);
            addAnimation.addAnimation(aa);
            addAnimation.setDuration(animationDuration);
            addAnimation.setInterpolator(new DecelerateInterpolator());
            marker.setAnimation(addAnimation);
            marker.startAnimation();

        } catch (Exception e1) {
            e1.printStackTrace();
        }

        Bundle bundle = new Bundle();
        bundle.putParcelable(Constants.BUNDLE_PARKINGENTITY, entity);
        // BUNDLE_DATA false marks a plain parking marker; the popup marker from
        // showSelectedParkingPopup carries true.
        bundle.putBoolean(Constants.BUNDLE_DATA, false);
        marker.setObject(bundle);
        trackMarker(marker, 2);
        return marker;
    }


    /**
     * Builds options for a parking marker with an icon from pickIcon and a zIndex chosen by
     * priority; returns null when pickIcon gives no icon.
     */
    public MarkerOptions createMarkerOptions(ParkingListBean entity, boolean select) {
        // 0.0表示锚点在图片左上角
        MarkerOptions markerOptions;
        // Priority, first match wins: selected 14, return sign 13, take sign 12, return state 3
        // gives 9, available spaces 7, then 5 or 6. Example: a bean with no signs, return state 1
        // and zero available spaces fails both count tests and gets 6; with 3 spaces it gets 7.
        float zIndex;
        if (select) {//点击的图标
            zIndex = 14;
        } else if (entity.getReturnSign() == 1) {
            zIndex = 13;
        } else if (entity.getTakeSign() == 1) {
            zIndex = 12;
        } else if (entity.getReturnState() == 3) {
            zIndex = 9;
        } else if (entity.getAvailableParkingCount() > 0) {
            zIndex = 7;
        } else if (entity.getAvailableParkingCount() != 0 && entity.getSuperStop() != 1) {
            zIndex = 5;
        } else {
            zIndex = 6;
        }

        BitmapDescriptor icon = pickIcon(entity, select);
        if (icon == null) {
            return null;
        }

        markerOptions = new MarkerOptions().icon(icon).position(new LatLng(entity.getLat(), entity.getLon()));
        // Per the note above, (0.18, 0.93) puts a point near the lower-left of the icon on the
        // parking's coordinates.
        markerOptions.anchor(0.18f, 0.93f);
        markerOptions.zIndex(zIndex);
        return markerOptions;
    }


    /**
     * Chooses between only two icons, normalIcon and noCarIcon. Kind 0 uses normalIcon when the
     * return state is 1; otherwise a stop-at-will parking looks only at the return-time state, and
     * any other parking needs both the return state and the return-time state to be 1. Example: a
     * non-zero kind, stop-at-will 0, return state 1 and return-time state 0 gets noCarIcon.
     */
    public BitmapDescriptor pickIcon(ParkingListBean entity, boolean select) {
        BitmapDescriptor icon;
        if (entity.getParkingKind() == 0) {
            if (entity.getReturnState() == 1) {
                // A cached icon with a missing or recycled bitmap is inflated again; otherwise the
                // field is replaced by its clone, and the marker gets the same descriptor the
                // field now holds.
                if (isIconUnusable(normalIcon)) {
                    LayoutInflater rent = LayoutInflater.from(DalviVoApp.getMyApplication());
                    View view = rent.inflate(R.layout.marker_using_car_normal, null);
                    normalIcon = BitmapDescriptorFactory.fromView(view);
                } else {
                    normalIcon = normalIcon.clone();
                }
                icon = normalIcon;

            } else {
                if (isIconUnusable(noCarIcon)) {
                    LayoutInflater rent = LayoutInflater.from(DalviVoApp.getMyApplication());
                    View view = rent.inflate(R.layout.marker_using_no_car, null);
                    noCarIcon = BitmapDescriptorFactory.fromView(view);
                } else {
                    noCarIcon = noCarIcon.clone();
                }
                icon = noCarIcon;
            }
        } else {
            if (entity.getStopAtWill() ==1) {

                if (entity.getReturntTimeState() == 1) {
                    if (isIconUnusable(normalIcon)) {
                        LayoutInflater rent = LayoutInflater.from(DalviVoApp.getMyApplication());
                        View view = rent.inflate(R.layout.marker_using_car_normal, null);
                        normalIcon = BitmapDescriptorFactory.fromView(view);
                    } else {
                        normalIcon = normalIcon.clone();
                    }
                    icon = normalIcon;
                }  else {
                    if (isIconUnusable(noCarIcon)) {
                        LayoutInflater rent = LayoutInflater.from(DalviVoApp.getMyApplication());
                        View view = rent.inflate(R.layout.marker_using_no_car, null);
                        noCarIcon = BitmapDescriptorFactory.fromView(view);
                    } else {
                        noCarIcon = noCarIcon.clone();
                    }
                    icon = noCarIcon;
                }
            } else {
                if (entity.getReturnState() == 1 && entity.getReturntTimeState() == 1) {
                    if (isIconUnusable(normalIcon)) {
                        LayoutInflater rent = LayoutInflater.from(DalviVoApp.getMyApplication());
                        View view = rent.inflate(R.layout.marker_using_car_normal, null);
                        normalIcon = BitmapDescriptorFactory.fromView(view);
                    } else {
                        normalIcon = normalIcon.clone();
                    }
                    icon = normalIcon;
                } else {
                    if (isIconUnusable(noCarIcon)) {
                        LayoutInflater rent = LayoutInflater.from(DalviVoApp.getMyApplication());
                        View view = rent.inflate(R.layout.marker_using_no_car, null);
                        noCarIcon = BitmapDescriptorFactory.fromView(view);
                    } else {
                        noCarIcon = noCarIcon.clone();
                    }
                    icon = noCarIcon;
                }
            }
        }
        return icon;
    }


    /**
     * Any of these three cases makes pickIcon inflate the layout again.
     */
    private static boolean isIconUnusable(BitmapDescriptor icon) {
        return icon == null || icon.getBitmap() == null || icon.getBitmap().isRecycled();
    }

    /**
     * Thin wrapper over ResourceUtils.getString used for the popup texts.
     */
    public final String getResString(int resId) {
        return ResourceUtils.getString(resId);
    }

    /**
     * 数字与其他字符分别使用不同的文字样式
     */
    public final SpannableStringBuilder styleDigits(String text) {
        // Each character becomes its own one-character span, digits with using_car_style2 and
        // everything else with using_car_style1. Example: "9+" gives '9' in style2 and '+' in
        // style1; null or empty text returns an empty builder.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(text) && text.length() > 0) {
            for (int i = 0; i < text.length(); i++) {
                if (Character.isDigit(text.charAt(i))) {//数字单独设置样式
                    SpannableStringBuilder span1 = new SpannableStringBuilder();
                    span1.append(text.charAt(i));
                    span1.setSpan(new TextAppearanceSpan(DalviVoApp.getMyApplication(), R.style.using_car_style2), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.append(span1);
                } else {
                    SpannableStringBuilder span1 = new SpannableStringBuilder();
                    span1.append(text.charAt(i));
                    span1.setSpan(new TextAppearanceSpan(DalviVoApp.getMyApplication(), R.style.using_car_style1), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.append(span1);
                }

            }
        }

        return spannableStringBuilder;
    }

    /**
     * 响应点击选中停车点逻辑
     */
    @Override
    public void showSelectedParkingPopup(Marker clickMarker, ParkingListBean clickParkingEntity) {
        // Texts come from the car model's nearby-parking details rather than the tapped bean,
        // except for the return-time state read from the tapped bean; all three inputs must be
        // present or nothing happens.
        ParkingDetailsInfoEntity activeParkingEntity = carModel.getNearParkingInfo();
        if (activeParkingEntity == null) {
            return;
        }
        if (clickMarker == null) {
            return;
        }
        if (clickParkingEntity == null) {
            return;
        }
        // parkingKind goes into the click report: 1 for details of kind 1 or for super-stop
        // parkings, else 0. description fills the first text line and tipInfo the second; an empty
        // string hides its line.
        int parkingKind = 0;
        String description = "";//描述信息
        String tipInfo = "";//提示信息
        int freeCarCount = 0;//剩余车位数
        superStopAmount = "";//费用
        if (activeParkingEntity.getParkingKind() == 1) {
            parkingKind = 1;
            // A tapped parking outside its return time gets the cannot-return text and skips the
            // time rules.
            if (clickParkingEntity.getReturntTimeState() != 1) {
                tipInfo = getResString(R.string.current_time_cannot_return_car);
            } else {
                // Both rule branches keep the last rule marked returnCarTime 1 and decide only at
                // the final element. Example: three rules with only the middle one returnable at a
                // positive cost give the priced text with that rule's cost string; a returnable
                // rule with cost 0 gives return_car_parking_lot8; no returnable rule gives the
                // cannot-return text.
                if (activeParkingEntity.timeInterval == 1) {//间隔规则
                    List<TimeFrameRulesBean> businessRulesList = activeParkingEntity.businessRulesList;
                    if (businessRulesList != null && businessRulesList.size() > 0) {
                        TimeFrameRulesBean returnBean1 = new TimeFrameRulesBean();
                        boolean isEnter = false;

                        for (Iterator<TimeFrameRulesBean> iterator = businessRulesList.iterator(); iterator.hasNext(); ) {
                            TimeFrameRulesBean timeFrameRulesBean = iterator.next();
                            if (timeFrameRulesBean != null && timeFrameRulesBean.getReturnCarTime() == 1) {//此时段可以归还
                                isEnter = true;
                                returnBean1 = timeFrameRulesBean;
                            }

                            // Interval rules also need free spaces: with freeCarCount 0 or less
                            // the texts switch to current_parking_not_spaces and
                            // return_car_neighboring_dots whatever the cost.
                            if (!iterator.hasNext()) {
                                if (isEnter) {
                                    //有剩余车位
                                    freeCarCount = activeParkingEntity.freeCarCount;
                                    if (freeCarCount > 0) {
                                        String price1 = returnBean1.getCostAmountStr();
                                        if (returnBean1.getCostAmount() > 0) {
                                            // A positive cost with an empty cost string leaves
                                            // tipInfo empty, which hides the second line.
                                            if (!TextUtils.isEmpty(price1)) {
                                                tipInfo = String.format(ResourceUtils.getString(R.string.return_car_parking_lot3_new), price1);
                                            }
                                        } else {
                                            tipInfo = getResString(R.string.return_car_parking_lot8);
                                        }
                                    } else {
                                        //无剩余车位
                                        description = getResString(R.string.current_parking_not_spaces);
                                        tipInfo = getResString(R.string.return_car_neighboring_dots);
                                    }
                                } else {
                                    tipInfo = getResString(R.string.current_time_cannot_return_car);
                                }
                            }
                        }
                    }

                } else {//不间隔规则
                    // Non-interval rules ignore free spaces and find the final element by counting
                    // instead of with hasNext.
                    List<TimeFrameRulesBean> businessRulesList = activeParkingEntity.businessRulesList;
                    if (businessRulesList != null && businessRulesList.size() > 0) {
                        TimeFrameRulesBean returnBean = new TimeFrameRulesBean();
                        boolean isContainReturnTime = false;

                        int count = 0;
                        for (TimeFrameRulesBean item : businessRulesList) {
                            count++;
                            if (item != null && item.getReturnCarTime() == 1) {//找到还车时间段
                                returnBean = item;
                                isContainReturnTime = true;
                            }

                            if (count == businessRulesList.size()) {
                                if (isContainReturnTime) {
                                    if (returnBean.getCostAmount() > 0.00f) {
                                        String price1 = returnBean.getCostAmountStr();
                                        if (!TextUtils.isEmpty(price1)) {
                                            tipInfo = String.format(ResourceUtils.getString(R.string.return_car_parking_lot3_new), price1);
                                        }
                                    } else {
                                        tipInfo = getResString(R.string.return_car_parking_lot8);
                                    }
                                } else {
                                    tipInfo = getResString(R.string.current_time_cannot_return_car);
                                }
                            }

                        }
                    }


                }
            }


        } else {
            // Kind other than 1: super-stop parkings branch on the city setting, and all others
            // show the free-space count.
            parkingKind = 0;
            if (activeParkingEntity.getSuperStop() == 1) {//超级停车
                parkingKind = 1;
                freeCarCount = activeParkingEntity.freeCarCount;
                superStopAmount = activeParkingEntity.getNewSuperStopAmount();//超级停车费用
                // A discountRate of "1" with a non-empty discount description replaces the fee
                // text that is shown and reported.
                if (TextUtils.equals(activeParkingEntity.discountRate, "1")) {//如果是优惠折扣标签
                    if (!TextUtils.isEmpty(activeParkingEntity.discountAmountDesc)) {
                        superStopAmount = activeParkingEntity.discountAmountDesc;
                    }

                }

                // Case 1 and the default build the same texts; case 2 uses the time rules when
                // haveRetrunFee is 1 and return_car_parking_lot8 otherwise.
                int citySuperStop = activeParkingEntity.getCitySuperStop();
                switch (citySuperStop) {

                    case 1:
                        //有剩余车位
                        if (freeCarCount > 0) {

                            // Counts above 9 are capped as "9+" before being formatted into
                            // residual_parking_space: 12 free spaces shows "9+", 4 shows "4". With
                            // no free space the tip shows the fee instead.
                            tipInfo = String.valueOf(freeCarCount);
                            if (freeCarCount > 9) {
                                tipInfo = "9+";
                            }

                            description = getResString(R.string.free_parking_lot1);
                            tipInfo = String.format(ResourceUtils.getString(R.string.residual_parking_space), tipInfo);
                        } else {
                            //无剩余车位
                            description = getResString(R.string.return_car_parking_lot_full3);
                            tipInfo = String.format(ResourceUtils.getString(R.string.parking_rate3), superStopAmount);
                        }
                        break;
                    case 2:
                        if (activeParkingEntity.haveRetrunFee == 1) {
                            List<TimeFrameRulesBean> businessRulesList = activeParkingEntity.businessRulesList;
                            if (businessRulesList != null && businessRulesList.size() > 0) {
                                TimeFrameRulesBean returnBean = new TimeFrameRulesBean();
                                boolean isContainReturnTime = false;
                                int count = 0;

                                for (Iterator<TimeFrameRulesBean> iterator = businessRulesList.iterator(); iterator.hasNext(); ) {
                                    TimeFrameRulesBean item = iterator.next();
                                    count++;
                                    if (item != null && item.getReturnCarTime() == 1) {//找到还车时间段
                                        returnBean = item;
                                        isContainReturnTime = true;
                                    }

                                    if (count == businessRulesList.size()) {
                                        if (isContainReturnTime) {
                                            if (returnBean.getCostAmount() > 0.00f) {
                                                String price1 = returnBean.getCostAmountStr();
                                                if (!TextUtils.isEmpty(price1)) {
                                                    tipInfo = String.format(getResString(R.string.return_car_parking_lot3_new), price1);
                                                }
                                            } else {
                                                tipInfo = getResString(R.string.return_car_parking_lot8);
                                            }
                                        } else {
                                            tipInfo = getResString(R.string.current_time_cannot_return_car);
                                        }
                                    }

                                }
                            }

                        } else {
                            tipInfo = getResString(R.string.return_car_parking_lot8);
                        }

                        break;
                    default:
                        if (freeCarCount > 0) {

                            tipInfo = String.valueOf(freeCarCount);
                            if (freeCarCount > 9) {
                                tipInfo = "9+";
                            }

                            description = getResString(R.string.free_parking_lot1);
                            tipInfo = String.format(ResourceUtils.getString(R.string.residual_parking_space), tipInfo);
                        } else {
                            //无剩余车位
                            description = getResString(R.string.return_car_parking_lot_full3);
                            tipInfo = String.format(ResourceUtils.getString(R.string.parking_rate3), superStopAmount);
                        }


                }

            } else {

                // Plain parkings always take the count path, even with freeCarCount 0, and still
                // record the fee for the report.
                freeCarCount = activeParkingEntity.freeCarCount;
                superStopAmount = activeParkingEntity.getNewSuperStopAmount();
                tipInfo = String.valueOf(freeCarCount);

                if (freeCarCount > 9) {
                    tipInfo = "9+";
                }

                description = getResString(R.string.free_parking_lot1);
                tipInfo = String.format(ResourceUtils.getString(R.string.residual_parking_space), tipInfo);
            }
        }

        // The popup view is inflated fresh on each tap and rendered into a bitmap below, so its
        // texts are fixed once the marker is added.
        View selectParkingLayout = LayoutInflater.from(DalviVoApp.getMyApplication()).inflate(R.layout.using_car_select_parking, null);
        TextView tvInfo1 = (TextView) selectParkingLayout.findViewById(R.id.tv_1);
        TextView tvInfo2 = (TextView) selectParkingLayout.findViewById(R.id.tv_2);
        if (TextUtils.isEmpty(description)) {
            tvInfo1.setVisibility(View.GONE);
        } else {
            tvInfo1.setVisibility(View.VISIBLE);
            tvInfo1.setText(description);
        }
        if (TextUtils.isEmpty(tipInfo)) {
            tvInfo2.setVisibility(View.GONE);
        } else {
            tvInfo2.setVisibility(View.VISIBLE);
            // Only the tip line gets digit styling; the description is set as plain text.
            tvInfo2.setText(styleDigits(tipInfo));
        }

        try {
            // Reports the tap with the straight-line distance in metres between the user and the
            // tapped marker; the report is skipped when either position is missing, and any
            // exception in it is swallowed so the popup still shows.
            if(LocationManager.getInstance().getCurLatLng()!=null && clickMarker.getPosition()!=null) {
                float distance = AMapUtils.calculateLineDistance(LocationManager.getInstance().getCurLatLng(), clickMarker.getPosition());
                ReportEvents.reportUsingCarMarkerClick1(
                        carModel.getOrderId(),
                        parkingKind,
                        activeParkingEntity.parkingId,
                        String.valueOf(distance),
                        superStopAmount,
                        freeCarCount,
                        activeParkingEntity.freeSuperCarCount
                );
            }

        } catch (Exception e) {

        }

        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(selectParkingLayout);
        Marker newMarker;
        if (bitmapDescriptor != null) {
            // zIndex 15 puts the popup above every parking, return and pick-up marker, and anchor
            // (0.09, 1.0) rests its bottom edge on the parking point.
            newMarker = map.addMarker(
                    new MarkerOptions().anchor(0.09f, 1.0f).position(clickMarker.getPosition()).zIndex(15).icon(bitmapDescriptor)
            );
            try {
                clickAnimation = new AnimationSet(false);
                ScaleAnimation scaleAnimation = new ScaleAnimation(0.2f, 1.0f, 0.2f, 1.0f);
                AlphaAnimation aa = new AlphaAnimation(0f, 1f);
                clickAnimation.addAnimation(aa);
                clickAnimation.addAnimation(scaleAnimation);
                clickAnimation.setDuration(animationDuration);
                clickAnimation.setInterpolator(new DecelerateInterpolator());
                newMarker.setAnimation(clickAnimation);
                newMarker.startAnimation();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The tapped bean takes the details' name and kind before it is stored, so the popup's
            // Bundle and carModel hold the updated bean; BUNDLE_DATA true marks the popup and
            // BUNDLE_DATA_EXT carries the details.
            Bundle bundle = new Bundle();
            clickParkingEntity.setParkingName(activeParkingEntity.parkingName);
            clickParkingEntity.setParkingKind(activeParkingEntity.parkingKind);
            bundle.putParcelable(Constants.BUNDLE_PARKINGENTITY, clickParkingEntity);
            bundle.putParcelable(Constants.BUNDLE_DATA_EXT, activeParkingEntity);
            bundle.putBoolean(Constants.BUNDLE_DATA, true);
            newMarker.setObject(bundle);
            // carModel keeps the popup and its bean so that clearClickMarker can later put a plain
            // marker back.
            carModel.setClickMarker(newMarker);
            carModel.setClickParkingListBean(clickParkingEntity);
        }
        // The tapped marker is removed only after the popup is added, so the point stays covered
        // during the swap.
        clickMarker.remove();


    }

    @Override
    public void trackMarker(Marker marker, int source) {
        // CopyOnWriteArrayList lets this add run while filterVisibleParking iterates on another
        // thread. Markers removed off screen are taken out by filterVisibleParking.
        markers.add(marker);
    }

    @Override
    public void onStatusChanged(int status) {

    }

    @Override
    public void onParkingSelected(ParkingListBean clickEntity) {

    }

    /**
     * Undoes showSelectedParkingPopup: a plain unselected marker is drawn again for the stored
     * bean, then the popup is removed and carModel forgets both. With no stored popup nothing
     * changes.
     */
    @Override
    public void clearClickMarker() {

        // 添加未点击的停车点
        Marker precp = carModel.getClickMarker();
        ParkingListBean precl = carModel.getClickParkingListBean();
        if (precp != null) {
            MarkerOptions memMarkerOptions;
            memMarkerOptions = createMarkerOptions(precl, false);
            // The new marker goes through addMarkerWithAnimation, so it is tagged and tracked
            // again like any loaded marker.
            addMarkerWithAnimation(memMarkerOptions, precl);
            precp.remove();
            carModel.setClickMarker(null);
            carModel.setClickParkingListBean(null);
        }

    }

    /**
     * 回收停车点的图标
     */
    public final void recycleMarkerIcon(Marker obj) {
        // Recycles the icon bitmap held in the marker's options and clears the options' icon; an
        // icon without a bitmap or with one already recycled is left alone. filterVisibleParking
        // calls it on each off-screen marker before removing that marker.
        MarkerOptions options = obj.getOptions();
        if (options != null) {
            if (options.getIcon() != null) {
                if (options.getIcon().getBitmap() != null && !options.getIcon().getBitmap().isRecycled()) {
                    options.getIcon().getBitmap().recycle();
                    options.icon(null);
                }
            }
        }
    }


    /**
     * Recycles the three cached descriptors and empties the tracked list; markers still on the map
     * are not removed here.
     */
    public void recycleIcons() {
        if (noCarIcon != null) {
            noCarIcon.recycle();

        }

        if (normalIcon != null) {
            normalIcon.recycle();
        }

        if (returnIcon != null) {
            returnIcon.recycle();
        }
        if (markers != null) {
            markers.clear();
        }

    }


}
