/*
 * Describes one selectable fee option with display text, a price, selection and default flags, and
 * a list of child options of the same type, so options can form a tree. Most String getters turn
 * null into an empty string, and getNode turns null into an empty list. equals and hashCode
 * compare only kind, name and recommendVal, so two options with different prices, descriptions or
 * selection states still count as the same option.
 */
package com.jaldelin.dalvivo.module.solteria.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.ArrayList;
import java.util.List;

public class CommonSolteRiaFeeBean extends BaseRespBean {

    /**
     * desc : 公里数任选，最低7折；每超出1km加收0.5元
     * name : 660
     * value : 10280
     */
    private String desc;
    /**
     * 保险标题
     */
    private String title;
    /**
     * 保险描述
     */
    private String url;
    /**
     * 是否选中
     */
    private boolean showState;

    /**
     * 是否是推荐数据
     */
    private String recommendVal;//recommend

    /**
     * 保险类型
     */
    private String kind;
    /**
     * 保险名称
     */

    private String name;//insurance

    private int isEnterprise;

    /**
     * 保险价格
     */
    private String value;//price

    private String parentKind;

    /**
     * 游玩月份
     */
    private String startMemo;

    private String endMemo;


    private int mustCheck;


    private WholeSensorsBean sensorsBean;

    /* 保险类型说明
     */
    private String recommendCount;


    /**
     * Each child is another CommonSolteRiaFeeBean, so the same equality rules and null handling
     * apply at every level of the tree.
     */
    private List<CommonSolteRiaFeeBean> node;

    /* 是否是默认选中项目 */
    private int defaultFlag;


    public int getDefaultFlag() {
        return defaultFlag;
    }

    public void setDefaultFlag(int defaultFlag) {
        this.defaultFlag = defaultFlag;
    }

    /**
     * Returns a new empty list that is not stored when node is null, so children must be added
     * through setNode or they are lost.
     */
    public List<CommonSolteRiaFeeBean> getNode() {
        if (node == null) {
            return new ArrayList<>();
        }
        return node;
    }

    public void setNode(List<CommonSolteRiaFeeBean> node) {
        this.node = node;
    }

    /**
     * Two options are equal when kind, name and recommendVal match; a null field and "" count as
     * equal because the getters map null to "". hashCode uses the same fields, so equal instances
     * land in the same hash bucket.
     */
    @Override
    public boolean equals(Object o) {
        // The identity check comes first, so an instance equals itself without any getter being
        // called.
        if (this == o) return true;
        // Because getClass is used rather than instanceof, a subclass instance never equals an
        // instance of this class, even when its fields match.
        if (o == null || getClass() != o.getClass()) return false;
        CommonSolteRiaFeeBean that = (CommonSolteRiaFeeBean) o;
        // Example: kind "A", name null and recommendVal "" equal kind "A", name "" and
        // recommendVal null, since each getter gives "" for both null and "".
        return getKind().equals(that.getKind()) &&
                getName().equals(that.getName()) &&
                getRecommendVal().equals(that.getRecommendVal());
    }

    @Override
    public int hashCode() {
        // Example: kind "A" with name and recommendVal null gives 65, then 31*65+0 = 2015, then
        // 31*2015+0 = 62465. Since these three fields feed the hash, changing one while the object
        // is in a HashSet or is a HashMap key leaves it in the wrong bucket.
        int result = getKind().hashCode();
        result = 31 * result + getName().hashCode();
        result = 31 * result + getRecommendVal().hashCode();
        return result;
    }

    public String getRecommendVal() {
        return recommendVal == null ? "" : recommendVal;
    }

    public void setRecommendVal(String recommendVal) {
        this.recommendVal = recommendVal;
    }

    public String getDesc() {
        return desc == null ? "" : desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIsEnterprise() {
        return isEnterprise;
    }

    public void setIsEnterprise(int isEnterprise) {
        this.isEnterprise = isEnterprise;
    }

    public String getValue() {
        return value == null ? "" : value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isShowState() {
        return showState;
    }

    public void setShowState(boolean showState) {
        this.showState = showState;
    }

    public String getKind() {
        return kind == null ? "" : kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public String getStartMemo() {
        return startMemo == null ? "" : startMemo;
    }

    public void setStartMemo(String startMemo) {
        this.startMemo = startMemo;
    }

    public String getEndMemo() {
        return endMemo == null ? "" : endMemo;
    }

    public void setEndMemo(String endMemo) {
        this.endMemo = endMemo;
    }

    public String getParentKind() {
        return parentKind == null ? "" : parentKind;
    }

    public void setParentKind(String parentKind) {
        this.parentKind = parentKind;
    }

    public int getMustCheck() {
        return mustCheck;
    }

    public void setMustCheck(int mustCheck) {
        this.mustCheck = mustCheck;
    }

    /**
     * Unlike the String getters, this returns null when no sensors bean was set.
     */
    public WholeSensorsBean getSensorsBean() {
        return sensorsBean;
    }

    public void setSensorsBean(WholeSensorsBean sensorsBean) {
        this.sensorsBean = sensorsBean;
    }

    public String getRecommendCount() {
        return recommendCount == null ? "" : recommendCount;
    }

    public void setRecommendCount(String recommendCount) {
        this.recommendCount = recommendCount;
    }
}
