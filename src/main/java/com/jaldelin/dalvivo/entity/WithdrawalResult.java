/*
 * Holds only a note string returned for the withdrawal; it is null until set.
 */
package com.jaldelin.dalvivo.entity;

import java.io.Serializable;

/**
 * Answer to a withdrawal request.
 */
public class WithdrawalResult implements Serializable {

  private String note;

  public String getNote() {
    return note;
  }

  public void setNote(String note) {
    this.note = note;
  }
}
