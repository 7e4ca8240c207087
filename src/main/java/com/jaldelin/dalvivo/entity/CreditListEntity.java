/*
 * Holds four card strings and can travel either through Java serialization or as a Parcelable. The
 * Parcel constructor reads storableCardNo, verifyCredit, lastFourNo and issuer in the order
 * writeToParcel writes them. CREATOR rebuilds instances through that constructor. CreditCardList
 * reads these entries back by class loader.
 */
package com.jaldelin.dalvivo.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.io.Serializable;

public class CreditListEntity extends BaseRespBean implements Serializable, Parcelable {
    // 可存储信用卡
    public String storableCardNo;
    //信用验证
    public String verifyCredit;
    //后四位
    public String lastFourNo;
    //银行
    public String issuer;

    public CreditListEntity() {
    }

    public CreditListEntity(Parcel in) {
        this.storableCardNo = in.readString();
        this.verifyCredit = in.readString();
        this.lastFourNo = in.readString();
        this.issuer = in.readString();
    }

    public static final Creator<CreditListEntity> CREATOR = new Creator<CreditListEntity>() {
        @Override
        public CreditListEntity createFromParcel(Parcel source) {
            return new CreditListEntity(source);
        }

        @Override
        public CreditListEntity[] newArray(int size) {
            return new CreditListEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All four fields are strings, so reordering these writes would raise no error but would
        // swap values on the reading side.
        dest.writeString(this.storableCardNo);
        dest.writeString(this.verifyCredit);
        dest.writeString(this.lastFourNo);
        dest.writeString(this.issuer);
    }

}
