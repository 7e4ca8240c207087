/*
 * Collects a user's account values: balances and links as Strings, verification and credit codes
 * as ints, and nested lists of app entries, owner items, medals and coupons. Apart from plain
 * getters and setters it has two pieces of logic: getCompanyInfo substitutes an empty
 * CompanyDetails for null, and toString renders most fields as text. Ints read 0 and references
 * read null until set.
 */
package com.jaldelin.dalvivo.entity;

import com.dalvivo.framework.android.net.response.BaseRespBean;
import com.jaldelin.dalvivo.module.person.model.CompanyDetails;

import java.util.List;

public class UserCenter extends BaseRespBean {

    /**
     * The money-like values amount and myWallet are Strings, so they keep the format they were set
     * with and must be parsed before any arithmetic.
     */
    private String myInvity;
    private String amount;
    private String myWallet;
    private String headImg;
    private String nickName;
    /*0:未认证，1:认证中，2:已认*/
    private int yzState;
    /*哪个区 1:mogo ,0:其他*/
    private int open;
    /**
     * SIM is the only upper-case field name, and its accessors keep it as getSIM and setSIM.
     */
    private String SIM;
    /*0:未进行小贷评估 1:风控拒绝小贷 2:风控通过*/
    private int userCreditState;
    /**
     * totalScore is a String, so sorting or comparing scores requires parsing: as text, "9" sorts
     * after "10".
     */
    private String totalScore;
    private String creditUrl;
    private AvatarBorder avatarBorder;

    private String chargeUrl;

    private List<UserCenterBean> appCenter;

    /*钱科令数量*/
    private String qklNum;
    /*性别*/
    private String idSex;
    /*判断钱科令入口是否展示（0：不展示，1：展示）*/
    private String isShowQKL;
    /*判断是否有待领取的车主积分*/
    private List<CarOwner> carOwner;

    /**
     * medalInfo, carOwner, couponInfo and appCenter are handed out as stored references and may be
     * null; none is copied on get or set.
     */
    private List<MedalInfo> medalInfo;
    private String url;
    /*储能h5入口*/
    private String energyH5;

    /**
     * 新版优惠券列表
     */
    private List<CouponInfo> couponInfo;


    /*企业认证状态信息 当idState为2，orderAuditState为0代表认证成功*/
    private CompanyDetails companyInfo;

    /**
     * orderAwardState and waitDiamondNum are ints that read 0 until set, and neither appears in
     * toString.
     */
    private int orderAwardState;

    private int waitDiamondNum; // 轻松省待领取的数量

    public int getOrderAwardState() {
        return orderAwardState;
    }

    public String getAmount() {
        return amount;
    }

    public List<UserCenterBean> getAppCenter() {
        return appCenter;
    }

    public AvatarBorder getAvatarBorder() {
        return avatarBorder;
    }

    public String getChargeUrl() {
        return chargeUrl;
    }

    /**
     * Never returns null. When no CompanyDetails is stored, it returns a new empty one on every
     * call without saving it, so changes made to that object are lost and two calls give two
     * different objects; call setCompanyInfo to keep one.
     */
    public CompanyDetails getCompanyInfo() {
        return companyInfo == null ? new CompanyDetails() : companyInfo;
    }

    public String getCreditUrl() {
        return creditUrl;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getMyInvity() {
        return myInvity;
    }

    public String getMyWallet() {
        return myWallet;
    }

    public String getNickName() {
        return nickName;
    }

    public int getOpen() {
        return open;
    }

    public String getSIM() {
        return SIM;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public String getUrl() {
        return url;
    }

    public int getUserCreditState() {
        return userCreditState;
    }

    public String getEnergyH5() {
        return energyH5;
    }

    public int getYzState() {
        return yzState;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAppCenter(List<UserCenterBean> appCenter) {
        this.appCenter = appCenter;
    }

    public void setAvatarBorder(AvatarBorder avatarBorder) {
        this.avatarBorder = avatarBorder;
    }

    public void setChargeUrl(String chargeUrl) {
        this.chargeUrl = chargeUrl;
    }

    public void setCompanyInfo(CompanyDetails companyInfo) {
        this.companyInfo = companyInfo;
    }

    public void setCreditUrl(String creditUrl) {
        this.creditUrl = creditUrl;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setMyInvity(String myInvity) {
        this.myInvity = myInvity;
    }

    public void setMyWallet(String myWallet) {
        this.myWallet = myWallet;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOpen(int open) {
        this.open = open;
    }

    public void setSIM(String SIM) {
        this.SIM = SIM;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserCreditState(int userCreditState) {
        this.userCreditState = userCreditState;
    }

    public void setEnergyH5(String energyH5) {
        this.energyH5 = energyH5;
    }

    public void setYzState(int yzState) {
        this.yzState = yzState;
    }

    public void setOrderAwardState(int orderAwardState) {
        this.orderAwardState = orderAwardState;
    }

    public String getQklNum() {
        return qklNum;
    }

    public String getIdSex() {
        return idSex;
    }

    /**
     * The flag is a String, so test it as "1".equals(getIsShowQKL()), which also handles null
     * without throwing.
     */
    public String getIsShowQKL() {
        return isShowQKL;
    }

    public void setQklNum(String qklNum) {
        this.qklNum = qklNum;
    }

    public void setIdSex(String idSex) {
        this.idSex = idSex;
    }

    public void setIsShowQKL(String isShowQKL) {
        this.isShowQKL = isShowQKL;
    }

    public List<CarOwner> getCarOwner() {
        return carOwner;
    }

    public void setCarOwner(List<CarOwner> carOwner) {
        this.carOwner = carOwner;
    }

    public List<MedalInfo> getMedalInfo() {
        return medalInfo;
    }

    public void setMedalInfo(List<MedalInfo> medalInfo) {
        this.medalInfo = medalInfo;
    }

    public List<CouponInfo> getCouponInfo() {
        return couponInfo;
    }

    public void setCouponInfo(List<CouponInfo> couponInfo) {
        this.couponInfo = couponInfo;
    }

    public int getWaitDiamondNum() {
        return waitDiamondNum;
    }

    public void setWaitDiamondNum(int waitDiamondNum) {
        this.waitDiamondNum = waitDiamondNum;
    }

    /**
     * Lists 21 fields and leaves out energyH5, companyInfo, orderAwardState and waitDiamondNum.
     * Nested lists and avatarBorder print through their own toString, and null Strings print
     * inside the quotes, as in nickName='null'.
     */
    @Override
    public String toString() {
        return "UserCenter{" +
                "myInvity='" + myInvity + '\'' +
                ", amount='" + amount + '\'' +
                ", myWallet='" + myWallet + '\'' +
                ", headImg='" + headImg + '\'' +
                ", nickName='" + nickName + '\'' +
                ", SIM='" + SIM + '\'' +
                ", yzState=" + yzState +
                ", open=" + open +
                ", url='" + url + '\'' +
                ", appCenter=" + appCenter +
                ", userCreditState=" + userCreditState +
                ", totalScore='" + totalScore + '\'' +
                ", creditUrl='" + creditUrl + '\'' +
                ", avatarBorder=" + avatarBorder +
                ", chargeUrl='" + chargeUrl + '\'' +
                ", qklNum='" + qklNum + '\'' +
                ", idSex='" + idSex + '\'' +
                ", isShowQKL='" + isShowQKL + '\'' +
                ", carOwner=" + carOwner +
                ", medalInfo=" + medalInfo +
                ", couponInfo=" + couponInfo +
                '}';
    }
}
