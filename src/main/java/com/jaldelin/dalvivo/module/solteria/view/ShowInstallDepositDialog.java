/*
 * Shows a bottom-anchored dialog that lists installment deposit entries in a `RecyclerView`, each
 * with a name, a value and an optional description. `setPerformance` can be called before or after
 * the dialog is created: it stores the bean, and `refreshNodes` pushes its nodes only when the
 * adapter exists. `onCreate` builds the adapter through `setupRecyclerView`, which itself calls
 * `refreshNodes`, so a bean set earlier is still shown.
 */
package com.jaldelin.dalvivo.module.solteria.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvivo.framework.android.adapter.ViewHolder;
import com.dalvivo.framework.android.adapter.recycle.RecycleViewCommonAdapter;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.solteria.model.InstallmentPerformanceBean;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import app.common.StringUtils;

/**
 * 分期保证金明细弹出层
 */
public class ShowInstallDepositDialog extends Dialog {

    public final Activity activity;
    @BindView(R.id.details)
    public RecyclerView recyclerView;
    /**
     * Null until `setupRecyclerView` runs; `refreshNodes` treats null as "not yet created".
     */
    public RecycleViewCommonAdapter<InstallmentPerformanceBean.NodeBean> nodeAdapter;
    /**
     * Wraps the decor view; it is created in `onCreate` after the layout is set.
     */
    public ViewHolder viewHolder;

    public InstallmentPerformanceBean installmentPerformance;

    public ShowInstallDepositDialog(Activity activity) {
        super(activity, R.style.black_background_dialog_style);
        this.activity = activity;
    }

    public final void setupRecyclerView() {
        // Without an activity, no layout manager or adapter is created, so `refreshNodes` stays a
        // no-op.
        if (activity == null) {
            return;
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Starts with no items; rows arrive only through `replaceAll` in `refreshNodes`.
        nodeAdapter = new RecycleViewCommonAdapter<InstallmentPerformanceBean.NodeBean>(activity, R.layout.install_deposit_details_item, null) {
            @Override
            public void convert(ViewHolder viewHolder, InstallmentPerformanceBean.NodeBean nodeBean, int layoutPosition) {
                viewHolder.setText(R.id.name, nodeBean.getName());
                viewHolder.setText(R.id.value, nodeBean.getValue());
                viewHolder.setText(R.id.desc, nodeBean.getDesc());
                // Hides the description line when it is empty, so such rows show only the name and
                // the value.
                viewHolder.setVisible(R.id.desc, !StringUtils.isEmptyString(nodeBean.getDesc()));
            }
        };
        recyclerView.setAdapter(nodeAdapter);

        // Loads any bean passed to `setPerformance` before `onCreate`.
        refreshNodes();
    }

    public final void setupWindow() {
        Window window = this.getWindow();
        window.setWindowAnimations(R.style.popwin_anim_style);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = activity.getWindowManager().getDefaultDisplay().getWidth();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
    }

    public void refreshNodes() {
        // Before `onCreate`, `nodeAdapter` is null, so the bean is only stored for later.
        if (installmentPerformance != null && activity != null && nodeAdapter != null) {
            List<InstallmentPerformanceBean.NodeBean> nodes = installmentPerformance.getNodes();
            nodeAdapter.replaceAll(nodes);
        }
    }

    /**
     * Returns this for chaining; it can be called again to replace the listed entries.
     */
    public ShowInstallDepositDialog setPerformance(InstallmentPerformanceBean performance) {
        this.installmentPerformance = performance;
        refreshNodes();
        return this;
    }

    @OnClick({R.id.close})
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.close) {
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_install_deposit_details_show);
        ButterKnife.bind(this);
        viewHolder = new ViewHolder(getContext(), getWindow().getDecorView());
        // The window and the list are set up only after `ButterKnife.bind` has filled
        // `recyclerView`.
        setupWindow();
        setupRecyclerView();
    }

}
