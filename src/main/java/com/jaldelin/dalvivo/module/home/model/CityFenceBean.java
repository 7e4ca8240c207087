/*
 * Wraps a city's fence list, which starts null and is returned by reference, not copied.
 */
package com.jaldelin.dalvivo.module.home.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;
import java.util.List;

/**
 * The electronic fences of a city.
 */
public class CityFenceBean extends BaseRespBean {
    private List<FenceListBean> fenceList;

    public List<FenceListBean> getFenceList() {
        return fenceList;
    }

}
