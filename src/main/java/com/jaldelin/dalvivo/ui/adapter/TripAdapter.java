/*
 * Renders trip rows with the amount, pickup and return parking names, creation time, state text
 * and an optional calmetec_tv marker. Rows are recycled through a holder kept in the view tag, so
 * each call resets the text, the state color and the marker visibility. The state color depends on
 * whether the trip's state code equals ORDER_STATE_07.
 */
package com.jaldelin.dalvivo.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivo.framework.android.adapter.BaseMyAdapter;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.OrderState;
import com.jaldelin.dalvivo.model.trip.bean.TripBean;

public class TripAdapter extends BaseMyAdapter<TripBean> {

    public TripAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.adapter_trip, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        TripBean tripBean = getItem(position);

        // getState is parsed as an integer and compared with ORDER_STATE_07's code. When they
        // match, the state text is #6f6f6f; otherwise it is #ff7058. Both branches set a color so
        // a recycled row never keeps the previous trip's color.
        if (Integer.valueOf(tripBean.getState()) == OrderState.ORDER_STATE_07.orderState){
            holder.completedState.setTextColor(Color.parseColor("#6f6f6f"));
        }else {
            holder.completedState.setTextColor(Color.parseColor("#ff7058"));
        }
        // The ¥ sign is prepended by string concatenation, so a getAmount of 12.5 shows as ¥12.5.
        holder.amountTxt.setText("¥"+tripBean.getAmount());
        holder.takeParkingName.setText(tripBean.getTakeParkingName());
        holder.returnParkingName.setText(tripBean.getReturnParkingName());
        holder.completedTime.setText(tripBean.getCreateTime());
        holder.completedState.setText(tripBean.getStateDesc());

        // Only the exact string "1" shows the marker, and null or any other value hides it.
        // Calling equals on the literal avoids dereferencing a null id.
        holder.calmetecTv.setVisibility("1".equals(tripBean.getCalmetecId()) ? View.VISIBLE : View.GONE);

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.completed_time)
        TextView completedTime;
        @BindView(R.id.calmetec_tv)
        TextView calmetecTv;
        @BindView(R.id.amount_txt)
        TextView amountTxt;
        @BindView(R.id.take_parking_name)
        TextView takeParkingName;
        @BindView(R.id.return_parking_name)
        TextView returnParkingName;
        @BindView(R.id.completed_state)
        TextView completedState;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
