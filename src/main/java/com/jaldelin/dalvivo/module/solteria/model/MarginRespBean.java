/*
 * Holds a response with a list of MarginItem entries, a summary MarginItem and a rule link. Each
 * MarginItem can hold further MarginItem children in its node list, so the data forms a tree. No
 * getter returns null: a missing string reads as "", a missing list as a new empty ArrayList and a
 * missing summary as a new MarginItem. These substitutes are built on each call and never stored,
 * so changes made to them are lost; only the setters replace the held values.
 */
package com.jaldelin.dalvivo.module.solteria.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MarginRespBean extends BaseRespBean implements Serializable {
    /**
     * The JSONField names here match the field names; ruleUrl and amount have no annotation, so
     * fastjson binds them by its default property naming.
     */
    @JSONField(name = "depositeFreeList")
    private List<MarginItem> depositeFreeList;
    private String           ruleUrl;
    @JSONField(name = "sumBean")
    private MarginItem       sumBean;

    public List<MarginItem> getDepositeFreeList() {
        return depositeFreeList == null ? new ArrayList<>() : depositeFreeList;
    }

    public String getRuleUrl() {
        return ruleUrl == null ? "" : ruleUrl;
    }

    /**
     * The blank MarginItem returned when nothing is set answers "" and an empty node list from its
     * own getters, so chains such as getSumBean().getNode().size() need no null checks and yield
     * 0.
     */
    public MarginItem getSumBean() {
        return sumBean == null ? new MarginItem() : sumBean;
    }

    public void setDepositeFreeList(List<MarginItem> depositeFreeList) {
        this.depositeFreeList = depositeFreeList;
    }

    public void setRuleUrl(String ruleUrl) {
        this.ruleUrl = ruleUrl;
    }

    public void setSumBean(MarginItem sumBean) {
        this.sumBean = sumBean;
    }

    public static class MarginItem implements Serializable {
        private String           amount;
        @JSONField(name = "kind")
        private String           kind;
        @JSONField(name = "name")
        private String           name;
        @JSONField(name = "node")
        private List<MarginItem> node;
        @JSONField(name = "title")
        private String           title;
        @JSONField(name = "url")
        private String           url;
        @JSONField(name = "value")
        private String           value;

        public String getAmount() {
            return amount == null ? "" : amount;
        }

        public String getKind() {
            return kind == null ? "" : kind;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        /**
         * Nesting happens only through this list; an item with no children returns an empty list,
         * which ends a depth-first walk over the tree.
         */
        public List<MarginItem> getNode() {
            return node == null ? new ArrayList<>() : node;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public String getUrl() {
            return url == null ? "" : url;
        }

        public String getValue() {
            return value == null ? "" : value;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setKind(String kind) {
            this.kind = kind;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNode(List<MarginItem> node) {
            this.node = node;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
