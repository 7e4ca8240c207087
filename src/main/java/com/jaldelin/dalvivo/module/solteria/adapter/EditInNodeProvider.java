/*
 * Renders a node row as a title, a selection arrow and a text field, for the InNode rows that
 * InNodeMultiProvider maps to view type 2. convert draws the arrow from the node's selected flag
 * and wires the field so each edit is written back into the node's content. onChildClick makes the
 * tapped node the only selected InNode in the adapter's data and then redraws the whole list.
 * Selection and typed text live in the InNode objects rather than in the views, so every redraw
 * reads them back from the model.
 */
package com.jaldelin.dalvivo.module.solteria.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.InNode;

import org.jetbrains.annotations.NotNull;

public class EditInNodeProvider extends BaseNodeProvider {
    public EditInNodeProvider() {
        // Registers the arrow as a clickable child so that onChildClick receives its taps.
        addChildClickViewIds(R.id.iv_arrow);
    }

    @Override
    public int getItemViewType() {
        // Must equal the value InNodeMultiProvider.getItemType returns for the template type id,
        // otherwise those nodes are not paired with this provider.
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_cancel_in_2;
    }

    @Override
    public void convert(@NotNull final BaseViewHolder helper, final com.chad.library.adapter.base.entity.node.BaseNode data) {
        // The cast holds because getItemType gives 2 only to InNode items; another node class
        // mapped to this view type would throw ClassCastException here.
        final InNode entity = (InNode) data;
        helper.setText(R.id.tv_title,entity.getDetailName());
        ImageView view = (ImageView) helper.getView(R.id.iv_arrow);
        // Both branches set an image, so a reused holder cannot keep the arrow state of the node
        // it showed before.
        if (entity.isSelected()) {
            view.setImageResource(R.drawable.icon_cancel_choice);
        }else {
            view.setImageResource(R.drawable.icon_cancel_choice02);
        }

            EditText editInput = (EditText) helper.getView(R.id.edit_input);
            // Holders are reused across positions, so the watcher added for the previous node is
            // stored as a tag under the field's own id and removed first; without this, typing
            // would also write into every node the holder had shown.
            Object oldWatcher = editInput.getTag(R.id.edit_input);
            if (oldWatcher instanceof TextWatcher) {
                editInput.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Empty or null text is stored as an empty string, so content is not set to
                    // null by an edit.
                    if (TextUtils.isEmpty(s)) {
                        entity.setContent("");
                    }else {
                        entity.setContent(s.toString());
                    }
                }
            };
            editInput.addTextChangedListener(watcher);
            // The next convert call on this holder reads this tag to find and detach the watcher.
            editInput.setTag(R.id.edit_input, watcher);

    }

    @Override
    public void onChildClick(@NotNull BaseViewHolder helper, @NotNull View view, com.chad.library.adapter.base.entity.node.BaseNode data,int position) {
        if (view.getId() == R.id.iv_arrow) {
            // Clears the flag on every InNode in the adapter's data, so after the tap at most one
            // InNode, the tapped one, stays selected.
            for (com.chad.library.adapter.base.entity.node.BaseNode node : getAdapter().getData()) {
                new StringBuilder().append("=====").append(node.toString());
                if (node instanceof InNode) {
                    ((InNode)node).setSelected(false);
                }
            }
            ((InNode)data).setSelected(true);
            // A full refresh is used because the row that lost its selection can be at any
            // position.
            getAdapter().notifyDataSetChanged();
            new StringBuilder().append("====2===").append(position);
        }
    }
}
