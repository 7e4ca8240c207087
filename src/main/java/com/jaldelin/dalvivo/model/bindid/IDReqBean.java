/*
 * Holds identity-card binding data as sixteen string fields and carries it across Android Parcels.
 * The getters and setters read and write the fields directly, with no checks or conversion.
 * writeToParcel and the Parcel constructor must handle the same fields in the same order. CREATOR
 * links the two so Parcel-based code can rebuild an instance from what writeToParcel produced.
 */
package com.jaldelin.dalvivo.model.bindid;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class IDReqBean extends BaseRespBean implements Parcelable {


    /**
     * ocr_cardImg_f : 身份证正面照
     * ocr_cardImg_f_url : 身份证正面照的图片地址
     * ocr_IDNation : 民族
     * ocr_cardImg_b : 身份证反面照
     * ocr_cardImg_b_url : 身份证反面照的图片地址
     * ocr_IDName : 身份证上识别出的姓名
     * ocr_cardID : 身份证上的证件号码
     * ocr_IDAddress : 身份证上面的地址
     * ocr_IDBirthday : 身份证上面的出生年月
     * ocr_IDValidityDate : 身份证上面的有限期限
     * ocr_IDSex : 身份证上面的性别
     * user_IDName : 用户确认的证件名
     * user_cardID : 用户确认的证件号
     * hand_Img_url : 手持身份证照片的图片地址
     * hand_Img : 手持身份证照片
     * cardType : 证件类型
     */

    private String ocr_cardImg_f = "";
    /**
     * Every field except cardType starts as an empty string, so a new bean returns "" rather than
     * null from those getters until a setter or the Parcel constructor replaces the value.
     */
    private String ocr_cardImg_f_url = "";
    private String ocr_IDNation = "";
    private String ocr_cardImg_b = "";
    private String ocr_cardImg_b_url = "";
    private String ocr_IDName = "";
    private String ocr_cardID = "";
    private String ocr_IDAddress = "";
    private String ocr_IDBirthday = "";
    private String ocr_IDValidityDate = "";
    private String ocr_IDSex = "";
    private String user_IDName = "";
    private String user_cardID = "";
    private String hand_Img_url = "";
    private String hand_Img = "";
    /**
     * Has no initializer, so it is null on a bean built with the no-arg constructor.
     * Parcel.writeString accepts null and readString gives it back as null, so a round trip keeps
     * the null.
     */
    private String cardType;

    /**
     * Unlike the other getters, this one can return null on a freshly built bean.
     */
    public String getCardType() {
        return cardType;
    }

    public String getHand_Img() {
        return hand_Img;
    }

    public String getHand_Img_url() {
        return hand_Img_url;
    }

    public String getOcr_IDAddress() {
        return ocr_IDAddress;
    }

    public String getOcr_IDBirthday() {
        return ocr_IDBirthday;
    }

    public String getOcr_IDName() {
        return ocr_IDName;
    }

    public String getOcr_IDNation() {
        return ocr_IDNation;
    }

    public String getOcr_IDSex() {
        return ocr_IDSex;
    }

    public String getOcr_IDValidityDate() {
        return ocr_IDValidityDate;
    }

    public String getOcr_cardID() {
        return ocr_cardID;
    }

    public String getOcr_cardImg_b() {
        return ocr_cardImg_b;
    }

    public String getOcr_cardImg_b_url() {
        return ocr_cardImg_b_url;
    }

    public String getOcr_cardImg_f() {
        return ocr_cardImg_f;
    }

    public String getOcr_cardImg_f_url() {
        return ocr_cardImg_f_url;
    }

    public String getUser_IDName() {
        return user_IDName;
    }

    public String getUser_cardID() {
        return user_cardID;
    }

    /**
     * Each setter stores its argument as given, null included. Nothing here validates the format
     * or content of any value.
     */
    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setHand_Img(String hand_Img) {
        this.hand_Img = hand_Img;
    }

    public void setHand_Img_url(String hand_Img_url) {
        this.hand_Img_url = hand_Img_url;
    }

    public void setOcr_IDAddress(String ocr_IDAddress) {
        this.ocr_IDAddress = ocr_IDAddress;
    }

    public void setOcr_IDBirthday(String ocr_IDBirthday) {
        this.ocr_IDBirthday = ocr_IDBirthday;
    }

    public void setOcr_IDName(String ocr_IDName) {
        this.ocr_IDName = ocr_IDName;
    }

    public void setOcr_IDNation(String ocr_IDNation) {
        this.ocr_IDNation = ocr_IDNation;
    }

    public void setOcr_IDSex(String ocr_IDSex) {
        this.ocr_IDSex = ocr_IDSex;
    }

    public void setOcr_IDValidityDate(String ocr_IDValidityDate) {
        this.ocr_IDValidityDate = ocr_IDValidityDate;
    }

    public void setOcr_cardID(String ocr_cardID) {
        this.ocr_cardID = ocr_cardID;
    }

    public void setOcr_cardImg_b(String ocr_cardImg_b) {
        this.ocr_cardImg_b = ocr_cardImg_b;
    }

    public void setOcr_cardImg_b_url(String ocr_cardImg_b_url) {
        this.ocr_cardImg_b_url = ocr_cardImg_b_url;
    }

    public void setOcr_cardImg_f(String ocr_cardImg_f) {
        this.ocr_cardImg_f = ocr_cardImg_f;
    }

    public void setOcr_cardImg_f_url(String ocr_cardImg_f_url) {
        this.ocr_cardImg_f_url = ocr_cardImg_f_url;
    }

    public void setUser_IDName(String user_IDName) {
        this.user_IDName = user_IDName;
    }

    public void setUser_cardID(String user_cardID) {
        this.user_cardID = user_cardID;
    }


    /**
     * Returns 0 because the contents hold only strings and no special objects such as file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the sixteen fields in a fixed order, and the Parcel constructor reads them back by
     * position. Adding, removing or reordering a field here without the same change there shifts
     * every later value into the wrong field. The flags argument is unused.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ocr_cardImg_f);
        dest.writeString(this.ocr_cardImg_f_url);
        dest.writeString(this.ocr_IDNation);
        dest.writeString(this.ocr_cardImg_b);
        dest.writeString(this.ocr_cardImg_b_url);
        dest.writeString(this.ocr_IDName);
        dest.writeString(this.ocr_cardID);
        dest.writeString(this.ocr_IDAddress);
        dest.writeString(this.ocr_IDBirthday);
        dest.writeString(this.ocr_IDValidityDate);
        dest.writeString(this.ocr_IDSex);
        dest.writeString(this.user_IDName);
        dest.writeString(this.user_cardID);
        dest.writeString(this.hand_Img_url);
        dest.writeString(this.hand_Img);
        dest.writeString(this.cardType);
    }

    /**
     * Leaves the field defaults in place, for callers that fill the bean through setters.
     */
    public IDReqBean() {
    }

    /**
     * Reads in exactly the order writeToParcel wrote. Each value read replaces the field's
     * default, so a field written as null comes back null even though a no-arg bean would hold "".
     */
    public IDReqBean(Parcel in) {
        this.ocr_cardImg_f = in.readString();
        this.ocr_cardImg_f_url = in.readString();
        this.ocr_IDNation = in.readString();
        this.ocr_cardImg_b = in.readString();
        this.ocr_cardImg_b_url = in.readString();
        this.ocr_IDName = in.readString();
        this.ocr_cardID = in.readString();
        this.ocr_IDAddress = in.readString();
        this.ocr_IDBirthday = in.readString();
        this.ocr_IDValidityDate = in.readString();
        this.ocr_IDSex = in.readString();
        this.user_IDName = in.readString();
        this.user_cardID = in.readString();
        this.hand_Img_url = in.readString();
        this.hand_Img = in.readString();
        this.cardType = in.readString();
    }

    /**
     * Android looks up this public static field by name when unparcelling. createFromParcel
     * delegates to the Parcel constructor, and newArray returns an array of the requested size
     * whose elements are all null.
     */
    public static final Creator<IDReqBean> CREATOR = new Creator<IDReqBean>() {
        @Override
        public IDReqBean createFromParcel(Parcel source) {
            return new IDReqBean(source);
        }

        @Override
        public IDReqBean[] newArray(int size) {
            return new IDReqBean[size];
        }
    };
}
