/*
 * Fills the rows of a trip list from TripBean items and routes taps to subclasses.
 * onBindViewHolder first sets the company name and label. It then styles the state text and amount
 * row by the trip's pending value, order source and state code. When an award state is set, a
 * reward text replaces the state text. Parking names, time and amount are filled last. Subclasses
 * must implement onItemClick and may override onItemLongClick. Holders are reused, so any style or
 * listener a branch sets stays on the view until a later bind sets it again.
 */
package com.jaldelin.dalvivo.module.trip.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.dalvivo.framework.android.util.Constants;
import com.dalvivo.framework.android.util.ViewUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.model.trip.bean.TripBean;
import com.jaldelin.dalvivo.module.trafficViolation.activity.TrafficViolationActivity;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import com.jaldelin.dalvivo.view.TypefaceTextView;

import java.util.List;

import app.common.AppPrefs;
import app.common.DebouncedClickListener;
import app.common.DebouncedClickListener2;
import app.common.TypefaceHolder;

public abstract class MyTripAdapter extends MyBaseAdapterRecyclerView<TripBean, MyTripAdapter.ViewHolder> {

    public MyTripAdapter(List<TripBean> items) {
        super(items);
    }

    @Override
    public ViewHolder getViewHolder(int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.item_trip, null));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The row is inflated without a parent, so these parameters give it full width and content
        // height.
        holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        final TripBean trip = getItem(position);
        holder.tv_company_name.setText(trip.getCompanyName());
        bindLabel(holder,trip.getCompanyBusTitle(),trip.getPending());
        // Pending 0 takes the order-state path. Any other value shows getPeccyDesc as a clickable
        // state: 1 opens traffic violations, 2 opens a payment page, and other values do nothing
        // on click.
        if (trip.getPending() == 0) {
            // Order source "1", "6" and any other source each use their own list of state codes.
            // For source "1" the state text starts with nA8B0B7 and fzLtChjw, and states "05" and
            // "06" then switch the color to n6417FF.
            if (TextUtils.equals("1", trip.getOrderSource())) {
                holder.mTvState.setTextColor(ResourceUtils.getColor(R.color.nA8B0B7));
                holder.mTvState.setTypeface(TypefaceHolder.fzLtChjw);
                //价格展示
                if ("02".equals(trip.getState())
                        || "03".equals(trip.getState())
                        || "06".equals(trip.getState())
                        || "05".equals(trip.getState())
                        || "41".equals(trip.getState())
                        || "42".equals(trip.getState())
                        ||"00".equals(trip.getState())
                        ||"70".equals(trip.getState())
                        ||"71".equals(trip.getState())
                        ||"07".equals(trip.getState())) {
                    holder.mLinAmount.setVisibility(View.VISIBLE);
                } else {
                    holder.mLinAmount.setVisibility(View.GONE);
                }
                if ("05".equals(trip.getState())
                        || "06".equals(trip.getState())) {
                    holder.mTvState.setTextColor(ResourceUtils.getColor(R.color.n6417FF));
                }
            } else if (TextUtils.equals("6", trip.getOrderSource())) {
                // For source "6", states "70", "71", "01" and "03" get n6417FF, fzLtChjw and a
                // visible amount row; every other state gets fzLtHjw and nA8B0B7.
                if ("70".equals(trip.getState())
                        || "71".equals(trip.getState())
                        || "01".equals(trip.getState())
                        || "03".equals(trip.getState())) {
                    holder.mTvState.setTextColor(ResourceUtils.getColor(R.color.n6417FF));
                    holder.mTvState.setTypeface(TypefaceHolder.fzLtChjw);
                    holder.mLinAmount.setVisibility(View.VISIBLE);
                } else {
                    holder.mTvState.setTypeface(TypefaceHolder.fzLtHjw);
                    holder.mTvState.setTextColor(ResourceUtils.getColor(R.color.nA8B0B7));
                }
            } else {
                // For other sources, states "50" and "10" get n6417FF and fzLtChjw. The rest get
                // fzLtHjw and nA8B0B7, and of those only "01", "02" and "12" hide the amount row.
                if ("50".equals(trip.getState())
                        || "10".equals(trip.getState())) {
                    holder.mTvState.setTextColor(ResourceUtils.getColor(R.color.n6417FF));
                    holder.mTvState.setTypeface(TypefaceHolder.fzLtChjw);
                    holder.mLinAmount.setVisibility(View.VISIBLE);
                } else {
                    holder.mTvState.setTypeface(TypefaceHolder.fzLtHjw);
                    holder.mTvState.setTextColor(ResourceUtils.getColor(R.color.nA8B0B7));
                    if ("01".equals(trip.getState())
                            || "02".equals(trip.getState())
                            ||"12".equals(trip.getState())) {
                        holder.mLinAmount.setVisibility(View.GONE);
                    } else {
                        holder.mLinAmount.setVisibility(View.VISIBLE);
                    }
                }

            }
            trip.getStateDesc();
            // Award states 1 and 2 hide the state text and show the reward text instead: state 1
            // with the reward image in nff8100, state 2 without the image in n02D644. Any other
            // value shows getStateDesc in mTvState.
            int orderAwardState = trip.getOrderAwardState();
            if (orderAwardState ==1 || orderAwardState ==2){
                holder.mTvState.setVisibility(View.GONE);
                holder.tvGetRewards.setVisibility(View.VISIBLE);
                if (orderAwardState == 1) {
                    holder.imgGetReward.setVisibility(View.VISIBLE);
                    holder.tvGetRewards.setTextColor(ResourceUtils.getColor(R.color.nff8100));
                }else {
                    holder.imgGetReward.setVisibility(View.GONE);
                    holder.tvGetRewards.setTextColor(ResourceUtils.getColor(R.color.n02D644));
                }
                // The reward listener is cleared on each bind in this branch, so a reused row
                // keeps none from an earlier trip. It is set again only for award state 2 with
                // order source "1" and a non-empty award URL, and it then opens that URL in
                // WebActivity.
                holder.tvGetRewards.setOnClickListener(null);
                holder.tvGetRewards.setClickable(false);
                if (orderAwardState == 2) {
                    if (TextUtils.equals("1", trip.getOrderSource())) {
                        if (!TextUtils.isEmpty(trip.getOrderAwardUrl())) {
                            holder.tvGetRewards.setClickable(true);
                            holder.tvGetRewards.setOnClickListener(new DebouncedClickListener2() {
                                @Override
                                public void onNoDoubleClick(View v) {
                                    getContext().startActivity(new Intent(getContext(), WebActivity.class).putExtra("url",trip.getOrderAwardUrl()));
                                }
                            });
                        }
                    }
                }else {
                    holder.tvGetRewards.setClickable(false);
                }
            }else {
                holder.mTvState.setText(trip.getStateDesc());
                holder.mTvState.setVisibility(View.VISIBLE);
                holder.tvGetRewards.setVisibility(View.GONE);
                holder.imgGetReward.setVisibility(View.GONE);
            }
            // mTvState gets a click listener only in the pending branch; clearing it here stops a
            // reused row from opening the violation or payment page.
            holder.mTvState.setOnClickListener(null);
        } else {
            // Pending rows always show the amount row at this point and hide both reward views,
            // showing the peccy description in nA1216C with fzLtHjw.
            holder.mLinAmount.setVisibility(View.VISIBLE);
            holder.mTvState.setTypeface(TypefaceHolder.fzLtHjw);
            holder.mTvState.setTextColor(ResourceUtils.getColor(R.color.nA1216C));
            holder.mTvState.setText(trip.getPeccyDesc());
            holder.mTvState.setVisibility(View.VISIBLE);
            holder.tvGetRewards.setVisibility(View.GONE);
            holder.imgGetReward.setVisibility(View.GONE);
            holder.mTvState.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onSingleClick(View v) {
                    // Pending is read again from the captured trip when the click happens, so the
                    // page opened follows that object's value at that moment.
                    if (trip.getPending() == 1) {
                        Intent violation = new Intent(getContext(), TrafficViolationActivity.class);
                        getContext().startActivity(violation);
                    } else if (trip.getPending() == 2) {
                        // The stored pay-platform URL is used when present. Otherwise the page is
                        // built from ids, e.g. orderId 123 and calmetecId 45 give PAY_MENT_DETAIL
                        // + "?orderId=123&calmetecId=45".
                        String payingUrl = AppPrefs.getPayPlatformUrl();
                        if (!TextUtils.isEmpty(payingUrl)) {
                            Intent intent = new Intent(getContext(), WebActivity.class);
                            intent.putExtra("url", payingUrl);
                            getContext().startActivity(intent);
                        } else {
                            Intent intent = new Intent(getContext(), WebActivity.class);
                            intent.putExtra("url",
                                    Constants.H5.PAY_MENT_DETAIL + "?orderId=" + trip.getOrderId() + "&calmetecId=" + trip.getCalmetecId());
                            getContext().startActivity(intent);
                        }
                    }
                }
            });
        }

        // The take name is always set. The return name is shown only when non-empty, so an empty
        // name leaves no blank line.
        holder.mTvTakeName.setText(trip.getTakeParkingName());
        if (TextUtils.isEmpty(trip.getReturnParkingName())) {
            holder.mTvReturnName.setVisibility(View.GONE);
        } else {
            holder.mTvReturnName.setVisibility(View.VISIBLE);
            holder.mTvReturnName.setText(trip.getReturnParkingName());
        }
        // The time label and the creation time are joined by a single space.
        holder.mTvTime.setText(ResourceUtils.getString(R.string.time) + " " + trip.getCreateTime());
        holder.mTvAmount.setText(trip.getAmount());

        // This runs after every state branch above, so getAmount alone decides whether the amount
        // row shows. A non-empty amount shows it, and a null or empty one hides it.
        if (!TextUtils.isEmpty(trip.getAmount())) {
            holder.mLinAmount.setVisibility(View.VISIBLE);
        } else {
            holder.mLinAmount.setVisibility(View.GONE);
        }

        // The tap hands the position from this bind and its trip to onItemClick.
        holder.itemRoot.setOnClickListener(new DebouncedClickListener2() {
            @Override
            public void onNoDoubleClick(View v) {
                onItemClick(position, trip);
            }
        });

        holder.itemRoot.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onItemLongClick(position, trip);
                // Returning true consumes the long press, so no click is delivered after it.
                return true;
            }
        });
    }

    /**
     * Does nothing by default; subclasses override it to react to a long press on a row.
     */
    public void onItemLongClick(int position,TripBean trip){

    }

    /**
     * Called from the row's tap listener with the bind position and that row's trip.
     */
    public abstract void onItemClick(int position, TripBean bean);

    /**
     * Shows the label view only for a non-empty title; the text is set either way.
     */
    public final void bindLabel(ViewHolder holder, String companyBusTitle,int pending) {
        ViewUtil.setVisibility(holder.tvLabelType, !TextUtils.isEmpty(companyBusTitle));
        holder.tvLabelType.setText(companyBusTitle);
    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor, and each id must exist in the
     * item_trip layout.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_company_name)
        public TypefaceTextView tv_company_name;
        @BindView(R.id.tv_time)
        public TypefaceTextView mTvTime;
        @BindView(R.id.tv_state)
        public TypefaceTextView mTvState;
        @BindView(R.id.tv_take_name)
        public TypefaceTextView mTvTakeName;
        @BindView(R.id.tv_return_name)
        public TypefaceTextView mTvReturnName;
        @BindView(R.id.tv_amount)
        public TypefaceTextView mTvAmount;
        @BindView(R.id.img_label)
        public ImageView imgLabel;
        @BindView(R.id.lin_return)
        public LinearLayout mLinReturn;
        @BindView(R.id.lin_amount)
        public RelativeLayout mLinAmount;
        @BindView(R.id.img_getReward)
        public ImageView imgGetReward;
        @BindView(R.id.tv_getRewards)
        public TypefaceTextView tvGetRewards;
        @BindView(R.id.tvLabelType)
        public TypefaceTextView tvLabelType;
        @BindView(R.id.item_root)
        public View itemRoot;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
