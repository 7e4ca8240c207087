/*
 * Holds a tab label and a business-type string, and passes them between components as a
 * Parcelable. writeToParcel writes tabDesc and then businessType. The Parcel constructor, reached
 * through CREATOR, reads them back in that order, so the two sides must change together.
 */
package com.jaldelin.dalvivo.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class PersonalCouponTitleBean extends BaseRespBean implements Parcelable {
    public static final Creator<PersonalCouponTitleBean> CREATOR = new Creator<PersonalCouponTitleBean>() {
        @Override
        public PersonalCouponTitleBean createFromParcel(Parcel in) {
            return new PersonalCouponTitleBean(in);
        }

        @Override
        public PersonalCouponTitleBean[] newArray(int size) {
            return new PersonalCouponTitleBean[size];
        }
    };
    private String tabDesc;
    /**
     * Kept as a free String; nothing here limits it to a set of known values.
     */
    private String businessType;

    public PersonalCouponTitleBean() {
    }

    public PersonalCouponTitleBean(Parcel in) {
        // Reads tabDesc first because writeToParcel writes it first; swapping the two reads would
        // swap the values.
        tabDesc = in.readString();
        businessType = in.readString();
    }

    public String getTabDesc() {
        return tabDesc;
    }

    public void setTabDesc(String tabDesc) {
        this.tabDesc = tabDesc;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.tabDesc);
        dest.writeString(this.businessType);
    }
}
