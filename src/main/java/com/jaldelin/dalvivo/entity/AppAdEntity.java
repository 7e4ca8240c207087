/*
 * Serializable holder of two URL strings, imgUrl and activityUrl.
 */
package com.jaldelin.dalvivo.entity;

import java.io.Serializable;

public class AppAdEntity implements Serializable{
    public String imgUrl;
    public String activityUrl;

}
