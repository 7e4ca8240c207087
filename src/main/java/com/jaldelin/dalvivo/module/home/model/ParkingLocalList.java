package com.jaldelin.dalvivo.module.home.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;
import com.jaldelin.dalvivo.database.bean.ParkingListBean;
import java.util.List;

/**
 * The parking list of a city kept on the device, with its version.
 */
public class ParkingLocalList extends BaseRespBean {
    private String version;
    private List<ParkingListBean> parkingList;

    public String getVersion() {
        return version;
    }

    public List<ParkingListBean> getParkingList() {
        return parkingList;
    }

}
