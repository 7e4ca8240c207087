/*
 * Holds one customer-service entry: ability flags, a service URL, an entrance code, an IM
 * identifier, a phone number and a switch status, all kept as strings. Each getter returns the
 * stored value unchanged, so any of them gives null when the field was never set. CustomerListBean
 * gathers these entries in its abilityList.
 */
package com.jaldelin.dalvivo.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class CustomerBean extends BaseRespBean {
    /**
     * 客服能力
     */
    private String customerAbility;
    private String customerServiceUrl;
    private String entranceCode;
    private String iMAbility;
    private String iMId;
    /**
     * 电话能力
     */
    private String phoneAbility;
    /**
     * 电话号码
     */
    private String phoneNum;
    private String switchStatus;

    public String getCustomerAbility() {
        return customerAbility;
    }

    public String getCustomerServiceUrl() {
        return customerServiceUrl;
    }

    public String getEntranceCode() {
        return entranceCode;
    }

    public String getPhoneAbility() {
        return phoneAbility;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public String getSwitchStatus() {
        return switchStatus;
    }

    /**
     * The IM accessors keep the field's lower-case "i" prefix (getiMAbility, setiMId and so on),
     * so callers must use that exact spelling.
     */
    public String getiMAbility() {
        return iMAbility;
    }

    public String getiMId() {
        return iMId;
    }

    public void setCustomerAbility(String customerAbility) {
        this.customerAbility = customerAbility;
    }

    public void setCustomerServiceUrl(String customerServiceUrl) {
        this.customerServiceUrl = customerServiceUrl;
    }

    public void setEntranceCode(String entranceCode) {
        this.entranceCode = entranceCode;
    }

    public void setPhoneAbility(String phoneAbility) {
        this.phoneAbility = phoneAbility;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setSwitchStatus(String switchStatus) {
        this.switchStatus = switchStatus;
    }

    public void setiMAbility(String iMAbility) {
        this.iMAbility = iMAbility;
    }

    public void setiMId(String iMId) {
        this.iMId = iMId;
    }
}
