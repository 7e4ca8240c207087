/*
 * Carries two boolean outcome flags, a message and a list of RemindListBean entries, all as public
 * fields with no logic.
 */
package com.jaldelin.dalvivo.entity;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.List;

public class RemindResult extends BaseRespBean {
    /**
     * {
     *     "setFlag": true,
     *     "cancelFlag": true,
     *     "msg": "取消提醒成功!",
     *     "remindList": []
     * }
     */

    public boolean setFlag;
    public boolean cancelFlag;
    public String msg;
    public List<RemindListBean> remindList;
}
