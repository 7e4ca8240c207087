/*
 * Holds one bill line as a plain Serializable object: each field is a String or a list, set and
 * read through matching accessors with no checks. Null stays null, and amounts keep whatever text
 * the source gave them. The node list lets a line carry its own child rows, so lines can nest.
 */
package com.jaldelin.dalvivo.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One fee line of a bill: name and amount, with its sub-lines (node) and an optional detail link.
 */
public class NodeValueBean implements Serializable {

  private String name;
  /**
   * Kept as text, not as a number, so callers must parse it before doing any arithmetic; a value
   * such as "12.50" comes back exactly as it was stored.
   */
  private String value;
  private String title;
  private String desc;
  private String valueDesc;
  private String url;
  /** billing tier, e.g. "13", "1002", "1003", "travelCard" */
  private String tier;
  private String preferentialTag;
  private String startMemo;
  /** "1" when the user is responsible */
  private String responsibilityFlag;
  /** parts of desc shown highlighted */
  private List<String> lights;
  /**
   * Null until set. The getter hands back the same list object, so changes made through it alter
   * this bean.
   */
  private List<NodeEntity> node;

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

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getDesc() {
    return desc;
  }

  public void setDesc(String desc) {
    this.desc = desc;
  }

  public String getValueDesc() {
    return valueDesc;
  }

  public void setValueDesc(String valueDesc) {
    this.valueDesc = valueDesc;
  }

  public String getUrl() {
    return url;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  public String getTier() {
    return tier;
  }

  public void setTier(String tier) {
    this.tier = tier;
  }

  public String getPreferentialTag() {
    return preferentialTag;
  }

  public void setPreferentialTag(String preferentialTag) {
    this.preferentialTag = preferentialTag;
  }

  public String getStartMemo() {
    return startMemo;
  }

  public void setStartMemo(String startMemo) {
    this.startMemo = startMemo;
  }

  /**
   * Compared as a string; no value other than "1" is given a meaning here.
   */
  public String getResponsibilityFlag() {
    return responsibilityFlag;
  }

  public void setResponsibilityFlag(String responsibilityFlag) {
    this.responsibilityFlag = responsibilityFlag;
  }

  public List<String> getLights() {
    return lights;
  }

  public void setLights(List<String> lights) {
    this.lights = lights;
  }

  public List<NodeEntity> getNode() {
    return node;
  }

  public void setNode(List<NodeEntity> node) {
    this.node = node;
  }
}
