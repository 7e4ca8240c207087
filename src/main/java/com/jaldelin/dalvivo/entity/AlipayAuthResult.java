/*
 * Holds the fields of an Alipay agreement-signing result. It is filled either from an
 * '&'-separated key=value string or from a Parcel. The string constructor splits the text into
 * pairs, picks the target field by key prefix, cuts off the key and its '=', and can strip one
 * pair of surrounding double quotes. writeToParcel and the Parcel constructor move the same twelve
 * strings in the same order, so one can read back what the other wrote. The class extends the
 * WeChat SDK's BaseReq, whose checkArgs and getType get fixed answers here.
 */
package com.jaldelin.dalvivo.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class AlipayAuthResult extends BaseReq implements Parcelable {
    private String agreement_no;//        协议号
    private String alipay_user_id;//        用户唯一标识
    private String invalid_time;//        签约失效时间
    private String is_success;//        是否支持芝麻分 ，T表示这个协议支持芝麻分，F表示这个协议不支持芝麻分
    private String product_code;//        签约产品码
    private String scene;//        签约场景
    private String sign_modify_time;//        最后修改签约状态的时间
    private String sign_time;//        签约生效时间
    private String status;//        签约状态 1.NORMAL 正常状态 2.TEMP 临时状态
    private String valid_time;//        签约生效时间
    /**
     * Filled from the 'sign=' and 'sign_type' keys. This class only stores and parcels these two
     * values.
     */
    private String sign;
    private String sign_type;

    public String getAgreement_no() {
        return agreement_no;
    }

    public String getAlipay_user_id() {
        return alipay_user_id;
    }

    public String getInvalid_time() {
        return invalid_time;
    }

    public String getIs_success() {
        return is_success;
    }

    public String getProduct_code() {
        return product_code;
    }

    public String getScene() {
        return scene;
    }

    public String getSign() {
        return sign;
    }

    public String getSign_modify_time() {
        return sign_modify_time;
    }

    public String getSign_time() {
        return sign_time;
    }

    public String getSign_type() {
        return sign_type;
    }

    public String getStatus() {
        return status;
    }

    public String getValid_time() {
        return valid_time;
    }

    public void setAgreement_no(String agreement_no) {
        this.agreement_no = agreement_no;
    }

    public void setAlipay_user_id(String alipay_user_id) {
        this.alipay_user_id = alipay_user_id;
    }

    public void setInvalid_time(String invalid_time) {
        this.invalid_time = invalid_time;
    }

    public void setIs_success(String is_success) {
        this.is_success = is_success;
    }

    public void setProduct_code(String product_code) {
        this.product_code = product_code;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setSign_modify_time(String sign_modify_time) {
        this.sign_modify_time = sign_modify_time;
    }

    public void setSign_time(String sign_time) {
        this.sign_time = sign_time;
    }

    public void setSign_type(String sign_type) {
        this.sign_type = sign_type;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setValid_time(String valid_time) {
        this.valid_time = valid_time;
    }

    /**
     * Returns a fixed false without looking at any field; getType below likewise returns a fixed
     * 0.
     */
    @Override
    public boolean checkArgs() {
        return false;
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the twelve strings in field order, and the Parcel constructor reads them back in
     * exactly this order. Adding, removing or moving a field needs the same change in both places;
     * otherwise every later field lands in the wrong slot. Null fields are written as null strings
     * and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(agreement_no);
        dest.writeString(alipay_user_id);
        dest.writeString(invalid_time);
        dest.writeString(is_success);
        dest.writeString(product_code);
        dest.writeString(scene);
        dest.writeString(sign_modify_time);
        dest.writeString(sign_time);
        dest.writeString(status);
        dest.writeString(valid_time);
        dest.writeString(sign);
        dest.writeString(sign_type);
    }

    /**
     * Android looks up this static field to rebuild instances from a Parcel; each element goes
     * through the Parcel constructor.
     */
    public static final Creator<AlipayAuthResult> CREATOR = new Creator<AlipayAuthResult>() {
        @Override
        public AlipayAuthResult createFromParcel(Parcel in) {
            return new AlipayAuthResult(in);
        }

        @Override
        public AlipayAuthResult[] newArray(int size) {
            return new AlipayAuthResult[size];
        }
    };

    public static Creator<AlipayAuthResult> getCREATOR() {
        return CREATOR;
    }

    public AlipayAuthResult(Parcel parcel) {
        agreement_no = parcel.readString();
        alipay_user_id = parcel.readString();
        invalid_time = parcel.readString();
        is_success = parcel.readString();
        product_code = parcel.readString();
        scene = parcel.readString();
        sign_modify_time = parcel.readString();
        sign_time = parcel.readString();
        status = parcel.readString();
        valid_time = parcel.readString();
        sign = parcel.readString();
        sign_type = parcel.readString();
    }

    /**
     * Leaves all twelve fields null.
     */
    public AlipayAuthResult(){}

    /**
     * Precondition: data begins with tag. The method drops the first tag.length() characters. For
     * example, tag "scene=" with data "scene=abc" gives "abc". If data is shorter than tag,
     * substring throws StringIndexOutOfBoundsException.
     */
    private String getValue(String tag, String data){
        return data.substring(tag.length(), data.length());
    }

    /**
     * Null data leaves every field null. Pairs whose key matches none of the prefixes are skipped,
     * and a key that appears twice keeps its last value.
     */
    public AlipayAuthResult(String data , boolean removeBrackets){
        if(data==null){
            return;
        }
        // Splits on '&' only, so a value that itself contains '&' is cut at that point. For
        // example, "scene=a&status=NORMAL" gives the two pairs "scene=a" and "status=NORMAL".
        String keyValues[] = data.split("&");
        for(String keyValue:keyValues){
            // The prefix tests run in this order and the first match wins. sign_modify_time and
            // sign_time are tested before sign. The sign test includes '=' so that sign_type,
            // tested later, does not fall into the sign branch.
            if(keyValue.startsWith("agreement_no")){
                this.agreement_no = getValue("agreement_no=", keyValue);
                // Quotes are stripped after getValue, so they come off the value and not the whole
                // key=value text.
                this.agreement_no = removeBrackets(this.agreement_no , removeBrackets);

            }else if(keyValue.startsWith("alipay_user_id")){
                this.alipay_user_id = getValue("alipay_user_id=", keyValue);
                this.alipay_user_id = removeBrackets(this.alipay_user_id , removeBrackets);

            }else if(keyValue.startsWith("invalid_time")){
                this.invalid_time = getValue("invalid_time=", keyValue);
                this.invalid_time = removeBrackets(this.invalid_time , removeBrackets);

            }else if(keyValue.startsWith("is_success")){
                this.is_success = getValue("is_success=", keyValue);
                this.is_success = removeBrackets(this.is_success , removeBrackets);

            }else if(keyValue.startsWith("product_code")){
                this.product_code = getValue("product_code=", keyValue);
                this.product_code = removeBrackets(this.product_code , removeBrackets);

            }else if(keyValue.startsWith("scene")){
                this.scene = getValue("scene=", keyValue);
                this.scene = removeBrackets(this.scene , removeBrackets);

            }else if(keyValue.startsWith("sign_modify_time")){
                this.sign_modify_time = getValue("sign_modify_time=", keyValue);
                this.sign_modify_time = removeBrackets(this.sign_modify_time , removeBrackets);

            }else if(keyValue.startsWith("sign_time")){
                this.sign_time = getValue("sign_time=", keyValue);
                this.sign_time = removeBrackets(this.sign_time , removeBrackets);

            }else if(keyValue.startsWith("status")){
                this.status = getValue("status=", keyValue);
                this.status = removeBrackets(this.status , removeBrackets);

            }else if(keyValue.startsWith("valid_time")){
                this.valid_time = getValue("valid_time=", keyValue);
                this.valid_time = removeBrackets(this.valid_time , removeBrackets);

            }else if(keyValue.startsWith("sign=")){
                this.sign = getValue("sign=", keyValue);
                this.sign = removeBrackets(this.sign , removeBrackets);

            }else if(keyValue.startsWith("sign_type")){
                this.sign_type = getValue("sign_type=", keyValue);
                this.sign_type = removeBrackets(this.sign_type , removeBrackets);

            }
        }
    }

    /**
     * Acts only when the flag is set and the value is non-empty. It removes at most one leading
     * and one trailing double quote and leaves inner quotes alone. For example, a value wrapped in
     * quotes around NORMAL becomes NORMAL. A value that is a lone quote becomes an empty string
     * after the first step, so the second step does nothing.
     */
    private String removeBrackets(String value , boolean removeBrackets){
        if(removeBrackets && !TextUtils.isEmpty(value)){
            if(value.startsWith("\"")){
                // The pattern is a single quote character, which is literal in a regex. Since
                // startsWith just passed, the first match is at index 0.
                value = value.replaceFirst("\"" , "");
            }
            if(value.endsWith("\"")){
                value = value.substring(0, value.length()-1);
            }
        }
        return value;
    }
}
