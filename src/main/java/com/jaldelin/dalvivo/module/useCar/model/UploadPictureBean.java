/*
 * Response bean that wraps a single list of UploadItemBean entries.
 */
package com.jaldelin.dalvivo.module.useCar.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.List;

public class UploadPictureBean extends BaseRespBean {


    /**
     * The getter returns the stored list directly, so it is null until setList is called with a
     * list.
     */
    private List<UploadItemBean> list;

    public List<UploadItemBean> getList() {
        return list;
    }

    public void setList(List<UploadItemBean> list) {
        this.list = list;
    }
}
