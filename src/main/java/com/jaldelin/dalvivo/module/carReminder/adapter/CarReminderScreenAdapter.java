/*
 * Fills a RecyclerView list of charging connectors for the parking-space reminder filter screen.
 * getViewHolder inflates one item layout, and ButterKnife binds its views into the nested
 * ViewHolder. onBindViewHolder then writes the connector name, the connector id, the parking-space
 * number and a colour-coded status into that holder. The list handed to the constructor goes both
 * to the base adapter and to a public field, so both refer to the same list.
 */
package com.jaldelin.dalvivo.module.carReminder.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.charge.model.ConnectInfoListFastBean;
import com.jaldelin.dalvivo.module.charge.model.ConnectorStatusBean;
import com.jaldelin.dalvivo.view.TypefaceTextView;

import java.util.List;

/**
 * "车位提醒"筛选界面适配器
 */
public class CarReminderScreenAdapter extends MyBaseAdapterRecyclerView<ConnectInfoListFastBean,
        CarReminderScreenAdapter.ViewHolder> {
    /**
     * The same list reference that was passed to super; changes made through it are the changes
     * the base adapter sees.
     */
    public List<ConnectInfoListFastBean> connectInfoList;
    public Context context;

    public CarReminderScreenAdapter(Context context, List<ConnectInfoListFastBean> connectInfoList) {
        super(connectInfoList);
        this.context = context;
        this.connectInfoList = connectInfoList;
    }

    @Override
    public ViewHolder getViewHolder(int viewType) {
        // Because the parent is null, the item root's layout_ attributes are not turned into
        // layout parameters at inflation time.
        return new ViewHolder(getInflater().inflate(R.layout.item_filter, null));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ConnectInfoListFastBean connectInfoListFastBean = getItem(position);

        holder.tvNo.setText(connectInfoListFastBean.getConnectorName());

        // The id is prefixed with "No. ", so a connector id of 12 is shown as "No. 12".
        holder.tvNumber.setText("No. " + connectInfoListFastBean.getConnectorId());

        // TextUtils.isEmpty is true for both null and "", so a missing park number shows "车位
        // 暂无信息", and a park number of "A05" shows "车位 A05".
        if (TextUtils.isEmpty(connectInfoListFastBean.getParkNo())) {
            holder.tvParkingLot.setText("车位 " + "暂无信息");
        } else {
            holder.tvParkingLot.setText("车位 " + connectInfoListFastBean.getParkNo());
        }

        ConnectorStatusBean connectorStatusBean = connectInfoListFastBean.getConnectorStatus();
        // With no status object, the status text and circle are cleared, so a recycled holder does
        // not keep whatever the previous item showed.
        if (connectorStatusBean != null) {
            // Status 1 is shown as idle in green; 2, 3 and 4 are shown as occupied in grey; any
            // other value, such as 0 or 5, falls to the fault branch, which also uses grey.
            if (connectorStatusBean.getStatus() == 1) {
                holder.tvStatus.setText("空闲");
                holder.tvStatus.setTextColor(ResourceUtils.getColor(R.color.n14DB4D));
                holder.ivNo.setBackgroundResource(R.drawable.bg_14db4d_circle);
            } else if (connectorStatusBean.getStatus() == 2 || connectorStatusBean.getStatus() == 3 || connectorStatusBean.getStatus() == 4) {
                holder.tvStatus.setText("占用");
                holder.tvStatus.setTextColor(ResourceUtils.getColor(R.color.C8D0D7));
                holder.ivNo.setBackgroundResource(R.drawable.bg_gray_circle);
            } else {
                holder.tvStatus.setText("故障");
                holder.tvStatus.setTextColor(ResourceUtils.getColor(R.color.C8D0D7));
                holder.ivNo.setBackgroundResource(R.drawable.bg_gray_circle);
            }
        } else {
            holder.tvStatus.setText("");
            holder.ivNo.setBackgroundResource(0);
        }
    }

    /**
     * The annotated fields are filled by ButterKnife.bind in the constructor, so they are non-null
     * as soon as the holder exists.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.csd_tv_no)
        public TypefaceTextView tvNo;
        @BindView(R.id.csd_iv_no)
        public ImageView ivNo;
        @BindView(R.id.csd_tv_status)
        public TypefaceTextView tvStatus;
        @BindView(R.id.csd_tv_number)
        public TypefaceTextView tvNumber;
        @BindView(R.id.csd_tv_parking_lot)
        public TypefaceTextView tvParkingLot;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
