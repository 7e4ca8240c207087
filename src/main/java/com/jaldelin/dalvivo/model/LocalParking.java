/*
 * Groups a city code, its list of ParkingListBean entries and a version string as public fields
 * with no accessors.
 */
package com.jaldelin.dalvivo.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;
import com.jaldelin.dalvivo.database.bean.ParkingListBean;

import java.util.List;

public class LocalParking extends BaseRespBean {
    public String cityCode;
    public List<ParkingListBean> parkingList;
    public String version;
}
