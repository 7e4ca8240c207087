/*
 * Holds underground parking response data as public fields: isRegion and isCarSpace strings, a
 * parking ID, and area and floor lists.
 */
package com.jaldelin.dalvivo.module.parking.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.List;

/**
 * 地下车位信息
 */
public class PayUndergoundPakring extends BaseRespBean {
    public String isRegion;
    public String isCarSpace;
    public String parkingId;
    public List<String> parkingArea;
    public List<String> parkingFloor;
}
