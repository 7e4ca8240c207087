/*
 * Binds daily rent amount rows from NodeValueBean items and leaves selection state, selection
 * changes, expanding and detail display to a subclass through four abstract methods. For each row,
 * convert fills the name, a price prefixed with ¥ and an optional discount tag. It shows a detail
 * icon when the node has a URL, child nodes, or is the special tier. Only the special row can show
 * its description panel and a nested list of its child nodes. The checked state and panel
 * background come from getSelectState, one value shared by all rows, and a panel tap asks the
 * subclass to flip it through selectItem.
 */
package com.jaldelin.dalvivo.module.order.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvivo.framework.android.adapter.ViewHolder;
import com.dalvivo.framework.android.adapter.recycle.RecycleViewCommonAdapter;
import com.dalvivo.framework.android.util.ViewUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.NodeEntity;
import com.jaldelin.dalvivo.entity.NodeValueBean;
import com.jaldelin.dalvivo.ui.activity.WebActivity;

import java.util.List;

import app.common.DebouncedClickListener2;
import common.StringUtils;
import app.common.TypefaceHolder;

public abstract class DailyRentAmountAdapter extends RecycleViewCommonAdapter<NodeValueBean> {

    public DailyRentAmountAdapter(Context context, List<NodeValueBean> datas) {
        super(context, R.layout.item_daily_rent_amount, datas);
    }

    /**
     * Returns 1 for selected; any other value is treated as unselected. It takes no position, so
     * it is one state for the whole adapter.
     */
    public abstract int getSelectState();

    /**
     * Receives the target state, 0 or 1, computed by convert as the opposite of the current
     * getSelectState.
     */
    public abstract void selectItem(int pos);

    /**
     * Called when a special row's detail icon is tapped.
     */
    public abstract void onExpandClick();

    /**
     * Called on an icon tap for a non-special row whose node has no URL.
     */
    public abstract void onDetailClick(NodeValueBean node);


    @Override
    public void convert(ViewHolder holder, NodeValueBean node, int position) {
        // Tier "13" marks the special row that can expand and carry a sub-list; a null tier is not
        // special.
        final boolean isSpecial = TextUtils.equals(node.getTier(), "13");

        String url = node.getUrl();
        List<NodeEntity> subLists = node.getNode();

        holder.setText(R.id.tv_amount_name, node.getName());
        // The sign is prepended to the value as given, so an empty value shows the sign alone.
        holder.setText(R.id.tv_amount_detail, "¥" + node.getValue());

        // The tag is styled through ViewUtil with the bold italic typeface, the nF61A0C colour and
        // size 11; it is set even when empty and is hidden by the next line.
        holder.setText(R.id.tv_discountText, ViewUtil.changeNumberBuilder(node.getPreferentialTag(),
                TypefaceHolder.markBlackItalic,
                R.color.nF61A0C,
                11));

        holder.setVisible(R.id.tv_discountText, !StringUtils.isEmptyString(node.getPreferentialTag()));

        // For example, a non-special row with no URL but two child nodes still shows the icon, and
        // a tap on it falls through to onDetailClick, because the tap checks only the tier and the
        // URL.
        holder.setVisible(R.id.iv_amount_detail_icon, !StringUtils.isEmptyString(url) || !StringUtils.isEmptyList(subLists) || isSpecial);

        holder.setOnClickListener(R.id.iv_amount_detail_icon, new DebouncedClickListener2() {
            @Override
            public void onNoDoubleClick(View view) {
                // A special row always expands, even when it also carries a URL.
                if (isSpecial) {
                    onExpandClick();
                } else {
                    if (!TextUtils.isEmpty(node.getUrl())) {
                        // Opens WebActivity with the node's URL under the extra key url.
                        Intent colligateFormIntent = new Intent(mContext, WebActivity.class);
                        colligateFormIntent.putExtra("url", node.getUrl());
                        mContext.startActivity(colligateFormIntent);
                    } else {
                        onDetailClick(node);
                    }
                }
            }
        });


        // Because the state is adapter-wide, every row bound now shows the same checked state.
        boolean selected = getSelectState() == 1;

        holder.setChecked(R.id.car_type_item_chose, selected);

        holder.setOnClickListener(R.id.item_desc_cl, new DebouncedClickListener2() {
            @Override
            public void onNoDoubleClick(View view) {
                // Toggles the state: 1 becomes 0, and any other value becomes 1; the subclass
                // decides how to store it and redraw.
                selectItem(getSelectState() == 1 ? 0 : 1);
            }
        });


        //其他标签描述
        holder.setText(R.id.item_right_desc, node.getDesc());
        // The panel, which is also the selection tap target, appears only on the special row with
        // a non-empty description.
        holder.setVisible(R.id.item_desc_cl, !StringUtils.isEmptyString(node.getDesc()) && isSpecial);

        // The background is set on every bind, so a recycled row matches the current selection.
        if(selected){
            holder.setBackgroundRes(R.id.item_desc_cl, R.drawable.bg_faf7ff_stroe_801688ff_4_corner);
        }else{
            holder.setBackgroundRes(R.id.item_desc_cl, R.drawable.bg_white_4_corner);
        }


        // The nested list needs both the special tier and at least one child node.
        boolean showList = isSpecial && !StringUtils.isEmptyList(subLists);
        holder.setVisible(R.id.recycler, showList);

        if (showList) {
            RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recycler);
            // Each bind of this row creates a new layout manager and adapter for the child list,
            // replacing those from the row's previous use.
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setAdapter(new RecycleViewCommonAdapter<NodeEntity>(mContext, R.layout.item_daily_rent_amount_item, subLists) {
                @Override
                public void convert(ViewHolder holder, NodeEntity child, int position) {
                    holder.setText(R.id.item_name, child.getName());
                    holder.setText(R.id.item_value, child.getValue());
                }
            });
        }

    }


}
