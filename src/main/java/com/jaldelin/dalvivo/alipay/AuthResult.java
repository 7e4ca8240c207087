/*
 * Turns an Alipay authorization response map into typed fields that can be passed through a
 * Parcel. The constructor copies resultStatus, result and memo from the map. It then splits result
 * on "&" and picks out the open id, auth code, result code, user id, app id and scope, stripping
 * surrounding double quotes when asked. The Parcel constructor reads the nine strings in exactly
 * the order writeToParcel writes them, so the two must always be changed together. It extends the
 * OpenSDK BaseReq type, whose getType and checkArgs it overrides with fixed values.
 */
package com.jaldelin.dalvivo.alipay;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelbase.BaseReq;

import java.util.Map;

public class AuthResult extends BaseReq implements Parcelable {

    /**
     * Returns a fixed 0 and ignores every field.
     */
    @Override
    public int getType() {
        return 0;
    }

    /**
     * Taken directly from the map keys of the same name.
     */
    private String resultStatus;
    private String result;
    private String memo;

    /**
     * Filled only by splitting the result string, or for the last three, by their setters.
     */
    private String resultCode;
    private String alipayOpenId;
    private String authCode;

    //结果中的总参数
    private String app_id;
    private String scope;
    private String user_id;

    /**
     * A null map returns at once and leaves every field null. Map keys other than the three named
     * ones are ignored. For example, result "result_code=\"200\"&auth_code=\"abc\"" with
     * removeBrackets true gives resultCode 200 and authCode abc.
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }

        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            } else if (TextUtils.equals(key, "memo")) {
                memo = rawResult.get(key);
            }
        }
        String[] resultValue = result.split("&");
        // Segments are matched by prefix only, and a segment matching no prefix is skipped. If a
        // key appears twice, the later segment overwrites the earlier one.
        for (String value : resultValue) {
            if (value.startsWith("alipay_open_id")) {
                alipayOpenId = removeBrackets(getValue("alipay_open_id=", value), removeBrackets);
            } else if (value.startsWith("auth_code")) {
                authCode = removeBrackets(getValue("auth_code=", value), removeBrackets);
            } else if (value.startsWith("result_code")) {
                resultCode = removeBrackets(getValue("result_code=", value), removeBrackets);
            } else if(value.startsWith("user_id")){
                user_id = removeBrackets(getValue("user_id=", value), removeBrackets);
            } else if(value.startsWith("app_id")){
                app_id = removeBrackets(getValue("app_id=", value), removeBrackets);
            } else if(value.startsWith("scope")){
                scope = removeBrackets(getValue("scope=", value), removeBrackets);
            }
        }
    }

    /**
     * Strips at most one leading and one trailing double quote, and only when the flag is true and
     * the text is non-empty; otherwise null or empty input comes back unchanged. For example,
     * "\"abc\"" becomes abc, and a lone "\"" becomes an empty string after the first strip.
     */
    private String removeBrackets(String target, boolean removeBrackets) {
        if (removeBrackets && !TextUtils.isEmpty(target)) {
            // 去除字符串头尾的引号
            if (target.startsWith("\"")) {
                // replaceFirst takes a regular expression, but a double quote has no special
                // meaning there, so only the first character is removed.
                target = target.replaceFirst("\"", "");
            }
            if (target.endsWith("\"")) {
                target = target.substring(0, target.length() - 1);
            }
            return target;
        }
        return target;
    }


    public AuthResult() {
        super();
    }

    /**
     * The read order must match writeToParcel field for field, or the values land in the wrong
     * fields.
     */
    public AuthResult(Parcel in) {
        resultStatus = in.readString();
        result = in.readString();
        memo = in.readString();
        resultCode = in.readString();
        authCode = in.readString();
        alipayOpenId = in.readString();
        user_id = in.readString();
        app_id = in.readString();
        scope = in.readString();
    }

    /**
     * Parcelable requires this static field to rebuild instances from a Parcel.
     */
    public static final Creator<AuthResult> CREATOR = new Creator<AuthResult>() {
        @Override
        public AuthResult createFromParcel(Parcel in) {
            return new AuthResult(in);
        }

        @Override
        public AuthResult[] newArray(int size) {
            return new AuthResult[size];
        }
    };

    public String getApp_id() {
        return app_id;
    }

    public String getScope() {
        return scope;
    }

    public String getUser_id() {
        return user_id;
    }

    /**
     * These setters overwrite whatever the map constructor parsed.
     */
    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    /**
     * @return the resultStatus
     */
    public String getResultStatus() {
        return resultStatus;
    }

    /**
     * @return the memo
     */
    public String getMemo() {
        return memo;
    }

    /**
     * @return the result
     */
    public String getResult() {
        return result;
    }


    /**
     * @return the resultCode
     */
    public String getResultCode() {
        return resultCode;
    }

    /**
     * @return the alipayOpenId
     */
    public String getAlipayOpenId() {
        return alipayOpenId;
    }

    /**
     * @return the authCode
     */
    public String getAuthCode() {
        return authCode;
    }

    /**
     * Includes only the three raw map values, not the parsed fields.
     */
    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo
                + "};result={" + result + "}";
    }

    /**
     * Cuts off the length of the key and keeps the rest. For example, key "scope=" is 6
     * characters, so "scope=auth_user" yields auth_user. A segment shorter than the key, such as a
     * bare "scope", throws StringIndexOutOfBoundsException.
     */
    private String getValue(String key, String keyValue) {
        return keyValue.substring(key.length(), keyValue.length());
    }

    @Override
    public boolean checkArgs() {
        return false;
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(resultStatus);
        parcel.writeString(result);
        parcel.writeString(memo);
        parcel.writeString(resultCode);
        parcel.writeString(authCode);
        parcel.writeString(alipayOpenId);
        parcel.writeString(user_id);
        parcel.writeString(app_id);
        parcel.writeString(scope);
    }
}
