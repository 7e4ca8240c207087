/*
 * Holds a mall URL and a list of recommended commodities; each commodity has an id, a name, two
 * URLs, and an original and a preferential price kept as strings. Both the outer bean and
 * RecommendCommodity implement Serializable, so they can be written with Java serialization as
 * long as the list's own class is serializable too. Every getter replaces null with "" or an empty
 * list, so callers never receive null from them.
 */
package com.jaldelin.dalvivo.module.home.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RecommendCouponListBean extends BaseRespBean implements Serializable {

    private String mallUrl;

    private List<RecommendCommodity> tjspList;

    public String getMallUrl() {
        return mallUrl == null ? "" : mallUrl;
    }

    public List<RecommendCommodity> getTjspList() {
        // When the list is unset, each call builds a new empty ArrayList. Items added to that list
        // are not kept by the bean. A list passed to setTjspList is returned as the same object,
        // so changes to it are seen through the bean.
        return tjspList == null ? new ArrayList<RecommendCommodity>() : tjspList;
    }

    public void setMallUrl(String mallUrl) {
        this.mallUrl = mallUrl;
    }

    public void setTjspList(List<RecommendCommodity> tjspList) {
        this.tjspList = tjspList;
    }

    /**
     * Declared static so that serializing a commodity does not also pull in an enclosing
     * RecommendCouponListBean.
     */
    public static class RecommendCommodity implements Serializable {
        private String commoditiesId;
        private String commoditiesName;
        private String goodUrl;
        /**
         * Prices are stored as text; comparing or adding them requires parsing, and an unset price
         * comes back as "".
         */
        private String originalPrice;
        private String preferentialPrice;
        private String ticketUrl;

        public String getCommoditiesId() {
            return commoditiesId == null ? "" : commoditiesId;
        }

        public String getCommoditiesName() {
            return commoditiesName == null ? "" : commoditiesName;
        }

        public String getGoodUrl() {
            return goodUrl == null ? "" : goodUrl;
        }

        public String getOriginalPrice() {
            return originalPrice == null ? "" : originalPrice;
        }

        public String getPreferentialPrice() {
            return preferentialPrice == null ? "" : preferentialPrice;
        }

        public String getTicketUrl() {
            return ticketUrl == null ? "" : ticketUrl;
        }

        public void setCommoditiesId(String commoditiesId) {
            this.commoditiesId = commoditiesId;
        }

        public void setCommoditiesName(String commoditiesName) {
            this.commoditiesName = commoditiesName;
        }

        public void setGoodUrl(String goodUrl) {
            this.goodUrl = goodUrl;
        }

        public void setOriginalPrice(String originalPrice) {
            this.originalPrice = originalPrice;
        }

        public void setPreferentialPrice(String preferentialPrice) {
            this.preferentialPrice = preferentialPrice;
        }

        public void setTicketUrl(String ticketUrl) {
            this.ticketUrl = ticketUrl;
        }

    }

}
