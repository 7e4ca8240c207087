/*
 * Describes the state of one parking-point map marker, used as a Glide Key and as a Parcelable.
 * Eight boolean flags, set through Builder or the setters, alone decide equality and hash code.
 * The other fields are set after build and read by ReturnCarViewHolder.updateMarker: coordinates,
 * distance text and type, counts and integer state codes. writeToParcel and the Parcel constructor
 * move every field in one fixed order, including isParkingReturnUse. Each nullable Integer is
 * preceded by a presence byte.
 */
package com.jaldelin.dalvivo.module.parking.view.marker;

import android.os.Parcel;
import android.os.Parcelable;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

/**
 * @Description: 停车点KEY
 */
public class ParkingMarkerKey implements Key,Parcelable {

    /**
     * A key made by Builder takes this flag from Builder, whose default is also false.
     */
    private boolean isParkingCharge = false;
    private boolean isParkingReturnFull;
    /**
     * Only the Parcel constructor sets this and only writeToParcel reads it. No accessor or
     * Builder setter touches it, and equals and hashCode ignore it.
     */
    private boolean isParkingReturnUse;
    /**
     * Defaults to true here and in Builder, so a key counts as an entity parking point unless set
     * otherwise.
     */
    private boolean isParkingEntity = true;
    private boolean isTakingParkSelected;
    private boolean isReturnParkSelected;
    private boolean isSelectedParkSelected;
    private boolean isSelected = false;
    /**
     * Defaults to true. It is the last byte in the parcel layout.
     */
    private boolean isParkingCanUse = true;
    private String parkingFormDesc;
    /**
     * Nullable code that updateMarker compares with 3 and 1 by unboxing. It must be non-null
     * before an unselected key that is not a taking or return point, and whose preferParking is
     * not 9, reaches that method.
     */
    private Integer returnState ;
    private double  Longitude;   //经度
    private double  Latitude;  //纬度
    private Integer availableParkingCount;//剩余车位数量
    private String parkingForm;
    /**
     * Kept as text. updateMarker turns it into a number with Float.parseFloat, so once set it must
     * hold a numeric string.
     */
    private String distance;
    /**
     * formatDistance only tells 0 apart from any other value.
     */
    private int distanceType;//0是米
    private int stopAtWill;//是否为随意停（1为是，0为否）
    private int returntTimeState;//是否存在负重或非营业时间(3:不可停 1：可停)
    /**
     * Boxed and nullable; getSuperStop returns 0 while it is null.
     */
    private Integer superStop;//是否为超级停车点(1超级停车点，0普通停车点)
    /**
     * Besides 1 and 0, updateMarker also treats 9 as its own case, with a different marker icon.
     */
    private int preferParking;//是否为优选停车点(1为优选，0为非优选)

    /**
     * Only reached from Builder.build. Copies the eight flags through Builder's static getters and
     * leaves every other field at its Java default (null, 0 or 0.0) until its setter is called.
     */
    private ParkingMarkerKey(Builder builder) {
        this.isParkingReturnFull = Builder.getParkingReturnFull(builder);
        this.isParkingCharge = Builder.getParkingCharge(builder);
        this.isParkingEntity = Builder.getParkingEntity(builder);
        this.isTakingParkSelected = Builder.getTakingParkSelected(builder);
        this.isReturnParkSelected = Builder.getReturnParkSelected(builder);
        this.isSelectedParkSelected = Builder.getSelectedParkSelected(builder);
        this.isSelected = Builder.getSelected(builder);
        this.isParkingCanUse = Builder.getParkingCanUse(builder);
    }

    /**
     * Compares eight flags only; all non-boolean fields are ignored, so two keys that differ only
     * in those are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false.
        if (!(obj instanceof ParkingMarkerKey)) {
            return false;
        } else {
            ParkingMarkerKey nearbyCarNodeKey = (ParkingMarkerKey) obj;

            // Returns at the first flag that differs. isParkingReturnUse is not compared.
            if (nearbyCarNodeKey.isSelected() != this.isSelected())

                return false;

            if (nearbyCarNodeKey.isParkingReturnFull() != this.isParkingReturnFull())
                return false;

            if (nearbyCarNodeKey.isParkingCharge() != this.isParkingCharge())
                return false;

            if (nearbyCarNodeKey.isParkingEntity() != this.isParkingEntity())
                return false;

            if (nearbyCarNodeKey.isTakingParkSelected() != this.isTakingParkSelected())
                return false;

            // The return-point flag is read through its accessor isReturnParkingSelected.
            if (nearbyCarNodeKey.isReturnParkingSelected() != this.isReturnParkingSelected())
                return false;

            if (nearbyCarNodeKey.isSelectedParkSelected() != this.isSelectedParkSelected())
                return false;

            if (nearbyCarNodeKey.isParkingCanUse() != this.isParkingCanUse())
                return false;
        }

        return true;
    }

    /**
     * Combines the same eight flags that equals uses. Example: only isParkingEntity true gives 1
     * * 31^5 = 28629151.
     */
    @Override
    public int hashCode() {
        int result = (this.isParkingReturnFull() ? 1 : 0);
        result = 31 * result + (this.isParkingCharge() ? 1 : 0);
        result = 31 * result + (this.isParkingEntity() ? 1 : 0);
        result = 31 * result + (this.isTakingParkSelected() ? 1 : 0);
        result = 31 * result + (this.isReturnParkingSelected() ? 1 : 0);
        result = 31 * result + (this.isSelectedParkSelected() ? 1 : 0);
        result = 31 * result + (this.isSelected() ? 1 : 0);
        result = 31 * result + (this.isParkingCanUse() ? 1 : 0);
        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }

    /**
     * May be null. writeToParcel sends null as a lone 0 presence byte.
     */
    public Integer getAvailableParkingCount() {
        return availableParkingCount;
    }

    public String getDistance() {
        return distance;
    }

    public int getDistanceType() {
        return distanceType;
    }

    public double getLatitude() {
        return Latitude;
    }

    public double getLongitude() {
        return Longitude;
    }

    public String getParkingForm() {
        return parkingForm;
    }

    public String getParkingFormDesc() {
        return parkingFormDesc;
    }

    public int getPreferParking() {
        return preferParking;
    }

    /**
     * Returns the boxed value, which is null when never set or when it was parcelled as absent.
     */
    public Integer getReturnState() {
        return returnState;
    }

    public int getReturntTimeState() {
        return returntTimeState;
    }

    public int getStopAtWill() {
        return stopAtWill;
    }

    /**
     * Unboxes superStop; returns 0 when it was never set or was read back as null.
     */
    public int getSuperStop() {
        return superStop == null ? 0 : superStop;
    }

    public boolean isParkingCanUse() {
        return isParkingCanUse;
    }

    public boolean isParkingCharge() {
        return isParkingCharge;
    }

    public boolean isParkingEntity() {
        return isParkingEntity;
    }

    public boolean isParkingReturnFull() {
        return isParkingReturnFull;
    }

    /**
     * Accessor for isReturnParkSelected; Builder names the same flag setReturnParkSelected.
     */
    public boolean isReturnParkingSelected() {
        return isReturnParkSelected;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public boolean isSelectedParkSelected() {
        return isSelectedParkSelected;
    }

    public boolean isTakingParkSelected() {
        return isTakingParkSelected;
    }

    public void setAvailableParkingCount(Integer availableParkingCount) {
        this.availableParkingCount = availableParkingCount;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setDistanceType(int distanceType) {
        this.distanceType = distanceType;
    }

    public void setLatitude(double latitude) {
        Latitude = latitude;
    }

    public void setLongitude(double longitude) {
        Longitude = longitude;
    }

    /**
     * Changing any of the eight equality flags also changes hashCode. A key already stored in a
     * hash-based collection will no longer be found under its old hash.
     */
    public void setParkingCanUse(boolean parkingCanUse) {
        isParkingCanUse = parkingCanUse;
    }

    public void setParkingCharge(boolean parkingCharge) {
        isParkingCharge = parkingCharge;
    }

    public void setParkingEntity(boolean parkingEntity) {
        isParkingEntity = parkingEntity;
    }

    public void setParkingForm(String parkingForm) {
        this.parkingForm = parkingForm;
    }

    public void setParkingFormDesc(String parkingFormDesc) {
        this.parkingFormDesc = parkingFormDesc;
    }

    public void setParkingReturnFull(boolean parkingReturnFull) {
        isParkingReturnFull = parkingReturnFull;
    }

    public void setPreferParking(int preferParking) {
        this.preferParking = preferParking;
    }

    public void setReturnParkingSelected(boolean returnParkSelected) {
        isReturnParkSelected = returnParkSelected;
    }

    public void setReturnState(Integer returnState) {
        this.returnState = returnState;
    }

    public void setReturntTimeState(int returntTimeState) {
        this.returntTimeState = returntTimeState;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSelectedParkSelected(boolean selectedParkSelected) {
        isSelectedParkSelected = selectedParkSelected;
    }

    public void setStopAtWill(int stopAtWill) {
        this.stopAtWill = stopAtWill;
    }

    /**
     * Boxes the int. After any call, getSuperStop returns exactly this value, and writeToParcel
     * writes it after a presence byte of 1.
     */
    public void setSuperStop(int superStop) {
        this.superStop = superStop;
    }

    public void setTakingParkSelected(boolean takingParkSelected) {
        isTakingParkSelected = takingParkSelected;
    }

    /**
     * Collects the eight equality flags with the same defaults as the key's fields: only
     * parkingEntity and parkingCanUse start true. The fields are public and the setters return
     * this for chaining.
     */
    public static final class Builder {
        public boolean parkingReturnFull;
        public boolean parkingCharge = false;
        public boolean parkingEntity = true;
        public boolean takingParkSelected;
        public boolean returnParkSelected;
        public boolean selectedParkSelected;
        public boolean selected = false;
        public boolean parkingCanUse = true;

        public Builder() {
        }

        /**
         * Static readers used by the key's private constructor. They return the builder's public
         * fields as they stand at build time.
         */
        public static boolean getParkingReturnFull(Builder builder) {
            return builder.parkingReturnFull;
        }

        public static boolean getParkingCharge(Builder builder) {
            return builder.parkingCharge;
        }

        public static boolean getParkingEntity(Builder builder) {
            return builder.parkingEntity;
        }

        public static boolean getTakingParkSelected(Builder builder) {
            return builder.takingParkSelected;
        }

        public static boolean getReturnParkSelected(Builder builder) {
            return builder.returnParkSelected;
        }

        public static boolean getSelectedParkSelected(Builder builder) {
            return builder.selectedParkSelected;
        }

        public static boolean getSelected(Builder builder) {
            return builder.selected;
        }

        public static boolean getParkingCanUse(Builder builder) {
            return builder.parkingCanUse;
        }

        /**
         * Each call makes a new key from the builder's current flags, so one builder can produce
         * several keys.
         */
        public ParkingMarkerKey build() {
            return new ParkingMarkerKey(this);
        }

        public Builder setParkingCanUse(boolean val) {
            parkingCanUse = val;
            return this;
        }

        public Builder setParkingCharge(boolean val) {
            parkingCharge = val;
            return this;
        }

        public Builder setParkingEntity(boolean val) {
            parkingEntity = val;
            return this;
        }

        public Builder setParkingReturnFull(boolean val) {
            parkingReturnFull = val;
            return this;
        }

        public Builder setSelected(boolean val) {
            selected = val;
            return this;
        }

        public Builder setSelectedParkSelected(boolean val) {
            selectedParkSelected = val;
            return this;
        }

        public Builder setTakingParkSelected(boolean val) {
            takingParkSelected = val;
            return this;
        }

        public Builder setReturnParkSelected(boolean val) {
            returnParkSelected = val;
            return this;
        }
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This order is the wire format: eight flag bytes, two doubles, two presence-guarded
        // Integers, three strings, three ints, one more guarded Integer, one int, then
        // isParkingCanUse. The Parcel constructor must read in exactly this order.
        parcel.writeByte((byte) (this.isParkingReturnFull ? 1 : 0));
        parcel.writeByte((byte) (this.isParkingReturnUse ? 1 : 0));
        parcel.writeByte((byte) (this.isParkingCharge ? 1 : 0));
        parcel.writeByte((byte) (this.isParkingEntity ? 1 : 0));
        parcel.writeByte((byte) (this.isTakingParkSelected ? 1 : 0));
        parcel.writeByte((byte) (this.isReturnParkSelected ? 1 : 0));
        parcel.writeByte((byte) (this.isSelectedParkSelected ? 1 : 0));
        parcel.writeByte((byte) (this.isSelected ? 1 : 0));
        parcel.writeDouble(Longitude);
        parcel.writeDouble(Latitude);
        // A null Integer is written as a single 0 byte, a set one as a 1 byte followed by its int.
        // For example, a count of 5 writes 1 and then 5, while null writes only 0.
        if (this.availableParkingCount == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(this.availableParkingCount);
        }
        if (this.superStop == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(this.superStop);
        }
        // Parcel.writeString accepts null, and readString returns null for it.
        parcel.writeString(parkingForm);
        parcel.writeString(parkingFormDesc);
        parcel.writeString(distance);
        parcel.writeInt(stopAtWill);
        parcel.writeInt(preferParking);
        parcel.writeInt(distanceType);
        if (this.returnState == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(this.returnState);
        }
        parcel.writeInt(returntTimeState);
        parcel.writeByte((byte) (this.isParkingCanUse ? 1 : 0));
    }

    /**
     * Reads every field back in writeToParcel's order. A field added to one method must be added
     * at the same position in the other, or every later read is shifted.
     */
    public ParkingMarkerKey(Parcel parcel) {
        isParkingReturnFull = parcel.readByte() != 0;
        isParkingReturnUse = parcel.readByte() != 0;
        isParkingCharge = parcel.readByte() != 0;
        isParkingEntity = parcel.readByte() != 0;
        isTakingParkSelected = parcel.readByte() != 0;
        isReturnParkSelected = parcel.readByte() != 0;
        isSelectedParkSelected = parcel.readByte() != 0;
        isSelected = parcel.readByte() != 0;
        Longitude = parcel.readDouble();
        Latitude = parcel.readDouble();
        // A 0 presence byte means no int follows, so the next read moves straight on to the next
        // field.
        if (parcel.readByte() == 0) {
            this.availableParkingCount = null;
        } else {
            this.availableParkingCount = parcel.readInt();
        }
        if (parcel.readByte() == 0) {
            this.superStop = null;
        } else {
            this.superStop = parcel.readInt();
        }
        parkingForm = parcel.readString();
        parkingFormDesc = parcel.readString();
        distance = parcel.readString();
        stopAtWill = parcel.readInt();
        preferParking = parcel.readInt();
        distanceType = parcel.readInt();
        if (parcel.readByte() == 0) {
            this.returnState = null;
        } else {
            this.returnState = parcel.readInt();
        }
        returntTimeState = parcel.readInt();
        isParkingCanUse = parcel.readByte() != 0;
    }

    /**
     * Creator the platform uses to rebuild keys. Because it goes through the Parcel constructor,
     * non-flag fields come back as well, unlike a key made by Builder.
     */
    public static final Parcelable.Creator<ParkingMarkerKey> CREATOR = new Parcelable.Creator<ParkingMarkerKey>() {
        @Override
        public ParkingMarkerKey createFromParcel(Parcel parcel) {
            return new ParkingMarkerKey(parcel);
        }

        @Override
        public ParkingMarkerKey[] newArray(int i) {
            return new ParkingMarkerKey[i];
        }
    };
}
