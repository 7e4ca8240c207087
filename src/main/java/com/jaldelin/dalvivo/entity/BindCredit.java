/*
 * Carries the token and externalRefNumber strings of a card-binding answer; each stays null until
 * its setter or the parser fills it.
 */
package com.jaldelin.dalvivo.entity;

import java.io.Serializable;

/**
 * Answer to binding a credit card.
 */
public class BindCredit implements Serializable {

  private String token;
  private String externalRefNumber;

  public String getToken() {
    return token;
  }

  public void setToken(String token) {
    this.token = token;
  }

  public String getExternalRefNumber() {
    return externalRefNumber;
  }

  public void setExternalRefNumber(String externalRefNumber) {
    this.externalRefNumber = externalRefNumber;
  }
}
