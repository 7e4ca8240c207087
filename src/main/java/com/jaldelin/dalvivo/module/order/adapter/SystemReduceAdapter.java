/*
 * Lists NodeValueBean reductions as a name plus a styled value. The value is rebuilt one character
 * at a time: digits, '.' and '-' get the markBlackItalic typeface, and every other character is
 * shown after an added space in the style_price text appearance. An empty or null value leaves the
 * value text empty.
 */
package com.jaldelin.dalvivo.module.order.adapter;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.NodeValueBean;

import java.util.List;

import app.common.CustomTypefaceSpan;
import app.common.TypefaceHolder;

public class SystemReduceAdapter extends MyBaseAdapterRecyclerView<NodeValueBean, SystemReduceAdapter.ViewHolder> {


    public SystemReduceAdapter(List<NodeValueBean> data) {
        super(data);
    }

    @Override
    public ViewHolder getViewHolder(int viewType) {
        View inflate = getInflater().inflate(R.layout.item_system_reduce, null);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        // The row was inflated without a parent, so full-width, wrap-height params are set each
        // bind.
        holder.itemView.setLayoutParams(params);
        NodeValueBean item = getItem(position);
        holder.mTvName.setText(item.getName());
        String value = item.getValue();
        // builder0 gathers the styled characters; it is set on the view even when it stays empty,
        // which clears a recycled row.
        SpannableStringBuilder builder0 = new SpannableStringBuilder();

        if (!TextUtils.isEmpty(value) && value.length() > 0) {
            for (int i = 0; i < value.length(); i++) {
                // For example, "-3.5x" becomes "-3.5" in the italic typeface, each character
                // spanned on its own, followed by " x" in style_price.
                if (Character.isDigit(value.charAt(i)) || value.charAt(i) == '.' || value.charAt(i) == '-') {
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    builder.append(value.charAt(i));
                    CustomTypefaceSpan span = new CustomTypefaceSpan(TypefaceHolder.markBlackItalic);
                    // The span covers the one character just appended to this small builder, and
                    // appending the builder to builder0 carries the span along.
                    builder.setSpan(span, 0, 1, 33);
                    builder0.append(builder);
                } else {

                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    builder.append(" " + value.charAt(i));
                    // The span covers indexes 0 to 2, so it styles both the added space and the
                    // character.
                    builder.setSpan(new TextAppearanceSpan(DalviVoApp.getMyApplication(), R.style.style_price), 0, 2, 33);
                    builder0.append(builder);
                }
            }
        }


        // The whole built text is set in one call after the loop.
        holder.mTvReductionValue.setText(builder0);

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        public TextView mTvName;
        @BindView(R.id.tv_reduction_value)
        public TextView mTvReductionValue;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
