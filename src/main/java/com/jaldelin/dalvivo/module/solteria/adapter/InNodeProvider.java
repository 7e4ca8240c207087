/*
 * Renders read-only InNode rows, view type 1, as a title with a selection arrow. Tapping the arrow
 * clears the selected flag on every InNode in the adapter's data, selects the tapped node and
 * refreshes the whole list. Because EditInNodeProvider does the same over the same data, one
 * selection is shared between read-only and editable rows.
 */
package com.jaldelin.dalvivo.module.solteria.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.InNode;

import org.jetbrains.annotations.NotNull;

public class InNodeProvider extends BaseNodeProvider {
    public InNodeProvider() {
        // Without this registration, taps on the arrow do not reach onChildClick.
        addChildClickViewIds(R.id.iv_arrow);
    }

    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_cancel_in;
    }

    @Override
    public void convert(@NotNull final BaseViewHolder helper, final com.chad.library.adapter.base.entity.node.BaseNode data) {
        final InNode entity = (InNode) data;
        helper.setText(R.id.tv_title,entity.getDetailName());
        ImageView view = (ImageView) helper.getView(R.id.iv_arrow);
        // The image is set in both branches so a reused holder cannot show a stale choice.
        if (entity.isSelected()) {
            view.setImageResource(R.drawable.icon_cancel_choice);
        }else {
            view.setImageResource(R.drawable.icon_cancel_choice02);
        }
    }

    @Override
    public void onChildClick(@NotNull BaseViewHolder helper, @NotNull View view, com.chad.library.adapter.base.entity.node.BaseNode data,int position) {
        if (view.getId() == R.id.iv_arrow) {
            for (com.chad.library.adapter.base.entity.node.BaseNode node : getAdapter().getData()) {
                new StringBuilder().append("=====").append(node.toString());
                if (node instanceof InNode) {
                    ((InNode)node).setSelected(false);
                }
            }
            ((InNode)data).setSelected(true);
            // The whole list is refreshed because the row that lost its selection may sit at any
            // position.
            getAdapter().notifyDataSetChanged();
            new StringBuilder().append("====2===").append(position);
        }
    }
}
