/*
 * Wraps a single pageInfo object of type TransactionInfoEntity; the getter returns it as stored,
 * so callers get null when it was absent.
 */
package com.jaldelin.dalvivo.module.person.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class TransactionInfoBean extends BaseRespBean {

    private TransactionInfoEntity pageInfo;

    public TransactionInfoEntity getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(TransactionInfoEntity pageInfo) {
        this.pageInfo = pageInfo;
    }

}
