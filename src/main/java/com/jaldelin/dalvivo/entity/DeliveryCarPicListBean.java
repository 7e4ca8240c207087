/*
 * Pairs a carPic string with a desc string, the element type of both picture lists in
 * DeliveryCarPicBean.
 */
package com.jaldelin.dalvivo.entity;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class DeliveryCarPicListBean extends BaseRespBean {
    private String carPic;
    private String desc;

    public String getCarPic() {
        return carPic;
    }

    public String getDesc() {
        return desc;
    }

    public void setCarPic(String carPic) {
        this.carPic = carPic;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
