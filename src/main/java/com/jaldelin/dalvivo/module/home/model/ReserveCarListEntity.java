/*
 * Carries one car card of a reservation response: the car, its fee and activity lists, the chosen
 * parking and return options, display labels and pricing text, plus two position ints that callers
 * set on it. Instances come either from the no-argument constructor followed by setters, or from a
 * Parcel through CREATOR, which calls the Parcel constructor. writeToParcel and that constructor
 * must walk the same fields in the same order, because Parcel values carry no names. Nested values
 * (car info, fee and activity lists, abatement, location, recommended parking, pre-amount map) are
 * parcelled through their own CREATOR or class loader, so each of those types must itself be
 * Parcelable.
 */
package com.jaldelin.dalvivo.module.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.maps.model.LatLng;
import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.ArrayList;
import java.util.List;

public class ReserveCarListEntity extends BaseRespBean implements Parcelable {
    private ReserveCarInfoEntity carInfo;
    private List<ReserveNormalPriceEntity> oldFee;
    private List<ReserveNormalPriceEntity> newFee;
    private List<ReserveActivityListEntity> biaozhun;
    private List<ReserveActivityListEntity> taocan;
    private List<abatementList> abatementList;
    private String parkingFee;
    private String returnFee;
    private ReserveAbatementEntity abatement;
    private String limitTraffic;
    /**
     * Both indexes default to 0 and are parcelled, so a restored copy keeps them; nothing in this
     * class checks them against the size of any list.
     */
    private int selectPosition = 0;
    private int selPostion = 0;
    private String parkingId, parkingName, parkingFeeUrl,feeUrl,abatementUrl;
    private int returnType;
    private int superStop;
    private String compensateTitleDesc;
    private String compensateSwitch;
    /**
     * Starts at 1 for instances made by the no-argument constructor; the Parcel constructor
     * replaces it with the written value, even when that value is 0.
     */
    private int size = 1;
    private LatLng latLng;
    private ReserveReturnParkingEntity recommendParking;
    private int feeType; // 1 小时  2 天
    private String priceLabel; // 价格标签
    private String redCarLabel;
    private String carCleanLabel;
    private String dailyRentAVGPrice; // 天价格
    private String dailyRentAVGPriceDesc; // 天价格文字描述
    private String chargeFlag;  //加价标志 0 不用加价 1加价
    private String tagName;
    private int isConformRules;//是否符合订单超量限制 0不符合 1符合
    private PreAmountMap preAmountMap;
    private String limitDiscountDesc;
    private String companyId;
    private String companyName;
    private String cooperationType;
    private String downTimeDesc;
    private String carDisinfectionLabel;
    private String carHighlightLabel;//车型高光标签
    private String fuelDesc;//燃油余量
    private List<HomeLableBean> carLableVo;
    private String carTypeBusinessCode;
    private int oldIndex; // 旧接口的positon
    /**
     * Boxed so that null stays distinct from 0; writeValue and readValue keep that null across a
     * parcel.
     */
    private Integer remind;
    private String logoImage;
    private String logoName;

    private boolean timeRent; // 是否是分时租赁


    public ReserveCarListEntity() {
    }

    /**
     * Never returns null. When no list was set, it hands back a fresh empty ArrayList, so items
     * added to that returned list are not kept; call setCarLableVo to store a list.
     */
    public List<HomeLableBean> getCarLableVo() {
        return carLableVo == null? new ArrayList<>():carLableVo;
    }

    public String getRedCarLabel() {
        return redCarLabel;
    }

    public int getOldIndex() {
        return oldIndex;
    }

    public void setOldIndex(int oldIndex) {
        this.oldIndex = oldIndex;
    }

    public void setRedCarLabel(String redCarLabel) {
        this.redCarLabel = redCarLabel;
    }

    public String getCarDisinfectionLabel() {
        return carDisinfectionLabel;
    }

    public void setCarDisinfectionLabel(String carDisinfectionLabel) {
        this.carDisinfectionLabel = carDisinfectionLabel;
    }

    public ReserveAbatementEntity getAbatement() {
        return abatement;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCooperationType() {
        return cooperationType;
    }

    public void setCooperationType(String cooperationType) {
        this.cooperationType = cooperationType;
    }

    public String getDownTimeDesc() {
        return downTimeDesc;
    }

    public void setDownTimeDesc(String downTimeDesc) {
        this.downTimeDesc = downTimeDesc;
    }

    public void setAbatement(ReserveAbatementEntity abatement) {
        this.abatement = abatement;
    }

    public List<abatementList> getAbatementList() {
        return abatementList;
    }

    public void setAbatementList(List<abatementList> abatementList) {
        this.abatementList = abatementList;
    }

    public String getCarTypeBusinessCode() {
        // Maps null to the empty string so callers can compare or concatenate without a null
        // check, while the field itself stays null.
        return carTypeBusinessCode == null?"":carTypeBusinessCode;
    }

    public void setCarTypeBusinessCode(String carTypeBusinessCode) {
        this.carTypeBusinessCode = carTypeBusinessCode;
    }

    public List<ReserveActivityListEntity> getBiaozhun() {
        return biaozhun;
    }

    public void setBiaozhun(List<ReserveActivityListEntity> biaozhun) {
        this.biaozhun = biaozhun;
    }

    public List<ReserveActivityListEntity> getTaocan() {
        return taocan;
    }

    public void setTaocan(List<ReserveActivityListEntity> taocan) {
        this.taocan = taocan;
    }

    public String getPriceLabel() {
        return priceLabel;
    }

    public void setPriceLabel(String priceLabel) {
        this.priceLabel = priceLabel;
    }

    public int getSelPostion() {
        return selPostion;
    }

    public void setSelPostion(int selPostion) {
        this.selPostion = selPostion;
    }

    public boolean isTimeRent() {
        return timeRent;
    }

    public void setTimeRent(boolean timeRent) {
        this.timeRent = timeRent;
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    public PreAmountMap getPreAmountMap() {
        return preAmountMap;
    }

    public void setPreAmountMap(PreAmountMap preAmountMap) {
        this.preAmountMap = preAmountMap;
    }

    public String getLimitDiscountDesc() {
        return limitDiscountDesc;
    }

    public void setLimitDiscountDesc(String limitDiscountDesc) {
        this.limitDiscountDesc = limitDiscountDesc;
    }

    public int getIsConformRules() {
        return isConformRules;
    }

    public void setIsConformRules(int isConformRules) {
        this.isConformRules = isConformRules;
    }

    public String getChargeFlag() {
        return chargeFlag;
    }

    public void setChargeFlag(String chargeFlag) {
        this.chargeFlag = chargeFlag;
    }

    public String getDailyRentAVGPrice() {
        return dailyRentAVGPrice;
    }

    public void setDailyRentAVGPrice(String dailyRentAVGPrice) {
        this.dailyRentAVGPrice = dailyRentAVGPrice;
    }

    public String getDailyRentAVGPriceDesc() {
        return dailyRentAVGPriceDesc;
    }

    public void setDailyRentAVGPriceDesc(String dailyRentAVGPriceDesc) {
        this.dailyRentAVGPriceDesc = dailyRentAVGPriceDesc;
    }

    public String getCarCleanLabel() {
        return carCleanLabel;
    }

    public void setCarCleanLabel(String carCleanLabel) {
        this.carCleanLabel = carCleanLabel;
    }


    public int getFeeType() {
        return feeType;
    }

    public void setFeeType(int feeType) {
        this.feeType = feeType;
    }

    public ReserveReturnParkingEntity getRecommendParking() {
        return recommendParking;
    }

    public void setRecommendParking(ReserveReturnParkingEntity recommendParking) {
        this.recommendParking = recommendParking;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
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

    public String getCompensateSwitch() {
        return compensateSwitch;
    }

    public void setCompensateSwitch(String compensateSwitch) {
        this.compensateSwitch = compensateSwitch;
    }

    public String getCompensateTitleDesc() {
        return compensateTitleDesc;
    }

    public void setCompensateTitleDesc(String compensateTitleDesc) {
        this.compensateTitleDesc = compensateTitleDesc;
    }

    public String getParkingId() {
        return parkingId;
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

    public String getParkingFee() {
        return parkingFee;
    }

    public void setParkingFee(String parkingFee) {
        this.parkingFee = parkingFee;
    }

    public String getReturnFee() {
        return returnFee;
    }

    public void setReturnFee(String returnFee) {
        this.returnFee = returnFee;
    }

    public void setCarInfo(ReserveCarInfoEntity carInfo) {
        this.carInfo = carInfo;
    }

    public ReserveCarInfoEntity getCarInfo() {
        return carInfo;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public List<ReserveNormalPriceEntity> getOldFee() {
        return oldFee;
    }

    public void setOldFee(List<ReserveNormalPriceEntity> oldFee) {
        this.oldFee = oldFee;
    }

    public List<ReserveNormalPriceEntity> getNewFee() {
        return newFee;
    }

    public void setNewFee(List<ReserveNormalPriceEntity> newFee) {
        this.newFee = newFee;
    }

    public String getLimitTraffic() {
        // As with getCarTypeBusinessCode, null reads as "" here, but writeToParcel writes the raw
        // field, so a null value stays null after a parcel round trip.
        return limitTraffic == null ? "" : limitTraffic;
    }

    public void setLimitTraffic(String limitTraffic) {
        this.limitTraffic = limitTraffic;
    }

    public String getCarHighlightLabel() {
        return carHighlightLabel;
    }

    public void setCarHighlightLabel(String carHighlightLabel) {
        this.carHighlightLabel = carHighlightLabel;
    }

    public String getFuelDesc() {
        return fuelDesc;
    }

    public void setFuelDesc(String fuelDesc) {
        this.fuelDesc = fuelDesc;
    }

    public void setCarLableVo(List<HomeLableBean> carLableVo) {
        this.carLableVo = carLableVo;
    }

    public String getLogoImage() {
        return logoImage;
    }

    public void setLogoImage(String logoImage) {
        this.logoImage = logoImage;
    }

    public String getLogoName() {
        return logoName;
    }

    public void setLogoName(String logoName) {
        this.logoName = logoName;
    }

    public Integer getRemind() {
        return remind;
    }

    public void setRemind(Integer remind) {
        this.remind = remind;
    }

    public String getParkingLimit() {
        return parkingLimit;
    }

    public void setParkingLimit(String parkingLimit) {
        this.parkingLimit = parkingLimit;
    }

    /**
     * Declared after its accessors and not part of the parcel methods below, so a copy rebuilt
     * from a Parcel has parkingLimit null.
     */
    private String parkingLimit;

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each value is written by position. A field added here must be read back at the same
        // position in the Parcel constructor, or every later read picks up the wrong value.
        // companyId, companyName, cooperationType, downTimeDesc, carDisinfectionLabel,
        // carHighlightLabel, carLableVo, carTypeBusinessCode, logoImage and logoName are not
        // written, so a copy rebuilt from the parcel holds null for them.
        dest.writeParcelable(this.carInfo, flags);
        // writeTypedList writes the element count and then each element through its own
        // writeToParcel. A null list is written as -1 and read back as null; an empty list is
        // written as 0 and read back as an empty list.
        dest.writeTypedList(this.oldFee);
        dest.writeTypedList(this.newFee);
        dest.writeTypedList(this.biaozhun);
        dest.writeTypedList(this.taocan);
        dest.writeTypedList(this.abatementList);
        dest.writeString(this.parkingFee);
        dest.writeString(this.returnFee);
        // writeParcelable records the class name before the object, and a null reference is
        // written as a null marker that readParcelable returns as null.
        dest.writeParcelable(this.abatement, flags);
        dest.writeString(this.limitTraffic);
        dest.writeInt(this.selectPosition);
        dest.writeInt(this.selPostion);
        dest.writeString(this.parkingId);
        dest.writeString(this.parkingName);
        dest.writeString(this.parkingFeeUrl);
        dest.writeString(this.feeUrl);
        dest.writeString(this.abatementUrl);
        dest.writeInt(this.returnType);
        dest.writeInt(this.superStop);
        dest.writeString(this.compensateTitleDesc);
        dest.writeString(this.compensateSwitch);
        dest.writeInt(this.size);
        dest.writeParcelable(this.latLng, flags);
        dest.writeParcelable(this.recommendParking, flags);
        dest.writeInt(this.feeType);
        dest.writeString(this.priceLabel);
        dest.writeString(this.redCarLabel);
        dest.writeString(this.carCleanLabel);
        dest.writeString(this.dailyRentAVGPrice);
        dest.writeString(this.dailyRentAVGPriceDesc);
        dest.writeString(this.chargeFlag);
        dest.writeString(this.tagName);
        dest.writeInt(this.isConformRules);
        dest.writeParcelable(this.preAmountMap, flags);
        dest.writeString(this.limitDiscountDesc);
        dest.writeString(this.fuelDesc);
        dest.writeInt(this.oldIndex);
        // writeValue tags the value with its type, so a null remind is restored as null rather
        // than 0.
        dest.writeValue(this.remind);
        // timeRent travels as one byte: 1 for true and 0 for false. The reader treats any non-zero
        // byte as true.
        dest.writeByte(this.timeRent ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. Each nested Parcelable is read
     * with its own class's loader so the Parcel can instantiate the recorded class name.
     */
    public ReserveCarListEntity(Parcel in) {
        this.carInfo = in.readParcelable(ReserveCarInfoEntity.class.getClassLoader());
        // createTypedArrayList builds each element with the element CREATOR, so oldFee and newFee
        // come back as new ArrayList instances, not the lists that were written.
        this.oldFee = in.createTypedArrayList(ReserveNormalPriceEntity.CREATOR);
        this.newFee = in.createTypedArrayList(ReserveNormalPriceEntity.CREATOR);
        this.biaozhun = in.createTypedArrayList(ReserveActivityListEntity.CREATOR);
        this.taocan = in.createTypedArrayList(ReserveActivityListEntity.CREATOR);
        // the field of the same name hides the type, so the type is qualified here
        this.abatementList = in.createTypedArrayList(com.jaldelin.dalvivo.module.home.model.abatementList.CREATOR);
        this.parkingFee = in.readString();
        this.returnFee = in.readString();
        this.abatement = in.readParcelable(ReserveAbatementEntity.class.getClassLoader());
        this.limitTraffic = in.readString();
        this.selectPosition = in.readInt();
        this.selPostion = in.readInt();
        this.parkingId = in.readString();
        this.parkingName = in.readString();
        this.parkingFeeUrl = in.readString();
        this.feeUrl = in.readString();
        this.abatementUrl = in.readString();
        this.returnType = in.readInt();
        this.superStop = in.readInt();
        this.compensateTitleDesc = in.readString();
        this.compensateSwitch = in.readString();
        this.size = in.readInt();
        this.latLng = in.readParcelable(LatLng.class.getClassLoader());
        this.recommendParking = in.readParcelable(ReserveReturnParkingEntity.class.getClassLoader());
        this.feeType = in.readInt();
        this.priceLabel = in.readString();
        this.redCarLabel = in.readString();
        this.carCleanLabel = in.readString();
        this.dailyRentAVGPrice = in.readString();
        this.dailyRentAVGPriceDesc = in.readString();
        this.chargeFlag = in.readString();
        this.tagName = in.readString();
        this.isConformRules = in.readInt();
        this.preAmountMap = in.readParcelable(PreAmountMap.class.getClassLoader());
        this.limitDiscountDesc = in.readString();
        this.fuelDesc = in.readString();
        this.oldIndex = in.readInt();
        // readValue returns Object; the cast holds because only an Integer or null was written at
        // this position.
        this.remind = (Integer) in.readValue(Integer.class.getClassLoader());
        this.timeRent = in.readByte() != 0;
    }

    /**
     * Parcelable requires a public static field named CREATOR. createFromParcel delegates to the
     * Parcel constructor, and newArray only allocates an array of nulls.
     */
    public static final Parcelable.Creator<ReserveCarListEntity> CREATOR = new Parcelable.Creator<ReserveCarListEntity>() {
        @Override
        public ReserveCarListEntity createFromParcel(Parcel source) {
            return new ReserveCarListEntity(source);
        }

        @Override
        public ReserveCarListEntity[] newArray(int size) {
            return new ReserveCarListEntity[size];
        }
    };
}
