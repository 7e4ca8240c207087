/*
 * Bundles three lists (car cards, services and discount entries) with two flags so they can be
 * passed through an Android Parcel. writeToParcel writes the three typed lists and then the two
 * booleans as bytes. The Parcel constructor reads them back in the same order, using each element
 * type's CREATOR. The accessors store and return values unchanged.
 */
package com.jaldelin.dalvivo.module.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.List;

public class TimeDivisionInfo extends BaseRespBean implements Parcelable {
    private List<CarCardItemInfo> timeDivisionList;
    private List<ServiceInfoItem> serviceList;
    private List<AbatementEntity> abatementList;// 优惠列表
    /**
     * Because the field name starts with "is", its accessors are setOpenAbatement and
     * isOpenAbatement.
     */
    private boolean isOpenAbatement;// 是否开启优惠

    private boolean hasSelectParking;// 当前是否选中有车点（选车时带进数据）

    public void setOpenAbatement(boolean openAbatement) {
        isOpenAbatement = openAbatement;
    }
    public void setHasSelectParking(boolean hasSelectParking) {
        this.hasSelectParking = hasSelectParking;
    }

    public boolean isHasSelectParking() {
        return hasSelectParking;
    }

    public boolean isOpenAbatement() {
        return isOpenAbatement;
    }

    /**
     * Leaves all three lists null and both flags false.
     */
    public TimeDivisionInfo() {
    }

    /**
     * The read order must match writeToParcel: three lists, then isOpenAbatement, then
     * hasSelectParking. Swapping the two byte reads would silently exchange the flags.
     */
    public TimeDivisionInfo(Parcel in) {
        timeDivisionList = in.createTypedArrayList(CarCardItemInfo.CREATOR);
        serviceList = in.createTypedArrayList(ServiceInfoItem.CREATOR);
        abatementList = in.createTypedArrayList(AbatementEntity.CREATOR);
        // Any non-zero byte counts as true; writeToParcel only writes 1 or 0.
        isOpenAbatement = in.readByte() != 0;
        hasSelectParking = in.readByte() != 0;
    }

    public static final Creator<TimeDivisionInfo> CREATOR = new Creator<TimeDivisionInfo>() {
        @Override
        public TimeDivisionInfo createFromParcel(Parcel in) {
            return new TimeDivisionInfo(in);
        }

        @Override
        public TimeDivisionInfo[] newArray(int size) {
            return new TimeDivisionInfo[size];
        }
    };

    public List<AbatementEntity> getAbatementList() {
        return abatementList;
    }

    public void setAbatementList(List<AbatementEntity> abatementList) {
        this.abatementList = abatementList;
    }

    public void setTimeDivisionList(List<CarCardItemInfo> timeDivisionList) {
        this.timeDivisionList = timeDivisionList;
    }

    public void setServiceList(List<ServiceInfoItem> serviceList) {
        this.serviceList = serviceList;
    }

    public List<CarCardItemInfo> getTimeDivisionList() {
        return timeDivisionList;
    }

    public List<ServiceInfoItem> getServiceList() {
        return serviceList;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // A null list is written as a length marker and is read back as null, not as an empty
        // list.
        parcel.writeTypedList(this.timeDivisionList);
        parcel.writeTypedList(this.serviceList);
        parcel.writeTypedList(this.abatementList);
        parcel.writeByte(this.isOpenAbatement ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.hasSelectParking ? (byte) 1 : (byte) 0);
    }
}
