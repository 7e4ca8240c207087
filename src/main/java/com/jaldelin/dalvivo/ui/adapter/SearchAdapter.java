/*
 * Lists POI search results in a RecyclerView. Each row shows the title with the part that matches
 * the search keyword colored. Below it is an address line that ends with the straight-line
 * distance from the current location. onBindViewHolder passes keyword to longestCommonSubstring,
 * so setKeyword must be called before rows bind. formatDistance turns the distance in meters into
 * a metre or kilometre string.
 */
package com.jaldelin.dalvivo.ui.adapter;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.DalvivoPoiItem;
import com.jaldelin.dalvivo.module.map.LocationManager;

import java.text.DecimalFormat;
import java.util.List;

public class SearchAdapter extends MyBaseAdapterRecyclerView<DalvivoPoiItem,SearchAdapter.ViewHolder> {
    public String keyword;
    public SearchAdapter(List<DalvivoPoiItem> list) {
        super(list);
    }

    @Override
    public ViewHolder getViewHolder(int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.search_return_point_item,null));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DalvivoPoiItem item = getItem(position);
        if(item != null){
            // Straight-line distance in meters between LocationManager's current position and the
            // item's latitude and longitude.
            float dis = AMapUtils.calculateLineDistance(LocationManager.getInstance().getCurLatLng(),new LatLng(item.getLat(),item.getLon()));
            // The default address joins area name, snippet and the distance label, with a null
            // area name or snippet treated as empty.
            String address = (item.getAdName() == null ? "" : item.getAdName()) + (item.getSnippet() == null ? "" : item.getSnippet()) + ResourceUtils.getString(R.string.distance_you) + formatDistance(dis);
            if(!TextUtils.isEmpty(item.getSnippet()) && !TextUtils.isEmpty(item.getAdName())){
                // When the snippet already starts with the area name, the area name is dropped so
                // it is not shown twice. For example, area "District" and snippet "District Road
                // 5" give "District Road 5" plus the distance part.
                if(item.getSnippet().startsWith(item.getAdName())){
                    address = item.getSnippet() + ResourceUtils.getString(R.string.distance_you) + formatDistance(dis);
                }
            }
            holder.srpi_img_location.setImageResource(R.drawable.icon_search_dot);
            holder.srpi_tv_content.setText(address);
            String name = item.getTitle();
            // If title and keyword share no character, longestStr is "". Every string contains "",
            // so start and end are both 0 and the title gets a zero-length span, showing
            // uncolored.
            String longestStr = longestCommonSubstring(name,keyword);
            if(!TextUtils.isEmpty(name) && name.contains(longestStr)){
                int start = name.indexOf(longestStr);
                int end = start + longestStr.length();
                if(end<=name.length()){
                    SpannableStringBuilder builder = new SpannableStringBuilder(name);
                    ForegroundColorSpan greenSpan = new ForegroundColorSpan(ResourceUtils.getColor(R.color.n6034FF));
                    builder.setSpan(greenSpan,start,end,Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    holder.srpi_tv_name.setText(builder);
                }else{
                    holder.srpi_tv_name.setText("" + name);
                }
            }else{
                holder.srpi_tv_name.setText("" + name);
            }
        }
    }

    /**
     * 遍历取最长公共子串
     */
    public static String longestCommonSubstring(String str1, String str2) {
        // Tries every window of the shorter string, from longest to shortest and left to right
        // within each length, and returns the first one the longer string contains. Example: min
        // "abcd" and max "zbcz" reject "abcd", then "abc" and "bcd", then "ab", and return "bc".
        String max = str1.length() > str2.length() ? str1 : str2;
        // The reference comparison picks the other string. With equal lengths max is str2, so str1
        // becomes min.
        String min = max == str1 ? str2 : str1;
        for (int i = 0; i < min.length(); i++) {
            // Window length is min.length() - i. b ends at min.length(), so the last window of
            // each length ends at the string's end.
            for (int a = 0, b = min.length() - i; b != min.length() + 1; a++, b++) {
                String temp = min.substring(a, b);
                if (max.contains(temp)) {
                    return temp;
                }
            }
        }
        // Reached only when min is empty or shares no character with max.
        return "";
    }

    /**
     * Below 1000 meters the value is truncated to whole meters, so 999.9 gives 999. From 1000 up
     * it is divided by 1000 and formatted with "#.0", so 1534 gives "1.5" and 2000 gives "2.0".
     * Unit labels come from string resources.
     */
    public String formatDistance(float distance){
        if(distance >= 1000){
            distance = distance/1000;
            DecimalFormat decimalFormat = new DecimalFormat("#.0");
            return decimalFormat.format(distance) + ResourceUtils.getString(R.string.mile_kilometre);
        }
        return (int)distance + ResourceUtils.getString(R.string.mile_metre);
    }

    public void setKeyword(String keyword){
        this.keyword = keyword;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.srpi_tv_name)      public TextView srpi_tv_name;
        @BindView(R.id.srpi_tv_content)   public TextView srpi_tv_content;
        @BindView(R.id.srpi_img_location) public ImageView srpi_img_location;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
