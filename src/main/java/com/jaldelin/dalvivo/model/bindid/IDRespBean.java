/*
 * Wraps a single UserLicenseVO as a Parcelable response bean, sending that one field as a nested
 * Parcelable.
 */
package com.jaldelin.dalvivo.model.bindid;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class IDRespBean extends BaseRespBean implements Parcelable {


    private UserLicenseVO userLicenseVO;

    public UserLicenseVO getUserLicenseVO() {
        return userLicenseVO;
    }

    public void setUserLicenseVO(UserLicenseVO userLicenseVO) {
        this.userLicenseVO = userLicenseVO;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the object's class name ahead of its data. A null field is written as a null
        // marker, which readParcelable returns as null.
        dest.writeParcelable(this.userLicenseVO, flags);
    }

    public IDRespBean() {
    }

    public IDRespBean(Parcel in) {
        // The class loader passed here must be able to load UserLicenseVO, because readParcelable
        // uses it to find that class's CREATOR.
        this.userLicenseVO = in.readParcelable(UserLicenseVO.class.getClassLoader());
    }

    public static final Creator<IDRespBean> CREATOR = new Creator<IDRespBean>() {
        @Override
        public IDRespBean createFromParcel(Parcel source) {
            return new IDRespBean(source);
        }

        @Override
        public IDRespBean[] newArray(int size) {
            return new IDRespBean[size];
        }
    };
}
