/*
 * Order totals held in public fields: mileage and duration as strings, and the count as an int
 * defaulting to 0.
 */
package com.jaldelin.dalvivo.entity;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class MyOrderInfoVo extends BaseRespBean {
    // 里程
    public String totalMileage;
    // 个数
    public int totalCount;
    // 用车时长
    public String totalMinute;
}
