/*
 * Builds analytics events for the rental app and hands them to a JsBridge tracker. Report methods
 * start from buildCommonParams(), or from an empty JSONObject in a few cases. They add their own
 * keys, either with JSONObject.put or with the static put helpers, and call dispatchEvent on the
 * tracker. Exceptions raised inside their try blocks are printed and the event is dropped. The
 * helpers turn values into text, pick numbers out of strings or fall back to 0, so payloads keep
 * their keys when inputs are missing. Subclasses supply the abstract hooks, and getInstance()
 * returns one shared RentalEventReporter. The home car list show report fills list fields and
 * starts a timer, and the car click report later reads those fields and ends the timer.
 */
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
import app.common.RentalEventReporter;
import tracking.DefaultEventTracker;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.alibaba.fastjson.JSON;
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
import com.jaldelin.dalvivo.module.solteria.model.WholeSensorsBean;
import com.jaldelin.dalvivo.module.solteria.view.ShowInstallmentDialog;
import com.dalvivo.framework.android.util.Constants;
import com.jaldelin.dalvivo.module.appointment.model.PreChoseBean;
import com.jaldelin.dalvivo.module.home.model.AdBean;
import com.jaldelin.dalvivo.module.solteria.model.DepositInfoBean;
import com.jaldelin.dalvivo.module.solteria.model.InstallPayBean;
import com.jaldelin.dalvivo.module.solteria.model.MarginRespBean;
import com.jaldelin.dalvivo.module.solteria.model.RuleDetailListNew;
import com.amap.api.maps.model.LatLng;
import com.jaldelin.dalvivo.module.home.adapter.ReserveCarAdapter;
import com.jaldelin.dalvivo.module.home.model.CarImgEntity;
import com.jaldelin.dalvivo.module.home.model.HomeLableBean;
import com.jaldelin.dalvivo.module.home.model.HomeMapState;
import com.jaldelin.dalvivo.module.home.model.ReserveCarListEntity;
import com.jaldelin.dalvivo.module.home.model.ReserveNormalPriceEntity;
import com.jaldelin.dalvivo.module.map.LocationManager;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import app.map.route.RouteCalculator;
import app.map.route.RouteResultCallback;
import java.util.ArrayList;
import java.util.Map;

/**
 * Abstract base holding all payload-building logic; subclasses only implement the abstract hooks.
 * The list cache, amount and cityName are instance fields, so code that writes them and code that
 * reads them must use the same instance, normally the one from getInstance().
 */
public abstract class PayManager {

    // Implemented by RentalEventReporter, the concrete reporter behind getInstance().
    public abstract JSONObject buildCommonParams();

    /**
     * Screen-view hook; reportWalletSample calls all three overloads. A caller can send no
     * properties, a whole map, or a single key and value pair.
     */
    public abstract void trackScreen(String screen);

    public abstract void trackScreenWithProperties(String screen, HashMap<String, Object> properties);

    public abstract void trackScreenWithProperty(String screen, String key, String value);

    /**
     * Lookup hook. fillSolteRiaDynamicInfo calls it with type 7 for the values under the
     * zz_deposit_ keys and with type 8 for zz_serversFee_NUMBER. A null result makes those fields
     * fall back to "0".
     */
    public abstract RuleDetailListBean findRuleDetail(List<RuleDetailListBean> ruleDetailList, int type);

    /**
     * Returns the text for a margin kind code. trackDepositDetailShow calls it with the codes 0008
     * to 0015 and sends only the first number of each result through putListElement.
     */
    public abstract String getMarginAmount(String kind, MarginRespBean marginRespBean);

    /**
     * Writes one card's fields into jsonObject. reportCardSalesClick passes -1 as the index for
     * the selected card. It and reportBuyTravelCardPageShow pass 0 to 9 for listed cards.
     */
    public abstract void addTripCardInfo(MyTripCard tripCard, JSONObject jsonObject, int jsonArrayIndex, MyTripCardList tripCardList);

    /**
     * Builds the payload for car_photo_check_completion. reportCarPhotoCheckDone adds waitDuration
     * to whatever object this returns and dispatches that same object.
     */
    public abstract JSONObject buildCarPhotoCheckParams(String orderId, String imgNode, List<OcrResBean> ocrResBeans, OcrConfigBean ocrConfig);

    public static final String KEY_LATITUDE = "latitude";
    public static final String KEY_LONGITUDE = "longitude";
    public static final String CITY_ID = "cityId";
    public static final String KEY_POI_NAME = "poiName";

    public static final String KEY_CITY_NAME = "cityName";

    public static final String ADCODE_KEY = "adcode_1";
    public static final String ADCODE_2_KEY = "adcode_2";
    public static final String ADCODE_3_KEY = "adcode_3";

    /**
     * Key under which reportCustomButtonWithMap stores the button title. It overwrites any
     * same-named entry already in the caller's map.
     */
    public static final String KEY_TITLE = "$title";

    /**
     * Key under which reportCustomButtonWithMap stores the button content. It also overwrites a
     * same-named entry in the caller's map.
     */
    public static final String ELEMENT_CONTENT_KEY = "$element_content";


    public static final String EVENT_CUSTOM_VIEW_SCREEN = "appCustomViewScreen";
    /**
     * Event name that reportCustomButtonWithMap passes to trackEvent for every custom button
     * click, whichever overload started it.
     */
    public static final String APP_CUSTOM_BUTTON_CLICK_EVENT = "appCustomButtonClick";

    /**
     * Sent as businessType by both trackHomeCarListShow (through reportHomeCarListClickShow) and
     * reportHomeCarClickEnd, so changing it changes both events together.
     */
    public String defaultValue = "0";

    /**
     * buildOrderInfo writes this as yy_pickCity when it is given a WholeWaitBean. The value is
     * whatever a caller last assigned. A null value leaves the key out, because putStringIfPresent
     * skips nulls.
     */
    public String cityName;


    /**
     * Part of the home list cache that reportHomeCarListClickShow resets and fills and
     * reportHomeCarClickEnd reads. carCardArray holds brand followed by series for each car that
     * has car info, and carIdList holds that car's id.
     */
    public JSONArray carCardArray = new JSONArray();
    public JSONArray carIdList = new JSONArray();
    /**
     * Holds each listed car's battery value as text and is sent as enduranceList. couponArray
     * holds each car's daily average price, or "-1", and is sent as dailyRentPriceList.
     */
    public JSONArray carSortArray = new JSONArray();
    public JSONArray couponArray = new JSONArray();
    /**
     * Holds each car's time-division price tip ("-1" or prices joined with "+") and is sent as
     * timeDivisionPriceList.
     */
    public JSONArray insuranceArray = new JSONArray();
    /**
     * Distance last written by the route callback in reportHomeCarClickEnd, sent as userDistance.
     * It starts at 0 and keeps its previous value until a callback writes it again.
     */
    public float amount;
    public JSONArray carBrandList = new JSONArray();
    /**
     * Holds the ids of cars that have a non-empty limited-time discount description, so it can be
     * shorter than the other list arrays. It is sent as parkingLimitCarIdList.
     */
    public JSONArray cachedEvents = new JSONArray();
    /**
     * Holds one comma-joined label string per car that has labels. Cars without labels add no
     * entry, so indexes need not line up with the other arrays.
     */
    public JSONArray carLabelList = new JSONArray();
    /**
     * Size of the last list passed to reportHomeCarListClickShow, counting entries that have no
     * car info. reportHomeCarClickEnd sends it as carCount.
     */
    public int carCount = 0;
    /**
     * Receives every dispatched event, profile, property and login. senderOf returns this same
     * field, so methods using senderOf(this) and methods using tracker directly report to the same
     * object. The field is public and non-final, so assigning a different JsBridge redirects all
     * later reports.
     */
    public JsBridge tracker = new DefaultEventTracker();

    /**
     * Holder for the shared instance. The JVM initializes this nested class on first access to
     * INSTANCE, so the RentalEventReporter is created the first time getInstance() or get() runs,
     * not when PayManager itself loads.
     */
    public static class InstanceHolder {
        /**
         * Public and non-final: assigning another PayManager here changes what both getInstance()
         * and get() return from then on.
         */
        public static PayManager INSTANCE = new RentalEventReporter();

        public static PayManager get() {
            return INSTANCE;
        }
    }

    public static PayManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Base writer for the text helpers. A null value or empty key leaves the object unchanged
     * instead of clearing a key, as JSONObject.put with a null value would. Any exception from put
     * is printed, not thrown, so callers can chain many writes without their own try blocks.
     */
    public static void putStringIfPresent(JSONObject json, String key, String value) {
        try {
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

    /**
     * Writes the number as text through putStringIfPresent: 2.5 becomes "2.5" and 3.0 becomes
     * "3.0". The value can never be null, so only an empty key skips the write.
     */
    public static void putDoubleAsString(JSONObject json, String key, double value) {
        putStringIfPresent(json, key, String.valueOf(value));
    }

    /**
     * Writes the int as text, e.g. 7 becomes "7". The long and boolean variants nearby follow the
     * same path through putStringIfPresent.
     */
    public static void putIntAsString(JSONObject json, String key, int value) {
        putStringIfPresent(json, key, String.valueOf(value));
    }

    public static void putLongAsString(JSONObject json, String key, long value) {
        putStringIfPresent(json, key, String.valueOf(value));
    }

    /**
     * Stores the map object itself as the value. A null map removes any existing mapping for the
     * key, because JSONObject.put treats a null value that way.
     */
    public static void putMap(JSONObject json, String key, MyHashMap map) {
        try {
            json.put(key, map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes a JSON number. JSONObject.put rejects NaN and infinite doubles, and the catch then
     * writes 0 instead, so a computed 0.0/0.0 arrives as 0 rather than leaving the key out.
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
     * Writes the number found at index position in the list StringUtils.extractNumbers returns for
     * s. Any failure, such as a list shorter than position + 1, falls into the catch, which writes
     * 0. The key is therefore written on every call with a usable key. Callers rely on this to
     * keep amount keys present when a fee row or value is missing.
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

    /**
     * Stores the array as-is. A null array removes the key, so the lists that
     * trackHomeRecommendCarClick and trackInstallmentStatementClick leave null are absent from
     * their events rather than sent empty.
     */
    public static void putArray(JSONObject json, String key, JSONArray value) {
        try {
            json.put(key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes "true" or "false" as text, not a JSON boolean. The cashier, order and city reports
     * use it for their flag keys.
     */
    public static void putBooleanAsString(JSONObject json, String key, boolean value) {
        putStringIfPresent(json, key, String.valueOf(value));
    }

    /**
     * Converts value with TimeUtils.toMillisString, then formats the result with the pattern
     * yyyy-MM-dd HH:mm:ss through StringUtils.formatTimestamp, passing "" as its last argument.
     * Any exception in either step leaves the key unwritten rather than writing a raw value.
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
     * Returns the manager's tracker field. The report methods call dispatchEvent,
     * registerProperties, setProperty, setProfile and login on the object it returns.
     */
    public static JsBridge senderOf(PayManager manager) {
        return manager.tracker;
    }

    /**
     * Static wrapper that returns the given manager's buildCommonParams() result.
     */
    public static JSONObject baseInfoOf(PayManager manager) {
        return manager.buildCommonParams();
    }

    /**
     * Builds a name from a 0-based index, padding the 1-based number to two digits. ("card", 0)
     * gives card01, ("card", 8) gives card09 and ("card", 9) gives card10. From index 99 on, the
     * number has three digits, e.g. card100.
     */
    public final String formatIndexedName(String prefix, int index) {
        int position = index + 1;
        return (position < 10) ? (prefix + "0" + position) : (prefix + position);
    }


    // ==================== Public Report Methods ====================

    public void reportYyAcceptanceShow(WholeWaitBean item, SolteRiaDynmicInfo dynmicInfo, String source) {
        // buildOrderInfo returns null only when both item and dynmicInfo are null, and then
        // nothing is dispatched. Exceptions it throws on missing inner data are caught below, and
        // the event is skipped.
        try {
            JSONObject json = buildOrderInfo(item, dynmicInfo, source);
            if (json == null) {
                return;
            }

            senderOf(this).dispatchEvent("yy_acceptanceShow", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same payload as yy_acceptanceShow plus the clicked element under click_name. remoteLanlaVia
     * is added as a "true"/"false" string under isRemoteLanlaVia.
     */
    public void reportYyAcceptanceClick(WholeWaitBean item, SolteRiaDynmicInfo dynmicInfo, String source, String clickName, boolean remoteLanlaVia) {
        try {
            JSONObject json = buildOrderInfo(item, dynmicInfo, source);
            if (json == null) {
                return;
            }

            putStringIfPresent(json, "click_name", clickName);
            putBooleanAsString(json, "isRemoteLanlaVia", remoteLanlaVia);
            senderOf(this).dispatchEvent("yy_acceptanceClick", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * fillSolteRiaDynamicInfo throws on a null dynmicInfo or a null inner DynamicInfo. The catch
     * then prints the error, and no event is sent.
     */
    public void reportYyAcceptingShow(SolteRiaDynmicInfo dynmicInfo) {
        try {
            JSONObject json = buildCommonParams();
            fillSolteRiaDynamicInfo(dynmicInfo, json);
            senderOf(this).dispatchEvent("yy_accepting_show", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same payload as yy_accepting_show plus click_name, which is skipped when clickName is null.
     */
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

    /**
     * Sends the daily-rent confirm page view. Card fields are added only when the model has a
     * daily card id that is neither empty nor "-1". Otherwise carCardId goes out as "-1" and the
     * four card keys are absent. The other arguments are put directly, so a null one removes its
     * key.
     */
    public void reportConfirmOrderDailyShow(String callType, String carModel, String mileage, String energyType, String tips,
                                            boolean hasCard, JSONArray cardList, String insuranceData, String carId,
                                            String discount, String remark, IMMConfirmOrderModel model) {
        LogUtils.e("=======confirmOrderDailyShow=======>>>");
        try {
            JSONObject json = buildCommonParams();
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

            // Worked case: a preferential tag whose extracted numbers start with 15.0 sends
            // carCardDerateAmount 15.0. With no tag, or no numbers in it, the amount stays 0.0.
            double discountAmount = 0.0;//折扣
            String cardName = "";//卡名
            String carCardId = "-1";
            if (model != null && !TextUtils.isEmpty(model.dailyCarCardId) && !TextUtils.equals("-1", model.dailyCarCardId)) {
                carCardId = model.dailyCarCardId;
                DailyRentPriceInfo priceInfo = model.dailyRentPriceInfo;
                // isServicesFee starts true and is cleared unless all of these hold: price info
                // exists, its daily fee list is non-empty, and the first entry of that list has a
                // non-empty servers fee tag. Only that first entry is checked.
                boolean isServicesFee = true;
                int deductionDays = 0;//抵扣天数
                if (priceInfo != null) {
                    deductionDays = priceInfo.getCarCardDeductionDays();
                    String preferentialInfo = model.dailyRentPriceInfo.getPreferentialTag();
                    if (!TextUtils.isEmpty(preferentialInfo)) {
                        List<Double> extractedNumbers = StringUtils.extractNumbers(preferentialInfo);
                        if (extractedNumbers.size() > 0) {
                            discountAmount = extractedNumbers.get(0).doubleValue();
                        }
                    }

                    RZTravelCardInfo travelCard = model.dailyRentPriceInfo.getTravelCardInfo();
                    if (travelCard != null) {
                        int cardNameType = travelCard.getCardType();
                        // Card types 1 and 3 get the first label, and every other type gets the
                        // second. When there is no travel card, cardTypeName stays an empty
                        // string.
                        if (cardNameType == 1 || cardNameType == 3) {
                            cardName = "时长卡";
                        } else {
                            cardName = "次卡";
                        }
                    }

                    List<DailyRentInsuranceFreeList> dailyFeeList = model.dailyRentPriceInfo.getDailyFeeList();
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
                // These four keys are written whenever the card branch runs. With no priceInfo
                // they still go out as 0.0, 0, an empty name and false.
                json.put("carCardDerateAmount", discountAmount);
                json.put("carCardDeductionDays", deductionDays);
                json.put("cardTypeName", cardName);
                json.put("IsServiceAmount", isServicesFee);
            }
            json.put("carCardId", carCardId);
            senderOf(this).dispatchEvent("confirmOrderDailyShow", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies each argument under a key of the same name. A null argument leaves its key out,
     * because JSONObject.put with a null value removes the mapping instead of storing null.
     */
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

    /**
     * buildCommonParams runs before the try block here, so an exception from it reaches the
     * caller. Only the puts and the dispatch are guarded. platform_type is fixed to "Android".
     */
    public void reportFinishOrder(double drivingDuration, double drivingDistance, double orderAmount) {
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

    /**
     * Sends the same card fields as the purchase reports, plus userCardId and remindDesc, as
     * myTravelCardTransferClick.
     */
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
     * A failing put, for example with a null key, is swallowed without printing. Because json was
     * assigned before put, an empty object is still registered with the tracker.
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
        JSONObject json = buildCommonParams();
        try {
            json.put("encourage_money_var", encourageMoney);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the account holder, bank and card number the user entered. The card number goes under
     * the key bankCardNumer exactly as written.
     */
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

    /**
     * Sends the card fields plus userCardId and remindDesc under confirmOrderLookupTravelCardInfo.
     * A null argument drops its key, as JSONObject.put does with null.
     */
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

    /**
     * orderId goes under order_id_var, the same key several other order events in this class use.
     */
    public void reportFixAngleEvent(String orderId) {
        JSONObject json = buildCommonParams();
        try {
            json.put("order_id_var", orderId);
            senderOf(this).dispatchEvent("fix_angle_event", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes json straight to the tracker without adding common params; registerProperty wraps a
     * single pair before using the same call.
     */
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

    /**
     * Same nine card fields as reportBuyTravelCardPayClick, sent under buyTravelCardSelectClick.
     */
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

    /**
     * Sends the card fields without carCardId but with userCardId and remindDesc, under
     * confirmOrderSelectTravelCard.
     */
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

    /**
     * fix_data holds the whole AppVersionFixBean serialized by fastjson's JSON.toJSONString, and
     * fix_tinker_id holds its getFixId(). Both are skipped when fixBean is null, and any other
     * null value skips only its own key.
     */
    public void reportFixAndroidEvent(String fixResult, String fixResultRaw, AppVersionFixBean fixBean, String fixOption) {
        try {
            JSONObject json = buildCommonParams();
            putStringIfPresent(json, "fix_option", fixOption);
            putStringIfPresent(json, "fix_result", fixResult);
            if (fixBean != null) {
                putStringIfPresent(json, "fix_data", JSON.toJSONString(fixBean));
                putStringIfPresent(json, "fix_tinker_id", fixBean.getFixId());
            }
            putStringIfPresent(json, "fix_result_raw", fixResultRaw);
            senderOf(this).dispatchEvent("fix_android_event", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * orderId and navigationType are put directly, so a null one drops its key.
     */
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

    /**
     * The activity name is a fixed literal. platform_type is always "Android", whatever
     * buildCommonParams already put there.
     */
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

    /**
     * Dispatches connect_for_pick_car_event with only the common params.
     */
    public void reportConnectForLanlaVia() {
        JSONObject json = buildCommonParams();
        try {
            senderOf(this).dispatchEvent("connect_for_pick_car_event", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * errorTime comes from TimeUtils.getCurrentTime() at the moment this report is built. The
     * other four values are put as given.
     */
    public void reportNetWorkResponseError(String interfaceName, String requestParams, String errorReason, String errorCode) {
        JSONObject json = buildCommonParams();
        try {
            json.put("interfaceName", interfaceName);
            json.put("requestParams", requestParams);
            json.put("errorReason", errorReason);
            json.put("errorCode", errorCode);
            json.put("errorTime", TimeUtils.getCurrentTime());
            senderOf(this).dispatchEvent("netWorkResponseError", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Delegates to the tracker's setProperty with the raw key and value. registerProperty instead
     * wraps the pair in a JSONObject and calls registerProperties.
     */
    public void setProperty(String key, Object value) {
        senderOf(this).setProperty(key, value);
    }

    public void reportHomeCardClick(String clickName, String cardName, String carCardId, String cardFaceValue,
                                    int cardType, String cityName) {
        try {
            // cardType -1 gives an empty name, 1 or 3 the first label, and any other value the
            // second label. putStringIfPresent still writes the empty string, because it skips
            // only null values.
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

    /**
     * type goes in as an int, and orderId as given.
     */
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
     * A failing put skips setProfile entirely. registerProperty behaves differently: it still
     * sends an empty object.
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

    /**
     * reRentId goes in as an int alongside orderId.
     */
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

    /**
     * useBalance gets the first label only when balance is exactly "0". "0.00", null or any other
     * text gets the second label.
     */
    public void reportWholeReRentBillPayClick(String orderId, int reRentId, String couponId, String balance) {
        JSONObject json = buildCommonParams();
        try {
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

    /**
     * buttonName is sent under noCarAvailableButtonName.
     */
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

    /**
     * channelId and router go under channel_id_var and router_var.
     */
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

    /**
     * The pickup and return reports both send valueVar under cartype_var and differ only in event
     * name.
     */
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

    /**
     * The four continue-rent reports share this shape: common params plus orderId. Only the event
     * name differs.
     */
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

    /**
     * type goes to navi_type_var and naviType to navi_platform_var, and the parking id goes under
     * get_parking_id.
     */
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


    /**
     * POI coordinates are written as JSON numbers. carList is added only when carIdList is
     * non-null.
     */
    public void reportCarDeliveryLocationChoose(double lat, double lon, String poiName, boolean deliveryServiceAvailable,
                                                List<String> carIdList) {
        JSONObject json = buildCommonParams();
        try {
            json.put("POIlat", lat);
            json.put("POIlon", lon);
            json.put("poiName", poiName);
            json.put("isDeliveryServiceAvailable", deliveryServiceAvailable);
            if (carIdList != null) {
                json.put("carList", carIdList);
            }
            senderOf(this).dispatchEvent("carDeliveryLocationChoose", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same location keys as carDeliveryLocationChoose but without the car list.
     */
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

    /**
     * deliveryType is not sent as the int. deliveryType and deliveryTypeBoolean both carry true
     * only when the argument is 2, so 1 sends false for both.
     */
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
            json.put("deliveryType", deliveryType == 2);
            json.put("deliveryTypeBoolean", deliveryType == 2);
            senderOf(this).dispatchEvent("carDeliveryOngoingView", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts from an empty JSONObject instead of buildCommonParams, so this event carries none of
     * the common params. The arguments land under different names: list as dotID, parking as
     * dotAddress, mileage as availableCars and endurance as distanceFromCurrentLocation.
     */
    public void reportSetPlannedReturnDot(String model, String list, String parking, String mileage, double endurance) {
        JSONObject json = new JSONObject();
        try {
            json.put("platform_type", "Android");
            json.put("currentDemand", model);
            json.put("dotID", list);
            json.put("dotAddress", parking);
            json.put("availableCars", mileage);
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
        // Passes null, so reportCustomButtonWithMap creates the map itself.
        reportCustomButtonWithMap(title, content, null);
    }

    /**
     * Wraps the single pair in a new map. A key equal to $title or $element_content is overwritten
     * by the title or content.
     */
    public void reportCustomButtonWithKey(String title, String content, String key, String value) {
        HashMap<String, Object> properties = new HashMap<>();
        properties.put(key, value);
        reportCustomButtonWithMap(title, content, properties);
    }

    /**
     * Modifies the caller's map in place. $title and $element_content are added before trackEvent
     * copies the entries into the event, so a map reused later still carries them.
     */
    public void reportCustomButtonWithMap(String title, String content, HashMap<String, Object> properties) {
        if (properties == null) {
            properties = new HashMap<>();
        }
        properties.put(KEY_TITLE, title);
        properties.put(ELEMENT_CONTENT_KEY, content);
        trackEvent(APP_CUSTOM_BUTTON_CLICK_EVENT, properties);
    }

    /**
     * Calls each screen and button overload once with the wallet screen name. The same properties
     * map goes to trackScreenWithProperties before reportCustomButtonWithMap adds $title and
     * $element_content to it. At the time of the screen call the map holds only key1 and key2.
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
        reportCustomButtonWithMap("wallet", "tijiao", properties);
    }


    /**
     * Dispatches through the tracker field directly, which is the same object senderOf(this)
     * returns.
     */
    public void reportHomeBackTopClick() {
        try {
            JSONObject params = buildCommonParams();

            tracker.dispatchEvent("yy_home_back_top_click", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * parkingCode and activityCode are passed as the first two arguments of
     * buildCarPhotoCheckParams. waitDuration, a long, is stored as a double by putDouble.
     */
    public void reportCarPhotoCheckDone(String parkingCode, String activityCode, long waitDuration, List<OcrResBean> ocrList, OcrConfigBean ocrConfig) {
        try {
            JSONObject params = buildCarPhotoCheckParams(parkingCode, activityCode, ocrList, ocrConfig);
            putDouble(params, "waitDuration", waitDuration);

            tracker.dispatchEvent("car_photo_check_completion", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The three daily-rent limit reports send days as an int. Only their event names differ.
     */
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
     * Fills the full-rent order confirm keys into params, with isExtend choosing the order-type
     * label. mapCarInfo, appointInfo and fullRentEst are used without null checks. A bean missing
     * any of them throws NullPointerException to the caller, and params keeps only the keys
     * written up to that point.
     */
    public final void fillSolteRiaConfirm(SolteRiaConfirmBean solteRiaConfirmBean, boolean isExtend, JSONObject params) throws JSONException {
        SolteRiaConfirmBean.MapCarInfoBean mapCarInfo = solteRiaConfirmBean.getMapCarInfo();
        SolteRiaConfirmBean.AppointInfoBean appointInfo = solteRiaConfirmBean.getAppointInfo();
        SolteRiaConfirmBean.FullRentEstBean fullRentEst = solteRiaConfirmBean.getFullRentEst();
        List<CommonSolteRiaFeeBean> feeList = solteRiaConfirmBean.getSolteRiaVoList();

        String orderTypeValue = isExtend ? "续租" : "下单";
        putStringIfPresent(params, "zz_order_type", orderTypeValue);
        putStringIfPresent(params, "zz_carTypeName", mapCarInfo.getName());
        // Sends the first number in getSeats(). If no number is found, putListElement writes 0.
        putListElement(params, "zz_seatNum_NUMBER", mapCarInfo.getSeats(), 0);
        // Energy "1" selects the first label, and any other value, including "0", selects the
        // second. A null energy throws.
        String energyTypeValue = mapCarInfo.getEnergy().equals("1") ? "新能源" : "燃油车";
        putStringIfPresent(params, "zz_energyType", energyTypeValue);
        putIntAsString(params, "zz_endurance", mapCarInfo.getMaxMileage());
        // Rental length in hours between the pickup and return timestamps, computed by
        // DateUtil.getGapCountByHour.
        double tenancyHours = DateUtil.getGapCountByHour(appointInfo.getStartTimeStampInMM(), appointInfo.getEndTimeStampInMM());
        putDouble(params, "zz_tenancy_NUMBER", tenancyHours);

        // Fee rows are looked up by kind code in getSolteRiaVoList(). A missing row passes "0" to
        // putListElement, and because that helper always writes, each amount key is present either
        // way.
        CommonSolteRiaFeeBean rentFee = SolteRiaFeeHelper.findFeeByKind("0001", feeList);
        putListElement(params, "zz_rentCoast_NUMBER", rentFee == null ? "0" : rentFee.getValue(), 0);

        // The 0007 row is looked up here for the deposit amount and again below for the pre-auth
        // flag.
        CommonSolteRiaFeeBean depositFee = SolteRiaFeeHelper.findFeeByKind("0007", feeList);
        putListElement(params, "zz_deposit_NUMBER", depositFee != null ? depositFee.getValue() : "0", 0);
        putStringIfPresent(params, "zz_isZzPrepayDeposit", fullRentEst.getDepositCurrent());

        CommonSolteRiaFeeBean serviceFee = SolteRiaFeeHelper.findFeeByKind("0006", feeList);
        putListElement(params, "zz_serversFee_NUMBER", serviceFee == null ? "0" : serviceFee.getValue(), 0);
        CommonSolteRiaFeeBean addServiceFee = SolteRiaFeeHelper.findFeeByKind("0003", feeList);
        // Joins the names of child nodes whose getDefaultFlag() is 1, separated by commas. For
        // nodes A, B and C flagged 1, 0 and 1 the result is "A,C". Without a 0003 row the key gets
        // an empty string.
        StringBuilder addServiceName = new StringBuilder();
        if (addServiceFee != null) {
            List<CommonSolteRiaFeeBean> nodes = addServiceFee.getNode();
            for (CommonSolteRiaFeeBean node : nodes) {
                if (node.getDefaultFlag() != 1) {
                    continue;
                }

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
        // Without a 0501 row an empty name is written.
        putStringIfPresent(params, "zz_recommendActivityName", recommendActivityFee == null ? "" : recommendActivityFee.getName());

        CommonSolteRiaFeeBean depositFeeForSupport = SolteRiaFeeHelper.findFeeByKind("0007", feeList);
        // True when the 0007 row exists and either its desc or its end memo is empty. Without that
        // row it is false.
        boolean supportAlipayPreAuth = depositFeeForSupport != null && (StringUtils.isEmptyString(depositFeeForSupport.getDesc()) || StringUtils.isEmptyString(depositFeeForSupport.getEndMemo()));
        putBooleanAsString(params, "yy_isSupportAliPreAuth", supportAlipayPreAuth);

        CommonSolteRiaFeeBean carCardFee = SolteRiaFeeHelper.findFeeByKind("0008", feeList);
        WholeSensorsBean carCardSensors = carCardFee == null ? null : carCardFee.getSensorsBean();
        // carCardId is skipped (null) when there is no 0008 row. The numeric card fields then fall
        // back to 0 through putListElement, and the type name becomes an empty string.
        putStringIfPresent(params, "carCardId", carCardFee == null ? null : carCardFee.getRecommendVal());
        putListElement(params, "carCardDerateAmount", carCardFee == null ? "0" : carCardFee.getValue(), 0);
        putListElement(params, "carCardDeductionDays", carCardSensors != null ? carCardSensors.getCarCardDeductionDays() : "", 0);
        // getCardTypeName maps types 1 to 4 to labels and gives an empty string for anything else.
        putStringIfPresent(params, "cardTypeName", carCardSensors != null ? getCardTypeName(carCardSensors.getCardType()) : "");
        putBooleanAsString(params, "IsServiceAmount", carCardSensors != null && carCardSensors.isServiceAmount());

        // Totals come from fullRentEst as text, and only the first number found in each is sent.
        putListElement(params, "zz_totalAmount_NUMBER", fullRentEst.getActualTotal(), 0);
        putListElement(params, "zz_prepayAmount_NUMBER", fullRentEst.getNeedAppoint(), 0);

        // The activity and coupon names are optional. When hidePointInfo is null none of these
        // keys are written, and a null name inside skips only its own key.
        SolteRiaConfirmBean.HidePointInfo hidePointInfo = solteRiaConfirmBean.getHidePointInfo();
        if (hidePointInfo != null) {
            putStringIfPresent(params, "zz_activityName", hidePointInfo.getActivityName());
            putStringIfPresent(params, "zz_activityNameAlias", hidePointInfo.getActivityNameAlias());
            putStringIfPresent(params, "zz_activityKind", hidePointInfo.getActivityKind());
            putStringIfPresent(params, "zz_couponName", hidePointInfo.getCouponName());
            putStringIfPresent(params, "zz_couponType", hidePointInfo.getCouponType());
            putStringIfPresent(params, "zz_reActivityName", hidePointInfo.getReActivityName());
            putStringIfPresent(params, "zz_reActivityNameAlias", hidePointInfo.getReActivityNameAlias());
            putStringIfPresent(params, "zz_reActivityKind", hidePointInfo.getReActivityKind());
        }


        // Pickup and return dates are the appointment start and end timestamps, formatted by
        // putFormattedDate. A date that fails to convert leaves its key out.
        putFormattedDate(params, "yy_pickDate", appointInfo.getStartTimeStampInMM());
        putStringIfPresent(params, "yy_pickParkingName", appointInfo.getRecentParkingName());
        putFormattedDate(params, "yy_returnDate", appointInfo.getEndTimeStampInMM());
        putStringIfPresent(params, "yy_returnParkingName", appointInfo.getRecentParkingName());
        InstallmentBean ismVo = solteRiaConfirmBean.getIsmVo();
        // Installments count as available only when ismVo exists and its option list is non-empty.
        putBooleanAsString(params, "is_available_Installment_payment", ismVo != null && !StringUtils.isEmptyList(ismVo.getIsmCanIsmListVos()));
        if (ismVo != null) {
            CommonSolteRiaFeeBean installmentActivityAmount = SolteRiaFeeHelper.findFeeByKind("0009", feeList);
            // ShowInstallmentDialog.findSelectedBean chooses the option from the bill payment type
            // and the option list. A null result sends 0.0 for each installment amount below.
            InstallmentBean.IsmCanIsmListVosBean installment = ShowInstallmentDialog.findSelectedBean(
                           ismVo.getUseBillPaymentType(),
                            ismVo.getIsmCanIsmListVos(), -1);
            // A bill payment type of 0 reports false, and any other value reports true.
            putBooleanAsString(params, "is_Installment_payment", ismVo.getUseBillPaymentType() != 0);
            putDouble(params, "installments_number", installment == null ? 0.0 : installment.getIsmNum());
            putDouble(params, "installments_rent", installment == null ? 0.0 : installment.getIsmRentAmountAvg());
            putDouble(params, "installments_Insurance", installment == null ? 0.0 : installment.getIsmGuaranteeAmountBdAvg());
            putDouble(params, "installments_bond", installment == null ? 0.0 : installment.getIsmSecurityOriginAmount());
            // Without a 0009 row, an empty string is passed, and the catch in putListElement
            // covers any failure by writing 0.
            putListElement(params, "installments_activity", installmentActivityAmount == null ? "" : installmentActivityAmount.getValue(), 0);
        }
    }

    /**
     * type goes in as an int under pushType, and id under pushEvent.
     */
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

    /**
     * splashAdBean must be non-null. A null bean throws inside the try, and the event is skipped.
     */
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

    /**
     * isNearest is sent as a "true"/"false" string under yy_isHot.
     */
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
     * Writes the selected card with index -1, then at most the first 10 listed cards at indexes 0
     * to 9. cardShowNumber keeps the full count, so 14 cards give entries 0 to 9 and
     * cardShowNumber 14.
     */
    public void reportCardSalesClick(MyTripCardList myTripCardList, List<MyTripCard> cards, MyTripCard selectedCard, String clickType, String source) {
        try {
            JSONObject params = buildCommonParams();
            putStringIfPresent(params, "clickType", clickType);

            if (selectedCard != null) {
                addTripCardInfo(selectedCard, params, -1, myTripCardList);
            }

            int size = cards == null ? 0 : cards.size();
            for (int i = 0; i < Math.min(size, 10); i++) {
                addTripCardInfo(cards.get(i), params, i, myTripCardList);
            }

            putStringIfPresent(params, "sourceFor", source);
            // myTripCardList is read here without a null check. A null list throws after the card
            // entries were added, and no event is sent.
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
     * Fills the keys for a running full-rent order from its dynamic info. The deposit and service
     * rows come from the subclass's findRuleDetail, so a type it doesn't find leaves those amounts
     * at 0. Throws on a null argument or null inner info, and its callers catch that in their own
     * try.
     */
    public final void fillSolteRiaDynamicInfo(SolteRiaDynmicInfo solteRiaDynmicInfo, JSONObject properties) throws Exception {
        DynamicInfo dynamicInfo = solteRiaDynmicInfo.getDynamicInfo();
        List<RuleDetailListBean> ruleList = dynamicInfo.getRuleDetailList();
        putStringIfPresent(properties, "order_id_var", dynamicInfo.getOrderId());
        putListElement(properties, "order_state", dynamicInfo.getState(), 0);
        putListElement(properties, "rentFee", dynamicInfo.getRentFee(), 0);
        // yy_tenancy is the hour gap between start and end, both first converted with
        // TimeUtils.toMillisString.
        putDouble(properties, "yy_tenancy", DateUtil.getGapCountInHour(TimeUtils.toMillisString(dynamicInfo.getStartTime()), TimeUtils.toMillisString(dynamicInfo.getEndTime())));

        RuleDetailListBean depositDetail = findRuleDetail(ruleList, 7);
        putListElement(properties, "zz_deposit_NUMBER", depositDetail == null ? "0" : depositDetail.getTotalAmount(), 0);
        putListElement(properties, "zz_deposit_paid", depositDetail == null ? "0" : depositDetail.getPayedAmount(), 0);
        putListElement(properties, "zz_deposit_topay", depositDetail == null ? "0" : depositDetail.getNeedPayAmount(), 0);

        // Pre-auth support needs a deposit row whose getSupportPreAuth() is exactly "1". A row
        // with a null flag throws out of this method.
        boolean supportAlipayPreAuth = depositDetail != null && depositDetail.getSupportPreAuth().equals("1");
        putBooleanAsString(properties, "yy_isSupportAliPreAuth", supportAlipayPreAuth);

        RuleDetailListBean serviceDetail = findRuleDetail(ruleList, 8);
        putListElement(properties, "zz_serversFee_NUMBER", serviceDetail == null ? "0" : serviceDetail.getValue(), 0);
        putFormattedDate(properties, "yy_pickDate", dynamicInfo.getStartTime());
        putStringIfPresent(properties, "yy_pickParking", dynamicInfo.getTakeCarParkingName());
        putStringIfPresent(properties, "yy_returnParking", dynamicInfo.getReturnCarParkingName());
        putStringIfPresent(properties, "yy_pickCity", dynamicInfo.getCityName());
        // getAmount() is numeric here and is sent as text. The other amounts go through
        // putListElement instead.
        putDoubleAsString(properties, "zz_totalAmount_NUMBER", dynamicInfo.getAmount());

        // Name and energy are written only when carType is non-null. The endurance key is written
        // either way, with 0 when carType is null.
        DynamicCarTypeInfo carType = dynamicInfo.getCartype();
        if (carType != null) {
            putStringIfPresent(properties, "zz_carTypeName", carType.getCarTypeName());
        }
        if (carType != null) {
            // Energy 1 selects the first label and any other int the second, mirroring the string
            // check in fillSolteRiaConfirm.
            String energyTypeValue = carType.getEnergy() == 1 ? "新能源" : "燃油车";
            putStringIfPresent(properties, "zz_energyType", energyTypeValue);
        }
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
     * Every argument may be null, and a null one only leaves out its own keys. The recommend lists
     * are added only when recommendList is non-empty.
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
            // Tenancy in days as a float, from DateUtil.getGapCountFloat on the two millisecond
            // strings. Both dates must be non-null.
            if (startDate != null && endDate != null) {
                float dayDiff = DateUtil.getGapCountFloat(
                        TimeUtils.toMillisString(startDate), TimeUtils.toMillisString(endDate));
                putDouble(properties, "yy_tenancy_day", dayDiff);
            }
            // Pickup and return dates are each skipped when empty, independently of each other.
            if (!StringUtils.isEmptyString(startDate)) {
                putFormattedDate(properties, "yy_pickDate", TimeUtils.toMillisString(startDate));
            }
            if (!StringUtils.isEmptyString(endDate)) {
                putFormattedDate(properties, "yy_returnDate", TimeUtils.toMillisString(endDate));
            }

            putStringIfPresent(properties, "yy_recommendCarType", recommendCarType);

            // Builds two parallel arrays with one string per recommended car. Monthly entry i
            // starts with "i|" and appends "|price" for each non-empty price, so index 0 with
            // prices 99 and 199 gives "0||99|199". Activity strings are only "|text" pieces, so
            // ["a", ""] gives "|a", and no activities give an empty string.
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
                    // The price and activity lists are iterated without null checks. A null list
                    // throws and drops the whole yy_home_click event.
                    for (String str : monthApartPriceList) {
                        if (!StringUtils.isEmptyString(str)) {
                            cartypeSB.append("|");
                            cartypeSB.append(str);
                        }
                    }
                    StringBuilder activitiesSB = new StringBuilder();
                    for (String str : propagandaTextList) {
                        if (!StringUtils.isEmptyString(str)) {
                            activitiesSB.append("|");
                            activitiesSB.append(str);
                        }
                    }
                    cartypeJsongArray.put(cartypeSB.toString());
                    specialEffectsJsongArray.put(activitiesSB.toString());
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
     * buildCommonParams runs before the null check. A null pickParking returns without sending
     * anything, and a null returnParking reuses pickParking for returnStoreName.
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

            // vehicleNumber counts every list entry, including nulls, while names and ids skip
            // null entries. Three cards with one null give vehicleNumber 3 and two names.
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
            // Times stay 0 unless both strings are non-empty, and then TimeUtils.parseMonthDayTime
            // converts each. rentalHours is computed from these values either way, so missing
            // times give the hours between 0 and 0.
            long startTimeMillis = 0;
            long endTimeMillis = 0;
            if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                startTimeMillis = TimeUtils.parseMonthDayTime(startTime);
                endTimeMillis = TimeUtils.parseMonthDayTime(endTime);
            }

            float rentalHours = TimeUtils.hoursBetween(startTimeMillis, endTimeMillis);
            // pickUpTheCar and returnTheCar are sent as millisecond longs, not formatted dates as
            // in the yy_ reports.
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

    /**
     * Each argument is put under its own key: getParkingId as get_parking_id and returnParkingId
     * as returnparkingId. A null argument drops its key.
     */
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

    /**
     * source is sent under from_page_id_var.
     */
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

    /**
     * Latitudes and longitudes are written as text. Either address may be null, which drops only
     * its own keys.
     */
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
     * Checks the offered pay types against each fixed code and sends the results as "true"/"false"
     * strings. The codes and key names match the names getPayTypeName returns. orderType comes
     * from StringUtils.getRentTypeCode(orderId), and payMethod comes from getPayTypeName.
     */
    public void reportCashierClick(String payAmount, List<PayTypeEntity> list, String orderId, int orderTypeCode, int payTypeCode) {
        try {
            JSONObject params = buildCommonParams();

            putStringIfPresent(params, "order_id_var", orderId);
            // getOrderTypeName gives its default label for codes it doesn't list.
            putStringIfPresent(params, "payScene", getOrderTypeName(orderTypeCode));
            putListElement(params, "payAmount", payAmount, 0);
            putIntAsString(params, "orderType", (StringUtils.getRentTypeCode(orderId)));
            putBooleanAsString(params, "Alipay", hasPayType(2, list));
            putBooleanAsString(params, "Weixinpay", hasPayType(3, list));
            putBooleanAsString(params, "AliNoPasswordPay", hasPayType(6, list));
            putBooleanAsString(params, "OpenAliNoPasswordPay", hasPayType(20, list));
            putBooleanAsString(params, "HuabeiFQ", hasPayType(21, list));
            putBooleanAsString(params, "Alipay_PreAuthorize", hasPayType(22, list));
            putBooleanAsString(params, "Alipay_PayLater", hasPayType(23, list));
            // An unknown payTypeCode gives an empty string, which putStringIfPresent still writes.
            putStringIfPresent(params, "payMethod", getPayTypeName(payTypeCode));


            tracker.dispatchEvent("cashier_click", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The ids are put directly, so a null one drops its key.
     */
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
     * Compares each entry's getPayType() text with String.valueOf(i), so 21 matches "21" but not
     * "021". An empty or null list gives false. A null getPayType() throws inside the loop, which
     * is caught and returns false without checking later entries.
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

    /**
     * 整租列表点击
     *
     * @param ranking             排行
     * @param recommendationTitle 推荐标题
     * @param merchantName        商户名称
     * @param priceShow           价格展示
     * @param carTypeId           车型ID
     * @param carTypeName         车型名称
     * @param energyType          能源类型
     * @param maximumEndurance    最大续航
     * @param seatNum             座位数
     * @param sortType            排序方式
     */
    public void trackSolteRiaListClick(int ranking, String recommendationTitle, String merchantName, String priceShow,
                                        String carTypeId, String carTypeName, String energyType,
                                        int maximumEndurance, int seatNum, String sortType) {
        // ranking, maximumEndurance and seatNum are sent as ints, and the rest as given.
        JSONObject params = buildCommonParams();
        try {
            params.put("ranking", ranking);
            params.put("recommendation_title", recommendationTitle);
            params.put("merchant_name", merchantName);
            params.put("priceShow", priceShow);
            params.put("carType_id", carTypeId);
            params.put("carType_name", carTypeName);
            params.put("energyType", energyType);
            params.put("maximumEndurance", maximumEndurance);
            params.put("seatNum", seatNum);
            params.put("sortType", sortType);

            tracker.dispatchEvent("solteRiaListClick", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 首页点击推荐车型
     *
     * @param getCarCity    取车城市
     * @param bean          车辆信息
     * @param carTypeRanking 车型排名
     */
    public void trackHomeRecommendCarClick(String getCarCity, HomeAtmBean.RecommendListBean bean, int carTypeRanking) {
        // bean must be non-null. Its fields and both lists are read directly, and a null throws
        // and drops the event.
        try {
            JSONObject params = buildCommonParams();
            putStringIfPresent(params, "yy_pickCity", getCarCity);
            putStringIfPresent(params, "yy_carTypeName", bean.getCarTypeName());
            putStringIfPresent(params, "yy_carTypeID", bean.getCarTypeId());
            putStringIfPresent(params, "yy_carTypePrice", bean.getPriceDayDesc());
            putIntAsString(params, "yy_carTypeRanking", carTypeRanking);
            putStringIfPresent(params, "yy_carTypeLabel", bean.getRecomTitle());
            putStringIfPresent(params, "yy_companyName", bean.getCompanyName());

            List<String> monthUnitPriceList = bean.getMonthUnitPriceList();
            List<String> activityList = bean.getActivityList();
            // Both arrays stay null until a non-empty string turns up. putArray with null leaves
            // its key out, so a list holding only empty strings sends no key rather than an empty
            // array.
            JSONArray recommendCurrentMonthlyList = null;
            JSONArray recommendCurrentActivityList = null;
            // 处理月租金信息
            for (String month : monthUnitPriceList) {
                if (!StringUtils.isEmptyString(month)) {
                    if (recommendCurrentMonthlyList == null) {
                        recommendCurrentMonthlyList = new JSONArray();
                    }
                    recommendCurrentMonthlyList.put(month);
                }
            }
            // 处理活动信息
            for (String key : activityList) {
                if (!StringUtils.isEmptyString(key)) {
                    if (recommendCurrentActivityList == null) {
                        recommendCurrentActivityList = new JSONArray();
                    }
                    recommendCurrentActivityList.put(key);
                }
            }
            putArray(params, "yy_recommendCurrentMonthlyList", recommendCurrentMonthlyList);
            putArray(params, "yy_recommendCurrentActivityList", recommendCurrentActivityList);
            tracker.dispatchEvent("yy_home_recommend_car_click", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 收银台展示
     *
     * @param yuanPrice    支付金额
     * @param bean         支付类型
     * @param orderCode    订单号
     * @param rentPayScene 支付场景
     */
    public void trackCashierShow(String yuanPrice, List<PayTypeEntity> bean, String orderCode, int rentPayScene) {

        // Sends the same pay type flags as reportCashierClick, but without orderType and
        // payMethod.
        try {
            // 构建基础参数
            JSONObject params = buildCommonParams();
            // 订单号
            putStringIfPresent(params, "order_id_var", orderCode);
            // 支付场景
            putStringIfPresent(params, "payScene", getOrderTypeName(rentPayScene));
            // 支付金额
            putListElement(params, "payAmount", yuanPrice, 0);

            putBooleanAsString(params, "Alipay", hasPayType(2, bean));
            putBooleanAsString(params, "Weixinpay", hasPayType(3, bean));
            putBooleanAsString(params, "AliNoPasswordPay", hasPayType(6, bean));
            putBooleanAsString(params, "OpenAliNoPasswordPay", hasPayType(20, bean));
            putBooleanAsString(params, "HuabeiFQ", hasPayType(21, bean));
            putBooleanAsString(params, "Alipay_PreAuthorize", hasPayType(22, bean));
            putBooleanAsString(params, "Alipay_PayLater", hasPayType(23, bean));

            tracker.dispatchEvent("cashier_show", params);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 写入车型名称和车型id
     * @param carTypeId
     * @param carTypeName
     */
    public void trackDailyRentalGuideShow(String carTypeId ,String carTypeName){
        // Both ids are put directly, so a null one drops its key.
        try {
            JSONObject params = buildCommonParams();
            // 车型id
            params.put("carType_id", carTypeId);
            // 车型名称
            params.put("carType_name", carTypeName);
            tracker.dispatchEvent("dailyRentalGuideShow", params);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 首页车型列表展示
     *
     * @param businessType          业务类型
     * @param carNameList           车型名称列表
     * @param carIdList             车型ID列表
     * @param enduranceList         续航里程列表
     * @param timeDivisionPriceList 分时租金列表
     * @param dailyRentPriceList    日租金列表
     * @param carBrandList          车系列表
     * @param carLabelsList         车型标签列表
     */
    public void trackHomeCarListShow(String businessType, JSONArray carNameList, JSONArray carIdList, JSONArray enduranceList,
                                     JSONArray timeDivisionPriceList, JSONArray dailyRentPriceList,
                                     JSONArray carBrandList, JSONArray carLabelsList) {
        // Each list is stored as given, and carBrandList goes under the key carBandList.
        // reportHomeCarListClickShow calls this with defaultValue as businessType and its cached
        // arrays in this order: names, ids, battery values, time-division prices, daily prices,
        // brands, labels.
        JSONObject params = buildCommonParams();
        try {
            // 业务类型
            params.put("businessType", businessType);
            // 车型名称列表
            params.put("carNameList", carNameList);
            // 车型ID列表
            params.put("carIdList", carIdList);
            // 续航里程列表
            params.put("enduranceList", enduranceList);
            // 分时租金列表
            params.put("timeDivisionPriceList", timeDivisionPriceList);
            // 日租金列表
            params.put("dailyRentPriceList", dailyRentPriceList);
            // 车系列表
            params.put("carBandList", carBrandList);
            // 车型标签列表
            params.put("carLabelsList", carLabelsList);

            tracker.dispatchEvent("homeCarListShow", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * All filter values are strings and are sent unchanged.
     */
    public void trackStartRemindCar(String remindCarRange, String remindParkingCount, String remindStartTime,
                                    String remindEndTime, String weeks, String carTypes, String remainMileage,
                                    String action) {

        try {
            JSONObject params = buildCommonParams();
            // 提醒车辆范围
            params.put("remindCarRange", remindCarRange);
            // 提醒网点数量
            params.put("remindParkingCount", remindParkingCount);
            // 提醒开始时间
            params.put("remindStartTime", remindStartTime);
            // 提醒结束时间
            params.put("remindEndTime", remindEndTime);
            // 周几
            params.put("weeks", weeks);
            // 车辆类型
            params.put("carTypes", carTypes);
            // 剩余续航
            params.put("remainMileage", remainMileage);
            // 动作类型
            params.put("action", action);

            tracker.dispatchEvent("startRemindCar", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 整租 暂不使用优惠券点击
     */
    public void trackSolteRiaNotUsingCouponsClick() {
        // Dispatches with only the common params.
        JSONObject params = buildCommonParams();
        try {

            tracker.dispatchEvent("solteRiaNotUsingCouponsClick", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 首页推荐排序点击
     */
    public void trackHomeRecommendSortClick() {

        try {
            JSONObject params = buildCommonParams();
            tracker.dispatchEvent("yy_home_recommend_sort_click", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 收银台开始支付
     * @param yuanPrice    支付金额
     * @param bean         支付类型
     * @param orderCode    订单号
     * @param rentPayScene 支付场景
     * @param payType      支付方式
     */
    public void trackCashierStartPay(String yuanPrice, List<PayTypeEntity> bean,
                                     String orderCode, int rentPayScene, int payType) {
        // Same fields as reportCashierClick. payType selects the payMethod label through
        // getPayTypeName.
        try {
            JSONObject params = buildCommonParams();
            // 订单号
            putStringIfPresent(params, "order_id_var", orderCode);
            // 支付场景
            putStringIfPresent(params, "payScene", getOrderTypeName(rentPayScene));
            // 支付金额
            putListElement(params, "payAmount", yuanPrice, 0);
            // 订单类型
            putIntAsString(params, "orderType", StringUtils.getRentTypeCode(orderCode));
            putBooleanAsString(params, "Alipay", hasPayType(2, bean));
            putBooleanAsString(params, "Weixinpay", hasPayType(3, bean));
            putBooleanAsString(params, "AliNoPasswordPay", hasPayType(6, bean));
            putBooleanAsString(params, "OpenAliNoPasswordPay", hasPayType(20, bean));
            putBooleanAsString(params, "HuabeiFQ", hasPayType(21, bean));
            putBooleanAsString(params, "Alipay_PreAuthorize", hasPayType(22, bean));
            putBooleanAsString(params, "Alipay_PayLater", hasPayType(23, bean));
            // 支付方式
            putStringIfPresent(params, "payMethod", getPayTypeName(payType));

            tracker.dispatchEvent("cashier_start_pay", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 车损曝光
     * @param order_id_var
     * @param is_trust_level_high_var
     * @param from_page_id_var
     * @param exist_damage_count_var
     */
    public void trackDamageExposure(String order_id_var, int is_trust_level_high_var,
                                    String from_page_id_var, int exist_damage_count_var) {
        // The trust level and damage count are sent as ints.
        JSONObject params = buildCommonParams();
        try {
            // 订单ID
            params.put("order_id_var", order_id_var);
            // 是否高信任
            params.put("is_trust_level_high_var", is_trust_level_high_var);
            // 页面ID
            params.put("from_page_id_var", from_page_id_var);
            // 存在损伤数量
            params.put("exist_damage_count_var", exist_damage_count_var);
            tracker.dispatchEvent("damage_exposure_event", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 首页点击去这里
     */
    public void trackHomeGoClick() {
        JSONObject params = buildCommonParams();
        try {
            tracker.dispatchEvent("home_go_click_event", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 筛选项上报
     * @param screeningType
     * @param mileage
     * @param seatNum
     * @param carType
     */
    public void trackStartScreen(String screeningType, String mileage, String seatNum, String carType) {
        // platform_type is fixed to "Android", after the filter values.
        JSONObject params = buildCommonParams();
        try {
            params.put("screeningType", screeningType); // 筛选类型
            params.put("mileage", mileage); // 车辆续航
            params.put("seatNum", seatNum); // 车辆座位数
            params.put("carType", carType); // 车辆类型
            params.put("platform_type", "Android");
            tracker.dispatchEvent("startScreen", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 整租下单页选择优惠券事件
     * @param rule
     * @param carTypeName
     */
    public void trackSolteRiaOrderPageChooseCouponsClick(String rule, String carTypeName) {
        // rule goes under the key kind.
        JSONObject params = buildCommonParams();
        try {
            params.put("kind", rule);
            params.put("carTypeName", carTypeName);
            tracker.dispatchEvent("solteRiaOrderPageChooseCouponsClick", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 首页车型筛选项点击
     */
    public void trackHomeRecommendTypeClick(){
        try {
            JSONObject params = buildCommonParams();
            tracker.dispatchEvent("yy_home_recommend_type_click", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 分期账单页点击
     * @param bean 分期支付信息
     * @param order_code 订单号
     * @param clickName 按钮/提示文案
     */
    public void trackInstallmentStatementClick(InstallPayBean bean, String order_code, String clickName) {
        // bean must be non-null and have a non-null unpaid list. Selected names are the
        // descriptions of unpaid items whose getIsSelect() is 1. The array stays null, and the key
        // is omitted, when none is selected.
        try {

            JSONObject params = buildCommonParams();
            putStringIfPresent(params,"order_id_var" ,order_code);
            putStringIfPresent(params,"clickName" ,clickName);


            // 处理已选中的分期名称列表
            JSONArray selectedNames = null;
            for (InstallPayBean.InstallBillItem unPaidItem : bean.getUnPaidList()) {
                if (unPaidItem.getIsSelect() == 1) {
                    if (selectedNames == null) {
                        selectedNames = new JSONArray();
                    }
                    selectedNames.put(unPaidItem.getDesc());
                }
            }
            // 添加基础分期数据
            putArray(params,"click_installments_select_name", selectedNames);
            putDouble(params,"click_installments_total_money", bean.getTotalAmount());
            putDouble(params,"click_installments_cash_money", bean.getNeedPayAmount());
            // Balance counts only when getUseUserBlance() is 1; otherwise 0.0 is sent. With flag 1
            // and 30.0 usable the event sends 30.0, and with flag 0 it sends 0.0.
            putDouble(params,"click_installments_amount_money", bean.getUseUserBlance() == 1 ? bean.getCanUsebalance() : 0.0);
            tracker.dispatchEvent("Installment_statement_page_click", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 选择还车模式
     * @param locateMode
     * @param currentDemand
     */
    public void trackChooseReturnMode(int locateMode, int currentDemand) {

        // Both modes are sent as ints, plus a fixed platform_type.
        JSONObject params = buildCommonParams();
        try {
            params.put("locateMode", locateMode); // 定位模式
            params.put("currentDemand", currentDemand); // 当前需求
            params.put("platform_type", "Android");
            tracker.dispatchEvent("chooseReturnMode", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 押金出行卡点击
     * @param illustrationType
     */
    public void trackDepositTravelCardClick(String illustrationType){
        try {
            JSONObject params = buildCommonParams();
            // 图例类型
            params.put("illustrationType", illustrationType);
            tracker.dispatchEvent("depositTravelCardClick", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 首页点击tab埋点
     * @param tab_num
     * @param default_tab_name
     * @param last_tab_name
     * @param current_tab_name
     * @param has_icon_in_tab
     * @param is_selected_parking_service
     * @param selected_parking_service_tag
     * @param has_search_in_parking_service
     */
    public void trackHomePageTabClick(int tab_num, String default_tab_name, String last_tab_name, String current_tab_name,
                                         boolean has_icon_in_tab, boolean is_selected_parking_service, String selected_parking_service_tag,
                                         boolean has_search_in_parking_service) {
        // Keys are short camelCase forms of the parameters; for example, has_icon_in_tab goes
        // under hasIcon and selected_parking_service_tag under selectTag.
        try {

            JSONObject params = buildCommonParams();
            // tab数量
            params.put("tabNum", tab_num);
            // 默认显示tab
            params.put("defaultTabName", default_tab_name);
            // 上次选择tab
            params.put("lastTabName", last_tab_name);
            // 当前选择tab
            params.put("currentTabName", current_tab_name);
            // tab是否有图标
            params.put("hasIcon", has_icon_in_tab);
            // 是否已选择站点
            params.put("isSelectParking", is_selected_parking_service);
            // 选中标签
            params.put("selectTag", selected_parking_service_tag);
            // 是否有搜索框
            params.put("hasSearch", has_search_in_parking_service);

            tracker.dispatchEvent("homePageTabClick", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 订单开始事件
     * @param orderId 订单ID
     * @param parkingId 取车网点ID
     * @param event_result_var 事件结果
     * @param errorcode_var 错误码
     */
    public void trackOrderBegin(String orderId, String parkingId, int event_result_var, int errorcode_var) {
        JSONObject params = buildCommonParams();
        try {
            params.put("order_id_var", orderId);
            // A global business type of 1 is reported as 6. Any other value passes through
            // unchanged, so 2 stays 2.
            params.put("business_type_var", Constants.businessType == 1 ? 6 : Constants.businessType);
            params.put("usetype_var", Constants.useCarType);
            params.put("get_parking_id", parkingId);
            params.put("event_result_var", event_result_var);
            params.put("errorcode_var", errorcode_var);
            tracker.dispatchEvent("order_begin_event", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 整租下单页展示
     * @param list
     * @param carTypeName
     */
    public void trackSolteRiaOrderPageShow(List<RuleDetailListNew> list, String carTypeName) {
        // Walks positions 0 to 9 and writes each rule's kind and coupon id under "kind0" and
        // "couponId0" followed by the 1-based position, so the first rule gives kind01 and
        // couponId01. Positions beyond the list and null rules write nothing. carTypeName is added
        // after the loop.
        JSONObject params = buildCommonParams();
        try {
            for (int i = 0; i < 10; i++) {
                int serialNumber = i + 1;
                if (list != null && list.size() > i) {
                    RuleDetailListNew rule = list.get(i);
                    if (rule != null) {
                        String rules = rule.getKind();
                        String userCouponId = rule.getUserCouponId();
                        params.put("kind0" + serialNumber, rules);
                        params.put("couponId0" + serialNumber, userCouponId);
                    }

                }
            }
            params.put("carTypeName", carTypeName);
            tracker.dispatchEvent("solteRiaOrderPageShow", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 首页选车点击
     * @param preChoseInfo 选车信息实体
     */
    public void trackHomeSelectCarClick(PreChoseBean preChoseInfo) {
        // preChoseInfo is required, and a null one throws and drops the event. Each city and time
        // inside it is optional and affects only its own keys.
        try {
            JSONObject jsonObject = buildCommonParams();

            CityEntity getCarCity = preChoseInfo.getGetCarCity();
            CityEntity returnCarCity = preChoseInfo.getReturnCarCity();
            String startTime = preChoseInfo.getGetCarTime();
            String endTime = preChoseInfo.getReturnCarTime();

            if (getCarCity != null) {
                putStringIfPresent(jsonObject, "yy_pickCity", getCarCity.getCityName());
            }
            if (returnCarCity != null) {
                putStringIfPresent(jsonObject, "yy_returnCity", returnCarCity.getCityName());
            }
            if (!StringUtils.isEmptyString(startTime)) {
                putFormattedDate(jsonObject, "yy_pickDate", TimeUtils.toMillisString(startTime));
            }
            // Tenancy days need both times non-null, while the date keys check emptiness
            // separately.
            if (startTime != null && endTime != null) {
                putDouble(jsonObject, "yy_tenancy_day", DateUtil.getGapCountFloat(TimeUtils.toMillisString(startTime), TimeUtils.toMillisString(endTime)));
            }
            if (getCarCity != null) {
                putStringIfPresent(jsonObject, "yy_pickPOI", getCarCity.getTitle());
            }
            if (!StringUtils.isEmptyString(endTime)) {
                putFormattedDate(jsonObject, "yy_returnDate", TimeUtils.toMillisString(endTime));
            }

            tracker.dispatchEvent("yy_home_selectCar_click", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 构建订单参数
     * @param bean 无人交车等待状态实体
     * @param dynamicInfo 动态信息实体
     * @param orderId 订单ID
     * @return 构建好的订单参数JSONObject，两个实体都为空时返回null
     */
    public final JSONObject buildOrderInfo(WholeWaitBean bean, SolteRiaDynmicInfo dynamicInfo, String orderId) {
        // 判断是否有有效订单数据
        if (dynamicInfo == null && bean == null) return null;

        // The source of the fields depends only on whether bean is non-null. With a bean, order,
        // car, store and deposit values come from it and dynamicInfo is ignored. Without one, they
        // come from dynamicInfo. In either path a missing inner object throws to the caller.
        JSONObject params = buildCommonParams();

        // 是否无人交车
        boolean flag_autoGetCar = bean != null;
        // 取车方式
        putStringIfPresent(params, "yy_getCarType", flag_autoGetCar ? "无人交车" : "面对面交车");

        // 订单号
        putStringIfPresent(params, "order_id_var", orderId);
        // 订单状态，未知状态码原样上报
        String orderState = flag_autoGetCar ? bean.getOrderInfo().getOrderState() : dynamicInfo.getDynamicInfo().getState();
        // A null order state makes the switch throw NullPointerException, which reaches the
        // caller's try block and drops the event.
        String orderState_str = orderState;
        switch (orderState) {
            case "11":
                orderState_str = "受理中";
                break;
            case "12":
                orderState_str = "已受理";
                break;
            case "13":
                orderState_str = "备车中";
                break;
            case "14":
                orderState_str = "车辆已备好";
                break;
            default:
                break;
        }
        putStringIfPresent(params, "order_status", orderState_str);

        // 车型
        String carTypeName = flag_autoGetCar ? bean.getCarInfo().getCarTypeName() : dynamicInfo.getDynamicInfo().getCartype().getCarTypeName();
        // Car type name and plate come from the bean's car info, or else from the dynamic info's
        // cartype.
        putStringIfPresent(params, "yy_carType", carTypeName);

        // 取车城市
        String pickUpParkingName = flag_autoGetCar ? cityName : dynamicInfo.getDynamicInfo().getCityName();
        // In the bean path the pickup city is the cityName field, not a value from the bean.
        putStringIfPresent(params, "yy_pickCity", pickUpParkingName);
        // 取车日期
        String getCarTime = flag_autoGetCar ? bean.getStoreInfo().getStartTime() : dynamicInfo.getDynamicInfo().getStartTime();
        putFormattedDate(params, "yy_pickDate", getCarTime);
        // 取车网点
        String startAddress = flag_autoGetCar ? bean.getStoreInfo().getAddress() : dynamicInfo.getDynamicInfo().getTakeCarParkingName();
        putStringIfPresent(params, "yy_pickParking", startAddress);
        // 是否预授权
        DepositInfoBean depositInfo = flag_autoGetCar ? bean.getDepositInfo() : dynamicInfo.getDepositInfo();
        // Pre-licensing counts as supported when deposit info exists and its getZmInfo() is
        // non-empty.
        boolean isPreLicensingSupport = depositInfo != null && !StringUtils.isEmptyString(depositInfo.getZmInfo());
        putBooleanAsString(params, "yy_isPreLicensingSupport", isPreLicensingSupport);

        // 添加押金信息（车辆押金、履约押金等）
        if (depositInfo != null) {
            // Scans the fee list by name. A name containing 车辆 sets the car deposit, and one
            // containing 履约 sets the honour deposit, each from the first number in its value. A
            // later match overwrites an earlier one, and a failing item is skipped alone. With
            // extracted numbers 2000.0 and 500.0, totalDeposit is 2500.0.
            double carDeposit = 0.0d;
            double promiseDeposit = 0.0d;
            for (DepositInfoBean.DepositPriceBean item : depositInfo.getFeeList()) {
                try {
                    String name = item.getName();
                    if (name.contains("车辆")) {
                        carDeposit = StringUtils.extractNumbers(item.getValue()).get(0);
                    } else if (name.contains("履约")) {
                        promiseDeposit = StringUtils.extractNumbers(item.getValue()).get(0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            putDouble(params, "carDeposit", carDeposit);
            putDouble(params, "honourDeposit", promiseDeposit);
            putDouble(params, "totalDeposit", carDeposit + promiseDeposit);
            int status = depositInfo.getStatus();
            // The enterprise flag takes precedence. Otherwise status 1 selects the guaranteed
            // label and any other status the unguaranteed one.
            putStringIfPresent(params, "depositType", depositInfo.isSupportEnterprisePay() ? "企业用户免缴纳" : (status == 1 ? "已担保" : "未担保"));
        }

        // 取车超时 & 取车指引
        if (flag_autoGetCar) {
            // isOverTime from the bean's order info is sent as a "true"/"false" string.
            putBooleanAsString(params, "isGetCarOverTime", bean.getOrderInfo().isOverTime());
            // 车辆已备好且有取车指引图片时展示
            boolean isGetCarGuardShow = bean.getOrderInfo().getOrderState().equals("14") && bean.getTakeCarFlowGuide() != null && !StringUtils.isEmptyList(bean.getTakeCarFlowGuide().getPictureUrlList());
            // The guide flag needs state "14", a take-car flow guide and a non-empty picture list.
            // Any missing part gives false.
            putBooleanAsString(params, "isGetCarGuardShow", isGetCarGuardShow);
        } else {
            // 取车超时
            putBooleanAsString(params, "isGetCarOverTime", false);
            // 取车指引展示
            putBooleanAsString(params, "isGetCarGuardShow", false);
        }

        // 车牌
        String licensePlateNumber = flag_autoGetCar ? bean.getCarInfo().getPlateNum() : dynamicInfo.getDynamicInfo().getCartype().getCarPlateNum();
        putStringIfPresent(params, "licensePlateNumber", licensePlateNumber);

        return params;
    }

    /**
     * 立即上报
     */
    public void flush() {
        // Calls close() on the tracker. What happens to pending events is decided by the JsBridge
        // implementation.
        tracker.close();
    }

    /**
     * 押金出行卡展示
     * @param illustrationType
     */
    public void trackDepositTravelCardShow(String illustrationType) {
        try {
            JSONObject params = buildCommonParams();
            // 图例类型
            params.put("illustrationType", illustrationType);
            tracker.dispatchEvent("depositTravelCardShow", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 首页网点点击
     * @param parking_id 站点ID
     */
    public void trackHomeParkingClick(String parking_id) {
        // parking_id is sent with the global use-car type.
        JSONObject params = buildCommonParams();
        try {
            // 停车点ID
            params.put("parking_id_var", parking_id);
            // 用车类型
            params.put("usetype_var", Constants.useCarType);
            tracker.dispatchEvent("home_parking_click_event", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 安装列表
     * @param mArrs 应用列表数组
     */
    public void trackInstalledList(JSONArray mArrs) {
        // mArrs is stored as given under applist.
        JSONObject params = buildCommonParams();
        try {
            params.put("applist", mArrs); // 应用列表
            tracker.dispatchEvent("installed_list", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 停车服务展示埋点
     * @param cityCode 城市编码
     * @param car_type 车辆类型
     * @param isContinue 是否续租
     */
    public void trackParkingServiceShow(String cityCode, String car_type, boolean isContinue) {
        JSONObject params = buildCommonParams();
        try {
            params.put("cityCode", cityCode); // 城市编码
            params.put("car_type", car_type); // 车辆类型
            // 根据续租标记选择不同的事件名
            String eventName = isContinue ? "solteRiaContinueParkingServiceShow" : "solteRiaParkingServiceShow";
            // isContinue only chooses the event name. The payload is the same for both.
            tracker.dispatchEvent(eventName, params);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 轮播图点击埋点
     * @param bean  广告实体
     * @param order 轮播顺序
     */
    public void trackRotationChartClick(AdBean bean, int order) {
        // bean must be non-null. Its id, viewUrl and actionUrl fields are read directly.
        try {
            JSONObject params = buildCommonParams();
            // 轮播图ID
            params.put("rotationChartId", bean.id);
            // 轮播图顺序
            params.put("rotationChartOrder", order);
            // 轮播图名称
            params.put("rotationChartName", bean.viewUrl);
            // 轮播图动作
            params.put("rotationCharAction", bean.actionUrl);
            tracker.dispatchEvent("clickRotationChart", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 首页展示埋点
     * @param showVal 当前城市
     * @param nearestParking 网点实体
     * @param getCarTime 取车时间
     * @param returnCarTime 还车时间
     * @param recommendList 推荐列表
     */
    public void trackHomeShow(CityEntity showVal, NewParkingListBean nearestParking, String getCarTime,
                              String returnCarTime, List<HomeAtmBean.RecommendListBean> recommendList) {
        // Every argument is optional. getCarTime alone gates the pickup date, the return date and
        // both tenancy values, and returnCarTime is converted whenever a pickup time exists.
        try {
            JSONObject params = buildCommonParams();

            if (showVal != null) {
                putStringIfPresent(params, "yy_pickCity", showVal.getCityName());
            }
            if (nearestParking != null) {
                putStringIfPresent(params, "yy_pickParking", nearestParking.getParkingName());
            }

            if (getCarTime != null) {
                putFormattedDate(params, "yy_pickDate", TimeUtils.toMillisString(getCarTime));
            }
            if (getCarTime != null) {
                putFormattedDate(params, "yy_returnDate", TimeUtils.toMillisString(returnCarTime));
            }
            if (showVal != null) {
                putStringIfPresent(params, "yy_pickPOI", showVal.getTitle());
            }
            if (getCarTime != null) {
                putDouble(params, "yy_tenancy_day", DateUtil.getGapCountFloat(TimeUtils.toMillisString(getCarTime), TimeUtils.toMillisString(returnCarTime)));
            }
            if (getCarTime != null) {
                // yy_tenancy is the whole-hour gap written as text, while yy_tenancy_day above is
                // a float day gap.
                putIntAsString(params, "yy_tenancy", DateUtil.getGapCountInHour(TimeUtils.toMillisString(getCarTime), TimeUtils.toMillisString(returnCarTime)));
            }

            // 构建推荐列表参数
            if (!StringUtils.isEmptyList(recommendList)) {
                // Uses the same string format as reportHomeClick, so index 1 with price 88 gives
                // "1||88". A third parallel array of car type names is added.
                JSONArray yy_recommendList = new JSONArray();
                JSONArray yy_recommendMonthlyRentList = new JSONArray();
                JSONArray yy_recommendActivitiesList = new JSONArray();
                for (int i = 0; i < recommendList.size(); i++) {
                    HomeAtmBean.RecommendListBean recommendBean = recommendList.get(i);
                    StringBuilder monthlyRentBuilder = new StringBuilder();
                    StringBuilder activitiesBuilder = new StringBuilder();
                    monthlyRentBuilder.append(i).append("|");

                    // 月租金信息
                    List<String> monthUnitPriceList = recommendBean.getMonthUnitPriceList();
                    // 活动信息
                    List<String> activityList = recommendBean.getActivityList();

                    for (String monthUnitPrice : monthUnitPriceList) {
                        if (!StringUtils.isEmptyString(monthUnitPrice)) {
                            monthlyRentBuilder.append("|").append(monthUnitPrice);
                        }
                    }

                    for (String activity : activityList) {
                        if (!StringUtils.isEmptyString(activity)) {
                            activitiesBuilder.append("|").append(activity);
                        }
                    }

                    yy_recommendList.put(recommendBean.getCarTypeName());
                    yy_recommendMonthlyRentList.put(monthlyRentBuilder.toString());
                    yy_recommendActivitiesList.put(activitiesBuilder.toString());
                }
                putArray(params, "yy_recommendList", yy_recommendList);
                putArray(params, "yy_recommendMonthlyRentList", yy_recommendMonthlyRentList);
                putArray(params, "yy_recommendActivitiesList", yy_recommendActivitiesList);
            }

            tracker.dispatchEvent("yy_home_show", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 押金明细弹窗
     * @param order_id_var 订单ID
     * @param response 押金响应实体
     * @param popup_Scene 弹窗来源
     */
    public void trackDepositDetailShow(String order_id_var, MarginRespBean response, String popup_Scene) {
        // Each kind code's margin text is reduced to its first number, or 0 when putListElement
        // fails. An exception from getMarginAmount itself drops the event.
        try {
            JSONObject jsonObject = buildCommonParams();

            putStringIfPresent(jsonObject, "order_id_var", order_id_var);

            putListElement(jsonObject, "zz_deposit_NUMBER", getMarginAmount("0008", response), 0);
            putListElement(jsonObject, "zz_deposit_performance", getMarginAmount("0010", response), 0);
            putListElement(jsonObject, "zz_deposit_car", getMarginAmount("0009", response), 0);
            putListElement(jsonObject, "zz_deposit_paid", getMarginAmount("0011", response), 0);
            putListElement(jsonObject, "zz_deposit_paid_cash", getMarginAmount("0012", response), 0);
            putListElement(jsonObject, "zz_deposit_paid_prelicensing", getMarginAmount("0013", response), 0);
            putListElement(jsonObject, "zz_deposit_shared", getMarginAmount("0014", response), 0);
            putListElement(jsonObject, "zz_deposit_topay", getMarginAmount("0015", response), 0);

            // 入口埋点
            putStringIfPresent(jsonObject, "popupScene", popup_Scene);

            tracker.dispatchEvent("deposit_detail_show", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Field initializers run here, creating empty cache arrays and a new DefaultEventTracker for
     * each instance.
     */
    public PayManager() {
    }


    /**
     * 记录购买出行卡历史页面展示事件埋点
     */
    public void reportBuyTravelCardHistoryShow(JSONArray cardList,String from_page_id_var) {
        // cardList is stored as given under cardIdList.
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
            // Only the exact text 分时 maps to 0. Every other value, including null, maps to 6.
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
        // Copies each entry over the common params, so a key in params replaces a common param of
        // the same name. A null value removes that key, as JSONObject.put does with null. A null
        // or empty map sends the common params alone.
        JSONObject jsonObject = buildCommonParams();
        try {
            if (params != null && !params.isEmpty()) {
                for (Map.Entry<String, Object> entry : params.entrySet()) {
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
        // activityName and businessType are put directly, so a null one drops its key.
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
        // orderId is put directly under orderId.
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
        // Sends the card fields plus phoneNum and userCardId, without remindDesc.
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
        // carImgList must be non-null. This loop runs before the try, so a null list throws to the
        // caller. Each picture becomes date, address and url joined by two underscores, as in
        // "D__A__U".
        JSONArray carPic = new JSONArray();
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
     * Wraps the single property in a map and sends it through trackEvent, so the event also
     * carries the common params.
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
        // Sends the same eleven card fields as reportMyTravelCardTransferClick, under
        // myTravelCardSelectedThisCard.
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
        // Starts from an empty JSONObject, so none of the common params are sent. bu is reported
        // as currentDemand.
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
            // An empty or null order_amount sends 0. Other text goes through Double.parseDouble,
            // so "12.5" sends 12.5, and non-numeric text throws and drops the event.
            double orderAmount = 0;

            if (!TextUtils.isEmpty(order_amount)) {
                orderAmount = Double.parseDouble(order_amount);
            }
            jsonObject.put("order_amount", orderAmount);
            jsonObject.put("order_status", order_status);
            // Integer.valueOf needs a plain integer string: "6" sends 6, while null or "6.0"
            // throws and no event is sent.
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
        // platform_type is fixed to "Android".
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
        // Sends the card fields plus userCardId and remindDesc under confirmOrderChangeTravelCard.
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
            putStringIfPresent(jsonObject, "token", token);
            // errorCode is sent as text, so 1001 becomes "1001". token and errorMessage are
            // skipped when null.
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
        // Sends the card fields plus channelOfShare under myTravelCardSendWeChatClick.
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
        // Resets and refills the shared list cache, sends homeCarListShow from it, and starts the
        // homeCarListClickShow timer that reportHomeCarClickEnd later ends. The SDK pairs the
        // start and end calls by that name, so both must keep using it.
        try {
            SensorsDataAPI.sharedInstance().trackTimerStart("homeCarListClickShow");

            // New arrays replace the old ones instead of clearing them. Arrays handed to an
            // earlier trackHomeCarListShow call are left untouched.
            carCardArray = new JSONArray();
            carIdList = new JSONArray();
            carSortArray = new JSONArray();
            couponArray = new JSONArray();
            insuranceArray = new JSONArray();
            carBrandList = new JSONArray();
            cachedEvents = new JSONArray();
            carLabelList = new JSONArray();
            carCount = 0;

            if (carList != null && carList.size() > 0) {
                // carCount counts every entry, but the arrays get entries only for cars with car
                // info. Five entries, one of which has null car info, give carCount 5 and four
                // ids.
                carCount = carList.size();
                for (ReserveCarListEntity entity : carList) {
                    if (entity != null && entity.getCarInfo() != null) {
                        carCardArray.put(entity.getCarInfo().getBrand() + entity.getCarInfo().getSeries());
                        carIdList.put(entity.getCarInfo().getCarId());
                        // Only cars with a non-empty limited-discount description add their id
                        // here, so this array can be shorter than the others.
                        if (!TextUtils.isEmpty(entity.getLimitDiscountDesc())) {//是否有限时折扣
                            cachedEvents.put(entity.getCarInfo().getCarId());
                        }

                        // The battery value as text goes into carSortArray, which is sent as
                        // enduranceList.
                        String endurance = String.valueOf(entity.getCarInfo().getBattery());
                        carSortArray.put(endurance);

                        carBrandList.put(entity.getCarInfo().getBrand());


                        // 累计计算分时价格
                        String priceTip = "-1";
                        List<ReserveNormalPriceEntity> reserveNormalPriceEntities = null;

                        // New fees are used when present and non-empty, otherwise old fees. With
                        // neither, the tip stays "-1".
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
                                // "0.5", 1 "30", 3 "1.2"], the result is "0.5+1.2". The first
                                // matching entry replaces the default wherever it sits: types
                                // [1, 2 "0.5"] give "0.5".
                                if (reserveNormalPriceEntity.getPriceType() == 2 ||
                                        reserveNormalPriceEntity.getPriceType() == 3) {
                                    if ("-1".equals(priceTip)) {
                                        priceTip = reserveNormalPriceEntity.getPrice();
                                    } else {
                                        priceTip = priceTip + "+" + reserveNormalPriceEntity.getPrice();
                                    }
                                }
                            }
                        }

                        insuranceArray.put(priceTip);//分时

                        // The daily average price, or "-1" when missing, goes into couponArray,
                        // which is sent as dailyRentPriceList.
                        String dailyAvgPriceTip = "-1";
                        String dailyRentAVGPrice = entity.getDailyRentAVGPrice();
                        if (!StringUtils.isEmptyString(dailyRentAVGPrice)) {
                            dailyAvgPriceTip = dailyRentAVGPrice;
                        }
                        couponArray.put(dailyAvgPriceTip);//日均

                        // Labels come from ReserveCarAdapter.buildLabels and are joined with
                        // commas. A car without labels adds nothing, so carLabelList entries may
                        // not line up by index with the other arrays.
                        List<HomeLableBean> labels = ReserveCarAdapter.buildLabels(entity);
                        if (!StringUtils.isEmptyList(labels)) {
                            StringBuilder builder = new StringBuilder();
                            for (HomeLableBean homeLableBean : labels) {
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

            // Dispatches right away from the arrays just filled, in the parameter order of
            // trackHomeCarListShow.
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
        // total_count goes in as an int, and the mileage and minute totals as given.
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
                // Both branches add the first min(size, 10) cards with indexes 0 to 9, while
                // cardShowNumber reports the full size. Twelve cards give ten entries and
                // cardShowNumber 12.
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
            // cardList is read without a null check. A null list throws after the cards are added,
            // and no event is sent.
            putStringIfPresent(jsonObject, "positioningCity", cardList.getCurrentCityName());
            putStringIfPresent(jsonObject, "currentClassification", currentClassification);
            putStringIfPresent(jsonObject, "sourceFor", sourceFor);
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
            // A global business type of 1 is reported as 6, as in trackOrderBegin.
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
        // cardNum is put directly, so a null one drops its key.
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
        // Ends the homeCarListClickShow timer with the clicked car's fields plus the list cache
        // from the last reportHomeCarListClickShow. The properties start from an empty JSONObject,
        // so no common params are included.
        try {
            JSONArray carLabelList = new JSONArray();
            String carId = "";
            String carTypeName = "";
            String dailyRentPrice = "-1";
            String endurance = "";
            String carPosition = "";

            // When entity or its car info is null, the "-1" prices and empty strings stay in place
            // and the event is still sent with the cached list.
            String timeDivisionPrice = "-1";
            if (entity != null && entity.getCarInfo() != null) {
                // Labels are sent here as a JSON array of names, not as the comma-joined string
                // the list cache uses.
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
                // Same time-division rule as in reportHomeCarListClickShow: only price types 2 and
                // 3 are kept, joined with "+".
                if (reserveNormalPriceEntities != null && reserveNormalPriceEntities.size() > 0) {
                    for (int index = 0; index < reserveNormalPriceEntities.size(); index++) {
                        ReserveNormalPriceEntity reserveNormalPriceEntity = reserveNormalPriceEntities.get(index);
                        if (reserveNormalPriceEntity == null) {
                            continue;
                        }
                        if (reserveNormalPriceEntity.getPriceType() == 2 ||
                                reserveNormalPriceEntity.getPriceType() == 3) {
                            if ("-1".equals(timeDivisionPrice)) {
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
                // position is sent as text, so 3 becomes "3". It is set only when entity and its
                // car info exist.
                carPosition = String.valueOf(position);

                // The current location is the route end and the selected map point is the start.
                // Without a current location or map state no route distance is calculated.
                if (mapState != null && mapState.getCenterLatLng() != null
                        && LocationManager.getInstance().getCurLocation() != null) {
                    final LatLng end = new LatLng(LocationManager.getInstance().getCurLocation().getLatitude(),
                            LocationManager.getInstance().getCurLocation().getLongitude());
                    RouteCalculator routeCalculator = new RouteCalculator();
                    routeCalculator.calculate(mapState.getCenterLatLng(), end).getRouteInfo(new RouteResultCallback() {
                        @Override
                        public void onRouteResult(float duration, float distance, float cost) {
                            // The callback stores the route distance in the shared amount field,
                            // which later reports read as userDistance.
                            PayManager.this.amount = distance;
                        }
                    });
                }
            }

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

            // A null mapState leaves takeCarParkingId out of the event.
            ParkingListBean parkingBean = mapState != null ? mapState.getSelectedParking() : null;
            // takeCarParkingId is added only when a parking is selected.
            if (parkingBean != null) {
                properties.put("takeCarParkingId", parkingBean.getParkingId());//当前选中停车点id
            }
            properties.put("carCount", carCount);//列表车辆数量
            // userDistance takes the amount field's value at this point, which stays 0 until some
            // route callback has written it.
            properties.put("userDistance", amount);//用户到车距离
            properties.put("carNameList", carCardArray);//列表车辆名称
            properties.put("carIdList", carIdList);//列表车辆ID
            properties.put("enduranceList", carSortArray);//列表电量/续航
            properties.put("carBandList", carBrandList);//列表品牌
            properties.put("parkingLimitCarIdList", cachedEvents);//列表限时折扣车辆
            properties.put("timeDivisionPriceList", insuranceArray);//列表分时价
            properties.put("dailyRentPriceList", couponArray);//列表日租价
            properties.put("carBandList", carBrandList);//列表品牌
            // trackTimerEnd uses the same event name as the trackTimerStart call in
            // reportHomeCarListClickShow, so the SDK can pair the two.
            SensorsDataAPI.sharedInstance().trackTimerEnd("homeCarListClickShow", properties);
        } catch (Exception e) {
            e.printStackTrace();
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
            // Only ways 0, 1 and 2 add uploadType. Any other value sends the event without it.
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
        // money is sent under distributionEarningsAmount, the key reportWithdrawalShow also uses.
        JSONObject jsonObject = buildCommonParams();
        try {
            jsonObject.put("distributionEarningsAmount", money);
            tracker.dispatchEvent("withdrawCashImmediatelyClick", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Maps pay type codes to the same key names the cashier reports use for their flags. Codes 25
     * and 26 have names here but no flag key. Unknown codes give an empty string.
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
     * Maps pay scene codes to labels. 17 and 18 share one label, and any unlisted code, such as 1
     * or 6, gets the default label.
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
     * Codes 1 to 4 map to card labels; anything else, such as 0 or 5, gives an empty string.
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

    /**
     * 购卡页 展开/收起更多卡片
     */
    public void reportBuyFoldClick() {
        try {
            JSONObject params = buildCommonParams();
            tracker.dispatchEvent("buyFoldClick", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 购卡页 离开
     */
    public void reportBuyLeave() {
        try {
            JSONObject params = buildCommonParams();
            tracker.dispatchEvent("buyLeave", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 购卡页 规则区域展示
     */
    public void reportBuyRuleViewShow() {
        try {
            JSONObject params = buildCommonParams();
            tracker.dispatchEvent("buyRuleViewShow", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 整租推广 海报分享点击
     */
    public void reportSolteRiaPosterShareClick() {
        try {
            JSONObject params = buildCommonParams();
            tracker.dispatchEvent("solteRiaPosterShareClick", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 整租推广 规则点击
     */
    public void reportSolteRiaRuleClick() {
        try {
            JSONObject params = buildCommonParams();
            tracker.dispatchEvent("solteRiaRuleClick", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 整租推广 邀请未完成 tab 点击
     */
    public void reportSolteRiaUsedCar() {
        try {
            JSONObject params = buildCommonParams();
            tracker.dispatchEvent("solteRiaUsedCar", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 购卡页 卡片列表展示; carCardIds is the comma-joined id list.
     */
    public void reportBuyTripCardListShow(String carCardIds, int cardCount) {
        // cardCount is sent as an int, while carCardIds is skipped when null.
        try {
            JSONObject params = buildCommonParams();
            putStringIfPresent(params, "carCardIds", carCardIds);
            params.put("cardCount", cardCount);
            tracker.dispatchEvent("buyTripCardListShow", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 购卡页 提交订单点击
     */
    public void reportBuyCreateOrderClick(String productName, String productId, String amount, String isFreeDeposit,
                                          String cityName, String mileage, String validity, String holiday,
                                          String carTypeNames) {
        // Each string goes through putStringIfPresent, so null values are left out of the event.
        try {
            JSONObject params = buildCommonParams();
            putStringIfPresent(params, "productName", productName);
            putStringIfPresent(params, "productId", productId);
            putStringIfPresent(params, "amount", amount);
            putStringIfPresent(params, "isFreeDeposit", isFreeDeposit);
            putStringIfPresent(params, "cityName", cityName);
            putStringIfPresent(params, "mileage", mileage);
            putStringIfPresent(params, "validity", validity);
            putStringIfPresent(params, "holiday", holiday);
            putStringIfPresent(params, "carTypeNames", carTypeNames);
            tracker.dispatchEvent("buyCreateOrderClick", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 整租推广页展示，带累计收益和订单数
     */
    public void reportSolteRiaPromoteShow(String allEarnings, String orderNum) {
        // Both totals are sent as text and skipped when null.
        try {
            JSONObject params = buildCommonParams();
            putStringIfPresent(params, "allEarnings", allEarnings);
            putStringIfPresent(params, "orderNum", orderNum);
            tracker.dispatchEvent("solteRiaPromoteShow", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
