/*
 * Carries a credit check result and can be passed between Android components through a Parcel; the
 * result includes a score, watch-list data, a result code, links and two int switches.
 * writeToParcel writes nine values in a fixed order, and the Parcel constructor reads them back in
 * that same order. CREATOR uses that constructor to rebuild instances, so the write list and the
 * read list must change together.
 */
package com.jaldelin.dalvivo.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class ZhimaCredit extends BaseRespBean implements Parcelable {

    public String zmWatch;
    public String message;
    public String zmScore;
    public int resultCode;
    public String zmWatchListDetail;
    //芝麻信用跳转界面的链接
    public String zhimaCreditUrl;
    //芝麻信用免费开关是否打开，0、关闭;1、打开
    public int freeSwitch;
    //免押提示
    public String freeSwitchUrl;
    //是否展示芝麻免押金,0、展示;1、不展示
    public int verifyDeposit;

    /**
     * Leaves every String null and every int 0, which is the state a caller sees before any setter
     * runs.
     */
    public ZhimaCredit() {

    }


    /**
     * Returns the same shared CREATOR instance that the Parcel machinery uses.
     */
    public static Creator<ZhimaCredit> getCREATOR() {
        return CREATOR;
    }


    public int getFreeSwitch() {
        return freeSwitch;
    }

    public String getFreeSwitchUrl() {
        return freeSwitchUrl;
    }

    public String getMessage() {
        return message;
    }

    public int getResultCode() {
        return resultCode;
    }

    public int getVerifyDeposit() {
        return verifyDeposit;
    }

    public String getZhimaCreditUrl() {
        return zhimaCreditUrl;
    }

    public String getZmScore() {
        return zmScore;
    }

    public String getZmWatch() {
        return zmWatch;
    }

    public String getZmWatchListDetail() {
        return zmWatchListDetail;
    }

    public void setFreeSwitch(int freeSwitch) {
        this.freeSwitch = freeSwitch;
    }

    public void setFreeSwitchUrl(String freeSwitchUrl) {
        this.freeSwitchUrl = freeSwitchUrl;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public void setVerifyDeposit(int verifyDeposit) {
        this.verifyDeposit = verifyDeposit;


    }

    public void setZhimaCreditUrl(String zhimaCreditUrl) {
        this.zhimaCreditUrl = zhimaCreditUrl;
    }

    public void setZmScore(String zmScore) {
        this.zmScore = zmScore;
    }

    public void setZmWatch(String zmWatch) {
        this.zmWatch = zmWatch;
    }

    public void setZmWatchListDetail(String zmWatchListDetail) {
        this.zmWatchListDetail = zmWatchListDetail;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // freeSwitchUrl is written before freeSwitch, unlike the field declarations; the
        // constructor reads in this write order, and swapping either side would put an int where a
        // String is expected.
        dest.writeString(zmWatch);
        dest.writeString(message);
        dest.writeString(zmScore);
        dest.writeInt(resultCode);
        dest.writeString(zmWatchListDetail);
        dest.writeString(zhimaCreditUrl);
        dest.writeString(freeSwitchUrl);
        dest.writeInt(freeSwitch);
        dest.writeInt(verifyDeposit);

    }


    public static final Creator<ZhimaCredit> CREATOR = new Creator<ZhimaCredit>() {
        public ZhimaCredit createFromParcel(Parcel source) {
            return new ZhimaCredit(source);
        }

        // Returns an array of the requested size whose slots are all null.
        public ZhimaCredit[] newArray(int size) {
            return new ZhimaCredit[size];
        }
    };

    /**
     * Each read must match the write at the same position in writeToParcel; a field added to only
     * one side shifts every later value.
     */
    public ZhimaCredit(Parcel in) {
        zmWatch = in.readString();
        message = in.readString();
        zmScore = in.readString();
        resultCode = in.readInt();
        zmWatchListDetail = in.readString();
        zhimaCreditUrl = in.readString();
        freeSwitchUrl = in.readString();
        freeSwitch = in.readInt();
        verifyDeposit = in.readInt();


    }


}
