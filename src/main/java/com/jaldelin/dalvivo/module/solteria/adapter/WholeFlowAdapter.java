/*
 * Lists verification steps, each with a name and a right-side status badge chosen from its status.
 * Status 1 shows a green filled button, 2 a green-outlined badge with the ok_deposit icon, and any
 * other value a grey badge. Tapping the badge of a step whose status is neither 0 nor 2 opens
 * CertificationActivity. The intent carries a tab position derived from the step type and the
 * order id the subclass returns from getOrderId.
 */
package com.jaldelin.dalvivo.module.solteria.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.adapter.ViewHolder;
import com.dalvivo.framework.android.adapter.recycle.RecycleViewCommonAdapter;
import com.dalvivo.framework.android.util.ViewUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.certification.CertificationActivity;
import com.jaldelin.dalvivo.module.solteria.model.WholeWaitBean;

import java.util.List;

import app.common.DebouncedClickListener2;

public abstract class WholeFlowAdapter extends RecycleViewCommonAdapter<WholeWaitBean.ListBean> {
    public WholeFlowAdapter(Context context, List<WholeWaitBean.ListBean> datas) {
        super(context, R.layout.id_flow_item, datas);
    }

    @Override
    public void convert(ViewHolder holder, final WholeWaitBean.ListBean item, int position) {
        holder.setText(R.id.id_flow_name, item.getName());
        /**
         * 状态[0-未进行 1-进行中 2-已完成]
         */
        int icon = R.drawable.ok_deposit;
        int bgRes = R.drawable.bg_b0bcc5_corner;
        String statusName = "";
        // Holds a colour resource for the badge text, not a string. Only status 2 changes it from
        // white.
        int stringId = R.color.white;
        final int status = item.getStatus();
        switch (status) {
            case 1:
                bgRes = R.drawable.bg_02d644_corner_2;
                // -1 marks that no compound drawable is shown.
                icon = -1;
                stringId = R.color.white;
                statusName = "去认证";
                break;
            case 2:
                bgRes = R.drawable.bg_02d644_stork_2;
                statusName = "已完成";
                stringId = R.color.nFF02D644;
                icon = R.drawable.ok_deposit;
                break;
            default:
                bgRes = R.drawable.bg_b0bcc5_corner;
                statusName = "审核中…";
                icon = -1;
                break;
        }
        holder.setText(R.id.id_flow_right, statusName);
        holder.setTextColorRes(R.id.id_flow_right, stringId);
        holder.setBackgroundRes(R.id.id_flow_right_bg, bgRes);
        Drawable drawable = null;
        if (icon == -1) {
            drawable = null;
        } else {
            drawable = ResourceUtils.getDrawable(icon);
        }
        // The drawable is set, or cleared with null, on every bind, so a recycled row does not
        // carry another status's icon.
        holder.setCompoundDrawablesWithIntrinsicBounds(R.id.id_flow_right, drawable, null, null, null);
        holder.setOnClickListener(R.id.id_flow_right_bg, new DebouncedClickListener2() {
            @Override
            public void onNoDoubleClick(View v) {
                // Only statuses 0 and 2 ignore the tap. Any other value opens certification,
                // including values that draw the grey badge.
                if (status == 0 || status == 2) {

                } else {
                    int orderStatus = item.getType();
                    Intent certificationIntent = new Intent(mContext, CertificationActivity.class);
                    int index;
                    // Type 4 maps to position 0 and every other type to position 1, sent as the
                    // "position" extra. Example: type 4 gives 0 and type 1 gives 1.
                    switch (orderStatus) {
                        case 4:
                            index = 0;
                            break;
                        default:
                            index = 1;
                            break;
                    }
                    certificationIntent.putExtra("position", index);
                    // getOrderId is called at tap time, so the extra reflects the subclass's order
                    // id at that moment.
                    certificationIntent.putExtra("orderid", getOrderId());
                    ViewUtil.startActivity(certificationIntent);
                }
            }
        });

    }

    public abstract String getOrderId();
}
