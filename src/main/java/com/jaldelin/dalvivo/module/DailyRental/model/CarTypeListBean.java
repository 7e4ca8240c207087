/*
 * Holds one car type offered for daily rental: names, seat and energy data, prices, mileage and
 * rental terms, images and labels, chain brand details and a nested fee card, all reached through
 * plain getters and setters. The outer class and its nested CarCardBean both implement Parcelable,
 * so an instance can be flattened into an Android Parcel and rebuilt elsewhere. Each writeToParcel
 * writes its fields in a fixed order, and the matching Parcel constructor reads them back in
 * exactly that order and type. The outer class writes the fee card as a nested parcelable partway
 * through its own sequence. The CREATOR fields are what the platform calls to rebuild instances.
 */
package com.jaldelin.dalvivo.module.DailyRental.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;
import com.jaldelin.dalvivo.module.home.model.ReserveNormalPriceEntity;

import java.util.List;

/**
 * 车型列表
 */

public class CarTypeListBean extends BaseRespBean implements Parcelable{
    private String carTypeId;
    private String brand; //品牌名称
    private String series;  //车系名称
    private String transmission;  // 变速箱
    private int seats;  // 座位数
    private String carImg;  // 车辆封面图(首页)
    private int seatSrow;  // 座位排数
    private int energy;  // 能源类型1：纯电动 2：汽油 3：柴油 4:混合动力  5:压缩天然气  6:液化石油气  7:醇醚新能源
    private String carShowImg;  // 车辆封面图(预订)
    private String carColor;  // 颜色
    /**
     * An int price, while dailyRentAVGPrice below is the String shown on the page; nothing in this
     * class converts one into the other, so the two can disagree if they are set separately.
     */
    private int similarCarTypePrice;  // 均价
    private String dailyRentAVGPrice;  // 页面显示的均价
    private String dailyRentAVGPriceDesc;  // 均价描述
    private String dailyRentId;
    private String cityCode;
    private int startMileage;//起步里程
    private int endMileage;//每公里价格
    private int editDays;//最短租期
    private String tagName; // 车型标签名称
    private String carDisinfectionLabel; // 消毒标签
    private String chargeFlag; // 标记：0有免费充电，1需付费充电，2暂定价格请联系客服
    /**
     * The capitalized name is used as it stands by the getter, the setter and the parcel code;
     * setAppointmentMileage assigns it without this because its parameter name differs in case.
     */
    private int AppointmentMileage;
    /**
     * Declared here beside the mileage, but written and read last in the parcel, after
     * isConformRules, so declaration order is no guide to parcel order.
     */
    private String appointmentMileageUnit;

    private String imageUrlSlope;
    private String carHighlightLabel;
    private String expDeliTimeDes;
    private String companyId; //	连锁品牌
    private String companyName; //	连锁品牌名称
    private String logoName; //	车企logo
    private String logoImage;// logo图片地址
    /**
     * Nested fee card; it may be null, and the parcel code carries a null through as null.
     */
    private CarCardBean carCardBean;
    private int full;  // 是否需要加满油 1满油0不满
    private String fullDesc;  // 满油描述
    private boolean timeRent; //是否有天天特惠活动
    /**
     * Distinct from the fuelDesc inside CarCardBean; each is set, read and parceled by its own
     * class.
     */
    private String fuelDesc;// 油费说明
    private int isConformRules; //是否符合租车规则：0是1否

    /**
     * Fee card for a car type, holding two fee lists and a fuel note; it is parceled on its own so
     * the outer bean can embed it with writeParcelable.
     */
    public static class CarCardBean implements Parcelable{

        //        以前style == 1  Fee
        private List<ReserveNormalPriceEntity> oldFee;

        //          style == 2  stepFee
        private List<ReserveNormalPriceEntity> newFee;

        private String fuelDesc;

        public String getFuelDesc() {
            return fuelDesc;
        }

        public void setFuelDesc(String fuelDesc) {
            this.fuelDesc = fuelDesc;
        }

        public List<ReserveNormalPriceEntity> getNewFee() {
            return newFee;
        }

        public void setNewFee(List<ReserveNormalPriceEntity> newFee) {
            this.newFee = newFee;
        }

        public List<ReserveNormalPriceEntity> getOldFee() {
            return oldFee;
        }

        public void setOldFee(List<ReserveNormalPriceEntity> oldFee) {
            this.oldFee = oldFee;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeTypedList puts the size first, or -1 for a null list, then each element; the
            // order oldFee, newFee, fuelDesc must match the reads in the Parcel constructor.
            dest.writeTypedList(this.oldFee);
            dest.writeTypedList(this.newFee);
            dest.writeString(this.fuelDesc);
        }

        public CarCardBean() {
        }

        public CarCardBean(Parcel in) {
            // createTypedArrayList reads that size back and returns null for -1, so a null list
            // stays null and an empty one comes back as an empty ArrayList; each element is
            // rebuilt through ReserveNormalPriceEntity.CREATOR.
            this.oldFee = in.createTypedArrayList(ReserveNormalPriceEntity.CREATOR);
            this.newFee = in.createTypedArrayList(ReserveNormalPriceEntity.CREATOR);
            this.fuelDesc = in.readString();
        }

        /**
         * The platform finds this field by name when rebuilding a card, for example from
         * readParcelable in the outer constructor, so it must stay public, static and named
         * CREATOR.
         */
        public static final Parcelable.Creator<CarCardBean> CREATOR = new Parcelable.Creator<CarCardBean>() {
            @Override
            public CarCardBean createFromParcel(Parcel source) {
                return new CarCardBean(source);
            }

            @Override
            public CarCardBean[] newArray(int size) {
                return new CarCardBean[size];
            }
        };
    }
    public String getAppointmentMileageUnit() {
        return appointmentMileageUnit;
    }

    public void setAppointmentMileageUnit(String appointmentMileageUnit) {
        this.appointmentMileageUnit = appointmentMileageUnit;
    }
    public String getFuelDesc() {
        return fuelDesc;
    }

    public void setFuelDesc(String fuelDesc) {
        this.fuelDesc = fuelDesc;
    }

    public boolean isTimeRent() {
        return timeRent;
    }

    public void setTimeRent(boolean timeRent) {
        this.timeRent = timeRent;
    }

    public int getIsConformRules() {
        return isConformRules;
    }

    public void setIsConformRules(int isConformRules) {
        this.isConformRules = isConformRules;
    }

    public int getAppointmentMileage() {
        return AppointmentMileage;
    }

    public void setAppointmentMileage(int appointmentMileage) {
        AppointmentMileage = appointmentMileage;
    }

    public String getCarHighlightLabel() {
        return carHighlightLabel;
    }

    public String getExpDeliTimeDes() {
        return expDeliTimeDes;
    }

    public String getImageUrlSlope() {
        return imageUrlSlope;
    }

    public void setImageUrlSlope(String imageUrlSlope) {
        this.imageUrlSlope = imageUrlSlope;
    }

    public void setCarHighlightLabel(String carHighlightLabel) {
        this.carHighlightLabel = carHighlightLabel;
    }

    public void setExpDeliTimeDes(String expDeliTimeDes) {
        this.expDeliTimeDes = expDeliTimeDes;
    }

    public String getCarDisinfectionLabel() {
        return carDisinfectionLabel;
    }

    public void setCarDisinfectionLabel(String carDisinfectionLabel) {
        this.carDisinfectionLabel = carDisinfectionLabel;
    }

    public String getCarTypeId() {
        return carTypeId;
    }

    public void setCarTypeId(String carTypeId) {
        this.carTypeId = carTypeId;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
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

    public String getDailyRentId() {
        return dailyRentId;
    }

    public void setDailyRentId(String dailyRentId) {
        this.dailyRentId = dailyRentId;
    }

    public int getSimilarCarTypePrice() {
        return similarCarTypePrice;
    }

    public void setSimilarCarTypePrice(int similarCarTypePrice) {
        this.similarCarTypePrice = similarCarTypePrice;
    }

    public String getCarShowImg() {
        return carShowImg;
    }

    public void setCarShowImg(String carShowImg) {
        this.carShowImg = carShowImg;
    }

    public int getSeatSrow() {
        return seatSrow;
    }

    public void setSeatSrow(int seatSrow) {
        this.seatSrow = seatSrow;
    }

    public int getEnergy() {
        return energy;
    }
    public void setEnergy(int energy) {
        this.energy = energy;
    }

    public int getFull() {
        return full;
    }

    public void setFull(int full) {
        this.full = full;
    }

    public String getFullDesc() {
        return fullDesc;
    }

    public void setFullDesc(String fullDesc) {
        this.fullDesc = fullDesc;
    }

    public String getLogoImage() {
        return logoImage;
    }

    public void setLogoImage(String logoImage) {
        this.logoImage = logoImage;
    }

    public int getEditDays() {
        return editDays;
    }

    public void setEditDays(int editDays) {
        this.editDays = editDays;
    }

    public String getCarImg() {
        return carImg;
    }

    public void setCarImg(String carImg) {
        this.carImg = carImg;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getChargeFlag() {
        return chargeFlag;
    }

    public void setChargeFlag(String chargeFlag) {
        this.chargeFlag = chargeFlag;
    }

    public CarCardBean getCarCardBean() {
        return carCardBean;
    }

    public void setCarCardBean(CarCardBean carCardBean) {
        this.carCardBean = carCardBean;
    }

    public String getCarColor() {
        return carColor;
    }

    public void setCarColor(String carColor) {
        this.carColor = carColor;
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

    public int getEndMileage() {
        return endMileage;
    }

    public void setEndMileage(int endMileage) {
        this.endMileage = endMileage;
    }

    public String getLogoName() {
        return logoName;
    }

    public void setLogoName(String logoName) {
        this.logoName = logoName;
    }

    public int getSeats() {
        return seats;
    }

    public void setSeats(int seats) {
        this.seats = seats;
    }

    public String getSeries() {
        return series;
    }

    public void setSeries(String series) {
        this.series = series;
    }

    public int getStartMileage() {
        return startMileage;
    }

    public void setStartMileage(int startMileage) {
        this.startMileage = startMileage;
    }

    public String getTransmission() {
        return transmission;
    }

    public void setTransmission(String transmission) {
        this.transmission = transmission;
    }

    /**
     * 0 means the parcel holds no file descriptors, which fits because every field declared here
     * is a string, a number, a boolean or a parcelable bean.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sequence below is the layout of the parcel, and the Parcel constructor must read the
        // same types in the same order. Adding a field means adding it at the same position in
        // both; otherwise every later value is read from the wrong place, for example a string
        // read where an int was written. Only the fields declared in this class are written;
        // nothing is passed to the base class here.
        dest.writeString(this.carTypeId);
        dest.writeString(this.brand);
        dest.writeString(this.series);
        dest.writeString(this.transmission);
        dest.writeInt(this.seats);
        dest.writeString(this.carImg);
        dest.writeInt(this.seatSrow);
        dest.writeInt(this.energy);
        dest.writeString(this.carShowImg);
        dest.writeString(this.carColor);
        dest.writeInt(this.similarCarTypePrice);
        dest.writeString(this.dailyRentAVGPrice);
        dest.writeString(this.dailyRentAVGPriceDesc);
        dest.writeString(this.dailyRentId);
        dest.writeString(this.cityCode);
        dest.writeInt(this.startMileage);
        dest.writeInt(this.endMileage);
        dest.writeInt(this.editDays);
        dest.writeString(this.tagName);
        dest.writeString(this.carDisinfectionLabel);
        dest.writeString(this.chargeFlag);
        dest.writeInt(this.AppointmentMileage);
        dest.writeString(this.imageUrlSlope);
        dest.writeString(this.carHighlightLabel);
        dest.writeString(this.expDeliTimeDes);
        dest.writeString(this.companyId);
        dest.writeString(this.companyName);
        dest.writeString(this.logoName);
        dest.writeString(this.logoImage);
        // writeParcelable records the class name before the card's own fields, or a null marker
        // when carCardBean is null, and passes flags on to the card's writeToParcel.
        dest.writeParcelable(this.carCardBean, flags);
        dest.writeInt(this.full);
        dest.writeString(this.fullDesc);
        // The flag goes in as a single byte, 1 for true and 0 for false.
        dest.writeByte(this.timeRent ? (byte) 1 : (byte) 0);
        dest.writeString(this.fuelDesc);
        dest.writeInt(this.isConformRules);
        // Last value written; its read must stay last in the constructor as well.
        dest.writeString(this.appointmentMileageUnit);
    }

    /**
     * No-arg constructor for building an instance through setters; every field keeps its Java
     * default (null, 0 or false) until it is set.
     */
    public CarTypeListBean() {
    }

    /**
     * Rebuilds an instance from a parcel written by writeToParcel, consuming values strictly in
     * the order they were written; a parcel with any other layout would assign values to the wrong
     * fields.
     */
    public CarTypeListBean(Parcel in) {
        this.carTypeId = in.readString();
        this.brand = in.readString();
        this.series = in.readString();
        this.transmission = in.readString();
        this.seats = in.readInt();
        this.carImg = in.readString();
        this.seatSrow = in.readInt();
        this.energy = in.readInt();
        this.carShowImg = in.readString();
        this.carColor = in.readString();
        this.similarCarTypePrice = in.readInt();
        this.dailyRentAVGPrice = in.readString();
        this.dailyRentAVGPriceDesc = in.readString();
        this.dailyRentId = in.readString();
        this.cityCode = in.readString();
        this.startMileage = in.readInt();
        this.endMileage = in.readInt();
        this.editDays = in.readInt();
        this.tagName = in.readString();
        this.carDisinfectionLabel = in.readString();
        this.chargeFlag = in.readString();
        this.AppointmentMileage = in.readInt();
        this.imageUrlSlope = in.readString();
        this.carHighlightLabel = in.readString();
        this.expDeliTimeDes = in.readString();
        this.companyId = in.readString();
        this.companyName = in.readString();
        this.logoName = in.readString();
        this.logoImage = in.readString();
        // Uses CarCardBean's class loader to resolve the class name written by writeParcelable; a
        // null marker gives back null.
        this.carCardBean = in.readParcelable(CarCardBean.class.getClassLoader());
        this.full = in.readInt();
        this.fullDesc = in.readString();
        // Any nonzero byte reads as true, so the 1 written for true comes back as true and the 0
        // comes back as false.
        this.timeRent = in.readByte() != 0;
        this.fuelDesc = in.readString();
        this.isConformRules = in.readInt();
        this.appointmentMileageUnit = in.readString();
    }

    /**
     * The platform calls createFromParcel to rebuild one bean and newArray to size an array of
     * beans; for example, newArray(3) returns three null slots that the caller then fills.
     */
    public static final Creator<CarTypeListBean> CREATOR = new Creator<CarTypeListBean>() {
        @Override
        public CarTypeListBean createFromParcel(Parcel source) {
            return new CarTypeListBean(source);
        }

        @Override
        public CarTypeListBean[] newArray(int size) {
            return new CarTypeListBean[size];
        }
    };
}
