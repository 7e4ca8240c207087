/*
 * Holds a reservation car response: the list of ReserveCarListEntity cards plus parking-level data
 * such as the recommended parking, a card banner, parking id, name, kind and address, fee and
 * abatement links, return settings and a location. It moves between components as a Parcel.
 * writeToParcel writes the card list first, each card through ReserveCarListEntity.writeToParcel,
 * and the Parcel constructor reads everything back in the same order, using
 * ReserveCarListEntity.CREATOR for the cards. Several of these parking fields also exist on each
 * card; this class keeps its own copies and changes none of the cards' values.
 */
package com.jaldelin.dalvivo.module.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.maps.model.LatLng;
import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.ArrayList;
import java.util.List;

public class ReserveCarRespBean extends BaseRespBean implements Parcelable {
    private List<ReserveCarListEntity> carCardList;
    private ReserveReturnParkingEntity recommendParking;
    private TravelCardItemBean uocUserCardBanner;
    /**
     * personCount is declared with the parking ids but is parcelled after parkingKind. The reader
     * must follow the parcel order, not the declaration order.
     */
    private String parkingId, parkingName,personCount;
    private int parkingKind;
    private String parkingFeeUrl,feeUrl,abatementUrl;
    private int returnType;
    private int superStop;
    private String compensateTitleDesc;
    private String compensateSwitch;
    private String parkingAddress;
    private LatLng latLng;

    public ReserveCarRespBean() {
    }

    public List<ReserveCarListEntity> getCarCardList() {
        // A null list reads as a fresh empty ArrayList, so callers can loop without a null check,
        // but anything added to that list is lost; use setCarCardList to store cards.
        return carCardList == null?new ArrayList<>():carCardList;
    }

    public void setCarCardList(List<ReserveCarListEntity> carCardList) {
        this.carCardList = carCardList;
    }

    public ReserveReturnParkingEntity getRecommendParking() {
        return recommendParking;
    }

    public void setRecommendParking(ReserveReturnParkingEntity recommendParking) {
        this.recommendParking = recommendParking;
    }

    public TravelCardItemBean getUocUserCardBanner() {
        return uocUserCardBanner;
    }

    public void setUocUserCardBanner(TravelCardItemBean uocUserCardBanner) {
        this.uocUserCardBanner = uocUserCardBanner;
    }

    public String getParkingId() {
        // Null becomes the empty string for callers, but writeToParcel still writes the raw field,
        // so null stays null after a round trip.
        return parkingId == null?"":parkingId;
    }

    public void setParkingId(String parkingId) {
        this.parkingId = parkingId;
    }

    public String getParkingName() {
        return parkingName;
    }

    public void setParkingName(String parkingName) {
        this.parkingName = parkingName;
    }

    public int getParkingKind() {
        return parkingKind;
    }

    public void setParkingKind(int parkingKind) {
        this.parkingKind = parkingKind;
    }

    public String getParkingFeeUrl() {
        return parkingFeeUrl;
    }

    public void setParkingFeeUrl(String parkingFeeUrl) {
        this.parkingFeeUrl = parkingFeeUrl;
    }

    public String getFeeUrl() {
        return feeUrl;
    }

    public void setFeeUrl(String feeUrl) {
        this.feeUrl = feeUrl;
    }

    public String getAbatementUrl() {
        return abatementUrl;
    }

    public void setAbatementUrl(String abatementUrl) {
        this.abatementUrl = abatementUrl;
    }

    public int getReturnType() {
        return returnType;
    }

    public void setReturnType(int returnType) {
        this.returnType = returnType;
    }

    public int getSuperStop() {
        return superStop;
    }

    public void setSuperStop(int superStop) {
        this.superStop = superStop;
    }

    public String getCompensateTitleDesc() {
        return compensateTitleDesc;
    }

    public void setCompensateTitleDesc(String compensateTitleDesc) {
        this.compensateTitleDesc = compensateTitleDesc;
    }

    public String getCompensateSwitch() {
        return compensateSwitch;
    }

    public void setCompensateSwitch(String compensateSwitch) {
        this.compensateSwitch = compensateSwitch;
    }

    public String getPersonCount() {
        return personCount;
    }

    public void setPersonCount(String personCount) {
        this.personCount = personCount;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    public String getParkingAddress() {
        return parkingAddress;
    }

    public void setParkingAddress(String parkingAddress) {
        this.parkingAddress = parkingAddress;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor. The card list goes first, and each
        // card writes its full field sequence inline, so a write and read mismatch inside
        // ReserveCarListEntity would also shift every value read after the list here.
        dest.writeTypedList(this.carCardList);
        dest.writeParcelable(this.recommendParking, flags);
        dest.writeParcelable(this.uocUserCardBanner, flags);
        dest.writeString(this.parkingId);
        dest.writeString(this.parkingName);
        dest.writeInt(this.parkingKind);
        dest.writeString(this.personCount);
        dest.writeString(this.parkingFeeUrl);
        dest.writeString(this.feeUrl);
        dest.writeString(this.abatementUrl);
        dest.writeInt(this.returnType);
        dest.writeInt(this.superStop);
        dest.writeString(this.compensateTitleDesc);
        dest.writeString(this.compensateSwitch);
        // LatLng is written with writeParcelable, so a null location is restored as null.
        dest.writeParcelable(this.latLng, flags);
        dest.writeString(this.parkingAddress);
    }

    public ReserveCarRespBean(Parcel in) {
        // createTypedArrayList reads the count written by writeTypedList and builds each card with
        // ReserveCarListEntity.CREATOR. A count of -1 from a null list gives back null, which
        // getCarCardList then reports as an empty list.
        this.carCardList = in.createTypedArrayList(ReserveCarListEntity.CREATOR);
        this.recommendParking = in.readParcelable(ReserveReturnParkingEntity.class.getClassLoader());
        this.uocUserCardBanner = in.readParcelable(TravelCardItemBean.class.getClassLoader());
        this.parkingId = in.readString();
        this.parkingName = in.readString();
        this.parkingKind = in.readInt();
        this.personCount = in.readString();
        this.parkingFeeUrl = in.readString();
        this.feeUrl = in.readString();
        this.abatementUrl = in.readString();
        this.returnType = in.readInt();
        this.superStop = in.readInt();
        this.compensateTitleDesc = in.readString();
        this.compensateSwitch = in.readString();
        this.latLng = in.readParcelable(LatLng.class.getClassLoader());
        this.parkingAddress = in.readString();
    }

    /**
     * The public static CREATOR that Parcelable requires; it only delegates to the Parcel
     * constructor and allocates arrays.
     */
    public static final Creator<ReserveCarRespBean> CREATOR = new Creator<ReserveCarRespBean>() {
        @Override
        public ReserveCarRespBean createFromParcel(Parcel source) {
            return new ReserveCarRespBean(source);
        }

        @Override
        public ReserveCarRespBean[] newArray(int size) {
            return new ReserveCarRespBean[size];
        }
    };
}
