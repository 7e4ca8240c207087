/*
 * Shows NodeEntity cost lines in a RecyclerView. Rows come from getViewHolder, and
 * onBindViewHolder reads each entity through the base adapter's getItem. Each entity's name is
 * split at its first space, and the two parts get different text-appearance styles. The entity's
 * value goes into the price text. The Context kept here resolves the style resources for those
 * spans.
 */
package com.jaldelin.dalvivo.ui.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.NodeEntity;

import java.util.List;

public class OrderTimeAdapter extends MyBaseAdapterRecyclerView<NodeEntity, OrderTimeAdapter.ViewHolder> {

    public Context context;
    public OrderTimeAdapter(Context context, List<NodeEntity> list) {
        super(list);
        this.context = context;
    }

    @Override
    public ViewHolder getViewHolder(int viewType) {
        // Inflating with a null parent means the layout root's own layout params are not resolved
        // against the RecyclerView.
        return new ViewHolder(getInflater().inflate(R.layout.adapter_order_cost_item, null));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        NodeEntity entity = getItem(position);
        if(entity != null){
            // A null or empty name returns before either text view is set, so the price is skipped
            // as well as the title.
            if (TextUtils.isEmpty(entity.getName())) {
                return;
            }

            // Example: "Base fee" gives spaceIndex 4, so characters 0 to 3 get style5 and " fee",
            // leading space included, gets style6.
            int spaceIndex = entity.getName().indexOf(" ");
            String costTxt  = entity.getName();
            if(spaceIndex != -1) {
                SpannableString span1 = new SpannableString(costTxt);
                span1.setSpan(new TextAppearanceSpan(context, R.style.style5), 0, spaceIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                span1.setSpan(new TextAppearanceSpan(context, R.style.style6),
                        spaceIndex, span1.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                holder.tv_item_detailed.setText(span1, TextView.BufferType.SPANNABLE);
            }else{
                // With no space in the name, the whole name gets style5 and nothing gets style6.
                SpannableString span1 = new SpannableString(costTxt);
                span1.setSpan(new TextAppearanceSpan(context, R.style.style5), 0, span1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.tv_item_detailed.setText(span1, TextView.BufferType.SPANNABLE);
            }

            // The value is shown as given, with no formatting or null check in this method.
            holder.tv_item_price.setText(entity.getValue());
        }
    }

    public  static  class  ViewHolder  extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_item_detailed)      public TextView tv_item_detailed;
        @BindView(R.id.tv_item_price)         public TextView tv_item_price;
        @BindView(R.id.iv_cost_insurance)     public ImageView iv_cost_insurance;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the three annotated fields from the inflated row view; the holder keeps no
            // other state.
            ButterKnife.bind(this,itemView);
        }
    }
}
