/*
 * Holds the data for placing a car order and carries it between Android components as a
 * Parcelable. The public fields and the private fields with getters and setters are all written by
 * writeToParcel and rebuilt by either the Parcel constructor or readFromParcel, which read the
 * same values in the same order. A Parcel holds no field names, so those three methods form one
 * contract: any field added, removed or moved must change all three together, or every value after
 * the change is read from the wrong bytes. Some getters turn a null list or string into an empty
 * value; the rest return the stored value, null included.
 */
package com.jaldelin.dalvivo.module.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The public fields declared first are read directly, and only mapTime also has a getter. The
 * private fields further down are reached through getters and setters. Both kinds take part in
 * parceling.
 */
public class PlaceOrderCarInfo extends BaseRespBean implements Parcelable {
    public MapTimeEntity mapTime;
    public CarAloneEntity carInfo;
    public MapDailyEntity mapDaily;
    public UserCarStatusTags useCarTag;
    public String compensateSwitch;
    public ParkingCarFeeEntity parkingCarFee;
    public ParkingVoEntity parkingVo;
    public ReturnParkingVoEntity returnParkingVo;
    public String handbook;
    public long currentSecond;
    public String chargingRuleUrl;
    public List<String> listRules;
    public publicFeeItmeEntity publicFeeItme;

    /**
     * Android uses this to rebuild instances. createFromParcel goes through the Parcel
     * constructor, so that constructor's read order is the one used on this path. newArray only
     * allocates slots, all of them null.
     */
    public static final Creator<PlaceOrderCarInfo> CREATOR = new Creator<PlaceOrderCarInfo>() {
        @Override
        public PlaceOrderCarInfo createFromParcel(Parcel in) {
            return new PlaceOrderCarInfo(in);
        }

        @Override
        public PlaceOrderCarInfo[] newArray(int size) {
            return new PlaceOrderCarInfo[size];
        }
    };

    /**
     * Writes every field in a fixed sequence that both readers follow exactly. Moving one line
     * here without the same change in the constructor and in readFromParcel shifts every later
     * read onto the wrong value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(mapTime, flags);
        dest.writeParcelable(carInfo, flags);
        dest.writeParcelable(mapDaily, flags);
        dest.writeParcelable(useCarTag, flags);
        dest.writeString(compensateSwitch);
        // publicFeeItme is written here, right after compensateSwitch, not in its declared place
        // at the end of the public fields. Both readers expect it at this position.
        dest.writeParcelable(publicFeeItme, flags);
        dest.writeParcelable(parkingCarFee, flags);
        dest.writeParcelable(parkingVo, flags);
        dest.writeParcelable(returnParkingVo, flags);
        dest.writeString(handbook);
        // currentSecond is the only long, so writeLong here must be matched by readLong in the
        // readers, not readInt.
        dest.writeLong(currentSecond);
        dest.writeString(chargingRuleUrl);
        dest.writeStringList(listRules);

        // The private fields follow from here. For a null list, writeTypedList writes a length of
        // -1, which createTypedArrayList reads back as null. A null feeList therefore survives the
        // round trip as null, not as an empty list.
        dest.writeTypedList(feeList);
        dest.writeString(dailyRentAVGPrice);
        dest.writeString(dailyRentAVGPriceTitle);
        // isCanDailyAppointment, mallSwitch, isTime, isEnterprisePay and priceConfigType are ints,
        // written with writeInt and matched by readInt in both readers.
        dest.writeInt(isCanDailyAppointment);
        dest.writeString(toastTimeInfo);
        dest.writeString(dailyRentUrl);
        dest.writeString(carDisinfectionUrl);
        dest.writeString(carDisinfectionLabel);
        dest.writeString(deliveryTimeDesc);
        dest.writeInt(mallSwitch);
        dest.writeString(mallUrl);
        // carPic is written from the field, not through getCarPic, so a null list stays null in
        // the parcel.
        dest.writeStringList(carPic);
        dest.writeTypedList(carPicVoList);
        dest.writeInt(isTime);
        dest.writeInt(isEnterprisePay);
        dest.writeTypedList(prePayTypeList);
        dest.writeTypedList(preFeeList);
        dest.writeTypedList(preFeeDetailList);
        dest.writeString(prePayAmount);
        dest.writeString(prePayAmountDes);

        dest.writeString(cityLimitCityName);
        dest.writeString(cityLimitUrl);
        dest.writeInt(priceConfigType);
    }

    /**
     * Returns 0 because no value written here is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public MapTimeEntity getMapTime() {
        return mapTime;
    }

    private List<TimeDivisionFreeList> feeList;

    public List<TimeDivisionFreeList> getFeeList() {
        return feeList;
    }

    public void setFeeList(List<TimeDivisionFreeList> feeList) {
        this.feeList = feeList;
    }

    private String dailyRentAVGPrice;

    public String getDailyRentAVGPrice() {
        return dailyRentAVGPrice;
    }

    public void setDailyRentAVGPrice(String dailyRentAVGPrice) {
        this.dailyRentAVGPrice = dailyRentAVGPrice;
    }
    private String dailyRentAVGPriceTitle;

    public String getDailyRentAVGPriceTitle() {
        return dailyRentAVGPriceTitle;
    }

    public void setDailyRentAVGPriceTitle(String dailyRentAVGPriceTitle) {
        this.dailyRentAVGPriceTitle = dailyRentAVGPriceTitle;
    }

    private int isCanDailyAppointment;

    public int getIsCanDailyAppointment() {
        return isCanDailyAppointment;
    }

    public void setIsCanDailyAppointment(int isCanDailyAppointment) {
        this.isCanDailyAppointment = isCanDailyAppointment;
    }

    private String toastTimeInfo;//按时间预约 toast 提示信息

    public String getToastTimeInfo() {
        return toastTimeInfo;
    }

    public void setToastTimeInfo(String toastTimeInfo) {
        this.toastTimeInfo = toastTimeInfo;
    }

    private String dailyRentUrl;//按天租Url

    public String getDailyRentUrl() {
        return dailyRentUrl;
    }

    public void setDailyRentUrl(String dailyRentUrl) {
        this.dailyRentUrl = dailyRentUrl;
    }



    private String carDisinfectionUrl;//车辆消毒消杀规范Url

    public String getCarDisinfectionUrl() {
        return carDisinfectionUrl;
    }

    public void setCarDisinfectionUrl(String carDisinfectionUrl) {
        this.carDisinfectionUrl = carDisinfectionUrl;
    }

    private String carDisinfectionLabel;//车辆消毒消杀规范Label

    public String getCarDisinfectionLabel() {
        return carDisinfectionLabel;
    }

    public void setCarDisinfectionLabel(String carDisinfectionLabel) {
        this.carDisinfectionLabel = carDisinfectionLabel;
    }

    private String deliveryTimeDesc;

    public String getDeliveryTimeDesc() {
        return deliveryTimeDesc;
    }

    public void setDeliveryTimeDesc(String deliveryTimeDesc) {
        this.deliveryTimeDesc = deliveryTimeDesc;
    }


    private int mallSwitch;

    public int getMallSwitch() {
        return mallSwitch;
    }

    public void setMallSwitch(int mallSwitch) {
        this.mallSwitch = mallSwitch;
    }

    private String mallUrl;//积分商城进入H5

    public String getMallUrl() {
        return mallUrl;
    }

    public void setMallUrl(String mallUrl) {
        this.mallUrl = mallUrl;
    }

    private ArrayList<String> carPic;

    /**
     * A null carPic comes back as a new empty list that is not stored, so anything added to it is
     * lost; call setCarPic to keep a list. A stored list is returned as the same instance, so
     * changes to it show in this object.
     */
    public ArrayList<String> getCarPic() {
        if (carPic==null){
            return new ArrayList<>();
        }
        return carPic;
    }

    public void setCarPic(ArrayList<String> carPic) {
        this.carPic = carPic;
    }

    private ArrayList<CarImgEntity> carPicVoList;

    public ArrayList<CarImgEntity> getCarPicVoList() {
        // Same null handling as getCarPic: each call on a null field returns a fresh, unstored
        // empty list.
        if (carPicVoList==null){
            return new ArrayList<>();
        }
        return carPicVoList;
    }

    public void setCarPicVoList(ArrayList<CarImgEntity> carPicVoList) {
        this.carPicVoList = carPicVoList;
    }

    /**
     * Starts at 0, but both readers overwrite it with the parceled value.
     */
    private int isTime=0;

    public int getIsTime() {
        return isTime;
    }

    public void setIsTime(int isTime) {
        this.isTime = isTime;
    }

    private int isEnterprisePay;

    public int getIsEnterprisePay() {
        return isEnterprisePay;
    }

    public void setIsEnterprisePay(int isEnterprisePay) {
        this.isEnterprisePay = isEnterprisePay;
    }

    private List<PrePayType> prePayTypeList;

    public List<PrePayType> getPrePayTypeList() {
        return prePayTypeList;
    }

    public void setPrePayTypeList(List<PrePayType> prePayTypeList) {
        this.prePayTypeList = prePayTypeList;
    }


    private List<PreFee> preFeeList;

    public List<PreFee> getPreFeeList() {
        return preFeeList;
    }

    public void setPreFeeList(List<PreFee> preFeeList) {
        this.preFeeList = preFeeList;
    }

    private String prePayAmount;

    public String getPrePayAmount() {
        return prePayAmount;
    }

    public void setPrePayAmount(String prePayAmount) {
        this.prePayAmount = prePayAmount;
    }

    private String prePayAmountDes;

    public String getPrePayAmountDes() {
        return prePayAmountDes;
    }

    public void setPrePayAmountDes(String prePayAmountDes) {
        this.prePayAmountDes = prePayAmountDes;
    }

    private List<PreFee> preFeeDetailList;

    public List<PreFee> getPreFeeDetailList() {
        return preFeeDetailList;
    }

    public void setPreFeeDetailList(List<PreFee> preFeeDetailList) {
        this.preFeeDetailList = preFeeDetailList;
    }


    private String cityLimitCityName;

    public String getCityLimitCityName() {
        // Null is turned into an empty string so callers always get a non-null name. The field
        // itself stays null and is still written to the parcel as null.
        if (cityLimitCityName==null){
            return "";
        }
        return cityLimitCityName;
    }

    public void setCityLimitCityName(String cityLimitCityName) {
        this.cityLimitCityName = cityLimitCityName;
    }

    private String cityLimitUrl;
    public String getCityLimitUrl() {
        // Same as getCityLimitCityName: a null field comes back as an empty string.
        if (cityLimitUrl==null){
            return "";
        }
        return cityLimitUrl;
    }
    public void setCityLimitUrl(String cityLimitUrl) {
        this.cityLimitUrl = cityLimitUrl;
    }


    private int priceConfigType;
    public int getPriceConfigType() {
        return priceConfigType;
    }

    public void setPriceConfigType(int priceConfigType) {
        this.priceConfigType = priceConfigType;
    }

    /**
     * Leaves every object field null and every number 0, for objects filled by setters or by
     * readFromParcel.
     */
    public PlaceOrderCarInfo() {
    }

    /**
     * Reads back what writeToParcel wrote, in the same order, including publicFeeItme right after
     * compensateSwitch. Each nested object is read with its own class loader so its concrete class
     * can be found.
     */
    public PlaceOrderCarInfo(Parcel in) {
        mapTime = in.readParcelable(MapTimeEntity.class.getClassLoader());
        carInfo = in.readParcelable(CarAloneEntity.class.getClassLoader());
        mapDaily = in.readParcelable(MapDailyEntity.class.getClassLoader());
        useCarTag = in.readParcelable(UserCarStatusTags.class.getClassLoader());
        compensateSwitch = in.readString();
        publicFeeItme = in.readParcelable(publicFeeItmeEntity.class.getClassLoader());
        parkingCarFee = in.readParcelable(ParkingCarFeeEntity.class.getClassLoader());
        parkingVo = in.readParcelable(ParkingVoEntity.class.getClassLoader());
        returnParkingVo = in.readParcelable(ReturnParkingVoEntity.class.getClassLoader());
        handbook = in.readString();
        currentSecond = in.readLong();
        chargingRuleUrl = in.readString();
        // createStringArrayList gives null when null was written and a new ArrayList otherwise.
        // carPic below is read the same way, which matches its ArrayList type.
        listRules = in.createStringArrayList();

        feeList = in.createTypedArrayList(TimeDivisionFreeList.CREATOR);
        dailyRentAVGPrice = in.readString();
        dailyRentAVGPriceTitle = in.readString();
        isCanDailyAppointment = in.readInt();
        toastTimeInfo = in.readString();
        dailyRentUrl = in.readString();
        carDisinfectionUrl = in.readString();
        carDisinfectionLabel = in.readString();
        deliveryTimeDesc=in.readString();
        mallSwitch = in.readInt();
        mallUrl = in.readString();
        carPic = in.createStringArrayList();
        carPicVoList = in.createTypedArrayList(CarImgEntity.CREATOR);
        isTime = in.readInt();
        isEnterprisePay = in.readInt();
        prePayTypeList = in.createTypedArrayList(PrePayType.CREATOR);
        preFeeList = in.createTypedArrayList(PreFee.CREATOR);
        preFeeDetailList = in.createTypedArrayList(PreFee.CREATOR);
        prePayAmount = in.readString();
        prePayAmountDes = in.readString();

        cityLimitCityName = in.readString();
        cityLimitUrl = in.readString();

        priceConfigType = in.readInt();
    }

    /**
     * Fills an existing instance with the same sequence as the Parcel constructor, replacing every
     * field. The two bodies are separate copies, so any change to the parcel layout must be made
     * in both as well as in writeToParcel.
     */
    public void readFromParcel(Parcel in) {
        mapTime = in.readParcelable(MapTimeEntity.class.getClassLoader());
        carInfo = in.readParcelable(CarAloneEntity.class.getClassLoader());
        mapDaily = in.readParcelable(MapDailyEntity.class.getClassLoader());
        useCarTag = in.readParcelable(UserCarStatusTags.class.getClassLoader());
        compensateSwitch = in.readString();
        publicFeeItme = in.readParcelable(publicFeeItmeEntity.class.getClassLoader());
        parkingCarFee = in.readParcelable(ParkingCarFeeEntity.class.getClassLoader());
        parkingVo = in.readParcelable(ParkingVoEntity.class.getClassLoader());
        returnParkingVo = in.readParcelable(ReturnParkingVoEntity.class.getClassLoader());
        handbook = in.readString();
        currentSecond = in.readLong();
        chargingRuleUrl = in.readString();
        listRules = in.createStringArrayList();

        feeList = in.createTypedArrayList(TimeDivisionFreeList.CREATOR);
        dailyRentAVGPrice = in.readString();
        dailyRentAVGPriceTitle = in.readString();
        isCanDailyAppointment = in.readInt();
        toastTimeInfo = in.readString();
        dailyRentUrl = in.readString();
        carDisinfectionUrl = in.readString();
        carDisinfectionLabel = in.readString();
        deliveryTimeDesc=in.readString();
        mallSwitch = in.readInt();
        mallUrl = in.readString();
        carPic = in.createStringArrayList();
        carPicVoList = in.createTypedArrayList(CarImgEntity.CREATOR);
        isTime = in.readInt();
        isEnterprisePay = in.readInt();
        prePayTypeList = in.createTypedArrayList(PrePayType.CREATOR);
        preFeeList = in.createTypedArrayList(PreFee.CREATOR);
        preFeeDetailList = in.createTypedArrayList(PreFee.CREATOR);
        prePayAmount = in.readString();
        prePayAmountDes = in.readString();

        cityLimitCityName = in.readString();
        cityLimitUrl = in.readString();

        priceConfigType = in.readInt();
    }

}
