/*
 * Shows deposit lines whose look is fixed by the type passed at construction, while useZmValue
 * picks which of each bean's two value fields is displayed.
 */
package com.jaldelin.dalvivo.module.solteria.adapter;

import android.content.Context;
import android.graphics.Typeface;

import com.dalvivo.framework.android.adapter.ViewHolder;
import com.dalvivo.framework.android.adapter.recycle.RecycleViewCommonAdapter;
import com.dalvivo.framework.android.util.ViewUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.solteria.model.DepositInfoBean;

import java.util.List;

import app.common.TypefaceHolder;

/**
 * 保证金明细
 */
public class DepositPriceAdapter extends RecycleViewCommonAdapter<DepositInfoBean.DepositPriceBean> {
    /**
     * type 1 shows name and plain value at 12sp with no description or divider. type 2 hides name
     * and value, leaving description and divider. Any other type shows every view, with the value
     * styled by changeNumberBuilder.
     */
    public int type = 0;
    public boolean useZmValue = false;

    public DepositPriceAdapter(Context context, List<DepositInfoBean.DepositPriceBean> datas, int type, boolean useZmValue) {
        super(context, R.layout.margin_price_item, datas);
        this.type = type;
        this.useZmValue = useZmValue;
    }

    @Override
    public void convert(ViewHolder viewHolder, DepositInfoBean.DepositPriceBean bean, int position) {
        viewHolder.setText(R.id.item_name, bean.getName());
        // This choice is made per adapter, not per row, so every row reads the same field.
        String value = useZmValue ? bean.getZmValue() : bean.getValue();
        if(type == 1) {
            viewHolder.setText(R.id.item_value, value);
        }else {
            // For types other than 1 the value goes through ViewUtil.changeNumberBuilder with the
            // fzLtZhjw typeface and size 14.
            viewHolder.setText(R.id.item_value, ViewUtil.changeNumberBuilder(value, TypefaceHolder.fzLtZhjw, -1, 14));
        }
        viewHolder.setText(R.id.item_des, bean.getDesc());
        viewHolder.setTextSize(R.id.item_name, type == 1 ? 12 : 14);
        viewHolder.setVisible(R.id.item_name, type != 2);
        viewHolder.setVisible(R.id.item_value, type != 2);
        viewHolder.setVisible(R.id.item_des, type != 1);
        viewHolder.setVisible(R.id.line, type != 1);
        // The value view's typeface is set on every bind, fzLtHjw for type 1 and fzLtZhjw
        // otherwise, so a recycled row never keeps an earlier one.
        Typeface typeface = type == 1? TypefaceHolder.fzLtHjw : TypefaceHolder.fzLtZhjw;
        viewHolder.setTypeface(typeface, R.id.item_value);
    }
}
