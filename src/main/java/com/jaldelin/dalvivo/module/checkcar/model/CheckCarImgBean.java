/*
 * Describes one image slot with a type, display type, tag, URL, left-side tip text and a
 * take-photo flag. Three constructors let callers fill only the display type, the four descriptive
 * fields, or nothing, leaving the rest at Java defaults.
 */
package com.jaldelin.dalvivo.module.checkcar.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class CheckCarImgBean extends BaseRespBean {

	private int type;
	private int showType;
	private String tag;
	private String url;
	private String leftTips;
	private boolean clicktoTakePhoto;
	private int ocrCheckStates;


	public String getLeftTips() {
		return leftTips;
	}

	public int getShowType() {
		return showType;
	}

	public String getTag() {
		return tag;
	}


	public int getType() {

		return type;

	}

	public String getUrl() {
		return url;
	}


	public boolean isClicktoTakePhoto() {
		return clicktoTakePhoto;
	}

	public void setClicktoTakePhoto(boolean clicktoTakePhoto) {
		this.clicktoTakePhoto = clicktoTakePhoto;
	}

	public void setLeftTips(String leftTips) {
		this.leftTips = leftTips;
	}

	public void setShowType(int showType) {
		this.showType = showType;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * Only showType is set; type stays 0, the flag stays false and tag, url and leftTips stay null
	 * until their setters run.
	 */
	public CheckCarImgBean(int showType) {
		this.showType = showType;
	}

	/**
	 * The URL is not part of this constructor, so an entry built this way has a null url until
	 * setUrl is called.
	 */
	public CheckCarImgBean(int type, int showType, String tag, String leftTips) {
		this.type = type;
		this.showType = showType;
		this.tag = tag;
		this.leftTips = leftTips;
	}

	public CheckCarImgBean() {
	}
}
