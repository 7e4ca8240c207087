/*
 * Fills list rows with coupon data: city, name, converted amount, deduction type and unit,
 * validity end and memo. Rows are recycled through a holder kept in the view tag, so every field a
 * row shows is rewritten on each call. The layout's check box is hidden in every row this adapter
 * builds.
 */
package com.jaldelin.dalvivo.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivo.framework.android.adapter.BaseMyAdapter;
import com.dalvivo.base_library.util.CheckLogicUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.Coupons;

public class CouponsAdapter extends BaseMyAdapter<Coupons> {

    public CouponsAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        // When there is no recycled row, a new one is inflated from adapter_coupons_user, and its
        // holder is stored as the tag for reuse.
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.adapter_coupons_user, null);
            holder = new ViewHolder(convertView);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Coupons coupons = getItem(position);


        holder.cityName.setText(coupons.cityname);
        holder.name.setText(coupons.name);
        holder.amount.setText(coupons.convertedAmounts);

        // Setting visibility in both branches matters on reuse. Otherwise a row that once showed a
        // deduction type would keep it visible for a coupon whose priceTypeDesc is empty.
        if (!CheckLogicUtil.isEmpty(coupons.priceTypeDesc)){
            holder.deductionType.setVisibility(View.VISIBLE);
            holder.deductionType.setText(coupons.priceTypeDesc);
        }else {
            holder.deductionType.setVisibility(View.GONE);
        }

        holder.deductionCompany.setText(coupons.unitDesc);
        holder.time.setText("有效期:"+coupons.useAbleEnd);
        holder.memo.setText(coupons.memo);

        // Hidden on every bind, so these rows never show the selection box the layout contains.
        holder.checkBox.setVisibility(View.GONE);
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.deduction_type)
        TextView deductionType;
        @BindView(R.id.deduction_company)
        TextView deductionCompany;
        @BindView(R.id.amount)
        TextView amount;
        @BindView(R.id.cityName)
        TextView cityName;
        @BindView(R.id.memo)
        TextView memo;
        @BindView(R.id.coupons_check_box)
        CheckBox checkBox;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
