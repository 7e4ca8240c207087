/*
 * Picker item that pairs a title with an integer time, both 0 or null by default.
 * getPickerViewText returns the title for the JuheContract interface, and toString prints both
 * fields.
 */
package com.jaldelin.dalvivo.entity;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import picker.JuheContract;

public class WheelData extends BaseRespBean implements JuheContract{
    public String title;
    public int time;

    public WheelData() {
    }

    @Override
    public String toString() {
        return "WheelData{" +
                "title='" + title + '\'' +
                ", time=" + time +
                '}';
    }

    public WheelData(String title, int time) {
        this.title = title;
        this.time = time;
    }

    @Override
    public String getPickerViewText() {
        return title;
    }
}
