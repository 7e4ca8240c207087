package com.jaldelin.dalvivo.module.lanlavia.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

/**
 * description:验证正在使用中车辆车身上的故障上报
*/
public class ProblemQueryVerifyBean extends BaseRespBean {
    /**
     * Only 1 and 2 are given meanings here; any other value matches neither.
     */
    public int isCleanProblem;//是否清洁问题 1:是 2:否
    public CustomerReportBean customerReportVerify;//验证车身问题上报
    public String isNoDes;//是否信用分提醒
    public String isYesDes;//阻断提醒
    public boolean everydayCarClean;// 是否日常清洁文案
    public int reportVerifyCount;// 信用分免费提醒次数
    public String reportVerifyUrl;// 信用分宣讲券地址
}
