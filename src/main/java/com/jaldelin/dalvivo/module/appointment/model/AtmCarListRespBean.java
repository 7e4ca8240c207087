/*
 * Holds a car list response: the car types on offer, the groups they can be filtered by, and an
 * optional city traffic-limit notice. Each car type lists the supplying companies, and each
 * company entry carries prices, availability, tags and a recommended pick-up and return parking.
 * List getters stand in a fresh empty list for a null field, and String getters stand in an empty
 * string for a null field. Callers can therefore iterate and print without null checks, apart from
 * the few getters that return the field as is.
 */
package com.jaldelin.dalvivo.module.appointment.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AtmCarListRespBean extends BaseRespBean implements Serializable {
    private List<CarTypeBean> carTypeList;// object 车型 listarray
    private CityLimitRule cityLimitRule;
    private List<GroupBean> groupVoList;//object 车型分组信息 listarray

    public List<CarTypeBean> getCarTypeList() {
        // A new empty list is built on every call while the field is null; items added to it are
        // not stored in this object.
        return carTypeList == null ? new ArrayList<CarTypeBean>() : carTypeList;
    }

    public CityLimitRule getCityLimitRule() {
        // Returned as is and may be null when the response has no limit rule.
        return cityLimitRule;
    }

    public List<GroupBean> getGroupVoList() {
        return groupVoList == null ? new ArrayList<GroupBean>() : groupVoList;
    }

    public void setCarTypeList(List<CarTypeBean> carTypeList) {
        this.carTypeList = carTypeList;
    }

    public void setCityLimitRule(CityLimitRule cityLimitRule) {
        this.cityLimitRule = cityLimitRule;
    }

    public void setGroupVoList(List<GroupBean> groupVoList) {
        this.groupVoList = groupVoList;
    }

    /**
     * One car type with its cheapest daily and total prices and the list of companies that supply
     * it.
     */
    public static class CarTypeBean extends BaseRespBean implements Serializable {
        private List<CarTypeCompanyBean> carTypeCompanyList; //车型多供应商列表object 车型供应商信息 list
        private String carTypeId; //车型ID
        private String carTypeName; //车族
        /**
         * Codes here are the kind carried by GroupBean.groupCode, so a car type can be matched to
         * the groups listed in groupVoList.
         */
        private List<String> groupCodeList; //车型所属分组code列表listarray
        private String imgUrl; //车型图片
        /**
         * Stored as a double and 0.0 when absent, which reads the same as a real zero price.
         */
        private double minDailyPrice; //车型日价格最小金额，单位元
        private double minTotalPrice; //车型总价最小金额
        private String operationManualUrl; //车型操作手册
        private String powerDes;
        /**
         * Held as text, unlike the double price fields above.
         */
        private String priceNum;
        private String seats; //座位数
        private String transmission; //变速类型

        public List<CarTypeCompanyBean> getCarTypeCompanyList() {
            return carTypeCompanyList == null ? new ArrayList<CarTypeCompanyBean>() : carTypeCompanyList;
        }

        public String getCarTypeId() {
            return carTypeId == null ? "" : carTypeId;
        }

        public String getCarTypeName() {
            return carTypeName == null ? "" : carTypeName;
        }

        public List<String> getGroupCodeList() {
            // A null field gives a new empty list each call, so adding to it does not change this
            // bean.
            return groupCodeList == null ? new ArrayList<String>() : groupCodeList;
        }

        public String getImgUrl() {
            return imgUrl == null ? "" : imgUrl;
        }

        public double getMinDailyPrice() {
            return minDailyPrice;
        }

        public double getMinTotalPrice() {
            return minTotalPrice;
        }

        public String getOperationManualUrl() {
            return operationManualUrl == null ? "" : operationManualUrl;
        }

        public String getPowerDes() {
            return powerDes == null ? "" : powerDes;
        }

        public String getPriceNum() {
            return priceNum == null ? "" : priceNum;
        }

        public String getSeats() {
            return seats == null ? "" : seats;
        }

        public String getTransmission() {
            return transmission == null ? "" : transmission;
        }

        public void setCarTypeCompanyList(List<CarTypeCompanyBean> carTypeCompanyList) {
            this.carTypeCompanyList = carTypeCompanyList;
        }

        public void setCarTypeId(String carTypeId) {
            this.carTypeId = carTypeId;
        }

        public void setCarTypeName(String carTypeName) {
            this.carTypeName = carTypeName;
        }

        public void setGroupCodeList(List<String> groupCodeList) {
            this.groupCodeList = groupCodeList;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setMinDailyPrice(double minDailyPrice) {
            this.minDailyPrice = minDailyPrice;
        }

        public void setMinTotalPrice(double minTotalPrice) {
            this.minTotalPrice = minTotalPrice;
        }

        public void setOperationManualUrl(String operationManualUrl) {
            this.operationManualUrl = operationManualUrl;
        }

        public void setPowerDes(String powerDes) {
            this.powerDes = powerDes;
        }

        public void setPriceNum(String priceNum) {
            this.priceNum = priceNum;
        }

        public void setSeats(String seats) {
            this.seats = seats;
        }

        public void setTransmission(String transmission) {
            this.transmission = transmission;
        }
    }

    /**
     * One supplier's offer for a car type: its availability flag, prices, reasons when no car is
     * available, and a suggested parking.
     */
    public static class CarTypeCompanyBean extends BaseRespBean implements Serializable {
        private int canUseCarState; //1能，0不能  车型车辆状态
        private String carTypeId; //车型Id  车型编号
        private String companyId;// 供应商Id 供应商编号
        private String companyName; //供应商名称 供应商名称
        private double dailyPrice; //单日租金
        private List<String> noUseCarReasonList; //车型没有车的原因
        private ParkingBean parkingVo; //推荐停车点
        private List<String> tagList; //车型车源标签列表listarray
        private double totalPrice;//预估总价

        public int getCanUseCarState() {
            return canUseCarState;
        }

        public String getCarTypeId() {
            return carTypeId == null ? "" : carTypeId;
        }

        public String getCompanyId() {
            return companyId == null ? "" : companyId;
        }

        public String getCompanyName() {
            return companyName == null ? "" : companyName;
        }

        public double getDailyPrice() {
            return dailyPrice;
        }

        public List<String> getNoUseCarReasonList() {
            // Unlike the other list getters, this returns the field itself and may give null.
            return noUseCarReasonList;
        }

        public ParkingBean getParkingVo() {
            // May be null when no parking is attached to the offer.
            return parkingVo;
        }

        public List<String> getTagList() {
            return tagList == null ? new ArrayList<String>() : tagList;
        }

        public double getTotalPrice() {
            return totalPrice;
        }

        public boolean isCanUseCar() {
            // Only the exact value 1 counts as usable; 0 and any other value read as not usable.
            return canUseCarState == 1;
        }

        public void setCanUseCarState(int canUseCarState) {
            this.canUseCarState = canUseCarState;
        }

        public void setCarTypeId(String carTypeId) {
            this.carTypeId = carTypeId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setDailyPrice(double dailyPrice) {
            this.dailyPrice = dailyPrice;
        }

        public void setNoUseCarReasonList(List<String> noUseCarReasonList) {
            this.noUseCarReasonList = noUseCarReasonList;
        }

        public void setParkingVo(ParkingBean parkingVo) {
            this.parkingVo = parkingVo;
        }

        public void setTagList(List<String> tagList) {
            this.tagList = tagList;
        }

        public void setTotalPrice(double totalPrice) {
            this.totalPrice = totalPrice;
        }
    }

    /**
     * Pick-up and return parking ids with their descriptions, plus int flags kept as 1 or 0 per
     * the field notes.
     */
    public static class ParkingBean extends BaseRespBean implements Serializable {
        private int pickAndReturn;//是否支持异地还车（1:是 0:否）
        private String lanlaViaDesc; //取车点说明
        private String pickParkingId;//取车点Id
        private String returnCarDesc;//还车点说明
        private String returnParkingId; //还车点Id
        /**
         * An int flag whose values are not defined here; it is passed through as received.
         */
        private int supportLanlaViaHome;
        private int supportReturnCarHome; //是否支持还车到家（1:是 0:否）

        public int getPickAndReturn() {
            // The raw flag is returned, so callers compare it to 1 themselves; no boolean helper
            // exists as for canUseCarState.
            return pickAndReturn;
        }

        public String getLanlaViaDesc() {
            return lanlaViaDesc == null ? "" : lanlaViaDesc;
        }

        public String getPickParkingId() {
            return pickParkingId == null ? "" : pickParkingId;
        }

        public String getReturnCarDesc() {
            return returnCarDesc == null ? "" : returnCarDesc;
        }

        public String getReturnParkingId() {
            return returnParkingId == null ? "" : returnParkingId;
        }

        public int getSupportLanlaViaHome() {
            return supportLanlaViaHome;
        }

        public int getSupportReturnCarHome() {
            return supportReturnCarHome;
        }

        public void setPickAndReturn(int pickAndReturn) {
            this.pickAndReturn = pickAndReturn;
        }

        public void setLanlaViaDesc(String lanlaViaDesc) {
            this.lanlaViaDesc = lanlaViaDesc;
        }

        public void setPickParkingId(String pickParkingId) {
            this.pickParkingId = pickParkingId;
        }

        public void setReturnCarDesc(String returnCarDesc) {
            this.returnCarDesc = returnCarDesc;
        }

        public void setReturnParkingId(String returnParkingId) {
            this.returnParkingId = returnParkingId;
        }

        public void setSupportLanlaViaHome(int supportLanlaViaHome) {
            this.supportLanlaViaHome = supportLanlaViaHome;
        }

        public void setSupportReturnCarHome(int supportReturnCarHome) {
            this.supportReturnCarHome = supportReturnCarHome;
        }
    }

    /**
     * One filter group with a code, a display name, a price and a sort number.
     */
    public static class GroupBean extends BaseRespBean implements Serializable {
        private String groupCode; //分组code
        private String groupName; //分组名称
        private double price; //分组价格
        private int sortNum; //排序号码

        public String getGroupCode() {
            return groupCode == null ? "" : groupCode;
        }

        public String getGroupName() {
            return groupName == null ? "" : groupName;
        }

        public double getPrice() {
            return price;
        }

        public int getSortNum() {
            // Returned as stored; no ordering is applied to groupVoList in this class.
            return sortNum;
        }

        public void setGroupCode(String groupCode) {
            this.groupCode = groupCode;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setSortNum(int sortNum) {
            this.sortNum = sortNum;
        }
    }

    /**
     * 城市限行信息
     */
    public static class CityLimitRule extends BaseRespBean implements Serializable {
        private String tips; //说明
        private String url;  // 图片url

        public String getTips() {
            return tips == null ? "" : tips;
        }

        public String getUrl() {
            return url == null ? "" : url;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
