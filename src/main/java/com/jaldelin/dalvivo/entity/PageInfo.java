/*
 * Paging counters only: the current page number, the page count and the total item count, all ints
 * that stay 0 until set.
 */
package com.jaldelin.dalvivo.entity;

import java.io.Serializable;

/**
 * One page of a list.
 */
public class PageInfo implements Serializable {

  private int pageNum;
  private int pages;
  private int total;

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
}
