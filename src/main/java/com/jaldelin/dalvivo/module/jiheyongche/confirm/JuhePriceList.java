/*
 * Fee breakdown for a Juhe quote: lists of added-service and detailed fee entries plus the amount
 * to pay, each with a getter and setter.
 */
package com.jaldelin.dalvivo.module.jiheyongche.confirm;

import com.dalvivo.framework.android.net.response.BaseRespBean;
import com.jaldelin.dalvivo.module.trip.model.BillBean;

import java.io.Serializable;
import java.util.List;

public class JuhePriceList extends BaseRespBean implements Serializable {

    /**
     * 增值服务列表
     */
    private List<BillBean> addedServiceList;

    public List<BillBean> getAddedServiceList() {
        return addedServiceList;
    }

    public void setAddedServiceList(List<BillBean> addedServiceList) {
        this.addedServiceList = addedServiceList;
    }

    /**
     * 费用明细列表
     */
    private List<BillBean> detailFeeList;

    public List<BillBean> getDetailFeeList() {
        return detailFeeList;
    }

    public void setDetailFeeList(List<BillBean> detailFeeList) {
        this.detailFeeList = detailFeeList;
    }

    /**
     * A double here, while JuheConfirmModel keeps its amounts as strings; it is 0.0 until set.
     */
    private double payAmount;

    public double getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }


}
