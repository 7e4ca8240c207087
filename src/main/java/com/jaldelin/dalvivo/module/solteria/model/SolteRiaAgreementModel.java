/*
 * Holds the agreements as nested entries, each pairing a display name with the url of its file.
 * contractList is null until set, so code that iterates it must handle that case.
 */
package com.jaldelin.dalvivo.module.solteria.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.List;

/**
 * Agreements the user must accept before a whole-rent withdrawal; each one links to its file.
 */
public class SolteRiaAgreementModel extends BaseRespBean {
    public List<ContractListBean> contractList;

    public List<ContractListBean> getContractList() {
        return contractList;
    }

    public void setContractList(List<ContractListBean> contractList) {
        this.contractList = contractList;
    }

    /**
     * Entry type held in contractList; both of its fields are public strings.
     */
    public static class ContractListBean extends BaseRespBean {
        public String name;
        public String fileUrl;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }
    }
}
