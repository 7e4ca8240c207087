/*
 * Each public method reads the activity from the weak reference and returns null if it is gone or
 * the input is null. Otherwise it inflates or binds a marker view and hands it to options, which
 * renders the view as the icon. The z-index chosen for each kind decides what draws over what: the
 * reserved car at 15, a selected parking at 14, a parking with cars at 12, business areas and
 * cities at 11, and a parking without cars at 10. Apart from the refresh flag, the factory keeps
 * no state between calls.
 */
package app.map.route;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.database.bean.ParkingListBean;
import com.jaldelin.dalvivo.module.home.model.BusinessGroupListBean;
import com.jaldelin.dalvivo.module.home.model.BusinessListBean;
import com.jaldelin.dalvivo.module.home.model.CityEntity;
import com.jaldelin.dalvivo.module.home.model.HomeMapState;
import com.jaldelin.dalvivo.module.home.model.ReserveCarListEntity;
import com.jaldelin.dalvivo.module.home.view.marker.homemarker.HomeParkingNoCarHolder;
import com.jaldelin.dalvivo.module.home.view.marker.homemarker.HomeParkingNormalHolder;
import com.jaldelin.dalvivo.module.home.view.marker.homemarker.HomeParkingSelectedHolder;

import java.lang.ref.WeakReference;

import app.map.marker.CityMarkerView;
import parking.list.ParkingDetailItem;
import parking.list.ParkingStatusItem;

/**
 * Builds the marker options of the map screens: parkings (selected, without cars, or with their
 * car count), business groups, business areas ("N辆" under the name), cities, and the reserved cars,
 * which stand at the home map's centre parking. Each icon is drawn from its marker view. A gone
 * activity or an item without data gives no options (null).
 */
public class MarkerFactory {

    /**
     * Held weakly so the factory does not keep a finished activity in memory; each builder returns
     * null once the reference has been cleared.
     */
    public final WeakReference<Activity> activityRef;
    /** The map's car type (0 on the home and return-parking maps). */
    public final int type;
    /** The home map's state; null on the other maps. */
    public final HomeMapState homeData;
    /** Whether a refresh may redraw the markers; the map managers switch it. */
    public boolean refreshEnabled = true;

    public MarkerFactory(Activity activity, int type, HomeMapState homeData) {
        this.activityRef = new WeakReference<>(activity);
        this.type = type;
        this.homeData = homeData;
    }

    /**
     * Renders the view as the icon and anchors it at bottom centre, so the marker's tip sits on
     * the coordinate; returns null when no icon could be made.
     */
    private static MarkerOptions options(View view, double lat, double lon, float zIndex) {
        BitmapDescriptor icon = BitmapDescriptorFactory.fromView(view);
        if (icon == null) {
            return null;
        }
        return new MarkerOptions().icon(icon).position(new LatLng(lat, lon)).anchor(0.5f, 1.0f).zIndex(zIndex);
    }

    public MarkerOptions createMarkerOptions(ParkingListBean entity) {
        Activity activity = activityRef.get();
        if (activity == null || entity == null) {
            return null;
        }
        // Checked first, so a selected parking gets the selected holder even when it has no cars.
        if (entity.isSelect()) {
            HomeParkingSelectedHolder holder = new HomeParkingSelectedHolder(activity);
            holder.bindSelected(entity, null, new ParkingDetailItem());
            return options(holder.getView(), entity.getLat(), entity.getLon(), 14);
        }
        // A count of zero or below takes the no-car icon; a count of 3, for example, reaches the
        // normal holder below.
        if (entity.getCarCount() <= 0) {
            HomeParkingNoCarHolder holder = new HomeParkingNoCarHolder(activity);
            holder.bindNoCar(entity);
            return options(holder.getView(), entity.getLat(), entity.getLon(), 10);
        }
        HomeParkingNormalHolder holder = new HomeParkingNormalHolder(activity);
        holder.bindMarker(entity, null, new ParkingStatusItem());
        return options(holder.getView(), entity.getLat(), entity.getLon(), 12);
    }

    /**
     * Inflated with no parent, since the view is only rendered as an icon and never attached.
     */
    private View businessView(Activity activity, String name, String carCount) {
        View view = LayoutInflater.from(activity).inflate(R.layout.marker_business_unselect, null);
        TextView nameView = view.findViewById(R.id.business_name);
        TextView countView = view.findViewById(R.id.car_list_size);
        nameView.setText(name);
        // With no count only the name shows, at size 16; with a count of "5" it reads "5辆" and the
        // name shrinks to 12. Both callers here pass null, so both take the first branch.
        if (TextUtils.isEmpty(carCount)) {
            countView.setVisibility(View.GONE);
            nameView.setTextSize(16);
        } else {
            countView.setVisibility(View.VISIBLE);
            countView.setText(carCount + "辆");
            nameView.setTextSize(12);
        }
        return view;
    }

    public MarkerOptions businessGroupOptions(BusinessGroupListBean entity) {
        Activity activity = activityRef.get();
        if (activity == null || entity == null) {
            return null;
        }
        // A group marker gets an empty name and no count, so its view carries no text.
        return options(businessView(activity, "", null), entity.getLat(), entity.getLon(), 11);
    }

    public MarkerOptions businessOptions(BusinessListBean entity) {
        Activity activity = activityRef.get();
        if (activity == null || entity == null) {
            return null;
        }
        return options(businessView(activity, entity.getBusinessAreaName(), null), entity.getLat(), entity.getLon(), 11);
    }

    public MarkerOptions cityOptions(CityEntity entity) {
        Activity activity = activityRef.get();
        if (activity == null || entity == null) {
            return null;
        }
        CityMarkerView view = new CityMarkerView(activity, entity.getCityName());
        return options(view.getView(), entity.getLat(), entity.getLon(), 11);
    }

    public MarkerOptions reserveCarOptions(ReserveCarListEntity entity) {
        Activity activity = activityRef.get();
        // The reserved car's marker is placed at the home map's centre parking, so without
        // homeData or that parking there is no position to use.
        ParkingListBean parking = homeData == null ? null : homeData.getCenterParking();
        if (activity == null || entity == null || entity.getCarInfo() == null || parking == null) {
            return null;
        }
        // Only the plate number from the car info is written into this layout.
        View view = LayoutInflater.from(activity).inflate(R.layout.marker_select, null);
        TextView plate = view.findViewById(R.id.platenum);
        plate.setText(entity.getCarInfo().getPlateNum());
        return options(view, parking.getLat(), parking.getLon(), 15);
    }
}
