package com.jaldelin.dalvivo_ad.model;

import java.io.Serializable;

/**
 * One ad: the image (sourceUrl, or the downloaded file) and the link it opens.
 */
public class AdData implements Serializable {

  private String sourceUrl;
  private String file;
  private String jumpUrl;
  /** code of the ad creative, reported with clicks */
  private String creativityCode;

  public String getSourceUrl() {
    return sourceUrl;
  }

  public void setSourceUrl(String sourceUrl) {
    this.sourceUrl = sourceUrl;
  }

  public String getFile() {
    return file;
  }

  public void setFile(String file) {
    this.file = file;
  }

  public String getJumpUrl() {
    return jumpUrl;
  }

  public void setJumpUrl(String jumpUrl) {
    this.jumpUrl = jumpUrl;
  }

  public String getCreativityCode() {
    return creativityCode;
  }

  public void setCreativityCode(String creativityCode) {
    this.creativityCode = creativityCode;
  }
}
