/*
 * Holds a commodity name and id as strings and prints both in toString.
 */
package com.jaldelin.dalvivo.entity;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class CouponInfo extends BaseRespBean {
    private String commoditiesName;
    private String commoditiesId;

    public String getCommoditiesId() {
        return commoditiesId;
    }

    public String getCommoditiesName() {
        return commoditiesName;
    }

    public void setCommoditiesId(String commoditiesId) {
        this.commoditiesId = commoditiesId;
    }

    public void setCommoditiesName(String commoditiesName) {
        this.commoditiesName = commoditiesName;
    }

    /**
     * Builds a debug string such as CouponInfo{commoditiesName='A', commoditiesId='7'}; a null
     * field prints as the text null inside the quotes.
     */
    @Override
    public String toString() {
        return "CouponInfo{" +
                "commoditiesName='" + commoditiesName + '\'' +
                ", commoditiesId='" + commoditiesId + '\'' +
                '}';
    }
}
