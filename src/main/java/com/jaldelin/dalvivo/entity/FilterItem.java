/*
 * Holds one filter option: its key, display text, category keys, a selected flag, a selection
 * mode, a type code, a sort string, a displacement key and a numeric range value. It is
 * Serializable so a whole item can be passed on. getFirstLetter is the only computed accessor: it
 * derives the upper-case first character of charaSort and stores it in firstLetter, falling back
 * to whatever firstLetter already holds.
 */
package com.jaldelin.dalvivo.entity;

import android.text.TextUtils;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.io.Serializable;

public class FilterItem extends BaseRespBean implements Serializable {
    private String key;   //筛选控制位
    private String desc; //最大续航
    private String energyKey;//新能源汽车
    private String seatKey;//七座
    private String gradeKey;//轿车
    private boolean select;//默认是否被选择
    private int selectMode; //选中模式 1:表示单选一个,2:表示多选

    private String charaSort; //筛选首字母
    private String firstLetter; //筛选首字母
    private String displaceKey;//1.6L以下
    private int type;  //按照键值：1:表示"轿车座位",2:表"能源类型",3.表示品牌，4.表示轿车等级
    private double maxMileage; //续航的真实数据筛选

    public String getCharaSort() {
        return charaSort;
    }

    public void setCharaSort(String charaSort) {
        this.charaSort = charaSort;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getEnergyKey() {
        return energyKey;
    }

    public void setEnergyKey(String energyKey) {
        this.energyKey = energyKey;
    }

    public String getSeatKey() {
        return seatKey;
    }

    public void setSeatKey(String seatKey) {
        this.seatKey = seatKey;
    }

    public String getGradeKey() {
        return gradeKey;
    }

    public void setGradeKey(String gradeKey) {
        this.gradeKey = gradeKey;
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

    public String getFirstLetter() {
        // Example: charaSort "audi" gives "A". When charaSort is null or empty the branch is
        // skipped and the last stored firstLetter is returned, which may be null.
        if (!TextUtils.isEmpty(charaSort)) {
            // This overwrites the field, so a value passed to setFirstLetter is replaced on the
            // next read whenever charaSort is non-empty.
            firstLetter = String.valueOf(charaSort.charAt(0)).toUpperCase();
        }
        return firstLetter;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

    public String getDisplaceKey() {
        return displaceKey;
    }

    public void setDisplaceKey(String displaceKey) {
        this.displaceKey = displaceKey;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public double getMaxMileage() {
        return maxMileage;
    }

    public void setMaxMileage(double maxMileage) {
        this.maxMileage = maxMileage;
    }

    @Override
    public String toString() {
        // firstLetter is printed as currently stored; toString does not derive it from charaSort,
        // so it may differ from what getFirstLetter would return.
        return "FilterItem{" +
                "key='" + key + '\'' +
                ", desc='" + desc + '\'' +
                ", energyKey='" + energyKey + '\'' +
                ", seatKey='" + seatKey + '\'' +
                ", gradeKey='" + gradeKey + '\'' +
                ", select=" + select +
                ", selectMode=" + selectMode +
                ", charaSort='" + charaSort + '\'' +
                ", firstLetter='" + firstLetter + '\'' +
                ", type=" + type +
                ", maxMileage=" + maxMileage +
                '}';
    }
}
