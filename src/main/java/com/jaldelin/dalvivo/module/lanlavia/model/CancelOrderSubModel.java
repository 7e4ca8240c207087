/*
 * Bean for one detail row under a CancelOrderModel, also usable as a multi-type list item through
 * MultiItemEntity. getItemType picks the row's view type from typeId alone. isSelected and
 * itemPosition hold list state beside the response data.
 */
package com.jaldelin.dalvivo.module.lanlavia.model;

import android.text.TextUtils;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CancelOrderSubModel extends BaseRespBean implements MultiItemEntity {

    /**
     * typeId drives getItemType, so changing it after the item is shown changes its view type on
     * the next bind.
     */
    private String typeId;
    private String detailId;
    private String detailName;
    private boolean isSelected;

    /**
     * Starts at 0, so an unset position cannot be told apart from the first row.
     */
    private int itemPosition;
    private String content;
    private String haveTypeId;
    private String id;
    private String templateId;


    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getHaveTypeId() {
        return haveTypeId;
    }

    public void setHaveTypeId(String haveTypeId) {
        this.haveTypeId = haveTypeId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getDetailId() {
        return detailId;
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }

    public String getDetailName() {
        return detailName;
    }

    public void setDetailName(String detailName) {
        this.detailName = detailName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getItemPosition() {
        return itemPosition;
    }

    public void setItemPosition(int itemPosition) {
        this.itemPosition = itemPosition;
    }

    /**
     * Returns 1 only when typeId equals the template constant exactly, otherwise 0.
     * TextUtils.equals accepts null, so a null typeId gives 0 without throwing. Any difference in
     * case or spacing also gives 0.
     */
    @Override
    public int getItemType() {
        return TextUtils.equals(typeId, "CUSTOMERSERVICE_REPORT_TEMPLATE_P_O") ? 1 : 0;
    }
}
