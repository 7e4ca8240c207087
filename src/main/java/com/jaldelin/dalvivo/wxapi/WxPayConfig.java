package com.jaldelin.dalvivo.wxapi;

import android.content.Context;

import wechat.WeChatConfig;

/**
 * The WeChat ids as the payment screens ask for them; they come from WeChatConfig.
 */
public class WxPayConfig {

    public static String getAppId(Context context) {
        return WeChatConfig.getAppId(context);
    }

    public static String getPartnerId(Context context) {
        return WeChatConfig.getPartnerId(context);
    }
}
