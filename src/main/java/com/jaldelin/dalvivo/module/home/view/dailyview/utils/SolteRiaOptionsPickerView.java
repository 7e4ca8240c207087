/*
 * A wheel-based options picker: callers supply item lists through setPicker, and the wheel data,
 * cyclic flags, labels and positions all go to a WheelOptionsAdapter built over the inflated
 * optionspicker view. When a finger lifts off either wheel and autoDismissFlag is "1", a
 * main-thread task runs 500 ms later and copies the adapter's selected label into selected. Submit
 * re-reads that label, reports the first wheel's index and then the label to the listener, and
 * dismisses. Cancel only dismisses.
 */
package com.jaldelin.dalvivo.module.home.view.dailyview.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvivo.base_library.util.AsyncTaskUtils;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.view.dailyview.libs.WheelView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

import wheel.WheelOptionsAdapter;

/**
 * @Description:选项选择器
 */

public class SolteRiaOptionsPickerView<T> extends SolteRiaBasePickerView implements View.OnClickListener {

    public static final String CANCEL_TAG = "cancel";
    public static final String SUBMIT_TAG = "submit";
    public int lastIndex = 0;
    public int secondIndex = 0;
    public WheelOptionsAdapter wheelOptionsAdapter;
    public TextView textView,btnSubmit, btnCancel;
    public WheelView wv_option1, wv_option2;
    public OnOptionsSelectListener optionsSelectListener;
    public Context context;
    /**
     * Holds the label last copied from the adapter. It is empty until the first delayed refresh or
     * submit, and each later one overwrites it.
     */
    public  String selected = "";
    /**
     * Only the exact string "1" lets a finger lift schedule the label refresh. Any other value
     * turns that refresh off. Nothing here dismisses on it.
     */
    public String autoDismissFlag = "1";

    /**
     * On submit, onOptionsSelected gets the first wheel's index, then onLabelSelected gets the
     * stored label.
     */
    public interface OnOptionsSelectListener {
        void onOptionsSelected(int options1);
        void onCancel();
        void onLabelSelected(String item);
    }

    public SolteRiaOptionsPickerView(Context context) {
        super(context);
        this.context = context;
        // The layout is inflated into the inherited contentContainer, so the findViewById lookups
        // below only find views after this line.
        LayoutInflater.from(context).inflate(R.layout.view_pickerview_options_whole_rent, contentContainer);

        wv_option1 = (WheelView) findViewById(R.id.options1);
        wv_option2 = (WheelView) findViewById(R.id.options2);

        btnSubmit = (TextView) findViewById(R.id.btnSubmit);
        btnSubmit.setTag(SUBMIT_TAG);

        btnCancel = (TextView) findViewById(R.id.btnCancel);

        btnSubmit.setOnClickListener(this);
        btnCancel.setOnClickListener(this);

        View optionspicker = findViewById(R.id.optionspicker);
        // Every setter below forwards to this adapter, so it must be built here before any
        // setPicker or setCurrentItem call.
        wheelOptionsAdapter = new WheelOptionsAdapter<T>(optionspicker);
        wheelOptionsAdapter.setEnabled(true);
        attachTouchListener(wv_option1);
        attachTouchListener(wv_option2);
    }

    //添加齿轮滑动结束监听事件
    public void attachTouchListener(WheelView wheelView) {
        wheelView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                } else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    if (autoDismissFlag.equals("1")){

                        scheduleScrollUpdate(); //控件结束滚动
                    }


                }
                // Returning false leaves the event unconsumed, so the wheel still handles the
                // gesture itself.
                return false;
            }
        });

    }

    public void scheduleScrollUpdate() {
        // The 500 ms delay lets the wheel settle before the label is read. Each lift schedules its
        // own task, so after quick repeated lifts the last read wins.
        AsyncTaskUtils.delayedRunOnMainThread(new Runnable() {
            @Override public void run() {
                updateSelection(SolteRiaOptionsPickerView.this);
            }
        }, 500L);
    }

    public ViewGroup getContentContainer() {
        return rootView;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnCancel:
                dismiss();
                break;
            case R.id.btnSubmit:
                // Saving here keeps the label current even when no delayed refresh ran, for
                // example when autoDismissFlag is not "1".
                saveSelectedLabel();
                if (optionsSelectListener != null) {
                    // selectedIndex is updated only when a listener is registered. Index 0 of
                    // getCurrentItems is the first wheel's position.
                    selectedIndex = wheelOptionsAdapter.getCurrentItems()[0];

                    optionsSelectListener.onOptionsSelected(selectedIndex);

                }


                if (optionsSelectListener != null) {

                    optionsSelectListener.onLabelSelected(selected);
                }


                dismiss();

                break;

        }
        // Runs after every click, including ids that match neither case.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setPicker(ArrayList<T> options1Items) {
        // This is a single-level picker: the second and third levels are null and linkage is off.
        wheelOptionsAdapter.setPicker(options1Items, null, null, false);
    }

    public void setPicker(ArrayList<T> options1Items, ArrayList<ArrayList<T>> options2Items, boolean linkage) {
        wheelOptionsAdapter.setPicker(options1Items, options2Items, null, linkage);
    }

    public void setPicker(ArrayList<T> options1Items, ArrayList<ArrayList<T>> options2Items, ArrayList<ArrayList<ArrayList<T>>> options3Items, boolean linkage) {

        wheelOptionsAdapter.setPicker(options1Items, options2Items, options3Items, linkage);

    }

    public void setCurrentItem(int option1) {
        wheelOptionsAdapter.setCurrentItems(option1, 0, 0);
    }

    public void setCurrentItems(int option1, int option2) {
        wheelOptionsAdapter.setCurrentItems(option1, option2, 0);
    }

    public int selectedIndex = 0;

    public void setCurrentItem(int option1, int option2, int option3) {

        wheelOptionsAdapter.setCurrentItems(option1, option2, option3);
    }

    public void setCyclic(boolean cyclic) {
        wheelOptionsAdapter.setCyclic(cyclic);
    }

    public void setCyclicFlags(boolean cyclicFlags,boolean cyclicFlags2 ,boolean cyclicFlags3 ) {
        wheelOptionsAdapter.setCyclicFlags(cyclicFlags,cyclicFlags2,cyclicFlags3);
    }

    /**
     * Stores the index and moves the first wheel there. setCurrentItem resets the other two wheels
     * to 0.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex= selectedIndex;
        setCurrentItem(selectedIndex);
    }

    public void setLabels(String options1) {
        wheelOptionsAdapter.setLabels(options1, null, null);
    }

    public void setLabels(String options1, String options2) {
        wheelOptionsAdapter.setLabels(options1, options2, null);
    }

    public void setLabels(String options1, String options2, String options3) {
        wheelOptionsAdapter.setLabels(options1, options2, options3);
    }


    public void setOnOptionsSelectListener(OnOptionsSelectListener optionsSelectListener) {
        this.optionsSelectListener = optionsSelectListener;
    }

    /**
     * 获取label
     */
    public static void updateSelection(SolteRiaOptionsPickerView sectionPickerViewHolder) {
        sectionPickerViewHolder.saveSelectedLabel();
    }
    /**
     * Overwrites selected with the adapter's current label. Both the delayed touch refresh and
     * submit call this.
     */
    public final void saveSelectedLabel() {
        selected = wheelOptionsAdapter.getSelectedLabel();
    }
}
