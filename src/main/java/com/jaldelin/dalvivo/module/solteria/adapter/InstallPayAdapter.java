/*
 * Lists the instalment bills of an amount due and lets the user tick a run of them starting from
 * the top. Each tap rewrites the isSelect flag of every item through updateSelection and then
 * hands the whole list to the subclass's onSelectionChanged. convert works out whether each row is
 * enabled from the item's state, the locked flag and currentReRentId. The constructor fills
 * currentReRentId with the reRentId of the first overdue bill. Items whose state is "30" count as
 * overdue and can never be toggled.
 */
package com.jaldelin.dalvivo.module.solteria.adapter;

import android.content.Context;
import android.view.View;

import com.dalvivo.framework.android.adapter.ViewHolder;
import com.dalvivo.framework.android.adapter.recycle.RecycleViewCommonAdapter;
import com.dalvivo.framework.android.util.ViewUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.solteria.model.InstallPayBean;

import java.util.List;

import app.common.DebouncedClickListener2;
import app.common.StringUtils;

/**
 * 应付费用-分期账单适配器
 */
public abstract class InstallPayAdapter extends RecycleViewCommonAdapter<InstallPayBean.InstallBillItem> {

    /**
     * Affects only the checkbox and divider visibility, not which rows can be selected.
     * setSelectVisible changes it without redrawing rows.
     */
    public boolean selectVisible = true;
    /**
     * An empty value means no restriction; otherwise only rows carrying this reRentId are enabled.
     */
    public String currentReRentId;
    /**
     * When true, every row is disabled. setLocked redraws all rows so the change shows at once.
     */
    public boolean locked = false;

    public InstallPayAdapter(Context context, List<InstallPayBean.InstallBillItem> datas, boolean selectVisible) {
        super(context, R.layout.fragment_install_need_pay_item, datas);
        this.selectVisible = selectVisible;
        initSelectedId();
    }

    /**
     * Scans in list order and returns the first overdue item's reRentId. It returns "" when the
     * list is empty or nothing is overdue. Each item's state must be non-null, because isOverdue
     * calls equals on it.
     */
    public final String findDefaultReRentId() {
        for (int i = 0; i < mDatas.size(); i++) {
            InstallPayBean.InstallBillItem item = mDatas.get(i);
            if (isOverdue(item.getState())) {
                return item.getReRentId();
            }
        }
        return "";
    }

    public void initSelectedId() {
        // Reads mDatas, so it can run only after the base constructor has stored the list.
        currentReRentId = findDefaultReRentId();
    }
    public void setSelectVisible(boolean show) {
        this.selectVisible = show;
    }
    public void setLocked(boolean locked) {
        this.locked = locked;
        notifyDataSetChanged();
    }
    /**
     * Rewrites every item's flag so the selected rows form a prefix. Checking selects 0..position
     * and unchecking selects 0..position-1. Items whose reRentId differs from a non-empty rentId
     * are always cleared. Example with five bills: checking position 2 gives 1,1,1,0,0, and then
     * unchecking position 1 gives 1,0,0,0,0.
     */
    public void updateSelection(int position, boolean isCheck, String rentId) {
        for (int i = 0; i < mDatas.size(); i++) {
            InstallPayBean.InstallBillItem bean = mDatas.get(i);
            if (!StringUtils.isEmptyString(rentId) && !bean.getReRentId().equals(rentId)) {
                bean.setIsSelect(0);
            } else
            if (isCheck) {
                bean.setIsSelect(i > position ? 0 : 1);
            }else {
                bean.setIsSelect(i >= position ? 0 : 1);
            }
        }
        // The subclass receives the live list; this method does not redraw any rows itself.
        onSelectionChanged(mDatas);
    }

    @Override
    public void convert(final ViewHolder viewHolder, final InstallPayBean.InstallBillItem bean, final int position) {
        // The amount is wrapped in the str_RMB1 string resource, then styled by
        // changeStrMoneyBuilder at size 12.
        viewHolder.setText(R.id.ins_value,  ViewUtil.changeStrMoneyBuilder(mContext.getString(R.string.str_RMB1, String.valueOf(bean.getSubBillAmount())), null, -1, 12, false));
        viewHolder.setText(R.id.ins_des, bean.getDesc());
        String timeText = bean.getTimeDesc();
        viewHolder.setText(R.id.ins_time, timeText);
        viewHolder.setVisible(R.id.time,!StringUtils.isEmptyString(timeText));
        double otherNeedPayPrice = bean.getLateFee();
        // The late-fee block appears only for a positive fee; zero hides it.
        viewHolder.setVisible(R.id.ins_other_ll, otherNeedPayPrice > 0);
        viewHolder.setText(R.id.ins_other_value, ViewUtil.changeStrMoneyBuilder(mContext.getString(R.string.str_RMB1, String.valueOf(otherNeedPayPrice)), null, -1, 12, false));
        viewHolder.setText(R.id.ins_other_des, bean.getLateFeeDesc());
        viewHolder.setText(R.id.ins_other_sub_des, bean.getLateFeeTips());
        String statusText = bean.getStateName();

        String state = bean.getState();
        boolean isOverdue = isOverdue(state);
        int statusColorId;
        if (isOverdue) {
            statusColorId = R.color.nff3405;
        } else {
            statusColorId = R.color.n141E25;
        }
        viewHolder.setText(R.id.ins_statue, statusText);
        viewHolder.setTextColorRes(R.id.ins_statue, statusColorId);

        final String reRentId = bean.getReRentId();
        boolean isSelected = bean.getIsSelect() == 1;
        viewHolder.setSelect(R.id.ins_select, isSelected);
        // A row is enabled only when it is not overdue, not locked, and either currentReRentId is
        // empty or equal to the row's reRentId. Example: with currentReRentId "A", every row whose
        // reRentId is "B" is disabled.
        boolean selectEnable = !isOverdue && !locked && (StringUtils.isEmptyString(currentReRentId) || currentReRentId.equals(reRentId));
        // Text is greyed only when a row is both unselected and disabled, so selected rows keep
        // normal colours even while locked.
        viewHolder.setTextColorRes(R.id.ins_value, !isSelected && !selectEnable ? R.color.n999999 : R.color.nFF141E25);
        viewHolder.setTextColorRes(R.id.ins_des, !isSelected && !selectEnable ? R.color.n999999 : R.color.n666666);
        viewHolder.setTextColorRes(R.id.ins_time, !isSelected && !selectEnable ? R.color.n999999 : R.color.n666666);
        viewHolder.setTextColorRes(R.id.ins_other_value, !isSelected && !selectEnable ? R.color.n999999 : R.color.nFF141E25);
        viewHolder.setTextColorRes(R.id.ins_other_des, isSelected || selectEnable ? R.color.n666666 : R.color.n999999);
        viewHolder.setEnable(R.id.ins_select, selectEnable);
        viewHolder.setVisible(R.id.ins_select, selectVisible);
        viewHolder.setVisible(R.id.div, selectVisible);
        viewHolder.setEnable(R.id.item_root, selectEnable);
        viewHolder.setOnClickListener(R.id.item_root, new DebouncedClickListener2() {
            @Override
            public void onNoDoubleClick(View v) {
                // The tap inverts the row's current flag: an unselected row is checked, a selected
                // one unchecked, scoped to the row's own reRentId.
                updateSelection(position, bean.getIsSelect() != 1, bean.getReRentId());
            }
        });
    }

    private boolean isOverdue(String state) {
        return state.equals("30");
    }

    public abstract void onSelectionChanged(List<InstallPayBean.InstallBillItem> datas);
}
