/*
 * Turns a ParkingListBean into map MarkerOptions with a rendered icon. createMarkerOptions derives
 * a ParkingState from the bean's counts and flags, and createHolder picks the holder class for
 * that state's status and binds the state to it. The holder's view becomes a BitmapDescriptor
 * through BitmapCache, with the state as key and the activity class name as tag. Position, anchor
 * and z-index are then set per status. The activity is held only weakly, and every holder receives
 * whatever activityRef.get() returns.
 */
package app.parking2;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import androidx.collection.ArrayMap;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.bumptech.glide.load.Key;
import com.jaldelin.dalvivo.database.bean.ParkingListBean;
import com.jaldelin.dalvivo.module.parking.marker.ReturnFreeHolder;
import com.jaldelin.dalvivo.module.parking.marker.ReturnNoCarHolder;
import com.jaldelin.dalvivo.module.parking.marker.ReturnOverFreeHolder;
import com.jaldelin.dalvivo.module.parking.marker.ReturnReturnHolder;
import com.jaldelin.dalvivo.module.parking.marker.ReturnSelectFreeHolder;
import com.jaldelin.dalvivo.module.parking.marker.ReturnSelectOverFreeHolder;
import com.jaldelin.dalvivo.module.parking.marker.ReturnTakeHolder;

import java.lang.ref.WeakReference;

import app.route.RouteItemHolder;

import app.common.BitmapCache;

public class ParkingMarkerFactory {
    public ArrayMap<String, Bitmap> iconCache = new ArrayMap<>();
    /**
     * Weak, so the factory does not keep a finished activity alive; get() can then return null.
     */
    public WeakReference<Activity> activityRef;
    public String activityName;

    public ParkingMarkerFactory(Activity activity) {
        // Class.toString yields "class " followed by the qualified name; this string is the tag
        // passed to BitmapCache.
        activityName = activity.getClass().toString();
        activityRef = new WeakReference<>(activity);
    }


    public RouteItemHolder getHolder(ParkingState state) {
        return createHolder(state);
    }

    /**
     * Maps each status to a fresh holder and binds the state into it. A status with no case leaves
     * the holder null and unbound, and null is returned.
     */
    public RouteItemHolder createHolder(ParkingState parkingState) {
        RouteItemHolder holder = null;
        switch (parkingState.getStatus()) {
            case NO_CAR:
                holder = createNoCarHolder();
                break;

            case NORMAL_FREE:
                holder = createFreeHolder();
                break;

            case SELECT_FREE:
                holder = createSelectFreeHolder();
                break;

            case NORMAL_OVER_FREE:
                holder = createOverFreeHolder();
                break;

            case SELECT_OVER_FREE:
                holder = createSelectOverFreeHolder();
                break;

            case SELECT_RETURN:
                holder = createReturnHolder();
                break;

            case SELECT_TAKE:
                holder = createTakeHolder();
                break;
        }

        if (holder != null) {
            holder.bind(parkingState);
        }
        return holder;
    }

    public final ReturnNoCarHolder createNoCarHolder() {
        return new ReturnNoCarHolder(activityRef.get());
    }

    public final ReturnFreeHolder createFreeHolder() {
        return new ReturnFreeHolder(activityRef.get());
    }

    public final ReturnOverFreeHolder createOverFreeHolder() {
        return new ReturnOverFreeHolder(activityRef.get());
    }

    /**
     * Returns null for a null bean or when no bitmap descriptor could be made. A null available
     * count means no car. A count of zero or less means a car only for parking kind 0 with
     * superStop not 0. A positive count means a car, with freeCount equal to the count for kind 0
     * and 0 otherwise.
     */
    public MarkerOptions createMarkerOptions(ParkingListBean parkingListBean) {
        if (parkingListBean == null) {
            return null;
        }
        ParkingState.Builder builder = new ParkingState.Builder();
        // Examples: count 3 with kind 0 gives a car with freeCount 3; count 3 with kind 1 gives a
        // car with freeCount 0; count 0 with kind 0 and superStop 1 gives a car with freeCount
        // left unset.
        if (parkingListBean.getAvailableParkingCount() == null) {
            builder.setHasCar(false);
        } else if (parkingListBean.getAvailableParkingCount() <= 0) {
            if (parkingListBean.getParkingKind() == 0) {
                if (parkingListBean.getSuperStop() != 0) {
                    builder.setHasCar(true);
                } else {
                    builder.setHasCar(false);
                }
            } else {
                builder.setHasCar(false);
            }
        } else {
            if (parkingListBean.getParkingKind() == 0) {
                builder.setFreeCount(parkingListBean.getAvailableParkingCount());
            } else {
                builder.setFreeCount(0);
            }
            builder.setHasCar(true);
        }

        // Return state 3 overrides every case above and marks the lot as having no car.
        if (parkingListBean.getReturnState() == 3) {
            builder.setHasCar(false);
        }

        builder.setSelected(parkingListBean.isSelect());
        // The distance is carried as the state's amount.
        builder.setAmount(parkingListBean.getDistance());
        builder.setReturning(parkingListBean.getReturnSign() == 1);
        builder.setTaking(parkingListBean.getTakeSign() == 1);

        ParkingState parkingState = builder.build();

        RouteItemHolder holder = getHolder(parkingState);
        View view = holder.getView();

        // The state is passed as the cache key for this view's bitmap.
        BitmapDescriptor descriptor = getBitmapDescriptor(parkingState, view);

        MarkerOptions markerOptions = new MarkerOptions();
        if (descriptor != null) {

            // Higher zIndex draws on top: SELECT_FREE at 14 sits above the statuses without their
            // own case at 13, NORMAL_FREE at 12 and NO_CAR lowest at 9.
            switch (parkingState.getStatus()) {

                case NORMAL_FREE:
                    markerOptions.icon(descriptor).position(new LatLng(parkingListBean.getLat(), parkingListBean.getLon()))
                            .anchor(0.16f, 0.7878f).zIndex(12.f);
                    break;
                case NO_CAR:
                    markerOptions.icon(descriptor).position(new LatLng(parkingListBean.getLat(), parkingListBean.getLon()))
                            .anchor(0.07f, 0.93f).zIndex(9.f);

                    break;
                case SELECT_FREE:
                    markerOptions.icon(descriptor).position(new LatLng(parkingListBean.getLat(), parkingListBean.getLon()))
                            .anchor(0.06f, 0.7878f).zIndex(14.f);
                    break;
                default:
                    markerOptions.icon(descriptor).position(new LatLng(parkingListBean.getLat(), parkingListBean.getLon()))
                            .anchor(0.16f, 0.7878f).zIndex(13.f);
                    break;
            }

            return markerOptions;
        } else {
            return null;
        }
    }

    public final ReturnReturnHolder createReturnHolder() {
        return new ReturnReturnHolder(activityRef.get());
    }

    public final ReturnSelectFreeHolder createSelectFreeHolder() {
        return new ReturnSelectFreeHolder(activityRef.get());
    }

    public final ReturnSelectOverFreeHolder createSelectOverFreeHolder() {
        return new ReturnSelectOverFreeHolder(activityRef.get());
    }

    public final ReturnTakeHolder createTakeHolder() {
        return new ReturnTakeHolder(activityRef.get());
    }

    /**
     * Gets the bitmap for view from the shared BitmapCache, creating it if needed, under this
     * activity's name and the given key.
     */
    public BitmapDescriptor getBitmapDescriptor(Key key, View view) {
        return BitmapCache.getInstance().getOrCreateTagged(activityName, key, view);
    }
}
