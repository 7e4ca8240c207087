/*
 * Wraps a single page of income records together with its page number and total page count.
 */
package com.jaldelin.dalvivo.module.solteria.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;
import java.util.List;

/**
 * One page of whole-rent income or spending records.
 */
public class InComePageListInfo extends BaseRespBean {
    private int pageNum;// 当前页
    private int pages;// 总页数
    /**
     * Items of this page only; the field is null until it is set.
     */
    private List<FxIncomeItemEntity> list;

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public List<FxIncomeItemEntity> getList() {
        return list;
    }

    public void setList(List<FxIncomeItemEntity> list) {
        this.list = list;
    }
}
