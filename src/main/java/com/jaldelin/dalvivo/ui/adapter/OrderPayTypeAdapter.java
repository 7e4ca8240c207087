/*
 * Lists PayTypeEntity options with an icon, a description and a check box, and lets the user
 * choose one option by tapping its row. The isDefault flag on each entity holds the selection. A
 * tap clears that flag on every entity in payTypes, sets it on the tapped one, stores its numeric
 * type in selectedType, notifies the PayTypeSelectListener, and rebinds all rows so only the
 * chosen check box stays checked.
 */
package com.jaldelin.dalvivo.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.PayTypeEntity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class OrderPayTypeAdapter extends MyBaseAdapterRecyclerView<PayTypeEntity, OrderPayTypeAdapter.ViewHolder> {
    public PayTypeSelectListener listener;
    public static final int TYPE_CREDIT = 1;
    public static final int TYPE_ALIPAY = 2;
    public static final int TYPE_WECHAT = 3;
    /**
     * Stays 0 until the first tap; it is not set from isDefault values that come with the list.
     */
    public int selectedType = 0;
    public static final int TYPE_ALIPAY_ALT = 6;
    public static final int TYPE_RESERVED = 7;
    /**
     * Holds the list passed to the constructor, which is walked on each tap to clear isDefault on
     * every option.
     */
    public List<PayTypeEntity> payTypes;

    public OrderPayTypeAdapter(List<PayTypeEntity> list) {
        super(list);
        payTypes = list;
    }

    @Override
    public ViewHolder getViewHolder(int position) {
        return new ViewHolder(getInflater().inflate(R.layout.adapter_pay_type_list_item_, null));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PayTypeEntity payTypeEntity = getItem(position);
        // Types 2 and 6 both map to the icon_alipay drawable. Any other value without a branch, 7
        // included, gets background resource 0, which clears the icon.
        if (payTypeEntity != null) {
            //设置图标
            if (Integer.valueOf(payTypeEntity.payType) == TYPE_CREDIT) {
                holder.icon_Pay.setBackgroundResource(R.drawable.order_pay_type_credit_icon);
            } else if (Integer.valueOf(payTypeEntity.payType) == TYPE_ALIPAY) {
                holder.icon_Pay.setBackgroundResource(R.drawable.icon_alipay);
            } else if (Integer.valueOf(payTypeEntity.payType) == TYPE_WECHAT) {
                holder.icon_Pay.setBackgroundResource(R.drawable.icon_wechatpay);
            } else if (Integer.valueOf(payTypeEntity.payType) == TYPE_ALIPAY_ALT) {
                holder.icon_Pay.setBackgroundResource(R.drawable.icon_alipay);
            } else {
                holder.icon_Pay.setBackgroundResource(0);
            }
            //设置文字
            String payType = payTypeEntity.desc;
            if (!TextUtils.isEmpty(payType)) {
                holder.tv_PayName.setText(payType);
            }
            //设置是否被选中
            holder.icon_ToSelect.setChecked(payTypeEntity.isDefault);

            // The check box only mirrors isDefault; this handler changes the flags, and the rebind
            // below redraws the boxes.
            holder.rl_pay.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Clearing every entry first leaves a single option marked, whatever was
                    // marked before.
                    for (int i = 0; i < payTypes.size(); i++) {
                        PayTypeEntity typeEntity = payTypes.get(i);
                        typeEntity.isDefault = false;
                    }

                    payTypeEntity.isDefault = true;

                    // For example, tapping the row whose payType is 3 sets selectedType to 3
                    // before the listener sees it.
                    selectedType = Integer.valueOf(payTypeEntity.payType);

                    //会掉用选择的监听
                    if (listener != null) {
                        listener.onPayTypeSelected(selectedType);
                    }

                    // A full refresh is needed because the previously checked row must also redraw
                    // as unchecked.
                    OrderPayTypeAdapter.this.notifyDataSetChanged();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.order_pay_type_iv) public ImageView icon_Pay;
        @BindView(R.id.order_pay_type_name_tv) public TextView tv_PayName;
        @BindView(R.id.order_pay_type_next_img) public CheckBox icon_ToSelect;
        @BindView(R.id.rl_pay) public RelativeLayout rl_pay;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setListener(PayTypeSelectListener listener) {
        this.listener = listener;
    }

    public interface PayTypeSelectListener{
        void onPayTypeSelected(int selectedType);
    }
}
