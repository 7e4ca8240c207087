/*
 * Describes one fee entry as a set of strings plus an optional list of child entries of the same
 * type, forming a tree that is passed between Android components as a Parcelable. writeToParcel
 * writes the strings and then the child list, and the Parcel constructor and readFromParcel read
 * them back in that same order. Each child is written by its own writeToParcel and rebuilt through
 * CREATOR, so a whole subtree travels in one parcel.
 */
package com.jaldelin.dalvivo.module.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.List;

public class PreFee extends BaseRespBean implements Parcelable {

    private String name;
    private String value;
    private String desc;
    private String tag;
    private String isSelect;  // 0 未选，1 选中
    private String delValue;
    private String detail;
    private String zmInfo;
    private String url;
    private String type;  // 1 车牌，2 身份证
    private String tier;
    private String infoUrl;
    /**
     * Child entries of the same type. The parcel code handles the list recursively, and each child
     * carries its own node list. Null stays null through a parcel.
     */
    private List<PreFee> node;


    private String alertInfo;  // 车牌弹框信息,费用明细页面使用
    private String valueDesc;  // 当玩家费用为0时显示此文字描述

    public PreFee() {
    }

    public String getAlertInfo() {
        return alertInfo;
    }

    public void setAlertInfo(String alertInfo) {
        this.alertInfo = alertInfo;
    }

    public String getValueDesc() {
        return valueDesc;
    }

    public void setValueDesc(String valueDesc) {
        this.valueDesc = valueDesc;
    }

    /**
     * Reads in writeToParcel's order: the twelve strings from name to infoUrl, then alertInfo and
     * valueDesc, and node last, even though node is declared before alertInfo.
     */
    public PreFee(Parcel in) {
        name = in.readString();
        value = in.readString();
        desc = in.readString();
        tag = in.readString();
        isSelect = in.readString();
        delValue = in.readString();
        detail = in.readString();
        zmInfo = in.readString();
        url = in.readString();
        type = in.readString();
        tier = in.readString();
        infoUrl = in.readString();
        alertInfo = in.readString();
        valueDesc = in.readString();
        // createTypedArrayList calls CREATOR for each child, which runs this constructor again, so
        // nested entries are rebuilt depth first. A -1 length, written for a null list, gives null
        // here.
        node = in.createTypedArrayList(PreFee.CREATOR);
    }

    /**
     * Runs the same reads as the Parcel constructor but into an existing object. The two bodies
     * are separate copies, and both must follow writeToParcel.
     */
    public void readFromParcel(Parcel in) {
        name = in.readString();
        value = in.readString();
        desc = in.readString();
        tag = in.readString();
        isSelect = in.readString();
        delValue = in.readString();
        detail = in.readString();
        zmInfo = in.readString();
        url = in.readString();
        type = in.readString();
        tier = in.readString();
        infoUrl = in.readString();
        alertInfo = in.readString();
        valueDesc = in.readString();
        node = in.createTypedArrayList(PreFee.CREATOR);
    }

    /**
     * Both Android and the node reads above create entries through this. newArray returns slots
     * that are all null.
     */
    public static final Creator<PreFee> CREATOR = new Creator<PreFee>() {
        @Override
        public PreFee createFromParcel(Parcel in) {
            return new PreFee(in);
        }

        @Override
        public PreFee[] newArray(int size) {
            return new PreFee[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(String isSelect) {
        this.isSelect = isSelect;
    }

    public String getDelValue() {
        return delValue;
    }

    public void setDelValue(String delValue) {
        this.delValue = delValue;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getZmInfo() {
        return zmInfo;
    }

    public void setZmInfo(String zmInfo) {
        this.zmInfo = zmInfo;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTier() {
        return tier;
    }

    public void setTier(String tier) {
        this.tier = tier;
    }

    public String getInfoUrl() {
        return infoUrl;
    }

    public void setInfoUrl(String infoUrl) {
        this.infoUrl = infoUrl;
    }

    public List<PreFee> getNode() {
        return node;
    }

    public void setNode(List<PreFee> node) {
        this.node = node;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Example layout: an entry with two children writes its fourteen strings, then the list size
     * 2, then each child written the same way, including its own node list.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(value);
        dest.writeString(desc);
        dest.writeString(tag);
        dest.writeString(isSelect);
        dest.writeString(delValue);
        dest.writeString(detail);
        dest.writeString(zmInfo);
        dest.writeString(url);
        dest.writeString(type);
        dest.writeString(tier);
        dest.writeString(infoUrl);
        dest.writeString(alertInfo);
        dest.writeString(valueDesc);
        dest.writeTypedList(node);
    }
}
