/*
 * Bundles one service-info entry: an itemType number, up to four nested fee and rule entities, and
 * a time-division flag, all parceled together. Each nested entity is written with writeParcelable,
 * which also stores its class name. Any of them may be null and comes back null.
 */
package com.jaldelin.dalvivo.module.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class ServiceInfoItem extends BaseRespBean implements Parcelable {

    /**
     * A public field with no accessors, and this class gives no meaning to any particular value.
     */
    public int itemType;

    // 服务费
    public publicFeeItmeEntity publicFeeItme;

    // 停车收费标准
    public ParkingCarFeeEntity parkingCarFeeEntity;

    // 包日收费标准
    public DailyRuleNodeEntity dailyRuleNode;

    // 免赔服务
    public AbatementEntity abatementList;

    // time division
    public boolean isTimeDivision;

    public ServiceInfoItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.itemType);
        dest.writeParcelable(this.publicFeeItme, flags);
        dest.writeParcelable(this.parkingCarFeeEntity, flags);
        dest.writeParcelable(this.dailyRuleNode, flags);
        dest.writeParcelable(this.abatementList, flags);
        // The boolean goes out as a single byte, 1 or 0, and the constructor treats any nonzero
        // byte as true.
        dest.writeByte(this.isTimeDivision ? (byte) 1 : (byte) 0);
    }

    public ServiceInfoItem(Parcel in) {
        this.itemType = in.readInt();
        // Each nested read passes its own type's class loader so the platform can resolve the
        // class name stored by writeParcelable. The read order mirrors the write order exactly.
        this.publicFeeItme = in.readParcelable(publicFeeItmeEntity.class.getClassLoader());
        this.parkingCarFeeEntity = in.readParcelable(ParkingCarFeeEntity.class.getClassLoader());
        this.dailyRuleNode = in.readParcelable(DailyRuleNodeEntity.class.getClassLoader());
        this.abatementList = in.readParcelable(AbatementEntity.class.getClassLoader());
        this.isTimeDivision = in.readByte() != 0;
    }

    public static final Creator<ServiceInfoItem> CREATOR = new Creator<ServiceInfoItem>() {
        @Override
        public ServiceInfoItem createFromParcel(Parcel source) {
            return new ServiceInfoItem(source);
        }

        @Override
        public ServiceInfoItem[] newArray(int size) {
            return new ServiceInfoItem[size];
        }
    };
}
