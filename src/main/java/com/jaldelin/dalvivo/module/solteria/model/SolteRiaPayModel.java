/*
 * Describes a pay screen for one appointment: the amount due and a list of payment options, each
 * with a display name, a type code and a default flag.
 */
package com.jaldelin.dalvivo.module.solteria.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.List;

public class SolteRiaPayModel extends BaseRespBean {

    /**
     * appointmentId : 预约Id
     * payAmount : 228.00
     * viewList : [{"name":"-20","payType":"1","isDefault":false},{"name":"2.00","payType":"2","isDefault":false},{"name":"","payType":"6","isDefault":true},{"name":"","payType":"3","isDefault":false}]
     */

    private String appointmentId;
    /**
     * A string, so the amount keeps its text form, such as 228.00, exactly as received.
     */
    private String payAmount;
    /**
     * In the sample exactly one option has isDefault true; nothing here enforces that, so a caller
     * picking the default should handle none or several.
     */
    private List<ViewListBean> viewList;

    public String getAppointmentId() {
        return appointmentId;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public List<ViewListBean> getViewList() {
        return viewList;
    }

    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public void setViewList(List<ViewListBean> viewList) {
        this.viewList = viewList;
    }

    public static class ViewListBean extends BaseRespBean{
        /**
         * name : -20
         * payType : 1
         * isDefault : false
         */

        private String name;//付款方式
        private String payType;//1-余额 2-微信 6-支付宝 3-小程序
        private boolean isDefault;

        public String getName() {
            return name;
        }

        public String getPayType() {
            return payType;
        }

        /**
         * Reads the isDefault field. As the sample shows, name is not always a label: it may be an
         * amount text such as 2.00, or it may be empty.
         */
        public boolean isIsDefault() {
            return isDefault;
        }

        public void setIsDefault(boolean isDefault) {
            this.isDefault = isDefault;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }
    }
}
