/*
 * Holds a payment prompt: the amount to pay, a countdown value, the appointment and company ids,
 * and the list of payment platforms offered, each as a PayTypeEntity.
 */
package com.jaldelin.dalvivo.module.DailyRental.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;
import com.jaldelin.dalvivo.entity.PayTypeEntity;

import java.util.List;

public class ViewList extends BaseRespBean {

    /**
     * viewList : [{"platformTag":"comm_wechat_pay","platformName":"微信支付","subPayType":[{"name":"微信","value":"wx","payInterface":"app"}]},{"platformTag":"comm_ali_pay","platformName":"支付宝支付","subPayType":[{"name":"支付宝","value":"ali","payInterface":"app"}]}]
     * payAmount : 1521.00
     * payCountdownTime : 3600
     * appointmentId : APT20200527132346ini
     * companyId : 35124
     */

    private String payAmount;
    /**
     * A primitive int, so a prompt without it reads 0; the sample's 3600 carries no unit in this
     * code.
     */
    private int payCountdownTime;
    private String appointmentId;
    private String companyId;
    /**
     * In the sample, each entry has a platform tag, a display name and a list of sub pay types.
     */
    private List<PayTypeEntity> viewList;

    /**
     * The amount is kept as text such as "1521.00", so it shows exactly as received but must be
     * parsed before any arithmetic.
     */
    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public int getPayCountdownTime() {
        return payCountdownTime;
    }

    public void setPayCountdownTime(int payCountdownTime) {
        this.payCountdownTime = payCountdownTime;
    }

    public String getAppointmentId() {
        return appointmentId;
    }

    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public List<PayTypeEntity> getViewList() {
        return viewList;
    }

    public void setViewList(List<PayTypeEntity> viewList) {
        this.viewList = viewList;
    }


}
