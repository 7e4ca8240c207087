/*
 * Wraps a parking list result: a relateInfo block carrying a prompt text, a list of mark types and
 * a list of parking lots. The list getters never return null; when nothing was set they hand back
 * a fresh empty ArrayList, so adding to that result stores nothing in the bean.
 */
package com.jaldelin.dalvivo.module.appointment.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ParkingBean extends BaseRespBean implements Serializable {
    private RelateInfo relateInfo;
    private List<ParkMarkBean> parkMarkList;
    private List<NewParkingListBean> parkingList;

    public List<ParkMarkBean> getParkMarkList() {
        return parkMarkList == null ? new ArrayList<>() : parkMarkList;
    }

    public void setParkMarkList(List<ParkMarkBean> parkMarkList) {
        this.parkMarkList = parkMarkList;
    }

    public List<NewParkingListBean> getParkingList() {
        return parkingList == null ? new ArrayList<>() : parkingList;
    }

    public void setParkingList(List<NewParkingListBean> parkingList) {
        this.parkingList = parkingList;
    }

    /**
     * Unlike the list getters, this may return null when no relateInfo was set.
     */
    public RelateInfo getRelateInfo() {
        return relateInfo;
    }

    public void setRelateInfo(RelateInfo relateInfo) {
        this.relateInfo = relateInfo;
    }

    public static class RelateInfo extends BaseRespBean {
        private String promptContent;

        public String getPromptContent() {
            return promptContent == null ? "" : promptContent;
        }

        public void setPromptContent(String promptContent) {
            this.promptContent = promptContent;
        }
    }
}
