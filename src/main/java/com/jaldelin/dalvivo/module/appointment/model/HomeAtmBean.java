/*
 * Holds the data of one home-page response: pick-up and return parking info, a recommended city,
 * recommended car types, top and bottom ad banners, filter groups, coupon lists and banner cards,
 * with nested static beans for the smaller parts. The class has no logic beyond accessors and one
 * copy constructor. Many getters turn a null list into a new empty ArrayList, or a null String
 * into "", so views can iterate or display without null checks. Other getters return the stored
 * value as is and can yield null, so callers must check each getter before relying on a value.
 */
package com.jaldelin.dalvivo.module.appointment.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;
import com.jaldelin.dalvivo.module.home.model.AtmAdCardItemBean;
import com.jaldelin.dalvivo.module.home.model.TravelCardItemBean;
import com.jaldelin.dalvivo.module.userCoupons.model.CouponListNewBean;

import app.mall.MallCouponItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 首页
 */
public class HomeAtmBean extends BaseRespBean implements Serializable {

    /**
     * Both parking fields share the NewParkingListBean type, and their getters return them
     * unchanged, so either may be null when the response omitted it.
     */
    private NewParkingListBean returnParkInfo;
    private NewParkingListBean parkInfo;
    private RecommendCityBean recommendCity;
    /**
     * Null until set; getRecommendList hides that by handing out an empty list instead.
     */
    private List<RecommendListBean> recommendList;

    /**
     * Unlike recommendList, this list has no null guard in its getter, so a missing value reaches
     * callers as null.
     */
    private ArrayList<MallCouponItem> invitingGiftGoCouponMall;
    /**
     * A primitive int, so it reads 0 when the response never set it; it sits beside
     * noOpenBusinessDesc, whose getter may return null.
     */
    private int openBusiness;
    private String noOpenBusinessDesc;
    // 广告列表
    private List<BannerBean> downAdlist;
    /**
     * Both banner lists share BannerBean; their getters replace null with a fresh empty list.
     */
    private List<BannerBean> topAdList;
    //	筛选条件
    private ArrayList<GroupVoBean> filterGroupVoList;

    //是不是具有历史地址
    private RelateInfoBean relateInfo;

    // 整库优惠券数据
    private ArrayList<CouponListNewBean.CouponNewBean> wholeCouponVoList;

    private List<AtmAdCardItemBean> appSolteriaIndexBanner; // 欢迎页banner数据


    /**
     * No null guard on the getter, so the card banner is null when absent.
     */
    private TravelCardItemBean uocUserCardBanner;

    public TravelCardItemBean getUocUserCardBanner() {
        return uocUserCardBanner;
    }

    public void setUocUserCardBanner(TravelCardItemBean uocUserCardBanner) {
        this.uocUserCardBanner = uocUserCardBanner;
    }



    /**
     * Returns the stored list or null; there is no empty-list fallback here.
     */
    public ArrayList<CouponListNewBean.CouponNewBean> getWholeCouponVoList() {
        return wholeCouponVoList;
    }

    public void setWholeCouponVoList(ArrayList<CouponListNewBean.CouponNewBean> wholeCouponVoList) {
        this.wholeCouponVoList = wholeCouponVoList;
    }

    public NewParkingListBean getReturnParkInfo() {
        return returnParkInfo;
    }

    public void setReturnParkInfo(NewParkingListBean returnParkInfo) {
        this.returnParkInfo = returnParkInfo;
    }

    public NewParkingListBean getParkInfo() {
        return parkInfo;
    }

    public void setParkInfo(NewParkingListBean parkInfo) {
        this.parkInfo = parkInfo;
    }

    /**
     * When the field is null, each call builds a new empty ArrayList that is not stored, so items
     * added to the returned list are lost. Use setRecommendList to store a list that later calls
     * will see.
     */
    public List<RecommendListBean> getRecommendList() {
        if(recommendList ==null){
            return new ArrayList<>();
        }
        return recommendList;
    }

    public void setRecommendList(List<RecommendListBean> recommendList) {
        this.recommendList = recommendList;
    }

    public RecommendCityBean getRecommendCity() {
        return recommendCity;
    }

    public void setRecommendCity(RecommendCityBean recommendCity) {
        this.recommendCity = recommendCity;
    }

    public int getOpenBusiness() {
        return openBusiness;
    }

    public void setOpenBusiness(int openBusiness) {
        this.openBusiness = openBusiness;
    }

    public String getNoOpenBusinessDesc() {
        return noOpenBusinessDesc;
    }

    public void setNoOpenBusinessDesc(String noOpenBusinessDesc) {
        this.noOpenBusinessDesc = noOpenBusinessDesc;
    }

    /**
     * Same null-to-empty rule as getRecommendList; the empty list returned is detached from the
     * bean.
     */
    public List<BannerBean> getDownAdlist() {
        if(downAdlist ==null){
            return new ArrayList<>();
        }
        return downAdlist;
    }

    public void setDownAdlist(List<BannerBean> downAdlist) {
        this.downAdlist = downAdlist;
    }

    /**
     * The empty list returned for a null field is new on each call and is not kept in topAdList.
     */
    public List<BannerBean> getTopAdList() {
        if(topAdList ==null){
            return new ArrayList<>();
        }
        return topAdList;
    }

    public void setTopAdList(List<BannerBean> topAdList) {
        this.topAdList = topAdList;
    }

    /**
     * May return null; callers that loop over the filter groups need their own check.
     */
    public ArrayList<GroupVoBean> getFilterGroupVoList() {
        return filterGroupVoList;
    }

    public void setFilterGroupVoList(ArrayList<GroupVoBean> filterGroupVoList) {
        this.filterGroupVoList = filterGroupVoList;
    }

    public RelateInfoBean getRelateInfo() {
        return relateInfo;
    }

    public void setRelateInfo(RelateInfoBean relateInfo) {
        this.relateInfo = relateInfo;
    }

    public ArrayList<MallCouponItem> getInvitingGiftGoCouponMall() {
        return invitingGiftGoCouponMall;
    }

    public void setInvitingGiftGoCouponMall(ArrayList<MallCouponItem> invitingGiftGoCouponMall) {
        this.invitingGiftGoCouponMall = invitingGiftGoCouponMall;
    }

    /**
     * Written as a ternary, but it keeps the same rule as the other list getters: a null field
     * yields a new, unstored empty list.
     */
    public List<AtmAdCardItemBean> getAppSolteriaIndexBanner() {
        return appSolteriaIndexBanner == null ? new ArrayList<AtmAdCardItemBean>() :appSolteriaIndexBanner ;
    }

    public void setAppSolteriaIndexBanner(List<AtmAdCardItemBean> appSolteriaIndexBanner) {
        this.appSolteriaIndexBanner = appSolteriaIndexBanner;
    }

    /**
     * Groups the default start and end values with the deliveryCarState flag; none of its getters
     * substitutes a value for null.
     */
    public static class RelateInfoBean extends BaseRespBean implements Serializable {
        private String defaultEnd;
        private String defaultStart;

        public String getDefaultEnd() {
            return defaultEnd;
        }

        public void setDefaultEnd(String defaultEnd) {
            this.defaultEnd = defaultEnd;
        }

        public String getDefaultStart() {
            return defaultStart;
        }

        public void setDefaultStart(String defaultStart) {
            this.defaultStart = defaultStart;
        }

        /**
         * Reads a primitive, so it returns 0 when the value was never set, never null.
         */
        public int getDeliveryCarState() {
            return deliveryCarState;
        }

        public void setDeliveryCarState(int deliveryCarState) {
            this.deliveryCarState = deliveryCarState;
        }

        /**
         * Declared after its accessors, which Java allows; the inline note ties it to door-to-door
         * delivery and rental history.
         */
        private int deliveryCarState; // 送车上门 是否存在租车历史

    }


    /**
     * Only adCode and adminAdName fall back to "" when null; lon, lat, cityName and cityCode are
     * returned as stored and may be null. Coordinates are kept as Strings, so any numeric use must
     * parse them first.
     */
    public static class RecommendCityBean extends BaseRespBean {
        private String lon;
        private String cityName;
        private String lat;
        private String cityCode;
        private String adCode;
        private String adminAdName;

        /**
         * An empty string here stands for a code that was never set, so it cannot be told apart
         * from a real empty value.
         */
        public String getAdCode() {
            if(adCode ==null){
                return "";
            }
            return adCode;
        }

        public void setAdCode(String adCode) {
            this.adCode = adCode;
        }

        public String getAdminAdName() {
            if(adminAdName ==null){
                return "";
            }
            return adminAdName;
        }

        public void setAdminAdName(String adminAdName) {
            this.adminAdName = adminAdName;
        }

        public String getLon() {
            return lon;
        }

        public void setLon(String lon) {
            this.lon = lon;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getCityCode() {
            return cityCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }
    }

    /**
     * One recommended car-type entry. Almost every String getter maps null to "", and the two List
     * getters map null to a new empty list. dayUnitPrice and groupCodes are the exceptions and can
     * return null.
     */
    public static class RecommendListBean extends BaseRespBean implements Serializable {

        /** 是否是活动 例如买一赠一 */
        private boolean isActivityOpen = false;

        /** 公司id */
        private String companyId;
        /** 车型id */
        private String carTypeId;
        /** 市区编码 */
        private String cityCode;
        /** 例如送车上门费25元/次 */
        private String promptContent;
        /**
         * 租金设置:
         * 时段价,折扣比例,固定价格
         * 1，显示折扣比例为：起始价_______终止价,起终价相同表示升级没添加折扣比例
         * 2，显示固定价格只取起价，终价为空
         * 3，时段价取起始价_______终止价
         */
        private String priceDayDesc;
        /**
         * No doc comment, but its getter follows the usual rule and returns "" for null, unlike
         * dayUnitPrice.
         */
        private String priceDay;
        /** 标签 0实时，1定时 */
        private String tags;
        /** 汽车全名称 */
        private String carTypeName;
        /** 座位数 */
        private String carTypeDesc;
        /** 车型图片 */
        private String carTypeImage;
        /** 取送点id */
        private String takeParkingId;
        /**
         * Pairs with takeParkingId, and like it returns "" when unset.
         */
        private String returnParkingId;
        /**
         * companyName is returned as "" when null, the same as companyId.
         */
        private String companyName;

        /**
         * 该车型是否可以预约 calendar
         * 判断有无日历数据,有则0  无则1(什么都不能选)
         */
        private String calendarState;
        /** 车型名称 */
        private String logoName;
        /** 车型标签 */
        private String logoImage;
        /** 标题: 众享，自营，长租 */
        private String recomTitle;
        /** 日均价格 */
        private String dayUnitPriceDesc;
        /**
         * The raw daily price, as opposed to its description; its getter is the only String getter
         * in this class without a null-to-"" fallback.
         */
        private String dayUnitPrice;
        /** 月均价格 */
        private String monthUnitPriceDesc;
        //两个月均价格
        private List<String> monthUnitPriceList;
        /** 活动列表 */
        private List<String> activityList;
        /** 数据类型 哪类用户选中了：全部车型 长租LONGRENT  自营SELF  众享SHARED */
        private String dataType;
        /** 上次结束时选中的 门店id */
        private String storeId;

        /** 车型标签列表 元素为枚举{CarModelLabelType} 标签类型,
         * 0:常用，1:推荐，2:活动，3:热门，4：上新，5:回头客录
         */
        private ArrayList<String> groupCodes;

        /**
         * Needed because the copy constructor below is declared, which removes Java's implicit
         * no-argument constructor; without this one, `new RecommendListBean()` would not compile.
         */
        public RecommendListBean() {
        }

        /**
         * The empty list returned for a null field is not stored, so adding to it does not change
         * the bean; call setActivityList instead.
         */
        public List<String> getActivityList() {
            if(activityList ==null){
                return new ArrayList<>();
            }
            return activityList;
        }

        /**
         * Per the field comment, "0" means calendar data exists and "1" means nothing can be
         * selected; a missing value comes back as "" and matches neither.
         */
        public String getCalendarState() {
            if(calendarState ==null){
                return "";
            }
            return calendarState;
        }

        public String getCarTypeDesc() {
            if(carTypeDesc ==null){
                return "";
            }
            return carTypeDesc;
        }

        public String getCarTypeId() {
            if(carTypeId ==null){
                return "";
            }
            return carTypeId;
        }

        public String getCarTypeImage() {
            if(carTypeImage ==null){
                return "";
            }
            return carTypeImage;
        }

        public String getCarTypeName() {
            if(carTypeName ==null){
                return "";
            }
            return carTypeName;
        }

        public String getCityCode() {
            if(cityCode ==null){
                return "";
            }
            return cityCode;
        }

        public String getCompanyId() {
            if(companyId ==null){
                return "";
            }
            return companyId;
        }

        public String getCompanyName() {
            if(companyName ==null){
                return "";
            }
            return companyName;
        }

        public String getDataType() {
            if(dataType==null){
                return "";
            }
            return dataType;
        }

        /**
         * Returns null when unset, unlike getDayUnitPriceDesc just below it.
         */
        public String getDayUnitPrice() {
            return dayUnitPrice;
        }

        public String getDayUnitPriceDesc() {
            if(dayUnitPriceDesc ==null){
                return "";
            }
            return dayUnitPriceDesc;
        }

        /**
         * May return null; the field comment says the elements are label type codes from 0 to 5.
         */
        public ArrayList<String> getGroupCodes() {
            return groupCodes;
        }

        public String getLogoImage() {
            if(logoImage ==null){
                return "";
            }
            return logoImage;
        }

        public String getLogoName() {
            if(logoName ==null){
                return "";
            }
            return logoName;
        }

        public String getMonthUnitPriceDesc() {
            if(monthUnitPriceDesc ==null){
                return "";
            }
            return monthUnitPriceDesc;
        }

        /**
         * The field comment describes two monthly average prices, but the getter does not check
         * the size, so callers should not assume two entries.
         */
        public List<String> getMonthUnitPriceList() {
            if(monthUnitPriceList ==null){
                return new ArrayList<>();
            }
            return monthUnitPriceList;
        }

        public String getPriceDay() {
            if(priceDay ==null){
                return "";
            }
            return priceDay;
        }

        public String getPriceDayDesc() {
            if(priceDayDesc ==null){
                return "";
            }
            return priceDayDesc;
        }

        public String getPromptContent() {
            if(promptContent ==null){
                return "";
            }
            return promptContent;
        }

        public String getRecomTitle() {
            if(recomTitle ==null){
                return "";
            }
            return recomTitle;
        }

        public String getReturnParkingId() {
            if(returnParkingId ==null){
                return "";
            }
            return returnParkingId;
        }

        public String getStoreId() {
            if(storeId ==null){
                return "";
            }
            return storeId;
        }

        public String getTags() {
            if(tags ==null){
                return "";
            }
            return tags;
        }

        public String getTakeParkingId() {
            if(takeParkingId ==null){
                return "";
            }
            return takeParkingId;
        }

        /**
         * The boolean field is named isActivityOpen, so the accessors are isActivityOpen and
         * setActivityOpen; it starts as false.
         */
        public boolean isActivityOpen() {
            return isActivityOpen;
        }

        public void setActivityList(List<String> activityList) {
            this.activityList = activityList;
        }

        public void setActivityOpen(boolean activityOpen) {
            isActivityOpen = activityOpen;
        }

        public void setCalendarState(String calendarState) {
            this.calendarState = calendarState;
        }

        public void setCarTypeDesc(String carTypeDesc) {
            this.carTypeDesc = carTypeDesc;
        }

        public void setCarTypeId(String carTypeId) {
            this.carTypeId = carTypeId;
        }

        public void setCarTypeImage(String carTypeImage) {
            this.carTypeImage = carTypeImage;
        }

        public void setCarTypeName(String carTypeName) {
            this.carTypeName = carTypeName;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setDataType(String dataType) {
            this.dataType = dataType;
        }

        public void setDayUnitPrice(String dayUnitPrice) {
            this.dayUnitPrice = dayUnitPrice;
        }

        public void setDayUnitPriceDesc(String dayUnitPriceDesc) {
            this.dayUnitPriceDesc = dayUnitPriceDesc;
        }

        public void setGroupCodes(ArrayList<String> groupCodes) {
            this.groupCodes = groupCodes;
        }

        public void setLogoImage(String logoImage) {
            this.logoImage = logoImage;
        }

        public void setLogoName(String logoName) {
            this.logoName = logoName;
        }

        public void setMonthUnitPriceDesc(String monthUnitPriceDesc) {
            this.monthUnitPriceDesc = monthUnitPriceDesc;
        }

        public void setMonthUnitPriceList(List<String> monthUnitPriceList) {
            this.monthUnitPriceList = monthUnitPriceList;
        }

        public void setPriceDay(String priceDay) {
            this.priceDay = priceDay;
        }

        public void setPriceDayDesc(String priceDayDesc) {
            this.priceDayDesc = priceDayDesc;
        }

        public void setPromptContent(String promptContent) {
            this.promptContent = promptContent;
        }

        public void setRecomTitle(String recomTitle) {
            this.recomTitle = recomTitle;
        }

        public void setReturnParkingId(String returnParkingId) {
            this.returnParkingId = returnParkingId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public void setTags(String tags) {
            this.tags = tags;
        }

        public void setTakeParkingId(String takeParkingId) {
            this.takeParkingId = takeParkingId;
        }

        /**
         * Copies every field from bean. A null bean leaves all fields at their defaults, so String
         * getters return "", list getters return empty lists, isActivityOpen is false and
         * getDayUnitPrice and getGroupCodes return null. Strings are shared, which is harmless
         * because they are immutable.
         */
        public RecommendListBean(RecommendListBean bean){
            if(bean == null){
                return;
            }

            this.companyId = bean.companyId;
            this.carTypeId = bean.carTypeId;
            this.cityCode = bean.cityCode;
            this.promptContent = bean.promptContent;
            this.priceDayDesc = bean.priceDayDesc;
            this.priceDay= bean.priceDay;
            this.tags = bean.tags;
            this.carTypeName = bean.carTypeName;
            this.carTypeDesc = bean.carTypeDesc;
            this.carTypeImage = bean.carTypeImage;
            this.takeParkingId = bean.takeParkingId;
            this.returnParkingId = bean.returnParkingId;
            this.companyName = bean.companyName;
            this.calendarState = bean.calendarState;
            this.logoName = bean.logoName;
            this.logoImage = bean.logoImage;
            this.recomTitle = bean.recomTitle;
            this.dayUnitPriceDesc = bean.dayUnitPriceDesc;
            this.monthUnitPriceDesc = bean.monthUnitPriceDesc;
            // Each list is copied into a new ArrayList, so adding to or removing from the copy's
            // list leaves the source unchanged. The copy is shallow, and a null source list leaves
            // the target field null, which the getters then report as empty.
            if(bean.monthUnitPriceList != null){
                this.monthUnitPriceList = new ArrayList<>(bean.monthUnitPriceList);
            }
            if(bean.activityList != null){
                this.activityList =  new ArrayList<>(bean.activityList);
            }
            this.isActivityOpen = bean.isActivityOpen;
            this.dataType = bean.dataType;
            this.storeId = bean.storeId;
            this.dayUnitPrice = bean.dayUnitPrice;
            // groupCodes is copied the same way, but getGroupCodes has no fallback, so a null
            // source still yields null from the copy.
            if(bean.groupCodes != null){
                this.groupCodes = new ArrayList<>(bean.groupCodes);
            }
        }

    }

    /**
     * A filter option made of a code and a display name; both getters return null when unset.
     */
    public static class GroupVoBean extends BaseRespBean implements Serializable {

        /**
         * Fixing the serialVersionUID keeps Java serialization treating compatible edits to this
         * class as the same version. Changing the number makes previously serialized instances
         * fail to deserialize with InvalidClassException.
         */
        private static final long serialVersionUID = -8236518795021422541L;
        /** 筛选条件code */
        private String groupCode;
        /** 筛选条件名称 */
        private String groupName;

        public String getGroupCode() {
            return groupCode;
        }

        public void setGroupCode(String groupCode) {
            this.groupCode = groupCode;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }
    }

    /**
     * One ad slot. Every getter returns "" in place of null, so image loading and link handling
     * can work on Strings without null checks. The sample values in the comment below show ids and
     * codes carried as Strings.
     */
    public static class BannerBean extends BaseRespBean implements Serializable {
        /**
         * id : 147736
         * carouselName : 测试充电金身份权益
         * spaceCode : 33
         * spaceType : 2
         */

        private String id;
        /**
         * carouselUrl and jumpLink share the "" fallback, so an empty link means none was provided
         * as well as a link set to "".
         */
        private String carouselName;
        private String carouselUrl;
        private String jumpLink;
        private String spaceCode;
        private String spaceType;

        /**
         * Like every getter in this class, it returns "" for a null field.
         */
        public String getCarouselName() {
            if(carouselName ==null){
                return "";
            }
            return carouselName;
        }

        public void setCarouselName(String carouselName) {
            this.carouselName = carouselName;
        }

        public String getCarouselUrl() {
            if(carouselUrl ==null){
                return "";
            }
            return carouselUrl;
        }

        public void setCarouselUrl(String carouselUrl) {
            this.carouselUrl = carouselUrl;
        }

        public String getId() {
            if(id ==null){
                return "";
            }
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getJumpLink() {
            if(jumpLink ==null){
                return "";
            }
            return jumpLink;
        }

        public void setJumpLink(String jumpLink) {
            this.jumpLink = jumpLink;
        }

        /**
         * spaceCode and spaceType are Strings even when numeric, as the sample values show, so any
         * comparison with them must be a String comparison.
         */
        public String getSpaceCode() {
            if(spaceCode ==null){
                return "";
            }
            return spaceCode;
        }

        public void setSpaceCode(String spaceCode) {
            this.spaceCode = spaceCode;
        }

        /**
         * Returns "" when unset, matching the other BannerBean getters.
         */
        public String getSpaceType() {
            if(spaceType ==null){
                return "";
            }
            return spaceType;
        }

        public void setSpaceType(String spaceType) {
            this.spaceType = spaceType;
        }
    }
}
