/*
 * Groups the data for a whole-rent bill. It holds the pre-payment quote (preVo), coupon and
 * activity ids with their yes/no flags, and cost line lists for before and after the rent. It also
 * holds offline fees, contracts, the supplier and the preferred payment channel. Each accessor
 * reads or writes one field directly. Lists and nested objects come back as the stored references,
 * with no empty defaults, so every getter may return null.
 */
package com.jaldelin.dalvivo.module.solteria.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;
import com.jaldelin.dalvivo.module.home.model.ContractListEntity;
import com.jaldelin.dalvivo.module.order.model.SupplierBean;

import java.util.List;

public class SolteRiaBillModel extends BaseRespBean {

    /**
     * This is the quote section. It is null when absent, and the SolteRiaBillInfo getters do not
     * supply defaults either, so check each level before reading.
     */
    private SolteRiaBillInfo preVo;
    /**
     *couponAmountDesc:String 不用优惠券金额
     */

    private String couponAmountDesc;
    /**
     * The isHave* values are flags kept as strings, not booleans. Checks on them compare text, and
     * a missing flag is null rather than false.
     */
    private String isHaveCoupon;
    private String isHaveSelect;
    private String isHaveActivity;
    /**
     * couponId and userCouponId are separate fields, and neither setter updates the other.
     */
    private String couponId;
    private String couponName;
    private String activityId;
    private String activityName;
    private String isHaveSelectActivity;
    private String activityAmountDesc;
    private String userCouponId;
    private String activityVersionId;
    private String betterCouponDesc;
    private String isHaveBetterCoupon;
    /**
     * The accessors for hBFeeDesc and hBFeeUrl keep the lowercase h (gethBFeeDesc, sethBFeeUrl).
     * Callers must use that exact spelling.
     */
    private String hBFeeDesc;
    private String hBFeeUrl;

    /**
     * As an int, this reads 0 when missing. By the codes beside it, 0 is the first listed channel,
     * so an absent value cannot be told from an explicit choice of that channel.
     */
    private int preferOrder;//用户默认下单渠道：0支付宝，1微信，3钱包，4余额

    /**
     * costList and costListnew share the element type RentDetailInfoNew. Each has its own getter,
     * and swapping the getters gives the wrong set of lines without any type error.
     */
    private List<RentDetailInfoNew> costList;
    private List<OfflineBean> offLineFeeList;
    private List<ContractListEntity> contractList;
    /**
     * The supplier is null when the response leaves it out.
     */
    private SupplierBean supplier;

    /**
     * buyState	number	购买状态	0:未投保,1:已投保,2:已推送,3:已支付投保费用
     */
    private int buyState;


    /**
     *      costListnew 租后
     */

    private List<RentDetailInfoNew> costListnew;


    public String getActivityAmountDesc() {
        return activityAmountDesc;
    }

    public String getActivityId() {
        return activityId;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getActivityVersionId() {
        return activityVersionId;
    }

    public String getBetterCouponDesc() {
        return betterCouponDesc;
    }

    public int getBuyState() {
        return buyState;
    }

    public List<ContractListEntity> getContractList() {
        return contractList;
    }

    /**
     * This returns the stored list itself. Changes a caller makes to it also change this model.
     */
    public List<RentDetailInfoNew> getCostList() {
        return costList;
    }

    public List<RentDetailInfoNew> getCostListnew() {
        return costListnew;
    }

    public String getCouponAmountDesc() {
        return couponAmountDesc;
    }

    public String getCouponId() {
        return couponId;
    }

    public String getCouponName() {
        return couponName;
    }

    public String getIsHaveActivity() {
        return isHaveActivity;
    }

    public String getIsHaveBetterCoupon() {
        return isHaveBetterCoupon;
    }

    public String getIsHaveCoupon() {
        return isHaveCoupon;
    }

    public String getIsHaveSelect() {
        return isHaveSelect;
    }

    public String getIsHaveSelectActivity() {
        return isHaveSelectActivity;
    }

    /**
     * Like the other list getters, this gives back the field without copying it or replacing null.
     */
    public List<OfflineBean>  getOffLineFeeList() {
        return offLineFeeList;
    }

    public SolteRiaBillInfo getPreVo() {
        return preVo;
    }

    public int getPreferOrder() {
        return preferOrder;
    }

    public SupplierBean getSupplier() {
        return supplier;
    }

    public String getUserCouponId() {
        return userCouponId;
    }

    public String gethBFeeDesc() {
        return hBFeeDesc;
    }

    public String gethBFeeUrl() {
        return hBFeeUrl;
    }

    public void setActivityAmountDesc(String activityAmountDesc) {
        this.activityAmountDesc = activityAmountDesc;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setActivityVersionId(String activityVersionId) {
        this.activityVersionId = activityVersionId;
    }

    public void setBetterCouponDesc(String betterCouponDesc) {
        this.betterCouponDesc = betterCouponDesc;
    }

    public void setBuyState(int buyState) {
        this.buyState = buyState;
    }

    public void setContractList(List<ContractListEntity> contractList) {
        this.contractList = contractList;
    }

    public void setCostList(List<RentDetailInfoNew> costList) {
        this.costList = costList;
    }

    public void setCostListnew(List<RentDetailInfoNew> costListnew) {
        this.costListnew = costListnew;
    }

    public void setCouponAmountDesc(String couponAmountDesc) {
        this.couponAmountDesc = couponAmountDesc;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public void setIsHaveActivity(String isHaveActivity) {
        this.isHaveActivity = isHaveActivity;
    }

    public void setIsHaveBetterCoupon(String isHaveBetterCoupon) {
        this.isHaveBetterCoupon = isHaveBetterCoupon;
    }

    public void setIsHaveCoupon(String isHaveCoupon) {
        this.isHaveCoupon = isHaveCoupon;
    }

    public void setIsHaveSelect(String isHaveSelect) {
        this.isHaveSelect = isHaveSelect;
    }

    public void setIsHaveSelectActivity(String isHaveSelectActivity) {
        this.isHaveSelectActivity = isHaveSelectActivity;
    }

    public void setOffLineFeeList(List<OfflineBean> offLineFeeList) {
        this.offLineFeeList = offLineFeeList;
    }

    public void setPreVo(SolteRiaBillInfo preVo) {
        this.preVo = preVo;
    }

    public void setPreferOrder(int preferOrder) {
        this.preferOrder = preferOrder;
    }

    public void setSupplier(SupplierBean supplier) {
        this.supplier = supplier;
    }

    public void setUserCouponId(String userCouponId) {
        this.userCouponId = userCouponId;
    }

    public void sethBFeeDesc(String hBFeeDesc) {
        this.hBFeeDesc = hBFeeDesc;
    }

    public void sethBFeeUrl(String hBFeeUrl) {
        this.hBFeeUrl = hBFeeUrl;
    }
}
