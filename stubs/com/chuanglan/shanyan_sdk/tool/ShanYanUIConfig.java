// Stand-in for Shanyan's ShanYanUIConfig (one-key login host: not available here).
// Plain: the builder keeps each setting under its setter's name; nothing is shown from it.
package com.chuanglan.shanyan_sdk.tool;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class ShanYanUIConfig {
    private final Map<String, Object> settings;

    ShanYanUIConfig(Map<String, Object> settings) {
        this.settings = Collections.unmodifiableMap(new LinkedHashMap<>(settings));
    }

    /** The settings given to the builder, by setter name. */
    public Map<String, Object> getSettings() {
        return settings;
    }

    public static class Builder {
        private final Map<String, Object> settings = new LinkedHashMap<>();

        private Builder put(String name, Object... values) {
            settings.put(name, values.length == 1 ? values[0] : Arrays.asList(values));
            return this;
        }

        public Builder setDialogTheme(boolean isDialog, int width, int height, int offsetX, int offsetY, boolean isBottom) {
            return put("setDialogTheme", isDialog, width, height, offsetX, offsetY, isBottom);
        }

        public Builder setAuthBGImgPath(Drawable drawable) {
            return put("setAuthBGImgPath", drawable);
        }

        public Builder setNavText(String text) {
            return put("setNavText", text);
        }

        public Builder setNavTextColor(int color) {
            return put("setNavTextColor", color);
        }

        public Builder setNavReturnImgPath(Drawable drawable) {
            return put("setNavReturnImgPath", drawable);
        }

        public Builder setNavReturnBtnOffsetRightX(int x) {
            return put("setNavReturnBtnOffsetRightX", x);
        }

        public Builder setNavReturnBtnWidth(int width) {
            return put("setNavReturnBtnWidth", width);
        }

        public Builder setNavReturnBtnHeight(int height) {
            return put("setNavReturnBtnHeight", height);
        }

        public Builder setNavColor(int color) {
            return put("setNavColor", color);
        }

        public Builder setLogoHidden(boolean hidden) {
            return put("setLogoHidden", hidden);
        }

        public Builder setNumFieldOffsetY(int y) {
            return put("setNumFieldOffsetY", y);
        }

        public Builder setNumberBold(boolean bold) {
            return put("setNumberBold", bold);
        }

        public Builder setNumberSize(int size) {
            return put("setNumberSize", size);
        }

        public Builder setSloganOffsetY(int y) {
            return put("setSloganOffsetY", y);
        }

        public Builder setSloganTextSize(int size) {
            return put("setSloganTextSize", size);
        }

        public Builder setLogBtnOffsetY(int y) {
            return put("setLogBtnOffsetY", y);
        }

        public Builder setLogBtnWidth(int width) {
            return put("setLogBtnWidth", width);
        }

        public Builder setLogBtnHeight(int height) {
            return put("setLogBtnHeight", height);
        }

        public Builder setLogBtnText(String text) {
            return put("setLogBtnText", text);
        }

        public Builder setLogBtnTextSize(int size) {
            return put("setLogBtnTextSize", size);
        }

        public Builder setLogBtnTextBold(boolean bold) {
            return put("setLogBtnTextBold", bold);
        }

        public Builder setLogBtnImgPath(Drawable drawable) {
            return put("setLogBtnImgPath", drawable);
        }

        public Builder addCustomView(View view, boolean finishAfterClick, boolean inNavBar, ShanYanCustomInterface listener) {
            return put("addCustomView", view, finishAfterClick, inNavBar, listener);
        }

        public Builder setPrivacyState(boolean checked) {
            return put("setPrivacyState", checked);
        }

        public Builder setCheckedImgPath(Drawable drawable) {
            return put("setCheckedImgPath", drawable);
        }

        public Builder setUncheckedImgPath(Drawable drawable) {
            return put("setUncheckedImgPath", drawable);
        }

        public Builder setCheckBoxWH(int width, int height) {
            return put("setCheckBoxWH", width, height);
        }

        public Builder setPrivacyOffsetX(int x) {
            return put("setPrivacyOffsetX", x);
        }

        public Builder setcheckBoxOffsetXY(int x, int y) {
            return put("setcheckBoxOffsetXY", x, y);
        }

        public Builder setCheckBoxMargin(int left, int top, int right, int bottom) {
            return put("setCheckBoxMargin", left, top, right, bottom);
        }

        public Builder setPrivacyOffsetBottomY(int y) {
            return put("setPrivacyOffsetBottomY", y);
        }

        public Builder setPrivacyOffsetGravityLeft(boolean left) {
            return put("setPrivacyOffsetGravityLeft", left);
        }

        public Builder setPrivacyTextSize(int size) {
            return put("setPrivacyTextSize", size);
        }

        public Builder setOperatorPrivacyAtLast(boolean atLast) {
            return put("setOperatorPrivacyAtLast", atLast);
        }

        public Builder setPrivacySmhHidden(boolean hidden) {
            return put("setPrivacySmhHidden", hidden);
        }

        public Builder setAppPrivacyColor(int textColor, int linkColor) {
            return put("setAppPrivacyColor", textColor, linkColor);
        }

        public Builder setPrivacyTextLineSpacing(float add, float multiplier) {
            return put("setPrivacyTextLineSpacing", add, multiplier);
        }

        public Builder setPrivacyText(String prefix, String connect1, String connect2, String connect3, String suffix) {
            return put("setPrivacyText", prefix, connect1, connect2, connect3, suffix);
        }

        public Builder setAppPrivacyOne(String name, String url) {
            return put("setAppPrivacyOne", name, url);
        }

        public Builder setAppPrivacyTwo(String name, String url) {
            return put("setAppPrivacyTwo", name, url);
        }

        public Builder setAppPrivacyThree(String name, String url) {
            return put("setAppPrivacyThree", name, url);
        }

        public ShanYanUIConfig build() {
            return new ShanYanUIConfig(settings);
        }
    }
}
