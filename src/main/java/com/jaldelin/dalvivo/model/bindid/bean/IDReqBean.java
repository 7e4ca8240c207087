/*
 * Carries the text and image fields gathered for identity binding, as both a response bean and an
 * Android Parcelable so it can be passed between components. A filled instance is flattened by
 * writeToParcel into a fixed sequence of sixteen strings, and the protected Parcel constructor
 * reads them back in exactly the same sequence; CREATOR is the hook through which Android calls
 * that constructor. The two sequences form a hidden positional contract: fields are matched only
 * by position, so adding, removing or reordering a field in one method without the other shifts
 * every later value into the wrong field.
 */
package com.jaldelin.dalvivo.model.bindid.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class IDReqBean extends BaseRespBean implements Parcelable{

    /**
     * Android looks up this static CREATOR by name when unparcelling, so it must stay public,
     * static and named CREATOR; createFromParcel delegates to the protected constructor below.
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

    /**
     * Leaves every field at its declared initial value: empty strings for all of them except
     * cardType, which stays null.
     */
    public IDReqBean() {

    }

    /**
     * 身份证正面照
     */
    private String ocr_cardImg_f ="";
    /**
     * 身份证正面照URL
     */
    private String ocr_cardImg_f_url ="";
    /***身份证民族信息*/
    private String ocr_IDNation ="";
    /**
     * 身份证反面照
     */
    private String ocr_cardImg_b ="";
    /**
     * 身份证反面照URL
     */
    private String ocr_cardImg_b_url ="";
    /**
     * ocr身份证反面照ID上的姓名
     */
    private String ocr_IDName ="";
    /**
     * ocr身份证反面照ID号码
     */
    private String ocr_cardID ="";
    /**
     * ocr身份证反面照住址
     */
    private String ocr_IDAddress ="";
    /**
     * ocr身份证出生日期
     */
    private String ocr_IDBirthday ="";
    /**
     * ocr身份证反面照有效期限
     */
    private String ocr_IDValidityDate ="";
    /**
     * ocr身份证反面照性别
     */
    private String ocr_IDSex ="";


    /**
     * 用户真实姓名
     */
    private String user_IDName ="";
    /**
     * 用户真实身份证号
     */
    private String user_cardID ="";
    /**
     * Unlike the other string fields this one has no initializer, so getCardType returns null
     * until it is set or read back from a parcel.
     */
    private String cardType;

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getHand_Img() {
        return hand_Img;
    }

    public void setHand_Img(String hand_Img) {
        this.hand_Img = hand_Img;
    }

    public String getHand_Img_url() {
        return hand_Img_url;
    }

    public void setHand_Img_url(String hand_Img_url) {
        this.hand_Img_url = hand_Img_url;
    }

    /**
     * These two fields are declared after their accessors but are still written and read, in the
     * order hand_Img_url then hand_Img, at positions fourteen and fifteen of the parcel.
     */
    private String hand_Img_url="";
    private String hand_Img="";

    public String getOcr_cardImg_f_url() {
        return ocr_cardImg_f_url;
    }

    public void setOcr_cardImg_f_url(String ocr_cardImg_f_url) {
        this.ocr_cardImg_f_url = ocr_cardImg_f_url;
    }

    public String getOcr_cardImg_b_url() {
        return ocr_cardImg_b_url;
    }

    public void setOcr_cardImg_b_url(String ocr_cardImg_b_url) {
        this.ocr_cardImg_b_url = ocr_cardImg_b_url;
    }

    public String getOcr_cardImg_f() {
        return ocr_cardImg_f;
    }

    public void setOcr_cardImg_f(String ocr_cardImg_f) {
        this.ocr_cardImg_f = ocr_cardImg_f;
    }

    public String getOcr_IDNation() {
        return ocr_IDNation;
    }

    public void setOcr_IDNation(String ocr_IDNation) {
        this.ocr_IDNation = ocr_IDNation;
    }

    public String getOcr_cardImg_b() {
        return ocr_cardImg_b;
    }

    public void setOcr_cardImg_b(String ocr_cardImg_b) {
        this.ocr_cardImg_b = ocr_cardImg_b;
    }

    public String getOcr_IDName() {
        return ocr_IDName;
    }

    public void setOcr_IDName(String ocr_IDName) {
        this.ocr_IDName = ocr_IDName;
    }

    public String getOcr_cardID() {
        return ocr_cardID;
    }

    public void setOcr_cardID(String ocr_cardID) {
        this.ocr_cardID = ocr_cardID;
    }

    public String getOcr_IDAddress() {
        return ocr_IDAddress;
    }

    public void setOcr_IDAddress(String ocr_IDAddress) {
        this.ocr_IDAddress = ocr_IDAddress;
    }

    public String getOcr_IDBirthday() {
        return ocr_IDBirthday;
    }

    public void setOcr_IDBirthday(String ocr_IDBirthday) {
        this.ocr_IDBirthday = ocr_IDBirthday;
    }

    public String getOcr_IDValidityDate() {
        return ocr_IDValidityDate;
    }

    public void setOcr_IDValidityDate(String ocr_IDValidityDate) {
        this.ocr_IDValidityDate = ocr_IDValidityDate;
    }

    public String getOcr_IDSex() {
        return ocr_IDSex;
    }

    public void setOcr_IDSex(String ocr_IDSex) {
        this.ocr_IDSex = ocr_IDSex;
    }

    public String getUser_IDName() {
        return user_IDName;
    }

    public void setUser_IDName(String user_IDName) {
        this.user_IDName = user_IDName;
    }

    public String getUser_cardID() {
        return user_cardID;
    }

    public void setUser_cardID(String user_cardID) {
        this.user_cardID = user_cardID;
    }

    /**
     * Writes the fields in a fixed order that the Parcel constructor must mirror. Only the fields
     * declared in this class are written, so no superclass state travels through the parcel, and
     * null values, such as a never-set cardType, pass through writeString and come back as null.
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
        // cardType is the sixteenth and last string; a new field added after it must also be read
        // after it in the constructor.
        dest.writeString(this.cardType);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors or other special objects, only
        // strings.
        return 0;
    }


    /**
     * Reads the sixteen strings back positionally, so each readString must line up with the
     * writeString at the same position in writeToParcel; a mismatch does not fail, it silently
     * assigns values to the wrong fields.
     */
    protected IDReqBean(Parcel in) {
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




}
