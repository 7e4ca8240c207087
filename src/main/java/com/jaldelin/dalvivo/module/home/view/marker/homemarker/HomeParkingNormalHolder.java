/*
 * Marker holder for the marker_normal_car layout. bindMarker does the work and bind is empty. The
 * count icon comes from the status item's type, or else from the bean's car-count string. The tag
 * image on top is shown or hidden depending on whether a tag bitmap is passed. The three image
 * views are looked up once in the constructor and reused on every call.
 */
package com.jaldelin.dalvivo.module.home.view.marker.homemarker;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.dalvivo.base_library.util.ResourceUtils;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.database.bean.ParkingListBean;

import app.route.RouteItemHolder;

import marker.MarkerCityInfo;

import parking.list.ParkingStatusItem;

public class HomeParkingNormalHolder extends RouteItemHolder<MarkerCityInfo> {
    public ImageView countIconView;
    public ImageView topBgView;
    public ImageView bgView;


    public HomeParkingNormalHolder(Context context) {
        super(context, R.layout.marker_normal_car);
        bgView = getView().findViewById(R.id.iv_marker_bg);
        topBgView = getView().findViewById(R.id.iv_marker_top_bg);
        countIconView = getView().findViewById(R.id.tv_car_count);
    }

    @Override
    public void bind(MarkerCityInfo data) {

    }

    public void bindMarker(ParkingListBean parkingListBean, Bitmap tagBitMap, ParkingStatusItem parkingStatusItem) {
        // Types 500001 and 500002 each map to a fixed icon and skip the car count. Any other type
        // falls through to the count.
        int itemType = parkingStatusItem.getItemType();
        if (itemType == 500001) {
            countIconView.setImageDrawable(ResourceUtils.getDrawable(R.drawable.marker_jhyc));
        } else if (itemType == 500002) {
            countIconView.setImageDrawable(ResourceUtils.getDrawable(R.drawable.img_num_p_default));
        } else {
            // Only "1" to "5" and "5+" have icons. The isEmpty check also guards against null,
            // since a switch on a null String throws. An empty or unmatched value such as "0" or
            // "6" leaves the icon from an earlier call in place.
            String carCount = parkingListBean.getCarCountStr();
            if (!TextUtils.isEmpty(carCount)) {
                switch (carCount) {
                    case "1":
                        countIconView.setImageDrawable(ResourceUtils.getDrawable(R.drawable.img_num_01));
                        break;
                    case "2":
                        countIconView.setImageDrawable(ResourceUtils.getDrawable(R.drawable.img_num_02));
                        break;
                    case "3":
                        countIconView.setImageDrawable(ResourceUtils.getDrawable(R.drawable.img_num_03));
                        break;
                    case "4":
                        countIconView.setImageDrawable(ResourceUtils.getDrawable(R.drawable.img_num_04));
                        break;
                    case "5":
                        countIconView.setImageDrawable(ResourceUtils.getDrawable(R.drawable.img_num_05));
                        break;
                    case "5+":
                        countIconView.setImageDrawable(ResourceUtils.getDrawable(R.drawable.img_num_06));
                        break;
                }
            }
        }

        // A null tag hides the top view, so rebinding without a tag removes one shown before.
        if (tagBitMap != null) {
            topBgView.setVisibility(View.VISIBLE);
            topBgView.setImageBitmap(tagBitMap);
            topBgView.setBackground(null);
        } else {
            topBgView.setVisibility(View.GONE);
        }
    }
}
