/*
 * Nests one CityMapCfgBean whose four public string fields, cityTo, cityCode, businessAreaTo and
 * parkingLevTo, are set directly with no accessors.
 */
package com.jaldelin.dalvivo.entity;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class CityZoom extends BaseRespBean {

    public CityMapCfgBean cityMapCfg;

    public static class CityMapCfgBean extends BaseRespBean {
        public String cityTo;
        public String cityCode;
        public String businessAreaTo;
        public String parkingLevTo;
    }
}
