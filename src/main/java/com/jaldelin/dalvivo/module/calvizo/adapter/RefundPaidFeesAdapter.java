package com.jaldelin.dalvivo.module.calvizo.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.widget.TextView;

import com.dalvivo.framework.android.adapter.ViewHolder;
import com.dalvivo.framework.android.adapter.recycle.RecycleViewCommonAdapter;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.calvizo.model.FreeItemBean;

import app.common.CustomTypefaceSpan;
import app.common.TypefaceHolder;

/**
 * Binds already-paid fee rows, styling the price text character by character.
 */
public class RefundPaidFeesAdapter extends RecycleViewCommonAdapter<FreeItemBean> {
    public RefundPaidFeesAdapter(Context context) {
        super(context, R.layout.item_refund_paid_fees, null);
    }

    @Override
    public void convert(ViewHolder holder, FreeItemBean freeItemBean, int position) {
        holder.setText(R.id.tv_title, freeItemBean.getName());
        TextView priceTv = (TextView) holder.getView(R.id.tv_price);
        // The price is passed as returned by the bean; an empty value empties the view, so a
        // recycled row keeps no price of the row it showed before.
        formatPriceText(priceTv, freeItemBean.getValue());
        holder.setText(R.id.tv_tips, TextUtils.isEmpty(freeItemBean.getDesc()) ? "" : freeItemBean.getDesc());
        // Tips are hidden whenever the description is empty, so an empty string is never left
        // visible.
        holder.setVisible(R.id.tv_tips, !TextUtils.isEmpty(freeItemBean.getDesc()));
    }


    /**
     * Every character gets the same typeface; '¥' is sized 12dp and all other characters 14dp. For
     * "¥25.00" the symbol is 12dp and "25.00" is 14dp. Empty or null text sets an empty text.
     */
    public final void formatPriceText(TextView priceTextView, String text) {
        SpannableStringBuilder allSpannableStringBuilder = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(text)) {
            for (int i = 0; i < text.length(); i++) {
                // Each '¥' is styled, not just the first one.
                if (text.charAt(i) == '¥') {//先创建货币符号文本
                    SpannableStringBuilder currencySpannableStringBuilder = new SpannableStringBuilder();
                    //追加文本
                    currencySpannableStringBuilder.append(text.charAt(i));
                    //设置自定义样
                    CustomTypefaceSpan currencyCustomTypefaceSpan = new CustomTypefaceSpan(TypefaceHolder.fzLtHjw);
                    //设置字体
                    currencySpannableStringBuilder.setSpan(currencyCustomTypefaceSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    //设置文字大小
                    currencySpannableStringBuilder.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    allSpannableStringBuilder.append(currencySpannableStringBuilder);
                } else {//在创建价格文本
                    SpannableStringBuilder priceSpannableStringBuilder = new SpannableStringBuilder();
                    //追加文本
                    priceSpannableStringBuilder.append(text.charAt(i));
                    //设置自定义样
                    CustomTypefaceSpan priceCustomTypefaceSpan = new CustomTypefaceSpan(TypefaceHolder.fzLtHjw);
                    //设置字体
                    priceSpannableStringBuilder.setSpan(priceCustomTypefaceSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    //设置文字大小
                    priceSpannableStringBuilder.setSpan(new AbsoluteSizeSpan(14, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    allSpannableStringBuilder.append(priceSpannableStringBuilder);
                }
            }
        }
        //设置文本
        priceTextView.setText(allSpannableStringBuilder);
    }
}
