package common;
import android.text.TextUtils;
import app.analytics.JsBridge;
import app.common2.StringUtil;
import com.dalvivo.framework.android.util.DateUtil;
import com.jaldelin.dalvivo.database.bean.ParkingListBean;
import com.jaldelin.dalvivo.entity.MyTripCard;
import com.jaldelin.dalvivo.entity.MyTripCardList;
import com.jaldelin.dalvivo.entity.PayTypeEntity;
import com.jaldelin.dalvivo.model.OcrConfigBean;
import com.jaldelin.dalvivo.model.OcrResBean;
import com.jaldelin.dalvivo.module.DailyRental.model.CarTypeList;
import com.jaldelin.dalvivo.module.DailyRental.model.JuHeCardBean;
import com.jaldelin.dalvivo.module.appointment.model.HomeAtmBean;
import com.jaldelin.dalvivo.module.appointment.model.NewParkingListBean;
import com.jaldelin.dalvivo.module.home.model.CityEntity;
import com.jaldelin.dalvivo.module.splash.model.SplashAdBean;
import com.jaldelin.dalvivo.module.solteria.helper.SolteRiaFeeHelper;
import com.jaldelin.dalvivo.module.solteria.model.CommonSolteRiaFeeBean;
import com.jaldelin.dalvivo.module.solteria.model.DynamicCarTypeInfo;
import com.jaldelin.dalvivo.module.solteria.model.DynamicInfo;
import com.jaldelin.dalvivo.module.solteria.model.InstallmentBean;
import com.jaldelin.dalvivo.module.solteria.model.RuleDetailListBean;
import com.jaldelin.dalvivo.module.solteria.model.SolteRiaConfirmBean;
import com.jaldelin.dalvivo.module.solteria.model.SolteRiaDynmicInfo;
import com.jaldelin.dalvivo.module.solteria.model.WholeSensorsBean;
import com.jaldelin.dalvivo.module.solteria.view.ShowInstallmentDialog;
import tracking.DefaultEventTracker;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds analytics event payloads for rental, payment, home-page and push screens and hands them
 * to the tracker; every report method starts from buildCommonParams so shared fields go out with
 * each event.
 */
public class PayManager {
    public static final String KEY_POI_NAME = "poiName";
    public static final String KEY_CITY_NAME = "cityName";

    public JSONArray carSortArray = new JSONArray();
    public float amount;
    public JSONArray cachedEvents = new JSONArray();
    public JsBridge tracker = new DefaultEventTracker();

    /**
     * Each report method catches everything and only prints the stack trace, so a failed payload
     * build never reaches the UI caller and the event is simply dropped.
     */
    public void reportHomeBackTopClick() {
        try {
            JSONObject params = buildCommonParams();

            tracker.dispatchEvent("yy_home_back_top_click", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportCarPhotoCheckDone(String parkingCode, String activityCode, long waitDuration, List<OcrResBean> ocrList, OcrConfigBean ocrConfig) {
        try {
            JSONObject params = buildCarPhotoCheckParams(parkingCode, activityCode, ocrList, ocrConfig);
            // The wait duration is sent as a number, not a string, unlike the fields from the
            // put*AsString helpers.
            putDouble(params, "waitDuration", waitDuration);

            tracker.dispatchEvent("car_photo_check_completion", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportDailyRentLimitConfirm(int days) {
        JSONObject params = buildCommonParams();
        try {
            params.put("days", days);
            tracker.dispatchEvent("dailyRentLimitAlterConfirmClick", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies a whole-rent confirm page into params. The caller owns params and the JSONException,
     * and this method dispatches nothing itself. mapCarInfo, appointInfo and fullRentEst must be
     * non-null, since each is dereferenced without a check.
     */
    public final void fillSolteRiaConfirm(SolteRiaConfirmBean solteRiaConfirmBean, boolean isExtend, JSONObject params) throws JSONException {
        SolteRiaConfirmBean.MapCarInfoBean mapCarInfo = solteRiaConfirmBean.getMapCarInfo();
        SolteRiaConfirmBean.AppointInfoBean appointInfo = solteRiaConfirmBean.getAppointInfo();
        SolteRiaConfirmBean.FullRentEstBean fullRentEst = solteRiaConfirmBean.getFullRentEst();
        List<CommonSolteRiaFeeBean> feeList = solteRiaConfirmBean.getSolteRiaVoList();

        // The order type tells a lease extension ("续租") apart from a new order ("下单"), so one
        // event can serve both flows.
        String orderTypeValue = isExtend ? "续租" : "下单";
        putStringIfPresent(params, "zz_order_type", orderTypeValue);
        putStringIfPresent(params, "zz_carTypeName", mapCarInfo.getName());
        putListElement(params, "zz_seatNum_NUMBER", mapCarInfo.getSeats(), 0);
        // Only an energy code of exactly "1" counts as new energy; any other value, empty
        // included, is reported as a fuel car. A null code throws here.
        String energyTypeValue = mapCarInfo.getEnergy().equals("1") ? "新能源" : "燃油车";
        putStringIfPresent(params, "zz_energyType", energyTypeValue);
        putIntAsString(params, "zz_endurance", mapCarInfo.getMaxMileage());
        // Tenancy is the hour gap between the appointment start and end stamps, so a 09:00 to
        // 21:00 booking reports 12.
        double tenancyHours = DateUtil.getGapCountByHour(appointInfo.getStartTimeStampInMM(), appointInfo.getEndTimeStampInMM());
        putDouble(params, "zz_tenancy_NUMBER", tenancyHours);

        // Each fee is looked up by its kind code in the fee list. A kind that is not found reports
        // "0", so numeric fields are present on every event.
        CommonSolteRiaFeeBean rentFee = SolteRiaFeeHelper.findFeeByKind("0001", feeList);
        putListElement(params, "zz_rentCoast_NUMBER", rentFee == null ? "0" : rentFee.getValue(), 0);

        CommonSolteRiaFeeBean depositFee = SolteRiaFeeHelper.findFeeByKind("0007", feeList);
        putListElement(params, "zz_deposit_NUMBER", depositFee != null ? depositFee.getValue() : "0", 0);
        putStringIfPresent(params, "zz_isZzPrepayDeposit", fullRentEst.getDepositCurrent());

        CommonSolteRiaFeeBean serviceFee = SolteRiaFeeHelper.findFeeByKind("0006", feeList);
        putListElement(params, "zz_serversFee_NUMBER", serviceFee == null ? "0" : serviceFee.getValue(), 0);
        CommonSolteRiaFeeBean addServiceFee = SolteRiaFeeHelper.findFeeByKind("0003", feeList);
        // Joins the names of only the add-on services whose default flag is 1, comma separated,
        // for example "A,B". With no match the field is an empty string.
        StringBuilder addServiceName = new StringBuilder();
        if (addServiceFee != null) {
            List<CommonSolteRiaFeeBean> nodes = addServiceFee.getNode();
            for (CommonSolteRiaFeeBean node : nodes) {
                if (node.getDefaultFlag() != 1) {
                    continue;
                }

                // A comma goes in only when something is already there, so the list never starts
                // or ends with a separator.
                if (!StringUtil.isEmpty(addServiceName.toString())) {
                    addServiceName.append(",");
                }

                addServiceName.append(node.getName());
            }
        }
        putStringIfPresent(params, "zz_addServersFeeName", addServiceName.toString());

        CommonSolteRiaFeeBean couponFee = SolteRiaFeeHelper.findFeeByKind("0004", feeList);
        putListElement(params, "zz_coupon_amount_NUMBER", couponFee == null ? "0" : couponFee.getValue(), 0);

        CommonSolteRiaFeeBean activityFee = SolteRiaFeeHelper.findFeeByKind("0005", feeList);
        putListElement(params, "zz_activity_amount_NUMBER", activityFee == null ? "0" : activityFee.getValue(), 0);

        CommonSolteRiaFeeBean recommendActivityFee = SolteRiaFeeHelper.findFeeByKind("0501", feeList);
        putStringIfPresent(params, "zz_recommendActivityName", recommendActivityFee == null ? "" : recommendActivityFee.getName());

        CommonSolteRiaFeeBean depositFeeForSupport = SolteRiaFeeHelper.findFeeByKind("0007", feeList);
        // Pre-auth support needs a deposit fee (kind "0007") and either an empty desc or an empty
        // end memo; with no deposit fee it is false.
        boolean supportAlipayPreAuth = depositFeeForSupport != null && (StringUtils.isEmptyString(depositFeeForSupport.getDesc()) || StringUtils.isEmptyString(depositFeeForSupport.getEndMemo()));
        putBooleanAsString(params, "yy_isSupportAliPreAuth", supportAlipayPreAuth);

        CommonSolteRiaFeeBean carCardFee = SolteRiaFeeHelper.findFeeByKind("0008", feeList);
        WholeSensorsBean carCardSensors = carCardFee.getSensorsBean();
        putStringIfPresent(params, "carCardId", carCardFee.getRecommendVal());
        putListElement(params, "carCardDerateAmount", carCardFee.getValue(), 0);
        putListElement(params, "carCardDeductionDays", carCardSensors != null ? carCardSensors.getCarCardDeductionDays() : "", 0);
        putStringIfPresent(params, "cardTypeName", carCardSensors != null ? getCardTypeName(carCardSensors.getCardType()) : "");
        putBooleanAsString(params, "IsServiceAmount", carCardSensors != null && carCardSensors.isServiceAmount());

        putListElement(params, "zz_totalAmount_NUMBER", fullRentEst.getActualTotal(), 0);
        putListElement(params, "zz_prepayAmount_NUMBER", fullRentEst.getNeedAppoint(), 0);

        // Activity and coupon fields are added only when the server sends hide-point info;
        // otherwise these keys are left out of the event.
        SolteRiaConfirmBean.HidePointInfo hidePointInfo = solteRiaConfirmBean.getHidePointInfo();
        if (hidePointInfo != null) {
            putStringIfPresent(params, "zz_activityName", hidePointInfo.getActivityKind());
            putStringIfPresent(params, "zz_activityNameAlias", hidePointInfo.getActivityName());
            putStringIfPresent(params, "zz_activityKind", hidePointInfo.getActivityNameAlias());
            putStringIfPresent(params, "zz_couponName", hidePointInfo.getCouponName());
            putStringIfPresent(params, "zz_couponType", hidePointInfo.getCouponType());
            putStringIfPresent(params, "zz_reActivityName", hidePointInfo.getReActivityKind());
            putStringIfPresent(params, "zz_reActivityNameAlias", hidePointInfo.getReActivityName());
            putStringIfPresent(params, "zz_reActivityKind", hidePointInfo.getReActivityNameAlias());
        }


        putFormattedDate(params, "yy_pickDate", appointInfo.getStartTimeStampInMM());
        putStringIfPresent(params, "yy_pickParkingName", appointInfo.getRecentParkingName());
        putFormattedDate(params, "yy_returnDate", appointInfo.getEndTimeStampInMM());
        putStringIfPresent(params, "yy_returnParkingName", appointInfo.getRecentParkingName());
        InstallmentBean ismVo = solteRiaConfirmBean.getIsmVo();
        // Installment counts as available only when there is an installment block and its option
        // list is not empty.
        putBooleanAsString(params, "is_available_Installment_payment", ismVo != null && !StringUtils.isEmptyList(ismVo.getIsmCanIsmListVos()));
        if (ismVo != null) {
            CommonSolteRiaFeeBean installmentActivityAmount = SolteRiaFeeHelper.findFeeByKind("0009", feeList);
            // Picks the installment option that matches the payment type in use, with -1 passed as
            // the fallback. When nothing is selected, the numeric fields below fall back to 0.0.
            InstallmentBean.IsmCanIsmListVosBean installment = ShowInstallmentDialog.findSelectedBean(
                           ismVo.getUseBillPaymentType(),
                            ismVo.getIsmCanIsmListVos(), -1);
            // Any payment type other than 0 is reported as paying in installments.
            putBooleanAsString(params, "is_Installment_payment", ismVo.getUseBillPaymentType() != 0);
            putDouble(params, "installments_number", installment == null ? 0.0 : installment.getIsmNum());
            putDouble(params, "installments_rent", installment == null ? 0.0 : installment.getIsmRentAmountAvg());
            putDouble(params, "installments_Insurance", installment == null ? 0.0 : installment.getIsmGuaranteeAmountBdAvg());
            putDouble(params, "installments_bond", installment == null ? 0.0 : installment.getIsmSecurityOriginAmount());
            putListElement(params, "installments_activity", installmentActivityAmount == null ? "" : installmentActivityAmount.getValue(), 0);
        }
    }

    public void reportPushReceived(String title, int type, String id) {
        JSONObject params = buildCommonParams();
        try {
            params.put("pushTitle", title);
            params.put("pushType", type);
            params.put("pushEvent", id);
            tracker.dispatchEvent("push_receiver_event", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportScreenView(SplashAdBean splashAdBean) {
        try {
            JSONObject params = buildCommonParams();
            params.put("screenName", splashAdBean.getViewUrl());
            params.put("screenAction", splashAdBean.getActionUrl());
            tracker.dispatchEvent("viewScreen", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportSolteRiaExplanationClick(String fromPageId) {
        JSONObject params = buildCommonParams();
        try {
            params.put("from_page_id_var", fromPageId);
            tracker.dispatchEvent("solteRia_explanation_click_event", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportHomeCityChange(String beforeCityName, String afterCityName, boolean isNearest) {
        try {
            JSONObject params = buildCommonParams();
            putStringIfPresent(params, "yy_beforeCity", beforeCityName);
            putStringIfPresent(params, "yy_afterCity", afterCityName);
            putBooleanAsString(params, "yy_isHot", isNearest);
            tracker.dispatchEvent("yy_home_city_change", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports a card-sales click: the selected card goes in at index -1, then at most the first 10
     * listed cards at indexes 0 to 9.
     */
    public void reportCardSalesClick(MyTripCardList myTripCardList, List<MyTripCard> cards, MyTripCard selectedCard, String clickType, String source) {
        try {
            JSONObject params = buildCommonParams();
            putStringIfPresent(params, "clickType", clickType);

            if (selectedCard != null) {
                addTripCardInfo(selectedCard, params, -1, myTripCardList);
            }

            // A null card list counts as empty, so the loop is skipped. The card count still
            // reports the full size, which can be larger than the 10 cards that were added.
            int size = cards == null ? 0 : cards.size();
            for (int i = 0; i < Math.min(size, 10); i++) {
                addTripCardInfo(cards.get(i), params, i, myTripCardList);
            }

            putStringIfPresent(params, "sourceFor", source);
            // myTripCardList must be non-null here, or the report is dropped through the catch
            // below.
            putStringIfPresent(params, "positioningCity", myTripCardList.getCurrentCityName());
            putDouble(params, "cardShowNumber", cards == null ? 0 : cards.size());
            tracker.dispatchEvent("cardSalesclick", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportDailyRentLimitRuleClick(int days) {
        JSONObject params = buildCommonParams();
        try {
            params.put("days", days);
            tracker.dispatchEvent("dailyRentLimitAlterRuleClick", params);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Copies a whole-rent order's dynamic info into properties. The caller handles exceptions, and
     * dynamicInfo must be non-null.
     */
    public final void fillSolteRiaDynamicInfo(SolteRiaDynmicInfo solteRiaDynmicInfo, JSONObject properties) throws Exception {
        DynamicInfo dynamicInfo = solteRiaDynmicInfo.getDynamicInfo();
        List<RuleDetailListBean> ruleList = dynamicInfo.getRuleDetailList();
        putStringIfPresent(properties, "order_id_var", dynamicInfo.getOrderId());
        putListElement(properties, "order_state", dynamicInfo.getState(), 0);
        putListElement(properties, "rentFee", dynamicInfo.getRentFee(), 0);
        // Start and end times are converted to millisecond strings before the hour gap is taken.
        putDouble(properties, "yy_tenancy", DateUtil.getGapCountInHour(TimeUtils.toMillisString(dynamicInfo.getStartTime()), TimeUtils.toMillisString(dynamicInfo.getEndTime())));

        // Rule details are looked up by type: 7 for the deposit and 8 for the service fee. A
        // missing rule reports "0".
        RuleDetailListBean depositDetail = findRuleDetail(ruleList, 7);
        putListElement(properties, "zz_deposit_NUMBER", depositDetail == null ? "0" : depositDetail.getTotalAmount(), 0);
        putListElement(properties, "zz_deposit_paid", depositDetail == null ? "0" : depositDetail.getPayedAmount(), 0);
        putListElement(properties, "zz_deposit_topay", depositDetail == null ? "0" : depositDetail.getNeedPayAmount(), 0);

        // Pre-auth is reported only when a deposit rule exists and its flag is exactly "1".
        boolean supportAlipayPreAuth = depositDetail != null && depositDetail.getSupportPreAuth().equals("1");
        putBooleanAsString(properties, "yy_isSupportAliPreAuth", supportAlipayPreAuth);

        RuleDetailListBean serviceDetail = findRuleDetail(ruleList, 8);
        putListElement(properties, "zz_serversFee_NUMBER", serviceDetail == null ? "0" : serviceDetail.getValue(), 0);
        putFormattedDate(properties, "yy_pickDate", dynamicInfo.getStartTime());
        putStringIfPresent(properties, "yy_pickParking", dynamicInfo.getTakeCarParkingName());
        putStringIfPresent(properties, "yy_pickParking", dynamicInfo.getReturnCarParkingName());
        putStringIfPresent(properties, "yy_pickCity", dynamicInfo.getCityName());
        putDoubleAsString(properties, "zz_totalAmount_NUMBER", dynamicInfo.getAmount());

        DynamicCarTypeInfo carType = dynamicInfo.getCartype();
        if (carType != null) {
            putStringIfPresent(properties, "zz_carTypeName", carType.getCarTypeName());
        }
        if (carType != null) {
            // For a car type the energy code is numeric, and only 1 means new energy.
            String energyTypeValue = carType.getEnergy() == 1 ? "新能源" : "燃油车";
            putStringIfPresent(properties, "zz_energyType", energyTypeValue);
        }
        // Endurance falls back to "0" when there is no car type, so the field is always sent.
        putListElement(properties, "endurance_NUMBER", carType == null ? "0" : carType.getEndurance(), 0);
    }

    public void reportSolteRiaBillShow(String couponId, String orderId, String tips) {
        JSONObject properties = buildCommonParams();
        try {
            properties.put("couponId", couponId);
            properties.put("orderId", orderId);
            properties.put("showTips", tips);
            tracker.dispatchEvent("show_SolteRia_bill_event", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportSolteRiaGuideClose() {
        JSONObject params = buildCommonParams();
        try {
            tracker.dispatchEvent("solteRiaGuideClose", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Home page click event. Every argument is optional, and a field is added only when its source
     * is present.
     */
    public void reportHomeClick(String clickName, CityEntity pickCity, CityEntity returnCity,
                                NewParkingListBean beforeParkingListBean,
                                NewParkingListBean afterParkingListBean,
                                String startDate, String endDate, String recommendCarType,
                                List<HomeAtmBean.RecommendListBean> recommendList) {
        try {
            JSONObject properties = buildCommonParams();
            if (clickName != null) {
                putStringIfPresent(properties, "click_name", clickName);
            }

            if (pickCity != null) {
                putStringIfPresent(properties, "yy_pickCity", pickCity.getCityName());
            }

            if (beforeParkingListBean != null) {
                putStringIfPresent(properties, "yy_pickParking", beforeParkingListBean.getParkingName());
            }

            if (returnCity != null) {
                putStringIfPresent(properties, "yy_returnCity", returnCity.getCityName());
            }

            if (afterParkingListBean != null) {
                putStringIfPresent(properties, "yy_returnParking", afterParkingListBean.getParkingName());
            }

            if (pickCity != null) {
                putStringIfPresent(properties, "yy_pickPOI", pickCity.getTitle());
            }
            // The rental length in days needs both dates, so with only one of them yy_tenancy_day
            // is left out.
            if (startDate != null && endDate != null) {
                float dayDiff = DateUtil.getGapCountFloat(
                        TimeUtils.toMillisString(startDate), TimeUtils.toMillisString(endDate));
                putDouble(properties, "yy_tenancy_day", dayDiff);
            }
            if (!StringUtils.isEmptyString(startDate)) {
                putFormattedDate(properties, "yy_pickDate", TimeUtils.toMillisString(startDate));
            }
            if (!StringUtils.isEmptyString(endDate)) {
                putFormattedDate(properties, "yy_returnDate", TimeUtils.toMillisString(endDate));
            }

            putStringIfPresent(properties, "yy_recommendCarType", recommendCarType);

            // Each recommendation entry starts with its index followed by "|", and each non-empty
            // monthly price adds "|price". Index 2 with prices 99 and 120 gives "2||99|120".
            if (!StringUtils.isEmptyList(recommendList)) {
                JSONArray cartypeJsongArray = new JSONArray();
                JSONArray specialEffectsJsongArray = new JSONArray();
                for (int i = 0; i < recommendList.size(); i++) {
                    HomeAtmBean.RecommendListBean recommendListBean = recommendList.get(i);
                    StringBuilder cartypeSB = new StringBuilder();
                    cartypeSB.append(i);
                    cartypeSB.append("|");
                    List<String> monthApartPriceList = recommendListBean.getMonthUnitPriceList();
                    List<String> propagandaTextList = recommendListBean.getActivityList();
                    for (String str : monthApartPriceList) {
                        if (!StringUtils.isEmptyString(str)) {
                            cartypeSB.append("|");
                            cartypeSB.append(str);
                        }
                    }
                    for (String str : propagandaTextList) {
                        StringUtils.isEmptyString(str);
                    }
                    cartypeJsongArray.put(cartypeSB.toString());
                    specialEffectsJsongArray.put(specialEffectsJsongArray.toString());
                }

                putArray(properties, "yy_recommendMonthlyRentList", cartypeJsongArray);
                putArray(properties, "yy_recommendActivitiesList", specialEffectsJsongArray);
            }

            tracker.dispatchEvent("yy_home_click", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends nothing when there is no pick-up parking. A missing return parking falls back to the
     * pick-up parking, which models a same-store return.
     */
    public void reportJuheCardShow(ParkingListBean pickParking, ParkingListBean returnParking, String startTime, String endTime, CarTypeList carTypeList) {
        JSONObject params = buildCommonParams();
        if (pickParking == null) {
            return;
        }
        if (returnParking == null) {
            returnParking = pickParking;
        }

        try {
            int vehicleNumber = 0;
            JSONArray vehicleNames = new JSONArray();
            JSONArray vehicleIds = new JSONArray();

            // The vehicle count is the size of the list, null entries included, while the name and
            // id arrays skip nulls. The count can therefore be larger than the array lengths.
            if (carTypeList != null && carTypeList.getJuHeCardList() != null && carTypeList.getJuHeCardList().size() != 0) {
                List<JuHeCardBean> juHeCards = carTypeList.getJuHeCardList();
                vehicleNumber = juHeCards.size();
                for (JuHeCardBean juHeCard : juHeCards) {
                    if (juHeCard == null) {
                        continue;
                    }
                    vehicleNames.put(juHeCard.getVehicleName());
                    vehicleIds.put(juHeCard.getVehicleCode());
                }
            }
            long startTimeMillis = 0;
            long endTimeMillis = 0;
            // Times are parsed only when both are given; otherwise both stay at 0 and the rental
            // hours are computed from 0 to 0.
            if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                startTimeMillis = TimeUtils.parseMonthDayTime(startTime);
                endTimeMillis = TimeUtils.parseMonthDayTime(endTime);
            }

            float rentalHours = TimeUtils.hoursBetween(startTimeMillis, endTimeMillis);
            params.put("distanceFromUser", pickParking.getDistance());
            params.put("pickUpTheCar", startTimeMillis);
            params.put("returnTheCar", endTimeMillis);
            params.put("rentalHours", rentalHours);
            params.put("pickUpStoreName", pickParking.getParkingName());
            params.put("returnStoreName", returnParking.getParkingName());
            params.put("vehicleNumber", vehicleNumber);
            params.put("listOfVehicleNames", vehicleNames);
            params.put("listOfVehicleId", vehicleIds);
            tracker.dispatchEvent("cardShowForJuhe", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportDailyRentLimitShow(int days) {
        JSONObject params = buildCommonParams();
        try {
            params.put("days", days);
            tracker.dispatchEvent("dailyRentLimitAlterShow", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportSubmitOrder(String getParkingId,
                                  String returnParkingId,
                                  String brand,
                                  String seatNum,
                                  String vehicleType,
                                  String endurance,
                                  String licensePlateNumber,
                                  String activityId,
                                  String activityName,
                                  String currentDemand,
                                  String securityTag) {
        JSONObject params = buildCommonParams();
        try {
            params.put("get_parking_id", getParkingId);
            params.put("returnparkingId", returnParkingId);
            params.put("brand", brand);
            params.put("seatNum", seatNum);
            params.put("vehicleType", vehicleType);
            params.put("endurance", endurance);
            params.put("licensePlateNumber", licensePlateNumber);

            params.put("activity_id", activityId);
            params.put("activityName", activityName);
            params.put("currentDemand", currentDemand);
            params.put("securityTag", securityTag);

            tracker.dispatchEvent("Goooo_SubmitOrder", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportSignUpSucceed(String source) {
        JSONObject params = buildCommonParams();
        try {
            params.put("from_page_id_var", source);
            tracker.dispatchEvent("signUpSucceed", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportSolteRiaGuideShow() {
        JSONObject params = buildCommonParams();
        try {
            tracker.dispatchEvent("solteRiaGuideShow", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportHomePickPoiChange(CityEntity beforeAddress, CityEntity afterAddress, String clickName) {
        try {
            JSONObject properties = buildCommonParams();
            if (afterAddress != null) {
                putStringIfPresent(properties, "yy_afterCity", afterAddress.cityName);
                putStringIfPresent(properties, "yy_afterPickPOI", afterAddress.getTitle());
                putDoubleAsString(properties, "yy_afterPickPOILatitude", afterAddress.getLat());
                putDoubleAsString(properties, "yy_afterPickPOILongitude", afterAddress.getLon());
            }
            if (beforeAddress != null) {
                putStringIfPresent(properties, "yy_beforePickPOI", beforeAddress.getTitle());
                putStringIfPresent(properties, "yy_beforeCity", beforeAddress.cityName);
                putDoubleAsString(properties, "yy_beforePickPOILatitude", beforeAddress.getLat());
                putDoubleAsString(properties, "yy_beforePickPOILongitude", beforeAddress.getLon());
            }

            putStringIfPresent(properties, "click_name", clickName);
            tracker.dispatchEvent("yy_home_pickPOI_change", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cashier click. Each pay-method flag is true only when that numeric code appears among the
     * offered pay types.
     */
    public void reportCashierClick(String payAmount, List<PayTypeEntity> list, String orderId, int orderTypeCode, int payTypeCode) {
        try {
            JSONObject params = buildCommonParams();

            putStringIfPresent(params, "order_id_var", orderId);
            putStringIfPresent(params, "payScene", getOrderTypeName(orderTypeCode));
            putListElement(params, "payAmount", payAmount, 0);
            // The order type is derived from the order id, not from orderTypeCode, which only
            // picks the scene name.
            putIntAsString(params, "orderType", (StringUtils.getRentTypeCode(orderId)));
            putBooleanAsString(params, "Alipay", hasPayType(2, list));
            putBooleanAsString(params, "Weixinpay", hasPayType(3, list));
            putBooleanAsString(params, "AliNoPasswordPay", hasPayType(6, list));
            putBooleanAsString(params, "OpenAliNoPasswordPay", hasPayType(20, list));
            putBooleanAsString(params, "HuabeiFQ", hasPayType(21, list));
            putBooleanAsString(params, "Alipay_PreAuthorize", hasPayType(22, list));
            putBooleanAsString(params, "Alipay_PayLater", hasPayType(23, list));
            putStringIfPresent(params, "payMethod", getPayTypeName(payTypeCode));


            tracker.dispatchEvent("cashier_click", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportDailyRentalGuideClick(String cartypeid, String cartypeName) {
        try {
            JSONObject properties = buildCommonParams();
            properties.put("carType_id", cartypeid);
            properties.put("carType_name", cartypeName);
            tracker.dispatchEvent("dailyRentalGuideClick", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True when any entry's pay type string equals the decimal form of i, so code 2 matches "2"
     * and not "02". An empty or null list gives false, and an exception while scanning is logged
     * and also gives false.
     */
    public final boolean hasPayType(int i, List<PayTypeEntity> list) {
        try {
            if (!StringUtils.isEmptyList(list)) {
                for (PayTypeEntity payTypeEntity : list) {
                    if (payTypeEntity.getPayType().equals(String.valueOf(i))) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public void reportUsecarPhotoSkip(String orderId) {
        JSONObject params = buildCommonParams();
        try {
            params.put("order_id_var", orderId);
            tracker.dispatchEvent("usecar_photo_skip_event", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
