/*
 * Pairs an income list with a spending list, both of the same InComePageListInfo type, so one
 * object carries both. Neither getter substitutes a default, so an unset list comes back null.
 */
package com.jaldelin.dalvivo.module.solteria.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

/**
 * @Description FX收入与支出列表
 */
public class FxIncomingPageInfo extends BaseRespBean {


    private InComePageListInfo incomeList;
    private InComePageListInfo spendingList;

    public InComePageListInfo getIncomeList() {
        return incomeList;
    }

    public InComePageListInfo getSpendingList() {
        return spendingList;
    }

    public void setIncomeList(InComePageListInfo incomeList) {
        this.incomeList = incomeList;
    }

    public void setSpendingList(InComePageListInfo spendingList) {
        this.spendingList = spendingList;
    }
}
