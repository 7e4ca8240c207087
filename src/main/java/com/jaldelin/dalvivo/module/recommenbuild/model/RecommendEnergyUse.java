/*
 * Response body for trading energy cubes for points: two page URLs to open, the user's free point
 * count, the remaining number of trades, the energy cost of one trade and a state code for the
 * trade. Counts and the state are ints that default to 0 when missing, while the cost is a string
 * that callers must parse.
 */
package com.jaldelin.dalvivo.module.recommenbuild.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

/**
 * @description 推荐有礼用能量块兑换点数--封装
 */

public class RecommendEnergyUse extends BaseRespBean {

    private String energyH5Url;         //能量块兑换点数的H5页面URL
    private int freePointCount;         //用户拥有的可用点数数量
    private String pointRuleH5Url;      //跳转点数规则页面的H5页面URL
    private int surplusPointCount;      //用户剩余能量块兑换点数的次数
    /**
     * Unlike the int counts beside it, this cost is a string.
     */
    private String useEnergy;           //能量块兑换点数所需数量
    /**
     * The values this code can take are not defined in this class; compare it only with values the
     * server documents.
     */
    private int userEnergyState;        //用户能量块兑换点数的状态

    public String getEnergyH5Url() {
        return energyH5Url;
    }

    public int getFreePointCount() {
        return freePointCount;
    }

    public String getPointRuleH5Url() {
        return pointRuleH5Url;
    }

    public int getSurplusPointCount() {
        return surplusPointCount;
    }

    public String getUseEnergy() {
        return useEnergy;
    }

    public int getUserEnergyState() {
        return userEnergyState;
    }

    public void setEnergyH5Url(String energyH5Url) {
        this.energyH5Url = energyH5Url;
    }

    public void setFreePointCount(int freePointCount) {
        this.freePointCount = freePointCount;
    }

    public void setPointRuleH5Url(String pointRuleH5Url) {
        this.pointRuleH5Url = pointRuleH5Url;
    }

    public void setSurplusPointCount(int surplusPointCount) {
        this.surplusPointCount = surplusPointCount;
    }

    public void setUseEnergy(String useEnergy) {
        this.useEnergy = useEnergy;
    }

    public void setUserEnergyState(int userEnergyState) {
        this.userEnergyState = userEnergyState;
    }
}
