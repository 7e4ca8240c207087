/*
 * Shows one row per charging fee period. Each row has a time range, a combined unit price, the
 * electricity and service fee breakdown, and a flag that is visible only for the current period.
 * Rows come from the list given to the constructor and are read through getItem. ButterKnife binds
 * each row's views when its ViewHolder is created.
 */
package com.jaldelin.dalvivo.module.charge.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.common.NumberFormatUtil2;

import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.charge.activity.ChargingPriceDetailsActivity;
import com.jaldelin.dalvivo.module.charge.model.ChargingStationFeeVosBean;
import com.jaldelin.dalvivo.view.TypefaceTextView;

import java.util.List;

/*
 *充电价格详情适配器
 * */
public class ChargingPriceDetailsAdapter extends MyBaseAdapterRecyclerView<ChargingStationFeeVosBean,ChargingPriceDetailsAdapter.ViewHolder> {
   public ChargingPriceDetailsActivity activity;
   /**
    * Holds the same list reference that is passed to the base class.
    */
   public List<ChargingStationFeeVosBean> feeList;

    public ChargingPriceDetailsAdapter(ChargingPriceDetailsActivity Activity, List<ChargingStationFeeVosBean> feeVosBeanList) {
        super(feeVosBeanList);
        this.activity = Activity;
        this.feeList = feeVosBeanList;
    }

    @Override
    public ViewHolder getViewHolder(int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.charging_price_details_item, null));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ChargingStationFeeVosBean feeVosBean = getItem(position);
        holder.tvTime.setText(feeVosBean.getStartTime()+"~"+feeVosBean.getEndTime());

        // The unit price is electricity fee plus service fee, formatted to four decimals and then
        // passed through trimTrailingZeros; for example 0.8 + 0.4 gives 1.2000000000000002, which
        // %.4f rounds to "1.2000".
        Double v = feeVosBean.getElectricityFee() + feeVosBean.getServiceFee();
        String s = String.format("%.4f", v);
        String s1 = NumberFormatUtil2.trimTrailingZeros(s);
        holder.tvUnitPrice.setText("¥"+s1+"/度");

        // Each part of the price is formatted the same way as the total, so the breakdown and the
        // unit price show matching precision.
        String feeFormat = String.format("%.4f", feeVosBean.getServiceFee());
        String serviceFees = NumberFormatUtil2.trimTrailingZeros(feeFormat);
        String electricityFeeFormat = String.format("%.4f", feeVosBean.getElectricityFee());
        String electricityFees = NumberFormatUtil2.trimTrailingZeros(electricityFeeFormat);
        holder.tvElectricityFees.setText("（电费"+electricityFees+"元/度、服务费"+serviceFees+"元/度）");
        // Both branches set visibility because holders are recycled; without the GONE branch, a
        // row reused from the current period would keep its flag.
        if(feeVosBean.isCurrent()){
            holder.tvFlag.setVisibility(View.VISIBLE);
        }else{
            holder.tvFlag.setVisibility(View.GONE);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cpdi_tv_time)
        public TypefaceTextView tvTime;
        @BindView(R.id.cpdi_tv_unit_price)
        public TypefaceTextView tvUnitPrice;
        @BindView(R.id.cpdi_tv_electricity_fees)
        public TypefaceTextView tvElectricityFees;
        @BindView(R.id.cpdi_tv_flag)
        public TypefaceTextView tvFlag;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
