/*
 * Two strings, the video's address and its thumbnail's address, set and read through plain
 * accessors without checks.
 */
package com.jaldelin.dalvivo.entity;

import java.io.Serializable;

/**
 * An uploaded video and its thumbnail.
 */
public class UploadVideo implements Serializable {

  private String videoUrl;
  private String thumbnailUrl;

  public String getVideoUrl() {
    return videoUrl;
  }

  public void setVideoUrl(String videoUrl) {
    this.videoUrl = videoUrl;
  }

  public String getThumbnailUrl() {
    return thumbnailUrl;
  }

  public void setThumbnailUrl(String thumbnailUrl) {
    this.thumbnailUrl = thumbnailUrl;
  }
}
