/*
 * Holds a daily-rent price quote from the server and moves it between Android components as a
 * Parcelable. The quote covers prices, rule texts, limit-popup texts, enterprise-pay marks, a
 * travel card and several lists. Getters and setters simply store and return fields. Three
 * serialization paths must stay in step: writeToParcel writes fields in a fixed order, and both
 * the Parcel constructor (used by CREATOR) and readFromParcel read them back in exactly that
 * order. A few getters turn null into an empty string or a new empty list, so callers can skip
 * null checks for those fields.
 */
package com.jaldelin.dalvivo.module.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivo.framework.android.net.response.BaseRespBean;
import com.jaldelin.dalvivo.module.solteria.model.DepositInfoBean;

import java.util.ArrayList;
import java.util.List;

public class DailyRentPriceInfo extends BaseRespBean implements Parcelable {

    //总价	string
    private String totalAmount;
    //总价钱
    private String dailySumPrice;
    //折扣价钱
    private String dailyOldSumPrice;
    //优惠标签
    private String preferentialTag;
    //总时长(分钟)
    private int totalMinute;
    //日租规则
    private String dailyRule1;
    /**
     * The three rule strings are parceled one after another in the order 1, 2, 3, so their
     * relative order must be kept in the writer and in both readers.
     */
    private String dailyRule2;
    private String dailyRule3;
    //左上角的红条文（标签）
    private String tipTag;
    //每天的价格
    private String dailyPrice;

    //细则列表
    private List<String> listRule;
    //活动列表
    private List<String> actList;

    //保险和费用列表
    private List<DailyRentInsuranceFreeList> dailyFeeList;

    /**
     * 取还车时间超过长租接口下发的时间
     * 状态 1：提示文案 为false时，处理取车时间遮罩层
     * 状态 2：弹窗
     * 状态 3：不做限制
     */
    private int dailyLimitState;

    //日租弹窗标题
    private String dailyLimitTitle;

    //日租弹窗内容
    private String dailyLimitContent;
    //日租弹窗高亮显示
    private List<String> dailyLimitLightList;
    //日租弹窗去长租城市名称
    private String dailyLimitCityName;
    //日租弹窗-去长租点击事件、用于合规提示-关键对象文案
    private String dailyLimitOutDesc;

    /**
     * 日租超限跳转url
     */
    private String dailyLimitH5Url;

    /**
     * 企业付费标识
     */
    private String enterprisePayMarkDesc;

    /**
     * 是否是企业付费 0：否  1：是
     */
    private int isEnterprisePay;

    //日租规则 活动
    private List<DailyRentActivityPriceInfo>  activityList6Point;

    /**
     * 返燃油卡标题
     */
    private String fullPetrolTitle;

    /**
     * 返燃油卡内容
     */
    private String fullPetrolContent;

    /**
     * 日租 出行卡描述
     */
    private RZTravelCardInfo travelCardInfo;

    /**
     * 当款车车牌号
     */
    private String carCardId;

    /**
     * 当前车牌号可抵扣天数
     */
    private int carCardDeductionDays;

    //日租抵扣服务费
    //车辆租赁服务费
    private String chargeServiceFeeTitle;

    /**
     * Returns the stored list itself, which may be null, unlike getActivityList6Point; edits made
     * by the caller change this object.
     */
    public List<String> getActList() {
        return actList;
    }

    /**
     * When the field is null, a new empty list is returned but not stored, so adding to it does
     * not change this object; use setActivityList6Point to keep items. After a Parcel round trip
     * the field is never null, because both readers assign a new ArrayList before reading into it.
     */
    public List<DailyRentActivityPriceInfo> getActivityList6Point() {
        if (activityList6Point == null) {
            return new ArrayList<>();
        }
        return activityList6Point;
    }

    public int getCarCardDeductionDays() {
        return carCardDeductionDays;
    }

    public String getCarCardId() {
        return carCardId;
    }

    /**
     * Null becomes "", so the result can go straight into string methods or text views; an empty
     * string stored through the setter is returned unchanged.
     */
    public String getChargeServiceFeeTitle() {
        return chargeServiceFeeTitle == null ? "" : chargeServiceFeeTitle;
    }

    /**
     * Returns the stored reference, null when unset; after a Parcel round trip it is an ArrayList,
     * empty if a null list was written.
     */
    public List<DailyRentInsuranceFreeList> getDailyFeeList() {
        return dailyFeeList;
    }

    public String getDailyLimitCityName() {
        return dailyLimitCityName;
    }

    public String getDailyLimitContent() {
        return dailyLimitContent;
    }

    public String getDailyLimitH5Url() {
        return dailyLimitH5Url;
    }

    /**
     * Same null handling as getActivityList6Point: a fresh empty list that is not kept on the
     * object.
     */
    public List<String> getDailyLimitLightList() {
        if (dailyLimitLightList == null) {
            return new ArrayList<>();
        }
        return dailyLimitLightList;
    }

    public String getDailyLimitOutDesc() {
        return dailyLimitOutDesc;
    }

    /**
     * The value is returned raw; nothing here checks it against the codes 1 to 3 on the field, and
     * it is 0 when never set.
     */
    public int getDailyLimitState() {
        return dailyLimitState;
    }

    public String getDailyLimitTitle() {
        return dailyLimitTitle;
    }

    public String getDailyOldSumPrice() {
        return dailyOldSumPrice;
    }

    public String getDailyPrice() {
        return dailyPrice;
    }

    public String getDailyRule1() {
        return dailyRule1;
    }

    public String getDailyRule2() {
        return dailyRule2;
    }

    public String getDailyRule3() {
        return dailyRule3;
    }

    public String getDailySumPrice() {
        return dailySumPrice;
    }

    /**
     * This field is declared here among the getters. writeToParcel does not write it and neither
     * reader reads it, so a copy rebuilt from a Parcel holds null here.
     */
    private DepositInfoBean depositInfo;
    public DepositInfoBean getDepositInfo(){
        return depositInfo;
    }

    public String getEnterprisePayMarkDesc() {
        return enterprisePayMarkDesc == null ? "" : enterprisePayMarkDesc;
    }
    /**
     * Like depositInfo, feeDetailList is not parceled, so it is null in any copy created through
     * CREATOR or filled by readFromParcel.
     */
    private List<DailyRentFeeDetailsPriceInfo> feeDetailList;
    public List<DailyRentFeeDetailsPriceInfo> getFeeDetailList(){
        return feeDetailList;
    }

    public String getFullPetrolContent() {
        return fullPetrolContent == null ? "" : fullPetrolContent;
    }

    public String getFullPetrolTitle() {
        return fullPetrolTitle == null ? "" : fullPetrolTitle;
    }

    /**
     * This is a primitive, so an unset value reads as 0, which the field's note lists as not
     * enterprise-paid.
     */
    public int getIsEnterprisePay() {
        return isEnterprisePay;
    }

    public List<String> getListRule() {
        return listRule;
    }

    /**
     * 车未达到日租最低价 -- 提示文案
     * */
    private String minDaysTip;
    /**
     * Unlike the petrol and fee-title getters, this one returns null as is when the tip is unset.
     */
    public String getMinDaysTip(){
        return minDaysTip;
    }
    public String getPreferentialTag() {
        return preferentialTag;
    }

    /**
     * 1：不和车价合并 2：和车价合并
     * */
    private int priceConfigType;
    /**
     * Returns 0 when unset, which matches neither documented value, so a caller comparing against
     * 1 or 2 sees no match.
     */
    public int getPriceConfigType(){
        return priceConfigType;
    }

    /**
     * similarCarTypeSumPrice is written next to last, just before minDaysTip, and read at the same
     * position in both readers.
     */
    private String similarCarTypeSumPrice;
    public String getSimilarCarTypeSumPrice(){
        return similarCarTypeSumPrice;
    }

    public String getTipTag() {
        return tipTag;
    }

    public String getTotalAmount() {
        return totalAmount;
    }
    //总费用(排除押金)
    private String totalAmountExcludeDeposit;
    /**
     * totalAmountExcludeDeposit is not parceled either, so it comes back null after a Parcel round
     * trip.
     */
    public String getTotalAmountExcludeDeposit(){
        return totalAmountExcludeDeposit;
    }

    public int getTotalMinute() {
        return totalMinute;
    }

    public RZTravelCardInfo getTravelCardInfo() {
        return travelCardInfo;
    }
    //版本标识ID
    private String versionConditionId;

    /**
     * Null becomes "", so an id that was never sent and an empty id look the same to callers.
     */
    public String getVersionConditionId() {
        return versionConditionId == null ? "" : versionConditionId;
    }

    public void setActList(List<String> actList) {
        this.actList = actList;
    }

    /**
     * Accepts null; after that, getActivityList6Point hands out a new empty list on each call.
     */
    public void setActivityList6Point(List<DailyRentActivityPriceInfo> activityList6Point) {
        this.activityList6Point = activityList6Point;
    }

    public void setCarCardDeductionDays(int carCardDeductionDays) {
        this.carCardDeductionDays = carCardDeductionDays;
    }

    public void setCarCardId(String carCardId) {
        this.carCardId = carCardId;
    }

    public void setChargeServiceFeeTitle(String chargeServiceFeeTitle) {
        this.chargeServiceFeeTitle = chargeServiceFeeTitle;
    }

    public void setDailyFeeList(List<DailyRentInsuranceFreeList> dailyFeeList) {
        this.dailyFeeList = dailyFeeList;
    }

    public void setDailyLimitCityName(String dailyLimitCityName) {
        this.dailyLimitCityName = dailyLimitCityName;
    }

    public void setDailyLimitContent(String dailyLimitContent) {
        this.dailyLimitContent = dailyLimitContent;
    }

    public void setDailyLimitH5Url(String dailyLimitH5Url) {
        this.dailyLimitH5Url = dailyLimitH5Url;
    }

    public void setDailyLimitLightList(List<String> dailyLimitLightList) {
        this.dailyLimitLightList = dailyLimitLightList;
    }

    public void setDailyLimitOutDesc(String dailyLimitOutDesc) {
        this.dailyLimitOutDesc = dailyLimitOutDesc;
    }

    public void setDailyLimitState(int dailyLimitState) {
        this.dailyLimitState = dailyLimitState;
    }

    public void setDailyLimitTitle(String dailyLimitTitle) {
        this.dailyLimitTitle = dailyLimitTitle;
    }

    public void setDailyOldSumPrice(String dailyOldSumPrice) {
        this.dailyOldSumPrice = dailyOldSumPrice;
    }

    public void setDailyPrice(String dailyPrice) {
        this.dailyPrice = dailyPrice;
    }

    public void setDailyRule1(String dailyRule1) {
        this.dailyRule1 = dailyRule1;
    }

    public void setDailyRule2(String dailyRule2) {
        this.dailyRule2 = dailyRule2;
    }

    public void setDailyRule3(String dailyRule3) {
        this.dailyRule3 = dailyRule3;
    }

    public void setDailySumPrice(String dailySumPrice) {
        this.dailySumPrice = dailySumPrice;
    }

    public void setDepositInfo(DepositInfoBean depositInfo) {
        this.depositInfo = depositInfo;
    }

    public void setEnterprisePayMarkDesc(String enterprisePayMarkDesc) {
        this.enterprisePayMarkDesc = enterprisePayMarkDesc;
    }

    public void setFeeDetailList(List<DailyRentFeeDetailsPriceInfo> feeDetailList) {
        this.feeDetailList = feeDetailList;
    }

    public void setFullPetrolContent(String fullPetrolContent) {
        this.fullPetrolContent = fullPetrolContent;
    }

    public void setFullPetrolTitle(String fullPetrolTitle) {
        this.fullPetrolTitle = fullPetrolTitle;
    }

    public void setIsEnterprisePay(int isEnterprisePay) {
        this.isEnterprisePay = isEnterprisePay;
    }

    public void setListRule(List<String> listRule) {
        this.listRule = listRule;
    }

    public void setMinDaysTip(String minDaysTip) {
        this.minDaysTip = minDaysTip;
    }

    public void setPreferentialTag(String preferentialTag) {
        this.preferentialTag = preferentialTag;
    }

    public void setPriceConfigType(int priceConfigType) {
        this.priceConfigType = priceConfigType;
    }

    public void setSimilarCarTypeSumPrice(String similarCarTypeSumPrice) {
        this.similarCarTypeSumPrice = similarCarTypeSumPrice;
    }

    public void setTipTag(String tipTag) {
        this.tipTag = tipTag;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTotalAmountExcludeDeposit(String totalAmountExcludeDeposit) {
        this.totalAmountExcludeDeposit = totalAmountExcludeDeposit;
    }

    public void setTotalMinute(int totalMinute) {
        this.totalMinute = totalMinute;
    }

    public void setTravelCardInfo(RZTravelCardInfo travelCardInfo) {
        this.travelCardInfo = travelCardInfo;
    }

    public void setVersionConditionId(String versionConditionId) {
        this.versionConditionId = versionConditionId;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parceled contents carry no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.dailySumPrice);
        dest.writeString(this.dailyOldSumPrice);
        dest.writeString(this.preferentialTag);
        dest.writeInt(this.totalMinute);
        dest.writeString(this.dailyRule1);
        dest.writeString(this.dailyRule2);
        dest.writeString(this.dailyRule3);
        dest.writeString(this.tipTag);
        dest.writeString(this.dailyPrice);
        dest.writeStringList(this.listRule);
        dest.writeStringList(this.actList);
        // writeList records each element together with its type, so the list's items must be
        // values Parcel can write; a null list is written as a count of -1.
        dest.writeList(this.dailyFeeList);
        dest.writeInt(this.dailyLimitState);
        dest.writeString(this.dailyLimitTitle);
        dest.writeString(this.dailyLimitContent);
        dest.writeStringList(this.dailyLimitLightList);
        dest.writeString(this.dailyLimitCityName);
        dest.writeString(this.dailyLimitOutDesc);
        dest.writeString(this.dailyLimitH5Url);
        dest.writeString(this.totalAmount);
        dest.writeString(this.versionConditionId);
        dest.writeString(this.enterprisePayMarkDesc);
        dest.writeInt(this.isEnterprisePay);
        dest.writeList(this.activityList6Point);
        dest.writeString(this.fullPetrolTitle);
        dest.writeString(this.fullPetrolContent);
        // writeParcelable writes the class name before the object, or a null marker, which is why
        // the readers pass RZTravelCardInfo's class loader to resolve it.
        dest.writeParcelable(this.travelCardInfo, flags);
        dest.writeString(this.carCardId);
        dest.writeInt(this.carCardDeductionDays);
        dest.writeString(this.chargeServiceFeeTitle);
        dest.writeInt(this.priceConfigType);
        dest.writeString(this.similarCarTypeSumPrice);
        dest.writeString(this.minDaysTip);
    }

    /**
     * Fills an existing instance using the same sequence as the Parcel constructor. Every parceled
     * field is overwritten, while depositInfo, feeDetailList and totalAmountExcludeDeposit keep
     * their current values.
     */
    public void readFromParcel(Parcel source) {
        this.dailySumPrice = source.readString();
        this.dailyOldSumPrice = source.readString();
        this.preferentialTag = source.readString();
        this.totalMinute = source.readInt();
        this.dailyRule1 = source.readString();
        this.dailyRule2 = source.readString();
        this.dailyRule3 = source.readString();
        this.tipTag = source.readString();
        this.dailyPrice = source.readString();
        // createStringArrayList returns null when a null list was written, so listRule and actList
        // can come back null, unlike dailyFeeList.
        this.listRule = source.createStringArrayList();
        this.actList = source.createStringArrayList();
        // A new list is created first because readList appends into the list it is given. For a
        // list written as null, the count is -1 and nothing is added, so the field ends up empty
        // rather than null.
        this.dailyFeeList = new ArrayList<DailyRentInsuranceFreeList>();
        source.readList(this.dailyFeeList, DailyRentInsuranceFreeList.class.getClassLoader());
        this.dailyLimitState = source.readInt();
        this.dailyLimitTitle = source.readString();
        this.dailyLimitContent = source.readString();
        this.dailyLimitLightList = source.createStringArrayList();
        this.dailyLimitCityName = source.readString();
        this.dailyLimitOutDesc = source.readString();
        this.dailyLimitH5Url = source.readString();
        this.totalAmount = source.readString();
        this.versionConditionId = source.readString();
        this.enterprisePayMarkDesc = source.readString();
        this.isEnterprisePay = source.readInt();
        this.activityList6Point = new ArrayList<>();
        source.readList(this.activityList6Point, DailyRentActivityPriceInfo.class.getClassLoader());
        this.fullPetrolTitle = source.readString();
        this.fullPetrolContent = source.readString();
        // Returns null if null was written; otherwise the class named in the parcel is loaded
        // through the loader given here.
        this.travelCardInfo = source.readParcelable(RZTravelCardInfo.class.getClassLoader());
        this.carCardId = source.readString();
        this.carCardDeductionDays = source.readInt();
        this.chargeServiceFeeTitle = source.readString();
        this.priceConfigType = source.readInt();
        this.similarCarTypeSumPrice = source.readString();
        this.minDaysTip = source.readString();
    }

    public DailyRentPriceInfo() {
    }

    /**
     * Mirrors readFromParcel line for line; any change to writeToParcel needs the same change here
     * and there.
     */
    public DailyRentPriceInfo(Parcel in) {
        this.dailySumPrice = in.readString();
        this.dailyOldSumPrice = in.readString();
        this.preferentialTag = in.readString();
        this.totalMinute = in.readInt();
        this.dailyRule1 = in.readString();
        this.dailyRule2 = in.readString();
        this.dailyRule3 = in.readString();
        this.tipTag = in.readString();
        this.dailyPrice = in.readString();
        this.listRule = in.createStringArrayList();
        this.actList = in.createStringArrayList();
        this.dailyFeeList = new ArrayList<DailyRentInsuranceFreeList>();
        in.readList(this.dailyFeeList, DailyRentInsuranceFreeList.class.getClassLoader());
        this.dailyLimitState = in.readInt();
        this.dailyLimitTitle = in.readString();
        this.dailyLimitContent = in.readString();
        this.dailyLimitLightList = in.createStringArrayList();
        this.dailyLimitCityName = in.readString();
        this.dailyLimitOutDesc = in.readString();
        this.dailyLimitH5Url = in.readString();
        this.totalAmount = in.readString();
        this.versionConditionId = in.readString();
        this.enterprisePayMarkDesc = in.readString();
        this.isEnterprisePay = in.readInt();
        this.activityList6Point = new ArrayList<>();
        in.readList(this.activityList6Point, DailyRentActivityPriceInfo.class.getClassLoader());
        this.fullPetrolTitle = in.readString();
        this.fullPetrolContent = in.readString();
        this.travelCardInfo = in.readParcelable(RZTravelCardInfo.class.getClassLoader());
        this.carCardId = in.readString();
        this.carCardDeductionDays = in.readInt();
        this.chargeServiceFeeTitle = in.readString();
        this.priceConfigType = in.readInt();
        this.similarCarTypeSumPrice = in.readString();
        this.minDaysTip = in.readString();
    }

    /**
     * Android looks up this static field by name when it recreates the object from a Parcel, for
     * example through readParcelable or Intent extras; createFromParcel delegates to the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<DailyRentPriceInfo> CREATOR = new Parcelable.Creator<DailyRentPriceInfo>() {
        @Override
        public DailyRentPriceInfo createFromParcel(Parcel source) {
            return new DailyRentPriceInfo(source);
        }

        @Override
        public DailyRentPriceInfo[] newArray(int size) {
            // Returns an array of the requested size with every slot null; Parcel uses it for
            // typed arrays.
            return new DailyRentPriceInfo[size];
        }
    };
}
