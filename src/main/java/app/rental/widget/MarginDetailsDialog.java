/*
 * Shows a breakdown of a MarginRespBean in a DarkDialog. The constructor builds the dialog from a
 * custom layout with a confirm button that dismisses it, wraps its root layout in a ViewHolder,
 * and fills it with bindData. bindData lists an optional summary row followed by the
 * getDepositeFreeList items in a two-type adapter. Each row nests its child nodes in its own inner
 * RecyclerView. A rule link is shown when the bean has a rule URL. A null bean leaves dialog null,
 * so show and dismiss do nothing.
 */
package app.rental.widget;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvivo.framework.android.adapter.ViewHolder;
import com.dalvivo.framework.android.adapter.recycle.RecycleViewCommonAdapter;
import com.dalvivo.framework.android.adapter.recycle.RecycleViewMultiItemTypeAdapter;
import com.dalvivo.framework.android.adapter.recycle.base.ItemViewDelegate;
import com.dalvivo.framework.android.util.ViewUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.lanlavia.view.DarkDialog;
import com.jaldelin.dalvivo.module.solteria.model.MarginRespBean;

import java.util.List;

import app.common.DebouncedClickListener2;
import common.StringUtils;

public class MarginDetailsDialog {

    public MarginRespBean bean;
    public DarkDialog dialog;
    public ViewHolder holder;
    public Context context;
    public RecycleViewMultiItemTypeAdapter<MarginRespBean.MarginItem> adapter;

    public MarginDetailsDialog(Context context, View view, final MarginRespBean bean) {
        this.bean = bean;
        this.context = context;
        // The early return leaves dialog and holder null and skips bindData.
        if (bean == null) {
            return;
        }
        dialog = new DarkDialog.Builder(context)
                .setCustomLayoutRes(R.layout.margin_details)
                .setTitleVisible(false)
                .setCloseVisible(false)
                .setCancelVisible(false)
                .setTopView(view)
                .setMessage(context.getString(R.string.i_know))
                .setConfirmListener(new DarkDialog.ButtonClickListener() {
                    @Override
                    public void onClick(DarkDialog dialog) {
                        dismiss();
                    }
                })
                .build();
        holder = new ViewHolder(context, dialog.getRootLayout());
        bindData(context, bean);
    }

    /**
     * 创建 Dialog 对象
     */
    public static MarginDetailsDialog create(Context context, View view, final MarginRespBean bean) {
        return new MarginDetailsDialog(context, view, bean);
    }


    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public final void bindData(Context context, MarginRespBean data) {

        // The dialog title always comes from the summary item's name, even when the summary row
        // itself is not listed.
        holder.setText(dalravex.R.id.title, data.getSumBean().getName());

        MarginRespBean.MarginItem sumItem = data.getSumBean();
        List<MarginRespBean.MarginItem> marginItems = data.getDepositeFreeList();
        // The summary row is listed only when the summary item has at least one child node.
        boolean showSumItem = sumItem.getNode().size() > 0;
        RecyclerView recyclerView = holder.getView(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter is built with null data and overrides the count and lookup to read sumItem
        // and marginItems directly, so no list is ever added to it. Example: with showSumItem true
        // and 3 margin items, the count is 4, position 0 returns sumItem and position 2 returns
        // marginItems.get(1).
        adapter = new RecycleViewMultiItemTypeAdapter<MarginRespBean.MarginItem>(context, null) {
            @Override
            public int getItemCount() {
                int itemCount = marginItems.size();
                if (showSumItem) itemCount++;
                return itemCount;
            }

            @Override
            public MarginRespBean.MarginItem getItemData(int position) {
                if (showSumItem && position == 0) {
                    return sumItem;
                }
                return marginItems.get(showSumItem ? position - 1 : position);
            }
        };
        // Summary-row delegate: margin_details_item_1 holds an inner list of the summary's child
        // nodes, each drawn with margin_details_child_item_1.
        adapter.addItemViewDelegate(new ItemViewDelegate<MarginRespBean.MarginItem>() {
            @Override
            public boolean isForViewType(MarginRespBean.MarginItem item, int position) {
                return showSumItem && position == 0;
            }

            @Override
            public void convert(ViewHolder holder, MarginRespBean.MarginItem item, int position) {
                RecyclerView recycler = holder.getView(R.id.item_recycle);
                recycler.setLayoutManager(new LinearLayoutManager(context));
                recycler.setAdapter(new RecycleViewCommonAdapter<MarginRespBean.MarginItem>(context,
                        R.layout.margin_details_child_item_1, item.getNode()) {
                    @Override
                    public void convert(ViewHolder holder, MarginRespBean.MarginItem child, int childPosition) {
                        holder.setText(R.id.name, child.getName());
                        holder.setText(R.id.value, child.getValue());
                        holder.setText(dalravex.R.id.title, child.getTitle());
                        // The title view is hidden when StringUtils.isEmptyString reports the
                        // title empty; the other rows apply the same rule.
                        holder.setVisible(dalravex.R.id.title, !StringUtils.isEmptyString(child.getTitle()));
                    }
                });
            }

            @Override
            public int getItemViewLayoutId() {
                return R.layout.margin_details_item_1;
            }
        });
        // This test is the exact negation of the one above, so each position matches exactly one
        // delegate.
        adapter.addItemViewDelegate(new ItemViewDelegate<MarginRespBean.MarginItem>() {
            @Override
            public boolean isForViewType(MarginRespBean.MarginItem item, int position) {
                return !(showSumItem && position == 0);
            }

            @Override
            public void convert(ViewHolder holder, MarginRespBean.MarginItem item, int position) {
                holder.setText(R.id.name, item.getName());
                holder.setText(R.id.value, item.getValue());
                holder.setText(dalravex.R.id.title, item.getTitle());
                holder.setVisible(dalravex.R.id.title, !StringUtils.isEmptyString(item.getTitle()));

                // The inner list is shown and given an adapter only when the item has child nodes;
                // otherwise it is just hidden.
                boolean nodeVisible = item.getNode().size() > 0;
                holder.setVisible(R.id.item_recycle, nodeVisible);
                if (nodeVisible) {
                    RecyclerView recycler = holder.getView(R.id.item_recycle);
                    recycler.setLayoutManager(new LinearLayoutManager(context));
                    recycler.setAdapter(new RecycleViewCommonAdapter<MarginRespBean.MarginItem>(context,
                            R.layout.margin_details_child_item_2, item.getNode()) {
                        @Override
                        public void convert(ViewHolder holder, MarginRespBean.MarginItem child, int childPosition) {
                            holder.setText(R.id.name, child.getName());
                            holder.setText(R.id.value, child.getValue());
                            holder.setText(dalravex.R.id.title, child.getTitle());
                            holder.setVisible(dalravex.R.id.title, !StringUtils.isEmptyString(child.getTitle()));
                        }
                    });
                }
            }

            @Override
            public int getItemViewLayoutId() {
                return R.layout.margin_details_item_2;
            }
        });

        recyclerView.setAdapter(adapter);

        final String ruleUrl = data.getRuleUrl();
        // The link is hidden when there is no rule URL. The click listener is attached either way
        // and opens the URL through ViewUtil.openUrl.
        holder.setVisible(R.id.rule_tip, !StringUtils.isEmptyString(ruleUrl));
        holder.setOnClickListener(R.id.rule_tip, new DebouncedClickListener2() {
            @Override
            public void onNoDoubleClick(View v) {
                ViewUtil.openUrl(ruleUrl);
            }
        });
    }


    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

}
