/*
 * Builds analytics events for return-car, deposit, travel-card, dot-map, Bluetooth, whole-renting
 * and time-share pay screens, and hands each one to the inherited tracker. Each report method
 * starts from the JSONObject that the inherited buildCommonParams returns, adds its own keys, then
 * calls tracker.dispatchEvent with a fixed event name, so every event carries the same common
 * fields. Exceptions thrown inside a method's try block are caught and printed, which drops that
 * one event instead of reaching the caller. The time-share methods also derive deposit and
 * prepaid-rent amounts by scanning a PreFee list, where type "1" is the deposit entry and type "2"
 * the rent entry.
 */
package ue;

import app.common.StringUtils;
import tracking.DefaultEventTracker;
import android.text.TextUtils;
import com.jaldelin.dalvivo.entity.TimeAdvanceEntity;
import com.jaldelin.dalvivo.module.home.model.IMMConfirmOrderModel;
import com.jaldelin.dalvivo.module.home.model.PreFee;
import com.jaldelin.dalvivo.module.home.model.SelectTravelCardBean;
import java.util.List;
import app.analytics.JsBridge;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Abstract, so callers work through a concrete subclass; tracker, buildCommonParams and the put
 * helpers used below are not declared here and come from common.PayManager.
 */
public abstract class PayManager extends common.PayManager {

    /**
     * These are public compile-time constants, so classes that read them get the literal inlined,
     * and changing a value means recompiling those classes as well.
     */
    public static final String KEY_TITLE = "$title";

    public static final String KEY_POI_NAME = "poiName";
    public static final String KEY_CITY_NAME = "cityName";
    public static final String ADCODE_KEY = "adcode_1";
    public static final String ADCODE_2_KEY = "adcode_2";
    public static final String ADCODE_3_KEY = "adcode_3";

    /**
     * 出行卡条目点击
     */
    public void reportConfirmTravelCardItemClick(String options, String payType, String openids,
                                                 String orderIds, String payMoney, String cityName, String cityCode, String balance,
                                                 String deviceCode, String scanType, String fromPageId) {
        // The try also covers buildCommonParams, so any failure while building or filling the
        // object drops the event, and the trace is only printed.
        try {
            JSONObject jsonObject = buildCommonParams();
            // Keys follow argument position, not the parameter names: options goes under
            // userCardId, payType under carCardFee, openids under cardTypeId, and so on down to
            // fromPageId under remindDesc. Callers must pass values in exactly this order.
            jsonObject.put("userCardId", options);
            jsonObject.put("carCardFee", payType);
            jsonObject.put("cardTypeId", openids);
            jsonObject.put("carCardId", orderIds);
            jsonObject.put("isFreeDeposit", payMoney);
            jsonObject.put("cityName", cityName);
            jsonObject.put("mileage", cityCode);
            jsonObject.put("validDate", balance);
            jsonObject.put("isLimitHoliday", deviceCode);
            jsonObject.put("validCarType", scanType);
            jsonObject.put("remindDesc", fromPageId);
            // The dispatched name is confirmChooseTravelCardItemClick, which differs from the
            // method name, so analytics queries must use this string.
            tracker.dispatchEvent("confirmChooseTravelCardItemClick", jsonObject);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 进入点位地图页
     *
     * @param cityName 当前城市
     */
    public void reportDotMapShow(String cityName, String carCount, int touzhangCount) {
        // Here buildCommonParams runs before the try, so an exception it throws reaches the caller
        // instead of being printed.
        JSONObject jsonObject = buildCommonParams();
        try {
            jsonObject.put("cityName", cityName);
            // carCount is stored under car_type and the int touzhangCount under source as a JSON
            // number; a null string leaves its key absent, because Android's JSONObject.put
            // removes a name that is mapped to null.
            jsonObject.put("car_type", carCount);
            jsonObject.put("source", touzhangCount);
            tracker.dispatchEvent("dotMapShow", jsonObject);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 点位地图车辆详情导航按钮点击
     *
     * @param cityName 当前城市
     */
    public void reportDotMapNavigationClick(String cityName, String carCount) {
        // Same key layout as the dot-map show event minus source; carCount is again sent under
        // car_type.
        JSONObject jsonObject = buildCommonParams();
        try {
            jsonObject.put("cityName", cityName);
            jsonObject.put("car_type", carCount);
            tracker.dispatchEvent("dotMapNavigationClick", jsonObject);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 点位地图停车服务开通点击
     *
     * @param cityName 当前城市
     */
    public void reportDotMapParkingServiceOpenClick(String cityName, String carType) {
        // carType under car_type matches the key that the whole-renting parking events use, so
        // both screens report car type under one name.
        JSONObject jsonObject = buildCommonParams();
        try {
            jsonObject.put("cityName", cityName);
            jsonObject.put("car_type", carType);
            tracker.dispatchEvent("dotMapParkingServiceOpenClick", jsonObject);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void reportReturnCarShow() {
        try {
            // Sends only the common parameters, with no screen-specific keys.
            JSONObject jsonObject = buildCommonParams();
            tracker.dispatchEvent("lj_returnCarShow", jsonObject);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * 还车结束
     */
    public void reportReturnCarEnd() {
        try {
            // Like the show event, it carries only the common parameters and differs from it just
            // by event name.
            JSONObject jsonObject = buildCommonParams();
            tracker.dispatchEvent("lj_returnCarEnd", jsonObject);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    public void reportReturnCarPre(String returnCarResultTypeName, boolean exceptionCanReturn,
                                   int resultCode, String resultMessage, String orderId, String plateNo) {
        try {
            JSONObject jsonObject = buildCommonParams();
            // Values go through the inherited put helpers rather than plain put, so those helpers
            // decide how null or empty values are written.
            putStringIfPresent(jsonObject, "returnTypeName", returnCarResultTypeName);
            putBooleanAsString(jsonObject, "needPostPicture", exceptionCanReturn);
            // The int resultCode is widened to double for putDouble; for example, 200 is passed as
            // 200.0.
            putDouble(jsonObject, "returnCarResultCode", resultCode);
            putStringIfPresent(jsonObject, "returnCarResultMessage", resultMessage);
            putStringIfPresent(jsonObject, "orderId", orderId);
            putStringIfPresent(jsonObject, "returnSelfPlateNum", plateNo);
            tracker.dispatchEvent("lj_returnCarPre", jsonObject);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * 支付金额
     */
    public void recordPaymentMoney(String paymentMoney) {
        JSONObject jsonObject = buildCommonParams();
        try {
            jsonObject.put("payment_money_var", paymentMoney);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void recordEncourageMoney(String paymentMoney) {
        JSONObject jsonObject = buildCommonParams();
        try {
            jsonObject.put("encourage_money_var", paymentMoney);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 预约还车时长
     *
     * @param orderId           还车网点id
     * @param returnCarTimeType 还车时长
     */
    public void reportBookReturnCar(String orderId, int returnCarTimeType) {
        JSONObject jsonObject = buildCommonParams();
        try {
            // orderId is sent as returnparkingId, and the int returnCarTimeType goes in as a JSON
            // number under plan_returncar_time.
            jsonObject.put("returnparkingId", orderId);
            jsonObject.put("plan_returncar_time", returnCarTimeType);
            tracker.dispatchEvent("book_returncar_event", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 退押金
     */
    public void reportReturnDeposit() {
        JSONObject jsonObject = buildCommonParams();
        try {
            // With no extra keys, the event holds only the common parameters.
            tracker.dispatchEvent("returnDeposit", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 押金支付
     */
    public void reportConfirmDeposit() {
        JSONObject jsonObject = buildCommonParams();
        try {
            // Also carries only the common parameters; the event name alone separates it from
            // returnDeposit.
            tracker.dispatchEvent("confirmDeposit", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 下单车型
     *
     * @param listType 车型
     */
    public void reportOrderCarEvent(String listType) {
        JSONObject jsonObject = buildCommonParams();
        try {
            // A null listType leaves cartype_var absent instead of sending a JSON null.
            jsonObject.put("cartype_var", listType);
            tracker.dispatchEvent("order_car_event", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 蓝牙操作记录
     */
    public void reportBluetoothOperationRecord(String orderId, String operation_id, String operation_msg, String operation_result, String operation_result_desc) {
        JSONObject jsonObject = buildCommonParams();
        try {
            // All five values are strings passed through unchanged, and any null one leaves its
            // key out of the event.
            jsonObject.put("order_id_var", orderId);
            jsonObject.put("operation_id", operation_id);
            jsonObject.put("operation_msg", operation_msg);
            jsonObject.put("operation_result", operation_result);
            jsonObject.put("operation_result_desc", operation_result_desc);
            tracker.dispatchEvent("bluetoothOperationRecode", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 蓝牙操作
     */
    public void reportBluetoothOperation(String orderId, String operation_id, int bluetooth_switch, int bluetooth_connect_state,
                                         String bluetooth_action, int bluetooth_RSSI, int bluetooth_errorCode, String bluetooth_errorDesc, int bluetooth_find_channel) {
        JSONObject jsonObject = buildCommonParams();
        try {
            jsonObject.put("order_id_var", orderId);
            jsonObject.put("operation_id", operation_id);
            // The int arguments (switch, connect state, RSSI, error code, find channel) are stored
            // as JSON numbers, so an RSSI of -70 is sent as the number -70, not as text.
            jsonObject.put("bluetooth_switch", bluetooth_switch);
            jsonObject.put("bluetooth_connect_state", bluetooth_connect_state);
            jsonObject.put("bluetooth_action", bluetooth_action);
            jsonObject.put("bluetooth_RSSI", bluetooth_RSSI);
            jsonObject.put("bluetooth_errorCode", bluetooth_errorCode);
            jsonObject.put("bluetooth_errorDesc", bluetooth_errorDesc);
            jsonObject.put("bluetooth_find_channel", bluetooth_find_channel);
            tracker.dispatchEvent("bluetoothOperation", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void reportEnterRegistrationPage(String from_page_id_var) {
        JSONObject jsonObject = buildCommonParams();
        try {
            // from_page_id_var is the same key that reportMessageIconClick uses, so both events
            // can be grouped by source page.
            jsonObject.put("from_page_id_var", from_page_id_var);
            tracker.dispatchEvent("enterRegistrationPage", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void reportEnterTheAmountShow(String userName, String bankName, String bankCardNumer, String distributionEarningsAmount) {
        JSONObject jsonObject = buildCommonParams();
        try {
            // All four values are strings sent as given, including the card-number argument.
            jsonObject.put("bankName", bankName);
            jsonObject.put("userName", userName);
            jsonObject.put("bankCardNumer", bankCardNumer);
            jsonObject.put("distributionEarningsAmount", distributionEarningsAmount);
            tracker.dispatchEvent("enterTheAmountShow", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportMessageIconClick(String from_page_id_var) {
        JSONObject jsonObject = buildCommonParams();
        try {
            // Same single-key layout as reportEnterRegistrationPage; only the event name differs.
            jsonObject.put("from_page_id_var", from_page_id_var);
            tracker.dispatchEvent("messageIconClick", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportTimeDivisionShow(String mainInfo, String carInfo, String bookPrice, String rentalPeriod,
                                       String pic_show, boolean canPay, JSONArray freeEquities, String depositDeductionPrice,
                                       IMMConfirmOrderModel models) {
        try {
            JSONObject obj = buildCommonParams();
            // A depositPayTypeFS of -1 becomes null, and that key is left out below; any other
            // value, such as 2, becomes the string "2". A null models throws here, and the catch
            // drops the event.
            String fs_depositPayType = models.depositPayTypeFS == -1 ? null : models.depositPayTypeFS + "";
            // Amounts start at 0 and flags at false, so a missing or empty fee list still sends
            // every fs_ key with these defaults.
            double fs_prePayAmount = 0;
            double fs_depositNeedPayAmount = 0;
            double fs_sharedDepositAmount = 0;
            double fs_DepositOriginAmount = 0;
            boolean fs_isSupportAliAuth = false;
            boolean fs_isSupportAliAfterPay = false;
            boolean fs_isSharedDeposit = false;
            boolean fs_isEnterpriseFreeDeposit = false;
            // Guards a null car info, a null list and an empty list; in each case the loop is
            // skipped and the defaults are sent.
            if (models.fsCarInfo != null && models.fsCarInfo.getPreFeeList() != null && models.fsCarInfo.getPreFeeList().size() > 0) {
                for (PreFee data : models.fsCarInfo.getPreFeeList()) {
                    if (data == null) {
                        continue;
                    }
                    // Type "1" is the deposit; when a later deposit entry appears in the list, it
                    // overwrites the values set by an earlier one, so the last entry wins.
                    if (TextUtils.equals(data.getType(), "1")) {//押金
                        String detail = data.getDetail();
                        if (!TextUtils.isEmpty(detail)) {
                            // A detail containing 企业 sets the enterprise flag and skips number
                            // extraction, so the shared amount stays 0 and the shared flag stays
                            // false.
                            if (detail.contains("企业")) {
                                fs_isEnterpriseFreeDeposit = true;
                            } else {
                                // Otherwise the first value returned by StringUtils.extractNumbers
                                // becomes the shared deposit amount; a null or empty result leaves
                                // both the amount and the shared flag unset.
                                List<Double> numbers = StringUtils.extractNumbers(detail);
                                if (numbers != null && numbers.size() > 0) {

                                    fs_sharedDepositAmount = numbers.get(0);
                                    fs_isSharedDeposit = true;
                                }
                            }
                        }
                        // A non-empty zmInfo sets the deposit pre-auth flag, whether or not detail
                        // was present.
                        fs_isSupportAliAuth = !TextUtils.isEmpty(data.getZmInfo()) ? true : false;
                        // The origin amount prefers delValue and falls back to value; delValue
                        // "2000" with value "0" gives origin 2000.0 and need-to-pay 0.0. If
                        // Double.parseDouble gets a null or unparsable value it throws, and the
                        // whole event is dropped.
                        fs_DepositOriginAmount = !TextUtils.isEmpty(data.getDelValue()) ? Double.parseDouble(data.getDelValue()) : Double.parseDouble(data.getValue());
                        fs_depositNeedPayAmount = Double.parseDouble(data.getValue());
                    } else if (TextUtils.equals(data.getType(), "2")) {//租金
                        // Type "2" is prepaid rent, and its zmInfo decides
                        // fs_isSupportAliAfterPay; entries of any other type are ignored.
                        fs_prePayAmount = Double.parseDouble(data.getValue());   //预付租金
                        fs_isSupportAliAfterPay = !TextUtils.isEmpty(data.getZmInfo()) ? true : false; // 预付租金是否支持芝麻
                    }
                }
            }
            // Each argument goes under the key beside it, not one matching its name; for example,
            // bookPrice is sent as endurance and canPay as isCarPhotoShow.
            obj.put("currentDemand", mainInfo);
            obj.put("vehicleType", carInfo);
            obj.put("endurance", bookPrice);
            obj.put("energyType", rentalPeriod);
            obj.put("standardFee", pic_show);
            obj.put("isCarPhotoShow", canPay);
            // freeEquities is nested as a JSONArray under feeList, and a null array leaves the key
            // absent.
            obj.put("feeList", freeEquities);
            obj.put("securityTag", depositDeductionPrice);
            // Skipped when depositPayTypeFS was -1, so the key is missing rather than present with
            // an empty value.
            if (!TextUtils.isEmpty(fs_depositPayType)) {
                obj.put("fs_depositPayType", fs_depositPayType);
            }

            // org.json rejects NaN or infinite doubles with a JSONException, so a parsed "NaN"
            // value would be caught here and no event would be sent.
            obj.put("fs_prePayAmount", fs_prePayAmount);
            obj.put("fs_depositNeedPayAmount", fs_depositNeedPayAmount);
            obj.put("fs_isSupportAliAfterPay", fs_isSupportAliAfterPay);
            // The local deposit pre-auth flag is sent under fs_isSupportAliPreAuth, a name
            // different from the variable.
            obj.put("fs_isSupportAliPreAuth", fs_isSupportAliAuth);
            obj.put("fs_depositOriginAmount", fs_DepositOriginAmount);
            obj.put("fs_isSharedDeposit", fs_isSharedDeposit);
            obj.put("fs_isEnterpriseFreeDeposit", fs_isEnterpriseFreeDeposit);
            obj.put("fs_sharedDepositAmount", fs_sharedDepositAmount);
            // All eight fs_ keys except fs_depositPayType are always present in this event, even
            // with no fee data.
            tracker.dispatchEvent("timeDivisionShow", obj);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public void reportTimeDivisionLimitTipsClick(String orderId) {
        JSONObject obj;
        try {
            obj = buildCommonParams();
            // The orderId argument is sent under the restrictionTips key.
            obj.put("restrictionTips", orderId);
            tracker.dispatchEvent("timeDivisionLimitTipsClick", obj);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void reportTimeDivisionWinterTipsClick(String orderId) {
        JSONObject obj;
        try {
            obj = buildCommonParams();
            // The orderId argument is sent under the orderTips key.
            obj.put("orderTips", orderId);
            tracker.dispatchEvent("timeDivisionWinterTipsClick", obj);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public void reportSolteRiaShow(String vehicleCount) {
        JSONObject jsonObject = buildCommonParams();
        try {
            // vehicleCount is a String, so it is sent as a JSON string even when it holds digits.
            jsonObject.put("vehicleCount", vehicleCount);
            tracker.dispatchEvent("solteRia_show_event", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportSolteRiaSortClick(String sortType) {
        JSONObject jsonObject = buildCommonParams();
        try {
            // sortType is passed through as given; a null value omits the key.
            jsonObject.put("sortType", sortType);
            tracker.dispatchEvent("solteRiaSortClick", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportSolteRiaServiceOrderShow(String cityCode) {
        JSONObject jsonObject = buildCommonParams();
        try {
            // Only cityCode is added beyond the common parameters.
            jsonObject.put("cityCode", cityCode);
            tracker.dispatchEvent("solteRiaServiceOrderShow", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 整车出租排序展示
     */
    public void reportSolteRiaSortShow() {
        JSONObject jsonObject = buildCommonParams();
        try {
            // Carries only the common parameters.
            tracker.dispatchEvent("solteRiaSortShow", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 整车出租停车服务展示
     */
    public void reportWholeRentingParkingServiceShow(String cityName, String carType, String serviceStates) {
        JSONObject jsonObject = buildCommonParams();
        try {
            jsonObject.put("cityName", cityName);
            jsonObject.put("car_type", carType);
            // service_states is a single string, so the caller must encode any multi-state value
            // into it.
            jsonObject.put("service_states", serviceStates);
            tracker.dispatchEvent("wholeRentingParkingServiceShow", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 整车出租停车服务开通点击
     */
    public void reportWholeRentingParkingServiceOpenClick(String cityName, String carType, int is_have_parking_bill) {
        JSONObject jsonObject = buildCommonParams();
        try {
            jsonObject.put("cityName", cityName);
            jsonObject.put("car_type", carType);
            // is_have_parking_bill is an int and is sent as a JSON number, for example 1 or 0,
            // whatever the caller passes.
            jsonObject.put("is_have_parking_bill", is_have_parking_bill);
            tracker.dispatchEvent("wholeRentingParkingServiceOpenClick", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 整车出租点位点击
     */
    public void reportWholeRentingDotViewClick(String cityName, String carType) {
        JSONObject jsonObject = buildCommonParams();
        try {
            jsonObject.put("cityName", cityName);
            // Same cityName and car_type pair as the other whole-renting events, so the three can
            // be joined on these keys.
            jsonObject.put("car_type", carType);
            tracker.dispatchEvent("wholeRentingDotViewClick", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void reportSecurityTagClick(boolean isSelectParking, String currentTabName) {
        JSONObject jsonObject = buildCommonParams();
        try {
            // isSelectParking goes in as a JSON boolean, not a string.
            jsonObject.put("isSelectParking", isSelectParking);
            jsonObject.put("currentTabName", currentTabName);
            tracker.dispatchEvent("securityTagClick", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportSecurityTagShow(String securityName) {
        JSONObject jsonObject = buildCommonParams();
        try {
            // securityName uses securityTag, the same key that reportTimeDivisionShow fills with
            // depositDeductionPrice.
            jsonObject.put("securityTag", securityName);
            tracker.dispatchEvent("securityTagShow", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike reportTimeDivisionShow, this reads fees from a TimeAdvanceEntity, derives only
     * amounts and no flags, and also sends order and car state.
     */
    public void reportTimePayChoiceAuthorizationShow(String order_id, TimeAdvanceEntity data) {
        try {
            JSONObject jsonObject = buildCommonParams();

            // orderId is put before the null check, so a null data still sends the common
            // parameters plus orderId.
            jsonObject.put("orderId", order_id);

            if (data != null) {
                TimeAdvanceEntity.OrderMapEntity orderMap = data.getOrderMap();
                if (orderMap != null) {
                    jsonObject.put("fs_countDown", orderMap.getBalaceTime());
                    jsonObject.put("fs_depositPayAction", orderMap.getDepositPayAction());
                    // States become booleans: only a value of exactly 1 gives true, and 0, 2 or
                    // any other value gives false.
                    jsonObject.put("fs_depositState", orderMap.getDepositState() == 1);
                    jsonObject.put("fs_prepaymentsAction", orderMap.getPrepaymentsAction());
                    jsonObject.put("fs_prepaymentsState", orderMap.getPrepaymentsState() == 1);
                }
                TimeAdvanceEntity.CarMapEntity carMap = data.getCarMap();
                if (carMap != null) {
                    jsonObject.put("carType_name", carMap.getCarTypeName());
                    jsonObject.put("plateNumber", carMap.getCarPlateNum());
                    jsonObject.put("fs_endurance", carMap.getRemainMileage());
                }
                // The amounts default to 0; there is no enterprise check here, so a deposit detail
                // containing 企业 still yields a shared amount if extractNumbers returns a number.
                double fs_sharedDepositAmount = 0;
                double fs_depositNeedPayAmount = 0;
                double fs_DepositOriginAmount = 0;
                double fs_prePayAmount = 0;
                // The list itself is not checked for null; a null list throws in the for-each, the
                // catch prints it, and no event is sent.
                for (PreFee obj : data.getPreFeeList()) {
                    if (obj == null) {
                        continue;
                    }
                    if (TextUtils.equals(obj.getType(), "1")) {//押金
                        String detail = obj.getDetail();
                        if (!TextUtils.isEmpty(detail)) {
                            List<Double> numbers = StringUtils.extractNumbers(detail);
                            if (numbers != null && numbers.size() > 0) {

                                fs_sharedDepositAmount = numbers.get(0);
                            }
                        }
                        // The same fallback as the time-division event: delValue when non-empty,
                        // otherwise value, and a later deposit entry overwrites an earlier one.
                        fs_DepositOriginAmount = !TextUtils.isEmpty(obj.getDelValue()) ? Double.parseDouble(obj.getDelValue()) : Double.parseDouble(obj.getValue());
                        fs_depositNeedPayAmount = Double.parseDouble(obj.getValue());
                    } else if (TextUtils.equals(obj.getType(), "2")) {//租金
                        fs_prePayAmount = Double.parseDouble(obj.getValue());   //预付租金
                    }
                }

                // These four amount keys are written only when data is non-null, so with null data
                // none of them appear.
                jsonObject.put("fs_depositOriginAmount", fs_DepositOriginAmount);
                jsonObject.put("fs_depositNeedPayAmount", fs_depositNeedPayAmount);
                jsonObject.put("fs_sharedDepositAmount", fs_sharedDepositAmount);
                jsonObject.put("fs_prePayAmount", fs_prePayAmount);
            }

            tracker.dispatchEvent("timePayChoiceAuthorizationShow", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Same payload as reportTimePayChoiceAuthorizationShow plus click_name under a separate event
     * name; the two derivations must change together to keep the events comparable.
     */
    public void reportTimePayChoiceAuthorizationClick(String order_id, String click_name, TimeAdvanceEntity data) {
        try {
            JSONObject jsonObject = buildCommonParams();
            jsonObject.put("click_name", click_name);
            jsonObject.put("orderId", order_id);

            if (data != null) {
                TimeAdvanceEntity.OrderMapEntity orderMap = data.getOrderMap();
                if (orderMap != null) {
                    jsonObject.put("fs_countDown", orderMap.getBalaceTime());
                    jsonObject.put("fs_depositPayAction", orderMap.getDepositPayAction());
                    // As in the show event, only a state of 1 is sent as true.
                    jsonObject.put("fs_depositState", orderMap.getDepositState() == 1);
                    jsonObject.put("fs_prepaymentsAction", orderMap.getPrepaymentsAction());
                    jsonObject.put("fs_prepaymentsState", orderMap.getPrepaymentsState() == 1);
                }
                TimeAdvanceEntity.CarMapEntity carMap = data.getCarMap();
                if (carMap != null) {
                    jsonObject.put("carType_name", carMap.getCarTypeName());
                    jsonObject.put("plateNumber", carMap.getCarPlateNum());
                    jsonObject.put("fs_endurance", carMap.getRemainMileage());
                }
                double fs_sharedDepositAmount = 0;
                double fs_depositNeedPayAmount = 0;
                double fs_DepositOriginAmount = 0;
                double fs_prePayAmount = 0;
                // A null fee list throws here too, so no click event is sent in that case.
                for (PreFee obj : data.getPreFeeList()) {
                    if (obj == null) {
                        continue;
                    }
                    if (TextUtils.equals(obj.getType(), "1")) {//押金
                        String detail = obj.getDetail();
                        if (!TextUtils.isEmpty(detail)) {
                            List<Double> numbers = StringUtils.extractNumbers(detail);
                            if (numbers != null && numbers.size() > 0) {

                                fs_sharedDepositAmount = numbers.get(0);
                            }
                        }
                        // A deposit entry with an unparsable value aborts the loop and drops the
                        // event, including the click_name already put.
                        fs_DepositOriginAmount = !TextUtils.isEmpty(obj.getDelValue()) ? Double.parseDouble(obj.getDelValue()) : Double.parseDouble(obj.getValue());
                        fs_depositNeedPayAmount = Double.parseDouble(obj.getValue());
                    } else if (TextUtils.equals(obj.getType(), "2")) {//租金
                        fs_prePayAmount = Double.parseDouble(obj.getValue());   //预付租金
                    }
                }

                jsonObject.put("fs_depositOriginAmount", fs_DepositOriginAmount);
                jsonObject.put("fs_depositNeedPayAmount", fs_depositNeedPayAmount);
                jsonObject.put("fs_sharedDepositAmount", fs_sharedDepositAmount);
                jsonObject.put("fs_prePayAmount", fs_prePayAmount);
            }
            tracker.dispatchEvent("timePayChoiceAuthorizationClick", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void reportTravelCardEntranceShow(boolean bindingState, String skip) {
        try {
            JSONObject jsonObject = buildCommonParams();
            // bindingState is sent under isShow.
            jsonObject.put("isShow", bindingState);
            jsonObject.put("skipName", skip);
            tracker.dispatchEvent("travelCardEntranceShow", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void reportTravelCardEntranceClick(String skip) {
        try {
            JSONObject jsonObject = buildCommonParams();
            // Same skipName key as the entrance-show event, so clicks can be matched to shows.
            jsonObject.put("skipName", skip);
            tracker.dispatchEvent("travelCardEntranceClick", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 出行卡折叠页展示
     *
     * @param cardTypeID 卡档类型id
     * @param skuId      卡数量
     */
    public void reportBuyTravelCardFoldPageShow(String cardTypeID, int skuId) {
        try {
            JSONObject jsonObject = buildCommonParams();
            jsonObject.put("cardTypeId", cardTypeID);
            // The int skuId is sent as the JSON number cardNum, matching the javadoc's card-count
            // meaning rather than the parameter name.
            jsonObject.put("cardNum", skuId);
            tracker.dispatchEvent("buyTravelCardFoldPageShow", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 我的出行卡购买记录点击
     */
    public void reportMyTravelCardBuyHistoryClick() {
        try {
            JSONObject jsonObject = buildCommonParams();
            // Carries only the common parameters.
            tracker.dispatchEvent("myTravelCardBuyHistoryClick", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 购买记录页面规则点击
     */
    public void reportBuyTravelCardHistoryRulesClick(String cardTypeId, String carCardId, String userCardId,
                                                     String carCardFee, String isFreeDeposit, String cityName, String mileage,
                                                     String validDate, String isLimitHoliday, String validCarType) {
        try {
            JSONObject jsonObject = buildCommonParams();
            // Here each argument matches its own key name, and the order of puts has no bearing on
            // the event content.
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
            tracker.dispatchEvent("buyTravelCardHistoryRulesClick", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 评价
     *
     * @param evaluation 评价内容
     * @param evResult   评价结果
     */
    public void reportEvaluate(String evaluation, String evResult) {
        try {
            JSONObject jsonObject = buildCommonParams();
            // Both values go through the inherited putStringIfPresent helper rather than plain
            // put.
            putStringIfPresent(jsonObject, "evaluation", evaluation);
            putStringIfPresent(jsonObject, "evResult", evResult);
            tracker.dispatchEvent("evaluate", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 购买更多的出行卡点击
     */
    public void reportMyTravelCardBuyMoreClick() {
        try {
            JSONObject jsonObject = buildCommonParams();
            // Carries only the common parameters.
            tracker.dispatchEvent("myTravelCardBuyMoreClick", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 我的出行卡购买记录内容开票
     */
    public void reportBuyTravelCardHistoryInvoiceClick() {
        try {
            JSONObject jsonObject = buildCommonParams();
            // Carries only the common parameters.
            tracker.dispatchEvent("buyTravelCardHistoryInvoiceClick", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 选择出行卡展示
     *
     * @param activityList        可用出行卡
     * @param hasMeetingCardTypes 不可用出行卡
     */
    public void reportConfirmTravelCardShow(JSONArray activityList, JSONArray hasMeetingCardTypes) {
        try {
            JSONObject jsonObject = buildCommonParams();

            // Both JSONArrays are nested as given, and a null one leaves its key absent.
            jsonObject.put("availableList", activityList);
            jsonObject.put("unavailableList", hasMeetingCardTypes);
            tracker.dispatchEvent("confirmChooseTravelCardShow", jsonObject);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 不可用出行卡规则点击
     */
    public void reportConfirmTravelCardUnuseRulesClick(String userCardId, String carCardFee, String cardTypeId,
                                                       String carCardId, String isFreeDeposit, String cityName,
                                                       String mileage, String validDate, String isLimitHoliday,
                                                       String validCarType, String remindDesc) {
        try {
            JSONObject jsonObject = buildCommonParams();

            // Same eleven keys as reportConfirmTravelCardCanUseRulesClick; only the event name
            // separates unusable cards from usable ones.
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
            tracker.dispatchEvent("confirmChooseTravelCardUnuseRulesClick", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 可用出行卡规则点击
     */
    public void reportConfirmTravelCardCanUseRulesClick(String userCardId, String carCardFee, String cardTypeId,
                                                        String carCardId, String isFreeDeposit, String cityName,
                                                        String mileage, String validDate, String isLimitHoliday,
                                                        String validCarType, String remindDesc) {
        try {
            JSONObject jsonObject = buildCommonParams();
            // Parameter order matches the unusable-card variant, so one call site can choose
            // either method with the same arguments.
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
            tracker.dispatchEvent("confirmChooseTravelCardCanUseRulesClick", jsonObject);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * 已绑定行行卡替换弹窗展示
     *
     * @param touchScene  触发场景
     * @param orderNo     订单号
     * @param cardDetails 展示的卡列表
     */
    public void reportReplaceCarCardShow(String touchScene, String orderNo, List<SelectTravelCardBean> cardDetails) {
        try {
            JSONObject jsonObject = buildCommonParams();
            putStringIfPresent(jsonObject, "touchScene", touchScene);
            putStringIfPresent(jsonObject, "order_id_var", orderNo);
            // cardShowNumber counts list entries including nulls, so a list of three with one null
            // still reports 3.0, and a null list reports 0.
            putDouble(jsonObject, "cardShowNumber", cardDetails != null ? cardDetails.size() : 0);
            if (cardDetails != null && cardDetails.size() > 0) {
                // i also advances past null entries, so each card's keys carry its list position;
                // with cards at 0 and 2 and a null at 1, no index-1 keys appear.
                for (int i = 0; i < cardDetails.size(); i++) {
                    SelectTravelCardBean card = cardDetails.get(i);
                    if (card == null) {
                        continue;
                    }
                    putStringIfPresent(jsonObject, formatIndexedName("cardId", i), card.getCardId());
                    // cardName and cardTypeName both take getCardTypeName, so they always carry
                    // the same value.
                    putStringIfPresent(jsonObject, formatIndexedName("cardName", i), card.getCardTypeName());
                    putStringIfPresent(jsonObject, formatIndexedName("cardTypeName", i), card.getCardTypeName());
                    putStringIfPresent(jsonObject, formatIndexedName("cardBusinessType", i), card.getBusinessTypeDesc());
                    putStringIfPresent(jsonObject, formatIndexedName("cityName", i), card.getCityName());
                    putStringIfPresent(jsonObject, formatIndexedName("businessName", i), card.getBusinessName());
                    putStringIfPresent(jsonObject, formatIndexedName("carType", i), card.getCarType());
                    putBoolean(jsonObject, formatIndexedName("IsServiceAmount", i), card.isServiceAmount());
                    // True when getDrivingDistance returns a non-empty string; null or empty gives
                    // false.
                    putBoolean(jsonObject, formatIndexedName("IsDrivingDistance", i), !TextUtils.isEmpty(card.getDrivingDistance()));
                    // validDate and the remaining duration or times go through putDouble, so they
                    // are sent as numbers.
                    putDouble(jsonObject, formatIndexedName("validDate", i), card.getValidDate());
                    putDouble(jsonObject, formatIndexedName("cardSurplusDurationOrTimes", i), card.getCardSurplusDurationOrTimes());
                }
            }
            // Sent even when no cards were listed, with cardShowNumber 0 and no per-card keys.
            tracker.dispatchEvent("replaceCarCardShow", jsonObject);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
