package com.jaldelin.dalvivo.module.home.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

/**
 * One line of a daily-rent fee breakdown: its name and value.
 */
public class DailyRentFeeDetailsPriceInfo extends BaseRespBean {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

}
