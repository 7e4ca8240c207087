/*
 * Shows one OrderConfirm as a RecyclerView list of selectable offer rows and reports taps to a
 * listener. Row 0 is a header built from the standard list (biaozhun) and the car-fee text,
 * showing up to three icon rows. Each later row n shows entry n-1 of the package list (taocan)
 * with its name, optional price and two summary lines. The list content is read live from the
 * public orderConfirm field on every count and bind. The context captured in onCreateViewHolder is
 * used for image loading while binding.
 */
package com.jaldelin.dalvivo.module.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivo.base_library.util.GlideUtils;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.OrderConfirm;
import com.jaldelin.dalvivo.entity.OrderMeal;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class OrderConfirmAdapter extends RecyclerView.Adapter<OrderConfirmAdapter.ViewHolder> {
    /**
     * Not observed by the adapter; after replacing or editing it, the RecyclerView must be
     * notified so it recounts and rebinds rows.
     */
    public OrderConfirm orderConfirm;
    /**
     * Taken from the parent in onCreateViewHolder, so it is set before any bind that loads images
     * with Glide.
     */
    private Context context;
    /**
     * Null until setListener is called; taps then are only tracked, not reported.
     */
    private OrderItemListener listener;

    public OrderConfirmAdapter(OrderConfirm orderConfirm) {
        this.orderConfirm = orderConfirm;
    }

    @Override
    public int getItemCount() {
        // With no data the list is empty, and onBindViewHolder's null check is never reached
        // through normal binding.
        if (orderConfirm == null) {
            return 0;
        }
        int num = 0;
        // && binds tighter than ||, so the header exists if biaozhun is non-empty or the car-fee
        // text is non-empty. Packages are counted only when that header exists. For example, two
        // standard entries and three packages give 4 rows; with no header, the packages give 0.
        if (orderConfirm.getBiaozhun() != null && orderConfirm.getBiaozhun().size() > 0
                || !TextUtils.isEmpty(orderConfirm.getCarFeeDesc())) {
            num = 1;
            List<OrderMeal> taocan = orderConfirm.getTaocan();
            if (taocan != null && orderConfirm.getTaocan().size() != 0) {
                return num + orderConfirm.getTaocan().size();
            }
        }
        return num;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (orderConfirm != null) {
            // The row was inflated without a parent, so it has no RecyclerView layout params until
            // they are set here: full width and content height.
            holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Both branches run because holders are recycled; a reused row would otherwise keep
            // the last selection state.
            if (position == orderConfirm.getSelectPosition()) {
                holder.mLinRoot.setSelected(true);
            } else {
                holder.mLinRoot.setSelected(false);
            }
            // Tapping anywhere on the row reports onMealSelected with the position captured when
            // the row was bound, then records the click for analytics.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onMealSelected(orderConfirm,position);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            if (position == 0) {
                List<OrderMeal> biaozhun = orderConfirm.getBiaozhun();
                // A size of 1, 2 or 3 shows that many item rows. Any other size, including null or
                // empty, hides all three.
                switch (biaozhun == null ? 0 : biaozhun.size()) {
                    case 1:
                        holder.mLinItem1.setVisibility(View.VISIBLE);
                        holder.mLinItem2.setVisibility(View.GONE);
                        holder.mLinItem3.setVisibility(View.GONE);
                        break;
                    case 2:
                        holder.mLinItem1.setVisibility(View.VISIBLE);
                        holder.mLinItem2.setVisibility(View.VISIBLE);
                        holder.mLinItem3.setVisibility(View.GONE);

                        break;
                    case 3:
                        holder.mLinItem1.setVisibility(View.VISIBLE);
                        holder.mLinItem2.setVisibility(View.VISIBLE);
                        holder.mLinItem3.setVisibility(View.VISIBLE);

                        break;
                    default:
                        holder.mLinItem1.setVisibility(View.GONE);
                        holder.mLinItem2.setVisibility(View.GONE);
                        holder.mLinItem3.setVisibility(View.GONE);
                        break;
                }
                // In the header, the title is a fixed string and the subtitle is the car-fee text.
                // The title icon and price area are hidden, undoing what a package row may have
                // set on this recycled holder.
                holder.mTvTitleName.setText(R.string.normal_free);
                holder.mTvTitleMessage.setVisibility(View.VISIBLE);
                holder.mTvTitleMessage.setText(orderConfirm.getCarFeeDesc());
                holder.mIvTitleIcon.setVisibility(View.GONE);
                holder.mLinPrice.setVisibility(View.GONE);

                // Fills text and icon for the first three entries only. A null entry is skipped,
                // so its row keeps whatever text the recycled holder last showed.
                if (biaozhun != null && biaozhun.size() > 0) {
                    OrderMeal orderMeal1 = biaozhun.get(0);
                    if (orderMeal1 != null) {
                        holder.mTvItem1.setText(orderMeal1.getActivityName());
                        holder.mIvItem1.setVisibility(View.VISIBLE);
                        // The same default drawable serves as both placeholder and error image.
                        GlideUtils.loadImage(context, orderMeal1.getIcoUrl(), holder.mIvItem1,
                                R.drawable.icon_sales_default, R.drawable.icon_sales_default);
                    }
                    if (biaozhun.size() > 1) {
                        OrderMeal orderMeal2 = biaozhun.get(1);
                        if (orderMeal2 != null) {
                            holder.mTvItem2.setText(orderMeal2.getActivityName());
                            holder.mIvItem2.setVisibility(View.VISIBLE);
                            GlideUtils.loadImage(context, orderMeal2.getIcoUrl(), holder.mIvItem2,
                                    R.drawable.icon_sales_default, R.drawable.icon_sales_default);
                        }
                    }
                    if (biaozhun.size() > 2) {
                        OrderMeal orderMeal3 = biaozhun.get(2);
                        if (orderMeal3 != null) {
                            holder.mTvItem3.setText(orderMeal3.getActivityName());
                            holder.mIvItem3.setVisibility(View.VISIBLE);
                            GlideUtils.loadImage(context, orderMeal3.getIcoUrl(), holder.mIvItem3,
                                    R.drawable.icon_sales_default, R.drawable.icon_sales_default);
                        }
                    }
                }
                // The three item rows and the head all report onItemClicked with position 0.
                holder.mLinItem1.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onItemClicked(orderConfirm, position);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });

                holder.mLinItem2.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onItemClicked(orderConfirm, position);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });

                holder.mLinItem3.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onItemClicked(orderConfirm, position);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });

                holder.mLinHead.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onItemClicked(orderConfirm, position);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            } else {
                // Package rows. Here the head is made clickable explicitly and wired to
                // onItemClicked with this row's position.
                holder.mLinHead.setClickable(true);
                // Shifts past the header: position 1 reads taocan index 0, and position 3 reads
                // index 2.
                int mealPostion = position - 1;
                OrderMeal orderMeal = orderConfirm.getTaocan().get(mealPostion);
                holder.mLinHead.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onItemClicked(orderConfirm, position);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                holder.mTvTitleName.setText(orderMeal.getActivityName());
                holder.mTvTitleMessage.setVisibility(View.GONE);
                holder.mIvTitleIcon.setVisibility(View.VISIBLE);
                String price = orderMeal.getActivityAmount();
                // With an empty or null amount, the price area is hidden and its text cleared, so
                // a recycled row shows no stale price.
                if (!TextUtils.isEmpty(price)) {
                    holder.mLinPrice.setVisibility(View.VISIBLE);
                    holder.mTvTitlePrice.setText(price);
                } else {
                    holder.mLinPrice.setVisibility(View.GONE);
                    holder.mTvTitlePrice.setText("");
                }
                // Item rows 1 and 2 carry the two summary strings without icons; row 3 and its
                // icon are hidden. This resets any header layout left on a reused holder.
                holder.mLinItem1.setVisibility(View.VISIBLE);
                holder.mTvItem1.setText(orderMeal.getAppSummary());
                holder.mIvItem1.setVisibility(View.GONE);

                holder.mLinItem2.setVisibility(View.VISIBLE);
                holder.mTvItem2.setText(orderMeal.getAppSummarys());
                holder.mIvItem2.setVisibility(View.GONE);
                holder.mLinItem3.setVisibility(View.GONE);
                holder.mIvItem3.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stored for Glide use in onBindViewHolder; each new holder overwrites it with the same
        // parent's context.
        context = parent.getContext();
        // Inflated from the application context with no parent, which is why onBindViewHolder sets
        // layout params on every row.
        View view = LayoutInflater.from(DalviVoApp.getMyApplication()).inflate(R.layout.item_confirm_order, null);
        return new ViewHolder(view);
    }

    /**
     * Replaces any previous listener; passing null stops taps from being reported.
     */
    public void setListener(OrderItemListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks with the whole order and the adapter position that was tapped.
     */
    public interface OrderItemListener {
        /**
         * Fired by the item rows and head of any row; position 0 means the header.
         */
        void onItemClicked(OrderConfirm orderConfirm, int position);

        /**
         * Fired by a tap on the row as a whole.
         */
        void onMealSelected(OrderConfirm orderConfirm, int position);
    }

    /**
     * Holds one row's views; every field is filled by ButterKnife from the matching id, so the
     * layout item_confirm_order must define all of them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title_name)
        public TextView mTvTitleName;
        @BindView(R.id.tv_title_message)
        public TextView mTvTitleMessage;
        @BindView(R.id.iv_title_icon)
        public ImageView mIvTitleIcon;
        @BindView(R.id.tv_title_price)
        public TextView mTvTitlePrice;
        @BindView(R.id.lin_price)
        public LinearLayout mLinPrice;
        @BindView(R.id.iv_item_1)
        public ImageView mIvItem1;
        @BindView(R.id.tv_item_1)
        public TextView mTvItem1;
        @BindView(R.id.lin_item_1)
        public LinearLayout mLinItem1;
        @BindView(R.id.iv_item_2)
        public ImageView mIvItem2;
        @BindView(R.id.tv_item_2)
        public TextView mTvItem2;
        @BindView(R.id.lin_item_2)
        public LinearLayout mLinItem2;
        @BindView(R.id.iv_item_3)
        public ImageView mIvItem3;
        @BindView(R.id.tv_item_3)
        public TextView mTvItem3;
        @BindView(R.id.lin_item_3)
        public LinearLayout mLinItem3;
        @BindView(R.id.lin_root)
        public LinearLayout mLinRoot;
        @BindView(R.id.lin_head)
        public LinearLayout mLinHead;

        public ViewHolder(View view) {
            super(view);
            // Fills every @BindView field now; binding fails here if an id is missing from the
            // inflated view.
            ButterKnife.bind(this, view);
        }
    }
}
