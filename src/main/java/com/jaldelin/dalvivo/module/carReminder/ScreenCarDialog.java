/*
 * Shows a bottom-anchored, screen-wide dialog with a three-column grid of FilterItem entries, and
 * reports the user's choice through OnCarTypeSelectedListener. The constructor stores the full
 * list, the previously chosen list and the host activity. onCreate then inflates the layout, binds
 * the views, sizes the window, marks the previously chosen entries and builds the adapter, in that
 * order, so the adapter starts with the marks already set. Grid clicks change each item's select
 * mode in place. Confirm hands selectedItems to onConfirm, close, back and outside taps lead to
 * onCancle, and every dismissal passes through the dismiss override, which does nothing once the
 * activity is finishing or destroyed.
 */
package com.jaldelin.dalvivo.module.carReminder;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.FilterItem;
import com.jaldelin.dalvivo.module.carReminder.activity.SetCarReminderActivity;
import com.jaldelin.dalvivo.module.home.adapter.SetRemindCarTypeAdapter;
import com.jaldelin.dalvivo.view.TypefaceTextView;

import java.util.List;

import app.common.GridSpacingDecoration2;

/**
 * 车型选择弹框
 */
public class ScreenCarDialog extends Dialog {
    @BindView(R.id.iv_close)
    public ImageView ivClose;
    @BindView(R.id.rv_car_type)
    public RecyclerView mRvCarType;
    @BindView(R.id.tv_confirm)
    public TypefaceTextView tvConfirm;

    /**
     * The full grid list, stored without copying; marking and clicks change its items in place, so
     * the caller's objects see the new select modes.
     */
    public List<FilterItem> filterItems;
    /**
     * Previously chosen entries, matched to filterItems by key only; this same list is given to
     * the adapter and passed to onConfirm.
     */
    public List<FilterItem> selectedItems;
    /**
     * Host activity, used for the display width, as the grid's context, and for the lifecycle
     * checks in dismiss and on close.
     */
    public SetCarReminderActivity activity;

    public OnCarTypeSelectedListener listener;
    public SetRemindCarTypeAdapter adapter;

    public ScreenCarDialog(@NonNull SetCarReminderActivity context, List<FilterItem> filterItems, List<FilterItem> selectedItems, OnCarTypeSelectedListener listener) {
        super(context, R.style.car_belong_city_dialog_style);
        this.filterItems = filterItems;
        this.selectedItems = selectedItems;
        this.activity = context;
        this.listener = listener;
        // A dismissal other than by the confirm or close button (back, a tap outside) reports
        // onCancle when a listener is set; the buttons report their own result.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (ScreenCarDialog.this.listener != null) {
                    ScreenCarDialog.this.listener.onCancle();
                    dismiss();
                }
            }
        });
    }

    /**
     * Sets select mode 1 on each filterItems entry whose key equals the key of any selectedItems
     * entry, using TextUtils.equals, so two null keys also match; unmatched entries keep their
     * current mode and are not reset. Example: keys [A, B, C] with selected [C] marks only C. If
     * either list is null, the whole step is skipped.
     */
    public final void markSelectedItems() {
        if (filterItems == null || selectedItems == null) {
            return;
        }
        int size = filterItems.size();
        int size2 = selectedItems.size();
        for (int i = 0; i < size; i++) {
            FilterItem item = filterItems.get(i);
            for (int j = 0; j < size2; j++) {
                FilterItem item2 = selectedItems.get(j);
                if (TextUtils.equals(item.getKey(), item2.getKey())) {
                    item.setSelectMode(1);
                    break;
                }
            }
        }
    }

    public final void setupWindow() {
        Window window = getWindow();
        window.setWindowAnimations(R.style.popwin_anim_style);

        // 设置宽度为屏宽, 靠近屏幕底部。
        WindowManager.LayoutParams wlp = window.getAttributes();
        // Display width in pixels, e.g. 1080 on a 1080-pixel-wide screen, so the sheet spans the
        // screen whatever width the theme gives.
        wlp.width = activity.getWindowManager().getDefaultDisplay().getWidth();// 设置宽度
        wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wlp);
        window.setGravity(Gravity.BOTTOM);
    }

    /**
     * While the host activity is finishing or destroyed, no window is removed and the dialog is
     * left as it is; the buttons and the dismiss listener all pass through here.
     */
    @Override
    public void dismiss() {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        super.dismiss();
    }

    public final void initRecyclerView() {
        adapter = new SetRemindCarTypeAdapter(filterItems, selectedItems, true);
        GridLayoutManager manager = new GridLayoutManager(activity, 3);
        mRvCarType.addItemDecoration(new GridSpacingDecoration2());
        mRvCarType.setLayoutManager(manager);
        mRvCarType.setAdapter(adapter);
        // Position 0 is an exclusive choice: clicking it clears every item and selects only it,
        // while clicking any other item clears item 0 and toggles the clicked one. Example: with
        // item 2 selected, clicking item 0 leaves only item 0 selected; clicking item 3 next
        // clears item 0 and selects item 3.
        adapter.setOnItemClickListener(new MyBaseAdapterRecyclerView.OnItemClickListener<FilterItem>() {
            @Override
            public void onItemClick(FilterItem data, int position) {
                List<FilterItem> filterTypes = adapter.getData();
                // With null or empty adapter data nothing is changed, but the list is still
                // refreshed below.
                if (0 == position) {
                    if (filterTypes != null && filterTypes.size() > 0) {
                        for (int i = 0; i < filterTypes.size(); i++) {
                            filterTypes.get(i).setSelectMode(0);
                        }
                        data.setSelectMode(1);
                    }
                } else {
                    adapter.getItem(0).setSelectMode(0);
                    if (data.getSelectMode() == 1) {
                        data.setSelectMode(0);
                    } else {
                        data.setSelectMode(1);
                    }
                }
                // Redraws every cell, since one click can change several items.
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Back keeps the default Dialog behavior, which cancels and then dismisses, so the dismiss
     * listener set in the constructor reports onCancle.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_screen_car);
        ButterKnife.bind(this);
        setupWindow();
        markSelectedItems();
        initRecyclerView();
    }

    @OnClick({R.id.iv_close, R.id.tv_confirm})
    public void onViewClicked(View view) {
        // The button reports its result itself, so the dismiss below reports no cancel after it.
        setOnDismissListener(null);
        // The dismiss listener is never set again, so if this instance is shown a second time,
        // back or an outside tap no longer reports onCancle.
        switch (view.getId()) {
            case R.id.tv_confirm:
                if (listener != null) {
                    // Passes the same selectedItems list that was given to the constructor and to
                    // the adapter.
                    listener.onConfirm(selectedItems);
                }
                dismiss();
                break;
            case R.id.iv_close:
                // Cancel is reported only while the activity is alive.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    if (listener != null) {
                        listener.onCancle();
                    }
                }
                dismiss();
                break;
        }
    }

    /**
     * onConfirm receives the chosen list; onCancle covers the close button, back and outside taps,
     * as far as the paths above allow.
     */
    public interface OnCarTypeSelectedListener {
        void onConfirm(List<FilterItem> filterItems);

        void onCancle();
    }

}
