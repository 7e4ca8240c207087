/*
 * Holds a reason text and an integer state, and its reason getter turns a missing value into an
 * empty string.
 */
package com.jaldelin.dalvivo.module.home.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class AfterPayBean extends BaseRespBean {
	private String afterPayReason;
	private int afterPayState;

	public String getAfterPayReason() {
		// Returning "" instead of null lets callers use String methods or set text without a null
		// check; the state simply reads 0 when unset.
		if (afterPayReason == null) {
			return "";
		}
		return afterPayReason;
	}

	public int getAfterPayState() {
		return afterPayState;
	}

	public void setAfterPayReason(String afterPayReason) {
		this.afterPayReason = afterPayReason;
	}

	public void setAfterPayState(int afterPayState) {
		this.afterPayState = afterPayState;
	}
}
