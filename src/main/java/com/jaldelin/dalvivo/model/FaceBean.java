package com.jaldelin.dalvivo.model;

import java.io.Serializable;

public class FaceBean implements Serializable {

  private String faceUrl;

  public String getFaceUrl() {
    return faceUrl;
  }

  public void setFaceUrl(String faceUrl) {
    this.faceUrl = faceUrl;
  }
}
