/*
 * Groups a list-page response, extending BaseRespBean: three MyTripCard lists, a CarTabBean list,
 * and page-level strings for share, activity and city text. Each list getter returns the stored
 * list, or a new empty ArrayList that is not stored when the field is null. Every String getter
 * turns null into "", while buyMaxNum is returned as stored. The three MyTripCard lists have no
 * link between them, so a caller must read the one the given response fills.
 */
package com.jaldelin.dalvivo.entity;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.ArrayList;
import java.util.List;

public class MyTripCardList extends BaseRespBean {
    private String instructions;
    private String currentCityName;
    private List<CarTabBean> carTabList;
    private List<MyTripCard> list;
    private List<MyTripCard> myTripCardList;
    private List<MyTripCard> tripCardList;
    private String activityColor;
    private String activitySwitch;
    private String activityUrl;
    /**
     * An int that stays 0 until set; nothing in this class uses it as a limit or checks it against
     * the list sizes.
     */
    private int buyMaxNum;


    private String shareContent;
    private String sharePicture;
    private String shareTitle;
    private String fontColor;

    /**
     * Its setter sits further down, beside the list setters; both work the same way as the other
     * String fields here.
     */
    public String getCurrentCityName() {
        return currentCityName == null ? "" : currentCityName;
    }

    public String getSharePicture() {
        return sharePicture == null ? "" : sharePicture;
    }

    public void setSharePicture(String sharePicture) {
        this.sharePicture = sharePicture;
    }

    public String getShareTitle() {
        return shareTitle == null ? "" : shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareContent() {
        return shareContent == null ? "" : shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getFontColor() {
        return fontColor == null ? "" : fontColor;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public int getBuyMaxNum() {
        return buyMaxNum;
    }

    public void setBuyMaxNum(int buyMaxNum) {
        this.buyMaxNum = buyMaxNum;
    }

    public String getActivityUrl() {
        return activityUrl == null ? "" : activityUrl;
    }

    public void setActivityUrl(String activityUrl) {
        this.activityUrl = activityUrl;
    }

    public String getActivityColor() {
        return activityColor == null ? "" : activityColor;
    }

    public void setActivityColor(String activityColor) {
        this.activityColor = activityColor;
    }

    public String getActivitySwitch() {
        return activitySwitch == null ? "" : activitySwitch;
    }

    public void setActivitySwitch(String activitySwitch) {
        this.activitySwitch = activitySwitch;
    }

    public String getInstructions() {
        return instructions == null ? "" : instructions;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }

    /**
     * List setters store the given reference without copying, so later changes to the caller's
     * list show through the matching getter.
     */
    public void setCarTabList(List<CarTabBean> carTabList) {
        this.carTabList = carTabList;
    }

    public void setCurrentCityName(String currentCityName) {
        this.currentCityName = currentCityName;
    }

    public void setTripCardList(List<MyTripCard> tripCardList) {
        this.tripCardList = tripCardList;
    }

    /**
     * @return 我的卡卷列表
     */
    public List<MyTripCard> getList() {
        // A null field yields a new empty list on each call; adding to it does not fill this
        // object, so a caller that builds the list must call setList first.
        if (list == null) {
            return new ArrayList<>();
        }
        return list;
    }

    public void setList(List<MyTripCard> list) {
        this.list = list;
    }

    /**
     * @return 我的卡卷列表
     */
    public List<MyTripCard> getMyTripCardList() {
        // Same null handling as getList; myTripCardList and list are separate fields, and filling
        // one leaves the other empty.
        if (myTripCardList == null) {
            return new ArrayList<>();
        }
        return myTripCardList;
    }

    public void setMyTripCardList(List<MyTripCard> myTripCardList) {
        this.myTripCardList = myTripCardList;
    }

    /**
     * @return 个人中心卡包列表
     */
    public List<MyTripCard> getTripCardList() {
        // Also returns a fresh unstored empty list for null, so a loop over the result never needs
        // a null check.
        if (tripCardList == null) {
            return new ArrayList<>();
        }
        return tripCardList;
    }

    /**
     * @return 车型列表
     */
    public List<CarTabBean> getCarTabList() {
        // Returns the stored CarTabBean list or, for null, an empty one that is not kept.
        if (carTabList == null) {
            return new ArrayList<>();
        }
        return carTabList;
    }
}
