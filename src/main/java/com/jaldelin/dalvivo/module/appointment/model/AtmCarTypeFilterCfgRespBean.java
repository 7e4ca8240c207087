/*
 * Holds the filter settings for car types: extra filter options with a code and name, a price
 * range, and a list of sort choices. List getters give a fresh empty list in place of a null
 * field, and String getters give an empty string, while the price range is returned as is.
 */
package com.jaldelin.dalvivo.module.appointment.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 车型过滤配置的封装
 */

public class AtmCarTypeFilterCfgRespBean extends BaseRespBean implements Serializable{
    private List<MoreListBean> moreList; //object 第二页筛选项(车型编码（code),车型标签(中文描述) list
    private PriceRangeBean priceRange; //object 最小金额最大金额 object
    private List<SortListBean> sortList;//第一页筛选项（NAME：中文描述，TYPE：类型）listobject


    public List<MoreListBean> getMoreList() {
        // The empty list is new on each call while the field is null, so changes to it are not
        // kept.
        return moreList == null ? new ArrayList<MoreListBean>() : moreList;
    }

    public PriceRangeBean getPriceRange() {
        // May be null when the response carries no range, so callers must check before reading its
        // bounds.
        return priceRange;
    }

    public List<SortListBean> getSortList() {
        return sortList == null ? new ArrayList<SortListBean>() : sortList;
    }

    public void setMoreList(List<MoreListBean> moreList) {
        this.moreList = moreList;
    }

    public void setPriceRange(PriceRangeBean priceRange) {
        this.priceRange = priceRange;
    }

    public void setSortList(List<SortListBean> sortList) {
        this.sortList = sortList;
    }

    public static class MoreListBean extends BaseRespBean implements Serializable {

        private String code;
        private String name;

        public String getCode() {
            return code == null ? "" : code;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Bounds are floats and default to 0 when a value is missing, so a missing upper bound reads
     * as 0.
     */
    public static class PriceRangeBean extends BaseRespBean implements Serializable {
        private float maxRentAmount;//单日租金上限
        private float maxTotalAmount;//总价上限
        private float minRentAmount;//单日租金下限
        private float minTotalAmount;//总价下限

        public float getMaxRentAmount() {
            return maxRentAmount;
        }

        public float getMaxTotalAmount() {
            return maxTotalAmount;
        }

        public float getMinRentAmount() {
            return minRentAmount;
        }

        public float getMinTotalAmount() {
            return minTotalAmount;
        }

        public void setMaxRentAmount(float maxRentAmount) {
            this.maxRentAmount = maxRentAmount;
        }

        public void setMaxTotalAmount(float maxTotalAmount) {
            this.maxTotalAmount = maxTotalAmount;
        }

        public void setMinRentAmount(float minRentAmount) {
            this.minRentAmount = minRentAmount;
        }

        public void setMinTotalAmount(float minTotalAmount) {
            this.minTotalAmount = minTotalAmount;
        }
    }

    public static class SortListBean extends BaseRespBean implements Serializable {
        private boolean isSelect;
        private String sortName;
        private String sortType;

        /**
         * isSelect is not part of the other fields' text pairs and can be flipped with setSelect
         * after the bean is built.
         */
        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            // Changes only this bean; other entries in sortList keep their own flag, so keeping a
            // single selection is up to the caller.
            isSelect = select;
        }

        public String getSortName() {
            return sortName == null ? "" : sortName;
        }

        public String getSortType() {
            // A null type reads as an empty string, so two entries lacking a type compare equal by
            // this value.
            return sortType == null ? "" : sortType;
        }

        public void setSortName(String sortName) {
            this.sortName = sortName;
        }

        public void setSortType(String sortType) {
            this.sortType = sortType;
        }
    }
}
