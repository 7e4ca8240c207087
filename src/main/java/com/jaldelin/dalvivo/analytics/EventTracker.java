/*
 * Every method except track() builds a new HashMap per call and puts in its arguments: primitives
 * boxed, objects and lists stored by reference, and nulls kept, since HashMap accepts them. The
 * map then goes with a fixed event name to RentalEventReporter.getInstance().trackEvent. The class
 * keeps no fields, so calls share no state and may come in any order. Several methods send the
 * same event name, sometimes with different keys, and several names differ by only a letter, so
 * renaming one changes which events receivers count together. trackEvent(int, int, String) is the
 * only method whose event name is built at run time.
 */
package com.jaldelin.dalvivo.analytics;

import java.util.HashMap;
import java.util.List;

import app.common.RentalEventReporter;

/**
 * Named analytics events of the screens. Each one sends its arguments, under their names, with
 * the common parameters through the shared RentalEventReporter.
 */
public class EventTracker {

    /**
     * arg0 goes in as the caller's object and arg1 as a boxed Integer; the event abatementChoose
     * is distinct from trackAbatementChoice's abatementChoice.
     */
    public static void onAbatementChoose(Object arg0, int arg1) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("arg0", arg0);
        params.put("arg1", arg1);
        RentalEventReporter.getInstance().trackEvent("abatementChoose", params);
    }

    /**
     * No keys are put, so only the event name separates it from agreementConfirmed.
     */
    public static void onAgreementClosed() {
        HashMap<String, Object> params = new HashMap<>();
        RentalEventReporter.getInstance().trackEvent("agreementClosed", params);
    }

    /**
     * No keys here either; trackAgreementAccepted sends its own event, agreementAccepted, not this
     * one.
     */
    public static void onAgreementConfirmed() {
        HashMap<String, Object> params = new HashMap<>();
        RentalEventReporter.getInstance().trackEvent("agreementConfirmed", params);
    }

    /**
     * The city goes under the key city here, while trackAbatementSelect and trackAbatementSwitch
     * use cityCode.
     */
    public static void onAgreementRefused(String city, int arg1) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("city", city);
        params.put("arg1", arg1);
        RentalEventReporter.getInstance().trackEvent("agreementRefused", params);
    }

    /**
     * A null orderId is still put, since HashMap accepts null values, so the key is always
     * present.
     */
    public static void onBackHomeClick(String orderId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        RentalEventReporter.getInstance().trackEvent("backHomeClick", params);
    }

    /**
     * The key is validRemindcount with a lower-case c, while onRemindClick uses validRemindCount,
     * and map keys are case-sensitive.
     */
    public static void onCancelRemindClick(int validRemindcount) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("validRemindcount", validRemindcount);
        RentalEventReporter.getInstance().trackEvent("cancelRemindClick", params);
    }

    /**
     * Both IDs are Strings stored as given; trackCarSelect sends the same two keys under
     * carSelect.
     */
    public static void onCarItemClick(String parkingId, String carId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("parkingId", parkingId);
        params.put("carId", carId);
        RentalEventReporter.getInstance().trackEvent("carItemClick", params);
    }

    /**
     * The response object is stored by reference under reserveCarResp; trackCarListExpand sends
     * carListExpand with the key reserveCarRespBean instead.
     */
    public static void onCarListExpanded(Object reserveCarResp) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("reserveCarResp", reserveCarResp);
        RentalEventReporter.getInstance().trackEvent("carListExpanded", params);
    }

    /**
     * remainMileage is a String, so it reaches the reporter as text, not as a number.
     */
    public static void onChangeCarClick(String orderId, String carId, String remainMileage) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("carId", carId);
        params.put("remainMileage", remainMileage);
        RentalEventReporter.getInstance().trackEvent("changeCarClick", params);
    }

    /**
     * arg2 is boxed to Integer; cleanEvaluateShow and cleanEvaluateTimeout carry only orderId and
     * carId.
     */
    public static void onCleanEvaluate(String orderId, String carId, int arg2) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("carId", carId);
        params.put("arg2", arg2);
        RentalEventReporter.getInstance().trackEvent("cleanEvaluate", params);
    }

    /**
     * Same two keys as onCleanEvaluateTimeout and onCleanFeedbackClick, so only the event name
     * tells them apart.
     */
    public static void onCleanEvaluateShow(String orderId, String carId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("carId", carId);
        RentalEventReporter.getInstance().trackEvent("cleanEvaluateShow", params);
    }

    /**
     * cleanEvaluateTimeout is a separate name from evaluateTimeout, which uses the carIdF and
     * reportIdCopy keys.
     */
    public static void onCleanEvaluateTimeout(String orderId, String carId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("carId", carId);
        RentalEventReporter.getInstance().trackEvent("cleanEvaluateTimeout", params);
    }

    /**
     * Keyed only by orderId and carId, like the other clean events.
     */
    public static void onCleanFeedbackClick(String orderId, String carId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("carId", carId);
        RentalEventReporter.getInstance().trackEvent("cleanFeedbackClick", params);
    }

    /**
     * Only orderId is sent; payment results go separately through onPayResult or trackPayResult.
     */
    public static void onConfirmPay(String orderId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        RentalEventReporter.getInstance().trackEvent("confirmPay", params);
    }

    /**
     * Sends copyAddressClick with the same name and keys as trackCopyAddressClick, so receivers
     * cannot tell which method fired.
     */
    public static void onCopyAddressClick(String parkingId, String carId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("parkingId", parkingId);
        params.put("carId", carId);
        RentalEventReporter.getInstance().trackEvent("copyAddressClick", params);
    }

    /**
     * couponTipShown is a different name from trackCouponWarnShown's couponWarnShown, though both
     * carry just orderId.
     */
    public static void onCouponTipShown(String orderId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        RentalEventReporter.getInstance().trackEvent("couponTipShown", params);
    }

    /**
     * arg0 is boxed to Integer; trackCallService sends callService with an orderId instead.
     */
    public static void onCustomerServiceClick(int arg0) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("arg0", arg0);
        RentalEventReporter.getInstance().trackEvent("customerServiceClick", params);
    }

    /**
     * Uses the keys carIdCopy and reportIdCopy, shared by evaluateClick, evaluateSubmit and
     * moreEvaluateClick but not by evaluateShow, which uses carId and reportId.
     */
    public static void onEvaluateCancel(String orderId, String carIdCopy, String reportIdCopy) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("carIdCopy", carIdCopy);
        params.put("reportIdCopy", reportIdCopy);
        RentalEventReporter.getInstance().trackEvent("evaluateCancel", params);
    }

    /**
     * Adds a String arg2 alongside the ID keys; the order of puts does not matter, since HashMap
     * keeps no order.
     */
    public static void onEvaluateClick(String orderId, String carIdCopy, String arg2, String reportIdCopy) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("carIdCopy", carIdCopy);
        params.put("arg2", arg2);
        params.put("reportIdCopy", reportIdCopy);
        RentalEventReporter.getInstance().trackEvent("evaluateClick", params);
    }

    /**
     * Uses finalId as the reportVerify events do, while onMoreEvaluateClick sends the differently
     * named moreEvaluateClick with reportIdCopy.
     */
    public static void onEvaluateMoreClick(String orderId, String carId, String finalId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("carId", carId);
        params.put("finalId", finalId);
        RentalEventReporter.getInstance().trackEvent("evaluateMoreClick", params);
    }

    /**
     * This is the only evaluate event keyed carId and reportId without the Copy suffix.
     */
    public static void onEvaluateShow(String orderId, String carId, String reportId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("carId", carId);
        params.put("reportId", reportId);
        RentalEventReporter.getInstance().trackEvent("evaluateShow", params);
    }

    /**
     * Same keys as onEvaluateCancel; only the event name evaluateSubmit differs.
     */
    public static void onEvaluateSubmit(String orderId, String carIdCopy, String reportIdCopy) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("carIdCopy", carIdCopy);
        params.put("reportIdCopy", reportIdCopy);
        RentalEventReporter.getInstance().trackEvent("evaluateSubmit", params);
    }

    /**
     * Its car key is carIdF, unlike every other evaluate event here, so lookups by carIdCopy or
     * carId miss it.
     */
    public static void onEvaluateTimeout(String orderId, String carIdF, String reportIdCopy) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("carIdF", carIdF);
        params.put("reportIdCopy", reportIdCopy);
        RentalEventReporter.getInstance().trackEvent("evaluateTimeout", params);
    }

    /**
     * feeDetailExpanded differs by one letter from trackFeeDetailsExpanded's feeDetailsExpanded,
     * so receivers see two events.
     */
    public static void onFeeDetailExpanded(String orderId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        RentalEventReporter.getInstance().trackEvent("feeDetailExpanded", params);
    }

    /**
     * Carries takeParkingId next to the order and car, the same parking key the guessParking
     * events use.
     */
    public static void onFeeReportClick(String orderId, String carId, String takeParkingId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("carId", carId);
        params.put("takeParkingId", takeParkingId);
        RentalEventReporter.getInstance().trackEvent("feeReportClick", params);
    }

    /**
     * Keyed by carTypeId; it is the only method here that sends a car type rather than a carId.
     */
    public static void onFirstGuideShow(String orderId, String carTypeId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("carTypeId", carTypeId);
        RentalEventReporter.getInstance().trackEvent("firstGuideShow", params);
    }

    /**
     * No keys; the matching choice goes through onFullCoverageSelect with arg0 and arg1.
     */
    public static void onFullCoverageDialogConfirm() {
        HashMap<String, Object> params = new HashMap<>();
        RentalEventReporter.getInstance().trackEvent("fullCoverageDialogConfirm", params);
    }

    /**
     * Same shape as onAbatementChoose and onServiceChoice: an Object arg0 and a boxed int arg1.
     */
    public static void onFullCoverageSelect(Object arg0, int arg1) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("arg0", arg0);
        params.put("arg1", arg1);
        RentalEventReporter.getInstance().trackEvent("fullCoverageSelect", params);
    }

    /**
     * The parking keys are takeParkingId and returnParkingId, where the recommendParking events
     * use parkingId and returnParkingId.
     */
    public static void onGuessParkingClick(String takeParkingId, String returnParkingId, String carId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("takeParkingId", takeParkingId);
        params.put("returnParkingId", returnParkingId);
        params.put("carId", carId);
        RentalEventReporter.getInstance().trackEvent("guessParkingClick", params);
    }

    /**
     * Same three keys as onGuessParkingClick, under guessParkingShow.
     */
    public static void onGuessParkingShow(String takeParkingId, String returnParkingId, String carId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("takeParkingId", takeParkingId);
        params.put("returnParkingId", returnParkingId);
        params.put("carId", carId);
        RentalEventReporter.getInstance().trackEvent("guessParkingShow", params);
    }

    /**
     * All three arguments are Objects stored by reference; userId and trackingId also appear in
     * onStandardCardSelected.
     */
    public static void onLanlaViaDateClick(Object userId, Object trackingId, Object arg2) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("trackingId", trackingId);
        params.put("arg2", arg2);
        RentalEventReporter.getInstance().trackEvent("lanlaViaDateClick", params);
    }

    /**
     * Only orderId and carId, like the clean events, under moneyBannerShow.
     */
    public static void onMoneyBannerShow(String orderId, String carId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("carId", carId);
        RentalEventReporter.getInstance().trackEvent("moneyBannerShow", params);
    }

    /**
     * moreEvaluateClick is a different name from onEvaluateMoreClick's evaluateMoreClick, and its
     * keys use the Copy suffix.
     */
    public static void onMoreEvaluateClick(String orderId, String carIdCopy, String reportIdCopy) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("carIdCopy", carIdCopy);
        params.put("reportIdCopy", reportIdCopy);
        RentalEventReporter.getInstance().trackEvent("moreEvaluateClick", params);
    }

    /**
     * No keys; the event name is the only thing this method supplies.
     */
    public static void onNoCarRingShow() {
        HashMap<String, Object> params = new HashMap<>();
        RentalEventReporter.getInstance().trackEvent("noCarRingShow", params);
    }

    /**
     * Same two keys as trackParkingDialogShown, but sent as parkingPayShown.
     */
    public static void onParkingPayShown(String orderId, String parkingId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("parkingId", parkingId);
        RentalEventReporter.getInstance().trackEvent("parkingPayShown", params);
    }

    /**
     * Sends payResult with three boxed ints; trackPayResult sends the same name with only arg1 and
     * arg2, so some payResult events lack arg3.
     */
    public static void onPayResult(String orderId, int arg1, int arg2, int arg3) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("arg1", arg1);
        params.put("arg2", arg2);
        params.put("arg3", arg3);
        RentalEventReporter.getInstance().trackEvent("payResult", params);
    }

    /**
     * Same name and keys as trackRecommendParkingClick, so the two calls cannot be told apart
     * downstream.
     */
    public static void onRecommendParkingClick(String parkingId, String returnParkingId, String carId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("parkingId", parkingId);
        params.put("returnParkingId", returnParkingId);
        params.put("carId", carId);
        RentalEventReporter.getInstance().trackEvent("recommendParkingClick", params);
    }

    /**
     * recommendParkingShow, without the n, is a separate event from trackRecommendParkingShown's
     * recommendParkingShown.
     */
    public static void onRecommendParkingShow(String parkingId, String returnParkingId, String carId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("parkingId", parkingId);
        params.put("returnParkingId", returnParkingId);
        params.put("carId", carId);
        RentalEventReporter.getInstance().trackEvent("recommendParkingShow", params);
    }

    /**
     * validRemindCount is an Object stored as given, and its key capitalisation differs from
     * onCancelRemindClick's.
     */
    public static void onRemindClick(Object validRemindCount) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("validRemindCount", validRemindCount);
        RentalEventReporter.getInstance().trackEvent("remindClick", params);
    }

    /**
     * No keys, as with onRemindCloseDoorShow and onRemindFullShow.
     */
    public static void onRemindCloseDoorClick() {
        HashMap<String, Object> params = new HashMap<>();
        RentalEventReporter.getInstance().trackEvent("remindCloseDoorClick", params);
    }

    /**
     * Only the event name remindCloseDoorShow identifies this call.
     */
    public static void onRemindCloseDoorShow() {
        HashMap<String, Object> params = new HashMap<>();
        RentalEventReporter.getInstance().trackEvent("remindCloseDoorShow", params);
    }

    /**
     * The name remindFullShow is the only thing this method supplies.
     */
    public static void onRemindFullShow() {
        HashMap<String, Object> params = new HashMap<>();
        RentalEventReporter.getInstance().trackEvent("remindFullShow", params);
    }

    /**
     * Same three keys as onReportVerifyClick and onReportVerifyTimeout: orderId, carId and
     * finalId.
     */
    public static void onReportFeedbackClick(String orderId, String carId, String finalId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("carId", carId);
        params.put("finalId", finalId);
        RentalEventReporter.getInstance().trackEvent("reportFeedbackClick", params);
    }

    /**
     * Same keys as onReportFeedbackClick, under reportVerifyClick.
     */
    public static void onReportVerifyClick(String orderId, String carId, String finalId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("carId", carId);
        params.put("finalId", finalId);
        RentalEventReporter.getInstance().trackEvent("reportVerifyClick", params);
    }

    /**
     * Adds a boxed int arg2; the signature puts arg2 before finalId, so callers must keep that
     * argument order.
     */
    public static void onReportVerifyEvaluate(String orderId, String carId, int arg2, String finalId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("carId", carId);
        params.put("arg2", arg2);
        params.put("finalId", finalId);
        RentalEventReporter.getInstance().trackEvent("reportVerifyEvaluate", params);
    }

    /**
     * The report key here is id, not finalId as in the other reportVerify events.
     */
    public static void onReportVerifyShow(String orderId, String carId, String id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("carId", carId);
        params.put("id", id);
        RentalEventReporter.getInstance().trackEvent("reportVerifyShow", params);
    }

    /**
     * Same keys as onReportVerifyClick, under reportVerifyTimeout.
     */
    public static void onReportVerifyTimeout(String orderId, String carId, String finalId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("carId", carId);
        params.put("finalId", finalId);
        RentalEventReporter.getInstance().trackEvent("reportVerifyTimeout", params);
    }

    /**
     * entity is stored by reference; trackReservePageShown sends a similar pair under
     * reservePageShown with the key carEntity.
     */
    public static void onReserveCarShow(int returnType, Object entity) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("returnType", returnType);
        params.put("entity", entity);
        RentalEventReporter.getInstance().trackEvent("reserveCarShow", params);
    }

    /**
     * Four boxed ints with returnPointType first and returnType last; these are two different keys
     * that callers must not swap.
     */
    public static void onReserveConfirm(int returnPointType, int arg1, int arg2, int returnType) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("returnPointType", returnPointType);
        params.put("arg1", arg1);
        params.put("arg2", arg2);
        params.put("returnType", returnType);
        RentalEventReporter.getInstance().trackEvent("reserveConfirm", params);
    }

    /**
     * Same name and keys as trackReturnParkingClick, so both land as one event.
     */
    public static void onReturnParkingClick(String parkingId, String carId, int returnType) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("parkingId", parkingId);
        params.put("carId", carId);
        params.put("returnType", returnType);
        RentalEventReporter.getInstance().trackEvent("returnParkingClick", params);
    }

    /**
     * Its page key is fromPageId, while trackPage, trackLanlaVia and trackPayType use fromPagerId.
     */
    public static void onRewardPageShow(String orderId, int arg1, String fromPageId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("arg1", arg1);
        params.put("fromPageId", fromPageId);
        RentalEventReporter.getInstance().trackEvent("rewardPageShow", params);
    }

    /**
     * No keys; onRewardPageShow is the variant that carries order context.
     */
    public static void onRewardShow() {
        HashMap<String, Object> params = new HashMap<>();
        RentalEventReporter.getInstance().trackEvent("rewardShow", params);
    }

    /**
     * arg1 is boxed to Integer next to orderId.
     */
    public static void onSelectCouponClick(String orderId, int arg1) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("arg1", arg1);
        RentalEventReporter.getInstance().trackEvent("selectCouponClick", params);
    }

    /**
     * Same parkingId and carId keys as trackReturnParkingEnabled.
     */
    public static void onSelectReturnParkingShow(String parkingId, String carId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("parkingId", parkingId);
        params.put("carId", carId);
        RentalEventReporter.getInstance().trackEvent("selectReturnParkingShow", params);
    }

    /**
     * arg0 is stored by reference and arg1 boxed, the same shape as onAbatementChoose.
     */
    public static void onServiceChoice(Object arg0, int arg1) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("arg0", arg0);
        params.put("arg1", arg1);
        RentalEventReporter.getInstance().trackEvent("serviceChoice", params);
    }

    /**
     * Same four keys as trackSettlementPage but sent as settlementShown; couponSize is boxed to
     * Integer.
     */
    public static void onSettlementShown(String orderId, String activityVersionId, int couponSize, String arg3) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("activityVersionId", activityVersionId);
        params.put("couponSize", couponSize);
        params.put("arg3", arg3);
        RentalEventReporter.getInstance().trackEvent("settlementShown", params);
    }

    /**
     * Only orderId is sent, under shareClick.
     */
    public static void onShareClick(String orderId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        RentalEventReporter.getInstance().trackEvent("shareClick", params);
    }

    /**
     * Mixes Object IDs stored by reference with a boxed int arg2 and a String arg3.
     */
    public static void onStandardCardSelected(Object userId, Object trackingId, int arg2, String arg3) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("trackingId", trackingId);
        params.put("arg2", arg2);
        params.put("arg3", arg3);
        RentalEventReporter.getInstance().trackEvent("standardCardSelected", params);
    }

    /**
     * Same name, tripGuaranteeClick, and the same empty map as trackTripGuaranteeClick.
     */
    public static void onTripGuaranteeClick() {
        HashMap<String, Object> params = new HashMap<>();
        RentalEventReporter.getInstance().trackEvent("tripGuaranteeClick", params);
    }

    /**
     * A String arg0 and a boxed int arg1.
     */
    public static void onUserCenterShow(String arg0, int arg1) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("arg0", arg0);
        params.put("arg1", arg1);
        RentalEventReporter.getInstance().trackEvent("userCenterShow", params);
    }

    /**
     * arg0 is boxed to Integer; trackSettingClick has the same shape under settingClick.
     */
    public static void onUserInfoClick(int arg0) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("arg0", arg0);
        RentalEventReporter.getInstance().trackEvent("userInfoClick", params);
    }

    /**
     * curLatlng is an Object stored by reference, and its key spells Latlng with a lower-case l,
     * unlike Analytics.reportTabList's curLatLng.
     */
    public static void onUsingCarEnter(String orderId, Object curLatlng, int arg2, String internalParkId, int freeReturnCarState) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("curLatlng", curLatlng);
        params.put("arg2", arg2);
        params.put("internalParkId", internalParkId);
        params.put("freeReturnCarState", freeReturnCarState);
        RentalEventReporter.getInstance().trackEvent("usingCarEnter", params);
    }

    /**
     * The filter panel was opened.
     */
    public static void track() {
        // Uses the one-argument trackEvent, so unlike every other method here no parameter map is
        // passed at all.
        RentalEventReporter.getInstance().trackEvent("filterShow");
    }

    /**
     * abatementChoice is distinct from onAbatementChoose's abatementChoose, although the keys are
     * the same.
     */
    public static void trackAbatementChoice(Object arg0, int arg1) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("arg0", arg0);
        params.put("arg1", arg1);
        RentalEventReporter.getInstance().trackEvent("abatementChoice", params);
    }

    /**
     * No keys, like trackAbatementDeclined.
     */
    public static void trackAbatementClose() {
        HashMap<String, Object> params = new HashMap<>();
        RentalEventReporter.getInstance().trackEvent("abatementClose", params);
    }

    /**
     * No keys either; only the name abatementDeclined separates it from abatementClose.
     */
    public static void trackAbatementDeclined() {
        HashMap<String, Object> params = new HashMap<>();
        RentalEventReporter.getInstance().trackEvent("abatementDeclined", params);
    }

    /**
     * cityCode with a boxed int arg1; trackAbatementSwitch and trackVehicleDamageSelect send the
     * same keys under other names.
     */
    public static void trackAbatementSelect(String cityCode, int arg1) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("cityCode", cityCode);
        params.put("arg1", arg1);
        RentalEventReporter.getInstance().trackEvent("abatementSelect", params);
    }

    /**
     * Same keys as trackAbatementSelect, under abatementSwitch.
     */
    public static void trackAbatementSwitch(String cityCode, int arg1) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("cityCode", cityCode);
        params.put("arg1", arg1);
        RentalEventReporter.getInstance().trackEvent("abatementSwitch", params);
    }

    /**
     * agreementAccepted is its own event, separate from agreementConfirmed, and carries no keys.
     */
    public static void trackAgreementAccepted() {
        HashMap<String, Object> params = new HashMap<>();
        RentalEventReporter.getInstance().trackEvent("agreementAccepted", params);
    }

    /**
     * orderId is an Object here, stored by reference rather than as a String.
     */
    public static void trackCallService(Object orderId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        RentalEventReporter.getInstance().trackEvent("callService", params);
    }

    /**
     * countdownSeconds is boxed to Long and dis to Float, so they arrive as those wrapper types.
     */
    public static void trackCancelChange(long countdownSeconds, float dis) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("countdownSeconds", countdownSeconds);
        params.put("dis", dis);
        RentalEventReporter.getInstance().trackEvent("cancelChange", params);
    }

    /**
     * The three lists are stored by reference, not copied, so the map shows their contents at
     * whatever moment it is read.
     */
    public static void trackCarInfo(String arg0, String parkingId, String carCountStr, String carId, List<?> carIdList, List<?> carMileageList, List<?> activeIdList) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("arg0", arg0);
        params.put("parkingId", parkingId);
        params.put("carCountStr", carCountStr);
        params.put("carId", carId);
        params.put("carIdList", carIdList);
        params.put("carMileageList", carMileageList);
        params.put("activeIdList", activeIdList);
        RentalEventReporter.getInstance().trackEvent("carInfo", params);
    }

    /**
     * carIdList is stored by reference; trackCarInfo sends these keys plus arg0 and two more
     * lists.
     */
    public static void trackCarList(String parkingId, String carCountStr, String carId, List<?> carIdList) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("parkingId", parkingId);
        params.put("carCountStr", carCountStr);
        params.put("carId", carId);
        params.put("carIdList", carIdList);
        RentalEventReporter.getInstance().trackEvent("carList", params);
    }

    /**
     * Uses the key reserveCarRespBean; onCarListExpanded sends a similar object as reserveCarResp
     * under carListExpanded.
     */
    public static void trackCarListExpand(Object reserveCarRespBean) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("reserveCarRespBean", reserveCarRespBean);
        RentalEventReporter.getInstance().trackEvent("carListExpand", params);
    }

    /**
     * Same keys as onCarItemClick, under carSelect.
     */
    public static void trackCarSelect(String parkingId, String carId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("parkingId", parkingId);
        params.put("carId", carId);
        RentalEventReporter.getInstance().trackEvent("carSelect", params);
    }

    /**
     * No keys; the other Cert events below send none either.
     */
    public static void trackCertClick() {
        HashMap<String, Object> params = new HashMap<>();
        RentalEventReporter.getInstance().trackEvent("certClick", params);
    }

    /**
     * Only the event name certDialogShow is supplied.
     */
    public static void trackCertDialogShow() {
        HashMap<String, Object> params = new HashMap<>();
        RentalEventReporter.getInstance().trackEvent("certDialogShow", params);
    }

    /**
     * Only the event name certRejectedDialogShow is supplied.
     */
    public static void trackCertRejectedDialogShow() {
        HashMap<String, Object> params = new HashMap<>();
        RentalEventReporter.getInstance().trackEvent("certRejectedDialogShow", params);
    }

    /**
     * Only the event name certResubmitClick is supplied.
     */
    public static void trackCertResubmitClick() {
        HashMap<String, Object> params = new HashMap<>();
        RentalEventReporter.getInstance().trackEvent("certResubmitClick", params);
    }

    /**
     * dis is boxed to Float, as in trackCancelChange.
     */
    public static void trackChangeParking(String changeParkingId, String changeCarId, float dis) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("changeParkingId", changeParkingId);
        params.put("changeCarId", changeCarId);
        params.put("dis", dis);
        RentalEventReporter.getInstance().trackEvent("changeParking", params);
    }

    /**
     * Seven keys, the same as trackInfoWindowShown; distanceToParking and superStopAmount are
     * Strings, and the other counts are boxed ints.
     */
    public static void trackChangeParkingClick(String orderId, int finalUseParkingLots, String parkingId, String distanceToParking, String superStopAmount, int freeParkPlaces, int arg6) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("finalUseParkingLots", finalUseParkingLots);
        params.put("parkingId", parkingId);
        params.put("distanceToParking", distanceToParking);
        params.put("superStopAmount", superStopAmount);
        params.put("freeParkPlaces", freeParkPlaces);
        params.put("arg6", arg6);
        RentalEventReporter.getInstance().trackEvent("changeParkingClick", params);
    }

    /**
     * No keys; trackCompleteCertDialogShow is the matching show event.
     */
    public static void trackCompleteCertClick() {
        HashMap<String, Object> params = new HashMap<>();
        RentalEventReporter.getInstance().trackEvent("completeCertClick", params);
    }

    /**
     * Only the event name completeCertDialogShow is supplied.
     */
    public static void trackCompleteCertDialogShow() {
        HashMap<String, Object> params = new HashMap<>();
        RentalEventReporter.getInstance().trackEvent("completeCertDialogShow", params);
    }

    /**
     * Only orderId is sent, under confirmReturnClick.
     */
    public static void trackConfirmReturnClick(String orderId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        RentalEventReporter.getInstance().trackEvent("confirmReturnClick", params);
    }

    /**
     * Same copyAddressClick name and keys as onCopyAddressClick.
     */
    public static void trackCopyAddressClick(String parkingId, String carId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("parkingId", parkingId);
        params.put("carId", carId);
        RentalEventReporter.getInstance().trackEvent("copyAddressClick", params);
    }

    /**
     * arg1 is boxed to Integer next to orderId.
     */
    public static void trackCouponWarnChoice(String orderId, int arg1) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("arg1", arg1);
        RentalEventReporter.getInstance().trackEvent("couponWarnChoice", params);
    }

    /**
     * Only orderId; see onCouponTipShown for the differently named couponTipShown.
     */
    public static void trackCouponWarnShown(String orderId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        RentalEventReporter.getInstance().trackEvent("couponWarnShown", params);
    }

    /**
     * No keys; trackDepositDialogShow is the matching show event.
     */
    public static void trackDepositClick() {
        HashMap<String, Object> params = new HashMap<>();
        RentalEventReporter.getInstance().trackEvent("depositClick", params);
    }

    /**
     * Only the event name depositDialogShow is supplied.
     */
    public static void trackDepositDialogShow() {
        HashMap<String, Object> params = new HashMap<>();
        RentalEventReporter.getInstance().trackEvent("depositDialogShow", params);
    }

    /**
     * A single String under the key arg0.
     */
    public static void trackDetectionFailed(String arg0) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("arg0", arg0);
        RentalEventReporter.getInstance().trackEvent("detectionFailed", params);
    }

    /**
     * arg0 is boxed to Integer; trackExitNavi and trackNaviMode share this one-int shape.
     */
    public static void trackEnterNavi(int arg0) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("arg0", arg0);
        RentalEventReporter.getInstance().trackEvent("enterNavi", params);
    }

    /**
     * An event known by its page and event number, with an optional label.
     */
    public static void trackEvent(int pageId, int eventId, String label) {
        // The name is built from the numbers, so pageId 3 and eventId 12 give event_3_12, and the
        // same numbers also go in as keys; a null label is still put.
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageId", pageId);
        params.put("eventId", eventId);
        params.put("label", label);
        RentalEventReporter.getInstance().trackEvent("event_" + pageId + "_" + eventId, params);
    }

    /**
     * Same shape as trackEnterNavi, under exitNavi.
     */
    public static void trackExitNavi(int arg0) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("arg0", arg0);
        RentalEventReporter.getInstance().trackEvent("exitNavi", params);
    }

    /**
     * orderId and arg3 are Objects stored by reference, and arg2 is boxed to Boolean;
     * trackFaceDetection sends the same keys.
     */
    public static void trackFaceCheck(Object orderId, int arg1, boolean arg2, Object arg3) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("arg1", arg1);
        params.put("arg2", arg2);
        params.put("arg3", arg3);
        RentalEventReporter.getInstance().trackEvent("faceCheck", params);
    }

    /**
     * Same keys and types as trackFaceCheck, under faceDetection.
     */
    public static void trackFaceDetection(Object orderId, int arg1, boolean arg2, Object arg3) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("arg1", arg1);
        params.put("arg2", arg2);
        params.put("arg3", arg3);
        RentalEventReporter.getInstance().trackEvent("faceDetection", params);
    }

    /**
     * feeDetailsExpanded has an s that onFeeDetailExpanded's event lacks.
     */
    public static void trackFeeDetailsExpanded(String orderId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        RentalEventReporter.getInstance().trackEvent("feeDetailsExpanded", params);
    }

    /**
     * No keys; the filter panel's show event goes through track() with no map.
     */
    public static void trackFilterClick() {
        HashMap<String, Object> params = new HashMap<>();
        RentalEventReporter.getInstance().trackEvent("filterClick", params);
    }

    /**
     * parkingFee is boxed to Double and the four counts to Integer; trackNearParkingShown sends
     * the same seven keys.
     */
    public static void trackInParkingShown(String parkingId, String orderId, int parkingType, int canCharge, double parkingFee, int parkingSurplus, int stopSurplus) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("parkingId", parkingId);
        params.put("orderId", orderId);
        params.put("parkingType", parkingType);
        params.put("canCharge", canCharge);
        params.put("parkingFee", parkingFee);
        params.put("parkingSurplus", parkingSurplus);
        params.put("stopSurplus", stopSurplus);
        RentalEventReporter.getInstance().trackEvent("inParkingShown", params);
    }

    /**
     * Same seven keys and types as trackChangeParkingClick, under infoWindowShown.
     */
    public static void trackInfoWindowShown(String orderId, int finalUseParkingLots, String parkingId, String distanceToParking, String superStopAmount, int freeParkPlaces, int arg6) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("finalUseParkingLots", finalUseParkingLots);
        params.put("parkingId", parkingId);
        params.put("distanceToParking", distanceToParking);
        params.put("superStopAmount", superStopAmount);
        params.put("freeParkPlaces", freeParkPlaces);
        params.put("arg6", arg6);
        RentalEventReporter.getInstance().trackEvent("infoWindowShown", params);
    }

    /**
     * Both arguments are Objects; trackPage sends the same keys as Strings.
     */
    public static void trackLanlaVia(Object orderId, Object fromPagerId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("fromPagerId", fromPagerId);
        RentalEventReporter.getInstance().trackEvent("lanlaVia", params);
    }

    /**
     * Only the event name locationClick is supplied.
     */
    public static void trackLocationClick() {
        HashMap<String, Object> params = new HashMap<>();
        RentalEventReporter.getInstance().trackEvent("locationClick", params);
    }

    /**
     * arg0 is boxed to Integer.
     */
    public static void trackNaviMode(int arg0) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("arg0", arg0);
        RentalEventReporter.getInstance().trackEvent("naviMode", params);
    }

    /**
     * Same keys and types as trackInParkingShown, under nearParkingShown.
     */
    public static void trackNearParkingShown(String parkingId, String orderId, int parkingType, int canCharge, double parkingFee, int parkingSurplus, int stopSurplus) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("parkingId", parkingId);
        params.put("orderId", orderId);
        params.put("parkingType", parkingType);
        params.put("canCharge", canCharge);
        params.put("parkingFee", parkingFee);
        params.put("parkingSurplus", parkingSurplus);
        params.put("stopSurplus", stopSurplus);
        RentalEventReporter.getInstance().trackEvent("nearParkingShown", params);
    }

    /**
     * All five are Objects stored as given; longitude is the only key with a coordinate name, as
     * in trackRouteParking.
     */
    public static void trackNearbyParking(Object longitude, Object arg1, Object type, Object parkingId, Object carCount) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("longitude", longitude);
        params.put("arg1", arg1);
        params.put("type", type);
        params.put("parkingId", parkingId);
        params.put("carCount", carCount);
        RentalEventReporter.getInstance().trackEvent("nearbyParking", params);
    }

    /**
     * orderId and fromPagerId as Strings, under the event name page.
     */
    public static void trackPage(String orderId, String fromPagerId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("fromPagerId", fromPagerId);
        RentalEventReporter.getInstance().trackEvent("page", params);
    }

    /**
     * Same keys as onParkingPayShown, under parkingDialogShown.
     */
    public static void trackParkingDialogShown(String orderId, String parkingId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("parkingId", parkingId);
        RentalEventReporter.getInstance().trackEvent("parkingDialogShown", params);
    }

    /**
     * This overload has no orderId; both overloads send parkingMarkerClick, so some of those
     * events lack the orderId key.
     */
    public static void trackParkingMarkerClick(String parkingId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("parkingId", parkingId);
        RentalEventReporter.getInstance().trackEvent("parkingMarkerClick", params);
    }

    /**
     * The overload with orderId shares its event name with the one-argument overload.
     */
    public static void trackParkingMarkerClick(String orderId, String parkingId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("parkingId", parkingId);
        RentalEventReporter.getInstance().trackEvent("parkingMarkerClick", params);
    }

    /**
     * Same payResult name as onPayResult, but with no arg3 key.
     */
    public static void trackPayResult(String orderId, int arg1, int arg2) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("arg1", arg1);
        params.put("arg2", arg2);
        RentalEventReporter.getInstance().trackEvent("payResult", params);
    }

    /**
     * arg1 is boxed to Integer, and the page key is fromPagerId.
     */
    public static void trackPayType(String orderId, int arg1, String fromPagerId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("arg1", arg1);
        params.put("fromPagerId", fromPagerId);
        RentalEventReporter.getInstance().trackEvent("payType", params);
    }

    /**
     * No keys; trackRapidCertDialogShow is the matching show event.
     */
    public static void trackRapidCertClick() {
        HashMap<String, Object> params = new HashMap<>();
        RentalEventReporter.getInstance().trackEvent("rapidCertClick", params);
    }

    /**
     * Only the event name rapidCertDialogShow is supplied.
     */
    public static void trackRapidCertDialogShow() {
        HashMap<String, Object> params = new HashMap<>();
        RentalEventReporter.getInstance().trackEvent("rapidCertDialogShow", params);
    }

    /**
     * Same name and keys as onRecommendParkingClick.
     */
    public static void trackRecommendParkingClick(String parkingId, String returnParkingId, String carId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("parkingId", parkingId);
        params.put("returnParkingId", returnParkingId);
        params.put("carId", carId);
        RentalEventReporter.getInstance().trackEvent("recommendParkingClick", params);
    }

    /**
     * recommendParkingShown, with the n, is separate from onRecommendParkingShow's event.
     */
    public static void trackRecommendParkingShown(String parkingId, String returnParkingId, String carId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("parkingId", parkingId);
        params.put("returnParkingId", returnParkingId);
        params.put("carId", carId);
        RentalEventReporter.getInstance().trackEvent("recommendParkingShown", params);
    }

    /**
     * reserveBack and reserveCarBack below are two distinct names, both sent with no keys.
     */
    public static void trackReserveBack() {
        HashMap<String, Object> params = new HashMap<>();
        RentalEventReporter.getInstance().trackEvent("reserveBack", params);
    }

    /**
     * Only the event name reserveCarBack is supplied.
     */
    public static void trackReserveCarBack() {
        HashMap<String, Object> params = new HashMap<>();
        RentalEventReporter.getInstance().trackEvent("reserveCarBack", params);
    }

    /**
     * parkingId and carId, like trackCarSelect, under reserveCarClick.
     */
    public static void trackReserveCarClick(String parkingId, String carId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("parkingId", parkingId);
        params.put("carId", carId);
        RentalEventReporter.getInstance().trackEvent("reserveCarClick", params);
    }

    /**
     * Four boxed ints follow parkingId; mileage is an int here, while onChangeCarClick sends
     * remainMileage as a String.
     */
    public static void trackReserveCommit(String parkingId, int parkingCheck, int mileage, int cruisingCheck, int returnType) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("parkingId", parkingId);
        params.put("parkingCheck", parkingCheck);
        params.put("mileage", mileage);
        params.put("cruisingCheck", cruisingCheck);
        params.put("returnType", returnType);
        RentalEventReporter.getInstance().trackEvent("reserveCommit", params);
    }

    /**
     * carEntity is stored by reference next to a boxed returnType.
     */
    public static void trackReservePageShown(int returnType, Object carEntity) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("returnType", returnType);
        params.put("carEntity", carEntity);
        RentalEventReporter.getInstance().trackEvent("reservePageShown", params);
    }

    /**
     * personCount is a String, so it arrives as text.
     */
    public static void trackReservePersonCount(String parkingId, String personCount) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("parkingId", parkingId);
        params.put("personCount", personCount);
        RentalEventReporter.getInstance().trackEvent("reservePersonCount", params);
    }

    /**
     * The key eventId holds the caller's String and has nothing to do with the event name
     * returnCarResult; success is a boxed int and parkingFee a boxed Double.
     */
    public static void trackReturnCarResult(String orderId, String returnParkingId, int success, String eventId, int parkingKind, int canCharge, double parkingFee, int parkingSurplus, int stopSurplus) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("returnParkingId", returnParkingId);
        params.put("success", success);
        params.put("eventId", eventId);
        params.put("parkingKind", parkingKind);
        params.put("canCharge", canCharge);
        params.put("parkingFee", parkingFee);
        params.put("parkingSurplus", parkingSurplus);
        params.put("stopSurplus", stopSurplus);
        RentalEventReporter.getInstance().trackEvent("returnCarResult", params);
    }

    /**
     * Only the event name returnLineClick is supplied.
     */
    public static void trackReturnLineClick() {
        HashMap<String, Object> params = new HashMap<>();
        RentalEventReporter.getInstance().trackEvent("returnLineClick", params);
    }

    /**
     * Same name and keys as onReturnParkingClick.
     */
    public static void trackReturnParkingClick(String parkingId, String carId, int returnType) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("parkingId", parkingId);
        params.put("carId", carId);
        params.put("returnType", returnType);
        RentalEventReporter.getInstance().trackEvent("returnParkingClick", params);
    }

    /**
     * Only parkingId and carId are sent, under returnParkingEnabled.
     */
    public static void trackReturnParkingEnabled(String parkingId, String carId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("parkingId", parkingId);
        params.put("carId", carId);
        RentalEventReporter.getInstance().trackEvent("returnParkingEnabled", params);
    }

    /**
     * longitude and centerLatLng are Objects stored by reference; carCount is a String here,
     * unlike trackNearbyParking's Object.
     */
    public static void trackRouteParking(Object longitude, Object centerLatLng, String carCount, String parkingOneId, String parkingTwoId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("longitude", longitude);
        params.put("centerLatLng", centerLatLng);
        params.put("carCount", carCount);
        params.put("parkingOneId", parkingOneId);
        params.put("parkingTwoId", parkingTwoId);
        RentalEventReporter.getInstance().trackEvent("routeParking", params);
    }

    /**
     * A single String under the key filedStrategyCar.
     */
    public static void trackRoutePreference(String filedStrategyCar) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("filedStrategyCar", filedStrategyCar);
        RentalEventReporter.getInstance().trackEvent("routePreference", params);
    }

    /**
     * arg0 is boxed to Integer.
     */
    public static void trackSettingClick(int arg0) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("arg0", arg0);
        RentalEventReporter.getInstance().trackEvent("settingClick", params);
    }

    /**
     * Same four keys as onSettlementShown, under settlementPage.
     */
    public static void trackSettlementPage(String orderId, String activityVersionId, int couponSize, String arg3) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("activityVersionId", activityVersionId);
        params.put("couponSize", couponSize);
        params.put("arg3", arg3);
        RentalEventReporter.getInstance().trackEvent("settlementPage", params);
    }

    /**
     * Three boxed ints, like onPayResult, but under settlementResult.
     */
    public static void trackSettlementResult(String orderId, int arg1, int arg2, int arg3) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("arg1", arg1);
        params.put("arg2", arg2);
        params.put("arg3", arg3);
        RentalEventReporter.getInstance().trackEvent("settlementResult", params);
    }

    /**
     * No keys; trackSupplementDialogShow is the matching show event.
     */
    public static void trackSupplementClick() {
        HashMap<String, Object> params = new HashMap<>();
        RentalEventReporter.getInstance().trackEvent("supplementClick", params);
    }

    /**
     * Only the event name supplementDialogShow is supplied.
     */
    public static void trackSupplementDialogShow() {
        HashMap<String, Object> params = new HashMap<>();
        RentalEventReporter.getInstance().trackEvent("supplementDialogShow", params);
    }

    /**
     * Same name and empty map as onTripGuaranteeClick.
     */
    public static void trackTripGuaranteeClick() {
        HashMap<String, Object> params = new HashMap<>();
        RentalEventReporter.getInstance().trackEvent("tripGuaranteeClick", params);
    }

    /**
     * Only the event name useCarFirstClick is supplied.
     */
    public static void trackUseCarFirstClick() {
        HashMap<String, Object> params = new HashMap<>();
        RentalEventReporter.getInstance().trackEvent("useCarFirstClick", params);
    }

    /**
     * Same cityCode and arg1 keys as trackAbatementSelect.
     */
    public static void trackVehicleDamageSelect(String cityCode, int arg1) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("cityCode", cityCode);
        params.put("arg1", arg1);
        RentalEventReporter.getInstance().trackEvent("vehicleDamageSelect", params);
    }

    /**
     * Only the event name welcomeDialogShow is supplied.
     */
    public static void trackWelcomeDialogShow() {
        HashMap<String, Object> params = new HashMap<>();
        RentalEventReporter.getInstance().trackEvent("welcomeDialogShow", params);
    }
}
