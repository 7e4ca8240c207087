/*
 * Static view helpers for fee screens. One fills a payment-choice row in a ViewHolder and reports
 * whether the row is visible. The other searches a tree of fee beans depth-first for the first fee
 * of a given kind.
 */
package com.jaldelin.dalvivo.module.solteria.helper;

import com.dalvivo.framework.android.adapter.ViewHolder;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.solteria.model.CommonSolteRiaFeeBean;

import java.util.List;

import common.StringUtils;

import app.common2.StringUtil;

public class SolteRiaFeeHelper {

    public static boolean bindPayItem(boolean isPayment_new,
                                      boolean clickable,
                                      boolean isPaid,
                                      int payType,
                                      String feeAmount,
                                      int select,
                                      ViewHolder holder) {
        boolean paidItemVisible = false;
        if (holder != null) {
            // The row is shown only when it is clickable and payType is 1. The return value
            // mirrors this and stays false for a null holder.
            boolean visible = clickable && (payType == 1);
            paidItemVisible = visible;
            if (visible) {
                holder.setVisible(R.id.cp_root, true);
            } else {
                holder.setVisible(R.id.cp_root, false);
            }
            int radioId;
            // Paid rows use one pair of radio drawables and unpaid rows another; the selected
            // image applies only when select is 1.
            if (isPaid) {
                radioId = select == 1 ? R.drawable.select_pay : R.drawable.no_select_pay;
            } else {
                radioId = select == 1 ? R.drawable.confirm_new_select : R.drawable.confirm_new_select_no;
            }
            holder.setImageResource(R.id.cp_radio, radioId);
            String payedText = (isPaid ? "已支付租金 ¥" : "可支付租金 ¥")
                    + (StringUtil.isEmpty(feeAmount) ? "" : StringUtils.formatNumberString(feeAmount));
            // With isPayment_new the shorter label replaces the rent label, and the amount is
            // formatted the same way.
            if (isPayment_new) {
                payedText = (isPaid ? "已支付 ¥" : "可支付 ¥")
                        + (StringUtil.isEmpty(feeAmount) ? "" : StringUtils.formatNumberString(feeAmount));
            }
            if (StringUtils.isEmptyString(feeAmount)) {
                payedText = "";
            }
            // An unselected zero amount is hidden. For example, "0.00" with select 0 gives empty
            // text, while with select 1 it keeps the label and the amount.
            if (select != 1 && StringUtils.parseDoubleSafe(feeAmount) == 0.0) {
                payedText = "";
            }
            holder.setText(R.id.cp_text, payedText);
            holder.setTextColorRes(R.id.cp_text, isPaid ? R.color.n999999 : R.color.nFFA02B);
            // Once paid, the click area is disabled and the text turns grey.
            holder.setEnable(R.id.cp_click_view, !isPaid);
        }
        return paidItemVisible;
    }


    /**
     * Returns the first match in pre-order: a fee's children are searched before its later
     * siblings, and null means no match. Every fee's getKind() must be non-null.
     */
    public static CommonSolteRiaFeeBean findFeeByKind(String feeKind,
                                                       List<CommonSolteRiaFeeBean> fees
    ) {
        if (!StringUtils.isEmptyList(fees)) {
            for (CommonSolteRiaFeeBean fee : fees) {
                if (fee.getKind().equals(feeKind)) {
                    return fee;
                } else {
                    List<CommonSolteRiaFeeBean> childFees = fee.getNode();
                    if (!StringUtils.isEmptyList(childFees)) {
                        fee = findFeeByKind(feeKind, childFees);
                        if (fee != null) {
                            return fee;
                        }
                    }
                }
            }
        }
        return null;
    }
}
