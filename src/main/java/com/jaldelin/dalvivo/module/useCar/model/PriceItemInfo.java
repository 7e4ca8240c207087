/*
 * Models a pricing description as a tree: a top-level item carrying a name, a value, links and a
 * showZero flag holds a list of NodeEntity, and each NodeEntity can hold further NodeEntity lists
 * in node and secondeNode. Some NodeEntity getters (unit, tier, node) replace null with an empty
 * value so display code can use them without null checks. The top-level getNode and
 * NodeEntity.getSecondeNode return the stored list as is, which may be null. All state is plain
 * fields with no logic beyond those defaults.
 */
package com.jaldelin.dalvivo.module.useCar.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Root of the pricing tree; its children are NodeEntity instances.
 */
public class PriceItemInfo extends BaseRespBean {


    /**
     * name : 基础形式
     * value : 1
     * node : [{"name":"分时计费","value":"1","priceDesc":"首小时6.5元+0.29元/分钟","unit":"元/分钟","node":[{"startTimeDesc":"0点","endTimeDesc":"7点","endMemo":"缤果不参与活动","price":"40","startTime":"0","endTime":"420","unit":"元/次","unitType":1},{"startTimeDesc":"7点","endTimeDesc":"20点","endMemo":"首小时83折,次日起8折","price":"px125","startTime":"420","endTime":"1200","unit":"元/天","unitType":1},{"startTimeDesc":"20点","endTimeDesc":"24点","endMemo":"首小时83折,次日起9折","price":"px83","startTime":"1200","endTime":"1440","unit":"元/天","unitType":2}]},{"name":"小街日租","price":"px160","unit":"元/天","priceDesc":"原价180元/天","node":[{"startTimeDesc":"0点","endTimeDesc":"7点","endMemo":"首日9折，中间日8折,尾日7折","price":"40","startTime":"0","endTime":"420","unit":"元/次","unitType":2,"remarkDesc":"(适用于理发店,幼儿园,火车站等）"},{"startTimeDesc":"7点","endTimeDesc":"20点","endMemo":"首日9折，中间日8折,尾日7折","price":"px160","startTime":"420","endTime":"1200","unit":"元/次","unitType":2},{"startTimeDesc":"20点","endTimeDesc":"24点","endMemo":"首日9折，中间日8折,尾日7折","price":"px160","startTime":"1200","endTime":"1440","unit":"元/次","unitType":2}]}]
     */

    private String name;
    private String value;
    private String urlH5;
    private String url;
    private boolean showZero;
    /**
     * getNode below returns this list without a null default, unlike NodeEntity.getNode.
     */
    private List<NodeEntity> node;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getUrlH5() {
        return urlH5;
    }

    public void setUrlH5(String urlH5) {
        this.urlH5 = urlH5;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isShowZero() {
        return showZero;
    }

    public void setShowZero(boolean showZero) {
        this.showZero = showZero;
    }

    public List<NodeEntity> getNode() {
        return node;
    }

    public void setNode(List<NodeEntity> node) {
        this.node = node;
    }

    /**
     * Recursive node: both node and secondeNode are lists of this same type, so a tree of any
     * depth can be described by nesting.
     */
    public static class NodeEntity extends BaseRespBean {
        /**
         * name : 分时计费
         * value : 1
         * priceDesc : 首小时6.5元+0.29元/分钟
         * unit : 元/分钟
         * node : [{"startTimeDesc":"0点","endTimeDesc":"7点","endMemo":"缤果不参与活动","price":"40","startTime":"0","endTime":"420","unit":"元/次","unitType":1},{"startTimeDesc":"7点","endTimeDesc":"20点","endMemo":"首小时83折,次日起8折","price":"px125","startTime":"420","endTime":"1200","unit":"元/天","unitType":1},{"startTimeDesc":"20点","endTimeDesc":"24点","endMemo":"首小时83折,次日起9折","price":"px83","startTime":"1200","endTime":"1440","unit":"元/天","unitType":2}]
         */

        private String name;
        private String value;
        private String priceDesc;
        private String unit;
        private boolean showZero;
        private String tier; //分阶梯计费展示
        private List<NodeEntity> node;
        /**
         * A second child list kept separately from node, with no empty-list default in its getter.
         */
        private List<NodeEntity> secondeNode;
        private String endMemo;
        private String remarkDesc;
        private String url;
        private String urlH5;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getPriceDesc() {
            return priceDesc;
        }

        public void setPriceDesc(String priceDesc) {
            this.priceDesc = priceDesc;
        }

        public String getUnit() {
            // Returns "" for a missing unit so that string building does not print the word
            // "null". For example, price + getUnit() gives "40" rather than "40null".
            if (unit==null){
                return "";
            }
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public boolean isShowZero() {
            return showZero;
        }

        public void setShowZero(boolean showZero) {
            this.showZero = showZero;
        }

        public String getTier() {
            // Same null-to-empty rule as getUnit, so display code can test isEmpty() without a
            // null check.
            if (tier==null){
                return "";
            }
            return tier;
        }

        public void setTier(String tier) {
            this.tier = tier;
        }

        public List<NodeEntity> getNode() {
            // Returns a fresh empty list whenever node is null, and that list is not stored in the
            // field. Anything added to it is lost, so children must be attached through setNode.
            if (node==null){
                return new ArrayList<>();
            }
            return node;
        }

        public void setNode(List<NodeEntity> node) {
            this.node = node;
        }

        public List<NodeEntity> getSecondeNode() {
            // May return null, unlike getNode, so callers need their own null check.
            return secondeNode;
        }

        public void setSecondeNode(List<NodeEntity> secondeNode) {
            this.secondeNode = secondeNode;
        }

        public String getEndMemo() {
            return endMemo;
        }

        public void setEndMemo(String endMemo) {
            this.endMemo = endMemo;
        }

        public String getRemarkDesc() {
            return remarkDesc;
        }

        public void setRemarkDesc(String remarkDesc) {
            this.remarkDesc = remarkDesc;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getUrlH5() {
            return urlH5;
        }

        public void setUrlH5(String urlH5) {
            this.urlH5 = urlH5;
        }
    }
}
