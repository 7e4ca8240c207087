/*
 * Renders a parking-spot map marker from a ParkingMarkerKey. The constructor lets MarkerHolder set
 * up the view, reads the current location once from LocationManager, and binds the six view fields
 * with ButterKnife, so updateMarker can run only after construction. updateMarker branches first
 * on isSelected, then on take-car mode, return-car mode or neither, then on isParkingEntity and
 * the available count. In each case it sets the visibility, text and drawable of the bound views.
 * Only the selected branch with neither mode computes a straight-line distance from the stored
 * location and shows it through formatDistance.
 */
package com.jaldelin.dalvivo.module.parking.view.marker;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.map.LocationManager;
import com.jaldelin.dalvivo.module.map.marker.MarkerHolder;

import java.text.DecimalFormat;

/**
 * The only state between calls is the bound views and the location read at construction. Each
 * updateMarker call writes only the views its branch touches. Any view a branch leaves alone keeps
 * what an earlier call put there, so a reused holder can carry over text or visibility from a
 * previous marker.
 */
public class BaseParkingViewHolder extends MarkerHolder<ParkingMarkerKey> {

    /**
     * Expanded container that only the selected branch with neither mode shows. The take-car
     * branches, the return-car branches when a count exists, and the unselected default branch
     * hide it.
     */
    @BindView(R.id.lin_marker_bg)
    LinearLayout linMarkerBg;
    /**
     * Compact marker icon. Branches give it park1 or park2, set through setImageResource in some
     * places and setBackgroundResource in others.
     */
    @BindView(R.id.img_maker_bg)
    ImageView imgMakerBg;
    /**
     * Count badge on the compact icon. It shows the number for 1 to 9 and "9+" for 10 or more, and
     * it is hidden for 0 or below.
     */
    @BindView(R.id.tv_maker_count)
    TextView tvMakerCount;
    /**
     * Label under the compact icon, carrying the take-car or return-car text in the branches for
     * those modes.
     */
    @BindView(R.id.tv_maker_take_car)
    TextView tvMakerTakeCar;
    /**
     * Distance text. It is written only when a location was available at construction.
     */
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    /**
     * Count shown inside the expanded container when the marker is selected and neither mode is
     * active.
     */
    @BindView(R.id.tv_maker_sel_count)
    TextView tvMarkerSelCount;

    /**
     * Kept for the string-resource lookups in formatDistance.
     */
    private Context context;
    /**
     * Read once and never refreshed, so distances are measured from where the device was when this
     * holder was built. When it is null, no distance is written.
     */
    private AMapLocation location;

    public BaseParkingViewHolder(Context context, int layoutRes) {
        super(context, layoutRes);
        this.context = context;
        location = LocationManager.getInstance().getCurLocation();
        // Fills the six annotated fields from getView(). They stay null until this returns, so no
        // view access may come before it.
        ButterKnife.bind(this, getView());
    }

    /**
     * Its whole result is the view state it leaves behind. marker must be non-null, because
     * isSelected is called before any check. A null available count leaves every view unchanged,
     * except that the take-car branches hide linMarkerBg before their null check. A count of 0 or
     * below always takes the same path as zero.
     */
    public void updateMarker(ParkingMarkerKey marker) {
        if (marker.isSelected()) {

            // Selected in take-car mode: the compact icon with the take-car label, and the
            // expanded container hidden.
            if (marker.isTakingParkSelected()) {

                linMarkerBg.setVisibility(View.GONE);

                if (marker.getAvailableParkingCount() != null) {
                    // Unboxed only after the null check above, so this cannot throw for a missing
                    // count.
                    int parkingCount = marker.getAvailableParkingCount();
                    if (marker.isParkingEntity()) {
                        // Count buckets, traced: 5 shows "5", 12 shows "9+", and both 0 and -1
                        // fall to the last branch with the badge hidden.
                        if(parkingCount  > 0 && parkingCount  < 10){
                            tvMakerCount.setText(""+parkingCount);
                            tvMakerCount.setVisibility(View.VISIBLE);
                            imgMakerBg.setVisibility(View.VISIBLE);
                            // This sets the image resource, as the zero branch below does, so a
                            // reused view shows a single drawable.
                            imgMakerBg.setImageResource(R.drawable.icon_park1_default);

                            tvMakerTakeCar.setText("取车点");
                            tvMakerTakeCar.setVisibility(View.VISIBLE);

                        }else if(parkingCount >= 10){
                            tvMakerCount.setText("9+");
                            tvMakerCount.setVisibility(View.VISIBLE);
                            imgMakerBg.setVisibility(View.VISIBLE);
                            imgMakerBg.setBackgroundResource(R.drawable.icon_park1_default);

                            tvMakerTakeCar.setText("取车点");
                            tvMakerTakeCar.setVisibility(View.VISIBLE);

                        }else{

                            tvMakerCount.setVisibility(View.GONE);
                            // With no spaces left, a superStop of exactly 1 still gets the park1
                            // icon, and every other value gets park2.
                            if(marker.getSuperStop() == 1){
                                imgMakerBg.setVisibility(View.VISIBLE);
                                imgMakerBg.setImageResource(R.drawable.icon_park1_default);

                                tvMakerTakeCar.setText("取车点");
                                tvMakerTakeCar.setVisibility(View.VISIBLE);
                            }else {
                                imgMakerBg.setVisibility(View.VISIBLE);
                                imgMakerBg.setImageResource(R.drawable.icon_park2_default);

                                tvMakerTakeCar.setText("取车点");
                                tvMakerTakeCar.setVisibility(View.VISIBLE);
                            }
                        }

                    } else {
                        // A non-entity spot never shows the badge. Only the icon changes: park1
                        // when spaces remain, park2 at 0 or below.
                        tvMakerCount.setVisibility(View.GONE);
                        if (parkingCount > 0) {
                            imgMakerBg.setVisibility(View.VISIBLE);
                            imgMakerBg.setBackgroundResource(R.drawable.icon_park1_default);
                            tvMakerTakeCar.setText("取车点");
                            tvMakerTakeCar.setVisibility(View.VISIBLE);
                        } else {
                            imgMakerBg.setVisibility(View.VISIBLE);
                            imgMakerBg.setImageResource(R.drawable.icon_park2_default);
                            tvMakerTakeCar.setText("取车点");
                            tvMakerTakeCar.setVisibility(View.VISIBLE);
                        }

                    }
                }
            } else if (marker.isReturnParkingSelected()) {
                // Unlike the take-car branch, the container is hidden only inside the null check.
                // With a null count, linMarkerBg keeps its previous visibility.
                if (marker.getAvailableParkingCount() != null) {
                    linMarkerBg.setVisibility(View.GONE);

                    int parkingCount = marker.getAvailableParkingCount();

                    // Same buckets and icons as the take-car branch above, with the return-car
                    // label instead.
                    if (marker.isParkingEntity()) {
                        if(parkingCount  > 0 && parkingCount  < 10){
                            tvMakerCount.setText(""+parkingCount);
                            tvMakerCount.setVisibility(View.VISIBLE);
                            imgMakerBg.setVisibility(View.VISIBLE);
                            imgMakerBg.setBackgroundResource(R.drawable.icon_park1_default);
                            tvMakerTakeCar.setText("还车点");
                            tvMakerTakeCar.setVisibility(View.VISIBLE);
                        }else if(parkingCount >= 10){
                            tvMakerCount.setText("9+");
                            tvMakerCount.setVisibility(View.VISIBLE);
                            imgMakerBg.setVisibility(View.VISIBLE);
                            imgMakerBg.setBackgroundResource(R.drawable.icon_park1_default);
                            tvMakerTakeCar.setText("还车点");
                            tvMakerTakeCar.setVisibility(View.VISIBLE);

                        }else{
                            tvMakerCount.setVisibility(View.GONE);
                            // As in take-car mode, only a superStop of exactly 1 keeps park1 when
                            // no spaces remain.
                            if(marker.getSuperStop() == 1){
                                imgMakerBg.setVisibility(View.VISIBLE);
                                imgMakerBg.setImageResource(R.drawable.icon_park1_default);
                                tvMakerTakeCar.setText("还车点");
                                tvMakerTakeCar.setVisibility(View.VISIBLE);
                            }else {
                                imgMakerBg.setVisibility(View.VISIBLE);
                                imgMakerBg.setImageResource(R.drawable.icon_park2_default);
                                tvMakerTakeCar.setText("还车点");
                                tvMakerTakeCar.setVisibility(View.VISIBLE);
                            }
                        }

                    } else {
                        // For a non-entity spot the badge is hidden in both cases, and only the
                        // icon follows the count.
                        if (parkingCount > 0) {
                            tvMakerCount.setVisibility(View.GONE);
                            imgMakerBg.setVisibility(View.VISIBLE);
                            imgMakerBg.setBackgroundResource(R.drawable.icon_park1_default);
                            tvMakerTakeCar.setText("还车点");
                            tvMakerTakeCar.setVisibility(View.VISIBLE);
                        } else {
                            tvMakerCount.setVisibility(View.GONE);
                            imgMakerBg.setVisibility(View.VISIBLE);
                            imgMakerBg.setImageResource(R.drawable.icon_park2_default);
                            tvMakerTakeCar.setText("还车点");
                            tvMakerTakeCar.setVisibility(View.VISIBLE);
                        }

                    }
                }
            } else {
                // Selected with neither mode: hides the compact icon, badge and label, and shows
                // the expanded container with the count and distance. As elsewhere, a null count
                // changes nothing.
                if (marker.getAvailableParkingCount() != null) {
                    int parkingCount = marker.getAvailableParkingCount();

                    if (marker.isParkingEntity()) {
                        if(parkingCount  > 0 && parkingCount  < 10){
                            // All three compact views are hidden first so that none stays visible
                            // from an earlier mode on a reused view.
                            imgMakerBg.setVisibility(View.GONE);
                            tvMakerCount.setVisibility(View.GONE);
                            tvMakerTakeCar.setVisibility(View.GONE);
                            linMarkerBg.setVisibility(View.VISIBLE);

                            tvMarkerSelCount.setText(""+parkingCount);
                            tvMarkerSelCount.setVisibility(View.VISIBLE);

                            // marker is already known to be non-null here, so only the location
                            // decides. When it is null, tvDistance keeps its earlier text.
                            // calculateLineDistance returns metres as a float, for example 1534.7,
                            // which formatDistance turns into the kilometre form with "1.5".
                            if(marker != null && location != null){
                                LatLng centerLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                                LatLng target = new LatLng(marker.getLatitude(), marker.getLongitude());
                                if(centerLatLng != null && target != null) {
                                    float dis = AMapUtils.calculateLineDistance(centerLatLng, target);
                                    tvDistance.setText(formatDistance(dis));
                                }
                            }
                        }else if(parkingCount >= 10){
                            // Same layout as the 1 to 9 case. Only the count text differs.
                            imgMakerBg.setVisibility(View.GONE);
                            tvMakerCount.setVisibility(View.GONE);
                            tvMakerTakeCar.setVisibility(View.GONE);
                            linMarkerBg.setVisibility(View.VISIBLE);

                            // 10 or more shows "9+", as in the compact icon.
                            tvMarkerSelCount.setText("9+");
                            tvMarkerSelCount.setVisibility(View.VISIBLE);
                            if(marker != null && location != null){
                                LatLng centerLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                                LatLng target = new LatLng(marker.getLatitude(), marker.getLongitude());
                                if(centerLatLng != null && target != null) {
                                    float dis = AMapUtils.calculateLineDistance(centerLatLng, target);
                                    tvDistance.setText(formatDistance(dis));
                                }
                            }

                        }else{
                            // Zero or negative count: the expanded container stays visible without
                            // its count, and the distance is still written.
                            tvMakerCount.setVisibility(View.GONE);
                            imgMakerBg.setVisibility(View.GONE);
                            tvMakerTakeCar.setVisibility(View.GONE);
                            linMarkerBg.setVisibility(View.VISIBLE);

                            tvMarkerSelCount.setVisibility(View.GONE);
                            if(marker != null && location != null){
                                LatLng centerLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                                LatLng target = new LatLng(marker.getLatitude(), marker.getLongitude());
                                if(centerLatLng != null && target != null) {
                                    float dis = AMapUtils.calculateLineDistance(centerLatLng, target);
                                    tvDistance.setText(formatDistance(dis));
                                }
                            }
                        }

                    } else {
                        // A non-entity spot never shows the count, whatever the number of spaces.
                        linMarkerBg.setVisibility(View.VISIBLE);
                        // The compact views and the selected count are all hidden, so only the
                        // expanded container and the distance remain.
                        tvMakerCount.setVisibility(View.GONE);

                        imgMakerBg.setVisibility(View.GONE);
                        tvMakerTakeCar.setVisibility(View.GONE);
                        tvMarkerSelCount.setVisibility(View.GONE);

                        if(marker != null && location != null){
                            LatLng centerLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                            LatLng target = new LatLng(marker.getLatitude(), marker.getLongitude());
                            if(centerLatLng != null && target != null) {
                                float dis = AMapUtils.calculateLineDistance(centerLatLng, target);
                                tvDistance.setText(formatDistance(dis));
                            }
                        }
                    }
                }
            }
        } else {

            // Unselected in take-car mode follows the same steps as the selected take-car branch.
            // isSelected changes the outcome only when neither mode is active.
            if (marker.isTakingParkSelected()) {

                linMarkerBg.setVisibility(View.GONE);
                if (marker.getAvailableParkingCount() != null) {
                    int parkingCount = marker.getAvailableParkingCount();
                    if (marker.isParkingEntity()) {
                        // Buckets as above: 1 to 9 shows the digit, 10 or more shows "9+", and 0
                        // or below hides the badge and lets superStop pick the icon.
                        if(parkingCount  > 0 && parkingCount  < 10){
                            tvMakerCount.setText(""+parkingCount);
                            tvMakerCount.setVisibility(View.VISIBLE);
                            imgMakerBg.setVisibility(View.VISIBLE);
                            imgMakerBg.setBackgroundResource(R.drawable.icon_park1_default);

                            tvMakerTakeCar.setText("取车点");
                            tvMakerTakeCar.setVisibility(View.VISIBLE);

                        }else if(parkingCount >= 10){
                            tvMakerCount.setText("9+");
                            tvMakerCount.setVisibility(View.VISIBLE);
                            imgMakerBg.setVisibility(View.VISIBLE);
                            imgMakerBg.setBackgroundResource(R.drawable.icon_park1_default);

                            tvMakerTakeCar.setText("取车点");
                            tvMakerTakeCar.setVisibility(View.VISIBLE);

                        }else{
                            tvMakerCount.setVisibility(View.GONE);
                            if(marker.getSuperStop() == 1){
                                imgMakerBg.setVisibility(View.VISIBLE);
                                imgMakerBg.setImageResource(R.drawable.icon_park1_default);

                                tvMakerTakeCar.setText("取车点");
                                tvMakerTakeCar.setVisibility(View.VISIBLE);
                            }else {
                                imgMakerBg.setVisibility(View.VISIBLE);
                                imgMakerBg.setImageResource(R.drawable.icon_park2_default);

                                tvMakerTakeCar.setText("取车点");
                                tvMakerTakeCar.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        // A non-entity spot gets park1 for a positive count and park2 otherwise,
                        // with no badge.
                        tvMakerCount.setVisibility(View.GONE);
                        if (parkingCount > 0) {
                            imgMakerBg.setVisibility(View.VISIBLE);
                            imgMakerBg.setBackgroundResource(R.drawable.icon_park1_default);
                            tvMakerTakeCar.setText("取车点");
                            tvMakerTakeCar.setVisibility(View.VISIBLE);
                        } else {
                            imgMakerBg.setVisibility(View.VISIBLE);
                            imgMakerBg.setImageResource(R.drawable.icon_park2_default);
                            tvMakerTakeCar.setText("取车点");
                            tvMakerTakeCar.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } else if (marker.isReturnParkingSelected()) {
                // Mirrors the selected return-car branch. The container is hidden only when a
                // count is present.
                if (marker.getAvailableParkingCount() != null) {
                    linMarkerBg.setVisibility(View.GONE);
                    int parkingCount = marker.getAvailableParkingCount();

                    // Entity spots use the count buckets, with superStop == 1 deciding the icon at
                    // 0 or below.
                    if (marker.isParkingEntity()) {
                        if(parkingCount  > 0 && parkingCount  < 10){
                            tvMakerCount.setText(""+parkingCount);
                            tvMakerCount.setVisibility(View.VISIBLE);
                            imgMakerBg.setVisibility(View.VISIBLE);
                            imgMakerBg.setBackgroundResource(R.drawable.icon_park1_default);
                            tvMakerTakeCar.setText("还车点");
                            tvMakerTakeCar.setVisibility(View.VISIBLE);

                        }else if(parkingCount >= 10){
                            tvMakerCount.setText("9+");
                            tvMakerCount.setVisibility(View.VISIBLE);
                            imgMakerBg.setVisibility(View.VISIBLE);
                            imgMakerBg.setBackgroundResource(R.drawable.icon_park1_default);
                            tvMakerTakeCar.setText("还车点");
                            tvMakerTakeCar.setVisibility(View.VISIBLE);

                        }else{
                            tvMakerCount.setVisibility(View.GONE);
                            if(marker.getSuperStop() == 1){
                                imgMakerBg.setVisibility(View.VISIBLE);
                                imgMakerBg.setImageResource(R.drawable.icon_park1_default);
                                tvMakerTakeCar.setText("还车点");
                                tvMakerTakeCar.setVisibility(View.VISIBLE);
                            }else {
                                imgMakerBg.setVisibility(View.VISIBLE);
                                imgMakerBg.setImageResource(R.drawable.icon_park2_default);
                                tvMakerTakeCar.setText("还车点");
                                tvMakerTakeCar.setVisibility(View.VISIBLE);
                            }
                        }

                    } else {
                        // A non-entity spot never shows the badge. The icon alone reflects whether
                        // spaces remain.
                        if (parkingCount > 0) {
                            tvMakerCount.setVisibility(View.GONE);
                            imgMakerBg.setVisibility(View.VISIBLE);
                            imgMakerBg.setBackgroundResource(R.drawable.icon_park1_default);
                            tvMakerTakeCar.setText("还车点");
                            tvMakerTakeCar.setVisibility(View.VISIBLE);
                        } else {
                            tvMakerCount.setVisibility(View.GONE);
                            imgMakerBg.setVisibility(View.VISIBLE);
                            imgMakerBg.setImageResource(R.drawable.icon_park2_default);
                            tvMakerTakeCar.setText("还车点");
                            tvMakerTakeCar.setVisibility(View.VISIBLE);
                        }

                    }
                }
            } else {
                // Unselected default marker. It never shows the "取车点"/"还车点" label text and
                // hides that view.
                linMarkerBg.setVisibility(View.GONE);
                tvMakerTakeCar.setVisibility(View.GONE);
                // When parking can be used, the park2 icon is shown without checking the count,
                // and the count view is hidden.
                if (marker.isParkingCanUse()) {
                    tvMakerCount.setVisibility(View.GONE);
                    imgMakerBg.setVisibility(View.VISIBLE);
                    imgMakerBg.setImageResource(R.drawable.icon_park2_default);

                } else {
                    // Here the count and entity flag decide the icon as in the mode branches, but
                    // no label is ever shown. A null count leaves the icon and badge as they were.
                    if (marker.getAvailableParkingCount() != null) {
                        int parkingCount = marker.getAvailableParkingCount();

                        if (marker.isParkingEntity()) {
                            // 1 to 9 shows the digit badge on park1, and 10 or more shows "9+" on
                            // park1.
                            if(parkingCount  > 0 && parkingCount  < 10){
                                tvMakerCount.setText(""+parkingCount);
                                tvMakerCount.setVisibility(View.VISIBLE);
                                imgMakerBg.setVisibility(View.VISIBLE);
                                imgMakerBg.setImageResource(R.drawable.icon_park1_default);
                            }else if(parkingCount >= 10){
                                tvMakerCount.setText("9+");
                                tvMakerCount.setVisibility(View.VISIBLE);
                                imgMakerBg.setVisibility(View.VISIBLE);
                                imgMakerBg.setImageResource(R.drawable.icon_park1_default);
                            }else{
                                tvMakerCount.setVisibility(View.GONE);
                                // Here any nonzero superStop picks park1, while the mode branches
                                // require exactly 1. A value of 2 gives park1 here and park2
                                // there.
                                if(marker.getSuperStop() != 0){
                                    imgMakerBg.setVisibility(View.VISIBLE);
                                    imgMakerBg.setImageResource(R.drawable.icon_park1_default);
                                }else {
                                    imgMakerBg.setVisibility(View.VISIBLE);
                                    imgMakerBg.setImageResource(R.drawable.icon_park2_default);
                                }
                            }
                        } else {
                            // A non-entity spot gets park1 when spaces remain and park2 at 0 or
                            // below, always without the badge.
                            if (parkingCount > 0) {
                                tvMakerCount.setVisibility(View.GONE);
                                imgMakerBg.setVisibility(View.VISIBLE);
                                imgMakerBg.setImageResource(R.drawable.icon_park1_default);
                            } else {
                                tvMakerCount.setVisibility(View.GONE);
                                imgMakerBg.setVisibility(View.VISIBLE);
                                imgMakerBg.setImageResource(R.drawable.icon_park2_default);
                            }
                        }
                    }
                }
            }
        }
    }


    @Override
    public void onMarkerBound(ParkingMarkerKey marker) {
    }

    /**
     * Formats a distance in metres, switching to kilometres from 1000 m on.
     */
    public String formatDistance(float distance) {
        String disString = null;
        // From 1000 m the value is divided by 1000 and formatted with "#.0", which keeps one
        // decimal and rounds half-even. 1000 gives "1.0", 1534.7 gives "1.5", and 1250 gives
        // "1.2".
        if (distance >= 1000) {
            DecimalFormat format = new DecimalFormat("#.0");
            String format1 = format.format(distance / 1000f);
            // The kilometre resource is used as the format pattern, with the number text as its
            // only argument. DecimalFormat uses the default locale's decimal separator.
            disString = String.format(context.getString(R.string.kilometre_hint), format1);
        } else {
            // Below 1000 m the cast truncates toward zero, so 999.9 shows as 999 and anything
            // under 1 m shows as 0.
            disString = String.format(context.getString(R.string.rice_hint), "" + (int) distance);
        }
        return disString;
    }
}
