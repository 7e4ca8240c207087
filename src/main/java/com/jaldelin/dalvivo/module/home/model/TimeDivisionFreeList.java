/*
 * Represents one node in a tree of options. Each instance carries display text, a type, price and
 * purchase fields, a selected flag and a nodeList of children of the same class. It can travel
 * through an Android Parcel: writeToParcel writes fourteen values in a fixed order, and both the
 * Parcel constructor and readFromParcel read them back in that same order. The child list is
 * rebuilt recursively through CREATOR. Apart from getNodeId, which maps null to an empty string,
 * the accessors store and return fields unchanged.
 */
package com.jaldelin.dalvivo.module.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.List;

public class TimeDivisionFreeList extends BaseRespBean implements Parcelable {
    /**
     * type : 2 1:提示弹窗 2:无忧畅停
     * url : xxx
     * name : 无忧畅停
     * forceBuy : 1
     * priceDesc : 0.1元/分钟
     * remark : 无忧畅停
     */

    private int type;
    private String url;
    /**弹框标题 */
    private String title;
    private String content;
    /**
     * A free-form string tag, stored and returned unchanged.
     */
    private String feeType;// alert 弹窗 radio 单选

    public List<TimeDivisionFreeList> getNodeList() {
        return nodeList;
    }

    public void setNodeList(List<TimeDivisionFreeList> nodeList) {
        this.nodeList = nodeList;
    }

    /** 子节点 */
    private List<TimeDivisionFreeList> nodeList;
    /**
     * Read through getNodeId, which returns an empty string instead of null.
     */
    private String nodeId;

    public String getContentDesc() {
        return contentDesc;
    }

    public void setContentDesc(String contentDesc) {
        this.contentDesc = contentDesc;
    }

    private String contentDesc;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Crosses the parcel as one byte: 1 for true, 0 for false.
     */
    private boolean selected;// 是否选中

    private String name;
    private int forceBuy;
    private String priceDesc;
    private String remark;
    private String returnParkingName;

    /**
     * Reads fields in exactly the order writeToParcel writes them. Moving or adding a field in
     * only one place shifts every later read; for example, title would then be read from the slot
     * that holds remark.
     */
    public TimeDivisionFreeList(Parcel in) {
        type = in.readInt();
        url = in.readString();
        name = in.readString();
        forceBuy = in.readInt();
        priceDesc = in.readString();
        returnParkingName = in.readString();
        remark = in.readString();
        title = in.readString();
        content = in.readString();
        feeType = in.readString();
        // Builds each child through CREATOR, so a nested tree is restored level by level; a list
        // that was written as null comes back as null.
        nodeList = in.createTypedArrayList(TimeDivisionFreeList.CREATOR);
        contentDesc = in.readString();
        // Any non-zero byte counts as true, although writeToParcel only ever writes 1 or 0.
        selected = in.readByte() != 0;
        nodeId = in.readString();
    }

    /**
     * Used by the Android framework and by the nodeList reads in this class to build instances
     * from a parcel.
     */
    public static final Creator<TimeDivisionFreeList> CREATOR = new Creator<TimeDivisionFreeList>() {
        @Override
        public TimeDivisionFreeList createFromParcel(Parcel in) {
            return new TimeDivisionFreeList(in);
        }

        @Override
        public TimeDivisionFreeList[] newArray(int size) {
            return new TimeDivisionFreeList[size];
        }
    };

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    public void setName(String name) {
        this.name = name;
    }

    public void setForceBuy(int forceBuy) {
        this.forceBuy = forceBuy;
    }

    public void setPriceDesc(String priceDesc) {
        this.priceDesc = priceDesc;
    }

    public void setReturnParkingName(String returnParkingName) {
        this.returnParkingName = returnParkingName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }


    public String getName() {
        return name;
    }

    public int getForceBuy() {
        return forceBuy;
    }

    public String getPriceDesc() {
        return priceDesc;
    }

    public String getReturnParkingName() {
        return returnParkingName;
    }

    public String getRemark() {
        return remark;
    }


    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFeeType() {
        return feeType;
    }

    public void setFeeType(String feeType) {
        this.feeType = feeType;
    }

    public String getNodeId() {
        return nodeId == null ? "" : nodeId;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    @Override
    public String toString() {
        // Covers only type through remark; title, content, feeType, nodeList, contentDesc,
        // selected and nodeId are left out of the text.
        return "TimeDivisionFreeList{" +
                "type=" + type +
                ", url='" + url + '\'' +
                ", name='" + name + '\'' +
                ", forceBuy=" + forceBuy +
                ", priceDesc='" + priceDesc + '\'' +
                ", returnParkingName='" + returnParkingName + '\'' +
                ", remark='" + remark + '\'' +
                '}';
    }

    /**
     * Uses the same read sequence as the Parcel constructor but overwrites the fields of an
     * existing instance. It must stay in step with both the constructor and writeToParcel.
     */
    public void readFromParcel(Parcel in) {
        this.type = in.readInt();
        this.url = in.readString();
        this.name = in.readString();
        this.forceBuy = in.readInt();
        this.priceDesc = in.readString();
        this.returnParkingName = in.readString();
        this.remark = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        this.feeType = in.readString();
        this.nodeList = in.createTypedArrayList(TimeDivisionFreeList.CREATOR);
        contentDesc = in.readString();
        this.selected = in.readByte() != 0;
        this.nodeId = in.readString();
    }
    /**
     * Leaves every field at its Java default (null, 0 or false), so nodeList is null rather than
     * empty.
     */
    public TimeDivisionFreeList(){}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeString(this.url);
        dest.writeString(this.name);
        dest.writeInt(this.forceBuy);
        dest.writeString(this.priceDesc);
        dest.writeString(this.returnParkingName);
        dest.writeString(this.remark);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.feeType);
        // Each child writes itself through its own writeToParcel, so the whole subtree goes into
        // the same parcel in place.
        dest.writeTypedList(this.nodeList);
        dest.writeString(this.contentDesc);
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
        dest.writeString(this.nodeId);
    }
}
