/*
 * Response bean holding the privacy agreements sent back in a response: an agreement for first
 * use, an agreement for updates, and a list of login contract items, plus an advertising flag. All
 * state sits in plain fields behind paired getters and setters, with no checks or defaults except
 * the flag.
 */
package com.jaldelin.dalvivo.entity;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.List;

/**
 * @Description:隐私协议类型
 * @Package com.jaldelin.dalvivo.entity
 */
public class PrivacyProtocolBean extends BaseRespBean{
    private PrivacyProtocol firstAgreement;
    private PrivacyProtocol updateAgreement;
    /**
     * Stays null until setLoginContract is called; the getter hands back this same list, so
     * changes made by a caller show up in the bean.
     */
    private List<ProtocolItem> loginContract;
    // 是否用后台表示过广告
    private boolean advertisingFlag = true;

    public PrivacyProtocol getFirstAgreement() {
        return firstAgreement;
    }

    public List<ProtocolItem> getLoginContract() {
        return loginContract;
    }

    public PrivacyProtocol getUpdateAgreement() {
        return updateAgreement;
    }

    /**
     * A bean made with the default constructor reports true here until setAdvertisingFlag(false)
     * is called.
     */
    public boolean isAdvertisingFlag() {
        return advertisingFlag;
    }

    public void setAdvertisingFlag(boolean advertisingFlag) {
        this.advertisingFlag = advertisingFlag;
    }

    public void setFirstAgreement(PrivacyProtocol firstAgreement) {
        this.firstAgreement = firstAgreement;
    }

    public void setLoginContract(List<ProtocolItem> loginContract) {
        this.loginContract = loginContract;
    }

    public void setUpdateAgreement(PrivacyProtocol updateAgreement) {
        this.updateAgreement = updateAgreement;
    }
}
