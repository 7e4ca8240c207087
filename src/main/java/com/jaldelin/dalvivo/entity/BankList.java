package com.jaldelin.dalvivo.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The banks the user can withdraw to.
 */
public class BankList implements Serializable {

  private List<BankInfo> list;

  public List<BankInfo> getList() {
    return list;
  }

  public void setList(List<BankInfo> list) {
    this.list = list;
  }
}
