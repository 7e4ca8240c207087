/*
 * Describes one travel card: an id, a title, an int type and an int size, plus several display
 * texts and a rule URL. It can be flattened into a Parcel and rebuilt from one. The Parcel order
 * is carCardId, ruleLimit, cardType, dateLimit, travelCardDesc, ruleUrl, cardSize, holdDesc,
 * cardTitle. This is not the order the fields are declared in, and writeToParcel, readFromParcel
 * and the Parcel constructor must all keep to it. The getters return stored values as they are, so
 * any String getter can return null.
 */
package com.jaldelin.dalvivo.module.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class RZTravelCardInfo extends BaseRespBean implements Parcelable{

    /**
     * carCardId : 4d0c7af4a54747a9ac03d74a4c54bced
     * ruleLimit : 1.每日超过10点开始每天限时包40元 2.10点-22点每小时10.5元;3.22点-10点每小时70元
     * cardSize : 1
     * cardType : 2
     * dateLimit : 9点(次日)前有效 10.5元/小时
     * travelCardDesc : 30元/天
     * ruleUrl :
     * holdDesc :
     * cardTitle : 年卡
     */

    private String carCardId;
    private String ruleLimit;
    /**
     * cardSize and cardType are ints, so each reads as 0 until it is set or read from a Parcel.
     */
    private int cardSize;
    private int cardType;
    private String dateLimit;
    private String travelCardDesc;
    private String ruleUrl;
    private String holdDesc;
    private String cardTitle;

    /**
     * Explicit no-argument constructor, needed because the Parcel constructor is also declared; it
     * leaves the strings null and the ints at 0.
     */
    public RZTravelCardInfo() {
    }

    public String getCarCardId() {
        return carCardId;
    }

    public int getCardSize() {
        return cardSize;
    }

    public String getCardTitle() {
        return cardTitle;
    }

    public int getCardType() {
        return cardType;
    }

    public String getDateLimit() {
        return dateLimit;
    }

    public String getHoldDesc() {
        return holdDesc;
    }

    public String getRuleLimit() {
        return ruleLimit;
    }

    public String getRuleUrl() {
        return ruleUrl;
    }

    public String getTravelCardDesc() {
        return travelCardDesc;
    }

    public void setCarCardId(String carCardId) {
        this.carCardId = carCardId;
    }

    public void setCardSize(int cardSize) {
        this.cardSize = cardSize;
    }

    public void setCardTitle(String cardTitle) {
        this.cardTitle = cardTitle;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public void setDateLimit(String dateLimit) {
        this.dateLimit = dateLimit;
    }

    public void setHoldDesc(String holdDesc) {
        this.holdDesc = holdDesc;
    }

    public void setRuleLimit(String ruleLimit) {
        this.ruleLimit = ruleLimit;
    }

    public void setRuleUrl(String ruleUrl) {
        this.ruleUrl = ruleUrl;
    }

    public void setTravelCardDesc(String travelCardDesc) {
        this.travelCardDesc = travelCardDesc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings and ints are mixed in this sequence. If cardType or cardSize is moved in only
        // one of the three places, a later read pulls an int where a string was written, and every
        // field after it is misread.
        dest.writeString(this.carCardId);
        dest.writeString(this.ruleLimit);
        // cardType is written third, straight after ruleLimit, and not next to cardSize.
        dest.writeInt(this.cardType);
        dest.writeString(this.dateLimit);
        dest.writeString(this.travelCardDesc);
        dest.writeString(this.ruleUrl);
        // cardSize is written seventh, after ruleUrl and before holdDesc; the readers expect it at
        // exactly that position.
        dest.writeInt(this.cardSize);
        dest.writeString(this.holdDesc);
        dest.writeString(this.cardTitle);
    }

    /**
     * Refills this instance from a Parcel in the writeToParcel order and replaces all nine fields.
     * CREATOR uses the constructor below, not this method.
     */
    public void readFromParcel(Parcel source) {
        this.carCardId = source.readString();
        this.ruleLimit = source.readString();
        this.cardType = source.readInt();
        this.dateLimit = source.readString();
        this.travelCardDesc = source.readString();
        this.ruleUrl = source.readString();
        this.cardSize = source.readInt();
        this.holdDesc = source.readString();
        this.cardTitle = source.readString();
    }

    /**
     * Reads the nine values in the writeToParcel order; CREATOR.createFromParcel calls this
     * constructor.
     */
    public RZTravelCardInfo(Parcel in) {
        this.carCardId = in.readString();
        this.ruleLimit = in.readString();
        this.cardType = in.readInt();
        this.dateLimit = in.readString();
        this.travelCardDesc = in.readString();
        this.ruleUrl = in.readString();
        this.cardSize = in.readInt();
        this.holdDesc = in.readString();
        this.cardTitle = in.readString();
    }

    /**
     * Android looks this field up by name when it unparcels an RZTravelCardInfo.
     */
    public static final Creator<RZTravelCardInfo> CREATOR = new Creator<RZTravelCardInfo>() {
        @Override
        public RZTravelCardInfo createFromParcel(Parcel source) {
            return new RZTravelCardInfo(source);
        }

        @Override
        public RZTravelCardInfo[] newArray(int size) {
            return new RZTravelCardInfo[size];
        }
    };
}
