/*
 * Holds a response's data as one object graph of nested beans: a car, a store, an order's state, a
 * deposit, a fee list, city limit info, a guide and two lists of steps. All state is written
 * through setters and read back through getters, and no method computes anything beyond null
 * fallbacks. Most getters turn a null String into "" and a null list or nested bean into a fresh
 * empty one, so callers can chain reads such as getStoreInfo().getAddress() without null checks.
 * Those fallbacks are created on each call and never stored, so writes made to them are lost.
 * getCityLimitInfo and getDepositInfo return their fields as they are and can give null.
 */
package com.jaldelin.dalvivo.module.solteria.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Each nested class is static, so it can be built with no enclosing WholeWaitBean instance, as the
 * getters below do for their fallbacks. Each also extends BaseRespBean and implements Serializable
 * like the outer class.
 */
public class WholeWaitBean extends BaseRespBean implements Serializable {
    private CarInfoBean carInfo;//车信息
    /**
     * Unlike the other nested beans, this field and depositInfo get no fallback in their getters,
     * so a missing value stays null for callers.
     */
    private CityLimitInfo cityLimitInfo;
    private DepositInfoBean depositInfo;
    /**
     * Items are of type RuleDetailListBean, which is declared outside this file; the getter below
     * only guards against the list itself being null.
     */
    private List<RuleDetailListBean> feeDetailList;
    private OrderInfoBean orderInfo;//订单信息
    private StoreInfoBean storeInfo;//门店信息
    /**
     * Uses the same ListBean item type as userIdentifyFlow, so both step lists share one shape of
     * name, desc, status and type.
     */
    private List<ListBean> takeCarFlow;//取车流程
    private TakeCarFlowGuideBean takeCarFlowGuide;//取车流程引导
    /**
     * A primitive field, so when never set it reads as 0 rather than null; the meaning of each
     * value is not defined here.
     */
    private int takeCarType;//当前取车类型
    private List<ListBean> userIdentifyFlow;//流程认证步骤与状态


    /**
     * The getters here substitute "" or an empty list for null. A fresh list comes back when
     * pictureUrlList is null, so adding to it changes nothing in this bean.
     */
    public static class  TakeCarFlowGuideBean extends BaseRespBean implements Serializable{
        private String address;//地址
        private String introduceImgUrl;//介绍图片url
        private List<String> pictureUrlList;

        public String getAddress() {
            return address == null ? "" : address;
        }

        public String getIntroduceImgUrl() {
            return introduceImgUrl == null ? "" : introduceImgUrl;
        }

        /**
         * When the field is set, the stored list itself is returned with no copy, so changes made
         * to it by a caller go into this bean.
         */
        public List<String> getPictureUrlList() {
            return pictureUrlList == null ? new ArrayList<>() : pictureUrlList;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setIntroduceImgUrl(String introduceImgUrl) {
            this.introduceImgUrl = introduceImgUrl;
        }

        public void setPictureUrlList(List<String> pictureUrlList) {
            this.pictureUrlList = pictureUrlList;
        }
    }

    /**
     * Strings fall back to "" through their getters, while the double and int fields need no
     * fallback and read 0 when unset.
     */
    public static class CarInfoBean extends BaseRespBean implements Serializable{
        private String carId;//车辆ID
        private String carImageUrl;//车图片
        private String carLimitDes;//车限制说明
        private String carLimitUrl;//车限制地图url
        private String carTypeName;//车名称
        private String displacement;//排量
        private String distanceHint;//人车距离提示
        /**
         * Held as a double and returned as is, while distanceHint carries a separate text form;
         * nothing here keeps the two in step.
         */
        private double distanceOfPeoAndCar;//人车距离
        private String endurance;//续航
        /**
         * An int with no range check in the setter, so any value, including negatives, is stored
         * and returned unchanged.
         */
        private int energy;//电量
        private String faceRecognitionHint;//人脸识别提示
        /**
         * The car's coordinates are numeric doubles, unlike the store's lat and lon, which are
         * Strings; an unset car position reads as 0.0, 0.0.
         */
        private double latGCJ02;//车纬度
        private double lngGCJ02;//车经度
        private String plateNum;//车牌号
        private String seats;//座位数



        public String getCarId() {
            return carId == null ? "" : carId;
        }

        public String getCarImageUrl() {
            return carImageUrl == null ? "" : carImageUrl;
        }

        public String getCarLimitDes() {
            return carLimitDes == null ? "" : carLimitDes;
        }

        public String getCarLimitUrl() {
            return carLimitUrl == null ? "" : carLimitUrl;
        }

        public String getCarTypeName() {
            return carTypeName == null ? "" : carTypeName;
        }

        public String getDisplacement() {
            return displacement == null ? "" : displacement;
        }

        public String getDistanceHint() {
            return distanceHint == null ? "" : distanceHint;
        }

        public double getDistanceOfPeoAndCar() {
            return distanceOfPeoAndCar;
        }

        public String getEndurance() {
            return endurance == null ? "" : endurance;
        }

        public int getEnergy() {
            return energy;
        }

        public String getFaceRecognitionHint() {
            return faceRecognitionHint == null ? "" : faceRecognitionHint;
        }

        public double getLatGCJ02() {
            return latGCJ02;
        }

        public double getLngGCJ02() {
            return lngGCJ02;
        }

        public String getPlateNum() {
            return plateNum == null ? "" : plateNum;
        }

        public String getSeats() {
            return seats == null ? "" : seats;
        }

        public void setCarId(String carId) {
            this.carId = carId;
        }

        public void setCarImageUrl(String carImageUrl) {
            this.carImageUrl = carImageUrl;
        }

        public void setCarLimitDes(String carLimitDes) {
            this.carLimitDes = carLimitDes;
        }

        public void setCarLimitUrl(String carLimitUrl) {
            this.carLimitUrl = carLimitUrl;
        }

        public void setCarTypeName(String carTypeName) {
            this.carTypeName = carTypeName;
        }

        public void setDisplacement(String displacement) {
            this.displacement = displacement;
        }

        public void setDistanceHint(String distanceHint) {
            this.distanceHint = distanceHint;
        }

        public void setDistanceOfPeoAndCar(double distanceOfPeoAndCar) {
            this.distanceOfPeoAndCar = distanceOfPeoAndCar;
        }

        public void setEndurance(String endurance) {
            this.endurance = endurance;
        }

        public void setEnergy(int energy) {
            this.energy = energy;
        }

        public void setFaceRecognitionHint(String faceRecognitionHint) {
            this.faceRecognitionHint = faceRecognitionHint;
        }

        public void setLatGCJ02(double latGCJ02) {
            this.latGCJ02 = latGCJ02;
        }

        public void setLngGCJ02(double lngGCJ02) {
            this.lngGCJ02 = lngGCJ02;
        }

        public void setPlateNum(String plateNum) {
            this.plateNum = plateNum;
        }

        public void setSeats(String seats) {
            this.seats = seats;
        }
    }

    /**
     * Besides three Strings with "" fallbacks, it holds three booleans that default to false when
     * unset.
     */
    public static class OrderInfoBean extends BaseRespBean implements Serializable{
        private String deadLineTime;//截止时间
        private String orderState;//订单状态
        private String orderStateName;//订单状态名称
        /**
         * The field name starts with "is", yet the getter is isOverTime() and the setter is
         * setOverTime(), so the accessor pair names the property overTime.
         */
        private boolean isOverTime;
        private boolean takeCarFlowIsFinish; //取车流程是否完成
        private boolean userIdentifyFlowsFinish;//流程认证步骤与状态是否完成

        public String getDeadLineTime() {
            return deadLineTime == null ? "" : deadLineTime;
        }

        public String getOrderState() {
            return orderState == null ? "" : orderState;
        }

        public String getOrderStateName() {
            return orderStateName == null ? "" : orderStateName;
        }

        public boolean isOverTime() {
            return isOverTime;
        }

        public boolean isTakeCarFlowIsFinish() {
            return takeCarFlowIsFinish;
        }

        public boolean isUserIdentifyFlowsFinish() {
            return userIdentifyFlowsFinish;
        }

        public void setDeadLineTime(String deadLineTime) {
            this.deadLineTime = deadLineTime;
        }

        public void setOrderState(String orderState) {
            this.orderState = orderState;
        }

        public void setOrderStateName(String orderStateName) {
            this.orderStateName = orderStateName;
        }

        /**
         * Writes the isOverTime field; the parameter name differs from the field name, so no this.
         * prefix is needed here.
         */
        public void setOverTime(boolean overTime) {
            isOverTime = overTime;
        }

        public void setTakeCarFlowIsFinish(boolean takeCarFlowIsFinish) {
            this.takeCarFlowIsFinish = takeCarFlowIsFinish;
        }

        public void setUserIdentifyFlowsFinish(boolean userIdentifyFlowsFinish) {
            this.userIdentifyFlowsFinish = userIdentifyFlowsFinish;
        }
    }

    /**
     * Every field is a String, coordinates and times included, and every getter returns "" in
     * place of null.
     */
    public static class StoreInfoBean extends BaseRespBean implements Serializable{
        private String address;//地址
        private String businessTime;//营业时间
        private String contactTel;//联系电话
        /**
         * Stored as text: a caller that turns it into a number with Double.parseDouble must handle
         * the "" that getLat returns when unset, which would throw NumberFormatException.
         */
        private String lat;//纬度
        private String lon;//经度
        private String spareCarInfo;//备用车提示组合
        /**
         * Kept next to startTimeStr as a second String; this class does not derive either one from
         * the other.
         */
        private String startTime;//取车时间
        private String startTimeStr;//取车时间字符串
        private String takeParkingId;//取车门店ID
        private String tips;//tips
        private String tipsUrl;//tipsUrl
        public String getAddress() {
            return address == null ? "" : address;
        }

        public String getBusinessTime() {
            return businessTime == null ? "" : businessTime;
        }

        public String getContactTel() {
            return contactTel == null ? "" : contactTel;
        }

        public String getLat() {
            return lat == null ? "" : lat;
        }

        public String getLon() {
            return lon == null ? "" : lon;
        }

        public String getSpareCarInfo() {
            return spareCarInfo == null ? "" : spareCarInfo;
        }

        public String getStartTime() {
            return startTime == null ? "" : startTime;
        }

        public String getStartTimeStr() {
            return startTimeStr == null ? "" : startTimeStr;
        }

        public String getTakeParkingId() {
            return takeParkingId == null ? "" : takeParkingId;
        }

        public String getTips() {
            return tips == null ? "" : tips;
        }

        public String getTipsUrl() {
            return tipsUrl == null ? "" : tipsUrl;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setBusinessTime(String businessTime) {
            this.businessTime = businessTime;
        }

        public void setContactTel(String contactTel) {
            this.contactTel = contactTel;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public void setLon(String lon) {
            this.lon = lon;
        }

        public void setSpareCarInfo(String spareCarInfo) {
            this.spareCarInfo = spareCarInfo;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setStartTimeStr(String startTimeStr) {
            this.startTimeStr = startTimeStr;
        }

        public void setTakeParkingId(String takeParkingId) {
            this.takeParkingId = takeParkingId;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public void setTipsUrl(String tipsUrl) {
            this.tipsUrl = tipsUrl;
        }
    }

    /**
     * The shared item type of both step lists. name and desc fall back to "", while status and
     * type are ints that read 0 when unset.
     */
    public static class ListBean extends BaseRespBean implements Serializable{
        private String desc;//描述
        private String name;//名称
        private int status;//状态
        private int type;//类型

        public String getDesc() {
            return desc == null ? "" : desc;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public int getStatus() {
            return status;
        }

        public int getType() {
            return type;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * Both getters return "" for null, but the outer getCityLimitInfo can return null, so a
     * chained read needs a null check first.
     */
    public static class CityLimitInfo extends BaseRespBean implements Serializable{
        private String cityLimitCityName;//当前用车城市名称
        private String cityLimitUrl;//限制地图url

        public String getCityLimitCityName() {
            return cityLimitCityName == null ? "" : cityLimitCityName;
        }

        public String getCityLimitUrl() {
            return cityLimitUrl == null ? "" : cityLimitUrl;
        }

        public void setCityLimitCityName(String cityLimitCityName) {
            this.cityLimitCityName = cityLimitCityName;
        }

        public void setCityLimitUrl(String cityLimitUrl) {
            this.cityLimitUrl = cityLimitUrl;
        }
    }



    /**
     * Returns a new empty CarInfoBean when carInfo is null. For example, with carInfo unset,
     * getCarInfo().setPlateNum("A") followed by getCarInfo().getPlateNum() still gives "", because
     * each call builds a different object.
     */
    public CarInfoBean getCarInfo() {
        return carInfo == null ? new CarInfoBean() : carInfo;
    }

    /**
     * Returns null when unset, unlike getCarInfo, getOrderInfo, getStoreInfo and
     * getTakeCarFlowGuide.
     */
    public CityLimitInfo getCityLimitInfo() {
        return cityLimitInfo;
    }

    /**
     * Returns null when unset. DepositInfoBean is declared outside this file.
     */
    public DepositInfoBean getDepositInfo() {
        return depositInfo;
    }

    /**
     * Returns a fresh empty list on each call while feeDetailList is null. Once it is set, the
     * stored list itself is returned, so edits reach the bean.
     */
    public List<RuleDetailListBean> getFeeDetailList() {
        return feeDetailList == null ? new ArrayList<>() : feeDetailList;
    }

    public OrderInfoBean getOrderInfo() {
        return orderInfo == null ? new OrderInfoBean() : orderInfo;
    }

    public StoreInfoBean getStoreInfo() {
        return storeInfo == null ? new StoreInfoBean() : storeInfo;
    }

    /**
     * When null, a new empty list is returned each call and is not kept, so a caller must use
     * setTakeCarFlow to store steps.
     */
    public List<ListBean> getTakeCarFlow() {
        return takeCarFlow == null ? new ArrayList<>() : takeCarFlow;
    }

    public TakeCarFlowGuideBean getTakeCarFlowGuide() {
        return takeCarFlowGuide == null ? new TakeCarFlowGuideBean() : takeCarFlowGuide;
    }

    public int getTakeCarType() {
        return takeCarType;
    }

    /**
     * Same fallback as getTakeCarFlow: an unset list reads as empty, and elements added to that
     * empty list are discarded.
     */
    public List<ListBean> getUserIdentifyFlow() {
        return userIdentifyFlow == null ? new ArrayList<>() : userIdentifyFlow;
    }

    /**
     * Passing null is accepted, and the getter then falls back to a new empty CarInfoBean again.
     */
    public void setCarInfo(CarInfoBean carInfo) {
        this.carInfo = carInfo;
    }

    public void setCityLimitInfo(CityLimitInfo cityLimitInfo) {
        this.cityLimitInfo = cityLimitInfo;
    }

    public void setDepositInfo(DepositInfoBean depositInfo) {
        this.depositInfo = depositInfo;
    }

    /**
     * Stores the given reference with no copy, so the caller and this bean share the same list
     * afterwards.
     */
    public void setFeeDetailList(List<RuleDetailListBean> feeDetailList) {
        this.feeDetailList = feeDetailList;
    }

    public void setOrderInfo(OrderInfoBean orderInfo) {
        this.orderInfo = orderInfo;
    }

    public void setStoreInfo(StoreInfoBean storeInfo) {
        this.storeInfo = storeInfo;
    }

    public void setTakeCarFlow(List<ListBean> takeCarFlow) {
        this.takeCarFlow = takeCarFlow;
    }

    public void setTakeCarFlowGuide(TakeCarFlowGuideBean takeCarFlowGuide) {
        this.takeCarFlowGuide = takeCarFlowGuide;
    }

    /**
     * No range check is made, so any int is stored and getTakeCarType returns it unchanged.
     */
    public void setTakeCarType(int takeCarType) {
        this.takeCarType = takeCarType;
    }

    public void setUserIdentifyFlow(List<ListBean> userIdentifyFlow) {
        this.userIdentifyFlow = userIdentifyFlow;
    }
}
