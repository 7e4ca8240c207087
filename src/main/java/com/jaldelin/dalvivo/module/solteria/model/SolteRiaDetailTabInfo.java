package com.jaldelin.dalvivo.module.solteria.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;
import java.util.List;

/**
 * Tab titles (plate numbers) of a whole-rent order detail.
 */
public class SolteRiaDetailTabInfo extends BaseRespBean {
    private List<String> list;

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }
}
