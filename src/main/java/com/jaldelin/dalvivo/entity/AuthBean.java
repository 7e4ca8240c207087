package com.jaldelin.dalvivo.entity;

import java.io.Serializable;

public class AuthBean implements Serializable {

  private String authPass;

  public String getAuthPass() {
    return authPass;
  }

  public void setAuthPass(String authPass) {
    this.authPass = authPass;
  }
}
