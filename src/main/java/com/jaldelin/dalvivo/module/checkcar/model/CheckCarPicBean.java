/*
 * Groups pictures and videos into six lists, split into before and after, each with overall
 * pictures, detail pictures and supplementary videos. Every getter returns a list that is never
 * null: when a field is unset it returns a fresh empty ArrayList instead. That fallback list is
 * not stored, so anything a caller adds to it is lost; items added to a list that was set are kept
 * in the bean. For example, if beforeCarPictureVos is null, adding an item to
 * getBeforeCarPictureVos() and calling it again still yields size 0.
 */
package com.jaldelin.dalvivo.module.checkcar.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.ArrayList;
import java.util.List;

public class CheckCarPicBean extends BaseRespBean {


    private List<CheckCarPicItemBean> afterCarPictureVos;
    private List<CheckCarPicItemBean> afterDetailCarPictureVos;
    private List<CheckCarPicItemBean> afterSupplementaryVideos;
    private List<CheckCarPicItemBean> beforeCarPictureVos;
    private List<CheckCarPicItemBean> beforeDetailCarPictureVos;
    private List<CheckCarPicItemBean> beforeSupplementaryVideos;
    public List<CheckCarPicItemBean> getAfterCarPictureVos() {
        // The empty list is created per call and not assigned to the field, so the field stays
        // null and each call returns a different object.
        if (afterCarPictureVos == null) return new ArrayList<>();
        return afterCarPictureVos;
    }

    public List<CheckCarPicItemBean> getAfterDetailCarPictureVos() {
        if (afterDetailCarPictureVos == null) return new ArrayList<>();

        return afterDetailCarPictureVos;
    }

    public List<CheckCarPicItemBean> getAfterSupplementaryVideos() {
        if (afterSupplementaryVideos == null) return new ArrayList<>();

        return afterSupplementaryVideos;
    }

    public List<CheckCarPicItemBean> getBeforeCarPictureVos() {

        if (beforeCarPictureVos == null) return new ArrayList<>();

        return beforeCarPictureVos;
    }

    public List<CheckCarPicItemBean> getBeforeDetailCarPictureVos() {
        if (beforeDetailCarPictureVos == null) return new ArrayList<>();

        return beforeDetailCarPictureVos;
    }

    public List<CheckCarPicItemBean> getBeforeSupplementaryVideos() {
        if (beforeSupplementaryVideos == null) return new ArrayList<>();

        return beforeSupplementaryVideos;
    }

    /**
     * Setters store the given list reference directly, so later changes the caller makes to that
     * list are visible through the getter.
     */
    public void setAfterCarPictureVos(List<CheckCarPicItemBean> afterCarPictureVos) {
        this.afterCarPictureVos = afterCarPictureVos;
    }

    public void setAfterDetailCarPictureVos(List<CheckCarPicItemBean> afterDetailCarPictureVos) {
        this.afterDetailCarPictureVos = afterDetailCarPictureVos;
    }

    public void setAfterSupplementaryVideos(List<CheckCarPicItemBean> afterSupplementaryVideos) {
        this.afterSupplementaryVideos = afterSupplementaryVideos;
    }

    public void setBeforeCarPictureVos(List<CheckCarPicItemBean> beforeCarPictureVos) {
        this.beforeCarPictureVos = beforeCarPictureVos;
    }

    public void setBeforeDetailCarPictureVos(List<CheckCarPicItemBean> beforeDetailCarPictureVos) {
        this.beforeDetailCarPictureVos = beforeDetailCarPictureVos;
    }

    public void setBeforeSupplementaryVideos(List<CheckCarPicItemBean> beforeSupplementaryVideos) {
        this.beforeSupplementaryVideos = beforeSupplementaryVideos;
    }



}
