package com.jaldelin.dalvivo.entity;

import java.io.Serializable;

public class BalanceDetail implements Serializable {

  public int inOutType;
  public String amount;
  public String time;
  public String type;
}
