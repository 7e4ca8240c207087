package com.jaldelin.dalvivo.wxapi;

import android.content.Context;

import wechat.WeChatConfig;

/**
 * The WeChat ids as the sharing screens ask for them; they come from WeChatConfig.
 */
public class WxAppConfig {

    public static String getAppId(Context context) {
        return WeChatConfig.getAppId(context);
    }
}
