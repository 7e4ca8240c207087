package com.jaldelin.dalvivo.view.timeselector.view;

import android.content.Context;
import android.util.AttributeSet;

import com.jaldelin.dalvivo.view.wheel.view.MyWheelView;

import java.util.ArrayList;
import java.util.List;

import app.wheel.ListWheelAdapter;
import wheel.OnItemSelectedListener;

/**
 * Wheel of text items for the rent time selector. A date item may carry a second part after "&"
 * (for example the weekday), which is shown after a space; the listener is told the item's whole
 * text and its index when the wheel comes to rest. Mode 0 is the date wheel, mode 1 the time
 * wheel.
 */
public class PickerView extends MyWheelView {

    public interface OnSelectListener {
        void onSelect(String text, int selected);
    }

    public int mode;
    public List<String> data = new ArrayList<>();
    public OnSelectListener onSelectListener;

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCyclic(false);
        super.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (onSelectListener != null && index >= 0 && index < data.size()) {
                    onSelectListener.onSelect(data.get(index), index);
                }
            }
        });
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setData(List<String> data) {
        this.data = data == null ? new ArrayList<String>() : data;
        setAdapter(new ListWheelAdapter<String>(this.data));
    }

    public void setDataAndSelect(List<String> data, int selected) {
        setData(data);
        setSelected(selected);
    }

    public void setSelected(int selected) {
        setCurrentItem(selected);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.onSelectListener = listener;
    }

    @Override
    public String getContentText(Object item) {
        return super.getContentText(item).replace("&", " ");
    }
}
