/*
 * Holds a certification status response: it extends BaseRespBean and adds identity-card and
 * driving-licence verification states, OCR failure details, parking flags and coupon data, each
 * with a getter and a setter. Most getters return the stored value unchanged, so unset String
 * fields come back null, unset ints come back 0 and unset booleans come back false. Only
 * getVerifyCard and getVerifyLicense replace null with "". rapidCertification can be read through
 * two getters, getRapidCertification and isRapidCertification, but has only one setter. The
 * rapidCertification field is declared after its first accessors, which Java allows because a
 * field's place in a class does not limit where it can be used.
 */
package com.jaldelin.dalvivo.module.certification;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class CertificationBean extends BaseRespBean {
    /**
     * Stays 0 unless set, so 0 is also what callers see when no card type was supplied.
     */
    private int cardType;
    private String verifyCard;
    private String verifyLicense;
    private String min;
    private String userName;
    private String verifyDeposit;
    private String cardImg_F;
    private String cardImg_B;
    private String encryptCardNo;
    private String license_O;
    private String license_C;
    private String minDesc;
    private boolean inParking;
    private String verifyCardDesc;
    private String verifyLicenseDesc;
    /**
     * As an int, an unset leave time reads as 0, the same as a real value of 0.
     */
    private int leaveTime;//离开时间
    private int cardFailTypeFlag;
    private int licenseFailTypeFlag;
    private int ocrFailureCount;
    private String ocrFailureDesc;
    private String ocrFailureHandling;
    private String ocrFailureSwitch;
    private String licensePicCoupon;	//领取拍证件优惠券

    /**
     * Returns the same field as isRapidCertification further down, so either getter gives the same
     * answer.
     */
    public boolean getRapidCertification() {
        return rapidCertification;
    }

    public void setRapidCertification(boolean rapidCertification) {
        this.rapidCertification = rapidCertification;
    }

    /**
     * Defaults to false until setRapidCertification is called.
     */
    private boolean rapidCertification;	//是否快速认证



    public int getCardFailTypeFlag() {
        return cardFailTypeFlag;
    }

    public void setCardFailTypeFlag(int cardFailTypeFlag) {
        this.cardFailTypeFlag = cardFailTypeFlag;
    }

    public int getLicenseFailTypeFlag() {
        return licenseFailTypeFlag;
    }

    public void setLicenseFailTypeFlag(int licenseFailTypeFlag) {
        this.licenseFailTypeFlag = licenseFailTypeFlag;
    }

    public int getOcrFailureCount() {
        return ocrFailureCount;
    }

    public void setOcrFailureCount(int ocrFailureCount) {
        this.ocrFailureCount = ocrFailureCount;
    }

    public String getOcrFailureDesc() {
        return ocrFailureDesc;
    }

    public void setOcrFailureDesc(String ocrFailureDesc) {
        this.ocrFailureDesc = ocrFailureDesc;
    }

    public String getOcrFailureHandling() {
        return ocrFailureHandling;
    }

    public void setOcrFailureHandling(String ocrFailureHandling) {
        this.ocrFailureHandling = ocrFailureHandling;
    }

    public String getOcrFailureSwitch() {
        return ocrFailureSwitch;
    }

    public void setOcrFailureSwitch(String ocrFailureSwitch) {
        this.ocrFailureSwitch = ocrFailureSwitch;
    }

    public String getLicensePicCoupon() {
        return licensePicCoupon;
    }

    public void setLicensePicCoupon(String licensePicCoupon) {
        this.licensePicCoupon = licensePicCoupon;
    }

    public int getCardType() {
        return cardType;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    /**
     * A null verifyCard is returned as "", so callers can compare or call methods on the result
     * without a null check.
     */
    public String getVerifyCard() {
        return verifyCard == null ? "" : verifyCard;
    }

    public void setVerifyCard(String verifyCard) {
        this.verifyCard = verifyCard;
    }

    /**
     * Same null-to-empty rule as getVerifyCard: an unset verifyLicense reads as "".
     */
    public String getVerifyLicense() {
        return verifyLicense == null ? "" : verifyLicense;
    }

    public void setVerifyLicense(String verifyLicense) {
        this.verifyLicense = verifyLicense;
    }

    /**
     * Unlike the two verify getters, this returns null when min was never set.
     */
    public String getMin() {
        return min;
    }

    public void setMin(String min) {
        this.min = min;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getVerifyDeposit() {
        return verifyDeposit;
    }

    public void setVerifyDeposit(String verifyDeposit) {
        this.verifyDeposit = verifyDeposit;
    }

    public String getCardImg_F() {
        return cardImg_F;
    }

    public void setCardImg_F(String cardImg_F) {
        this.cardImg_F = cardImg_F;
    }

    public String getCardImg_B() {
        return cardImg_B;
    }

    public void setCardImg_B(String cardImg_B) {
        this.cardImg_B = cardImg_B;
    }

    public String getEncryptCardNo() {
        return encryptCardNo;
    }

    public void setEncryptCardNo(String encryptCardNo) {
        this.encryptCardNo = encryptCardNo;
    }

    public String getLicense_O() {
        return license_O;
    }

    public void setLicense_O(String license_O) {
        this.license_O = license_O;
    }

    public String getLicense_C() {
        return license_C;
    }

    public void setLicense_C(String license_C) {
        this.license_C = license_C;
    }

    public String getMinDesc() {
        return minDesc;
    }

    public void setMinDesc(String minDesc) {
        this.minDesc = minDesc;
    }

    /**
     * Reads false when the response never set inParking.
     */
    public boolean isInParking() {
        return inParking;
    }

    public void setInParking(boolean inParking) {
        this.inParking = inParking;
    }

    /**
     * Duplicate reader of rapidCertification; it pairs with setRapidCertification above, and no
     * separate setter exists.
     */
    public boolean isRapidCertification() {
        return rapidCertification;
    }

    public String getVerifyCardDesc() {
        return verifyCardDesc;
    }

    public void setVerifyCardDesc(String verifyCardDesc) {
        this.verifyCardDesc = verifyCardDesc;
    }

    public String getVerifyLicenseDesc() {
        return verifyLicenseDesc;
    }

    public void setVerifyLicenseDesc(String verifyLicenseDesc) {
        this.verifyLicenseDesc = verifyLicenseDesc;
    }

    /**
     * Returns the raw int; no unit conversion or range check is applied here.
     */
    public int getLeaveTime() {
        return leaveTime;
    }

    public void setLeaveTime(int leaveTime) {
        this.leaveTime = leaveTime;
    }
}
