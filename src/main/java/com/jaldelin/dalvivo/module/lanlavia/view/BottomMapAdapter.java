/*
 * Lists map items in a RecyclerView. Each row shows an icon chosen from the item's name, the name
 * as text, and half transparency when the item is marked dim. Rows come from R.layout.dialog_item,
 * and ButterKnife fills the holder's view fields.
 */
package com.jaldelin.dalvivo.module.lanlavia.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.MapItem;

import java.util.List;

public class BottomMapAdapter extends MyBaseAdapterRecyclerView<MapItem, BottomMapAdapter.ViewHolder> {
    public static final String BAIDU_MAP= "百度地图";
    public static final String TENCENT_MAP = "腾讯地图";
    public static final String GAODE_MAP = "高德地图";
    public static final String BUILT_IN_NAV = "内置导航";
    public BottomMapAdapter(List<MapItem> list) {
        super(list);
    }

    @Override
    public ViewHolder getViewHolder(int position) {
        // The position is not used; every row gets the same layout.
        View rootView = getInflater().inflate(R.layout.dialog_item, null);

        return new ViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MapItem item = getItem(position);
        int icon = 0;
        String name = item.getName();

        // Switching on a String throws NullPointerException when getName() returns null. Matches
        // need the exact constant text, and any other name, such as an empty one, falls through
        // default into the BAIDU_MAP case and gets icon_baidu_map.
        switch (name) {
            case GAODE_MAP:
                 icon = R.drawable.icon_gaode_map;
                 break;
            case TENCENT_MAP:
                icon = R.drawable.icon_tencent;
                break;
            case BUILT_IN_NAV:
                icon = R.drawable.icon_applogo;
                break;
            default:
            case BAIDU_MAP:
                icon = R.drawable.icon_baidu_map;
                break;
        }
        holder.mIvIcon.setImageResource(icon);
        holder.mTvMapName.setText(name);

        // Both branches set alpha because holders are reused: a row recycled from a dim item would
        // otherwise keep 0.5 after being rebound to a non-dim one.
        if(item.isDim()){
            holder.mIvIcon.setAlpha(0.5F);
            holder.mTvMapName.setAlpha(0.5F);
        } else {
            holder.mIvIcon.setAlpha(1F);
            holder.mTvMapName.setAlpha(1F);
        }
    }


    public static class  ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_map_name)
        public TextView mTvMapName;
        @BindView(R.id.iv_icon)
        public ImageView mIvIcon;
        @BindView(R.id.lin_item)
        public View mLinItem;
        public ViewHolder(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);
        }
    }
}
