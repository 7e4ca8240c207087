/*
 * Holds the items for a carousel. Each ListBean carries a name, an image URL, an id and a jump
 * link, all as text. The getters turn a missing list or a missing string into an empty value, so
 * callers never get null from them.
 */
package com.jaldelin.dalvivo.module.solteria.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SolteRiaBannerBean extends BaseRespBean implements Serializable {

    private List<ListBean> list;
    /**
     * When list is null, a new ArrayList is built on every call and never stored. Items added to
     * that result are lost, so call setList to keep a list.
     */
    public List<ListBean> getList() {
        return list == null ? new ArrayList<>() : list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Every ListBean getter maps null to an empty string. Callers cannot tell an absent field from
     * one sent as empty.
     */
    public static class ListBean extends BaseRespBean{

        private String carouselName;
        private String carouselUrl;
        private String id;
        private String jumpLink;

        public String getCarouselName() {
            return carouselName == null ? "" : carouselName;
        }

        public String getCarouselUrl() {
            return carouselUrl == null ? "" : carouselUrl;
        }

        public String getId() {
            return id == null ? "" : id;
        }

        public String getJumpLink() {
            return jumpLink == null ? "" : jumpLink;
        }

        public void setCarouselName(String carouselName) {
            this.carouselName = carouselName;
        }

        public void setCarouselUrl(String carouselUrl) {
            this.carouselUrl = carouselUrl;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setJumpLink(String jumpLink) {
            this.jumpLink = jumpLink;
        }

    }
}
