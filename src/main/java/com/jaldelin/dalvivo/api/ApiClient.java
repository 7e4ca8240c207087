/*
 * Builds and sends the app's HTTP calls. Each public Volley method picks a gateway path, a
 * parameter map (built from key/value pairs or from a request bean's fields via fastjson),
 * optional file parts and the Type the answer is parsed into. It hands them to the private post
 * overloads. Those overloads join the path to Constants.getHost(), wrap the app's ErrorListener
 * with ApiVolleyError.forward when one is given, and queue a VolleyJsonRequest under the caller's
 * class name. The Observable methods instead copy CommonParams, pass the token separately and map
 * each result through a new HttpResultParser. The class keeps no state besides the constant
 * RESPONSE_ENTITY type.
 */
package com.jaldelin.dalvivo.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.android.volley.Response;
import com.dalvivo.base_library.network.request.NetListBeanWrapper;
import com.dalvivo.framework.android.net.response.BaseFilePath;
import com.dalvivo.framework.android.net.response.NetBaseWrapper;
import com.dalvivo.framework.android.net.response.NetBeanWrapper;
import com.dalvivo.framework.android.net.response.NetPageInfoBeanWrapper;
import com.dalvivo.framework.android.util.Constants;
import com.jaldelin.dalvivo.core.net.ErrorListener;
import com.jaldelin.dalvivo.entity.AppAdEntity;
import com.jaldelin.dalvivo.entity.ResponseEntity;
import com.jaldelin.dalvivo.model.MessageListBean;
import com.jaldelin.dalvivo.model.binddriving.bean.DrivingReqBean;
import com.jaldelin.dalvivo.model.cancelorder.bean.CancelOrderReqBean;
import com.jaldelin.dalvivo.model.carphoto.bean.UseCarAfterReqBean;
import com.jaldelin.dalvivo.model.carphoto.bean.UseCarBeforeReqBean;
import com.jaldelin.dalvivo.model.charge.bean.ChargeStubGroupReqBean;
import com.jaldelin.dalvivo.model.charge.bean.ChargeStubModelRespBean;
import com.jaldelin.dalvivo.model.main.ActivityListRespBean;
import com.jaldelin.dalvivo.model.main.CarAmountRespBean;
import com.jaldelin.dalvivo.model.main.ConfirmOrderRespBean;
import com.jaldelin.dalvivo.model.main.OrderStateRespBean;
import com.jaldelin.dalvivo.model.main.ParkingNewListReqBean;
import com.jaldelin.dalvivo.model.main.ParkingNewListRespBean;
import com.jaldelin.dalvivo.model.main.SelectCarInfoRespBean;
import com.jaldelin.dalvivo.model.trip.bean.TripBean;

import java.io.File;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import api2.ApiServiceHolder;
import api2.HttpResultParser;
import app.common.CommonParams;
import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The API requests of the Volley screens. Each request is a POST to a path of the gateway
 * (Constants.getHost()), tagged with the screen that made it (see RequestQueueManager); the
 * answer reaches the listener, an error answer or a failed request the ErrorListener. The few
 * RxJava requests go through the Retrofit service (ApiServiceHolder) as the other screens' do.
 */
public class ApiClient {

    /**
     * The default answer type, used by the short post overload and by several uploads. Every
     * listener typed Response.Listener<ResponseEntity> relies on the request being parsed into
     * this class.
     */
    private static final Type RESPONSE_ENTITY = ResponseEntity.class;

    // ---- plumbing

    static Map<String, Object> params(Object... keysAndValues) {
        // Pairs up the varargs: even positions are keys, turned into strings with String.valueOf
        // (a null key becomes "null"), and odd positions are their values. LinkedHashMap keeps the
        // order of the call. A repeated key keeps its first position but takes the later value.
        // Calling with no arguments gives an empty map.
        Map<String, Object> params = new LinkedHashMap<>();
        // The i + 1 bound stops before an unpaired trailing key. For example, params("a", 1, "b")
        // walks i = 0 only and returns {a=1}, silently dropping "b".
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            params.put(String.valueOf(keysAndValues[i]), keysAndValues[i + 1]);
        }
        return params;
    }

    /** The fields of a request bean as parameters. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> params(Object bean) {
        // A null bean gives an empty map, so the request goes out with no fields. Otherwise the
        // map holds whatever top-level keys fastjson produces for the bean.
        Map<String, Object> params = new LinkedHashMap<>();
        if (bean != null) {
            // JSON.toJSON returns a JSONObject, which is a Map, for an ordinary bean. The
            // unchecked cast relies on the argument being such a bean rather than a collection or
            // a plain value.
            params.putAll((Map<String, Object>) JSON.toJSON(bean));
        }
        return params;
    }

    /**
     * One-file map; the key is the multipart field name the endpoint reads, "file" at every call
     * here.
     */
    private static Map<String, File> files(String key, File file) {
        Map<String, File> files = new LinkedHashMap<>();
        files.put(key, file);
        return files;
    }

    private static Map<String, File> files(List<String> keys, List<File> files) {
        // Pairs keys with files by index, stopping at the shorter list. A null list on either side
        // gives an empty map. For example, keys [a, b, c] with files [f1, f2] gives {a=f1, b=f2},
        // and c is dropped. A repeated key keeps only its last file.
        Map<String, File> result = new LinkedHashMap<>();
        for (int i = 0; keys != null && files != null && i < keys.size() && i < files.size(); i++) {
            result.put(keys.get(i), files.get(i));
        }
        return result;
    }

    private static String url(String path) {
        // Read on every call, so a host change applies to the next request without rebuilding
        // anything.
        String host = Constants.getHost();
        if (host.endsWith("/") && path.startsWith("/")) {
            return host + path.substring(1);
        }
        return host + path;
    }

    /**
     * Every Volley request ends here. The Type decides how VolleyJsonRequest parses the answer.
     * Nothing ties it to the listener's T at compile time, so each caller must pass a Type that
     * matches its listener. The tag is the class name of the passed object, normally the calling
     * Context.
     */
    private static <T> void post(Object tag, String path, Map<String, Object> params, Map<String, File> files, Type type,
                                 Response.Listener<T> listener, Response.ErrorListener errorListener) {
        VolleyJsonRequest<T> request = new VolleyJsonRequest<>(url(path), params, files, type, listener, errorListener);
        // Only the class name is used, so two instances of the same screen share one tag. A null
        // tag is passed on as null.
        RequestQueueManager.getInstance().add(request, tag == null ? null : tag.getClass().getName());
    }

    private static <T> void post(Object tag, String path, Map<String, Object> params, Map<String, File> files, Type type,
                                 Response.Listener<T> listener, ErrorListener errorListener) {
        // Converts the app's ErrorListener into Volley's interface and reuses the core overload.
        // Java picks between this overload and the one above by the static type of the error
        // listener argument.
        post(tag, path, params, files, type, listener, ApiVolleyError.forward(errorListener));
    }

    /**
     * The shorthand most endpoints use: no file parts, and the answer is parsed as ResponseEntity.
     * It is package-private, so other classes in this package can post through it too.
     */
    static void post(Object tag, String path, Map<String, Object> params,
                     Response.Listener<ResponseEntity> listener, ErrorListener errorListener) {
        post(tag, path, params, null, RESPONSE_ENTITY, listener, errorListener);
    }

    // ---- user

    public static void getUserInfo(Context context, Response.Listener<ResponseEntity> listener, ErrorListener errorListener) {
        // Sends an empty parameter map; whatever else VolleyJsonRequest adds to the body is
        // decided there.
        post(context, "s/userCenter/getInfo.json", params(), listener, errorListener);
    }

    public static void getUserCenterInfo(Context context, Response.Listener<ResponseEntity> listener, ErrorListener errorListener) {
        post(context, "s/userCenter/center.json", params(), listener, errorListener);
    }

    public static void getUserCheckState(Context context, Response.Listener<ResponseEntity> listener, ErrorListener errorListener) {
        post(context, "user/checkCertificates.json", params(), listener, errorListener);
    }

    public static void commitUserInfo(Context context, String nickName, String headImg,
                                      Response.Listener<ResponseEntity> listener, ErrorListener errorListener) {
        // Both keys are always put into the map, with a null value when the caller passes null.
        post(context, "s/userCenter/infoSetting.json", params("nickName", nickName, "headImg", headImg), listener, errorListener);
    }

    public static void uploadHeadPicture(Context context, String sim, List<String> keys, List<File> files,
                                         Response.Listener<ResponseEntity> listener, ErrorListener errorListener) {
        // Sends the same path and fields as uploadFiles below, so the two produce identical
        // requests. Files are paired with their field names by index through files(keys, files).
        post(context, "upload/uploadProImgs.json", params("sim", sim), files(keys, files), RESPONSE_ENTITY, listener, errorListener);
    }

    public static void uploadFiles(Context context, String sim, List<String> keys, List<File> files,
                                   Response.Listener<ResponseEntity> listener, ErrorListener errorListener) {
        post(context, "upload/uploadProImgs.json", params("sim", sim), files(keys, files), RESPONSE_ENTITY, listener, errorListener);
    }

    public static void commitIdCard(Context context, String cardImgFront, String nation, String cardImgBack, String name,
                                    String sex, String idNo, String birthday, String endDate, String address,
                                    String urgentName, String urgentIdNo,
                                    Response.Listener<ResponseEntity> listener, ErrorListener errorListener) {
        // The map keys are the server's names, not the Java parameter names: cardImgFront is sent
        // as "cardImgF" and cardImgBack as "cardImgB". The arguments must stay in strict key,
        // value order, or every later field shifts to the wrong key.
        post(context, "idCard/auth.json", params("cardImgF", cardImgFront, "nation", nation, "cardImgB", cardImgBack,
                "name", name, "sex", sex, "idNo", idNo, "birthday", birthday, "endDate", endDate, "address", address,
                "urgentName", urgentName, "urgentIdNo", urgentIdNo), listener, errorListener);
    }

    public static void uploadDrivingLicense(Context context, String sim, File file,
                                            Response.Listener<ResponseEntity> listener, ErrorListener errorListener) {
        // A multipart request with "sim" as a text field and the licence image under "file"; the
        // answer is parsed as ResponseEntity.
        post(context, "user/userDriverLicenseOB.json", params("sim", sim), files("file", file), RESPONSE_ENTITY, listener, errorListener);
    }

    public static void commitDrivingLicense(Context context, DrivingReqBean reqBean,
                                            Response.Listener<ResponseEntity> listener, ErrorListener errorListener) {
        // Sends the bean's fields as parameters; a null bean posts no fields at all.
        post(context, "userAudit/userDriverLicense.json", params(reqBean), listener, errorListener);
    }

    public static void uploadFaceImage(Context context, String orderId, File file,
                                       Response.Listener<ResponseEntity> listener, ErrorListener errorListener) {
        // Sends the order id with the face image under "file".
        post(context, "orderTrigger/userFaceRecognitionByOrder.json", params("orderId", orderId), files("file", file),
                RESPONSE_ENTITY, listener, errorListener);
    }

    public static void getCreditCardList(Context context, Response.Listener<ResponseEntity> listener, ErrorListener errorListener) {
        post(context, "pcc/user/getCreditCardInfo.json", params(), listener, errorListener);
    }

    public static void getInvoiceAmount(Context context, String type, Response.Listener<ResponseEntity> listener,
                                        ErrorListener errorListener) {
        post(context, "invoice/invoiceAmount.json", params("type", type), listener, errorListener);
    }

    public static void requestMessageList(Context context, int type, Response.Listener<NetBeanWrapper<MessageListBean>> listener,
                                          ErrorListener errorListener) {
        // The TypeReference anonymous subclass carries the full generic type
        // NetBeanWrapper<MessageListBean> at runtime, which a class literal cannot do. The path
        // starts with "fsda/", unlike requestAdList's listActivity path.
        post(context, "fsda/s/userCenter/listActivity.json", params("type", type), null,
                new TypeReference<NetBeanWrapper<MessageListBean>>() { }.getType(), listener, errorListener);
    }

    // ---- coupons and deposit

    public static void getCouponList(Context context, int pageNum, Response.Listener<ResponseEntity> listener,
                                     ErrorListener errorListener) {
        // pageNum is boxed to an Integer and put into the map as a number, not as a string.
        post(context, "coupon/couponList.json", params("pageNum", pageNum), listener, errorListener);
    }

    public static void exchangeCoupon(Context context, String couponCode, Response.Listener<ResponseEntity> listener,
                                      ErrorListener errorListener) {
        // Paths are used exactly as written, so this one goes out without a ".json" suffix.
        post(context, "coupon/activeCoupon", params("couponCode", couponCode), listener, errorListener);
    }

    public static void queryDeposit(Context context, int pageNum, Response.Listener<ResponseEntity> listener,
                                    ErrorListener errorListener) {
        post(context, "pcb/deposit/queryMarginRecordByPage.json", params("pageNum", pageNum), listener, errorListener);
    }

    /** 余额明细（分页） */
    public static void queryBalanceDetail(Context context, int pageNum, Response.Listener<ResponseEntity> listener,
                                          ErrorListener errorListener) {
        // Paged like queryDeposit, with pageNum as an Integer.
        post(context, "user/userBalanceDetail", params("pageNum", pageNum), listener, errorListener);
    }

    /** 申请退押金 */
    public static void applyDepositRefund(Context context, Response.Listener<ResponseEntity> listener, ErrorListener errorListener) {
        // A request with no parameters of its own; the matching cancel below has the same shape on
        // its own path.
        post(context, "pcb/deposit/refundApply.json", params(), listener, errorListener);
    }

    public static void cancelDepositRefund(Context context, Response.Listener<ResponseEntity> listener, ErrorListener errorListener) {
        post(context, "pcb/deposit/cancelRefundApply.json", params(), listener, errorListener);
    }

    // ---- home map

    public static void getCityList(Context context, Response.Listener<ResponseEntity> listener, ErrorListener errorListener) {
        post(context, "parking/cityList.json", params(), listener, errorListener);
    }

    public static void getAdList(Context context, Response.Listener<ResponseEntity> listener, ErrorListener errorListener) {
        // getSplashAd posts to the same path and differs only by the "type" value "splash".
        post(context, "fsda/app/loadPic.json", params(), listener, errorListener);
    }

    public static void getSplashAd(Context context, Response.Listener<ResponseEntity> listener, ErrorListener errorListener) {
        post(context, "fsda/app/loadPic.json", params("type", "splash"), listener, errorListener);
    }

    public static void requestAdList(Context context, Response.Listener<NetBeanWrapper<ActivityListRespBean<AppAdEntity>>> listener,
                                     ErrorListener errorListener) {
        // The same listActivity name as requestMessageList but without the "fsda/" prefix, and
        // parsed into an ad list instead.
        post(context, "s/userCenter/listActivity.json", params(), null,
                new TypeReference<NetBeanWrapper<ActivityListRespBean<AppAdEntity>>>() { }.getType(), listener, errorListener);
    }

    public static void getParkingNewList(Context context, double fromLat, double fromLon, double toLat, double toLon,
                                         String parkingId, String returnParkingId,
                                         Response.Listener<ResponseEntity> listener, ErrorListener errorListener) {
        // The coordinates are boxed as Double values. The two parking ids may be null and are
        // still put into the map under their keys.
        post(context, "parking/takeParkingV6", params("fromLat", fromLat, "fromLon", fromLon, "toLat", toLat, "toLon", toLon,
                "parkingId", parkingId, "returnParkingId", returnParkingId), listener, errorListener);
    }

    public static void requestParkingList(Context context, ParkingNewListReqBean reqBean,
                                          Response.Listener<NetBeanWrapper<ParkingNewListRespBean>> listener,
                                          ErrorListener errorListener) {
        // Hits the same endpoint as getParkingNewList, but takes its fields from the bean and
        // parses the answer into a typed wrapper.
        post(context, "parking/takeParkingV6", params(reqBean), null,
                new TypeReference<NetBeanWrapper<ParkingNewListRespBean>>() { }.getType(), listener, errorListener);
    }

    public static void requestSelectCarInfo(Context context, String parkingId, String returnParkingId,
                                            Response.Listener<NetBeanWrapper<SelectCarInfoRespBean>> listener,
                                            ErrorListener errorListener) {
        // Both ids are sent even when returnParkingId is null, because params never skips a null
        // value.
        post(context, "car/queryCarByParkingId", params("parkingId", parkingId, "returnParkingId", returnParkingId), null,
                new TypeReference<NetBeanWrapper<SelectCarInfoRespBean>>() { }.getType(), listener, errorListener);
    }

    public static void getCarAmount(Context context, String parkingIds, String carId,
                                    Response.Listener<NetBeanWrapper<CarAmountRespBean>> listener,
                                    Response.ErrorListener errorListener) {
        // Takes Volley's own Response.ErrorListener, so it resolves to the core overload and no
        // ApiVolleyError wrapping happens.
        post(context, "car/carCountInt.json", params("parkingIds", parkingIds, "carId", carId), null,
                new TypeReference<NetBeanWrapper<CarAmountRespBean>>() { }.getType(), listener, errorListener);
    }

    /** The card of one car of the home car panel (module.home's CarAmountRespBean, with the parking type and rule text). */
    public static void getCarCard(Context context, String carId,
                                  Response.Listener<NetBeanWrapper<com.jaldelin.dalvivo.module.home.model.CarAmountRespBean>> listener,
                                  Response.ErrorListener errorListener) {
        // Same path as getCarAmount, but without parkingIds and parsed into the home module's
        // CarAmountRespBean. That class is written fully qualified because the imported class of
        // the same simple name means the main package's one.
        post(context, "car/carCountInt.json", params("carId", carId), null,
                new TypeReference<NetBeanWrapper<com.jaldelin.dalvivo.module.home.model.CarAmountRespBean>>() { }.getType(), listener, errorListener);
    }

    public static void remindParking(Context context, String parkingId, Response.Listener<ResponseEntity> listener,
                                     ErrorListener errorListener) {
        post(context, "car/remindUser.json", params("parkingId", parkingId), listener, errorListener);
    }

    public static void requestCarNotice(Context context, String parkingId, Response.Listener<NetBaseWrapper> listener,
                                        ErrorListener errorListener) {
        // Same request as remindParking. A plain Class works as the Type here because
        // NetBaseWrapper is used without generic arguments.
        post(context, "car/remindUser.json", params("parkingId", parkingId), null, NetBaseWrapper.class, listener, errorListener);
    }

    // ---- orders

    public static void getCurrentOrder(Context context, Response.Listener<ResponseEntity> listener, ErrorListener errorListener) {
        post(context, "order/currentOrder.json", params(), listener, errorListener);
    }

    public static void requestOrderState(Context context, Response.Listener<NetBeanWrapper<OrderStateRespBean>> listener,
                                         ErrorListener errorListener) {
        // Same path as getCurrentOrder, but parsed into a typed order-state wrapper instead of
        // ResponseEntity.
        post(context, "order/currentOrder.json", params(), null,
                new TypeReference<NetBeanWrapper<OrderStateRespBean>>() { }.getType(), listener, errorListener);
    }

    public static void fetchOrderState(Context context, String orderId, Response.Listener<ResponseEntity> listener,
                                       ErrorListener errorListener) {
        post(context, "order/dynamicInfo.json", params("orderId", orderId), listener, errorListener);
    }

    public static void getOrderList(Context context, int pageNum, Response.Listener<NetPageInfoBeanWrapper<TripBean>> listener,
                                    ErrorListener errorListener) {
        // Parsed as a paged wrapper of TripBean; pageNum is sent as an Integer.
        post(context, "order/orderList.json", params("pageNum", pageNum), null,
                new TypeReference<NetPageInfoBeanWrapper<TripBean>>() { }.getType(), listener, errorListener);
    }

    public static void createOrder(Context context, String takeParkingId, String returnParkingId,
                                   Response.Listener<ResponseEntity> listener, ErrorListener errorListener) {
        // Same path as confirmOrder, but this version sends no noPayStatus key.
        post(context, "order/confirm.json", params("takeParkingId", takeParkingId, "returnParkingId", returnParkingId),
                listener, errorListener);
    }

    public static void confirmOrder(Context context, String takeParkingId, String noPayStatus, String returnParkingId,
                                    Response.Listener<NetBeanWrapper<ConfirmOrderRespBean>> listener, ErrorListener errorListener) {
        post(context, "order/confirm.json", params("takeParkingId", takeParkingId, "noPayStatus", noPayStatus,
                        "returnParkingId", returnParkingId), null,
                new TypeReference<NetBeanWrapper<ConfirmOrderRespBean>>() { }.getType(), listener, errorListener);
    }

    /** As confirmOrder, for a night order. */
    public static void confirmNightOrder(Context context, String takeParkingId, String noPayStatus, String returnParkingId,
                                         Response.Listener<NetBeanWrapper<ConfirmOrderRespBean>> listener,
                                         ErrorListener errorListener) {
        // Identical to confirmOrder except for the extra "nightOrder" field, which is sent as the
        // string "1" rather than a number.
        post(context, "order/confirm.json", params("takeParkingId", takeParkingId, "noPayStatus", noPayStatus,
                        "returnParkingId", returnParkingId, "nightOrder", "1"), null,
                new TypeReference<NetBeanWrapper<ConfirmOrderRespBean>>() { }.getType(), listener, errorListener);
    }

    public static void cancelOrder(Context context, CancelOrderReqBean reqBean, Response.Listener<NetBaseWrapper> listener,
                                   ErrorListener errorListener) {
        // Cancels using the bean's fields; the answer is parsed as a NetBaseWrapper with no
        // payload type.
        post(context, "orderTrigger/cancel.json", params(reqBean), null, NetBaseWrapper.class, listener, errorListener);
    }

    public static void uploadCancelImage(Context context, String orderId, File file,
                                         Response.Listener<NetBeanWrapper<BaseFilePath>> listener, ErrorListener errorListener) {
        // Uses the shared upload path with the order id; the answer is read as a wrapped
        // BaseFilePath.
        post(context, "upload/uploadProImgs.json", params("orderId", orderId), files("file", file),
                new TypeReference<NetBeanWrapper<BaseFilePath>>() { }.getType(), listener, errorListener);
    }

    public static void openDoor(Context context, String orderId, Response.Listener<ResponseEntity> listener,
                                ErrorListener errorListener) {
        post(context, "orderTrigger/openDoor.json", params("orderId", orderId), listener, errorListener);
    }

    public static void prePayOrder(Context context, String orderId, String payType, Response.Listener<ResponseEntity> listener,
                                   ErrorListener errorListener) {
        // prePayOrder and payOrder send the same two fields but to different paths,
        // order/prePay.json and orderTrigger/pay.json.
        post(context, "order/prePay.json", params("orderId", orderId, "payType", payType), listener, errorListener);
    }

    public static void payOrder(Context context, String orderId, String payType, Response.Listener<ResponseEntity> listener,
                                ErrorListener errorListener) {
        post(context, "orderTrigger/pay.json", params("orderId", orderId, "payType", payType), listener, errorListener);
    }

    // ---- car photos

    public static void uploadCarPhoto(Context context, String orderId, File file,
                                      Response.Listener<NetBeanWrapper<BaseFilePath>> listener, ErrorListener errorListener) {
        // Sends the same request as uploadCancelImage. uploadPhoto and uploadAfterCarPhoto below
        // also share the path and fields, but parse into ResponseEntity and take Volley's error
        // listener directly.
        post(context, "upload/uploadProImgs.json", params("orderId", orderId), files("file", file),
                new TypeReference<NetBeanWrapper<BaseFilePath>>() { }.getType(), listener, errorListener);
    }

    public static void uploadPhoto(Context context, String orderId, File file, Response.Listener<ResponseEntity> listener,
                                   Response.ErrorListener errorListener) {
        post(context, "upload/uploadProImgs.json", params("orderId", orderId), files("file", file), RESPONSE_ENTITY,
                listener, errorListener);
    }

    public static void uploadAfterCarPhoto(Context context, String orderId, File file, Response.Listener<ResponseEntity> listener,
                                           Response.ErrorListener errorListener) {
        post(context, "upload/uploadProImgs.json", params("orderId", orderId), files("file", file), RESPONSE_ENTITY,
                listener, errorListener);
    }

    public static void submitUseCarBefore(Context context, UseCarBeforeReqBean reqBean, Response.Listener<ResponseEntity> listener,
                                          Response.ErrorListener errorListener) {
        // This overload posts straight to the core overload with Volley's error listener. The
        // ErrorListener overload below wraps the listener and delegates here. Passing a bare null
        // as the error listener is ambiguous between the two and does not compile.
        post(context, "orderTrigger/uploadCarBeforeImage.json", params(reqBean), null, RESPONSE_ENTITY, listener, errorListener);
    }

    public static void submitUseCarBefore(Context context, UseCarBeforeReqBean reqBean, Response.Listener<ResponseEntity> listener,
                                          ErrorListener errorListener) {
        submitUseCarBefore(context, reqBean, listener, ApiVolleyError.forward(errorListener));
    }

    public static void submitUseCarAfter(Context context, UseCarAfterReqBean reqBean, Response.Listener<ResponseEntity> listener,
                                         Response.ErrorListener errorListener) {
        // Same overload pair as submitUseCarBefore, posting to the after-use image path instead.
        post(context, "orderTrigger/uploadCarAfterImage.json", params(reqBean), null, RESPONSE_ENTITY, listener, errorListener);
    }

    public static void submitUseCarAfter(Context context, UseCarAfterReqBean reqBean, Response.Listener<ResponseEntity> listener,
                                         ErrorListener errorListener) {
        submitUseCarAfter(context, reqBean, listener, ApiVolleyError.forward(errorListener));
    }

    /** Ends the photos after use without taking them. */
    public static void skipUseCarAfterPhoto(Context context, String orderId, Response.Listener<ResponseEntity> listener,
                                            ErrorListener errorListener) {
        // Posts to the same path as submitUseCarAfter, but with only the order id and "skip" set
        // to the string "1", and no photo fields.
        post(context, "orderTrigger/uploadCarAfterImage.json", params("orderId", orderId, "skip", "1"), listener, errorListener);
    }

    // ---- charging

    public static void getChargeStubGroups(Context context, ChargeStubGroupReqBean reqBean,
                                           Response.Listener<NetBeanWrapper<ChargeStubModelRespBean>> listener,
                                           ErrorListener errorListener) {
        // The bean's fields form the query for the charging-station list; the path carries its own
        // "api3_oss/" prefix.
        post(context, "api3_oss/charging/listNearbyChargeStation.json", params(reqBean), null,
                new TypeReference<NetBeanWrapper<ChargeStubModelRespBean>>() { }.getType(), listener, errorListener);
    }

    public static void checkChargeOrderState(Context context, String orderId, Response.Listener<ResponseEntity> listener,
                                             ErrorListener errorListener) {
        // Posts the order id to the charging-record status path, which uses an "api3_order/"
        // prefix.
        post(context, "api3_order/charging/queryChargingRecordStatus.json", params("orderId", orderId), listener, errorListener);
    }

    public static void getStubGroupPanorama(Context context, String stubGroupId, Response.Listener<NetListBeanWrapper<String>> listener,
                                            ErrorListener errorListener) {
        // The answer is parsed as a list wrapper of plain strings.
        post(context, "stub/stubGroupPanorama.json", params("stubGroupId", stubGroupId), null,
                new TypeReference<NetListBeanWrapper<String>>() { }.getType(), listener, errorListener);
    }

    // ---- RxJava requests (Retrofit)

    public static Observable getBalance(int type) {
        // The copy keeps the put of "type" below from writing into the map CommonParams returned.
        // Every value is a String, so the int type goes through String.valueOf.
        Map<String, String> params = new LinkedHashMap<>(CommonParams.getParams());
        params.put("type", String.valueOf(type));
        // The token travels as its own argument rather than inside params. The raw Observable
        // leaves callers to cast each item HttpResultParser emits.
        return ApiServiceHolder.getService().getBalance(CommonParams.getToken(), params).map(new HttpResultParser<>());
    }

    public static Observable getUserCenter() {
        Map<String, String> params = new LinkedHashMap<>(CommonParams.getParams());
        // Sends only a copy of the common parameters plus the token.
        return ApiServiceHolder.getService().getUserCenter(CommonParams.getToken(), params).map(new HttpResultParser<>());
    }

    /** Checks the liveness photo taken for an order (the face check before use). */
    public static Observable verifyLiveness(String orderId, String originRouterUrl, File image, String verifyToken) {
        // Sends the verify token under the form field "userFaceToken".
        return ApiServiceHolder.getService().validateFaceByOrder(CommonParams.getToken(),
                faceBody(orderId, originRouterUrl, image, "userFaceToken", verifyToken)).map(new HttpResultParser<>());
    }

    /** Uploads the face photo of a liveness check with its detection data (delta). */
    public static Observable uploadFace(String orderId, String originRouterUrl, File image, String delta) {
        // Same form as verifyLiveness, but with the detection data under "megliveData" and sent to
        // a different service method.
        return ApiServiceHolder.getService().validateUserFace(CommonParams.getToken(),
                faceBody(orderId, originRouterUrl, image, "megliveData", delta)).map(new HttpResultParser<>());
    }

    private static RequestBody faceBody(String orderId, String originRouterUrl, File image, String extraKey, String extraValue) {
        // Builds a multipart form whose three text fields are always present. A null value is sent
        // as an empty string, so the part is included either way; the third field's name comes
        // from the caller.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("orderId", orderId == null ? "" : orderId)
                .addFormDataPart("originRouterUrl", originRouterUrl == null ? "" : originRouterUrl)
                .addFormDataPart(extraKey, extraValue == null ? "" : extraValue);
        // The image part is added only when the path is an existing regular file; otherwise the
        // form goes out without an image. The part is always labelled image/jpeg and named after
        // the file.
        if (image != null && image.isFile()) {
            builder.addFormDataPart("image", image.getName(), RequestBody.create(MediaType.parse("image/jpeg"), image));
        }
        return builder.build();
    }
}
