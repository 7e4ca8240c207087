package com.dalvivo.framework.android.net.response;

/**
 * Paging of a list answer: the number of pages and the page this answer holds.
 */
public class BasePageInfoBean extends BaseRespBean {

    private int pages;
    private int pageNum;

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }
}
