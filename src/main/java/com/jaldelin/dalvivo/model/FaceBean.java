package com.jaldelin.dalvivo.model;

import java.io.Serializable;

/**
 * The user's face photo on the server.
 */
public class FaceBean implements Serializable {

  private String faceUrl;

  public String getFaceUrl() {
    return faceUrl;
  }

  public void setFaceUrl(String faceUrl) {
    this.faceUrl = faceUrl;
  }
}
