/*
 * Holds the texts, links and flags shown for a car's driving restrictions, the city's
 * restrictions, cross-province notices and rules for out-of-town cars. Most String getters and the
 * light list getter turn null into an empty value. The kststitle, texts, H5 link and kstsInfo
 * getters return fields as stored. The class has no Parcel or Serializable support, so it is used
 * only where it is built.
 */
package com.jaldelin.dalvivo.module.home.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.ArrayList;
import java.util.List;

public class CarLimitInfo extends BaseRespBean {

	private String carLimitDes;//车辆限行文案
	private String carLimitUrl;//车辆限行文案 点击跳转统一H5
	private String cityLimitCityName; //城市限行地区名称
	private String cityLimitUrl; //城市限行跳转统一H5
	/**
	 * Held as a String, not a boolean, so callers compare its text; the getter turns null into an
	 * empty string.
	 */
	private String isShowKsts; //跨省提示开关
	/**
	 * Element type kstsItemInfo is used as named; this list may stay null.
	 */
	private List<kstsItemInfo> kstsInfo;
	private String solteRiaLimitContent; //外地车辆入库说明文案
	private String solteRiaLimitH5Url; //外地车辆入库更多跳转地址
	/**
	 * Read through a getter that never returns null.
	 */
	private List<String> solteRiaLimitLightList;
	private String solteRiaLimitOutDesc; //外地车辆入库文案
	private String solteRiaLimitTitle; //外地车辆入库地区名称
	private String kstsH5Url;
	private String kstsTitle;
	private String kstsTextRz;
	private String kstsTextFs;

	/**
	 * Defaults to false when the source omits it.
	 */
	private boolean solteRiaLimitState;

	/**
	 * This getter and the others that use the null == x check return an empty string instead of
	 * null.
	 */
	public String getCarLimitDes() {
		return null == carLimitDes ? "" : carLimitDes;
	}

	public String getCarLimitUrl() {
		return null == carLimitUrl ? "" : carLimitUrl;
	}

	public String getCityLimitCityName() {
		return null == cityLimitCityName ? "" : cityLimitCityName;
	}

	public String getCityLimitUrl() {
		return null == cityLimitUrl ? "" : cityLimitUrl;
	}

	public String getIsShowKsts() {
		return null == isShowKsts ? "" : isShowKsts;
	}

	/**
	 * Unlike the getters above, this and the other ksts text getters pass null through.
	 */
	public String getKstsH5Url() {
		return kstsH5Url;
	}

	public List<kstsItemInfo> getKstsInfo() {
		// May return null, unlike getSolteRiaLimitLightList.
		return kstsInfo;
	}

	public String getKstsTextFs() {
		return kstsTextFs;
	}

	public String getKstsTextRz() {
		return kstsTextRz;
	}

	public String getKstsTitle() {
		return kstsTitle;
	}

	public String getSolteRiaLimitContent() {
		return null == solteRiaLimitContent ? "" : solteRiaLimitContent;
	}

	public String getSolteRiaLimitH5Url() {
		return null == solteRiaLimitH5Url ? "" : solteRiaLimitH5Url;
	}

	/**
	 * When the field is null, this returns a fresh empty list that is not stored, so additions
	 * made to it are lost unless the caller uses the setter.
	 */
	public List<String> getSolteRiaLimitLightList() {
		return null == solteRiaLimitLightList ? new ArrayList<>() : solteRiaLimitLightList;
	}

	public String getSolteRiaLimitOutDesc() {
		return null == solteRiaLimitOutDesc ? "" : solteRiaLimitOutDesc;
	}

	public String getSolteRiaLimitTitle() {
		return null == solteRiaLimitTitle ? "" : solteRiaLimitTitle;
	}

	/**
	 * Plain boolean read; there is no null state to handle.
	 */
	public boolean isSolteRiaLimitState() {
		return solteRiaLimitState;
	}

	/**
	 * Setters store values unchanged, including null; the getters apply any defaults on read.
	 */
	public void setCarLimitDes(String carLimitDes) {
		this.carLimitDes = carLimitDes;
	}

	public void setCarLimitUrl(String carLimitUrl) {
		this.carLimitUrl = carLimitUrl;
	}

	public void setCityLimitCityName(String cityLimitCityName) {
		this.cityLimitCityName = cityLimitCityName;
	}

	public void setCityLimitUrl(String cityLimitUrl) {
		this.cityLimitUrl = cityLimitUrl;
	}

	public void setIsShowKsts(String isShowKsts) {
		this.isShowKsts = isShowKsts;
	}

	public void setKstsH5Url(String kstsH5Url) {
		this.kstsH5Url = kstsH5Url;
	}

	public void setKstsInfo(List<kstsItemInfo> kstsInfo) {
		this.kstsInfo = kstsInfo;
	}

	public void setKstsTextFs(String kstsTextFs) {
		this.kstsTextFs = kstsTextFs;
	}

	public void setKstsTextRz(String kstsTextRz) {
		this.kstsTextRz = kstsTextRz;
	}

	public void setKstsTitle(String kstsTitle) {
		this.kstsTitle = kstsTitle;
	}

	public void setSolteRiaLimitContent(String solteRiaLimitContent) {
		this.solteRiaLimitContent = solteRiaLimitContent;
	}

	public void setSolteRiaLimitH5Url(String solteRiaLimitH5Url) {
		this.solteRiaLimitH5Url = solteRiaLimitH5Url;
	}

	public void setSolteRiaLimitLightList(List<String> solteRiaLimitLightList) {
		this.solteRiaLimitLightList = solteRiaLimitLightList;
	}

	public void setSolteRiaLimitOutDesc(String solteRiaLimitOutDesc) {
		this.solteRiaLimitOutDesc = solteRiaLimitOutDesc;
	}

	public void setSolteRiaLimitState(boolean solteRiaLimitState) {
		this.solteRiaLimitState = solteRiaLimitState;
	}

	public void setSolteRiaLimitTitle(String solteRiaLimitTitle) {
		this.solteRiaLimitTitle = solteRiaLimitTitle;
	}
}
