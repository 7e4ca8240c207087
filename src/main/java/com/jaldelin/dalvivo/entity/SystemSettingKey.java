/*
 * Fixed set of setting keys, each pairing a string key with a display name; both fields are public
 * and not final.
 */
package com.jaldelin.dalvivo.entity;

public enum SystemSettingKey {
    ABOUTCREDIT("AboutCredit", "信用卡授权说明"),
    USERAGREEMENT("UserAgreement", "Acme分时租赁服务会员协议"),
    ABATEMENTDESC("AbatementDesc", "不计免赔服务说明");
    public String key;
    public String name;
    SystemSettingKey(String key, String name){
        this.key = key;
        this.name = name;
    }
}
