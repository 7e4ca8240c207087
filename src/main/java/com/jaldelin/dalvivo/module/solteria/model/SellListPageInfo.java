/*
 * Response wrapper around a single SellPageListEntity page, exposed through one getter/setter
 * pair; the page stays null until set.
 */
package com.jaldelin.dalvivo.module.solteria.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

/**
 * Describe: 描 述：销售活动记录实体类
 */
public class SellListPageInfo extends BaseRespBean {
    private SellPageListEntity pageList;

    public void setPageList(SellPageListEntity pageList) {
        this.pageList = pageList;
    }

    public SellPageListEntity getPageList() {
        return pageList;
    }
}
