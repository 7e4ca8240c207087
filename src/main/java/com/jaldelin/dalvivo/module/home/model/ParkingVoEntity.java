/*
 * Holds one parking point's data and moves it between Android components as a Parcelable.
 * writeToParcel flattens the 48 fields declared here in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that order with matching types, so the two lists
 * must always change together. The accessors are plain get/set pairs with no checks. State kept by
 * BaseRespBean is not written to the parcel, so an instance rebuilt from a parcel holds only what
 * the superclass constructor gives it.
 */
package com.jaldelin.dalvivo.module.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class ParkingVoEntity extends  BaseRespBean  implements Parcelable {
	//parkingID;//车点ID
	//parkingName;//车点名
	//parkingAddress;//车点地址
	//openTime;//开放时间
	//parkingReturnType;//是否允许还车:1允许2不允许
	//longitude;//经度
	//latitude;//纬度
	//cityCode;
	//areaCode;
	//	businessAreaId;//	运营区域ID
	//	parkingState;//	车点状态（1表示有效；2表示删除）
	// contact;//联系人
	// contactMobile;//	联系电话
	// parkingType;//停车点类型（0未标记类型；1地下室；2 地上停车点）
	// parkPlaceCount;//车位数量
	// useParkPlaceCount;//可用车位数量
	// parkingChargeType;//计费类型 1按分钟计费2免费
	// returnTimeStart;//允许还车开放时间
	// returnTimeEnd;//允许还车结束时间
	// parkingServiceFee;//车点服务费
	// parkingKind;//特殊备注 0无特殊备注；1 商场待使用
	// takeTimeStart;//允许取车开放时间
	// takeTimeEnd;//允许取车结束时间
	// electronicFenceUrl;//电子围栏数据url
	// entranceLongitude;//出入口位置经度
	// entranceLatitude;//出入口位置纬度
	// aboveseaLevel;//海拔
	// lastModifyDate;//车点数据最后更新时间
	// remark;//车点备注
	// attributeId;//停车点日间属性
	// complete;//完成
	// parkingTag;//停车点标签
	// adCode;//ad_code 行政区
	// shapeType;//点默认为圆形;线为多边形//1 圆型 //2 多边形
	// outArea;//点的坐标值，以英文逗号分割经纬度，空格分隔组成
	// haveOutArea;// 0代表无第二方圈地停车区域，1 代表有第二方圈地不可硬停区域
	// serviceStartDate;//第二方圈地生效时间
	// serviceEndDate;//第二方圈地失效时间
	// provinceCode;//所属省份
	// parkingVersion;//车点类型
	// parkingForm;//暂停使用 -- 车点形态
	// superStop;//是否超级停 - 1:是 0:否
	// superStopTop;//上限价格
	// superStopAmount;//超级停时间区间单位 （1 分钟 2 小时 3 天）
	// contactId;//联系人ID

	//isTimeInterval 是否预约车辆 1可以选择预约时间 0不可以选择预约时间只显示当时时分间
	// freeTag 包月车辆内判断可用车辆 freetag 4 包月 否则不是包月
	//haveRetrunCost 是否开启体验特惠，0:不开启；1:开启


	private String parkingID;
	private String parkingName;
	private String parkingAddress;
	/**
	 * openTime and lastModifyDate are long while the other time-like fields below are int. Each
	 * field is written with writeLong or writeInt to match its type, so changing a field's type
	 * means changing both its write call and its read call.
	 */
	private long openTime;
	private int parkingReturnType;
	/**
	 * Coordinates default to 0.0 when never set, and 0.0 is itself a valid coordinate, so a zero
	 * value does not prove the point is absent.
	 */
	private double longitude;
	private double latitude;
	private String cityCode;
	private String areaCode;
	private int businessAreaId;
	/**
	 * parkingState is kept as a raw int code, and this class does not filter or reject points in
	 * any state.
	 */
	private int parkingState;
	private String contact;
	private String contactMobile;
	private int parkingType;
	/**
	 * These are two separate ints. Nothing here ties useParkPlaceCount to parkPlaceCount or keeps
	 * either one non-negative.
	 */
	private int parkPlaceCount;
	private int useParkPlaceCount;
	private int parkingChargeType;
	/**
	 * The return window is stored exactly as given, and so is the take window below. The class
	 * does not check that a start comes before its end.
	 */
	private int returnTimeStart;
	private int	returnTimeEnd;
	/**
	 * Holds whole numbers only, so any amount must already be in integer units when it is set.
	 */
	private int parkingServiceFee;
	private int parkingKind;
	private int takeTimeStart;
	private int takeTimeEnd;
	/**
	 * Holds only the URL text, and nothing in this class fetches it.
	 */
	private String electronicFenceUrl;
	private double entranceLongitude;
	private double entranceLatitude;
	private double aboveseaLevel;
	private long lastModifyDate;
	private String remark;
	private String attributeId;
	private String complete;
	private String parkingTag;
	private String adCode;
	/**
	 * shapeType and haveOutArea are Strings even though the block above lists numeric codes for
	 * them, so callers must compare text such as "1" with equals rather than compare numbers.
	 */
	private String shapeType;
	/**
	 * Kept as one raw String, and this class does no splitting of the coordinate pairs inside it.
	 */
	private String outArea;
	private String haveOutArea;
	/**
	 * serviceStartDate and serviceEndDate are ints, unlike the long lastModifyDate, so they go
	 * through writeInt and readInt.
	 */
	private int serviceStartDate;
	private int serviceEndDate;
	private String provinceCode;
	private int parkingVersion;

	/**
	 * Getters return each field as stored. A String getter returns null when its field was never
	 * set, because nothing here initialises those fields.
	 */
	public double getAboveseaLevel() {
		return aboveseaLevel;
	}
	public String getAdCode() {
		return adCode;
	}
	public String getAreaCode() {
		return areaCode;
	}
	public String getAttributeId() {
		return attributeId;
	}
	public int getBusinessAreaId() {
		return businessAreaId;
	}
	public String getCityCode() {
		return cityCode;
	}
	public String getComplete() {
		return complete;
	}
	public String getContact() {
		return contact;
	}
	public String getContactId() {
		return contactId;
	}
	public String getContactMobile() {
		return contactMobile;
	}
	public String getElectronicFenceUrl() {
		return electronicFenceUrl;
	}
	public double getEntranceLatitude() {
		return entranceLatitude;
	}
	public double getEntranceLongitude() {
		return entranceLongitude;
	}
	public String getHaveOutArea() {
		return haveOutArea;
	}
	public long getLastModifyDate() {
		return lastModifyDate;
	}
	public double getLatitude() {
		return latitude;
	}
	public double getLongitude() {
		return longitude;
	}
	public long getOpenTime() {
		return openTime;
	}
	public String getOutArea() {
		return outArea;
	}
	public int getParkPlaceCount() {
		return parkPlaceCount;
	}
	public String getParkingAddress() {
		return parkingAddress;
	}
	public int getParkingChargeType() {
		return parkingChargeType;
	}
	public String getParkingForm() {
		return parkingForm;
	}
	public String getParkingID() {
		return parkingID;
	}
	public int getParkingKind() {
		return parkingKind;
	}
	public String getParkingName() {
		return parkingName;
	}
	public int getParkingReturnType() {
		return parkingReturnType;
	}
	public int getParkingServiceFee() {
		return parkingServiceFee;
	}
	public int getParkingState() {
		return parkingState;
	}
	public String getParkingTag() {
		return parkingTag;
	}
	public int getParkingType() {
		return parkingType;
	}
	public int getParkingVersion() {
		return parkingVersion;
	}
	public String getProvinceCode() {
		return provinceCode;
	}
	public String getRemark() {
		return remark;
	}
	public int getReturnTimeEnd() {
		return returnTimeEnd;
	}
	public int getReturnTimeStart() {
		return returnTimeStart;
	}
	public int getServiceEndDate() {
		return serviceEndDate;
	}
	public int getServiceStartDate() {
		return serviceStartDate;
	}
	public String getShapeType() {
		return shapeType;
	}
	public int getSuperStop() {
		return superStop;
	}
	public int getSuperStopAmount() {
		return superStopAmount;
	}
	public int getSuperStopTop() {
		return superStopTop;
	}
	public int getTakeTimeEnd() {
		return takeTimeEnd;
	}
	public int getTakeTimeStart() {
		return takeTimeStart;
	}
	public int getUseParkPlaceCount() {
		return useParkPlaceCount;
	}
	/**
	 * Setters assign without validation, so out-of-range codes or coordinates are kept and
	 * parcelled as they are.
	 */
	public void setAboveseaLevel(double aboveseaLevel) {
		this.aboveseaLevel = aboveseaLevel;
	}
	public void setAdCode(String adCode) {
		this.adCode = adCode;
	}
	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}
	public void setAttributeId(String attributeId) {
		this.attributeId = attributeId;
	}
	public void setBusinessAreaId(int businessAreaId) {
		this.businessAreaId = businessAreaId;
	}
	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}
	public void setComplete(String complete) {
		this.complete = complete;
	}
	public void setContact(String contact) {
		this.contact = contact;
	}
	public void setContactId(String contactId) {
		this.contactId = contactId;
	}
	public void setContactMobile(String contactMobile) {
		this.contactMobile = contactMobile;
	}
	public void setElectronicFenceUrl(String electronicFenceUrl) {
		this.electronicFenceUrl = electronicFenceUrl;
	}
	public void setEntranceLatitude(double entranceLatitude) {
		this.entranceLatitude = entranceLatitude;
	}
	public void setEntranceLongitude(double entranceLongitude) {
		this.entranceLongitude = entranceLongitude;
	}
	public void setHaveOutArea(String haveOutArea) {
		this.haveOutArea = haveOutArea;
	}
	public void setLastModifyDate(long lastModifyDate) {
		this.lastModifyDate = lastModifyDate;
	}
	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}
	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}
	public void setOpenTime(long openTime) {
		this.openTime = openTime;
	}
	public void setOutArea(String outArea) {
		this.outArea = outArea;
	}
	public void setParkPlaceCount(int parkPlaceCount) {
		this.parkPlaceCount = parkPlaceCount;
	}
	public void setParkingAddress(String parkingAddress) {
		this.parkingAddress = parkingAddress;
	}
	public void setParkingChargeType(int parkingChargeType) {
		this.parkingChargeType = parkingChargeType;
	}
	public void setParkingForm(String parkingForm) {
		this.parkingForm = parkingForm;
	}
	public void setParkingID(String parkingID) {
		this.parkingID = parkingID;
	}
	public void setParkingKind(int parkingKind) {
		this.parkingKind = parkingKind;
	}
	public void setParkingName(String parkingName) {
		this.parkingName = parkingName;
	}
	public void setParkingReturnType(int parkingReturnType) {
		this.parkingReturnType = parkingReturnType;
	}
	public void setParkingServiceFee(int parkingServiceFee) {
		this.parkingServiceFee = parkingServiceFee;
	}
	public void setParkingState(int parkingState) {
		this.parkingState = parkingState;
	}
	public void setParkingTag(String parkingTag) {
		this.parkingTag = parkingTag;
	}
	public void setParkingType(int parkingType) {
		this.parkingType = parkingType;
	}
	public void setParkingVersion(int parkingVersion) {
		this.parkingVersion = parkingVersion;
	}
	public void setProvinceCode(String provinceCode) {
		this.provinceCode = provinceCode;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public void setReturnTimeEnd(int returnTimeEnd) {
		this.returnTimeEnd = returnTimeEnd;
	}
	public void setReturnTimeStart(int returnTimeStart) {
		this.returnTimeStart = returnTimeStart;
	}
	public void setServiceEndDate(int serviceEndDate) {
		this.serviceEndDate = serviceEndDate;
	}
	public void setServiceStartDate(int serviceStartDate) {
		this.serviceStartDate = serviceStartDate;
	}
	public void setShapeType(String shapeType) {
		this.shapeType = shapeType;
	}
	public void setSuperStop(int superStop) {
		this.superStop = superStop;
	}
	public void setSuperStopAmount(int superStopAmount) {
		this.superStopAmount = superStopAmount;
	}
	public void setSuperStopTop(int superStopTop) {
		this.superStopTop = superStopTop;
	}
	public void setTakeTimeEnd(int takeTimeEnd) {
		this.takeTimeEnd = takeTimeEnd;
	}
	public void setTakeTimeStart(int takeTimeStart) {
		this.takeTimeStart = takeTimeStart;
	}
	public void setUseParkPlaceCount(int useParkPlaceCount) {
		this.useParkPlaceCount = useParkPlaceCount;
	}
	/**
	 * These eight fields are declared after the accessors but are still parcelled. They come at
	 * the end of the order, right after parkingVersion.
	 */
	private String parkingForm;
	private int superStop;
	private int superStopTop;
	private int superStopAmount;
	private String contactId;
	private	int isTimeInterval;
	/**
	 * freeTag and haveRetrunCost are Strings while isTimeInterval is an int. The same kind of flag
	 * is therefore tested with equals for the first two and with == for the third.
	 */
	private String freeTag;
	private String haveRetrunCost;

	public int getIsTimeInterval() {
		return isTimeInterval;
	}

	public void setIsTimeInterval(int isTimeInterval) {
		this.isTimeInterval = isTimeInterval;
	}

	public String getFreeTag() {
		return freeTag;
	}

	public void setFreeTag(String freeTag) {
		this.freeTag = freeTag;
	}

	public String getHaveRetrunCost() {
		return haveRetrunCost;
	}

	public void setHaveRetrunCost(String haveRetrunCost) {
		this.haveRetrunCost = haveRetrunCost;
	}

	/**
	 * Leaves every field at its Java default: null for Strings and zero for numbers.
	 */
	public ParkingVoEntity() {
		super();
	}

	@Override
	public int describeContents() {
		// Returning 0 declares that the parcel holds no file descriptors, which fits because only
		// Strings and primitives are written.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// Worked case: an instance with only parkingID set writes that String, then null for
		// parkingName and parkingAddress, then 0L for openTime, and so on. writeString keeps a
		// null, so readString on the other side gives null back rather than an empty string.
		out.writeString(parkingID);
		out.writeString(parkingName);
		out.writeString(parkingAddress);
		out.writeLong(openTime);
		out.writeInt(parkingReturnType);
		out.writeDouble(longitude);
		out.writeDouble(latitude);
		out.writeString(cityCode);
		out.writeString(areaCode);
		out.writeInt(businessAreaId);
		out.writeInt(parkingState);
		out.writeString(contact);
		out.writeString(contactMobile);
		out.writeInt(parkingType);
		out.writeInt(parkPlaceCount);
		out.writeInt(useParkPlaceCount);
		out.writeInt(parkingChargeType);
		out.writeInt(returnTimeStart);
		out.writeInt(returnTimeEnd);
		out.writeInt(parkingServiceFee);
		out.writeInt(parkingKind);
		out.writeInt(takeTimeStart);
		out.writeInt(takeTimeEnd);
		out.writeString(electronicFenceUrl);
		out.writeDouble(entranceLongitude);
		out.writeDouble(entranceLatitude);
		out.writeDouble(aboveseaLevel);
		out.writeLong(lastModifyDate);
		out.writeString(remark);
		out.writeString(attributeId);
		out.writeString(complete);
		out.writeString(parkingTag);
		out.writeString(adCode);
		out.writeString(shapeType);
		out.writeString(outArea);
		out.writeString(haveOutArea);
		out.writeInt(serviceStartDate);
		out.writeInt(serviceEndDate);
		out.writeString(provinceCode);
		// parkingVersion closes the first block of fields, and the eight declared later follow it.
		// A new field fits most easily at the very end, added to the writer and the reader
		// together.
		out.writeInt(parkingVersion);
		out.writeString(parkingForm);
		out.writeInt(superStop);
		out.writeInt(superStopTop);
		out.writeInt(superStopAmount);
		out.writeString(contactId);
		out.writeInt(isTimeInterval);
		out.writeString(freeTag);
		out.writeString(haveRetrunCost);
	}

	/**
	 * Android looks up this public static field by the name CREATOR when unparcelling, so its name
	 * and modifiers must stay as they are.
	 */
	public static final Parcelable.Creator<ParkingVoEntity> CREATOR = new Parcelable.Creator<ParkingVoEntity>() {
		@Override
		public ParkingVoEntity createFromParcel(Parcel in) {
			// Delegates to the Parcel constructor, which reads from the parcel's current position
			// onward.
			return new ParkingVoEntity(in);
		}

		@Override
		public ParkingVoEntity[] newArray(int size) {
			// Returns an array of the requested size with every slot null.
			return new ParkingVoEntity[size];
		}
	};
	// reads fields in the same order writeToParcel writes them
	public ParkingVoEntity(Parcel in){
		// A mismatch shifts every later read. For example, if a new int were written after
		// openTime but not read here, parkingReturnType would receive that int and every field
		// after it would be read from the wrong position.
		this.parkingID=in.readString();
		this.parkingName=in.readString();
		this.parkingAddress=in.readString();
		this.openTime=in.readLong();
		this.parkingReturnType=in.readInt();
		this.longitude=in.readDouble();
		this.latitude=in.readDouble();
		this.cityCode=in.readString();
		this.areaCode=in.readString();
		this.businessAreaId=in.readInt();
		this.parkingState=in.readInt();
		this.contact=in.readString();
		this.contactMobile=in.readString();
		this.parkingType=in.readInt();
		this.parkPlaceCount=in.readInt();
		this.useParkPlaceCount=in.readInt();
		this.parkingChargeType=in.readInt();
		this.returnTimeStart=in.readInt();
		this.returnTimeEnd=in.readInt();
		this.parkingServiceFee=in.readInt();
		this.parkingKind=in.readInt();
		this.takeTimeStart=in.readInt();
		this.takeTimeEnd=in.readInt();
		this.electronicFenceUrl=in.readString();
		this.entranceLongitude=in.readDouble();
		this.entranceLatitude=in.readDouble();
		this.aboveseaLevel=in.readDouble();
		this.lastModifyDate=in.readLong();
		this.remark=in.readString();
		this.attributeId=in.readString();
		this.complete=in.readString();
		this.parkingTag=in.readString();
		this.adCode=in.readString();
		this.shapeType=in.readString();
		this.outArea=in.readString();
		this.haveOutArea=in.readString();
		this.serviceStartDate=in.readInt();
		this.serviceEndDate=in.readInt();
		this.provinceCode=in.readString();
		this.parkingVersion=in.readInt();
		this.parkingForm=in.readString();
		this.superStop=in.readInt();
		this.superStopTop=in.readInt();
		this.superStopAmount=in.readInt();
		this.contactId=in.readString();
		this.isTimeInterval=in.readInt();
		this.freeTag=in.readString();
		// haveRetrunCost is read last, matching the last write. After this the parcel position
		// sits just past this object's data, where whatever the caller wrote next begins.
		this.haveRetrunCost=in.readString();
	}

}
