package app.common;
import android.content.Context;
import android.text.TextUtils;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.jaldelin.dalvivo.database.bean.ParkingListBean;
import com.jaldelin.dalvivo.entity.CarTabBean;
import com.jaldelin.dalvivo.entity.MyTripCard;
import com.jaldelin.dalvivo.entity.MyTripCardList;
import com.jaldelin.dalvivo.module.home.adapter.ReserveCarAdapter;
import com.jaldelin.dalvivo.module.home.model.BannerBean;
import com.jaldelin.dalvivo.module.home.model.HomeLableBean;
import com.jaldelin.dalvivo.module.home.model.ReserveCarListEntity;
import com.jaldelin.dalvivo.module.home.model.ReserveNormalPriceEntity;
import com.jaldelin.dalvivo.module.map.LocationHelper;
import com.jaldelin.dalvivo.module.solteria.model.AppointRentBean;
import com.jaldelin.dalvivo.module.solteria.model.SolteRiaConfirmBean;
import com.jaldelin.dalvivo_ad.model.AdData;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import app.analytics.JsBridge;
import tracking.DefaultEventTracker;

/**
 * app 埋点事件上报
 */
public class RentalEventReporter {

    public final static String ADCODE_KEY = "adcode_1";

    public JSONArray carSortArray=new JSONArray();
    public JSONArray couponArray=new JSONArray();
    public JSONArray InsuranceArray=new JSONArray();
    public JSONArray carBrandList=new JSONArray();
    public JSONArray cachedEvents = new JSONArray();
    public JSONArray carLabelList = new JSONArray();

    /**
     * All dispatchEvent calls in this class go through this one field, so replacing it redirects
     * every event.
     */
    public JsBridge tracker = new DefaultEventTracker();

    /**
     * 网点车辆列表展示
     * @param parkingListBean 网点
     * @param carList 车辆列表
     * @param businessTypeName 业务类型名称
     * @param noCarAvailableButtonName 无可用车辆时的按钮名称
     */
    public void carListShow(ParkingListBean parkingListBean, List<ReserveCarListEntity> carList,
                            String businessTypeName, String noCarAvailableButtonName) {
        try {
            JSONObject prop = buildCommonParams();
            prop.put("parkingId", parkingListBean.getParkingId());
            prop.put("parkingName", parkingListBean.getParkingName());
            // This is true only when getIsCanBooked() returns exactly 1. Any other value reports
            // false.
            prop.put("isCanReserve", parkingListBean.getIsCanBooked() == 1);
            prop.put("businessTypeName", businessTypeName);
            LatLng curLatLng = LocationHelper.getInstance().getCurLatLng();
            // The distance is added only when a current location is known, so the key can be
            // absent. The line distance is in metres and is truncated to an int, so 152.9 m is
            // sent as 152.
            if (curLatLng != null) {
                prop.put("userDistance",
                        (int) AMapUtils.calculateLineDistance(curLatLng, new LatLng(parkingListBean.getLat(), parkingListBean.getLon())));
            }
            // A null list is reported the same as an empty one: 0 available cars.
            prop.put("availableCars", carList == null ? 0 : carList.size());
            // The button name is sent only when no car is available. The key is absent otherwise.
            if (carList == null || carList.size() == 0) {
                prop.put("noCarAvailableButtonName", noCarAvailableButtonName);
            }
            if (carList != null) {
                // 记录原始位置与续航，再按续航升序排列
                for (int i = 0; i < carList.size(); i++) {
                    ReserveCarListEntity carEntity = carList.get(i);
                    if (carEntity != null) {
                        // The position is stored before sorting so that carIdIndex can still
                        // report where the car sat in the list as received. For example, a car
                        // first at index 3 that sorts to the front reports carIdIndex01 = 4.
                        carEntity.setOldIndex(i);
                        if (carEntity.getCarInfo() != null) {
                            // The remind value is the sort key used below. It is set only when
                            // carInfo exists, so a car without carInfo keeps whatever remind value
                            // it already had.
                            carEntity.setRemind(carEntity.getCarInfo().getAppRemainMileage());
                        }
                    }
                }
                // Collections.sort reorders the caller's own list in place, so the caller sees the
                // cars in endurance order after this returns. The oldIndex stored above is the
                // only record of each car's original position.
                Collections.sort(carList, new Comparator<ReserveCarListEntity>() {
                    @Override
                    public int compare(ReserveCarListEntity first, ReserveCarListEntity second) {
                        // Ascending order puts the lowest remaining mileage first. The five
                        // reported slots are therefore the five cars with the least endurance, not
                        // the first five shown.
                        return first.getRemind().compareTo(second.getRemind());
                    }
                });
            }
            // 上报前5辆车，不足的补默认值
            for (int index = 0; index < 5; index++) {
                int position = index + 1;
                if (carList != null && carList.size() > index) {
                    ReserveCarListEntity carEntity = carList.get(index);
                    prop.put("carId0" + position, carEntity.getCarInfo().getCarId());
                    // The +1 makes the reported index 1-based, matching the slot numbering.
                    prop.put("carIdIndex0" + position, carEntity.getOldIndex() + 1);
                    prop.put("endurance0" + position, carEntity.getCarInfo().getAppRemainMileage());
                    // Restriction is sent as the string "true" or "false", not as a JSON boolean.
                    // It is "true" whenever the car has any non-empty limitTraffic text.
                    prop.put("restriction0" + position, String.valueOf(!TextUtils.isEmpty(carEntity.getLimitTraffic())));
                    List<ReserveNormalPriceEntity> feeList;
                    // newFee is used when it has at least one entry. Otherwise oldFee is used,
                    // which may itself be null or empty.
                    if (carEntity.getNewFee() != null && carEntity.getNewFee().size() > 0) {
                        feeList = carEntity.getNewFee();
                    } else {
                        feeList = carEntity.getOldFee();
                    }
                    // This stays "-1" when there are no fee entries or none has price type 2 or 3.
                    String timeDivisionPrice = "-1";
                    if (feeList != null && feeList.size() > 0) {
                        for (int i = 0; i < feeList.size(); i++) {
                            ReserveNormalPriceEntity reserveNormalPriceEntity = feeList.get(i);
                            // Only entries of price type 2 or 3 contribute. Their prices are
                            // joined with "+"; for example, two matching entries priced 0.5 and 30
                            // give "0.5+30".
                            if (reserveNormalPriceEntity != null
                                    && (reserveNormalPriceEntity.getPriceType() == 2
                                    || reserveNormalPriceEntity.getPriceType() == 3)) {
                                if (i == 0) {
                                    timeDivisionPrice = reserveNormalPriceEntity.getPrice();
                                } else {
                                    timeDivisionPrice = timeDivisionPrice + "+" + reserveNormalPriceEntity.getPrice();
                                }
                            }
                        }
                    }
                    // The daily rent price falls back to the string "-1" when the average daily
                    // rent is empty.
                    String dailyRentPrice = "-1";
                    String dailyRentAVGPrice = carEntity.getDailyRentAVGPrice();
                    if (!StringUtils.isEmptyString(dailyRentAVGPrice)) {
                        dailyRentPrice = dailyRentAVGPrice;
                    }
                    prop.put("timeDivisionPrice0" + position, timeDivisionPrice);
                    prop.put("dailyRentPrice0" + position, dailyRentPrice);
                    // Label names come from the same builder the car adapter uses, so the reported
                    // labels match the ones on screen. An empty list yields an empty JSON array
                    // rather than a missing key.
                    List<HomeLableBean> homeLableBeanList = ReserveCarAdapter.buildLabels(carEntity);
                    JSONArray jsonArray = new JSONArray();
                    if (!StringUtils.isEmptyList(homeLableBeanList)) {
                        for (int j = 0; j < homeLableBeanList.size(); j++) {
                            jsonArray.put(homeLableBeanList.get(j).getShowName());
                        }
                    }
                    prop.put("carLabelList0" + position, jsonArray);
                } else {
                    // The placeholders keep the same key set in every event. carId, restriction
                    // and the prices are strings ("-1", "false"), while carIdIndex and endurance
                    // are the integer -1.
                    prop.put("carId0" + position, "-1");
                    prop.put("carIdIndex0" + position, -1);
                    prop.put("endurance0" + position, -1);
                    prop.put("restriction0" + position, "false");
                    prop.put("timeDivisionPrice0" + position, "-1");
                    prop.put("dailyRentPrice0" + position, "-1");
                    prop.put("carLabelList0" + position, new JSONArray());
                }
            }
            // Any exception thrown while building the properties lands in the catch below, so the
            // whole event is dropped rather than sent partly filled.
            tracker.dispatchEvent("carListShow", prop);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 停止寻车
     * @param lookingCarState 寻车提示状态
     */
    public void stopRemindCar(String lookingCarState) {
        try {
            JSONObject params = buildCommonParams();
            params.put("lookingCarState", lookingCarState);
            tracker.dispatchEvent("stopRemindCar", params);
        } catch (Exception e) {
        	e.printStackTrace();
		}
    }

    /**
     * 整车租下单活动点击
     * @param activityName 活动名称
     */
    public void solteRiaWalletActivityClick(String activityName) {
        // Same as elsewhere: building the common params sits outside the try, so only the put and
        // dispatch failures are caught.
        JSONObject prop = buildCommonParams();
        try {
            prop.put("activity_name", activityName);
            tracker.dispatchEvent("solteRiaPlaceOrderActivityClick", prop);
        } catch (Exception e) {
            e.printStackTrace();
		}
    }

    /**
     * 首页优惠券入口点击
     */
    public void yyHomeViewCouponClick() {
        try {
            JSONObject prop = buildCommonParams();
            tracker.dispatchEvent("yy_home_view_coupon_click", prop);
        } catch (Exception e) {
            e.printStackTrace();
		}
    }

    /**
     * 点击轮播图
     * @param bannerBean
     * @param index
     */
    public void clickRotationChart(AdData bannerBean, int index) {
        try {
            JSONObject prop = buildCommonParams();
            // The creative code is reported as the chart ID, the source URL as its name, and the
            // jump URL as its action.
            prop.put("rotationChartId", bannerBean.getCreativityCode());
            prop.put("rotationChartOrder", index);
            prop.put("rotationChartName", bannerBean.getSourceUrl());
            prop.put("rotationCharAction", bannerBean.getJumpUrl());
            tracker.dispatchEvent("clickRotationChart", prop);
        } catch (Exception e) {
            e.printStackTrace();
		}
    }

    /**
     * 车辆优惠页返回点击
     * @param carId 车辆ID
     * @param stateOfPreferentialCar 优惠车辆状态
     */
    public void discountsBackClick(String carId, String stateOfPreferentialCar) {
        try {
            JSONObject prop = buildCommonParams();
            prop.put("carId", carId);
            prop.put("stateOfPreferentialCar", stateOfPreferentialCar);
            tracker.dispatchEvent("discounts_back_click_event", prop);
        } catch (Exception e) {
            e.printStackTrace();
		}
    }

    /**
     * 身份上传审核状态页提交按钮点击
     */
    public void submitIdentityAudit() {
        JSONObject prop = buildCommonParams();
        try {
            // The platform is sent as the literal "Android" for the identity and licence events.
            prop.put("platform_type", "Android");
            tracker.dispatchEvent("submitIdentityAudit", prop);
        } catch (Exception e) {
            e.printStackTrace();
		}
    }

    /**
     * 身份上传审核状态
     * @param identityResult 	身份信息审核结果
     * @param identityFailureReason 身份认证审核失败原因
     */
    public void submitIdentityInformation(String identityResult, String identityFailureReason) {
        JSONObject prop = buildCommonParams();
        try {
            prop.put("identityResult", identityResult);
            prop.put("identityFailureReason", identityFailureReason);
            prop.put("platform_type", "Android");
            tracker.dispatchEvent("submitIdentityInformation", prop);
        } catch (Exception e) {
            e.printStackTrace();
		}
    }

    //整车租活动宣传页的浏览量
    public void solteRiaPromoteActivityShow(String earnings, String ordersNumber) {
        JSONObject prop = buildCommonParams();
        try {
            prop.put("earnings", earnings);
            prop.put("ordersNumber", ordersNumber);
            tracker.dispatchEvent("solteRiaPromoteActivityShow", prop);
        } catch (Exception e) {
            e.printStackTrace();
		}
    }

    /**
     * 选择网点页搜索点击
     * @param yyKeyWord 搜索关键字
     * @param yyPoiName 搜索名称
     * @param yyPoiLon 经度
     * @param yyPoiLat 纬度
     */
    public void yySelectParkingSearchClick(String yyKeyWord, String yyPoiName, double yyPoiLon, double yyPoiLat) {
        try {
            JSONObject prop = buildCommonParams();
            putStringIfPresent(prop, "yy_keyWord", yyKeyWord);
            putStringIfPresent(prop, "yy_POIName", yyPoiName);
            // Longitude and latitude go through the double-as-string helper rather than being put
            // as JSON numbers.
            putDoubleAsString(prop, "yy_POILon", yyPoiLon);
            putDoubleAsString(prop, "yy_POILat", yyPoiLat);
            tracker.dispatchEvent("yy_select_parking_search_click", prop);
        } catch (Exception e) {
            e.printStackTrace();
		}
    }

    /**
     * app 更新提示框的点击
     * @param isForceUpdate 是否强制更新
     */
    public void appUpdateClick(int isForceUpdate, int updateVersionCode) {
        try {
            JSONObject prop = buildCommonParams();
            // Both flags are sent as decimal strings, not as numbers.
            prop.put("forceUpdate", String.valueOf(isForceUpdate));
            // versionCode is a fixed literal. It is not taken from the arguments or read from the
            // package.
            prop.put("versionCode", String.valueOf(6380));
            prop.put("updateVersionCode", String.valueOf(updateVersionCode));
            tracker.dispatchEvent("appUpdateClick", prop);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 点击banner
     * @param bannerBean
     */
    public void clickBanner(BannerBean bannerBean) {
    	try {
        	JSONObject prop = buildCommonParams();
	        // The banner URL is reported under bannerName, and appBanner must be non-null.
	        prop.put("bannerId", bannerBean.appBanner.getBanId());
	        prop.put("bannerName", bannerBean.appBanner.getBanUrl());
            tracker.dispatchEvent("clickBanner", prop);
        } catch (Exception e) {
            e.printStackTrace();
		}
    }

    /**
     * 车辆详情页关闭按钮点击
     * @param from_page_id_var 页面来源
     */
    public void discounts_car_close_event(String from_page_id_var) {
        try {
            JSONObject params = buildCommonParams();
            params.put("from_page_id_var", from_page_id_var);
            tracker.dispatchEvent("discounts_car_close_event", params);
        } catch (Exception e) {
            e.printStackTrace();
		}
    }

    /**
     * 页面数据统计
     * @param screen
     */
    public void trackScreen(String screen) {
        // Delegates with null, so the event carries only the $title property.
        trackScreenWithProperties(screen,null);
    }

    /**
     * 身份认证驾驶证上传图片
     * @param appCenterFlag 上传驾驶证类型
     * @param uploadResult 上传结果
     * @param uploadFailureReason 上传失败原因
     * @param uploadType 上传方式 0、扫描，1、相册，2、拍照
     */
    public void uploadDrivingLicenseInformation(String appCenterFlag, String uploadResult, String uploadFailureReason, int uploadType) {
        // Here buildCommonParams runs outside the try, so an exception from it propagates to the
        // caller instead of being caught and printed.
        JSONObject prop = buildCommonParams();
        try {

            prop.put("uploadDrivingLicenseType", appCenterFlag);
            prop.put("uploadResult", uploadResult);
            prop.put("uploadFailureReason", uploadFailureReason);
            prop.put("platform_type", "Android");
            // Only 0, 1 and 2 are mapped to a label. Any other uploadType leaves the uploadType
            // key out of the event.
            switch (uploadType){
                case 0:
                    prop.put("uploadType", "扫描");
                    break;
                case 1:
                    prop.put("uploadType", "相册");
                    break;
                case 2:
                    prop.put("uploadType", "拍照");
                    break;
            }
            tracker.dispatchEvent("uploadDrivingLicenseInformation", prop);
        } catch (Exception e) {
            e.printStackTrace();
		}
    }

    public void solteRiaPromoteHasInvited(String phoneCount) {
        JSONObject prop = buildCommonParams();
        try {
            prop.put("invitedCount", phoneCount);
            tracker.dispatchEvent("solteRiaPromoteHasInvited", prop);
        } catch (Exception e) {
            e.printStackTrace();
		}
    }

    /**
     * 零里程取消点击
     */
    public void zeroMileOrderCancelClick() {
        JSONObject prop = buildCommonParams();
        try {
            // The event name is spelled "zeroMileOrderCancleClick", unlike the method name.
            // Reports are keyed on this string, so it must stay as it is.
            tracker.dispatchEvent("zeroMileOrderCancleClick", prop);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 用户所在位置500m内没有网点
     */
    public void user_location_500m_no_park() {
        JSONObject prop = buildCommonParams();
        try {
            tracker.dispatchEvent("user_location_500m_no_park", prop);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * APP 内客服入口点击
     * @param entranceCode 当前页面编码
     * @param onlyList 包含的服务列表
     * @param service_action 该入口下可选的操作
     * @param service_phone_num 服务热线
     */
    public void customerServiceEntranceClick(String entranceCode, List<String> onlyList, String service_action, String service_phone_num) {
        JSONObject prop = buildCommonParams();
        JSONArray jsonArray=new JSONArray();
        try {
            // Each service name is copied into a JSON array in list order. A null onlyList throws,
            // and the event is then dropped.
            for (String key : onlyList) {
                jsonArray.put(key);
            }
            prop.put("entranceCode", entranceCode);
            prop.put("entrance_ability", jsonArray);
            prop.put("service_action", service_action);
            prop.put("service_phone_num", service_phone_num);
            // The selected city code is read from stored preferences at send time, not passed in
            // by the caller.
            prop.put("selectCityCode", AppPrefs.getCityCodeSelect());
            tracker.dispatchEvent("customerServiceEntranceClick", prop);
        } catch (Exception e) {
            e.printStackTrace();
		}
    }

    /**
     * 车辆优惠页帮助点击事件
     */
    public void discounts_help_click_event() {
        try {
            JSONObject params = buildCommonParams();
            tracker.dispatchEvent("discounts_help_click_event", params);
        } catch (Exception e) {
            e.printStackTrace();
		}
    }

    /**
     * 页面数据统计
     * @param screen
     * @param properties 自定义参数
     */
    public void trackScreenWithProperties(String screen,HashMap<String,Object> properties) {
        // A null map is replaced with a new one. A non-null map from the caller is modified in
        // place, because $title is added to it.
        if (properties == null) {
            properties = new HashMap<>();
        }
        // Any "$title" entry the caller supplied is overwritten with the screen name.
        properties.put("$title", screen);
        // Every screen view is sent under the single event name appCustomViewScreen, and the
        // screen itself is distinguished only by $title.
        trackEvent("appCustomViewScreen", properties);
    }

    /**
     * 手机号登录页—提交按钮点击
     * @param from_page_id_var 来源页面id
     */
    public void submitPhoneNumber(String from_page_id_var) {
        JSONObject prop = buildCommonParams();
        try {
            prop.put("from_page_id_var", from_page_id_var);
            tracker.dispatchEvent("submitPhoneNumber", prop);
        } catch (Exception e) {
            e.printStackTrace();
		}
    }

    /**
     * 已用车转化
     */
    public void solteRiaPromoteHasUsedCar() {
        JSONObject prop = buildCommonParams();
        try {
            tracker.dispatchEvent("solteRiaPromoteHasUsedCar", prop);
        } catch (Exception e) {
            e.printStackTrace();
		}
    }

    /**
     * 零里程取消成功展示
     */
    public void zeroMileOrderCancleSuccussShow() {
        JSONObject prop = buildCommonParams();
        try {
            tracker.dispatchEvent("zeroMileOrderCancleSuccussShow", prop);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 点击关闭认证引导页
     */
    public void authenticationGuideClose() {
        JSONObject prop = buildCommonParams();
        try{
            tracker.dispatchEvent("authenticationGuideClose", prop);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 人脸点击开门失败
     * @param carId 车辆ID
     * @param orderId 订单ID
     */
    public void clickFaceInCarFail2(String carId, String orderId) {
        try {
            JSONObject prop = buildCommonParams();
            prop.put("carId", carId);
            prop.put("orderId", orderId);
            // The event name lacks the "2" in the method name. This method and its counterpart
            // below report under those exact strings.
            tracker.dispatchEvent("clickFaceInCarFail", prop);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 车辆优惠页车辆列表展示
     * @param numberOfCar 车辆列表车辆数量
     * @param showContent 展示内容
     */
    public void discounts_list_show_event(int numberOfCar, String showContent) {
        try {
            JSONObject params = buildCommonParams();
            // The car count is sent as a string.
            params.put("numberOfCar", String.valueOf(numberOfCar));
            params.put("showContent", showContent);
            tracker.dispatchEvent("discounts_list_show_event", params);
        } catch (Exception e) {
            e.printStackTrace();
		}
    }

    /**
     * 带单个额外参数的页面统计
     */
    public void trackScreenWithProperty(String screen,String key,String value) {
        HashMap<String, Object> properties = new HashMap<>();
        // If key is "$title", the value here is replaced by the screen name when the properties
        // are passed on.
        properties.put(key, value);
        this.trackScreenWithProperties(screen, properties);
    }

    /**
     * Adds one trip card's fields to an existing JSON object. It does nothing when tripCard is
     * null.
     */
    public final void addTripCardInfo(MyTripCard tripCard, JSONObject jsonObject, int jsonArrayIndex, MyTripCardList tripCardList) {
        if (null == tripCard)
            return;

        // 车券信息
        String fmt = "";
        // A non-negative index gives a two-digit, 1-based key suffix: index 0 gives "01" and index
        // 11 gives "12". A negative index leaves the keys unsuffixed, for example plain "cardId".
        if (0 <= jsonArrayIndex)
            fmt = String.format("%02d", jsonArrayIndex+1);
        putStringIfPresent(jsonObject, "cardId" + fmt, tripCard.getCarCardId());
        putStringIfPresent(jsonObject, "cardName" + fmt, tripCard.getCarCardName());
        putListElement(jsonObject, "carCardFee" + fmt, tripCard.getTotalAmount(), 0);
        putStringIfPresent(jsonObject, "cardTypeName" + fmt, getCardTypeName(tripCard.getCarCardType()));
        putStringIfPresent(jsonObject, "cardBusinessType" + fmt, tripCard.getBusinessTypeDesc());
        putStringIfPresent(jsonObject, "cityName" +fmt, tripCard.getCityName());
        putStringIfPresent(jsonObject, "businessName" + fmt, tripCard.getLimitCompany());
        // HTML is stripped from the car type names before they are sent.
        putStringIfPresent(jsonObject, "carType" + fmt, StringUtils.stripHtml(tripCard.getCarTypeNames()));
        putBooleanAsString(jsonObject, "IsServiceAmount" + fmt, tripCard.isServiceAmount());
        putBooleanAsString(jsonObject, "IsDrivingDistance" + fmt, tripCard.isDrivingDistance());
        putDouble(jsonObject, "validDate" + fmt, tripCard.getValidityPeriod());
        // 车券分类，各分类名称以"_"连接
        List<String> tabCodeversionCodeList = tripCard.getTabCodeList();
        List<CarTabBean> carTabBeanList = tripCardList.getCarTabList();
        StringBuilder classification = new StringBuilder();
        for(String tabCodeversionCode:tabCodeversionCodeList){
            for(CarTabBean carTabBean:carTabBeanList){
                // Comparing from the tab's code means a tab whose code is null would throw here.
                // tabCodeList and carTabList are iterated directly, so both must be non-null.
                if(carTabBean.getCode().equals(tabCodeversionCode)){
                    if(classification.length()>0) classification.append("_");
                    classification.append(carTabBean.getName());
                    break;
                }
            }
        }
        putStringIfPresent(jsonObject, "classification" + fmt, classification.toString());
    }

    /**
     * 提交验证码按钮点击
     * @param from_page_id_var 来源页面id
     */
    public void submitSMSCode(String from_page_id_var) {
        JSONObject prop = buildCommonParams();
        try {
            prop.put("from_page_id_var", from_page_id_var);
            tracker.dispatchEvent("submitSMSCode", prop);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 整车租活动宣传页规则说明点击
     */
    public void solteRiaPromoteRuleDescriptionClick() {
        JSONObject prop = buildCommonParams();
        try {
            tracker.dispatchEvent("solteRiaPromoteRuleDescriptionClick", prop);
        } catch (Exception e) {
            e.printStackTrace();
		}
    }

    public void zz_confirm(SolteRiaConfirmBean solteRiaConfirmBean, String zz_clickName, boolean isGoodCar, String zz_memo, String cityCode) {
        JSONObject params = buildCommonParams();
        try {
            // The shared whole-rent confirm fields are filled first, so the puts that follow
            // override any key of the same name.
            fillSolteRiaConfirm(solteRiaConfirmBean,isGoodCar,params);
            putStringIfPresent(params,"zz_clickName",zz_clickName);
            putStringIfPresent(params,"zz_memo",zz_memo);
            // One city code fills both the pick-up and return keys.
            putStringIfPresent(params,"yy_pickCityCode",cityCode);
            putStringIfPresent(params,"yy_returnCityCode",cityCode);
            tracker.dispatchEvent("zz_confirm", params);
        } catch (Exception e) {
            e.printStackTrace();
		}
    }

    /**
     * 认证引导页展示
     */
    public void authenticationGuideShow() {
        JSONObject prop = buildCommonParams();
        try{
            tracker.dispatchEvent("authenticationGuideShow", prop);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 人脸点击开门
     * @param carId 车辆ID
     * @param orderId 订单ID
     */
    public void clickFaceInUsingCar2(String carId, String orderId) {
        try {
            JSONObject prop = buildCommonParams();
            prop.put("carId", carId);
            prop.put("orderId", orderId);
            tracker.dispatchEvent("clickFaceInUsingCar", prop);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 车辆优惠页点击下单按钮
     * @param carId 车辆ID
     */
    public void discounts_place_order_click_event(String carId) {
        try {
            JSONObject params = buildCommonParams();
            params.put("carId", carId);
            tracker.dispatchEvent("discounts_place_order_click_event", params);
        } catch (Exception e) {
            e.printStackTrace();
		}
    }

    /**
     * 进入身份认证页面
     */
    public void enterIdentityPage() {
        JSONObject prop = buildCommonParams();
        try {
            prop.put("platform_type", "Android");
            tracker.dispatchEvent("enterIdentityPage", prop);
        } catch (Exception e) {
            e.printStackTrace();
		}
    }

    /**
     * 刷新按钮点击
     * @param distance 当前位置与屏幕中心点距离
     */
    public void refreshButtonClick(String distance) {
        JSONObject prop = buildCommonParams();
        try {
            prop.put("distanceFromCurrentLocationToScreenCenter", distance);
            tracker.dispatchEvent("refreshButtonClick", prop);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 整车租下单
     * @param zz_brand       品牌名称
     * @param zz_seatNum     座位数
     * @param zz_endurance   车辆续航里程
     * @param zz_energyType  能源类型
     * @param yy_pickParkID  取车网点的 ID
     * @param zz_monthSelect 计划取车时间
     * @param zz_priceShow   预计价格
     * @param ruleId         租车规则 ID
     * @param ruleName       租车规则名称
     * @param otherRuleId    其他租车规则 ID
     * @param otherRuleName  其他租车规则名称
     * @param brandID        车型 ID
     * @param couponId       优惠券 ID
     */
    public void submit_solteRia_event(String zz_brand, String zz_seatNum, String zz_endurance,
                                       String zz_energyType, String yy_pickParkID, String zz_monthSelect,
                                       double zz_priceShow, String ruleId, String ruleName,
                                       String otherRuleId, String otherRuleName, String brandID, String couponId) {
        JSONObject prop = buildCommonParams();
        try {
            prop.put("brand", zz_brand);
            prop.put("seatNum", zz_seatNum);
            prop.put("endurance", zz_endurance);
            prop.put("energyType", zz_energyType);
            prop.put("get_parking_id", yy_pickParkID);
            prop.put("plan_getcar_time", zz_monthSelect);
            // The price is put as a JSON number, unlike most other values in this class, which are
            // strings.
            prop.put("anticipate_price", zz_priceShow);
            prop.put("vehicleRent_rule_id", ruleId);
            prop.put("vehicleRent_rule_name", ruleName);
            prop.put("vehicleRentRuleIdOther_id", otherRuleId);
            prop.put("vehicleRentRuleIdOther_name", otherRuleName);
            prop.put("carType_id", brandID);
            prop.put("couponId", couponId);
            tracker.dispatchEvent("submit_solteRia_event", prop);
        } catch (Exception e) {
            e.printStackTrace();
		}
    }

    /**
     * 整车租活动海报分享点击
     */
    public void solteRiaPromoteShareThePostersClick() {
        JSONObject prop = buildCommonParams();
        try {
            tracker.dispatchEvent("solteRiaPromoteShareThePostersClick", prop);
        } catch (Exception e) {
            e.printStackTrace();
		}
    }

    public void zz_confirm_show(SolteRiaConfirmBean solteRiaConfirmBean,boolean isGoodCar) {
        JSONObject params = buildCommonParams();
        try{
            fillSolteRiaConfirm(solteRiaConfirmBean,isGoodCar,params);
            tracker.dispatchEvent("zz_confirm_show", params);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 账单页更换行程卡点击
     * @param orderId 订单ID
     * @param cardTypeId 选择使用的车券类型ID
     * @param userCardId 选择使用的车券ID
     * @param payAmount 支付金额
     */
    public void billChangeTravelCardClick(String orderId, String cardTypeId, String userCardId, String payAmount) {
        try {
            JSONObject prop = buildCommonParams();
            prop.put("order_id_var", orderId);
            prop.put("cardTypeId", cardTypeId);
            prop.put("userCardId", userCardId);
            prop.put("payAmount", payAmount);
            tracker.dispatchEvent("billChangeTravelCardClick", prop);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 点击弹窗
     * @param click_name 点击的按钮名称
     * @param order_id 订单
     */
    public void clickPopup(String click_name, String order_id) {
        try {
            JSONObject params = buildCommonParams();
            putStringIfPresent(params, "click_name", click_name);
            putStringIfPresent(params, "order_id_var", order_id);
            tracker.dispatchEvent("clickPopup", params);
        } catch (Exception e) {
            e.printStackTrace();
		}
    }

    /**
     * 车辆优惠页下单展示
     * @param item_show_index 车辆位于列表中的位置
     * @param userStartingPoi 行程起点
     * @param userEndPoi 行程终点
     * @param distanceFromCurrentLocation 用户当前位置与行程起点的距离
     * @param ite_index 车辆序号
     * @param get_parking 取车网点名称
     * @param get_parking_id 取车网点ID
     * @param distanceFromCurrentLocationToStart 当前定位地点到取车点距离
     * @param isNearUsersItem 该车是否为距离用户最近的车
     * @param returnParking 还车地点
     * @param returnParkingId 还车地点ID
     */
    public void discounts_place_order_show_event(String item_show_index, String userStartingPoi, String userEndPoi, int distanceFromCurrentLocation, String ite_index, String get_parking, String get_parking_id, int distanceFromCurrentLocationToStart, boolean isNearUsersItem, String returnParking, String returnParkingId) {
        try {
            JSONObject params = buildCommonParams();
            params.put("item_show_index", item_show_index);
            params.put("userStartingPoi", userStartingPoi);
            params.put("userEndPoi", userEndPoi);
            params.put("distanceFromCurrentLocation", distanceFromCurrentLocation);
            params.put("ite_index", ite_index);
            params.put("get_parking", get_parking);
            params.put("get_parking_id", get_parking_id);
            params.put("distanceFromCurrentLocationToStart", distanceFromCurrentLocationToStart);
            params.put("isNearUsersItem", isNearUsersItem);
            params.put("returnParking", returnParking);
            params.put("returnParkingId", returnParkingId);
            tracker.dispatchEvent("discounts_place_order_show_event", params);
        } catch (Exception e) {
            e.printStackTrace();
		}
    }

    /**
     * 初始化分析jar
     */
    public void initAnalytics(Context context) {
        // Passes the context to the tracker. Every event in this class is dispatched through this
        // same tracker instance.
        tracker.init(context);
    }

    public void remindCarBubbleClick(String from_page_id_var,String lookingCarState) {
        try {
            JSONObject prop = buildCommonParams();
            prop.put("from_page_id_var", from_page_id_var);
            prop.put("lookingCarState", lookingCarState);
            tracker.dispatchEvent("remindCarBubbleClick", prop);
        } catch (Exception e) {
            e.printStackTrace();
		}
    }

    /**
     * 车辆优惠页item展示
     * @param item_show_index 车辆位于列表中的位置
     * @param userStartingPoi 行程起点
     * @param userEndPoi 行程终点
     * @param journey_mileage_var 行驶里程
     * @param ite_index 车辆序号
     * @param get_parking 取车网点名称
     * @param get_parking_id 取车网点ID
     * @param distanceFromCurrentLocationToStart 当前定位地点到取车点距离
     * @param isNearUsersItem  该车是否为距离用户最近的车
     * @param returnParking 还车地点名称
     * @param returnParkingId 还车地点ID
     * @param carId 车辆ID
     * @param retailActivityCarName 车辆名称
     * @param carType 车型
     * @param endurance 剩余续航
     * @param numberOfCar 车辆数量
     */
    public void discounts_place_item_show(String item_show_index, String userStartingPoi, String userEndPoi, int journey_mileage_var, String ite_index, String get_parking, String get_parking_id, int distanceFromCurrentLocationToStart, boolean isNearUsersItem, String returnParking, String returnParkingId, String carId, String retailActivityCarName, String carType, int endurance, int numberOfCar) {
        try {
            JSONObject params = buildCommonParams();
            params.put("item_show_index", item_show_index);
            params.put("userStartingPoi", userStartingPoi);
            params.put("userEndPoi", userEndPoi);
            params.put("journey_mileage_var", journey_mileage_var);
            params.put("ite_index", ite_index);
            params.put("get_parking", get_parking);
            params.put("get_parking_id", get_parking_id);
            params.put("distanceFromCurrentLocationToStart", distanceFromCurrentLocationToStart);
            params.put("isNearUsersItem", isNearUsersItem);
            params.put("returnParking", returnParking);
            params.put("returnParkingId", returnParkingId);
            params.put("carId", carId);
            params.put("retailActivityCarName", retailActivityCarName);
            params.put("carType", carType);
            params.put("endurance", endurance);
            params.put("numberOfCar", numberOfCar);
            tracker.dispatchEvent("discounts_place_item_show", params);
        } catch (Exception e) {
            e.printStackTrace();
		}
    }

    /**
     * 整车租推荐车型点击
     * @param ranking 车辆的排序
     * @param recommendation_title 推荐标题
     * @param merchant_name 供应商名称
     * @param priceShow 展示价格
     * @param carType_id 车型ID
     * @param carType_name 车型名称
     * @param energyType 能源类型
     * @param maximumEndurance 最大续航里程
     * @param seatNum 座位数
     * @param sortType 车辆列表排序方式
     */
    public void solteRiaRecommendationClick(int ranking, String recommendation_title, String merchant_name, String priceShow, String carType_id, String carType_name, String energyType, int maximumEndurance, int seatNum, String sortType) {
        JSONObject prop = buildCommonParams();
        try {
            prop.put("ranking", ranking);
            prop.put("recommendation_title", recommendation_title);
            prop.put("merchant_name", merchant_name);
            prop.put("priceShow", priceShow);
            prop.put("carType_id", carType_id);
            prop.put("carType_name", carType_name);
            prop.put("energyType", energyType);
            prop.put("maximumEndurance", maximumEndurance);
            prop.put("seatNum", seatNum);
            prop.put("sortType", sortType);
            tracker.dispatchEvent("solteRiaRecommendationClick", prop);
        } catch (Exception e) {
            e.printStackTrace();
		}
    }

    /**
     * 整车租选择租期
     * @param zz_leaseTerm
     * @param appointRentBean
     */
    public void zz_selected_lease_term(int zz_leaseTerm,  AppointRentBean appointRentBean,boolean isRenewal) {
        JSONObject prop = buildCommonParams();
        try {
            // The order type label is "续租" for a renewal and "下单" otherwise.
            putStringIfPresent(prop, "zz_order_type", isRenewal ? "续租":"下单");
            // The lease term is sent through the integer-as-string helper, so it is not a JSON
            // number.
            putIntAsString(prop, "zz_tenancy", zz_leaseTerm);
            // appointRentBean is dereferenced directly, so a null bean throws and the event is
            // dropped.
            putStringIfPresent(prop, "zz_appointRent", appointRentBean.getAppointRent());
            putStringIfPresent(prop, "zz_dailyRent", appointRentBean.getDailyRent());
            tracker.dispatchEvent("zz_selected_lease_term", prop);
        } catch (Exception e) {
            e.printStackTrace();
		}
    }

    /**
     * 账单页选择行程卡可抵扣详情按钮点击
     * @param userCardId 用户行程卡ID
     * @param carCardFee 行程卡面额
     * @param cardTypeId 面额对应ID
     * @param carCardId 卡号
     * @param isFreeDeposit 是否免押
     * @param cityName 城市
     * @param mileage 里程
     * @param validDate 有效期
     * @param isLimitHoliday 假期是否限制
     * @param validCarType 适用车型描述
     * @param remindDesc 提示描述
     */
    public void billChooseTravelCardCanUseRulesClick(String userCardId, String carCardFee, String cardTypeId, String carCardId, String isFreeDeposit, String cityName, String mileage, String validDate, String isLimitHoliday, String validCarType, String remindDesc) {
        try {
            JSONObject prop = buildCommonParams();
            prop.put("carCardFee", carCardFee);
            prop.put("cardTypeId", cardTypeId);
            prop.put("carCardId", carCardId);
            prop.put("userCardId", userCardId);
            prop.put("isFreeDeposit", isFreeDeposit);
            prop.put("cityName", cityName);
            prop.put("mileage", mileage);
            prop.put("validDate", validDate);
            prop.put("isLimitHoliday", isLimitHoliday);
            prop.put("validCarType", validCarType);
            prop.put("remindDesc", remindDesc);
            tracker.dispatchEvent("billChooseTravelCardCanUseRulesClick", prop);
        } catch (Exception e) {
            e.printStackTrace();
		}
    }

    /**
     * 关闭按钮点击
     * @param orderId 订单ID
     */
    public void CloseButtonClick(String orderId) {
        try {
            JSONObject params = buildCommonParams();
            params.put("orderId", orderId);
            tracker.dispatchEvent("CloseButtonClick", params);
        } catch (Exception e) {
            e.printStackTrace();
		}
    }

    /**
     * 车辆优惠页选择终点
     * @param poiName 选择的poi地址
     */
    public void discounts_select_end_event(String poiName) {
        try {
            JSONObject params = buildCommonParams();
            params.put("poiName", poiName);
            tracker.dispatchEvent("discounts_select_end_event", params);
        } catch (Exception e) {
            e.printStackTrace();
		}
    }

    /**
     * 立即提现按钮点击
     * @param withdrawalAmount 输入的提现金额
     * @param distributionEarningsAmount 可提现金额
     */
    public void inputTheAmountToWithdrawImmediatelyClick(String withdrawalAmount, String distributionEarningsAmount) {
        JSONObject prop = buildCommonParams();
        try {
            prop.put("withdrawalAmount", withdrawalAmount);
            prop.put("distributionEarningsAmount", distributionEarningsAmount);
            tracker.dispatchEvent("inputTheAmountToWithdrawImmediatelyClick", prop);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
