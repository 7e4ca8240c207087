/*
 * Renders one parent row of an expandable reason list. convert writes the OutNode's type name into
 * the title and shows the v_line divider except for one fixed type id. onClick clears the selected
 * flag on every InNode child, then toggles the row between expanded and collapsed through the
 * owning node adapter. Every bound node is cast to OutNode, so only OutNode items may be routed to
 * this provider.
 */
package com.jaldelin.dalvivo.module.solteria.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.InNode;
import com.jaldelin.dalvivo.entity.OutNode;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class CancelOutNodeProvider extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        // The node adapter routes items to this provider by view type 0, so it has to differ from
        // the types of other providers on the same adapter.
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_cancel_out;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, com.chad.library.adapter.base.entity.node.BaseNode baseNode) {
        OutNode entity = (OutNode) baseNode;
        helper.setText(R.id.tv_title, entity.getTypeName());
        View line = helper.getView(R.id.v_line);
        // TextUtils.equals accepts null, so a null type id falls to the branch that shows the
        // divider.
        if (TextUtils.equals(entity.getTypeId(), "CUSTOMERSERVICE_REPORT_TEMPLATE_P_O")) {//其他类型
            line.setVisibility(View.GONE);//下一级隐藏线
        } else {
            line.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onClick(@NotNull BaseViewHolder  helper, @NotNull View view, com.chad.library.adapter.base.entity.node.BaseNode baseNode, int position) {
        OutNode entity = (OutNode) baseNode;
        // getAdapter() can return null when the provider is not attached, and both expand and
        // collapse need it.
        if (entity == null || getAdapter() == null)return;
        List<com.chad.library.adapter.base.entity.node.BaseNode> childNode = entity.getChildNode();
        // Children are reset before the toggle, so a reopened group starts with none of its
        // reasons highlighted.
        if (childNode != null && childNode.size() > 0) {
            for (com.chad.library.adapter.base.entity.node.BaseNode node : childNode) {
                if (node instanceof InNode) {
                    ((InNode) node).setSelected(false);//未选中-在选择原因时候，要把后一级的样式去掉
                }
            }
        }
        // The adapter's position identifies the row, and expand or collapse inserts or removes its
        // children after it in the flat list.
        if (entity.isExpanded()) {
            getAdapter().collapse(position);
        } else {
            getAdapter().expand(position);
        }
    }
}
