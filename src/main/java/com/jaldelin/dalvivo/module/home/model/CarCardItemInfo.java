/*
 * Holds the display and pricing data for one car card and carries it between Android components
 * through a Parcel. writeToParcel and the Parcel constructor are a matched pair: they write and
 * read the same 18 values in the same order. Nested fee lists, activity entries and card objects
 * are flattened by their own Parcelable code. CREATOR is the hook the platform calls to rebuild
 * instances and arrays of this class.
 */
package com.jaldelin.dalvivo.module.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.List;

/**
 * 车卡信息
 */
public class CarCardItemInfo extends BaseRespBean implements Parcelable {
	/**
	 *   dailyRentAVGPrice: 浮动日租的平均价格
	 *   dailyRentAVGPriceTitle: 浮动日租的平均价格的标题
	 *   isStepDaily:  是否是浮动日租
	 *
	 *   标准即特惠日租：
	 *   oldFee: 原价格词条列表
	 *   biaozhun:  促销词条列表
	 *   isStandard: 标准即特惠日租的唯一标记
	 *
	 *   日常租和智惠包车：
	 *   newFee：价格词条列表
	 */
	// 拼接页的标题，不传就代表不展示
	public String titleText = "";
	// 取车使用金额展示开关 0不显示，1显示
	public int carUsageAmountFlag;
	// 特惠包车免油详情标识位 0不显示，1显示
	public int carOilFreeShow;
	// 是否为标准车卡
	public boolean isStandard;
	// 是否已选中的常用车卡
	public boolean isSelected;
	// 是否为智惠包车
	public boolean travelCard;
	// 充电站计费规则
	public String chargingRuleUrl;
	// 是否为浮动日租
	public boolean isStepDaily;
	// 浮动日租的平均价格
	public String dailyRentAVGPrice;
	// 浮动日租平均价格的标题
	public String dailyRentAVGPriceTitle;
	public List<CarFeeEntity> oldFee; // 原价格
	public List<CarFeeEntity> newFee; // 新价格，价格词条列表
	public List<CarActivityEntity> biaozhun; // 标准车卡
	public TravelCardBean carCard; // 智惠包车卡
	public UocUserCardBean uocUserCard; // 当前用户使用卡
	public CarActivityEntity carActivityEntity; // 当车型标准价为空时，车型有标准车卡活动时传
	public String activityUrl;  // 特惠包车的 Url
	public EstimateAmountEntity preAmountMap; // 预估价格

	/**
	 * Leaves every field at its default except titleText, which starts as an empty string, so
	 * callers can fill the fields afterwards.
	 */
	public CarCardItemInfo() {
	}

	@Override
	public int describeContents() {
		// Returns 0 because no field holds a file descriptor that would need special handling.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order here is the only record of the layout; the Parcel constructor must read
		// in exactly this sequence. Any inserted, dropped or reordered line shifts every later
		// value.
		dest.writeInt(this.carUsageAmountFlag);
		dest.writeInt(this.carOilFreeShow);
		// Booleans travel as one byte, 1 for true and 0 for false, and the constructor maps any
		// non-zero byte back to true.
		dest.writeByte(this.isStandard ? (byte) 1 : (byte) 0);
		dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
		dest.writeByte(this.travelCard ? (byte) 1 : (byte) 0);
		dest.writeString(this.chargingRuleUrl);
		dest.writeByte(this.isStepDaily ? (byte) 1 : (byte) 0);
		dest.writeString(this.dailyRentAVGPrice);
		dest.writeString(this.dailyRentAVGPriceTitle);
		// A null list is written as a marker, so createTypedArrayList returns null for it rather
		// than an empty list.
		dest.writeTypedList(this.oldFee);
		dest.writeTypedList(this.newFee);
		dest.writeTypedList(this.biaozhun);
		// The flags are passed down so each nested Parcelable sees the same write context as this
		// object.
		dest.writeParcelable(this.carCard, flags);
		dest.writeParcelable(this.uocUserCard, flags);
		dest.writeParcelable(this.carActivityEntity, flags);
		dest.writeString(this.activityUrl);
		dest.writeParcelable(this.preAmountMap, flags);
		// titleText is declared first but written last, so it must stay last in the constructor
		// too.
		dest.writeString(this.titleText);
	}

	public CarCardItemInfo(Parcel in) {
		this.carUsageAmountFlag = in.readInt();
		this.carOilFreeShow = in.readInt();
		// Each byte is read back in the same slot it was written: isStandard, then isSelected,
		// then travelCard.
		this.isStandard = in.readByte() != 0;
		this.isSelected = in.readByte() != 0;
		this.travelCard = in.readByte() != 0;
		this.chargingRuleUrl = in.readString();
		this.isStepDaily = in.readByte() != 0;
		this.dailyRentAVGPrice = in.readString();
		this.dailyRentAVGPriceTitle = in.readString();
		// Each element is rebuilt through the element type's CREATOR, so CarFeeEntity and
		// CarActivityEntity must expose one.
		this.oldFee = in.createTypedArrayList(CarFeeEntity.CREATOR);
		this.newFee = in.createTypedArrayList(CarFeeEntity.CREATOR);
		this.biaozhun = in.createTypedArrayList(CarActivityEntity.CREATOR);
		// Each readParcelable is given the class loader of the expected type so the stored class
		// name can be resolved.
		this.carCard = in.readParcelable(TravelCardBean.class.getClassLoader());
		this.uocUserCard = in.readParcelable(UocUserCardBean.class.getClassLoader());
		this.carActivityEntity = in.readParcelable(CarActivityEntity.class.getClassLoader());
		this.activityUrl = in.readString();
		this.preAmountMap = in.readParcelable(EstimateAmountEntity.class.getClassLoader());
		// A null written for titleText comes back as null, which replaces the empty-string
		// default.
		this.titleText = in.readString();
	}

	/**
	 * The platform looks up this static field by name when unmarshalling, so it must remain
	 * public, static and named CREATOR.
	 */
	public static final Creator<CarCardItemInfo> CREATOR = new Creator<CarCardItemInfo>() {
		@Override
		public CarCardItemInfo createFromParcel(Parcel source) {
			return new CarCardItemInfo(source);
		}

		@Override
		public CarCardItemInfo[] newArray(int size) {
			return new CarCardItemInfo[size];
		}
	};
}
