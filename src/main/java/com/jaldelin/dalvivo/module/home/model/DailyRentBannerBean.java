/*
 * Carries the carousel banner list, with each BannerListBean holding a name, image URL, id, sort
 * index and jump link. Every getter returns its field as stored, so the list and any of the
 * strings can be null.
 */
package com.jaldelin.dalvivo.module.home.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.List;

public class DailyRentBannerBean extends BaseRespBean {
    /**
     * 轮播图
     */

    private List<BannerListBean> bannerList;

    /**
     * This returns the stored list itself, not a copy, or null when none was set.
     */
    public List<BannerListBean> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<BannerListBean> bannerList) {
        this.bannerList = bannerList;
    }

    public static class BannerListBean extends BaseRespBean {

        private String carouselName;
        private String carouselUrl;
        private String id;
        /**
         * This is a plain int, so an unset sort index reads as 0. Nothing in this class sorts by
         * it.
         */
        private int indexSort;
        /**
         * 跳转地址
         */
        private String jumpLink;

        public String getCarouselName() {
            return carouselName;
        }

        public String getCarouselUrl() {
            return carouselUrl;
        }

        public String getId() {
            return id;
        }

        public int getIndexSort() {
            return indexSort;
        }

        public String getJumpLink() {
            return jumpLink;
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

        public void setIndexSort(int indexSort) {
            this.indexSort = indexSort;
        }

        public void setJumpLink(String jumpLink) {
            this.jumpLink = jumpLink;
        }
    }
}
