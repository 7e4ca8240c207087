package com.jaldelin.dalvivo.module.home.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.List;

/**
 * Has no accessors in this class, so these private fields are reached only through whatever fills
 * the bean from response data.
 */
public class CarInfoRespBeanNew extends BaseRespBean {

	private String cityCode;//城市代码
	private String carId;
	private String plateNum;//车牌号
	private String carTypeName;//车辆型号
	private String state;//整车状态码
	private String substate;//整车子状态码
	private int carinfoVersion;//车况信息版本
	private int remainMileage;//续航里程数
	private int seats;//座位数
	private int battery;//动力电池电量
	private int energy;//汽油油量
	private String transmission;//变速箱类型
	/**
	 * Stored as a long, unlike the int fields around it.
	 */
	private long toParkingTime;//去停车时间
	private String carTypeId;//车型id
	private String blemac;//车辆mac地址
	private String toParkingIDs;//去停车停车的podId
	private List<String> labels; //标签
}
