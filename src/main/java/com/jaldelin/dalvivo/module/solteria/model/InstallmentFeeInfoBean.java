/*
 * Describes one fee line with a name and description, plus a late-fee type code and a re-rent
 * order id; the string getters return "" for null.
 */
package com.jaldelin.dalvivo.module.solteria.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class InstallmentFeeInfoBean extends BaseRespBean{

    /**
     * name : 还需支付
     * desc : 减免信息
     */
    public String name;
    public String desc;

    public String getName() {
        return name == null?"":name;
    }

    public String getDesc() {
        return desc == null?"":desc;
    }

    /******滞纳金******/
    public int type;// 滞纳金命名 1:产生滞纳金，2：免除滞纳金，3：滞纳金补差
    public String rerentId;//续租申请订单id

    public int getType() {
        return type;
    }

    public String getRerentId() {
        return rerentId == null ? "" : rerentId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setRerentId(String rerentId) {
        this.rerentId = rerentId;
    }

}
