/*
 * Map overlay that turns parking records into AMap markers, one per record. Each marker gets an
 * icon rendered from a view holder and a z-index rank. createMarkerOptions is the shared step: it
 * packs the record's state into a ParkingMarkerKey, renders an icon through a
 * UsingCarViewSelHolder and the inherited loadIcon, and places it at the record's coordinates.
 * getMarkers adds markers for the whole data list with a fade-and-grow animation; addParkingMarker
 * adds one marker without animation and can mark it selected. Each added marker carries a Bundle
 * holding its record under Constants.BUNDLE_PARKINGENTITY.
 */
package app.parking;

import android.app.Activity;
import android.os.Bundle;
import android.view.animation.DecelerateInterpolator;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.animation.AlphaAnimation;
import com.amap.api.maps.model.animation.AnimationSet;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.framework.android.util.Constants;
import com.jaldelin.dalvivo.database.bean.ParkingListBean;
import com.jaldelin.dalvivo.module.parking.view.marker.ParkingMarkerKey;
import com.jaldelin.dalvivo.module.useCar.marker.UsingCarMakerViewHolder;
import com.jaldelin.dalvivo.module.useCar.marker.UsingCarViewSelHolder;

import mapmarker.MarkerOptionsFactory;
import app.route.MapOverlay;
import app.route.RouteItemHolder;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@Deprecated
public class ParkingMarkerLayer extends MapOverlay<List<ParkingListBean>, ParkingMarkerKey> {

    /**
     * 组合动画
     */
    public AnimationSet animationSet;
    /**
     * 幅度:从小到大
     */
    public ScaleAnimation scaleAnimation;
    /**
     * 渐变:透明到不透明
     */
    public AlphaAnimation alphaAnimation;
    /**
     * Static and read only in initAnimations, so a change affects layers built afterwards, not
     * existing ones.
     */
    public static long animationDuration = 200;

    public ParkingMarkerLayer(Activity context, List<ParkingListBean> data, AMap map) {
        super(context, data, map);
        initAnimations();
    }

    /**
     * Returns null when no icon could be produced, and then nothing is added to the map.
     */
    public Marker addParkingMarker(ParkingListBean entity, boolean hasSelectedMarker) {
        MarkerOptions options = createMarkerOptions(entity, hasSelectedMarker);
        if (options != null) {
            Marker marker = map.addMarker(options);
            Bundle bundle = new Bundle();
            bundle.putParcelable(Constants.BUNDLE_PARKINGENTITY, entity);
            marker.setObject(bundle);
            return marker;
        }
        return null;
    }

    @Override
    public RouteItemHolder createHolder(ParkingMarkerKey key) {
        UsingCarMakerViewHolder parkingMarkerViewHolder = new UsingCarViewSelHolder(activityRef.get());
        parkingMarkerViewHolder.bindMarker(key);
        return parkingMarkerViewHolder;
    }

    @Override
    public CopyOnWriteArrayList<Marker> getMarkers() {
        // Empty data gives null rather than an empty list, so callers must check for null.
        if (CheckLogicUtil.isEmpty(data)) {
            return null;
        }

        CopyOnWriteArrayList<Marker> markers = new CopyOnWriteArrayList<Marker>();
        for (ParkingListBean entity : data) {
            // Checked before each record, so clearing the overlay partway stops further additions;
            // markers already added are still returned.
            if (isCleared()) {
                break;
            }

            MarkerOptions options = createMarkerOptions(entity, false);
            if (options != null) {
                Marker marker = map.addMarker(options);
                // One animation set is shared by all markers from this call.
                if (null != animationSet) {
                    marker.setAnimation(animationSet);
                    marker.startAnimation();
                }
                Bundle bundle = new Bundle();
                bundle.putParcelable(Constants.BUNDLE_PARKINGENTITY, entity);
                marker.setObject(bundle);

                markers.add(marker);
            }
        }

        return markers;
    }

    public MarkerOptions createMarkerOptions(ParkingListBean entity, boolean hasSelectedMarker) {
        ParkingMarkerKey.Builder builder = new ParkingMarkerKey.Builder();
        builder.setParkingReturnFull(entity.getReturnState() == 2);
        builder.setParkingEntity(entity.getParkingKind() == 0);
        builder.setParkingCanUse(entity.getReturnState() == 3);
        builder.setReturnParkSelected(entity.getReturnSign() == 1);
        builder.setTakingParkSelected(entity.getTakeSign() == 1);
        builder.setSelected(hasSelectedMarker);

        ParkingMarkerKey key = builder.build();
        key.setSuperStop(entity.getSuperStop());
        key.setStopAtWill(entity.getStopAtWill());
        key.setReturntTimeState(entity.getReturntTimeState());
        key.setAvailableParkingCount(entity.getAvailableParkingCount());
        key.setParkingForm(entity.getParkingForm());
        key.setParkingFormDesc(entity.getParkingFormDesc());
        key.setReturnState(entity.getReturnState());

        // The first matching rule wins: selected 14, return-marked 13, take-marked 12, returnState
        // 3 gives 9, a positive available count 7, a negative count with superStop not 1 gives 5,
        // otherwise 6. For example, an unselected record with no signs, returnState 1 and count 0
        // gets 6.
        float zIndex;
        if (hasSelectedMarker) {
            //selected parking marker
            zIndex = 14;
        } else if (entity.getReturnSign() == 1) {
            //return parking marker
            zIndex = 13;
        } else if (entity.getTakeSign() == 1) {
            //take parking marker
            zIndex = 12;
        } else if (entity.getReturnState() == 3) {
            zIndex = 9;
        } else if (entity.getAvailableParkingCount() > 0) {
            //可用
            zIndex = 7;
        } else if (entity.getAvailableParkingCount() != 0 && entity.getSuperStop() != 1) {
            zIndex = 5;
        } else {
            zIndex = 6;
        }

        // createHolder builds a new holder for every marker; a null descriptor makes this method
        // return null.
        BitmapDescriptor descriptor = loadIcon(key, createHolder(key));
        if (descriptor != null) {
            MarkerOptions options = MarkerOptionsFactory.create(descriptor, entity.getLat(), entity.getLon());
            options.anchor(0.005f, 0.7878f);
            options.zIndex(zIndex);
            return options;
        }
        return null;
    }

    public final void initAnimations() {
        // Alpha from 0 to 1 and scale from 0.2 to 1.1 run together for animationDuration
        // milliseconds with a decelerating curve.
        animationSet = new AnimationSet(true);

        scaleAnimation = new ScaleAnimation(0.2f, 1.1f, 0.2f, 1.1f);
        alphaAnimation = new AlphaAnimation(0, 1);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(scaleAnimation);

        animationSet.setDuration(animationDuration);
        animationSet.setInterpolator(new DecelerateInterpolator());
    }
}
