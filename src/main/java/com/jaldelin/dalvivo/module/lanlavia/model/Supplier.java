/*
 * Holds one supplier's id, name and two logo strings as a response bean with plain getters and
 * setters. Values are stored and returned exactly as given, with no checks or defaults, so any of
 * them is null if never set.
 */
package com.jaldelin.dalvivo.module.lanlavia.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

/**
 * description 供应商
*/
public class Supplier extends BaseRespBean {
	/**供应商id*/
	private String companyId;
	/**供应商名称*/
	private String companyName;
	/**供应商logo图片id*/
	private String logoImage;
	/**供应商logo图片地址*/
	private String logoName;

	public String getCompanyId() {
		return companyId;
	}

	public String getCompanyName() {
		return companyName;
	}

	public String getLogoImage() {
		return logoImage;
	}

	public String getLogoName() {
		return logoName;
	}

	public void setCompanyId(String companyId) {
		this.companyId = companyId;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public void setLogoImage(String logoImage) {
		this.logoImage = logoImage;
	}

	public void setLogoName(String logoName) {
		this.logoName = logoName;
	}
}
