/*
 * Holds one trip's detail as public fields, extending BaseRespBean. Accessor methods exist only
 * for the three entry flags and their three URLs, and toString prints every field declared here.
 * Because the fields are public, code can read or write them directly and bypass the accessors.
 * The URL getters return "" for null, but a direct field read still gives null.
 */
package com.jaldelin.dalvivo.entity;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class MyTripDetail extends BaseRespBean {
    /**
     * A String, not a number, so any arithmetic on the spent amount needs parsing first.
     */
    public String amount;            //实际花费
    public int minute;               //使用时长（单位分钟）
    public String stateDesc;         //订单状态描述
    public String carEnglishName;    //车型
    public int mileage;              //使用里程（单位：km）
    public String carImg;            //车型图片
    public String imageUrlSlope;            //斜着的图片
    public String brand;             //品牌
    public String carTypeName;       //车型描述
    /**
     * An int flag, not a boolean; compare against 1, since any other stored value passes through
     * unchanged.
     */
    public int isShowRedpacket;      //是否展示分享领包，0不展示，1展示
    public String plateNum;          //车牌号
    /**
     * May be null; toString joins it with string concatenation, which prints a null reference as
     * the text null rather than failing.
     */
    public AppShareEntity shareInfo; //分享信息
    /**
     * Despite the name, this field holds the fine amount, while calmetecCountwz holds the
     * violation count.
     */
    public int calmetecCountfk;      //罚款金额
    public int calmetecCountwz;      //违章次数
    public String calmetecId;        //违章id
    public String orderUrl;          //订单详情链接
    public String payPlatformUrl;    //1:多多支付平台  2：保险链接
    public String orderSource;       //表示当前订单是什么类型的订单（目前有：立即用车或者一键用车）
    public int orderAwardState;      //记录订单评价送现金红包状态  0 未参与活动，1 参与活动，2 已有现金红包不滚蛋 ,3 已经投放，过期了，金额进取消按钮
    /**
     * A String here, while MyTripCard keeps its createTime as a double, so code moving values
     * between the two must convert.
     */
    public String createTime;        //订单时间
    public String carId;             //车辆id
    public String orderCarId;        //车辆orderCarId
    public String companyId;         //车企
    public String wzState;           //状态实时查询
    public String customerServiceUrl; //企业客服电话
    public String reportProblemUrl;
    /**
     * A three-state int, so a plain non-zero test would treat 1 (can buy) and 2 (bought) alike.
     */
    public int hasRepInsurance;     // 是否购买保险，0是不可购买，1是可购买，2是已购买
    public String hasRepInsuUrl;    // 保险链接
    public String newShareUrl;      // 新的H5分享链接
    public int orderDeliveryType;//    订单类型，0立即用车，1一键送车
    public String rescueFeeUrl;                //查看订单抢险费详情
    public int rescueFeeState;           //查看订单抢险费状态0无抢险费，1有抢险费
    /**
     * Readable both directly and through isCalmetecFlag; both give the same field, and it stays
     * false until set.
     */
    public boolean calmetecFlag;   // 是否显示 违章入口（通用，只有 true 或 false）
    public String calmetecUrl;     // 违章跳转链接
    public boolean trafficFlag;    // 是否显示 交通流量入口（通用，只有 true 或 false）
    public String trafficUrl;      // 交通流量跳转链接
    public boolean accidentFlag;   // 是否显示 事故查询入口（通用，只有 true 或 false）
    public String accidentUrl;     // 事故查询跳转链接

    public boolean isCalmetecFlag() {
        return calmetecFlag;
    }

    public void setCalmetecFlag(boolean calmetecFlag) {
        this.calmetecFlag = calmetecFlag;
    }

    /**
     * Returns "" for null so a caller can test isEmpty() instead of null, while the public field
     * itself still holds null.
     */
    public String getCalmetecUrl() {
        return calmetecUrl == null ? "" : calmetecUrl;
    }

    public void setCalmetecUrl(String calmetecUrl) {
        this.calmetecUrl = calmetecUrl;
    }

    public boolean isTrafficFlag() {
        return trafficFlag;
    }

    public void setTrafficFlag(boolean trafficFlag) {
        this.trafficFlag = trafficFlag;
    }

    /**
     * Same null-to-empty rule as getCalmetecUrl, applied to trafficUrl.
     */
    public String getTrafficUrl() {
        return trafficUrl == null ? "" : trafficUrl;
    }

    public void setTrafficUrl(String trafficUrl) {
        this.trafficUrl = trafficUrl;
    }

    public boolean isAccidentFlag() {
        return accidentFlag;
    }

    public void setAccidentFlag(boolean accidentFlag) {
        this.accidentFlag = accidentFlag;
    }

    /**
     * Same null-to-empty rule as the other URL getters, applied to accidentUrl.
     */
    public String getAccidentUrl() {
        return accidentUrl == null ? "" : accidentUrl;
    }

    public void setAccidentUrl(String accidentUrl) {
        this.accidentUrl = accidentUrl;
    }

    /**
     * Builds one line with each field in declaration order. String fields are wrapped in single
     * quotes, while numbers, booleans and shareInfo are not. It reads the fields directly, so a
     * null URL prints as 'null' here even though its getter returns "".
     */
    @Override
    public String toString() {
        return "MyTripDetail{" +
                "amount='" + amount + '\'' +
                ", minute=" + minute +
                ", stateDesc='" + stateDesc + '\'' +
                ", carEnglishName='" + carEnglishName + '\'' +
                ", mileage=" + mileage +
                ", carImg='" + carImg + '\'' +
                ", imageUrlSlope='" + imageUrlSlope + '\'' +
                ", brand='" + brand + '\'' +
                ", carTypeName='" + carTypeName + '\'' +
                ", isShowRedpacket=" + isShowRedpacket +
                ", plateNum='" + plateNum + '\'' +
                ", shareInfo=" + shareInfo +
                ", calmetecCountfk=" + calmetecCountfk +
                ", calmetecCountwz=" + calmetecCountwz +
                ", calmetecId='" + calmetecId + '\'' +
                ", orderUrl='" + orderUrl + '\'' +
                ", payPlatformUrl='" + payPlatformUrl + '\'' +
                ", orderSource='" + orderSource + '\'' +
                ", orderAwardState=" + orderAwardState +
                ", createTime='" + createTime + '\'' +
                ", carId='" + carId + '\'' +
                ", orderCarId='" + orderCarId + '\'' +
                ", companyId='" + companyId + '\'' +
                ", wzState='" + wzState + '\'' +
                ", customerServiceUrl='" + customerServiceUrl + '\'' +
                ", reportProblemUrl='" + reportProblemUrl + '\'' +
                ", hasRepInsurance=" + hasRepInsurance +
                ", hasRepInsuUrl='" + hasRepInsuUrl + '\'' +
                ", newShareUrl='" + newShareUrl + '\'' +
                ", orderDeliveryType=" + orderDeliveryType +
                ", rescueFeeUrl='" + rescueFeeUrl + '\'' +
                ", rescueFeeState=" + rescueFeeState +
                ", calmetecFlag=" + calmetecFlag +
                ", calmetecUrl='" + calmetecUrl + '\'' +
                ", trafficFlag=" + trafficFlag +
                ", trafficUrl='" + trafficUrl + '\'' +
                ", accidentFlag=" + accidentFlag +
                ", accidentUrl='" + accidentUrl + '\'' +
                '}';
    }

}
