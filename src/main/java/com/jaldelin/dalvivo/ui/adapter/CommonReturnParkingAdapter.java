/*
 * Lists RplBean records as rows with a fixed icon, the parking name and its address, on top of
 * MyBaseAdapterRecyclerView, which supplies the inflater and getItem. Two standalone string
 * helpers sit beside it: formatDistance turns metres into a short distance label, and
 * longestCommonSubstring finds the longest run of characters two strings share.
 */
package com.jaldelin.dalvivo.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.database.bean.RplBean;

import java.text.DecimalFormat;
import java.util.List;

public class CommonReturnParkingAdapter extends MyBaseAdapterRecyclerView<RplBean, CommonReturnParkingAdapter.ViewHolder> {

    public CommonReturnParkingAdapter(List<RplBean> list) {
        super(list);
    }

    @Override
    public ViewHolder getViewHolder(int position) {
        return new ViewHolder(getInflater().inflate(R.layout.search_return_point_item, null));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        RplBean bean = getItem(position);
        if (bean != null) {
            // An empty address clears the previous text of a reused row.
            if (!TextUtils.isEmpty(bean.getParkingAddress())) {
                holder.srpi_tv_content.setText(bean.getParkingAddress());
            } else {
                holder.srpi_tv_content.setText("");
            }
            holder.srpi_img_location.setImageResource(R.drawable.icon_search_often);
            holder.srpi_tv_name.setText(bean.getParkingName());
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.srpi_tv_name)
        public TextView srpi_tv_name;
        @BindView(R.id.srpi_tv_content)
        public TextView srpi_tv_content;
        @BindView(R.id.srpi_img_location)
        public ImageView srpi_img_location;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Values of 1000 or more are divided by 1000 and printed with one decimal followed by the
     * kilometre string, so 1530 gives 1.5. Smaller values are truncated to whole metres, so 999.7
     * gives 999.
     */
    public String formatDistance(float distance) {
        String res;
        if (distance >= 1000) {
            //如果大于1000，使用四舍五入保留一位小数，再加上单位
            DecimalFormat decimalFormat = new DecimalFormat("#.0");
            String format = decimalFormat.format(distance / 1000.f);
            res = format + ResourceUtils.getString(R.string.mile_kilometre);
        } else {
            int distance1 = (int) distance;
            res = distance1 + ResourceUtils.getString(R.string.mile_metre);
        }
        return res;
    }

    /**
     * 要匹配的两个字符串
     *
     * @param str1
     * @param str2
     * @return String
     */
    public static String longestCommonSubstring(String str1, String str2) {
        // When the lengths are equal, str2 is taken as the longer string. A null argument throws
        // NullPointerException at these length calls.
        String maxString = (str1.length() > str2.length()) ? str1 : str2;
        String minString = (maxString == str1) ? str2 : str1;
        int len = minString.length();
        // Tries every substring of the shorter string from longest to shortest, left to right
        // within each length, so the first hit is a longest common substring. With str1 abcde and
        // str2 xbcdy, lengths 5 and 4 fail, and bcd is the first length-3 window found in xbcdy.
        // An empty shorter string skips both loops and yields an empty string.
        for (int i = 0; i < minString.length(); i++) { // 此循环决定有多少种组合
            // On pass i the window has length len - i; j is its start and k its exclusive end, and
            // both advance until k passes len.
            for (int j = 0, k = len - i; k != (len + 1); k++, j++) { // 此循环决定该种组合下的流程
                String temp = minString.substring(j, k);
                if (maxString.contains(temp)) {
                    return temp;
                }
            }
        }
        return "";
    }
}
