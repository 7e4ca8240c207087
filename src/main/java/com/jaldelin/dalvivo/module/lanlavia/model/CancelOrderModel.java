/*
 * Bean for one entry of CancelOrderBean: a type id and name, a string flag, a nested list of
 * CancelOrderSubModel items, and an isItemSelect boolean kept beside that data. Accessors store
 * and return references directly, so callers share the same nested list.
 */
package com.jaldelin.dalvivo.module.lanlavia.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.List;

public class CancelOrderModel extends BaseRespBean {

    /**
     * Kept as a String, not a boolean, so callers compare its text rather than test it as true or
     * false.
     */
    private String ifCreateWorksheet;
    private String typeId;
    private String typeName;
    /**
     * Starts false; the setter drops the is prefix (setItemSelect) while the getter keeps it.
     */
    private boolean isItemSelect;
    private List<CancelOrderSubModel> listProblem;

    public String getIfCreateWorksheet() {
        return ifCreateWorksheet;
    }

    public void setIfCreateWorksheet(String ifCreateWorksheet) {
        this.ifCreateWorksheet = ifCreateWorksheet;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public boolean isItemSelect() {
        return isItemSelect;
    }

    public void setItemSelect(boolean itemSelect) {
        isItemSelect = itemSelect;
    }

    public List<CancelOrderSubModel> getListProblem() {
        return listProblem;
    }

    public void setListProblem(List<CancelOrderSubModel> listProblem) {
        this.listProblem = listProblem;
    }


}
