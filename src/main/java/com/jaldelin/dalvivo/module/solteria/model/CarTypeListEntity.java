/*
 * Stores the data of a car-type listing: the full and recommended car-type lists, the nearest
 * parking spot, order and re-rent state, wish-list and leaving-capital links, a DistributionModel
 * banner, SolteRiaPicture entries, and the states and links of the pick-up, return and change
 * receipts. It has no logic beyond getters and setters, and getCarTypeAllList is the only getter
 * that replaces null. Receipt states and links start at 0 and an empty string. Every other
 * reference field reads as null until it is set, and every other number reads as 0.
 */
package com.jaldelin.dalvivo.module.solteria.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.ArrayList;
import java.util.List;

public class CarTypeListEntity extends BaseRespBean {


    /**
     * Together with recentParkingName this identifies one parking spot, but the two fields are set
     * separately, so callers must keep them in step.
     */
    private String recentParkingId;/*最近停车位ID*/
    private String recentParkingName;/*最近停车位名称*/

    private String wishPic;/*心愿单入口图片链接(h5用图片尺寸 750*335)
                              无需判断当前用户是否已创建心愿单，仅判断是否跳转h5创建页面*/
    private String wishJumpUrl;/*跳转页链接，没有则不跳转*/
    /**
     * Kept as a String, so callers compare it with text such as "0" or "1" rather than with ints;
     * it reads as null until set.
     */
    private String faceIsThrough;/*人脸认证通过0

否

1是*/
    private int rerentId;/*1 租金含税,2 租金含税,3 租金不含税*/

    /**
     * Unlike carTypeAllList, its getter returns this field as is, so a caller must check it for
     * null before iterating.
     */
    private List<CarTypeInfoEntity> RecommendList;
    private List<CarTypeInfoEntity> carTypeAllList;
    private String carTypeId;
    private String insureId;
    private String solteRiaFlag;//1 出租类型 2 过渡期全程车
    private String solteRiaH5Url;
    private String orderId;
    private String orderState;
    private String takeCarTime;
    private String rerentState;
    private String leavingCapitalSwitch;


    /**
     * Stored separately from takeCarTime with no conversion between the two; it reads as 0 until
     * set.
     */
    private long takeTimeStamp;
    //排序类型
    private String kind;
    /**
     * May be null, since nothing here creates a default DistributionModel.
     */
    private DistributionModel distribution;
    private String userCouponId;

    private List<SolteRiaPicture> loadPicVoList;

    private String leavingCapitalLogin;
    private String leavingCapitalUrl;
    private String leavingCapitalDesc;

    //是否显示底部全城搜,1.是 2.否
    private int showSeach;
    /**
     * 提车凭证申请状态：0-无；1-审核中；2-已生成；3-已寄出
     */
    private int takeReceiptState = 0;

    /**
     * Returns the stored list itself, or null if it was never set; changes to a non-null result
     * change this entity's list.
     */
    public List<SolteRiaPicture> getLoadPicVoList() {
        return loadPicVoList;
    }

    public void setLoadPicVoList(List<SolteRiaPicture> loadPicVoList) {
        this.loadPicVoList = loadPicVoList;
    }

    /**
     * 还车凭证状态：0-无；1-申请中
     */
    private int returnReceiptState = 0;
    /**
     * 提车凭证链接地址
     */
    private String takeReceiptUrl = "";
    /**
     * 还车凭证链接地址
     */
    private String returnReceiptUrl = "";

    /**
     * 换车单查询换车凭证状态：0-无；1-审核中；2-已生成；3-已寄出
     */
    private int changeReceiptState = 0;

    /**
     * 查询换车单查询换车凭证下载地址
     */
    private String changeReceiptUrl = "";


    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setTakeCarTime(String takeCarTime) {
        this.takeCarTime = takeCarTime;
    }

    public String getTakeCarTime() {
        return takeCarTime;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public String getOrderState() {
        return orderState;
    }

    public String getSolteRiaH5Url() {
        return solteRiaH5Url;
    }

    public void setSolteRiaH5Url(String solteRiaH5Url) {
        this.solteRiaH5Url = solteRiaH5Url;
    }

    public String getSolteRiaFlag() {
        return solteRiaFlag;
    }

    public void setSolteRiaFlag(String solteRiaFlag) {
        this.solteRiaFlag = solteRiaFlag;
    }

    public int getRerentId() {
        return rerentId;
    }

    public void setRerentId(int rerentId) {
        this.rerentId = rerentId;
    }

    public String getInsureId() {
        return insureId;
    }

    public void setInsureId(String insureId) {
        this.insureId = insureId;
    }

    public String getCarTypeId() {
        return carTypeId;
    }

    public void setCarTypeId(String carTypeId) {
        this.carTypeId = carTypeId;
    }

    /**
     * When the field is null this returns a new empty list that is not stored, so elements added
     * to it are lost; call setCarTypeAllList to keep a list. A non-null field is returned by
     * reference, so edits to it show up in later calls.
     */
    public List<CarTypeInfoEntity> getCarTypeAllList() {
        if (carTypeAllList == null) {
            return new ArrayList<>();
        }
        return carTypeAllList;
    }

    public void setCarTypeAllList(List<CarTypeInfoEntity> carTypeAllList) {
        this.carTypeAllList = carTypeAllList;
    }

    /**
     * Returns null until setRecommendList is called with a list.
     */
    public List<CarTypeInfoEntity> getRecommendList() {
        return RecommendList;
    }

    public void setRecommendList(List<CarTypeInfoEntity> recommendList) {
        this.RecommendList = recommendList;
    }

    public String getRerentState() {
        return rerentState;
    }

    public void setRerentState(String rerentState) {
        this.rerentState = rerentState;
    }

    public String getUserCouponId() {
        return userCouponId;
    }

    public void setUserCouponId(String userCouponId) {
        this.userCouponId = userCouponId;
    }

    public void setTakeTimeStamp(long takeTimeStamp) {
        this.takeTimeStamp = takeTimeStamp;
    }

    public long getTakeTimeStamp() {
        return takeTimeStamp;
    }

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public DistributionModel getDistribution() {
        return distribution;
    }

    public void setDistribution(DistributionModel distribution) {
        this.distribution = distribution;
    }

    public String getRecentParkingId() {
        return recentParkingId;
    }

    public void setRecentParkingId(String recentParkingId) {
        this.recentParkingId = recentParkingId;
    }

    public String getRecentParkingName() {
        return recentParkingName;
    }

    public void setRecentParkingName(String recentParkingName) {
        this.recentParkingName = recentParkingName;
    }

    public String getWishPic() {
        return wishPic;
    }

    public void setWishPic(String wishPic) {
        this.wishPic = wishPic;
    }

    public String getWishJumpUrl() {
        return wishJumpUrl;
    }

    public void setWishJumpUrl(String wishJumpUrl) {
        this.wishJumpUrl = wishJumpUrl;
    }

    public String getFaceIsThrough() {
        return faceIsThrough;
    }

    public void setFaceIsThrough(String faceIsThrough) {
        this.faceIsThrough = faceIsThrough;
    }

    /**
     * Per the field comment only 1 and 2 have a meaning, yet an unset field reads as 0, which is
     * neither.
     */
    public int getShowSeach() {
        return showSeach;
    }

    public void setShowSeach(int showSeach) {
        this.showSeach = showSeach;
    }

    public String getLeavingCapitalSwitch() {
        return leavingCapitalSwitch;
    }

    public void setLeavingCapitalSwitch(String leavingCapitalSwitch) {
        this.leavingCapitalSwitch = leavingCapitalSwitch;
    }

    public String getLeavingCapitalLogin() {
        return leavingCapitalLogin;
    }

    public void setLeavingCapitalLogin(String leavingCapitalLogin) {
        this.leavingCapitalLogin = leavingCapitalLogin;
    }

    public String getLeavingCapitalUrl() {
        return leavingCapitalUrl;
    }

    public void setLeavingCapitalUrl(String leavingCapitalUrl) {
        this.leavingCapitalUrl = leavingCapitalUrl;
    }

    public String getLeavingCapitalDesc() {
        return leavingCapitalDesc;
    }

    public void setLeavingCapitalDesc(String leavingCapitalDesc) {
        this.leavingCapitalDesc = leavingCapitalDesc;
    }

    /**
     * Reads 0 until set, as the field initializer gives.
     */
    public int getTakeReceiptState() {
        return takeReceiptState;
    }

    public void setTakeReceiptState(int takeReceiptState) {
        this.takeReceiptState = takeReceiptState;
    }

    public int getReturnReceiptState() {
        return returnReceiptState;
    }

    public void setReturnReceiptState(int returnReceiptState) {
        this.returnReceiptState = returnReceiptState;
    }

    /**
     * Starts as an empty string, but the setter accepts null, so after setTakeReceiptUrl(null)
     * this returns null.
     */
    public String getTakeReceiptUrl() {
        return takeReceiptUrl;
    }

    public void setTakeReceiptUrl(String takeReceiptUrl) {
        this.takeReceiptUrl = takeReceiptUrl;
    }

    public String getReturnReceiptUrl() {
        return returnReceiptUrl;
    }

    public void setReturnReceiptUrl(String returnReceiptUrl) {
        this.returnReceiptUrl = returnReceiptUrl;
    }

    public int getChangeReceiptState() {
        return changeReceiptState;
    }

    public void setChangeReceiptState(int changeReceiptState) {
        this.changeReceiptState = changeReceiptState;
    }

    /**
     * Same as the other receipt links: "" by default, but null if null was set.
     */
    public String getChangeReceiptUrl() {
        return changeReceiptUrl;
    }

    public void setChangeReceiptUrl(String changeReceiptUrl) {
        this.changeReceiptUrl = changeReceiptUrl;
    }
}
