/*
 * Draws a numbered vertical checklist of steps. Each step has connector lines above and below,
 * coloured from its status and its neighbours' statuses. Steps with status 1 may show an action
 * button whose text depends on type, 1 for certification and 2 for inspection, and taps go to the
 * subclass's abstract callbacks. isActionEnabled, also from the subclass, sets the button's
 * background and whether a limit hint shows. For type 3 steps, the orderInfo passed to
 * setOrderInfo can supply a deadline time in HH:mm when the order reports over time.
 */
package com.jaldelin.dalvivo.module.solteria.adapter;

import android.content.Context;
import android.view.View;

import com.dalvivo.framework.android.adapter.ViewHolder;
import com.dalvivo.framework.android.adapter.recycle.RecycleViewCommonAdapter;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.solteria.model.WholeWaitBean;

import java.util.List;

import app.common.DebouncedClickListener2;
import app.common.StringUtils;

public abstract class RuleAdapter extends RecycleViewCommonAdapter<WholeWaitBean.ListBean> {
    public WholeWaitBean orderInfo;

    public RuleAdapter(Context context, List<WholeWaitBean.ListBean> datas) {
        super(context, R.layout.rule_item, datas);
    }


    @Override
    public void convert(ViewHolder holder, final WholeWaitBean.ListBean item, int position) {
        int status = item.getStatus();
        int type = item.getType();
        int statusPre = getPrevStatus(position);
        int statusNext = getNextStatus(position);
        holder.setVisible(R.id.top_line, position != 0);
        holder.setVisible(R.id.bottom_line, position != getSize() - 1);
        // A connector is green only when both steps it joins have a non-zero status. Example:
        // statuses 2,1,0 give a green line between steps 1 and 2 and a grey one between steps 2
        // and 3. The first top line and the last bottom line are hidden anyway.
        holder.setBackgroundColorRes(R.id.top_line, (status == 0 || statusPre == 0) ? R.color.ncccccc : R.color.nFF02D644);
        holder.setBackgroundColorRes(R.id.bottom_line, (status == 0 || statusNext == 0) ? R.color.ncccccc : R.color.nFF02D644);
        // Step numbers are 1-based from the adapter position.
        holder.setText(R.id.rule_number, (position + 1) + "");
        int numberBg = R.drawable.bg_cccccc_8_radius;
        if (status != 0) {
            numberBg = R.drawable.bg_02d644_corner_8;
        }
        holder.setBackgroundRes(R.id.rule_number, numberBg);
        holder.setText(R.id.rule_name, item.getName());
        holder.setVisible(R.id.rule_com, status == 2);
        // When isActionEnabled is false, a status-1 step shows the limit hint and its button takes
        // the grey background.
        boolean center = isActionEnabled();
        holder.setVisible(R.id.rule_desc_limit, status == 1 && !center);
        String btnTitle = "";
        switch (type) {
            case 1:
                btnTitle = "去认证";
                break;
            case 2:
                btnTitle = "去验车";
                break;
            default:
                btnTitle = "";
                break;
        }
        int btnBg = center? R.drawable.bg_02d644_corner_2: R.drawable.bg_b0bcc5_corner;
        holder.setBackgroundRes(R.id.rule_btn, btnBg);

        // The button shows only for status 1 with type 1 or 2, because every other type leaves the
        // title empty.
        holder.setVisible(R.id.rule_btn, !StringUtils.isEmptyString(btnTitle) && status == 1);
        holder.setText(R.id.rule_btn, btnTitle);
        // The listener is attached even while the button is hidden. Type 2 calls onInspectClick,
        // type 1 calls onCertifyClick, and other types do nothing.
        holder.setOnClickListener(R.id.rule_btn, new DebouncedClickListener2() {
            @Override
            public void onNoDoubleClick(View v) {
                if (type == 2) {
                    onInspectClick();
                } else if (type == 1) {
                    onCertifyClick();
                }
            }
        });
        // Needs orderInfo set and its order info reporting over time. Otherwise both texts are
        // hidden, so a recycled row does not keep them.
        if (type == 3 && null != orderInfo && orderInfo.getOrderInfo() != null && orderInfo.getOrderInfo().isOverTime()) {
            String endTime = StringUtils.formatTimestamp(orderInfo.getOrderInfo().getDeadLineTime(), "HH:mm", "");
            holder.setText(R.id.rule_right_tx, "最晚取车时间 " + endTime);
            // The deadline label shows only when formatting produced a non-empty time.
            holder.setVisible(R.id.rule_right_tx, !StringUtils.isEmptyString(endTime));
            String desc = item.getDesc();
            holder.setVisible(R.id.rule_desc_tx, !StringUtils.isEmptyString(desc));
            holder.setText(R.id.rule_desc_tx, desc);
        }else {
            holder.setVisible(R.id.rule_right_tx, false);
            holder.setVisible(R.id.rule_desc_tx, false);
        }
        // The secondary button appears only for type 2 steps with status 2, and its tap always
        // goes to onSecondaryAction.
        holder.setVisible(R.id.rule_btn_2, type == 2 && status == 2);
        holder.setOnClickListener(R.id.rule_btn_2, new DebouncedClickListener2() {
            @Override
            public void onNoDoubleClick(View v) {
                onSecondaryAction();
            }
        });
    }

    /**
     * 获取下一状态
     */
    public final int getNextStatus(int position) {
        // An index past the last item, or any exception while reading, yields 0. That is the same
        // value as a status-0 step, so the edge connector would be grey.
        int index = position + 1;
        try {
            if (index >= 0 && index < getSize()) {
                WholeWaitBean.ListBean pre = getDatas().get(index);
                return pre.getStatus();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public final int getPrevStatus(int position) {
        // Mirrors getNextStatus for the item before; position 0 yields 0.
        int index = position - 1;
        try {
            if (index >= 0 && index < getSize()) {
                WholeWaitBean.ListBean pre = getDatas().get(index);
                return pre.getStatus();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public abstract void onSecondaryAction();

    public abstract void onInspectClick();

    public abstract void onCertifyClick();

    /**
     * Returns this so it can be chained. convert reads orderInfo at bind time, so rows bound
     * before it is set show no deadline until they are rebound.
     */
    public RuleAdapter setOrderInfo(WholeWaitBean orderInfo) {
        this.orderInfo = orderInfo;
        return this;
    }

    public abstract boolean isActionEnabled();
}
