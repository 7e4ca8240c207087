/*
 * Carries how one navigation entry is drawn, as received from the server: a name, an image URL, an
 * icon type, a background color mode and color values for a flat fill or a two-ended gradient. The
 * class only stores and returns these values and contains no logic. Nothing here checks that the
 * color fields agree with backgroundColorType or gradientType.
 */
package com.jaldelin.dalvivo.module.home.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class Navigation extends BaseRespBean {

    /**
     * colorValue : null
     * name : 热门城市
     * backgroundColorType : 1 背景色引用
     * iconType: "", 图标类型：图片，引用色值，
     */

    private String colorValue;
    private String name;
    /**
     * This is a String code, not an int, so it has to be compared with string equality, for
     * example "1".equals(type), and never with ==.
     */
    private String backgroundColorType;
    private String imageUrl;
    private String iconType;
    /**1横向渐变,2竖向渐变*/
    private String gradientType;//渐变方向
    /**
     * Each color value is held exactly as the text received, with no parsing or check, so a
     * malformed value only fails at the point where it is turned into a color.
     */
    private String colorValueDown;
    private String colorValueUp;
    private String colorValueLeft;//左部色值
    private String colorValueRight;//右部色值

    public String getBackgroundColorType() {
        return backgroundColorType;
    }

    public String getColorValue() {
        return colorValue;
    }

    public String getColorValueDown() {
        return colorValueDown;
    }

    public String getColorValueLeft() {
        return colorValueLeft;
    }

    public String getColorValueRight() {
        return colorValueRight;
    }

    public String getColorValueUp() {
        return colorValueUp;
    }

    public String getGradientType() {
        return gradientType;
    }

    public String getIconType() {
        return iconType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public void setBackgroundColorType(String backgroundColorType) {
        this.backgroundColorType = backgroundColorType;
    }

    public void setColorValue(String colorValue) {
        this.colorValue = colorValue;
    }

    public void setColorValueDown(String colorValueDown) {
        this.colorValueDown = colorValueDown;
    }

    public void setColorValueLeft(String colorValueLeft) {
        this.colorValueLeft = colorValueLeft;
    }

    public void setColorValueRight(String colorValueRight) {
        this.colorValueRight = colorValueRight;
    }

    public void setColorValueUp(String colorValueUp) {
        this.colorValueUp = colorValueUp;
    }

    public void setGradientType(String gradientType) {
        this.gradientType = gradientType;
    }

    public void setIconType(String iconType) {
        this.iconType = iconType;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setName(String name) {
        this.name = name;
    }
}
