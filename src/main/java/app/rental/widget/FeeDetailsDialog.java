/*
 * Shows a fee breakdown in a DarkDialog. The constructor builds the dialog from a custom layout
 * with one confirm button that dismisses it, wraps the dialog's root layout in a ViewHolder, then
 * fills that holder through bindData. A null bean makes the constructor return early, leaving
 * dialog and holder null, so show and dismiss do nothing. create is a static shortcut to the
 * constructor, and show must still be called to display the dialog.
 */
package app.rental.widget;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.dalvivo.framework.android.adapter.ViewHolder;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.FeeDetailsBean;
import com.jaldelin.dalvivo.module.lanlavia.view.DarkDialog;
import com.jaldelin.dalvivo.module.useCar.adapter.ChildCostAdapter;
import com.jaldelin.dalvivo.module.useCar.model.PriceItemInfo;

import java.util.List;

public class FeeDetailsDialog {

    public FeeDetailsBean feeDetails;
    public DarkDialog dialog;
    public ViewHolder holder;
    public Context context;

    public FeeDetailsDialog(Context context, View view, final FeeDetailsBean feeDetails) {
        this.feeDetails = feeDetails;
        this.context = context;
        // Returning here skips both the build and bindData, so bindData is never reached with a
        // null bean.
        if (feeDetails == null) {
            return;
        }
        dialog = new DarkDialog.Builder(context)
                .setCustomLayoutRes(R.layout.duration_fee_details)
                .setTitleVisible(false)
                .setCloseVisible(false)
                .setCancelVisible(false)
                .setDimBackground(true)
                .setCardMargin(1)
                .setTopView(view)
                .setMessage(context.getString(R.string.i_know))
                .setConfirmListener(new DarkDialog.ButtonClickListener() {
                    @Override
                    public void onClick(DarkDialog dialog) {
                        dismiss();
                    }
                })
                .build();
        // The holder must exist before bindData runs, because every text, visibility and view
        // lookup in bindData goes through it.
        holder = new ViewHolder(context, dialog.getRootLayout());
        bindData(context, feeDetails);
    }

    /**
     * 创建 Dialog 对象
     */
    public static FeeDetailsDialog create(Context context, View view, final FeeDetailsBean feeDetails) {
        return new FeeDetailsDialog(context, view, feeDetails);
    }


    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public final void bindData(Context context, FeeDetailsBean data) {
        boolean isLong = data.getTier().equals("1002");
        boolean isShort = data.getTier().equals("1003");
        final List<PriceItemInfo.NodeEntity> secondeNode = data.getSecondeNode();
        holder.setText(R.id.tv_duration_fee_title, data.getName());
        holder.setText(R.id.tv_duration_price, data.getValue());
        // An optional line is hidden when its text is null or empty, and is otherwise made visible
        // and filled; the remark line below follows the same rule.
        if (data.getPriceDesc() == null || data.getPriceDesc().isEmpty()) {
            holder.setVisible(R.id.tv_priceDesc, false);
        } else {
            holder.setVisible(R.id.tv_priceDesc, true);
            holder.setText(R.id.tv_priceDesc, data.getPriceDesc());
        }

        if (data.getRemarkDesc() == null || data.getRemarkDesc().isEmpty()) {
            holder.setVisible(R.id.tv_remarkDesc, false);
        } else {
            holder.setVisible(R.id.tv_remarkDesc, true);
            holder.setText(R.id.tv_remarkDesc, data.getRemarkDesc());
        }
        RecyclerView recyclerView = holder.getView(R.id.child_recycler);
        // Child rows are stacked top to bottom (vertical, not reversed).
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));

        // The adapter starts with null data and receives the second-level nodes only after it is
        // attached, through add.
        MyBaseAdapterRecyclerView<PriceItemInfo.NodeEntity, ChildCostAdapter.ViewHolder> adapter = new ChildCostAdapter(context, null);
        recyclerView.setAdapter(adapter);
        adapter.add(secondeNode);
    }


    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

}
