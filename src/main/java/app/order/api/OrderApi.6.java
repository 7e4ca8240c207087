package app.order.api;

import android.text.TextUtils;

import androidx.collection.ArrayMap;
import com.dalvivo.base_library.util.EnvUtil;
import com.dalvivo.framework.android.net.response.MyHashMap;
import com.dalvivo.framework.android.util.MyConstants;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.database.bean.CityData;
import com.jaldelin.dalvivo.database.bean.CityDataDao;
import com.jaldelin.dalvivo.module.home.model.IMMConfirmOrderModel;
import com.jaldelin.dalvivo.util.DeviceIdHelper;

import io.reactivex.Observable;

import java.io.File;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;

import api2.ApiServiceHolder;
import api2.HttpResultParser;
import app.common.CommonParams;
import app.common.StringUtils;
import app.common.TimeUtils;
import dao.ParkingListDao;
import util.ParamList;

/**
 * @desc 订单模块接口管理类
 **/
public class OrderApi {

    /**
     * 分页获得订单数据
     */
    public static Observable getPagedOrders(int pageNum) {
        // Each method builds a fresh parameter map and parser, so calls share no mutable request
        // state.
        ArrayMap<String, String> params = new ArrayMap<String, String>();
        params.put("pageNum", String.valueOf(pageNum));
        // Common parameters are merged after pageNum, so on a key clash the common value wins;
        // methods that merge first let their own later puts win instead.
        params.putAll(CommonParams.getParams());
        // The parser is applied with map, so every emitted response passes through it before
        // subscribers see it.
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder
                .getService()
                .getOrderList(CommonParams.getToken(), params)
                .map(parser);
    }

    /**
     * 获取订单详情
     */
    public static Observable getOrderById(String orderId) {
        ArrayMap<String, String> params = new ArrayMap<String, String>();
        // No common parameters are added, so only orderId and the token reach the service.
        params.put("orderId", orderId);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder
                .getService()
                .getOrderById(CommonParams.getToken(), params)
                .map(parser);
    }

    /**
     * 获取报修详情
     */
    public static Observable getDispatchDetail(int dispatchId) {
        ArrayMap<String, String> params = new ArrayMap<String, String>();
        params.put("dispatchId", String.valueOf(dispatchId));
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder
                .getService().getDispatchDetail(CommonParams.getToken(), params).map(parser);
    }

    /**
     * 获取app提醒的通用配置
     **/
    public static Observable getCommonConfig3() {
        // The map is empty; only the token identifies the caller.
        ArrayMap<String, String> params = new ArrayMap<String, String>();
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder
                .getService()
                .getCommonConfig(CommonParams.getToken(), params)
                .map(parser);
    }

    /**
     * 车辆静置确认
     **/
    public static Observable confirmChargeReturn(String orderId, String knowChargeReturnCar) {
        // Built with MyHashMap.build() like the other MyHashMap requests; no common parameters are
        // merged here.
        MyHashMap params = MyHashMap.build();
        params.put("orderId", orderId);
        params.put("knowChargeReturnCar", knowChargeReturnCar);

        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder
                .getService().confirmChargeReturn(CommonParams.getToken(), params)
                .map(parser);
    }

    public static Observable getOrderRecord(String orderId, boolean isRecordTwo) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        // String.valueOf turns a null orderId into the text "null" instead of leaving the value
        // null.
        params.put("orderId", String.valueOf(orderId));
        // recType is 2 when isRecordTwo is true and 1 otherwise; the value is an Integer.
        if (isRecordTwo) {
            params.put("recType", 2);
        } else {
            params.put("recType", 1);
        }
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder
                .getService()
                .getOrderRecord(CommonParams.getToken(), params)
                .map(parser);
    }

    /**
     * 上传图片到OCR
     **/
    public static Observable uploadLicenseOcr(String path) {
        // Only the path string is sent here, not the file contents.
        ArrayMap<String, Object> params = new ArrayMap<String, Object>();
        params.putAll(CommonParams.getParams());
        // The image path is put after the common parameters, so it overrides any common entry with
        // the same key.
        params.put("ocr_license_O", path);

        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder
                .getService()
                .uploadLicenseOcr(CommonParams.getToken(), params)
                .map(parser);
    }

    /**
     * 通过经销商查询配置车辆信息
     */
    public static Observable queryCarTypes(String userPickCityCode, String carUseType) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("userPickCityCode", userPickCityCode);
        params.put("carUseType", carUseType);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder
                .getService()
                .queryCarTypes(CommonParams.getToken(), params)
                .map(parser);
    }

    /**
     * 获取订单信息
     */
    public static Observable getOrderInfo(String orderId) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("orderId", orderId);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder
                .getService().getOrderInfo(CommonParams.getToken(), params)
                .map(parser);
    }

    /**
     * 预计正常超时费
     */
    public static Observable estimateReturnFee(double takeCarLat, double takeCarLon, double returnCarLat, double returnCarLon) {
        ArrayMap<String, String> params = new ArrayMap<>();
        // Coordinates are sent as Double.toString text, so very small or large values may use
        // exponent notation.
        params.put("takeCarLat", String.valueOf(takeCarLat));
        params.put("takeCarLon", String.valueOf(takeCarLon));
        params.put("returnCarLat", String.valueOf(returnCarLat));
        params.put("returnCarLon", String.valueOf(returnCarLon));
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder
                .getService()
                .estimateReturnFee(CommonParams.getToken(), params)
                .map(parser);
    }

    /**
     * 上传到server端
     */
    public static Observable uploadFaceVerify(String userFaceToken, String megliveData, String orderId) {

        // The two face fields are always sent; the multipart form type lets them be posted as form
        // parts.
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("userFaceToken", userFaceToken)
                .addFormDataPart("megliveData", megliveData);
        // orderId is optional: the part is added only for a non-empty id, so face verification can
        // also run outside an order.
        if (!StringUtils.isEmptyString(orderId)) {
            builder.addFormDataPart("orderId", orderId);
        }
        MultipartBody multipartBody = builder.build();
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder
                .getService()
                .uploadFaceVerify(CommonParams.getToken(), multipartBody)
                .map(parser);
    }

    /**
     * 取消预约
     */
    public static Observable cancelAppointment(String appointmentId) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("appointmentId", appointmentId);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder
                .getService()
                .cancelAppointment(CommonParams.getToken(), params)
                .map(parser);
    }

    /**
     * 创建预约
     */
    public static Observable createAppointment(String parkingId, String startTime, String carId, int businessType, String carTypeId, String carCompanyId) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        // Common parameters go in first here, so every field put after them overrides any common
        // entry with the same key.
        params.putAll(CommonParams.getParams());
        params.put("parkingId", parkingId);
        // The startTime argument is sent under the key "startDay"; the server field name and the
        // Java parameter name differ.
        params.put("startDay", startTime);
        params.put("carId", carId);
        // businessType is sent as the appointment type, boxed as an Integer rather than a string.
        params.put("appointmentType", businessType);
        params.put("carTypeId", carTypeId);
        params.put("carCompanyId", carCompanyId);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder
                .getService().createAppointment(CommonParams.getToken(), params)
                .map(parser);
    }

    /**
     * 获取充电信息
     */
    public static Observable getChargeInfo(String orderId) {
        MyHashMap paramsHashMap = MyHashMap.build();
        paramsHashMap.put("orderId", orderId);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder
                .getService().getChargeInfo(CommonParams.getToken(), paramsHashMap)
                .map(parser);
    }

    /**
     * 上报进入或退出蓝牙范围
     */
    public static Observable reportBluetoothLocation(String orderId, int lat, int lng, Integer reportType) {
        // This map is created with the constructor instead of build().
        MyHashMap params = new MyHashMap();
        params.put("orderId", orderId);
        // reportType is an Integer and is put without a null check, so a null value reaches the
        // map unchanged.
        params.put("type", reportType);
        // The lat argument is sent as "bluetoothLoc" and lng as "bluetoothLength", each converted
        // to text.
        params.put("bluetoothLoc", lat + "");
        params.put("bluetoothLength", lng + "");
        // Common parameters are merged last and override the order-specific keys if they share a
        // name.
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder
                .getService().reportBluetoothLocation(CommonParams.getToken(), params)
                .map(parser);
    }

    /**
     * 获取对应城市的围栏配置，带上本地缓存的围栏版本号
     */
    public static Observable getFenceConfig(String cityCode) {
        ArrayMap<String, String> params = new ArrayMap<String, String>();
        params.put("userPickCityCode", cityCode);
        // Version "0" is sent whenever no database instance, DAO or usable cached row is
        // available, so the request still carries a version in every case.
        String fenceVersion = "0";
        if (DalviVoApp.getDbInstance() != null) {
            ParkingListDao parkingListDao = DalviVoApp.getDbInstance().getParkingListDao();
            if (parkingListDao != null) {
                // The lookup uses unique(), so at most one cached city row is expected per city
                // code; the stored fence version is sent only when that row exists and its version
                // is non-empty.
                CityData cityData = (CityData) parkingListDao.queryBuilder().where(CityDataDao.Properties.cityCode.eq(cityCode)).unique();
                if (cityData != null && !TextUtils.isEmpty(cityData.getFenceVersion())) {
                    fenceVersion = cityData.getFenceVersion();
                }
            }
        }
        // The version is set before the common parameters are merged, so a common parameter with
        // the same key would replace it.
        params.put("version", fenceVersion);
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder
                .getService().getFenceConfig(CommonParams.getToken(), params)
                .map(parser);
    }

    /**
     * 实时计费2
     */
    public static Observable queryOrderFee2(String orderId) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("orderId", orderId);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder
                .getService().queryOrderFee(CommonParams.getToken(), params)
                .map(parser);
    }

    /**
     * 还车前检测图片上传
     */
    public static Observable uploadOrderImage(String orderId, String url, File file, String checkType) {
        // Device and channel fields are added by hand here because this multipart body does not go
        // through CommonParams.
        MultipartBody builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM).addFormDataPart("os", "android")
                .addFormDataPart("deviceId", DeviceIdHelper.getDeviceId())
                .addFormDataPart("deviceType", EnvUtil.getPhoneType())
                .addFormDataPart("marketId", EnvUtil.getDalvivoChannelName())
                .addFormDataPart("versionId", EnvUtil.getPhoneSysVersion())
                .addFormDataPart("appVersion", EnvUtil.getAppVersionCode())
                .addFormDataPart("sourceFor", EnvUtil.getSOURCE_FOR())
                .addFormDataPart("orderId", orderId)
                .addFormDataPart("delta", checkType)
                .addFormDataPart("originRouterUrl", url)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file))
                .build();

        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder
                .getService().uploadOrderFile(CommonParams.getToken(), builder).map(parser);
    }

    /**
     * 获取订单摘要
     */
    public static Observable getOrderSummary(String orderId) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("orderId", orderId);
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder
                .getService().getOrderSummary(CommonParams.getToken(), params)
                .map(parser);
    }

    /**
     * 提交续租
     */
    public static Observable submitContinueRent(IMMConfirmOrderModel confirmOrderModel, int editDayOptTye) {
        ArrayMap<String, Object> params = new ArrayMap<String, Object>();
        params.putAll(CommonParams.getParams());
        params.put("takeParkingId", confirmOrderModel.takeParkingId);
        params.put("carTypeId", confirmOrderModel.carTypeId);
        params.put("carId", confirmOrderModel.carId);
        params.put("startTime", confirmOrderModel.startTime);
        // The end time comes from tempEndTime, the value currently being edited, not a confirmed
        // end time.
        params.put("endTime", confirmOrderModel.tempEndTime);
        params.put("carCompanyId", confirmOrderModel.carCompanyId);
        // The continued order id is sent only when non-empty, so the server can tell a new booking
        // from an extension.
        if (!TextUtils.isEmpty(confirmOrderModel.continueRentOrderId)) {
            params.put("orderId", confirmOrderModel.continueRentOrderId);
        }
        params.put("abatement", confirmOrderModel.dailyAbatment);
        params.put("insuranceFlag", confirmOrderModel.insuranceDailyFlag);
        // Delivery type is fixed at 1 for every continued rental submitted through this method.
        params.put("orderDeliveryType", 1);
        params.put("insuranceAddType", confirmOrderModel.insuranceAddDayType);
        // The card id is added only when non-empty.
        if (!TextUtils.isEmpty(confirmOrderModel.dailyCarCardId)) {
            params.put("carCardId", confirmOrderModel.dailyCarCardId);
        }

        // The activity id is sent only together with a non-empty version condition id; without the
        // condition neither key is present.
        if (!TextUtils.isEmpty(confirmOrderModel.versionConditionId)) {
            params.put("versionConditionId", confirmOrderModel.versionConditionId);
            params.put("activityId", confirmOrderModel.dailyActivityId);
        }
        // The base insurance flag is always 1 for this request, whatever the model holds.
        params.put("baseInsuranceFlag", 1);
        // The senior insurance list is added only when non-null, so an absent list leaves the key
        // out entirely.
        if (confirmOrderModel.seniorInsuranceIdListRZ != null) {
            params.put("seniorInsuranceIdList", confirmOrderModel.seniorInsuranceIdListRZ);
        }
        // The caller's day-edit option is sent under the key "editDayOptType".
        params.put("editDayOptType",editDayOptTye);

        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder
                .getService().submitContinueRent(CommonParams.getToken(), params)
                .map(parser);
    }

    /**
     * 订单支付
     */
    public static Observable submitOrderPayment(String kind, String carTypeId, String sourceFromWhere,
                                                ParamList couponSelectListVo, String useBalanceType,
                                                String orderId, String carCompanyId, int parkingFeeFlag, String insureId) {
        ArrayMap<String, Object> params = new ArrayMap<String, Object>();
        // Common parameters are merged first so every payment field below overrides a clashing
        // common entry.
        params.putAll(CommonParams.getParams());
        params.put("kind", kind);
        params.put("carTypeId", carTypeId);
        params.put("sourceFromWhere", sourceFromWhere);
        // The coupon list is sent as an object, not a string, which is why this map holds Object
        // values.
        params.put("couponSelectListVo", couponSelectListVo);
        params.put("useBalanceType", useBalanceType);
        params.put("orderId", orderId);
        params.put("carCompanyId", carCompanyId);
        params.put("parkingFeeFlag", parkingFeeFlag);
        params.put("insureId", insureId);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder
                .getService()
                .submitOrderPayment(CommonParams.getToken(), params)
                .map(parser);
    }

    /**
     * 获取电子钱包余额
     */
    public static Observable getWalletInfo() {
        ArrayMap<String, String> params = new ArrayMap<String, String>();
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder
                .getService().getWalletInfo(CommonParams.getToken(), params)
                .map(parser);
    }

    /**
     * 缤纷账户状态
     */
    public static Observable getAccountStatus() {
        ArrayMap<String, String> params = new ArrayMap<String, String>();
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder
                .getService().getAccountStatus(CommonParams.getToken(), params)
                .map(parser);
    }

    /**
     * 订单支付结果
     */
    public static Observable getPayResult(String orderId) {
        ArrayMap<String, String> params = new ArrayMap<String, String>();
        params.put("orderId", orderId);
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder
                .getService().getPayResult(CommonParams.getToken(), params)
                .map(parser);
    }

    /**
     * 人脸识别比较老的手机号
     */
    public static Observable verifyOldSim(String oldSim, String megliveData, String userFaceToken, String userId) {
        ArrayMap<String, String> params = new ArrayMap<String, String>();
        MultipartBody builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                //老手机号
                .addFormDataPart("oldSim", oldSim)
                //用户id
                .addFormDataPart("userID", userId)
                .addFormDataPart("megliveData", megliveData)
                .addFormDataPart("userFaceToken", userFaceToken)
                .build();

        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder
                .getService().verifyOldSim(CommonParams.getToken(), builder)
                .map(parser);
    }

    public static Observable queryOperateConfig(String operateType, String businessType) {
        ArrayMap<String, String> params = new ArrayMap<String, String>();
        params.put("operateType", operateType);
        params.put("businessType", businessType);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder
                .getService().queryOperateConfig(CommonParams.getToken(), params)
                .map(parser);
    }

    /**
     * 创建还车续租订单
     */
    public static Observable createReturnOrder(String cityCode, int orderDevliveryType, String reRentOrderId, String lat, String lng, String takeParkingId, String carTypeId, String carId, long startTime, long endTime, String carCompanyId, String abatement, String insuranceFlag, String insuranceAddType) {
        MyHashMap params = MyHashMap.build();
        params.put("takeParkingId", takeParkingId);
        params.put("carTypeId", carTypeId);
        params.put("carId", carId);
        // Start and end times go in as long values, not strings, unlike most other time fields in
        // this class.
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("carCompanyId", carCompanyId);
        // orderId is included only for a non-empty re-rent order id, so a new return order is
        // created without it.
        if (!TextUtils.isEmpty(reRentOrderId)) {
            params.put("orderId", reRentOrderId);
        }
        params.put("abatement", abatement);
        params.put("insuranceFlag", insuranceFlag);
        params.put("orderDeliveryType", orderDevliveryType);
        params.put("lat", lat);
        params.put("lon", lng);
        params.put("insuranceAddType", insuranceAddType);
        params.put("selectCityCode", cityCode);

        // This second map holds only selectCityCode and is passed to the service separately from
        // the main parameters.
        MyHashMap paramsCityCode = new MyHashMap();
        paramsCityCode.put("selectCityCode", cityCode);

        HttpResultParser parser = new HttpResultParser<>();
        // The city code travels twice: once in the separate map passed as the first service
        // argument and once inside the body parameters.
        return ApiServiceHolder.getService().createReturnOrder(paramsCityCode, CommonParams.getToken(), params).map(parser);
    }

    /**
     * 获取车辆详情
     */
    public static Observable getCarDetail(String carTypeId) {
        ArrayMap<String, String> params = new ArrayMap<String, String>();
        params.putAll(CommonParams.getParams());
        params.put("carTypeId", carTypeId);

        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getCarDetail(CommonParams.getToken(), params).map(parser);
    }

    /**
     * 提交预约订单
     */
    public static Observable submitAppointmentOrder(String carTypeId, String takeParkingId, String startTime, String endTime, int appointmentType,
                                                    String activeVersionid, String abatement, String appointmentFee, int insuranceFlag,
                                                    String creditTip, String invokeSourceFlag, String carCompanyId, String insuranceAddType,
                                                    String contract) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("carTypeId", carTypeId);
        params.put("takeParkingId", takeParkingId);
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("appointmentType", appointmentType);
        // The active version id parameter is sent under "activityVersionId".
        params.put("activityVersionId", activeVersionid);
        params.put("abatement", abatement);
        params.put("appointmentFee", appointmentFee);
        params.put("insuranceFlag", insuranceFlag);
        params.put("creditTip", creditTip);
        params.put("creditTip", creditTip);
        params.put("invokeSourceFlag", invokeSourceFlag);
        params.put("carCompanyId", carCompanyId);
        params.put("insuranceAddType", insuranceAddType);
        //预约合同
        params.put("contract", contract);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder
                .getService().submitAppointmentOrder(CommonParams.getToken(), params)
                .map(parser);
    }

    /**
     * 提交评价
     */
    public static Observable submitEvaluation(int evaluateResult, String orderId, String carId) {
        ArrayMap<String, String> params = new ArrayMap();
        // The rating is converted to text by string concatenation.
        params.put("evaluateResult", evaluateResult + "");
        // The order id is sent under "currentOrderId".
        params.put("currentOrderId", orderId);
        params.put("carId", carId);
        params.putAll(CommonParams.getParams());

        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder
                .getService().submitEvaluation(CommonParams.getToken(), params)
                .map(parser);
    }

    /**
     * 通过订单自动查询车辆信息
     */
    public static Observable queryCarInfo(String orderId, String carinfoId) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("orderId", orderId);
        params.put("carinfoId", carinfoId);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder
                .getService().queryCarInfo(CommonParams.getToken(), params)
                .map(parser);
    }

    /**
     * 上传人脸识别结果，附带设备信息
     */
    public static Observable uploadFaceCheck(int faceSource, String orderId, String url, String megliveData, String userFaceToken, String businessType) {
        // Multipart upload of face data with the same device fields as the image upload; it reuses
        // the uploadOrderFile endpoint.
        MultipartBody builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("faceSource", faceSource +"")
                .addFormDataPart("os", "android")
                .addFormDataPart("deviceId", DeviceIdHelper.getDeviceId())
                .addFormDataPart("deviceType", EnvUtil.getPhoneType())
                .addFormDataPart("marketId", EnvUtil.getDalvivoChannelName())
                .addFormDataPart("versionId", EnvUtil.getPhoneSysVersion())
                .addFormDataPart("appVersion", EnvUtil.getAppVersionCode())
                .addFormDataPart("sourceFor", EnvUtil.getSOURCE_FOR())
                //订单id
                .addFormDataPart("orderId", orderId)
                .addFormDataPart("userFaceToken", userFaceToken)
                .addFormDataPart("originRouterUrl", url)
                .addFormDataPart("megliveData", megliveData)
                .addFormDataPart("businessType", businessType)
                .build();
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder
                .getService().uploadOrderFile(CommonParams.getToken(), builder)
                .map(parser);
    }

    public static Observable queryOperateRule(String operateType, String businessType) {
        ArrayMap<String, String> params = new ArrayMap<String, String>();
        params.put("operateType", operateType);
        params.put("businessType", businessType);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder
                .getService().queryOperateRule(CommonParams.getToken(), params)
                .map(parser);
    }

    /**
     * 查询车辆预估价格
     */
    public static Observable queryCarPrice(String carTypeId, String carCompanyId, String cityCode, @NotNull String startTime, @NotNull String endTime,
                                           @MyConstants.CarCardBusinessType int businessType, String carCardId, String insuranceType,Set<String> seniorInsuranceIds) {
        MyHashMap params = MyHashMap.build();
        // Common parameters are merged first, so the explicit fields below take precedence on any
        // key clash.
        params.putAll(CommonParams.getParams());
        params.put("carTypeId", carTypeId);
        params.put("carCompanyId", carCompanyId);
        params.put("cityCode", cityCode);
        // Both times are converted to seconds strings before sending; callers pass them as
        // non-null strings, and the keys carry the "Int" suffix.
        params.put("startTimeInt", TimeUtils.toSecondsString(startTime));
        params.put("endTimeInt", TimeUtils.toSecondsString(endTime));
        params.put("businessType", businessType);
        params.put("carCardId", carCardId);
        params.put("insureId", insuranceType);
        // The set is put as-is, so how it is serialised depends on MyHashMap and the service
        // layer.
        params.put("seniorInsuranceIds",seniorInsuranceIds);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().queryCarPrice(CommonParams.getToken(), params).map(parser);
    }

    public static Observable queryRerentPrice(String carTypeId, String sourceFromWhere, ParamList couponSelectListVo,
                                              String orderId, String xzDays, int editDay, int insureFlag, int parkingFeeFlag, String insureId) {
        ArrayMap<String, Object> params = new ArrayMap<String, Object>();
        params.putAll(CommonParams.getParams());
        params.put("carTypeId", carTypeId);
        params.put("sourceFromWhere", sourceFromWhere);
        // The coupon list object is put directly; its wire form depends on the service layer.
        params.put("couponSelectListVo", couponSelectListVo);
        params.put("orderId", orderId);
        params.put("xzDays", xzDays);
        // The editDay argument is sent under the key "rerentType".
        params.put("rerentType", editDay);
        params.put("insureFlag", insureFlag);
        params.put("parkingFeeFlag", parkingFeeFlag);
        params.put("insureId", insureId);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder
                .getService().queryRerentPrice(CommonParams.getToken(), params)
                .map(parser);
    }


    /**
     * 获取城市的违章缴费配置参数
     */
    public static Observable getCityFeeConfig(String userPickCityCode) {
        ArrayMap<String, String> params = new ArrayMap<String, String>();
        params.put("userPickCityCode", userPickCityCode);
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder
                .getService().getCityFeeConfig(CommonParams.getToken(), params)
                .map(parser);
    }


    /**
     * 根据车牌号查车辆状态
     */
    public static Observable getCarStatus(String carId) {
        ArrayMap<String, String> params = new ArrayMap<String, String>();
        params.put("carId", carId);
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder
                .getService().getCarStatus(CommonParams.getToken(), params)
                .map(parser);
    }


    /**
     * 获取服务配置
     */
    public static Observable getServiceConfig() {
        ArrayMap<String, String> params = new ArrayMap<String, String>();
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder
                .getService().getServiceConfig(CommonParams.getToken(), params)
                .map(parser);
    }

    /**
     * 获取车辆使用配置
     */
    public static Observable getCarUseConfig(String carUseType) {
        ArrayMap<String, String> params = new ArrayMap<String, String>();
        params.putAll(CommonParams.getParams());
        params.put("carUseType", carUseType);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder
                .getService().getCarUseConfig(CommonParams.getToken(), params)
                .map(parser);
    }

    /**
     * 创建投诉工单
     */
    public static Observable createWorksheet(String orderId, String typeId, String detailId, String content, String cityCode, String businessType, String ifCreateWorksheet) {
        ArrayMap<String, String> params = new ArrayMap<String, String>();
        params.put("orderId", orderId);
        params.put("typeId", typeId);
        params.put("detailId", detailId);
        params.put("remarkInfo", content);
        params.put("operateType", cityCode);
        params.put("businessType", businessType);
        params.put("ifCreateWorksheet", ifCreateWorksheet);

        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder
                .getService().createWorksheet(CommonParams.getToken(), params)
                .map(parser);
    }

    /**
     * 还车后日租转月租
     */
    public static Observable submitRerent(String orderId, String paramsCityCode, int carType, String carCardId) {
        MyHashMap paramsHashMap = MyHashMap.build();
        paramsHashMap.put("orderId", orderId);
        // The second argument is sent as the re-rent id under "rerentId".
        paramsHashMap.put("rerentId", paramsCityCode);
        // The business type is sent as an Integer.
        paramsHashMap.put("businessType", carType);
        // The card id is included only when non-empty.
        if (!TextUtils.isEmpty(carCardId)) {
            paramsHashMap.put("carCardId", carCardId);
        }

        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder
                .getService().submitRerent(CommonParams.getToken(), paramsHashMap)
                .map(parser);
    }
}
