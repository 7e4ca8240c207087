/*
 * Holds privacy-agreement data, namely content, a title, an agreement id and a list of
 * ProtocolItem entries, through plain getters and setters with no logic.
 */
package com.jaldelin.dalvivo.entity;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.List;

public class PrivacyProtocol extends BaseRespBean {
    private String content;
    private String title;
    private String privacyAgreementId;

    public String getPrivacyAgreementId() {
        return privacyAgreementId;
    }

    public void setPrivacyAgreementId(String privacyAgreementId) {
        this.privacyAgreementId = privacyAgreementId;
    }

    public String getTitle() {
        return title;
    }

    public List<ProtocolItem> getContractVoList() {
        return contractVoList;
    }

    public void setContractVoList(List<ProtocolItem> contractVoList) {
        this.contractVoList = contractVoList;
    }

    /**
     * An ordinary field even though it is declared after some accessors; no empty list is created,
     * so it stays null until set.
     */
    private List<ProtocolItem> contractVoList;

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
