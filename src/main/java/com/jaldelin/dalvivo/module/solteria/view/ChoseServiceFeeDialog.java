/*
 * Bottom-sheet dialog that lists service fees, lets the user tick one and hands the choice to the
 * subclass's onCommit. Callers set it up through the chainable setFees, setOptional and
 * setSelectedFee, usually before show. onCreate then inflates the layout, binds views and builds
 * an adapter over the same fees list those setters change, so a later setter call only needs
 * notifyDataSetChanged. No row keeps its own tick: selectedFee is the one record of the choice,
 * and each row is compared with it by equals when bound. With optional set, the user may clear the
 * choice and commit null.
 */
package com.jaldelin.dalvivo.module.solteria.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvivo.framework.android.adapter.ViewHolder;
import com.dalvivo.framework.android.adapter.recycle.RecycleViewCommonAdapter;
import com.dalvivo.framework.android.adapter.recycle.RecycleViewMultiItemTypeAdapter;
import com.dalvivo.framework.android.util.DialogUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.solteria.model.CommonSolteRiaFeeBean;
import com.jaldelin.dalvivo.view.MaxHeightRecyclerView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import app.common.DividerItemDecoration3;

public abstract class ChoseServiceFeeDialog extends Dialog {
    public final Activity activity;
    /**
     * Owned by the dialog and shared with the adapter by reference. setFees refills it in place
     * rather than swapping in a new list, which keeps the adapter pointing at current data.
     */
    public ArrayList<CommonSolteRiaFeeBean> fees;
    /**
     * The currently ticked fee, or null for none. Rows are matched to it by equals, so it need not
     * be the same instance as a list entry.
     */
    public CommonSolteRiaFeeBean selectedFee;

    @BindView(R.id.recycler) public MaxHeightRecyclerView recycler;

    public RecycleViewCommonAdapter<CommonSolteRiaFeeBean> adapter;

    /**
     * When true, the user may untick the selected row and commit with no fee; when false, commit
     * requires a selection.
     */
    public boolean optional = false;

    public ChoseServiceFeeDialog(Activity activity) {
        super(activity, R.style.black_background_dialog_style);
        this.activity = activity;
        fees = new ArrayList<>();
    }

    public ChoseServiceFeeDialog setOptional(boolean optional) {
        this.optional = optional;
        return this;
    }

    public ChoseServiceFeeDialog setFees(List<CommonSolteRiaFeeBean> fees) {
        // Clears the selection before copying, so a list with no default entry leaves nothing
        // ticked and a null list leaves the dialog empty.
        this.fees.clear();
        selectedFee = null;
        if (fees != null) {
            this.fees.addAll(fees);
            // The loop does not stop at the first match, so the last entry with defaultFlag 1
            // wins: flags 0, 1, 1 tick the third entry.
            for (CommonSolteRiaFeeBean fee : this.fees) {
                if (fee.getDefaultFlag() == 1) {
                    selectedFee = fee;
                }
            }
        }
        // The adapter exists only after onCreate; until then the copied list is simply picked up
        // when the adapter is built.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        return this;
    }

    public final void setupViews() {
        Window window = getWindow();
        window.setWindowAnimations(R.style.popwin_anim_style);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Spans the full display width, sizes to its content height and sits at the bottom edge.
        lp.width = activity.getWindowManager().getDefaultDisplay().getWidth();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);

        recycler.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter is given the fees field itself, and the click handler indexes that same
        // list, so a clicked position points into the list the row was drawn from.
        recycler.addItemDecoration(new DividerItemDecoration3(1, DividerItemDecoration3.DividerType.MIDDLE));
        (adapter =
                new RecycleViewCommonAdapter<CommonSolteRiaFeeBean>(activity, R.layout.item_chose_service_fee, fees) {
                    @Override
                    public void convert(ViewHolder holder, CommonSolteRiaFeeBean item, int position) {
                        holder.setText(R.id.name, item.getName());
                        holder.setText(R.id.money, item.getValue());
                        // A row is ticked only when it equals selectedFee; a fee that equals no
                        // listed entry leaves every row unticked.
                        holder.setChecked(R.id.chose, item.equals(selectedFee));
                    }
                }).setOnItemClickListener(new RecycleViewMultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        CommonSolteRiaFeeBean clickedFee = fees.get(position);
                        // Clicking the ticked row clears it only in optional mode; otherwise it
                        // stays selected. Clicking any other row replaces the selection.
                        if (clickedFee.equals(selectedFee) && optional) {
                            setSelectedFee(null);
                        } else {
                            setSelectedFee(clickedFee);
                        }
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        return false;
                    }
                });
        recycler.setAdapter(adapter);
    }

    public abstract void onCommit(CommonSolteRiaFeeBean fee);

    /**
     * Replaces the selection without checking that the fee is in the list, then redraws all rows
     * so only matching ones show as ticked.
     */
    public ChoseServiceFeeDialog setSelectedFee(CommonSolteRiaFeeBean fee) {
        this.selectedFee = fee;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        return this;
    }

    @OnClick({
            R.id.close_bottom_layout_iv,
            R.id.commit
    })
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.commit://提交
                // In optional mode selectedFee may be null and is passed to onCommit as is. The
                // dialog is dismissed only after onCommit returns.
                if (optional || selectedFee != null) {
                    onCommit(selectedFee);
                    dismiss();
                } else {
                    DialogUtil.ToastMessage("请选择服务费！");
                }
                break;
            case R.id.close_bottom_layout_iv://关闭
                // Closing dismisses without calling onCommit, so the subclass is not told about a
                // cancelled choice.
                dismiss();
                break;
            default:
                break;
        }
        // Runs after either branch, so every bound click, commit or close, is reported to the
        // Sensors Data tracker.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_chose_service_fee);
        // Views must be bound before setupViews, which uses recycler.
        ButterKnife.bind(this);
        setupViews();
    }
}
