/*
 * Plain holder pairing a BusinessBean with a CityZoom; both fields are public and also reachable
 * through getters and setters, and toString prints both.
 */
package app.mall;

import com.jaldelin.dalvivo.entity.CityZoom;
import com.jaldelin.dalvivo.module.home.model.BusinessBean;

public class CityConfigure {
    /**
     * 城市配置
     */
    public BusinessBean businessBean;
    /**
     * 所在城市定位
     */
    public CityZoom cityZoom;        // 所在城市地址位置

    public BusinessBean getBusinessBean() {
        return businessBean;
    }

    public void setBusinessBean(BusinessBean businessBean) {
        this.businessBean = businessBean;
    }

    public CityZoom getCityZoom() {
        return cityZoom;
    }

    public void setCityZoom(CityZoom cityZoom) {
        this.cityZoom = cityZoom;
    }

    /**
     * Unset fields print as "null" rather than failing, because string concatenation renders null
     * references that way.
     */
    @Override
    public String toString() {
        return "CityConfigure{" +
                "businessBean=" + businessBean +
                ", cityZoom=" + cityZoom +
                '}';
    }
}
