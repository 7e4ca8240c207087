package app.order.api;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.amap.api.maps.model.LatLng;
import com.dalvivo.base_library.config.HttpConfig;
import com.dalvivo.framework.android.net.response.MyHashMap;
import com.dalvivo.framework.android.util.FileUtil;
import com.dalvivo.framework.android.util.MyConstants;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.database.bean.CityData;
import com.jaldelin.dalvivo.database.bean.CityDataDao;

import api2.ApiServiceHolder;
import api2.HttpResultParser;
import api2.ReportServiceHolder;
import api2.RetrofitServiceHolder;

import dao.ParkingListDao;

import io.reactivex.Observable;

import java.io.File;

import dbsession.DaoSession;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import app.common.CommonParams;
import common.StringUtils;
import app.common.TimeUtils;

/**
 * Calls in this class only build a request and return the mapped Observable. Where
 * CommonParams.getParams() is merged with putAll after the method's own puts, a common key with
 * the same name overwrites the method's value. Where it is merged first, the method's value wins.
 * Keep that order when moving lines.
 */
public class OrderApi {
    // 首次请求附近车辆时为 1，之后置为 0
    public static int firstLoad = 1;

    /**
     * Sends an empty parameter map. No common params are merged here; only the token travels with
     * the request.
     */
    public static Observable getCommonConfig2(){
        ArrayMap<String,String> param  = new ArrayMap<String, String>();
        HttpResultParser h = new HttpResultParser();
        return ApiServiceHolder.getService().getCommonConfig(CommonParams.getToken(),param).map(h);
    }

    /**
     * 上传照片（heic 图片先转为 jpg），带水印
     */
    public static Observable uploadSimPhoto(String sim, File imgFile) {
        // The original file is uploaded unless a HEIC conversion below succeeds.
        File showFile = imgFile;
        // The match is a plain substring test on the whole path, so a directory name containing
        // "heic" also triggers decoding. Upper-case ".HEIC" does not match.
        if (imgFile.getPath().contains("heic")) {
            String saveDir;
            Bitmap bitMap = BitmapFactory.decodeFile(imgFile.getPath());
            // If decoding returns null, showFile stays the original imgFile and that file is
            // uploaded unchanged.
            if (null != bitMap) {
                if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
                    saveDir = DalviVoApp.getMyApplication().getExternalCacheDir().getPath();
                } else {
                    saveDir = DalviVoApp.getMyApplication().getCacheDir().getPath();
                }
                // The name comes from the current time in milliseconds. Two conversions in the
                // same millisecond would write to the same file.
                String name = System.currentTimeMillis() + ".jpg";
                showFile = new File(DalviVoApp.getMyApplication().getExternalCacheDir(), name);
                FileUtil.Bitmap2File(bitMap, showFile);
            }
        }
        ArrayMap<String, String> param = new ArrayMap<String, String>();
        param.putAll(CommonParams.getParams());
        param.put("sim", sim);
        // This variant always asks the server for a watermark. Use uploadPhotoWithWatermark to
        // choose.
        param.put("addWatermark","1");
        RequestBody reqFile = RequestBody.create(MediaType.parse("multipart/form-data"), showFile);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", showFile.getName(), reqFile);
        HttpResultParser h = new HttpResultParser();
        return new RetrofitServiceHolder().getService().uploadFile(CommonParams.getToken(), part, param).map(h);
    }

    /**
     * 查询第三方交易号
     */
    public static Observable queryThirdPayOrder(String travelNo, String thirdPayNo) {
        ArrayMap<String, Object> param = new ArrayMap<String, Object>();
        param.put("travelNo", travelNo);
        param.put("thirdPayNo", thirdPayNo);
        // Common params go in last, so they overwrite travelNo or thirdPayNo if they share a key.
        param.putAll(CommonParams.getParams());
        HttpResultParser h = new HttpResultParser();
        return ApiServiceHolder.getService().queryThirdPayOrder(CommonParams.getToken(), param).map(h);

    }

    /**
     * regainAuthMark is sent under the key "orderType".
     */
    public static Observable queryRerentOrder(String orderId, int regainAuthMark,int rerentId) {
        MyHashMap<String, Object> param = MyHashMap.build();
        param.put("orderId", orderId);
        param.put("orderType", regainAuthMark);
        // A rerentId of 0 means "none", and the key is then left out of the request entirely.
        if(rerentId!=0){
            param.put("rerentId",rerentId);
        }
        HttpResultParser h = new HttpResultParser();
        return ApiServiceHolder.getService().queryRerentOrder(CommonParams.getToken(), param).map(h);

    }

    public static Observable queryRerentDetail(String orderId, String rerentId) {
        ArrayMap<String, Object> param = new ArrayMap<String, Object>();
        param.put("orderId", orderId);
        param.put("rerentId", rerentId);
        param.putAll(CommonParams.getParams());
        HttpResultParser h = new HttpResultParser();
        return ApiServiceHolder.getService().queryRerentDetail(CommonParams.getToken(), param).map(h);

    }

    public static Observable fetchDefaultList() {
        ArrayMap<String, String> param = new ArrayMap<String, String>();
        param.putAll(CommonParams.getParams());
        HttpResultParser h = new HttpResultParser();
        return ApiServiceHolder.getService().fetchDefaultList(CommonParams.getToken(), param).map(h);

    }

    /**
     * 查询门店
     *
     * @param selectedTakeStoreId 选择的取车门店Id
     * @param selectedReturnStoreId 选择的还车门店Id
     */
    public static Observable queryStoreAvailability(String companyId, String takeDate, String returnDate, String takeCityCode, String returnCityCode, String selectedTakeStoreId, String selectedReturnStoreId) {
        ArrayMap<String, Object> param = new ArrayMap<String, Object>();
        // Common params go in first here, so the store and date fields below take precedence on a
        // key clash.
        param.putAll(CommonParams.getParams());
        param.put("companyId", companyId);
        param.put("takeDate", takeDate);
        param.put("returnDate", returnDate);
        param.put("takeCityCode", takeCityCode);
        param.put("returnCityCode", returnCityCode);
        param.put("takeStoreId", selectedTakeStoreId);
        param.put("returnStoreId", selectedReturnStoreId);
        HttpResultParser h = new HttpResultParser();
        return ApiServiceHolder.getService().queryStoreAvailability(CommonParams.getToken(), param).map(h);

    }

    /**
     * Only orderId is sent; no common params are merged.
     */
    public static Observable queryOrderDetail(String orderId) {
        ArrayMap<String, Object> param = new ArrayMap<String, Object>();
        param.put("orderId", orderId);
        HttpResultParser h = new HttpResultParser();
        return ApiServiceHolder.getService().queryOrderDetail(CommonParams.getToken(), param).map(h);

    }

    /**
     * 上传照片（heic 图片先转为 jpg），是否加水印由 addWatermark 决定
     */
    public static Observable uploadPhotoWithWatermark(String sim, File imgFile, String addWatermark) {
        // Same conversion as uploadSimPhoto. The only difference is that the caller supplies
        // addWatermark, which is passed through as given.
        File showFile = imgFile;
        if (imgFile.getPath().contains("heic")) {
            String saveDir;
            Bitmap bitMap = BitmapFactory.decodeFile(imgFile.getPath());
            if (null != bitMap) {
                if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
                    saveDir = DalviVoApp.getMyApplication().getExternalCacheDir().getPath();
                } else {
                    saveDir = DalviVoApp.getMyApplication().getCacheDir().getPath();
                }
                String name = System.currentTimeMillis() + ".jpg";
                showFile = new File(DalviVoApp.getMyApplication().getExternalCacheDir(), name);
                FileUtil.Bitmap2File(bitMap, showFile);
            }
        }
        ArrayMap<String, String> param = new ArrayMap<String, String>();
        param.putAll(CommonParams.getParams());
        param.put("sim", sim);
        param.put("addWatermark", addWatermark);
        RequestBody reqFile = RequestBody.create(MediaType.parse("multipart/form-data"), showFile);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", showFile.getName(), reqFile);
        HttpResultParser h = new HttpResultParser();
        return new RetrofitServiceHolder().getService().uploadFile(CommonParams.getToken(), part, param).map(h);
    }

    /**
     * 查询行程状态信息
     */
    public static Observable queryTravelStatus(String orderId) {
        ArrayMap<String, Object> param = new ArrayMap<String, Object>();
        // The order id is sent under the key "travelNo".
        param.put("travelNo", orderId);
        param.putAll(CommonParams.getParams());
        HttpResultParser h = new HttpResultParser();
        return ApiServiceHolder.getService().queryTravelStatus(CommonParams.getToken(), param).map(h);

    }

    /**
     * 查询车辆价格
     */
    public static Observable queryCarPrice2(String carId, String carTypeId, String carCompanyId, String cityCode, String startTime, String endTime) {
        MyHashMap<String, Object> param = MyHashMap.build();
        param.put("carTypeId", carTypeId);
        // carId is sent under the key "orderId".
        param.put("orderId", carId);
        param.put("carCompanyId", carCompanyId);
        param.put("cityCode", cityCode);
        // The begin and end times are converted by TimeUtils.toMillisString before sending, so
        // callers pass the formatted time, not millis.
        param.put("beginDate", TimeUtils.toMillisString(startTime));
        param.put("endDate", TimeUtils.toMillisString(endTime));
        HttpResultParser h = new HttpResultParser();
        return ApiServiceHolder.getService().queryCarPrice(CommonParams.getToken(), param).map(h);
    }

    public static Observable queryOrderStatus2(String id) {
        MyHashMap<String, Object> param = MyHashMap.build();
        param.put("orderId", id);
        HttpResultParser h = new HttpResultParser();
        return ApiServiceHolder.getService().queryOrderStatus(CommonParams.getToken(), param).map(h);
    }

    public static Observable fetchUserDefaults() {
        ArrayMap<String, Object> param = new ArrayMap<String, Object>();
        param.putAll(CommonParams.getParams());
        HttpResultParser h = new HttpResultParser();
        return ApiServiceHolder.getService().fetchUserDefaults(CommonParams.getToken(), param).map(h);
    }

    public static Observable queryCarDetail(String carId) {
        ArrayMap<String, String> param = new ArrayMap<String, String>();
        param.put("carId", carId);
        HttpResultParser h = new HttpResultParser();
        return ApiServiceHolder.getService().queryCarDetail(CommonParams.getToken(), param).map(h);
    }

    /**
     * 支付订单尾款
     *
     * @param enterpriseDeductible -1：表示不传这个值
     * @param isUseECard           -1：表示不传这个值
     */
    public static Observable payOrderBalance(String id, int isSelectBalance, boolean isGreater, int enterpriseDeductible, int isUseECard) {
        ArrayMap<String, Object> param = new ArrayMap<String, Object>();
        param.putAll(CommonParams.getParams());
        param.put("orderId", id);
        param.put("isBalance", isSelectBalance);
        if (enterpriseDeductible != -1) {
            param.put("useEnterprise", enterpriseDeductible);
        }
        if (isUseECard != -1) {
            param.put("useECard", isUseECard);
        }
        HttpResultParser h = new HttpResultParser();
        // isGreater selects a different endpoint with the same parameters.
        if (isGreater) {
            return ApiServiceHolder.getService().payOrderBalanceGreater(CommonParams.getToken(), param).map(h);
        } else {
            return ApiServiceHolder.getService().payOrderBalance(CommonParams.getToken(), param).map(h);
        }
    }

    /**
     * Picture URLs that are null or empty are omitted rather than sent blank. The return-side keys
     * use the "o" prefix; submitTakeCarPictures uses "p".
     */
    public static Observable submitReturnCarPictures(String orderId, String leftAheadPicUrl, String rightAheadPicUrl, String behindPicUrl, int userCarAfterTakePicture, String protocolsParams, String leftBehindPicUrl, String rightBehindPicUrl, int signContractType) {
        MyHashMap<String, Object> param = MyHashMap.build();
        param.put("orderId", orderId);
        if (!TextUtils.isEmpty(leftAheadPicUrl)) {
            param.put("oLeftFront", leftAheadPicUrl);
        }
        if (!TextUtils.isEmpty(rightAheadPicUrl)) {
            param.put("oRightFront", rightAheadPicUrl);
        }
        if (!TextUtils.isEmpty(behindPicUrl)) {
            param.put("oBehind", behindPicUrl);
        }
        if (!StringUtils.isEmptyString(leftBehindPicUrl)) {
            param.put("oLeftBehind", leftBehindPicUrl);
        }
        if (!StringUtils.isEmptyString(rightBehindPicUrl)) {
            param.put("oRightBehind", rightBehindPicUrl);
        }
        // This value is sent as a string, while signContract stays an int.
        param.put("userCarAfterTakePicture", userCarAfterTakePicture + "");
        param.put("signContract", signContractType);
        if (!TextUtils.isEmpty(protocolsParams)) {
            param.put("pics", protocolsParams);
        }
        HttpResultParser h = new HttpResultParser();
        return ApiServiceHolder.getService().submitReturnCarPictures(CommonParams.getToken(), param).map(h);
    }

    public static Observable queryContractInfo(String contractId, String token, String orderId) {
        ArrayMap<String, String> para = new ArrayMap<String, String>();
        para.put("contractId", contractId);
        // The value of the parameter named token is sent under the key "carTypeId", and only when
        // it is non-empty.
        if (!TextUtils.isEmpty(token))
            para.put("carTypeId", token);
        if (!TextUtils.isEmpty(orderId))
            para.put("orderId", orderId);
        // Common params are merged last and can overwrite contractId, carTypeId or orderId.
        para.putAll(CommonParams.getParams());
        HttpResultParser h = new HttpResultParser();
        return ApiServiceHolder.getService().queryContractInfo(CommonParams.getToken(), para).map(h);
    }

    public static Observable queryParkingInfo(String parkingId, String companyId, String parkingSource) {
        MyHashMap<String, Object> param = MyHashMap.build();
        param.putAll(CommonParams.getParams());
        // parkingId is sent under the key "takeParkingID".
        param.put("takeParkingID", parkingId);
        param.put("companyId", companyId);
        param.put("parkingSource", parkingSource);
        HttpResultParser h = new HttpResultParser();
        return ApiServiceHolder.getService().queryParkingInfo(CommonParams.getToken(), param).map(h);
    }

    public static Observable reportOrderTrigger(String orderId, int triggerNode, @MyConstants.OrderType String type) {
        MyHashMap<String, Object> param = MyHashMap.build();
        param.put("orderId", orderId);
        param.put("triggerNode", triggerNode);
        param.put("businessType", type);
        HttpResultParser h = new HttpResultParser();
        return ApiServiceHolder.getService().reportOrderTrigger(CommonParams.getToken(), param).map(h);
    }

    public static Observable fetchMessageList() {
        ArrayMap<String, Object> param = new ArrayMap<String, Object>();
        param.putAll(CommonParams.getParams());
        HttpResultParser h = new HttpResultParser();
        return ApiServiceHolder.getService().fetchMessageList(CommonParams.getToken(), param).map(h);
    }

    public static Observable queryOrderEditPrice(int orderDeliveryType, String id, String carTypeId, String parkingId, String carCompanyId) {
        ArrayMap<String, String> param = new ArrayMap<String, String>();
        if (!TextUtils.isEmpty(id))
            param.put("orderId", id);
        param.put("carTypeId", carTypeId);
        // The delivery type is sent as its decimal string, for example 2 becomes "2".
        param.put("orderDeliveryType", String.valueOf(orderDeliveryType));
        param.put("parkingId", parkingId);
        param.put("carCompanyId", carCompanyId);
        // A fixed value is sent on every call; no caller input changes it.
        param.put("editDays", "130");
        HttpResultParser h = new HttpResultParser();
        return ApiServiceHolder.getService().queryOrderEditPrice(CommonParams.getToken(), param).map(h);
    }

    public static Observable queryOrderCancelInfo(String orderId) {
        ArrayMap<String, Object> param = new ArrayMap<String, Object>();
        param.put("orderId", orderId);
        HttpResultParser h = new HttpResultParser();
        return ApiServiceHolder.getService().queryOrderCancelInfo(CommonParams.getToken(), param).map(h);
    }

    /**
     * Mirror of submitReturnCarPictures for pick-up, with "p"-prefixed keys. Empty URLs are
     * omitted.
     */
    public static Observable submitTakeCarPictures(String orderId, String leftAheadPicUrl, String rightAheadPicUrl, String behindPicUrl, int userCarBeforeTakePicture, String protocolsParams, String leftBehindPicUrl, String rightBahindPicUrl, int signContractType) {
        MyHashMap<String, Object> param = MyHashMap.build();
        param.put("orderId", orderId);

        if (!TextUtils.isEmpty(leftAheadPicUrl)) {
            param.put("pLeftFront", leftAheadPicUrl);
        }
        if (!TextUtils.isEmpty(rightAheadPicUrl)) {
            param.put("pRightFront", rightAheadPicUrl);
        }
        if (!TextUtils.isEmpty(behindPicUrl)) {
            param.put("pBehind", behindPicUrl);
        }
        if (!StringUtils.isEmptyString(leftBehindPicUrl)) {
            param.put("pLeftBehind", leftBehindPicUrl);
        }
        if (!StringUtils.isEmptyString(rightBahindPicUrl)) {
            param.put("pRightBehind", rightBahindPicUrl);
        }
        // This value is sent as a string, matching the return-side call.
        param.put("userCarBeforeTakePicture", userCarBeforeTakePicture + "");
        param.put("signContract", signContractType);
        if (!TextUtils.isEmpty(protocolsParams)) {
            param.put("pics", protocolsParams);
        }
        HttpResultParser h = new HttpResultParser();
        return ApiServiceHolder.getService().submitTakeCarPictures(CommonParams.getToken(), param).map(h);
    }

    public static Observable queryCityByCode(String selectCityCode) {

        ArrayMap<String, String> param = new ArrayMap<String, String>();
        // The city code is sent under the key "userPickCityCode", with no common params.
        param.put("userPickCityCode", selectCityCode);
        HttpResultParser h = new HttpResultParser();
        return ApiServiceHolder.getService().queryCityByCode(CommonParams.getToken(), param).map(h);
    }

    public static Observable fetchNoticeList() {
        ArrayMap<String, Object> param = new ArrayMap<String, Object>();
        param.putAll(CommonParams.getParams());
        HttpResultParser h = new HttpResultParser();
        return ApiServiceHolder.getService().fetchNoticeList(CommonParams.getToken(), param).map(h);
    }

    public static Observable selectCity(String selectCityCode) {
        MyHashMap<String, Object> param = MyHashMap.build();
        param.putAll(CommonParams.getParams());
        param.put("selectCityCode", selectCityCode);
        HttpResultParser h = new HttpResultParser();
        return ApiServiceHolder.getService().selectCity(CommonParams.getToken(), param).map(h);
    }

    public static Observable fetchAppointmentList() {
        ArrayMap<String, String> param = new ArrayMap<String, String>();
        param.putAll(CommonParams.getParams());
        HttpResultParser h = new HttpResultParser();
        return ApiServiceHolder.getService().fetchAppointmentList(CommonParams.getToken(), param).map(h);
    }

    /**
     * 查询某个预约单详情信息
     */
    public static Observable queryAppointmentDetail(String id) {
        ArrayMap<String, String> param = new ArrayMap<String, String>();
        param.put("appointmentId", id);
        HttpResultParser h = new HttpResultParser();
        return ApiServiceHolder.getService().queryAppointmentDetail(CommonParams.getToken(), param).map(h);
    }

    /**
     * 获取某城市最新停车点版本，本地无记录时版本为 "0"
     */
    public static Observable queryParkingCityVersion(String userPickCityCode) {
        ArrayMap<String, String> param = new ArrayMap<String, String>();
        param.put("userPickCityCode", userPickCityCode);
        // The version falls back to "0" when the database, the DAO or the city row is missing, or
        // when the stored version is empty. The server therefore sees "0" for any city without a
        // usable local record.
        DaoSession db = DalviVoApp.getDbInstance();
        String version;
        if (db != null) {
            ParkingListDao parkingListDao = db.getParkingListDao();
            // The lookup is by city code and expects at most one row.
            CityData cityData = parkingListDao == null ? null : (CityData) parkingListDao.queryBuilder().where(CityDataDao.Properties.CityCode.eq(userPickCityCode)).unique();
            if (cityData != null && !TextUtils.isEmpty(cityData.getParkingVersion())) {
                version = cityData.getParkingVersion();
            } else {
                version = "0";
            }
        } else {
            version = "0";
        }
        param.put("version", version);
        // Common params are merged after "version" and can overwrite it on a key clash.
        param.putAll(CommonParams.getParams());
        HttpResultParser h = new HttpResultParser();
        return ApiServiceHolder.getService().queryParkingCityVersion(CommonParams.getToken(), param).map(h);
    }

    public static Observable queryOrderFinish(String id) {
        ArrayMap<String, String> param = new ArrayMap<String, String>();
        param.putAll(CommonParams.getParams());
        param.put("orderId", id);
        HttpResultParser h = new HttpResultParser();
        return ApiServiceHolder.getService().queryOrderFinish(CommonParams.getToken(), param).map(h);
    }

    public static Observable queryOrderType(String orderId, int orderType) {
        MyHashMap<String, Object> param = MyHashMap.build();
        param.put("orderId", orderId);
        // orderType is sent under the key "type".
        param.put("type", orderType);
        HttpResultParser h = new HttpResultParser();
        return ApiServiceHolder.getService().queryOrderType(CommonParams.getToken(), param).map(h);
    }

    public static Observable queryCityAvailability(String cityCode) {
        MyHashMap<String, Object> param = MyHashMap.build();
        param.putAll(CommonParams.getParams());
        param.put("selectCityCode", cityCode);
        HttpResultParser h = new HttpResultParser();
        return ApiServiceHolder.getService().queryCityAvailability(CommonParams.getToken(), param).map(h);
    }

    public static Observable queryOrderRules(String orderId) {
        ArrayMap<String, String> param = new ArrayMap<String, String>();
        param.put("orderId", orderId);
        param.putAll(CommonParams.getParams());
        HttpResultParser h = new HttpResultParser();
        return ApiServiceHolder.getService().queryOrderRules(CommonParams.getToken(), param).map(h);
    }

    public static Observable queryRentParams(String id) {
        ArrayMap<String, String> param = new ArrayMap<String, String>();
        // The id is sent under the key "params". This call goes through
        // ReportServiceHolder.getService2 with no token and no common params.
        param.put("params", id);
        HttpResultParser h = new HttpResultParser();
        return ReportServiceHolder.getService2().queryRentParams(param).map(h);
    }

    public static Observable queryOrderExtra(String orderId) {
        ArrayMap<String, String> param = new ArrayMap<String, String>();
        param.put("orderId", orderId);
        param.putAll(CommonParams.getParams());
        HttpResultParser h = new HttpResultParser();
        return ApiServiceHolder.getService().queryOrderExtra(CommonParams.getToken(), param).map(h);
    }

    /**
     * 获取附近车辆列表
     */
    public static Observable queryNearbyCars(String cityCode, LatLng center, String isAll) {
        ArrayMap<String, Object> param = new ArrayMap<String, Object>();
        // Longitude and latitude are sent as raw doubles taken from the map LatLng; center must
        // not be null.
        param.put("lon", center.longitude);
        param.put("lat", center.latitude);
        param.put("filterMinCarCount", 0);
        param.put("allCity", 0);
        param.put("userPickCityCode", cityCode);
        param.put("carUseType", "0");
        param.put("indexTabType", isAll);
        // The current flag value is sent, then cleared before the request is even returned. A
        // failed or unsubscribed first request still leaves firstLoad at 0.
        param.put("firstLoad", firstLoad);
        firstLoad = 0;
        param.putAll(CommonParams.getParams());
        HttpResultParser h = new HttpResultParser();
        // Only the exact string "0" uses the plain nearby endpoint; null or any other value uses
        // the tab endpoint.
        if (TextUtils.equals("0", isAll))
            return ApiServiceHolder.getService().queryNearbyCars(CommonParams.getToken(), param).map(h);
        else
            return ApiServiceHolder.getService().queryNearbyCarsByTab(CommonParams.getToken(), param).map(h);
    }

    public static Observable addOrderPictures(String id, String sb) {
        ArrayMap<String, Object> param = new ArrayMap<String, Object>();
        param.put("orderId", id);
        // sb is passed through as the addedPics value without changes.
        param.put("addedPics", sb);
        param.putAll(CommonParams.getParams());
        HttpResultParser h = new HttpResultParser();
        return ApiServiceHolder.getService().addOrderPictures(CommonParams.getToken(), param).map(h);
    }

    public static Observable queryOrderProgress(String id) {
        ArrayMap<String, Object> param = new ArrayMap<String, Object>();
        param.putAll(CommonParams.getParams());
        param.put("orderId", id);
        HttpResultParser h = new HttpResultParser();
        return ApiServiceHolder.getService().queryOrderProgress(CommonParams.getToken(), param).map(h);
    }

    public static Observable queryOrderBill(String orderId) {
        MyHashMap<String, Object> param = MyHashMap.build();
        param.put("orderId", orderId);
        HttpResultParser h = new HttpResultParser();
        return ApiServiceHolder.getService().queryOrderBill(CommonParams.getToken(), param).map(h);
    }

    public static Observable queryOrderPayStatus(String orderNo) {
        ArrayMap<String, String> param = new ArrayMap<String, String>();
        // String.valueOf on a null orderNo yields the text "null", which is then sent as the order
        // id.
        param.put("orderId", String.valueOf(orderNo));
        param.putAll(CommonParams.getParams());
        HttpResultParser h = new HttpResultParser();
        return ApiServiceHolder.getService().queryOrderPayStatus(CommonParams.getToken(), param).map(h);
    }

    public static Observable fetchCouponList() {
        ArrayMap<String, String> param = new ArrayMap<String, String>();
        param.putAll(CommonParams.getParams());
        HttpResultParser h = new HttpResultParser();
        return ApiServiceHolder.getService().fetchCouponList(CommonParams.getToken(), param).map(h);
    }

    public static Observable queryOrderInvoice(String orderId) {
        ArrayMap<String, String> param = new ArrayMap<String, String>();
        param.put("orderId", orderId);
        param.putAll(CommonParams.getParams());
        HttpResultParser h = new HttpResultParser();
        return ApiServiceHolder.getService().queryOrderInvoice(CommonParams.getToken(), param).map(h);
    }

    public static Observable queryOrderRefund(String id) {
        ArrayMap<String, Object> param = new ArrayMap<String, Object>();
        param.putAll(CommonParams.getParams());
        param.put("orderId", id);
        HttpResultParser h = new HttpResultParser();
        return ApiServiceHolder.getService().queryOrderRefund(CommonParams.getToken(), param).map(h);
    }

    /**
     * 上传照片（不做 heic 转换，不加水印参数）
     */
    public static Observable uploadSimPhotoRaw(String sim, File imgFile) {
        // No HEIC conversion and no addWatermark key. The file is sent exactly as given.
        ArrayMap<String, String> param = new ArrayMap<String, String>();
        param.putAll(CommonParams.getParams());
        param.put("sim", sim);

        RequestBody reqFile = RequestBody.create(MediaType.parse("multipart/form-data"), imgFile);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", imgFile.getName(), reqFile);

        HttpResultParser h = new HttpResultParser();
        // This upload builds its Retrofit holder with a fresh HttpConfig, unlike the other
        // uploads, which use the no-argument holder.
        return new RetrofitServiceHolder(new HttpConfig()).getService().uploadFile(CommonParams.getToken(), part, param).map(h);
    }
}
