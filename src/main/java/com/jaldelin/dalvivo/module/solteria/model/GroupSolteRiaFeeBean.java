/*
 * Groups fee entries under a name and a numeric type, with an optional deposit block and a list of
 * group labels.
 */
package com.jaldelin.dalvivo.module.solteria.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description 费用信息分组
 */
public class GroupSolteRiaFeeBean extends BaseRespBean implements Serializable{

    private DepositInfoBean depositInfo;
    /**
     * Each JSONField name equals its field name, so the JSON key stays the same even if the field
     * is renamed later.
     */
    @JSONField(name = "groupList")
    private List<String> groupList;
    @JSONField(name = "groupName")
    private String groupName;
    @JSONField(name = "groupType")
    private int groupType;
    /**
     * Starts as an empty ArrayList, yet the setter may still store null, which is why the getter
     * repeats the null check.
     */
    private List<com.jaldelin.dalvivo.module.solteria.model.CommonSolteRiaFeeBean> solteRiaVoList = new ArrayList<>();


    public DepositInfoBean getDepositInfo() {
        return depositInfo;
    }

    /**
     * A null field yields a fresh empty list that is not stored back, so items added to it are
     * lost; call setGroupList to keep changes.
     */
    public List<String> getGroupList() {
        return groupList == null ? new ArrayList<String>() : groupList;
    }

    public String getGroupName() {
        return groupName == null ? "" : groupName;
    }

    public int getGroupType() {
        return groupType;
    }

    public List<com.jaldelin.dalvivo.module.solteria.model.CommonSolteRiaFeeBean> getSolteRiaVoList() {
        return solteRiaVoList == null ? new ArrayList<com.jaldelin.dalvivo.module.solteria.model.CommonSolteRiaFeeBean>() : solteRiaVoList;
    }

    public void setDepositInfo(DepositInfoBean depositInfo) {
        this.depositInfo = depositInfo;
    }

    public void setGroupList(List<String> groupList) {
        this.groupList = groupList;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }

    public void setSolteRiaVoList(List<com.jaldelin.dalvivo.module.solteria.model.CommonSolteRiaFeeBean> solteRiaVoList) {
        this.solteRiaVoList = solteRiaVoList;
    }
}
