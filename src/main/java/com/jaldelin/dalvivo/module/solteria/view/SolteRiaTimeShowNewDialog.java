/*
 * Shows a bottom-anchored dialog with a wheel of SolteRiaPickTimeEntity.ListBean time strings.
 * onCreate inflates the layout, binds the views, stretches the window to the display width, and
 * starts the wheel on the item whose timestamp equals the one passed in. The wheel updates
 * selectedIndex as the user scrolls. Confirm passes the item at that index to the subclass's
 * onTimeSelected and then dismisses; close only dismisses.
 */
package com.jaldelin.dalvivo.module.solteria.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvivo.framework.android.adapter.ViewHolder;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.solteria.model.SolteRiaPickTimeEntity;
import com.jaldelin.dalvivo.view.wheel.view.MyWheelView;

import app.wheel.ListWheelAdapter;

import java.util.ArrayList;
import java.util.List;

import common.StringUtils;

import wheel.OnItemSelectedListener;

public abstract class SolteRiaTimeShowNewDialog extends Dialog {

    @BindView(R.id.return_car_time_wv)
    public MyWheelView endTimeWheel;

    /**
     * A separate list filled from the constructor argument, so the caller's list is not held. It
     * stays empty when StringUtils.isEmptyList reports the argument empty.
     */
    public List<SolteRiaPickTimeEntity.ListBean> items = new ArrayList<>();

    public Activity activity;

    public ViewHolder viewHolder;

    /**
     * Written by findSelectedIndex and by wheel scrolling, and read by the confirm click.
     */
    public int selectedIndex = 0;

    public long selectedTimeStamp;

    public SolteRiaTimeShowNewDialog(Activity activity, List<SolteRiaPickTimeEntity.ListBean> items,
                                      long selectedTimeStamp) {
        super(activity, R.style.black_background_dialog_style);

        this.activity = activity;

        if (!StringUtils.isEmptyList(items)) {
            this.items.addAll(items);
        }

        this.selectedTimeStamp = selectedTimeStamp;
    }

    public void close() {
        this.dismiss();
    }

    /**
     * There is no break, so the last item with an equal timestamp wins. With no match,
     * selectedIndex keeps its current value, 0 on first creation.
     */
    public final void findSelectedIndex() {

        for (int i = 0; i < items.size(); i++) {
            SolteRiaPickTimeEntity.ListBean item = items.get(i);
            if (item.getTimeStamp() == selectedTimeStamp) {
                selectedIndex = i;
            }
        }

    }

    /**
     * Sets the width to the full default display width, the height to wrap content, and gravity to
     * the bottom.
     */
    public final void configureWindow() {
        Window window = getWindow();
        window.setWindowAnimations(R.style.popwin_anim_style);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = activity.getWindowManager().getDefaultDisplay().getWidth();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
    }

    public void initWheel() {

        // The getItem bounds check returns an empty string for out-of-range indexes instead of
        // throwing.
        endTimeWheel.setLayoutMode(MyWheelView.LayoutMode.FILL).setAdapter(new ListWheelAdapter<SolteRiaPickTimeEntity.ListBean>(items) {
            @Override
            public Object getItem(int i) {
                // items 为适配器自身持有的数据列表
                if (i >= 0 && i < items.size()) {
                    return items.get(i).getTimeString();
                }
                return "";
            }
        }).setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                selectedIndex = index;
            }
        });

        // Any exception from setCurrentItem is printed and ignored, leaving the wheel at its
        // default position.
        try {
            endTimeWheel.setCurrentItem(selectedIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void display() {
        this.show();
    }

    @OnClick({R.id.select_close, R.id.commit_select_time})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.select_close:
                close();
                break;

            case R.id.commit_select_time:

                // With an empty item list no item is reported, but the dialog still closes.
                if (selectedIndex < items.size()) {
                    SolteRiaPickTimeEntity.ListBean item = items.get(selectedIndex);
                    onTimeSelected(item);
                }

                close();

                break;
        }
    }

    public abstract void onTimeSelected(SolteRiaPickTimeEntity.ListBean item);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.select_return_time_layout);

        // Must run before initWheel, which dereferences endTimeWheel. findSelectedIndex must run
        // before initWheel so the wheel starts on the matched item.
        ButterKnife.bind(this);

        viewHolder = new ViewHolder(getContext(), getWindow().getDecorView());

        configureWindow();

        findSelectedIndex();

        initWheel();
    }
}
