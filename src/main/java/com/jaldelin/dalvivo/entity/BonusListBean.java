/*
 * Wraps the list of BonusAmountBean entries in a response. The getter returns the field as is, so
 * it is null until set.
 */
package com.jaldelin.dalvivo.entity;

import com.dalvivo.framework.android.net.response.BaseRespBean;
import com.jaldelin.dalvivo.module.person.model.BonusAmountBean;

import java.util.List;

public class BonusListBean extends BaseRespBean {

    private List<BonusAmountBean> bonusList;

    public List<BonusAmountBean> getBonusList() {
        return bonusList;
    }

    public void setBonusList(List<BonusAmountBean> bonusList) {
        this.bonusList = bonusList;
    }
}
