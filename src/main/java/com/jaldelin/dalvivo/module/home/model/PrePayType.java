/*
 * Holds one prepayment choice as five strings: type, name, desc, tag and isSelect. Values come in
 * through the setters or are rebuilt from a Parcel. writeToParcel, readFromParcel and the Parcel
 * constructor all use the same order (type, name, desc, tag, isSelect), so a new field has to be
 * added to all three at the same position.
 */
package com.jaldelin.dalvivo.module.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

/**
 * 费用列表返回的支持预付费方式
 */

public class PrePayType extends BaseRespBean implements Parcelable {

    /**
     * type : 1
     * name : 免押金租车
     * desc : 无需押金，免费用车
     * tag : 推荐
     * isSelect : true
     */

    private String type;
    private String name;
    private String desc;
    private String tag;
    // 状态选定-默认选它
    private String isSelect;


    /**
     * Declaring the Parcel constructor removes Java's implicit default constructor, so this
     * no-argument form is kept explicitly; it leaves every field null.
     */
    public PrePayType() {
    }


    public String getDesc() {
        return desc;
    }

    public String getIsSelect() {
        return isSelect;
    }

    public String getName() {
        return name;
    }

    public String getTag() {
        return tag;
    }

    public String getType() {
        return type;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setIsSelect(String isSelect) {
        this.isSelect = isSelect;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setType(String type) {
        this.type = type;
    }


    @Override
    public String toString() {
        // Each value is printed inside single quotes, so an unset field shows as 'null' rather
        // than being left out.
        return "PrePayType{" +
                "type='" + type + '\'' +
                ", name='" + name + '\'' +
                ", desc='" + desc + '\'' +
                ", tag='" + tag + '\'' +
                ", isSelect='" + isSelect + '\'' +
                '}';
    }


    @Override
    public int describeContents() {
        // Returning 0 declares that the flattened form carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the reads in readFromParcel and the Parcel constructor; Parcel
        // strings have no names, so any mismatch swaps field values.
        dest.writeString(this.type);
        dest.writeString(this.name);
        dest.writeString(this.desc);
        dest.writeString(this.tag);
        dest.writeString(this.isSelect);
    }

    /**
     * Overwrites this existing instance in place, using the same order as writeToParcel. CREATOR
     * does not call it; CREATOR goes through the Parcel constructor instead.
     */
    public void readFromParcel(Parcel source) {
        this.type = source.readString();
        this.name = source.readString();
        this.desc = source.readString();
        this.tag = source.readString();
        this.isSelect = source.readString();
    }

    public PrePayType(Parcel in) {
        this.type = in.readString();
        this.name = in.readString();
        this.desc = in.readString();
        this.tag = in.readString();
        this.isSelect = in.readString();
    }

    /**
     * Android finds this static field by its name to turn a Parcel back into an object. It must
     * stay public static final and keep the name CREATOR.
     */
    public static final Parcelable.Creator<PrePayType> CREATOR = new Parcelable.Creator<PrePayType>() {
        @Override
        public PrePayType createFromParcel(Parcel source) {
            return new PrePayType(source);
        }

        @Override
        public PrePayType[] newArray(int size) {
            // Returns an array of the requested length whose slots are all null.
            return new PrePayType[size];
        }
    };
}
