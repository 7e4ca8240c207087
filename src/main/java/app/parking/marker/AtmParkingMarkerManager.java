/*
 * Turns a list of parking entities into animated markers on the map and keeps the current set in
 * makerList. getMarkers first removes the markers from its previous call. For each entity it then
 * binds a key into a fresh AtmMarkerItemView, rasterises that view into a bitmap descriptor, adds
 * the marker, plays a fade-and-grow animation and attaches the entity in a Bundle. addMarkerAsync
 * builds a single marker on a background thread, with a separate animation for the selected and
 * deselected case. Subclasses decide pre-selection through isPreSelected.
 */
package app.parking.marker;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.animation.AlphaAnimation;
import com.amap.api.maps.model.animation.AnimationSet;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.dalvivo.base_library.util.AsyncTaskUtils;
import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.framework.android.util.Constants;
import com.jaldelin.dalvivo.module.appointment.model.NewParkingListBean;
import com.jaldelin.dalvivo.module.parking.view.marker.ATMParkingMarkerKey;

import mapmarker.MarkerOptionsFactory;
import app.route.MapOverlay;
import app.route.RouteItemHolder;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 停车点的Marker
 */
public abstract class AtmParkingMarkerManager<T extends NewParkingListBean> extends MapOverlay<List<T>, ATMParkingMarkerKey<T>> {

    /**
     * A copy-on-write list iterates over a snapshot, so the remove loop in getMarkers does not
     * fail if the list changes during iteration.
     */
    public CopyOnWriteArrayList<Marker> makerList = new CopyOnWriteArrayList<>();

    /**
     * These hold the animation objects of the most recently added marker; each loop pass replaces
     * them.
     */
    public AnimationSet appearSet ;
    public ScaleAnimation scaleAnim;
    public AlphaAnimation alphaAnim ;
    /**
     * Duration in milliseconds shared by the appear, select and deselect animations. Because it is
     * static, changing it affects every instance.
     */
    public static long animDuration = 200;

    public AtmParkingMarkerManager(Activity activity, List<T> data, AMap map) {
        super(activity, data, map);
    }

    @Override
    public CopyOnWriteArrayList<Marker> getMarkers() {
        // When data is empty this returns null before the clearing step, so the markers from the
        // previous call stay on the map.
        if(CheckLogicUtil.isEmpty(data)) return null ;
        // Removing the old markers before rebuilding keeps repeated calls from stacking duplicates
        // on the map.
        if(null != makerList){
            for (Marker m : makerList) {
                m.remove();
            }
            makerList.clear();
        }
        try {
            for (T d : data) {
                // Building stops once isCleared() reports true; the markers made so far are still
                // returned.
                if (isCleared()) {
                    break;
                }
                MarkerOptions options;
                try {
                    // Selection comes from the entity's own isCurrentParking flag. An entity whose
                    // options throw is logged and skipped, so the remaining entities are still
                    // built.
                    options = buildMarkerOptions(d, d.isCurrentParking());
                } catch (Exception e) {
                    e.printStackTrace();
                    continue;
                }
                if (null != options){
                    Marker marker = map.addMarker(options);

                    // The entity keeps a reference to its own marker.
                    d.setMarker(marker);
                    appearSet = new AnimationSet(true);
                    // Each new marker grows from 0.2 to 1.1 on both axes while fading from 0 to 1
                    // over animDuration, slowing down toward the end.
                    scaleAnim = new ScaleAnimation(
                             0.2f,1.1f,
                            0.2f,1.1f
                    );

                    alphaAnim = new AlphaAnimation(0f,1f);
                    appearSet.addAnimation(alphaAnim);
                    appearSet.addAnimation(scaleAnim);
                    appearSet.setDuration(animDuration);
                    appearSet.setInterpolator(new DecelerateInterpolator());
                    marker.setAnimation(appearSet);
                    marker.startAnimation();

                    // Storing the entity under Constants.BUNDLE_PARKINGENTITY lets marker handlers
                    // read it back through getObject.
                    Bundle mBundle = new Bundle();
                    mBundle.putParcelable(Constants.BUNDLE_PARKINGENTITY , d);
                    marker.setObject(mBundle) ;
                    makerList.add(marker) ;
                }
            }
        } catch (Exception e) {
            // Any other exception ends the loop, and the list built up to that point is returned.
            e.printStackTrace();
        }
        return makerList;
    }

    /**
     * The subclass decides whether an entity shows the pre-select label.
     */
    public abstract boolean isPreSelected(NewParkingListBean parkingEntity);

    /**
     * The steps run in this order: set the key flags, create and bind a holder, take its view,
     * turn the view into a descriptor, then build the options. If no descriptor is produced, the
     * method returns null.
     */
    public MarkerOptions buildMarkerOptions(T parkingEntity, boolean isSelected){
        ATMParkingMarkerKey itemKey = new ATMParkingMarkerKey();
        itemKey.setSelected(isSelected);
        itemKey.setPreSelect(isPreSelected(parkingEntity));
        // A parking model of "1" clears the provider flag, which selects the owner icons; any
        // other value selects the server icons.
        itemKey.setParkingServer(!parkingEntity.getParkingModel().equals("1"));
        itemKey.setData(parkingEntity);
        RouteItemHolder holder = createHolder(itemKey);
        View view = holder.getView();
        BitmapDescriptor bitmapDescriptor = createBitmapDescriptor(view);
        if (bitmapDescriptor != null) {
            MarkerOptions markerOptions = MarkerOptionsFactory.create(
                    bitmapDescriptor,
                    parkingEntity.getLatitude(),
                    parkingEntity.getLongitude()
            );
            // Anchoring at the horizontal centre and bottom edge puts the view's bottom tip on the
            // coordinate.
            markerOptions.anchor(0.5f, 1.f);
            // Selected markers draw above unselected ones, with a zIndex of 14 against 12.
            markerOptions.zIndex(isSelected ? 14 : 12);
            return markerOptions;
        }
        return null;
    }

    @Override
    public RouteItemHolder createHolder(final ATMParkingMarkerKey<T> itemKey) {
        // Each marker gets a fresh view that is bound immediately, so the descriptor captures that
        // entity's state.
        AtmMarkerItemView view = new AtmMarkerItemView(activityRef.get());
        view.bind(itemKey);
        return view;
    }

    public BitmapDescriptor createBitmapDescriptor(View view) {
        // A null view yields a null descriptor, which makes buildMarkerOptions return null and the
        // marker be skipped.
        return (view != null) ? BitmapDescriptorFactory.fromView(view) : null;
    }

    /**
     * Builds and adds one marker off the calling thread. Markers made here are not appended to
     * makerList.
     */
    public void addMarkerAsync(final T bean ,boolean isSelect) {
        AsyncTaskUtils.runOnBackgroundThread(new Runnable() {
            @Override
            public void run() {
                MarkerOptions options = buildMarkerOptions(bean, isSelect);
                if (null != options){
                    Marker marker = map.addMarker(options);

                    bean.setMarker(marker);
                    if(isSelect){
                        // A selected marker stretches horizontally from 0.2 to 1 while its height
                        // stays at 1, and it fades in.
                        selectAnimSet = new AnimationSet(true);
                        ScaleAnimation scaleAnim = new ScaleAnimation(
                                0.2f,1f,
                                1f,1f
                        );

                        AlphaAnimation alphaAnim = new AlphaAnimation(0f,1f);
                        selectAnimSet.addAnimation(alphaAnim);
                        selectAnimSet.addAnimation(scaleAnim);
                        selectAnimSet.setDuration(animDuration);
                        selectAnimSet.setInterpolator(new DecelerateInterpolator());
                        marker.setAnimation(selectAnimSet);
                        marker.startAnimation();
                    }else{
                        // A deselected marker grows from half size to full size on both axes, with
                        // no fade.
                        deselectAnimSet = new AnimationSet(true);
                        ScaleAnimation scaleAnim = new ScaleAnimation(
                               0.5f,1f,
                                0.5f,1f
                        );

                        deselectAnimSet.addAnimation(scaleAnim);
                        deselectAnimSet.setDuration(animDuration);
                        deselectAnimSet.setInterpolator(new DecelerateInterpolator());
                        marker.setAnimation(deselectAnimSet);
                        marker.startAnimation();
                    }
                    Bundle mBundle = new Bundle();
                    mBundle.putParcelable(Constants.BUNDLE_PARKINGENTITY, bean);
                    marker.setObject(mBundle);
                }
            }
        });
    }

    /**
     * These hold the animation of the last marker added through addMarkerAsync and are overwritten
     * on each call.
     */
    public AnimationSet selectAnimSet;
    public AnimationSet deselectAnimSet;

    /**
     * Returns the live list itself, so callers see later rebuilds.
     */
    public CopyOnWriteArrayList<Marker> getMarkerList() {
        return makerList;
    }

}
