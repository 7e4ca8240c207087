/*
 * Holds a map from String keys to PriceBean together with two String values, rentAmount and
 * rentDays.
 */
package com.jaldelin.dalvivo.module.solteria.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.io.Serializable;
import java.util.Map;

public class PriceCalenderBean extends BaseRespBean implements Serializable {

	@JSONField(name = "calendarMap")
	private Map<String, PriceBean> calendarMap;
	@JSONField(name = "rentAmount")
	private String                 rentAmount;
	@JSONField(name = "rentDays")
	private String                 rentDays;

	/**
	 * Unlike the two String getters, this returns the map as held, so a missing map reads as null
	 * and must be checked before iterating. rentDays is text too, so counting with it requires
	 * parsing it first.
	 */
	public Map<String, PriceBean> getCalendarMap() {
		return calendarMap;
	}

	public String getRentAmount() {
		return rentAmount == null ? "" : rentAmount;
	}

	public String getRentDays() {
		return rentDays == null ? "" : rentDays;
	}

	public void setCalendarMap(Map<String, PriceBean> calendarMap) {
		this.calendarMap = calendarMap;
	}

	public void setRentAmount(String rentAmount) {
		this.rentAmount = rentAmount;
	}

	public void setRentDays(String rentDays) {
		this.rentDays = rentDays;
	}
}
