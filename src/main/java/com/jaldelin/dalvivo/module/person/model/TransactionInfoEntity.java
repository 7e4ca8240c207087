package com.jaldelin.dalvivo.module.person.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.List;

/**
 * One page of the wallet's transactions: the rows of the page and the number of pages.
 */
public class TransactionInfoEntity extends BaseRespBean {

    private int pages;
    private List<TransactionInfo> result;

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public List<TransactionInfo> getResult() {
        return result;
    }

    public void setResult(List<TransactionInfo> result) {
        this.result = result;
    }
}
