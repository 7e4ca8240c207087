/*
 * Wraps a response holding a list of recommend build point items with two H5 page links, one for
 * point rules and one for sharing; it only stores and returns them.
 */
package com.jaldelin.dalvivo.module.userCoupons.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.List;

public class RecommendBuildPointListBean extends BaseRespBean  {
    private String pointRuleH5Url;

    public String getPointRuleH5Url() {
        return pointRuleH5Url;
    }

    public List<RecommendBuildPointBean> getRecommendLists() {
        return recommendLists;
    }

    public String getShareH5Url() {
        return shareH5Url;
    }

    public void setPointRuleH5Url(String pointRuleH5Url) {
        this.pointRuleH5Url = pointRuleH5Url;
    }

    public void setRecommendLists(List<RecommendBuildPointBean> recommendLists) {
        this.recommendLists = recommendLists;
    }

    public void setShareH5Url(String shareH5Url) {
        this.shareH5Url = shareH5Url;
    }

    /**
     * Null until set, unlike the lists in the selection beans, so callers must handle a missing
     * list.
     */
    private List<RecommendBuildPointBean> recommendLists;
    private String shareH5Url;
}
