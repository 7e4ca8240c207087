/*
 * Builds a dialog that titles itself with one node's name and value and lists that node's child
 * entries as name/value rows in a vertical list, tied to a target view. The constructor does all
 * of the work and leaves the result in dialog. show and dismiss only forward to that dialog. Both
 * do nothing when the constructor returned early for a null node.
 */
package evaluate.ui;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvivo.framework.android.adapter.ViewHolder;
import com.dalvivo.framework.android.adapter.recycle.RecycleViewCommonAdapter;
import com.dalvivo.framework.android.util.ViewUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.NodeEntity;
import com.jaldelin.dalvivo.module.lanlavia.view.DarkDialog;

public class NodeDetailPopup {

    /**
     * Stays null when the constructor received a null node, which is why show and dismiss test it
     * first.
     */
    public DarkDialog dialog;

    public static NodeDetailPopup create(Context context, View targetView, NodeEntity nodeEntity) {
        return new NodeDetailPopup(context, targetView, nodeEntity);
    }

    public NodeDetailPopup(Context context, View targetView, NodeEntity nodeEntity) {
        // A null node leaves dialog unset, so the popup is a silent no-op instead of throwing
        // later.
        if (nodeEntity == null) return;
        View view = ViewUtil.getView(R.layout.trip_item_details, null, false);
        RecyclerView recyclerView = view.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Rows come from the list returned by nodeEntity.getNode(), and each one is bound to the
        // trip_item_details_item layout.
        RecycleViewCommonAdapter<NodeEntity> adapter = new RecycleViewCommonAdapter<NodeEntity>(context, R.layout.trip_item_details_item, nodeEntity.getNode()) {

            @Override
            public void convert(ViewHolder holder, NodeEntity o, int position) {
                holder.setText(R.id.name, o.getName());
                holder.setText(R.id.value, o.getValue() + o.getUnit());
            }
        };
        recyclerView.setAdapter(adapter);

        // The title joins name and value with a single space. Close and cancel controls are
        // hidden, and setTopView passes targetView to the dialog. The confirm listener closes the
        // popup through dismiss() on this object.
        DarkDialog.Builder builder_dialog = new DarkDialog.Builder(context)
                .setCustomView(view)
                .setTitle(nodeEntity.getName() + " " + nodeEntity.getValue())
                .setCloseVisible(false)
                .setCancelVisible(false)
                .setTopView(targetView)
                .setMessage(context.getString(R.string.i_know))
                .setConfirmListener(new DarkDialog.ButtonClickListener() {
                    @Override
                    public void onClick(DarkDialog inDialog) {
                        dismiss();
                    }
                });
        // The dialog is only built here, not shown, so callers must still call show().
        dialog = builder_dialog.build();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }
}
