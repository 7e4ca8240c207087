/*
 * Holds one evaluation option: its string id and the labels the user can pick for it, each label
 * with its own checked flag.
 */
package com.jaldelin.dalvivo.entity;

import java.io.Serializable;
import java.util.List;

/**
 * An evaluation option with its labels.
 */
public class EvaluateOptionEntity implements Serializable {

  private String id;
  private List<EvaluateLabelsBean> evaluateLabels;

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public List<EvaluateLabelsBean> getEvaluateLabels() {
    return evaluateLabels;
  }

  public void setEvaluateLabels(List<EvaluateLabelsBean> evaluateLabels) {
    this.evaluateLabels = evaluateLabels;
  }


  /**
   * One pickable label; it is Serializable like the outer class, so a whole option, labels
   * included, can be passed as one Serializable.
   */
  public static class EvaluateLabelsBean implements Serializable {

    private String evaluateLabelName;
    /**
     * Starts false and is changed through setChecked, so it can hold the user's choice as well as
     * the parsed value.
     */
    private boolean checked;

    public String getEvaluateLabelName() {
      return evaluateLabelName;
    }

    public void setEvaluateLabelName(String evaluateLabelName) {
      this.evaluateLabelName = evaluateLabelName;
    }

    public boolean isChecked() {
      return checked;
    }

    public void setChecked(boolean checked) {
      this.checked = checked;
    }
  }
}
