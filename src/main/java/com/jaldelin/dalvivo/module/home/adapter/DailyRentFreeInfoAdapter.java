/*
 * Lists the fee and insurance lines of a daily rental order, one DailyRentInsuranceFreeList per
 * row, and turns clicks into calls on an OnFeeActionListener or on two abstract hooks that a
 * subclass supplies. Binding fills the texts, decides whether the info link and the right-hand
 * description show, and restores the row's original text colours. Tier 1 rows then get the
 * adapter-wide freeSelected checkbox state, optional grey text, and a nested
 * DailyExtraPriceAdapter for the item's node list, whose selections are forwarded as
 * onExtraChecked. freeSelected and editable are read on each bind, so a change takes effect when
 * rows are next bound.
 */
package com.jaldelin.dalvivo.module.home.adapter;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.dalvivo.framework.android.util.ViewUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.activity.DailyRentPlaceOrderActivity;
import com.jaldelin.dalvivo.module.home.model.DailyRentInsuranceFreeList;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import common.NoDoubleClickListener;
import app.common.RentalEventReporter;
import common.StringUtils;
import app.common2.StringUtil;

public abstract class DailyRentFreeInfoAdapter extends MyBaseAdapterRecyclerView<DailyRentInsuranceFreeList, DailyRentFreeInfoAdapter.ViewHolder> {

    public boolean showFree;
    /**
     * Shared by every tier 1 row. The adapter only reads it; setFreeSelected is the only writer
     * shown.
     */
    public boolean freeSelected = true;
    public DailyRentPlaceOrderActivity activity;
    /**
     * When false, tier 1 checkboxes are hidden, unselected text keeps its original colours, and
     * nested extra lists are single-select.
     */
    public boolean editable = true;
    public OnFeeActionListener feeListener;

    @Override
    public ViewHolder getViewHolder(int viewType) {
        // Inflates against the base class's mParent without attaching, so the row's layout params
        // are resolved for that parent.
        return new ViewHolder(getInflater().inflate(R.layout.daily_division_service_info_item, mParent, false));
    }

    public interface OnFeeActionListener {
        /**
         * Receives the item's title and content when its link is tapped and both are non-empty.
         */
        void onFeeClick(String feeTitle, String feeContent);

        /**
         * isChecked is freeSelected as it stood at the tap, not a toggled value; position is the
         * position captured at bind time.
         */
        void onItemChecked(boolean isChecked, int position);

        /**
         * Forwarded from the nested extra-fee list: the node's new selected flag and its fee type.
         */
        void onExtraChecked(boolean isChecked,String feeType);
    }

    public void setFreeSelected(boolean freeSelected) {
        this.freeSelected = freeSelected;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setFeeListener(OnFeeActionListener feeListener) {
        this.feeListener = feeListener;
    }

    public DailyRentFreeInfoAdapter(List<DailyRentInsuranceFreeList> list, boolean showFree, DailyRentPlaceOrderActivity activity) {
        super(list);
        this.activity = activity;
        this.showFree = showFree;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        DailyRentInsuranceFreeList item = getItem(position);
        // Null items are skipped before any view is touched.
        if (item == null) return;
        String discountDesc = item.getDiscountDesc();
        if (!TextUtils.isEmpty(discountDesc)) {
            holder.tv_discountText.setText(discountDesc);
        } else {
            holder.tv_discountText.setText("");
        }
        String name = item.getName();
        if (!TextUtils.isEmpty(name)) {
            holder.tvFeeTitle.setText(name);
        } else {
            holder.tvFeeTitle.setText("");
        }
        // An empty memo collapses its view. A non-empty contentDesc further down hides it again,
        // even when it is set here.
        String startMemo = item.getStartMemo();
        if (!TextUtils.isEmpty(startMemo)) {
            holder.tvFeeMemo.setVisibility(View.VISIBLE);
            holder.tvFeeMemo.setText(startMemo);
        }else {
            holder.tvFeeMemo.setVisibility(View.GONE);
        }
        String value = item.getValue();
        if (!TextUtils.isEmpty(value)) {
            holder.tv_feeDescBack.setText(value);
        } else {
            holder.tv_feeDescBack.setText("");
        }
        String url = item.getUrl();
        String content = item.getContent();
        String title = item.getTitle();
        String desc = item.getDesc();
        int tier = item.getTier();
        boolean isTier5 = (tier == 5);
        ViewUtil.setText(holder.item_right_desc, desc);
        ViewUtil.setVisibility(holder.item_right_desc, !StringUtils.isEmptyString(desc));
        // When isScsm is true, the right-hand description gets no right arrow and is disabled, so
        // its onDescClick listener does not fire.
        boolean isScsm = activity.isScsm();
        Drawable zhifubao = ResourceUtils.getCompoundDrawables(R.drawable.icon_zfb, 33, 30);
        Drawable rightArrow = isScsm ? null : ResourceUtils.getCompoundDrawables(R.drawable.icon_right_1677ff, 18, 18);
        holder.item_right_desc.setCompoundDrawables(zhifubao,null , rightArrow,null);
        holder.item_right_desc.setEnabled(!isScsm);
        // The tap is filtered through NoDoubleClickListener and handled by the subclass's
        // onDescClick.
        holder.item_right_desc.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                onDescClick();
            }
        });
        // The link is hidden only when there is no url, title or content is missing, and the tier
        // is not 5. Example: tier 2 with an empty url, a title and empty content hides the link;
        // the same item at tier 5 shows it.
        if (TextUtils.isEmpty(url) && (TextUtils.isEmpty(content) || TextUtils.isEmpty(title)) && !isTier5) {
            holder.imgLink.setVisibility(View.GONE);
        } else {
            holder.imgLink.setVisibility(View.VISIBLE);
            holder.imgLink.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The click is reported with the row's name and value before any action runs.
                    RentalEventReporter.getInstance().reportDailyDivisionFeeInfoClick(name, value);
                    // Priority: tier 5 goes to onRuleClick even if a title, content or url is set.
                    // Otherwise title plus content go to onFeeClick, and a url alone opens
                    // WebActivity with it under the "url" extra.
                    if (isTier5) {
                        onRuleClick();
                    } else if (!TextUtils.isEmpty(content) && !TextUtils.isEmpty(title)) {
                        if (feeListener != null) {
                            feeListener.onFeeClick(title, content);
                        }
                    } else if (!TextUtils.isEmpty(url)) {
                        Intent intent = new Intent(activity, WebActivity.class);
                        intent.putExtra("url", url);
                        activity.startActivity(intent);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        // The nested extra list starts hidden on every bind and is shown again only for a tier 1
        // item with nodes.
        holder.extraPrice.setVisibility(View.GONE);
        holder.tvFeeTitle.setTextColor(holder.titleColor);
        holder.feeContent.setTextColor(holder.contentColor);
        holder.tv_feeDescBack.setTextColor(holder.descBackColor);
        if (item.getTier() == (1)) {
            // The checkbox background follows the adapter-wide freeSelected for every tier 1 row,
            // not a per-item flag.
            if (freeSelected) {
                holder.imgSelectFreeBtn.setBackgroundResource(R.drawable.btn_insurance_selected);
            } else {
                holder.imgSelectFreeBtn.setBackgroundResource(R.drawable.btn_insurance_select);
                // Grey text is only applied when editable and unselected; colours are reset to
                // the holder's original colours before this on every bind.
                if (editable){
                    holder.tvFeeTitle.setTextColor(ResourceUtils.getColor(R.color.n778690));
                    holder.feeContent.setTextColor(ResourceUtils.getColor(R.color.n778690));
                    holder.tv_feeDescBack.setTextColor(ResourceUtils.getColor(R.color.n778690));
                }
            }
            holder.imgSelectFreeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (feeListener != null) {
                        // The adapter does not change freeSelected here; the listener gets its
                        // current value and the row position.
                        feeListener.onItemChecked(freeSelected, position);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            if (editable) {
                holder.imgSelectFreeBtn.setVisibility(View.VISIBLE);
            } else {
                holder.imgSelectFreeBtn.setVisibility(View.GONE);
            }
            // A fresh nested adapter is built on each bind of a tier 1 row. It is attached and fed
            // the item's nodes only when the node list is non-empty.
            DailyExtraPriceAdapter adapter = new DailyExtraPriceAdapter(null,activity);
            if (item.getNodeList()!=null&&item.getNodeList().size()>0) {
                holder.extraPrice.setVisibility(View.VISIBLE);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
                holder.extraPrice.setLayoutManager(linearLayoutManager);
                holder.extraPrice.setAdapter(adapter);
                // Multi-select mode only when editable and the free option is not selected;
                // otherwise single-select.
                adapter.setSingleSelect(editable && !freeSelected ? false : true);
                adapter.add(item.getNodeList());
                // Node selections are passed through to feeListener as onExtraChecked.
                adapter.setSelectListener(new DailyExtraPriceAdapter.OnExtraSelectListener() {
                    @Override
                    public void onExtraSelected(boolean check, String feeType) {
                        feeListener.onExtraChecked(check,feeType);
                    }
                });
            }
        } else {
            holder.imgSelectFreeBtn.setVisibility(View.GONE);
        }

        // When present, contentDesc replaces the memo: it is shown and tvFeeMemo is hidden.
        if(!StringUtil.isEmpty(item.getContentDesc())) {
            holder.feeContent.setVisibility(View.VISIBLE);
            holder.feeContent.setText(item.getContentDesc());
            holder.tvFeeMemo.setVisibility(View.GONE);
        }else
            holder.feeContent.setVisibility(View.GONE);
    }

    /**
     * Called from the link of a tier 5 row.
     */
    public abstract void onRuleClick();

    /**
     * Called when the right-hand description is tapped while enabled.
     */
    public abstract void onDescClick();

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_selectFreeBtn)
        public CheckBox imgSelectFreeBtn;
        @BindView(R.id.tv_FeeTitle)
        public TypefaceTextView tvFeeTitle;
        @BindView(R.id.tv_FeeMemo)
        public TypefaceTextView tvFeeMemo;
        @BindView(R.id.img_Link)
        public ImageView imgLink;
        @BindView(R.id.tv_feeDescBack)
        public TypefaceTextView tv_feeDescBack;
        @BindView(R.id.tv_discountText)
        public TypefaceTextView tv_discountText;
        @BindView(R.id.tv_FeeContent)
        public TextView feeContent;
        @BindView(R.id.extra_price)
        public RecyclerView extraPrice;
        @BindView(R.id.item_right_desc)
        public TextView item_right_desc;
        /**
         * These colours are read after ButterKnife.bind in the constructor, so the bind must come
         * first; onBindViewHolder restores them on every bind.
         */
        private final ColorStateList titleColor;
        private final ColorStateList contentColor;
        private final ColorStateList descBackColor;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            titleColor = tvFeeTitle.getTextColors();
            contentColor = feeContent.getTextColors();
            descBackColor = tv_feeDescBack.getTextColors();
        }
    }
}
