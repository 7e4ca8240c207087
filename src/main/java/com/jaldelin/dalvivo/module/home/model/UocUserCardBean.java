/*
 * Describes a user's card with counts, minutes, an amount, a city and an end time, and moves all
 * fourteen fields through a Parcel. The getters and setters are plain. writeToParcel and
 * readFromParcel walk the fields in one fixed order that mixes ints, strings and a single long.
 * The Parcel constructor, reached through CREATOR, calls readFromParcel. Field declaration order
 * matches parcel order, so a mismatch between the two methods can be checked line by line against
 * the field list.
 */
package com.jaldelin.dalvivo.module.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class UocUserCardBean extends BaseRespBean implements Parcelable {
    private int minutes;
    /**
     * An int here, while TravelCardBean keeps its cardType as a String, so the two values cannot
     * be compared directly.
     */
    private  int cardType;
    private String userCardId;
    private  int useCount;
    private int carCardSize;
    private String cityName;
    /**
     * Kept as text and passed through unchanged; nothing here parses it as a number.
     */
    private String cardAmount;
    private String cardTypeNames;
    /**
     * The only long field, so it must go through writeLong and readLong. Reading it with readInt
     * would consume the wrong width and shift every later field.
     */
    private long endTime;
    private int remainderUseCount;
    private int remainderUseMinutes;
    private int mileage;
    /**
     * Both int flags default to 0 and are copied as plain ints; no value range is enforced here.
     */
    private int isSpecialDay;
    private int isFreeDeposit;


    /**
     * Returns the same static CREATOR instance each time, giving callers a getter-style way to
     * reach it without an instance.
     */
    public static Creator<UocUserCardBean> getCREATOR() {
        return CREATOR;
    }

    public int getCarCardSize() {
        return carCardSize;
    }

    public String getCardAmount() {
        return cardAmount;
    }

    public int getCardType() {
        return cardType;
    }

    public String getCardTypeNames() {
        return cardTypeNames;
    }

    public String getCityName() {
        return cityName;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getIsFreeDeposit() {
        return isFreeDeposit;
    }

    public int getIsSpecialDay() {
        return isSpecialDay;
    }

    public int getMileage() {
        return mileage;
    }

    public int getMinutes() {
        return minutes;
    }

    public int getRemainderUseCount() {
        return remainderUseCount;
    }

    public int getRemainderUseMinutes() {
        return remainderUseMinutes;
    }

    public int getUseCount() {
        return useCount;
    }

    public String getUserCardId() {
        return userCardId;
    }

    public void setCarCardSize(int carCardSize) {
        this.carCardSize = carCardSize;
    }

    public void setCardAmount(String cardAmount) {
        this.cardAmount = cardAmount;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public void setCardTypeNames(String cardTypeNames) {
        this.cardTypeNames = cardTypeNames;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setIsFreeDeposit(int isFreeDeposit) {
        this.isFreeDeposit = isFreeDeposit;
    }

    public void setIsSpecialDay(int isSpecialDay) {
        this.isSpecialDay = isSpecialDay;
    }

    public void setMileage(int mileage) {
        this.mileage = mileage;
    }

    public void setMinutes(int minutes) {
        this.minutes = minutes;
    }

    public void setRemainderUseCount(int remainderUseCount) {
        this.remainderUseCount = remainderUseCount;
    }

    public void setRemainderUseMinutes(int remainderUseMinutes) {
        this.remainderUseMinutes = remainderUseMinutes;
    }

    public void setUseCount(int useCount) {
        this.useCount = useCount;
    }

    public void setUserCardId(String userCardId) {
        this.userCardId = userCardId;
    }

    @Override
    public int describeContents() {
        // No file descriptors are among the fields, so 0 is returned.
        return 0;
    }
    /**
     * Order is int, int, String, int, int, three Strings, a long, then five ints, exactly as
     * writeToParcel writes them. Inserting a field in only one of the two methods misaligns
     * everything after it.
     */
    public void readFromParcel(Parcel in) {
        minutes=in.readInt();
        cardType=in.readInt();
        userCardId=in.readString();
        useCount=in.readInt();
        carCardSize=in.readInt();
        cityName=in.readString();
        cardAmount=in.readString();
        cardTypeNames=in.readString();
        // Pairs with writeLong at the same position in writeToParcel.
        endTime=in.readLong();
        remainderUseCount=in.readInt();
        remainderUseMinutes=in.readInt();
        mileage=in.readInt();
        isSpecialDay=in.readInt();
        isFreeDeposit=in.readInt();
    }
    public UocUserCardBean() {
    }
    /**
     * Fills every field from the parcel; the no-arg constructor above instead leaves the Strings
     * null and the numbers 0.
     */
    public UocUserCardBean(Parcel in) {
        readFromParcel(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(minutes);
        dest.writeInt(cardType);
        dest.writeString(userCardId);
        dest.writeInt(useCount);
        dest.writeInt(carCardSize);
        dest.writeString(cityName);
        dest.writeString(cardAmount);
        dest.writeString(cardTypeNames);
        dest.writeLong(endTime);
        dest.writeInt(remainderUseCount);
        dest.writeInt(remainderUseMinutes);
        dest.writeInt(mileage);
        dest.writeInt(isSpecialDay);
        dest.writeInt(isFreeDeposit);
    }
    /**
     * createFromParcel routes through the Parcel constructor, and newArray returns an array whose
     * slots are null.
     */
    public static final Creator<UocUserCardBean> CREATOR = new Creator<UocUserCardBean>() {
        @Override
        public UocUserCardBean createFromParcel(Parcel source) {
            return new UocUserCardBean(source);
        }
        @Override
        public UocUserCardBean[] newArray(int size) {
            return new UocUserCardBean[size];
        }
    };
}
