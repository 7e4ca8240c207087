/*
 * Node adapter that chooses a row provider per item: OutNode items get type 0, and InNode items
 * get type 2 when their type id equals CUSTOMERSERVICE_REPORT_TEMPLATE_P_O and type 1 otherwise.
 */
package com.jaldelin.dalvivo.module.solteria.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.jaldelin.dalvivo.entity.InNode;
import com.jaldelin.dalvivo.entity.OutNode;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class InNodeMultiProvider extends BaseNodeAdapter {

    public InNodeMultiProvider() {
        super(null);
        addNodeProvider(new CancelOutNodeProvider());
        addNodeProvider(new InNodeProvider());
        addNodeProvider(new EditInNodeProvider());

    }

    @Override
    public int getItemType(@NotNull List<? extends com.chad.library.adapter.base.entity.node.BaseNode> data, int position) {
        com.chad.library.adapter.base.entity.node.BaseNode t = data.get(position);
        if (t instanceof OutNode) {
            return 0;
        }else if (t instanceof InNode) {
            // TextUtils.equals treats null and a string as unequal, so an InNode with no type id
            // falls through to type 1.
            if (TextUtils.equals(((InNode) t).getTypeId(), "CUSTOMERSERVICE_REPORT_TEMPLATE_P_O")) {
                return 2;
            }
            return 1;
        }
        return -1;
    }
}
