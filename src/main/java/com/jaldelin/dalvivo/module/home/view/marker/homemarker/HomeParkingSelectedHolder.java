/*
 * Marker holder for the marker_take_selected layout, shown for the chosen parking spot.
 * bindSelected sets the icon and container background from the detail item's type, with the
 * car-count string as fallback. It also fills in the distance text and shows the tag image only
 * for types that allow it. bind itself does nothing.
 */
package com.jaldelin.dalvivo.module.home.view.marker.homemarker;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvivo.base_library.util.ResourceUtils;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.database.bean.ParkingListBean;

import app.route.RouteItemHolder;

import marker.MarkerCityInfo;

import parking.list.ParkingDetailItem;

public class HomeParkingSelectedHolder extends RouteItemHolder<MarkerCityInfo> {
    public ImageView iconView;
    public TextView distanceView;
    public ImageView topBgView;
    public LinearLayout selectContainer;
    public final View infoView;

    public HomeParkingSelectedHolder(Context context) {
        super(context, R.layout.marker_take_selected);
        iconView = getView().findViewById(R.id.iv_icon);
        distanceView = getView().findViewById(R.id.tv_distance);
        topBgView = getView().findViewById(R.id.iv_marker_top_bg);
        selectContainer = getView().findViewById(R.id.ll_selectMarker);
        infoView = getView().findViewById(R.id.tv_parkingInfo);
    }

    @Override
    public void bind(MarkerCityInfo data) {

    }

    public void bindSelected(ParkingListBean parkingListBean, Bitmap tagBitMap, ParkingDetailItem parkingDetailItem) {

        // isTag stays true unless the type is 100006 or 100005. Those two use the empty background
        // and never show the tag.
        boolean isTag = true;
        // The info view is made visible again on every bind, because type 100004 hides it and the
        // holder may be reused.
        infoView.setVisibility(View.VISIBLE);
        int itemType = parkingDetailItem.getItemType();
        if (itemType == 100006) {
            isTag = false;
            iconView.setImageDrawable(ResourceUtils.getDrawable(R.drawable.img_num_p_empty));
            selectContainer.setBackground(ResourceUtils.getDrawable(R.drawable.img_marker_empty));
        } else if (itemType == 100005) {
            isTag = false;
            iconView.setImageDrawable(ResourceUtils.getDrawable(R.drawable.img_num_0));
            selectContainer.setBackground(ResourceUtils.getDrawable(R.drawable.img_marker_empty));
        } else if (itemType == 100004) {
            // 100004 and 100003 share the marker_jhyc icon and selected background. Only 100004
            // also hides the info view.
            infoView.setVisibility(View.GONE);
            iconView.setImageDrawable(ResourceUtils.getDrawable(R.drawable.marker_jhyc));
            selectContainer.setBackground(ResourceUtils.getDrawable(R.drawable.img_marker_select));
        } else if (itemType == 100003) {
            iconView.setImageDrawable(ResourceUtils.getDrawable(R.drawable.marker_jhyc));
            selectContainer.setBackground(ResourceUtils.getDrawable(R.drawable.img_marker_select));
        } else if (itemType == 100002) {
            iconView.setImageDrawable(ResourceUtils.getDrawable(R.drawable.img_num_p_default));
            selectContainer.setBackground(ResourceUtils.getDrawable(R.drawable.img_marker_select));
        } else {
            selectContainer.setBackground(ResourceUtils.getDrawable(R.drawable.img_marker_select));
            // Unlike the normal holder, this switch has no empty check, so getCarCountStr must be
            // non-null here. An unmatched value leaves the previous icon.
            String carCount = parkingListBean.getCarCountStr();
            switch (carCount) {
                case "1":
                    iconView.setImageDrawable(ResourceUtils.getDrawable(R.drawable.img_num_01_select));
                    break;
                case "2":
                    iconView.setImageDrawable(ResourceUtils.getDrawable(R.drawable.img_num_02_select));
                    break;
                case "3":
                    iconView.setImageDrawable(ResourceUtils.getDrawable(R.drawable.img_num_03_select));
                    break;
                case "4":
                    iconView.setImageDrawable(ResourceUtils.getDrawable(R.drawable.img_num_04_select));
                    break;
                case "5":
                    iconView.setImageDrawable(ResourceUtils.getDrawable(R.drawable.img_num_05_select));
                    break;
                case "5+":
                    iconView.setImageDrawable(ResourceUtils.getDrawable(R.drawable.img_num_06_select));
                    break;
            }

        }

        // An empty or null distance leaves the text from an earlier bind in place.
        if (!TextUtils.isEmpty(parkingListBean.getDisStr())) {
            distanceView.setText(parkingListBean.getDisStr());
        }

        // Example: type 100005 with a non-null tag bitmap still hides the top view, because isTag
        // is false.
        if (isTag && tagBitMap != null) {
            topBgView.setVisibility(View.VISIBLE);
            topBgView.setImageBitmap(tagBitMap);
            topBgView.setBackground(null);
        } else {
            topBgView.setVisibility(View.GONE);
        }
    }
}
