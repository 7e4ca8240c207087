/*
 * Draws a parking-point map marker from a ParkingMarkerKey. The constructor passes the layout id
 * to RouteItemHolder, keeps the context for string lookups, and binds the six annotated views to
 * getView() with ButterKnife. updateMarker then picks background, icon, label and tag visibility
 * from the key's flags and state codes, using formatDistance for the selected case. bind draws
 * nothing, so drawing happens only in updateMarker.
 */
package com.jaldelin.dalvivo.module.parking.view.marker;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivo.base_library.util.ResourceUtils;
import com.jaldelin.dalvivo.R;

import java.text.DecimalFormat;

import app.route.RouteItemHolder;

public class ReturnCarViewHolder extends RouteItemHolder<ParkingMarkerKey> {

    @BindView(R.id.ll_marker_bg)
    public LinearLayout ll_marker_bg;
    @BindView(R.id.ll_content)
    public LinearLayout ll_content;
    @BindView(R.id.tv_distance)
    public TextView tvDistance;
    @BindView(R.id.iv_marker_Info)
    public ImageView iv_marker_Info;
    @BindView(R.id.iv_marker)
    public ImageView iv_marker;
    @BindView(R.id.iv_tag)
    public ImageView iv_tag;

    /**
     * Used to resolve the string resources in formatDistance. The fixed labels in updateMarker go
     * through ResourceUtils instead.
     */
    public Context context2;

    public ReturnCarViewHolder(Context context, int layout) {
        super(context, layout);
        this.context2 = context;
        // The six @BindView fields stay null until this call. It binds against getView(), so it
        // comes after super.
        ButterKnife.bind(this, getView());
    }

    @Override
    public void bind(ParkingMarkerKey markerKey) {
    }

    /**
     * Values of 1000 or more are divided by 1000 and shown with one decimal; smaller ones are
     * truncated to whole units. distanceType 0 picks kilometre_hint or rice_hint, and any other
     * value picks the form_destination strings. For example, 2500 with type 0 becomes 2.5, which
     * is put into kilometre_hint.
     */
    public String formatDistance(float distance, int distanceType) {
        String formatDistance;
        if (distance >= 1000) {
            distance = distance / 1000;
            // The "#.0" pattern always prints exactly one decimal, so 1000 becomes "1.0".
            DecimalFormat decimalFormat = new DecimalFormat("#.0");
            String distanceStr = decimalFormat.format(distance);
            if (distanceType == 0) {//公里单位
                formatDistance = String.format(context2.getString(R.string.kilometre_hint), distanceStr);
            } else {
                formatDistance = String.format(context2.getString(R.string.form_destination_kilometre), distanceStr);
            }
        } else {
            ///0 米
            int distance2 = (int) distance;
            // distance2 is truncated toward zero, so 999.9 shows as 999. Type 0 again picks the
            // plain hint string.
            if (distanceType == 0) {
                formatDistance = String.format(context2.getString(R.string.rice_hint), distance2 + "");
            } else {
                formatDistance = String.format(context2.getString(R.string.form_destination_rice), distance2 + "");
            }
        }
        return formatDistance;
    }

    /**
     * Picks a look in priority order: isSelected, then isTakingParkSelected, then
     * isReturnParkingSelected, then the unselected states. Those are decided by preferParking,
     * returnState, isParkingEntity, stopAtWill and returntTimeState. Views a branch does not touch
     * keep whatever an earlier call set; for example, iv_marker_Info's visibility is set only in
     * the selected branch.
     */
    public void updateMarker(ParkingMarkerKey markerKey) {


        // A selected key with a null distance changes no view at all. A non-null distance must
        // parse as a float.
        if (markerKey.isSelected()) {
            //选中状态
            if (markerKey.getDistance() != null) {
                ll_marker_bg.setBackgroundResource(R.drawable.img_marker_select);
                ll_content.setVisibility(View.VISIBLE);
                tvDistance.setText(formatDistance(Float.parseFloat(markerKey.getDistance()), markerKey.getDistanceType()));
                // preferParking 9 gets its own icon and hides the info image, and iv_tag is left
                // as it was.
                if (markerKey.getPreferParking() == 9) {
                    iv_marker.setImageResource(R.drawable.marker_jhyc);
                    iv_marker_Info.setVisibility(View.INVISIBLE);
                } else {
                    iv_marker_Info.setVisibility(View.VISIBLE);
                    iv_marker_Info.setImageResource(R.drawable.icon_pickparking_info);
                    iv_marker.setImageResource(R.drawable.img_num_p_select);
                    // Only preferParking 1 shows the tag.
                    if (markerKey.getPreferParking() == 1) {
                        iv_tag.setVisibility(View.VISIBLE);
                    } else {
                        iv_tag.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            // The taking-point and return-point branches show a fixed label instead of a distance.
            // They leave iv_tag to the check at the end of the else branch.
            if (markerKey.isTakingParkSelected()) {//取车点
                ll_marker_bg.setBackgroundResource(R.drawable.img_marker_violet);
                ll_content.setVisibility(View.VISIBLE);
                tvDistance.setText(ResourceUtils.getString(R.string.take_car_point));
                iv_marker_Info.setImageResource(R.drawable.icon_pickparking_info);
                iv_marker.setImageResource(R.drawable.img_num_p_select);
            } else if (markerKey.isReturnParkingSelected()) {//用车到停车点
                ll_marker_bg.setBackgroundResource(R.drawable.img_marker_violet);
                ll_content.setVisibility(View.VISIBLE);
                tvDistance.setText(ResourceUtils.getString(R.string.using_car_to_parking_tip_txt));
                iv_marker_Info.setImageResource(R.drawable.icon_pickparking_info);
                iv_marker.setImageResource(R.drawable.img_num_p_select);
            } else {//非选中状态
                // This case returns early and skips the tag check below, so iv_tag keeps its
                // previous visibility.
                if (markerKey.getPreferParking() == 9) {//优选停集合点正常使用

                    ll_marker_bg.setBackgroundResource(R.drawable.img_marker_default);
                    ll_content.setVisibility(View.GONE);
                    iv_marker.setImageResource(R.drawable.marker_jhyc);
                    return;
                }
                // Comparing the Integer with 3 unboxes it, so returnState must be non-null here.
                // Code 3 overrides the entity, stop-at-will and time checks below.
                if (markerKey.getReturnState() == 3) {// 3：停车点不可停
                    ll_marker_bg.setBackgroundResource(R.drawable.img_marker_empty);
                    ll_content.setVisibility(View.GONE);
                    iv_marker.setImageResource(R.drawable.img_num_p_empty);
                } else {
                    // Entity points depend on returnState alone: 1 draws the default look, and any
                    // other value that is not 3 draws the empty look.
                    if (markerKey.isParkingEntity()) {//是否为实体停车点
                        if (markerKey.getReturnState() == 1) {
                            ll_marker_bg.setBackgroundResource(R.drawable.img_marker_default);
                            ll_content.setVisibility(View.GONE);
                            iv_marker.setImageResource(R.drawable.img_num_p_default);
                        } else {
                            ll_marker_bg.setBackgroundResource(R.drawable.img_marker_empty);
                            ll_content.setVisibility(View.GONE);
                            iv_marker.setImageResource(R.drawable.img_num_p_empty);
                        }
                    } else {
                        // Non-entity stop-at-will points use only returntTimeState after the 3
                        // check: 1 is the default look, anything else the empty look.
                        if (markerKey.getStopAtWill() == 1) {//非实体随意停停车点
                            if (markerKey.getReturntTimeState() == 1) {
                                ll_marker_bg.setBackgroundResource(R.drawable.img_marker_default);
                                ll_content.setVisibility(View.GONE);
                                iv_marker.setImageResource(R.drawable.img_num_p_default);
                            } else {
                                ll_marker_bg.setBackgroundResource(R.drawable.img_marker_empty);
                                ll_content.setVisibility(View.GONE);
                                iv_marker.setImageResource(R.drawable.img_num_p_empty);
                            }
                        } else {
                            // Other non-entity points need both codes to be 1. For example,
                            // returnState 1 with returntTimeState 3 draws the empty look.
                            if (markerKey.getReturnState() == 1 && markerKey.getReturntTimeState() == 1) {
                                //非实体非随意停停车点：1：可停
                                ll_marker_bg.setBackgroundResource(R.drawable.img_marker_default);
                                ll_content.setVisibility(View.GONE);
                                iv_marker.setImageResource(R.drawable.img_num_p_default);
                            } else {
                                ll_marker_bg.setBackgroundResource(R.drawable.img_marker_empty);
                                ll_content.setVisibility(View.GONE);
                                iv_marker.setImageResource(R.drawable.img_num_p_empty);
                            }
                        }
                    }
                }
            }
            // Runs for taking-point, return-point and unselected keys, except those with
            // preferParking 9, which returned above.
            if (markerKey.getPreferParking() == 1) {//优选停显示优
                iv_tag.setVisibility(View.VISIBLE);
            } else {
                iv_tag.setVisibility(View.GONE);
            }
        }
    }
}
