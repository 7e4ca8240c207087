/*
 * Holds an int gearItem, a link and a list of tip strings. The getters turn a missing link into ""
 * and missing tips into a fresh empty list that is not stored.
 */
package com.jaldelin.dalvivo.module.solteria.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PreReturnCarBean extends BaseRespBean implements Serializable {
	/**
	 * As an int, gearItem reads as 0 when absent, which callers cannot tell apart from an explicit
	 * 0.
	 */
	@JSONField(name = "gearItem")
	private int gearItem;
	private String rescueFeeUrl;

	@JSONField(name = "tips")
	private List<String> tips;

	public int getGearItem() {
		return gearItem;
	}

	public String getRescueFeeUrl() {
		return rescueFeeUrl == null ? "" : rescueFeeUrl;
	}

	public List<String> getTips() {
		return tips == null ? new ArrayList<>() : tips;
	}

	public void setGearItem(int gearItem) {
		this.gearItem = gearItem;
	}

	public void setRescueFeeUrl(String rescueFeeUrl) {
		this.rescueFeeUrl = rescueFeeUrl;
	}

	public void setTips(List<String> tips) {
		this.tips = tips;
	}
}
