/*
 * Holds one banner's texts, links, icons and several int and String flags as a response bean, with
 * plain getters and setters and no validation. toString renders nearly every field as one line of
 * text.
 */
package com.jaldelin.dalvivo.module.home.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

/**
 * 首页Banner
 */
public class Banner extends BaseRespBean {

    /**
     * banId is the only field that toString leaves out.
     */
    private String banId;
    private String banTitle;
    private String banContent;
    private String banJumpType;
    private String banUrl;
    private String banIcon;
    /**
     * banCloseable, banStyle and banStatus are ints, so checks compare numbers; when unset they
     * read 0.
     */
    private int banCloseable;
    private String banCloseIcon;
    /**
     * banRate and timestamp are Strings, so any arithmetic or time comparison must parse them
     * first and cope with null.
     */
    private String banRate;
    private String timestamp;

    /**
     * 那个位置展示，如积分Banner：PIONT_MAIN
     */
    private String banCategory;

    /**
     * 账户大使：ambassador；
     */
    private String banType;
    private String banBackgroundImg;
    /**
     * An int with no range check here; callers decide what each number means.
     */
    private int banStyle;
    //0有效 1无效
    private int banStatus;


    public String getBanBackgroundImg() {
        return banBackgroundImg;
    }

    public String getBanCategory() {
        return banCategory;
    }

    public String getBanCloseIcon() {
        return banCloseIcon;
    }

    public int getBanCloseable() {
        return banCloseable;
    }

    public String getBanContent() {
        return banContent;
    }

    public String getBanIcon() {
        return banIcon;
    }

    public String getBanId() {
        return banId;
    }

    public String getBanJumpType() {
        return banJumpType;
    }

    public String getBanRate() {
        return banRate;
    }

    public int getBanStatus() {
        return banStatus;
    }

    public int getBanStyle() {
        return banStyle;
    }

    public String getBanTitle() {
        return banTitle;
    }

    public String getBanType() {
        return banType;
    }

    public String getBanUrl() {
        return banUrl;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setBanBackgroundImg(String banBackgroundImg) {
        this.banBackgroundImg = banBackgroundImg;
    }

    public void setBanCategory(String banCategory) {
        this.banCategory = banCategory;
    }

    public void setBanCloseIcon(String banCloseIcon) {
        this.banCloseIcon = banCloseIcon;
    }

    public void setBanCloseable(int banCloseable) {
        this.banCloseable = banCloseable;
    }

    public void setBanContent(String banContent) {
        this.banContent = banContent;
    }

    public void setBanIcon(String banIcon) {
        this.banIcon = banIcon;
    }

    public void setBanId(String banId) {
        this.banId = banId;
    }

    public void setBanJumpType(String banJumpType) {
        this.banJumpType = banJumpType;
    }

    public void setBanRate(String banRate) {
        this.banRate = banRate;
    }

    public void setBanStatus(int banStatus) {
        this.banStatus = banStatus;
    }

    public void setBanStyle(int banStyle) {
        this.banStyle = banStyle;
    }

    public void setBanTitle(String banTitle) {
        this.banTitle = banTitle;
    }

    public void setBanType(String banType) {
        this.banType = banType;
    }

    public void setBanUrl(String banUrl) {
        this.banUrl = banUrl;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        // Lists every field except banId, in declaration order. Strings are wrapped in single
        // quotes and ints are not. A null String prints as 'null', so a fresh Banner starts with
        // banTitle='null' and shows banCloseable=0.
        return "Banner{" +
                "banTitle='" + banTitle + '\'' +
                ", banContent='" + banContent + '\'' +
                ", banJumpType='" + banJumpType + '\'' +
                ", banUrl='" + banUrl + '\'' +
                ", banIcon='" + banIcon + '\'' +
                ", banCloseable=" + banCloseable +
                ", banCloseIcon='" + banCloseIcon + '\'' +
                ", banRate='" + banRate + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", banCategory='" + banCategory + '\'' +
                ", banType='" + banType + '\'' +
                ", banBackgroundImg='" + banBackgroundImg + '\'' +
                ", banStyle=" + banStyle +
                ", banStatus=" + banStatus +
                '}';
    }
}
