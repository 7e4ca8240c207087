/*
 * Shows fee rule rows, one RuleDetailListBean per row of item_whole_parling_fee. onBindViewHolder
 * fills a row's title, value, colours and HTML subtitle. It also shows a link icon that opens
 * either the item's url or, for type 5 items, a MileageInfoDialog. Each row gets a nested
 * DailyItemAdapter list of the item's node entries, which the open arrow expands and collapses.
 * The WholeParkingFreeActivity passed in is held only to own that dialog, and the divider is
 * hidden on the last row.
 */
package com.jaldelin.dalvivo.module.solteria.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mzule.activityrouter.router.Routers;
import com.dalvivo.base_library.util.EnvUtil;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.dalvivo.framework.android.util.ViewUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.order.adapter.DailyItemAdapter;
import com.jaldelin.dalvivo.module.solteria.activity.WholeParkingFreeActivity;
import com.jaldelin.dalvivo.module.solteria.model.RuleDetailListBean;
import com.jaldelin.dalvivo.module.solteria.view.MileageInfoDialog;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * 整租费用减免
 */
public class WholeParkingFeeAdapter extends MyBaseAdapterRecyclerView<RuleDetailListBean, WholeParkingFeeAdapter.ViewHolder> {

    /**
     * Kept for MileageInfoDialog, which is built with this activity rather than with the adapter's
     * context.
     */
    public WholeParkingFreeActivity activity;

    public WholeParkingFeeAdapter(WholeParkingFreeActivity activity, List<RuleDetailListBean> list) {
        super(list);
        this.activity = activity;
    }

    @Override
    public ViewHolder getViewHolder(int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.item_whole_parling_fee, null));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // Each bind sets full-width, wrap-content params on the row, because the row was inflated
        // without a parent.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        holder.itemView.setLayoutParams(layoutParams);
        final RuleDetailListBean item = getItem(position);
        // Title and value are cleared when they have no text, so a recycled row shows no earlier
        // text.
        if (!TextUtils.isEmpty(item.getName())){
            holder.mTvFreeTitle.setText(item.getName());
        } else {
            holder.mTvFreeTitle.setText("");
        }
        if (!TextUtils.isEmpty(item.getValue())){
            if (!TextUtils.isEmpty(item.getValue())){
                item.getValue();
            }
            // The value is cleared when empty, for the same recycled-row reason as the title.
            holder.mTvFreeTitleValue.setText(TextUtils.isEmpty(item.getValue()) ? "" : item.getValue());
        } else {
            holder.mTvFreeTitleValue.setText("");
        }
        // Type 2 colours title and value with nE40F01. Type 3 colours the value nE40F01 only when
        // discountFlag is "1", and shows the value. Every other type resets the title and value colours.
        switch (item.getType()){
            case 2:
                holder.mTvFreeTitle.setTextColor(ResourceUtils.getColor(R.color.nE40F01));
                holder.mTvFreeTitleValue.setTextColor(ResourceUtils.getColor(R.color.nE40F01));
                break;
            case 3:
                if (!TextUtils.isEmpty(item.getValue())){
                    // isEmpty runs first, so equals is never called on a null flag. For example, a
                    // flag of "0" or "" falls to the else branch.
                    if(!TextUtils.isEmpty(item.getDiscountFlag())&&item.getDiscountFlag().equals("1")){
                        holder.mTvFreeTitleValue.setTextColor(ResourceUtils.getColor(R.color.nE40F01));
                    }else{
                        holder.mTvFreeTitleValue.setTextColor(ResourceUtils.getColor(R.color.n141E25));
                    }
                }
                holder.mTvFreeTitle.setTextColor(ResourceUtils.getColor(R.color.n141E25));
                holder.mTvFreeTitleValue.setVisibility(View.VISIBLE);
                break;

            default:
                holder.mTvFreeTitle.setTextColor(ResourceUtils.getColor(R.color.n141E25));
                holder.mTvFreeTitleValue.setTextColor(ResourceUtils.getColor(R.color.n141E25));
                break;
        }
        // The subtitle is parsed as HTML, so markup in it styles the text. An empty or null
        // subtitle hides the view with GONE.
        String subtitle = item.getSubtitle();
        if (!TextUtils.isEmpty(subtitle)) {
            holder.mTvFreeContent.setVisibility(View.VISIBLE);
            holder.mTvFreeContent.setText(Html.fromHtml(subtitle));
        } else {
            holder.mTvFreeContent.setVisibility(View.GONE);
        }
        // The icon is shown when the item has a url, or when it is type 5 even without a url. For
        // example, a type 5 item with an empty url still gets the icon, and its click can open the
        // mileage dialog.
        if (TextUtils.isEmpty(item.getUrl()) && item.getType()!=5) {
            holder.mIvIcon.setVisibility(View.GONE);
        } else {
            holder.mIvIcon.setVisibility(View.VISIBLE);
            holder.mIvIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    // A url takes priority over the type 5 dialog, so a type 5 item that also has
                    // a url opens the url.
                    if (!TextUtils.isEmpty(item.getUrl())){
                        // Urls that EnvUtil.isDalvivoRouter accepts go through the in-app router
                        // with the app's router callback. Any other url opens in WebActivity under
                        // the "url" extra.
                        if (EnvUtil.isDalvivoRouter(item.getUrl())) {
                            Routers.open(getContext(), Uri.parse(item.getUrl()), DalviVoApp.getInstance().provideRouterCallback());
                        } else {
                            Context context = getContext();
                            Intent intent = new Intent(getContext(), WebActivity.class);
                            intent.putExtra("url", item.getUrl());
                            context.startActivity(intent);
                        }
                    }else {
                        // A type 5 item without extra mileage does nothing on click apart from the
                        // tracking call below.
                        if (item.getType()==5&&item.hasExMile()){
                            MileageInfoDialog mileageInfoDialog = new MileageInfoDialog(activity,item.getOrderExMileageVO());
                            mileageInfoDialog.show();
                        }
                    }
                    // The analytics click is recorded after every branch, including when nothing
                    // opens.
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }

//设置点击以展开查看

        DailyItemAdapter adapter = new DailyItemAdapter(null,3,null);
        // A new DailyItemAdapter and layout manager are attached on each bind, so a recycled row
        // never shows the previous item's node list. Nested scrolling is off for the inner list,
        // so its scroll gestures are not passed up as nested scrolls.
        holder.contentRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        holder.contentRecyclerView.setAdapter(adapter);
        holder.contentRecyclerView.setNestedScrollingEnabled(false);

        // Only a non-null, non-empty node list gets the arrow and its listener. The arrow toggles
        // lin's visibility, while contentRecyclerView itself stays VISIBLE.
        if (item.getNode()!=null&&item.getNode().size()>0){
            adapter.add(item.getNode());
            holder.open.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Collapsing hides lin and turns the arrow back to 0 degrees. Expanding turns
                    // it 180 degrees and shows lin, so the arrow's angle follows lin's state.
                    if (holder.lin.getVisibility() == View.VISIBLE) {
                        holder.lin.setVisibility(View.GONE);
                        holder.open.setRotation(0);
                    } else {
                        holder.open.setRotation(180);
                        holder.lin.setVisibility(View.VISIBLE);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            holder.contentRecyclerView.setVisibility(View.VISIBLE);
            holder.open.setVisibility(View.VISIBLE);
        } else {
            holder.contentRecyclerView.setVisibility(View.GONE);
            // INVISIBLE hides the arrow but, unlike GONE, keeps its space in the layout. lin is
            // collapsed for rows with no nodes.
            holder.open.setVisibility(View.INVISIBLE);
            holder.lin.setVisibility(View.GONE);
        }
        // The divider shows on every row but the last. For example, with 4 items, positions 0 to 2
        // show it and position 3 hides it.
        ViewUtil.setVisibility(holder.diver,position!=getItemCount()-1);
    }


    /**
     * Holds the row views. The constructor binds them through ButterKnife, which needs every
     * listed id to be present in item_whole_parling_fee.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_daily_title)
        public TypefaceTextView mTvFreeTitle;
        @BindView(R.id.tv_daily_value)
        public TypefaceTextView mTvFreeTitleValue;
        @BindView(R.id.tv_free_content)
        public TypefaceTextView mTvFreeContent;
        @BindView(R.id.img_DailyRentTitleLink)
        public ImageView mIvIcon;
        @BindView(R.id.rv_daily)
        public RecyclerView contentRecyclerView;
        @BindView(R.id.iv_daily_open)
        public View open;
        @BindView(R.id.lin_rv_daily_detail)
        public View lin;
        @BindView(R.id.line)
        public View diver;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
