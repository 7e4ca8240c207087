/*
 * Represents one node of a daily rental insurance or fee option tree. Each node has text fields, a
 * selection flag, a tier and a list of child nodes of the same type. Most string getters turn null
 * into "", and getNodeList returns an empty list when no children were set, so tree walks can
 * recurse without null checks. serversFeeTag is the one string getter that passes null through.
 */
package com.jaldelin.dalvivo.module.home.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.ArrayList;
import java.util.List;

public class DailyRentInsuranceFreeList extends BaseRespBean {
    private String content;
    private String contentDesc;
    private String desc;
    private String discountDesc;
    private String name;
    private String nodeId;
    private String feeType;
    /**
     * Because this list holds the same type, the structure is a tree, and its depth comes from the
     * data with no limit here.
     */
    private List<DailyRentInsuranceFreeList> nodeList;
    private boolean selected;
    private String startMemo;
    private String title;
    private String url;
    /**
     * value : 255
     */

    private String serversFeeTag;
    /**
     * tier is a plain int and reads 0 when unset.
     */
    private int tier;
    private String value;

    public String getContent() {
        return content == null ? "" : content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContentDesc() {
        return contentDesc == null ? "" : contentDesc;
    }

    public void setContentDesc(String contentDesc) {
        this.contentDesc = contentDesc;
    }

    public String getDesc() {
        return desc == null ? "" : desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDiscountDesc() {
        return discountDesc == null ? "" : discountDesc;
    }

    public void setDiscountDesc(String discountDesc) {
        this.discountDesc = discountDesc;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNodeId() {
        return nodeId == null ? "" : nodeId;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public List<DailyRentInsuranceFreeList> getNodeList() {
        // The empty list returned for null is created on each call and never stored. Adding to it
        // does not attach children to this node; setNodeList does that.
        return nodeList == null ? new ArrayList<>() : nodeList;
    }

    public void setNodeList(List<DailyRentInsuranceFreeList> nodeList) {
        this.nodeList = nodeList;
    }

    public String getStartMemo() {
        return startMemo == null ? "" : startMemo;
    }

    public void setStartMemo(String startMemo) {
        this.startMemo = startMemo;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getServersFeeTag() {
        // Unlike the other string getters in this class, this one can return null.
        return serversFeeTag;
    }

    public void setServersFeeTag(String serversFeeTag) {
        this.serversFeeTag = serversFeeTag;
    }

    public int getTier() {
        return tier;
    }

    public void setTier(int tier) {
        this.tier = tier;
    }

    public String getValue() {
        return value == null ? "" : value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * This is false until setSelected is called, since the boolean field has Java's default value.
     */
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getFeeType() {
        return feeType == null ? "" : feeType;
    }

    public void setFeeType(String feeType) {
        this.feeType = feeType;
    }
}
