/*
 * Carries a fee summary, a headline name and value plus a node list of ValueBean lines, and makes
 * it Parcelable; writeToParcel writes name, value and node in that order, the Parcel constructor
 * reads them back in the same order, and CREATOR builds instances through that constructor.
 */
package com.jaldelin.dalvivo.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.List;

public class UsingOrderAmountDetailEntity extends BaseRespBean implements Parcelable {
    /**
     * name : 费用合计（0.0元）
     * value : ¥0.00
     * node : [{"name":"用车费用","value":"¥0.00"},{"name":"租金","value":"¥0.00"},{"name":"还车服务费","value":"¥0.00"},{"name":"优惠折扣","value":"-¥0.00"}]
     */

    public String name;
    public String value;
    public List<ValueBean> node;


    public UsingOrderAmountDetailEntity() {
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(name);
        parcel.writeString(value);
        // A null node list comes back as null from createTypedArrayList.
        parcel.writeTypedList(node);
    }

    public static final Parcelable.Creator<UsingOrderAmountDetailEntity> CREATOR = new Parcelable.Creator<UsingOrderAmountDetailEntity>() {
        @Override
        public UsingOrderAmountDetailEntity createFromParcel(Parcel parcel) {
            return new UsingOrderAmountDetailEntity(parcel);
        }

        @Override
        public UsingOrderAmountDetailEntity[] newArray(int size) {
            return new UsingOrderAmountDetailEntity[size];
        }
    };

    /**
     * Reads must stay in the write order; only these three fields travel, not any held by
     * BaseRespBean.
     */
    public UsingOrderAmountDetailEntity(Parcel parcel) {
        this.name = parcel.readString();
        this.value = parcel.readString();
        this.node = parcel.createTypedArrayList(ValueBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
