package common;

import android.text.TextUtils;
import com.dalvivo.framework.android.net.response.MyHashMap;
import com.jaldelin.dalvivo.module.home.model.AppVersionFixBean;
import com.jaldelin.dalvivo.module.home.model.DailyRentInsuranceFreeList;
import com.jaldelin.dalvivo.module.home.model.DailyRentPriceInfo;
import com.jaldelin.dalvivo.module.home.model.IMMConfirmOrderModel;
import com.jaldelin.dalvivo.module.home.model.RZTravelCardInfo;
import com.jaldelin.dalvivo.module.solteria.model.SolteRiaDynmicInfo;
import com.jaldelin.dalvivo.module.solteria.model.WholeWaitBean;
import com.jaldelin.dalvivo.view.banner.util.LogUtils;
import java.util.HashMap;
import java.util.List;

import app.analytics.JsBridge;
import tracking.DefaultEventTracker;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import util.JsonParser;

/**
 * Singleton holder for analytics reporting. Each report method builds a JSON payload, usually
 * starting from buildCommonParams(), and hands it to the JsBridge tracker. Exceptions are printed,
 * never rethrown.
 */
public class PayManager {
    public static final String KEY_LATITUDE = "latitude";
    public static final String KEY_LONGITUDE = "longitude";
    public static final String CITY_ID = "cityId";
    public static final String KEY_POI_NAME = "poiName";

    public static final String KEY_CITY_NAME = "cityName";

    public static final String ADCODE_KEY = "adcode_1";
    public static final String ADCODE_2_KEY = "adcode_2";
    public static final String ADCODE_3_KEY = "adcode_3";

    public static final String KEY_TITLE = "$title";

    public static final String ELEMENT_CONTENT_KEY = "$element_content";


    public static final String EVENT_CUSTOM_VIEW_SCREEN = "appCustomViewScreen";
    public static final String APP_CUSTOM_BUTTON_CLICK_EVENT = "appCustomButtonClick";

    public String defaultValue = "0";

    public String cityName;


    public JSONArray carCardArray = new JSONArray();
    public JSONArray carIdList = new JSONArray();
    public JSONArray carSortArray = new JSONArray();
    public JSONArray couponArray = new JSONArray();
    public JSONArray insuranceArray = new JSONArray();
    public float amount;
    public JSONArray carBrandList = new JSONArray();
    public JSONArray cachedEvents = new JSONArray();
    public JSONArray carLabelList = new JSONArray();
    public int carCount = 0;
    public JsBridge tracker = new DefaultEventTracker();

    /**
     * INSTANCE is created when the holder class is first loaded. It is public and non-final, so it
     * can be reassigned from outside.
     */
    public static class InstanceHolder {
        public static PayManager INSTANCE = new PayManager();

        public static PayManager get() {
            return INSTANCE;
        }
    }

    /**
     * Returns the same object as InstanceHolder.get().
     */
    public static PayManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static void putStringIfPresent(JSONObject json, String key, String value) {
        try {
            // Skips a null or empty key and a null value. An empty string value is still stored.
            if (TextUtils.isEmpty(key) || value == null)
                return;
            json.put(key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void putBoolean(JSONObject json, String key, boolean value) {
        try {
            json.put(key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void putDoubleAsString(JSONObject json, String key, double value) {
        // Stores the number as text, so 1.5 becomes "1.5" and 3 becomes "3".
        putStringIfPresent(json, key, String.valueOf(value));
    }

    public static void putIntAsString(JSONObject json, String key, int value) {
        putStringIfPresent(json, key, String.valueOf(value));
    }

    public static void putLongAsString(JSONObject json, String key, long value) {
        putStringIfPresent(json, key, String.valueOf(value));
    }

    public static void putMap(JSONObject json, String key, MyHashMap map) {
        try {
            json.put(key, map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * JSONObject rejects NaN and infinite doubles with a JSONException. In that case the key falls
     * back to 0 so it is never left absent.
     */
    public static void putDouble(JSONObject json, String key, double value) {
        try {
            json.put(key, value);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                json.put(key, 0);
            } catch (Exception ex) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Stores the number at this index of those extracted from the text. If extraction or indexing
     * throws, for example on null text or an index past the end, the key is set to 0 instead.
     */
    public static void putListElement(JSONObject json, String key, String s, int position) {
        try {
            List<Double> numbers = StringUtils.extractNumbers(s);
            json.put(key, numbers.get(position));
        } catch (Exception e) {
            e.printStackTrace();
            try {
                json.put(key, 0);
            } catch (Exception ex) {
                e.printStackTrace();
            }
        }
    }

    public static void putArray(JSONObject json, String key, JSONArray value) {
        try {
            json.put(key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void putBooleanAsString(JSONObject json, String key, boolean value) {
        putStringIfPresent(json, key, String.valueOf(value));
    }

    /**
     * Converts the input to milliseconds, then to "yyyy-MM-dd HH:mm:ss". If either step or the put
     * throws, the key is left unset.
     */
    public static void putFormattedDate(JSONObject json, String key, String value) {
        try {
            String millis = TimeUtils.toMillisString(value);
            String send = StringUtils.formatTimestamp(millis, "yyyy-MM-dd HH:mm:ss", "");
            json.put(key, send);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static accessors for the tracker and a fresh common-params object. The report methods send
     * through senderOf(this) rather than touching the field directly.
     */
    public static JsBridge senderOf(PayManager manager) {
        return manager.tracker;
    }

    public static JSONObject baseInfoOf(PayManager manager) {
        return manager.buildCommonParams();
    }

    public final String formatIndexedName(String prefix, int index) {
        int position = index + 1;
        // The position is one-based and padded to two digits below 10. With prefix "card", index 0
        // gives "card01", index 8 gives "card09" and index 9 gives "card10". A negative index also
        // takes the "0" branch, so index -2 gives "card0-1".
        return (position < 10) ? (prefix + "0" + position) : (prefix + position);
    }


    // ==================== Public Report Methods ====================

    public void reportYyAcceptanceShow(WholeWaitBean item, SolteRiaDynmicInfo dynmicInfo, String source) {
        try {
            JSONObject json = buildOrderInfo(item, dynmicInfo, source);
            // When buildOrderInfo yields null, no event is sent.
            if (json == null) {
                return;
            }

            senderOf(this).dispatchEvent("yy_acceptanceShow", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportYyAcceptanceClick(WholeWaitBean item, SolteRiaDynmicInfo dynmicInfo, String source, String clickName, boolean remoteLanlaVia) {
        try {
            // Same null guard as the show event. The click name and remote-pick flag are added
            // only after the base payload exists.
            JSONObject json = buildOrderInfo(item, dynmicInfo, source);
            if (json == null) {
                return;
            }

            putStringIfPresent(json, "click_name", clickName);
            // Sent as the string "true" or "false", not as a JSON boolean.
            putBooleanAsString(json, "isRemoteLanlaVia", remoteLanlaVia);
            senderOf(this).dispatchEvent("yy_acceptanceClick", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportYyAcceptingShow(SolteRiaDynmicInfo dynmicInfo) {
        try {
            JSONObject json = buildCommonParams();
            fillSolteRiaDynamicInfo(dynmicInfo, json);
            senderOf(this).dispatchEvent("yy_accepting_show", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportYyAcceptingClick(SolteRiaDynmicInfo dynmicInfo, String clickName) {
        try {
            JSONObject json = buildCommonParams();
            fillSolteRiaDynamicInfo(dynmicInfo, json);
            putStringIfPresent(json, "click_name", clickName);
            senderOf(this).dispatchEvent("yy_accepting_click", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportConfirmOrderDailyShow(String callType, String carModel, String mileage, String energyType, String tips,
                                            boolean hasCard, JSONArray cardList, String insuranceData, String carId,
                                            String discount, String remark, IMMConfirmOrderModel model) {
        LogUtils.e("=======confirmOrderDailyShow=======>>>");
        try {
            JSONObject json = buildCommonParams();
            // Values are put directly. A null value removes the key from a JSONObject, so absent
            // arguments produce no field.
            json.put("currentDemand", callType);
            json.put("vehicleType", carModel);
            json.put("endurance", mileage);
            json.put("energyType", energyType);
            json.put("restrictionTips", tips);
            json.put("isCarPhotoShow", hasCard);
            json.put("feeList", cardList);
            json.put("orderTips", insuranceData);
            json.put("parkingId", carId);
            json.put("appointmentCostTime", discount);
            json.put("securityTag", remark);

            double discountAmount = 0.0;//折扣
            String cardName = "";//卡名
            String carCardId = "-1";
            // Card details are added only for a non-empty card id other than "-1". Otherwise the
            // payload carries carCardId "-1" and none of the four card fields.
            if (model != null && !TextUtils.isEmpty(model.dailyCarCardId) && !TextUtils.equals("-1", model.dailyCarCardId)) {
                carCardId = model.dailyCarCardId;
                DailyRentPriceInfo priceInfo = model.dailyRentPriceInfo;
                // Starts true and is cleared by every path that lacks a usable first fee entry.
                boolean isServicesFee = true;
                int deductionDays = 0;//抵扣天数
                if (priceInfo != null) {
                    deductionDays = priceInfo.getCarCardDeductionDays();
                    // Reads through model.dailyRentPriceInfo, which is the same object as
                    // priceInfo, already checked for null above.
                    String preferentialInfo = model.dailyRentPriceInfo.getPreferentialTag();
                    if (!TextUtils.isEmpty(preferentialInfo)) {
                        List<Double> extractedNumbers = StringUtils.extractNumbers(preferentialInfo);
                        // The first number found in the preferential tag is taken as the derate
                        // amount. A tag with no numbers leaves 0.0.
                        if (extractedNumbers.size() > 0) {
                            discountAmount = extractedNumbers.get(0).doubleValue();
                        }
                    }

                    RZTravelCardInfo travelCard = model.dailyRentPriceInfo.getTravelCardInfo();
                    if (travelCard != null) {
                        int cardNameType = travelCard.getCardType();
                        // Card types 1 and 3 are labelled as duration cards. Every other value,
                        // including 0, is labelled as a count card.
                        if (cardNameType == 1 || cardNameType == 3) {
                            cardName = "时长卡";
                        } else {
                            cardName = "次卡";
                        }
                    }

                    List<DailyRentInsuranceFreeList> dailyFeeList = model.dailyRentPriceInfo.getDailyFeeList();
                    // The service fee flag stays true only when the list is non-empty and its
                    // first entry has a non-empty servers-fee tag. Later entries are not checked.
                    if (dailyFeeList != null && dailyFeeList.size() > 0) {
                        DailyRentInsuranceFreeList freeObj = dailyFeeList.get(0);
                        if (freeObj == null || TextUtils.isEmpty(freeObj.getServersFeeTag())) {
                            isServicesFee = false;
                        }
                    } else {
                        isServicesFee = false;
                    }
                } else {
                    isServicesFee = false;
                }
                // These four keys are written only inside the card branch. This holds even when
                // priceInfo is null, in which case they carry 0.0, 0, "" and false.
                json.put("carCardDerateAmount", discountAmount);
                json.put("carCardDeductionDays", deductionDays);
                json.put("cardTypeName", cardName);
                json.put("IsServiceAmount", isServicesFee);
            }
            // Always written, as "-1" when there is no card.
            json.put("carCardId", carCardId);
            senderOf(this).dispatchEvent("confirmOrderDailyShow", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportBuyTravelCardPayClick(String cardTypeId, String carCardId, String carCardFee, String isFreeDeposit,
                                            String cityName, String mileage, String validDate, String isLimitHoliday,
                                            String validCarType) {
        try {
            JSONObject json = buildCommonParams();
            json.put("cardTypeId", cardTypeId);
            json.put("carCardId", carCardId);
            json.put("carCardFee", carCardFee);
            json.put("isFreeDeposit", isFreeDeposit);
            json.put("cityName", cityName);
            json.put("mileage", mileage);
            json.put("validDate", validDate);
            json.put("isLimitHoliday", isLimitHoliday);
            json.put("validCarType", validCarType);
            senderOf(this).dispatchEvent("buyTravelCardPayClick", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportFinishOrder(double drivingDuration, double drivingDistance, double orderAmount) {
        // Built outside the try, so an exception from buildCommonParams propagates to the caller
        // here. Methods that build inside the try swallow it instead.
        JSONObject json = buildCommonParams();
        try {
            json.put("drivingDuration", drivingDuration);
            json.put("drivingDistance", drivingDistance);
            json.put("orderAmount", orderAmount);
            json.put("platform_type", "Android");
            senderOf(this).dispatchEvent("finishOrder", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportMyTravelCardTransferClick(String cardTypeId, String carCardId, String userCardId, String carCardFee,
                                                String isFreeDeposit, String cityName, String mileage, String validDate,
                                                String isLimitHoliday, String validCarType, String remindDesc) {
        try {
            JSONObject json = buildCommonParams();
            json.put("cardTypeId", cardTypeId);
            json.put("carCardId", carCardId);
            json.put("userCardId", userCardId);
            json.put("carCardFee", carCardFee);
            json.put("isFreeDeposit", isFreeDeposit);
            json.put("cityName", cityName);
            json.put("mileage", mileage);
            json.put("validDate", validDate);
            json.put("isLimitHoliday", isLimitHoliday);
            json.put("validCarType", validCarType);
            json.put("remindDesc", remindDesc);
            senderOf(this).dispatchEvent("myTravelCardTransferClick", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * If put throws, json is still the empty object created before it. An empty object is then
     * registered, because the null check only guards a failed constructor.
     */
    public void registerProperty(String key, Object value) {
        JSONObject json = null;
        try {
            json = new JSONObject();
            json.put(key, value);
        } catch (JSONException e) {
        }
        if (json != null) {
            senderOf(this).registerProperties(json);
        }
    }

    // Fills the value into fresh common params without sending an event
    public void fillEncourageMoney(String encourageMoney) {
        // The built object is local and discarded, so the value reaches no event and no registered
        // property.
        JSONObject json = buildCommonParams();
        try {
            json.put("encourage_money_var", encourageMoney);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportWithdrawalSaveBankClick(String userName, String bankName, String bankCardNumber) {
        JSONObject json = buildCommonParams();
        try {
            json.put("bankName", bankName);
            json.put("userName", userName);
            json.put("bankCardNumer", bankCardNumber);
            senderOf(this).dispatchEvent("withdrawalSaveBankClick", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportBuyTravelCardRuleShow() {
        try {
            JSONObject json = buildCommonParams();
            senderOf(this).dispatchEvent("buyTravelCardRuleShow", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportConfirmOrderLookupTravelCardInfo(String userCardId, String carCardFee, String cardTypeId,
                                                       String carCardId, String isFreeDeposit, String cityName,
                                                       String mileage, String validDate, String isLimitHoliday,
                                                       String validCarType, String remindDesc) {
        try {
            JSONObject json = buildCommonParams();
            json.put("userCardId", userCardId);
            json.put("carCardFee", carCardFee);
            json.put("cardTypeId", cardTypeId);
            json.put("carCardId", carCardId);
            json.put("isFreeDeposit", isFreeDeposit);
            json.put("cityName", cityName);
            json.put("mileage", mileage);
            json.put("validDate", validDate);
            json.put("isLimitHoliday", isLimitHoliday);
            json.put("validCarType", validCarType);
            json.put("remindDesc", remindDesc);
            senderOf(this).dispatchEvent("confirmOrderLookupTravelCardInfo", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportFixAngleEvent(String orderId) {
        JSONObject json = buildCommonParams();
        try {
            json.put("order_id_var", orderId);
            senderOf(this).dispatchEvent("fix_angle_event", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void registerProperties(JSONObject json) {
        senderOf(this).registerProperties(json);
    }

    public void reportWithdrawalShow(String distributionEarningsAmount) {
        JSONObject json = buildCommonParams();
        try {
            json.put("distributionEarningsAmount", distributionEarningsAmount);
            senderOf(this).dispatchEvent("withdrawalShow", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportBuyTravelCardSelectClick(String cardTypeId, String carCardId, String carCardFee, String isFreeDeposit,
                                               String cityName, String mileage, String validDate, String isLimitHoliday,
                                               String validCarType) {
        try {
            JSONObject json = buildCommonParams();
            json.put("cardTypeId", cardTypeId);
            json.put("carCardId", carCardId);
            json.put("carCardFee", carCardFee);
            json.put("isFreeDeposit", isFreeDeposit);
            json.put("cityName", cityName);
            json.put("mileage", mileage);
            json.put("validDate", validDate);
            json.put("isLimitHoliday", isLimitHoliday);
            json.put("validCarType", validCarType);
            senderOf(this).dispatchEvent("buyTravelCardSelectClick", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportConfirmOrderSelectTravelCard(String carCardFee, String cardTypeId, String userCardId,
                                                   String isFreeDeposit, String cityName, String mileage,
                                                   String validDate, String isLimitHoliday, String validCarType,
                                                   String remindDesc) {
        try {
            JSONObject json = buildCommonParams();
            json.put("carCardFee", carCardFee);
            json.put("cardTypeId", cardTypeId);
            json.put("userCardId", userCardId);
            json.put("isFreeDeposit", isFreeDeposit);
            json.put("cityName", cityName);
            json.put("mileage", mileage);
            json.put("validDate", validDate);
            json.put("isLimitHoliday", isLimitHoliday);
            json.put("validCarType", validCarType);
            json.put("remindDesc", remindDesc);
            senderOf(this).dispatchEvent("confirmOrderSelectTravelCard", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportFixAndroidEvent(String fixResult, String fixResultRaw, AppVersionFixBean fixBean, String fixOption) {
        try {
            // Each field is added only when non-null. Fix data and the fix id are included only
            // when a fix bean is present.
            JSONObject json = buildCommonParams();
            putStringIfPresent(json, "fix_option", fixOption);
            putStringIfPresent(json, "fix_result", fixResult);
            if (fixBean != null) {
                putStringIfPresent(json, "fix_data", JsonParser.toJSONString(fixBean));
                putStringIfPresent(json, "fix_tinker_id", fixBean.getFixId());
            }
            putStringIfPresent(json, "fix_result_raw", fixResultRaw);
            senderOf(this).dispatchEvent("fix_android_event", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportNavigationTypeClick(String orderId, String navigationType) {
        JSONObject json = buildCommonParams();
        try {
            json.put("orderId", orderId);
            json.put("navigationType", navigationType);
            senderOf(this).dispatchEvent("navigationTypeClick", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportShare() {
        JSONObject json = buildCommonParams();
        try {
            json.put("activityName",
                    "\u65b0\u7528\u6237\u6ce8\u518c\u91cc\u7684200\u5143,\u9080\u8bf7\u597d\u53cb\u83b7\u5f97\u793c\u5305,\u798f\u5229\u8fd4\u5382");
            json.put("platform_type", "Android");
            senderOf(this).dispatchEvent("share", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportBuyTravelSeeMoreButtonClick() {
        try {
            JSONObject json = buildCommonParams();
            senderOf(this).dispatchEvent("buyTravelSeeMoreButtonClick", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportConnectForLanlaVia() {
        JSONObject json = buildCommonParams();
        try {
            senderOf(this).dispatchEvent("connect_for_pick_car_event", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportNetWorkResponseError(String interfaceName, String requestParams, String errorReason, String errorCode) {
        JSONObject json = buildCommonParams();
        try {
            json.put("interfaceName", interfaceName);
            json.put("requestParams", requestParams);
            json.put("errorReason", errorReason);
            json.put("errorCode", errorCode);
            // Records the time at which the error is reported, not when the request was made.
            json.put("errorTime", TimeUtils.getCurrentTime());
            senderOf(this).dispatchEvent("netWorkResponseError", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setProperty(String key, Object value) {
        senderOf(this).setProperty(key, value);
    }

    public void reportHomeCardClick(String clickName, String cardName, String carCardId, String cardFaceValue,
                                    int cardType, String cityName) {
        try {
            // Type -1 maps to "", which putStringIfPresent still stores because only null is
            // skipped. Types 1 and 3 get the duration-card label, and any other type gets the
            // count-card label.
            String cardTypeName = cardType == -1 ? "" : cardType != 1 && cardType != 3 ? "次卡" : "时长卡";
            JSONObject json = buildCommonParams();
            putStringIfPresent(json, "click_name", clickName);
            putStringIfPresent(json, "cardName", cardName);
            putStringIfPresent(json, "carCardId", carCardId);
            putStringIfPresent(json, "cardFaceValue", cardFaceValue);
            putStringIfPresent(json, "cardTypeName", cardTypeName);
            putStringIfPresent(json, "cityName", cityName);
            senderOf(this).dispatchEvent("lj_home_card_click", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void login(String id) {
        senderOf(this).login(id);
    }

    public void reportOverTimeDialogClose(int type, String orderId) {
        try {
            JSONObject json = buildCommonParams();
            json.put("type", type);
            json.put("orderId", orderId);
            senderOf(this).dispatchEvent("overTimeDialogClose", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wraps a single key/value pair in a new object before passing it to setProfile.
     */
    public void setProfileValue(String key, Object value) {
        JSONObject json = new JSONObject();
        try {
            json.put(key, value);
            senderOf(this).setProfile(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void reportWholeReRentBillAgreementClick(String orderId, int reRentId) {
        JSONObject json = buildCommonParams();
        try {
            json.put("orderId", orderId);
            json.put("reRentId", reRentId);
            senderOf(this).dispatchEvent("wholeReRentBillAgreementBtnClick", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportOverTimeDialogRentClick(int type, String orderId) {
        try {
            JSONObject json = buildCommonParams();
            json.put("type", type);
            json.put("orderId", orderId);
            senderOf(this).dispatchEvent("overTimeDialogRentClick", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setProfile(JSONObject json) {
        senderOf(this).setProfile(json);
    }

    public void reportWholeReRentBillPayClick(String orderId, int reRentId, String couponId, String balance) {
        JSONObject json = buildCommonParams();
        try {
            // Only the exact text "0" counts as unused. Null, "0.00" or any other value is
            // reported as used.
            if (TextUtils.equals("0", balance)) {
                json.put("useBalance", "未使用");
            } else {
                json.put("useBalance", "使用");
            }
            json.put("orderId", orderId);
            json.put("reRentId", reRentId);
            json.put("couponId", couponId);
            senderOf(this).dispatchEvent("wholeReRentBillPayBtnClick", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportCarDetails(String currentDemand, String clickName, String buttonName) {
        JSONObject json = buildCommonParams();
        try {
            json.put("currentDemand", currentDemand);
            json.put("click_name", clickName);
            json.put("noCarAvailableButtonName", buttonName);
            senderOf(this).dispatchEvent("carDetails", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportRecordChannelId(String channelId, String router) {
        JSONObject json = buildCommonParams();
        try {
            json.put("channel_id_var", channelId);
            json.put("router_var", router);
            senderOf(this).dispatchEvent("record_channel_id_event", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportFreeTakeCar(String valueVar) {
        JSONObject params = buildCommonParams();
        try {
            params.put("cartype_var", valueVar);
            senderOf(this).dispatchEvent("free_takecar_event", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportFreeReturnCar(String valueVar) {
        JSONObject params = buildCommonParams();
        try {
            params.put("cartype_var", valueVar);
            senderOf(this).dispatchEvent("free_returncar_event", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportContinueRentClick(String orderId) {
        try {
            JSONObject params = buildCommonParams();
            params.put("orderId", orderId);
            senderOf(this).dispatchEvent("continueRentClick", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportContinueRentSelectCoupons(String orderId) {
        try {
            JSONObject params = buildCommonParams();
            params.put("orderId", orderId);
            senderOf(this).dispatchEvent("continueRentSelectCouponsClick", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportContinueRentPayClick(String orderId) {
        try {
            JSONObject params = buildCommonParams();
            params.put("orderId", orderId);
            senderOf(this).dispatchEvent("continueRentPayClick", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportContinueRentCancelBalancePayClick(String orderId) {
        try {
            JSONObject params = buildCommonParams();
            params.put("orderId", orderId);
            senderOf(this).dispatchEvent("continueRentCancelBalancePayClick", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportNaviStartEvent(String pageName, int type, int naviType, String parkingId) {
        JSONObject params = buildCommonParams();
        try {
            params.put("page_id_var", pageName);
            params.put("navi_type_var", type);
            params.put("navi_platform_var", naviType);
            params.put("get_parking_id", parkingId);
            senderOf(this).dispatchEvent("navi_start_event", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void reportCarDeliveryLocationChoose(double lat, double lon, String poiName, boolean deliveryServiceAvailable,
                                                List<String> carIdList) {
        JSONObject json = buildCommonParams();
        try {
            json.put("POIlat", lat);
            json.put("POIlon", lon);
            json.put("poiName", poiName);
            json.put("isDeliveryServiceAvailable", deliveryServiceAvailable);
            // A null list omits carList entirely rather than sending an empty array.
            if (carIdList != null) {
                json.put("carList", carIdList);
            }
            senderOf(this).dispatchEvent("carDeliveryLocationChoose", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportCarDeliveryHomePageView(double lat, double lon, String poiName, boolean deliveryServiceAvailable) {
        JSONObject json = buildCommonParams();
        try {
            json.put("POIlat", lat);
            json.put("POIlon", lon);
            json.put("poiName", poiName);
            json.put("isDeliveryServiceAvailable", deliveryServiceAvailable);
            senderOf(this).dispatchEvent("carDeliveryHomePageView", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportCarDeliveryOngoingView(double lat, double lon, String poiName, String orderStatus, int orderDurationHours,
                                             String orderId, String carTypeName, int deliveryType) {
        JSONObject json = buildCommonParams();
        try {
            json.put("POIlat", lat);
            json.put("POIlon", lon);
            json.put("poiName", poiName);
            json.put("deliveryStatus", orderStatus);
            json.put("orderContinueTime", orderDurationHours);
            json.put("orderId", orderId);
            json.put("carTypeName", carTypeName);
            // Both keys carry the same boolean, true only for delivery type 2.
            json.put("deliveryType", deliveryType == 2);
            json.put("deliveryTypeBoolean", deliveryType == 2);
            senderOf(this).dispatchEvent("carDeliveryOngoingView", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportSetPlannedReturnDot(String model, String list, String parking, String mileage, double endurance) {
        // Starts from a bare JSONObject, so this event carries none of the common params, only the
        // fields set below.
        JSONObject json = new JSONObject();
        try {
            json.put("platform_type", "Android");
            json.put("currentDemand", model);
            json.put("dotID", list);
            json.put("dotAddress", parking);
            json.put("availableCars", mileage);
            // The double is put directly, so NaN or infinity throws and the event is not sent.
            json.put("distanceFromCurrentLocation", endurance);
            senderOf(this).dispatchEvent("setPlannedReturnDot", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 自定义按钮点击事件
     */
    public void reportCustomButtonClick(String title, String content) {
        // Passing null lets reportCustomButtonWithMap allocate the property map.
        reportCustomButtonWithMap(title, content, null);
    }

    public void reportCustomButtonWithKey(String title, String content, String key, String value) {
        // HashMap accepts a null key or value, so nothing here filters them.
        HashMap<String, Object> properties = new HashMap<>();
        properties.put(key, value);
        reportCustomButtonWithMap(title, content, properties);
    }

    public void reportCustomButtonWithMap(String title, String content, HashMap<String, Object> properties) {
        // A caller's map is modified in place. The title and content keys are added and overwrite
        // any existing values under those names.
        if (properties == null) {
            properties = new HashMap<>();
        }
        properties.put(KEY_TITLE, title);
        properties.put(ELEMENT_CONTENT_KEY, content);
        // Every custom button click goes out under the single appCustomButtonClick event,
        // distinguished by $title and $element_content.
        trackEvent(APP_CUSTOM_BUTTON_CLICK_EVENT, properties);
    }

    /**
     * Each call fires three screen events and three button events, all for "wallet". The last of
     * each pair reuses the same properties map.
     */
    public void reportWalletSample() {
        HashMap<String, Object> properties = new HashMap<>();
        properties.put("key1", "value1");
        properties.put("key2", "value2");

        //自定义页面显示
        trackScreen("wallet");
        trackScreenWithProperty("wallet", "key", "value");
        trackScreenWithProperties("wallet", properties);

        //自定义按钮点击
        reportCustomButtonClick("wallet", "tijiao");
        reportCustomButtonWithKey("wallet", "tijiao", "key", "value");
        // By this point the map already holds the title and content keys, because
        // reportCustomButtonWithMap wrote them into it.
        reportCustomButtonWithMap("wallet", "tijiao", properties);
    }
}
