/*
 * Holds fence outlines as a list of point lists, where each inner list traces one polygon through
 * its corners in order; the outer list is null until set.
 */
package com.jaldelin.dalvivo.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The electronic fences of the door-to-door service.
 */
public class SCSMEleFenceList implements Serializable {

  /** one list of corner points per fence */
  private List<List<EleFenceListBean>> eleFenceList;

  public List<List<EleFenceListBean>> getEleFenceList() {
    return eleFenceList;
  }

  public void setEleFenceList(List<List<EleFenceListBean>> eleFenceList) {
    this.eleFenceList = eleFenceList;
  }


  /**
   * One corner as raw latitude and longitude doubles; both read 0.0 when never set.
   */
  public static class EleFenceListBean implements Serializable {

    private double lat;
    private double lon;

    public double getLat() {
      return lat;
    }

    public void setLat(double lat) {
      this.lat = lat;
    }

    public double getLon() {
      return lon;
    }

    public void setLon(double lon) {
      this.lon = lon;
    }
  }
}
