/*
 * Holds a card entry made of a type string, an image link, a route link and an int sort value,
 * each with a getter and setter, and parcels them. writeToParcel writes the three strings and then
 * the int, and the Parcel constructor, created by CREATOR, reads them in that order.
 * DepositCarListRespBean nests one of these through writeParcelable.
 */
package com.jaldelin.dalvivo.module.UsingCarBeforeTip.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

/**
 * 出行卡入口实体类
 */
public class TravelCardEntity extends BaseRespBean implements Parcelable {
    /**
     * Found by name when a Parcel is read, including when DepositCarListRespBean calls
     * readParcelable; newArray returns an array of nulls.
     */
    public static final Parcelable.Creator<TravelCardEntity> CREATOR = new Creator<TravelCardEntity>() {
        @Override
        public TravelCardEntity createFromParcel(Parcel source) {
            return new TravelCardEntity(source);
        }

        @Override
        public TravelCardEntity[] newArray(int size) {
            return new TravelCardEntity[size];
        }
    };
    /*图片类型*/
    private String type;
    /*卡图片链接*/
    private String imgUrl;
    /*卡跳转路径*/
    private String routerUrl;
    /*卡排序序号*/
    private int sort;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getRouterUrl() {
        return routerUrl;
    }

    public int getSort() {
        return sort;
    }

    public String getType() {
        return type;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setRouterUrl(String routerUrl) {
        this.routerUrl = routerUrl;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order aligned with the Parcel constructor, because fields are matched by
        // position only.
        dest.writeString(type);
        dest.writeString(imgUrl);
        dest.writeString(routerUrl);
        dest.writeInt(sort);
    }

    public TravelCardEntity() {
    }

    public TravelCardEntity(Parcel parcel) {
        type = parcel.readString();
        imgUrl = parcel.readString();
        routerUrl = parcel.readString();
        sort = parcel.readInt();
    }
}
