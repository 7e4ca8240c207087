/*
 * Holds one charging-stub brand record, a list of ChargingBrandBean entries and a city code, and
 * can be passed between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor handle the same six fields in the same order, list first and numberingExampleImgUrl
 * last. CREATOR rebuilds instances through that constructor. A field added on one side must be
 * added at the same position on the other, or every later read picks up the wrong value.
 */
package com.jaldelin.dalvivo.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;
import com.jaldelin.dalvivo.model.chargingbrand.bean.ChargingBrandBean;

import java.util.List;

public class ChargingBean extends BaseRespBean implements Parcelable {

    /**
     * Written with writeTypedList and read back with createTypedArrayList, so each element must be
     * a ChargingBrandBean that supplies its own CREATOR.
     */
    private List<ChargingBrandBean> list;

    private String cityCode;

    /**
     * 充电桩 品牌ID
     */
    private int stubBrandId;

    /**
     * 充电桩 品牌名称
     */
    private String stubBrandName;

    /**
     * 充电桩 品牌 Logo
     */
    private String logoImgUrl;

    /**
     * 充电桩 品牌 编号图
     */
    private String numberingExampleImgUrl;

    public ChargingBean() {
    }

    public String getCityCode() {
        return cityCode;
    }

    public List<ChargingBrandBean> getList() {
        return list;
    }

    public String getLogoImgUrl() {
        return logoImgUrl;
    }

    public String getNumberingExampleImgUrl() {
        return numberingExampleImgUrl;
    }

    public int getStubBrandId() {
        return stubBrandId;
    }

    public String getStubBrandName() {
        return stubBrandName;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setList(List<ChargingBrandBean> list) {
        this.list = list;
    }

    public void setLogoImgUrl(String logoImgUrl) {
        this.logoImgUrl = logoImgUrl;
    }

    public void setNumberingExampleImgUrl(String numberingExampleImgUrl) {
        this.numberingExampleImgUrl = numberingExampleImgUrl;
    }

    public void setStubBrandId(int stubBrandId) {
        this.stubBrandId = stubBrandId;
    }

    public void setStubBrandName(String stubBrandName) {
        this.stubBrandName = stubBrandName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the parcel layout: list, cityCode, stubBrandId, stubBrandName,
        // logoImgUrl, numberingExampleImgUrl.
        dest.writeTypedList(this.list);
        dest.writeString(this.cityCode);
        dest.writeInt(this.stubBrandId);
        dest.writeString(this.stubBrandName);
        dest.writeString(this.logoImgUrl);
        dest.writeString(this.numberingExampleImgUrl);
    }

    /**
     * Reads in exactly the writeToParcel order; the int read third must line up with the writeInt
     * of stubBrandId.
     */
    public ChargingBean(Parcel in) {
        this.list = in.createTypedArrayList(ChargingBrandBean.CREATOR);
        this.cityCode = in.readString();
        this.stubBrandId = in.readInt();
        this.stubBrandName = in.readString();
        this.logoImgUrl = in.readString();
        this.numberingExampleImgUrl = in.readString();
    }

    public static final Creator<ChargingBean> CREATOR = new Creator<ChargingBean>() {
        @Override
        public ChargingBean createFromParcel(Parcel source) {
            return new ChargingBean(source);
        }

        @Override
        public ChargingBean[] newArray(int size) {
            return new ChargingBean[size];
        }
    };
}
