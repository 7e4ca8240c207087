/*
 * Draws one parking marker view in the using-car flow. The constructor binds the layout's views,
 * and bind hands off to bindMarker, which sets visibility and drawables from the key's state.
 * Three exclusive branches decide the look: return parking selected, taking parking selected, or
 * neither. Inside each branch, returnState, isParkingEntity, stopAtWill and returntTimeState
 * choose between the park1 and park2 backgrounds or the two time icons.
 */
package com.jaldelin.dalvivo.module.useCar.marker;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.parking.view.marker.ParkingMarkerKey;

import app.route.RouteItemHolder;

public class UsingCarMakerViewHolder extends RouteItemHolder<ParkingMarkerKey> {

    @BindView(R.id.UC_lin_marker_bg)
    public LinearLayout linMarkerBg;
    @BindView(R.id.UC_img_maker_bg)
    public ImageView imgMakerBg;
    /**
     * The field names do not match the view types: tvMakerWill and tvMarkerSelWill are ImageViews.
     */
    @BindView(R.id.UC_img_maker_will)
    public ImageView tvMakerWill;
    @BindView(R.id.UC_tv_maker_take_car)
    public TextView tvMakerTakeCar;
    @BindView(R.id.UC_tv_distance)
    public TextView tvDistance;
    @BindView(R.id.UC_tv_distance_floor)
    public TextView tv_distance_floor;
    @BindView(R.id.UC_iv_maker_select_will)
    public ImageView tvMarkerSelWill;
    /**
     * Kept for resolving the floor tip string in bindMarker.
     */
    public Context context;

    public UsingCarMakerViewHolder(Context context, int res) {
        super(context, res);
        this.context = context;
        // Fills the @BindView fields from getView(). The inflated layout must contain every bound
        // id, or binding throws before the holder can be used.
        ButterKnife.bind(this, getView());
    }

    /**
     * All drawing happens in bindMarker.
     */
    @Override
    public void bind(ParkingMarkerKey key) {
        bindMarker(key);
    }

    // Shows the marker background and icons matching the key's parking state.
    public void bindMarker(ParkingMarkerKey key) {
        // Return selection is checked first, so a key that reports both return and taking
        // selection is drawn only by this branch.
        if (key.isReturnParkingSelected()) {
            // With returnState 3, only the background is shown. The floor label is left as it was,
            // because the floor check below is skipped.
            if (key.getReturnState() == 3) {
                linMarkerBg.setVisibility(View.VISIBLE);
            } else {
                if (key.isParkingEntity()) {//车位
                    linMarkerBg.setVisibility(View.VISIBLE);
                } else if (key.getStopAtWill() == 1) {//随心停
                    // returntTimeState 1 puts icon_time_carpark02 on the selected-will icon; any
                    // other value, such as 0, gives icon_time_carpark03.
                    if (key.getReturntTimeState() == 1) {
                        linMarkerBg.setVisibility(View.VISIBLE);
                        tvMarkerSelWill.setVisibility(View.VISIBLE);
                        tvMarkerSelWill.setImageResource(R.drawable.icon_time_carpark02);
                    } else {
                        linMarkerBg.setVisibility(View.VISIBLE);
                        tvMarkerSelWill.setVisibility(View.VISIBLE);
                        tvMarkerSelWill.setImageResource(R.drawable.icon_time_carpark03);
                    }

                } else {//其他
                    linMarkerBg.setVisibility(View.VISIBLE);
                }
                // The emptiness test guards against a null form before equals is called. Form "0"
                // or "2" shows the floor text built from getParkingFormDesc, while "1", an empty
                // form or null hides the label.
                if (!TextUtils.isEmpty(key.getParkingForm()) && (key.getParkingForm().equals("2") || key.getParkingForm().equals("0"))) {
                    tv_distance_floor.setVisibility(View.VISIBLE);
                    tv_distance_floor.setText(context.getString(R.string.using_car_to_parking_floor_tip_txt, key.getParkingFormDesc()));
                } else {
                    tv_distance_floor.setVisibility(View.GONE);
                }
            }

        } else if (key.isTakingParkSelected()) {
            // Every case in this branch shows imgMakerBg and the take-car text; only the
            // background drawable differs, and returnState 3 gives park2.
            if (key.getReturnState() == 3) {
                imgMakerBg.setVisibility(View.VISIBLE);
                imgMakerBg.setImageResource(R.drawable.icon_park2_default);
                tvMakerTakeCar.setVisibility(View.VISIBLE);
            } else if (key.isParkingEntity()) {
                // Example: a parking entity with returnState 1 gets icon_park1_default, and one
                // with returnState 2 gets icon_park2_default.
                if (key.getReturnState() == 1) {
                    imgMakerBg.setVisibility(View.VISIBLE);
                    imgMakerBg.setImageResource(R.drawable.icon_park1_default);
                    tvMakerTakeCar.setVisibility(View.VISIBLE);
                } else {
                    imgMakerBg.setVisibility(View.VISIBLE);
                    imgMakerBg.setImageResource(R.drawable.icon_park2_default);
                    tvMakerTakeCar.setVisibility(View.VISIBLE);
                }
            } else if (key.getStopAtWill() == 1) {
                if (key.getReturntTimeState() == 1) {
                    imgMakerBg.setVisibility(View.VISIBLE);
                    imgMakerBg.setImageResource(R.drawable.icon_park1_default);
                    tvMakerTakeCar.setVisibility(View.VISIBLE);
                } else {
                    imgMakerBg.setVisibility(View.VISIBLE);
                    imgMakerBg.setImageResource(R.drawable.icon_park2_default);
                    tvMakerTakeCar.setVisibility(View.VISIBLE);
                }

            } else {
                //其他
                if (key.getReturnState() == 1 && key.getReturntTimeState() == 1) {
                    // Both states must be 1 for park1; returnState 1 with returntTimeState 0 falls
                    // through to park2.
                    imgMakerBg.setVisibility(View.VISIBLE);
                    imgMakerBg.setImageResource(R.drawable.icon_park1_default);
                    tvMakerTakeCar.setVisibility(View.VISIBLE);
                } else {
                    imgMakerBg.setVisibility(View.VISIBLE);
                    imgMakerBg.setImageResource(R.drawable.icon_park2_default);
                    tvMakerTakeCar.setVisibility(View.VISIBLE);
                }
            }

        } else {
            // With nothing selected, the take-car text is not touched. Only the background is set,
            // plus the will icon for stop-at-will keys.
            if (key.getReturnState() == 3) {
                imgMakerBg.setVisibility(View.VISIBLE);
                imgMakerBg.setImageResource(R.drawable.icon_park2_default);
            } else if (key.isParkingEntity()) {/* 车位 */
                if (key.getReturnState() == 1) {
                    imgMakerBg.setVisibility(View.VISIBLE);
                    imgMakerBg.setImageResource(R.drawable.icon_park1_default);
                } else {
                    imgMakerBg.setVisibility(View.VISIBLE);
                    imgMakerBg.setImageResource(R.drawable.icon_park2_default);
                }
            } else if (key.getStopAtWill() == 1) {/* 随心停 */
                if (key.getReturntTimeState() == 1) {
                    // Unlike the return branch, the time icon goes on tvMakerWill rather than
                    // tvMarkerSelWill, paired with the matching park1 or park2 background.
                    tvMakerWill.setVisibility(View.VISIBLE);
                    tvMakerWill.setImageResource(R.drawable.icon_time_carpark02);
                    imgMakerBg.setVisibility(View.VISIBLE);
                    imgMakerBg.setImageResource(R.drawable.icon_park1_default);
                } else {
                    tvMakerWill.setVisibility(View.VISIBLE);
                    tvMakerWill.setImageResource(R.drawable.icon_time_carpark03);
                    imgMakerBg.setVisibility(View.VISIBLE);
                    imgMakerBg.setImageResource(R.drawable.icon_park2_default);

                }
            } else {
                if (key.getReturnState() == 1 && key.getReturntTimeState() == 1) {
                    imgMakerBg.setVisibility(View.VISIBLE);
                    imgMakerBg.setImageResource(R.drawable.icon_park1_default);
                } else {
                    imgMakerBg.setVisibility(View.VISIBLE);
                    imgMakerBg.setImageResource(R.drawable.icon_park2_default);
                }
            }
        }
    }


}
