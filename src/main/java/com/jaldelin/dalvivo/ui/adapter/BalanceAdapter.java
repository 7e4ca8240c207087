/*
 * Supplies list rows for balance entries, each showing the entry's type, time and amount, with the
 * amount colored by direction. Rows are inflated once and then reused through a holder kept in the
 * view's tag, so getView only refills text and color when a row is recycled.
 */
package com.jaldelin.dalvivo.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivo.framework.android.adapter.BaseMyAdapter;
import com.dalvivo.framework.android.util.AndroidUtils;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.BalanceDetail;

public class BalanceAdapter extends BaseMyAdapter<BalanceDetail> {

    public BalanceAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        // A null convertView means no recycled row is available, so a new one is inflated. Its
        // holder is stored as the tag so that later reuse skips the view lookups.
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.adapter_balance, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        BalanceDetail detail = getItem(position);
        // Both branches set a color, so a reused row never keeps the previous entry's color. An
        // inOutType of 1 gets R.color.z, and any other value gets R.color.b.
        if (detail.inOutType==1){
            holder.money.setTextColor(AndroidUtils.getColor(getContext(), R.color.z));
        }else {
            holder.money.setTextColor(AndroidUtils.getColor(getContext(), R.color.b));
        }

        holder.time.setText(detail.time);
        holder.money.setText(detail.amount);
        holder.memo.setText(detail.type);

        return convertView;
    }

     /**
      * Holds the row's three text views. ButterKnife.bind fills them in the constructor, using the
      * ids in the annotations.
      */
     static class ViewHolder {
        @BindView(R.id.memo)
        TextView memo;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.money)
        TextView money;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
