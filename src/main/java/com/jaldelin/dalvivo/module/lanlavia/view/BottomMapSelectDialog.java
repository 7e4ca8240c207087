/*
 * Shows a bottom sheet of installed map apps; tapping one builds a route URI for that app, starts
 * it with a VIEW intent and sends analytics reports. Builder collects the destination, an optional
 * way point, the travel mode and the report ids. The constructor lays out the sheet, binds views
 * and calls setupMaps, which fills the list and installs the item-click handler. With a way point
 * the user picks a route mode through the rows handled in onClick; selectedMode, shared by all
 * three, decides which apps are dimmed and whether a via point is sent.
 */
package com.jaldelin.dalvivo.module.lanlavia.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.dalvivo.framework.android.util.DialogUtil;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.MapItem;
import com.jaldelin.dalvivo.entity.ViaPoint;
import com.jaldelin.dalvivo.entity.ViaPointsBean;
import com.jaldelin.dalvivo.entity.WayPoint;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import app.certification2.ReportEvents;

import app.common.CoordinateConverter;
import app.common.MapAppFinder;
import app.common.RentalEventReporter;

public class BottomMapSelectDialog extends BottomSheetDialog {

    /**
     * Values for selectedMode: 1 routes straight to the destination, 2 goes through the way point
     * and on to the destination.
     */
    public static final int MAP_TYPE_TO_DES = 1;
    public static final int MAP_TYPE_TO_POINT_AND_DES = 2;
    public static final int MAP_TYPE_BAIDU = 3;
    public static final int MAP_TYPE_TENCENT = 4;
    public static final int MAP_TYPE_GAODE = 5;
    /**
     * Starts at 0, meaning no mode chosen; setupMaps may preselect 2, and after that only the
     * route rows in onClick change it.
     */
    public int selectedMode = 0;
    @BindView(R.id.lin_content_des)
    public LinearLayout mLinContentDes;
    @BindView(R.id.tv_cancel)
    public ImageView mTvCancel;
    @BindView(R.id.tv_to_des)
    public TypefaceTextView mTvToDes;
    @BindView(R.id.lin_to_des)
    public LinearLayout mLinToDes;
    @BindView(R.id.lin_to_point_and_des)
    public LinearLayout mLinToPointAndDes;
    @BindView(R.id.lin_way_point)
    public LinearLayout mLinWayPoint;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.tv_to_point)
    public TypefaceTextView mTvToPoint;
    @BindView(R.id.tv_to_point_and_des)
    public TypefaceTextView mTvToPointAndDes;
    /**
     * mapItems is the list the adapter shows and the dim flags are written into; both fields stay
     * null when MapAppFinder returns null.
     */
    public BottomMapAdapter mapAdapter;
    public List<MapItem> mapItems;



    public BottomMapSelectDialog(Builder builder) {
        super(builder.context, R.style.return_car_dialog);
        // Order matters: context must be set and the content view laid out before ButterKnife.bind
        // finds the fields, and setupMaps needs both.
        context = builder.context;
        setContentView(R.layout.dialog_select_map);
        setCancelable(builder.cancelable);
        ButterKnife.bind(this);
        setupMaps(builder);
    };

    public Context context;
    /**
     * Reads the builder b directly, also inside the click handler, so changes made to the
     * builder's fields after build are seen when an item is tapped.
     */
    private void setupMaps(Builder b) {
        // With a way point, the three captions are formatted from string resources with destName
        // and the way point's address; without one the whole way-point block is hidden.
        if(b.wayPoint != null){
            mLinWayPoint.setVisibility(View.VISIBLE);
            mTvToDes.setText(
                    String.format(ResourceUtils.getString(R.string.navigation_to_des), b.destName));
            mTvToPoint.setText(
                    String.format(ResourceUtils.getString(R.string.navigation_to_point), b.wayPoint.getAddress()));
            mTvToPointAndDes.setText(
                    String.format(ResourceUtils.getString(R.string.navigation_point_to_des), b.destName));
        } else {
            mLinWayPoint.setVisibility(View.GONE);
        }

        // showWalk only picks which MapAppFinder call supplies the list.
        if(b.showWalk){
            mapItems = MapAppFinder.getInstalledMapItems();
        } else {
            mapItems = MapAppFinder.collectInstalledMapItems();
        }
        // With a null list the sheet shows no map rows and no item-click handler is set.
        if(mapItems == null){
            return;
        }
        // Three columns, filled downward.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);

        mapAdapter = new BottomMapAdapter(mapItems);
        mRecyclerView.setAdapter(mapAdapter);

        // Resolved once here for matching clicked item names in the handler below.
        String aMap = context.getString(R.string.a_map);
        String bdMap = context.getString(R.string.bd_map);
        String txMap = context.getString(R.string.tx_map);

        if(b.wayPoint != null){
            // timestamp is taken as seconds; times 1000 gives milliseconds to compare with
            // currentTimeMillis. The via route is preselected only when that moment is under
            // 300,000 ms (five minutes) old: timestamp 1,000 gives 1,000,000 ms, and at 1,200,000
            // ms the gap is 200,000, so it is preselected. The default 0 never is, since the gap
            // is then the whole clock value.
            long time = b.timestamp * 1000;
            if(System.currentTimeMillis() - time < 300*1000){
                if (mapAdapter.getData() != null) {
                    for (MapItem t : mapAdapter.getData()) {
                        // Dims the rows named a_map or tx_map and undims the rest, matching the
                        // handler, which ignores those two apps in mode 2; notifyDataSetChanged
                        // redraws the rows so the new alpha shows.
                        if(!ResourceUtils.getString(R.string.a_map).equals(t.getName())
                                && !ResourceUtils.getString(R.string.tx_map).equals(t.getName())
                        ){
                            t.setDim(false);
                        } else {
                            t.setDim(true);
                        }

                    }
                    mapAdapter.notifyDataSetChanged();
                }
                // Same mode and styling as tapping the point-and-destination row in onClick.
                selectedMode = MAP_TYPE_TO_POINT_AND_DES;
                mLinToDes.setBackgroundResource(R.drawable.navigation_item_bg);
                mLinToPointAndDes.setBackgroundResource(R.drawable.navigation_item_bg_select);
                mTvToDes.setTextColor(ResourceUtils.getColor(R.color.n778690));
                mTvToPointAndDes.setTextColor(ResourceUtils.getColor(R.color.white));
                mTvToPoint.setTextColor(ResourceUtils.getColor(R.color.white));
            }
        }

        mapAdapter.setOnItemClickListener(new MyBaseAdapterRecyclerView.OnItemClickListener<MapItem>() {
            @Override
            public void onItemClick(MapItem mapItem, int position) {
                // Without a target coordinate a tap does nothing and the sheet stays open.
                if(b.latLng == null){
                    return;
                }
                // With a way point, a route mode must be chosen first: the toast asks for one and
                // the sheet stays open. Without a way point, mode 0 just means straight to the
                // destination.
                if(b.wayPoint != null && selectedMode == 0){
                    //需要选择路线
                    DialogUtil.ToastMessage("请选择驾驶路线");
                    return;
                }
                // Names are matched against the resource strings; a name matching none of the
                // three skips straight to dismiss.
                String name = mapItem.getName();
                if(name.equals(aMap)){
                    // Returning here skips dismiss, so the sheet stays open after a tap on this
                    // dimmed row.
                    if(selectedMode == MAP_TYPE_TO_POINT_AND_DES){
                        //高德不支持
                        return;
                    }
                    // The start report goes out before launching; its third argument is 1 here, 2
                    // in the baidumap branch and 3 in the qqmap branch.
                    ReportEvents.reportPageView11104(1);
                    RentalEventReporter.getInstance().reportNaviStartEvent("011", 0, 1, b.bizId);
                    // Destination only, from the current position; the way point is never sent in
                    // this URI. t is 2 when driving and 4 otherwise.
                    String uri = "androidamap://route?sourceApplication=softname" +
                            "&slat=&slon=&sname=我的位置" +
                            "&dlat="+b.latLng.latitude +
                            "&dlon="+b.latLng.longitude +
                            "&dname="+b.destName +
                            "&dev=0" +
                            "&did=BGVIS2" +
                            "&m=2" +
                            "&t="+ (b.driving ? "2" : "4");

                    // Restricted to the com.autonavi.minimap package, so only that app can take
                    // the intent; startActivity throws ActivityNotFoundException when no activity
                    // matches.
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.addCategory("android.intent.category.DEFAULT");
                    intent.setPackage("com.autonavi.minimap");
                    intent.setData(Uri.parse(uri));
                    intent.setPackage("com.autonavi.minimap");
                    context.startActivity(intent);

                    // Click reports need a trackId; type 1, 2 and 5 each pick a report and any
                    // other type sends none. The app code is "2" here, "1" in the baidumap branch
                    // and "3" in the qqmap branch.
                    if(!TextUtils.isEmpty(b.trackId)){
                        if(b.type == 1){
                            ReportEvents.reportUsingCarNavigationClick(b.trackId, "2", b.sourceId);
                        }else if(b.type == 2){
                            ReportEvents.reportLanlaViaNavigationClick(b.trackId, "2", b.sourceId);
                        }else if(b.type == 5){
                            RentalEventReporter.getInstance().reportNavigationTypeClick(b.trackId,"高德地图导航");
                        }
                    }
                } else if(name.equals(bdMap)){
                    ReportEvents.reportPageView11104(1);
                    RentalEventReporter.getInstance().reportNaviStartEvent("011", 0, 2, b.bizId);
                    // Parameter value for the baidumap mode field.
                    String mode = b.driving? "driving":"walking";
                    Intent intent = new Intent();
                    CoordinateConverter.gcj02ToBd09(b.latLng.latitude, b.latLng.longitude);
                    ViaPoint viaPoint = null;
                    // Only in the point-and-destination mode: one ViaPointsBean with the way
                    // point's coordinates is wrapped in a ViaPoint and sent as fastjson JSON in
                    // the viaPoints parameter.
                    if(b.wayPoint != null && selectedMode == MAP_TYPE_TO_POINT_AND_DES){
                        viaPoint = new ViaPoint();
                        ViaPointsBean point2 = new ViaPointsBean();
                        point2.setLat(b.wayPoint.getLat());
                        point2.setLng(b.wayPoint.getLon());
                        List<ViaPointsBean> list2 = new ArrayList<>();
                        list2.add(point2);
                        viaPoint.setViaPoints(list2);
                    }
                    StringBuffer uri = new StringBuffer();
                    // coord_type=gcj02 declares that the destination latitude and longitude are
                    // given as in latLng.
                    uri.append("baidumap://map/direction?")
                            .append("coord_type=gcj02")
                            .append("&destination=name:")
                            .append(b.destName)
                            .append("|latlng:")
                            .append(b.latLng.latitude)
                            .append(",")
                            .append(b.latLng.longitude)
                            .append("&mode=")
                            .append(mode);
                    if(viaPoint != null)
                        uri.append("&viaPoints=")
                                .append(com.alibaba.fastjson.JSON.toJSONString(viaPoint));

                    uri.append("&src=andr.baidu.openAPIdemo");
                    // No package is set, so any app registered for the baidumap scheme can take
                    // the intent.
                    intent.setData(Uri.parse(uri.toString()));
                    context.startActivity(intent);
                    if(!TextUtils.isEmpty(b.trackId)){
                        if(b.type == 1){
                            ReportEvents.reportUsingCarNavigationClick(b.trackId, "1", b.sourceId);
                        }else if(b.type == 2){
                            ReportEvents.reportLanlaViaNavigationClick(b.trackId, "1", b.sourceId);
                        }else if(b.type == 5){
                            RentalEventReporter.getInstance().reportNavigationTypeClick(b.trackId,"百度地图导航");
                        }
                    }
                } else if(name.equals(txMap)){
                    // As in the amap branch, mode 2 returns without dismissing, since this app is
                    // dimmed then.
                    if(selectedMode == MAP_TYPE_TO_POINT_AND_DES){
                        return;
                    }
                    ReportEvents.reportPageView11104(1);
                    RentalEventReporter.getInstance().reportNaviStartEvent("011", 0, 3, b.bizId);
                    // qqmap takes drive or walk as the route type.
                    String mode = b.driving ? "drive" : "walk";
                    StringBuffer sb = new StringBuffer();
                    sb.append("qqmap://map/routeplan?")
                            .append("type=")
                            .append(mode)
                            .append("&to=")
                            .append(b.destName)
                            .append("&tocoord=")
                            .append(b.latLng.latitude).append(",").append(b.latLng.longitude)
                        .append("&referer=YOUR_QQMAP_KEY");
                    Intent intent = new Intent();
                    intent.setData(Uri.parse(sb.toString()));
                    context.startActivity(intent);
                    if(!TextUtils.isEmpty(b.trackId)){
                        if(b.type == 1){
                            ReportEvents.reportUsingCarNavigationClick(b.trackId, "3", b.sourceId);
                        }else if(b.type == 2){
                            ReportEvents.reportLanlaViaNavigationClick(b.trackId, "3", b.sourceId);
                        }else if(b.type == 5){
                            RentalEventReporter.getInstance().reportNavigationTypeClick(b.trackId,"腾讯地图导航");
                        }
                    }
                }
                // Reached after any app branch that did not return, and for a name matching none
                // of the three.
                dismiss();
            }
        });

    }

    /**
     * Handles the cancel icon and the two route rows; every tap also reaches the analytics click
     * tracker at the end, even when the tapped mode is already selected.
     */
    @OnClick({ R.id.tv_cancel, R.id.lin_to_des, R.id.lin_to_point_and_des })
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.lin_to_des:
                // Tapping the already selected mode changes nothing.
                if(selectedMode == MAP_TYPE_TO_DES){
                    break;
                }
                // mapAdapter is null when no map list was found, so these route taps check it
                // first.
                if (mapAdapter != null && mapAdapter.getData() != null) {
                    for (MapItem t : mapAdapter.getData()) {
                        // Mode 1 undims every app, as each branch of the item handler launches in
                        // mode 1.
                        t.setDim(false);
                    }
                    mapAdapter.notifyDataSetChanged();
                }
                selectedMode = MAP_TYPE_TO_DES;
                // The selected row gets the _select background and white text; the other row and
                // the way-point caption take the n778690 colour.
                mLinToDes.setBackgroundResource(R.drawable.navigation_item_bg_select);
                mLinToPointAndDes.setBackgroundResource(R.drawable.navigation_item_bg);
                mTvToDes.setTextColor(ResourceUtils.getColor(R.color.white));
                mTvToPointAndDes.setTextColor(ResourceUtils.getColor(R.color.n778690));
                mTvToPoint.setTextColor(ResourceUtils.getColor(R.color.n778690));
                break;
            case R.id.lin_to_point_and_des:
                if(selectedMode == MAP_TYPE_TO_POINT_AND_DES){
                    break;
                }
                if (mapAdapter != null && mapAdapter.getData() != null) {
                    for (MapItem t : mapAdapter.getData()) {
                        // Same dimming as the preselection in setupMaps, so both routes to mode 2
                        // leave the list in one state.
                        if(!ResourceUtils.getString(R.string.a_map).equals(t.getName()) 
                                && !ResourceUtils.getString(R.string.tx_map).equals(t.getName()) 
                        ){
                            t.setDim(false);
                        } else {
                            t.setDim(true);
                        }
                        
                    }
                    mapAdapter.notifyDataSetChanged();
                }
                selectedMode = MAP_TYPE_TO_POINT_AND_DES;
                mLinToDes.setBackgroundResource(R.drawable.navigation_item_bg);
                mLinToPointAndDes.setBackgroundResource(R.drawable.navigation_item_bg_select);
                mTvToDes.setTextColor(ResourceUtils.getColor(R.color.n778690));
                mTvToPointAndDes.setTextColor(ResourceUtils.getColor(R.color.white));
                mTvToPoint.setTextColor(ResourceUtils.getColor(R.color.white));
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void show() {
        // Sets the window animation style to popwin_anim_style on each show, after the window is
        // shown.
        super.show();
        getWindow().setWindowAnimations(R.style.popwin_anim_style);
    }

    /**
     * Mutable settings handed to the dialog constructor; setters return the builder for chaining.
     */
    public static class Builder {
        public Context context;
        public String bizId;
        public WayPoint wayPoint;
        public LatLng latLng;
        /**
         * Defaults to true, so getInstalledMapItems supplies the list unless set false.
         */
        public boolean showWalk = true;
        public String destName;
        public int sourceId;
        public int type;
        public boolean showNav = false;
        public boolean driving;
        /**
         * Seconds; compared against a five-minute window in setupMaps.
         */
        public long timestamp;
        public String trackId;
        /**
         * Whether back and an outside tap close the sheet; defaults to true like any dialog.
         */
        public boolean cancelable = true;
        /** Whether the caller wants the destination address shown; kept for the caller. */
        public boolean showAddress;
        /** True when the navigation is not for a whole-rent (SolteRia) order; kept for the caller. */
        public boolean notSolteRia;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Each call creates a new dialog that keeps reading this same builder.
         */
        public BottomMapSelectDialog build() {
            return new BottomMapSelectDialog(this);
        }

        public Builder setDriving(boolean driving) {
            this.driving = driving;
            return this;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public Builder setLatLng(LatLng latLng) {
            this.latLng = latLng;
            return this;
        }

        public Builder setShowWalk(boolean showWalk) {
            this.showWalk = showWalk;
            return this;
        }

        public Builder setShowNav(boolean showNav) {
            this.showNav = showNav;
            return this;
        }
        public Builder setTimestamp(long timestamp) {
            this.timestamp = timestamp;
            return this;
        }
        public Builder setTrackId(String trackId) {
            this.trackId = trackId;
            return this;
        }

        public Builder setBizId(String bizId) {
            this.bizId = bizId;
            return this;
        }
        public Builder setDestName(String destName) {
            this.destName = destName;
            return this;
        }
        public Builder setSourceId(int sourceId) {
            this.sourceId = sourceId;
            return this;
        }
        public Builder setWayPoint(WayPoint wayPoint) {
            this.wayPoint = wayPoint;
            return this;
        }

        public Builder setShowAddress(boolean showAddress) {
            this.showAddress = showAddress;
            return this;
        }

        public Builder setNotSolteRia(boolean notSolteRia) {
            this.notSolteRia = notSolteRia;
            return this;
        }

        /** The page asked for a navigation type; same as setShowNav. */
        public Builder setHasNavType(boolean hasNavType) {
            return setShowNav(hasNavType);
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        // Other names some callers use for the setters above.

        /** The order id is the track id the navigation reports are keyed on. */
        public Builder setOrderId(String orderId) {
            return setTrackId(orderId);
        }

        /** Same as setType: 1, 2 and 5 pick the navigation-click report. */
        public Builder setFrom(int from) {
            return setType(from);
        }

        public Builder setFromType(int fromType) {
            return setType(fromType);
        }

        /**
         * Both coordinate aliases set latLng, the route target; leaving it null makes item taps do
         * nothing.
         */
        public Builder setTargetLatLng(LatLng latLng) {
            return setLatLng(latLng);
        }

        public Builder setEndLatLng(LatLng latLng) {
            return setLatLng(latLng);
        }

        /**
         * All three set destName, which the captions and every route URI use.
         */
        public Builder setTargetName(String name) {
            return setDestName(name);
        }

        public Builder setDestinationName(String name) {
            return setDestName(name);
        }

        public Builder setAddress(String address) {
            return setDestName(address);
        }

        /** The parking id is the business id sent with the navigation-start report. */
        public Builder setParkingId(String parkingId) {
            return setBizId(parkingId);
        }

        public Builder setTakeParkingId(String parkingId) {
            return setBizId(parkingId);
        }

        /** The car's send state goes into the reports as the source id. */
        public Builder setSendState(int sendState) {
            return setSourceId(sendState);
        }

        /**
         * Both set showWalk, which picks the MapAppFinder list.
         */
        public Builder setShowCurrent(boolean showCurrent) {
            return setShowWalk(showCurrent);
        }

        public Builder setShowParking(boolean showParking) {
            return setShowWalk(showParking);
        }

        public Builder setDailyRent(boolean dailyRent) {
            return setShowNav(dailyRent);
        }

        /** true routes by car, false on foot. */
        public Builder setNavigation(boolean driving) {
            return setDriving(driving);
        }
    }

}
