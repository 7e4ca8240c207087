/*
 * Collects the fee and payment figures for one order: balances and amounts as Strings, switches
 * and limits as ints, and nested objects for fee detail, mileage, recovery deduction, parking fee
 * model and card info. Three getters (enterpriseAccountAmount, enterprisePayMarkDesc and
 * installmentList) replace null with an empty String or an empty list, while every other getter
 * returns its field as stored and may yield null. InstallmentBean builds a tree of fee items, and
 * its getters use the same null-to-empty defaults.
 */
package com.jaldelin.dalvivo.entity;

import com.dalvivo.framework.android.net.response.BaseRespBean;
import com.jaldelin.dalvivo.model.ECardBean;
import com.jaldelin.dalvivo.module.solteria.model.TripDetailsDynamic;

import java.util.ArrayList;
import java.util.List;

public class WholeParkingFeeInfo extends BaseRespBean {
    /**
     * 账户金额，billModelType病毒营销模式，开关金额
     */
    private String balanceActAmount;
    private TripDetailsDynamic orderFeeDetail;
    private MileInfo orderExMileageVO;
    private String cityCode;
    /**
     * Read by isFromDIDI, where only the value 1 counts; the default 0 and any other value give
     * false.
     */
    private int channelType;
    /** 是否打开企业账户开关，返回值1、false;2、true */
    private int isEnterprisePay;
    private String enterpriseAccountAmount;
    private int timeLimitInt;
    private String parkingFeeLimitDes;
    private String enterprisePayMarkDesc;

    private NodeBean recoveryDeduction;

    private ParkingFeeModel parkingFeeModel;

    /**
     * Starts at -1 rather than 0, so a reader can tell that setUseEnterpriseIsSelect has not been
     * called yet, as long as callers never store -1 themselves.
     */
    private int useEnterpriseIsSelect = -1;
    private ECardBean eCardInfo;

    /** 停车费各项目参考 */
    private List<InstallmentBean> installmentList;

    public String getBalanceActAmount() {
        return balanceActAmount;
    }

    public int getChannelType() {
        return channelType;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getEnterpriseAccountAmount() {
        // A null amount is turned into an empty String so display code can use the result without
        // a null check; the field itself stays null.
        if (enterpriseAccountAmount == null) {
            return "";
        } else {
            return enterpriseAccountAmount;
        }
    }

    public String getEnterprisePayMarkDesc() {
        if (enterprisePayMarkDesc == null) {
            return "";
        } else {
            return enterprisePayMarkDesc;
        }
    }

    public List<InstallmentBean> getInstallmentList() {
        // With no list set, each call returns a new empty ArrayList that is not stored, so items
        // added to it are lost; with a list set, that same object is returned, and changes to it
        // change this bean.
        if (installmentList == null) {
            return new ArrayList<>();
        } else {
            return installmentList;
        }
    }

    public int getIsEnterprisePay() {
        return isEnterprisePay;
    }

    public MileInfo getOrderExMileageVO() {
        return orderExMileageVO;
    }

    public TripDetailsDynamic getOrderFeeDetail() {
        return orderFeeDetail;
    }

    public String getParkingFeeLimitDes() {
        return parkingFeeLimitDes;
    }

    public ParkingFeeModel getParkingFeeModel() {
        return parkingFeeModel;
    }

    public NodeBean getRecoveryDeduction() {
        return recoveryDeduction;
    }

    public int getTimeLimitInt() {
        return timeLimitInt;
    }

    public int getUseEnterpriseIsSelect() {
        return useEnterpriseIsSelect;
    }

    public ECardBean geteCardInfo() {
        return eCardInfo;
    }

    /**
     * 是否来自滴滴订单
     */
    public boolean isFromDIDI() {
        // For example, channelType 1 gives true, while 0, 2 or -1 give false.
        return channelType == 1;
    }

    public void setBalanceActAmount(String balanceActAmount) {
        this.balanceActAmount = balanceActAmount;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setEnterpriseAccountAmount(String enterpriseAccountAmount) {
        this.enterpriseAccountAmount = enterpriseAccountAmount;
    }

    public void setEnterprisePayMarkDesc(String enterprisePayMarkDesc) {
        this.enterprisePayMarkDesc = enterprisePayMarkDesc;
    }

    public void setInstallmentList(List<InstallmentBean> installmentList) {
        this.installmentList = installmentList;
    }

    /**
     * The parameter name differs from the field, but the value goes into isEnterprisePay, which
     * getIsEnterprisePay reads.
     */
    public void setIsEnterprisePay(int useEnterpriseAccount) {
        this.isEnterprisePay = useEnterpriseAccount;
    }

    public void setOrderExMileageVO(MileInfo orderExMileageVO) {
        this.orderExMileageVO = orderExMileageVO;
    }

    public void setOrderFeeDetail(TripDetailsDynamic orderFeeDetail) {
        this.orderFeeDetail = orderFeeDetail;
    }

    public void setParkingFeeLimitDes(String parkingFeeLimitDes) {
        this.parkingFeeLimitDes = parkingFeeLimitDes;
    }

    public void setParkingFeeModel(ParkingFeeModel parkingFeeModel) {
        this.parkingFeeModel = parkingFeeModel;
    }

    public void setRecoveryDeduction(NodeBean recoveryDeduction) {
        this.recoveryDeduction = recoveryDeduction;
    }

    public void setTimeLimitInt(int timeLimitInt) {
        this.timeLimitInt = timeLimitInt;
    }

    public void setUseEnterpriseIsSelect(int continueUseEnterpriseTranstorfer) {
        this.useEnterpriseIsSelect = continueUseEnterpriseTranstorfer;
    }

    public void seteCardInfo(ECardBean eCardInfo) {
        this.eCardInfo = eCardInfo;
    }

    /**
     * One fee item with a name, a value, a description and child items in node, so items can nest
     * to any depth; the fields are public, so reading them directly skips the empty-String and
     * empty-list defaults of the getters.
     */
    public static class InstallmentBean extends BaseRespBean{
        public String name;
        public String value;
        public String desc;
        public List<InstallmentBean> node;

        public String getDesc() {
            if (desc == null) {
                return "";
            } else {
                return desc;
            }
        }

        public String getName() {
            if (name == null) {
                return "";
            } else {
                return name;
            }
        }

        /**
         * A missing child list reads as a fresh empty list, so code walking the tree can loop over
         * getNode() and stop at leaves without a null check.
         */
        public List<InstallmentBean> getNode() {
            if (node == null) {
                return new ArrayList<>();
            } else {
                return node;
            }
        }

        public String getValue() {
            if (value == null) {
                return "";
            } else {
                return value;
            }
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNode(List<InstallmentBean> node) {
            this.node = node;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
