/*
 * Holds the list of cards bound to the user, in a shape that Java serialization can handle,
 * together with the details of each card. Its getters turn a missing list or a missing string into
 * an empty value, so callers never receive null from them.
 */
package com.jaldelin.dalvivo.module.home.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 绑定车卡列表数据
 */
public class CarCardListBean extends BaseRespBean implements Serializable {
	/**
	 * Stays null until set; the getter hides that from callers.
	 */
	private List<CarCardBean> carCardList;

	public List<CarCardBean> getCarCardList() {
		// When the field is null, this returns a fresh empty list that is not stored, so anything
		// added to it is lost. Call setCarCardList to keep a list.
		return carCardList == null ? new ArrayList<>() : carCardList;
	}

	public void setCarCardList(List<CarCardBean> carCardList) {
		this.carCardList = carCardList;
	}

	/**
	 * Static nested class, so a card can be created and serialized without an enclosing list
	 * object.
	 */
	public static class CarCardBean extends BaseRespBean implements Serializable {
		private String businessTypeDesc;
		private String carCardId;
		private String carCardName;
		private String amount;
		private String cityName;
		private String regionLimitTag;

		/**
		 * The default of 1 stays in place when the source supplies no value, so a card with no
		 * type set reads as 1.
		 */
		private int carCardType = 1;   //车卡类型 -1 不存在车卡 0-基础卡 1-特惠车卡

		public String getAmount() {
			// Every String getter in this class returns an empty string in place of null, which
			// lets callers skip null checks.
			return amount == null ? "" : amount;
		}

		public String getBusinessTypeDesc() {
			return businessTypeDesc == null ? "" : businessTypeDesc;
		}

		public String getCarCardId() {
			return carCardId == null ? "" : carCardId;
		}

		public String getCarCardName() {
			return carCardName == null ? "" : carCardName;
		}

		/**
		 * Returns the raw int with no range check, so values other than -1, 0 and 1 pass through
		 * unchanged.
		 */
		public int getCarCardType() {
			return carCardType;
		}

		public String getCityName() {
			return cityName == null ? "" : cityName;
		}

		public String getRegionLimitTag() {
			return regionLimitTag == null ? "" : regionLimitTag;
		}

		public void setAmount(String amount) {
			this.amount = amount;
		}

		public void setBusinessTypeDesc(String businessTypeDesc) {
			this.businessTypeDesc = businessTypeDesc;
		}

		public void setCarCardId(String carCardId) {
			this.carCardId = carCardId;
		}

		public void setCarCardName(String carCardName) {
			this.carCardName = carCardName;
		}

		public void setCarCardType(int carCardType) {
			this.carCardType = carCardType;
		}

		public void setCityName(String cityName) {
			this.cityName = cityName;
		}

		public void setRegionLimitTag(String regionLimitTag) {
			this.regionLimitTag = regionLimitTag;
		}
	}
}
