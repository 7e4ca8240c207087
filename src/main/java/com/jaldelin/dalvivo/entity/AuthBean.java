/*
 * Holds the server's authorisation verdict as the string authPass, read and set through its getter
 * and setter.
 */
package com.jaldelin.dalvivo.entity;

import java.io.Serializable;

/**
 * Whether the authorisation passed.
 */
public class AuthBean implements Serializable {

  private String authPass;

  public String getAuthPass() {
    return authPass;
  }

  public void setAuthPass(String authPass) {
    this.authPass = authPass;
  }
}
