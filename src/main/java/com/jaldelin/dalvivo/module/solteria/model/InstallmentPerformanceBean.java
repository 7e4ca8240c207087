/*
 * Holds installment-performance text for display: a description, a progress string, a refund
 * status code with its label, and a list of nodes, each holding a name, a value and a desc. Every
 * getter turns null into "" or a new empty list, so views can bind the fields directly. The refund
 * status is kept as a String, so callers compare text such as "0" or "1" rather than numbers.
 */
package com.jaldelin.dalvivo.module.solteria.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.ArrayList;
import java.util.List;

public class InstallmentPerformanceBean extends BaseRespBean {

    /**
     * installmentDesc : 分期说明分期说明分期说明分期说明分期说明分期说明分期说明分期说明
     * nodes : [{"desc":"60","name":"累计履约期数","value":"09"},{"desc":"60","name":"累计履约期数","value":"09"}]
     * installmentStr : 已分0期，满足X期可退首付
     * installmentIsRefundStr : 未退
     * installmentIsRefundStatus : 0
     */

    private String installmentDesc;
    private String installmentStr;
    //是否可退 0 可退 1已退
    private String installmentIsRefundStatus;
    private String installmentIsRefundStr;
    private List<NodeBean> nodes;

    public String getInstallmentDesc() {
        return installmentDesc == null ? "" : installmentDesc;
    }

    public String getInstallmentIsRefundStatus() {
        return installmentIsRefundStatus == null ? "" : installmentIsRefundStatus;
    }

    public String getInstallmentIsRefundStr() {
        return installmentIsRefundStr == null ? "" : installmentIsRefundStr;
    }

    public String getInstallmentStr() {
        return installmentStr == null ? "" : installmentStr;
    }

    /**
     * While nodes is null, each call builds a new list, so adding to the result stores nothing.
     */
    public List<NodeBean> getNodes() {
        return nodes == null ? new ArrayList<>() : nodes;
    }

    public void setInstallmentDesc(String installmentDesc) {
        this.installmentDesc = installmentDesc;
    }

    public void setInstallmentIsRefundStatus(String installmentIsRefundStatus) {
        this.installmentIsRefundStatus = installmentIsRefundStatus;
    }

    public void setInstallmentIsRefundStr(String installmentIsRefundStr) {
        this.installmentIsRefundStr = installmentIsRefundStr;
    }

    public void setInstallmentStr(String installmentStr) {
        this.installmentStr = installmentStr;
    }

    public void setNodes(List<NodeBean> nodes) {
        this.nodes = nodes;
    }

    /**
     * One progress node; all three values stay strings, so a padded value such as "09" in the
     * sample keeps its leading zero.
     */
    public static class NodeBean extends BaseRespBean{
        /**
         * desc : 60
         * name : 累计履约期数
         * value : 09
         */

        private String desc;
        private String name;
        private String value;

        public String getDesc() {
            return desc == null ? "" : desc;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public String getValue() {
            return value == null ? "" : value;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
