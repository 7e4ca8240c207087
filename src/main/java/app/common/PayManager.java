/*
 * Reports analytics events for rental-order, deposit, instalment, travel-card, search, label,
 * advertising, login and car-finder screens; despite the name, nothing here takes payments. Each
 * method builds a JSONObject, usually seeded by buildCommonParams, adds event-specific keys and
 * sends it through tracker.dispatchEvent under a fixed event name. A few methods derive values
 * first: they parse deposit and prepayment fees from the order model, flatten instalment lists
 * into indexed keys, or join list entries into strings. Every method is void and keeps no state
 * between calls. Any exception inside a method's try block is printed and swallowed, so bad input
 * only drops that one event.
 */
package app.common;

import android.text.TextUtils;
import com.dalvivo.framework.android.util.Constants;
import com.jaldelin.dalvivo.module.home.model.IMMConfirmOrderModel;
import com.jaldelin.dalvivo.module.home.model.LabelBean;
import com.jaldelin.dalvivo.module.home.model.PreFee;
import com.jaldelin.dalvivo.module.home.model.SelectTravelCardBean;
import com.jaldelin.dalvivo.module.splash.model.SplashAdBean;
import com.jaldelin.dalvivo.module.solteria.model.CarTypeInfoEntity;
import com.jaldelin.dalvivo.module.solteria.model.InstallPayBean;
import com.jaldelin.dalvivo_ad.model.AdData;
import app.analytics.JsBridge;
import tracking.DefaultEventTracker;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Abstract subclass of ue.PayManager that inherits the tracker field and the buildCommonParams
 * helper used by every reporting method below.
 */
public abstract class PayManager extends ue.PayManager {

    public float scale;
    public int count = 0;


    /**
     * Unlike the other reporters, this one computes several of its values from
     * dialogIMM.fsCarInfo's pre-fee list instead of taking them as arguments. feeList and the
     * other string arguments are passed through unchanged. A null dialogIMM throws inside the try,
     * so no event is sent.
     */
    public void reportTimeDivisionCommitClick(String currentDemand, String vehicleType, String parkingId,
                                              boolean isCarPhotoShow, JSONArray feeList, String clickName,
                                              IMMConfirmOrderModel dialogIMM){
        try {
            JSONObject params = buildCommonParams();
            String depositPayType = dialogIMM.depositPayTypeFS == -1 ? null : String.valueOf(dialogIMM.depositPayTypeFS);
            double fs_prePayAmount = 0;
            double fs_depositNeedPayAmount = 0;
            double depositOriginAmount = 0;
            double sharedDepositAmount = 0;
            boolean isSupportAliAfterPay = false;
            boolean isSupportAliPreAuth = false;
            boolean isSharedDeposit = false;
            boolean isEnterpriseFreeDeposit = false;
            // When there is no car info or its fee list is empty, every amount stays 0 and every
            // flag stays false, but the event is still sent with those defaults.
            if (dialogIMM.fsCarInfo != null && dialogIMM.fsCarInfo.getPreFeeList() != null && dialogIMM.fsCarInfo.getPreFeeList().size() > 0) {
                List<PreFee> list = dialogIMM.fsCarInfo.getPreFeeList();
                // Later fees of the same type overwrite the values set by earlier ones, so the
                // last type-1 fee and the last type-2 fee decide what is reported. Null entries
                // are skipped.
                for (PreFee fee : list) {
                    if (fee == null) {
                        continue;
                    }
                    // Only fee types "1" and "2" are read. Fees of any other type add nothing to
                    // the event.
                    if (TextUtils.equals(fee.getType(), "1")) {
                        /*费用类型1=押金*/
                        String feeDetail = fee.getDetail();
                        if (!TextUtils.isEmpty(feeDetail)) {
                            // A detail containing the enterprise literal marks the deposit as
                            // enterprise-waived and skips the number extraction. Within one fee,
                            // the enterprise flag and the shared-deposit flag are never both set.
                            if (feeDetail.contains("企业")) {
                                isEnterpriseFreeDeposit = true;
                            } else {
                                // The shared deposit amount is the first element of the list
                                // StringUtils.extractNumbers returns. A detail that yields no
                                // numbers leaves isSharedDeposit false and the amount 0.
                                List<Double> result = StringUtils.extractNumbers(feeDetail);
                                if (result != null && result.size() > 0) {
                                    sharedDepositAmount = result.get(0);
                                    isSharedDeposit = true;
                                }
                            }
                        }
                        // Pre-authorisation support is inferred purely from a non-empty zmInfo on
                        // the deposit fee.
                        isSupportAliPreAuth = !TextUtils.isEmpty(fee.getZmInfo());
                        // The original amount prefers delValue when it is present. For example,
                        // delValue "500" with value "0" gives an original amount of 500 and a
                        // payable amount of 0. A non-numeric string makes Double.parseDouble
                        // throw, which aborts the whole event.
                        depositOriginAmount = !TextUtils.isEmpty(fee.getDelValue()) ? Double.parseDouble(fee.getDelValue()) : Double.parseDouble(fee.getValue());
                        fs_depositNeedPayAmount = Double.parseDouble(fee.getValue());

                    } else if (TextUtils.equals(fee.getType(), "2")) {
                        /*费用类型2=预付款*/
                        fs_prePayAmount = Double.parseDouble(fee.getValue());
                        // After-pay support is inferred from a non-empty zmInfo on the prepayment
                        // fee, in the same way as pre-authorisation on the deposit.
                        isSupportAliAfterPay = !TextUtils.isEmpty(fee.getZmInfo());
                    }
                }
            }
            params.put("currentDemand", currentDemand);
            params.put("vehicleType", vehicleType);
            params.put("parkingId", parkingId);
            params.put("isCarPhotoShow", isCarPhotoShow);
            params.put("feeList", feeList);
            params.put("click_name", clickName);
            params.put("fs_depositNeedPayAmount", fs_depositNeedPayAmount);
            params.put("fs_prePayAmount", fs_prePayAmount);
            // The key is only added when a pay type exists, so the receiver sees no
            // fs_depositPayType key rather than an empty value.
            if (!TextUtils.isEmpty(depositPayType)) {
                params.put("fs_depositPayType", depositPayType);
            }
            params.put("fs_isSupportAliAfterPay", isSupportAliAfterPay);
            params.put("fs_isSupportAliPreAuth", isSupportAliPreAuth);
            params.put("fs_depositOriginAmount", depositOriginAmount);
            params.put("fs_isSharedDeposit", isSharedDeposit);
            params.put("fs_isEnterpriseFreeDeposit", isEnterpriseFreeDeposit);
            params.put("fs_sharedDepositAmount", sharedDepositAmount);
            // The event is dispatched only after every put has succeeded. JSONObject.put(String,
            // double) throws on NaN or infinity, which can happen with a parsed "NaN", and that
            // also cancels the dispatch.
            tracker.dispatchEvent("timeDivisionCommitClick", params);
        }catch (Exception e){
            // This is reached on a null model, a null unpaid or paid field access, or a
            // number-parse failure; the event is dropped and the caller is not told.
            e.printStackTrace();
        }
    }

    /**
     * Turns the bill's unpaid and paid instalment lists into flat, numbered keys because the
     * payload holds only scalar values per key. Unpaid entries use plain key names and paid
     * entries add a _payed suffix.
     */
    public void reportInstallmentStatementShow(InstallPayBean installPayBean, String order_id, String scene) {
        try {
            JSONObject params = buildCommonParams();
            // Both lists are dereferenced for size() without a null check. If either is null, the
            // exception is caught and no event is sent at all, not even the unpaid half.
            List<InstallPayBean.InstallBillItem> installListUnPayed = installPayBean.getUnPaidList();
            List<InstallPayBean.InstallBillItem> installListPayed = installPayBean.getPaidList();
            // at most 10 items per list, keys suffixed with a two-digit 1-based index
            for (int i =0; i<Math.min(installListUnPayed.size(), 10); i++){
                InstallPayBean.InstallBillItem installBillItem = installListUnPayed.get(i);
                String index = "";
                // Worked example: i=0 gives "01", i=8 gives "09", and i=9 gives i+1=10, which
                // fails the test, so the empty string plus 10 yields "10". The 10-item cap keeps
                // every suffix at two digits.
                if (i+1<10) index = "0"+(i+1); else index +=(i+1);
                putDouble(params, "installments_total_money"+index, installBillItem.getSubBillAmount());
                putStringIfPresent(params, "installments_number"+index, installBillItem.getDesc());
                putStringIfPresent(params, "installments_state"+index, installBillItem.getStateName());
                putFormattedDate(params, "installments_startTime"+index,installBillItem.getStartTime());
                putFormattedDate(params, "installments_endTime"+index,installBillItem.getEndTime());
                putDouble(params, "installments_liquidated_amages"+index, installBillItem.getLateFee());

            }
            // This loop repeats the unpaid loop with the same cap and index formatting. Unpaid and
            // paid keys stay distinct only because of the _payed suffix, for example
            // installments_state01 and installments_state_payed01.
            for (int i = 0; i<Math.min(installListPayed.size(), 10); i++){
                InstallPayBean.InstallBillItem installBillItem = installListPayed.get(i);
                String index = "";
                if (i+1<10) index = "0" +(i+1); else index += (i+1);
                putDouble(params, "installments_total_money_payed"+index, installBillItem.getSubBillAmount());
                putStringIfPresent(params, "installments_number_payed"+index, installBillItem.getDesc());
                putStringIfPresent(params, "installments_state_payed"+index, installBillItem.getStateName());
                putFormattedDate(params, "installments_startTime_payed"+index,installBillItem.getStartTime());
                putFormattedDate(params, "installments_endTime_payed"+index, installBillItem.getEndTime());
                putDouble( params,"installments_liquidated_amages_payed"+index, installBillItem.getLateFee());
            }
            // The order id goes under order_id_var, the key name the travel-card events also use
            // for order ids.
            putStringIfPresent( params,"order_id_var", order_id);
            //添加场景参数:
            putStringIfPresent(params, "scene", scene);
            tracker.dispatchEvent("Installment_statement_page_show", params);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void reportTimeDivisionCardInfoClick(String bubbleCardTipsName, String cardIndex){
        try {
            JSONObject params = buildCommonParams();
            params.put("bubbleCardTipsName", bubbleCardTipsName);
            params.put("cardIndex", cardIndex);
            tracker.dispatchEvent("timeDivisionCardInfoClick", params);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Records the confirmation result for the deposit and the prepayment, each as a pay action
     * code plus a success boolean. The codes are passed through as given.
     */
    public void reportTimeConfirmOrderState(String orderId, String orderState, int depositPayType, int depositPayAction, boolean fs_depositState, int prepaymentPayAction, boolean fs_prepaymentsState) {
        try {
            JSONObject params = buildCommonParams();
            params.put("orderId", orderId);
            params.put("orderState", orderState);
            // -1 marks a missing pay type, and the key is then left out. Other values are sent as
            // strings, for example 3 becomes "3", matching the string form used in
            // reportTimeDivisionCommitClick.
            if (depositPayType != -1) {
                params.put("fs_depositPayType", depositPayType+"");
            }
            params.put("fs_depositPayAction", depositPayAction);
            params.put("fs_depositState", fs_depositState);
            params.put("fs_prepaymentsAction", prepaymentPayAction);
            params.put("fs_prepaymentsState", fs_prepaymentsState);
            tracker.dispatchEvent("timeConfirmOrderState", params);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * All values are passed through unchanged. With Android's org.json, putting a null value
     * removes the key, so a null argument simply leaves that field out of the payload.
     */
    public void reportTimeDivisionBackClick(String currentDemand, String vehicleType, String endurance, String energyType, String standardFee, String basicActivityId, JSONArray feeList) {
        try {
            JSONObject params = buildCommonParams();
            params.put("currentDemand", currentDemand);
            params.put("vehicleType", vehicleType);
            params.put("endurance", endurance);
            params.put("energyType", energyType);
            params.put("standardFee", standardFee);
            params.put("basicActivityId", basicActivityId);
            params.put("feeList", feeList);
            tracker.dispatchEvent("timeDivisionBackClick", params);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public void reportTimeDivisionFreeCardClick(String amountCardName, String cardIndex){
        try {
            JSONObject params = buildCommonParams();
            params.put("amountCardName", amountCardName);
            params.put("cardIndex", cardIndex);
            tracker.dispatchEvent("timeDivisionFreeCardClick", params);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void reportTimeDivisionFeeInfoClick(String bubbleTipsName, String bubbleTipsCost){
        try {
            JSONObject params = buildCommonParams();
            params.put("bubbleTipsName", bubbleTipsName);
            params.put("bubbleTipsCost", bubbleTipsCost);
            tracker.dispatchEvent("timeDivisionFeeInfoClick", params);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Sends the available and unavailable card arrays as nested JSON arrays without inspecting
     * them.
     */
    public void reportBillChooseTravelCardShow(JSONArray availableList, JSONArray unavailableList){
        try {
            JSONObject params = buildCommonParams();
            params.put("availableList",availableList);
            params.put("unavailableList",unavailableList);
            tracker.dispatchEvent("billChooseTravelCardShow", params);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Sends exactly the same key set as reportBillChooseTravelCardUnuseRulesClick. Only the event
     * name tells the two apart, so a change to the keys should usually be made in both.
     */
    public void reportBillChooseTravelCardItemClick(String userCardId, String carCardFee, String cardTypeId, String carCardId, String isFreeDeposit, String cityName, String mileage, String validDate, String isLimitHoliday, String validCarType, String remindDesc){
        try {
            JSONObject params = buildCommonParams();
            params.put("carCardFee", carCardFee);
            params.put("cardTypeId", cardTypeId);
            params.put("carCardId",carCardId);
            params.put("userCardId",userCardId);
            params.put("isFreeDeposit", isFreeDeposit);
            params.put("cityName",cityName);
            params.put("mileage", mileage);
            params.put("validDate",validDate);
            params.put("isLimitHoliday", isLimitHoliday);
            params.put("validCarType",validCarType);
            params.put("remindDesc", remindDesc);
            tracker.dispatchEvent("billChooseTravelCardItemClick", params);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void reportBillChooseTravelCardUnuseItemClick(String order_id){
        try {
            JSONObject params = buildCommonParams();
            params.put("order_id_var", order_id);
            tracker.dispatchEvent("billChooseTravelCardUnuseItemClick", params);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void reportBillChooseTravelCardServiceClick(String order_id, String cardTypeId, String userCardId){
        try {
            JSONObject params = buildCommonParams();
            params.put("order_id_var", order_id);
            params.put("cardTypeId", cardTypeId);
            params.put("userCardId", userCardId);
            tracker.dispatchEvent("billChooseTravelCardServiceClick", params);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Keep the key set in line with reportBillChooseTravelCardItemClick, which reports the same
     * card fields.
     */
    public void reportBillChooseTravelCardUnuseRulesClick(String userCardId, String carCardFee, String cardTypeId, String carCardId, String isFreeDeposit, String cityName, String mileage, String validDate, String isLimitHoliday, String validCarType, String remindDesc){
        try {
            JSONObject params = buildCommonParams();
            params.put("carCardFee", carCardFee);
            params.put("cardTypeId", cardTypeId);
            params.put("carCardId",carCardId);
            params.put("userCardId",userCardId);
            params.put("isFreeDeposit", isFreeDeposit);
            params.put("cityName",cityName);
            params.put("mileage", mileage);
            params.put("validDate",validDate);
            params.put("isLimitHoliday", isLimitHoliday);
            params.put("validCarType",validCarType);
            params.put("remindDesc", remindDesc);
            tracker.dispatchEvent("billChooseTravelCardUnuseRulesClick", params);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void reportLabelScreenShow(List<LabelBean> pointLabelList) {
        // buildCommonParams is called outside the try here. An exception it throws reaches the
        // caller instead of being swallowed as in most other methods.
        JSONObject params = buildCommonParams();
        try {
            // The event is sent only when the list has entries. An empty or null list sends
            // nothing.
            if (!StringUtils.isEmptyList(pointLabelList)) {
                JSONArray jsonArray = new JSONArray();
                for (LabelBean bean : pointLabelList) {
                    jsonArray.put(bean.getSelectName());
                }
                if (jsonArray.length() > 0) {
                    params.put("labelCount", jsonArray.length());
                    params.put("labelNameList", jsonArray);
                    tracker.dispatchEvent("labelScreenShow", params);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike reportLabelScreenShow, this always dispatches, even with no labels. In that case
     * labelCount and labelNameList are simply absent and only the click serial and name are sent.
     */
    public void reportLabelScreenClick(List<LabelBean> clickLabels, String labelClickSerial, String labelClickName) {
        JSONObject params = buildCommonParams();
        try {
            if (!StringUtils.isEmptyList(clickLabels)) {
                JSONArray jsonArray = new JSONArray();
                for (LabelBean bean : clickLabels) {
                    // Labels whose id is "fun_near" are not counted. For example, the labels
                    // [fun_near, A, B] give a labelCount of 2. A label with a null id throws here,
                    // and that drops the whole event.
                    if (!bean.getLabelId().equals("fun_near")) {
                        jsonArray.put(bean.getSelectName());
                    }
                }
                if (jsonArray.length() > 0) {
                    params.put("labelCount", jsonArray.length());
                    params.put("labelNameList", jsonArray);
                }
            }
            params.put("labelClickSerial", labelClickSerial);
            params.put("labelClickName", labelClickName);
            tracker.dispatchEvent("labelScreenClick", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The count is sent as a string, not a number. The two other remind-car count events do the
     * same, so receivers see identical types.
     */
    public void reportRemindedCarAlertShow(int remindParkingCount) {
        try {
            JSONObject params = buildCommonParams();
            params.put("remindParkingCount", String.valueOf(remindParkingCount));
            tracker.dispatchEvent("remindedCarAlertShow", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportRemindedCarAlertGoClick(int remindParkingCount) {
        try {
            JSONObject params = buildCommonParams();
            params.put("remindParkingCount", String.valueOf(remindParkingCount));
            tracker.dispatchEvent("remindedCarAlertGoClick", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportRemindCarNoCar(int remindParkingCount) {
        try {
            JSONObject params = buildCommonParams();
            params.put("remindParkingCount", String.valueOf(remindParkingCount));
            tracker.dispatchEvent("remindCarNoCar", params);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The source page goes under from_page_id_var, the same key the remind-car bubble events use.
     */
    public void reportRemindCarButtonClick(String source) {
        try {
            JSONObject params = buildCommonParams();
            params.put("from_page_id_var", source);
            tracker.dispatchEvent("remindCarButtonClick", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportRemindCarBubbleShow(String source,String status){
        try {
            JSONObject params = buildCommonParams();
            params.put("from_page_id_var", source);
            params.put("lookingCarState", status);
            tracker.dispatchEvent("remindCarBubbleShow", params);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    public void reportRemindCarBubbleClose(String source,String status){
        try {
            JSONObject params = buildCommonParams();
            params.put("from_page_id_var", source);
            params.put("lookingCarState", status);
            tracker.dispatchEvent("remindCarBubbleClose", params);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Shares the event name "clickScreen" and its keys with reportAdClick. The receiver cannot
     * tell a splash click from an ad click by event name alone.
     */
    public void reportSplashAdClick(SplashAdBean splash) {
        try {
            JSONObject params = buildCommonParams();
            params.put("screenName", splash.getViewUrl());
            params.put("screenAction", splash.getActionUrl());
            tracker.dispatchEvent("clickScreen", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps AdData's source and jump URLs onto the same screenName and screenAction keys that
     * splash ads use.
     */
    public void reportAdClick(AdData splash) {
        try {
            JSONObject params = buildCommonParams();
            params.put("screenName", splash.getSourceUrl());
            params.put("screenAction", splash.getJumpUrl());
            tracker.dispatchEvent("clickScreen", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportClickSearch(String currentDemand,String clickScene) {
        // This starts from an empty JSONObject instead of buildCommonParams, so the payload
        // carries only the two keys set here.
        JSONObject params = new JSONObject();
        try {
            params.put("click_scene", clickScene);
            params.put("currentDemand", currentDemand);
            tracker.dispatchEvent("clickSearch", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportClickSearchResult(String currentDemand, String inputText, String ranking, String resultName) {
        JSONObject params = new JSONObject();
        try {
            // Also skips buildCommonParams and sets the platform explicitly. The ranking and
            // keyword are passed through as given.
            params.put("platform_type", "Android");
            params.put("currentDemand", currentDemand);
            params.put("key_word", inputText);
            params.put("resultsRanking", ranking);
            params.put("clickResultKeyword", resultName);
            tracker.dispatchEvent("clickSearchResult", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportDiscountsShareClick(String channelOfShare) {
        try {
            JSONObject params = buildCommonParams();
            params.put("channelOfShare", channelOfShare);
            tracker.dispatchEvent("discounts_share_click_event", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportDiscountsShareShow() {
        try {
            JSONObject params = buildCommonParams();
            tracker.dispatchEvent("discounts_share_show_event", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportDiscountsSelectStart(String distance) {
        try {
            JSONObject params = buildCommonParams();
            params.put("distanceFromCurrentLocationToStart", distance);
            tracker.dispatchEvent("discounts_select_start_event", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportJourneyChargeShow(String order_id_var, String cardTypeId, String userCardId, String totalAmount){
        JSONObject params = buildCommonParams();
        try {
            params.put("order_id_var", order_id_var);
            // Duration and mileage are always sent as the fixed value -1, not taken from any
            // argument.
            params.put("journey_duration_var", -1);
            params.put("journey_mileage_var", -1);
            int wType = Constants.businessType;
            // Business type 1 is reported as 6, and every other value passes through unchanged.
            // For example, Constants.businessType 1 sends 6 and 3 sends 3. The shared Constants
            // field itself is not modified.
            if(wType == 1){
                wType = 6;}
            params.put("business_type_var", wType);
            params.put("usetype_var", Constants.useCarType);
            params.put("cardTypeId", cardTypeId);
            params.put("userCardId",userCardId);
            params.put("totalAmount", totalAmount);
            tracker.dispatchEvent("journey_charge_show_event", params);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    public void reportReturnCarButtonClick(String orderId) {
        try {
            JSONObject params = buildCommonParams();
            params.put("orderId", orderId);
            tracker.dispatchEvent("ButtonOfReturnCarClick", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * The distance and duration integers are sent as given, with no unit conversion.
     */
    public void reportDispatchNavPathLoaded(String dispatchOrderId, String getParkingId, String getParkingLocation, String returnParkingId, String returnParkingLocation, int drivingDistance, int drivingDuration) {
        JSONObject params = buildCommonParams();
        try {
            params.put("dispatch_id", dispatchOrderId);
            params.put("get_parking_id", getParkingId);
            params.put("get_parking_location", getParkingLocation);
            params.put("returnParkingId", returnParkingId);
            params.put("return_parking_location", returnParkingLocation);
            params.put("drivingDistance", drivingDistance);
            params.put("drivingDuration", drivingDuration);
            tracker.dispatchEvent("dispatchNavPathDidLoad", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportColumnClickShow(String columnName) {
        JSONObject params = buildCommonParams();
        try {
            params.put("columnName", columnName);
            tracker.dispatchEvent("column_click_show", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The int rank and class go through putDouble, so they are widened to double on the way in.
     * The show and click variants send the same keys under different event names.
     */
    public void reportKpsfShow(String clickName, int showClass, int kpsfRank, String kpsfId, String kpsfName) {
        try {
            JSONObject params = buildCommonParams();
            putStringIfPresent(params, "click_name", clickName);
            putDouble(params, "show_name", showClass);
            putDouble(params, "kpsf_position", kpsfRank);
            putStringIfPresent(params, "kpsf_pid", kpsfId);
            putStringIfPresent(params, "kpsf_title", kpsfName);
            tracker.dispatchEvent("kpsf_show", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportKpsfClick(String clickName, int showClass, int kpsfRank, String kpsfId, String kpsfName) {
        try {
            JSONObject params = buildCommonParams();
            putStringIfPresent(params, "click_name", clickName);
            putDouble(params, "show_name", showClass);
            putDouble(params, "kpsf_position", kpsfRank);
            putStringIfPresent(params, "kpsf_pid", kpsfId);
            putStringIfPresent(params, "kpsf_title", kpsfName);
            tracker.dispatchEvent("kpsf_click", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * All codes are sent as given. buildCommonParams runs outside the try, so its failures
     * propagate to the caller.
     */
    public void reportBluetoothEvent(String orderId, int bluetoothStep, int eventResult, int errorCode) {
        JSONObject params = buildCommonParams();
        try {
            params.put("order_id_var", orderId);
            params.put("bluetooth_step_var", bluetoothStep);
            params.put("event_result_var", eventResult);
            params.put("errorcode_var", errorCode);
            tracker.dispatchEvent("blue_bluetooth_event", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends only the common parameters. The screen, reset and refresh events carry no fields of
     * their own.
     */
    public void reportSolteRiaScreenShow(){
        JSONObject params = buildCommonParams();
        try {
            tracker.dispatchEvent("solteRiaScreenShow",params);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void reportSolteRiaScreenResetClick(){
        JSONObject params = buildCommonParams();
        try {
            tracker.dispatchEvent("solteRiaScreenResetClick", params);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Endurance and check count are sent as numbers, while seat count and energy type are sent as
     * strings.
     */
    public void reportSolteRiaScreenConfirmClick(String seatNum, String energyType, int maximumEndurance, int checkNum){
        JSONObject params = buildCommonParams();
        try {
            params.put("seatNum", seatNum);
            params.put("energyType", energyType);
            params.put("maximumEndurance", maximumEndurance);
            params.put("checkNum", checkNum);
            tracker.dispatchEvent("solteRiaScreenConfirmClick", params);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void reportSolteRiaRefreshClick(){
        JSONObject params = buildCommonParams();
        try {
            tracker.dispatchEvent("solteRia_refresh_click_event", params);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void reportSolteRiaServiceOrderPayClick(String cityCode){
        JSONObject params = buildCommonParams();
        try {
            params.put("cityCode", cityCode);
            tracker.dispatchEvent("solteRiaServiceOrderPayClick", params);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void reportSolteRiaRecommendationShow(List<CarTypeInfoEntity> carTypeInfoEntities) {
        JSONObject params = buildCommonParams();
        try {
            // An empty or null list sends no event at all.
            if (carTypeInfoEntities != null && carTypeInfoEntities.size() != 0) {
                JSONArray recommendation_list = new JSONArray();
                for (CarTypeInfoEntity entity : carTypeInfoEntities) {
                    // Each entry joins name, title, day-rent text and logo name with underscores,
                    // and an empty logo becomes "". For example, "X", "SUV", "199" and no logo
                    // give "X_SUV_199_". A null name or title is rendered as "null" by string
                    // concatenation.
                    recommendation_list.put(entity.getName() + "_" + entity.getTitle() + "_" + entity.getDayRentAmountStr() + "_" + (TextUtils.isEmpty(entity.getLogoName()) ? "" : entity.getLogoName()));
                }
                params.put("recommendation_list", recommendation_list);
                tracker.dispatchEvent("solteRiaRecommendationShow", params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportOneClickLoginShow() {
        try {
            JSONObject params = buildCommonParams();
            tracker.dispatchEvent("dl_oneClickLogin_show", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the click name is added on top of the common parameters.
     */
    public void reportOneClickLoginClick(String clickName) {
        try {
            JSONObject params = buildCommonParams();
            putStringIfPresent(params, "click_name", clickName);
            tracker.dispatchEvent("dl_oneClickLogin_click", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportReplaceCarCardConfirmClick(String touchScene, String orderId, SelectTravelCardBean beforeCard, SelectTravelCardBean afterCard) {
        try {
            JSONObject params = buildCommonParams();
            putStringIfPresent(params, "touchScene", touchScene);
            putStringIfPresent(params, "order_id_var", orderId);

            // Either card may be null, and only the present side's keys are written. A first
            // selection with no previous card therefore sends only the after* keys.
            if (beforeCard != null) {
                putStringIfPresent(params, "beforeCarCardId", beforeCard.getCardId());
                putStringIfPresent(params, "beforeCardName", beforeCard.getCardTypeName());
                // Both beforeCardName and beforeCardTypeName are filled from getCardTypeName, so
                // they carry the same value. The after* pair below works the same way.
                putStringIfPresent(params, "beforeCardTypeName", beforeCard.getCardTypeName());
                putStringIfPresent(params, "beforeCardBusinessType", beforeCard.getBusinessTypeDesc());
                putStringIfPresent(params, "beforeCityName", beforeCard.getCityName());
                putStringIfPresent(params, "beforeBusinessName", beforeCard.getBusinessName());
                putStringIfPresent(params, "beforeCarType", beforeCard.getCarType());
                putBoolean(params, "beforeIsServiceAmount", beforeCard.isServiceAmount());
                // The driving-distance flag is true whenever the card's driving-distance string is
                // non-empty. The value itself is not sent.
                putBoolean(params, "beforeIsDrivingDistance", !TextUtils.isEmpty(beforeCard.getDrivingDistance()));
                putDouble(params, "beforeValidDate", beforeCard.getValidDate());
                putDouble(params, "beforeCardSurplusDurationOrTimes", beforeCard.getCardSurplusDurationOrTimes());
            }
            // This mirrors the before-card block key for key, with the prefix changed to after.
            if (afterCard != null) {
                putStringIfPresent(params, "afterCarCardId", afterCard.getCardId());
                putStringIfPresent(params, "afterCardName", afterCard.getCardTypeName());
                putStringIfPresent(params, "afterCardTypeName", afterCard.getCardTypeName());
                putStringIfPresent(params, "afterCardBusinessType", afterCard.getBusinessTypeDesc());
                putStringIfPresent(params, "afterCityName", afterCard.getCityName());
                putStringIfPresent(params, "afterBusinessName", afterCard.getBusinessName());
                putStringIfPresent(params, "afterCarType", afterCard.getCarType());
                putBoolean(params, "afterIsServiceAmount", afterCard.isServiceAmount());
                putBoolean(params, "afterIsDrivingDistance", !TextUtils.isEmpty(afterCard.getDrivingDistance()));
                putDouble(params, "afterValidDate", afterCard.getValidDate());
                putDouble(params, "afterCardSurplusDurationOrTimes", afterCard.getCardSurplusDurationOrTimes());
            }
            tracker.dispatchEvent("replaceCarCardConfirmSelectionClick", params);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
