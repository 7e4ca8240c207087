/*
 * Wraps the trip detail response. It holds the fee section (orderFeeDetail), maintenance records
 * and the overdue-maintenance flag, and the extra-mileage detail. It also holds rescue-fee state
 * and link, plus three flag and URL pairs for traffic, violation and accident. Each private field
 * has a getter and setter. marginBean and the six flag and URL fields are public with no
 * accessors, so callers read and assign them directly. Only getOrderCompleteTime maps null to an
 * empty string.
 */
package com.jaldelin.dalvivo.module.solteria.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;
import com.jaldelin.dalvivo.entity.MileInfo;
import com.jaldelin.dalvivo.entity.NodeBean;

import java.util.List;

public class TripDetailsModel extends BaseRespBean {
    /**
     * isShowPic : 1
     */
    private int isShowPic;
    private String orderCompleteTime;
    /**
     * @param hasRepInsurance  是否存在保险 0不存 1存在
     */
    private int hasRepInsurance;
    /**
     * This is null when absent. Reach into its getters only after a null check.
     */
    private TripDetailsDynamic orderFeeDetail;
    public NodeBean marginBean;
    /**
     * 用户默认下单
     */
    private int preferOrder;

    /**
     * The list may be null rather than empty.
     */
    private List<MaintainRecordBean> maintainList;//保养记录列表
    /**
     * @param maintainState 是否逾期保养 0 未逾期 1逾期
     */
    private int maintainState;

    private String companyId;




    /**
     * @param  orderExMileageVO -超里程费用明细
     */
    private MileInfo orderExMileageVO;
    /**
     *@param rescueFeeState ; 救援费用是否报销 0 未报销 1已报销
     */
    private int rescueFeeState;

    /**
     *@param rescueFeeUrl ; 救援详情
     */
    private String rescueFeeUrl;

    /**
     * 交通费
     */
    public boolean trafficFlag;
    /**
     * This is paired with trafficFlag just above. The flag defaults to false and the URL to null,
     * and nothing here keeps the two consistent.
     */
    public String trafficUrl;

    /**
     * 违章
     */
    public boolean calmetecFlag;
    /**
     * This pairs with calmetecFlag, with the same defaults of false and null.
     */
    public String calmetecUrl;

    /**
     * 事故
     */
    public boolean accidentFlag;
    /**
     * This pairs with accidentFlag, with the same defaults of false and null.
     */
    public String accidentUrl;

    public String getCompanyId() {
        return companyId;
    }

    public int getHasRepInsurance() {
        return hasRepInsurance;
    }

    public int getIsShowPic() {
        return isShowPic;
    }

    public List<MaintainRecordBean> getMaintainList() {
        return maintainList;
    }

    public int getMaintainState() {
        return maintainState;
    }

    public String getOrderCompleteTime() {
        // Only this getter in the class replaces null with an empty string. The other String
        // getters can return null.
        return orderCompleteTime == null ? "" : orderCompleteTime;
    }

    public MileInfo getOrderExMileageVO() {
        return orderExMileageVO;
    }

    public TripDetailsDynamic getOrderFeeDetail() {
        return orderFeeDetail;
    }

    public int getPreferOrder() {
        return preferOrder;
    }

    public int getRescueFeeState() {
        return rescueFeeState;
    }

    public String getRescueFeeUrl() {
        return rescueFeeUrl;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setHasRepInsurance(int hasRepInsurance) {
        this.hasRepInsurance = hasRepInsurance;
    }

    public void setIsShowPic(int isShowPic) {
        this.isShowPic = isShowPic;
    }

    public void setMaintainList(List<MaintainRecordBean> maintainList) {
        this.maintainList = maintainList;
    }

    public void setMaintainState(int maintainState) {
        this.maintainState = maintainState;
    }

    public void setOrderCompleteTime(String orderCompleteTime) {
        this.orderCompleteTime = orderCompleteTime;
    }

    public void setOrderExMileageVO(MileInfo orderExMileageVO) {
        this.orderExMileageVO = orderExMileageVO;
    }

    public void setOrderFeeDetail(TripDetailsDynamic orderFeeDetail) {
        this.orderFeeDetail = orderFeeDetail;
    }

    public void setPreferOrder(int preferOrder) {
        this.preferOrder = preferOrder;
    }

    public void setRescueFeeState(int rescueFeeState) {
        this.rescueFeeState = rescueFeeState;
    }

    public void setRescueFeeUrl(String rescueFeeUrl) {
        this.rescueFeeUrl = rescueFeeUrl;
    }
}
