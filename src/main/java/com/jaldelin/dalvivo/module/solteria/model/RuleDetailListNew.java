/*
 * Models one pricing rule from a server response: rule name and kind, amounts as text and as
 * doubles, coupon and activity choices, fee lists, insurance and re-rent flags, and rent-day
 * limits. All of these sit in plain getter/setter pairs with no validation. Instances can pass
 * between Android components as a Parcelable or go through Java serialization. writeToParcel and
 * the Parcel constructor must handle fields in the same order and with matching types, and CREATOR
 * builds objects through that constructor. equals compares a subset of the fields with helpers
 * chosen by API level, and hashCode draws only on fields from that subset.
 */
package com.jaldelin.dalvivo.module.solteria.model;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * 计价规则实体类
 */
public class RuleDetailListNew extends BaseRespBean implements Parcelable, Serializable {

    /**
     * 计价规则名字
     */
    private String name;

    /**
     * 规则类型：1-保底，2-小时即分钟，3-公里，4-日均单价
     */
    private String kind;
    /**
     * 计价金额 元
     */
    private String rentStr;

    /**
     * 最低租金价格
     */
    private double rentAmount;

    /**
     * 单次租期单价
     */
    private String oneRentAmount;
    /**
     * 计费规则
     */
    private String vehicleRentRuleId;
    /**
     * 是否可分配优惠券  1-可分配 0-不可分配
     */
    private String isHaveCoupon;
    /**
     * 是否可分配活动 1-有活动 0-无活动
     */
    private String isHaveActivity;
    /**
     * 创建优惠券id
     */
    private String userCouponId;

    /**
     * 优惠描述（现金券：50.0）
     */
    private String couponDesc;

    /**
     * 租金总金额（包含附加费）
     */
    private double totalAmount;

    /**
     * 优惠券ID
     */
    private String couponId;

    /**
     * 活动优惠描述
     */
    private String activityDesc;

    /**
     * 活动id
     */
    private String activityId;

    /**
     * 活动版本id
     */
    private String activityVersionId;

    /**
     * 活动名称
     */
    private String activityName;

    /**
     * 类型 1-小时 2-日 3-周
     */
    private int changeType;

    /**
     * UI selection state that is parcelled and takes part in equals and hashCode. Changing it on
     * an object already stored in a HashSet, or used as a HashMap key, leaves the object filed
     * under its old hash.
     */
    private boolean select;

    /**
     * 其他费用
     */
    private List<OtherFreeList> otherFeeList;

    /**
     * 预约金编号
     */
    private String appointTitle;

    /**
     * 显示收费项目中的预支付项  规则:1-显示 0-不显示
     */
    private int preFeeDescShowFlag;

    /**
     * 描述
     */
    private String dayRentName;

    /**
     * 当前下单保险状态：-1 可不选，0 保险关闭，1 保险开启
     */
    private int insureFlag;

    /**
     * 是否为二次租用 1 是 其他值不是
     */
    private int rerentType;

    /**
     * 超运能按钮描述
     */
    private String hBFeeDesc;

    /**
     * 详情url
     */
    private String hBFeeUrl;

    /**
     * Parcelled with writeList/readList rather than the typed pair used for otherFeeList, so each
     * element travels with its class. It is not compared in equals.
     */
    private List<OfflineBean> offLineFeeList;

    /**
     * 最长时间（天）
     */
    private int maxRentDays;

    /**
     * 最短时间（天）
     */
    private int minRentDays;

    /**
     * 最短时间描述
     */
    private String minRentDaysDesc;

    /**
     * 当前时间（天）
     */
    private int currentRentDays;
    /**
     * 是否开启商城预约入口1开启 0关闭
     */
    private int mallSwitch;

    /**
     * 跳转链接
     */
    private String mallUrl;

    /**
     * Needed because declaring the Parcel constructor removes Java's implicit no-arg constructor;
     * without it, code calling new RuleDetailListNew() would not compile.
     */
    public RuleDetailListNew() {
    }

    public String getActivityDesc() {
        return activityDesc;
    }
    public int getMinRentDays() {
        return minRentDays;
    }

    public void setMinRentDays(int minRentDays) {
        this.minRentDays = minRentDays;
    }

    public String getMinRentDaysDesc() {
        return minRentDaysDesc;
    }

    public void setMinRentDaysDesc(String minRentDaysDesc) {
        this.minRentDaysDesc = minRentDaysDesc;
    }
    public void setActivityDesc(String activityDesc) {
        this.activityDesc = activityDesc;
    }

    /**
     * The activity id, version id, name and description, and isHaveActivity, are left out of
     * equals and hashCode. Two rules that differ only in these fields therefore compare equal.
     */
    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getActivityVersionId() {
        return activityVersionId;
    }

    public void setActivityVersionId(String activityVersionId) {
        this.activityVersionId = activityVersionId;
    }

    /**
     * Coupon and activity availability are Strings, so test them with equals against "1" or "0"
     * rather than with ==.
     */
    public String getIsHaveCoupon() {
        return isHaveCoupon;
    }

    public void setIsHaveCoupon(String isHaveCoupon) {
        this.isHaveCoupon = isHaveCoupon;
    }

    public String getIsHaveActivity() {
        return isHaveActivity;
    }

    public void setIsHaveActivity(String isHaveActivity) {
        this.isHaveActivity = isHaveActivity;
    }

    public void setRentAmount(double rentAmount) {
        this.rentAmount = rentAmount;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public void setRentStr(String rentStr) {
        this.rentStr = rentStr;
    }

    public void setOneRentAmount(String oneRentAmount) {
        this.oneRentAmount = oneRentAmount;
    }

    public void setVehicleRentRuleId(String vehicleRentRuleId) {
        this.vehicleRentRuleId = vehicleRentRuleId;
    }

    public void setUserCouponId(String userCouponId) {
        this.userCouponId = userCouponId;
    }

    public void setCouponDesc(String couponDesc) {
        this.couponDesc = couponDesc;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setChangeType(int changeType) {
        this.changeType = changeType;
    }

    public String getName() {
        return name;
    }

    public String getKind() {
        return kind;
    }

    public String getRentStr() {
        return rentStr;
    }

    public double getRentAmount() {
        return rentAmount;
    }

    public String getOneRentAmount() {
        return oneRentAmount;
    }

    public String getVehicleRentRuleId() {
        return vehicleRentRuleId;
    }

    public String getCouponDesc() {
        return couponDesc;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public String getCouponId() {
        return couponId;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getUserCouponId() {
        return userCouponId;
    }

    public int getChangeType() {
        return changeType;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * Returns the stored list itself, not a copy. It is null on a new object, and also after
     * unparceling when null was written, because createTypedArrayList returns null in that case.
     */
    public List<OtherFreeList> getOtherFeeList() {
        return otherFeeList;
    }

    public void setOtherFeeList(List<OtherFreeList> otherFeeList) {
        this.otherFeeList = otherFeeList;
    }

    public String getAppointTitle() {
        return appointTitle;
    }

    public void setAppointTitle(String appointTitle) {
        this.appointTitle = appointTitle;
    }

    public int getPreFeeDescShowFlag() {
        return preFeeDescShowFlag;
    }

    public void setPreFeeDescShowFlag(int preFeeDescShowFlag) {
        this.preFeeDescShowFlag = preFeeDescShowFlag;
    }

    public String getDayRentName() {
        return dayRentName;
    }

    public void setDayRentName(String dayRentName) {
        this.dayRentName = dayRentName;
    }

    public int getInsureFlag() {
        return insureFlag;
    }

    public void setInsureFlag(int insureFlag) {
        this.insureFlag = insureFlag;
    }

    public int getRerentType() {
        return rerentType;
    }

    public void setRerentType(int rerentType) {
        this.rerentType = rerentType;
    }

    public String gethBFeeDesc() {
        return hBFeeDesc;
    }

    public void sethBFeeDesc(String hBFeeDesc) {
        this.hBFeeDesc = hBFeeDesc;
    }

    public String gethBFeeUrl() {
        return hBFeeUrl;
    }

    public void sethBFeeUrl(String hBFeeUrl) {
        this.hBFeeUrl = hBFeeUrl;
    }

    /**
     * Null on a new object until set, but never null after unparceling, because the Parcel
     * constructor assigns an empty list before reading into it.
     */
    public List<OfflineBean> getOffLineFeeList() {
        return offLineFeeList;
    }

    public void setOffLineFeeList(List<OfflineBean> offLineFeeList) {
        this.offLineFeeList = offLineFeeList;
    }

    /**
     * maxRentDays, minRentDays and currentRentDays are set independently, and nothing here keeps
     * current between min and max, so callers must do that themselves.
     */
    public int getMaxRentDays() {
        return maxRentDays;
    }

    public void setMaxRentDays(int maxRentDays) {
        this.maxRentDays = maxRentDays;
    }

    public int getCurrentRentDays() {
        return currentRentDays;
    }

    public void setCurrentRentDays(int currentRentDays) {
        this.currentRentDays = currentRentDays;
    }
    public int getMallSwitch() {
        return mallSwitch;
    }

    public void setMallSwitch(int mallSwitch) {
        this.mallSwitch = mallSwitch;
    }

    public String getMallUrl() {
        return mallUrl;
    }

    public void setMallUrl(String mallUrl) {
        this.mallUrl = mallUrl;
    }
    @Override
    public int describeContents() {
        // Zero means this object's parcelled form is flagged as holding no file descriptors.
        return 0;
    }

    /**
     * The write order is the wire format: the Parcel constructor reads the same fields in the same
     * sequence. Adding, removing or reordering one write without the matching read makes every
     * later read return wrong values or fail. The flags argument i is not used.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.name);
        parcel.writeString(this.kind);
        parcel.writeString(this.rentStr);
        parcel.writeDouble(this.rentAmount);
        parcel.writeString(this.oneRentAmount);
        parcel.writeString(this.vehicleRentRuleId);
        parcel.writeString(this.isHaveCoupon);
        parcel.writeString(this.isHaveActivity);
        parcel.writeString(this.userCouponId);
        parcel.writeString(this.couponDesc);
        parcel.writeDouble(this.totalAmount);
        parcel.writeString(this.couponId);
        parcel.writeString(this.activityDesc);
        parcel.writeString(this.activityId);
        parcel.writeString(this.activityVersionId);
        parcel.writeString(this.activityName);
        parcel.writeInt(this.changeType);
        // writeTypedList writes the elements without their class names, so the reader must use
        // createTypedArrayList with OtherFreeList.CREATOR, as the constructor does.
        parcel.writeTypedList(this.otherFeeList);
        // select is stored as a byte, 1 for true and 0 for false; the reader treats any nonzero
        // byte as true.
        parcel.writeByte(this.select ? (byte) 1 : (byte) 0);
        parcel.writeString(this.appointTitle);
        parcel.writeInt(this.preFeeDescShowFlag);
        parcel.writeString(this.dayRentName);
        parcel.writeInt(this.insureFlag);
        parcel.writeInt(this.rerentType);
        parcel.writeString(this.hBFeeDesc);
        parcel.writeString(this.hBFeeUrl);
        // writeList records each element's class alongside it, which is why the reader needs a
        // class loader that can find OfflineBean.
        parcel.writeList(this.offLineFeeList);
        parcel.writeInt(this.maxRentDays);
        parcel.writeInt(this.minRentDays);
        parcel.writeString(this.minRentDaysDesc);
        parcel.writeInt(this.currentRentDays);
    }

    /**
     * Must read in exactly writeToParcel's order and with the same types, since each read consumes
     * the next value from the parcel's current position.
     */
    public RuleDetailListNew(Parcel parcel) {
        this.name = parcel.readString();
        this.kind = parcel.readString();
        this.rentStr = parcel.readString();
        this.rentAmount = parcel.readDouble();
        this.oneRentAmount = parcel.readString();
        this.vehicleRentRuleId = parcel.readString();
        this.isHaveCoupon = parcel.readString();
        this.isHaveActivity = parcel.readString();
        this.userCouponId = parcel.readString();
        this.couponDesc = parcel.readString();
        this.totalAmount = parcel.readDouble();
        this.couponId = parcel.readString();
        this.activityDesc = parcel.readString();
        this.activityId = parcel.readString();
        this.activityVersionId = parcel.readString();
        this.activityName = parcel.readString();
        this.changeType = parcel.readInt();
        this.otherFeeList = parcel.createTypedArrayList(OtherFreeList.CREATOR);
        this.select = parcel.readByte() != 0;
        this.appointTitle = parcel.readString();
        this.preFeeDescShowFlag = parcel.readInt();
        this.dayRentName = parcel.readString();
        this.insureFlag = parcel.readInt();
        this.rerentType = parcel.readInt();
        this.hBFeeDesc = parcel.readString();
        this.hBFeeUrl = parcel.readString();
        // The list is created first because readList appends into an existing list instead of
        // returning one; this also leaves the field non-null.
        this.offLineFeeList = new ArrayList();
        parcel.readList(this.offLineFeeList, OfflineBean.class.getClassLoader());
        this.maxRentDays = parcel.readInt();
        this.minRentDays = parcel.readInt();
        this.minRentDaysDesc = parcel.readString();
        this.currentRentDays = parcel.readInt();
    }

    /**
     * The Parcelable framework finds this public static field by name to rebuild objects. newArray
     * returns an array of the given length with every slot null.
     */
    public static final Creator<RuleDetailListNew> CREATOR = new Creator<RuleDetailListNew>() {
        @Override
        public RuleDetailListNew createFromParcel(Parcel parcel) {
            return new RuleDetailListNew(parcel);
        }

        @Override
        public RuleDetailListNew[] newArray(int i) {
            return new RuleDetailListNew[i];
        }
    };

    /**
     * Using getClass() instead of instanceof means a subclass instance never equals a
     * RuleDetailListNew, which keeps the check symmetric.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        RuleDetailListNew rdln = (RuleDetailListNew) o;
        // java.util.Objects exists only from API 19 (KITKAT), so older devices take the TextUtils
        // branch below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Primitive fields are boxed here, so doubles compare through Double.equals, and ints
            // and the boolean through their wrappers' equals. The negated OR chain is true only
            // when no listed field differs, and it stops at the first difference. For example,
            // equal names but kind "1" versus "2" returns false at the second test.
            return !(!Objects.equals(name, rdln.name)
                    || !Objects.equals(kind, rdln.kind)
                    || !Objects.equals(rentStr, rdln.rentStr)
                    || !Objects.equals(rentAmount, rdln.rentAmount)
                    || !Objects.equals(hBFeeDesc, rdln.hBFeeDesc)
                    || !Objects.equals(oneRentAmount, rdln.oneRentAmount)
                    || !Objects.equals(vehicleRentRuleId, rdln.vehicleRentRuleId)
                    || !Objects.equals(isHaveCoupon, rdln.isHaveCoupon)
                    || !Objects.equals(userCouponId, rdln.userCouponId)
                    || !Objects.equals(couponDesc, rdln.couponDesc)
                    || !Objects.equals(totalAmount, rdln.totalAmount)
                    || !Objects.equals(couponId, rdln.couponId)
                    || !Objects.equals(otherFeeList, rdln.otherFeeList)
                    || !Objects.equals(select, rdln.select)
                    || !Objects.equals(appointTitle, rdln.appointTitle)
                    || !Objects.equals(dayRentName, rdln.dayRentName)
                    || !Objects.equals(insureFlag, rdln.insureFlag)
                    || !Objects.equals(rerentType, rdln.rerentType)
                    || !Objects.equals(maxRentDays, rdln.maxRentDays)
                    || !Objects.equals(minRentDays, rdln.minRentDays)
                    || !Objects.equals(currentRentDays, rdln.currentRentDays));
        } else {
            // Below API 19, strings compare with TextUtils.equals, which treats two nulls as equal
            // and null against non-null as unequal; primitives compare with !=.
            return !(!TextUtils.equals(name, rdln.name)
                    || !TextUtils.equals(kind, rdln.kind)
                    || !TextUtils.equals(rentStr, rdln.rentStr)
                    || rentAmount != rdln.rentAmount
                    || !TextUtils.equals(hBFeeDesc, rdln.hBFeeDesc)
                    || !TextUtils.equals(oneRentAmount, rdln.oneRentAmount)
                    || !TextUtils.equals(vehicleRentRuleId, rdln.vehicleRentRuleId)
                    || !TextUtils.equals(isHaveCoupon, rdln.isHaveCoupon)
                    || !TextUtils.equals(userCouponId, rdln.userCouponId)
                    || !TextUtils.equals(couponDesc, rdln.couponDesc)
                    || totalAmount != rdln.totalAmount
                    || !TextUtils.equals(couponId, rdln.couponId)
                    || otherFeeList != rdln.otherFeeList
                    || select != rdln.select
                    || !TextUtils.equals(appointTitle, rdln.appointTitle)
                    || !TextUtils.equals(dayRentName, rdln.dayRentName)
                    || insureFlag != rdln.insureFlag
                    || rerentType != rdln.rerentType
                    || maxRentDays != rdln.maxRentDays
                    || minRentDays != rdln.minRentDays
                    || currentRentDays != rdln.currentRentDays);
        }
    }

    /**
     * The doubles and otherFeeList are left out so the hash agrees with both equals branches.
     */
    @Override
    public int hashCode() {
        // The primitives are autoboxed into the Object array, and Arrays.hashCode combines the
        // elements' hashes, counting null as 0. Every hashed field is also compared in both equals
        // branches, so equal objects yield equal hashes.
        return Arrays.hashCode(new Object[]{name, kind, rentStr, hBFeeDesc, oneRentAmount,
                vehicleRentRuleId, isHaveCoupon, userCouponId, couponDesc, couponId, select,
                appointTitle, dayRentName, insureFlag, rerentType, maxRentDays, minRentDays,
                currentRentDays});
    }
}
