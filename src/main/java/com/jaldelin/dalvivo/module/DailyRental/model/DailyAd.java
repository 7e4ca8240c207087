/*
 * Holds a points mall address and a list of goods entries. Each entry is a ListBean carrying the
 * ids, names, prices, counts, sale timing and branding of one item. Both classes are plain holders
 * with getters and setters only. Several ListBean fields are typed Object, so whatever value is
 * stored there comes back untyped and must be inspected or cast by the caller.
 */
package com.jaldelin.dalvivo.module.DailyRental.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.List;

public class DailyAd extends BaseRespBean {

    private String mallUrl;//积分商城地址
    private List<ListBean> list;//商品列表
    /**
     * Returns the stored mall address, or null if it was never set.
     */
    public String getMallUrl() {
        return mallUrl;
    }

    public void setMallUrl(String mallUrl) {
        this.mallUrl = mallUrl;
    }

    /**
     * Null until setList is called; the setter keeps the caller's list itself, so later changes
     * made to that list show up here.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One goods entry. It extends BaseRespBean like the outer class, so each entry also carries
     * whatever that base class declares.
     */
    public static class ListBean extends BaseRespBean {

        public int getCid() {
            return cid;
        }

        public void setCid(int cid) {
            this.cid = cid;
        }

        public String getCityCode() {
            return cityCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public String getCommoditiesId() {
            return commoditiesId;
        }

        public void setCommoditiesId(String commoditiesId) {
            this.commoditiesId = commoditiesId;
        }

        public String getCommoditiesName() {
            return commoditiesName;
        }

        public void setCommoditiesName(String commoditiesName) {
            this.commoditiesName = commoditiesName;
        }

        public int getCommoditiesType() {
            return commoditiesType;
        }

        public void setCommoditiesType(int commoditiesType) {
            this.commoditiesType = commoditiesType;
        }

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public int getCreateTime() {
            return createTime;
        }

        public void setCreateTime(int createTime) {
            this.createTime = createTime;
        }

        public int getGoodsCount() {
            return goodsCount;
        }

        public void setGoodsCount(int goodsCount) {
            this.goodsCount = goodsCount;
        }

        /**
         * Returns an untyped value; callers must check its runtime type before casting, since
         * nothing here fixes it.
         */
        public Object getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(Object goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public int getGoodsType() {
            return goodsType;
        }

        public void setGoodsType(int goodsType) {
            this.goodsType = goodsType;
        }

        public String getGoodsTypeDesc() {
            return goodsTypeDesc;
        }

        public void setGoodsTypeDesc(String goodsTypeDesc) {
            this.goodsTypeDesc = goodsTypeDesc;
        }

        public String getGoodsUrl() {
            return goodsUrl;
        }

        public void setGoodsUrl(String goodsUrl) {
            this.goodsUrl = goodsUrl;
        }

        public String getLogoImage() {
            return logoImage;
        }

        public void setLogoImage(String logoImage) {
            this.logoImage = logoImage;
        }

        public String getLogoName() {
            return logoName;
        }

        public void setLogoName(String logoName) {
            this.logoName = logoName;
        }

        /**
         * Returned unchanged as a double. The field comment gives the unit as fen, so a stored
         * 12800 means 128.00 yuan once a caller divides by 100.
         */
        public double getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(double originalPrice) {
            this.originalPrice = originalPrice;
        }

        /**
         * Same unit as getOriginalPrice. A saving would be originalPrice minus this value, for
         * example 12800 - 9900 = 2900 fen, but the caller must compute it because nothing here
         * derives it.
         */
        public double getPreferentialPrice() {
            return preferentialPrice;
        }

        public void setPreferentialPrice(double preferentialPrice) {
            this.preferentialPrice = preferentialPrice;
        }

        public int getRecommendFlag() {
            return recommendFlag;
        }

        public void setRecommendFlag(int recommendFlag) {
            this.recommendFlag = recommendFlag;
        }

        public Object getRemainEndTimes() {
            return remainEndTimes;
        }

        public void setRemainEndTimes(Object remainEndTimes) {
            this.remainEndTimes = remainEndTimes;
        }

        public Object getRemainStartTimes() {
            return remainStartTimes;
        }

        public void setRemainStartTimes(Object remainStartTimes) {
            this.remainStartTimes = remainStartTimes;
        }

        public String getSalesClassification() {
            return salesClassification;
        }

        public void setSalesClassification(String salesClassification) {
            this.salesClassification = salesClassification;
        }

        public Object getSalesMethod() {
            return salesMethod;
        }

        public void setSalesMethod(Object salesMethod) {
            this.salesMethod = salesMethod;
        }

        public int getSalesNum() {
            return salesNum;
        }

        public void setSalesNum(int salesNum) {
            this.salesNum = salesNum;
        }

        public int getSalesSerialNo() {
            return salesSerialNo;
        }

        public void setSalesSerialNo(int salesSerialNo) {
            this.salesSerialNo = salesSerialNo;
        }

        public int getSalesStartTime() {
            return salesStartTime;
        }

        public void setSalesStartTime(int salesStartTime) {
            this.salesStartTime = salesStartTime;
        }

        public int getSalesType() {
            return salesType;
        }

        public void setSalesType(int salesType) {
            this.salesType = salesType;
        }

        public Object getSecKillRemainNum() {
            return secKillRemainNum;
        }

        public void setSecKillRemainNum(Object secKillRemainNum) {
            this.secKillRemainNum = secKillRemainNum;
        }

        public String getShelvesId() {
            return shelvesId;
        }

        public void setShelvesId(String shelvesId) {
            this.shelvesId = shelvesId;
        }

        public int getSlotSalesEnd() {
            return slotSalesEnd;
        }

        public void setSlotSalesEnd(int slotSalesEnd) {
            this.slotSalesEnd = slotSalesEnd;
        }

        public Object getSlotSalesId() {
            return slotSalesId;
        }

        public void setSlotSalesId(Object slotSalesId) {
            this.slotSalesId = slotSalesId;
        }

        public int getSlotSalesStart() {
            return slotSalesStart;
        }

        public void setSlotSalesStart(int slotSalesStart) {
            this.slotSalesStart = slotSalesStart;
        }

        public Object getSystemTime() {
            return systemTime;
        }

        public void setSystemTime(Object systemTime) {
            this.systemTime = systemTime;
        }

        /**
         * The fields sit after the accessors; Java allows members in any order, so the accessors
         * above compile against them.
         */
        private int cid;//商品分类cid?  自营产品有cid
        private String cityCode;//城市编码
        private String commoditiesId;//商品id
        private String commoditiesName;//商品名称
        /**
         * The commodities fields and the goods fields are separate values; this class keeps no
         * link between them.
         */
        private int commoditiesType;
        private String companyId;
        private String companyName;
        private int createTime;//创建时间
        private int goodsCount;
        /**
         * One of seven Object-typed fields, along with remainEndTimes, remainStartTimes,
         * salesMethod, secKillRemainNum, slotSalesId and systemTime. Each setter accepts any
         * value, so a number, a string or null may be stored and is returned as given.
         */
        private Object goodsId;
        private String goodsName;
        private int goodsType;
        /**
         * A text field beside the int goodsType; nothing here keeps the two consistent.
         */
        private String goodsTypeDesc;
        private String goodsUrl;//商品跳转地址
        private String logoImage;
        private String logoName;//车企名称 自营产品有车企名称
        private double originalPrice;//车型价格  分
        private double preferentialPrice;//商品优惠价  分
        /**
         * Integer flag whose values are not checked here; any int can be set.
         */
        private int recommendFlag;
        private Object remainEndTimes;
        private Object remainStartTimes;
        private String salesClassification;
        private Object salesMethod;
        /**
         * Counts are plain ints with no lower bound checked here, so a negative value set by a
         * caller is stored as given.
         */
        private int salesNum;
        private int salesSerialNo;
        /**
         * salesStartTime, slotSalesStart and slotSalesEnd are plain ints; no rule here keeps a
         * start at or before its end.
         */
        private int salesStartTime;
        private int salesType;
        private Object secKillRemainNum;
        private String shelvesId;
        private int slotSalesEnd;
        private Object slotSalesId;
        private int slotSalesStart;
        private Object systemTime;
    }
}
