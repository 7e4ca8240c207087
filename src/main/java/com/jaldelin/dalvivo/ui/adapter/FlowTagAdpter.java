/*
 * Lists SearchHistoryBean entries as rows that show the title, then a line with the area, the
 * place text and the straight-line distance from the current location. Each bind asks
 * LocationManager for the current LatLng and measures the distance to the entry's coordinates with
 * AMapUtils; getLat and getLon must be non-null. The distance is formatted through formatDistance
 * and appended after the distance_you string.
 */
package com.jaldelin.dalvivo.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.SearchHistoryBean;
import com.jaldelin.dalvivo.module.map.LocationManager;

import java.text.DecimalFormat;
import java.util.List;

public class FlowTagAdpter extends MyBaseAdapterRecyclerView<SearchHistoryBean, FlowTagAdpter.ViewHolder> {
    public Context context;

    public FlowTagAdpter(List<SearchHistoryBean> list) {
        super(list);
    }

    @Override
    public ViewHolder getViewHolder(int position) {
        return new ViewHolder(getInflater().inflate(R.layout.search_return_point_item, null));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SearchHistoryBean bean = getItem(position);
        if (bean != null) {
            holder.srpi_tv_name.setText(bean.getTitle());
            // 当前位置到该地点的直线距离
            float seconds = AMapUtils.calculateLineDistance(LocationManager.getInstance().getCurLatLng(),
                    new LatLng(bean.getLat().doubleValue(), bean.getLon().doubleValue()));
            String text;
            // If the snippet already starts with the area name, the snippet is used alone so the
            // area is not shown twice. Otherwise the area and the snippet are joined, with a null
            // part treated as empty. For example, area X with snippet X Road gives X Road, while
            // area X with snippet Road gives XRoad.
            if (!TextUtils.isEmpty(bean.getSnippet()) && !TextUtils.isEmpty(bean.getAdName()) && bean.getSnippet().startsWith(bean.getAdName())) {
                text = bean.getSnippet() + ResourceUtils.getString(R.string.distance_you) + formatDistance(seconds);

            } else {
                text = (bean.getAdName() == null ? "" : bean.getAdName()) + (bean.getSnippet() == null ? "" : bean.getSnippet()) + ResourceUtils.getString(R.string.distance_you) + formatDistance(seconds);
            }
            holder.srpi_tv_content.setText(text);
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
     * Follows the same rule as CommonReturnParkingAdapter: 2500 gives 2.5 plus the kilometre
     * string, and 42.9 gives 42 plus the metre string. DecimalFormat uses the default locale's
     * decimal separator.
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
}
