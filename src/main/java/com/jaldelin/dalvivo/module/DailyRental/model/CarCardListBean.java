/*
 * Holds one car card's data as plain mutable fields: a rental id, several price and fee values,
 * and a nested CarInfoBean for the car itself. Each getter returns its field and each setter
 * overwrites it, with no checks, conversion or defaults, so any field is null or 0 until set. Only
 * the nested CarInfoBean implements Parcelable. Its writeToParcel writes its sixteen fields, and
 * its Parcel constructor reads them back in the same order. The outer class has no Parcel support
 * of its own.
 */
package com.jaldelin.dalvivo.module.DailyRental.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

/**
 * Adds no behaviour beyond storage. The int fields read 0 when never set, which cannot be told
 * apart from a real zero.
 */
public class CarCardListBean extends BaseRespBean {
    /**
     * Fields typed Object have no declared shape, so a caller must check and cast the value it
     * gets back before using it. This holds for abatement, abatementList, biaozhun, dynamicFlag,
     * feeType, newFee, oldFee, piecewiseFlag, priceLabel and taocan.
     */
    private Object abatement;
    private Object abatementList;
    private int activitySize;
    private Object biaozhun;
    /**
     * This is the one typed nested object here. getCarInfo returns the stored reference itself, so
     * it is null until setCarInfo runs, and changes made through that reference change this bean
     * too.
     */
    private CarInfoBean carInfo;
    /**
     * Stored as a whole number, so a fractional average cannot be held here.
     */
    private int dailyRentAVGPrice;
    private String dailyRentId;
    private Object dynamicFlag;
    private Object feeType;
    /**
     * limitTraffic, parkingFee and returnFee are Strings while the other price fields are ints, so
     * any arithmetic with them needs parsing first.
     */
    private String limitTraffic;
    private Object newFee;
    private Object oldFee;
    private String parkingFee;
    private Object piecewiseFlag;
    private Object priceLabel;
    private String returnFee;
    private int similarCarTypePrice;
    private Object taocan;
    private int totalMileage;

    public Object getAbatement() {
        return abatement;
    }

    public Object getAbatementList() {
        return abatementList;
    }

    public int getActivitySize() {
        return activitySize;
    }

    public Object getBiaozhun() {
        return biaozhun;
    }

    public CarInfoBean getCarInfo() {
        return carInfo;
    }

    public int getDailyRentAVGPrice() {
        return dailyRentAVGPrice;
    }

    public String getDailyRentId() {
        return dailyRentId;
    }

    public Object getDynamicFlag() {
        return dynamicFlag;
    }

    public Object getFeeType() {
        return feeType;
    }

    public String getLimitTraffic() {
        return limitTraffic;
    }

    public Object getNewFee() {
        return newFee;
    }

    public Object getOldFee() {
        return oldFee;
    }

    public String getParkingFee() {
        return parkingFee;
    }

    public Object getPiecewiseFlag() {
        return piecewiseFlag;
    }

    public Object getPriceLabel() {
        return priceLabel;
    }

    public String getReturnFee() {
        return returnFee;
    }

    public int getSimilarCarTypePrice() {
        return similarCarTypePrice;
    }

    public Object getTaocan() {
        return taocan;
    }

    public int getTotalMileage() {
        return totalMileage;
    }

    public void setAbatement(Object abatement) {
        this.abatement = abatement;
    }

    public void setAbatementList(Object abatementList) {
        this.abatementList = abatementList;
    }

    public void setActivitySize(int activitySize) {
        this.activitySize = activitySize;
    }

    public void setBiaozhun(Object biaozhun) {
        this.biaozhun = biaozhun;
    }

    public void setCarInfo(CarInfoBean carInfo) {
        this.carInfo = carInfo;
    }

    public void setDailyRentAVGPrice(int dailyRentAVGPrice) {
        this.dailyRentAVGPrice = dailyRentAVGPrice;
    }

    public void setDailyRentId(String dailyRentId) {
        this.dailyRentId = dailyRentId;
    }

    public void setDynamicFlag(Object dynamicFlag) {
        this.dynamicFlag = dynamicFlag;
    }

    public void setFeeType(Object feeType) {
        this.feeType = feeType;
    }

    public void setLimitTraffic(String limitTraffic) {
        this.limitTraffic = limitTraffic;
    }

    public void setNewFee(Object newFee) {
        this.newFee = newFee;
    }

    public void setOldFee(Object oldFee) {
        this.oldFee = oldFee;
    }

    public void setParkingFee(String parkingFee) {
        this.parkingFee = parkingFee;
    }

    public void setPiecewiseFlag(Object piecewiseFlag) {
        this.piecewiseFlag = piecewiseFlag;
    }

    public void setPriceLabel(Object priceLabel) {
        this.priceLabel = priceLabel;
    }

    public void setReturnFee(String returnFee) {
        this.returnFee = returnFee;
    }

    public void setSimilarCarTypePrice(int similarCarTypePrice) {
        this.similarCarTypePrice = similarCarTypePrice;
    }

    public void setTaocan(Object taocan) {
        this.taocan = taocan;
    }

    public void setTotalMileage(int totalMileage) {
        this.totalMileage = totalMileage;
    }

    /**
     * Nested static, so it can be created without an outer CarCardListBean. It is the only type in
     * this file that can be written to and rebuilt from a Parcel.
     */
    public static class CarInfoBean extends BaseRespBean implements Parcelable{
        /**
         * All sixteen fields below are written by writeToParcel and read by the Parcel
         * constructor. A new field must be added to both, at the same position.
         */
        private String carId;
        private String plateNum;
        private int energy;
        private String color;
        private int battery;
        private String remainMileage;
        private String carImg;
        private String seat;
        private String brand;
        private String series;
        private String blemac;
        /**
         * appRemainMileage is an int while remainMileage is a String. Both are stored separately,
         * and nothing here converts one into the other.
         */
        private int appRemainMileage;
        private String carTypeId;
        private String transmission;
        private int startMileage;
        private int endMileage;

        public int getAppRemainMileage() {
            return appRemainMileage;
        }

        public int getBattery() {
            return battery;
        }

        public String getBlemac() {
            return blemac;
        }

        public String getBrand() {
            return brand;
        }

        public String getCarId() {
            return carId;
        }

        public String getCarImg() {
            return carImg;
        }

        public String getCarTypeId() {
            return carTypeId;
        }

        public String getColor() {
            return color;
        }

        public int getEndMileage() {
            return endMileage;
        }

        public int getEnergy() {
            return energy;
        }

        public String getPlateNum() {
            return plateNum;
        }

        public String getRemainMileage() {
            return remainMileage;
        }

        public String getSeat() {
            return seat;
        }

        public String getSeries() {
            return series;
        }

        public int getStartMileage() {
            return startMileage;
        }

        public String getTransmission() {
            return transmission;
        }

        public void setAppRemainMileage(int appRemainMileage) {
            this.appRemainMileage = appRemainMileage;
        }

        public void setBattery(int battery) {
            this.battery = battery;
        }

        public void setBlemac(String blemac) {
            this.blemac = blemac;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public void setCarId(String carId) {
            this.carId = carId;
        }

        public void setCarImg(String carImg) {
            this.carImg = carImg;
        }

        public void setCarTypeId(String carTypeId) {
            this.carTypeId = carTypeId;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setEndMileage(int endMileage) {
            this.endMileage = endMileage;
        }

        public void setEnergy(int energy) {
            this.energy = energy;
        }

        public void setPlateNum(String plateNum) {
            this.plateNum = plateNum;
        }

        public void setRemainMileage(String remainMileage) {
            this.remainMileage = remainMileage;
        }

        public void setSeat(String seat) {
            this.seat = seat;
        }

        public void setSeries(String series) {
            this.series = series;
        }

        public void setStartMileage(int startMileage) {
            this.startMileage = startMileage;
        }

        public void setTransmission(String transmission) {
            this.transmission = transmission;
        }

        @Override
        public int describeContents() {
            // 0 sets no content flags, such as the one for file descriptors. This matches
            // writeToParcel, which writes only Strings and ints.
            return 0;
        }

        /**
         * Writes only the fields declared in CarInfoBean, so any state inherited from BaseRespBean
         * is not restored from the Parcel.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Write order is the format, because a Parcel stores values without names. Swapping
            // two String writes silently swaps their values, and putting an int where a String was
            // read misreads every value after it. Null Strings survive, since Parcel's writeString
            // and readString both accept null.
            dest.writeString(this.carId);
            dest.writeString(this.plateNum);
            dest.writeInt(this.energy);
            dest.writeString(this.color);
            dest.writeInt(this.battery);
            dest.writeString(this.remainMileage);
            dest.writeString(this.carImg);
            dest.writeString(this.seat);
            dest.writeString(this.brand);
            dest.writeString(this.series);
            dest.writeString(this.blemac);
            dest.writeInt(this.appRemainMileage);
            dest.writeString(this.carTypeId);
            dest.writeString(this.transmission);
            dest.writeInt(this.startMileage);
            dest.writeInt(this.endMileage);
        }

        /**
         * An explicit no-argument constructor is needed because declaring the Parcel constructor
         * removes Java's implicit default one. Without it, plain new CarInfoBean() calls would not
         * compile.
         */
        public CarInfoBean() {
        }

        /**
         * Reads values in writeToParcel's order. For example, the third value read is the int
         * energy because the third value written was energy, and the twelfth is appRemainMileage.
         * Any change in order or type gives wrong field values.
         */
        public CarInfoBean(Parcel in) {
            this.carId = in.readString();
            this.plateNum = in.readString();
            this.energy = in.readInt();
            this.color = in.readString();
            this.battery = in.readInt();
            this.remainMileage = in.readString();
            this.carImg = in.readString();
            this.seat = in.readString();
            this.brand = in.readString();
            this.series = in.readString();
            this.blemac = in.readString();
            this.appRemainMileage = in.readInt();
            this.carTypeId = in.readString();
            this.transmission = in.readString();
            this.startMileage = in.readInt();
            this.endMileage = in.readInt();
        }

        /**
         * Parcelable requires a public static field named exactly CREATOR, which the platform
         * looks up by name to rebuild instances. createFromParcel just delegates to the Parcel
         * constructor.
         */
        public static final Creator<CarInfoBean> CREATOR = new Creator<CarInfoBean>() {
            @Override
            public CarInfoBean createFromParcel(Parcel source) {
                return new CarInfoBean(source);
            }

            @Override
            public CarInfoBean[] newArray(int size) {
                // Returns an array of the requested size with every slot null, for the caller to
                // fill.
                return new CarInfoBean[size];
            }
        };
    }
}
