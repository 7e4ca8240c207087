/*
 * Holds one travel card record as a response bean and lets it cross Android component or process
 * boundaries as a Parcelable. Plain getters and setters expose the twelve fields. writeToParcel
 * flattens them in a fixed sequence, and the Parcel constructor restores them in that same
 * sequence through readFromParcel. CREATOR is the hook the platform uses to rebuild single
 * instances and arrays from a Parcel. Any field that is added, removed or reordered must change
 * writeToParcel and readFromParcel together, or every later field reads the wrong bytes.
 */
package com.jaldelin.dalvivo.module.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.List;

public class TravelCardBean extends BaseRespBean implements Parcelable {
    private   String cardId;
    private   String userCardId;
    private   String cardType;
    private   String holdDesc;
    private   String cardTitle;
    private   String carCardUrl;
    /**
     * Primitive int, so it is 0 until set and is never null, unlike the String fields around it.
     */
    private   int carUsageAmountFlag;
    private   int carOilFreeShow;
    /**
     * May be null: writeStringList records a null list as a length of -1, and
     * createStringArrayList turns that back into null rather than an empty list.
     */
    private List<String> descArray;

    private String ruleDetail;
    private   String canUserDayDesc;
    private   String dateLimit;


    public String getCanUserDayDesc() {
        return canUserDayDesc;
    }

    public String getCarCardUrl() {
        return carCardUrl;
    }

    public int getCarOilFreeShow() {
        return carOilFreeShow;
    }

    public int getCarUsageAmountFlag() {
        return carUsageAmountFlag;
    }

    public String getCardId() {
        return cardId;
    }

    public String getCardTitle() {
        return cardTitle;
    }

    public String getCardType() {
        return cardType;
    }

    public String getDateLimit() {
        return dateLimit;
    }

    public List<String> getDescArray() {
        return descArray;
    }

    public String getHoldDesc() {
        return holdDesc;
    }

    public String getRuleDetail() {
        return ruleDetail;
    }

    public String getUserCardId() {
        return userCardId;
    }

    public void setCanUserDayDesc(String canUserDayDesc) {
        this.canUserDayDesc = canUserDayDesc;
    }

    public void setCarCardUrl(String carCardUrl) {
        this.carCardUrl = carCardUrl;
    }

    public void setCarOilFreeShow(int carOilFreeShow) {
        this.carOilFreeShow = carOilFreeShow;
    }

    public void setCarUsageAmountFlag(int carUsageAmountFlag) {
        this.carUsageAmountFlag = carUsageAmountFlag;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setCardTitle(String cardTitle) {
        this.cardTitle = cardTitle;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setDateLimit(String dateLimit) {
        this.dateLimit = dateLimit;
    }

    public void setDescArray(List<String> descArray) {
        this.descArray = descArray;
    }

    public void setHoldDesc(String holdDesc) {
        this.holdDesc = holdDesc;
    }

    public void setRuleDetail(String ruleDetail) {
        this.ruleDetail = ruleDetail;
    }

    public void setUserCardId(String userCardId) {
        this.userCardId = userCardId;
    }

    @Override
    public int describeContents() {
        // No field holds a file descriptor, so no content flags are reported.
        return 0;
    }
    /**
     * Parcel stores no field names, so reads are purely positional and must mirror writeToParcel
     * step by step. Example: if the two readInt calls were swapped, carOilFreeShow would receive
     * carUsageAmountFlag's value with no error raised.
     */
    public void readFromParcel(Parcel in) {
        cardId=in.readString();
        userCardId=in.readString();
        cardType=in.readString();
        holdDesc=in.readString();
        cardTitle=in.readString();
        carCardUrl=in.readString();
        carUsageAmountFlag=in.readInt();
        carOilFreeShow=in.readInt();
        // Builds a new ArrayList from the parcel, so the restored bean does not share its list
        // with the bean that was written.
        descArray = in.createStringArrayList();
        ruleDetail=in.readString();
        canUserDayDesc=in.readString();
        dateLimit=in.readString();
    }
    /**
     * Leaves every String and the list null and both ints 0 until the setters fill them.
     */
    public TravelCardBean() {
    }
    /**
     * The path CREATOR uses; it is public, so callers can also build a bean from a Parcel
     * directly.
     */
    public TravelCardBean(Parcel in) {
        readFromParcel(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cardId);
        dest.writeString(userCardId);
        dest.writeString(cardType);
        dest.writeString(holdDesc);
        dest.writeString(cardTitle);
        dest.writeString(carCardUrl);
        dest.writeInt(carUsageAmountFlag);
        dest.writeInt(carOilFreeShow);
        // Pairs with createStringArrayList in readFromParcel, which expects the length-prefixed
        // string list this call writes.
        dest.writeStringList(descArray);
        dest.writeString(ruleDetail);
        dest.writeString(canUserDayDesc);
        dest.writeString(dateLimit);
    }
    /**
     * Must be public, static, final and named CREATOR, because the platform looks it up by that
     * name when unparcelling. createFromParcel delegates to the Parcel constructor, and newArray
     * only allocates an array of nulls.
     */
    public static final Creator<TravelCardBean> CREATOR = new Creator<TravelCardBean>() {
        @Override
        public TravelCardBean createFromParcel(Parcel source) {
            return new TravelCardBean(source);
        }
        @Override
        public TravelCardBean[] newArray(int size) {
            return new TravelCardBean[size];
        }
    };
    
}
