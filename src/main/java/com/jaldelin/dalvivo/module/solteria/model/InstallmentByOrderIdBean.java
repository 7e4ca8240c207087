/*
 * Wraps an InstallmentBean in the field ismVo; the getter returns it as stored, so it may be null.
 */
package com.jaldelin.dalvivo.module.solteria.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class InstallmentByOrderIdBean extends BaseRespBean {
    private InstallmentBean ismVo;

    public InstallmentBean getIsmVo() {
        return ismVo;
    }

    public void setIsmVo(InstallmentBean ismVo) {
        this.ismVo = ismVo;
    }
}
