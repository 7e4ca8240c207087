/*
 * Holds one activity's details: mostly text fields, two int flags and a list of
 * ActivityNameListBean labels. It implements Parcelable so the whole entity, list included, can be
 * flattened into a Parcel and rebuilt. writeToParcel writes sixteen Strings, then two ints, then
 * the list. The Parcel constructor reads them back in the same sequence, handing each list element
 * to ActivityNameListBean's own writeToParcel and CREATOR. The getters and setters do no checks or
 * conversion, so fields such as activityAmount and containKm stay as the text they were set with.
 */
package com.jaldelin.dalvivo.module.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.List;

/*
 * 功能描述： 车辆活动
 */
public class CarActivityEntity extends BaseRespBean implements Parcelable {
	/**
	 * activityId : 活动id
	 * kind : 0
	 * activityName : TANGO 串串广场
	 * rule1 : 租车优惠
	 * rule2 : 3.7 折
	 * tagName : 热门活动
	 * activityKind : 1
	 * activityAmount : 47.80
	 * containDay : 1
	 * containKm : 200
	 */

	private String activityId;
	/**
	 * kind and activityKind are Strings even where the sample shows digits, so checks must compare
	 * text such as "1", not the number 1.
	 */
	private String kind;
	private String activityName;
	private String rule1;
	private String iconUrl;
	private String rule2;
	private String tagName;
	private String activityKind;
	/**
	 * Amounts are kept as text, so "47.80" keeps its trailing zero for display; arithmetic needs
	 * parsing, and null is possible.
	 */
	private String activityAmount;
	private String containDay;
	private String containKm;
	private String activityNameAlias;
	private String activityUrl;
	private String containDayRule;
	private String fuelCostDesc;
	private String newActivityAmount;

	/**
	 * Null until set or read from a Parcel. The Parcel round trip keeps null as null and an empty
	 * list as empty.
	 */
	private List<ActivityNameListBean> activityNameList;

	/**
	 * An int flag with no range check. When unset it reads 0, as does carOilFreeShow, whose 0
	 * matches neither value named in its note.
	 */
	private int carUsageAmountFlag;
	private	int carOilFreeShow;	//活动 车辆显示标识 1显示 2不显示

	/**
	 * Leaves every field null or 0, including activityNameList.
	 */
	public CarActivityEntity() {
	}

	public String getActivityAmount() {
		return activityAmount;
	}

	public String getActivityId() {
		return activityId;
	}

	public String getActivityKind() {
		return activityKind;
	}

	public String getActivityName() {
		return activityName;
	}

	public String getActivityNameAlias() {
		return activityNameAlias;
	}

	/**
	 * Returns the stored list itself, so changes a caller makes to it change this entity too.
	 */
	public List<ActivityNameListBean> getActivityNameList() {
		return activityNameList;
	}

	public String getActivityUrl() {
		return activityUrl;
	}

	public int getCarOilFreeShow() {
		return carOilFreeShow;
	}

	public int getCarUsageAmountFlag() {
		return carUsageAmountFlag;
	}

	public String getContainDay() {
		return containDay;
	}

	public String getContainDayRule() {
		return containDayRule;
	}

	public String getContainKm() {
		return containKm;
	}

	public String getFuelCostDesc() {
		return fuelCostDesc;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public String getKind() {
		return kind;
	}

	public String getNewActivityAmount() {
		return newActivityAmount;
	}

	public String getRule1() {
		return rule1;
	}

	public String getRule2() {
		return rule2;
	}

	public String getTagName() {
		return tagName;
	}

	public void setActivityAmount(String activityAmount) {
		this.activityAmount = activityAmount;
	}

	public void setActivityId(String activityId) {
		this.activityId = activityId;
	}

	public void setActivityKind(String activityKind) {
		this.activityKind = activityKind;
	}

	public void setActivityName(String activityName) {
		this.activityName = activityName;
	}

	public void setActivityNameAlias(String activityNameAlias) {
		this.activityNameAlias = activityNameAlias;
	}

	public void setActivityNameList(List<ActivityNameListBean> activityNameList) {
		this.activityNameList = activityNameList;
	}

	public void setActivityUrl(String activityUrl) {
		this.activityUrl = activityUrl;
	}

	public void setCarOilFreeShow(int carOilFreeShow) {
		this.carOilFreeShow = carOilFreeShow;
	}

	public void setCarUsageAmountFlag(int carUsageAmountFlag) {
		this.carUsageAmountFlag = carUsageAmountFlag;
	}

	public void setContainDay(String containDay) {
		this.containDay = containDay;
	}

	public void setContainDayRule(String containDayRule) {
		this.containDayRule = containDayRule;
	}

	public void setContainKm(String containKm) {
		this.containKm = containKm;
	}

	public void setFuelCostDesc(String fuelCostDesc) {
		this.fuelCostDesc = fuelCostDesc;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public void setKind(String kind) {
		this.kind = kind;
	}

	public void setNewActivityAmount(String newActivityAmount) {
		this.newActivityAmount = newActivityAmount;
	}

	public void setRule1(String rule1) {
		this.rule1 = rule1;
	}

	public void setRule2(String rule2) {
		this.rule2 = rule2;
	}

	public void setTagName(String tagName) {
		this.tagName = tagName;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Sixteen Strings in this fixed order, then carUsageAmountFlag and carOilFreeShow, then
		// the list last. The constructor must follow the same order, since a Parcel has no field
		// names and one extra or missing read shifts every later value.
		dest.writeString(this.activityId);
		dest.writeString(this.kind);
		dest.writeString(this.activityName);
		dest.writeString(this.rule1);
		dest.writeString(this.iconUrl);
		dest.writeString(this.rule2);
		dest.writeString(this.tagName);
		dest.writeString(this.activityKind);
		dest.writeString(this.activityAmount);
		dest.writeString(this.containDay);
		dest.writeString(this.containKm);
		dest.writeString(this.activityNameAlias);
		dest.writeString(this.activityUrl);
		dest.writeString(this.containDayRule);
		dest.writeString(this.fuelCostDesc);
		dest.writeString(this.newActivityAmount);
		dest.writeInt(this.carUsageAmountFlag);
		dest.writeInt(this.carOilFreeShow);
		// writeTypedList writes the size, or -1 for a null list, then each element through its own
		// writeToParcel, so ActivityNameListBean's write order becomes part of this Parcel's
		// layout too.
		dest.writeTypedList(this.activityNameList);
	}

	public CarActivityEntity(Parcel in) {
		this.activityId = in.readString();
		this.kind = in.readString();
		this.activityName = in.readString();
		this.rule1 = in.readString();
		this.iconUrl = in.readString();
		this.rule2 = in.readString();
		this.tagName = in.readString();
		this.activityKind = in.readString();
		this.activityAmount = in.readString();
		this.containDay = in.readString();
		this.containKm = in.readString();
		this.activityNameAlias = in.readString();
		this.activityUrl = in.readString();
		this.containDayRule = in.readString();
		this.fuelCostDesc = in.readString();
		this.newActivityAmount = in.readString();
		this.carUsageAmountFlag = in.readInt();
		this.carOilFreeShow = in.readInt();
		// createTypedArrayList returns null when it reads the -1 size. Otherwise it builds a new
		// ArrayList, using ActivityNameListBean.CREATOR for each element. It must stay the last
		// read because the list was written last.
		this.activityNameList = in.createTypedArrayList(ActivityNameListBean.CREATOR);
	}

	/**
	 * The platform looks up this exact field name to rebuild the entity, and the nested labels
	 * rely on the same hook in ActivityNameListBean.
	 */
	public static final Parcelable.Creator<CarActivityEntity> CREATOR = new Parcelable.Creator<CarActivityEntity>() {
		@Override
		public CarActivityEntity createFromParcel(Parcel source) {
			return new CarActivityEntity(source);
		}

		@Override
		public CarActivityEntity[] newArray(int size) {
			return new CarActivityEntity[size];
		}
	};
}
