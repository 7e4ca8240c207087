/*
 * Holds the parking fee shown for a trip: the fee, a returned amount, a fee page link and an
 * optional activity award. Both the outer class and ActivityAwardBean are Parcelable. In each,
 * writeToParcel and the Parcel constructor move the fields in one fixed order, and CREATOR builds
 * new instances from a Parcel through that constructor. Amounts are kept as text, such as "20.00",
 * with no parsing here.
 */
package com.jaldelin.dalvivo.module.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

/**
 * 停车费
 */

public class ParkingCarFeeEntity extends BaseRespBean implements Parcelable{

    /**
     * May be null; writeParcelable writes a null marker for it and readParcelable then returns
     * null.
     */
    private ActivityAwardBean activityAward;
    /**
     * parkingFee : 20.00
     * returnFee : 0.00
     */

    private String parkingFee;
    /**
     * A link kept as text; it is the first value written to the parcel even though it is declared
     * second.
     */
    private String parkingFeeUrl;
    private String returnFee;

    public ActivityAwardBean getActivityAward() {
        return activityAward;
    }

    public String getParkingFee() {
        return parkingFee;
    }

    public String getParkingFeeUrl() {
        return parkingFeeUrl;
    }

    public String getReturnFee() {
        return returnFee;
    }

    public void setActivityAward(ActivityAwardBean activityAward) {
        this.activityAward = activityAward;
    }

    public void setParkingFee(String parkingFee) {
        this.parkingFee = parkingFee;
    }

    public void setParkingFeeUrl(String parkingFeeUrl) {
        this.parkingFeeUrl = parkingFeeUrl;
    }

    public void setReturnFee(String returnFee) {
        this.returnFee = returnFee;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is parkingFeeUrl, parkingFee, returnFee, activityAward, and the
        // constructor reads in that order; since the first three are all strings, a swap on one
        // side only would not fail but would silently mix up the amounts and the link.
        dest.writeString(this.parkingFeeUrl);
        dest.writeString(this.parkingFee);
        dest.writeString(this.returnFee);
        // writeParcelable stores the class name before the data, which lets readParcelable find
        // ActivityAwardBean's CREATOR when the object is read back.
        dest.writeParcelable(this.activityAward, flags);
    }

    public ParkingCarFeeEntity() {
    }

    public ParkingCarFeeEntity(Parcel in) {
        this.parkingFeeUrl = in.readString();
        this.parkingFee = in.readString();
        this.returnFee = in.readString();
        // The class loader passed here is the one used to resolve the class name written by
        // writeParcelable; ActivityAwardBean is a static nested class, so its loader can find it.
        this.activityAward = in.readParcelable(ActivityAwardBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<ParkingCarFeeEntity> CREATOR = new Parcelable.Creator<ParkingCarFeeEntity>() {
        @Override
        public ParkingCarFeeEntity createFromParcel(Parcel source) {
            return new ParkingCarFeeEntity(source);
        }

        @Override
        public ParkingCarFeeEntity[] newArray(int size) {
            return new ParkingCarFeeEntity[size];
        }
    };

    /**
     * Describes an activity tied to the fee: id, kind, name, icon link and tag text, all strings
     * that may be null as the sample shows. It parcels itself with the same paired write and read
     * pattern as the outer class.
     */
    public static class ActivityAwardBean extends BaseRespBean implements Parcelable{
        /**
         * activityId : null
         * activityName : null
         * iconUrl : null
         * kind : null
         * tagName : null
         */

        private String activityId;
        private String activityName;
        private String iconUrl;
        private String kind;
        private String tagName;

        public String getActivityId() {
            return activityId;
        }

        public String getActivityName() {
            return activityName;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public String getKind() {
            return kind;
        }

        public String getTagName() {
            return tagName;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public void setKind(String kind) {
            this.kind = kind;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The wire order is activityId, kind, activityName, iconUrl, tagName, which is not the
            // declaration order; the constructor below has to keep this exact sequence, because
            // all five are strings and a mismatch would swap values without any error.
            dest.writeString(this.activityId);
            dest.writeString(this.kind);
            dest.writeString(this.activityName);
            dest.writeString(this.iconUrl);
            dest.writeString(this.tagName);
        }

        public ActivityAwardBean() {
        }

        public ActivityAwardBean(Parcel in) {
            this.activityId = in.readString();
            this.kind = in.readString();
            this.activityName = in.readString();
            this.iconUrl = in.readString();
            this.tagName = in.readString();
        }

        public static final Creator<ActivityAwardBean> CREATOR = new Creator<ActivityAwardBean>() {
            @Override
            public ActivityAwardBean createFromParcel(Parcel source) {
                return new ActivityAwardBean(source);
            }

            @Override
            public ActivityAwardBean[] newArray(int size) {
                return new ActivityAwardBean[size];
            }
        };
    }
}
