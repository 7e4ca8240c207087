package common;

import android.text.TextUtils;

import com.amap.api.maps.model.LatLng;
import com.dalvivo.framework.android.util.Constants;
import com.jaldelin.dalvivo.database.bean.ParkingListBean;
import com.jaldelin.dalvivo.entity.MyTripCard;
import com.jaldelin.dalvivo.entity.MyTripCardList;
import com.jaldelin.dalvivo.module.home.adapter.ReserveCarAdapter;
import com.jaldelin.dalvivo.module.home.model.CarImgEntity;
import com.jaldelin.dalvivo.module.home.model.HomeLableBean;
import com.jaldelin.dalvivo.module.home.model.HomeMapState;
import com.jaldelin.dalvivo.module.home.model.ReserveCarListEntity;
import com.jaldelin.dalvivo.module.home.model.ReserveNormalPriceEntity;
import com.jaldelin.dalvivo.module.map.LocationManager;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import app.analytics.JsBridge;
import app.map.route.RouteCalculator;
import app.map.route.RouteResultCallback;
import tracking.DefaultEventTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class PayManager {

    public static final String ELEMENT_CONTENT_KEY = "$element_content";
    public static final String KEY_LONGITUDE = "longitude";
    public static final String APP_CUSTOM_BUTTON_CLICK_EVENT = "appCustomButtonClick";

    /**
     * Last route distance delivered by the route callback in reportHomeCarClickEnd. It is read as
     * userDistance on the next click report.
     */
    public float amount;

    public JSONArray carCardArray = new JSONArray();
    public JSONArray carIdList = new JSONArray();
    public JSONArray carSortArray = new JSONArray();
    public JSONArray couponArray = new JSONArray();
    public JSONArray insuranceArray = new JSONArray();
    public JSONArray carBrandList = new JSONArray();
    public JSONArray cachedEvents = new JSONArray();
    public JSONArray carLabelList = new JSONArray();
    public int carCount = 0;

    public JsBridge tracker = new DefaultEventTracker();

    /**
     * 当前业务类型
     */
    public String defaultValue = "0";

    /**
     * Holds the single shared instance, which is created when this holder class is first loaded.
     */
    public static class InstanceHolder {
        public static PayManager INSTANCE = new PayManager(null);

        public static PayManager getInstance() {
            return INSTANCE;
        }
    }

    public PayManager() {
    }


    /**
     * 记录购买出行卡历史页面展示事件埋点
     */
    public void reportBuyTravelCardHistoryShow(JSONArray cardList,String from_page_id_var) {
        try {
            JSONObject jsonObject = buildCommonParams();
            jsonObject.put("cardIdList", cardList);
            jsonObject.put("from_page_id_var", from_page_id_var);
            tracker.dispatchEvent("buyTravelCardHistoryShow", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 记录订单二次确认弹框 自定义弹框类型
     */
    public void reportConfirmOrderAlertShow(String currentDemand, String businessType, String orderPopup) {
        try {
            JSONObject jsonObject = buildCommonParams();
            // Only the exact text "分时" maps to 0; any other value, including null, maps to 6.
            int val = TextUtils.equals(businessType, "分时") ? 0 : 6;
            jsonObject.put("business_type_var", val);
            jsonObject.put("currentDemand", currentDemand);
            jsonObject.put("orderPopup", orderPopup);
            tracker.dispatchEvent("confirmOrderAlertShow", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报带自定义属性的事件埋点
     */
    public void trackEvent(String eventName, HashMap<String, Object> params) {
        // Here buildCommonParams runs outside the try, so an exception from it reaches the caller.
        JSONObject jsonObject = buildCommonParams();
        try {
            // A null or empty map sends only the common parameters.
            if (params != null && !params.isEmpty()) {
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    // Custom entries are written after the common ones, so a key that repeats a
                    // common parameter replaces its value.
                    jsonObject.put(entry.getKey(), entry.getValue());
                }

            }
            tracker.dispatchEvent(eventName, jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 记录离开我的出行卡页面事件埋点
     */
    public void reportMyTravelCardLeave() {
        try {
            JSONObject jsonObject = buildCommonParams();
            tracker.dispatchEvent("myTravelCardLeave", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 记录点击某个活动事件埋点
     */
    public void reportSelectActivityListActivityClick(String activityName, String businessType) {
        JSONObject jsonObject = buildCommonParams();
        try {
            jsonObject.put("activity_name", activityName);
            jsonObject.put("business_type", businessType);
            tracker.dispatchEvent("selectActivityListActivityClick", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 记录点击行程明细事件埋点
     */
    public void reportTripDetailClick(String route_detail_name) {
        JSONObject jsonObject = buildCommonParams();
        try {
            jsonObject.put("route_detail_name", route_detail_name);
            tracker.dispatchEvent("trip_detail_click_event", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 记录整租订单重新租用事件埋点
     */
    public void reportWholeRentingReRentBtnClick(String orderId) {
        JSONObject jsonObject = buildCommonParams();
        try {
            jsonObject.put("orderId", orderId);
            tracker.dispatchEvent("wholeRentingReRentBtnClick", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 记录选择转赠事件埋点
     */
    public void reportBuyTravelCardHistoryTransferClick(String cardTypeId,
                                                        String carCardId, String userCardId, String phoneNum,
                                                        String carCardFee, String isFreeDeposit, String cityName,
                                                        String mileage, String validDate, String isLimitHoliday,
                                                        String validCarType) {
        try {
            JSONObject jsonObject = buildCommonParams();
            jsonObject.put("cardTypeId", cardTypeId);
            jsonObject.put("carCardId", carCardId);
            jsonObject.put("userCardId", userCardId);
            jsonObject.put("phoneNum", phoneNum);
            jsonObject.put("carCardFee", carCardFee);
            jsonObject.put("isFreeDeposit", isFreeDeposit);
            jsonObject.put("cityName", cityName);
            jsonObject.put("mileage", mileage);
            jsonObject.put("validDate", validDate);
            jsonObject.put("isLimitHoliday", isLimitHoliday);
            jsonObject.put("validCarType", validCarType);
            tracker.dispatchEvent("buyTravelCardHistoryTransferClick", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 用户点击车辆照片事件埋点
     */
    public void reportConfirmOrderCarPicClick(ArrayList<CarImgEntity> carImgList, String plateNum) {
        JSONArray carPic = new JSONArray();
        // carImgList must be non-null. This loop runs outside the try, so a null list throws to
        // the caller.
        for (CarImgEntity carImgEntity : carImgList) {
            carPic.put(carImgEntity.getDateTimeDesc() + "__" + carImgEntity.getAddress() + "__" + carImgEntity.getUrl());
        }

        try {
            JSONObject jsonObject = buildCommonParams();
            jsonObject.put("carPic", carPic);
            jsonObject.put("licensePlateNumber", plateNum);
            tracker.dispatchEvent("confirmOrderCarPicClick", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Convenience wrapper that sends one custom property together with the common parameters.
     */
    public void trackEventWithProperty(String eventName, String propertyName, Object value) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(propertyName, value);
        trackEvent(eventName, params);
    }

    /**
     * 记录选择该卡事件埋点
     */
    public void reportMyTravelCardSelectedThisCard(String cardTypeId,
                                                   String carCardId, String userCardId,
                                                   String carCardFee, String isFreeDeposit,
                                                   String cityName, String mileage,
                                                   String validDate, String isLimitHoliday,
                                                   String validCarType, String remindDesc) {
        try {
            JSONObject jsonObject = buildCommonParams();
            jsonObject.put("cardTypeId", cardTypeId);
            jsonObject.put("carCardId", carCardId);
            jsonObject.put("userCardId", userCardId);
            jsonObject.put("carCardFee", carCardFee);
            jsonObject.put("isFreeDeposit", isFreeDeposit);
            jsonObject.put("cityName", cityName);
            jsonObject.put("mileage", mileage);
            jsonObject.put("validDate", validDate);
            jsonObject.put("isLimitHoliday", isLimitHoliday);
            jsonObject.put("validCarType", validCarType);
            jsonObject.put("remindDesc", remindDesc);
            tracker.dispatchEvent("myTravelCardSelectedThisCard", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 记录搜索结果埋点
     */
    public void reportSearchRequest(
            String bu,
            boolean has_result,
            String key_word) {
        // Unlike the other events, this one does not start from the common parameters and sets
        // platform_type itself.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("platform_type", "Android");
            jsonObject.put("currentDemand", bu);
            jsonObject.put("key_word", key_word);
            jsonObject.put("has_result", has_result);
            tracker.dispatchEvent("searchRequest", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * 记录行程详情页展示事件埋点
     */
    public void reportTripDetailShow(String order_amount,
                                     String order_status,
                                     String business_type,
                                     double driving_distance,
                                     int drivingDuration,
                                     String start_time) {
        JSONObject jsonObject = buildCommonParams();
        try {
            double orderAmount = 0;

            // An empty or null amount is reported as 0. A non-numeric amount throws, and the event
            // is dropped.
            if (!TextUtils.isEmpty(order_amount)) {
                orderAmount = Double.parseDouble(order_amount);
            }
            jsonObject.put("order_amount", orderAmount);
            jsonObject.put("order_status", order_status);
            // business_type must be an integer string. Otherwise Integer.valueOf throws and
            // nothing is sent.
            jsonObject.put("business_type_var", Integer.valueOf(business_type));
            jsonObject.put("driving_distance", driving_distance);
            jsonObject.put("drivingDuration", drivingDuration);
            jsonObject.put("start_time", start_time);
            tracker.dispatchEvent("trip_detal_show_event", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 记录点击弹窗事件埋点
     */
    public void reportClickPopup() {
        JSONObject jsonObject = buildCommonParams();
        try {
            jsonObject.put("popupName", "新用户注册里的200元,邀请好友获得礼包,福利返厂");
            jsonObject.put("platform_type", "Android");
            tracker.dispatchEvent("clickPopup", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 记录离开购买出行卡页面事件埋点
     */
    public void reportBuyTravelCardLeave() {
        try {
            JSONObject jsonObject = buildCommonParams();
            tracker.dispatchEvent("buyTravelCardLeave", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 用户点击更换出行卡
     */
    public void reportConfirmOrderChangeTravelCard(String userCardId,
                                                   String carCardFee, String cardTypeId,
                                                   String carCardId, String isFreeDeposit,
                                                   String cityName, String mileage,
                                                   String validDate, String isLimitHoliday,
                                                   String validCarType, String remindDesc) {
        try {
            JSONObject jsonObject = buildCommonParams();
            jsonObject.put("carCardFee", carCardFee);
            jsonObject.put("cardTypeId", cardTypeId);
            jsonObject.put("carCardId", carCardId);
            jsonObject.put("userCardId", userCardId);
            jsonObject.put("isFreeDeposit", isFreeDeposit);
            jsonObject.put("cityName", cityName);
            jsonObject.put("mileage", mileage);
            jsonObject.put("validDate", validDate);
            jsonObject.put("isLimitHoliday", isLimitHoliday);
            jsonObject.put("validCarType", validCarType);
            jsonObject.put("remindDesc", remindDesc);
            tracker.dispatchEvent("confirmOrderChangeTravelCard", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 记录人脸识别中发生的错误事件埋点
     */
    public void reportFaceIdError(String token,
                                  int errorCode,
                                  String errorMessage) {
        try {
            JSONObject jsonObject = buildCommonParams();
            // A null token or message goes through the helper instead of a direct put.
            putStringIfPresent(jsonObject, "token", token);
            putIntAsString(jsonObject, "errorCode", errorCode);
            putStringIfPresent(jsonObject, "errorMessage", errorMessage);
            tracker.dispatchEvent("faceIdError", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 记录点击分享给微信事件埋点
     */
    public void reportMyTravelCardSendWeChatClick(String cardTypeId,
                                                  String carCardId, String userCardId,
                                                  String carCardFee, String isFreeDeposit,
                                                  String cityName, String mileage,
                                                  String validDate, String isLimitHoliday,
                                                  String validCarType, String remindDesc,
                                                  String channelOfShare) {
        try {
            JSONObject jsonObject = buildCommonParams();
            jsonObject.put("cardTypeId", cardTypeId);
            jsonObject.put("carCardId", carCardId);
            jsonObject.put("userCardId", userCardId);
            jsonObject.put("carCardFee", carCardFee);
            jsonObject.put("isFreeDeposit", isFreeDeposit);
            jsonObject.put("cityName", cityName);
            jsonObject.put("mileage", mileage);
            jsonObject.put("validDate", validDate);
            jsonObject.put("isLimitHoliday", isLimitHoliday);
            jsonObject.put("validCarType", validCarType);
            jsonObject.put("remindDesc", remindDesc);
            jsonObject.put("channelOfShare", channelOfShare);
            tracker.dispatchEvent("myTravelCardSendWeChatClick", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 记录首页车辆列表展示事件埋点，并缓存列表数据供点击事件使用
     */
    public void reportHomeCarListClickShow(List<ReserveCarListEntity> carList, HomeMapState mapState) {
        try {
            // Starts the SDK timer for "homeCarListClickShow". reportHomeCarClickEnd ends the
            // timer under the same name, so the two names must match or the click is reported
            // without a duration.
            SensorsDataAPI.sharedInstance().trackTimerStart("homeCarListClickShow");

            // Every list field is replaced on each show. A later click then reports only the most
            // recent list, never a mix with an earlier one.
            carCardArray = new JSONArray();
            carIdList = new JSONArray();
            carSortArray = new JSONArray();
            couponArray = new JSONArray();
            insuranceArray = new JSONArray();
            carBrandList = new JSONArray();
            cachedEvents = new JSONArray();
            carLabelList = new JSONArray();
            carCount = 0;

            // A null or empty list leaves every array empty and carCount at 0, but the show event
            // is still reported.
            if (carList != null && carList.size() > 0) {
                // carCount is the raw list size and includes null entries or entries without car
                // info. The per-car arrays skip those entries, so they can be shorter than
                // carCount.
                carCount = carList.size();
                for (ReserveCarListEntity entity : carList) {
                    if (entity != null && entity.getCarInfo() != null) {
                        carCardArray.put(entity.getCarInfo().getBrand() + entity.getCarInfo().getSeries());
                        carIdList.put(entity.getCarInfo().getCarId());
                        // Only cars with a non-empty limited-time discount text add their id here.
                        // That is why this array is usually a subset of carIdList.
                        if (!TextUtils.isEmpty(entity.getLimitDiscountDesc())) {//是否有限时折扣
                            cachedEvents.put(entity.getCarInfo().getCarId());
                        }

                        String endurance = String.valueOf(entity.getCarInfo().getBattery());
                        carSortArray.put(endurance);

                        carBrandList.put(entity.getCarInfo().getBrand());


                        // 累计计算分时价格
                        String priceTip = "-1";
                        List<ReserveNormalPriceEntity> reserveNormalPriceEntities = null;

                        // New fees are used when present and non-empty; otherwise old fees are
                        // used, even if they are null or empty.
                        if (entity.getNewFee() != null && entity.getNewFee().size() > 0) {
                            reserveNormalPriceEntities = entity.getNewFee();
                        } else {
                            reserveNormalPriceEntities = entity.getOldFee();
                        }
                        if (reserveNormalPriceEntities != null && reserveNormalPriceEntities.size() > 0) {
                            for (int index = 0; index < reserveNormalPriceEntities.size(); index++) {
                                ReserveNormalPriceEntity reserveNormalPriceEntity = reserveNormalPriceEntities.get(index);
                                if (reserveNormalPriceEntity == null) {
                                    continue;
                                }
                                // Only price types 2 and 3 are joined with "+". For types [2
                                // "0.5", 1 "30", 3 "1.2"], the result is "0.5+1.2". If the first
                                // matching entry is not at index 0, it is appended to the default
                                // instead: types [1, 2 "0.5"] give "-1+0.5".
                                if (reserveNormalPriceEntity.getPriceType() == 2 ||
                                        reserveNormalPriceEntity.getPriceType() == 3) {
                                    if (index == 0) {
                                        priceTip = reserveNormalPriceEntity.getPrice();
                                    } else {
                                        priceTip = priceTip + "+" + reserveNormalPriceEntity.getPrice();
                                    }
                                }
                            }
                        }

                        // This array holds the time-share price strings and is reported as
                        // timeDivisionPriceList.
                        insuranceArray.put(priceTip);//分时

                        String dailyAvgPriceTip = "-1";
                        String dailyRentAVGPrice = entity.getDailyRentAVGPrice();
                        // An empty or missing daily average price is reported as "-1", keeping one
                        // entry per car in couponArray.
                        if (!StringUtils.isEmptyString(dailyRentAVGPrice)) {
                            dailyAvgPriceTip = dailyRentAVGPrice;
                        }
                        // This array holds daily average prices and is reported as
                        // dailyRentPriceList.
                        couponArray.put(dailyAvgPriceTip);//日均

                        List<HomeLableBean> labels = ReserveCarAdapter.buildLabels(entity);
                        // A car with no labels adds nothing here. The label list can therefore be
                        // shorter than carIdList, and its positions need not line up with it.
                        if (!StringUtils.isEmptyList(labels)) {
                            StringBuilder builder = new StringBuilder();
                            for (HomeLableBean homeLableBean : labels) {
                                // A comma goes before every label except the first. Labels
                                // ["A","B"] give "A,B".
                                if (!StringUtils.isEmptyString(builder.toString())) {
                                    builder.append(",");
                                }
                                builder.append(homeLableBean.getShowName());
                            }
                            carLabelList.put(builder.toString());
                        }
                    }
                }
            }

            // defaultValue is passed as the current business type for the whole list.
            trackHomeCarListShow(
                    defaultValue
                    , carCardArray
                    , carIdList
                    , carSortArray
                    , insuranceArray
                    , couponArray
                    , carBrandList
                    , carLabelList
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 记录行程列表显示事件埋点
     */
    public void reportTripListShow(int total_count, String total_mileage, String total_minute) {
        JSONObject jsonObject = buildCommonParams();
        try {
            jsonObject.put("total_count", total_count);
            jsonObject.put("total_mileage", total_mileage);
            jsonObject.put("total_minute", total_minute);
            tracker.dispatchEvent("trip_list_show_event", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 记录提现全部金额点击事件埋点
     */
    public void reportWithdrawAllInputAmountClick() {
        JSONObject jsonObject = buildCommonParams();
        try {
            tracker.dispatchEvent("withdrawAllinputAmountClick", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 购买出行卡页面展示事件埋点
     */
    public void reportBuyTravelCardPageShow(MyTripCardList cardList, List<MyTripCard> tripCards, String currentClassification, String sourceFor) {

        try {
            JSONObject jsonObject = buildCommonParams();
            if (tripCards != null) {
                // At most the first 10 cards are added. The index i passed along gives each card
                // its own position.
                if (tripCards.size() > 10) {
                    // 最多仅添加 10 张卡片信息
                    for (int i = 0; i < 10; i++) {
                        addTripCardInfo(tripCards.get(i), jsonObject, i, cardList);
                    }
                } else {
                    for (int i = 0, len = tripCards.size(); i < len; i++) {
                        addTripCardInfo(tripCards.get(i), jsonObject, i, cardList);
                    }
                }
            }
            // cardList is read here even when tripCards is null. A null cardList throws, and the
            // event is dropped.
            putStringIfPresent(jsonObject, "positioningCity", cardList.getCurrentCityName());
            putStringIfPresent(jsonObject, "currentClassification", currentClassification);
            putStringIfPresent(jsonObject, "sourceFor", sourceFor);
            // The number shown is the full list size, not the capped 10. For 14 cards this sends
            // 14 while only 10 card entries are added.
            putDouble(jsonObject, "cardShowNumber", tripCards == null ? 0 : tripCards.size());
            tracker.dispatchEvent("buyTravelCardPageShow", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 记录订单流程展示每日价格日历弹框事件埋点
     */
    public void reportConfirmOrderDailyPriceCalendarShow() {
        try {
            JSONObject jsonObject = buildCommonParams();

            tracker.dispatchEvent("confirmOrderDailyPriceCalendarShow", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 寻车语音播放事件埋点
     */
    public void reportFindCarVoiceEvent(String page_id_var, String order_id_var, int event_result_var, int error_code) {
        JSONObject jsonObject = buildCommonParams();
        try {
            jsonObject.put("page_id_var", page_id_var);
            jsonObject.put("event_result_var", event_result_var);
            jsonObject.put("order_id_var", order_id_var);
            // A business type of 1 is reported as 6; all other values pass through unchanged.
            jsonObject.put("business_type_var", Constants.businessType == 1
                    ? 6 : Constants.businessType);
            jsonObject.put("usetype_var", Constants.useCarType);
            jsonObject.put("errorcode_var", error_code);
            tracker.dispatchEvent("findcar_voice_event", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 记录我的出行卡页面展示事件埋点
     */
    public void reportMyTravelCardShow(String cardNum) {
        try {
            JSONObject jsonObject = buildCommonParams();
            jsonObject.put("cardNum", cardNum);
            tracker.dispatchEvent("myTravelCardShow", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 记录首页车辆点击事件埋点（结束列表展示计时）
     */
    public void reportHomeCarClickEnd(ReserveCarListEntity entity, int position, HomeMapState mapState, String fromCarLocation) {
        try {
            JSONArray carLabelList = new JSONArray();
            String carId = "";
            String carTypeName = "";
            String dailyRentPrice = "-1";
            String endurance = "";
            String carPosition = "";

            String timeDivisionPrice = "-1";
            if (entity != null && entity.getCarInfo() != null) {
                List<HomeLableBean> homeLableBeans = ReserveCarAdapter.buildLabels(entity);
                for (HomeLableBean homeLableBean : homeLableBeans) {
                    carLabelList.put(homeLableBean.getShowName());
                }

                carId = entity.getCarInfo().getCarId();
                carTypeName = entity.getCarInfo().getBrand() + entity.getCarInfo().getSeries();
                List<ReserveNormalPriceEntity> reserveNormalPriceEntities = null;

                if (entity.getNewFee() != null && entity.getNewFee().size() > 0) {
                    reserveNormalPriceEntities = entity.getNewFee();
                } else {
                    reserveNormalPriceEntities = entity.getOldFee();
                }
                if (reserveNormalPriceEntities != null && reserveNormalPriceEntities.size() > 0) {
                    for (int index = 0; index < reserveNormalPriceEntities.size(); index++) {
                        ReserveNormalPriceEntity reserveNormalPriceEntity = reserveNormalPriceEntities.get(index);
                        if (reserveNormalPriceEntity == null) {
                            continue;
                        }
                        if (reserveNormalPriceEntity.getPriceType() == 2 ||
                                reserveNormalPriceEntity.getPriceType() == 3) {
                            if (index == 0) {
                                timeDivisionPrice = reserveNormalPriceEntity.getPrice();
                            } else {
                                timeDivisionPrice = timeDivisionPrice + "+" + reserveNormalPriceEntity.getPrice();
                            }
                        }
                    }
                }
                String dailyAvgPriceTip = "-1";
                String dailyRentAVGPrice = entity.getDailyRentAVGPrice();
                if (!StringUtils.isEmptyString(dailyRentAVGPrice)) {
                    dailyAvgPriceTip = dailyRentAVGPrice;
                }

                dailyRentPrice = dailyAvgPriceTip;//日均

                endurance = "" + entity.getCarInfo().getBattery();
                carPosition = String.valueOf(position);

                // The current location is the route end and the selected map point is the start.
                // getCurLocation() must be non-null here, or the exception below ends the method
                // with no event.
                final LatLng end = new LatLng(LocationManager.getInstance().getCurLocation().getLatitude(),
                        LocationManager.getInstance().getCurLocation().getLongitude());

                if (mapState.getSelectedLatLng() != null) {
                    RouteCalculator routeCalculator = new RouteCalculator();
                    // The route distance arrives through a callback and is stored in amount. The
                    // properties below read amount right away, so userDistance carries whatever
                    // value amount holds at that moment, which may come from an earlier click or
                    // still be 0.
                    routeCalculator.calculate(mapState.getSelectedLatLng(), end).subscribe(new RouteResultCallback() {
                        @Override
                        public void onRouteResult(float duration, float distance, float cost) {
                            PayManager.this.amount = distance;
                        }
                    });
                }
            }

            // These per-car values fall back to ""/"-1" when the entity or its car info is null,
            // so a click is still reported.
            JSONObject properties = new JSONObject();
            properties.put("businessType", defaultValue);
            properties.put("carId", carId);//汽车id
            properties.put("carTypeName", carTypeName);//车辆类型名称
            properties.put("dailyRentPrice", dailyRentPrice);
            properties.put("timeDivisionPrice", timeDivisionPrice);
            properties.put("endurance", endurance);
            properties.put("carLabelList", carLabelList);
            properties.put("carPosition", carPosition);
            properties.put("fromCarLocation", fromCarLocation);//点击入口

            // mapState is read here even when entity is null, so a null mapState ends the method
            // without reporting.
            ParkingListBean parkingBean = mapState.getSelectedParking();
            if (parkingBean != null) {
                properties.put("takeCarParkingId", parkingBean.getParkingId());//当前选中停车点id
            }
            // The list-level values are the ones cached by the last reportHomeCarListClickShow
            // call. Without that call they are empty arrays and 0.
            properties.put("carCount", carCount);//列表车辆数量
            properties.put("userDistance", amount);//用户到车距离
            properties.put("carNameList", carCardArray);//列表车辆名称
            properties.put("carIdList", carIdList);//列表车辆ID
            properties.put("enduranceList", carSortArray);//列表电量/续航
            properties.put("carBandList", carBrandList);//列表品牌
            properties.put("parkingLimitCarIdList", cachedEvents);//列表限时折扣车辆
            properties.put("timeDivisionPriceList", insuranceArray);//列表分时价
            properties.put("dailyRentPriceList", couponArray);//列表日租价
            properties.put("carBandList", carBrandList);//列表品牌
            // Ending the timer attaches these properties and sends the event the SDK started
            // timing in reportHomeCarListClickShow.
            SensorsDataAPI.sharedInstance().trackTimerEnd("homeCarListClickShow", properties);
        } catch (Exception e) {
        }
    }

    /**
     * 记录证件上传事件埋点
     */
    public void reportUploadIdentityInformation(String certificateType, String IDCardType, String uploadResult, String uploadFailureReason, int uploadWay) {
        JSONObject jsonObject = buildCommonParams();
        try {
            jsonObject.put("certificateType", certificateType);
            jsonObject.put("uploadIDCardType", IDCardType);
            jsonObject.put("uploadResult", uploadResult);
            jsonObject.put("uploadFailureReason", uploadFailureReason);
            jsonObject.put("platform_type", "Android");
            // A uploadWay outside 0 to 2 leaves uploadType out of the event.
            switch (uploadWay) {
                case 0:
                    jsonObject.put("uploadType", "扫描");
                    break;
                case 1:
                    jsonObject.put("uploadType", "相册");
                    break;
                case 2:
                    jsonObject.put("uploadType", "拍照");
                    break;
            }
            tracker.dispatchEvent("uploadIdentityInformation", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 记录立即提现按钮点击事件埋点
     */
    public void reportWithdrawCashImmediatelyClick(String money) {
        JSONObject jsonObject = buildCommonParams();
        try {
            jsonObject.put("distributionEarningsAmount", money);
            tracker.dispatchEvent("withdrawCashImmediatelyClick", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Unknown pay types return an empty string.
     */
    public final String getPayTypeName(int type) {
        switch (type) {
            case 2:
                return "Alipay";
            case 3:
                return "Weixinpay";
            case 6:
                return "AliNoPasswordPay";
            case 20:
                return "OpenAliNoPasswordPay";
            case 21:
                return "HuabeiFQ";
            case 22:
                return "Alipay_PreAuthorize";
            case 23:
                return "Alipay_PayLater";
            case 25:
                return "Weixinpay_SFT";
            case 26:
                return "Alipay_SFT";
        }
        return "";
    }

    /**
     * Types 17 and 18 share one name, and any unlisted type falls back to the general order
     * settlement name.
     */
    public final String getOrderTypeName(int orderType) {
        String orderTypeName;
        switch (orderType) {
            case 3:
                orderTypeName = "个人中心-基础车型";
                break;
            case 4:
                orderTypeName = "个人中心-Pro车型";
                break;
            case 5:
                orderTypeName = "余额充值";
                break;
            case 7:
                orderTypeName = "违章支付";
                break;
            case 8:
                orderTypeName = "预约费";
                break;
            case 9:
                orderTypeName = "整租支付";
                break;
            case 10:
                orderTypeName = "交通违法履约金支付";
                break;
            case 11:
                orderTypeName = "日租结算";
                break;
            case 12:
                orderTypeName = "出行卡购买支付";
                break;
            case 13:
                orderTypeName = "整租预约订单支付";
                break;
            case 14:
                orderTypeName = "整租续租支付";
                break;
            case 15:
                orderTypeName = "整租停车费";
                break;
            case 16:
                orderTypeName = "整租补交";
                break;
            case 17:
            case 18:
                orderTypeName = "聚合用车支付";
                break;
            case 19:
                orderTypeName = "行驶证押金支付";
                break;
            case 20:
                orderTypeName = "6.1.0-保证金";
                break;
            default:
                orderTypeName = "订单结算";
        }
        return orderTypeName;
    }

    /**
     * Unknown card types return an empty string.
     */
    public String getCardTypeName(int card_type) {
        String cardType = "";
        switch (card_type) {
            case 1:
                cardType = "普通时长卡";
                break;
            case 2:
                cardType = "普通次卡";
                break;
            case 3:
                cardType = "订阅卡日租卡";
                break;
            case 4:
                cardType = "订阅卡次卡";
                break;
        }
        return cardType;
    }
}
