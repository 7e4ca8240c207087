/*
 * Response bean of six public string fields, nested in OrderInfo as customerReportVerify, with no
 * logic.
 */
package com.jaldelin.dalvivo.module.lanlavia.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class CustomerReportBean extends BaseRespBean {

    public String orderId;
    public String carId;
    public String id;
    public String problemType;
    public String problemTypeName;
    public String problemAttributeName;

}
