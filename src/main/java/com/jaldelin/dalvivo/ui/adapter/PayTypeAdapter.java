/*
 * Lists PayTypeEntity rows from the pay-type item layout using the holder pattern: views are
 * looked up once per inflated row and cached in its tag. Each bind maps the numeric payType to an
 * icon, shows or hides the offer text, and sets the checkbox from isDefault. The list is held by
 * reference.
 */
package com.jaldelin.dalvivo.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.PayTypeEntity;

import java.util.List;

/**
 * The pay types of a pay screen, one row each: the channel's icon, its name, its offer text and
 * whether it is the chosen one (isDefault).
 */
public class PayTypeAdapter extends BaseAdapter {

    private final List<PayTypeEntity> payTypes;
    private final LayoutInflater inflater;

    public PayTypeAdapter(Context context, List<PayTypeEntity> payTypes) {
        this.payTypes = payTypes;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return payTypes == null ? 0 : payTypes.size();
    }

    @Override
    public Object getItem(int position) {
        return payTypes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated only when no recycled one is given; otherwise the cached holder is
        // taken from its tag.
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.adapter_pay_type_list_item_, parent, false);
            holder = new ViewHolder();
            holder.icon = convertView.findViewById(R.id.order_pay_type_iv);
            holder.nameText = convertView.findViewById(R.id.order_pay_type_name_tv);
            holder.checkBox = convertView.findViewById(R.id.order_pay_type_next_img);
            holder.offerText = convertView.findViewById(R.id.tv_zfb_jm);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PayTypeEntity entity = payTypes.get(position);
        // 1 balance, 2 Alipay, 3 WeChat, 6 Alipay without password, 7 Zhima credit.
        int type = TextUtils.isEmpty(entity.payType) ? -1 : Integer.parseInt(entity.payType);
        if (type == 1) {
            holder.icon.setBackgroundResource(R.drawable.order_pay_type_credit_icon);
        } else if (type == 2 || type == 6) {
            holder.icon.setBackgroundResource(R.drawable.icon_alipay);
        } else if (type == 3) {
            holder.icon.setBackgroundResource(R.drawable.icon_wechatpay);
        } else if (type == 7) {
            holder.icon.setBackgroundResource(R.drawable.icon_sesamecredit);
        } else {
            // Resource 0 clears the background, so a reused row never keeps another channel's
            // icon.
            holder.icon.setBackgroundResource(0);
        }
        // Visibility is set in both branches for the same reason: a recycled row keeps whatever
        // state it last had.
        if (TextUtils.isEmpty(entity.getActivityDesc())) {
            holder.offerText.setVisibility(View.GONE);
        } else {
            holder.offerText.setVisibility(View.VISIBLE);
            holder.offerText.setText(entity.getActivityDesc());
        }
        // The check state is reset from isDefault on every bind.
        holder.checkBox.setChecked(entity.isDefault);
        holder.nameText.setText(entity.name);
        return convertView;
    }

    /**
     * Cached child views of one row, stored as that row's tag.
     */
    private static class ViewHolder {
        ImageView icon;
        TextView nameText;
        CheckBox checkBox;
        TextView offerText;
    }
}
