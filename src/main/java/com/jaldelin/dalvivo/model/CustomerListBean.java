/*
 * Wraps a list of CustomerBean entries. The getter returns the stored list as is, so it stays null
 * until setAbilityList runs.
 */
package com.jaldelin.dalvivo.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.List;

public class CustomerListBean extends BaseRespBean {
    private List<CustomerBean> abilityList;

    public List<CustomerBean> getAbilityList() {
        return abilityList;
    }

    public void setAbilityList(List<CustomerBean> abilityList) {
        this.abilityList = abilityList;
    }
}
