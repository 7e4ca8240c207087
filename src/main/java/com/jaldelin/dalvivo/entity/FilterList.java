/*
 * Groups the filter option lists for car search: displacement, seat, energy, model, grade and
 * recommended car types, each a list of FilterItem, plus an int search switch. Every list is null
 * until set, and each getter returns the stored reference itself, so changes made through it
 * affect this object. getSearchSwitch and isSearchSwitch return the same int field.
 */
package com.jaldelin.dalvivo.entity;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.List;

public class FilterList extends BaseRespBean {
    private List<FilterItem> displacementList;
    private List<FilterItem> seatItemList;
    private List<FilterItem> energyItemList;
    private List<FilterItem> modelItemList;
    private List<FilterItem> gradeItemList;
    private List<FilterItem> recommendCarType;
    /**
     * Kept as an int, not a boolean; both accessors return its raw value.
     */
    private int searchSwitch;

    public List<FilterItem> getDisplacementList() {
        return displacementList;
    }

    public void setDisplacementList(List<FilterItem> displacementList) {
        this.displacementList = displacementList;
    }

    public List<FilterItem> getGradeItemList() {
        return gradeItemList;
    }

    public void setGradeItemList(List<FilterItem> gradeItemList) {
        this.gradeItemList = gradeItemList;
    }

    public List<FilterItem> getSeatItemList() {
        return seatItemList;
    }

    public void setSeatItemList(List<FilterItem> seatItemList) {
        this.seatItemList = seatItemList;
    }

    public List<FilterItem> getEnergyItemList() {
        return energyItemList;
    }

    public void setEnergyItemList(List<FilterItem> energyItemList) {
        this.energyItemList = energyItemList;
    }

    public List<FilterItem> getModelItemList() {
        return modelItemList;
    }

    public void setModelItemList(List<FilterItem> modelItemList) {
        this.modelItemList = modelItemList;
    }

    public List<FilterItem> getRecommendCarType() {
        return recommendCarType;
    }


    public void setRecommendCarType(List<FilterItem> recommendCarType) {
        this.recommendCarType = recommendCarType;
    }

    public int getSearchSwitch() {
        return searchSwitch;
    }

    /**
     * Returns the same int as getSearchSwitch.
     */
    public int isSearchSwitch() {
        return searchSwitch;
    }

    public void setSearchSwitch(int searchSwitch) {
        this.searchSwitch = searchSwitch;
    }

    @Override
    public String toString() {
        // The text covers the seat, energy, model, grade and recommended lists and the switch;
        // each list element prints through FilterItem.toString.
        return "FilterList{" +
                "seatItemList=" + seatItemList +
                ", energyItemList=" + energyItemList +
                ", modelItemList=" + modelItemList +
                ", gradeItemList=" + gradeItemList +
                ", recommendCarType=" + recommendCarType +
                ", searchSwitch=" + searchSwitch +
                '}';
    }
}
