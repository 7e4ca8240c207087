/*
 * Holds one page of the trip-card history, nested one level as pageInfo, which carries the page
 * number, the page count and that page's MyTripCard items.
 */
package com.jaldelin.dalvivo.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the trip cards bought before.
 */
public class MyTripCardHistory implements Serializable {

  private PageInfoBean pageInfo;

  public PageInfoBean getPageInfo() {
    return pageInfo;
  }

  public void setPageInfo(PageInfoBean pageInfo) {
    this.pageInfo = pageInfo;
  }


  /**
   * Static, so it can be created without an outer MyTripCardHistory, which a parser building the
   * nested object needs.
   */
  public static class PageInfoBean implements Serializable {

    /**
     * Primitive ints: a page number or page count missing from the answer reads as 0.
     */
    private int pageNum;
    private int pages;
    private List<MyTripCard> list;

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

    public List<MyTripCard> getList() {
      return list;
    }

    public void setList(List<MyTripCard> list) {
      this.list = list;
    }
  }
}
