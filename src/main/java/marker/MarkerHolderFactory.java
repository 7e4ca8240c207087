/*
 * Turns a ChargeStationBean into AMap MarkerOptions. It builds a MarkerState from the bean's
 * select, gray, distance and poi values, then creates a view holder for the state's type and binds
 * the state to it. It renders the holder's view into a BitmapDescriptor through BitmapCache under
 * this factory's tag, and sets position, anchor and z-index per type. The Activity is held only
 * weakly, so holders get null once it has been collected.
 */
package marker;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import androidx.collection.ArrayMap;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.bumptech.glide.load.Key;
import com.jaldelin.dalvivo.module.charge.marker.ChargingPileHolder;
import com.jaldelin.dalvivo.module.charge.marker.NoChargingPileHolder;
import com.jaldelin.dalvivo.module.charge.marker.SelectChargingPileHolder;
import com.jaldelin.dalvivo.module.charge.model.ChargeStationBean;

import app.common.BitmapCache;
import app.route.RouteItemHolder;
import marker.MarkerState;

import java.lang.ref.WeakReference;

public class MarkerHolderFactory {
    /**
     * The Activity's class name, passed as the tag to BitmapCache for every descriptor built here.
     */
    public String tag;
    public WeakReference<Activity> activityRef;
    public ArrayMap<String, Bitmap> bitmapCache = new ArrayMap<>();

    public MarkerHolderFactory(Activity activity) {
        tag = activity.getClass().toString();
        activityRef = new WeakReference<>(activity);
    }

    /**
     * A new holder is created on every call; none are reused.
     */
    public RouteItemHolder obtainHolder(MarkerState state) {
        return createHolder(state);
    }

    public RouteItemHolder createHolder(MarkerState state) {
        RouteItemHolder holder = null;
        // Types without a case leave the holder null, and only a non-null holder is bound.
        switch (state.getType()) {
            case NORMAL_PARING:
                holder = createChargingPileHolder();
                break;
            case UNAVAILABLE:
                holder = createNoChargingPileHolder();
                break;
            case SELECT_PARING:
                holder = createSelectChargingPileHolder();
                break;
        }
        if (holder != null) {
            holder.bind(state);
        }

        return holder;
    }

    public MarkerOptions buildMarkerOptions(ChargeStationBean stationInfo) {
        if (stationInfo != null) {
            MarkerState.MarkerStateBuilder builder = new MarkerState.MarkerStateBuilder();
            builder.setSelect(stationInfo.isSelect());
            builder.setGray(stationInfo.isGray());
            // Negative distances are clamped: -1 becomes 0f, while 350.5 is kept.
            builder.setDistance(stationInfo.getDistance() > 0 ? stationInfo.getDistance() : 0f);
            builder.setPoi(stationInfo.isPoi());
            MarkerState state = builder.build();
            BitmapDescriptor descriptor = createDescriptor(state, obtainHolder(state).getView());
            MarkerOptions options = new MarkerOptions();
            // Without a descriptor the method returns null, as it does for a null station, so
            // callers must handle a null result.
            if (descriptor != null) {
                // Z-index orders overlapping icons: selected 14 above normal 13 above unavailable
                // 12. Anchors are fractions of the icon's width and height placed on the station's
                // coordinate.
                switch (state.getType()) {
                    case NORMAL_PARING:
                        options.icon(descriptor)
                                .position(new LatLng(stationInfo.getStationLat(),
                                        stationInfo.getStationLng()))
                                .anchor(0.16f, 0.7878f)
                                .zIndex(13);
                        break;
                    case SELECT_PARING:
                        options.icon(descriptor)
                                .position(new LatLng(stationInfo.getStationLat(),
                                        stationInfo.getStationLng()))
                                .anchor(0.06f, 0.7878f)
                                .zIndex(14);
                        break;
                    case UNAVAILABLE:
                        options.icon(descriptor)
                                .position(new LatLng(stationInfo.getStationLat(),
                                        stationInfo.getStationLng()))
                                .anchor(0.07f, 0.93f) //不可用anchor为  0.07  0.93
                                .zIndex(12);
                        break;
                }
                return options;
            }
        }
        return null;
    }

    /**
     * 创建地图点图标
     */
    public BitmapDescriptor createDescriptor(Key key, View view) {
        // The MarkerState is the Glide Key handed to BitmapCache along with the tag and the view
        // to render.
        return BitmapCache.getInstance().getOrCreateTagged(tag, key, view);
    }

    /**
     * 创建充电桩Marker
     */
    public final ChargingPileHolder createChargingPileHolder() {
        // activityRef.get() yields null once the Activity is gone, and that null is passed to the
        // holder as is.
        return new ChargingPileHolder(activityRef.get());
    }

    /**
     * 创建不可用Marker
     */
    public final NoChargingPileHolder createNoChargingPileHolder() {
        return new NoChargingPileHolder(activityRef.get());
    }

    public final SelectChargingPileHolder createSelectChargingPileHolder() {
        return new SelectChargingPileHolder(activityRef.get());
    }
}
