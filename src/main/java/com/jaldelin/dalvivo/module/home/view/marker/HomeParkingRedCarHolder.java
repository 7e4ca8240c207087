/*
 * Marker holder for red packet markers whose layout is chosen by the caller. It maps the data's
 * icon key to one of three dot backgrounds.
 */
package com.jaldelin.dalvivo.module.home.view.marker;

import android.content.Context;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivo.base_library.util.CheckLogicUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.map.holder.BaseMarkerHolder;

public class HomeParkingRedCarHolder extends BaseMarkerHolder<RedPacketMarkerData> {
    @BindView(R.id.new_marker_red_car_img)
    LinearLayout redImg;

    private final String level1Key = "redPacketIcon1";
    private final String level2Key = "redPacketIcon2";
    private final String level3Key = "redPacketIcon3";

    /**
     * The given layout must contain new_marker_red_car_img as a LinearLayout, because binding
     * requires it.
     */
    public HomeParkingRedCarHolder(Context context, int layoutID) {
        super(context, layoutID);
        ButterKnife.bind(this, getView());
    }

    @Override
    public void bindData(RedPacketMarkerData data) {
        int nResId = R.drawable.bg_dot_redpacket_lv01;
        // With an empty key the background is not touched, so a later bindData with an empty key
        // keeps the earlier background.
        if (!CheckLogicUtil.isEmpty(data.getIconKey())) {
            if (level1Key.equals(data.getIconKey())) {
                nResId = R.drawable.bg_dot_redpacket_lv01;
            } else if (level2Key.equals(data.getIconKey())) {
                nResId = R.drawable.bg_dot_redpacket_lv02;
            } else if (level3Key.equals(data.getIconKey())) {
                nResId = R.drawable.bg_dot_redpacket_lv03;
            }

            // A non-empty key matching none of the three, such as redPacketIcon9, falls back to
            // the lv01 dot.
            redImg.setBackgroundResource(nResId);
        }
    }
}
