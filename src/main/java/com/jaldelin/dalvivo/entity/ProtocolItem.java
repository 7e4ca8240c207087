/*
 * Describes one second-level agreement entry, with an id, a display name and a file URL. Entries
 * of this type make up the login contract list held by PrivacyProtocolBean.
 */
package com.jaldelin.dalvivo.entity;

import com.dalvivo.framework.android.net.response.BaseRespBean;

/**
 * @Description:二级协议实体
 * @Package com.jaldelin.dalvivo.entity
 */
public class ProtocolItem extends BaseRespBean {
    private String contractId;
    private String name;
    private String fileUrl;

    public String getContractId() {
        return contractId;
    }

    /**
     * Gives back an empty string when no URL was set, so callers can use it without a null check;
     * toString still prints the raw field, which shows null.
     */
    public String getFileUrl() {
        return fileUrl == null ? "" : fileUrl;
    }

    public String getName() {
        return name;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "ProtocolItem{"
                + "contractId='" + contractId + '\''
                + ", name='" + name + '\''
                + ", fileUrl='" + fileUrl + '\''
                + '}';
    }
}
