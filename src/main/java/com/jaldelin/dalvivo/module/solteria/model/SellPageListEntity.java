/*
 * Holds one page of sell records, its page number and total page count, plus total, an overall
 * count carried beside them. list holds only this page's items and is null until set.
 */
package com.jaldelin.dalvivo.module.solteria.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;
import java.util.List;

/**
 * One page of whole-rent sell records.
 */
public class SellPageListEntity extends BaseRespBean {
    private int pageNum;// 当前页
    private int pages;// 总页数
    private int total;
    private List<SellRecordItemEntity> list;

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

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<SellRecordItemEntity> getList() {
        return list;
    }

    public void setList(List<SellRecordItemEntity> list) {
        this.list = list;
    }
}
