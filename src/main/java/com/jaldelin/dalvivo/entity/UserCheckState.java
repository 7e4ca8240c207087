/*
 * Enumerates four check states, each pairing an int code from 0 to 3 with a display label, and
 * maps a code back to its label.
 */
package com.jaldelin.dalvivo.entity;

/**
 * 审核状态
 */
public enum UserCheckState {
	WAITVERIFY(0, "审核中"),
	CHECKED(1, "已认证"),
	UNPASS(2, "认证失败"),
	WAITUPLOAD(3, "未上传");

	public int checkState;
	public String checkstateName;

	UserCheckState(int checkState, String checkstateName) {
		this.checkState = checkState;
		this.checkstateName = checkstateName;
	}

	/**
	 * Scans values() in a linear loop and returns null for any code outside 0 to 3, for example 4.
	 */
	public static String getCheckStateName(int checkState) {
		for (UserCheckState level : UserCheckState.values()) {
			if (level.checkState == checkState) {
				return level.checkstateName;
			}
		}
		return null;
	}
}
