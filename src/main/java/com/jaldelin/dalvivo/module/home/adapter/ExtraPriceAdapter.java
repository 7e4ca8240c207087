/*
 * Lists TimeDivisionFreeList fee options as rows with a title, an optional price description and a
 * checkbox-style selector. onBindViewHolder fills each row and attaches one click listener to both
 * the row and its selector. The listener rewrites the selected flags in the adapter's data list
 * and calls notifyDataSetChanged, so every visible row is rebound with the new state. singleSelect
 * and selectListener are read only at click time, so they can be set any time before the user
 * taps.
 */
package com.jaldelin.dalvivo.module.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.model.TimeDivisionFreeList;
import com.jaldelin.dalvivo.view.TypefaceTextView;

import java.util.List;

@Deprecated
public  class ExtraPriceAdapter extends MyBaseAdapterRecyclerView<TimeDivisionFreeList, ExtraPriceAdapter.ViewHolder> {

    public Context context;
    public boolean singleSelect; // 标记是否单选
    public SelectionListener selectListener; // 单选项目被选中时的回调接口

    public ExtraPriceAdapter(List<TimeDivisionFreeList> datas, Context context) {
        super(datas);
        this.context = context;
    }

    @Override
    public ViewHolder getViewHolder(int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.extra_price_item, null));
    }

    @Override
    public void onBindViewHolder(@NonNull ExtraPriceAdapter.ViewHolder holder, int position) {
        TimeDivisionFreeList item = getItem(position);
        // A null entry returns before any view of the holder is changed.
        if (null==item){
            return;
        }
        String name = item.getName();
        // With an empty name the title is cleared; the content
        // description is only shown appended to a non-empty name.
        if (!TextUtils.isEmpty(name)) {
            holder.tvFeeTitle.setText(name + item.getContentDesc());
        } else {
            holder.tvFeeTitle.setText("");
        }

        // An empty price description hides the view without clearing its text. A later non-empty
        // value sets the text and makes the view visible again.
        String priceDesc = item.getPriceDesc();
        if (!TextUtils.isEmpty(priceDesc)) {
            holder.tv_FeeDesc.setText(priceDesc);
            holder.tv_FeeDesc.setVisibility(View.VISIBLE);
        } else {
            holder.tv_FeeDesc.setVisibility(View.GONE);
        }

        // The selection state picks the selector background and one text colour that is shared by
        // the title, content and price views.
        if (item.isSelected()) {
            holder.imgSelectFreeBtn.setBackgroundResource(R.drawable.btn_insurance_selected);
            holder.tvFeeTitle.setTextColor(ResourceUtils.getColor(R.color.n13242F));
            holder.feeContent.setTextColor(ResourceUtils.getColor(R.color.n13242F));
            holder.tv_FeeDesc.setTextColor(ResourceUtils.getColor(R.color.n13242F));
        } else {
            holder.imgSelectFreeBtn.setBackgroundResource(R.drawable.btn_insurance_select);
            holder.tvFeeTitle.setTextColor(ResourceUtils.getColor(R.color.n778690));
            holder.feeContent.setTextColor(ResourceUtils.getColor(R.color.n778690));
            holder.tv_FeeDesc.setTextColor(ResourceUtils.getColor(R.color.n778690));
        }

        // A new listener is built on every bind and captures this row's item, so a click acts on
        // the item the row currently shows rather than on a stored position.
        View.OnClickListener ocl = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Outside single-select mode a click only clears the clicked item's flag; this
                // path never sets it.
                if (!singleSelect) {
                    item.setSelected(false);
                    notifyDataSetChanged();
                } else {
                    // The entry equal to the clicked item gets the inverse of the clicked item's
                    // current state, and every other entry is cleared. For example, with A
                    // selected and B not, clicking A leaves both cleared, while clicking B selects
                    // B and clears A.
                    for (TimeDivisionFreeList gData : getData()) {
                        if (gData.equals(item)) {
                            gData.setSelected(!item.isSelected());
                        } else {
                            gData.setSelected(false);
                        }
                    }
                    notifyDataSetChanged();
                    // item.isSelected() is read after the loop, so the callback reports the new
                    // state when the clicked item itself is in the data list.
                    if (selectListener != null) {
                        selectListener.onSelectionChanged(item.isSelected(),item.getFeeType()); // 选中状态变化时，触发回调接口
                    }
                }
            }
        };
        holder.itemView.setOnClickListener(ocl);
        // The selector gets the same listener, so tapping it or the rest of the row runs the same
        // update.
        holder.imgSelectFreeBtn.setOnClickListener(ocl);
        // The content view is hidden on every bind, even though its colour was set above.
        holder.feeContent.setVisibility(View.GONE);
    }

    /**
     * Only read inside the click listener, so a change takes effect on the next click without
     * rebinding.
     */
    public void setSingleSelect(boolean singleSelect) { // 设置是否单选
        this.singleSelect = singleSelect;
    }

    /**
     * A null listener is allowed; the click handler checks for it before calling.
     */
    public void setSelectListener(SelectionListener listener) { // 设置选中项目时的回调接口
        this.selectListener = listener;
    }

    // 自定义回调接口
    public interface SelectionListener {
        /**
         * selected is the clicked item's state after the update, and feeType comes from that
         * item's getFeeType().
         */
        void onSelectionChanged(boolean selected,String feeType);
    }

    /**
     * An inner class, so each holder keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_selectFreeBtn)
        public CheckBox imgSelectFreeBtn;
        @BindView(R.id.tv_FeeTitle)
        public TypefaceTextView tvFeeTitle;
        @BindView(R.id.tv_FeeDesc)
        public TypefaceTextView tv_FeeDesc;
        @BindView(R.id.tv_FeeContent)
        public TextView feeContent;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
