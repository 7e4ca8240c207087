/*
 * Binds a list of PreFee fee entries into a RecyclerView using one of two row layouts, chosen once
 * in the constructor: a detailed row that can show its notes in a nested list, or a compact row.
 * Both row kinds and the nested NoteAdapter format the price the same way, adding a ¥ prefix when
 * it is missing and clearing the view when the value is empty. The nested list reuses PreFee as
 * its item type and the compact row's layout.
 */
package app.fee.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.adapter.ViewHolder;
import com.dalvivo.framework.android.adapter.recycle.RecycleViewCommonAdapter;
import com.dalvivo.framework.android.adapter.recycle.RecycleViewMultiItemTypeAdapter;
import com.dalvivo.framework.android.adapter.recycle.base.ItemViewDelegate;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.model.PreFee;

import java.util.List;

public class PreFeeAdapter extends RecycleViewMultiItemTypeAdapter<PreFee> {

    /**
     * A preType of 0 selects the detailed row, and every other value selects the compact row.
     * Exactly one delegate is registered, and its isForViewType always returns true, so it serves
     * every item.
     */
    public PreFeeAdapter(Context context, List<PreFee> datas, int preType) {
        super(context, datas);
        if (preType == 0) {
            addDetailDelegate();
        } else {
            addSimpleDelegate();
        }
    }

    public final void addDetailDelegate() {
        addItemViewDelegate(new ItemViewDelegate<PreFee>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_time_advance_dialog;
            }

            @Override
            public boolean isForViewType(PreFee item, int position) {
                return true;
            }

            @Override
            public void convert(ViewHolder holder, PreFee data, int position) {
                holder.setText(R.id.tv_name, data.getName());
                TextView tvPrice = holder.getView(R.id.tv_price);
                formatPrice(data, tvPrice);

                RecyclerView rvNote = holder.getView(R.id.rv_note);
                TextView tvSubTitle = holder.getView(R.id.tv_subTitle);
                // Notes take priority over the detail text. A non-null, non-empty node list shows
                // the nested list and hides the subtitle even when a detail string exists.
                // Otherwise the subtitle shows only when detail is non-empty.
                if (data.getNode() != null && data.getNode().size() > 0) {
                    rvNote.setVisibility(View.VISIBLE);
                    rvNote.setAdapter(new NoteAdapter(mContext, data.getNode()));
                    rvNote.setLayoutManager(new LinearLayoutManager(mContext));

                    tvSubTitle.setVisibility(View.GONE);
                } else {
                    // Both branches set visibility explicitly because RecyclerView reuses holders,
                    // so a row that once showed notes would otherwise keep them.
                    rvNote.setVisibility(View.GONE);
                    if (TextUtils.isEmpty(data.getDetail())) {
                        tvSubTitle.setVisibility(View.GONE);
                    } else {
                        tvSubTitle.setVisibility(View.VISIBLE);
                        tvSubTitle.setText(data.getDetail());
                    }
                }
            }
        });
    }

    public final void addSimpleDelegate() {
        addItemViewDelegate(new ItemViewDelegate<PreFee>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_time_advance_dialog_item;
            }

            @Override
            public boolean isForViewType(PreFee item, int position) {
                return true;
            }

            @Override
            public void convert(ViewHolder holder, PreFee data, int position) {
                TextView title = holder.getView(R.id.tv_name);
                title.setText(data.getName());
                // The colour and size 14 (in sp, which is the TextView default unit) are set in
                // code. NoteAdapter rows use the same layout but keep the layout's own styling.
                title.setTextColor(ResourceUtils.getColor(R.color.c333333));
                title.setTextSize(14);
                holder.setText(R.id.tv_subTitle, data.getDetail());
                TextView tvPrice = holder.getView(R.id.tv_price);
                formatPriceLabel(data, tvPrice);
            }

            // Same rule as formatPrice: "￥12" becomes "¥12", "12.50" becomes "¥12.50", and "¥12"
            // is left as it is.
            public final void formatPriceLabel(PreFee data, TextView tvPrice) {
                String value = data.getValue();
                if (!TextUtils.isEmpty(value)) {
                    value = value.replace("￥", "¥");
                    if (!value.contains("¥")) {
                        value = "¥" + value;
                    }
                    tvPrice.setText(value);
                } else {
                    tvPrice.setText("");
                }
            }
        });
    }

    /**
     * Renders the notes of a detailed row. Each note is itself a PreFee, shown with its name,
     * detail and price in the compact layout.
     */
    public static class NoteAdapter extends RecycleViewCommonAdapter<PreFee> {


        public NoteAdapter(Context context, List<PreFee> datas) {
            super(context, R.layout.item_time_advance_dialog_item, datas);
        }

        @Override
        public void convert(ViewHolder holder, PreFee data, int position) {
            holder.setText(R.id.tv_name, data.getName());
            holder.setText(R.id.tv_subTitle, data.getDetail());
            TextView textView = holder.getView(R.id.tv_price);
            formatPriceText(data, textView);

        }

        public final void formatPriceText(PreFee data, TextView textView) {
            String value = data.getValue();
            // Has the same rules as formatPrice.
            if (!TextUtils.isEmpty(value)) {
                value = value.replace("￥", "¥");
                if (!value.contains("¥")) {
                    value = "¥" + value;
                }
                textView.setText(value);
            } else {
                textView.setText("");
            }
        }
    }

    // Normalises the full-width yen sign and makes sure the price carries a currency prefix
    public final void formatPrice(PreFee data, TextView tvPrice) {
        String value = data.getValue();
        if (!TextUtils.isEmpty(value)) {
            value = value.replace("￥", "¥");
            if (!value.contains("¥")) {
                // contains looks anywhere in the string, so a value such as "12¥" keeps its
                // trailing sign and gets no prefix.
                value = "¥" + value;
            }
            tvPrice.setText(value);
        } else {
            // A null value also lands here, because TextUtils.isEmpty accepts null. Clearing the
            // view stops a recycled row from showing the previous item's price.
            tvPrice.setText("");
        }
    }
}
