/*
 * A Serializable pair of title and body text for a notification, with plain accessors and no
 * checks, so either field may be null.
 */
package com.jaldelin.dalvivo.entity;

import java.io.Serializable;

/**
 * A pushed message shown as a notification.
 */
public class NotifyMessage implements Serializable {

  private String title;
  private String content;

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getContent() {
    return content;
  }

  public void setContent(String content) {
    this.content = content;
  }
}
