/*
 * Bottom-sheet dialog that lists pending payment items, each with a title and a count; tapping an
 * item opens its URL and dismisses the dialog. Items come in through setItems or the static
 * factories, either before or after the dialog is created. onCreate inflates the layout, binds
 * views and builds an adapter over the items list. While no adapter exists, setItems copies into
 * that list; after that, it hands new lists to the adapter's replaceAll.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvivo.framework.android.adapter.ViewHolder;
import com.dalvivo.framework.android.adapter.recycle.RecycleViewCommonAdapter;
import com.dalvivo.framework.android.util.ViewUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.solteria.model.SolteRiaFeeWarm;
import com.jaldelin.dalvivo.view.MaxHeightRecyclerView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.rental.widget.ItemEdgeDecoration;

import java.util.ArrayList;
import java.util.List;

import app.common.DebouncedClickListener2;
import app.common.DividerItemDecoration3;

public class PendingMatterDialog extends Dialog {
    public final Activity activity;
    /**
     * Filled by setItems before the adapter exists, then given to the adapter as its data.
     */
    public ArrayList<SolteRiaFeeWarm> items;

    @BindView(R.id.recycler) public MaxHeightRecyclerView recycler;
    public RecycleViewCommonAdapter<SolteRiaFeeWarm> adapter;

    public PendingMatterDialog(Activity activity) {
        super(activity, R.style.black_background_dialog_style);
        this.activity = activity;
        items = new ArrayList<>();
    }

    /**
     * Same as createWithItems with null, which setItems ignores, so the dialog starts with an
     * empty list.
     */
    public static PendingMatterDialog createEmpty(Activity activity) {
        return createWithItems(activity, null);
    }

    public static PendingMatterDialog createWithItems(
            Activity activity, List<SolteRiaFeeWarm> items) {
        PendingMatterDialog dialog = new PendingMatterDialog(activity);
        dialog.setItems(items);
        return dialog;
    }

    public PendingMatterDialog setItems(List<SolteRiaFeeWarm> items) {
        // A null list changes nothing. Before the adapter exists, an empty list clears the items.
        if (items != null) {
            // adapter stays null until onCreate runs setupViews, so which branch runs depends on
            // whether the dialog has been created yet.
            if (adapter == null) {
                this.items.clear();
                this.items.addAll(items);
            } else {
                adapter.replaceAll(items);
            }
        }
        return this;
    }

    public final void setupViews() {
        Window window = getWindow();
        window.setWindowAnimations(R.style.popwin_anim_style);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Full display width, content height, pinned to the bottom edge.
        lp.width = activity.getWindowManager().getDefaultDisplay().getWidth();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);

        recycler.setLayoutManager(new LinearLayoutManager(activity));
        recycler.addItemDecoration(new DividerItemDecoration3(1, DividerItemDecoration3.DividerType.MIDDLE));
        recycler.addItemDecoration(new ItemEdgeDecoration());
        adapter =
                new RecycleViewCommonAdapter<SolteRiaFeeWarm>(activity, R.layout.item_pending_matter, items) {
                    @Override
                    public void convert(ViewHolder holder, SolteRiaFeeWarm item, int position) {
                        holder.setText(R.id.title, item.getPayName());
                        holder.setText(R.id.red_point, "" + item.getPayCount());
                        // A new listener is attached on every bind and captures that bind's item.
                        // A recycled row therefore opens the URL of the item it now shows, then
                        // closes the dialog.
                        holder.setOnClickListener(R.id.pending_matter_item, new DebouncedClickListener2() {
                            @Override
                            public void onNoDoubleClick(View v) {
                                ViewUtil.openUrl(item.getPayUrl());
                                PendingMatterDialog.this.dismiss();
                            }
                        });
                    }
                };
        recycler.setAdapter(adapter);
    }

    @OnClick({
            R.id.recycler,
            R.id.close_bottom_layout_iv
    })
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only close acts; a click on the recycler view itself falls through to default and is
        // just tracked.
        switch (v.getId()) {
            case R.id.close_bottom_layout_iv://关闭
                dismiss();
                break;
            default:
                break;
        }
        // Every bound click, including one on the recycler, is reported to the Sensors Data
        // tracker.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pending_matter);
        // Views must be bound before setupViews uses recycler.
        ButterKnife.bind(this);
        setupViews();
    }
}
