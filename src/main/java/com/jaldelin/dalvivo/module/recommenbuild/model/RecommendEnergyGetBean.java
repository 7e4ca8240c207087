/*
 * Response body for claiming referral energy cubes; its only flag reports success and stays false
 * unless a response or the setter makes it true.
 */
package com.jaldelin.dalvivo.module.recommenbuild.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

/**
 * @description 推荐有礼能量块领取
 */

public class RecommendEnergyGetBean extends BaseRespBean {

    private boolean saveEnergyResult;   //能量块领取结果--true:saveEnergyResult成功 false:saveEnergyResult失败


    public boolean isSaveEnergyResult() {
        return saveEnergyResult;
    }

    public void setSaveEnergyResult(boolean saveEnergyResult) {
        this.saveEnergyResult = saveEnergyResult;
    }

}
