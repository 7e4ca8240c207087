/*
 * Paging block for whole-rent orders: the current page number, the page count and the items of
 * this page as WholeFXPageListBean entries; the ints are 0 and the list is null until set.
 */
package com.jaldelin.dalvivo.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the whole-rent orders.
 */
public class WholeFXPageList implements Serializable {

  private int pageNum;
  private int pages;
  private List<WholeFXPageListBean> list;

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

  public List<WholeFXPageListBean> getList() {
    return list;
  }

  public void setList(List<WholeFXPageListBean> list) {
    this.list = list;
  }
}
