/*
 * Wraps a single MyOrderInfoVo in a public field that is null until assigned.
 */
package com.jaldelin.dalvivo.entity;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class MyOrderTotalInfo extends BaseRespBean {
    public MyOrderInfoVo myOrderInfoVo;
}
