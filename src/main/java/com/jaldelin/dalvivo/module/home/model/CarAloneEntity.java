/*
 * Holds the details of one car, such as model, plate, battery, mileage, driving restriction,
 * rental company and reminder data, and moves them between Android components through a Parcel.
 * Values come in through the setters or the Parcel constructor and go out through the getters.
 * Apart from the null fallback in getCarLimitUrl, there is no other logic. writeToParcel and the
 * Parcel constructor work as one pair: they must handle the same fields, with the same types, in
 * the same order. A Parcel carries no field names, and each read simply takes the next value in
 * the stream.
 */
package com.jaldelin.dalvivo.module.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;
import com.jaldelin.dalvivo.entity.RemindList;

import java.util.List;

/**
 * Every field is private and has a getter and setter pair. When a field is added, it must also be
 * added to writeToParcel and to the Parcel constructor at the same position, or it is lost on
 * every Parcel round trip.
 */
public class CarAloneEntity extends BaseRespBean implements Parcelable {

    private String carTypeSeries;//车型名称
    private String carImg;//车辆图片url
    private double carPower;//电池电量
    private String carTypeBrand;//车标图片url
    private String plateNum;//车牌号码
    private int remainMileage;//百公里续航
    private String remainMileageDes;//百公里续航描述
    private String kstsTitle;//保险标题文字
    private String kstsTextFs;//保险副标题文字
    private String kstsTextRz;//保险副标题文字
    private String kstsH5Url;//保险详情H5
    private List<kstsItemInfo> kstsInfo;//保险详情
    private String isShowKsts;//是否展示保险模块
    private List<RemindList> remindList;//到点还车相关
    private String carTypeName;

    private int carSeats;//乘坐人数

    private boolean carLimit;//是否限行

    private int carEnergy;//是否新能源车 0新能源车

    private String englishName;//车品牌英文名

    private int dailyRemainMileage;//日均续航

    private String dailyRemainMileageDes;//日均续航描述

    private String carLimitDes;//限行描述

    private String carEnergyDesc;//车类型描述

    private String remindUrl;

    private String remindTitle;

    private String companyId; //租售公司ID

    private String companyName; //租售公司名称

    private String logoName; //租售公司-英文/拼音

    private String logoImage; //租售公司-LOGO

    private String carLimitUrl;//限行标签的跳转url

    public int getCarEnergy() {
        return carEnergy;
    }

    public String getCarEnergyDesc() {
        return carEnergyDesc;
    }

    public String getCarImg() {
        return carImg;
    }

    public String getCarLimitDes() {
        return carLimitDes;
    }

    /**
     * Unlike the other getters, this one never returns null: an unset URL comes back as an empty
     * string, so callers can test isEmpty() without a null check. The other String getters return
     * null when their value was never set.
     */
    public String getCarLimitUrl() {
        if (null == carLimitUrl) {
            return "";
        }

        return carLimitUrl;
    }

    public double getCarPower() {
        return carPower;
    }

    public int getCarSeats() {
        return carSeats;
    }

    public String getCarTypeBrand() {
        return carTypeBrand;
    }

    public String getCarTypeName() {
        return carTypeName;
    }

    public String getCarTypeSeries() {
        return carTypeSeries;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public int getDailyRemainMileage() {
        return dailyRemainMileage;
    }

    public String getDailyRemainMileageDes() {
        return dailyRemainMileageDes;
    }

    public String getEnglishName() {
        return englishName;
    }

    public String getIsShowKsts() {
        return isShowKsts;
    }

    public String getKstsH5Url() {
        return kstsH5Url;
    }

    public List<kstsItemInfo> getKstsInfo() {
        return kstsInfo;
    }

    public String getKstsTextFs() {
        return kstsTextFs;
    }

    public String getKstsTextRz() {
        return kstsTextRz;
    }

    public String getKstsTitle() {
        return kstsTitle;
    }

    public String getLogoImage() {
        return logoImage;
    }

    public String getLogoName() {
        return logoName;
    }

    public String getPlateNum() {
        return plateNum;
    }

    public int getRemainMileage() {
        return remainMileage;
    }

    public String getRemainMileageDes() {
        return remainMileageDes;
    }

    public List<RemindList> getRemindList() {
        return remindList;
    }

    public String getRemindTitle() {
        return remindTitle;
    }

    public String getRemindUrl() {
        return remindUrl;
    }

    public boolean isCarLimit() {
        return carLimit;
    }

    public void setCarEnergy(int carEnergy) {
        this.carEnergy = carEnergy;
    }

    public void setCarEnergyDesc(String carEnergyDesc) {
        this.carEnergyDesc = carEnergyDesc;
    }

    public void setCarImg(String carImg) {
        this.carImg = carImg;
    }

    public void setCarLimit(boolean carLimit) {
        this.carLimit = carLimit;
    }

    public void setCarLimitDes(String carLimitDes) {
        this.carLimitDes = carLimitDes;
    }

    public void setCarLimitUrl(String carLimitUrl) {
        this.carLimitUrl = carLimitUrl;
    }

    public void setCarPower(double carPower) {
        this.carPower = carPower;
    }

    public void setCarSeats(int carSeats) {
        this.carSeats = carSeats;
    }

    public void setCarTypeBrand(String carTypeBrand) {
        this.carTypeBrand = carTypeBrand;
    }

    public void setCarTypeName(String carTypeName) {
        this.carTypeName = carTypeName;
    }

    public void setCarTypeSeries(String carTypeSeries) {
        this.carTypeSeries = carTypeSeries;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setDailyRemainMileage(int dailyRemainMileage) {
        this.dailyRemainMileage = dailyRemainMileage;
    }

    public void setDailyRemainMileageDes(String dailyRemainMileageDes) {
        this.dailyRemainMileageDes = dailyRemainMileageDes;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public void setIsShowKsts(String isShowKsts) {
        this.isShowKsts = isShowKsts;
    }

    public void setKstsH5Url(String kstsH5Url) {
        this.kstsH5Url = kstsH5Url;
    }

    public void setKstsInfo(List<kstsItemInfo> kstsInfo) {
        this.kstsInfo = kstsInfo;
    }

    public void setKstsTextFs(String kstsTextFs) {
        this.kstsTextFs = kstsTextFs;
    }

    public void setKstsTextRz(String kstsTextRz) {
        this.kstsTextRz = kstsTextRz;
    }

    public void setKstsTitle(String kstsTitle) {
        this.kstsTitle = kstsTitle;
    }

    public void setLogoImage(String logoImage) {
        this.logoImage = logoImage;
    }

    public void setLogoName(String logoName) {
        this.logoName = logoName;
    }

    public void setPlateNum(String plateNum) {
        this.plateNum = plateNum;
    }

    public void setRemainMileage(int remainMileage) {
        this.remainMileage = remainMileage;
    }

    public void setRemainMileageDes(String remainMileageDes) {
        this.remainMileageDes = remainMileageDes;
    }

    public void setRemindList(List<RemindList> remindList) {
        this.remindList = remindList;
    }

    public void setRemindTitle(String remindTitle) {
        this.remindTitle = remindTitle;
    }

    public void setRemindUrl(String remindUrl) {
        this.remindUrl = remindUrl;
    }

    /**
     * Lets the object be built empty and filled through setters. All fields start at Java
     * defaults: null for references, 0 for ints, 0.0 for carPower and false for carLimit.
     */
    public CarAloneEntity() {
    }

    /**
     * Returns 0 because no field holds a file descriptor, so no special marshalling flag applies.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds an instance by reading values in exactly the order writeToParcel wrote them. If one
     * read is moved, removed or changes type, every later field receives the wrong bytes. For
     * example, swapping the reads of carSeats and carEnergy would silently exchange two ints.
     * Swapping a readInt with a readString would misalign everything after it, down to
     * carLimitUrl.
     */
    public CarAloneEntity(Parcel parcel) {
        carTypeSeries = parcel.readString();
        carImg = parcel.readString();
        carPower = parcel.readDouble();
        carTypeBrand = parcel.readString();
        plateNum = parcel.readString();
        remainMileage = parcel.readInt();
        remainMileageDes = parcel.readString();
        kstsTitle = parcel.readString();
        kstsTextFs = parcel.readString();
        kstsTextRz = parcel.readString();
        kstsH5Url = parcel.readString();
        // Returns null when the list was written as null, because writeTypedList records a null
        // list as a count of -1. Otherwise each element is rebuilt with its type's CREATOR. The
        // same applies to remindList two reads later.
        kstsInfo = parcel.createTypedArrayList(kstsItemInfo.CREATOR);
        isShowKsts = parcel.readString();
        remindList = parcel.createTypedArrayList(RemindList.CREATOR);
        carTypeName = parcel.readString();
        carSeats = parcel.readInt();
        // The boolean travels as one byte, 1 for true and 0 for false, and any non-zero byte reads
        // back as true.
        carLimit = parcel.readByte() != 0;
        carEnergy = parcel.readInt();
        englishName = parcel.readString();
        dailyRemainMileage = parcel.readInt();
        dailyRemainMileageDes = parcel.readString();
        carLimitDes = parcel.readString();
        carEnergyDesc = parcel.readString();
        remindUrl = parcel.readString();
        remindTitle = parcel.readString();
        companyId = parcel.readString();
        companyName = parcel.readString();
        logoName = parcel.readString();
        logoImage = parcel.readString();
        carLimitUrl = parcel.readString();
    }

    /**
     * Writes the fields in the fixed order the Parcel constructor reads them. Only fields declared
     * in this class are written; nothing inherited from BaseRespBean goes into the parcel. The
     * flags argument is not used, since only strings, numbers and typed lists are written.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(carTypeSeries);
        parcel.writeString(carImg);
        parcel.writeDouble(carPower);
        parcel.writeString(carTypeBrand);
        parcel.writeString(plateNum);
        parcel.writeInt(remainMileage);
        parcel.writeString(remainMileageDes);
        parcel.writeString(kstsTitle);
        parcel.writeString(kstsTextFs);
        parcel.writeString(kstsTextRz);
        parcel.writeString(kstsH5Url);
        // writeTypedList writes the element count, or -1 for a null list, then each element
        // through its own writeToParcel. The elements of kstsInfo and remindList must therefore be
        // Parcelable.
        parcel.writeTypedList(kstsInfo);
        parcel.writeString(isShowKsts);
        parcel.writeTypedList(remindList);
        parcel.writeString(carTypeName);
        parcel.writeInt(carSeats);
        // Parcel has no boolean write used here, so the flag is stored as a byte and decoded with
        // != 0 on the reading side.
        parcel.writeByte((byte) (carLimit ? 1 : 0));
        parcel.writeInt(carEnergy);
        parcel.writeString(englishName);
        parcel.writeInt(dailyRemainMileage);
        parcel.writeString(dailyRemainMileageDes);
        parcel.writeString(carLimitDes);
        parcel.writeString(carEnergyDesc);
        parcel.writeString(remindUrl);
        parcel.writeString(remindTitle);
        parcel.writeString(companyId);
        parcel.writeString(companyName);
        parcel.writeString(logoName);
        parcel.writeString(logoImage);
        parcel.writeString(carLimitUrl);
    }


    /**
     * Android looks up this static field to recreate the object from a Parcel. It delegates to the
     * Parcel constructor, so that constructor defines the read order.
     */
    public static final Creator<CarAloneEntity> CREATOR = new Creator<CarAloneEntity>() {
        @Override
        public CarAloneEntity createFromParcel(Parcel parcel) {
            return new CarAloneEntity(parcel);
        }

        @Override
        public CarAloneEntity[] newArray(int i) {
            // Returns an array of the requested size with every slot null; the platform fills it
            // when unmarshalling arrays of this type.
            return new CarAloneEntity[i];
        }
    };
}
