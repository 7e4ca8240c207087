/*
 * Builds analytics tracking events and sends them, one static method per event. Most methods put
 * their arguments into a new fastjson JSONObject and send it by one of three routes. The first is
 * ReportHelper.fillReportBean with a ReportBean built from three int codes or three string codes.
 * The second is ReportHelper.reportCheckCarDetail with a TrackEvent constant. The third is the
 * private sendNamedEvent, which hands a literal event name and a HashMap copy of the fields to
 * RentalEventReporter. A few methods pass null instead of an object, and several pick their codes
 * from a step, type or work-type argument. The class has no fields, so calls need no setup and can
 * come in any order; the only outside state read is AppPrefs, for carUseType, the user id and the
 * user token.
 */
package app.certification2;

import android.text.TextUtils;

import com.amap.api.maps.model.LatLng;
import com.jaldelin.dalvivo.database.bean.ParkingListBean;
import com.jaldelin.dalvivo.entity.CommentInfo;
import com.jaldelin.dalvivo.entity.ReportBean;
import com.jaldelin.dalvivo.module.home.model.AdBean;
import com.jaldelin.dalvivo.module.home.model.ReserveActivityListEntity;
import com.jaldelin.dalvivo.module.home.model.ReserveCarListEntity;
import com.jaldelin.dalvivo.module.home.model.ReserveCarRespBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.common.AppPrefs;
import app.common.RentalEventReporter;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSONArray;

/**
 * Static helpers that each send one tracking event. Every method builds a fresh JSONObject of
 * fields and passes it either to ReportHelper.fillReportBean with a ReportBean, or to
 * ReportHelper.reportCheckCarDetail with a TrackEvent constant. No state is kept between calls, so
 * the methods can be called in any order and from any place that can reach ReportHelper.
 */
public class ReportEvents {

    /**
     * 上报 站点距离
     */
    public static void reportStationDistance(String distance, String stationId, String orderId) {
        // The distance arrives as ready-made text and is stored unchanged. Nothing here parses,
        // rounds or checks it, so the caller fixes its units and format, and the other
        // station-distance events follow the same rule.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("distance", distance);
        jsonObject.put("stationId", stationId);
        jsonObject.put("orderId", orderId);
        // The same distance, stationId and orderId payload is reused under other page codes by
        // reportStationDistance17501 to 17506 and by 17407 and 17408. The codes given to
        // ReportBean are the only thing that tells those events apart.
        ReportBean reportBean = new ReportBean(175, 17505, 1);
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }

    /**
     * Uses the String overload of ReportBean. Quoted codes such as "001" keep their leading zeros,
     * which an int literal could not carry, so these codes must stay strings if the constructor
     * call is edited.
     */
    public static void reportFromPageType(String type, String fromPage) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("type", type);
        jsonObject.put("fromPage", fromPage);
        ReportBean reportBean = new ReportBean("001", "00168", "02");
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }

    /**
     * 45-12104-01 会员卡消费券使用说明 页面展示
     */
    public static void reportPageView12104() {
        // An event with no fields still gets an empty JSONObject rather than null. Most
        // fillReportBean callers here use this form; reportPageView10604, 10601, 10602 and 10605
        // pass null instead.
        JSONObject jsonObject = new JSONObject();
        ReportBean reportBean = new ReportBean(45, 12104, 1);
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }

    /**
     * 上报 页面点击(11105) banner点击
     */
    public static void reportPageClick11105(int fromPage) {
        // fromPage is an int here, so it is stored as a JSON number. The String-typed fromPage in
        // reportPageView12609 and reportFromPageEvent is stored as text under the same key.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("fromPage", fromPage);
        ReportBean reportBean = new ReportBean(111, 11105, 2);
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }

    /**
     * 违章报修
     */
    public static void reportRepairTagClick(String carId) {
        // Goes through reportCheckCarDetail with a TrackEvent constant instead of a ReportBean, so
        // the constant alone names the event and carId is the only field attached.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("carId", carId);
        ReportHelper.reportCheckCarDetail(TrackEvent.REPAIR_TAG_CLICK, jsonObject);
    }


    /**
     * 页面状态事件
     */
    public static void reportPageStateEvent(int module, int page, String pageState) {
        // module and page come from the caller, so one method serves many pages and only the third
        // bean value is fixed, at 1. For example, reportPageStateEvent(5, 501, "ready") sends
        // pageState "ready" under codes 5 and 501.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("pageState", pageState);
        ReportBean reportBean = new ReportBean(module, page, 1);
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }

    /**
     * 车辆使用主页图标
     */
    public static void reportUsingCarShow(String userId, String cityCode) {
        // userId and cityCode are taken from the arguments here. reportHomeTabClick reads userId
        // from AppPrefs instead, so the two events can carry ids from different sources.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId", userId);
        jsonObject.put("cityCode", cityCode);
        ReportHelper.reportCheckCarDetail(TrackEvent.USING_CAR_SHOW_TAG, jsonObject);
    }

    /**
     * 上报 173-17302 订单充电状态 -用车中 处
     */
    public static void reportRemainMileage17302(String remainMileage, String orderId) {
        // remainMileage is text chosen by the caller. reportRemainMileage17304 sends the same two
        // fields under another page code, so a change to the payload shape should be made in both.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("remainMileage", remainMileage);
        jsonObject.put("orderId", orderId);
        ReportBean reportBean = new ReportBean(173, 17302, 1);
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }

    /**
     * 上报 部分上报(002-00250)
     */
    public static void reportPageView00250() {
        JSONObject jsonObject = new JSONObject();
        // No payload. The three codes are string literals and are passed exactly as written,
        // leading zeros included.
        ReportBean reportBean = new ReportBean("002", "00250", "02");
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }


    /**
     * 领取
     */
    public static void reportGetAward(String orderId, int isDouble) {
        // orderId is stored as given, with no empty or null check before the event is sent.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderId", orderId);
        // isDouble is turned into text with String.valueOf, so 1 is sent as the string "1" and not
        // the number 1. Readers of this event see a string.
        jsonObject.put("isDouble", String.valueOf(isDouble));
        ReportHelper.reportCheckCarDetail(TrackEvent.GET_AWARD, jsonObject);
    }

    /**
     * 上报 部分上报(002-00249)
     */
    public static void reportPageView00249() {
        JSONObject jsonObject = new JSONObject();
        // Same string-coded form as reportPageView00250, with a different page code and a
        // different third value; no fields are attached.
        ReportBean reportBean = new ReportBean("002", "00249", "01");
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }

    /**
     * 还车常用停车点
     */
    public static void reportReturnParkingOften(String returnParkingId) {
        // Carries one id and nothing else. An empty or null returnParkingId is not filtered and is
        // stored under the key as passed.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("returnParkingId", returnParkingId);
        ReportHelper.reportCheckCarDetail(TrackEvent.RETURN_PARKING_OFTEN, jsonObject);
    }

    /**
     * 上报 页面停留事件(126-12609)
     */
    public static void reportPageView12609(String fromPage) {
        // fromPage is a String here, so it is stored as text. The int variant in
        // reportPageClick11105 stores a number under the same key.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("fromPage", fromPage);
        ReportBean reportBean = new ReportBean(126, 12609, 1);
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }

    /**
     * 用车赚钱banner
     */
    public static void reportUsingMoneyBanner(String orderId, String carId) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderId", orderId);
        jsonObject.put("carId", carId);
        // carUseType is not an argument. It is read from AppPrefs.getLegacyZero() each time this
        // event is built, so it reflects whatever that call returns at that moment.
        jsonObject.put("carUseType", AppPrefs.getLegacyZero());
        ReportHelper.reportCheckCarDetail(TrackEvent.USING_MONEY_BANNER, jsonObject);

    }

    /**
     * 充电地图
     */
    public static void reportChargeMap(String orderId) {
        // Only the order id is sent. The CHARGE_MAP constant tells reportCheckCarDetail which
        // event this is.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderId", orderId);
        ReportHelper.reportCheckCarDetail(TrackEvent.CHARGE_MAP, jsonObject);
    }

    /**
     * 上报 部分上报(001-00170)
     */
    public static void reportPageView00170(String fromPage) {
        // fromPage is the single text field. The string codes are kept as literals so their
        // leading zeros survive.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("fromPage", fromPage);
        ReportBean reportBean = new ReportBean("001", "00170", "02");
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }

    /**
     * 领取
     */
    public static void reportGetAwardClick() {
        // No fields are needed, but an empty JSONObject is still passed rather than null, so
        // reportCheckCarDetail receives an object for this event.
        JSONObject jsonObject = new JSONObject();
        ReportHelper.reportCheckCarDetail(TrackEvent.GET_AWARD_CLICK, jsonObject);
    }

    /**
     * 上报 呼我->订单接单 车型
     */
    public static void reportOrderCarType17606(String orderId, String carTypeId) {
        // Both ids are Strings and are stored unchanged. The bean's third value here is 2, where
        // most of the order-charge events in this class use 1.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderId", orderId);
        jsonObject.put("carTypeId", carTypeId);
        ReportBean reportBean = new ReportBean(176, 17606, 2);
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }

    //还车停车卡片
    public static void reportReturnParkingCard(String parkingId, String parkingKind, int availableParkingCount, int availableSuperStopParkingCount, int superStop, String superStopAmount, String distance) {
        // Of the seven values, the three ints go through String.valueOf before storing and the
        // four Strings pass through unchanged. For example, availableParkingCount 3 is sent as "3"
        // and superStopAmount as the caller's text.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("parkingId", parkingId);
        jsonObject.put("parkingKind", parkingKind);
        jsonObject.put("availableParkingCount", String.valueOf(availableParkingCount));
        jsonObject.put("availableSuperStopParkingCount", String.valueOf(availableSuperStopParkingCount));
        jsonObject.put("superStop  ", String.valueOf(superStop));
        jsonObject.put("superStopAmount", superStopAmount);
        jsonObject.put("distance", distance);
        ReportHelper.reportCheckCarDetail(TrackEvent.RETURN_PARKING_CARD, jsonObject);
    }

    /**
     * 上报 事件对统计3
     */
    public static void reportEventPair3(int module, int page) {
        // Only the module and page codes vary and no payload is attached. reportEventPair4 and
        // reportEventPair5 build the same empty event with 2 as the third bean value.
        JSONObject jsonObject = new JSONObject();
        ReportBean reportBean = new ReportBean(module, page, 1);
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }

    /**
     * 用车赚钱信息
     */
    public static void reportUsingMoneyBannerClick(String orderId, String carId, String parkingId) {
        // Like reportUsingMoneyBanner with parkingId added. carUseType again comes from AppPrefs
        // at call time, not from an argument.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderId", orderId);
        jsonObject.put("carId", carId);
        jsonObject.put("parkingId", parkingId);
        jsonObject.put("carUseType", AppPrefs.getLegacyZero());
        ReportHelper.reportCheckCarDetail(TrackEvent.USING_MONEY_BANNER_CLICK, jsonObject);
    }


    /**
     * 上报 部分上报(175-17506) 已经驶出
     */
    public static void reportStationDistance17506(String distance, String stationId, String orderId) {
        // Identical payload to reportStationDistance. Only the page code passed to ReportBean
        // differs, so the two events can be told apart only by that code.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("distance", distance);
        jsonObject.put("stationId", stationId);
        jsonObject.put("orderId", orderId);
        ReportBean reportBean = new ReportBean(175, 17506, 1);
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }

    /**
     * 上报 事件对统计1-117
     */
    public static void reportTypeFrom117(String type, String fromPage) {
        // The bean values 1, 117, 2 fix the event. type and fromPage are plain Strings supplied by
        // the caller and stored without checks.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("type", type);                   //  前端写死
        jsonObject.put("fromPage", fromPage);           //  跳转来的页面id
        ReportBean reportBean = new ReportBean(1, 117, 2);
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }

    /**
     * 上报 页面停留（28-12102）
     */
    public static void reportPageView12102() {
        // Empty payload under fixed codes. Any field added here would reach fillReportBean
        // together with the bean.
        JSONObject jsonObject = new JSONObject();
        ReportBean reportBean = new ReportBean(28, 12102, 1);
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }

    /**
     * 老版驾驶证扫描
     */
    public static void reportOldDriveCardScan() {
        // null is passed instead of an empty JSONObject. Other methods in this class pass an empty
        // object, so the two forms are kept as they are.
        ReportHelper.reportCheckCarDetail(TrackEvent.OLD_DRIVCARD_SCAN, null);
    }


    /**
     * 还车地图关闭
     */
    public static void reportReturnParkingClick(float distance, String parkingid) {
        // distance is a float, stored boxed as a Float and so sent as a JSON number. The station
        // events in this class send distance as a String instead.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("distance", distance);
        jsonObject.put("parkingid", parkingid);
        ReportHelper.reportCheckCarDetail(TrackEvent.RETURN_PARKING_CLICK, jsonObject);
    }

    /**
     * 上报 充电失败
     */
    public static void reportStartCharge17703(String orderId, String startChargeSeq) {
        // The charge sequence is passed through as text. The same orderId and startChargeSeq pair
        // is used by reportStartCharge17701, 17801, 17802 and 17803 under different codes.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderId", orderId);
        jsonObject.put("startChargeSeq", startChargeSeq);
        ReportBean reportBean = new ReportBean(177, 17703, 1);
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }

    /**
     * 驾驶证证件区域
     */
    public static void reportVehicleCertificateBg(String orderId, String carId) {
        // orderId and carId are sent as given. reportVehicleCertificateClick sends the same pair
        // under another TrackEvent constant.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderId", orderId);
        jsonObject.put("carId", carId);
        ReportHelper.reportCheckCarDetail(TrackEvent.VEHICLE_CERTIFICATE_BG, jsonObject);
    }

    /**
     * 上报 车辆回报 点发送
     */
    public static void reportOrderReport17601(String orderId) {
        // Sends only the order id. The third bean value of 2 matches reportOrderCarType17606 on
        // the same first code.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderId", orderId);
        ReportBean reportBean = new ReportBean(176, 17601, 2);
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }

    /**
     * 上报 事件对统计1-107
     */
    public static void reportTypeFrom107(String type, String fromPage) {
        // Same pattern as reportTypeFrom117 with page 107. reportUserCity1107 uses the identical
        // bean values 1, 107, 2 with userId and cityCode, so only the payload keys separate the
        // two events.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("type", type); //  前端写死
        jsonObject.put("fromPage", fromPage);//  跳转来的页面id
        ReportBean reportBean = new ReportBean(1, 107, 2);
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }

    /**
     * 你可能想要的还有这些
     */
    public static void reportGuessYouLike(String takeParkingId, String returnParkingId, String carId) {
        // reportGuessYouLikeClick sends the same three ids under a different TrackEvent constant.
        // Keep the two payloads in step if either changes.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("takeParkingId", takeParkingId);
        jsonObject.put("returnParkingId", returnParkingId);
        jsonObject.put("carId", carId);
        ReportHelper.reportCheckCarDetail(TrackEvent.GUESS_YOU_LIKE, jsonObject);
    }

    /**
     * 老版驾驶证拍照
     */
    public static void reportOldDriveCardPhoto() {
        // Like the other old-version card capture events, this passes null as the fields object,
        // so the helper gets only the TrackEvent constant.
        ReportHelper.reportCheckCarDetail(TrackEvent.OLD_DRIVCARD_PHOTO, null);
    }

    /**
     * 上报 停车卡券（608）
     */
    public static void reportParkingOrder608(String orderId, String parkingId) {
        // orderId and parkingId are stored unchanged. The bean's first value here is 9, the same
        // first value used by reportUserCity9603 and reportPageView9604.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderId", orderId);
        jsonObject.put("parkingId", parkingId);
        ReportBean reportBean = new ReportBean(9, 608, 2);
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }


    /**
     * 上报 用户位置事件_切换（203切换）
     */
    public static void reportUserCity203(String userId, String cityCode) {
        // userId and cityCode come from the caller. The same pair is sent under 3, 202 by
        // reportUserCity3202 and under 3, 204 by reportUserCity3204.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId", userId);
        jsonObject.put("cityCode", cityCode);
        ReportBean reportBean = new ReportBean(3, 203, 1);
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }

    /**
     * 驾驶证点拍照
     */
    public static void reportVehicleCertificateClick(String orderId, String carId) {
        // Same two fields as reportVehicleCertificateBg. The TrackEvent constant is the only
        // difference.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderId", orderId);
        jsonObject.put("carId", carId);
        ReportHelper.reportCheckCarDetail(TrackEvent.VEHICLE_CERTIFICATE_CLICK, jsonObject);
    }

    /**
     * Sends carTypeId alone as text. The event is fixed by bean values 172, 17201 and 1.
     */
    public static void reportCarTypeId17201(String carTypeId) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("carTypeId", carTypeId);
        ReportBean reportBean = new ReportBean(172, 17201, 1);
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }


    /**
     * 上报 部分上报(002-00259) 审批中页面
     */
    public static void reportPageView00259() {
        // Empty payload with string codes. These codes must stay quoted to keep the leading zeros.
        JSONObject jsonObject = new JSONObject();
        ReportBean reportBean = new ReportBean("002", "00259", "02");
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }

    /**
     * 猜猜你喜欢卡片
     */
    public static void reportGuessYouLikeClick(String takeParkingId, String returnParkingId, String carId) {
        // Same three ids as reportGuessYouLike, sent under the click constant.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("takeParkingId", takeParkingId);
        jsonObject.put("returnParkingId", returnParkingId);
        jsonObject.put("carId", carId);
        ReportHelper.reportCheckCarDetail(TrackEvent.GUESS_YOU_LIKE_CLICK, jsonObject);
    }

    /**
     * 老版身份证背面拍照
     */
    public static void reportOldIdCardBackPhoto() {
        // Passes null rather than an empty object, as the other old-version identity card events
        // do.
        ReportHelper.reportCheckCarDetail(TrackEvent.OLD_IDCARD__BACK_PHOTO, null);

    }

    /**
     * 还车停车点
     */
    public static void reportReturnParkingLocation(double lat, double lon) {
        // lat and lon are doubles stored as JSON numbers. No range check is made, so 0.0 or
        // out-of-range values are sent as they come.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("lat", lat);
        jsonObject.put("lon", lon);
        ReportHelper.reportCheckCarDetail(TrackEvent.RETURN_PARKING_LOCATION, jsonObject);
    }

    /**
     * 上报 部分上报(002-00263)
     */
    public static void reportPageView00263() {
        // Empty payload. The third code here is "01", while reportPageView00250 uses "02" under
        // the same first code.
        JSONObject jsonObject = new JSONObject();
        ReportBean reportBean = new ReportBean("002", "00263", "01");
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }

    /**
     * 钱包充值按钮
     */
    public static void reportUserWalletChargeClick(String isHaveCharge, String isHaveBalance) {
        // Both flags are Strings, so the caller decides their exact text, for example "0" or "1".
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("isHaveCharge", isHaveCharge);
        jsonObject.put("isHaveBalance", isHaveBalance);
        ReportHelper.reportCheckCarDetail(TrackEvent.USER_WALLET_CHARGE_CLICK, jsonObject);
    }

    /**
     * 上报 173-17304 断电
     */
    public static void reportRemainMileage17304(String remainMileage, String orderId) {
        // Same two fields as reportRemainMileage17302 under another page code.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("remainMileage", remainMileage);
        jsonObject.put("orderId", orderId);
        ReportBean reportBean = new ReportBean(173, 17304, 1);
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }

    /**
     * 上报  结束费用支付 点发送
     */
    public static void reportOrderReport343(String orderId) {
        // Sends only orderId under codes 179 and 343. reportPageView342 uses the same first code
        // with 342 and a third value of 1.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderId", orderId);
        ReportBean reportBean = new ReportBean(179, 343, 2);
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }

    /**
     * 首页车点卡-小能手-立即用车
     */
    public static void reportAquaHuanLijiClick(String returnParkingId) {
        // Sends one id under the home card click constant. reportAquaHuanYuyueClick sends the same
        // key under the booking constant.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("returnParkingId", returnParkingId);
        ReportHelper.reportCheckCarDetail(TrackEvent.HOME_AQUAHUAN_LIJI_CLICK, jsonObject);
    }

    /**
     * 老版身份证背面扫描
     */
    public static void reportOldIdCardBackScan() {
        // null payload, like the other old-version scan events.
        ReportHelper.reportCheckCarDetail(TrackEvent.OLD_IDCARD_BACK_SCAN, null);
    }

    /**
     * 还车停车点地图
     */
    public static void reportReturnParkingMap(double lat, double lon, String cityCode, String fromPageId) {
        // lat and lon are numbers, while cityCode and fromPageId are text. None of them are
        // validated before sending.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("lat", lat);
        jsonObject.put("lon", lon);
        jsonObject.put("cityCode", cityCode);
        jsonObject.put("fromPageId", fromPageId);
        ReportHelper.reportCheckCarDetail(TrackEvent.RETURN_PARKING_MAP, jsonObject);
    }

    /**
     * 用户位置事件_切换
     */
    public static void reportOrderSettlementSwitch(String userId, String cityCode) {
        // Same userId and cityCode pair as reportUserCity203, but sent through
        // reportCheckCarDetail with a TrackEvent constant instead of a ReportBean.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId", userId);
        jsonObject.put("cityCode", cityCode);
        ReportHelper.reportCheckCarDetail(TrackEvent.ORDER_SETTLEMENT_SWITCH, jsonObject);
    }

    /**
     * 我的优惠券
     */
    public static void reportUserWalletCouponClick() {
        // Empty object rather than null. The constant alone identifies the wallet coupon click.
        JSONObject jsonObject = new JSONObject();
        ReportHelper.reportCheckCarDetail(TrackEvent.USER_WALLET_COUPON_CLICK, jsonObject);
    }

    /**
     * 上报 停充弹窗 点立即充电
     */
    public static void reportStartCharge17801(String orderId, String startChargeSeq) {
        // The same two fields and the same third bean value as reportStartCharge17802. Only the
        // page code differs.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderId", orderId);
        jsonObject.put("startChargeSeq", startChargeSeq);
        ReportBean reportBean = new ReportBean(178, 17801, 1);
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }

    /**
     * 上报 停充弹窗 点结算离场
     */
    public static void reportStartCharge17802(String orderId, String startChargeSeq) {
        // Differs from reportStartCharge17801 only in the page code handed to ReportBean.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderId", orderId);
        jsonObject.put("startChargeSeq", startChargeSeq);
        ReportBean reportBean = new ReportBean(178, 17802, 1);
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }

    /**
     * 首页车点卡-小能手-预约用车
     */
    public static void reportAquaHuanYuyueClick(String returnParkingId) {
        // Same key as reportAquaHuanLijiClick. The constant separates the booking tap from the
        // immediate-use tap.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("returnParkingId", returnParkingId);
        ReportHelper.reportCheckCarDetail(TrackEvent.HOME_AQUAHUAN_YUYUE_CLICK, jsonObject);
    }

    /**
     * 老版身份证正面拍照
     */
    public static void reportOldIdCardFrontPhoto() {
        // null is passed as the fields object, so this event carries no payload.
        ReportHelper.reportCheckCarDetail(TrackEvent.OLD_IDCARD_FRONT_PHOTO, null);
    }

    /**
     * 还车停车点刷新
     */
    public static void reportReturnParkingRefresh(double lat, double lon, int selectedState) {
        // selectedState is an int stored as a JSON number, next to the two coordinates.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("lat", lat);
        jsonObject.put("lon", lon);
        jsonObject.put("selectedState", selectedState);
        ReportHelper.reportCheckCarDetail(TrackEvent.RETURN_PARKING_REFRESH, jsonObject);
    }

    /**
     * 取车地址
     */
    public static void reportTakeParkingSearch(int num) {
        // num is an int stored as a number. No search text is sent with it; reportTakeSearch sends
        // keyWord as well.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("num", num);
        ReportHelper.reportCheckCarDetail(TrackEvent.TAKE_PARKING_SEARCH, jsonObject);
    }

    /**
     * 我的押金
     */
    public static void reportUserWalletDepositClick(String mDepositState) {
        // The deposit state text comes from the caller and is stored under the key spelled as the
        // parameter name.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("mDepositState", mDepositState);
        ReportHelper.reportCheckCarDetail(TrackEvent.USER_WALLET_DEPOSIT_CLICK, jsonObject);
    }

    /**
     * 上报 停充弹窗 停充弹窗
     */
    public static void reportStartCharge17701(String orderId, String startChargeSeq) {
        // Same fields as 17801 and 17802, but the third bean value is 2 rather than 1.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderId", orderId);
        jsonObject.put("startChargeSeq", startChargeSeq);
        ReportBean reportBean = new ReportBean(177, 17701, 2);
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }

    /**
     * 上报 停充弹窗 点发送
     */
    public static void reportStartCharge17803(String orderId, String startChargeSeq, double originalTotalMoney, double totalPower, String time, String remainMileage, int power) {
        // Three numeric arguments go through String.valueOf before storing. Doubles take Java's
        // Double.toString form, so originalTotalMoney 12.5 becomes "12.5" and 10.0 becomes "10.0",
        // while power 60 becomes "60".
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderId", orderId);
        jsonObject.put("startChargeSeq", startChargeSeq);
        jsonObject.put("originalTotalMoney", String.valueOf(originalTotalMoney));
        jsonObject.put("totalPower", String.valueOf(totalPower));
        jsonObject.put("time", time);
        jsonObject.put("remainMileage", remainMileage);
        jsonObject.put("power", String.valueOf(power));
        ReportBean reportBean = new ReportBean(178, 17803, 2);
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }

    /**
     * 首页my图标
     */
    public static void reportHomeAutoRemindDot(String parkingId) {
        // parkingId plus carUseType read from AppPrefs at call time.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("parkingId", parkingId);
        jsonObject.put("carUseType", AppPrefs.getLegacyZero());
        ReportHelper.reportCheckCarDetail(TrackEvent.HOME_AUTO_REMIND_DOT, jsonObject);
    }

    /**
     * 老版身份证正面扫描
     */
    public static void reportOldIdCardFrontScan() {
        // null payload, as in the other old identity card events.
        ReportHelper.reportCheckCarDetail(TrackEvent.OLD_IDCARD_FRONT_SCAN, null);
    }

    /**
     * 还车停车点搜索
     */
    public static void reportReturnParkingSearch(int num) {
        // Same single num field as reportTakeParkingSearch, under the return-parking constant.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("num", num);
        ReportHelper.reportCheckCarDetail(TrackEvent.RETURN_PARKING_SEARCH, jsonObject);
    }

    /**
     * 首页搜索结果-取车点
     */
    public static void reportTakeSearchFromHome(String name, double lat, double lon) {
        // name is text and lat and lon are numbers. reportSearchClick and reportSearchOftenClick
        // send the same three keys under other constants.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("name", name);
        jsonObject.put("lat", lat);
        jsonObject.put("lon", lon);
        ReportHelper.reportCheckCarDetail(TrackEvent.TAKE_SEARCH_CLICK_FROM_HOME, jsonObject);

    }

    /**
     * 我的发票
     */
    public static void reportUserWalletInvoiceClick() {
        // Empty object. The TrackEvent constant is the whole event.
        JSONObject jsonObject = new JSONObject();
        ReportHelper.reportCheckCarDetail(TrackEvent.USER_WALLET_INVOICE_CLICK, jsonObject);
    }

    /**
     * 上报 部分上报(174-17409)
     */
    public static void reportOrderCharge17409(String orderId) {
        // Only orderId is sent. reportOrderCharge17411 has the same payload under another page
        // code.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderId", orderId);
        ReportBean reportBean = new ReportBean(174, 17409, 1);
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }

    /**
     * 确认老业务手机号
     */
    public static void reportConfirmOldPhones(String userId, int from) {
        // from is an int sent as a number. reportCardAuthentication sends the same two keys under
        // another constant.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId", userId);
        jsonObject.put("from", from);
        ReportHelper.reportCheckCarDetail(TrackEvent.CONFIRM_OLD_PHONES, jsonObject);
    }

    /**
     * Sends the car list shown for one parking spot. Everything runs in a try block whose catch is
     * empty, so any exception while building ends the method with nothing sent: a null bean or
     * list, a null car info, or an empty list making get(0) throw. For two cars "A" and "B" with
     * fee types 1 and 3, it sends carCount "2", carId "A", carIds ["A","B"] and feeTypeList
     * ["1","3"].
     */
    public static void reportHomeCarList(ReserveCarRespBean reserveCarRespBean) {
        try {
            JSONObject jsonObject = new JSONObject();
            List<String> carIds = new ArrayList<>();
            List<String> feeTypes = new ArrayList<>();
            // carIds and feeTypes are filled in list order, so position i in both lists describes
            // the same car. Each fee type is turned into a string as it is added.
            for (ReserveCarListEntity carEntity : reserveCarRespBean.getCarCardList()) {
                carIds.add(carEntity.getCarInfo().getCarId());
                feeTypes.add(String.valueOf(carEntity.getFeeType()));
            }
            jsonObject.put("parkingId", reserveCarRespBean.getParkingId());
            // carCount is the list size as text, so zero cars would be "0". An empty list never
            // gets this far, though, because the loop sends nothing and get(0) below throws.
            jsonObject.put("carCount", String.valueOf(reserveCarRespBean.getCarCardList().size()));
            // Repeats the first car's id on its own. With an empty list get(0) throws, and the
            // empty catch drops the whole event.
            jsonObject.put("carId", reserveCarRespBean.getCarCardList().get(0).getCarInfo().getCarId());
            jsonObject.put("carIds", carIds);
            // carUseType is read from AppPrefs inside the try, so an exception there would also be
            // swallowed.
            jsonObject.put("carUseType", AppPrefs.getLegacyZero());
            jsonObject.put("feeTypeList", feeTypes);
            ReportHelper.reportCheckCarDetail(TrackEvent.HOME_CAR_LIST, jsonObject);
        } catch (Exception e) {
        }
    }

    /**
     * 支付完成分享上报
     */
    public static void reportOrderComplateShare(String orderId) {
        // Only the order id is sent when the completed order is shared.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderId", orderId);
        ReportHelper.reportCheckCarDetail(TrackEvent.ORDER_COMPLATE_SHARE, jsonObject);
    }

    /**
     * 入租点-完成-列表点击
     */
    public static void reportRzTypeFinish(String startTime, String endTime, String takeParkingId, String carTypeId, int pledgeRentState) {
        // Only pledgeRentState is turned into text. startTime and endTime are taken as strings the
        // caller has already formatted.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("startTime", startTime);
        jsonObject.put("endTime", endTime);
        jsonObject.put("takeParkingId", takeParkingId);
        jsonObject.put("carTypeId", carTypeId);
        jsonObject.put("pledgeRentState", String.valueOf(pledgeRentState));
        ReportHelper.reportCheckCarDetail(TrackEvent.RZ_TYPE_FINISH_CLICK, jsonObject);

    }

    /**
     * 取车地址搜索
     */
    public static void reportTakeSearch(String keyWord, int num) {
        // keyWord holds the typed text and num an int count, sent as a JSON number.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("keyWord", keyWord);
        jsonObject.put("num", num);
        ReportHelper.reportCheckCarDetail(TrackEvent.TAKE_SEARCH_FROM_HOME, jsonObject);
    }

    /**
     * 我的钱包立即支付
     */
    public static void reportUserWalletPayClick() {
        // Empty object. The wallet pay click has no fields of its own.
        JSONObject jsonObject = new JSONObject();
        ReportHelper.reportCheckCarDetail(TrackEvent.USER_WALLET_PAY_CLICK, jsonObject);
    }

    /**
     * 上报 部分上报(175-17504)
     */
    public static void reportStationDistance17504(String distance, String stationId, String orderId, boolean isSlow) {
        // isSlow is a boolean stored as a JSON boolean. It is the one flag in the station-distance
        // events that is not a string.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("distance", distance);
        jsonObject.put("stationId", stationId);
        jsonObject.put("orderId", orderId);
        jsonObject.put("isSlow", isSlow);
        ReportBean reportBean = new ReportBean(175, 17504, 1);
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }

    /**
     * Sends userId and cityCode from the caller under the settlement handover constant. The fields
     * match reportOrderSettlementSwitch; only the constant differs.
     */
    public static void reportSettlementHandover(String userId, String cityCode) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId", userId);
        jsonObject.put("cityCode", cityCode);
        ReportHelper.reportCheckCarDetail(TrackEvent.ORDER_SETTLEMENT_CONFIRMATION_HANDOVER, jsonObject);
    }

    /**
     * 首页推荐-车辆列表点击
     */
    public static void reportHomeCarListClick(String parkingId, String carId) {
        // Sends only parkingId and carId. Unlike reportHomeCarList, no carUseType field is put
        // into this payload.
        JSONObject jsonObject = new JSONObject();
        AppPrefs.getLegacyZero();
        jsonObject.put("parkingId", parkingId);
        jsonObject.put("carId", carId);
        ReportHelper.reportCheckCarDetail(TrackEvent.HOME_CAR_LIST_CLICK, jsonObject);

    }

    /**
     * 支付dialog
     */
    public static void reportOrderPayIntoPage(String orderId, int currentPayType, String fromPageId) {
        // currentPayType is an int and goes out as a number. orderId and fromPageId are text.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderId", orderId);
        jsonObject.put("currentPayType", currentPayType);
        jsonObject.put("fromPageId", fromPageId);
        ReportHelper.reportCheckCarDetail(TrackEvent.ORDER_PAY_INTO_PAGE, jsonObject);
    }

    /**
     * 入租点完成点发送
     */
    public static void reportRzFinishClick(String startTime, String endTime, String takeParkingId, String carId, int pledgeRentState) {
        // carId is already a String, so String.valueOf only changes anything when carId is null,
        // turning it into the text "null". pledgeRentState becomes text as well.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("startTime", startTime);
        jsonObject.put("endTime", endTime);
        jsonObject.put("takeParkingId", takeParkingId);
        jsonObject.put("carId", String.valueOf(carId));
        jsonObject.put("pledgeRentState", String.valueOf(pledgeRentState));
        ReportHelper.reportCheckCarDetail(TrackEvent.RZ_FINISH_CLICK, jsonObject);

    }

    /**
     * 首页选择城市
     */
    public static void reportTakeSearchSelectCity(String cityCode) {
        // The chosen city code is the only field.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("cityCode", cityCode);
        ReportHelper.reportCheckCarDetail(TrackEvent.TAKE_SEARCH_SELECT_CITY, jsonObject);
    }

    /**
     * 我的钱包
     */
    public static void reportUserWalletShow() {
        // Empty object for the wallet page shown event.
        JSONObject jsonObject = new JSONObject();
        ReportHelper.reportCheckCarDetail(TrackEvent.USER_WALLET_SHOW, jsonObject);
    }

    /**
     * 上报 部分上报(174-17411) 查看详情地址复制
     */
    public static void reportOrderCharge17411(String orderId) {
        // Same single orderId payload as reportOrderCharge17409, under page code 17411.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderId", orderId);
        ReportBean reportBean = new ReportBean(174, 17411, 1);
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }

    /**
     * Empty payload under bean values 124, 12402 and 1. reportPageView12403 differs only in the
     * page code.
     */
    public static void reportPageView12402() {
        JSONObject jsonObject = new JSONObject();
        ReportBean reportBean = new ReportBean(124, 12402, 1);
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }

    /**
     * 上报 能量条
     */
    public static void reportHomeEnergyClick() {
        // The only field is carUseType, read from AppPrefs when the event is built.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("carUseType", AppPrefs.getLegacyZero());
        ReportHelper.reportCheckCarDetail(TrackEvent.HOME_ENERGY_CLICK, jsonObject);

    }

    /**
     * 支付点发送
     *
     * @param orderId 订单id
     * @param result  支付结果 0-支付失败，1-支付成功, -1:取消
     */
    public static void reportOrderPayClick(String orderId, int result, int payType) {
        // The result argument is stored under the key payResult, not result, so readers of this
        // event must look for payResult. payType is an int sent as a number.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderId", orderId);
        jsonObject.put("payResult", result);
        jsonObject.put("payType", payType);
        ReportHelper.reportCheckCarDetail(TrackEvent.ORDER_PAY_CLICK, jsonObject);
    }

    /**
     * 搜索地址
     */
    public static void reportSearch(String keyWord, int num) {
        // Same keyWord and num pair as reportTakeSearch and reportSearchFromHome, under the plain
        // SEARCH constant and without carUseType.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("keyWord", keyWord);
        jsonObject.put("num", num);
        ReportHelper.reportCheckCarDetail(TrackEvent.SEARCH, jsonObject);
    }

    /**
     * Sends userId and cityCode from the caller plus the two fields below, all under
     * TIME_DIVISION_PRICE_CLICK.
     */
    public static void reportTimeDivisionPriceClick(String userId, String cityCode, int type, String id) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId", userId);
        jsonObject.put("cityCode", cityCode);
        // "type" is filled from the type parameter and "id" from the id argument.
        jsonObject.put("type", type);
        jsonObject.put("id", id);
        ReportHelper.reportCheckCarDetail(TrackEvent.TIME_DIVISION_PRICE_CLICK, jsonObject);
    }


    /**
     * 交易明细
     */
    public static void reportUserWalletTransactionClick() {
        // Empty object. The constant identifies the transaction details click.
        JSONObject jsonObject = new JSONObject();
        ReportHelper.reportCheckCarDetail(TrackEvent.USER_WALLET_TRANSACTION_DETAILS_CLICK, jsonObject);

    }

    /**
     * 上报 部分上报(174-17407) 查看详情导航
     */
    public static void reportStationDistance17407(String distance, String stationId, String orderId) {
        // Same three text fields as the station-distance events, but with 174 as the first bean
        // value.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("distance", distance);
        jsonObject.put("stationId", stationId);
        jsonObject.put("orderId", orderId);
        ReportBean reportBean = new ReportBean(174, 17407, 1);
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }

    /**
     * 上报 176-17604
     */
    public static void reportErrorCode17604(int errorCode) {
        // The int code is turned into text before storing, so -1 is sent as "-1".
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("erroCode", String.valueOf(errorCode));
        ReportBean reportBean = new ReportBean(176, 17604, 2);
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }

    /**
     * 首页轮播图 -点击
     */
    public static void reportHomeLoadPicClick(String activityId, int index) {
        // index is whatever position the caller passes. It is stored as a number with no bounds
        // check against any list.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("activityId", activityId);
        jsonObject.put("index", index);
        ReportHelper.reportCheckCarDetail(TrackEvent.HOME_LOAD_PIC_CLICK, jsonObject);
    }

    /**
     * 支付弹窗点支付
     *
     * @param id            资源位id
     * @param selectPayType -1未选择 0 余额 1 支付宝 2 微信3快钱
     */
    public static void reportOrderPayDialogClick(String id, String selectPayType) {
        // Both values are Strings, so selectPayType arrives already as text such as "-1" or "2".
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", id);
        jsonObject.put("selectPayType", selectPayType);
        ReportHelper.reportCheckCarDetail(TrackEvent.ORDER_PAY_DIALOG_CLICK, jsonObject);

    }

    /**
     * 首页搜索
     */
    public static void reportSearchFromHome(String keyWord, int num) {
        // Same search fields as reportSearch, plus carUseType from AppPrefs.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("keyWord", keyWord);
        jsonObject.put("num", num);
        jsonObject.put("carUseType", AppPrefs.getLegacyZero());
        ReportHelper.reportCheckCarDetail(TrackEvent.SEARCH_FROM_HOME, jsonObject);
    }

    /**
     * 行程详情MY图标
     */
    public static void reportTripDetailDot() {
        // null payload. Only the TrackEvent constant reaches the helper.
        ReportHelper.reportCheckCarDetail(TrackEvent.TRIP_DETAIL_DOT, null);
    }


    /**
     * 上报 页面进入（123-12302） 订单取消
     */
    public static void reportPageView12302() {
        // Empty payload, with 2 as the third bean value.
        JSONObject jsonObject = new JSONObject();
        ReportBean reportBean = new ReportBean(123, 12302, 2);
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }

    /**
     * 上报 部分上报(174-17408) 查看详情扫码
     */
    public static void reportStationDistance17408(String distance, String stationId, String orderId) {
        // Same station payload as 17407, under page code 17408.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("distance", distance);
        jsonObject.put("stationId", stationId);
        jsonObject.put("orderId", orderId);
        ReportBean reportBean = new ReportBean(174, 17408, 1);
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }

    /**
     * 上报 用户位置事件-启动 （109-启动）
     */
    public static void reportUserCity109(String userId, String cityCode) {
        // userId and cityCode come from the caller. Bean values 1, 109 and 1 fix the event.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId", userId);// userId
        jsonObject.put("cityCode", cityCode); // 城市编码
        ReportBean reportBean = new ReportBean(1, 109, 1);
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }


    /**
     * 首页轮播图 -可见
     *
     * @param list 资源集合
     */
    public static void reportHomeLoadPicDot(int activitiesCount, List<Object> list) {
        // activitiesCount is sent as given and is not checked against the list, so it can differ
        // from the number of ids in activityIds.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("activitiesCount", activitiesCount);
        // activityIds starts empty. If the list is null, empty or holds no AdBean, the event still
        // goes out with activityIds as an empty string.
        String activityIds = "";
        if (list != null && list.size() > 0) {
            for (int index = 0; index < list.size(); index++) {
                Object o = list.get(index);
                // Entries that are not AdBean instances are skipped and add nothing to the joined
                // string.
                if (o instanceof AdBean) {
                    // The isEmpty check lets the first id stand without a leading comma, and later
                    // ids are appended after a comma. For the list [AdBean "a", other object,
                    // AdBean "b"], the result is "a,b".
                    if (TextUtils.isEmpty(activityIds)) {
                        activityIds = ((AdBean) o).id;
                    } else {
                        activityIds = activityIds + "," + ((AdBean) o).id;
                    }
                }
            }
        }
        jsonObject.put("activityIds", activityIds);
        ReportHelper.reportCheckCarDetail(TrackEvent.HOME_LOAD_PIC_DOT, jsonObject);
    }

    /**
     * 支付弹窗点关闭
     *
     * @param id            资源位id
     * @param selectPayType -1未选择 0 余额 1 支付宝 2 微信3快钱
     */
    public static void reportOrderPayDialogDot(String id, String selectPayType) {
        // Same fields as reportOrderPayDialogClick. The constant alone separates the close tap
        // from the pay tap.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", id);
        jsonObject.put("selectPayType", selectPayType);
        ReportHelper.reportCheckCarDetail(TrackEvent.ORDER_PAY_DIALOG_DOT, jsonObject);
    }

    /**
     * 首页->搜索-》搜索结果
     */
    public static void reportSearchClick(String name, double lat, double lon) {
        // Shares its name with reportSearchClick(String orderId) at the end of the class, which
        // goes through sendNamedEvent. Java picks the overload from the arguments, so a call with
        // name, lat and lon lands here.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("name", name);
        jsonObject.put("lat", lat);
        jsonObject.put("lon", lon);
        ReportHelper.reportCheckCarDetail(TrackEvent.SEARCH_CLICK, jsonObject);

    }

    /**
     * 行程详情->领取
     */
    public static void reportTripRedEnvelopes() {
        // null payload for the red envelope event.
        ReportHelper.reportCheckCarDetail(TrackEvent.TRIP_DETAIL_RED_ENVELOPES, null);
    }

    /**
     * 上报订单状态 1-6
     */
    public static void reportOrderState(int module, int page, String orderState) {
        // Body identical to reportOrderStateLock. Both let the caller supply module and page and
        // fix the third bean value at 1.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderState", orderState);
        ReportBean reportBean = new ReportBean(module, page, 1);
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }


    /**
     * 上报 部分上报(175-17502) 取车前地图导航
     */
    public static void reportStationDistance17502(String distance, String stationId, String orderId) {
        // Same station payload as the other 175-coded events, under page code 17502.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("distance", distance);
        jsonObject.put("stationId", stationId);
        jsonObject.put("orderId", orderId);
        ReportBean reportBean = new ReportBean(175, 17502, 1);
        ReportHelper.fillReportBean(reportBean, jsonObject);

    }

    /**
     * 行程详情->线路详情
     */
    public static void reportUserLineDetails(String fromId) {
        // fromId is the single text field.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("fromId", fromId);
        ReportHelper.reportCheckCarDetail(TrackEvent.USER_LINE_DETAILS, jsonObject);
    }

    /**
     * 首页数据上报
     */
    public static void reportHomeDataDot(LatLng latLng, String cityCode, String fromPageId) {
        // latLng must not be null, because reading latitude from a null reference throws before
        // anything is sent. reportUsingCarDot, by contrast, checks for null and leaves lat and lon
        // out.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("lat", latLng.latitude);
        jsonObject.put("lon", latLng.longitude);
        jsonObject.put("cityCode", cityCode);
        jsonObject.put("fromPageId", fromPageId);
        ReportHelper.reportCheckCarDetail(TrackEvent.HOME_DATA_DOT, jsonObject);
    }

    /**
     * 结算优惠券弹窗
     *
     * @param couponSize 优惠券数量
     */
    public static void reportSettlementActivity(String orderId, String defaultActivityId, int couponSize, String fromPageId) {
        // couponSize is stored as text, so 0 goes out as "0". reportBillShow sends a number for
        // its couponSize instead.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderId", orderId);
        jsonObject.put("defaultActivityId", defaultActivityId);
        jsonObject.put("couponSize", String.valueOf(couponSize));
        jsonObject.put("fromPageId", fromPageId);// 001:行程详情跳转
        jsonObject.put("carUseType", AppPrefs.getLegacyZero());
        ReportHelper.reportCheckCarDetail(TrackEvent.SETTLEMENT_ACTIVITY, jsonObject);
    }

    /**
     * 首页->常用搜索
     */
    public static void reportSearchOftenClick(String name, double lat, double lon) {
        // Same three keys as reportSearchClick under the frequent-search constant, without
        // carUseType.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("name", name);
        jsonObject.put("lat", lat);
        jsonObject.put("lon", lon);
        ReportHelper.reportCheckCarDetail(TrackEvent.SEARCH_OFTEN_CLICK, jsonObject);
    }

    /**
     * 行程详情首页 -> 点击领取
     */
    public static void reportTripRedEnvelopesClick() {
        // null payload for the claim click.
        ReportHelper.reportCheckCarDetail(TrackEvent.TRIP_DETAIL_RED_ENVELOPES_CLICK, null);
    }


    /**
     * 上报 页面停留（120-12004）
     */
    public static void reportPageView12004() {
        // Empty payload under fixed codes. reportPageView12006, 12007 and 12008 share the first
        // code 120.
        JSONObject jsonObject = new JSONObject();
        ReportBean reportBean = new ReportBean(120, 12004, 1);
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }

    /**
     * 上报 部分上报(175-17501) 取车前地址复制
     */
    public static void reportStationDistance17501(String distance, String stationId, String orderId) {
        // Station payload under page code 17501.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("distance", distance);
        jsonObject.put("stationId", stationId);
        jsonObject.put("orderId", orderId);
        ReportBean reportBean = new ReportBean(175, 17501, 1);
        ReportHelper.fillReportBean(reportBean, jsonObject);

    }

    /**
     * 线路详情页面首页订单卡片与点击点
     */
    public static void reportUserLineDetailsClick() {
        // Empty object for the route details click.
        JSONObject jsonObject = new JSONObject();
        ReportHelper.reportCheckCarDetail(TrackEvent.USER_LINE_DETAILS_CLICK, jsonObject);
    }

    /**
     * 首页筛选条件
     */
    public static void reportHomeFilterResult(String lon, String lat, String cityCode) {
        // Callers must pass lon first and lat second, as the parameter list declares. The keys are
        // put in the other order, which does not matter for a JSON object.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("lat", lat);
        jsonObject.put("lon", lon);
        jsonObject.put("cityCode", cityCode);
        ReportHelper.reportCheckCarDetail(TrackEvent.HOME_FILTER_RESULT, jsonObject);

    }

    /**
     * 上报结算弹窗展示底部
     *
     * @param orderId 订单id
     * @param balance 结算余额
     * @param type    当前结算类型，0结算弹窗，1结算离场，2还车页免费署名
     */
    public static void reportSettlementDialogLockBottom(String orderId, int balance, int type, int errorCode, String returnParkingId) {
        // balance, type and errorCode are all turned into text. reportSettlementDialogLock builds
        // the same six fields and differs only in the TrackEvent constant.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderId", orderId);
        jsonObject.put("balance", String.valueOf(balance));
        jsonObject.put("type", String.valueOf(type));
        jsonObject.put("errorCode", String.valueOf(errorCode));
        jsonObject.put("returnParkingId", returnParkingId);
        jsonObject.put("carUseType", AppPrefs.getLegacyZero());
        ReportHelper.reportCheckCarDetail(TrackEvent.SETTLEMENT_DIALOG_LOCK_CLICK_BOTTOM, jsonObject);
    }


    /**
     * 我的优惠券-》 活动
     */
    public static void reportSelectMyActivity(String isSelect, String activityId, String fromPageId) {
        // All three arguments are text. carUseType is added from AppPrefs at call time.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("activityId", activityId);
        jsonObject.put("isSelect", isSelect);
        jsonObject.put("fromPageId", fromPageId);
        jsonObject.put("carUseType", AppPrefs.getLegacyZero());
        ReportHelper.reportCheckCarDetail(TrackEvent.SELECT_MY_ACTIVITY, jsonObject);

    }

    /**
     * 行程详情页面车辆故障
     */
    public static void reportTripDetailsCarStatusClick() {
        // Empty object. The constant names the car status click.
        JSONObject jsonObject = new JSONObject();
        ReportHelper.reportCheckCarDetail(TrackEvent.TRIP_DETAILS_CAR_STATUS_CLICK, jsonObject);
    }

    /**
     * 上报 页面停留（119-11906)
     */
    public static void reportPageView11906() {
        // Empty payload, third bean value 1. reportPageView11902 shares the first code with a
        // third value of 2.
        JSONObject jsonObject = new JSONObject();
        ReportBean reportBean = new ReportBean(119, 11906, 1);
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }

    /**
     * 上报 部分上报(175-17503) 还车后优惠券领取
     */
    public static void reportStationDistance17503(String distance, String stationId, String orderId) {
        // Station payload under page code 17503.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("distance", distance);
        jsonObject.put("stationId", stationId);
        jsonObject.put("orderId", orderId);
        ReportBean reportBean = new ReportBean(175, 17503, 1);
        ReportHelper.fillReportBean(reportBean, jsonObject);

    }

    /**
     * 线路详情点击停车点
     */
    public static void reportUserLineParkingClick() {
        // Empty object for the parking click inside route details.
        JSONObject jsonObject = new JSONObject();
        ReportHelper.reportCheckCarDetail(TrackEvent.USER_LINE_DETAILS_PARKING_CLICK, jsonObject);

    }

    /**
     * 网格点定位
     */
    public static void reportHomeMyLocationClick(int isSelect, int isRefresh) {
        // Both flags are ints sent as numbers, next to carUseType from AppPrefs.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("isSelect", isSelect);
        jsonObject.put("isRefresh", isRefresh);
        jsonObject.put("carUseType", AppPrefs.getLegacyZero());
        ReportHelper.reportCheckCarDetail(TrackEvent.HOME_MY_LOCATION_CLICK, jsonObject);
    }

    /**
     * 上报结算弹窗展示(SETTLEMENT_DIALOG_LOCK)
     *
     * @param orderId 订单id
     * @param balance 结算余额
     * @param type    当前结算类型，0结算弹窗，1结算离场，2还车页免费署名
     */
    public static void reportSettlementDialogLock(String orderId, int balance, int type, int errorCode, String returnParkingId) {
        // Same six fields and conversions as reportSettlementDialogLockBottom; only the constant
        // differs.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderId", orderId);
        jsonObject.put("balance", String.valueOf(balance));
        jsonObject.put("type", String.valueOf(type));
        jsonObject.put("errorCode", String.valueOf(errorCode));
        jsonObject.put("returnParkingId", returnParkingId);
        jsonObject.put("carUseType", AppPrefs.getLegacyZero());

        ReportHelper.reportCheckCarDetail(TrackEvent.SETTLEMENT_DIALOG_LOCK_CLICK, jsonObject);
    }

    /**
     * 选择我的优惠券-》我的活动
     */
    public static void reportSelectMyActivityClick(String activityId) {
        // One id plus carUseType. reportSelectMyCouponClick sends couponId under its own constant
        // in the same shape.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("activityId", activityId);
        jsonObject.put("carUseType", AppPrefs.getLegacyZero());
        ReportHelper.reportCheckCarDetail(TrackEvent.SELECT_MY_ACTIVITY_CLICK, jsonObject);
    }


    /**
     * 行程详情首页->申请发票
     */
    public static void reportTripDetailsInvoiceClick() {
        // Empty object for the invoice click.
        JSONObject jsonObject = new JSONObject();
        ReportHelper.reportCheckCarDetail(TrackEvent.TRIP_DETAILS_INVOICE_CLICK, jsonObject);
    }

    /**
     * 上报订单状态 8-9
     */
    public static void reportOrderStateLock(int module, int page, String orderState) {
        // Same body as reportOrderState, so both methods produce identical events when given the
        // same codes.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderState", orderState);
        ReportBean reportBean = new ReportBean(module, page, 1);
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }

    /**
     * 上报 部分上报(002-00256)
     */
    public static void reportPageView00256() {
        // Empty payload with string codes; "01" is the third code here.
        JSONObject jsonObject = new JSONObject();
        ReportBean reportBean = new ReportBean("002", "00256", "01");
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }


    /**
     * 上报 车牌号类型
     *
     * @param state 1 可以选车型 2有权益
     */
    public static void reportState10801(int state) {
        //车牌号，有无赠送权益
        JSONObject jsonObject = new JSONObject();
        // state is stored as a JSON number, not text.
        jsonObject.put("state", state);
        ReportBean reportBean = new ReportBean(108, 10801, 2);
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }

    /**
     * 首页空车卡-预约用车
     */
    public static void reportHomeNoYuyueClick(String parkingId) {
        // The single parkingId field is stored without checks.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("parkingId", parkingId);
        ReportHelper.reportCheckCarDetail(TrackEvent.HOME_NO_YUYUE_CLICK, jsonObject);
    }


    /**
     * 当前页立即锁车
     */
    public static void reportSettlementLockClick(String orderId) {
        // orderId plus carUseType from AppPrefs.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderId", orderId);
        jsonObject.put("carUseType", AppPrefs.getLegacyZero());
        ReportHelper.reportCheckCarDetail(TrackEvent.SETTLEMENT_LOCK_CLICK, jsonObject);
    }

    /**
     * 上链我的优惠券
     */
    public static void reportSelectMyCoupon(String isSelect, String couponCount, String canUseCouponCount, String fromPageId) {
        // All four values are Strings from the caller, so counts such as couponCount are already
        // text before they reach this method.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("isSelect", isSelect);
        jsonObject.put("couponCount", couponCount);
        jsonObject.put("canUseCouponCount", canUseCouponCount);
        jsonObject.put("fromPageId", fromPageId);
        jsonObject.put("carUseType", AppPrefs.getLegacyZero());
        ReportHelper.reportCheckCarDetail(TrackEvent.SELECT_MY_COUPON, jsonObject);
    }

    /**
     * 行程详情页面客服
     */
    public static void reportTripDetailsServiceCustomerClick() {
        // Empty object for the customer service click.
        JSONObject jsonObject = new JSONObject();
        ReportHelper.reportCheckCarDetail(TrackEvent.TRIP_DETAILS_MY_CUSTOMER_SERVICE_CLICK, jsonObject);
    }

    /**
     * Empty payload under 124, 12403 and 1, next to reportPageView12402.
     */
    public static void reportPageView12403() {
        JSONObject jsonObject = new JSONObject();
        ReportBean reportBean = new ReportBean(124, 12403, 1);
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }

    /**
     * 上报 部分上报(002-00253) 首页(02-取车点)
     */
    public static void reportPageView00253() {
        // String codes with third value "01". No fields are attached.
        JSONObject jsonObject = new JSONObject();
        ReportBean reportBean = new ReportBean("002", "00253", "01");
        ReportHelper.fillReportBean(reportBean, jsonObject);

    }

    /**
     * 用户位置事件-更改
     */
    public static void reportUserCity9603(String userId, String cityCode) {
        // Same userId and cityCode payload as reportUserCity203 and reportUserCity3202, here with
        // bean values 9, 603 and 1.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId", userId);
        jsonObject.put("cityCode", cityCode);
        ReportBean reportBean = new ReportBean(9, 603, 1);
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }

    /**
     * 首页20元车位卡-立即用车
     */
    public static void reportHomeParkingLijiClick(String parkingId) {
        // The single parkingId field goes under the immediate-use constant.
        // reportHomeParkingYuyueClick uses the booking constant.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("parkingId", parkingId);
        ReportHelper.reportCheckCarDetail(TrackEvent.HOME_PARKING_LIJI_CLICK, jsonObject);

    }

    /**
     * 行程详情->停车点详情
     */
    public static void reportParkingDetails(String orderId, String takeParkingId, String fromPageId) {
        // Three text fields. A null fromPageId is not replaced before sending.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("takeParkingId", takeParkingId);
        jsonObject.put("orderId", orderId);
        jsonObject.put("fromPageId", fromPageId);

        ReportHelper.reportCheckCarDetail(TrackEvent.PARKING_DETAILS, jsonObject);


    }

    /**
     * 选择优惠券-》电量卡券
     */
    public static void reportSelectMyCouponClick(String couponId) {
        // couponId plus carUseType read from AppPrefs.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("couponId", couponId);
        jsonObject.put("carUseType", AppPrefs.getLegacyZero());
        ReportHelper.reportCheckCarDetail(TrackEvent.SELECT_MY_COUPON_CLICK, jsonObject);
    }

    /**
     * 行程详情页面问题上报
     */
    public static void reportTripDetailsReportProblemClick() {
        // Empty object for the report-problem click.
        JSONObject jsonObject = new JSONObject();
        ReportHelper.reportCheckCarDetail(TrackEvent.TRIP_DETAILS_REPORT_PROBLEM_CLICK, jsonObject);
    }

    /**
     * 上报 页面停留（120-12007）
     */
    public static void reportPageView12007() {
        // Empty payload under codes 120 and 12007.
        JSONObject jsonObject = new JSONObject();
        ReportBean reportBean = new ReportBean(120, 12007, 1);
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }

    /**
     * 上报部分上报（002-00254） 支付
     */
    public static void reportPageView00254() {
        // String codes, empty payload.
        JSONObject jsonObject = new JSONObject();
        ReportBean reportBean = new ReportBean("002", "00254", "01");
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }

    /**
     * 行程详情首页 -> 上门服务点击
     */
    public static void reportDailyRentServiceClick(String userId, String cityCode) {
        //  用userId,cityCode
        JSONObject jsonObject = new JSONObject();
        // Both values come from the caller. Nothing is read from AppPrefs here.
        jsonObject.put("userId", userId);
        jsonObject.put("cityCode", cityCode);
        ReportHelper.reportCheckCarDetail(TrackEvent.DAILY_RENT_SERVICE_CLICK, jsonObject);
    }


    /**
     * 首页20元车位卡-预约用车
     */
    public static void reportHomeParkingYuyueClick(String parkingId) {
        // parkingId under the booking constant for the same card as reportHomeParkingLijiClick.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("parkingId", parkingId);
        ReportHelper.reportCheckCarDetail(TrackEvent.HOME_PARKING_YUYUE_CLICK, jsonObject);

    }

    /**
     * 行程详情评价
     */
    public static void reportParkingEvaluation() {
        // Empty object for the evaluation click.
        JSONObject jsonObject = new JSONObject();
        ReportHelper.reportCheckCarDetail(TrackEvent.PARKING_EVALUATION, jsonObject);
    }

    /**
     * 首页预约-实时车辆
     */
    public static void reportBookPickRtimeClick(String userId, String cityCode, int type) {
        //  城市编号，预约类型0-实时1-预约
        JSONObject jsonObject = new JSONObject();
        // cityCode is text and type is an int stored as a number.
        jsonObject.put("cityCode", cityCode);
        jsonObject.put("type", type);
        ReportHelper.reportCheckCarDetail(TrackEvent.BOOK_PICK_RTIME_CLICK, jsonObject);
    }

    /**
     * 行程详情页面服务
     */
    public static void reportTripDetailsServiceClick() {
        // Empty object for the service click.
        JSONObject jsonObject = new JSONObject();
        ReportHelper.reportCheckCarDetail(TrackEvent.TRIP_DETAILS_SERVICE_CLICK, jsonObject);
    }

    /**
     * Empty payload under 120, 12006 and 1.
     */
    public static void reportPageView12006() {
        JSONObject jsonObject = new JSONObject();
        ReportBean reportBean = new ReportBean(120, 12006, 1);
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }

    /**
     * 上报 定位离线
     */
    public static void reportTaskOrder17005(String orderId, String taskNo) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderId", orderId);
        // taskNo is added only when it is non-empty. TextUtils.isEmpty treats null and "" alike,
        // so for either one the payload carries orderId alone, and orderId gets no such check.
        if (!TextUtils.isEmpty(taskNo)) {
            jsonObject.put("taskNo", taskNo);
        }
        ReportBean reportBean = new ReportBean(170, 17005, 1);
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }

    /**
     * 接待点-接待点-接待点
     */
    public static void reportDalyRentConnectDeliver(String userId, int isDelay) {
        // 是否延迟 0：否 1：是
        JSONObject jsonObject = new JSONObject();
        // isDelay is an int stored as a number under the delivery-connect constant.
        jsonObject.put("isDelay", isDelay);
        ReportHelper.reportCheckCarDetail(TrackEvent.DALIY_RENT_CONNECT_DELIVER, jsonObject);
    }

    /**
     * 首页30元车 位卡-立即用车
     */
    public static void reportHomeReturnLijiClick(String returnParkingId) {
        // returnParkingId alone under the immediate-use constant.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("returnParkingId", returnParkingId);
        ReportHelper.reportCheckCarDetail(TrackEvent.HOME_RETURN_LIJI_CLICK, jsonObject);
    }

    /**
     * 上报 部分上报（111-11101） 点击小能手订单卡片,路由地址
     */
    public static void reportPageView11101() {
        // Empty payload under codes 111 and 11101.
        JSONObject jsonObject = new JSONObject();
        ReportBean reportBean = new ReportBean(111, 11101, 1);
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }

    /**
     * 上报策略事件
     */
    public static void reportStrategy11108(String strategy) {
        // strategy is the single text field.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("strategy", strategy);
        ReportBean reportBean = new ReportBean(111, 11108, 1);
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }

    /**
     * 行程详情首页显示
     */
    public static void reportTripDetailsShow() {
        // Empty object marking that the trip details page was shown.
        JSONObject jsonObject = new JSONObject();
        ReportHelper.reportCheckCarDetail(TrackEvent.TRIP_DETAILS_SHOW, jsonObject);
    }

    /**
     * 上报 部分上报(002-00258) 首页(06-过户车辆页)
     */
    public static void reportPageView00258() {
        // String codes, empty payload.
        JSONObject jsonObject = new JSONObject();
        ReportBean reportBean = new ReportBean("002", "00258", "01");
        ReportHelper.fillReportBean(reportBean, jsonObject);

    }

    /**
     * 还车异常
     */
    public static void reportTaskOrder17003(String orderId, String taskNo) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderId", orderId);
        // Same optional-taskNo rule as reportTaskOrder17005. Here the third bean value is 2.
        if (!TextUtils.isEmpty(taskNo)) {
            jsonObject.put("taskNo", taskNo);
        }
        ReportBean reportBean = new ReportBean(170, 17003, 2);
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }

    /**
     * 接待中-接待中-接待中
     */
    public static void reportDalyRentDelivering(int isDelay) {
        // 是否延迟 0：否 1：是
        JSONObject jsonObject = new JSONObject();
        // isDelay sent as a number. reportDalyRentDeliveringCancel uses the same field with a
        // cancel constant.
        jsonObject.put("isDelay", isDelay);
        ReportHelper.reportCheckCarDetail(TrackEvent.DALIY_RENT_DELIVERING, jsonObject);
    }

    /**
     * 首页10元车 -预约用车
     */
    public static void reportHomeReturnYuyueClick(String returnParkingId) {
        // returnParkingId under the booking constant.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("returnParkingId", returnParkingId);
        ReportHelper.reportCheckCarDetail(TrackEvent.HOME_RETURN_YUYUE_CLICK, jsonObject);
    }

    /**
     * 钱包充值界面 ->去交押金
     */
    public static void reportPayDeposit() {
        // null payload for the deposit prompt.
        ReportHelper.reportCheckCarDetail(TrackEvent.PAY_DEPOSIT, null);
    }

    /**
     * 11109 车图置灰
     */
    public static void reportVisual11109(int visual) {
        // visual is an int stored as a number.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("visual", visual);
        ReportBean reportBean = new ReportBean(111, 11109, 1);
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }

    /**
     * 行程列表我的图标
     */
    public static void reportTripListDot() {
        // null payload. Only the constant is sent.
        ReportHelper.reportCheckCarDetail(TrackEvent.TRIP_LIST_DOT, null);
    }

    /**
     * 上报 网络离线
     */
    public static void reportTaskOrder17006(String orderId, String taskNo) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderId", orderId);
        // taskNo is included only when non-empty, as in the other task-order events.
        if (!TextUtils.isEmpty(taskNo)) {
            jsonObject.put("taskNo", taskNo);
        }
        ReportBean reportBean = new ReportBean(170, 17006, 1);
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }

    /**
     * 去接待中取消
     */
    public static void reportDalyRentDeliveringCancel(int isDelay) {
        // 是否延迟 0：否 1：是
        JSONObject jsonObject = new JSONObject();
        // Same isDelay field as reportDalyRentDelivering, under the cancel constant.
        jsonObject.put("isDelay", isDelay);
        ReportHelper.reportCheckCarDetail(TrackEvent.DALIY_RENT_DELIVERING_CANCEL, jsonObject);
    }

    /**
     * 首页搜索结果->地址（还车地址）
     */
    public static void reportSearchClickFromHome(String name, double lat, double lon) {
        // name, lat and lon plus carUseType from AppPrefs. The constant is SEARCH_CLICK_FROM_HOME.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("name", name);
        jsonObject.put("lat", lat);
        jsonObject.put("lon", lon);
        jsonObject.put("carUseType", AppPrefs.getLegacyZero());
        ReportHelper.reportCheckCarDetail(TrackEvent.SEARCH_CLICK_FROM_HOME, jsonObject);

    }

    /**
     * 钱包充值界面 ->点击 去交押金
     */
    public static void reportPayDepositClick() {
        // null payload for the click on the deposit prompt.
        ReportHelper.reportCheckCarDetail(TrackEvent.PAY_DEPOSIT_CLICK, null);
    }

    /**
     * 上报 用户位置事件-启动，当前页面userId cityCode数据 （202启动）
     */
    public static void reportUserCity3202(String userId, String cityCode) {
        // Same userId and cityCode payload as the other user-city events, with codes 3 and 202.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId", userId);// userId
        jsonObject.put("cityCode", cityCode); // 城市编码
        ReportBean reportBean = new ReportBean(3, 202, 1);
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }

    /**
     * 上报 车辆回收（发送）订单id
     *
     * @param orderId 订单id
     */
    public static void reportOrderReport17602(String orderId) {
        // Sends orderId alone, with third bean value 1.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderId", orderId);// 运单id
        ReportBean reportBean = new ReportBean(176, 17602, 1);
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }


    /**
     * 送达点送达点送达点
     */
    public static void reportTaskOrder17007(String orderId, String taskNo) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderId", orderId);
        // Optional taskNo, then bean values 170, 17007 and 1.
        if (!TextUtils.isEmpty(taskNo)) {
            jsonObject.put("taskNo", taskNo);
        }
        ReportBean reportBean = new ReportBean(170, 17007, 1);
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }

    /**
     * 去送达点 地图导航
     */
    public static void reportDalyRentDeliveringNavigation() {
        // Empty object for the navigation tap.
        JSONObject jsonObject = new JSONObject();
        ReportHelper.reportCheckCarDetail(TrackEvent.DALIY_RENT_DELIVERING_NAVGATION, jsonObject);
    }

    /**
     * 取车地址附近的停车点
     */
    public static void reportSearchAroundParking(String address, double lat, double lon, List<ParkingListBean> listBeans,
                                                 String energyCondition, String modelCondition, String seatCondition) {
        // The parking ids and car counts are sent as two parallel JSONArrays. The same index in
        // each refers to the same parking spot.
        JSONObject jsonObject = new JSONObject();
        // With a null or empty listBeans both arrays stay empty but are still sent, so readers see
        // [] rather than a missing key.
        JSONArray parkingIds = new JSONArray();
        JSONArray carcounts = new JSONArray();
        if (listBeans != null && listBeans.size() > 0) {
            for (int index = 0; index < listBeans.size(); index++) {
                ParkingListBean parkingListBean = listBeans.get(index);
                // Each bean adds exactly one entry to each array, so a null parkingId still takes
                // a slot and keeps the two arrays aligned. A null bean would throw here, so
                // entries must not be null.
                String parkingId = parkingListBean.getParkingId();
                parkingIds.add(parkingId);
                // The car count is added as whatever getCarCount returns, without conversion to
                // text.
                carcounts.add(parkingListBean.getCarCount());
            }
        }
        jsonObject.put("parkingIds", parkingIds);
        jsonObject.put("carCounts", carcounts);
        jsonObject.put("lat", lat);
        jsonObject.put("lon", lon);
        jsonObject.put("address", address);
        jsonObject.put("energyCondition", energyCondition);// -1 取消 0，电量最低到最高 1，电量最高到最低
        jsonObject.put("modelCondition", modelCondition);  //  -1 取消 0，型号不限 1，型号新款 2，型号老款
        jsonObject.put("seatCondition", seatCondition);    //  -1 取消 0，座位不限 1，座位2 2，座位4
        // carUseType from AppPrefs goes in after the filter fields.
        jsonObject.put("carUseType", AppPrefs.getLegacyZero());
        ReportHelper.reportCheckCarDetail(TrackEvent.SEARCH_AROUND_PARKING, jsonObject);
    }

    /**
     * 上报 个人中心（106-12101）
     */
    public static void reportPageView12101() {
        // Empty payload under 106, 12101 and 1.
        JSONObject jsonObject = new JSONObject();
        ReportBean reportBean = new ReportBean(106, 12101, 1);
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }

    /**
     * 免费信息 总开关实验组
     */
    public static void reportSesameFree(int freeSwitch) {
        // freeSwitch is an int stored as a number.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("freeSwitch", freeSwitch);
        ReportHelper.reportCheckCarDetail(TrackEvent.SESAME_FREE, jsonObject);

    }

    /**
     * 还车携带优惠券
     */
    public static void reportReturnUseParking(int superStop, String parkingId, String distance, String superStopAmount,
                                              int availableParkingCount, int availableSuperStopParkingCount) {
        // Unlike reportReturnParkingCard, the ints here are stored as numbers and are not turned
        // into strings.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("superStop", superStop);
        jsonObject.put("parkingId", parkingId);
        jsonObject.put("distance", distance);
        jsonObject.put("superStopAmount", superStopAmount);
        jsonObject.put("availableParkingCount", availableParkingCount);
        jsonObject.put("availableSuperStopParkingCount", availableSuperStopParkingCount);
        ReportHelper.reportCheckCarDetail(TrackEvent.RETURN_USE_PARKING, jsonObject);

    }

    /**
     * 网络离线
     */
    public static void reportTaskOrder17004(String orderId, String taskNo) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderId", orderId);
        // taskNo is optional. Bean values are 170, 17004 and 1.
        if (!TextUtils.isEmpty(taskNo)) {
            jsonObject.put("taskNo", taskNo);
        }
        ReportBean reportBean = new ReportBean(170, 17004, 1);
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }


    /**
     * 去送达点地图导航
     */
    public static void reportDalyRentWiteNavigation() {
        // Empty object for the waiting-navigation tap.
        JSONObject jsonObject = new JSONObject();
        ReportHelper.reportCheckCarDetail(TrackEvent.DALIY_RENT_WITE_NAVGATION, jsonObject);
    }

    /**
     * 首页右侧地址搜索
     */
    public static void reportHomeSearchAddress() {
        // Only carUseType from AppPrefs is sent.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("carUseType", AppPrefs.getLegacyZero());
        ReportHelper.reportCheckCarDetail(TrackEvent.HOME_SEARCH_ADDRESS, jsonObject);

    }

    /**
     * 牌号 展示气泡信息
     *
     * @param orderId 订单号
     */
    public static void reportLanlaViaNamedClick(String orderId) {
        // orderId alone under the named-click constant.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderId", orderId);
        ReportHelper.reportCheckCarDetail(TrackEvent.PICK_CAR_CAR_NAMED_CLICK, jsonObject);
    }

    /**
     * 免费信息
     */
    public static void reportSesameFreeClick(int type) {
        // type is an int stored as a number.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("type", type);
        ReportHelper.reportCheckCarDetail(TrackEvent.SESAME_FREE_CLICK, jsonObject);
    }

    /**
     * 我的积分-点击兑换
     */
    public static void reportUserBonusClick(String available) {
        // available is text from the caller.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("available", available);
        ReportHelper.reportCheckCarDetail(TrackEvent.USER_BONUS_CLICK, jsonObject);
    }

    /**
     * 还车异常
     */
    public static void reportTaskOrder17103(String orderId, String taskNo) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderId", orderId);
        // taskNo is optional. This and the other 171-coded events use 2 as the third bean value.
        if (!TextUtils.isEmpty(taskNo)) {
            jsonObject.put("taskNo", taskNo);
        }
        ReportBean reportBean = new ReportBean(171, 17103, 2);
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }

    /**
     * 去送达-点发送
     *
     * @param distanceToParking 距离停车
     */
    public static void reportDalyRentWiteDeliver(String distanceToParking) {
        // The distance arrives as text and is stored unchanged.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("distanceToParking", distanceToParking);
        ReportHelper.reportCheckCarDetail(TrackEvent.DALIY_RENT_WITE_DELIVER, jsonObject);
    }

    /**
     * 首页搜索结果-首页 -》小能手-立即租用
     */
    public static void reportHomeSearchLijiClick(String parkingId) {
        // parkingId alone under the search-result immediate-use constant.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("parkingId", parkingId);
        ReportHelper.reportCheckCarDetail(TrackEvent.HOME_SEARCH_LIJI_CLICK, jsonObject);
    }

    /**
     * 牌号 提醒代办事项
     *
     * @param orderId 订单号
     */
    public static void reportLanlaViaNamedShow(String orderId) {
        // orderId alone under the named-show constant.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderId", orderId);
        ReportHelper.reportCheckCarDetail(TrackEvent.PICK_CAR_CAR_NAMED_SHOW, jsonObject);
    }

    /**
     * 无感支付
     */
    public static void reportSesameNoDepositCommitClick() {
        // null payload.
        ReportHelper.reportCheckCarDetail(TrackEvent.SESAME_NO_DEPOSIT_COMMIT_CLICK, null);
    }

    /**
     * 上报 个人中心认证进入(106-10604)
     */
    public static void reportPageView10604() {
        // The ReportBean is built inline and null is passed as the fields object, so
        // fillReportBean gets no payload at all for this page.
        ReportHelper.fillReportBean(new ReportBean(106, 10604, 1), null);
    }

    /**
     * 点领取
     * orderId 订单Id
     * carUseType 使用车类型（0 GO，1 皇家）
     */
    public static void reportAwardClick(String orderId) {
        // orderId plus carUseType read from AppPrefs.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderId", orderId);
        jsonObject.put("carUseType", AppPrefs.getLegacyZero());
        ReportHelper.reportCheckCarDetail(TrackEvent.AWARD_CLICK, jsonObject);
    }

    /**
     * 送达-取消送达
     */
    public static void reportTaskOrder17101(String orderId, String taskNo) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderId", orderId);
        // taskNo is optional. Bean values are 171, 17101 and 2.
        if (!TextUtils.isEmpty(taskNo)) {
            jsonObject.put("taskNo", taskNo);
        }
        ReportBean reportBean = new ReportBean(171, 17101, 2);
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }

    /**
     * 上报 页面停留（29-12103) 会员中心
     */
    public static void reportPageView12103() {
        // Empty payload under 29, 12103 and 1.
        JSONObject jsonObject = new JSONObject();
        ReportBean reportBean = new ReportBean(29, 12103, 1);
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }


    /**
     * 首页搜索 -> 常用搜索 点击
     */
    public static void reportSearchHomeOftenClick(String name, double lat, double lon) {
        // Same three search keys plus carUseType, under the home frequent-search constant.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("name", name);
        jsonObject.put("lat", lat);
        jsonObject.put("lon", lon);
        jsonObject.put("carUseType", AppPrefs.getLegacyZero());
        ReportHelper.reportCheckCarDetail(TrackEvent.SEARCH_HOME_OFTEN_CLICK, jsonObject);

    }

    /**
     * 点开牌号完成按钮
     *
     * @param orderId 订单号
     */
    public static void reportLanlaViaNamedSureBtnClick(String orderId) {
        // orderId alone under the confirm-button constant.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderId", orderId);
        ReportHelper.reportCheckCarDetail(TrackEvent.PICK_CAR_CAR_NAMED_SURE_BTN_CLICK, jsonObject);
    }

    /**
     * 无感支付开通
     */
    public static void reportSesameOpenFreeCommitClick() {
        // null payload for the open-free-commit click.
        ReportHelper.reportCheckCarDetail(TrackEvent.SESAME_OPEN_FREE_COMMIT_CLICK, null);
    }

    /**
     * 用户中心客服
     */
    public static void reportUserCenterCustomer(int isLogin) {
        // isLogin is an int stored as a number.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("isLogin", isLogin);
        ReportHelper.reportCheckCarDetail(TrackEvent.USER_CENTER_CUSTOMER, jsonObject);
    }

    /**
     * 我的积分-使用规则
     */
    public static void reportUserBonusIntro() {
        // Empty object for the bonus rules view.
        JSONObject jsonObject = new JSONObject();
        ReportHelper.reportCheckCarDetail(TrackEvent.USER_BONUS_INTRO, jsonObject);

    }

    /**
     * 送达-备注
     */
    public static void reportTaskOrder17102(String orderId, String taskNo) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderId", orderId);
        // taskNo is optional. Bean values are 171, 17102 and 2.
        if (!TextUtils.isEmpty(taskNo)) {
            jsonObject.put("taskNo", taskNo);
        }
        ReportBean reportBean = new ReportBean(171, 17102, 2);
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }

    /**
     * 我的押金
     */
    public static void reportDepositActivity(int verifyDeposit, String fromPageId) {
        //     是否完成押金认证，0：未认证， 1：已认证
        JSONObject jsonObject = new JSONObject();
        // verifyDeposit is turned into text, so 1 is sent as "1".
        jsonObject.put("verifyDeposit", String.valueOf(verifyDeposit));
        jsonObject.put("fromPageId", fromPageId);
        ReportHelper.reportCheckCarDetail(TrackEvent.DEPOSIT_ACTIVITY, jsonObject);


    }

    /**
     * 首页搜索->-空车卡->预约用车
     */
    public static void reportHomeSearchYuyueClick(String parkingId) {
        // parkingId under the search booking constant.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("parkingId", parkingId);
        ReportHelper.reportCheckCarDetail(TrackEvent.HOME_SEARCH_YUYUE_CLICK, jsonObject);
    }

    /**
     * 点开牌号分享海报
     *
     * @param orderId 订单号
     */
    public static void reportLanlaViaNamedSureBtnShare(String orderId) {
        // orderId alone under the share constant.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderId", orderId);
        ReportHelper.reportCheckCarDetail(TrackEvent.PICK_CAR_CAR_NAMED_SURE_BTN_SHARE, jsonObject);
    }


    /**
     * 上报 接待卡券进入率（182 - 18204） 换车页面
     */
    public static void reportPageView18204(int searchScope, int parkingCount, String lookStartTime, String lookEndTime,
                                           String repeatDate, String carTypeIds, String carLife) {
        // searchScope and parkingCount are ints stored as numbers, and the other five values are
        // Strings passed through. reportPageView18204Show uses the same bean values with an empty
        // payload.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("searchScope", searchScope);
        jsonObject.put("lookStartTime", lookStartTime);
        jsonObject.put("lookEndTime", lookEndTime);
        jsonObject.put("repeatDate", repeatDate);
        jsonObject.put("carTypeIds", carTypeIds);
        jsonObject.put("parkingCount", parkingCount);
        jsonObject.put("carLife", carLife);
        ReportBean reportBean = new ReportBean(182, 18204, 1);
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }


    /**
     * 上报 个人中心(会员卡认证)
     */
    public static void reportPageView10601() {
        // null payload with third bean value 2, unlike the other 106 page views that pass null
        // with 1.
        ReportHelper.fillReportBean(new ReportBean(106, 10601, 2), null);
    }

    /**
     * 确认订单车型选择
     */
    public static void reportConfirmationOrderCartype(String takeParkingId, String carTypeId, int pledgeRentState) {
        // pledgeRentState is stored as a number here, whereas reportRzTypeFinish and
        // reportConfirmationOrderNowUse store it as text.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("takeParkingId", takeParkingId);
        jsonObject.put("carTypeId", carTypeId);
        jsonObject.put("pledgeRentState", pledgeRentState);
        ReportHelper.reportCheckCarDetail(TrackEvent.CONFIRMATION_ORDER_CARTYPE, jsonObject);
    }


    /**
     * 发送
     */
    public static void reportTaskOrder17002(String orderId, String taskNo) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderId", orderId);
        // taskNo is optional. Bean values are 170, 17002 and 2.
        if (!TextUtils.isEmpty(taskNo)) {
            jsonObject.put("taskNo", taskNo);
        }
        ReportBean reportBean = new ReportBean(170, 17002, 2);
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }


    /**
     * 去充值
     */
    public static void reportDepositActivityNew(String fromPageId) {
        // fromPageId is the single field.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("fromPageId", fromPageId);
        ReportHelper.reportCheckCarDetail(TrackEvent.DEPOSIT_ACTIVITY_NEW, jsonObject);

    }

    /**
     * 首页右侧tab-点击
     */
    public static void reportHomeTabClick(String cityCode, String tab) {
        //  用cityCode,tab(tab 0 实时， 1预约)
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("cityCode", cityCode);
        jsonObject.put("tab", tab);
        // userId is read from AppPrefs at call time and not passed by the caller. tab and cityCode
        // come from the arguments.
        jsonObject.put("userId", AppPrefs.getUserId());
        ReportHelper.reportCheckCarDetail(TrackEvent.HOME_TAB_CLICK, jsonObject);
    }

    /**
     * 点开牌号分享给朋友圈
     *
     * @param orderId 订单号
     */
    public static void reportLanlaViaNamedSureBtnShareCircle(String orderId) {
        // orderId alone under the share-circle constant.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderId", orderId);
        ReportHelper.reportCheckCarDetail(TrackEvent.PICK_CAR_CAR_NAMED_SURE_BTN_SHARE_CIRCLE, jsonObject);
    }

    /**
     * 上报 用户位置事件-切换（204切换）
     */
    public static void reportUserCity3204(String userId, String cityCode) {
        // Same user-city payload, with codes 3 and 204.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId", userId);
        jsonObject.put("cityCode", cityCode);
        ReportBean reportBean = new ReportBean(3, 204, 1);
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }

    /**
     * 上报 页面停留（106-10606）
     *
     * @param fromPageId 从哪页进入
     */
    public static void reportPageView10606(String fromPageId) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("name", fromPageId);
        // The bean values 106, 10606 and 1 fix the event. The single field above carries the
        // caller's argument.
        ReportBean reportBean = new ReportBean(106, 10606, 1);
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }

    /**
     * 确认订单日期选择
     */
    public static void reportConfirmationOrderDataRDate(String feeName, String startTime, String endTime, String takeParkingId, String carId) {
        // All five values are text. carId is put without conversion here, unlike
        // reportRzFinishClick.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("feeName", feeName);//计费类型
        jsonObject.put("startTime", startTime);      //取车时间
        jsonObject.put("endTime", endTime);      //还车时间
        jsonObject.put("takeParkingId", takeParkingId);  //取车点id
        jsonObject.put("carId", carId);

        ReportHelper.reportCheckCarDetail(TrackEvent.CONFIRMATION_ORDE_RDATA_CLICK, jsonObject);
    }

    /**
     * 里程卡
     */
    public static void reportTaskOrder17001(String orderId, String taskNo) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderId", orderId);
        // taskNo is optional. Bean values are 170, 17001 and 2.
        if (!TextUtils.isEmpty(taskNo)) {
            jsonObject.put("taskNo", taskNo);
        }
        ReportBean reportBean = new ReportBean(170, 17001, 2);
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }

    /**
     * 押金余额支付退款按钮
     */
    public static void reportDepositToBankClick(int carTypeId, int depositStatus) {
        // Both ints are turned into text. Four other deposit click events build exactly this pair
        // under their own constants.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("carTypeId", String.valueOf(carTypeId));
        jsonObject.put("depositStatus", String.valueOf(depositStatus));
        ReportHelper.reportCheckCarDetail(TrackEvent.DEPOSIT_TO_BANK_CLICK, jsonObject);

    }

    /**
     * 首页取车点停车点详情
     */
    public static void reportHomeTakeParkingDot(ParkingListBean bean, ReserveCarRespBean carRespBean) {
        JSONObject jsonObject = new JSONObject();
        // A null bean ends the method before anything is sent, and the object made above is then
        // discarded.
        if (bean == null) {
            return;
        }
        jsonObject.put("distance", bean.getDistance());
        jsonObject.put("parkingId", bean.getParkingId());
        jsonObject.put("carUseType", AppPrefs.getLegacyZero());
        // carCount stays 0 unless carRespBean has a non-empty car list, and then it is the full
        // list size with null entries counted. For three entries where one is null, carCount is 3
        // but carInfo holds two objects.
        int carCount = 0;
        if (carRespBean != null) {
            if (carRespBean.getCarCardList() != null && carRespBean.getCarCardList().size() > 0) {
                carCount = carRespBean.getCarCardList().size();
                JSONArray carInfos = new JSONArray();
                List<ReserveCarListEntity> carCardList = carRespBean.getCarCardList();
                for (int index = 0; index < carCardList.size(); index++) {
                    ReserveCarListEntity carListEntity = carCardList.get(index);
                    if (carListEntity != null) {
                        // Only list position 0 feeds firstCarId and firstActivityId. If that entry
                        // is null, neither key is added, even when later entries exist.
                        if (index == 0) {
                            jsonObject.put("firstCarId", carListEntity.getCarInfo() != null ? carListEntity.getCarInfo().getCarId() : "");
                            // firstActivityId is an array of every activity id in the first car's
                            // taocan list, added only when that list is non-empty.
                            if (carListEntity.getTaocan() != null && carListEntity.getTaocan().size() > 0) {
                                JSONArray firstActivityIds = new JSONArray();
                                List<ReserveActivityListEntity> taocan = carListEntity.getTaocan();
                                for (ReserveActivityListEntity taocanBean : taocan) {
                                    firstActivityIds.add(taocanBean.getActivityId());
                                }
                                jsonObject.put("firstActivityId", firstActivityIds);
                            }
                        }
                        // Each non-null car adds one object with enmileage and carId. A missing
                        // car info gives "" for both values.
                        JSONObject carInfoObjcet = new JSONObject();
                        carInfoObjcet.put("enmileage", carListEntity.getCarInfo() != null ? carListEntity.getCarInfo().getRemainMileage() : "");
                        carInfoObjcet.put("carId", carListEntity.getCarInfo() != null ? carListEntity.getCarInfo().getCarId() : "");
                        carInfos.add(carInfoObjcet);
                    }
                }
                jsonObject.put("carInfo", carInfos);
            }
            // parkingReturnType is added whenever carRespBean is non-null, even when its car list
            // is null or empty.
            jsonObject.put("parkingReturnType", carRespBean.getReturnType());
        }
        jsonObject.put("carCount", carCount);
        jsonObject.put("carUseType", AppPrefs.getLegacyZero());
        ReportHelper.reportCheckCarDetail(TrackEvent.HOME_TAKE_PARKING_DOT, jsonObject);

    }

    /**
     * 点开牌号分给朋友
     *
     * @param orderId 订单号
     */
    public static void reportLanlaViaNamedSureBtnShareFriend(String orderId) {
        // orderId alone under the share-friend constant.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderId", orderId);
        ReportHelper.reportCheckCarDetail(TrackEvent.PICK_CAR_CAR_NAMED_SURE_BTN_SHARE_FRIEND, jsonObject);
    }

    /**
     * 结算优惠券弹窗
     */
    public static void reportSettlementFeeRemindCouponDialog(String orderId) {
        // orderId plus carUseType. reportSettlementFeeClickCouponDialog adds selectType in the
        // same shape.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderId", orderId);
        jsonObject.put("carUseType", AppPrefs.getLegacyZero());
        ReportHelper.reportCheckCarDetail(TrackEvent.SETTLEMENT_FEE_REMIND_COUPOND_DIALOG, jsonObject);
    }

    /**
     * 点击头像
     */
    public static void reportUserCenterHeadClick(int isLogin) {
        // isLogin is stored as a number, as in reportUserCenterCustomer.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("isLogin", isLogin);
        ReportHelper.reportCheckCarDetail(TrackEvent.USER_CENTER_HEAD_CLICK, jsonObject);
    }

    /**
     * 确认订单-计费类型
     */
    public static void reportConfirmationOrderTypeClick(String feeName, String startTime, String endTime, String takeParkingId, String carTypeId) {
        // All five values are text, with carTypeId where reportConfirmationOrderDataRDate sends
        // carId.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("feeName", feeName);//计费类型
        jsonObject.put("startTime", startTime);      //取车时间
        jsonObject.put("endTime", endTime);      //还车时间
        jsonObject.put("takeParkingId", takeParkingId);      //取车点id
        jsonObject.put("carTypeId", carTypeId);
        ReportHelper.reportCheckCarDetail(TrackEvent.CONFIRMATION_ORDERDATA_TYPE_CLICK, jsonObject);

    }


    /**
     * Sends one event chosen by model.getStep(), and a null model sends nothing. Steps 0 to 4 each
     * map to their own bean values, and any other step builds the payload but sends nothing. For
     * example, step 2 sends orderId, plus taskNo when it is non-empty, under 163, 16303 and 1.
     */
    public static void reportCommentStep(CommentInfo model) {
        JSONObject jsonObject = new JSONObject();
        if (model != null) {
            jsonObject.put("orderId", model.getOrderId());
            if (!TextUtils.isEmpty(model.getTaskNo())) {
                jsonObject.put("taskNo", model.getTaskNo());
            }
            switch (model.getStep()) {
                case 0:
                    // reportBean is declared in this case and, by switch scoping, is visible in
                    // the later cases, which assign it before use. Removing or moving this
                    // declaration would stop those cases compiling.
                    ReportBean reportBean = new ReportBean(160, 16003, 1);
                    ReportHelper.fillReportBean(reportBean, jsonObject);
                    break;
                case 1:
                    reportBean = new ReportBean(161, 16102, 1);
                    ReportHelper.fillReportBean(reportBean, jsonObject);
                    break;
                case 2:
                    reportBean = new ReportBean(163, 16303, 1);
                    ReportHelper.fillReportBean(reportBean, jsonObject);
                    break;
                case 3:
                    reportBean = new ReportBean(162, 16204, 1);
                    ReportHelper.fillReportBean(reportBean, jsonObject);
                    break;
                case 4:
                    reportBean = new ReportBean(164, 16404, 1);
                    ReportHelper.fillReportBean(reportBean, jsonObject);
                    break;
            }
        }
    }

    /**
     * 押金充值申请退款按钮
     */
    public static void reportDepositCancelRefundClick(int carTypeId, int depositStatus) {
        // Same carTypeId and depositStatus text pair as the other deposit click events.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("carTypeId", String.valueOf(carTypeId));
        jsonObject.put("depositStatus", String.valueOf(depositStatus));
        ReportHelper.reportCheckCarDetail(TrackEvent.DEPOSIT_CANCEL_REFUND_CLICK, jsonObject);
    }

    /**
     * 首页取车点停车卡取消预约
     */
    public static void reportHomeTimeCancelClick(String parkingId) {
        // parkingId under the cancel-booking constant.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("parkingId", parkingId);
        ReportHelper.reportCheckCarDetail(TrackEvent.HOME_TIME_CANCEL_CLICK, jsonObject);

    }

    /**
     * 点击完成的波动原因
     *
     * @param orderId 订单号
     */
    public static void reportLanlaViaNamedSureBtnShow(String orderId) {
        // orderId alone under the button-show constant.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderId", orderId);
        ReportHelper.reportCheckCarDetail(TrackEvent.PICK_CAR_CAR_NAMED_SURE_BTN_SHOW, jsonObject);
    }

    /**
     * 结算优惠券弹窗点击
     */
    public static void reportSettlementFeeClickCouponDialog(String orderId, int selectType) {
        // selectType is an int stored as a number, next to carUseType from AppPrefs.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderId", orderId);
        jsonObject.put("selectType", selectType);
        jsonObject.put("carUseType", AppPrefs.getLegacyZero());
        ReportHelper.reportCheckCarDetail(TrackEvent.SETTLEMENT_FEE_CLICK_COUPOND_DIALOG, jsonObject);
    }

    /**
     * Sends fromPageId as text and isLogin as a number under USER_CENTER_INDEX.
     */
    public static void reportUserCenterIndex(String fromPageId, int isLogin) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("fromPageId", fromPageId);
        jsonObject.put("isLogin", isLogin);
        ReportHelper.reportCheckCarDetail(TrackEvent.USER_CENTER_INDEX, jsonObject);
    }

    /**
     * 确认订单立即用车
     */
    public static void reportConfirmationOrderNowUse(String takeParkingId, String carId, int pledgeRentState) {
        // pledgeRentState is turned into text. takeParkingId and carId pass through.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("takeParkingId", takeParkingId);
        jsonObject.put("carId", carId);
        jsonObject.put("pledgeRentState", String.valueOf(pledgeRentState));

        ReportHelper.reportCheckCarDetail(TrackEvent.CONFIRMATION_ORDER_NOW_USE, jsonObject);
    }

    /**
     * 货柜
     */
    public static void reportCommentStepState(CommentInfo model, int step) {
        // Unlike reportCommentStep, a null model does not stop the event: the switch still runs on
        // step and sends an empty payload. Steps outside 0 to 4 send nothing, and every case here
        // uses 2 as the third bean value.
        JSONObject jsonObject = new JSONObject();
        if (model != null) {
            jsonObject.put("orderId", model.getOrderId());
            if (!TextUtils.isEmpty(model.getTaskNo())) {
                jsonObject.put("taskNo", model.getTaskNo());
            }
        }
        // step comes from the argument and not from model.getStep(), so the two may differ.
        switch (step) {
            case 0:
                ReportBean reportBean = new ReportBean(160, 16004, 2);
                ReportHelper.fillReportBean(reportBean, jsonObject);
                break;
            case 1:
                reportBean = new ReportBean(161, 16103, 2);
                ReportHelper.fillReportBean(reportBean, jsonObject);
                break;
            case 2:
                reportBean = new ReportBean(163, 16307, 2);
                ReportHelper.fillReportBean(reportBean, jsonObject);
                break;
            case 3:
                reportBean = new ReportBean(162, 16205, 2);
                ReportHelper.fillReportBean(reportBean, jsonObject);
                break;
            case 4:
                reportBean = new ReportBean(164, 16405, 2);
                ReportHelper.fillReportBean(reportBean, jsonObject);
                break;
        }
    }

    /**
     * 押金充值车型列表item
     */
    public static void reportDepositCarListClick(int carTypeId, int depositStatus) {
        // Same deposit pair as reportDepositPayClick, under the car list constant.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("carTypeId", String.valueOf(carTypeId));
        jsonObject.put("depositStatus", String.valueOf(depositStatus));

        ReportHelper.reportCheckCarDetail(TrackEvent.DEPOSIT_CAR_LIST_CLICK, jsonObject);
    }

    /**
     * 首页取车点停车卡取预约
     */
    public static void reportHomeTimeClick(String parkingId) {
        // parkingId under the booking constant for the time card.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("parkingId", parkingId);
        ReportHelper.reportCheckCarDetail(TrackEvent.HOME_TIME_CLICK, jsonObject);

    }

    /**
     * 牌照展示事件
     *
     * @param orderId 订单号
     */
    public static void reportLanlaViaDot(String orderId, String fromPageId) {
        // orderId and fromPageId are text. carUseType is read from AppPrefs.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderId", orderId);
        jsonObject.put("fromPageId", fromPageId);
        jsonObject.put("carUseType", AppPrefs.getLegacyZero());

        ReportHelper.reportCheckCarDetail(TrackEvent.PICK_CAR_DOT, jsonObject);
    }

    /**
     * 上报分享海报
     */
    public static void reportSharePoster(String cityCode) {
        // cityCode is the single field.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("cityCode", cityCode);
        ReportHelper.reportCheckCarDetail(TrackEvent.SHARE_POSTER, jsonObject);

    }

    /**
     * 上报 页面进入(106-10603) 勋章页 state=true 点亮, false 未点亮
     */
    public static void reportPageView10603(boolean clicom) {
        // The boolean becomes the string "1" for true and "0" for false under the key haveMedal.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("haveMedal", clicom ? "1" : "0");
        ReportBean reportBean = new ReportBean(106, 10603, 1);
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }

    /**
     * 还车地址搜索选择城市
     */
    public static void reportReturnSearchSelectCity(String cityCode) {
        // cityCode alone under the return-search constant.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("cityCode", cityCode);
        ReportHelper.reportCheckCarDetail(TrackEvent.RETURN_SEARCH_SELECT_CITY, jsonObject);

    }

    /**
     * 展示原因
     */
    public static void reportComment16001(CommentInfo info) {
        // A null info leaves the payload empty, but the event is still sent with codes 160, 16001
        // and 1.
        JSONObject jsonObject = new JSONObject();
        if (info != null) {
            jsonObject.put("orderId", info.getOrderId());
            if (!TextUtils.isEmpty(info.getTaskNo())) {
                jsonObject.put("taskNo", info.getTaskNo());
            }
        }
        ReportBean reportBean = new ReportBean(160, 16001, 1);
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }

    /**
     * 押金充值明细
     */
    public static void reportDepositCheckDetailClick(int carTypeId, int depositStatus) {
        // Same deposit text pair, under the check-detail constant.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("carTypeId", String.valueOf(carTypeId));
        jsonObject.put("depositStatus", String.valueOf(depositStatus));
        ReportHelper.reportCheckCarDetail(TrackEvent.DEPOSIT_CHECK_DETAIL_CLICK, jsonObject);
    }

    /**
     * 首页取车点停车卡预约按钮
     */
    public static void reportHomeTimeYuyueClick(String parkingId) {
        // parkingId under the time-card booking button constant.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("parkingId", parkingId);
        ReportHelper.reportCheckCarDetail(TrackEvent.HOME_TIME_YUYUE_CLICK, jsonObject);

    }

    /**
     * 上报 部分上报(111-11102) 把小能手消息点发送
     */
    public static void reportPageView11102() {
        // Empty payload under 111, 11102 and 1.
        JSONObject jsonObject = new JSONObject();
        ReportBean reportBean = new ReportBean(111, 11102, 1);
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }

    /**
     * 分享
     */
    public static void reportSharePosterFriend(String cityCode, int posterId) {
        // posterId is turned into text and cityCode is passed through.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("cityCode", cityCode);
        jsonObject.put("posterId", String.valueOf(posterId));
        ReportHelper.reportCheckCarDetail(TrackEvent.SHARE_POSTER_FRIEND, jsonObject);

    }

    /**
     * 上报 页面停留（106-10612） 会员消息页面
     */
    public static void reportPageView10612(boolean hasnot) {
        // hasnot maps to the number 1 or 0, not a string, under noRead. reportPageView10603, by
        // contrast, sends "1" or "0" as text.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("noRead", hasnot ? 1 : 0);
        ReportBean reportBean = new ReportBean(106, 10612, 1);
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }

    /**
     * 首页搜索页-选择城市
     */
    public static void reportHomeSearchSelectCity(String cityCode) {
        // cityCode plus carUseType from AppPrefs.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("cityCode", cityCode);
        jsonObject.put("carUseType", AppPrefs.getLegacyZero());
        ReportHelper.reportCheckCarDetail(TrackEvent.HOME_SEARCH_SELECT_CITY, jsonObject);
    }

    /**
     * 展示点击
     */
    public static void reportComment16201(CommentInfo info) {
        // Same null-tolerant CommentInfo handling as reportComment16001, under codes 162 and
        // 16201.
        JSONObject jsonObject = new JSONObject();
        if (info != null) {
            jsonObject.put("orderId", info.getOrderId());
            if (!TextUtils.isEmpty(info.getTaskNo())) {
                jsonObject.put("taskNo", info.getTaskNo());
            }
        }
        ReportBean reportBean = new ReportBean(162, 16201, 1);
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }

    /**
     * 押金充值明细充值说明.点击
     */
    public static void reportDepositDetailClick() {
        // null payload for the deposit detail click.
        ReportHelper.reportCheckCarDetail(TrackEvent.DEPOSIT_DETAIL_CLICK, null);
    }

    /**
     * 我的认证
     */
    public static void reportHomeGerenzhongxinClick() {
        //  用islogin,user_id
        JSONObject jsonObject = new JSONObject();
        // islogin is derived and not passed: "0" when the stored token is null or empty, "1"
        // otherwise. userId is also read from AppPrefs.
        jsonObject.put("islogin", TextUtils.isEmpty(AppPrefs.getUserToken()) ? "0" : "1");
        jsonObject.put("userId", AppPrefs.getUserId());
        ReportHelper.reportCheckCarDetail(TrackEvent.HOME_GERENZHONGXIN_CLICK, jsonObject);
    }


    /**
     * 牌照导航事件点击
     *
     * @param orderId 订单号
     */
    public static void reportLanlaViaNavigationClick(String orderId, String mapType, int sendState) {
        // mapType is text and sendState an int number, with carUseType from AppPrefs.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderId", orderId);
        jsonObject.put("mapType", mapType);
        jsonObject.put("carUseType", AppPrefs.getLegacyZero());
        jsonObject.put("sendState", sendState);

        ReportHelper.reportCheckCarDetail(TrackEvent.PICK_CAR_NAVIGATION_CLICK, jsonObject);
    }

    /**
     * 朋友圈 h5页面 打开海报，点微信好友内部分享
     */
    public static void reportSharePosterRange(String cityCode, int posterId) {
        //  用cityCode,posterId
        JSONObject jsonObject = new JSONObject();
        // posterId is turned into text, as in reportSharePosterFriend.
        jsonObject.put("cityCode", cityCode);
        jsonObject.put("posterId", String.valueOf(posterId));
        ReportHelper.reportCheckCarDetail(TrackEvent.SHARE_POSTER_RANGE, jsonObject);

    }

    /**
     * 上报 部分上报(106-10611)
     */
    public static void reportPageView10611() {
        // Empty payload under 106, 10611 and 1.
        JSONObject jsonObject = new JSONObject();
        ReportBean reportBean = new ReportBean(106, 10611, 1);
        ReportHelper.fillReportBean(reportBean, jsonObject);

    }

    /**
     * 我的钱包界面-第三方保险.点击
     */
    public static void reportThreePartyInsurance(String cityCode, int isSelected) {
        // isSelected is turned into text, so 1 becomes "1".
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("cityCode", cityCode);
        jsonObject.put("isSelected", String.valueOf(isSelected));  //0：没勾选  1：勾选
        ReportHelper.reportCheckCarDetail(TrackEvent.THREE_PARTY_INSURANCE, jsonObject);
    }

    /**
     * 评价分发详情页面完成
     */
    public static void reportCommentOrderTaskNoState(String orderId, String taskNo, int workType) {
        // An empty or null orderId sends nothing at all, whereas the CommentInfo events still send
        // with an empty payload.
        if (TextUtils.isEmpty(orderId)) {
            return;
        }

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderId", orderId);
        if (!TextUtils.isEmpty(taskNo)) {
            jsonObject.put("taskNo", taskNo);
        }

        // workType 3 picks 163 and 16305; any other value, such as 0 or 4, falls to 164 and 16402.
        if (workType == 3) {

            ReportBean reportBean = new ReportBean(163, 16305, 1);
            ReportHelper.fillReportBean(reportBean, jsonObject);
        } else {
            ReportBean reportBean = new ReportBean(164, 16402, 1);
            ReportHelper.fillReportBean(reportBean, jsonObject);
        }
    }

    /**
     * 勾选费用说明
     */
    public static void reportDepositDetailFee() {
        // null payload.
        ReportHelper.reportCheckCarDetail(TrackEvent.DEPOSIT_DETAIL_FEE, null);

    }

    /**
     * 身份证背面拍照
     */
    public static void reportIdCardBackPhoto() {
        // null payload for the new-version identity card back photo.
        ReportHelper.reportCheckCarDetail(TrackEvent.IDCARD__BACK_PHOTO, null);
    }

    /**
     * 取车停车点图片
     *
     * @param orderId 订单号
     */
    public static void reportLanlaViaStartParkingPicture(String orderId, int sendState) {
        // sendState is a number and carUseType comes from AppPrefs.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderId", orderId);
        jsonObject.put("carUseType", AppPrefs.getLegacyZero());
        jsonObject.put("sendState", sendState);
        ReportHelper.reportCheckCarDetail(TrackEvent.PICK_CAR_START_PARKING_PICTURE_CLICK, jsonObject);
    }

    /**
     * 上报 事件对统计4
     */
    public static void reportEventPair4(int module, int page) {
        // Same shape as reportEventPair3 but with 2 as the third bean value. reportEventPair5 has
        // an identical body.
        JSONObject jsonObject = new JSONObject();
        ReportBean reportBean = new ReportBean(module, page, 2);
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }

    /**
     * 上报 个人中心(会员卡页)
     */
    public static void reportPageView10602() {
        // null payload with third bean value 1.
        ReportHelper.fillReportBean(new ReportBean(106, 10602, 1), null);
    }

    /**
     * 活动车卡点击量
     */
    public static void reportActivitCarCardClick(String userId, String cityCode, int activit, String id) {
        // userId and cityCode are passed through ahead of the type and id fields below.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId", userId);
        jsonObject.put("cityCode", cityCode);
        // "type" is filled from activit and "id" from the id argument.
        jsonObject.put("type", activit);
        jsonObject.put("id", id);
        ReportHelper.reportCheckCarDetail(TrackEvent.ACTIVIT_CAR_CARD_CLICK, jsonObject);
    }

    /**
     * 接待车选择车型（163-16301）
     */
    public static void reportComment16301(CommentInfo info) {
        //  用orderId,taskNo
        JSONObject jsonObject = new JSONObject();
        // A null info still sends the event with an empty payload, under 163, 16301 and 1.
        if (info != null) {
            jsonObject.put("orderId", info.getOrderId());
            if (!TextUtils.isEmpty(info.getTaskNo())) {
                jsonObject.put("taskNo", info.getTaskNo());
            }
        }
        ReportBean reportBean = new ReportBean(163, 16301, 1);
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }

    /**
     * 押金充值开启押金免押
     */
    public static void reportReserveDepositDialog() {
        // null payload.
        ReportHelper.reportCheckCarDetail(TrackEvent.RESERVE_DEPOSIT_DIALOG, null);
    }

    /**
     * 身份证背面扫描
     */
    public static void reportIdCardBackScan() {
        // null payload.
        ReportHelper.reportCheckCarDetail(TrackEvent.IDCARD_BACK_SCAN, null);
    }

    /**
     * 上报 立即用车点击 （可发送，已经用过车）
     *
     * @param orderId 订单号
     */
    public static void reportLanlaViaStartUseClick(String orderId, int sendState) {
        // sendState is an int number next to carUseType from AppPrefs.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderId", orderId);
        jsonObject.put("sendState", sendState);
        jsonObject.put("carUseType", AppPrefs.getLegacyZero());
        ReportHelper.reportCheckCarDetail(TrackEvent.PICK_CAR_START_USE_CLICK, jsonObject);
    }

    /**
     * 上报 页面停留 （125-12502） 会员界面 state=0没卡，state=1有卡（可用），state=2有卡（不可用）
     */
    public static void reportPageView12502(String status) {
        // status is stored as text exactly as the caller passes it, under the key state.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("state", status);
        ReportBean reportBean = new ReportBean(125, 12502, 1);
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }

    /**
     * 上报 页面停留(106-10613) 点击限租区域明细
     */
    public static void reportPageView10613() {
        // Empty payload under 106, 10613 and 1.
        JSONObject jsonObject = new JSONObject();
        ReportBean reportBean = new ReportBean(106, 10613, 1);
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }

    /**
     * 协议同意
     */
    public static void reportAgreementConsent() {
        // null payload for agreement consent. reportDisagreeAgreement mirrors it with its own
        // constant.
        ReportHelper.reportCheckCarDetail(TrackEvent.AGREEMENT_CONSENT, null);
    }

    /**
     * 评价-原因选择-组件
     */
    public static void reportComment16101State(CommentInfo info, int type) {
        // type 1 selects 161 and 16101; every other value selects 164 and 16401.
        JSONObject jsonObject = new JSONObject();
        if (info != null) {
            jsonObject.put("orderId", info.getOrderId());
            if (!TextUtils.isEmpty(info.getTaskNo())) {
                jsonObject.put("taskNo", info.getTaskNo());
            }
        }
        if (type == 1) {
            ReportBean reportBean = new ReportBean(161, 16101, 1);
            ReportHelper.fillReportBean(reportBean, jsonObject);
        } else {
            ReportBean reportBean = new ReportBean(164, 16401, 1);
            ReportHelper.fillReportBean(reportBean, jsonObject);
        }
    }

    /**
     * 押金充值开启押金免押取消
     */
    public static void reportReserveDepositDialogCancel() {
        // null payload.
        ReportHelper.reportCheckCarDetail(TrackEvent.RESERVE_DEPOSIT_DIALOG_CANCEL, null);
    }

    /**
     * 身份证正面拍照
     */
    public static void reportIdCardFrontPhoto() {
        // null payload.
        ReportHelper.reportCheckCarDetail(TrackEvent.IDCARD_FRONT_PHOTO, null);
    }

    /**
     * 开车语音提示
     */
    public static void reportLanlaViaVoiceClick(String orderId, int result, int sendState) {
        // result and sendState are int numbers, with carUseType from AppPrefs.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderId", orderId);
        jsonObject.put("result", result);
        jsonObject.put("carUseType", AppPrefs.getLegacyZero());
        jsonObject.put("sendState", sendState);
        ReportHelper.reportCheckCarDetail(TrackEvent.PICK_CAR_VOICE_CLICK, jsonObject);
    }

    /**
     * 上报 页面停留 （125-12503） 免费信息和扣费规则
     */
    public static void reportPageView12503() {
        // Empty payload under 125, 12503 and 1.
        JSONObject jsonObject = new JSONObject();
        ReportBean reportBean = new ReportBean(125, 12503, 1);
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }

    /**
     * 上报 个人中心(联系客服页)
     */
    public static void reportPageView10605() {
        // null payload with third bean value 1.
        ReportHelper.fillReportBean(new ReportBean(106, 10605, 1), null);
    }

    /**
     * 退押金流程
     */
    public static void reportDepositBasicClick() {
        // null payload.
        ReportHelper.reportCheckCarDetail(TrackEvent.DEPOSIT_BASIC_CLICK, null);

    }

    /**
     * 评价-订单总评-分发工单进入页面
     */
    public static void reportCommentOrderTaskNoStateTwo(String orderId, String taskNo, int workType) {
        // Same guard and payload as reportCommentOrderTaskNoState; only the page codes differ,
        // 16304 for workType 3 and otherwise 16403.
        if (TextUtils.isEmpty(orderId)) {
            return;
        }

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderId", orderId);
        if (!TextUtils.isEmpty(taskNo)) {
            jsonObject.put("taskNo", taskNo);
        }

        if (workType == 3) {
            ReportBean reportBean = new ReportBean(163, 16304, 1);
            ReportHelper.fillReportBean(reportBean, jsonObject);
        } else {
            ReportBean reportBean = new ReportBean(164, 16403, 1);
            ReportHelper.fillReportBean(reportBean, jsonObject);
        }
    }

    /**
     * 押金充值开启押金免押确认
     */
    public static void reportReserveDepositDialogConfirm() {
        // null payload.
        ReportHelper.reportCheckCarDetail(TrackEvent.RESERVE_DEPOSIT_DIALOG_CONFIRM, null);
    }

    /**
     * 身份证正面扫描
     */
    public static void reportIdCardFrontScan() {
        // null payload.
        ReportHelper.reportCheckCarDetail(TrackEvent.IDCARD_FRONT_SCAN, null);
    }

    /**
     * Sends an empty object under LANLAVIA_FACE_CONNECT_DELIVER.
     */
    public static void reportLanlaViaFaceConnectDeliver() {
        JSONObject jsonObject = new JSONObject();
        ReportHelper.reportCheckCarDetail(TrackEvent.LANLAVIA_FACE_CONNECT_DELIVER, jsonObject);
    }

    /**
     * 带fromPage参数(事件对上报)
     */
    public static void reportFromPageEvent(int module, int page, String fromPage) {
        // The caller supplies module and page, and fromPage is the only field, stored as text.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("fromPage", fromPage);
        ReportBean reportBean = new ReportBean(module, page, 1);
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }

    /**
     * 上报 (个人中心->去实名认证) 106-10610  去实名认证
     */
    public static void reportPageView10610(int type) {
        // The int argument is stored as a number under the key activate.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("activate", type);
        ReportBean reportBean = new ReportBean(106, 10610, 1);
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }

    /**
     * 上报 页面停留 （113-12105)实名待审批。
     */
    public static void reportPageView12105() {
        // Empty payload under 113, 12105 and 1.
        JSONObject jsonObject = new JSONObject();
        ReportBean reportBean = new ReportBean(113, 12105, 1);
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }

    /**
     * 评价-车清洁度-展示打点
     */
    public static void reportComment16202(CommentInfo info) {
        // A null info still sends the event, with codes 162, 16202 and 1.
        JSONObject jsonObject = new JSONObject();
        if (info != null) {
            jsonObject.put("orderId", info.getOrderId());
            if (!TextUtils.isEmpty(info.getTaskNo())) {
                jsonObject.put("taskNo", info.getTaskNo());
            }
        }
        ReportBean reportBean = new ReportBean(162, 16202, 1);
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }

    /**
     * 点击充值押金
     */
    public static void reportDepositMoreClick(int verifyDeposit) {
        // verifyDeposit is turned into text.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("verifyDeposit", String.valueOf(verifyDeposit));
        ReportHelper.reportCheckCarDetail(TrackEvent.DEPOSIT_MORE_CLICK, jsonObject);
    }

    /**
     * 上报 个人中心（会员）页面
     * @param userId 用户 id
     * @param cityCode 城市 id
     */
    public static void reportPageView9604(String userId, String cityCode) {
        // userId and cityCode pass through under 9, 604 and 1.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId", userId);
        jsonObject.put("cityCode", cityCode);
        ReportBean reportBean = new ReportBean(9, 604, 1);
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }

    /**
     * 人脸识别（入口图标）
     *
     * @param orderId   订单号
     * @param authState 该笔订单状态 1：首次（点击触发3弹窗） 2：二次（点击触发1搜脸弹窗）
     */
    public static void reportLanlaViaFace(String orderId, int authState) {
        // authState is an int sent as a number. reportLanlaViaFaceClick and
        // reportLanlaViaFaceViewClick send the same two keys.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderId", orderId);
        jsonObject.put("authState", authState);
        ReportHelper.reportCheckCarDetail(TrackEvent.LANLAVIA_FACE, jsonObject);
    }

    /**
     * 事件对上报5
     */
    public static void reportEventPair5(int module, int page) {
        // Body identical to reportEventPair4.
        JSONObject jsonObject = new JSONObject();
        ReportBean reportBean = new ReportBean(module, page, 2);
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }

    /**
     * 上报 个人中心 用户信息 vcardState = 免费卡:true不亮:false）vlicenseState = 行驶证（true不亮:false） 入口fromPageld
     */
    public static void reportUserCenterUserInfo(int vcardState, int vlicenseState, String fromPageId) {
        // vcardState and vlicenseState are ints sent as numbers, and fromPageId is text.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("fromPageId", fromPageId);
        jsonObject.put("vcardState", vcardState);
        jsonObject.put("vlicenseState", vlicenseState);
        ReportHelper.reportCheckCarDetail(TrackEvent.USER_CENTER_USER_INFO, jsonObject);
    }

    /**
     * 强制补全点击占位
     *
     * @param buquan 补全图标触发
     */
    public static void reportBuquan03512(String buquan) {
        // buquan is text under string codes "035", "03512" and "01".
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("buquan", buquan);
        ReportBean reportBean = new ReportBean("035", "03512", "01");
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }

    /**
     * 上报 接待车里程，油量（162-16203 / 163-16306）
     */
    public static void reportComment16203State(CommentInfo info, int workType) {
        JSONObject jsonObject = new JSONObject();
        if (info != null) {
            jsonObject.put("orderId", info.getOrderId());
            if (!TextUtils.isEmpty(info.getTaskNo())) {
                jsonObject.put("taskNo", info.getTaskNo());
            }
        }
        // workType 0 selects 162 and 16203; any other value selects 163 and 16306.
        if (workType == 0) {
            ReportBean reportBean = new ReportBean(162, 16203, 1);
            ReportHelper.fillReportBean(reportBean, jsonObject);
        } else {
            ReportBean reportBean = new ReportBean(163, 16306, 1);
            ReportHelper.fillReportBean(reportBean, jsonObject);
        }
    }

    /**
     * 免押标签点击
     *
     * @param depositStatus 免押标识 1已免押0未免押
     */
    public static void reportDepositNoPayClick(int depositStatus) {
        // depositStatus is turned into text.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("depositStatus", String.valueOf(depositStatus));
        ReportHelper.reportCheckCarDetail(TrackEvent.DEPOSIT_NO_PAY_CLICK, jsonObject);
    }

    /**
     * 部分上报（002-00247）
     */
    public static void reportPageView00247() {
        // String codes, empty payload.
        JSONObject jsonObject = new JSONObject();
        ReportBean reportBean = new ReportBean("002", "00247", "01");
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }

    /**
     * 人脸识别验证按钮
     *
     * @param orderId 订单号
     * @param authState   该笔订单状态 1：首次（点击触发3弹窗） 2：二次（点击触发1搜脸弹窗）
     */
    public static void reportLanlaViaFaceClick(String orderId, int authState) {
        // Same two keys as reportLanlaViaFace, under the click constant.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderId", orderId);
        jsonObject.put("authState", authState);
        ReportHelper.reportCheckCarDetail(TrackEvent.LANLAVIA_FACE_CLICK, jsonObject);
    }

    /**
     * 积分页面
     */
    public static void reportUserBonusPage() {
        // Empty object for the bonus page.
        JSONObject jsonObject = new JSONObject();
        ReportHelper.reportCheckCarDetail(TrackEvent.USER_BONUS_PAGE, jsonObject);
    }

    /**
     * 我的钱包
     *
     * @param couponCount  优惠券数量
     * @param mState       设置免押 默认不显示 显示免押5 已免押  6-未免押
     * @param vCreditState 授权免押  默认不显示 显示免押-5 已免押  6-未免押
     * @param vDepositState 押金    默认不显示 显示免押-5 已免押  6-去充值
     * @param fromPageId    入口id
     */
    public static void reportUserMyWallet(String couponCount, String mState, String vCreditState, String vDepositState, String fromPageId) {
        // All five values are Strings from the caller. No carUseType is added.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("couponCount", couponCount);
        jsonObject.put("mState", mState);
        jsonObject.put("vCreditState", vCreditState);
        jsonObject.put("vDepositState", vDepositState);
        jsonObject.put("fromPageId", fromPageId);
        ReportHelper.reportCheckCarDetail(TrackEvent.USER_MY_WALLET, jsonObject);
    }

    /**
     * 补全点击跳转
     *
     * @param buquan 引导补全触发
     * @param driveType 引导补全跳转页面
     */
    public static void reportBuquan03513(String buquan, String driveType) {
        // Both values are text, under string codes with third value "02".
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("buquan", buquan);
        jsonObject.put("driveType", driveType);
        ReportBean reportBean = new ReportBean("035", "03513", "02");
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }

    /**
     * 上报 评价-原因选择-页面展示
     */
    public static void reportComment16002(CommentInfo info) {
        // A null info still sends the event, with codes 160, 16002 and 1.
        JSONObject jsonObject = new JSONObject();
        if (info != null) {
            jsonObject.put("orderId", info.getOrderId());
            if (!TextUtils.isEmpty(info.getTaskNo())) {
                jsonObject.put("taskNo", info.getTaskNo());
            }
        }
        ReportBean reportBean = new ReportBean(160, 16002, 1);
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }

    /**
     * 去押金充值点击
     */
    public static void reportDepositPay() {
        JSONObject jsonObject = new JSONObject();
        // fromPageId is a fixed literal here and not an argument, so every call reports the same
        // entry page.
        jsonObject.put("fromPageId","028");
        ReportHelper.reportCheckCarDetail(TrackEvent.DEPOSIT_PAY,jsonObject);
    }

    /**
     * 部分上报（002-00261）
     */
    public static void reportPageView00261() {
       // String codes, empty payload.
       JSONObject jsonObject = new JSONObject();
        ReportBean reportBean = new ReportBean("002", "00261", "02");
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }

    /**
     * 人脸识别验证点击
     *
     * @param orderId 订单号
     */
    public static void reportLanlaViaFaceView(String orderId) {
        // orderId alone under the face-view constant.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderId", orderId);
        ReportHelper.reportCheckCarDetail(TrackEvent.LANLAVIA_FACE_VIEW, jsonObject);
    }

    /**
     * 上报 用户位置事件(1-107) 城市弹窗
     *
     * @param userId    用户id
     * @param cityCode  城市code
     */
    public static void reportUserCity1107(String userId, String cityCode) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId", userId);
        jsonObject.put("cityCode", cityCode);
        // Same bean values 1, 107, 2 as reportTypeFrom107, with userId and cityCode as the
        // payload.
        ReportBean reportBean = new ReportBean(1, 107, 2);
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }

    /**
     * 上报 用车展示事件
     * @param orderId 订单id
     */
    public static void reportUsingCarDot(String orderId,LatLng latLng, int isSelected, String switchParkingId, int showState) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderId", orderId);
        // lat and lon are added only when latLng is non-null. A null latLng still sends the event
        // without them.
        if (latLng!=null){
            jsonObject.put("lat", latLng.latitude);
            jsonObject.put("lon", latLng.longitude);
        }

        // isSelected is stored under the key isSelect and switchParkingId under selectParkingId.
        jsonObject.put("isSelect", isSelected);
        jsonObject.put("selectParkingId", switchParkingId);
        jsonObject.put("buttonState",showState); // 0显示停车点按钮，1显示切换停车点
        jsonObject.put("carUseType", AppPrefs.getLegacyZero());

        ReportHelper.reportCheckCarDetail(TrackEvent.USING_CAR_DOT, jsonObject);
    }

    /**
     * 上报 展示占位
     */
    public static void reportBuquan03510() {
        // String codes with third value "01" and no payload.
        JSONObject jsonObject = new JSONObject();
        ReportBean reportBean = new ReportBean("035", "03510", "01");
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }

    /**
     * 申请清洁
     */
    public static void reportCarClean(String carId) {
        // carId alone under the clean tag constant.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("carId",carId);
        ReportHelper.reportCheckCarDetail(TrackEvent.CLEAN_TAG_CLICK,jsonObject);
    }

    /**
     * 无感支付按钮
     */
    public static void reportSesameNoDepositClick() {
        // null payload.
        ReportHelper.reportCheckCarDetail(TrackEvent.SESAME_NO_DEPOSIT_CLICK, null);
    }

    /**
     * 部分上报 （002-00260）
     */
    public static void reportPageView00260() {
        // String codes, empty payload.
        JSONObject jsonObject = new JSONObject();
        ReportBean reportBean = new ReportBean("002", "00260", "01");
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }

    /**
     * 认证验证弹窗点击
     *
     * @param orderId   订单号
     * @param authState 该笔订单状态 1首次（点击触发3弹窗） 2 二次（点击触发1搜脸弹窗）
     */
    public static void reportLanlaViaFaceViewClick(String orderId, int authState) {
        // Same two keys as reportLanlaViaFace, under the view-click constant.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderId", orderId);
        jsonObject.put("authState", authState);
        ReportHelper.reportCheckCarDetail(TrackEvent.LANLAVIA_FACE_VIEW_CLICK, jsonObject);
    }

    /**
     * 上报 页面停留 (183-18301) 车辆过户完成页面
     */
    public static void reportPageView18301() {
        JSONObject jsonObject = new JSONObject();
        // The codes are given as strings even without leading zeros, so this call uses the String
        // overload of ReportBean.
        ReportBean reportBean = new ReportBean("183", "18301", "01");
        ReportHelper.fillReportBean(reportBean, jsonObject);

    }

    /**
     * 用车停车点
     *
     * @param orderId           订单id
     * @param superParkingState 超停费状态 0：收停车费  1：已开启超停费  -1超停费已结束 -2未开启超停费
     * @param superParkingAmount 超停费金额
     * @param signParkingCount  禁停区数量
     * @param superParkingCount 超停费停车数量
     */
    public static void reportUsingCarEntryParking(String parkingId, String orderId, int parkingType, int superParkingState, double superParkingAmount, int signParkingCount, int superParkingCount) {
        // superParkingAmount is a double stored as a number, and the four ints are numbers too.
        // reportUsingCarReturnClick sends these fields only for parkingType 1.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderId", orderId);
        jsonObject.put("parkingType", parkingType);
        jsonObject.put("parkingId", parkingId);
        jsonObject.put("superParkingState", superParkingState);
        jsonObject.put("superParkingAmount", superParkingAmount);
        jsonObject.put("signParkingCount", signParkingCount);
        jsonObject.put("superParkingCount", superParkingCount);
        jsonObject.put("carUseType", AppPrefs.getLegacyZero());

        ReportHelper.reportCheckCarDetail(TrackEvent.USING_CAR_ENTRY_PARKING, jsonObject);
    }

    /**
     * 拉取接口id状态
     *
     * @param idState             1:未认证 2:审核中 3:已认证, 4失败、5:未实名
     * @param rapidCertification  false：不弹窗 true：照片识别弹窗
     */
    public static void reportIdState03511(String type, String idState, String rapidCertification) {
        // All three values are text under the string codes.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("type", type);
        jsonObject.put("idState", idState);
        jsonObject.put("rapidCertification", rapidCertification);
        ReportBean reportBean = new ReportBean("035", "03511", "02");
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }

    /**
     * 部分上报 （002-00252）
     */
    public static void reportPageView00252() {
        // String codes, empty payload.
        JSONObject jsonObject = new JSONObject();
        ReportBean reportBean = new ReportBean("002", "00252", "02");
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }

    /**
     * 去支付押金写点
     *
     * @param carTypeId 车辆类型id
     * @param depositStatus 押金状态
     */
    public static void reportDepositPayClick(int carTypeId, int depositStatus) {
        // Same deposit text pair as the other deposit click events.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("carTypeId", String.valueOf(carTypeId));
        jsonObject.put("depositStatus", String.valueOf(depositStatus));

        ReportHelper.reportCheckCarDetail(TrackEvent.DEPOSIT_PAY_CLICK, jsonObject);
    }

    /**
     * 部分上报（002-00262）
     */
    public static void reportPageView00262() {
        // String codes, empty payload.
        JSONObject jsonObject = new JSONObject();
        ReportBean reportBean = new ReportBean("002", "00262", "02");
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }

    /**
     * 邀请好友 -》了解有奖点击
     */
    public static void reportRecommendDetailsGoClick(){
        // Empty object for the reward details click.
        JSONObject jsonObject = new JSONObject();
        ReportHelper.reportCheckCarDetail(TrackEvent.RECOMMEND_DETAILS_GO_BTN_CLICK,jsonObject);
    }

    /**
     * 上报 页面停留 （183-183012）确定完成点击
     *
     * @param carId   车辆id
     * @param orderId 订单id
     */
    public static void reportPageView183012(String carId, String orderId) {
        // carId and orderId are text under the string codes that follow.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("carId", carId);
        jsonObject.put("orderId", orderId);
        ReportBean reportBean = new ReportBean("183", "183012", "01");
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }

    /**
     * 用车费用明细
     * @param orderId 订单id
     * @param carId 车辆id
     * @param abatementRuleType 免超停费规则 0:超停费默认 1：免停车费（出发时无车位） 2：免超停费（乌兰察布）
     * @param sendState 状态 1可发送,2已发送
     */
    public static void reportUsingCarFeeDetail(String orderId, String carId, String abatementRuleType , int sendState) {
        // abatementRuleType is text, sendState an int number, and carUseType comes from AppPrefs.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderId", orderId);
        jsonObject.put("carId", carId);
        jsonObject.put("abatementRuleType", abatementRuleType);
        jsonObject.put("carUseType", AppPrefs.getLegacyZero());
        jsonObject.put("sendState", sendState);
        ReportHelper.reportCheckCarDetail(TrackEvent.USING_CAR_FEE_DETAIL_DOT, jsonObject);
    }

    /**
     * 用户中心-身份信息扫页面扫描结果
     * @param result 扫描结果
     */
    public static void reportBindIdOcr(String result) {
        // result is the single text field.
        JSONObject jsonObject  = new JSONObject();
        jsonObject.put("result", result);
        ReportHelper.reportCheckCarDetail(TrackEvent.BINDID_OCR,jsonObject);
    }

    /**
     * 部分上报(001-00171)
     */
    public static void reportFromPage00171(String fromePageId){
        // The fromePageId argument is stored under the key fromPage.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("fromPage",fromePageId);
        ReportBean reportBean = new ReportBean("001","00171","02");
        ReportHelper.fillReportBean(reportBean,jsonObject);
    }

    /**
     * 押金退款按钮
     */
    public static void reportDepositRefundClick(int carTypeId, int depositStatus) {
        // Same deposit text pair, under the refund constant.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("carTypeId", String.valueOf(carTypeId));
        jsonObject.put("depositStatus", String.valueOf(depositStatus));
        ReportHelper.reportCheckCarDetail(TrackEvent.DEPOSIT_REFUND_CLICK, jsonObject);

    }

    /**
     * 认证验证通过时间
     * @param time url加载时间
     */
    public static void reportLiveNewTime(long time) {
        // time is a long stored as a number. No unit conversion is applied here.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("time",time);
        ReportHelper.reportCheckCarDetail(TrackEvent.LIVENEWW_TIME,jsonObject);
    }

    /**
     * 点击进入邀请页
     */
    public static void reportRecommendDetailsIntoShow(){
        // Empty object.
        JSONObject jsonObject = new JSONObject();
        ReportHelper.reportCheckCarDetail(TrackEvent.RECOMMEND_DETAILS_INTO_SHOW,jsonObject);
    }

    /**
     * 上报 页面停留 (183-18304) 车辆过户完成页面，车辆转增点击
     *
     * @param carId   车辆id
     * @param orderId 订单id
     */
    public static void reportPageView18304(String carId, String orderId) {
        // carId and orderId are text under string codes.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("carId", carId);
        jsonObject.put("orderId", orderId);
        ReportBean reportBean = new ReportBean("183", "18304", "01");
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }

    /**
     * 用车查看司机指引
     */
    public static void reportUsingCarLookDriverGuide(String orderId, String carTypeId) {
        // orderId and carTypeId plus carUseType from AppPrefs.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderId", orderId);
        jsonObject.put("carTypeId", carTypeId);
        jsonObject.put("carUseType", AppPrefs.getLegacyZero());
        ReportHelper.reportCheckCarDetail(TrackEvent.USING_CAR_LOOK_DRIVER_GUIDE_DOT, jsonObject);
    }

    /**
     * 积分-点击banner
     */
    public static void reportUserBonusBannerClick() {
        // Empty object.
        JSONObject jsonObject = new JSONObject();
        ReportHelper.reportCheckCarDetail(TrackEvent.USER_BONUS_BANNER_CLICK, jsonObject);
    }

    /**
     * 部分上报 （002-00257）
     */
    public static void reportPageView00257() {
        // String codes, empty payload.
        JSONObject jsonObject = new JSONObject();
        ReportBean reportBean = new ReportBean("002", "00257", "02");
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }

    /**
     * 协议不同意
     */
    public static void reportDisagreeAgreement() {
        // null payload, the counterpart of reportAgreementConsent.
        ReportHelper.reportCheckCarDetail(TrackEvent.DISAGREE_WITH_THE_AGREEMENT, null);
    }

    /**
     * 侧导航立即锁车
     */
    public static void reportOrderComplateLockDoorClick() {
        // Empty object.
        JSONObject jsonObject = new JSONObject();
        ReportHelper.reportCheckCarDetail(TrackEvent.ORDER_COMPLATE_LOCK_DOOR_CLICK, jsonObject);
    }

    /**
     * 邀请好友 -》邀请好友
     */
    public static void reportRecommendDetailsNewPointClick(String userId, String cityCode){
        //用户Id，城市id
        JSONObject jsonObject = new JSONObject();
        // userId and cityCode come from the caller, as in the other recommend events.
        jsonObject.put("userId", userId);
        jsonObject.put("cityCode", cityCode);

        ReportHelper.reportCheckCarDetail(TrackEvent.RECOMMEND_DETAILS_NEW_POINT_CLICK, jsonObject);
    }

    /**
     *  上报渠道选择事件对（1-115）
     * @param type 渠道类别   4:MNP,  10:活动ID， 等等
     * @param fromPage agoo时fromPage填内容格式为 “content_xxxxxxxxxxxx” 后半段数字
     */
    public static void reportTypeFrom115(String type, String fromPage) {
        // Third bean value 1 here, as in 105 and 118; 106, 107, 116, 117 and 119 use 2.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("type",type);
        jsonObject.put("fromPage",fromPage);
        ReportBean reportBean = new ReportBean(1,115,1);
        ReportHelper.fillReportBean(reportBean,jsonObject);
    }

    /**
     * 用车超停费气泡
     * @param orderId    订单id
     * @param superStop  1超停费暂开启，2超停费已开启
     * @param parkingId  停车点ID
     * @param distance   停车点与车辆距离
     * @param superStopAmount 超停费金额
     * @param availableParkingCount 可用停车数量
     * @param availableSuperStopParkingCount 可用超停费停车数量
     */
    public static void reportUsingCarMarkerClick(String orderId, int superStop, String parkingId, String distance, String superStopAmount, int availableParkingCount, int availableSuperStopParkingCount) {
        // Every int goes through String.valueOf, so superStop 1 is sent as "1".
        // reportParkingMarkerClick sends a similar set through sendNamedEvent but keeps the ints
        // as numbers.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderId", orderId);
        jsonObject.put("superStop", String.valueOf(superStop));
        jsonObject.put("parkingId", parkingId);
        jsonObject.put("distance", distance);
        jsonObject.put("superStopAmount", superStopAmount);
        jsonObject.put("availableParkingCount", String.valueOf(availableParkingCount));
        jsonObject.put("availableSuperStopParkingCount", String.valueOf(availableSuperStopParkingCount));
        jsonObject.put("carUseType", AppPrefs.getLegacyZero());
        ReportHelper.reportCheckCarDetail(TrackEvent.USING_CAR_MARKER_CLICK, jsonObject);
    }

    /**
     * 预约不购买
     * @param cityCode 城市code
     * @param isSelect   isSelect 0 不勾选 1 勾选
     */
    public static void reportBookingNotToBuy(String cityCode, int isSelect) {
        // isSelect is turned into text and stored under the key buy, not isSelect.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("cityCode",cityCode);
        jsonObject.put("buy",String.valueOf(isSelect));
        jsonObject.put("carUseType", AppPrefs.getLegacyZero());
        ReportHelper.reportCheckCarDetail(TrackEvent.BOOKING_NOT_TO_BUY,jsonObject);
    }

    /**
     * 部分上报 （002-00255）
     */
    public static void reportPageView00255() {
        // String codes, empty payload.
        JSONObject jsonObject = new JSONObject();
        ReportBean reportBean = new ReportBean("002", "00255", "02");
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }

    /**
     * 驾驶证扫描（新）
     */
    public static void reportDriveCardScan() {
        // null payload.
        ReportHelper.reportCheckCarDetail(TrackEvent.DRIVCARD_SCAN, null);
    }

    /**
     * 上报 勋章库
     * @param size 勋章数量
     */
    public static void reportMedalState(int size) {
        // size is stored as a number under medalState.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("medalState", size);
        ReportBean reportBean = new ReportBean(107, 10705, 1);
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }

    /**
     * 邀请好友 -》邀请热门
     */
    public static void reportRecommendDetailsRoleClick(){
        // Empty object.
        JSONObject jsonObject = new JSONObject();
        ReportHelper.reportCheckCarDetail(TrackEvent.RECOMMEND_DETAILS_ROLE_CLICK, jsonObject);
    }

    /**
     *  上报渠道选择事件对（1-118）
     * @param type 渠道类别   4:MNP,  10:活动ID， 等等
     * @param fromPage agoo时fromPage填内容格式为 “content_xxxxxxxxxxxx” 后半段数字
     */
    public static void reportTypeFrom118(String type, String fromPage) {
        // Channel pair under 1, 118 and 1.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("type",type);
        jsonObject.put("fromPage",fromPage);
        ReportBean reportBean = new ReportBean(1,118,1);
        ReportHelper.fillReportBean(reportBean,jsonObject);
    }

    /**
     * 用车超停费气泡1
     * @param orderId    订单id
     * @param superStop  超停费节点状态
     * @param parkingId  停车点ID
     * @param distance   停车点与车辆距离
     * @param superStopAmount 超停费金额
     * @param availableParkingCount 可用停车数量
     * @param availableSuperStopParkingCount 可用超停费停车数量
     */
    public static void reportUsingCarMarkerClick1(String orderId, int superStop, String parkingId, String distance, String superStopAmount, int availableParkingCount, int availableSuperStopParkingCount) {
        // Same fields and conversions as reportUsingCarMarkerClick; only the TrackEvent constant
        // differs.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderId", orderId);
        jsonObject.put("superStop", String.valueOf(superStop));
        jsonObject.put("parkingId", parkingId);
        jsonObject.put("distance", distance);
        jsonObject.put("superStopAmount", superStopAmount);
        jsonObject.put("availableParkingCount", String.valueOf(availableParkingCount));
        jsonObject.put("availableSuperStopParkingCount", String.valueOf(availableSuperStopParkingCount));
        jsonObject.put("carUseType", AppPrefs.getLegacyZero());
        ReportHelper.reportCheckCarDetail(TrackEvent.USING_CAR_MARKER_CLICK1, jsonObject);
    }

    /**
     * 部分上报 （002-00251）
     */
    public static void reportPageView00251() {
        // String codes, empty payload.
        JSONObject jsonObject = new JSONObject();
        ReportBean reportBean = new ReportBean("002", "00251", "01");
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }

    /**
     * 上报渠道选择事件对（1-106）
     * @param type 渠道类别   4:MNP,  10:活动ID， 等等
     * @param fromPage agoo时fromPage填内容格式为 “content_xxxxxxxxxxxx” 后半段数字
     */
    public static void reportTypeFrom106(String type, String fromPage) {
        // Channel pair under 1, 106 and 2.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("type",type);
        jsonObject.put("fromPage",fromPage);
        ReportBean reportBean = new ReportBean(1,106,2);
        ReportHelper.fillReportBean(reportBean,jsonObject);
    }

    /**
     * 驾驶证拍照（新）
     */
    public static void reportDriveCardPhoto() {
        // null payload.
        ReportHelper.reportCheckCarDetail(TrackEvent.DRIVCARD_PHOTO, null);
    }

    /**
     * 上报 页面停留（107-10703）我的勋章->点击勋章墙
     */
    public static void reportPageView10703() {
        JSONObject jsonObject = new JSONObject();
        // Empty payload with third bean value 2.
        ReportBean reportBean = new ReportBean(107, 10703, 2);
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }

    /**
     * 邀请好友 -》分享拉新
     */
    public static void reportRecommendDetailsShareClick(){
        // Empty object.
        JSONObject jsonObject = new JSONObject();
        ReportHelper.reportCheckCarDetail(TrackEvent.RECOMMEND_DETAILS_SHARE_CLICK, jsonObject);
    }

    /**
     * 上报网络状态 （179-342）
     */
    public static void reportPageView342(String orderId) {
        // orderId alone under 179, 342 and 1.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderId", orderId);
        ReportBean reportBean = new ReportBean(179, 342, 1);
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }

    /**
     * 上报 页面停留（111-11103） 联系客服（点飞机）、导航
     */
    public static void reportPageView11103() {
        // Empty payload under 111, 11103 and 1.
        JSONObject jsonObject = new JSONObject();
        ReportBean reportBean = new ReportBean(111, 11103, 1);
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }

    /**
     * 用车报警
     * @param orderId  订单id平台端的 orderId
     * @param carId  订单carID
     */
    public static void reportCallPolice(String orderId, String carId) {
        // orderId and carId are text under CALL_THE_POLICE.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderId", orderId); // 平台端的
        jsonObject.put("carId", carId); // 订单车ID

        ReportHelper.reportCheckCarDetail(TrackEvent.CALL_THE_POLICE, jsonObject);
    }

    /**
     * 上报 页面停留（183-18303）车辆过户完成页面，立即转增点击
     * @param carId   车辆id
     * @param orderId 订单id
     */
    public static void reportPageView18303(String carId, String orderId) {
        // carId and orderId are text under string codes with third value "02".
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("carId", carId);
        jsonObject.put("orderId", orderId);
        ReportBean reportBean = new ReportBean("183", "18303", "02");
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }

    /**
     * 上报 权益点击（108-10805）
     * @param equityId 权益点击
     */
    public static void reportEquityId10805(String equityId) {
        // equityId is the single text field.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("equityId", equityId);
        ReportBean reportBean = new ReportBean(108, 10805, 1);
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }

    /**
     * 上报 页面停留（107-10704）邀请好友进入
     */
    public static void reportPageView10704() {
        // Empty payload.
        JSONObject jsonObject = new JSONObject();
        ReportBean reportBean = new ReportBean(107, 10704, 1);
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }

    /**
     * 邀请好友 -》输入组件-搜索按钮点击
     */
    public static void reportRecommendInputSearchClick(String userId, String cityCode){
        //用户Id，城市id
        JSONObject jsonObject = new JSONObject();
        // userId and cityCode pass through.
        jsonObject.put("userId", userId);
        jsonObject.put("cityCode", cityCode);

        ReportHelper.reportCheckCarDetail(TrackEvent.RECOMMEND_INPUT_SEARCH_CLICK, jsonObject);
    }

    /**
     *  上报渠道选择事件对（1-105）
     * @param type 渠道类别   4:MNP,  10:活动ID， 等等
     * @param fromPage agoo时fromPage填内容格式为 “content_xxxxxxxxxxxx” 后半段数字
     */
    public static void reportTypeFrom105(String type, String fromPage) {
        // Channel pair under 1, 105 and 1.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("type",type);
        jsonObject.put("fromPage",fromPage);
        ReportBean reportBean = new ReportBean(1,105,1);
        ReportHelper.fillReportBean(reportBean,jsonObject);
    }

    /**
     * 上报 页面停留（111-11104）给小能手发消息
     * @param isQiCheApp 是否小能手调起导航
     */
    public static void reportPageView11104(int isQiCheApp) {
        // The int argument is stored under the key isAppNavi.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("isAppNavi", isQiCheApp);
        ReportBean reportBean = new ReportBean(111, 11104, 1);
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }

    /**
     * 去接待中取消-待接待取消
     */
    public static void reportDalyRentWiteCancel(){
        // Empty object.
        JSONObject jsonObject = new JSONObject();
        ReportHelper.reportCheckCarDetail(TrackEvent.DALIY_RENT_WITE_CACNEL, jsonObject);
    }

    /**
     * 上报 页面停留（183-18305）车辆过户转赠给朋友遮罩层点击
     * @param carId   车辆id
     * @param orderId 订单id
     */
    public static void reportPageView18305(String carId, String orderId) {
        // carId and orderId are text under string codes.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("carId", carId);
        jsonObject.put("orderId", orderId);
        ReportBean reportBean = new ReportBean("183", "18305", "02");
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }

    /**
     * Empty payload under 182, 18201 and 1.
     */
    public static void reportPageView18201() {
        JSONObject jsonObject = new JSONObject();
        ReportBean reportBean = new ReportBean(182, 18201, 1);
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }

    /**
     * 上报 是否分享过（107-10702）
     * @param sharedState 是否分享过
     */
    public static void reportSharedState10702(boolean sharedState) {
        // sharedState true becomes the number 1 and false the number 0.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("sharedState", sharedState ? 1: 0);
        ReportBean reportBean = new ReportBean(107, 10702, 1);
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }

    /**
     * 邀请好友 -》标签点击
     */
    public static void reportRecommendLabelClick(String userId, String cityCode){
        //用户Id，城市id
        JSONObject jsonObject = new JSONObject();
        // userId and cityCode pass through.
        jsonObject.put("userId", userId);
        jsonObject.put("cityCode", cityCode);

        ReportHelper.reportCheckCarDetail(TrackEvent.RECOMMEND_LABEL_CLICK, jsonObject);
    }
    /**
     *上报 页面进入(讲解界面120-12001)
     */
    public static void reportPageView12001() {
        // Empty payload with third bean value 2.
        JSONObject jsonObject = new JSONObject();
        ReportBean reportBean = new ReportBean(120, 12001, 2);
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }

    /**
     * 用车导航
     */
    public static void reportUsingCarNavigationClick(String orderId, String mapType, int sendState) {
        // Same mapType, sendState and carUseType set as reportLanlaViaNavigationClick, under a
        // different constant.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderId", orderId);
        jsonObject.put("mapType",mapType);
        jsonObject.put("carUseType", AppPrefs.getLegacyZero());
        jsonObject.put("sendState",sendState);

        ReportHelper.reportCheckCarDetail(TrackEvent.USING_CAR_NAVIGATION_CLICK, jsonObject);
    }

    /**
     * 行程详情页->余额支付
     */
    public static void reportUseBalancePay(String orderId) {
        // userId comes from AppPrefs and is read when the event is built.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderId",orderId);
        jsonObject.put("userId", AppPrefs.getUserId());
        ReportHelper.reportCheckCarDetail(TrackEvent.USE_BALANCE_PAY,jsonObject);


    }

    /**
     *  上报渠道选择事件对（1-116）
     * @param type 渠道类别   4:MNP,  10:活动ID， 等等
     * @param fromPage agoo时fromPage填内容格式为 “content_xxxxxxxxxxxx” 后半段数字
     */
    public static void reportTypeFrom116(String type, String fromPage) {
        // Channel pair under 1, 116 and 2.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("type",type);
        jsonObject.put("fromPage",fromPage);
        ReportBean reportBean = new ReportBean(1,116,2);
        ReportHelper.fillReportBean(reportBean,jsonObject);
    }

    /**
     * 上报 页面停留（182-18204）
     */
    public static void reportPageView18204Show() {
        // Same bean values as reportPageView18204, with no payload.
        JSONObject jsonObject = new JSONObject();
        ReportBean reportBean = new ReportBean(182, 18204, 1);
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }

    /**
     * 上报 页面停留（107-10701)
     */
    public static void reportPageView10701() {
        // Empty payload with third bean value 2.
        JSONObject jsonObject = new JSONObject();
        ReportBean reportBean = new ReportBean(107, 10701, 2);
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }

    /**
     * 邀请好友 -》邀请规则点击
     * cityCode 城市code  userId 用户id
     */
    public static void reportRecommendReadRoleClick(String userId, String cityCode){
        //用户Id，城市id
        JSONObject jsonObject = new JSONObject();
        // userId and cityCode pass through.
        jsonObject.put("userId", userId);
        jsonObject.put("cityCode", cityCode);
        ReportHelper.reportCheckCarDetail(TrackEvent.RECOMMEND_READ_ROLE_CLICK, jsonObject);
    }

    /**
     * 上报 页面停留（119-11902）
     */
    public static void reportPageView11902() {
        // Empty payload with third bean value 2.
        JSONObject jsonObject = new JSONObject();
        ReportBean reportBean = new ReportBean(119, 11902, 2);
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }

    /**
     * 用车费用
     *
     * @param userId 用户ID
     * @param cityCode 城市code
     */
    public static void reportUsingCarOrderCost(String userId, String cityCode) {
        // userId and cityCode pass through.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId",userId);
        jsonObject.put("cityCode",cityCode);
        ReportHelper.reportCheckCarDetail(TrackEvent.USING_CAR_ORDER_COST, jsonObject);

    }

    /**
     * 点击认证
     */
    public static void  reportCardAuthentication(String userId, int from){
        // Same userId and from pair as reportConfirmOldPhones, under another constant.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId",userId);
        jsonObject.put("from",from);
        ReportHelper.reportCheckCarDetail(TrackEvent.CARD_AUTHENTICATION, jsonObject);
    }

    /**
     * 部分上报（002—00248）
     */
    public static void reportPageView00248() {
        // String codes, empty payload.
        JSONObject jsonObject = new JSONObject();
        ReportBean reportBean = new ReportBean("002", "00248", "02");
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }

    /**
     * 换车页面-换车卡点击次数
     */
    public static void reportPageView18203() {
        // Empty payload under 182, 18203 and 1.
        JSONObject jsonObject = new JSONObject();
        ReportBean reportBean = new ReportBean(182, 18203, 1);
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }

    /**
     * 上报 页面停留（111-11106）
     */
    public static void reportPageView11106(int fromPage) {
        // fromPage is an int stored as a number.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("fromPage", fromPage);
        ReportBean reportBean = new ReportBean(111, 11106, 1);
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }

    /**
     * 邀请好友 -》输入组件搜索展示
     */
    public static void reportRecommendInputSearchShow(){
        // Empty object.
        JSONObject jsonObject = new JSONObject();
        ReportHelper.reportCheckCarDetail(TrackEvent.RECOMMEND_INPUT_SEARCH_SHOW, jsonObject);

    }

    /**
     *  上报 页面停留（120-12008)
     */
    public static void reportPageView12008() {
        // Empty payload with third bean value 2.
        JSONObject jsonObject = new JSONObject();
        ReportBean reportBean = new ReportBean(120, 12008, 2);
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }

    /**
     * 用车停车点图标
     */
    public static void reportUsingCarParkingClick(String orderId, String parkingId, int sendState) {
        // parkingId is text and sendState a number, with carUseType from AppPrefs.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderId", orderId);
        jsonObject.put("parkingId",parkingId);
        jsonObject.put("carUseType", AppPrefs.getLegacyZero());
        jsonObject.put("sendState",sendState);

        ReportHelper.reportCheckCarDetail(TrackEvent.USING_CAR_PARKING_CLICK, jsonObject);
    }

    /**
     * 上报 页面停留（108-10802）
     */
    public static void reportPageView10802() {
        // Empty payload.
        JSONObject jsonObject = new JSONObject();
        ReportBean reportBean = new ReportBean(108, 10802, 1);
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }

    /**
     *  上报渠道选择事件对（1-119）
     * @param type 渠道类别   4:MNP,  10:活动ID， 等等
     * @param fromPage agoo时fromPage填内容格式为 “content_xxxxxxxxxxxx” 后半段数字
     */
    public static void reportTypeFrom119(String type, String fromPage) {
        // Channel pair under 1, 119 and 2.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("type",type);
        jsonObject.put("fromPage",fromPage);
        ReportBean reportBean = new ReportBean(1,119,2);
        ReportHelper.fillReportBean(reportBean,jsonObject);
    }

    /**
     * 上报 换车为选择进入（182-18202）
     */
    public static void reportPageView18202() {
        // Empty payload.
        JSONObject jsonObject = new JSONObject();
        ReportBean reportBean = new ReportBean(182, 18202, 1);
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }

    /**
     * 上报 页面停留（111-11107),
     */
    public static void reportPageView11107(int fromPage) {
        // fromPage is an int stored as a number, as in reportPageView11106.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("fromPage", fromPage);
        ReportBean reportBean = new ReportBean(111, 11107, 1);
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }

    /**
     * 邀请好友 -》汇总点击
     */
    public static void reportRecommendSummitPointClick(String userId, String cityCode){
        //用户Id，城市id
        JSONObject jsonObject = new JSONObject();
        // userId and cityCode pass through.
        jsonObject.put("userId", userId);
        jsonObject.put("cityCode", cityCode);

        ReportHelper.reportCheckCarDetail(TrackEvent.RECOMMEND_SUMMIT_POINT_CLICK, jsonObject);
    }

    /**
     * 上报 页面停留（126-12601）
     */
    public static void reportPageState12601(String pageState) {
        // Like reportPageStateEvent but with fixed codes and 2 as the third bean value.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("pageState", pageState);
        ReportBean reportBean = new ReportBean(126, 12601, 2);
        ReportHelper.fillReportBean(reportBean, jsonObject);
    }

    /**
     * 用车还车点击
     */
    public static void reportUsingCarReturnClick(String orderId, String parkingId, int canReturn, String msg, int parkingType, int superParkingState, double superParkingAmount, int signParkingCount, int superParkingCount, int sendState) {
        // The four super-parking fields are added only when parkingType is 1. For parkingType 2
        // the payload has seven keys (orderId, parkingId, parkingType, result, msg, carUseType,
        // sendState), and for parkingType 1 it has eleven. canReturn goes under result.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderId", orderId);
        jsonObject.put("parkingId",parkingId);
        jsonObject.put("parkingType", parkingType);
        jsonObject.put("result", canReturn);
        jsonObject.put("msg", msg);
        jsonObject.put("carUseType", AppPrefs.getLegacyZero());
        jsonObject.put("sendState",sendState);
        if(parkingType == 1){
            jsonObject.put("superParkingState", superParkingState);
            jsonObject.put("superParkingAmount", superParkingAmount);
            jsonObject.put("signParkingCount", signParkingCount);
            jsonObject.put("superParkingCount", superParkingCount);
        }
        ReportHelper.reportCheckCarDetail(TrackEvent.USING_CAR_RETURN_CLICK, jsonObject);
    }

    /**
     * Events that have no ReportBean code or TrackEvent constant are handed on by name to the
     * analytics tracker, with the common parameters added by RentalEventReporter.
     */
    private static void sendNamedEvent(String eventName, JSONObject jsonObject) {
        // new HashMap copies the JSONObject's entries, which works because fastjson's JSONObject
        // implements Map of String to Object. The copy is shallow, so later puts on jsonObject do
        // not reach the tracker.
        RentalEventReporter.getInstance().trackEventWithParams(eventName, new HashMap<String, Object>(jsonObject));
    }

    /**
     * The event name is a string literal matching the method name. Renaming the method does not
     * change the reported name; editing the literal does.
     */
    public static void callSenderClick() {
        JSONObject jsonObject = new JSONObject();
        sendNamedEvent("callSenderClick", jsonObject);
    }

    /**
     * The argument is stored under the key orderIdCopy as written.
     */
    public static void carNameConfirm(String orderIdCopy) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderIdCopy", orderIdCopy);
        sendNamedEvent("carNameConfirm", jsonObject);
    }

    /**
     * orderId alone, sent by name.
     */
    public static void carNameDialogShow(String orderId) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderId", orderId);
        sendNamedEvent("carNameDialogShow", jsonObject);
    }

    /**
     * orderId alone, sent by name.
     */
    public static void carNameEntryClick(String orderId) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderId", orderId);
        sendNamedEvent("carNameEntryClick", jsonObject);
    }

    /**
     * orderId alone, sent by name.
     */
    public static void carNameSuccessShow(String orderId) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderId", orderId);
        sendNamedEvent("carNameSuccessShow", jsonObject);
    }

    /**
     * Empty payload. The tracker still receives an empty map.
     */
    public static void drawerOpen() {
        JSONObject jsonObject = new JSONObject();
        sendNamedEvent("drawerOpen", jsonObject);
    }

    /**
     * faceResult is an int stored as a number.
     */
    public static void faceBannerClick(String orderId, int faceResult) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderId", orderId);
        jsonObject.put("faceResult", faceResult);
        sendNamedEvent("faceBannerClick", jsonObject);
    }

    /**
     * Same two keys as faceBannerClick under another event name.
     */
    public static void faceBannerShow(String orderId, int faceResult) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderId", orderId);
        jsonObject.put("faceResult", faceResult);
        sendNamedEvent("faceBannerShow", jsonObject);
    }

    /**
     * type is an int stored as a number.
     */
    public static void faceDialogClick(String orderId, int type) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderId", orderId);
        jsonObject.put("type", type);
        sendNamedEvent("faceDialogClick", jsonObject);
    }

    /**
     * orderId alone.
     */
    public static void faceDialogShow(String orderId) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderId", orderId);
        sendNamedEvent("faceDialogShow", jsonObject);
    }

    /**
     * Empty payload.
     */
    public static void navigationClick() {
        JSONObject jsonObject = new JSONObject();
        sendNamedEvent("navigationClick", jsonObject);
    }

    /**
     * lat and lon are boxed Double, so a null can be passed and stored. Methods taking primitive
     * double, such as onLocate, cannot receive null.
     */
    public static void onHistoryClick(String title, Double lat, Double lon) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("title", title);
        jsonObject.put("lat", lat);
        jsonObject.put("lon", lon);
        sendNamedEvent("onHistoryClick", jsonObject);
    }

    /**
     * count is an int stored as a number.
     */
    public static void onHistoryShow(int count) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("count", count);
        sendNamedEvent("onHistoryShow", jsonObject);
    }

    /**
     * Same keys as onHistoryClick under the home event name.
     */
    public static void onHomeHistoryClick(String title, Double lat, Double lon) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("title", title);
        jsonObject.put("lat", lat);
        jsonObject.put("lon", lon);
        sendNamedEvent("onHomeHistoryClick", jsonObject);
    }

    /**
     * The key is keyword with a lower-case w, unlike keyWord in the TrackEvent search events.
     */
    public static void onHomeSearchResult(String keyword, int count) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("keyword", keyword);
        jsonObject.put("count", count);
        sendNamedEvent("onHomeSearchResult", jsonObject);
    }

    /**
     * adName is text, and lat and lon are boxed Double values.
     */
    public static void onHomeSearchResultClick(String adName, Double lat, Double lon) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("adName", adName);
        jsonObject.put("lat", lat);
        jsonObject.put("lon", lon);
        sendNamedEvent("onHomeSearchResultClick", jsonObject);
    }

    /**
     * cityCode alone.
     */
    public static void onHomeSelectCityClick(String cityCode) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("cityCode", cityCode);
        sendNamedEvent("onHomeSelectCityClick", jsonObject);
    }

    /**
     * Coordinates go under latitude and longitude, not lat and lon as in the TrackEvent map
     * events.
     */
    public static void onLocate(double latitude, double longitude, String cityCode, String fromPage) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("latitude", latitude);
        jsonObject.put("longitude", longitude);
        jsonObject.put("cityCode", cityCode);
        jsonObject.put("fromPage", fromPage);
        sendNamedEvent("onLocate", jsonObject);
    }

    /**
     * distance is a float stored as a number.
     */
    public static void onMarkerSelect(float distance, String parkingId) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("distance", distance);
        jsonObject.put("parkingId", parkingId);
        sendNamedEvent("onMarkerSelect", jsonObject);
    }

    /**
     * Empty payload.
     */
    public static void onMedalDialogShown() {
        JSONObject jsonObject = new JSONObject();
        sendNamedEvent("onMedalDialogShown", jsonObject);
    }

    /**
     * latitude and longitude are doubles stored as numbers.
     */
    public static void onNavigationClick(double latitude, double longitude) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("latitude", latitude);
        jsonObject.put("longitude", longitude);
        sendNamedEvent("onNavigationClick", jsonObject);
    }

    /**
     * Carries the same kind of parking detail as reportReturnParkingCard, but the ints stay
     * numbers and use the keys freeCarCount and freeSuperCarCount.
     */
    public static void onParkingDetailShow(String parkingId, String parkingKind, int freeCarCount, int freeSuperCarCount, int superStop, String superStopAmount, String distance) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("parkingId", parkingId);
        jsonObject.put("parkingKind", parkingKind);
        jsonObject.put("freeCarCount", freeCarCount);
        jsonObject.put("freeSuperCarCount", freeSuperCarCount);
        jsonObject.put("superStop", superStop);
        jsonObject.put("superStopAmount", superStopAmount);
        jsonObject.put("distance", distance);
        sendNamedEvent("onParkingDetailShow", jsonObject);
    }

    /**
     * ids is one preformatted string, not an array, so any separator is chosen by the caller.
     */
    public static void onRecommendShow(String ids) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("ids", ids);
        sendNamedEvent("onRecommendShow", jsonObject);
    }

    /**
     * type is an int stored as a number.
     */
    public static void onRefreshClick(double latitude, double longitude, int type) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("latitude", latitude);
        jsonObject.put("longitude", longitude);
        jsonObject.put("type", type);
        sendNamedEvent("onRefreshClick", jsonObject);
    }

    /**
     * userId and cityCode pass through.
     */
    public static void onReturnPointConfirm(String userId, String cityCode) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId", userId);
        jsonObject.put("cityCode", cityCode);
        sendNamedEvent("onReturnPointConfirm", jsonObject);
    }

    /**
     * Same keyword and count keys as onHomeSearchResult.
     */
    public static void onSearchResult(String keyword, int count) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("keyword", keyword);
        jsonObject.put("count", count);
        sendNamedEvent("onSearchResult", jsonObject);
    }

    /**
     * Same keys as onHomeSearchResultClick.
     */
    public static void onSearchResultClick(String adName, Double lat, Double lon) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("adName", adName);
        jsonObject.put("lat", lat);
        jsonObject.put("lon", lon);
        sendNamedEvent("onSearchResultClick", jsonObject);
    }

    /**
     * cityCode alone.
     */
    public static void onSelectCityClick(String cityCode) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("cityCode", cityCode);
        sendNamedEvent("onSelectCityClick", jsonObject);
    }

    /**
     * Ints stay numbers. The distance is already text under distanceText.
     */
    public static void onSuperStopConfirm(int superStopMode, String parkingId, String distanceText, String superStopAmount, int freeCarCount, int freeSuperCarCount) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("superStopMode", superStopMode);
        jsonObject.put("parkingId", parkingId);
        jsonObject.put("distanceText", distanceText);
        jsonObject.put("superStopAmount", superStopAmount);
        jsonObject.put("freeCarCount", freeCarCount);
        jsonObject.put("freeSuperCarCount", freeSuperCarCount);
        sendNamedEvent("onSuperStopConfirm", jsonObject);
    }

    /**
     * sendState is an int stored as a number.
     */
    public static void parkingPhotoClick(String orderId, int sendState) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderId", orderId);
        jsonObject.put("sendState", sendState);
        sendNamedEvent("parkingPhotoClick", jsonObject);
    }

    /**
     * userToken is whatever the caller passes. It is not read from AppPrefs here.
     */
    public static void reportAddressClick(String userToken, String cityCode) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userToken", userToken);
        jsonObject.put("cityCode", cityCode);
        sendNamedEvent("reportAddressClick", jsonObject);
    }

    /**
     * Empty payload.
     */
    public static void reportAgreementCancel() {
        JSONObject jsonObject = new JSONObject();
        sendNamedEvent("reportAgreementCancel", jsonObject);
    }

    /**
     * Empty payload.
     */
    public static void reportAgreementConfirm() {
        JSONObject jsonObject = new JSONObject();
        sendNamedEvent("reportAgreementConfirm", jsonObject);
    }

    /**
     * type is an int stored as a number.
     */
    public static void reportAgreementResult(String city, int type) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("city", city);
        jsonObject.put("type", type);
        sendNamedEvent("reportAgreementResult", jsonObject);
    }

    /**
     * orderId alone.
     */
    public static void reportBalancePayOff(String orderId) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderId", orderId);
        sendNamedEvent("reportBalancePayOff", jsonObject);
    }

    /**
     * couponSize stays a number here, whereas reportSettlementActivity turns it into text.
     */
    public static void reportBillShow(String orderId, String activityVersionId, int couponSize, String fromPage) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderId", orderId);
        jsonObject.put("activityVersionId", activityVersionId);
        jsonObject.put("couponSize", couponSize);
        jsonObject.put("fromPage", fromPage);
        sendNamedEvent("reportBillShow", jsonObject);
    }

    /**
     * userId and orderId pass through.
     */
    public static void reportBillingPlanChosen(String userId, String orderId) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId", userId);
        jsonObject.put("orderId", orderId);
        sendNamedEvent("reportBillingPlanChosen", jsonObject);
    }

    /**
     * Empty payload.
     */
    public static void reportCertificationDialogConfirm() {
        JSONObject jsonObject = new JSONObject();
        sendNamedEvent("reportCertificationDialogConfirm", jsonObject);
    }

    /**
     * Empty payload.
     */
    public static void reportCertificationDialogShow() {
        JSONObject jsonObject = new JSONObject();
        sendNamedEvent("reportCertificationDialogShow", jsonObject);
    }

    /**
     * Empty payload.
     */
    public static void reportCertificationFailed() {
        JSONObject jsonObject = new JSONObject();
        sendNamedEvent("reportCertificationFailed", jsonObject);
    }

    /**
     * Empty payload.
     */
    public static void reportCertificationPassShow() {
        JSONObject jsonObject = new JSONObject();
        sendNamedEvent("reportCertificationPassShow", jsonObject);
    }

    /**
     * Empty payload.
     */
    public static void reportCertificationRejectedShow() {
        JSONObject jsonObject = new JSONObject();
        sendNamedEvent("reportCertificationRejectedShow", jsonObject);
    }

    /**
     * Empty payload.
     */
    public static void reportCertificationResubmitClick() {
        JSONObject jsonObject = new JSONObject();
        sendNamedEvent("reportCertificationResubmitClick", jsonObject);
    }

    /**
     * The two state ints are numbers and fromPage is text.
     */
    public static void reportCertificationState(int idCardState, int drivingLicenseState, String fromPage) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("idCardState", idCardState);
        jsonObject.put("drivingLicenseState", drivingLicenseState);
        jsonObject.put("fromPage", fromPage);
        sendNamedEvent("reportCertificationState", jsonObject);
    }

    /**
     * Same userId and orderId pair as reportBillingPlanChosen.
     */
    public static void reportChangeBillingPlanClick(String userId, String orderId) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId", userId);
        jsonObject.put("orderId", orderId);
        sendNamedEvent("reportChangeBillingPlanClick", jsonObject);
    }

    /**
     * orderId alone.
     */
    public static void reportChargingGuideClick(String orderId) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderId", orderId);
        sendNamedEvent("reportChargingGuideClick", jsonObject);
    }

    /**
     * userToken and cityCode pass through.
     */
    public static void reportCommitClick(String userToken, String cityCode) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userToken", userToken);
        jsonObject.put("cityCode", cityCode);
        sendNamedEvent("reportCommitClick", jsonObject);
    }

    /**
     * Empty payload.
     */
    public static void reportCompleteInfoDialogShow() {
        JSONObject jsonObject = new JSONObject();
        sendNamedEvent("reportCompleteInfoDialogShow", jsonObject);
    }

    /**
     * type is an int stored as a number.
     */
    public static void reportCouponSelectClick(String orderId, int type) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderId", orderId);
        jsonObject.put("type", type);
        sendNamedEvent("reportCouponSelectClick", jsonObject);
    }

    /**
     * orderId alone.
     */
    public static void reportCouponWarnShown(String orderId) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderId", orderId);
        sendNamedEvent("reportCouponWarnShown", jsonObject);
    }

    /**
     * Empty payload.
     */
    public static void reportDepositDialogConfirm() {
        JSONObject jsonObject = new JSONObject();
        sendNamedEvent("reportDepositDialogConfirm", jsonObject);
    }

    /**
     * Empty payload.
     */
    public static void reportDepositDialogShow() {
        JSONObject jsonObject = new JSONObject();
        sendNamedEvent("reportDepositDialogShow", jsonObject);
    }

    /**
     * Both values are text.
     */
    public static void reportFoundCarCancel(String lookingCarState, String fromPage) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("lookingCarState", lookingCarState);
        jsonObject.put("fromPage", fromPage);
        sendNamedEvent("reportFoundCarCancel", jsonObject);
    }

    /**
     * Empty payload.
     */
    public static void reportGoCompleteClick() {
        JSONObject jsonObject = new JSONObject();
        sendNamedEvent("reportGoCompleteClick", jsonObject);
    }

    /**
     * orderId alone.
     */
    public static void reportGoToPayClick(String orderId) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderId", orderId);
        sendNamedEvent("reportGoToPayClick", jsonObject);
    }

    /**
     * Empty payload.
     */
    public static void reportIdCardExpiredConfirm() {
        JSONObject jsonObject = new JSONObject();
        sendNamedEvent("reportIdCardExpiredConfirm", jsonObject);
    }

    /**
     * Empty payload.
     */
    public static void reportIdCardExpiredShow() {
        JSONObject jsonObject = new JSONObject();
        sendNamedEvent("reportIdCardExpiredShow", jsonObject);
    }

    /**
     * Empty payload.
     */
    public static void reportMakeUpDocumentsClick() {
        JSONObject jsonObject = new JSONObject();
        sendNamedEvent("reportMakeUpDocumentsClick", jsonObject);
    }

    /**
     * Empty payload.
     */
    public static void reportMapSelectShow() {
        JSONObject jsonObject = new JSONObject();
        sendNamedEvent("reportMapSelectShow", jsonObject);
    }

    /**
     * Empty payload.
     */
    public static void reportMissingDocumentsDialog() {
        JSONObject jsonObject = new JSONObject();
        sendNamedEvent("reportMissingDocumentsDialog", jsonObject);
    }

    /**
     * The distance is stored under strDistance, not distance.
     */
    public static void reportNavigationClick(String strDistance, String stationId, String orderId) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("strDistance", strDistance);
        jsonObject.put("stationId", stationId);
        jsonObject.put("orderId", orderId);
        sendNamedEvent("reportNavigationClick", jsonObject);
    }

    /**
     * Empty payload.
     */
    public static void reportNewEraDialogShow() {
        JSONObject jsonObject = new JSONObject();
        sendNamedEvent("reportNewEraDialogShow", jsonObject);
    }

    /**
     * Empty payload.
     */
    public static void reportParkingChooserOpen() {
        JSONObject jsonObject = new JSONObject();
        sendNamedEvent("reportParkingChooserOpen", jsonObject);
    }

    /**
     * The last int is stored under freeSuperCarCount, while reportUsingCarMarkerClick uses
     * availableSuperStopParkingCount for its matching argument.
     */
    public static void reportParkingMarkerClick(String orderId, int superStop, String parkingId, String distance, String superStopAmount, int availableParkingCount, int freeSuperCarCount) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderId", orderId);
        jsonObject.put("superStop", superStop);
        jsonObject.put("parkingId", parkingId);
        jsonObject.put("distance", distance);
        jsonObject.put("superStopAmount", superStopAmount);
        jsonObject.put("availableParkingCount", availableParkingCount);
        jsonObject.put("freeSuperCarCount", freeSuperCarCount);
        sendNamedEvent("reportParkingMarkerClick", jsonObject);
    }

    /**
     * Empty payload.
     */
    public static void reportParkingPageView() {
        JSONObject jsonObject = new JSONObject();
        sendNamedEvent("reportParkingPageView", jsonObject);
    }

    /**
     * Empty payload.
     */
    public static void reportRapidCertificationClick() {
        JSONObject jsonObject = new JSONObject();
        sendNamedEvent("reportRapidCertificationClick", jsonObject);
    }

    /**
     * Empty payload.
     */
    public static void reportRapidCertificationShow() {
        JSONObject jsonObject = new JSONObject();
        sendNamedEvent("reportRapidCertificationShow", jsonObject);
    }

    /**
     * userToken and cityCode pass through.
     */
    public static void reportReadRuleClick(String userToken, String cityCode) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userToken", userToken);
        jsonObject.put("cityCode", cityCode);
        sendNamedEvent("reportReadRuleClick", jsonObject);
    }

    /**
     * Empty payload.
     */
    public static void reportRecertifyDialogShow() {
        JSONObject jsonObject = new JSONObject();
        sendNamedEvent("reportRecertifyDialogShow", jsonObject);
    }

    /**
     * sessionId and info are text.
     */
    public static void reportRescueClick(String sessionId, String info) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("sessionId", sessionId);
        jsonObject.put("info", info);
        sendNamedEvent("reportRescueClick", jsonObject);
    }

    /**
     * Empty payload.
     */
    public static void reportResubmitDialogShow() {
        JSONObject jsonObject = new JSONObject();
        sendNamedEvent("reportResubmitDialogShow", jsonObject);
    }

    /**
     * reportReturnCarSucceeded builds the same five fields; the event name is the only difference.
     */
    public static void reportReturnCarFailed(String orderId, int status, int type, int code, String returnParkingId) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderId", orderId);
        jsonObject.put("status", status);
        jsonObject.put("type", type);
        jsonObject.put("code", code);
        jsonObject.put("returnParkingId", returnParkingId);
        sendNamedEvent("reportReturnCarFailed", jsonObject);
    }

    /**
     * Mirrors reportReturnCarFailed field for field.
     */
    public static void reportReturnCarSucceeded(String orderId, int status, int type, int code, String returnParkingId) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderId", orderId);
        jsonObject.put("status", status);
        jsonObject.put("type", type);
        jsonObject.put("code", code);
        jsonObject.put("returnParkingId", returnParkingId);
        sendNamedEvent("reportReturnCarSucceeded", jsonObject);
    }

    /**
     * orderId alone.
     */
    public static void reportRewardRuleClick(String orderId) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderId", orderId);
        sendNamedEvent("reportRewardRuleClick", jsonObject);
    }

    /**
     * Empty payload.
     */
    public static void reportSearchShow() {
        JSONObject jsonObject = new JSONObject();
        sendNamedEvent("reportSearchShow", jsonObject);
    }

    /**
     * The key is orderID with an upper-case ID.
     */
    public static void reportShareClick(String orderID) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderID", orderID);
        sendNamedEvent("reportShareClick", jsonObject);
    }

    /**
     * Same strDistance, stationId and orderId keys as reportNavigationClick.
     */
    public static void reportStationDetailClick(String strDistance, String stationId, String orderId) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("strDistance", strDistance);
        jsonObject.put("stationId", stationId);
        jsonObject.put("orderId", orderId);
        sendNamedEvent("reportStationDetailClick", jsonObject);
    }

    /**
     * Empty payload.
     */
    public static void reportSupplementClick() {
        JSONObject jsonObject = new JSONObject();
        sendNamedEvent("reportSupplementClick", jsonObject);
    }

    /**
     * Empty payload.
     */
    public static void reportSupplementDialogShow() {
        JSONObject jsonObject = new JSONObject();
        sendNamedEvent("reportSupplementDialogShow", jsonObject);
    }

    /**
     * userToken and cityCode pass through.
     */
    public static void reportTagSelected(String userToken, String cityCode) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userToken", userToken);
        jsonObject.put("cityCode", cityCode);
        sendNamedEvent("reportTagSelected", jsonObject);
    }

    /**
     * Empty payload.
     */
    public static void reportUseCarFirstClick() {
        JSONObject jsonObject = new JSONObject();
        sendNamedEvent("reportUseCarFirstClick", jsonObject);
    }

    /**
     * Empty payload.
     */
    public static void reportWalletClick() {
        JSONObject jsonObject = new JSONObject();
        sendNamedEvent("reportWalletClick", jsonObject);
    }

    /**
     * orderId alone.
     */
    public static void shareCarNameClick(String orderId) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderId", orderId);
        sendNamedEvent("shareCarNameClick", jsonObject);
    }

    /**
     * orderId alone.
     */
    public static void shareTimelineClick(String orderId) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderId", orderId);
        sendNamedEvent("shareTimelineClick", jsonObject);
    }

    /**
     * orderId alone.
     */
    public static void shareWechatClick(String orderId) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderId", orderId);
        sendNamedEvent("shareWechatClick", jsonObject);
    }

    /**
     * orderId alone.
     */
    public static void tipsShow(String orderId) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderId", orderId);
        sendNamedEvent("tipsShow", jsonObject);
    }

    /**
     * Empty payload.
     */
    public static void trackApplyFreeDeposit() {
        JSONObject jsonObject = new JSONObject();
        sendNamedEvent("trackApplyFreeDeposit", jsonObject);
    }

    /**
     * Empty payload.
     */
    public static void trackBasicDepositPayClick() {
        JSONObject jsonObject = new JSONObject();
        sendNamedEvent("trackBasicDepositPayClick", jsonObject);
    }

    /**
     * Empty payload.
     */
    public static void trackDepositAuthShow() {
        JSONObject jsonObject = new JSONObject();
        sendNamedEvent("trackDepositAuthShow", jsonObject);
    }

    /**
     * baseDepositState is an int stored as a number.
     */
    public static void trackDepositAuthState(int baseDepositState, String fromPageId) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("baseDepositState", baseDepositState);
        jsonObject.put("fromPageId", fromPageId);
        sendNamedEvent("trackDepositAuthState", jsonObject);
    }

    /**
     * The key is fromPagerId as written.
     */
    public static void trackOrderPage(String orderId, String fromPagerId) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderId", orderId);
        jsonObject.put("fromPagerId", fromPagerId);
        sendNamedEvent("trackOrderPage", jsonObject);
    }

    /**
     * sendState is an int stored as a number.
     */
    public static void useCarClick(String orderId, int sendState) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderId", orderId);
        jsonObject.put("sendState", sendState);
        sendNamedEvent("useCarClick", jsonObject);
    }

    /**
     * Search click on the charging map, carrying only the order id.
     */
    public static void reportSearchClick(String orderId) {
        // Overload of reportSearchClick(String, double, double). A call with a single String
        // argument resolves here and goes through sendNamedEvent instead of reportCheckCarDetail.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderId", orderId);
        sendNamedEvent("reportSearchClick", jsonObject);
    }
}
