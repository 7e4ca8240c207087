/*
 * Holds three routing links: the original link, the routed link and the native skip link. It
 * implements Parcelable so it can be passed between Android components, and CREATOR rebuilds it
 * through the Parcel constructor.
 */
package com.jaldelin.dalvivo.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

/**
 * @desc: 路由转跳
 **/
public class RouterUrlBean extends BaseRespBean implements Parcelable{
    /** 原始链接 */
    private String originRouterUrl;
    /** 路由转跳链接 */
    private String routerUrl;
    /** 原生跳转链接 */
    private String skipUrl;

    public String getOriginRouterUrl() {
        return originRouterUrl;
    }

    public String getRouterUrl() {
        return routerUrl;
    }

    public String getSkipUrl() {
        return skipUrl;
    }

    public void setOriginRouterUrl(String originRouterUrl) {
        this.originRouterUrl = originRouterUrl;
    }

    public void setRouterUrl(String routerUrl) {
        this.routerUrl = routerUrl;
    }

    public void setSkipUrl(String skipUrl) {
        this.skipUrl = skipUrl;
    }


    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written as routerUrl, then skipUrl, then originRouterUrl. The Parcel
        // constructor reads them in that same order, so both must change together or the values
        // will land in the wrong fields.
        dest.writeString(this.routerUrl);
        dest.writeString(this.skipUrl);
        dest.writeString(this.originRouterUrl);
    }

    public RouterUrlBean() {
    }

    public RouterUrlBean(Parcel in) {
        this.routerUrl = in.readString();
        this.skipUrl = in.readString();
        this.originRouterUrl = in.readString();
    }

    public static final Creator<RouterUrlBean> CREATOR = new Creator<RouterUrlBean>() {
        @Override
        public RouterUrlBean createFromParcel(Parcel source) {
            return new RouterUrlBean(source);
        }

        @Override
        public RouterUrlBean[] newArray(int size) {
            // The framework calls this to allocate arrays when it reads a batch of these objects
            // from a parcel.
            return new RouterUrlBean[size];
        }
    };
}
