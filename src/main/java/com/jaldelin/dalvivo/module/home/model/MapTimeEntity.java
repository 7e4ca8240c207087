/*
 * Carries a response made of string identifiers and URLs, integer flags and counts, one boolean,
 * nested CarCardEntity, UocUserCardBean and EstimateAmountEntity objects and a ContractListEntity
 * list, each behind a getter and setter. As a Parcelable, it writes its fields in one fixed
 * sequence in writeToParcel and reads them back in the same sequence in the Parcel constructor;
 * CREATOR is how Android rebuilds it. The two timeCapped string getters turn null into an empty
 * string. The parcel stores the raw fields, so null survives a round trip and is only replaced
 * when read through the getters.
 */
package com.jaldelin.dalvivo.module.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.List;

public class MapTimeEntity extends BaseRespBean implements Parcelable {

    private String feeUrl;
    private int parkingKind;
    private String parkingId;
    private String abatementUrl;
    private String parkingName;
    private String personCount;
    private String parkingFeeUrl;
    private int superStop;
    private String compensateTitleDesc;
    private String compensateSwitch;
    private int returnType;
    private CarCardEntity carCard;
    private UocUserCardBean  uocUserCard;
    private String activityUrl;
    private EstimateAmountEntity preAmountMap;
    private List<ContractListEntity> contractList;
    /**
     * Parceled as one byte, 1 for true and 0 for false. It is accessed through isShowBuyCard and
     * setShowBuyCard.
     */
    private boolean isShowBuyCard;
    private int carCardSize;
    /**
     * This and timeCappedPriceDesc may hold null internally, even though their getters never
     * return null.
     */
    private String timeCappedPrice;
    private String timeCappedPriceDesc;
    private int timeCappedFlag;

    public UocUserCardBean getUocUserCard() {
        return uocUserCard;
    }

    public void setUocUserCard(UocUserCardBean uocUserCard) {
        this.uocUserCard = uocUserCard;
    }

    public String getAbatementUrl() {
        return abatementUrl;
    }

    public String getActivityUrl() {
        return activityUrl;
    }

    public CarCardEntity getCarCard() {
        return carCard;
    }


    public int getCarCardSize() {
        return carCardSize;
    }

    public String getCompensateSwitch() {
        return compensateSwitch;
    }

    public String getCompensateTitleDesc() {
        return compensateTitleDesc;
    }

    public List<ContractListEntity> getContractList() {
        return contractList;
    }

    public String getFeeUrl() {
        return feeUrl;
    }

    public String getParkingFeeUrl() {
        return parkingFeeUrl;
    }

    public String getParkingId() {
        return parkingId;
    }

    public int getParkingKind() {
        return parkingKind;
    }

    public String getParkingName() {
        return parkingName;
    }

    public String getPersonCount() {
        return personCount;
    }

    public EstimateAmountEntity getPreAmountMap() {
        return preAmountMap;
    }

    public int getReturnType() {
        return returnType;
    }

    public int getSuperStop() {
        return superStop;
    }

    public boolean isShowBuyCard() {
        return isShowBuyCard;
    }

    public void setAbatementUrl(String abatementUrl) {
        this.abatementUrl = abatementUrl;
    }

    public void setActivityUrl(String activityUrl) {
        this.activityUrl = activityUrl;
    }

    public void setCarCard(CarCardEntity carCard) {
        this.carCard = carCard;
    }

    public void setCarCardSize(int carCardSize) {
        this.carCardSize = carCardSize;
    }

    public void setCompensateSwitch(String compensateSwitch) {
        this.compensateSwitch = compensateSwitch;
    }

    public void setCompensateTitleDesc(String compensateTitleDesc) {
        this.compensateTitleDesc = compensateTitleDesc;
    }

    public void setContractList(List<ContractListEntity> contractList) {
        this.contractList = contractList;
    }

    public void setFeeUrl(String feeUrl) {
        this.feeUrl = feeUrl;
    }

    public void setParkingFeeUrl(String parkingFeeUrl) {
        this.parkingFeeUrl = parkingFeeUrl;
    }

    public void setParkingId(String parkingId) {
        this.parkingId = parkingId;
    }

    public void setParkingKind(int parkingKind) {
        this.parkingKind = parkingKind;
    }

    public void setParkingName(String parkingName) {
        this.parkingName = parkingName;
    }

    public void setPersonCount(String personCount) {
        this.personCount = personCount;
    }

    public void setPreAmountMap(EstimateAmountEntity preAmountMap) {
        this.preAmountMap = preAmountMap;
    }

    public void setReturnType(int returnType) {
        this.returnType = returnType;
    }

    public void setShowBuyCard(boolean showBuyCard) {
        // The parameter name differs from the field name, so no this. prefix is needed to set
        // isShowBuyCard.
        isShowBuyCard = showBuyCard;
    }

    public void setSuperStop(int superStop) {
        this.superStop = superStop;
    }

    public int getTimeCappedFlag() {
        return timeCappedFlag;
    }

    public void setTimeCappedFlag(int timeCappedFlag) {
        this.timeCappedFlag = timeCappedFlag;
    }

    public String getTimeCappedPrice() {
        // Null maps to "", so callers never receive null; a set value such as "12" comes back
        // unchanged.
        return timeCappedPrice==null?"":timeCappedPrice;
    }

    public void setTimeCappedPrice(String timeCappedPrice) {
        this.timeCappedPrice = timeCappedPrice;
    }

    public String getTimeCappedPriceDesc() {
        // Applies the same null-to-empty rule as getTimeCappedPrice.
        return timeCappedPriceDesc==null?"":timeCappedPriceDesc;
    }

    public void setTimeCappedPriceDesc(String timeCappedPriceDesc) {
        this.timeCappedPriceDesc = timeCappedPriceDesc;
    }


    /******************** Parcelable Interface ********************/
    @Override
    public int describeContents() {
        // Zero because no file descriptors are among the parceled fields.
        return 0;
    }

    /**
     * The write order here is the wire format, and the Parcel constructor must mirror it exactly.
     * Swapping timeCappedPrice and timeCappedPriceDesc on only one side would make the strings
     * trade places with no error. A mismatched int and string would shift every later read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.feeUrl);
        dest.writeInt(this.parkingKind);
        dest.writeString(this.parkingId);
        dest.writeString(this.abatementUrl);
        dest.writeString(this.parkingName);
        dest.writeString(this.personCount);
        dest.writeString(this.parkingFeeUrl);
        dest.writeInt(this.superStop);
        dest.writeString(this.compensateTitleDesc);
        dest.writeString(this.compensateSwitch);
        dest.writeInt(this.returnType);
        // writeParcelable stores each nested object's class name before its contents. A null
        // object is written as a null marker and reads back as null.
        dest.writeParcelable(this.carCard, flags);
        dest.writeParcelable(this.uocUserCard, flags);
        dest.writeString(this.activityUrl);
        dest.writeParcelable(this.preAmountMap, flags);
        // Writes a count and then the elements without class names, so the reader must use
        // ContractListEntity.CREATOR. A null list reads back as null.
        dest.writeTypedList(contractList);
        dest.writeByte(this.isShowBuyCard ? (byte) 1 : (byte) 0);
        dest.writeInt(this.carCardSize);
        // The raw fields are written, not the getter results, so a null capped price stays null
        // across the parcel.
        dest.writeString(this.timeCappedPrice);
        dest.writeString(this.timeCappedPriceDesc);
        // Fields inherited from BaseRespBean are not written here, so a rebuilt instance carries
        // only the fields declared in this class.
        dest.writeInt(this.timeCappedFlag);
    }

    /**
     * Leaves every field null, zero or false until setters fill it.
     */
    public MapTimeEntity() {
    }

    public MapTimeEntity(Parcel in) {
        this.feeUrl = in.readString();
        this.parkingKind = in.readInt();
        this.parkingId = in.readString();
        this.abatementUrl = in.readString();
        this.parkingName = in.readString();
        this.personCount = in.readString();
        this.parkingFeeUrl = in.readString();
        this.superStop = in.readInt();
        this.compensateTitleDesc = in.readString();
        this.compensateSwitch = in.readString();
        this.returnType = in.readInt();
        // Each readParcelable gets the class loader of the expected nested type, so the class name
        // stored by writeParcelable can be resolved.
        this.carCard = in.readParcelable(CarCardEntity.class.getClassLoader());
        this.uocUserCard = in.readParcelable(UocUserCardBean.class.getClassLoader());

        this.activityUrl = in.readString();
        this.preAmountMap =
            in.readParcelable(EstimateAmountEntity.class.getClassLoader());
        this.contractList = in.createTypedArrayList(ContractListEntity.CREATOR);
        // Any non-zero byte reads as true, which matches the 1 or 0 that writeToParcel writes.
        this.isShowBuyCard = in.readByte() != 0;
        this.carCardSize = in.readInt();
        this.timeCappedPrice = in.readString();
        this.timeCappedPriceDesc = in.readString();
        this.timeCappedFlag = in.readInt();
    }

    /**
     * Android looks up this static CREATOR to rebuild instances, or arrays of them, from a parcel.
     * createFromParcel delegates to the Parcel constructor.
     */
    public static final Creator<MapTimeEntity> CREATOR = new Creator<MapTimeEntity>() {
        @Override
        public MapTimeEntity createFromParcel(Parcel source) {
            return new MapTimeEntity(source);
        }

        @Override
        public MapTimeEntity[] newArray(int size) {
            return new MapTimeEntity[size];
        }
    };
}
