package com.jaldelin.dalvivo.entity;

import java.io.Serializable;

/**
 * Answer to an SMS code request: type 0 = code sent; pic says whether a picture code is needed; second = seconds until a new code may be asked.
 */
public class SmsBean implements Serializable {

  private int type;
  private String pic;
  private int second;

  public int getType() {
    return type;
  }

  public void setType(int type) {
    this.type = type;
  }

  public String getPic() {
    return pic;
  }

  public void setPic(String pic) {
    this.pic = pic;
  }

  public int getSecond() {
    return second;
  }

  public void setSecond(int second) {
    this.second = second;
  }
}
