/*
 * Holds the result of an Alipay authorization as six strings, exposed both as public fields and
 * through getters and setters. The class can be passed through a Parcel. writeToParcel and the
 * Parcel constructor share the order user_id, result_code, auth_code, app_id, scope,
 * alipay_open_id. Changing that order in one place but not the other shifts every later field.
 */
package com.jaldelin.dalvivo.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class AuthResultEntity implements Parcelable {
    public String user_id;//        用户唯一标识
    public String result_code;
    public String auth_code;//        支付宝授权码，一次有效
    public String app_id;//        支付宝ID
    public String scope;//        授权类型
    public String alipay_open_id;
    //此处是开放id

    public AuthResultEntity(){}

    /**
     * Each argument goes to the field of the same name. All six are Strings, so two swapped
     * arguments still compile but store values in the wrong fields.
     */
    public AuthResultEntity(String user_id, String result_code, String auth_code, String app_id, String scope, String alipay_open_id) {
        this.user_id = user_id;
        this.result_code = result_code;
        this.auth_code = auth_code;
        this.app_id = app_id;
        this.scope = scope;
        this.alipay_open_id = alipay_open_id;
    }

    /**
     * Returns the static CREATOR. The class is initialised before this method runs, so the result
     * is non-null even though the field is declared further down.
     */
    public static Creator<AuthResultEntity> getCREATOR() {
        return CREATOR;
    }

    public String getAlipay_open_id() {
        return alipay_open_id;
    }

    public String getApp_id() {
        return app_id;
    }

    public String getAuth_code() {
        return auth_code;
    }

    public String getResult_code() {
        return result_code;
    }

    public String getScope() {
        return scope;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setAlipay_open_id(String alipay_open_id) {
        this.alipay_open_id = alipay_open_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }

    public void setResult_code(String result_code) {
        this.result_code = result_code;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here must match the read order in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(user_id);
        dest.writeString(result_code);
        dest.writeString(auth_code);
        dest.writeString(app_id);
        dest.writeString(scope);
        dest.writeString(alipay_open_id);
    }

    public static final Creator<AuthResultEntity> CREATOR = new Creator<AuthResultEntity>() {
        @Override
        public AuthResultEntity createFromParcel(Parcel in) {
            return new AuthResultEntity(in);
        }

        @Override
        public AuthResultEntity[] newArray(int size) {
            return new AuthResultEntity[size];
        }
    };

    /**
     * Reads the six strings back in the order writeToParcel wrote them.
     */
    public AuthResultEntity(Parcel parcel) {
        user_id = parcel.readString();
        result_code = parcel.readString();
        auth_code = parcel.readString();
        app_id = parcel.readString();
        scope = parcel.readString();
        alipay_open_id = parcel.readString();
    }


}
