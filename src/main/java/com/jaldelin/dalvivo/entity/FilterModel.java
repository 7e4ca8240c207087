/*
 * Holds one filter choice built in code: a name and a selected flag, and optionally a selection
 * mode, energy and seat types and a range value. The two-argument constructor leaves selectMode
 * and distance at 0 and both type strings null; setters can fill them in later.
 */
package com.jaldelin.dalvivo.entity;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class FilterModel extends BaseRespBean {
    /**
     * Short form for options that need only a label and a selected state.
     */
    public FilterModel(String name, boolean select) {
        this.name = name;
        this.select = select;
    }

    /**
     * Full form; the arguments are stored in the fields as given, with no checks.
     */
    public FilterModel(String name, boolean select, int selectMode, String energyType, String seatType, int distance) {
        this.name = name;
        this.select = select;
        this.selectMode = selectMode;
        this.energyType = energyType;
        this.seatType = seatType;
        this.distance = distance;
    }

    private String name;
    private boolean select;
    private int selectMode;
    private String energyType;
    private String seatType;
    private int distance; //续航

    public String getEnergyType() {
        return energyType;
    }

    public void setEnergyType(String energyType) {
        this.energyType = energyType;
    }

    public String getSeatType() {
        return seatType;
    }

    public void setSeatType(String seatType) {
        this.seatType = seatType;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getSelectMode() {
        return selectMode;
    }

    public void setSelectMode(int selectMode) {
        this.selectMode = selectMode;
    }
}
