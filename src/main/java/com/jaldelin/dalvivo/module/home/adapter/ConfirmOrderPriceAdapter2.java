/*
 * Renders fee and insurance packets in a RecyclerView, with each row's layout chosen by a delegate
 * that tests the item's tier. The constructor registers the tier-1 delegate, and a second delegate
 * builder handles rows whose tier is not 1. Bind-time state (selected, selectable, feeType,
 * listener) is held in fields and read on every convert, so a setter changes nothing on screen
 * until rows are bound again. Clicks go out through PriceItemListener: a link shows inline content
 * or opens WebActivity, the select button reports the current selection, and choices in a tier-1
 * row's nested InsuranceFeeAdapter are forwarded as extra-price changes.
 */
package com.jaldelin.dalvivo.module.home.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvivo.framework.android.adapter.ViewHolder;
import com.dalvivo.framework.android.adapter.recycle.RecycleViewMultiItemTypeAdapter;
import com.dalvivo.framework.android.adapter.recycle.base.ItemViewDelegate;
import com.dalvivo.framework.android.util.ViewUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.activity.IMMConfirmOrderActivity;
import com.jaldelin.dalvivo.module.home.model.DailyRentInsuranceFreeList;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import com.jaldelin.dalvivo.view.TypefaceTextView;

import java.util.List;

import app.common.RentalEventReporter;
import common.StringUtils;
import app.common.TypefaceHolder;

public class ConfirmOrderPriceAdapter2 extends RecycleViewMultiItemTypeAdapter<DailyRentInsuranceFreeList> {

    /**
     * Passed to each nested InsuranceFeeAdapter created while binding a tier-1 row.
     */
    private int feeType;
    private boolean enabled;
    private String title = "";
    private PriceItemListener listener;
    /**
     * Starts true, so tier-1 rows first draw the selected button and their nested list is
     * single-select.
     */
    private boolean selected = true;
    /**
     * When false, the select button is hidden and the value text is pinned to the parent's end.
     */
    private boolean selectable;
    private boolean visible = true;
    private IMMConfirmOrderActivity activity;

    /**
     * Callbacks the hosting screen implements. None of them fire while listener is null, except
     * the nested adapter's onItemSelected forwarding.
     */
    public interface PriceItemListener {
        void onExtraPriceChanged(boolean flag, String key, String name, String itemCost);

        /**
         * selected is the adapter's flag at bind time, not a toggled value, and key is the row's
         * fee value string.
         */
        void onSelectClick(boolean selected, int position, String key);

        void onContentClick(String title, String content);
    }

    public ConfirmOrderPriceAdapter2(IMMConfirmOrderActivity activity, List<DailyRentInsuranceFreeList> datas, int feeType) {
        super(activity, datas);
        this.activity = activity;
        this.feeType = feeType;
        addBasicItemDelegate();
    }

    /**
     * Defers to the base adapter, which picks the registered delegate whose isForViewType accepts
     * the item.
     */
    @Override
    public int getItemViewType(final int position) {
        return super.getItemViewType(position);
    }

    private void addBasicItemDelegate() {
        addItemViewDelegate(new ItemViewDelegate<DailyRentInsuranceFreeList>() {
            @Override
            public void convert(final ViewHolder holder, final DailyRentInsuranceFreeList freePacketItem, int position) {
                TypefaceTextView feeValueTv = holder.itemView.findViewById(R.id.tv_basic_feedesc);
                RelativeLayout relativeLayout = holder.itemView.findViewById(R.id.rl_basic_line_stroke);
                holder.setVisible(R.id.ll_confirm_order_basic, View.VISIBLE);
                holder.setVisible(R.id.ll_confirm_order_other, View.GONE);
                // The top tag is shown only when the item has a servers-fee tag.
                holder.setVisible(R.id.tv_card_top_tag, !TextUtils.isEmpty(freePacketItem.getServersFeeTag()));
                if (!TextUtils.isEmpty(freePacketItem.getServersFeeTag())) {
                    holder.setText(R.id.tv_card_top_tag, freePacketItem.getServersFeeTag());
                }

                // Final so the click listeners below can capture the name and value of this row.
                final String feeName = freePacketItem.getName();
                if (!TextUtils.isEmpty(feeName)) {
                    holder.setText(R.id.tv_basic_feetitle, feeName);
                }
                String startMemo = freePacketItem.getStartMemo();
                if (!TextUtils.isEmpty(startMemo)) {
                    holder.setText(R.id.tv_basic_feememo, startMemo);
                }
                final String feeValue = freePacketItem.getValue();
                if (!TextUtils.isEmpty(feeValue)) {
                    holder.setText(R.id.tv_basic_feedesc, feeValue);
                }
                final String url = freePacketItem.getUrl();
                final String content = freePacketItem.getContent();
                final String contentTitle = freePacketItem.getTitle();
                // The link listener is set only when a url or content exists. Otherwise it is
                // cleared, so a recycled holder keeps no listener from an earlier row.
                if (!TextUtils.isEmpty(url) || !TextUtils.isEmpty(content)) {
                    holder.setOnClickListener(R.id.img_basic_link, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The click is tracked before it is dispatched, whichever branch runs.
                            RentalEventReporter.getInstance().trackBasicFeeLinkClick(feeName, feeValue);

                            // Inline content takes priority, and the url opens in WebActivity only
                            // when content is empty.
                            if (!TextUtils.isEmpty(content)) {
                                if (listener != null) {
                                    listener.onContentClick(contentTitle, content);
                                }
                            } else {
                                Intent intentWebActivity = new Intent(activity, WebActivity.class);
                                intentWebActivity.putExtra("url", url);
                                activity.startActivity(intentWebActivity);
                            }
                        }
                    });
                } else {
                    holder.getView(R.id.img_basic_link).setOnClickListener(null);
                }
                // A new nested adapter is made on every bind. Its onItemSelected passes each child
                // choice to the outer listener.
                final InsuranceFeeAdapter extraPriceAdapter = new InsuranceFeeAdapter(null, activity, feeType) {
                    @Override
                    public void onItemSelected(boolean flag, String key, String name, String itemCost) {
                        listener.onExtraPriceChanged(flag, key, name, itemCost);
                    }
                };

                // When not selected, every child node's selected flag is cleared in the model
                // itself, so the cleared state stays after later binds.
                if (selected) {
                    holder.setBackgroundRes(R.id.img_basic_selectfreebtn, R.drawable.btn_fs_baoxian_selected);
                } else {
                    holder.setBackgroundRes(R.id.img_basic_selectfreebtn, R.drawable.btn_fs_baoxian_unselected);
                    if (freePacketItem.getNodeList() != null && freePacketItem.getNodeList().size() > 0) {
                        for (DailyRentInsuranceFreeList i : freePacketItem.getNodeList()) {
                            i.setSelected(false);
                        }
                        extraPriceAdapter.notifyDataSetChanged();
                    }
                }
                if (selectable) {
                    holder.setVisible(R.id.img_basic_selectfreebtn, View.VISIBLE);
                    holder.setBackgroundRes(R.id.rl_basic_line_stroke, R.drawable.bg_414af5_ffffff_corner_4);
                    // Padding is given in raw pixels, not dp.
                    relativeLayout.setPadding(20, 12, 8, 12);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) feeValueTv.getLayoutParams();
                    // The value text sits left of the select button. ALIGN_PARENT_END is removed
                    // because the other branch adds it to these same params on a recycled view.
                    layoutParams.addRule(RelativeLayout.LEFT_OF, R.id.img_basic_selectfreebtn);
                    layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_END);
                    feeValueTv.setLayoutParams(layoutParams);
                } else {
                    holder.setVisible(R.id.img_basic_selectfreebtn, View.GONE);
                    holder.setBackgroundRes(R.id.rl_basic_line_stroke, R.color.transparent);
                    relativeLayout.setPadding(0, 0, 0, 0);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) feeValueTv.getLayoutParams();
                    // -1 is RelativeLayout.TRUE, pinning the value text to the parent's end while
                    // the select button is gone.
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END, -1);
                    feeValueTv.setLayoutParams(layoutParams);
                }
                holder.setVisible(R.id.tv_basic_feecontent, View.VISIBLE);
                holder.setText(R.id.tv_basic_feecontent, freePacketItem.getContentDesc());
                // Reports the selected flag held at bind time and the bound position, so the
                // receiver decides the new state.
                holder.setOnClickListener(R.id.img_basic_selectfreebtn, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onSelectClick(selected, position, feeValue);
                        }
                    }
                });

                // Child nodes are shown in a nested vertical list with nested scrolling off, so it
                // grows inside the outer list.
                if (freePacketItem.getNodeList() != null && freePacketItem.getNodeList().size() > 0) {
                    holder.setVisible(R.id.extra_prices, View.VISIBLE);
                    holder.setVisible(R.id.extra_prices_line, View.GONE);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
                    RecyclerView extraPricesRv = holder.getView(R.id.extra_prices);
                    extraPricesRv.setAdapter(extraPriceAdapter);
                    extraPricesRv.setLayoutManager(layoutManager);
                    extraPricesRv.setNestedScrollingEnabled(false);
                    // Single-select unless the row is selectable and not selected. For example
                    // selectable=true and selected=false gives multi-select, while any
                    // non-selectable row is single-select.
                    extraPriceAdapter.setSingleSelect(!selectable || selected);
                    extraPriceAdapter.replaceAll(freePacketItem.getNodeList());
                } else {
                    holder.setVisible(R.id.extra_prices, View.GONE);
                    holder.setVisible(R.id.extra_prices_line, View.GONE);
                }
            }

            @Override
            public boolean isForViewType(DailyRentInsuranceFreeList item, int position) {
                // Only tier 1 binds here. Every other tier matches the delegate in
                // addOtherItemDelegate.
                return item.getTier() == 1;
            }

            @Override
            public int getItemViewLayoutId() {
                return R.layout.fs_confirm_order_price_basic_info_item;
            }
        });

    }

    /**
     * Builds the delegate for rows of tier other than 1, which show the other block of the layout
     * with a title, a content line, a styled value and an optional link.
     */
    private void addOtherItemDelegate() {
        addItemViewDelegate(new ItemViewDelegate<DailyRentInsuranceFreeList>() {
            @Override
            public void convert(final ViewHolder holder, final DailyRentInsuranceFreeList freePacketItem, int position) {
                holder.setVisible(R.id.ll_confirm_order_basic, View.GONE);
                holder.setVisible(R.id.ll_confirm_order_other, View.VISIBLE);
                final String feeName = freePacketItem.getName();
                if (!TextUtils.isEmpty(feeName)) {
                    holder.setText(R.id.tv_other_feetitle, feeName);
                }
                // Tiers 1, 4 and 5 show contentDesc. Other tiers prefer startMemo and fall back to
                // contentDesc when the memo is empty.
                switch (freePacketItem.getTier()) {
                    case 1:
                    case 4:
                    case 5:
                        holder.setText(R.id.tv_other_feecontent, freePacketItem.getContentDesc());
                        holder.setVisible(R.id.tv_other_feecontent, !TextUtils.isEmpty(freePacketItem.getContentDesc()));
                        break;
                    default:
                        String startMemo = freePacketItem.getStartMemo();
                        if (!TextUtils.isEmpty(startMemo)) {
                            holder.setText(R.id.tv_other_feecontent, startMemo);
                            holder.setVisible(R.id.tv_other_feecontent, !TextUtils.isEmpty(startMemo));
                        } else {
                            holder.setText(R.id.tv_other_feecontent, freePacketItem.getContentDesc());
                            holder.setVisible(R.id.tv_other_feecontent, !TextUtils.isEmpty(freePacketItem.getContentDesc()));
                        }
                        break;
                }
                final String feeValue = freePacketItem.getValue();
                // The value is turned into styled text by ViewUtil.changeNumberBuilder and hidden
                // when empty.
                holder.setText(R.id.tv_other_feedesc, ViewUtil.changeNumberBuilder(feeValue, TypefaceHolder.fzLtHjw, R.color.c333333, 14));
                holder.setVisible(R.id.tv_other_feedesc, !TextUtils.isEmpty(feeValue));
                final String url = freePacketItem.getUrl();
                final String content = freePacketItem.getContent();
                final String contentTitle = freePacketItem.getTitle();
                if (!TextUtils.isEmpty(url) || !TextUtils.isEmpty(content)) {
                    holder.setVisible(R.id.img_other_link, View.VISIBLE);
                    holder.setOnClickListener(R.id.img_other_link, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Unlike the tier-1 link, the click is tracked only when the fee value
                            // is non-empty.
                            if (!TextUtils.isEmpty(feeValue)) {
                                RentalEventReporter.getInstance().trackOtherFeeLinkClick(feeName, feeValue);
                            }
                            if (!TextUtils.isEmpty(content)) {
                                if (listener != null) {
                                    listener.onContentClick(contentTitle, content);
                                }
                            } else {
                                Intent intentWebActivity = new Intent(activity, WebActivity.class);
                                intentWebActivity.putExtra("url", url);
                                activity.startActivity(intentWebActivity);
                            }
                        }
                    });
                } else {
                    // Without a url or content the link icon is hidden.
                    holder.setVisible(R.id.img_other_link, View.GONE);
                }
                // The right-hand description shows only for tier 5 with a non-empty desc, though
                // its text is set for every tier.
                holder.setVisible(R.id.item_right_desc, (freePacketItem.getTier() == 5 && !StringUtils.isEmptyString(freePacketItem.getDesc())));
                holder.setText(R.id.item_right_desc, freePacketItem.getDesc());
            }

            @Override
            public boolean isForViewType(DailyRentInsuranceFreeList item, int position) {
                return item.getTier() != 1;
            }

            @Override
            public int getItemViewLayoutId() {
                return R.layout.rz_confirm_order_other_price_info_item;
            }
        });

    }

    /**
     * These setters only store the value. Rows already bound keep their old look until they are
     * bound again, for example after notifyDataSetChanged.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    /**
     * Needed before rows with a nested list are tapped, since the forwarding from the nested
     * adapter calls it without a null check.
     */
    public void setListener(PriceItemListener listener) {
        this.listener = listener;
    }
}
