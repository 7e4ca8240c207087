/*
 * Stores the identifiers of a car's onboard device and its Bluetooth connection details, and is
 * serializable so it can be stored or passed around. Every getter maps null to an empty string.
 */
package com.jaldelin.dalvivo.module.home.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.io.Serializable;

/**
 * 车辆设备信息
 */
public class CarDeviceBean extends BaseRespBean implements Serializable {

	/**
	 * chipsn and terminalId have no getter logic beyond the null check.
	 */
	private String carId;
	private String chipsn;
	private String terminalId;
	private String blemac;  //蓝牙MAC地址
	private String serviceUUID;  //蓝牙服务ID
	private String characterUUID;  //蓝牙特征ID
	private String blever;  //蓝牙版本号

	/**
	 * The null-to-empty mapping happens only on reads; the field itself still holds null.
	 */
	public String getBlemac() {
		return blemac == null ? "" : blemac;
	}

	public String getBlever() {
		return blever == null ? "" : blever;
	}

	public String getCarId() {
		return carId == null ? "" : carId;
	}

	public String getCharacterUUID() {
		return characterUUID == null ? "" : characterUUID;
	}

	public String getChipsn() {
		return chipsn == null ? "" : chipsn;
	}

	public String getServiceUUID() {
		return serviceUUID == null ? "" : serviceUUID;
	}

	public String getTerminalId() {
		return terminalId == null ? "" : terminalId;
	}

	/**
	 * Setters store their argument as given, including null, and the getters convert null on the
	 * way out.
	 */
	public void setBlemac(String blemac) {
		this.blemac = blemac;
	}

	public void setBlever(String blever) {
		this.blever = blever;
	}

	public void setCarId(String carId) {
		this.carId = carId;
	}

	public void setCharacterUUID(String characterUUID) {
		this.characterUUID = characterUUID;
	}

	public void setChipsn(String chipsn) {
		this.chipsn = chipsn;
	}

	public void setServiceUUID(String serviceUUID) {
		this.serviceUUID = serviceUUID;
	}

	public void setTerminalId(String terminalId) {
		this.terminalId = terminalId;
	}
}
