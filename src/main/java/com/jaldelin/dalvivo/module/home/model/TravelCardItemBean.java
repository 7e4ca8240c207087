/*
 * Carries one item with a type, an image URL, a route URL and a sort value, made parcelable so it
 * can pass between Android components. writeToParcel emits three strings and then an int, and
 * readFromParcel, reached through the Parcel constructor that CREATOR calls, reads them back in
 * that order.
 */
package com.jaldelin.dalvivo.module.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class TravelCardItemBean extends BaseRespBean implements Parcelable {
   private String type;
   private String imgUrl;
   private String routerUrl;
   /**
    * Defaults to 0, and no ordering by this value happens in this class.
    */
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
    /**
     * All three strings are read positionally. Swapping any two readString calls would quietly
     * swap fields, because the types still match and nothing fails.
     */
    public void readFromParcel(Parcel in) {
        type=in.readString();
        imgUrl=in.readString();
        routerUrl=in.readString();
        sort=in.readInt();

    }
    public TravelCardItemBean() {
    }
    public TravelCardItemBean(Parcel in) {
        readFromParcel(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(imgUrl);
        dest.writeString(routerUrl);
        dest.writeInt(sort);
    }
    /**
     * Found by name when a parcel is read. It delegates to the Parcel constructor, so
     * readFromParcel is the single place that decodes the layout.
     */
    public static final Creator<TravelCardItemBean> CREATOR = new Creator<TravelCardItemBean>() {
        @Override
        public TravelCardItemBean createFromParcel(Parcel source) {
            return new TravelCardItemBean(source);
        }
        @Override
        public TravelCardItemBean[] newArray(int size) {
            return new TravelCardItemBean[size];
        }
    };
}
