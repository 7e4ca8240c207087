/*
 * Shows place-search results in a list, one row per POI, each with its title and a line made of
 * the address followed by the distance from the current location. The title has its longest run of
 * characters shared with the search keyword coloured, so the keyword must be set through
 * setKeyword before rows are bound, as the search callback in SelectLocationActivity does before
 * it replaces the data. Distances are measured in a straight line from LocationManager's current
 * position and shown in metres or kilometres.
 */
package com.jaldelin.dalvivo.module.location;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.map.LocationManager;
import com.jaldelin.dalvivo.view.TypefaceTextView;

import java.text.DecimalFormat;
import java.util.List;

public class LocationAdapter extends MyBaseAdapterRecyclerView<PoiItem, LocationAdapter.ViewHolder> {
    /**
     * Search text matched against each title while binding; it is read only in onBindViewHolder.
     */
    public String keyword;

    public LocationAdapter(List<PoiItem> dataList) {
        super(dataList);
    }

    @Override
    public ViewHolder getViewHolder(int type) {
        return new ViewHolder(getInflater().inflate(R.layout.item_location, null));
    }

    /**
     * 距离格式化
     *
     * @param f 距离（米）
     * @return 格式化后的距离文字
     */
    public String distance_format(float f) {
        // From 1000 up the value is shown in kilometres with one decimal, e.g. 1534.6 m gives
        // 1.5346, formatted as "1.5", then the kilometre string. Below that the metres are cut to
        // a whole number, e.g. 999.9 gives "999" plus the metre string.
        String distance_format;
        if (f >= 1000) {
            distance_format = new DecimalFormat("#.0").format((f / 1000)) +
                    ResourceUtils.getString(R.string.mile_kilometre);
        } else {
            distance_format = (int) f + ResourceUtils.getString(R.string.mile_metre);
        }
        return distance_format;
    }

    @Override
    public void onBindViewHolder(@NonNull LocationAdapter.ViewHolder holder, int position) {
        PoiItem item = getItem(position);
        if (item == null) return;
        holder.mSrpiTvName.setText(item.getTitle());
        LatLonPoint latLonPoint = item.getLatLonPoint();
        // Straight-line distance in metres between the current location and the POI's point.
        float f = AMapUtils.calculateLineDistance(LocationManager.getInstance().getCurLatLng(), new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude()));
        String content;
        // If the snippet already starts with the district name it is used alone, so the district
        // is not shown twice, e.g. district "D" and snippet "D, 1 Road" gives "D, 1 Road".
        // Otherwise district and snippet are joined, with a null part becoming empty.
        if (TextUtils.isEmpty(item.getSnippet()) || TextUtils.isEmpty(item.getAdName()) || !item.getSnippet().startsWith(item.getAdName())) {
            content = (item.getAdName() == null ? "" : item.getAdName()) + (item.getSnippet() == null ? "" : item.getSnippet()) + ResourceUtils.getString(R.string.distance_you)
                    + distance_format(f);

        } else {
            content = item.getSnippet() + ResourceUtils.getString(R.string.distance_you)
                    + distance_format(f);
        }
        holder.mSrpiTvContent.setText(content);
        // 设置搜索的关键字蓝色
        String name = item.getTitle();
        // When nothing is shared this is "", which name contains at index 0, so the span set below
        // is empty and the title shows with no colour.
        String lcs = longestCommonSubstring(name, keyword);
        if (!TextUtils.isEmpty(name) && name.contains(lcs)) {
            int start = name.indexOf(lcs);
            int end = start + lcs.length();
            if (end <= name.length()) {
                SpannableStringBuilder style = new SpannableStringBuilder(name);
                // Colours the first place the shared run appears in the title, from start up to
                // end.
                style.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.n6034FF)), start, end,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                holder.mSrpiTvName.setText(style);
            }
        }
    }

    /**
     * Tries every substring of the shorter string, longest first and left to right, and returns
     * the first that the longer string contains. For "abcd" against "xbcy" it rejects "abcd", then
     * "abc" and "bcd", then finds "bc" at length 2. When both are the same length str1 is the one
     * cut up. Matching is case-sensitive, and "" is returned if no character is shared.
     */
    public static String longestCommonSubstring(String str1, String str2) {
        String max = str1.length() > str2.length() ? str1 : str2;
        String min = max == str1 ? str2 : str1;
        for (int i = 0; i < min.length(); i++) {
            // For window length min.length() - i, j is the start and k the end, and they slide
            // together until k passes the end, giving i + 1 windows.
            for (int j = 0, k = min.length() - i; k != min.length() + 1; j++, k++) {
                String temp = min.substring(j, k);
                if (max.contains(temp)) {
                    return temp;
                }
            }
        }
        return "";
    }

    /**
     * Row views, filled by ButterKnife.bind in the constructor through the matching generated
     * binding.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.srpi_img_location)
        public ImageView mSrpiImgLocation;
        @BindView(R.id.srpi_tv_name)
        public TypefaceTextView mSrpiTvName;
        @BindView(R.id.srpi_tv_content)
        public TypefaceTextView mSrpiTvContent;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Only changes the field, so rows already on screen keep their old colouring until they are
     * bound again.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

}
