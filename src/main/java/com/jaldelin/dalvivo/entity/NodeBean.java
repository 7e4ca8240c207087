package com.jaldelin.dalvivo.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A group of fee lines of a bill: name and total, with the lines (node).
 */
public class NodeBean implements Serializable {

  private String name;
  private String value;
  private String url;
  private List<NodeValueBean> node;

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getValue() {
    return value;
  }

  public void setValue(String value) {
    this.value = value;
  }

  public String getUrl() {
    return url;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  public List<NodeValueBean> getNode() {
    return node;
  }

  public void setNode(List<NodeValueBean> node) {
    this.node = node;
  }
}
