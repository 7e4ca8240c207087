/*
 * Wraps a single StartChargeBean, which getStartCharge returns as null until setStartCharge is
 * called.
 */
package com.jaldelin.dalvivo.module.charge.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class StartChargeModel extends BaseRespBean {

    private StartChargeBean startCharge;

    public StartChargeBean getStartCharge() {
        return startCharge;
    }

    public void setStartCharge(StartChargeBean startCharge) {
        this.startCharge = startCharge;
    }
}
