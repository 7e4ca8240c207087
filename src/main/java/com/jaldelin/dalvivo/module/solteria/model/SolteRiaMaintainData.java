/*
 * Groups three nested objects, a MaintainInfoBean, a SupplierBean and a DynamicCarTypeInfo, under
 * one BaseRespBean, exposed through plain getters and setters with no extra logic.
 */
package com.jaldelin.dalvivo.module.solteria.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;
import com.jaldelin.dalvivo.module.order.model.SupplierBean;

public class SolteRiaMaintainData extends BaseRespBean {

    /**
     * Each getter returns its field as stored, so any of the three may be null when never set.
     */
    private MaintainInfoBean maintain;
    private SupplierBean supplier;
    private DynamicCarTypeInfo cartype;

    public DynamicCarTypeInfo getCartype() {
        return cartype;
    }

    public MaintainInfoBean getMaintain() {
        return maintain;
    }

    public SupplierBean getSupplier() {
        return supplier;
    }

    public void setCartype(DynamicCarTypeInfo cartype) {
        this.cartype = cartype;
    }

    public void setMaintain(MaintainInfoBean maintain) {
        this.maintain = maintain;
    }

    public void setSupplier(SupplierBean supplier) {
        this.supplier = supplier;
    }
}
