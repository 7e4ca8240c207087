package app.common;

import androidx.annotation.Nullable;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.dalvivo.framework.android.util.MyConstants;
import com.jaldelin.dalvivo.database.bean.ParkingListBean;
import com.jaldelin.dalvivo.model.OcrConfigBean;
import com.jaldelin.dalvivo.model.OcrResBean;
import com.jaldelin.dalvivo.module.appointment.model.PreChoseBean;
import com.jaldelin.dalvivo.module.home.model.BannerBean;
import com.jaldelin.dalvivo.module.map.LocationManager;
import com.jaldelin.dalvivo.module.solteria.model.AppointRentBean;
import com.jaldelin.dalvivo.module.solteria.model.DynamicInfo;
import com.jaldelin.dalvivo.module.solteria.model.MarginRespBean;
import com.jaldelin.dalvivo.module.solteria.model.RuleDetailListBean;
import com.jaldelin.dalvivo.module.solteria.model.SolteRiaDynmicInfo;
import app.analytics.JsBridge;
import app.analytics.tracker.DefaultEventTracker;
import app.pay.model.PaymentState;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Builds analytics payloads for rental screens and sends them through jsBridge. Every report
 * method starts from buildCommonParams(), and exceptions inside the try only print a stack trace,
 * so a failed report never interrupts the caller.
 */
public class RentalEventReporter {
    public JSONArray carSortArray = new JSONArray();
    public JSONArray caches = new JSONArray();

    public static final String ADCODE_KEY = "adcode_1";

    /**
     * The dispatcher is a public field, so it can be swapped, for example for a recording
     * implementation in tests. Every report method goes through it.
     */
    public JsBridge jsBridge = new DefaultEventTracker();


    public void reportCarTravelCardClick(String illustrationType) {
        try {
            JSONObject param = buildCommonParams();
            param.put("illustrationType", illustrationType);
            jsBridge.dispatchEvent("carTravelCardClick", param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportCarTravelCardShow(String illustrationType) {
        try {
            JSONObject param = buildCommonParams();
            param.put("illustrationType", illustrationType);
            jsBridge.dispatchEvent("carTravelCardShow", param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * buildCommonParams is called outside the try here. Unlike the methods that build inside it,
     * an exception there reaches the caller instead of being printed.
     */
    public void reportTakePicturesStartClick(String orderId) {
        JSONObject param = buildCommonParams();
        try {
            param.put("orderId", orderId);
            jsBridge.dispatchEvent("wholeReRentTakePicturesStartBtnClick", param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds click_name on top of the shared photo check payload, so the show and click variants
     * carry the same fields.
     */
    public void reportCarPhotoCheckClick(String orderId, String imgNode, String clickName, List<OcrResBean> ocrResBeans, OcrConfigBean ocrConfig) {
        try {
            JSONObject param = buildCarPhotoCheckParams(orderId, imgNode, ocrResBeans, ocrConfig);
            putStringIfPresent(param, "click_name", clickName);
            jsBridge.dispatchEvent("car_photo_check_click", param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the shared payload for the car photo check event. Each of the four photo positions
     * always gets a URL, a result and a reason key, even when the OCR list has no entry for that
     * position.
     */
    public JSONObject buildCarPhotoCheckParams(String orderId, String imgNode, List<OcrResBean> ocrResBeans, OcrConfigBean ocrConfig) {
        JSONObject param = buildCommonParams();
        putStringIfPresent(param, "order_id_var", orderId);
        putStringIfPresent(param, "businessTypeName", StringUtils.getBusinessTypeName(orderId));
        putDouble(param, "business_type_var", StringUtils.getBusinessType(orderId));
        putStringIfPresent(param, "imgNode", imgNode);
        double defaultValue = 0.0;
        // Without an OCR config, every threshold and the retake count are reported as 0.0, so a
        // zero here can also mean that no config was passed.
        putDouble(param, "plateReliabilityThreshold", ocrConfig == null ? 0.0 : ocrConfig.getPlateReliabilityThreshold());
        putDouble(param, "classifyReliabilityThreshold", ocrConfig == null ? 0.0 : ocrConfig.getCarClassifyReliabilityThreshold());
        putDouble(param, "plateMatchThreshold", ocrConfig == null ? 0.0 : ocrConfig.getPlateMatchThreshold());
        // Photo positions: 2 left front, 1 right front, 4 left behind, 3 right behind
        OcrResBean leftFront = OcrResultUtils.findByPosition(ocrResBeans, 2);
        String none = "无";
        // A missing position is reported with the placeholder "无" as its URL.
        putStringIfPresent(param, "LeftFrontUrl", leftFront == null ? "无" : leftFront.getImgUrl());
        boolean failed = false;
        // A result counts as passed only when getSuccess() is exactly 1. Any other value, or a
        // missing entry, reports false.
        putBoolean(param, "LeftFrontResult", leftFront != null && leftFront.getSuccess() == 1);
        // The reason falls back to the placeholder when the entry is missing or its message is
        // empty.
        putStringIfPresent(param, "LeftFrontReason", leftFront != null && !StringUtils.isEmptyString(leftFront.getMessage()) ? leftFront.getMessage() : "无");
        OcrResBean rightFront = OcrResultUtils.findByPosition(ocrResBeans, 1);
        putStringIfPresent(param, "RightFrontUrl", rightFront == null ? "无" : rightFront.getImgUrl());
        putBoolean(param, "RightFrontResult", rightFront != null && rightFront.getSuccess() == 1);
        putStringIfPresent(param, "RightFrontReason", rightFront != null && !StringUtils.isEmptyString(rightFront.getMessage()) ? rightFront.getMessage() : "无");
        OcrResBean leftBehind = OcrResultUtils.findByPosition(ocrResBeans, 4);
        putStringIfPresent(param, "LeftBehindUrl", leftBehind == null ? "无" : leftBehind.getImgUrl());
        putBoolean(param, "LeftBehindResult", leftBehind != null && leftBehind.getSuccess() == 1);
        putStringIfPresent(param, "LeftBehindReason", leftBehind != null && !StringUtils.isEmptyString(leftBehind.getMessage()) ? leftBehind.getMessage() : "无");
        OcrResBean rightBehind = OcrResultUtils.findByPosition(ocrResBeans, 3);
        putStringIfPresent(param, "RightBehindUrl", rightBehind == null ? "无" : rightBehind.getImgUrl());
        // The extra ternary yields the same value as the other positions, because failed is false.
        putBoolean(param, "RightBehindResult", rightBehind != null && rightBehind.getSuccess() == 1 ? true : failed);
        putStringIfPresent(param, "RightBehindReason", rightBehind != null && !StringUtils.isEmptyString(rightBehind.getMessage()) ? rightBehind.getMessage() : none);
        putDouble(param, "retakeNum", ocrConfig != null ? ocrConfig.getNumberOfRetakes() : defaultValue);
        return param;
    }

    public void reportTakePicturesNextClick(String orderId) {
        JSONObject param = buildCommonParams();
        try {
            param.put("orderId", orderId);
            jsBridge.dispatchEvent("wholeReRentTakePicturesNextBtnClick", param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportLostItemPopupShow(String orderId) {
        try {
            JSONObject param = buildCommonParams();
            putStringIfPresent(param, "popup_type", "遗失物品提示");
            putStringIfPresent(param, "order_id_var", orderId);
            jsBridge.dispatchEvent("showPopup", param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportUsecarPhotoButtonShow(String orderId) {
        JSONObject param = buildCommonParams();
        try {
            param.put("order_id_var", orderId);
            jsBridge.dispatchEvent("usecar_photo_btn_show", param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportUsecarPhotoShow(String orderId) {
        JSONObject param = buildCommonParams();
        try {
            param.put("order_id_var", orderId);
            jsBridge.dispatchEvent("usecar_photo_show", param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * If the model is null, the exception is caught and prelicensing_start is not sent. The
     * payment type is always reported as the fixed Alipay label, whatever the model holds.
     */
    public void reportPrelicensingStart(PaymentState model) {
        try {
            JSONObject param = buildCommonParams();
            putStringIfPresent(param, "order_id_var", model.getNote());
            putListElement(param, "prelicensingAmount", model.getOrderNo(), 0);
            putStringIfPresent(param, "prelicensingType", "支付宝");
            putStringIfPresent(param, "prelicensingScene", model.getCouponCode());
            jsBridge.dispatchEvent("prelicensing_start", param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This carries the same fields as the start event plus the result string, so the two events
     * can be paired by order id.
     */
    public void reportPrelicensingEnd(PaymentState model, String result) {
        try {
            JSONObject param = buildCommonParams();
            putStringIfPresent(param, "order_id_var", model.getNote());
            putListElement(param, "prelicensingAmount", model.getOrderNo(), 0);
            putStringIfPresent(param, "prelicensingType", "支付宝");
            putStringIfPresent(param, "prelicensingScene", model.getCouponCode());
            putStringIfPresent(param, "prelicensingResult", result);
            jsBridge.dispatchEvent("prelicensing_end", param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportCarTypeTravelCardClick(String illustrationType) {
        try {
            JSONObject param = buildCommonParams();
            param.put("illustrationType", illustrationType);
            jsBridge.dispatchEvent("carTypeTravelCardClick", param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportTakePicturesSubmitClick(String orderId) {
        JSONObject param = buildCommonParams();
        try {
            param.put("orderId", orderId);
            jsBridge.dispatchEvent("wholeReRentTakePicturesSubmitBtnClick", param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportForcedReturnDepositShow(String orderId) {
        try {
            JSONObject param = buildCommonParams();
            param.put("orderId", orderId);
            jsBridge.dispatchEvent("WindowForForcedReturnDeposit", param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    public void reportCarTypeTravelCardShow(String illustrationType) {
        try {
            JSONObject param = buildCommonParams();
            param.put("illustrationType", illustrationType);
            jsBridge.dispatchEvent("carTypeTravelCardShow", param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportChangeUseCarInfoClick(PreChoseBean preChoseBean) {
        try {
            JSONObject param = buildCommonParams();
            String getCarTime = preChoseBean.getGetCarTime();
            String returnCarTime = preChoseBean.getReturnCarTime();
            // Each date key is added only when its time string is non-empty, so the event can
            // carry neither, one or both dates.
            if (!StringUtils.isEmptyString(getCarTime)) {
                putStringIfPresent(param, "yy_pickDate", getCarTime);
            }
            if (!StringUtils.isEmptyString(returnCarTime)) {
                putStringIfPresent(param, "yy_returnDate", returnCarTime);
            }
            jsBridge.dispatchEvent("yy_changeUseCarInfo_click", param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportConfirmTimeControlClick(String clickName, long getCarTime, long returnCarTime, AppointRentBean appointRentBean) {
        try {
            JSONObject param = buildCommonParams();
            putStringIfPresent(param, "click_name", clickName);
            // The long timestamps go through TimeUtils before formatting, so both pickup and
            // return dates use the same conversion.
            putFormattedDate(param, "yy_pickDate", TimeUtils.toMillisString(String.valueOf(getCarTime)));
            putFormattedDate(param, "yy_returnDate", TimeUtils.toMillisString(String.valueOf(returnCarTime)));
            putStringIfPresent(param, "yy_rentEstimateNew", appointRentBean.getEstimateRent());
            putStringIfPresent(param, "yy_averageDailyRentNew", appointRentBean.getEstimateDailyRent());
            putStringIfPresent(param, "yy_activityAmountNew", appointRentBean.getActivityAmount());
            // If getMonthVoList() or getAllActivityList() returns null, the exception is caught
            // and the whole event is dropped.
            Iterator<AppointRentBean.MonthBean> iterator = appointRentBean.getMonthVoList().iterator();
            // Both arrays are created lazily, so they stay null when the source list has no
            // non-null entries. Only then is a null array passed to putArray.
            JSONArray activitiesArray = null;
            JSONArray monthPricesArray = null;
            while (iterator.hasNext()) {
                AppointRentBean.MonthBean monthBean = iterator.next();
                if (monthBean != null) {
                    if (monthPricesArray == null) {
                        monthPricesArray = new JSONArray();
                    }
                    monthPricesArray.put(monthBean.getRentDesc());
                }
            }
            putArray(param, "yy_recommendCurrentMonthlyRentPrice", monthPricesArray);
            for (AppointRentBean.ActivityBean activityBean : appointRentBean.getAllActivityList()) {
                if (activityBean != null) {
                    if (activitiesArray == null) {
                        activitiesArray = new JSONArray();
                    }
                    activitiesArray.put(activityBean.getAppActivityTag());
                }
            }
            putArray(param, "yy_recommendCurrentActivitiesList", activitiesArray);
            jsBridge.dispatchEvent("yy_confirm_timecontrol_click", param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the same payload as the click variant, except that it has no click_name.
     */
    public void reportConfirmTimeControlShow(long getCarTime, long returnCarTime, AppointRentBean appointRentBean) {
        try {
            JSONObject param = buildCommonParams();
            putFormattedDate(param, "yy_pickDate", TimeUtils.toMillisString(String.valueOf(getCarTime)));
            putFormattedDate(param, "yy_returnDate", TimeUtils.toMillisString(String.valueOf(returnCarTime)));
            putStringIfPresent(param, "yy_rentEstimateNew", appointRentBean.getEstimateRent());
            putStringIfPresent(param, "yy_averageDailyRentNew", appointRentBean.getEstimateDailyRent());
            putStringIfPresent(param, "yy_activityAmountNew", appointRentBean.getActivityAmount());
            Iterator<AppointRentBean.MonthBean> iterator = appointRentBean.getMonthVoList().iterator();
            JSONArray activitiesArray = null;
            JSONArray monthPricesArray = null;
            while (iterator.hasNext()) {
                AppointRentBean.MonthBean monthBean = iterator.next();
                if (monthBean != null) {
                    if (monthPricesArray == null) {
                        monthPricesArray = new JSONArray();
                    }
                    monthPricesArray.put(monthBean.getRentDesc());
                }
            }
            putArray(param, "yy_recommendCurrentMonthlyRentPrice", monthPricesArray);
            for (AppointRentBean.ActivityBean activityBean : appointRentBean.getAllActivityList()) {
                if (activityBean != null) {
                    if (activitiesArray == null) {
                        activitiesArray = new JSONArray();
                    }
                    activitiesArray.put(activityBean.getAppActivityTag());
                }
            }
            putArray(param, "yy_recommendCurrentActivitiesList", activitiesArray);
            jsBridge.dispatchEvent("yy_confirm_timecontrol_show", param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * plan_getcar_time is sent as the given minutes and anticipate_price as the raw double, with
     * no formatting.
     */
    public void reportSolteRiaDetailEvent(String brand, String carSeat, String carEndurance, String carEnergyType, String parkerId, int timeMinutes, double price) {
        JSONObject param = buildCommonParams();
        try {
            param.put("brand", brand);
            param.put("seatNum", carSeat);
            param.put("endurance", carEndurance);
            param.put("energyType", carEnergyType);
            param.put("get_parking_id", parkerId);
            param.put("plan_getcar_time", timeMinutes);
            param.put("anticipate_price", price);
            jsBridge.dispatchEvent("solteRia_detal_event", param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportPaySolteRiaBill(String isUserBalance, String payAmount, String payMoneyIds) {
        JSONObject param = buildCommonParams();
        try {
            param.put("is_balance_var", isUserBalance);
            param.put("orderAmount", payAmount);
            param.put("couponId", payMoneyIds);
            jsBridge.dispatchEvent("pay_solteRia_bill_event", param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportSolteRiaCancelBook(String getCarTime, String orderId, String nowTime, String bookStatus) {
        JSONObject param = buildCommonParams();
        try {
            param.put("solteRia_book_time", getCarTime);
            param.put("order_id_var", orderId);
            param.put("present_time", nowTime);
            param.put("solteRia_status", bookStatus);
            jsBridge.dispatchEvent("solteRia_cancel_book_event", param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportChooseCouponsShow(String entrance, String carType) {
        JSONObject param = buildCommonParams();
        try {
            param.put("from_page_id_var", entrance);
            param.put("carTypeName", carType);
            jsBridge.dispatchEvent("solteRiaChooseCouponsShow", param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The flag only chooses between two event names. The payload is identical either way.
     */
    public void reportParkingServiceSubmitClick(String cityCode, String carNo, boolean isContinueNavigate) {
        JSONObject param = buildCommonParams();
        try {
            param.put("cityCode", cityCode);
            param.put("car_type", carNo);
            jsBridge.dispatchEvent(isContinueNavigate ? "parkingServiceCheckedContinueSubmitClick" : "parkingServiceCheckedSubmitClick", param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    public void reportCarUsingGuideShow() {
        JSONObject param = buildCommonParams();
        try {
            jsBridge.dispatchEvent("carUsingGuideShow", param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportCarUsingGuideClose() {
        JSONObject param = buildCommonParams();
        try {
            jsBridge.dispatchEvent("carUsingGuideClose", param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportDailyDivisionFeeInfoClick(String bubbleTipsName, String bubbleTipsCost) {
        try {
            JSONObject param = buildCommonParams();
            param.put("bubbleTipsName", bubbleTipsName);
            param.put("bubbleTipsCost", bubbleTipsCost);
            jsBridge.dispatchEvent("dailyDivisionFeeInfoClick", param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * feeArr is stored under feeList as passed.
     */
    public void reportDailyDivisionBackClick(String currentDemand, String vehicleType, String endurance, String energyType, JSONArray feeArr) {
        try {
            JSONObject param = buildCommonParams();
            param.put("currentDemand", currentDemand);
            param.put("vehicleType", vehicleType);
            param.put("endurance", endurance);
            param.put("energyType", energyType);
            param.put("feeList", feeArr);
            jsBridge.dispatchEvent("dailyDivisionBackClick", param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportDailyDivisionWinterTipsClick(String orderTips) {
        try {
            JSONObject param = buildCommonParams();
            param.put("orderTips", orderTips);
            jsBridge.dispatchEvent("dailyDivisionWinterTipsClick", param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportDailyDivisionLimitTipsClick(String restrictionTips) {
        try {
            JSONObject param = buildCommonParams();
            param.put("restrictionTips", restrictionTips);
            jsBridge.dispatchEvent("dailyDivisionLimitTipsClick", param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportDailyDivisionCardInfoClick(String bubbleCardTipsName) {
        try {
            JSONObject param = buildCommonParams();
            param.put("bubbleCardTipsName", bubbleCardTipsName);
            jsBridge.dispatchEvent("dailyDivisionCardInfoClick", param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportDailyDivisionCommitClick(String currentDemand, String vehicleType, String parkingId,
                                               boolean isCarPhotoShow, JSONArray feeArr,
                                               String dailyTenancy,
                                               String dailyRentCoast) {
        try {
            JSONObject param = buildCommonParams();
            param.put("currentDemand", currentDemand);
            param.put("vehicleType", vehicleType);
            param.put("dailyTenancy", dailyTenancy);
            param.put("dailyRentCoast", dailyRentCoast);
            param.put("isCarPhotoShow", isCarPhotoShow);
            param.put("feeList", feeArr);
            param.put("parkingId", parkingId);
            jsBridge.dispatchEvent("dailyDivisionCommitClick", param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportDailyRentLimitAlterCancelClick(int days) {
        JSONObject param = buildCommonParams();
        try {
            param.put("days", days);
            jsBridge.dispatchEvent("dailyRentLimitAlterCancelClick", param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the first entry whose type equals the given type, or null for a null or empty list
     * or no match. Later duplicates of the same type are never returned.
     */
    public final RuleDetailListBean findRuleDetail(List<RuleDetailListBean> ruleDetailList, int type) {
        if (!StringUtils.isEmptyList(ruleDetailList)) {
            for (RuleDetailListBean ruleDetail : ruleDetailList) {
                if (ruleDetail.getType() == type) {
                    return ruleDetail;
                }
            }
        }
        return null;
    }

    public void reportFaceInUsingCar(String carId, String orderId) {
        try {
            JSONObject param = buildCommonParams();
            param.put("carId", carId);
            param.put("orderId", orderId);
            jsBridge.dispatchEvent("showFaceInUsingCar", param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportFaceInCarShow() {
        try {
            JSONObject param = buildCommonParams();
            jsBridge.dispatchEvent("showFaceInCar", param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportFaceInCarFail(String carId, String orderId) {
        try {
            JSONObject param = buildCommonParams();
            param.put("carId", carId);
            param.put("orderId", orderId);
            jsBridge.dispatchEvent("showFaceInCarFail", param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The fee amounts are passed to putDouble as given, so both are reported as doubles.
     */
    public void reportFeeDetailShow(String feeCheckType, double totalFee, double deductedFee) {
        try {
            JSONObject param = buildCommonParams();
            putStringIfPresent(param, "yy_estimate_total_fee_type", feeCheckType);
            putDouble(param, "yy_estimate_total_fee", totalFee);
            putDouble(param, "yy_estimate_paid_refound_fee", deductedFee);
            jsBridge.dispatchEvent("yy_feeDetailShow", param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportParkingRecordOpenClick(String cityCode, String availableCars) {
        JSONObject param = buildCommonParams();
        try {
            param.put("cityCode", cityCode);
            param.put("parking_ammount", availableCars);
            jsBridge.dispatchEvent("parkingRecordServiceOpenClick", param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * is_service_available is sent as the given int, unchanged.
     */
    public void reportParkingRecordShow(String cityCode, String availableCars, int isServiceAvailable) {
        JSONObject param = buildCommonParams();
        try {
            param.put("cityCode", cityCode);
            param.put("parking_ammount", availableCars);
            param.put("is_service_available", isServiceAvailable);
            jsBridge.dispatchEvent("parkingRecordShow", param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportHomeAdShow(String adLoc, String adId, String adName, String adCity) {
        try {
            JSONObject param = buildCommonParams();
            putStringIfPresent(param, "yy_adLoc", adLoc);
            putStringIfPresent(param, "yy_adId", adId);
            putStringIfPresent(param, "yy_adName", adName);
            putStringIfPresent(param, "yy_adCity", adCity);
            jsBridge.dispatchEvent("yy_home_ad_show", param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportHomeAdClick(String adLoc, String adId, String adName, String adCity) {
        JSONObject param = buildCommonParams();
        try {
            putStringIfPresent(param, "yy_adLoc", adLoc);
            putStringIfPresent(param, "yy_adId", adId);
            putStringIfPresent(param, "yy_adName", adName);
            putStringIfPresent(param, "yy_adCity", adCity);
            jsBridge.dispatchEvent("yy_home_ad_click", param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportBillCouponSelectClick(String couponName) {
        JSONObject param = buildCommonParams();
        try {
            param.put("coupon_name", couponName);
            jsBridge.dispatchEvent("solteRiaBillSelectCouponClick", param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportBillActivitySelectClick(String activity_name) {
        JSONObject param = buildCommonParams();
        try {
            param.put("activity_name", activity_name);
            jsBridge.dispatchEvent("solteRiaBillSelectActivityClick", param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportRentingParkingRecordShow(String cityName, String availableCars) {
        JSONObject param = buildCommonParams();
        try {
            param.put("cityName", cityName);
            param.put("parking_ammount", availableCars);
            jsBridge.dispatchEvent("wholeRentingParkingRecordShow", param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportParkingWindowShow(List<ParkingListBean> parkerList) {
        try {
            JSONObject param = buildCommonParams();
            int parkerSize = 10;
            // Always emits exactly 10 numbered slots, whatever the list size. Entries past the
            // tenth are ignored, and slots with no parking lot are filled with -1 sentinels, so
            // the payload keeps a fixed shape.
            for (int index = 0; index < parkerSize; index++) {
                // The slot suffix is 1-based. The first parking lot goes under the suffix built
                // from 1, not 0.
                String number = twoDigits(index + 1);
                if (parkerList != null && parkerList.size() > index) {
                    ParkingListBean parkingListBean = parkerList.get(index);
                    LatLng curLatLng = LocationManager.getInstance().getCurLatLng();
                    // Without a current location, the distance key for that slot is left out
                    // entirely rather than set to -1. Consumers must handle both an absent key and
                    // -1.
                    if (curLatLng != null) {
                        // AMapUtils.calculateLineDistance gives the straight-line distance in
                        // metres, not the route distance.
                        float distance = AMapUtils.calculateLineDistance(curLatLng, new LatLng(parkingListBean.getLat(), parkingListBean.getLon()));
                        param.put("parkingDistance" + number, distance);
                    }
                    param.put("parkingId" + number, parkingListBean.getParkingId());
                    param.put("availableCars" + number, parkingListBean.getCarCount());
                } else {
                    param.put("parkingDistance" + number, -1);
                    // The id sentinel is the string "-1", while the distance and car-count
                    // sentinels are numeric -1.
                    param.put("parkingId" + number, "-1");
                    param.put("availableCars" + number, -1);
                }
            }
            jsBridge.dispatchEvent("parkingWindowShow", param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * bannerName is filled from the banner URL, not a display name. If appBanner is null, the
     * exception is caught and viewBanner is not sent.
     */
    public void reportBannerShow(BannerBean bannerBean) {
        try {
            JSONObject param = buildCommonParams();
            param.put("bannerId", bannerBean.appBanner.getBanId());
            param.put("bannerName", bannerBean.appBanner.getBanUrl());
            jsBridge.dispatchEvent("viewBanner", param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The search order is fixed: the sum bean itself, then its child nodes, then the deposit-free
     * list. The first match in that order wins, so a kind present in more than one place resolves
     * to the sum-side entry.
     */
    public MarginRespBean.MarginDetailBean findMarginDetail(@MyConstants.MarginDetailKind String kind, MarginRespBean marginRespBean) {
        // A null response or an empty kind returns null without searching.
        if (marginRespBean != null && !StringUtils.isEmptyString(kind)) {
            MarginRespBean.MarginDetailBean sumBean = marginRespBean.getSumBean();
            if (sumBean != null) {
                if (sumBean.getKind().equals(kind)) {
                    return sumBean;
                }
                MarginRespBean.MarginDetailBean marginDetailBean = findMarginDetailInList(kind, sumBean.getNode());
                if (marginDetailBean != null) {
                    return marginDetailBean;
                }
            }
            // This is reached both when there is no sum bean and when the sum bean's subtree has
            // no match.
            return findMarginDetailInList(kind, marginRespBean.getDepositeFreeList());
        }
        return null;
    }

    /**
     * Falls back to the string "0" when no matching entry exists, so callers always get a non-null
     * amount string unless the matched bean's amount is null.
     */
    public String getMarginAmount(@MyConstants.MarginDetailKind String kind, MarginRespBean marginRespBean) {
        MarginRespBean.MarginDetailBean marginDetailInfoBean = findMarginDetail(kind, marginRespBean);
        return marginDetailInfoBean == null ? "0" : marginDetailInfoBean.getAmount();
    }

    /**
     * A depth-first, pre-order search. Each item is checked before its children, and a whole
     * subtree is searched before the next sibling. The first match is returned, and null is
     * returned for an empty list or no match.
     */
    @Nullable
    public final MarginRespBean.MarginDetailBean findMarginDetailInList(String kind, List<MarginRespBean.MarginDetailBean> depositeFreeList) {
        if (!StringUtils.isEmptyList(depositeFreeList)) {
            for (MarginRespBean.MarginDetailBean item : depositeFreeList) {
                if (item.getKind().equals(kind)) {
                    return item;
                }
                List<MarginRespBean.MarginDetailBean> node = item.getNode();
                if (!StringUtils.isEmptyList(node)) {
                    MarginRespBean.MarginDetailBean marginDetailBean = findMarginDetailInList(kind, node);
                    if (marginDetailBean != null) {
                        return marginDetailBean;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Builds the in-use page event from the page state. Any failure outside the inner try drops
     * the whole event.
     */
    public void reportCarUsingShow(SolteRiaDynmicInfo currentPageStatusBean) {
        try {
            JSONObject param = buildCommonParams();
            fillSolteRiaDynamicInfo(currentPageStatusBean, param);
            // If getDynamicInfo() returns null, the inner block falls back, but line 706 then
            // throws. The outer catch swallows that, and no yy_carusing_show event is sent.
            DynamicInfo dynamicInfo = currentPageStatusBean.getDynamicInfo();
            // If the car type or its mileage list is missing, the inner catch falls back to 0.0. A
            // failure here therefore never aborts the event on its own.
            try {
                putListElement(param, "currentFuel", dynamicInfo.getCartype().getRemainMileage(), 0);
            } catch (Exception e) {
                putDouble(param, "currentFuel", 0.0);
            }
            // JSONObject.put replaces an existing key, so this write decides the reported
            // currentFuel. Whatever the try block above stored under the same key is overwritten
            // by the current oil value.
            putDouble(param, "currentFuel", currentPageStatusBean.getCurrOilVal());
            putDouble(param, "startFuel", currentPageStatusBean.getOriginOilVal());
            // The margin is current minus original, so it is negative when oil was used. For
            // example, current 30 and original 50 gives -20.
            putDouble(param, "fuelMargin", currentPageStatusBean.getCurrOilVal() - currentPageStatusBean.getOriginOilVal());
            // This reads dynamicInfo outside the inner try, so unlike currentFuel it has no
            // fallback value.
            putListElement(param, "zz_deposit_supplementary_payment", dynamicInfo.getCashDepositTitle(), 0);
            jsBridge.dispatchEvent("yy_carusing_show", param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
