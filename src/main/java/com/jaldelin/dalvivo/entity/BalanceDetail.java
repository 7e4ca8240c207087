package com.jaldelin.dalvivo.entity;

import java.io.Serializable;

/**
 * One line of the balance history; inOutType 1 = income.
 */
public class BalanceDetail implements Serializable {

  public int inOutType;
  public String amount;
  public String time;
  public String type;
}
