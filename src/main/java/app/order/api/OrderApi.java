/*
 * Static request builders for the app's HTTP API. Each method copies its arguments into a
 * parameter map under the key names the server expects, usually merges the shared client
 * parameters from CommonParams.getParams(), and hands the map plus the session token from
 * CommonParams.getToken() to one call on the service returned by ApiServiceHolder.getService().
 * Most returned Observables are mapped through a new HttpResultParser, so subscribers receive the
 * parsed result instead of the raw response. A few methods differ: the photo uploads build
 * multipart bodies on a freshly created RetrofitServiceHolder, one call goes to
 * ReportServiceHolder, and verifySim sends no token. Optional values are dropped by sentinel
 * checks (-1, 0, null or empty text), and the static firstLoad flag is shared by three car-count
 * queries, so only the first of them after the flag is 1 sends 1.
 */
package app.order.api;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.text.TextUtils;

import androidx.collection.ArrayMap;
import com.dalvivo.framework.android.net.response.MyHashMap;
import com.dalvivo.framework.android.util.FileUtil;
import com.dalvivo.framework.android.util.MyConstants;
import com.jaldelin.dalvivo.DalviVoApp;

import api2.ApiServiceHolder;
import api2.HttpResultParser;
import api2.RetrofitServiceHolder;

import io.reactivex.Observable;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import app.common.AppPrefs;
import app.common.CommonParams;
import com.alibaba.fastjson.JSONArray;
import com.jaldelin.dalvivo.module.home.model.IMMConfirmOrderModel;
import com.jaldelin.dalvivo.module.solteria.model.SolteRiaBillReq;
import common.StringUtils;
import com.dalvivo.framework.android.util.LogUtil;
import com.jaldelin.dalvivo.module.recommenbuild.model.CenterPoint;
import com.jaldelin.dalvivo.module.recommenbuild.model.RecommendParking;
import java.util.List;
import org.jetbrains.annotations.NotNull;
import app.common.TimeUtils;
import com.amap.api.maps.model.LatLng;
import com.dalvivo.base_library.config.HttpConfig;
import com.jaldelin.dalvivo.database.bean.CityData;
import com.jaldelin.dalvivo.database.bean.CityDataDao;
import api2.ReportServiceHolder;
import org.greenrobot.greendao.AbstractDao;
import m7.DaoSession;
import com.dalvivo.framework.android.util.JsonUtil;
import com.jaldelin.dalvivo.entity.AuthResultEntity;
import com.jaldelin.dalvivo.model.binddriving.DrivingReqBean;
import com.jaldelin.dalvivo.model.bindid.IDReqBean;
import com.jaldelin.dalvivo.module.appointment.model.AtmCarListReqBean;
import com.jaldelin.dalvivo.module.map.LocationManager;
import com.dalvivo.base_library.util.EnvUtil;
import com.jaldelin.dalvivo.util.DeviceIdHelper;
import android.content.Context;
import com.jaldelin.dalvivo.model.recommend.RecommendReqBean;
import app.common.PayHelper;

public class OrderApi
{
    
    /**
     * One-shot flag shared by queryNearbyCars, listAvailableCars and queryCarsWithParams. Each of
     * them sends the current value as firstLoad and then sets it to 0, so after the first of those
     * calls every later one sends 0 until some code sets it back to 1. It is public and static, so
     * there is one value for the whole process, not one per screen or per caller.
     */
    public static int firstLoad = 1;
    

    /**
     * 根据距离、车型等信息获取报价
     *
     * @param orderDeliveryType  类型
     * @param lat                纬度
     * @param lon                经度
     * @param carTypeId          车型id
     * @param startTime          开始时间
     * @param endTime            结束时间
     * @param carUseKind         用车方式
     * @param activityVersionId  活动ID
     * @param insuranceFlag      其他保险
     * @param carCardId          车卡权益
     * @param cardType           车卡类型
     * @param abatement          无忧保险
     * @param carCompanyId       运营商id
     * @param takeParkingAddress 取车地址
     * @param insuranceAddType   增值服务
     * @return Observable
     */
    public static Observable getPriceEstimate(String selectCityCode,
            int orderDeliveryType,
            String lat,
            String lon,
            String carTypeId,
            long startTime,
            long endTime,
            int carUseKind,
            String activityVersionId,
            int insuranceFlag,
            String carCardId,
            String cardType,
            String abatement,
            String carCompanyId,
            String takeParkingAddress,
            String insuranceAddType,
            String contract)
    {
        // The body map carries every argument as given, including null or empty ones.
        // selectCityCode goes both into this map and into the separate single-entry map built
        // below, which applyDeliveryDispatch takes as its first argument; both maps therefore
        // carry the same city code.
        MyHashMap myHashMap = MyHashMap.build();
        myHashMap.put("orderDeliveryType", orderDeliveryType);
        myHashMap.put("lat", lat);
        myHashMap.put("lon", lon);
        myHashMap.put("carTypeId", carTypeId);
        myHashMap.put("startTime", startTime);
        myHashMap.put("endTime", endTime);
        myHashMap.put("carUseKind", carUseKind);
        myHashMap.put("abatement", abatement);
        myHashMap.put("activityVersionId", activityVersionId);
        myHashMap.put("carCardId", carCardId);
        myHashMap.put("cardType", cardType);
        myHashMap.put("carCompanyId", carCompanyId);
        myHashMap.put("takeParkingAddress", takeParkingAddress);
        // insuranceFlag is the only int here turned into text first, so 1 is sent as the string
        // "1", while orderDeliveryType, carUseKind, startTime and endTime stay boxed numbers in
        // the map.
        myHashMap.put("insuranceFlag", String.valueOf(insuranceFlag));
        myHashMap.put("insuranceAddType", insuranceAddType);
        myHashMap.put("contract", contract);
        myHashMap.put("selectCityCode", selectCityCode);
        MyHashMap hashMap = new MyHashMap();
        hashMap.put("selectCityCode", selectCityCode);
        HttpResultParser parser = new HttpResultParser<>();
        // No CommonParams.getParams() merge happens in this method; only the two maps and the
        // token reach applyDeliveryDispatch, and the parser turns the response into the emitted
        // result.
        return ApiServiceHolder.getService().applyDeliveryDispatch(hashMap, CommonParams.getToken(), myHashMap).map(parser);
    }
    
    
    
    /**
     * 获取默认配置
     *
     * @return Observable
     */
    public static Observable getDefaultConfig()
    {
        // The map is empty, so listActivities receives only the token; nothing from
        // CommonParams.getParams() is added.
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().listActivities(CommonParams.getToken(), arrayMap).map(parser);
    }
    
    /**
     * 根据类型获取列表
     *
     * @param type 类型
     * @return Observable
     */
    public static Observable getListByType(String type)
    {
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        // Common parameters are copied in first and type after, so if the common set ever held a
        // key named type, the caller's value would replace it.
        arrayMap.putAll(CommonParams.getParams());
        arrayMap.put("type", type);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getNewUserGuide(CommonParams.getToken(), arrayMap).map(parser);
    }
    
    /**
     * query order detail
     *
     * @param orderId 订单id
     * @return Observable
     */
    public static Observable getOrderDetail(String orderId)
    {
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        arrayMap.put("orderId", orderId);
        // orderId is put before the common parameters are merged, the opposite order to
        // getListByType, so a same-named common key would overwrite it. The map goes to the
        // service's closeOrderDoor call.
        arrayMap.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().closeOrderDoor(CommonParams.getToken(), arrayMap).map(parser);
    }
    
    /**
     * update user info
     *
     * @param nickName 昵称
     * @param headImg  头像
     * @return Observable
     */
    public static Observable updateUserProfile(String nickName, String headImg)
    {
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        // Common parameters first, then nickName and headImg, so the caller's values win over any
        // common key with the same name. The map goes to setUserInfoSetting.
        arrayMap.putAll(CommonParams.getParams());
        arrayMap.put("nickName", nickName);
        arrayMap.put("headImg", headImg);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().setUserInfoSetting(CommonParams.getToken(), arrayMap).map(parser);
    }
    
    /**
     * update pick cityCode
     *
     * @param pickCityCode 城市code
     * @return Observable
     */
    public static Observable updatePickCity(String pickCityCode)
    {
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        arrayMap.putAll(CommonParams.getParams());
        // userPickCityCode is stored with the raw argument before the fallback below, so an empty
        // or null code is sent as-is under that key. Only cityCode gets the fixed default.
        // Example: pickCityCode "" yields userPickCityCode "" and cityCode "010".
        arrayMap.put("userPickCityCode", pickCityCode);
        if (TextUtils.isEmpty(pickCityCode))
        {
            pickCityCode = "010";
        }
        arrayMap.put("cityCode", pickCityCode);
        HttpResultParser parser = new HttpResultParser<>();
        // The request goes to getCityState, the same service call that queryPickCityInfo,
        // getCurrentCityInfo and queryOrderByCity use with other key sets.
        return ApiServiceHolder.getService().getCityState(CommonParams.getToken(), arrayMap).map(parser);
    }
    
    
    /**
     * upload vehicle inspection pics
     *
     * @param orderId      订单id
     * @param type         验车时机
     * @param picVoList    验车照片
     * @param carId        车辆id
     * @param signContract 是否签署电子合同
     * @return Observable
     */
    public static Observable submitVehicleInspection(String orderId,
            String carId,
            int type,
            JSONArray picVoList,
            int signContract)
    {
        MyHashMap params = MyHashMap.build();
        params.put("orderId", orderId);
        params.put("carId", carId);
        params.put("type", type);
        params.put("signContract", signContract);
        // A null or empty picture list leaves picVoList out of the request rather than sending an
        // empty array; orderId, carId, type and signContract are sent in every case. No common
        // parameters are merged here.
        if (picVoList != null && picVoList.size() > 0)
        {
            params.put("picVoList", picVoList);
        }
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().saveCarPicList(CommonParams.getToken(), params).map(parser);
    }
    
    /**
     * get order status data
     *
     * @param orderId 订单id
     * @return Observable
     */
    public static Observable getOrderStatus(String orderId)
    {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.putAll(CommonParams.getParams());
        // Common parameters first, then orderId, so orderId wins on a clash. The map goes to the
        // service's confirmTravelDeposit call.
        params.put("orderId", orderId);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().confirmTravelDeposit(CommonParams.getToken(), params).map(parser);
    }
    
    /**
     * get card detail data
     *
     * @param userCardId 用户车卡id
     * @return Observable
     */
    public static Observable getUserCardInfo(String userCardId)
    {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.putAll(CommonParams.getParams());
        // userCardId is added after the common parameters and sent to getLocalTripCardUseLog.
        params.put("userCardId", userCardId);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getLocalTripCardUseLog(CommonParams.getToken(), params).map(parser);
    }
    
    /**
     * 结算（含优惠券）
     *
     * @param useEnterprise 是否使用商务卡，-1时不传
     *
     * @return Observable
     */
    public static Observable submitPaymentWithCoupon(String orderId,
            String couponId,
            String userCouponId,
            String activityVersionId,
            String activityId,
            String lastChoose,
            String useOrderType,
            int ccLessFlag,
            String carCardId,
            String selectedTimeCappedFlag,
            int useEnterprise,
            int isuseECard)
    {
        // Settlement body for getRecPay built from coupon, activity and card choices. No common
        // parameters are merged, so only these keys and the token are sent; payOrderWithCarCard
        // and payOrderByCoupon reach the same service call with other key sets.
        MyHashMap params = MyHashMap.build();
        params.put("orderId", orderId);
        params.put("couponId", couponId);
        params.put("userCouponId", userCouponId);
        params.put("activityVersionId", activityVersionId);
        params.put("activityId", activityId);
        // Unlike the other keys here, lastChoose is added with putWithNull, so a null lastChoose
        // reaches MyHashMap through that method rather than through put.
        params.putWithNull("lastChoose", lastChoose);
        // ccLessFlag is sent as text under the key useBalance, so 0 becomes "0" and 1 becomes "1".
        params.put("useBalance", String.valueOf(ccLessFlag));
        params.put("useOrderType", useOrderType);
        params.put("carCardId", carCardId);
        params.put("selectedTimeCappedFlag", selectedTimeCappedFlag);
        // -1 is the "leave out" sentinel: with useEnterprise -1 the key is absent from the
        // request, while 0 or 1 are sent as Integer values. useECard below follows the same rule
        // with isuseECard.
        if (useEnterprise != -1)
        {
            params.put("useEnterprise", useEnterprise);
        }
        if (isuseECard != -1)
        {
            params.put("useECard", isuseECard);
        }
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getRecPay(CommonParams.getToken(), params).map(parser);
    }
    
    /**
     * 费用明细
     *
     * @param orderId 订单id
     * @return Observable
     */
    public static Observable getOrderFee(String orderId)
    {
        ArrayMap<String, String> params = new ArrayMap<>();
        // orderId goes in before the common parameters, so a same-named common key would replace
        // it. The request is sent to closeDailyRentDoor.
        params.put("orderId", orderId);
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().closeDailyRentDoor(CommonParams.getToken(), params).map(parser);
    }
    
    /**
     * get parking spot detail
     *
     * @param parkingId 停车点id
     * @return Observable
     */
    public static Observable getParkingDetail(String parkingId)
    {
        ArrayMap<String, String> params = new ArrayMap<>();
        // Same service call, getJuheParkingInfo, as queryParkingDetail; this version also merges
        // the common parameters after parkingId, queryParkingDetail sends parkingId alone.
        params.put("parkingId", parkingId);
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getJuheParkingInfo(CommonParams.getToken(), params).map(parser);
    }
    
    /**
     * scan qr code for order
     *
     * @param orderId 订单id
     * @param qrCode  扫码结果
     * @return Observable
     */
    public static Observable scanQrCodeForOrder(String orderId,
            String qrCode,
            String cooperationOperatorId)
    {
        ArrayMap<String, String> params = new ArrayMap<>();
        // All three ids are stored as given, null included, and the common parameters are merged
        // last. The map goes to the service's startCharge call.
        params.put("orderId", orderId);
        params.put("qrCode", qrCode);
        params.put("cooperationOperatorId", cooperationOperatorId);
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().startCharge(CommonParams.getToken(), params).map(parser);
    }
    
    /**
     * @param rangeId 区间id
     * @param diamond 兑换钻石数
     * @return Observable
     */
    public static Observable exchangeDiamonds(String rangeId, String diamond)
    {
        // No common parameters are merged; only rangeId, diamond and the token go to
        // saveEnergyBlock.
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("rangeId", rangeId);
        params.put("diamond", diamond);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().saveEnergyBlock(CommonParams.getToken(), params).map(parser);
    }
    
    /**
     * Merges, in order, the common parameters, every entry of rentDetailInfo and the two id sets,
     * then sends the map to confirmSolteRiaUseCar. Later puts win, so a rentDetailInfo key equal
     * to a common key replaces it, and a rentDetailInfo entry named extraServiceIdList or
     * seniorInsuranceIds is replaced whenever the matching set is non-null. A null map or null set
     * is skipped, not sent as null.
     */
    public static Observable getInsuranceQuote(Map<String, Object> rentDetailInfo, Set<String> extraServiceIds,Set<String> seniorInsuranceIds)
    {
        MyHashMap params = new MyHashMap();
        params.putAll(CommonParams.getParams());
        if(rentDetailInfo!=null){
            params.putAll(rentDetailInfo);
        }
        if (extraServiceIds != null)
        {
            // The Set object itself becomes the map value, not a joined string; how it appears on
            // the wire depends on how the service serialises the map.
            params.put("extraServiceIdList", extraServiceIds);
        }
        if(seniorInsuranceIds != null){
            params.put("seniorInsuranceIds",seniorInsuranceIds);
        }
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().confirmSolteRiaUseCar(CommonParams.getToken(), params).map(parser);
    }
    
    public static Observable getMyCoupons()
    {
        // Sends an empty map and the token to getAllMedals; nothing else is added.
        ArrayMap<String, String> params = new ArrayMap<>();
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getAllMedals(CommonParams.getToken(), params).map(parser);
    }
    
    /**
     * pay order
     *
     * @param orderId      订单id
     * @param userCouponId 优惠券
     * @param ccLessFlag   是否使用余额
     * @param noUse        未使用
     * @param recEnabled   是否开启推荐有礼
     * @return Observable
     */
    public static Observable payOrderWithBalance(String orderId,
            String userCouponId,
            int ccLessFlag,
            String noUse,
            boolean recEnabled,
            int useEnterprise,
            int isDepositUsePreAuth,
            String carCardId,
            int isuseECard)
    {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("orderId", orderId);
        params.put("userCouponId", userCouponId);
        // useOrderType is fixed at "6" for every call of this method; callers cannot choose it.
        params.put("useOrderType", "6");
        params.put("useBalance", String.valueOf(ccLessFlag));
        // recEnabled decides recType: true sends 2, false sends 1, so the key is present in every
        // request.
        if (recEnabled)
        {
            params.put("recType", 2);
        }
        else
        {
            params.put("recType", 1);
        }
        // useEnterprise and, below, isuseECard use -1 as the "omit" sentinel; any other value,
        // including 0, is sent.
        if (useEnterprise != -1)
        {
            params.put("useEnterprise", useEnterprise);
        }
        params.put("depositUsePreAuth", isDepositUsePreAuth);  //押金预授权
        // carCardId is checked for null or empty text instead of a numeric sentinel; an empty id
        // leaves the key out.
        if (!TextUtils.isEmpty(carCardId))
        {
            params.put("carCardId", carCardId);
        }
        if (isuseECard != -1)
        {
            params.put("useECard", isuseECard);
        }
        HttpResultParser parser = new HttpResultParser<>();
        // No common parameters are merged; the map goes with the token to getRecBillSecond.
        return ApiServiceHolder.getService().getRecBillSecond(CommonParams.getToken(), params).map(parser);
    }
    
    /**
     * get order deposit page info
     *
     * @param orderId 订单id
     * @return Observable
     */
    public static Observable getOrderDeposit(String orderId)
    {
        ArrayMap<String, String> params = new ArrayMap<>();
        // Only orderId and the token are sent, to closeDoorAndPay; there is no common-parameter
        // merge.
        params.put("orderId", orderId);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().closeDoorAndPay(CommonParams.getToken(), params).map(parser);
    }
    
    /**
     * upload image file
     *
     * @param reserved 未使用
     * @param file     图片文件，heic 格式会先转成 jpg
     * @return Observable
     */
    public static Observable uploadPhoto(String reserved, File
                                                                                                    file)
    {
        // HEIC detection is a plain substring test on the whole path. It is case-sensitive, so a
        // name ending in ".HEIC" does not match, and any path with heic in a folder name does
        // match.
        if (file.getPath().contains("heic"))
        {
            // When decoding fails, image is null and the original file is uploaded unchanged; the
            // conversion below only runs when a Bitmap was produced.
            Bitmap image = BitmapFactory.decodeFile(file.getPath());
            if (image != null)
            {
                String cachePath;
                // The converted copy is written to the app's external cache when external storage
                // is mounted or not removable, otherwise to the internal cache directory.
                if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable())
                {
                    //外部储存可用
                    cachePath = DalviVoApp.getMyApplication().getExternalCacheDir().getPath();
                }
                else
                {
                    //外部储存不可用
                    cachePath = DalviVoApp.getMyApplication().getCacheDir().getPath();
                }
                // The copy is named from the current time in milliseconds plus ".jpg", and the
                // file parameter is rebound to it, so everything below uploads the converted copy
                // instead of the original.
                file = new File(cachePath, System.currentTimeMillis() + ".jpg");
                FileUtil.Bitmap2File(image, file);
            }
        }
        ArrayMap<String, String> params = new ArrayMap<>();
        params.putAll(CommonParams.getParams());
        // sim comes from AppPrefs.getUserPhone() rather than from an argument, and addWatermark is
        // fixed at "1" here; uploadPhotoWithWatermark lets the caller choose it.
        params.put("sim", AppPrefs.getUserPhone());
        params.put("addWatermark", "1");//添加水印
        // The whole file becomes one request body with media type multipart/form-data, wrapped as
        // form part "file" under the file's own name, so a converted image is uploaded under its
        // generated .jpg name.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part formData = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        HttpResultParser parser = new HttpResultParser<>();
        // A new RetrofitServiceHolder is created for each upload instead of using the shared
        // ApiServiceHolder service; the form part and the parameter map are passed separately to
        // uploadImage.
        return new RetrofitServiceHolder().getService().uploadImage(CommonParams.getToken(), formData, params).map(parser);
    }
    
    /**
     * check car availability before booking
     *
     * @param takingParkingId   收车点
     * @param carTypeId         车型
     * @param orderBusinessType 订单类型
     * @return Observable
     */
    public static Observable checkCarAvailability(String takingParkingId,
            String carTypeId,
            String orderBusinessType)
    {
        ArrayMap<String, String> params = new ArrayMap<>();
        // Common parameters first, then the three booking fields, which the caller's values
        // therefore win. The map goes to verifyUserInfo, the call queryUserConfig and
        // submitAuthResult also use.
        params.putAll(CommonParams.getParams());
        params.put("takingParkingId", takingParkingId);
        params.put("carTypeId", carTypeId);
        params.put("orderBusinessType", orderBusinessType);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().verifyUserInfo(CommonParams.getToken(), params).map(parser);
    }
    
    /**
     * submit order评价
     *
     * @param orderId      订单id
     * @param satisfaction 满意度，-1时不传
     * @param comment      评论信息
     * @param triggerNode  触发节点
     * @param images       评论图片
     * @param scoreList    评分信息
     * @param businessType 业务类型
     * @return Observable
     */
    public static Observable submitOrderEvaluation(String orderId,
            int triggerNode,
            int satisfaction,
            String comment,
            String images,
            JSONArray scoreList,
            @MyConstants.OrderType
                    String businessType)
    {
        MyHashMap myHashMap = MyHashMap.build();
        myHashMap.put("orderId", orderId);
        myHashMap.put("triggerNode", triggerNode);
        // satisfaction -1 means "not given" and leaves the key out; any other value, 0 included,
        // is sent.
        if (satisfaction != -1)
        {
            myHashMap.put("satisfaction", satisfaction);
        }
        // Empty or null comment and images texts are dropped instead of being sent as empty
        // strings.
        if (!TextUtils.isEmpty(comment))
        {
            myHashMap.put("comment", comment);
        }
        if (!TextUtils.isEmpty(images))
        {
            myHashMap.put("images", images);
        }
        // A null or empty score array is dropped; orderId, triggerNode and businessType are always
        // sent. The map goes to saveQuestionnaire, while reportOrderTrigger sends a similar map to
        // getQuestionnaire.
        if (scoreList != null && scoreList.size() > 0)
        {
            myHashMap.put("scoreList", scoreList);
        }
        myHashMap.put("businessType", businessType);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().saveQuestionnaire(CommonParams.getToken(), myHashMap).map(parser);
    }
    
    /**
     * Continued rental 续租
     */
    public static Observable updateRentOrder(String couponId, String userCouponId, String
                                                                           carTypeId, String rentRuleId, String
                                                                           insureId,
            String activityVersionId, String activityId, String orderId, String images, int insuranceFlag, int xzDays, int isContract, int parkingFeeFlag)
    {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("carTypeId", carTypeId);
        // rentRuleId travels under vehicleRentRuleId, and isContract under rerentType.
        params.put("vehicleRentRuleId", rentRuleId);
        params.put("insureId", insureId);
        params.put("couponId", couponId);
        params.put("userCouponId", userCouponId);
        params.put("activityId", activityId);
        params.put("activityVersionId", activityVersionId);
        params.put("orderId", orderId); //订单id
        params.put("images", images);
        params.put("insuranceFlag", insuranceFlag);
        params.put("xzDays", xzDays);
        params.put("rerentType", isContract);
        params.put("parkingFeeFlag", parkingFeeFlag);
        // Common parameters are merged last, so any common key with the same name as one of the
        // thirteen fields above replaces the caller's value before confirmXzUseCar is called.
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().confirmXzUseCar(CommonParams.getToken(), params).map(parser);
    }
    
    /**
     * 整租停车奖励
     */
    public static Observable getParkingReward(String orderId)
    {
        ArrayMap<String, Object> params = new ArrayMap<>();
        // Common parameters first, then orderId; sent to getParkingReward.
        params.putAll(CommonParams.getParams());
        params.put("orderId", orderId);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getParkingReward(CommonParams.getToken(), params).map(parser);
    }
    
    /**
     * Sends only medalCode and the token to getMedalDetail; no common parameters.
     */
    public static Observable getMedalDetail(String medalCode)
    {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("medalCode", medalCode);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getMedalDetail(CommonParams.getToken(), params).map(parser);
    }
    
    /**
     * 结算预览
     */
    public static Observable previewOrderPayment(String orderId,
            String couponId,
            int useBalance,
            int useEnterprise,
            int isuseECard)
    {
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("orderId", orderId);
        arrayMap.put("couponId", couponId);
        // useBalance is sent as text ("0" or "1" for the usual flags), while useEnterprise and
        // useECard below are boxed ints and are left out when -1. The map goes to getRecBillFirst.
        arrayMap.put("useBalance", String.valueOf(useBalance));
        if (useEnterprise != -1)
        {
            arrayMap.put("useEnterprise", useEnterprise);
        }
        if (isuseECard != -1)
        {
            arrayMap.put("useECard", isuseECard);
        }
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getRecBillFirst(CommonParams.getToken(), arrayMap).map(parser);
    }
    
    /**
     * 还车上传车牌
     */
    public static Observable submitReturnPlate(String orderId, String plateNumber)
    {
        ArrayMap<String, String> map = new ArrayMap<>();
        // The plate number travels under returnSelfPlateNum. This call sends no common parameters
        // and goes to recSettleSecond; confirmSelfPlateReturn sends the same two keys plus common
        // parameters to recSettle.
        map.put("orderId", orderId);
        map.put("returnSelfPlateNum", plateNumber);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().recSettleSecond(CommonParams.getToken(),map).map(parser);
    }
    
    /**
     * get order status
     *
     * @param orderId          订单id
     * @param orderPrimaryType 订单类型
     * @return Observable
     */
    public static Observable getOrderStatusByType(String orderId,
            String orderPrimaryType)
    {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("orderId", orderId);
        // orderPrimaryType is sent under the key orderType; common parameters are merged after it
        // and the map goes to getOrderStatus.
        params.put("orderType", orderPrimaryType);
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getOrderStatus(CommonParams.getToken(), params).map(parser);
    }
    
    /**
     * 根据订单Id获取订单取消信息
     */
    public static Observable getOrderCancelInfo(String orderId)
    {
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        // Only orderId and the token are sent, to getDeliveryDynamicInfo.
        arrayMap.put("orderId", orderId);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getDeliveryDynamicInfo(CommonParams.getToken(), arrayMap).map(parser);
    }
    
    /**
     * 保存订阅的记录
     */
    public static Observable saveCarRemind(int phoneFlag,
            String remindId,
            String origin,
            String originAddress,
            int searchScope,
            String lookStartTime,
            String lookEndTime,
            String repeatDate,
            String carTypeIds,
            String parkingIds,
            int carLife,
            int isAllCarType,
            double lat,
            double lon)
    {
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        // Every argument is stored as given; lat and lon stay boxed Double values and the three
        // ints stay Integer. No common parameters are merged before remindCarUserBatch is called.
        arrayMap.put("phoneFlag", phoneFlag);
        arrayMap.put("remindId", remindId);
        arrayMap.put("origin", origin);
        arrayMap.put("originAddress", originAddress);
        arrayMap.put("searchScope", searchScope);
        arrayMap.put("lookStartTime", lookStartTime);
        arrayMap.put("lookEndTime", lookEndTime);
        arrayMap.put("repeatDate", repeatDate);
        arrayMap.put("carTypeIds", carTypeIds);
        arrayMap.put("parkingIds", parkingIds);
        arrayMap.put("carLife", carLife);
        arrayMap.put("isAllCarType", isAllCarType);
        arrayMap.put("lat", lat);
        arrayMap.put("lon", lon);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().remindCarUserBatch(CommonParams.getToken(), arrayMap).map(parser);
    }
    
    /**
     * Builds exactly the same map as getInsuranceQuote (common parameters, then rentDetailInfo,
     * then the non-null id sets, later puts winning), but sends it to confirmWholeV2.
     */
    public static Observable getInsuranceSummary(Map<String, Object> rentDetailInfo, Set<String> extraServiceIds, Set<String> seniorInsuranceIds)
    {
        MyHashMap params = new MyHashMap();
        params.putAll(CommonParams.getParams());
        if(rentDetailInfo!=null){
            params.putAll(rentDetailInfo);
        }
        if (extraServiceIds != null)
        {
            params.put("extraServiceIdList", extraServiceIds);
        }
        if(seniorInsuranceIds != null){
            params.put("seniorInsuranceIds",seniorInsuranceIds);
        }
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().confirmWholeV2(CommonParams.getToken(), params).map(parser);
    }

    /**
     * 获取通用配置项
     *
     * @return Observable
     */
    public static Observable getCommonConfig()
    {
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        // Empty map and token only, sent to getMedalListByUserId.
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getMedalListByUserId(CommonParams.getToken(), arrayMap).map(parser);
    }

    /**
     * 订单结算（使用车卡）
     */
    public static Observable payOrderWithCards(String orderId,
            String couponId,
            String userCouponId,
            String activityVersionId,
            String activityId,
            int isUseCC,
            String lastChoose,
            String useOrderType,
            String carCardId,
            String selectedTimeCappedFlag,
            int useEnterprise,
            int isUseECard)
    {
        MyHashMap myHashMap = MyHashMap.build();
        myHashMap.put("orderId", orderId);
        myHashMap.put("couponId", couponId);
        myHashMap.put("userCouponId", userCouponId);
        myHashMap.put("activityVersionId", activityVersionId);
        myHashMap.put("activityId", activityId);
        // isUseCC is stored as an Integer under useBalance, whereas submitPaymentWithCoupon sends
        // the same key as text; the two requests therefore differ in value type.
        myHashMap.put("useBalance", isUseCC);
        // lastChoose again goes through putWithNull while every other key uses put.
        myHashMap.putWithNull("lastChoose", lastChoose);
        myHashMap.put("carCardId", carCardId);
        myHashMap.put("useOrderType", useOrderType);
        myHashMap.put("selectedTimeCappedFlag", selectedTimeCappedFlag);
        if (useEnterprise != -1)
        {
            myHashMap.put("useEnterprise", useEnterprise);
        }
        if (isUseECard != -1)
        {
            myHashMap.put("useECard", isUseECard);
        }
        HttpResultParser parser = new HttpResultParser<>();
        // No common parameters are merged; the map goes to getRecBill.
        return ApiServiceHolder.getService().getRecBill(CommonParams.getToken(), myHashMap).map(parser);
    }
    
    /**
     * 申请发票
     */
    public static Observable getOrderInvoice(String orderId)
    {
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        // orderId first, common parameters after; sent to closeSolteRiaDoor.
        arrayMap.put("orderId", orderId);
        arrayMap.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().closeSolteRiaDoor(CommonParams.getToken(), arrayMap).map(parser);
    }

    /**
     * 使用车卡抵扣费用
     */
    public static Observable payOrderWithCarCard(String orderId,
            String carCardId,
            int useEnterprise,
            int isUseECard)
    {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("orderId", orderId);
        params.put("carCardId", carCardId);
        // -1 drops useEnterprise and isUseECard; everything else is sent.
        if (useEnterprise != -1)
        {
            params.put("useEnterprise", useEnterprise);
        }
        if (isUseECard != -1)
        {
            params.put("useECard", isUseECard);
        }
        // Common parameters are merged after the payment keys, so a clash would replace them. Like
        // submitPaymentWithCoupon, this reaches getRecPay, but with only the order and card
        // fields.
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getRecPay(CommonParams.getToken(), params).map(parser);
    }
    
    /**
     * 获取充值结果
     */
    public static Observable getChargeResult(String chargeSeq)
    {
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        // chargeSeq first, common parameters after; sent to stopCharging.
        arrayMap.put("chargeSeq", chargeSeq);
        arrayMap.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().stopCharging(CommonParams.getToken(), arrayMap).map(parser);
    }

    /**
     * 获取单程的价格
     */
    public static Observable getOneWayPrice(String returnParkingId,
            String carTypeId,
            long startTime,
            long endTime,
            String carUseKind,
            String carCompanyId,
            double lat,
            double lon,
            String selectCityCode)
    {
        MyHashMap myHashMap = MyHashMap.build();
        myHashMap.put("lat", lat);
        myHashMap.put("lon", lon);
        // orderDeliveryType is fixed at 2 here, and abatement and insuranceFlag are fixed to empty
        // strings, so callers cannot supply them.
        myHashMap.put("orderDeliveryType", 2);
        myHashMap.put("carTypeId", carTypeId);
        myHashMap.put("startTime", startTime);
        myHashMap.put("endTime", endTime);
        myHashMap.put("returnParkingId", returnParkingId);
        myHashMap.put("abatement", "");
        myHashMap.put("insuranceFlag", "");
        myHashMap.put("carUseKind", carUseKind);
        myHashMap.put("carCompanyId", carCompanyId);
        myHashMap.put("selectCityCode", selectCityCode);
        // selectCityCode is also placed alone in a second map, passed as the first argument of
        // confirmUseCarDailyWithQuery, so body and that map carry the same code.
        MyHashMap hashMap = new MyHashMap();
        hashMap.put("selectCityCode", selectCityCode);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().confirmUseCarDailyWithQuery(hashMap,CommonParams.getToken(), myHashMap).map(parser);
    }


    /**
     * 获取用户信息
     */
    public static Observable getUserProfile()
    {
        MyHashMap myHashMap = MyHashMap.build();
        // Empty MyHashMap and token only, sent to getCouponListV6.
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getCouponListV6( CommonParams.getToken(), myHashMap).map(parser);
    }

    /**
     * 获取订单列表
     */
    public static Observable getOrderPage(int pageNum,String businessType) {
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        // pageNum is converted to text and pageSize is fixed at "20"; page 3, for example, is sent
        // as pageNum "3". Common parameters are merged last and the map goes to getCouponList.
        arrayMap.put("pageNum", String.valueOf(pageNum));
        arrayMap.put("businessType",businessType);
        arrayMap.put("pageSize", "20");
        arrayMap.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getCouponList(CommonParams.getToken(), arrayMap).map(parser);
    }

    /**
     * Sends orderId, optional useEnterprise and useECard (dropped at -1) and cc as text under
     * useBalance, e.g. 1 becomes "1", to getRecPreBill. No common parameters are merged.
     */
    public static Observable settleOrderPayment(String orderId, int useEnterprise, int cc, int isUseECard) {
        MyHashMap params = MyHashMap.build();
        params.put("orderId", orderId);
        if (useEnterprise != -1) {
            params.put("useEnterprise", useEnterprise);
        }
        params.put("useBalance", ""+cc);
        if (isUseECard != -1) {
            params.put("useECard", isUseECard);
        }
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getRecPreBill(CommonParams.getToken(), params).map(parser);
    }

    /**
     * type is sent as text under the key confirm, after the common parameters.
     */
    public static Observable submitConfirm(int type) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.putAll(CommonParams.getParams());
        map.put("confirm", String.valueOf(type));
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().signOutSesameCredit(CommonParams.getToken(), map).map(parser);
    }

    /**
     * Common parameters only, sent to getCreditDkStatus.
     */
    public static Observable getServiceAgreement() {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getCreditDkStatus(CommonParams.getToken(), map).map(parser);
    }

    /**
     * Uses a raw ArrayMap so Double and String values can share it; lat and lng go under
     * stationLat and stationLng, and selectCityCode under actualCityCode. Common parameters are
     * merged last, then the map goes to getNearbyChargeStations.
     */
    public static Observable getNearbyStations(double lat, double lng, String userPickCityCode, String selectCityCode) {
        ArrayMap map = new ArrayMap<>();
        map.put("stationLat", lat);
        map.put("stationLng", lng);
        map.put("userPickCityCode", userPickCityCode);
        map.put("actualCityCode", selectCityCode);
        map.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getNearbyChargeStations(CommonParams.getToken(), map).map(parser);
    }

    /**
     * Common parameters go in first and the caller's entries second, so any caller key overrides a
     * common one. A null map sends the common parameters alone to getSearchCombinParkingList.
     */
    public static Observable queryWithCommonParams(Map<String, Object> params) {
        HashMap map = MyHashMap.build();
        map.putAll(CommonParams.getParams());
        if (params != null) {
            map.putAll(params);
        }
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getSearchCombinParkingList(CommonParams.getToken(), map).map(parser);
    }


    /**
     * 更新取车方式
     */
    public static Observable updateTakeMode(String orderId, String takeMode) {
        ArrayMap<String, Object> param = new ArrayMap<>();
        // Common parameters first, then orderId and takeMode; sent to createAppointmentTravel.
        param.putAll(CommonParams.getParams());
        param.put("orderId", orderId);
        param.put("takeMode", takeMode);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().createAppointmentTravel(CommonParams.getToken(), param).map(parser);
    }

    /**
     * 项目初始化API
     */
    public static Observable queryBaseInfo() {
        ArrayMap<String, String> param = new ArrayMap<>();
        // Common parameters only, sent to getAppBusinessTabs.
        param.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getAppBusinessTabs(CommonParams.getToken(), param).map(parser);
    }

    /**
     * 确认自有车归还
     */
    public static Observable confirmSelfPlateReturn(String orderId, String returnSelfPlateNum) {
        ArrayMap<String, String> param = new ArrayMap<>();
        param.put("orderId", orderId);
        param.put("returnSelfPlateNum", returnSelfPlateNum);
        // Same two keys as submitReturnPlate, but with common parameters merged last and sent to
        // recSettle instead of recSettleSecond.
        param.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().recSettle(CommonParams.getToken(), param).map(parser);
    }

    /**
     * 获取订单状态
     */
    public static Observable queryOrderStatus(String orderId) {
        ArrayMap<String, Object> param = new ArrayMap<>();
        // Common parameters first, then orderId; getOrderInvoice2 and queryOrderStatus3 build the
        // same map for the same getOrderDetail call.
        param.putAll(CommonParams.getParams());
        param.put("orderId", orderId);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getOrderDetail(CommonParams.getToken(), param).map(parser);
    }

    /**
     * 查询用户的状态配置
     */
    public static Observable queryUserConfig() {
        ArrayMap<String, String> param = new ArrayMap<>();
        // Common parameters only, sent to verifyUserInfo.
        param.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().verifyUserInfo(CommonParams.getToken(), param).map(parser);
    }

    /**
     * 提交核验结果
     */
    public static Observable submitVerifyResult(String verifyIds, String verifyResult) {
        ArrayMap<String, String> param = new ArrayMap<>();
        // Both values pass through as given; common parameters are merged last before
        // updateForBatchVerify.
        param.put("verifyIds", verifyIds);
        param.put("verifyResult", verifyResult);
        param.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().updateForBatchVerify(CommonParams.getToken(), param).map(parser);
    }

    /**
     * 提交还车请求
     */
    public static Observable submitReturnCar(String orderId, String returnParkingId, String returnCarTime) {
        ArrayMap<String, String> param = new ArrayMap<>();
        // Three order fields and then the common parameters, sent to updateSolteRiaReturnPark.
        param.put("orderId", orderId);
        param.put("returnParkingId", returnParkingId);
        param.put("returnCarTime", returnCarTime);
        param.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().updateSolteRiaReturnPark(CommonParams.getToken(), param).map(parser);
    }

    /**
     * @param commodityId,商品ID
     * @param selectCityCode,选择城市
     */
    public static Observable queryCommodityPrice(String commodityId, String selectCityCode) {
        // A plain HashMap with common parameters first, then commodityId and selectCityCode; sent
        // to createTripOrder.
        HashMap<String, Object> param = new HashMap<>();
        param.putAll(CommonParams.getParams());
        param.put("commodityId", commodityId);
        param.put("selectCityCode", selectCityCode);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().createTripOrder(CommonParams.getToken(), param).map(parser);
    }

    /**
     * 车站信息
     */
    public static Observable queryCityParking(String citycode) {
        ArrayMap<String, String> param = new ArrayMap<>();
        // The key is the lowercase "citycode", not userPickCityCode as in queryParkingCityVersion
        // and getCarCityList, which reach the same getParkingList call. No common parameters are
        // merged.
        param.put("citycode", citycode);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getParkingList(CommonParams.getToken(), param).map(parser);
    }

    /**
     * Same key set as settleOrderPayment (useBalance as text, -1 sentinels for the two optional
     * flags) but sent to recSettleFirst.
     */
    public static Observable payOrderWithBalance(String orderId, int useEnterprise, int useBalance, int useECard) {
        MyHashMap params = MyHashMap.build();
        params.put("orderId", orderId);
        if (useEnterprise != -1) {
            params.put("useEnterprise", useEnterprise);
        }
        params.put("useBalance", useBalance + "");
        if (useECard != -1) {
            params.put("useECard", useECard);
        }

        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().recSettleFirst(CommonParams.getToken(), params).map(parser);
    }

    /**
     * 查询取车站点详情
     * @param parkingId
     */
    public static Observable queryParkingDetail(String parkingId) {
        ArrayMap<String, String> param = new ArrayMap<>();
        // parkingId alone, without common parameters, sent to getJuheParkingInfo.
        param.put("parkingId", parkingId);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getJuheParkingInfo(CommonParams.getToken(), param).map(parser);
    }

    /**
     * 查询还车费用
     * @param orderId
     */
    public static Observable queryOrderFee(String orderId) {
        ArrayMap<String, String> param = new ArrayMap<>();
        // orderId first, common parameters after; sent to openOrderDoor.
        param.put("orderId", orderId);
        param.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().openOrderDoor(CommonParams.getToken(), param).map(parser);
    }

    /**
     * 提交干净洗车标志
     * @param orderId
     * @param isClean
     */
    public static Observable submitCleanFlag(String orderId, String isClean) {
        ArrayMap<String, String> param = new ArrayMap<>();
        // isClean is passed as text exactly as given; common parameters last, then commentClean.
        param.put("orderId", orderId);
        param.put("isClean", isClean);
        param.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().commentClean(CommonParams.getToken(), param).map(parser);
    }

    /**
     * 通用方法,提交任意参数
     * @param params
     */
    public static Observable submitCustomParams(Map<String,Object> params) {
        // Same merge as queryWithCommonParams (common first, caller entries override, null
        // allowed) but sent to getSpreadParkingCarTypes.
        HashMap customParams = MyHashMap.build();
        customParams.putAll(CommonParams.getParams());
        if (params != null) {
            customParams.putAll(params);
        }
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getSpreadParkingCarTypes(CommonParams.getToken(), customParams).map(parser);
    }

    /**
     * 订单填充
     */
    public static Observable createOrder(int orderDeliveryType, String lat, String lon, String takeParkingId, String returnParkingId, String carTypeId, String carId,
                                         long startTime, long endTime, float preMileage, float preMinutes, String abatement, String insuranceFlag, String carUseKind,
                                         String businessType, String orderId, String carCompanyId,String insuranceAddType) {
        ArrayMap<String, Object> param = new ArrayMap<>();
        // Common parameters first, so every explicit field below overrides a common key with the
        // same name. lat and lon stay as the caller's strings, the times are boxed longs and the
        // two estimates boxed floats.
        param.putAll(CommonParams.getParams());
        param.put("takeParkingId", takeParkingId);
        param.put("carTypeId", carTypeId);
        param.put("carId", carId);
        param.put("startTime", startTime);
        param.put("endTime", endTime);
        param.put("preMileage", preMileage);
        param.put("preMinutes", preMinutes);
        param.put("returnParkingId",returnParkingId);
        param.put("abatement", abatement);
        param.put("insuranceFlag", insuranceFlag);
        param.put("carUseKind", carUseKind);
        param.put("businessType", businessType);
        param.put("carCompanyId", carCompanyId);
        param.put("orderDeliveryType", orderDeliveryType);
        param.put("lat", lat);
        param.put("lon", lon);
        param.put("insuranceAddType", insuranceAddType);
        param.put("baseInsuranceFlag", 1);//是否购买租车基础保险，固定传1
        // orderId is only sent when non-empty, so the same method serves both a new order and an
        // existing one; an empty id leaves the key out.
        if(!TextUtils.isEmpty(orderId)){
            param.put("orderId",orderId);
        }

        HttpResultParser parser = new HttpResultParser<>();
        // The map goes to confirmUseCarDaily, which createConfirmOrder also calls with fields
        // taken from a model object.
        return ApiServiceHolder.getService().confirmUseCarDaily(CommonParams.getToken(), param).map(parser);
    }

    /**
     * 按订单号前缀ZZ RZ FS带上订单类型查询订单
     */
    public static Observable queryOrderWithType(String orderId) {
        MyHashMap params = MyHashMap.build();
        params.put("orderId", orderId);
        // The type comes from the id's first two characters, case-sensitive: "ZZ123" gives "zz",
        // "RZ9" gives "rz", and anything else, including "zz123", gives "fs". A null or empty id
        // sends orderId alone with no orderType.
        if (!StringUtils.isEmptyString(orderId)) {
            if (orderId.startsWith("ZZ")) {
                params.put("orderType", "zz");
            } else if (orderId.startsWith("RZ")) {
                params.put("orderType", "rz");
            } else {
                params.put("orderType", "fs");
            }
        }
        HttpResultParser parser = new HttpResultParser<>();
        // The map goes to getOcrConfig without common parameters.
        return ApiServiceHolder.getService().getOcrConfig(CommonParams.getToken(), params).map(parser);
    }

    /**
     * 转租订单提交
     */
    public static Observable submitRerentOrder(String orderId, String useUserBlance, String insureId, String couponId, String userCouponId, String sourceFromWhere
            , int rerentId, String activityVersionId, int changeType, int parkingFeeFlag) {
        ArrayMap<String, Object> param = new ArrayMap<>();
        // All ten fields are stored as given, ints boxed; no common parameters are merged before
        // getPreWholeRerentSettlement.
        param.put("orderId", orderId);
        param.put("useUserBlance", useUserBlance);
        param.put("insureId", insureId);
        param.put("couponId", couponId);
        param.put("userCouponId", userCouponId);
        param.put("sourceFromWhere", sourceFromWhere);
        param.put("rerentId", rerentId);
        param.put("activityVersionId", activityVersionId);
        param.put("changeType", changeType);
        param.put("parkingFeeFlag", parkingFeeFlag);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getPreWholeRerentSettlement(CommonParams.getToken(), param).map(parser);
    }

    /**
     * 查询车型价格
     * @param carTypeId
     * @param takeParkingId
     * @param startTime
     * @param endTime
     * @param carCompanyId
     * @param contract
     */
    public static Observable queryCarPrice(String carTypeId, String takeParkingId, String startTime, String endTime, String carCompanyId, String contract) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        // Times are already strings here and are sent unchanged; no common parameters. The map
        // goes to confirmOrder, the same call used by createRerentOrder and the long createOrder
        // overload.
        params.put("carTypeId", carTypeId);
        params.put("takeParkingId", takeParkingId);
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("carCompanyId", carCompanyId);
        params.put("contract", contract);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().confirmOrder(CommonParams.getToken(), params).map(parser);
    }


    /**
     * Sends orderId plus common parameters, merged after it, to openDailyRentDoor.
     */
    public static Observable queryOrderInsurance(String orderId) {
        ArrayMap<String, String> param = new ArrayMap<>();
        param.put("orderId", orderId);
        param.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().openDailyRentDoor(CommonParams.getToken(), param).map(parser);
    }


    /**
     * 设置用户所在领取车票城市
     */
    public static Observable queryPickCityInfo(String userPickCityCode) {
        ArrayMap<String, String> param = new ArrayMap<>();
        // Unlike updatePickCity, there is no fallback code and no common parameters; an empty code
        // is sent as-is to getCityState.
        param.put("userPickCityCode", userPickCityCode);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getCityState(CommonParams.getToken(), param).map(parser);
    }


    /**
     * 订单支付页面
     */
    public static Observable queryOrderPayInfo(String orderId) {
        MyHashMap params = MyHashMap.build();
        // orderId alone goes to startWholeOrder.
        params.put("orderId", orderId);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().startWholeOrder(CommonParams.getToken(), params).map(parser);
    }

    /**
     * 订单填充
     */
    public static Observable createConfirmOrder(IMMConfirmOrderModel model) {
        ArrayMap<String, Object> param = new ArrayMap<>();
        param.putAll(CommonParams.getParams());
        // Copies the order fields from the model: dailyAbatment is sent as abatement,
        // insuranceDailyFlag as insuranceFlag and insuranceAddDayType as insuranceAddType.
        // orderDeliveryType is fixed at 1.
        param.put("takeParkingId", model.takeParkingId);
        param.put("carTypeId", model.carTypeId);
        param.put("carId", model.carId);
        param.put("startTime", model.startTime);
        param.put("endTime", model.endTime);
        param.put("preMileage", model.preMileage);
        param.put("preMinutes", model.preMinutes);
        param.put("returnParkingId", model.returnParkingId);
        param.put("abatement", model.dailyAbatment);
        param.put("insuranceFlag", model.insuranceDailyFlag);
        param.put("carUseKind", model.carUseKind);
        param.put("businessType", model.businessType);
        param.put("carCompanyId", model.carCompanyId);
        param.put("orderDeliveryType", 1);
        param.put("insuranceAddType", model.insuranceAddDayType);
        param.put("baseInsuranceFlag", 1);//是否购买租车基础保险，固定传1

        // A null seniorInsuranceIdListRZ leaves the key out; a non-null set is stored as the value
        // itself.
        if (model.seniorInsuranceIdListRZ != null) {
            param.put("seniorInsuranceIdList", model.seniorInsuranceIdListRZ);
        }

        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().confirmUseCarDaily(CommonParams.getToken(), param).map(parser);
    }

    /**
     * 订单页数据获取
     */
    public static Observable queryOrderPage(int pageNum, int pageSize, String createTime) {
        ArrayMap<String, Object> param = new ArrayMap<>();
        // Common parameters first, then the paging fields as boxed ints and createTime as given;
        // sent to getTravelOrderList.
        param.putAll(CommonParams.getParams());
        param.put("pageNum", pageNum);
        param.put("pageSize", pageSize);
        param.put("createTime", createTime);

        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getTravelOrderList(CommonParams.getToken(), param).map(parser);
    }

    /**
     * 新的结算支付
     * @param model
     */
    public static Observable submitSolteRiaBill(final SolteRiaBillReq model, Set<String> seniorInsuranceIds) {
        MyHashMap params = new MyHashMap();
        params.put("orderId", model.getOrderId());
        params.put("useUserBlance", model.getUseUserBlance());
        params.put("sourceFromWhere", model.getSourceFromWhere());
        params.put("feeFlagMap", model.getFeeFlagMap());
        // changeType -1 means "not set" and drops the key; other values are sent.
        if (model.getChangeType() != -1) {
            params.put("changeType", model.getChangeType());
        }
        // rerentId is only sent for a continued rental, whatever value the model holds otherwise.
        if (model.isContinueRent()) {
            params.put("rerentId", model.getRerentId());
        }
        // signMap is always sent, even when the model returns null for it.
        params.put("signMap", model.getIsSignContractList());

        // useEnterprise, useBillPaymentType and useECard share the -1 sentinel; each is omitted
        // independently.
        if (model.getUseEnterpriseIsSelect() != -1) {
            params.put("useEnterprise", model.getUseEnterpriseIsSelect());
        }

        if (model.getUseBillPaymentType() != -1) {
            params.put("useBillPaymentType", model.getUseBillPaymentType());
        }

        if (model.getUseEcard() != -1) {
            params.put("useECard", model.getUseEcard());
        }

        if (seniorInsuranceIds != null) {
            params.put("seniorInsuranceIds", seniorInsuranceIds);
        }

        // Common parameters are merged last, so they override any same-named model field; the map
        // then goes to prePayWholeRerent.
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().prePayWholeRerent(CommonParams.getToken(), params).map(parser);
    }

    /**
     * 结算页查费用
     */
    public static Observable queryRentFee(String carId, String takeParkingId, String returnParkingId, String abatement, String activityId
            , int transferSign, String oldOrderId, String oldReturnParkingId, int insuranceFlag, String carUseType, String timeFee
            , String mileageFee, String checkFee) {
        ArrayMap<String, String> param = new ArrayMap<>();
        param.put("carId", carId);
        param.put("takeParkingId", takeParkingId);
        param.put("returnParkingId", returnParkingId);
        param.put("abatement", abatement);
        param.put("activityId", activityId);
        // The two ints are converted to text, e.g. transferSign 1 becomes "1". No common
        // parameters are merged before preConfirmOrder.
        param.put("transferSign", String.valueOf(transferSign));
        param.put("insuranceFlag",String.valueOf(insuranceFlag));
        param.put("oldOrderId", oldOrderId);
        param.put("oldReturnParkingId", oldReturnParkingId);
        param.put("carUseType", carUseType);
        param.put("timeFee", timeFee);
        param.put("mileageFee", mileageFee);
        param.put("checkFee", checkFee);

        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().preConfirmOrder(CommonParams.getToken(), param).map(parser);
    }

    /**
     * 查询押金支付参数和状态
     */
    public static Observable queryOrderDeposit(String orderId) {
        ArrayMap<String, String> param = new ArrayMap<>();
        // orderId first, common parameters after; sent to openSolteRiaDoor.
        param.put("orderId", orderId);
        param.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().openSolteRiaDoor(CommonParams.getToken(), param).map(parser);
    }

    /**
     * 获取app所有的配置参数
     */
    public static Observable queryAllConfig() {
        ArrayMap<String, String> param = new ArrayMap<>();
        // Common parameters only, sent to getSettings.
        param.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getSettings(CommonParams.getToken(), param).map(parser);
    }

    /**
     * 通用方法,提交任意参数
     * @param params
     */
    public static Observable submitExtraParams(MyHashMap params) {
        // Unlike submitCustomParams, no common parameters are added; only the caller's entries, or
        // nothing when params is null, go to takeParking.
        HashMap customParams = MyHashMap.build();
        if (params != null) {
            customParams.putAll(params);
        }
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().takeParking(CommonParams.getToken(), customParams).map(parser);
    }

    /**
     * 支付转租差价
     * @param reRentId
     * @param orderId
     * @param selectBill
     * @param useUserBlance
     * @param payId
     */
    public static Observable payRerentOrder(String reRentId, String orderId, String selectBill, int useUserBlance, String payId) {
        MyHashMap params = MyHashMap.build();
        // The key is spelled reRentId here; selectBill goes through putWithNull and useUserBlance
        // stays an Integer. The map goes to deductUserBalance without common parameters.
        params.put("reRentId", reRentId);
        params.put("orderId", orderId);
        params.putWithNull("selectBill", selectBill);
        params.put("useUserBlance", useUserBlance);
        params.put("payId", payId);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().deductUserBalance(CommonParams.getToken(), params).map(parser);
    }

    /**
     * 获取用户订单列表页
     * @param orderId
     * @param lastCreateTime
     */
    public static Observable queryOrderList(String orderId, String lastCreateTime) {
        ArrayMap<String, String> param = new ArrayMap<>();
        // A null lastCreateTime is replaced by "" so the key is always present, while a null
        // orderId is stored as null.
        param.put("lastCreateTime", lastCreateTime==null?"":lastCreateTime);
        param.put("orderId", orderId);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getOrderAndCalmetecCountList(CommonParams.getToken(), param).map(parser);
    }

    /**
     * 结算中更新和变现
     * @param orderId
     */
    public static Observable updateOrderChange(String orderId, String useUserBlance, String insureId, String couponId, String userCouponId, String sourceFromWhere,
                                               String activityVersionId,int changeType,int parkingFeeFlag) {
        ArrayMap<String, Object> param = new ArrayMap<>();
        // Nine settlement fields and then the common parameters, which override on a clash; sent
        // to getPreSolteRiaSettlement, the call getSolteRiaBill also uses.
        param.put("orderId", orderId);
        param.put("useUserBlance", useUserBlance);
        param.put("insureId", insureId);
        param.put("couponId", couponId);
        param.put("userCouponId", userCouponId);
        param.put("sourceFromWhere", sourceFromWhere);
        param.put("activityVersionId", activityVersionId);
        param.put("changeType", changeType);
        param.put("parkingFeeFlag", parkingFeeFlag);
        param.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getPreSolteRiaSettlement(CommonParams.getToken(), param).map(parser);
    }


    /**
     * 直接转租订单创建
     */
    public static Observable createRerentOrder(String carId, String takeParkingId, String returnParkingId, String abatement, String activityId
            , int transferSign, int insuranceFlag, String carUseType, String dailyReturnCarTime, String timeFee, String mileageFee, String checkFee) {
        ArrayMap<String, Object> param = new ArrayMap<>();
        param.put("carId", carId);
        param.put("takeParkingId", takeParkingId);
        // returnParkingId is dropped when empty; carId and takeParkingId are always sent.
        if (!TextUtils.isEmpty(returnParkingId)) {
            param.put("returnParkingId", returnParkingId);
        }
        param.put("abatement", abatement);
        param.put("activityId", activityId);
        // transferSign and insuranceFlag are sent as text, e.g. 0 becomes "0".
        param.put("transferSign", String.valueOf(transferSign));
        param.put("insuranceFlag",String.valueOf(insuranceFlag));
        param.put("carUseType", carUseType);
        param.put("dailyReturnCarTime", dailyReturnCarTime);

        param.put("timeFee", timeFee);
        param.put("mileageFee", mileageFee);
        param.put("checkFee", checkFee);
        param.put("baseInsuranceFlag", 1);//是否购买租车基础保险，固定传1
        // Common parameters last, so they replace any same-named field above; the map goes to
        // confirmOrder.
        param.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().confirmOrder(CommonParams.getToken(), param).map(parser);
    }


    public static Observable queryParkingInfo(String parkingId) {
        // Sends parkingId alone to getAreaList; the three-argument overload uses the key
        // takeParkingID and adds company and source fields.
        ArrayMap<String, Object> param = new ArrayMap<>();
        param.put("parkingId", parkingId);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getAreaList(CommonParams.getToken(), param).map(parser);
    }

    /**
     * 查询用户状态
     */
    public static Observable queryUserInfo(String userID) {
        ArrayMap<String, String> param = new ArrayMap<>();
        // The key is spelled userID; common parameters come after it and the map goes to
        // getUserFaceToken.
        param.put("userID", userID);
        param.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getUserFaceToken(CommonParams.getToken(), param).map(parser);
    }

    /**
     * 订单填充
     */
    public static Observable createFsOrder(IMMConfirmOrderModel model) {
        ArrayMap<String, Object> param = new ArrayMap<>();
        param.putAll(CommonParams.getParams());
        // The FS-suffixed model fields are used here, while createConfirmOrder reads the daily
        // ones: abatement, insuranceFlag and insuranceAddTimeType, plus carCardId, which
        // createConfirmOrder does not send.
        param.put("takeParkingId", model.takeParkingId);
        param.put("carTypeId", model.carTypeId);
        param.put("carId", model.carId);
        param.put("startTime", model.startTime);
        param.put("endTime", model.endTime);
        param.put("preMileage", model.preMileage);
        param.put("preMinutes", model.preMinutes);
        param.put("returnParkingId", model.returnParkingId);
        param.put("abatement", model.abatement);
        param.put("insuranceFlag", model.insuranceFlag);
        param.put("carCardId", model.carCardId);
        param.put("carUseKind", model.carUseKind);
        param.put("businessType", model.businessType);
        param.put("carCompanyId", model.carCompanyId);
        param.put("baseInsuranceFlag", 1);//是否购买租车基础保险，固定传1
        if (model.seniorInsuranceIdListFS != null) {
            param.put("seniorInsuranceIdList", model.seniorInsuranceIdListFS);
        }

        param.put("insuranceAddType", model.insuranceAddTimeType);
        // depositPayTypeFS -1 means "not chosen" and leaves depositPayType out.
        if (model.depositPayTypeFS != -1) {
            param.put("depositPayType", model.depositPayTypeFS);
        }

        HttpResultParser parser = new HttpResultParser<>();
        // The map goes to confirmUseCar, not confirmUseCarDaily as in createConfirmOrder.
        return ApiServiceHolder.getService().confirmUseCar(CommonParams.getToken(), param).map(parser);
    }

    /**
     * 查询预授权额度
     * @param userBankId
     */
    public static Observable queryUserBank(String userBankId) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.putAll(CommonParams.getParams());
        // Common parameters first, then userBankId; sent to the removeBankCard call.
        params.put("userBankId", userBankId);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().removeBankCard(CommonParams.getToken(), params).map(parser);
    }

    /**
     * 准备付款
     * @param orderId
     */
    public static Observable queryOrderSettlement(String orderId) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.putAll(CommonParams.getParams());
        // Common parameters first, then orderId; sent to getOrderPictures.
        params.put("orderId", orderId);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getOrderPictures(CommonParams.getToken(), params).map(parser);
    }

    /**
     * 新的结算支付
     * @param model
     */
    public static Observable submitSolteRiaPayment(final SolteRiaBillReq model, Set<String> seniorInsuranceIds) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        // Reads the same request model as submitSolteRiaBill, but builds an ArrayMap and sends it
        // to getPreSolteRiaSettlementV2.
        params.put("orderId", model.getOrderId());
        params.put("useUserBlance", model.getUseUserBlance());
        params.put("sourceFromWhere", model.getSourceFromWhere());
        params.put("feeFlagMap", model.getFeeFlagMap());
        if (model.getChangeType() != -1) {
            params.put("changeType", model.getChangeType());
        }

        if (model.isContinueRent()) {
            params.put("rerentId", model.getRerentId());
        }
        if (model.getUseEnterpriseIsSelect() != -1) {
            params.put("useEnterprise", model.getUseEnterpriseIsSelect());
        }
        // depositUsePreAuth is sent without any -1 filter. submitSolteRiaBill sends neither this
        // key nor signMap, but sends signMap where this method does not.
        params.put("depositUsePreAuth", model.getDepositUsePreAuth());

        if (model.getUseBillPaymentType() != -1) {
            params.put("useBillPaymentType", model.getUseBillPaymentType());
        }

        if (model.getUseEcard() != -1) {
            params.put("useECard", model.getUseEcard());
        }
        if (seniorInsuranceIds != null) {
            params.put("seniorInsuranceIds", seniorInsuranceIds);
        }

        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getPreSolteRiaSettlementV2(CommonParams.getToken(), params).map(parser);
    }
    //生成订单
    public static Observable createOrder(String carId,
                                         String takeParkingId,
                                         String returnParkingId,
                                         String abatement,
                                         String activityId,
                                         int transferSign,
                                         int insuranceFlag,
                                         String carUseType,
                                         int expectDays,
                                         String timeFee,
                                         String mileageFee,
                                         String checkFee,
                                         String startPrice,
                                         String dailyPrice,
                                         String creditTip,
                                         String valuaOrAmount,
                                         String carCardId,
                                         String cardType,
                                         String invokeSourceFlag,
                                         String insuranceAddType,
                                         String contract ,
                                         int depositPayType,
                                         Set<String> seniorInsuranceIds) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("carId", carId);
        params.put("takeParkingId", takeParkingId);
        // An empty returnParkingId is left out instead of being sent as "".
        if(!TextUtils.isEmpty(returnParkingId)){
            params.put("returnParkingId", returnParkingId);
        }
        params.put("abatement", abatement);
        params.put("activityId", activityId);
        // transferSign and insuranceFlag become text, while expectDays stays an Integer.
        params.put("transferSign", String.valueOf(transferSign));
        params.put("insuranceFlag", String.valueOf(insuranceFlag));
        params.put("carUseType", carUseType);
        params.put("expectDays", expectDays);
        params.put("timeFee", timeFee);
        params.put("mileageFee", mileageFee);
        params.put("checkFee", checkFee);
        params.put("startPrice", startPrice);
        params.put("dailyPrice", dailyPrice);
        params.put("creditTip", creditTip);
        params.put("valuaOrAmount", valuaOrAmount);
        params.put("carCardId", carCardId);
        params.put("cardType", cardType);
        params.put("invokeSourceFlag",invokeSourceFlag);
        params.put("insuranceAddType",insuranceAddType);
        params.put("contract", contract);
        // -1 表示不传押金支付方式
        if(depositPayType != -1) {
            params.put("depositPayType", depositPayType);
        }
        params.put("baseInsuranceFlag", 1);
        // The set goes under seniorInsuranceIdList, singular List, which differs from the
        // seniorInsuranceIds key used by the settlement methods.
        if(seniorInsuranceIds != null) {
            params.put("seniorInsuranceIdList", seniorInsuranceIds);
        }
        // Common parameters are merged last, so they replace any same-named argument before
        // confirmOrder is called.
        params.putAll(CommonParams.getParams());

        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().confirmOrder(CommonParams.getToken(), params).map(parser);
    }
    //订单详情
    public static Observable getOrderDetail2(String orderId) {
        Map<String, String> params = new ArrayMap<>();
        // orderId alone goes to getOrderBasicInfo.
        params.put("orderId", orderId);

        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getOrderBasicInfo(CommonParams.getToken(), params).map(parser);
    }
    //获取车辆信息
    public static Observable getCarInfo(String carId) {
        Map<String, String> params = new ArrayMap<>();
        // carId alone goes to getParkingByCarId.
        params.put("carId", carId);

        HttpResultParser parser = new HttpResultParser<>();

        return ApiServiceHolder.getService().getParkingByCarId(CommonParams.getToken(), params).map(parser);
    }
    /**
     * 查询预计消费金额
     */
    public static Observable estimateOrderFee(String takeParkingId,
                                              String returnParkingId,
                                              String carTypeId,
                                              String carId,
                                              long startTime,
                                              long endTime,
                                              float preMileage,
                                              float preMinutes,
                                              String abatement,
                                              String insuranceFlag,
                                              String carCardId,
                                              String carUseKind,
                                              String businessType,
                                              String carCompanyId,
                                              String insuranceAddType) {
        Map<String, Object> params = new ArrayMap<>();
        // Common parameters first, then fifteen order fields, ending with the fixed
        // baseInsuranceFlag 1; caller values win on a clash. Sent to confirmUseCarTime.
        params.putAll(CommonParams.getParams());
        params.put("takeParkingId", takeParkingId);
        params.put("carTypeId", carTypeId);
        params.put("carId", carId);
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("preMileage", preMileage);
        params.put("preMinutes", preMinutes);
        params.put("returnParkingId", returnParkingId);
        params.put("abatement", abatement);
        params.put("insuranceFlag", insuranceFlag);
        params.put("carCardId", carCardId);
        params.put("carUseKind", carUseKind);
        params.put("businessType", businessType);
        params.put("carCompanyId", carCompanyId);
        params.put("insuranceAddType", insuranceAddType);
        params.put("baseInsuranceFlag", 1);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().confirmUseCarTime(CommonParams.getToken(), params).map(parser);
    }
    //按订单类型查询订单详情
    public static Observable queryOrderByType(String orderId, int orderType) {
        Map<String, Object> params = MyHashMap.build();
        // orderType stays an Integer; no common parameters. Sent to getDepositFreeInfos.
        params.put("orderId", orderId);
        params.put("orderType", orderType);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getDepositFreeInfos(CommonParams.getToken(), params).map(parser);

    }
    //查询车辆所在订单信息
    public static Observable getCarOrderInfo(String carinfoId, String orderId) {
        Map<String, String> params = new ArrayMap<>();
        // The key is the lowercase carinfoId; the map goes to getCarEvaluateInfo.
        params.put("carinfoId", carinfoId);
        params.put("orderId", orderId);

        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getCarEvaluateInfo(CommonParams.getToken(), params).map(parser);
    }
    /**
     * 预结算试算费用
     * */
    public static Observable queryOrderCost(String orderId) {
        Map<String, Object> params = new ArrayMap<>();
        // orderId alone goes to getWholeOrderTripDetail.
        params.put("orderId", orderId);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getWholeOrderTripDetail(CommonParams.getToken(), params).map(parser);
    }
    /**
     * 提交预约订单
     *
     * @param takeParkingId 取车网点id
     * @param appointTime 预约时间
     * @param carTypeId 车型ID
     * @param vehicleRentRuleId 计费规则ID
     * @param insureId 保险ID
     * @param couponId 优惠券ID
     * @param activityVersionId 活动规则id
     * @param activityId 活动id
     * @param useUserBlance 是否使用余额
     * @param inviteCode 邀请码，为空时不传
     * @param parkingFeeFlag 抵扣停车费标记
     */
    public static Observable submitAppointOrder(final String couponId,
                                                final String userCouponId,
                                                final String carCompanyId,
                                                final String takeParkingId,
                                                final String appointTime,
                                                final String carTypeId,
                                                final String vehicleRentRuleId,
                                                final String insureId,
                                                final String activityVersionId,
                                                final String activityId,
                                                final String useUserBlance,
                                                final String inviteCode,
                                                final int parkingFeeFlag) {

        Map<String, Object> params = new ArrayMap<>();
        params.put("takeParkingId", takeParkingId);
        params.put("appointTime", appointTime);
        params.put("carTypeId", carTypeId);
        params.put("vehicleRentRuleId", vehicleRentRuleId);
        params.put("insureId", insureId);
        params.put("couponId", couponId);
        params.put("userCouponId", userCouponId);
        params.put("activityId", activityId);
        params.put("activityVersionId", activityVersionId);
        params.put("useUserBlance", useUserBlance);
        params.put("carCompanyId", carCompanyId);
        // inviteCode is only sent when non-empty; an empty code leaves the key out.
        if(!TextUtils.isEmpty(inviteCode))
        {
            params.put("inviteCode", inviteCode);
        }
        params.put("carCompanyId", carCompanyId);
        params.put("parkingFeeFlag", parkingFeeFlag);

        // Common parameters are merged last, then the map goes to applyAppointment, which
        // submitAppointmentOrder also calls without common parameters.
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().applyAppointment(CommonParams.getToken(), params).map(parser);
    }
    /**
     * 查询订单轨迹信息
     */
    public static Observable getOrderTrack(String orderId) {
        Map<String, String> params = new ArrayMap<>();
        // orderId alone goes to getDailyRentBasicInfo.
        params.put("orderId", orderId);

        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getDailyRentBasicInfo(CommonParams.getToken(), params).map(parser);
    }
    /**
     * 修改昵称
     * @param nickName 昵称
     */
    public static Observable updateNickName(String nickName){
        Map<String, String> params = new ArrayMap<>();
        // nickName alone goes to updateCarName.
        params.put("nickName", nickName);

        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().updateCarName(CommonParams.getToken(), params).map(parser);
    }
    /**
     * 根据旅程单号获取旅程详情
     *
     * @param id 旅程单号
     */
    public static Observable getTravelInfo (final String id) {
        Map<String, Object> params = new ArrayMap<>();
        params.putAll(CommonParams.getParams());
        // The single argument is sent as travelNo, after the common parameters, to cancelTravel.
        params.put("travelNo", id);

        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().cancelTravel(CommonParams.getToken(), params).map(parser);
    }
    /**
     * 用户绑卡
     *
     * @param smsCode 验证码
     * @param totalAmount 支付总金额
     * @param userBankNumber 银行卡卡号
     * @param userBankCode 银行卡号code
     */
    public static Observable submitBankPayment (final String smsCode,  final String totalAmount, final String userBankNumber, final String userBankCode) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        // Common parameters first, then the four payment fields, so the caller's values win; sent
        // to applyBankWithdrawals.
        params.putAll(CommonParams.getParams());
        params.put("smsCode", smsCode);
        params.put("totalAmount", totalAmount);
        params.put("userBankNumber", userBankNumber);
        params.put("userBankCode", userBankCode);

        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().applyBankWithdrawals(CommonParams.getToken(), params).map(parser);
    }
    /**
     * Shortcut for queryParkingOptions with selectCityCode and carTypeId set to "" and takeCarType
     * fixed at 2; it builds nothing itself.
     */
    public static Observable queryParkingOptionsDefault(String parkingId,
                                                        String takeParkingId) {
        return queryParkingOptions( parkingId,
                takeParkingId,
                "",
                "",
                2);
    }
    /**
     * 根据rangeId获取范围信息
     * @param rangeId rid
     */
    public static Observable getRangeInfo (final String rangeId) {
        Map<String, String> params = new ArrayMap<>();
        // rangeId alone goes to savePointSend.
        params.put("rangeId", rangeId);

        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().savePointSend(CommonParams.getToken(), params).map(parser);
    }
    //订单续租
    public static Observable reRentOrder(final int rerentId, final String orderId){
        Map<String, Object> params = new ArrayMap<>();
        // Only rerentId and orderId go to prePayWholeRerent, the call submitSolteRiaBill uses with
        // its full settlement body.
        params.put("rerentId", rerentId);
        params.put("orderId", orderId);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().prePayWholeRerent(CommonParams.getToken(), params).map(parser);
    }
    /**
     * 绑定车辆到还车点
     * @param carId carId
     * @param parkingId parkingId
     */
    public static Observable bindParkingToCar (final String carId, final String parkingId) {
        Map<String, String> params = new ArrayMap<>();
        params.put("carId", carId);
        params.put("parkingId", parkingId);
        // Common parameters are merged after carId and parkingId; sent to
        // getOrderConfirmationPage.
        params.putAll(CommonParams.getParams());

        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getOrderConfirmationPage(CommonParams.getToken(), params).map(parser);
    }
    /**
     * 升级详情
     *
     * @param upgradeId 升级id
     */
    public static Observable getUpgradeInfo(int upgradeId) {
        Map<String, String> params = new ArrayMap<>();
        // The int id is sent as text, e.g. 12 becomes "12". getUpgradeDetail builds the identical
        // map for the same call.
        params.put("upgradeId", String.valueOf(upgradeId));
        params.putAll(CommonParams.getParams());

        HttpResultParser parser = new HttpResultParser<>();

        return ApiServiceHolder.getService().getUpgradeDetail(CommonParams.getToken(), params).map(parser);
    }
    /**
     * 旅程详情
     *
     * @param id 旅程单号
     */
    public static Observable getTravelRecord (final String id) {
        Map<String, Object> params = new ArrayMap<>();
        params.putAll(CommonParams.getParams());
        // The id is sent as travelNo after the common parameters; queryTravelStatus builds the
        // same request for getTravelDetail.
        params.put("travelNo", id);

        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getTravelDetail(CommonParams.getToken(), params).map(parser);
    }

    /**
     * 验证手机号（不带token）
     *
     * @param sim 手机号
     * @param isPic 是否需要传入图形验证码
     * @param picCode 图形验证码
     */
    public static Observable verifySim (final String sim, final String isPic, final String picCode) {
        Map<String, String> params = new ArrayMap<>();
        // Common parameters first, then the three values, so the caller's values win.
        params.putAll(CommonParams.getParams());
        params.put("sim", sim);
        params.put("isPic", isPic);
        params.put("picCode", picCode);
        HttpResultParser parser = new HttpResultParser<>();
        // This call passes no token: sendWithdrawalSmsCode receives only the parameter map.
        return ApiServiceHolder.getService().sendWithdrawalSmsCode(params).map(parser);
    }
    //查询下单地点、车辆节点选项
    public static Observable queryParkingOptions(String parkingId,
                                          String takeParkingId,
                                          String selectCityCode,
                                          String carTypeId,
                                          int takeCarType){
        // Every argument is stored, empty strings included, and takeCarType stays an Integer; no
        // common parameters before getParkingInfo.
        Map<String, Object> params = MyHashMap.build();
        params.put("parkingId", parkingId);
        params.put("takeParkingId", takeParkingId);
        params.put("selectCityCode", selectCityCode);
        params.put("carTypeId", carTypeId);
        params.put("takeCarType", takeCarType);

        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getParkingInfo(CommonParams.getToken(), params).map(parser);
    }
    /**
     * 获取默认配置信息
     */
    public static Observable getDefaultConfig2() {
        Map<String, String> params = new ArrayMap<>();
        // Empty map and token only, sent to getRecommendList.
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getRecommendList(CommonParams.getToken(), params).map(parser);
    }
    /**
     * 查询合同详情
     * @param contractId 合同id
     */
    public static Observable getContractInfo(int contractId, String carId, String carTypeId){
        ArrayMap<String, String> params = new ArrayMap<>();
        // contractId is always sent as text; carId and carTypeId only when non-empty. Common
        // parameters are merged last and the map goes to getContractDetail.
        params.put("contractId", String.valueOf(contractId));
        if(!TextUtils.isEmpty(carId)) {
            params.put("carId", carId);
        }
        if(!TextUtils.isEmpty(carTypeId)) {
            params.put("carTypeId", carTypeId);
        }
        params.putAll(CommonParams.getParams());

        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getContractDetail(CommonParams.getToken(), params).map(parser);
    }
    //优惠券、活动选择
    public static Observable chooseOrderCoupon(String orderId,
                                               String couponId,
                                               String userCouponId,
                                               String activityVersionId,
                                               String activityId,
                                               String lastChoose) {
        Map<String, String> params = new ArrayMap<>();
        // Six selection fields stored as given, null included; applyOrderCoupon builds the
        // identical map but sends it to activateCoupon instead of payOrderTrigger.
        params.put("orderId", orderId);
        params.put("couponId", couponId);
        params.put("userCouponId", userCouponId);
        params.put("activityVersionId", activityVersionId);
        params.put("activityId", activityId);
        params.put("lastChoose", lastChoose);

        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().payOrderTrigger(CommonParams.getToken(), params).map(parser);
    }
    //根据城市获取城市车型列表
    public static Observable getCityCarTypes(String cityCode,String carTypeId){
        Map<String,String> params = new ArrayMap<>();
        // cityCode is always sent; carTypeId only when non-empty. The map goes to getUpgradeList.
        params.put("cityCode",cityCode);
        if(!TextUtils.isEmpty(carTypeId)) {
            params.put("carTypeId", carTypeId);
        }

        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getUpgradeList(CommonParams.getToken(), params).map(parser);
    }
    /**
     * 查询租车车型
     * @param currentCityCode 城市id
     */
    public static Observable queryRentalCarList(String sourceFrom,String carId, String currentCityCode){
        Map<String, String> params = new HashMap<>();
        // A HashMap with common parameters first; sourceFrom and carId are dropped when empty,
        // while currentCityCode is always sent to getTripCardListByCity.
        params.putAll(CommonParams.getParams());

        if(!TextUtils.isEmpty(sourceFrom)) {
            params.put("sourceFrom", sourceFrom);
        }
        if(!TextUtils.isEmpty(carId)) {
            params.put("carId", carId);
        }
        params.put("currentCityCode", currentCityCode);
        HttpResultParser parser = new HttpResultParser<>();

        return ApiServiceHolder.getService().getTripCardListByCity(CommonParams.getToken(), params).map(parser);

    }
    /**
     * 提交还车
     *
     * @param orderId 订单ID
     * @param returnCarType 还车方式
     */
    public static Observable submitReturnCar(String orderId, int returnCarType) {
        Map<String, Object> params = MyHashMap.build();
        // returnCarType stays an Integer; the map goes to getExpenseEstimate, the call
        // submitEstimateRent also uses with different keys.
        params.put("orderId", orderId);
        params.put("returnCarType", returnCarType);

        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getExpenseEstimate(CommonParams.getToken(), params).map(parser);
    }
    /**
     * 根据rangeId获取区域信息
     * @param rangeId rid
     */
    public static Observable queryRangeById (final String rangeId) {
        Map<String, String> params = new ArrayMap<>();
        // rangeId alone goes to receiveEnergyPoint.
        params.put("rangeId", rangeId);

        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().receiveEnergyPoint(CommonParams.getToken(), params).map(parser);
    }
    //根据中心点和网点列表查询推荐还车网点
    public static Observable queryRecommendParking(String tag, CenterPoint centerPoint, List<RecommendParking> parkingList){
        Map<String, Object> params = new ArrayMap<>();
        // The CenterPoint and the parking list are stored as objects, so their serialised form is
        // whatever the service's converter produces; no common parameters.
        params.put("tag", tag);
        params.put("centerPoint", centerPoint);
        params.put("parkingList", parkingList);

        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().saveRecommend(CommonParams.getToken(), params).map(parser);

    }
    /**
     * 获取优惠券详情
     *
     * @param couponId 优惠券id
     */
    public static Observable getCouponDetail(String couponId) {
        Map<String, String> params = new ArrayMap<>();
        // couponId alone goes to getCouponAvailableParkingList.
        params.put("couponId", couponId);

        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getCouponAvailableParkingList(CommonParams.getToken(), params).map(parser);
    }
    //保存订单优惠券和活动选择
    public static Observable applyOrderCoupon(String orderId,
                                         String couponId,
                                         String userCouponId,
                                         String activityVersionId,
                                         String activityId,
                                         String lastChoose) {
        Map<String, String> params = new ArrayMap<>();
        // Same six keys as chooseOrderCoupon; only the target call, activateCoupon, differs.
        // exchangeCoupon reaches the same call with couponCode.
        params.put("orderId", orderId);
        params.put("couponId", couponId);
        params.put("userCouponId", userCouponId);
        params.put("activityVersionId", activityVersionId);
        params.put("activityId", activityId);
        params.put("lastChoose", lastChoose);

        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().activateCoupon(CommonParams.getToken(), params).map(parser);

    }
    /**
     * 申请退押金
     */
    public static Observable getRentalAgreement(){
        Map<String, String> params = new ArrayMap<>();
        // Common parameters only, sent to applyDepositRefund.
        params.putAll(CommonParams.getParams());

        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().applyDepositRefund(CommonParams.getToken(), params).map(parser);
    }
    /**
     * 提交维保记录
     *
     * @param maintainId 维保ID
     * @param orderId 订单ID
     * @param paramList 图片列表
     * @param businessType 业务类型
     * */
    public static Observable submitMaintainRecord(int businessType,String maintainId,String orderId,JSONArray paramList){
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.putAll(CommonParams.getParams());
        // paramList must be non-null, since toString() is called on it; the array is sent as its
        // JSON text under carPic, not as an array object.
        params.put("carPic", paramList.toString());
        params.put("maintainId", maintainId);
        params.put("orderId", orderId);
        // businessType stays an Integer; the map goes to createMaintain.
        params.put("businessType", businessType);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().createMaintain(CommonParams.getToken(), params).map(parser);
    }
    /**
     * 通用查询，附加调用方传入的参数
     * @param params 额外参数，可为null
     */
    public static Observable queryWithParams(Map<String, Object> params) {
        Map<String, Object> parm = MyHashMap.build();
        parm.putAll(CommonParams.getParams());
        // A null map sends only the common parameters; otherwise the caller's entries override
        // same-named common keys before getFilterCombinParkingList is called.
        if(params != null)
            parm.putAll(params);
        return ApiServiceHolder.getService().getFilterCombinParkingList(CommonParams.getToken(), parm).map(new HttpResultParser<>());
    }
    /**
     * 获取所有标签
     */
    public static Observable getAllTags(){
        Map<String, String> params = new ArrayMap<>();
        // Empty map and token only, sent to useEnergyPoint.
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().useEnergyPoint(CommonParams.getToken(), params).map(parser);
    }
    /**
     * 人员上报工单
     * */
    public static Observable reportWorkOrder(String orderId,
                                          String carId,
                                          String workOrderType,
                                          String operateTime,
                                          String operatorId,
                                          String operatorName,
                                          String operationOrderId,
                                          String evaluateResult,
                                          String state){
        Map<String, String> params = new ArrayMap<>();
        // All nine values are strings passed through unchanged, with no common parameters; sent to
        // submitInCarProblem.
        params.put("orderId", orderId);
        params.put("carId", carId);
        params.put("workOrderType", workOrderType);
        params.put("operateTime", operateTime);
        params.put("operatorId", operatorId);
        params.put("operatorName", operatorName);
        params.put("operationOrderId", operationOrderId);
        params.put("evaluateResult", evaluateResult);
        params.put("state", state);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().submitInCarProblem(CommonParams.getToken(), params).map(parser);
    }
    //获取用户设置状态
    public static Observable getUserSetting(){
        Map<String, String> params = new ArrayMap<>();
        // Common parameters only, sent to getCurrentOrder.
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();

        return ApiServiceHolder.getService().getCurrentOrder(CommonParams.getToken(), params).map(parser);
    }
    /**
     * 订单完成页
     *
     * @param orderId  订单ID
     * @param isNew 为true时调用新结算接口，否则调用旧结算接口
     */
    public static Observable queryOrderCompletion(String orderId, boolean isNew) {
        Map<String, String> params = new ArrayMap<>();
        params.put("orderId", orderId);
        HttpResultParser parser = new HttpResultParser<>();
        // isNew picks the target: true calls getDailyProgressBar, false calls getProgressBarByCar,
        // both with orderId alone.
        if (isNew) {
            return ApiServiceHolder.getService().getDailyProgressBar(CommonParams.getToken(), params).map(parser);
        } else {
            return ApiServiceHolder.getService().getProgressBarByCar(CommonParams.getToken(), params).map(parser);
        }
    }
    //升级规则变更
    public static Observable changeUpgrade(String upgradeId, String newUpgradeId){
        Map<String, String> params = new ArrayMap<>();
        // An empty upgradeId is left out while newUpgradeId is always sent; common parameters are
        // merged last before applyRefundDeposit.
        if(!TextUtils.isEmpty(upgradeId)) {
            params.put("upgradeId", upgradeId);
        }
        params.put("newUpgradeId", newUpgradeId);
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();

        return ApiServiceHolder.getService().applyRefundDeposit(CommonParams.getToken(), params).map(parser);
    }
    //预估订单价格
    public static Observable submitEstimateRent(String takeParkingId,
                                                String carId,
                                                float preMileage,
                                                float preMinutes,
                                                String returnParkingId,
                                                String abatement,
                                                String insuranceFlag,
                                                String activityId){
        Map<String, Object> params = new ArrayMap<>();
        params.put("takeParkingId", takeParkingId);
        params.put("carId", carId);
        // The estimates stay boxed floats; common parameters are merged last and the map goes to
        // getExpenseEstimate.
        params.put("preMileage", preMileage);
        params.put("preMinutes", preMinutes);
        params.put("returnParkingId", returnParkingId);
        params.put("abatement", abatement);
        params.put("insuranceFlag", insuranceFlag);
        params.put("activityId", activityId);
        params.putAll(CommonParams.getParams());

        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getExpenseEstimate(CommonParams.getToken(), params).map(parser);
    }
    //通用查询，附加调用方传入的参数（可为null）
    public static Observable getSolteRiaBanner(Map<String, Object> params) {
        Map<String, Object> parm = MyHashMap.build();
        parm.putAll(CommonParams.getParams());
        // Same merge as queryWithParams (caller entries override common ones, null allowed) but
        // sent to getWholeAdByCityAndCarType.
        if(params != null)
            parm.putAll(params);
        return ApiServiceHolder.getService().getWholeAdByCityAndCarType(CommonParams.getToken(), parm).map(new HttpResultParser<>());
    }
    /**
     * 获取订单发票
     *
     * @param orderId 订单id
     */
    public static Observable getOrderInvoice2(String orderId) {
        Map<String, Object> params = new ArrayMap<>();
        // Common parameters first, then orderId; identical to queryOrderStatus and sent to
        // getOrderDetail.
        params.putAll(CommonParams.getParams());
        params.put("orderId", orderId);

        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getOrderDetail(CommonParams.getToken(), params).map(parser);
    }
    /**
     * 升级详情
     *
     * @param upgradeId 升级id
     */
    public static Observable getUpgradeDetail(int upgradeId) {
        Map<String, String> params = new ArrayMap<>();
        // Same map as getUpgradeInfo: the int id as text plus common parameters, sent to
        // getUpgradeDetail.
        params.put("upgradeId", String.valueOf(upgradeId));
        params.putAll(CommonParams.getParams());

        HttpResultParser parser = new HttpResultParser<>();

        return ApiServiceHolder.getService().getUpgradeDetail(CommonParams.getToken(), params).map(parser);
    }
    //获取车辆入口码
    public static Observable queryEntranceCodes(String carId,
                                                String carTypeId,
                                                String companyId,
                                                List<String> entranceCodeList){
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("carId", carId);
        params.put("carTypeId", carTypeId);
        params.put("companyId", companyId);
        // Logs companyId at error level before sending; a null id is logged as the text "null".
        LogUtil.e(companyId+"");
        // The list is stored as an object; common parameters are merged last and the map goes to
        // getCustomerEntrance.
        params.put("entranceCodeList", entranceCodeList);
        params.putAll(CommonParams.getParams());

        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getCustomerEntrance(CommonParams.getToken(), params).map(parser);
    }
    /**
     * 订单结算
     *
     * @param orderId  订单ID
     */
    public static Observable getOrderSettlement(String orderId) {
        Map<String, String> params = new ArrayMap<>();
        // orderId plus common parameters, merged after it, sent to getOrderStatus;
        // queryOrderStatus4 builds the same request.
        params.put("orderId", orderId);
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getOrderStatus(CommonParams.getToken(), params).map(parser);
    }
    //查询升级规则状态
    public static Observable getUpgradeStatus(String upgradeId) {
        Map<String, String> params = new ArrayMap<>();
        // upgradeId plus common parameters, sent to cancelRefundApply.
        params.put("upgradeId", upgradeId);
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();

        return ApiServiceHolder.getService().cancelRefundApply(CommonParams.getToken(), params).map(parser);
    }
    /**
     * 支付旅程订单
     *
     * @param travelNo 旅程单号
     * @param payType 支付方式
     */
    public static Observable payTravelOrder(String travelNo, String payType) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("travelNo", travelNo);
        params.put("payType", payType);
        // tradeType is fixed to "APP"; unlike payTradeOrder, PayHelper.putForceChannel is not
        // applied here.
        params.put("tradeType", "APP");
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().payTravel(CommonParams.getToken(), params).map(parser);
    }

    /**
     * 用户账户信息
     */
    public static Observable getUserAccountInfo() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getAddBankCardPage(CommonParams.getToken(), params).map(parser);
    }
    //根据时间创建订单
    public static Observable createOrderWithTime(String carTypeId,String carCompanyId,
                                                 String cityCode, @NotNull String startTime, @NotNull String endTime, String parkingSource, String takeParkingId) {
        // Common parameters first; the two time strings are converted by TimeUtils.toSecondsString
        // and sent as startTimeInt and endTimeInt, and the map goes to getPriceCalendar.
        Map<String, Object> params = MyHashMap.build();
        params.putAll(CommonParams.getParams());
        params.put("parkingSource",parkingSource);
        params.put("takeParkingId",takeParkingId);
        params.put("carTypeId", carTypeId);
        params.put("carCompanyId", carCompanyId);
        params.put("cityCode", cityCode);
        params.put("startTimeInt", TimeUtils.toSecondsString(startTime));
        params.put("endTimeInt", TimeUtils.toSecondsString(endTime));
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getPriceCalendar(CommonParams.getToken(), params).map(parser);
    }

    //兑换优惠券
    public static Observable exchangeCoupon(String couponCode) {
        Map<String, String> params = new ArrayMap<>();
        // couponCode plus common parameters, sent to activateCoupon, the call applyOrderCoupon
        // also uses.
        params.put("couponCode", couponCode);
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();

        return ApiServiceHolder.getService().activateCoupon(CommonParams.getToken(), params).map(parser);
    }

    //获取用户余额
    /**
     * 快速还车：按车牌号找车还车
     */
    public static Observable quickReturnCar(String orderId, String plateNum) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        // orderId and plateNum before the common parameters; sent to returnFindCar.
        params.put("orderId", orderId);
        params.put("plateNum", plateNum);
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().returnFindCar(CommonParams.getToken(), params).map(parser);
    }

    public static Observable getUserBalance() {
        // Common parameters only, sent to getBalance; getWalletInfo builds the same request and
        // getPagedOrders(int) adds pageNum.
        Map<String, String> params = new ArrayMap<>();
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getBalance(CommonParams.getToken(), params).map(parser);
    }

    public static Observable getCommonConfig2(){
        // Empty map and token only, sent to getMyOrderTotalInfo.
        ArrayMap<String,String> param  = new ArrayMap<String, String>();
        HttpResultParser h = new HttpResultParser();
        return ApiServiceHolder.getService().getMyOrderTotalInfo(CommonParams.getToken(),param).map(h);
    }

    /**
     * 上传照片（heic 图片先转为 jpg），带水印
     */
    public static Observable uploadSimPhoto(String sim, File imgFile) {
        // showFile starts as the given file and is only replaced when a path containing "heic"
        // decodes to a Bitmap; otherwise the original is uploaded unchanged.
        File showFile = imgFile;
        if (imgFile.getPath().contains("heic")) {
            String saveDir;
            Bitmap bitMap = BitmapFactory.decodeFile(imgFile.getPath());
            if (null != bitMap) {
                // Cache choice as in uploadPhoto: the external cache when mounted or not
                // removable, otherwise the internal cache directory.
                if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
                    saveDir = DalviVoApp.getMyApplication().getExternalCacheDir().getPath();
                } else {
                    saveDir = DalviVoApp.getMyApplication().getCacheDir().getPath();
                }
                String name = System.currentTimeMillis() + ".jpg";
                showFile = new File(saveDir, name);
                FileUtil.Bitmap2File(bitMap, showFile);
            }
        }
        ArrayMap<String, String> param = new ArrayMap<String, String>();
        param.putAll(CommonParams.getParams());
        // The phone number comes from the argument here, not from AppPrefs as in uploadPhoto;
        // addWatermark is fixed at "1".
        param.put("sim", sim);
        param.put("addWatermark","1");
        RequestBody reqFile = RequestBody.create(MediaType.parse("multipart/form-data"), showFile);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", showFile.getName(), reqFile);
        HttpResultParser h = new HttpResultParser();
        return new RetrofitServiceHolder().getService().uploadImage(CommonParams.getToken(), part, param).map(h);
    }

    /**
     * 查询第三方交易号
     */
    public static Observable queryThirdPayOrder(String travelNo, String thirdPayNo) {
        ArrayMap<String, Object> param = new ArrayMap<String, Object>();
        // travelNo and thirdPayNo before the common parameters; sent to getTravelPayResult.
        param.put("travelNo", travelNo);
        param.put("thirdPayNo", thirdPayNo);
        param.putAll(CommonParams.getParams());
        HttpResultParser h = new HttpResultParser();
        return ApiServiceHolder.getService().getTravelPayResult(CommonParams.getToken(), param).map(h);

    }

    public static Observable queryRerentOrder(String orderId, int regainAuthMark,int rerentId) {
        MyHashMap param = MyHashMap.build();
        param.put("orderId", orderId);
        // regainAuthMark is sent under orderType, and rerentId 0 means "none" and is left out.
        param.put("orderType", regainAuthMark);
        if(rerentId!=0){
            param.put("rerentId",rerentId);
        }
        HttpResultParser h = new HttpResultParser();
        return ApiServiceHolder.getService().getPreWholeRerentSettlement(CommonParams.getToken(), param).map(h);

    }

    public static Observable queryRerentDetail(String orderId, String rerentId) {
        ArrayMap<String, Object> param = new ArrayMap<String, Object>();
        // Both ids are strings sent as given, with common parameters merged last; sent to
        // getPriceCalendarByOrderId.
        param.put("orderId", orderId);
        param.put("rerentId", rerentId);
        param.putAll(CommonParams.getParams());
        HttpResultParser h = new HttpResultParser();
        return ApiServiceHolder.getService().getPriceCalendarByOrderId(CommonParams.getToken(), param).map(h);

    }

    public static Observable fetchDefaultList() {
        ArrayMap<String, String> param = new ArrayMap<String, String>();
        // Common parameters only, sent to getAllTips; getSupportCities reaches the same call with
        // an empty map.
        param.putAll(CommonParams.getParams());
        HttpResultParser h = new HttpResultParser();
        return ApiServiceHolder.getService().getAllTips(CommonParams.getToken(), param).map(h);

    }

    /**
     * 查询门店
     *
     * @param selectedTakeStoreId 选择的取车门店Id
     * @param selectedReturnStoreId 选择的还车门店Id
     */
    public static Observable queryStoreAvailability(String companyId, String takeDate, String returnDate, String takeCityCode, String returnCityCode, String selectedTakeStoreId, String selectedReturnStoreId) {
        ArrayMap<String, Object> param = new ArrayMap<String, Object>();
        // Common parameters first, then the store query; the two store ids travel under
        // takeStoreId and returnStoreId.
        param.putAll(CommonParams.getParams());
        param.put("companyId", companyId);
        param.put("takeDate", takeDate);
        param.put("returnDate", returnDate);
        param.put("takeCityCode", takeCityCode);
        param.put("returnCityCode", returnCityCode);
        param.put("takeStoreId", selectedTakeStoreId);
        param.put("returnStoreId", selectedReturnStoreId);
        HttpResultParser h = new HttpResultParser();
        return ApiServiceHolder.getService().getSolteRiaParkingList(CommonParams.getToken(), param).map(h);

    }

    public static Observable queryOrderDetail(String orderId) {
        ArrayMap<String, Object> param = new ArrayMap<String, Object>();
        // orderId alone, without common parameters, sent to getOrderDetail.
        param.put("orderId", orderId);
        HttpResultParser h = new HttpResultParser();
        return ApiServiceHolder.getService().getOrderDetail(CommonParams.getToken(), param).map(h);

    }

    /**
     * 上传照片（heic 图片先转为 jpg），是否加水印由 addWatermark 决定
     */
    public static Observable uploadPhotoWithWatermark(String sim, File imgFile, String addWatermark) {
        // Same HEIC handling as uploadSimPhoto; the only difference is that addWatermark is taken
        // from the caller.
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
                showFile = new File(saveDir, name);
                FileUtil.Bitmap2File(bitMap, showFile);
            }
        }
        ArrayMap<String, String> param = new ArrayMap<String, String>();
        param.putAll(CommonParams.getParams());
        param.put("sim", sim);
        // addWatermark is passed through unchanged, null included.
        param.put("addWatermark", addWatermark);
        RequestBody reqFile = RequestBody.create(MediaType.parse("multipart/form-data"), showFile);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", showFile.getName(), reqFile);
        HttpResultParser h = new HttpResultParser();
        return new RetrofitServiceHolder().getService().uploadImage(CommonParams.getToken(), part, param).map(h);
    }

    /**
     * 查询行程状态信息
     */
    public static Observable queryTravelStatus(String orderId) {
        ArrayMap<String, Object> param = new ArrayMap<String, Object>();
        // The argument is sent as travelNo even though it is named orderId; this is the same
        // request getTravelRecord builds.
        param.put("travelNo", orderId);
        param.putAll(CommonParams.getParams());
        HttpResultParser h = new HttpResultParser();
        return ApiServiceHolder.getService().getTravelDetail(CommonParams.getToken(), param).map(h);

    }

    /**
     * 查询车辆价格
     */
    public static Observable queryCarPrice2(String carId, String carTypeId, String carCompanyId, String cityCode, String startTime, String endTime) {
        MyHashMap param = MyHashMap.build();
        param.put("carTypeId", carTypeId);
        // carId is sent under the key orderId, and the two times are converted by
        // TimeUtils.toMillisString into beginDate and endDate.
        param.put("orderId", carId);
        param.put("carCompanyId", carCompanyId);
        param.put("cityCode", cityCode);
        param.put("beginDate", TimeUtils.toMillisString(startTime));
        param.put("endDate", TimeUtils.toMillisString(endTime));
        HttpResultParser h = new HttpResultParser();
        return ApiServiceHolder.getService().getAppointSolteRia(CommonParams.getToken(), param).map(h);
    }

    public static Observable queryOrderStatus2(String id) {
        MyHashMap param = MyHashMap.build();
        // The id alone goes to getQuestionRecords.
        param.put("orderId", id);
        HttpResultParser h = new HttpResultParser();
        return ApiServiceHolder.getService().getQuestionRecords(CommonParams.getToken(), param).map(h);
    }

    public static Observable fetchUserDefaults() {
        ArrayMap<String, Object> param = new ArrayMap<String, Object>();
        // Common parameters only, sent to getSolteRiaQualification.
        param.putAll(CommonParams.getParams());
        HttpResultParser h = new HttpResultParser();
        return ApiServiceHolder.getService().getSolteRiaQualification(CommonParams.getToken(), param).map(h);
    }

    public static Observable getCarLocation(String carId) {
        ArrayMap<String, String> param = new ArrayMap<String, String>();
        // carId alone goes to getCarPosition.
        param.put("carId", carId);
        HttpResultParser h = new HttpResultParser();
        return ApiServiceHolder.getService().getCarPosition(CommonParams.getToken(), param).map(h);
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
        // isSelectBalance is sent as isBalance; useEnterprise and useECard are omitted at -1.
        param.put("isBalance", isSelectBalance);
        if (enterpriseDeductible != -1) {
            param.put("useEnterprise", enterpriseDeductible);
        }
        if (isUseECard != -1) {
            param.put("useECard", isUseECard);
        }
        HttpResultParser h = new HttpResultParser();
        // isGreater picks the target: true sends the map to getBalancePreSettle, false to
        // getParkingFeeBalance; both receive identical keys.
        if (isGreater) {
            return ApiServiceHolder.getService().getBalancePreSettle(CommonParams.getToken(), param).map(h);
        } else {
            return ApiServiceHolder.getService().getParkingFeeBalance(CommonParams.getToken(), param).map(h);
        }
    }

    public static Observable submitReturnCarPictures(String orderId, String leftAheadPicUrl, String rightAheadPicUrl, String behindPicUrl, int userCarAfterTakePicture, String protocolsParams, String leftBehindPicUrl, String rightBehindPicUrl, int signContractType) {
        MyHashMap param = MyHashMap.build();
        param.put("orderId", orderId);
        // Each picture URL is only sent when non-empty, under an "o"-prefixed key;
        // submitTakeCarPictures uses "p"-prefixed keys for the pickup side.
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
        // The flag becomes text, e.g. 1 becomes "1", while signContract stays an Integer.
        param.put("userCarAfterTakePicture", userCarAfterTakePicture + "");
        param.put("signContract", signContractType);
        // pics is dropped when empty; the map goes to uploadCarAfterImage without common
        // parameters.
        if (!TextUtils.isEmpty(protocolsParams)) {
            param.put("pics", protocolsParams);
        }
        HttpResultParser h = new HttpResultParser();
        return ApiServiceHolder.getService().uploadCarAfterImage(CommonParams.getToken(), param).map(h);
    }

    public static Observable queryContractInfo(String contractId, String token, String orderId) {
        ArrayMap<String, String> para = new ArrayMap<String, String>();
        para.put("contractId", contractId);
        // The second argument is sent under carTypeId, and only when non-empty; orderId is
        // likewise optional.
        if (!TextUtils.isEmpty(token))
            para.put("carTypeId", token);
        if (!TextUtils.isEmpty(orderId))
            para.put("orderId", orderId);
        para.putAll(CommonParams.getParams());
        HttpResultParser h = new HttpResultParser();
        return ApiServiceHolder.getService().getWholeContractInfo(CommonParams.getToken(), para).map(h);
    }

    public static Observable queryParkingInfo(String parkingId, String companyId, String parkingSource) {
        MyHashMap param = MyHashMap.build();
        param.putAll(CommonParams.getParams());
        // The key here is takeParkingID with an uppercase ID, unlike the parkingId key of the
        // one-argument overload; both go to getAreaList.
        param.put("takeParkingID", parkingId);
        param.put("companyId", companyId);
        param.put("parkingSource", parkingSource);
        HttpResultParser h = new HttpResultParser();
        return ApiServiceHolder.getService().getAreaList(CommonParams.getToken(), param).map(h);
    }

    public static Observable reportOrderTrigger(String orderId, int triggerNode, @MyConstants.OrderType String type) {
        MyHashMap param = MyHashMap.build();
        param.put("orderId", orderId);
        // triggerNode stays an Integer; the map goes to getQuestionnaire.
        param.put("triggerNode", triggerNode);
        param.put("businessType", type);
        HttpResultParser h = new HttpResultParser();
        return ApiServiceHolder.getService().getQuestionnaire(CommonParams.getToken(), param).map(h);
    }

    public static Observable fetchMessageList() {
        ArrayMap<String, Object> param = new ArrayMap<String, Object>();
        // Common parameters only, sent to getWithdrawalIndexList; queryOrderList(int, int, int)
        // uses the same call with paging keys.
        param.putAll(CommonParams.getParams());
        HttpResultParser h = new HttpResultParser();
        return ApiServiceHolder.getService().getWithdrawalIndexList(CommonParams.getToken(), param).map(h);
    }

    public static Observable queryOrderEditPrice(int orderDeliveryType, String id, String carTypeId, String parkingId, String carCompanyId) {
        ArrayMap<String, String> param = new ArrayMap<String, String>();
        // orderId is only sent when the id is non-empty.
        if (!TextUtils.isEmpty(id))
            param.put("orderId", id);
        param.put("carTypeId", carTypeId);
        param.put("orderDeliveryType", String.valueOf(orderDeliveryType));
        param.put("parkingId", parkingId);
        param.put("carCompanyId", carCompanyId);
        // editDays is a fixed literal for every call; orderDeliveryType is converted to text.
        param.put("editDays", "130");
        HttpResultParser h = new HttpResultParser();
        return ApiServiceHolder.getService().getCarTypeAmount(CommonParams.getToken(), param).map(h);
    }

    public static Observable queryOrderCancelInfo(String orderId) {
        ArrayMap<String, Object> param = new ArrayMap<String, Object>();
        // orderId alone goes to validateAggregateCancel.
        param.put("orderId", orderId);
        HttpResultParser h = new HttpResultParser();
        return ApiServiceHolder.getService().validateAggregateCancel(CommonParams.getToken(), param).map(h);
    }

    public static Observable submitTakeCarPictures(String orderId, String leftAheadPicUrl, String rightAheadPicUrl, String behindPicUrl, int userCarBeforeTakePicture, String protocolsParams, String leftBehindPicUrl, String rightBahindPicUrl, int signContractType) {
        MyHashMap param = MyHashMap.build();
        param.put("orderId", orderId);

        // Each pickup picture is only sent when non-empty, under a "p"-prefixed key.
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
        // The flag becomes text; signContract stays an Integer, and pics is optional. The map goes
        // to uploadCarBeforeImage.
        param.put("userCarBeforeTakePicture", userCarBeforeTakePicture + "");
        param.put("signContract", signContractType);
        if (!TextUtils.isEmpty(protocolsParams)) {
            param.put("pics", protocolsParams);
        }
        HttpResultParser h = new HttpResultParser();
        return ApiServiceHolder.getService().uploadCarBeforeImage(CommonParams.getToken(), param).map(h);
    }

    public static Observable queryCityByCode(String selectCityCode) {

        ArrayMap<String, String> param = new ArrayMap<String, String>();
        // The argument is sent as userPickCityCode to getSearchCondition.
        param.put("userPickCityCode", selectCityCode);
        HttpResultParser h = new HttpResultParser();
        return ApiServiceHolder.getService().getSearchCondition(CommonParams.getToken(), param).map(h);
    }

    public static Observable fetchNoticeList() {
        ArrayMap<String, Object> param = new ArrayMap<String, Object>();
        // Common parameters only, sent to getBankCardList.
        param.putAll(CommonParams.getParams());
        HttpResultParser h = new HttpResultParser();
        return ApiServiceHolder.getService().getBankCardList(CommonParams.getToken(), param).map(h);
    }

    public static Observable selectCity(String selectCityCode) {
        MyHashMap param = MyHashMap.build();
        param.putAll(CommonParams.getParams());
        // selectCityCode after the common parameters; sent to getRecommendCouponList.
        param.put("selectCityCode", selectCityCode);
        HttpResultParser h = new HttpResultParser();
        return ApiServiceHolder.getService().getRecommendCouponList(CommonParams.getToken(), param).map(h);
    }

    public static Observable fetchAppointmentList() {
        ArrayMap<String, String> param = new ArrayMap<String, String>();
        // Common parameters only, sent to getAdPicturesV1.
        param.putAll(CommonParams.getParams());
        HttpResultParser h = new HttpResultParser();
        return ApiServiceHolder.getService().getAdPicturesV1(CommonParams.getToken(), param).map(h);
    }

    /**
     * 查询某个预约单详情信息
     */
    public static Observable queryAppointmentDetail(String id) {
        ArrayMap<String, String> param = new ArrayMap<String, String>();
        // The id is sent as appointmentId to getAppointmentDynamicInfo.
        param.put("appointmentId", id);
        HttpResultParser h = new HttpResultParser();
        return ApiServiceHolder.getService().getAppointmentDynamicInfo(CommonParams.getToken(), param).map(h);
    }

    /**
     * 获取某城市最新停车点版本，本地无记录时版本为 "0"
     */
    public static Observable queryParkingCityVersion(String userPickCityCode) {
        ArrayMap<String, String> param = new ArrayMap<String, String>();
        param.put("userPickCityCode", userPickCityCode);
        // The version comes from the local greenDAO city table: a missing database, a missing row
        // or an empty parkingVersion all fall back to "0". unique() expects at most one row per
        // city code.
        DaoSession db = DalviVoApp.getDbInstance();
        String version;
        if (db != null) {
            AbstractDao parkingListDao = db.getCityDataDao();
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
        // Common parameters are merged after version, so a common key named version would replace
        // the cached value. The map goes to getParkingList.
        param.putAll(CommonParams.getParams());
        HttpResultParser h = new HttpResultParser();
        return ApiServiceHolder.getService().getParkingList(CommonParams.getToken(), param).map(h);
    }

    public static Observable queryOrderFinish(String id) {
        ArrayMap<String, String> param = new ArrayMap<String, String>();
        param.putAll(CommonParams.getParams());
        // orderId after the common parameters; sent to finishOrderEvaluate.
        param.put("orderId", id);
        HttpResultParser h = new HttpResultParser();
        return ApiServiceHolder.getService().finishOrderEvaluate(CommonParams.getToken(), param).map(h);
    }

    public static Observable queryOrderType(String orderId, int orderType) {
        MyHashMap param = MyHashMap.build();
        param.put("orderId", orderId);
        // orderType is sent under the key type and stays an Integer; the map goes to
        // getWholeOrderTips.
        param.put("type", orderType);
        HttpResultParser h = new HttpResultParser();
        return ApiServiceHolder.getService().getWholeOrderTips(CommonParams.getToken(), param).map(h);
    }

    public static Observable queryCityAvailability(String cityCode) {
        MyHashMap param = MyHashMap.build();
        param.putAll(CommonParams.getParams());
        // cityCode travels as selectCityCode after the common parameters; sent to
        // getCarCardListByCity.
        param.put("selectCityCode", cityCode);
        HttpResultParser h = new HttpResultParser();
        return ApiServiceHolder.getService().getCarCardListByCity(CommonParams.getToken(), param).map(h);
    }

    public static Observable queryOrderRules(String orderId) {
        ArrayMap<String, String> param = new ArrayMap<String, String>();
        param.put("orderId", orderId);
        // orderId before the common parameters; sent to getOrderActivities.
        param.putAll(CommonParams.getParams());
        HttpResultParser h = new HttpResultParser();
        return ApiServiceHolder.getService().getOrderActivities(CommonParams.getToken(), param).map(h);
    }

    public static Observable queryRentParams(String id) {
        ArrayMap<String, String> param = new ArrayMap<String, String>();
        param.put("params", id);
        HttpResultParser h = new HttpResultParser();
        // This request goes to ReportServiceHolder.getService2().reportAppLog with no token, and
        // the argument travels under the key params.
        return ReportServiceHolder.getService2().reportAppLog(param).map(h);
    }

    public static Observable queryOrderExtra(String orderId) {
        ArrayMap<String, String> param = new ArrayMap<String, String>();
        param.put("orderId", orderId);
        param.putAll(CommonParams.getParams());
        // orderId before the common parameters; sent to getPersonOrderFeeDetail.
        HttpResultParser h = new HttpResultParser();
        return ApiServiceHolder.getService().getPersonOrderFeeDetail(CommonParams.getToken(), param).map(h);
    }

    /**
     * 获取附近车辆列表
     */
    public static Observable queryNearbyCars(String cityCode, LatLng center, String isAll) {
        ArrayMap<String, Object> param = new ArrayMap<String, Object>();
        // center must be non-null; its longitude and latitude are stored as Double values.
        param.put("lon", center.longitude);
        param.put("lat", center.latitude);
        // filterMinCarCount, allCity and carUseType are fixed here; listAvailableCars lets the
        // caller set the first two.
        param.put("filterMinCarCount", 0);
        param.put("allCity", 0);
        param.put("userPickCityCode", cityCode);
        param.put("carUseType", "0");
        param.put("indexTabType", isAll);
        // Reads the shared firstLoad value and then clears it, so the first such query sends 1 and
        // later ones send 0.
        param.put("firstLoad", firstLoad);
        firstLoad = 0;
        param.putAll(CommonParams.getParams());
        HttpResultParser h = new HttpResultParser();
        // isAll "0" selects getAroundCarCount; any other value, null included, selects
        // getDailyCarCountJuhe. The same map is sent either way.
        if (TextUtils.equals("0", isAll))
            return ApiServiceHolder.getService().getAroundCarCount(CommonParams.getToken(), param).map(h);
        else
            return ApiServiceHolder.getService().getDailyCarCountJuhe(CommonParams.getToken(), param).map(h);
    }

    public static Observable addOrderPictures(String id, String sb) {
        ArrayMap<String, Object> param = new ArrayMap<String, Object>();
        param.put("orderId", id);
        // addedPics is sent as the given string after which the common parameters are merged; the
        // call is uploadCarBeforeImage, the same one submitTakeCarPictures uses.
        param.put("addedPics", sb);
        param.putAll(CommonParams.getParams());
        HttpResultParser h = new HttpResultParser();
        return ApiServiceHolder.getService().uploadCarBeforeImage(CommonParams.getToken(), param).map(h);
    }

    public static Observable queryOrderProgress(String id) {
        ArrayMap<String, Object> param = new ArrayMap<String, Object>();
        // Common parameters first, then orderId; sent to cancelSolteRiaOrder.
        param.putAll(CommonParams.getParams());
        param.put("orderId", id);
        HttpResultParser h = new HttpResultParser();
        return ApiServiceHolder.getService().cancelSolteRiaOrder(CommonParams.getToken(), param).map(h);
    }

    public static Observable queryOrderBill(String orderId) {
        MyHashMap param = MyHashMap.build();
        // orderId alone goes to getCarLicenseUrl.
        param.put("orderId", orderId);
        HttpResultParser h = new HttpResultParser();
        return ApiServiceHolder.getService().getCarLicenseUrl(CommonParams.getToken(), param).map(h);
    }

    public static Observable queryOrderPayStatus(String orderNo) {
        ArrayMap<String, String> param = new ArrayMap<String, String>();
        // String.valueOf turns a null id into the text "null" rather than leaving it null; common
        // parameters follow and the map goes to getOrderCoupons.
        param.put("orderId", String.valueOf(orderNo));
        param.putAll(CommonParams.getParams());
        HttpResultParser h = new HttpResultParser();
        return ApiServiceHolder.getService().getOrderCoupons(CommonParams.getToken(), param).map(h);
    }

    /**
     * 开屏广告：the boot image for a city code.
     */
    public static Observable getSplashAd(String cityCode) {
        ArrayMap<String, String> param = new ArrayMap<String, String>();
        // cityCode before the common parameters; sent to getBootImage.
        param.put("cityCode", cityCode);
        param.putAll(CommonParams.getParams());
        HttpResultParser h = new HttpResultParser();
        return ApiServiceHolder.getService().getBootImage(CommonParams.getToken(), param).map(h);
    }

    public static Observable fetchCouponList() {
        ArrayMap<String, String> param = new ArrayMap<String, String>();
        // Common parameters only, sent to getStartUp.
        param.putAll(CommonParams.getParams());
        HttpResultParser h = new HttpResultParser();
        return ApiServiceHolder.getService().getStartUp(CommonParams.getToken(), param).map(h);
    }

    public static Observable queryOrderInvoice(String orderId) {
        ArrayMap<String, String> param = new ArrayMap<String, String>();
        // orderId before the common parameters; sent to getOrderPreBill.
        param.put("orderId", orderId);
        param.putAll(CommonParams.getParams());
        HttpResultParser h = new HttpResultParser();
        return ApiServiceHolder.getService().getOrderPreBill(CommonParams.getToken(), param).map(h);
    }

    public static Observable queryOrderRefund(String id) {
        ArrayMap<String, Object> param = new ArrayMap<String, Object>();
        // Common parameters first, then orderId; sent to getAfterPayState.
        param.putAll(CommonParams.getParams());
        param.put("orderId", id);
        HttpResultParser h = new HttpResultParser();
        return ApiServiceHolder.getService().getAfterPayState(CommonParams.getToken(), param).map(h);
    }

    /**
     * 上传照片（不做 heic 转换，不加水印参数）
     */
    public static Observable uploadSimPhotoRaw(String sim, File imgFile) {
        // No HEIC conversion and no addWatermark key: the file is uploaded exactly as given.
        ArrayMap<String, String> param = new ArrayMap<String, String>();
        param.putAll(CommonParams.getParams());
        param.put("sim", sim);

        RequestBody reqFile = RequestBody.create(MediaType.parse("multipart/form-data"), imgFile);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", imgFile.getName(), reqFile);

        HttpResultParser h = new HttpResultParser();
        // Uses RetrofitServiceHolder built with a new HttpConfig, unlike the other uploads, which
        // use its no-argument constructor.
        return new RetrofitServiceHolder(new HttpConfig()).getService().uploadImage(CommonParams.getToken(), part, param).map(h);
    }
    public static int mode = 1;

    /**
     * 整租账单
     */
    public static Observable getSolteRiaBill(SolteRiaBillReq req, Set<String> seniorInsuranceIds) {
        // Same fields and sentinels as submitSolteRiaBill, signMap included, with common
        // parameters merged last, but sent to getPreSolteRiaSettlement instead of
        // prePayWholeRerent.
        MyHashMap params = new MyHashMap();
        params.put("orderId", req.getOrderId());
        params.put("useUserBlance", req.getUseUserBlance());
        params.put("sourceFromWhere", req.getSourceFromWhere());
        params.put("feeFlagMap", req.getFeeFlagMap());
        if (req.getChangeType() != -1) {
            params.put("changeType", req.getChangeType());
        }
        if (req.isContinueRent()) {
            params.put("rerentId", req.getRerentId());
        }
        params.put("signMap", req.getIsSignContractList());
        if (req.getUseEnterpriseIsSelect() != -1) {
            params.put("useEnterprise", req.getUseEnterpriseIsSelect());
        }
        if (req.getUseBillPaymentType() != -1) {
            params.put("useBillPaymentType", req.getUseBillPaymentType());
        }
        if (req.getUseEcard() != -1) {
            params.put("useECard", req.getUseEcard());
        }
        if (seniorInsuranceIds != null) {
            params.put("seniorInsuranceIds", seniorInsuranceIds);
        }
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getPreSolteRiaSettlement(CommonParams.getToken(), params).map(parser);
    }

    /**
     * 续租费用（按车型）
     */
    public static Observable getRerentCarPrice(String orderId, String rentAmount, String vehicleCategoryId, String carTypeId,
                                               String returnCarTime, String takeCarTime, int rerentId, boolean isRerent,
                                               int rerentType, String carCompanyId, String carId, String selectCityCode) {
        MyHashMap params = MyHashMap.build();
        // String.valueOf turns a null orderId into the text "null".
        params.put("orderId", String.valueOf(orderId));
        params.put("rentAmount", rentAmount);
        params.put("vehicleCategoryId", vehicleCategoryId);
        params.put("carTypeId", carTypeId);
        params.put("returnCarTime", returnCarTime);
        params.put("takeCarTime", takeCarTime);
        params.put("carCompanyId", carCompanyId);
        params.put("rerentType", rerentType);
        // rerentId is only sent when isRerent is true; the int is ignored otherwise.
        if (isRerent) {
            params.put("rerentId", rerentId);
        }
        params.put("carId", carId);
        MyHashMap header = new MyHashMap();
        // A non-empty city code goes both into the body and into the separate header map passed to
        // listSolteRiaActivities; when empty, that map is sent with no entries.
        if (!StringUtils.isEmpty(selectCityCode)) {
            params.put("selectCityCode", selectCityCode);
            header.put("selectCityCode", selectCityCode);
        }
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().listSolteRiaActivities(CommonParams.getToken(), params, header).map(parser);
    }

    /**
     * 提交认证结果
     */
    public static Observable submitAuthResult(AuthResultEntity entity) {
        // The entity's fields are turned into a string map by JsonUtil.javaObjToMap; common
        // parameters merged after them replace any field with the same name before verifyUserInfo
        // is called.
        ArrayMap<String, String> params = JsonUtil.javaObjToMap(entity);
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().verifyUserInfo(CommonParams.getToken(), params).map(parser);
    }

    /**
     * 计算订单支付金额
     */
    public static Observable payOrderByCoupon(String orderId, String userCouponId, int useBalance, String reserved,
                                                   String recType, int useEnterprise, String carCardId, int useECard) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("orderId", orderId);
        params.put("userCouponId", userCouponId);
        // useBalance is sent as text; recType is the caller's string, unlike payOrderWithBalance,
        // which derives it from a boolean.
        params.put("useBalance", String.valueOf(useBalance));
        params.put("useBalance", String.valueOf(useBalance));
        params.put("recType", recType);
        if (useEnterprise != -1) {
            params.put("useEnterprise", useEnterprise);
        }
        // An empty or null carCardId is sent as "-1" instead of being dropped, so the key is
        // present in every request.
        params.put("carCardId", TextUtils.isEmpty(carCardId) ? "-1" : carCardId);
        if (useECard != -1) {
            params.put("useECard", useECard);
        }
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getRecPay(CommonParams.getToken(), params).map(parser);
    }

    /**
     * 分页查询
     */
    public static Observable getPageData(int pageNum) {
        ArrayMap<String, String> params = new ArrayMap<>();
        // pageNum is sent as text before the common parameters; the map goes to getBalanceDetail.
        params.put("pageNum", String.valueOf(pageNum));
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getBalanceDetail(CommonParams.getToken(), params).map(parser);
    }

    /**
     * 续租费用（按订单基础金额）
     */
    public static Observable submitRerentPriceOrder(String orderId, String orderBaseAmount, String vehicleCategoryId,
                                                  String vehicleModelId, String returnCarTime, String takeCarTime,
                                                  int rerentId, boolean isRerent, int rerentType, String carCompanyId,
                                                  String selectCityCode) {
        MyHashMap params = MyHashMap.build();
        // Same structure as getRerentCarPrice, with orderBaseAmount and vehicleModelId in place of
        // rentAmount, carTypeId and carId; sent to getSolteRiaCoupons with the optional header
        // map.
        params.put("orderId", String.valueOf(orderId));
        params.put("orderBaseAmount", orderBaseAmount);
        params.put("vehicleCategoryId", vehicleCategoryId);
        params.put("vehicleModelId", vehicleModelId);
        params.put("returnCarTime", returnCarTime);
        params.put("takeCarTime", takeCarTime);
        params.put("carCompanyId", carCompanyId);
        params.put("rerentType", rerentType);
        if (isRerent) {
            params.put("rerentId", rerentId);
        }
        MyHashMap header = new MyHashMap();
        if (!StringUtils.isEmpty(selectCityCode)) {
            params.put("selectCityCode", selectCityCode);
            header.put("selectCityCode", selectCityCode);
        }
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getSolteRiaCoupons(CommonParams.getToken(), params, header).map(parser);
    }

    /**
     * 查询停车场信息
     */
    public static Observable getParkingInfo(String parkingId) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        // parkingId alone goes to getParkingInfo.
        params.put("parkingId", parkingId);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getParkingInfo(CommonParams.getToken(), params).map(parser);
    }

    /**
     * 芝麻信用授权
     */
    public static Observable getZhimaAuthInfo(String orderId, int orderType, int rerentId) {
        MyHashMap params = MyHashMap.build();
        params.put("orderId", orderId);
        params.put("orderType", orderType);
        // rerentId 0 means "none" and is left out.
        if (rerentId != 0) {
            params.put("rerentId", rerentId);
        }
        // The return URL is a fixed literal; the MyHashMap is passed through a raw Map cast to the
        // service call.
        params.put("returnUrl", "zhimaafterrental://");
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getZhimaCredit(CommonParams.getToken(), (Map) params).map(parser);
    }

    /**
     * 查询订单信息
     */
    public static Observable getOrderInfo(String orderId) {
        ArrayMap<String, String> params = new ArrayMap<>();
        // orderId alone goes to getDailyRentDynamicInfo.
        params.put("orderId", orderId);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getDailyRentDynamicInfo(CommonParams.getToken(), params).map(parser);
    }

    /**
     * 提交驾驶证信息
     */
    public static Observable submitDrivingLicense(DrivingReqBean reqBean, String orderId) {
        // The bean's fields become a string map, common parameters overwrite same-named fields,
        // and orderId is only added when non-empty; sent to submitDriverLicense.
        ArrayMap<String, String> params = JsonUtil.javaObjToMap(reqBean);
        params.putAll(CommonParams.getParams());
        if (!StringUtils.isEmpty(orderId)) {
            params.put("orderId", orderId);
        }
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().submitDriverLicense(CommonParams.getToken(), params).map(parser);
    }

    /**
     * 分页查询记录，每页20条
     */
    public static Observable getOrderRecordPage(int pageNum) {
        // Common parameters first; pageSize is fixed at 20 as an Integer. Sent to
        // getUserBuyCardList.
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.putAll(CommonParams.getParams());
        params.put("pageNum", pageNum);
        params.put("pageSize", 20);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getUserBuyCardList(CommonParams.getToken(), params).map(parser);
    }

    /**
     * 查询第三方支付状态
     */
    public static Observable queryThirdPayStatus(String thirdPayNo) {
        ArrayMap<String, String> params = new ArrayMap<>();
        // thirdPayNo alone goes to getOrderPayResult; queryThirdPayResult sends the same key to
        // getDailyRentPayResult.
        params.put("thirdPayNo", thirdPayNo);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getOrderPayResult(CommonParams.getToken(), params).map(parser);
    }

    public static Observable getDepositAuthCarList(String cityCode, String carId, String carTypeId) {
        ArrayMap<String, String> params = new ArrayMap<>();
        // Three ids as given, no common parameters; sent to getUpgradeLicenseAuth.
        params.put("carId", carId);
        params.put("carTypeId", carTypeId);
        params.put("cityCode", cityCode);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getUpgradeLicenseAuth(CommonParams.getToken(), params)
                .map(parser);
    }

    public static Observable queryReturnDiscount(String carId, String abatement, String returnParkingId) {
        ArrayMap<String, String> params = new ArrayMap<>();
        // carId, abatement and returnParkingId plus common parameters merged after them; sent to
        // preConfirmOrder, the call queryRentFee uses.
        params.put("carId", carId);
        params.put("abatement", abatement);
        params.put("returnParkingId", returnParkingId);
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().preConfirmOrder(CommonParams.getToken(), params)
                .map(parser);
    }


    public static Observable getRentInfo() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        // Common parameters only, sent to getUserEntireOrder.
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getUserEntireOrder(CommonParams.getToken(), params)
                .map(parser);
    }

    public static Observable getSupportCities() {
        ArrayMap<String, String> params = new ArrayMap<>();
        // Empty map and token only, sent to getAllTips; fetchDefaultList adds common parameters to
        // the same call.
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getAllTips(CommonParams.getToken(), params)
                .map(parser);
    }

    /**
     * 根据日期和停车场查询还车车辆
     */
    public static Observable getReturnableCars(String takeParkingId, String userPickCityCode, String startDay, String endDay) {
        ArrayMap<String, String> params = new ArrayMap<>();
        // Four strings as given, no common parameters; sent to getAppointTimeCars.
        params.put("takeParkingId", takeParkingId);
        params.put("userPickCityCode", userPickCityCode);
        params.put("startDay", startDay);
        params.put("endDay", endDay);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getAppointTimeCars(CommonParams.getToken(), params)
                .map(parser);
    }

    /**
     * 获取地图模式下的可租车辆
     *
     * @param userPickCityCode 当前用户选择城市code
     * @param carUseKind       车辆用途类型
     */
    public static Observable searchRentCars(String userPickCityCode, int carUseKind, String time, double lat, double lon, String returnParkingId) {
        MyHashMap params = MyHashMap.build();
        params.put("userPickCityCode", userPickCityCode);//当前用户选择城市code
        // Coordinates are converted to text; the same time value is sent as both startDay and
        // endDay.
        params.put("lat", String.valueOf(lat));//当前选择地点坐标
        params.put("lon", String.valueOf(lon));
        params.put("startDay", time);
        params.put("endDay", time);//同一天
        params.put("carUseKind", carUseKind);
        params.put("returnParkingId", returnParkingId);//选择还车点
        params.put("selectCityCode", userPickCityCode);
        // The city code also goes into a header map passed as the first argument of
        // deliveryTakeParking.
        MyHashMap header = new MyHashMap();
        header.put("selectCityCode", userPickCityCode);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().deliveryTakeParking(header,CommonParams.getToken(), params).map(parser);
    }

    /**
     * 查询附近车辆
     */
    public static Observable getNearbyCars(String cityCode, double lon, double lat) {
        MyHashMap params = MyHashMap.build();
        // Common parameters first; coordinates are boxed as Double values under cur_lon and
        // cur_lat.
        params.putAll(CommonParams.getParams());
        params.put("selectCityCode", cityCode);
        params.put("cur_lon", Double.valueOf(lon));
        params.put("cur_lat", Double.valueOf(lat));
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getCarTypeLabels(CommonParams.getToken(), params)
                .map(parser);
    }

    /**
     * 选择套餐接口
     */
    public static Observable chooseOrderCoupon(String orderId, String couponId, String userCouponId, String activityVersionId, String activityId, int useBalance, String lastChoose, String couponUseTime, int useEnterprise, int useECard) {
        // useBalance stays an Integer here, lastChoose is stored with plain put, and the -1
        // sentinels apply to useEnterprise and useECard; sent to getDailyRentPay.
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("orderId", orderId);
        params.put("couponId", couponId);
        params.put("userCouponId", userCouponId);
        params.put("activityVersionId", activityVersionId);
        params.put("activityId", activityId);
        params.put("useBalance", useBalance);
        params.put("lastChoose", lastChoose);
        if (useEnterprise != -1) {
            params.put("useEnterprise", useEnterprise);
        }
        if (useECard != -1) {
            params.put("useECard", useECard);
        }
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getDailyRentPay(CommonParams.getToken(), params).map(parser);
    }

    public static Observable uploadImages(Map<String, File> files) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (String key : files.keySet()) {
            File file = files.get(key);
            if (file != null) {
                builder.addFormDataPart(key, file.getName(), RequestBody
                        .create(MediaType.parse("image/*"), file));
            }
        }
        // Common parameters and a fixed addWatermark "1" go as a separate map beside the multipart
        // body to uploadProImages.
        ArrayMap<String, String> params = new ArrayMap<>();
        params.putAll(CommonParams.getParams());
        params.put("addWatermark", "1");
        MultipartBody multipartBody = builder.build();
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().uploadProImages(CommonParams.getToken(), multipartBody, params).map(parser);
    }

    /**
     * 获取支持城市的套餐与保险信息
     */
    public static Observable getCityPriceInfo(String cityCode) {
        // The same city code is sent as userPickCityCode, as selectCityCode and in the header map
        // passed as the first argument of getUserEleFenceList.
        MyHashMap params = MyHashMap.build();
        params.put("userPickCityCode", cityCode);
        params.put("selectCityCode", cityCode);
        MyHashMap header = new MyHashMap();
        header.put("selectCityCode", cityCode);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getUserEleFenceList(header, CommonParams.getToken(), params)
                .map(parser);
    }

    /**
     * 前端轮询查询是否支付/授权成功
     */
    public static Observable queryThirdPayResult(String thirdPayNo) {
        ArrayMap<String, String> params = new ArrayMap<>();
        // thirdPayNo alone goes to getDailyRentPayResult.
        params.put("thirdPayNo", thirdPayNo);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getDailyRentPayResult(CommonParams.getToken(), params).map(parser);
    }

    public static Observable getCityConfig(String cityCode) {
        ArrayMap<String, String> params = new ArrayMap<>();
        // userPickCityCode before the common parameters; sent to getAllRegionalFences.
        params.put("userPickCityCode", cityCode);
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getAllRegionalFences(CommonParams.getToken(), params)
                .map(parser);
    }

    /**
     * 查询app当前配置的城市信息
     */
    public static Observable getCurrentCityInfo() {
        ArrayMap<String, String> params = new ArrayMap<>();
        // The city code is read from LocationManager at call time, not passed in; no common
        // parameters are added before getCityState.
        params.put("cityCode", LocationManager.getInstance().getCityCode());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getCityState(CommonParams.getToken(), params)
                .map(parser);
    }

    /**
     * 预约订单支付金额与支付方式
     */
    public static Observable getAppointmentPayAmount(String appointmentId) {
        ArrayMap<String, String> params = new ArrayMap<>();
        // appointmentId alone goes to getAppointmentPayAmount.
        params.put("appointmentId", appointmentId);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getAppointmentPayAmount(CommonParams.getToken(), params).map(parser);
    }

    /**
     * 预约订单支付
     */
    public static Observable payAppointment(String appointmentId, int payType) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("appointmentId", appointmentId);
        // payType is converted to text, e.g. 2 becomes "2"; sent to payAppointmentFee.
        params.put("payType", String.valueOf(payType));
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().payAppointmentFee(CommonParams.getToken(), params).map(parser);
    }

    /**
     * 我要租车可租车辆查询
     */
    public static Observable queryAppointmentCars(String takeParkingId, String userPickCityCode, String time, String time2, String returnParkingId, boolean isSpecial) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("takeParkingId", takeParkingId);
        params.put("userPickCityCode", userPickCityCode);
        params.put("startDay", time);
        params.put("endDay", time2);
        // appointmentType is fixed at "-1" for every call.
        params.put("appointmentType", "-1");
        params.put("returnParkingId", returnParkingId);
        HttpResultParser parser = new HttpResultParser<>();
        // isSpecial picks the target: true calls getAppointmentCarCards, false
        // getAppointmentCarTypeCards, with the same map.
        return isSpecial ? ApiServiceHolder.getService().getAppointmentCarCards(CommonParams.getToken(), params).map(parser)
                : ApiServiceHolder.getService().getAppointmentCarTypeCards(CommonParams.getToken(), params).map(parser);
    }

    /**
     * ATM可租车辆列表
     */
    public static Observable getAtmCarList(AtmCarListReqBean reqBean) {
        MyHashMap map = MyHashMap.build();
        // Common parameters first; the two times from the bean are converted by
        // TimeUtils.toSecondsString, the other bean values are copied as returned.
        map.putAll(CommonParams.getParams());
        String lanlaViaTime = TimeUtils.toSecondsString(reqBean.getLanlaViaTime());
        map.put("lanlaViaTime", lanlaViaTime);
        String returnCarTime = TimeUtils.toSecondsString(reqBean.getReturnCarTime());
        map.put("returnCarTime", returnCarTime);
        map.put("lanlaViaLat", reqBean.getLanlaViaLat());
        map.put("lanlaViaLon", reqBean.getLanlaViaLon());
        map.put("adminCityCode", reqBean.getAdminCityCode());
        map.put("carTypeName", reqBean.getCarTypeName());
        map.put("driverHome", reqBean.getDriverHome());
        map.put("freeDeposit", reqBean.getFreeDeposit());
        map.put("maxRentAmount", reqBean.getMaxRentAmount());
        map.put("maxTotalAmount", reqBean.getMaxTotalAmount());
        map.put("minRentAmount", reqBean.getMinRentAmount());
        map.put("minTotalAmount", reqBean.getMinTotalAmount());
        map.put("sortType", reqBean.getSortType());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getSolteRiaCarTypes(CommonParams.getToken(), map).map(parser);
    }

    /**
     * 查询当前租车状态
     */
    public static Observable getRentStatus() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        // Common parameters only, sent to getTotalDeposit.
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getTotalDeposit(CommonParams.getToken(), params)
                .map(parser);
    }

    /**
     * 获取开票数据
     *
     * @param type      抬头类型
     * @param companyId 单位名称id
     * @param orderId   订单id
     */
    public static Observable getCarCompanyOrder(String type, String companyId, String orderId) {
        ArrayMap<String, String> params = new ArrayMap<>();
        // companyId is sent as carCompanyId; common parameters are merged last and the map goes to
        // getTakeAndReturnCarTime.
        params.put("type", type);
        params.put("carCompanyId", companyId);
        params.put("orderId", orderId);
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getTakeAndReturnCarTime(CommonParams.getToken(), params)
                .map(parser);
    }

    /**
     * 查询车辆对应可用停车点
     *
     * @param carTypeId   车型
     * @param parkingId   取车停车场id
     * @param start       开始时间
     * @param end         结束时间
     * @param carId       车辆号
     */
    public static Observable queryParkingCars(String carTypeId, String parkingId, String start, String end, String carId) {
        ArrayMap<String, String> params = new ArrayMap<>();
        // parkingId travels as takeParkingId; carTypeId and carId are only sent when non-empty,
        // while start and end are always sent.
        params.put("takeParkingId", parkingId);
        if (!TextUtils.isEmpty(carTypeId)) {
            params.put("carTypeId", carTypeId);
        }
        if (!TextUtils.isEmpty(carId)) {
            params.put("carId", carId);
        }
        params.put("startTime", start);
        params.put("endTime", end);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getConfirmOrderEstimate(CommonParams.getToken(), params).map(parser);
    }

    /**
     * 绑定停车位
     */
    public static Observable submitOrderInfo(String parkingId, String orderId, String parkingFloor,
                                             String parkingZone, String parkingNo) {
        ArrayMap<String, String> params = new ArrayMap<>();
        // Five strings as given, no common parameters; sent to savePrePayParkingInfo.
        params.put("parkingId", parkingId);
        params.put("orderId", orderId);
        params.put("parkingFloor", parkingFloor);
        params.put("parkingZone", parkingZone);
        params.put("parkingNo", parkingNo);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().savePrePayParkingInfo(CommonParams.getToken(), params).map(parser);
    }

    /**
     * 录入身份信息
     */
    public static Observable submitIdCardInfo(IDReqBean reqBean, String type, int sourceTag) {
        ArrayMap<String, String> params = JsonUtil.javaObjToMap(reqBean);
        // The bean becomes a string map; type is put and sourceTag converted to text, then common
        // parameters merged over them before submitCardLicense.
        params.put("type", type);
        params.put("sourceTag", sourceTag + "");
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().submitCardLicense(CommonParams.getToken(), params).map(parser);
    }

    /**
     * 获取记录
     */
    public static Observable getRecentOrders() {
        ArrayMap<String, String> params = new ArrayMap<>();
        // Empty map and token only, sent to getUserEquity.
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getUserEquity(CommonParams.getToken(), params).map(parser);
    }

    /**
     * 获取用户信息
     */
    public static Observable getUserInfo() {
        ArrayMap<String, String> params = new ArrayMap<>();
        // Common parameters only, sent to getCreditCardInfo.
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getCreditCardInfo(CommonParams.getToken(), params).map(parser);
    }

    public static Observable getOrderBusinessInfo(String orderId, String businessType) {
        // orderId and businessType go to getOrderPicturesByBusinessType without common parameters.
        MyHashMap map =  MyHashMap.build();
        map.put("orderId", orderId);
        map.put("businessType", businessType);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getOrderPicturesByBusinessType(CommonParams.getToken(), map).map(parser);
    }

    /**
     * 查询支付信息
     */
    public static Observable getOrderPayInfo(String orderId) {
        MyHashMap params = MyHashMap.build();
        // orderId alone goes to getPrePayResult; queryTradeStatus uses the same call with
        // tradeStr.
        params.put("orderId", orderId);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getPrePayResult(CommonParams.getToken(), params).map(parser);
    }

    /**
     * 查询支持城市列表
     */
    public static Observable getCarCityList(String cityCode) {
        ArrayMap<String, String> params = new ArrayMap<>();
        // userPickCityCode before the common parameters; sent to getParkingList.
        params.put("userPickCityCode", cityCode);
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getParkingList(CommonParams.getToken(), params)
                .map(parser);
    }

    /**
     * 根据停车场和日期查询可租车辆
     */
    public static Observable getAvailableCars(String parkingId, String cityCode, String time, String time2) {
        ArrayMap<String, String> params = new ArrayMap<>();
        // parkingId travels as takeParkingId; no common parameters. Sent to
        // getDailyAppointParking.
        params.put("takeParkingId", parkingId);
        params.put("userPickCityCode", cityCode);
        params.put("startDay", time);
        params.put("endDay", time2);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getDailyAppointParking(CommonParams.getToken(), params)
                .map(parser);
    }

    /**
     * 我的行程
     */
    public static Observable getPagedOrders(int pageNum, int pageSize) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        // Paging values as Integers, no common parameters; sent to getChannelTeam.
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getChannelTeam(CommonParams.getToken(), params).map(parser);
    }

    /**
     * 绑定银行卡
     */
    public static Observable bindBankCard(String userBankNumber, String userBankCode) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        // Common parameters first, then the two card fields; sent to saveBankCard.
        params.putAll(CommonParams.getParams());
        params.put("userBankCode", userBankCode);
        params.put("userBankNumber", userBankNumber);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().saveBankCard(CommonParams.getToken(), params).map(parser);
    }

    /**
     * 订单节点埋点
     */
    public static Observable triggerOrderNode(String orderId, int triggerNode) {
        MyHashMap params = MyHashMap.build();
        // triggerNode stays an Integer; sent to getCarPicList.
        params.put("orderId", orderId);
        params.put("triggerNode", triggerNode);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getCarPicList(CommonParams.getToken(), params)
                .map(parser);
    }

    /**
     * 车辆簇
     */
    public static Observable getSupportCityCar(String cityCode) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("userPickCityCode", cityCode);
        // version is fixed at "0" here, while queryParkingCityVersion and getFenceConfig read a
        // cached version from the local database.
        params.put("version", "0");
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getNewCarTypeShow(CommonParams.getToken(), params).map(parser);
    }


    /**
     * 获取服务支持城市
     */
    public static Observable getDefaultCityInfo() {
        MyHashMap params = MyHashMap.build();
        // Common parameters only, sent to getCarTypeFilterCondition.
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getCarTypeFilterCondition(CommonParams.getToken(), params).map(parser);
    }

    /**
     * 上传ocr图片
     */
    public static Observable uploadIdCardOcr(String cardImgBack, String cardImgFront) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.putAll(CommonParams.getParams());
        // The back image goes under ocr_cardImg_b and the front under ocr_cardImg_f; sent to
        // submitCardLicenseFb.
        params.put("ocr_cardImg_b", cardImgBack);
        params.put("ocr_cardImg_f", cardImgFront);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().submitCardLicenseFb(CommonParams.getToken(), params).map(parser);
    }

    /**
     * 分页获得订单数据
     */
    public static Observable getPagedOrders(int pageNum) {
        ArrayMap<String, String> params = new ArrayMap<String, String>();
        // pageNum as text, then common parameters; sent to getBalance.
        params.put("pageNum", String.valueOf(pageNum));
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder
                .getService()
                .getBalance(CommonParams.getToken(), params)
                .map(parser);
    }

    /**
     * 获取订单详情
     */
    public static Observable getOrderById(String orderId) {
        ArrayMap<String, String> params = new ArrayMap<String, String>();
        // orderId alone goes to getOrderDynamicInfo.
        params.put("orderId", orderId);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder
                .getService()
                .getOrderDynamicInfo(CommonParams.getToken(), params)
                .map(parser);
    }

    /**
     * 获取报修详情
     */
    public static Observable getDispatchDetail(int dispatchId) {
        ArrayMap<String, String> params = new ArrayMap<String, String>();
        // dispatchId is converted to text before the common parameters; sent to preConfirmUseCar.
        params.put("dispatchId", String.valueOf(dispatchId));
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder
                .getService().preConfirmUseCar(CommonParams.getToken(), params).map(parser);
    }

    /**
     * 获取app提醒的通用配置
     **/
    public static Observable getCommonConfig3() {
        ArrayMap<String, String> params = new ArrayMap<String, String>();
        // Empty map and token only, sent to getUserScore.
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder
                .getService()
                .getUserScore(CommonParams.getToken(), params)
                .map(parser);
    }

    /**
     * 车辆静置确认
     **/
    public static Observable confirmChargeReturn(String orderId, String knowChargeReturnCar) {
        MyHashMap params = MyHashMap.build();
        // Both strings as given; sent to checkBeforeReturnCar.
        params.put("orderId", orderId);
        params.put("knowChargeReturnCar", knowChargeReturnCar);

        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder
                .getService().checkBeforeReturnCar(CommonParams.getToken(), params)
                .map(parser);
    }

    public static Observable getOrderRecord(String orderId, boolean isRecordTwo) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        // String.valueOf turns a null orderId into "null"; recType is 2 when isRecordTwo is true,
        // otherwise 1.
        params.put("orderId", String.valueOf(orderId));
        if (isRecordTwo) {
            params.put("recType", 2);
        } else {
            params.put("recType", 1);
        }
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder
                .getService()
                .getDailyRentOrderCoupons(CommonParams.getToken(), params)
                .map(parser);
    }

    /**
     * 上传图片到OCR
     **/
    public static Observable uploadLicenseOcr(String path) {
        ArrayMap<String, Object> params = new ArrayMap<String, Object>();
        params.putAll(CommonParams.getParams());
        // The path goes under ocr_license_O after the common parameters; sent to
        // getDriverLicenseOb.
        params.put("ocr_license_O", path);

        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder
                .getService()
                .getDriverLicenseOb(CommonParams.getToken(), params)
                .map(parser);
    }

    /**
     * 通过经销商查询配置车辆信息
     */
    public static Observable queryCarTypes(String userPickCityCode, String carUseType) {
        ArrayMap<String, String> params = new ArrayMap<>();
        // Two strings as given, no common parameters; sent to getAppBanners.
        params.put("userPickCityCode", userPickCityCode);
        params.put("carUseType", carUseType);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder
                .getService()
                .getAppBanners(CommonParams.getToken(), params)
                .map(parser);
    }

    /**
     * 预计正常超时费
     */
    public static Observable estimateReturnFee(double takeCarLat, double takeCarLon, double returnCarLat, double returnCarLon) {
        ArrayMap<String, String> params = new ArrayMap<>();
        // The four coordinates are converted to text, e.g. 39.9 becomes "39.9"; sent to
        // getUseCarList, which estimateReturnFee(String, String) also calls.
        params.put("takeCarLat", String.valueOf(takeCarLat));
        params.put("takeCarLon", String.valueOf(takeCarLon));
        params.put("returnCarLat", String.valueOf(returnCarLat));
        params.put("returnCarLon", String.valueOf(returnCarLon));
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder
                .getService()
                .getUseCarList(CommonParams.getToken(), params)
                .map(parser);
    }

    /**
     * 上传到server端
     */
    public static Observable uploadFaceVerify(String userFaceToken, String megliveData, String orderId) {

        // Sends the face data as text form parts rather than a parameter map; orderId is only
        // added when non-empty.
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("userFaceToken", userFaceToken)
                .addFormDataPart("megliveData", megliveData);
        if (!StringUtils.isEmptyString(orderId)) {
            builder.addFormDataPart("orderId", orderId);
        }
        MultipartBody multipartBody = builder.build();
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder
                .getService()
                .validateCertificateFace(CommonParams.getToken(), multipartBody)
                .map(parser);
    }

    /**
     * 取消预约
     */
    public static Observable cancelAppointment(String appointmentId) {
        ArrayMap<String, String> params = new ArrayMap<>();
        // appointmentId alone goes to cancelAppointment.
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
        params.putAll(CommonParams.getParams());
        // startTime is sent as startDay and businessType as appointmentType, after the common
        // parameters; sent to applyPerAppointment.
        params.put("parkingId", parkingId);
        params.put("startDay", startTime);
        params.put("carId", carId);
        params.put("appointmentType", businessType);
        params.put("carTypeId", carTypeId);
        params.put("carCompanyId", carCompanyId);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder
                .getService().applyPerAppointment(CommonParams.getToken(), params)
                .map(parser);
    }

    /**
     * 获取充电信息
     */
    public static Observable getChargeInfo(String orderId) {
        MyHashMap paramsHashMap = MyHashMap.build();
        // orderId alone goes to getWholeOrderDetail; queryOrderInfo sends the same key plus common
        // parameters.
        paramsHashMap.put("orderId", orderId);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder
                .getService().getWholeOrderDetail(CommonParams.getToken(), paramsHashMap)
                .map(parser);
    }

    /**
     * 上报进入或退出蓝牙范围
     */
    public static Observable reportBluetoothLocation(String orderId, int lat, int lng, Integer reportType) {
        MyHashMap params = new MyHashMap();
        // The two ints are sent as text under bluetoothLoc and bluetoothLength; reportType is sent
        // under type. A raw Map cast passes the MyHashMap to reportBluetoothData.
        params.put("orderId", orderId);
        params.put("type", reportType);
        params.put("bluetoothLoc", lat + "");
        params.put("bluetoothLength", lng + "");
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder
                .getService().reportBluetoothData(CommonParams.getToken(), (Map) params)
                .map(parser);
    }

    /**
     * 获取对应城市的围栏配置，带上本地缓存的围栏版本号
     */
    public static Observable getFenceConfig(String cityCode) {
        ArrayMap<String, String> params = new ArrayMap<String, String>();
        params.put("userPickCityCode", cityCode);
        // The version defaults to "0" and is only replaced when the database, the DAO and a city
        // row all exist and fenceVersion is non-empty.
        String fenceVersion = "0";
        if (DalviVoApp.getDbInstance() != null) {
            AbstractDao parkingListDao = DalviVoApp.getDbInstance().getCityDataDao();
            if (parkingListDao != null) {
                CityData cityData = (CityData) parkingListDao.queryBuilder().where(CityDataDao.Properties.CityCode.eq(cityCode)).unique();
                if (cityData != null && !TextUtils.isEmpty(cityData.getFenceVersion())) {
                    fenceVersion = cityData.getFenceVersion();
                }
            }
        }
        params.put("version", fenceVersion);
        // Common parameters are merged after version; sent to getEleFenceList.
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder
                .getService().getEleFenceList(CommonParams.getToken(), params)
                .map(parser);
    }

    /**
     * 实时计费2
     */
    public static Observable queryOrderFee2(String orderId) {
        ArrayMap<String, String> params = new ArrayMap<>();
        // orderId alone goes to getOrderBillPriceInfo.
        params.put("orderId", orderId);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder
                .getService().getOrderBillPriceInfo(CommonParams.getToken(), params)
                .map(parser);
    }

    /**
     * 还车前检测图片上传
     */
    public static Observable uploadOrderImage(String orderId, String url, File file, String checkType) {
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
        // An empty ArrayMap is passed as the parameter map, since everything travels in the
        // multipart body.
        return ApiServiceHolder
                .getService().uploadProImages(CommonParams.getToken(), builder, new ArrayMap<String, String>()).map(parser);
    }

    /**
     * 获取订单摘要
     */
    public static Observable getOrderSummary(String orderId) {
        ArrayMap<String, String> params = new ArrayMap<>();
        // orderId before the common parameters; sent to cancelSolteRia.
        params.put("orderId", orderId);
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder
                .getService().cancelSolteRia(CommonParams.getToken(), params)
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
        // endTime is taken from tempEndTime, not endTime, of the model.
        params.put("endTime", confirmOrderModel.tempEndTime);
        params.put("carCompanyId", confirmOrderModel.carCompanyId);
        // The continued order's id is only sent when non-empty.
        if (!TextUtils.isEmpty(confirmOrderModel.continueRentOrderId)) {
            params.put("orderId", confirmOrderModel.continueRentOrderId);
        }
        params.put("abatement", confirmOrderModel.dailyAbatment);
        params.put("insuranceFlag", confirmOrderModel.insuranceDailyFlag);
        params.put("orderDeliveryType", 1);
        params.put("insuranceAddType", confirmOrderModel.insuranceAddDayType);
        // The daily card id is optional; an empty one leaves carCardId out.
        if (!TextUtils.isEmpty(confirmOrderModel.dailyCarCardId)) {
            params.put("carCardId", confirmOrderModel.dailyCarCardId);
        }

        // activityId is only sent together with a non-empty versionConditionId.
        if (!TextUtils.isEmpty(confirmOrderModel.versionConditionId)) {
            params.put("versionConditionId", confirmOrderModel.versionConditionId);
            params.put("activityId", confirmOrderModel.dailyActivityId);
        }
        params.put("baseInsuranceFlag", 1);
        if (confirmOrderModel.seniorInsuranceIdListRZ != null) {
            params.put("seniorInsuranceIdList", confirmOrderModel.seniorInsuranceIdListRZ);
        }
        // editDayOptTye is sent under editDayOptType; the map goes to getDailySumPrice.
        params.put("editDayOptType",editDayOptTye);

        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder
                .getService().getDailySumPrice(CommonParams.getToken(), params)
                .map(parser);
    }

    /**
     * 订单支付
     */
    public static Observable submitOrderPayment(String kind, String carTypeId, String sourceFromWhere,
                                                JSONArray couponSelectListVo, String useBalanceType,
                                                String orderId, String carCompanyId, int parkingFeeFlag, String insureId) {
        ArrayMap<String, Object> params = new ArrayMap<String, Object>();
        params.putAll(CommonParams.getParams());
        // Common parameters first; the JSONArray is stored as an object and the ints stay boxed.
        // Sent to prePayWholeOrder.
        params.put("kind", kind);
        params.put("carTypeId", carTypeId);
        params.put("sourceFromWhere", sourceFromWhere);
        params.put("couponSelectListVo", couponSelectListVo);
        params.put("useBalanceType", useBalanceType);
        params.put("orderId", orderId);
        params.put("carCompanyId", carCompanyId);
        params.put("parkingFeeFlag", parkingFeeFlag);
        params.put("insureId", insureId);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder
                .getService()
                .prePayWholeOrder(CommonParams.getToken(), params)
                .map(parser);
    }

    /**
     * 获取电子钱包余额
     */
    public static Observable getWalletInfo() {
        ArrayMap<String, String> params = new ArrayMap<String, String>();
        // Common parameters only, sent to getBalance.
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder
                .getService().getBalance(CommonParams.getToken(), params)
                .map(parser);
    }

    /**
     * 缤纷账户状态
     */
    public static Observable getAccountStatus() {
        ArrayMap<String, String> params = new ArrayMap<String, String>();
        // Common parameters only, sent to getUnreadEvaluations.
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder
                .getService().getUnreadEvaluations(CommonParams.getToken(), params)
                .map(parser);
    }

    /**
     * 订单支付结果
     */
    public static Observable getPayResult(String orderId) {
        ArrayMap<String, String> params = new ArrayMap<String, String>();
        // orderId before the common parameters; sent to getDailyRentPriceInfo.
        params.put("orderId", orderId);
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder
                .getService().getDailyRentPriceInfo(CommonParams.getToken(), params)
                .map(parser);
    }

    /**
     * 人脸识别比较老的手机号
     */
    public static Observable uploadFaceImage(String oldSim, String megliveData, String userFaceToken, String userId) {
        ArrayMap<String, String> params = new ArrayMap<String, String>();
        // All four values are multipart text parts; this call takes only the token and the body,
        // no parameter map.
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
                .getService().validateFaceByOrder(CommonParams.getToken(), builder)
                .map(parser);
    }

    public static Observable queryOperateConfig(String operateType, String businessType) {
        // Two strings as given; sent to getProblemList, while queryOperateRule sends the same keys
        // to getWholeProblemList.
        ArrayMap<String, String> params = new ArrayMap<String, String>();
        params.put("operateType", operateType);
        params.put("businessType", businessType);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder
                .getService().getProblemList(CommonParams.getToken(), params)
                .map(parser);
    }

    /**
     * 创建还车续租订单
     */
    public static Observable queryDailySumPrice(String cityCode, int orderDevliveryType, String reRentOrderId, String lat, String lng, String takeParkingId, String carTypeId, String carId, long startTime, long endTime, String carCompanyId, String abatement, String insuranceFlag, String insuranceAddType) {
        MyHashMap params = MyHashMap.build();
        params.put("takeParkingId", takeParkingId);
        params.put("carTypeId", carTypeId);
        params.put("carId", carId);
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("carCompanyId", carCompanyId);
        // The continued order's id is sent as orderId only when non-empty.
        if (!TextUtils.isEmpty(reRentOrderId)) {
            params.put("orderId", reRentOrderId);
        }
        params.put("abatement", abatement);
        params.put("insuranceFlag", insuranceFlag);
        params.put("orderDeliveryType", orderDevliveryType);
        params.put("lat", lat);
        // lng is sent under the key lon.
        params.put("lon", lng);
        params.put("insuranceAddType", insuranceAddType);
        params.put("selectCityCode", cityCode);

        // The city code also goes alone into a second map passed first to
        // getDailySumPriceWithQuery.
        MyHashMap paramsCityCode = new MyHashMap();
        paramsCityCode.put("selectCityCode", cityCode);

        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getDailySumPriceWithQuery(paramsCityCode, CommonParams.getToken(), params).map(parser);
    }

    /**
     * 获取车辆详情
     */
    public static Observable getCarDetail(String carTypeId) {
        ArrayMap<String, String> params = new ArrayMap<String, String>();
        // Common parameters first, then carTypeId; sent to getCarTypeList.
        params.putAll(CommonParams.getParams());
        params.put("carTypeId", carTypeId);

        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getCarTypeList(CommonParams.getToken(), params).map(parser);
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
        // activeVersionid travels under activityVersionId; no common parameters are merged before
        // applyAppointment.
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
                .getService().applyAppointment(CommonParams.getToken(), params)
                .map(parser);
    }

    /**
     * 提交评价
     */
    public static Observable submitEvaluation(int evaluateResult, String orderId, String carId) {
        ArrayMap<String, String> params = new ArrayMap();
        // evaluateResult becomes text and orderId is sent as currentOrderId; common parameters are
        // merged last.
        params.put("evaluateResult", evaluateResult + "");
        params.put("currentOrderId", orderId);
        params.put("carId", carId);
        params.putAll(CommonParams.getParams());

        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder
                .getService().saveCarEvaluate(CommonParams.getToken(), params)
                .map(parser);
    }

    /**
     * 通过订单自动查询车辆信息
     */
    public static Observable queryCarInfo(String orderId, String carinfoId) {
        ArrayMap<String, String> params = new ArrayMap<>();
        // Both ids as given; sent to getCarInfo.
        params.put("orderId", orderId);
        params.put("carinfoId", carinfoId);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder
                .getService().getCarInfo(CommonParams.getToken(), params)
                .map(parser);
    }

    /**
     * 上传人脸识别结果，附带设备信息
     */
    public static Observable uploadFaceCheck(int faceSource, String orderId, String url, String megliveData, String userFaceToken, String businessType) {
        // faceSource becomes text, e.g. 1 becomes "1"; device details, orderId, the face data, url
        // as originRouterUrl and businessType travel as multipart text parts to validateUserFace.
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
                .getService().validateUserFace(CommonParams.getToken(), builder)
                .map(parser);
    }

    public static Observable queryOperateRule(String operateType, String businessType) {
        // Same keys as queryOperateConfig; sent to getWholeProblemList.
        ArrayMap<String, String> params = new ArrayMap<String, String>();
        params.put("operateType", operateType);
        params.put("businessType", businessType);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder
                .getService().getWholeProblemList(CommonParams.getToken(), params)
                .map(parser);
    }

    /**
     * 查询车辆预估价格
     */
    public static Observable queryCarPrice(String carTypeId, String carCompanyId, String cityCode, @NotNull String startTime, @NotNull String endTime,
                                           @MyConstants.CarCardBusinessType int businessType, String carCardId, String insuranceType,Set<String> seniorInsuranceIds) {
        MyHashMap params = MyHashMap.build();
        params.putAll(CommonParams.getParams());
        params.put("carTypeId", carTypeId);
        params.put("carCompanyId", carCompanyId);
        params.put("cityCode", cityCode);
        // Both time strings are converted by TimeUtils.toSecondsString; insuranceType is sent as
        // insureId.
        params.put("startTimeInt", TimeUtils.toSecondsString(startTime));
        params.put("endTimeInt", TimeUtils.toSecondsString(endTime));
        params.put("businessType", businessType);
        params.put("carCardId", carCardId);
        params.put("insureId", insuranceType);
        // The set is stored without a null check, so a null set is put as a null value instead of
        // being skipped.
        params.put("seniorInsuranceIds",seniorInsuranceIds);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getDeductCalendar(CommonParams.getToken(), params).map(parser);
    }

    public static Observable queryRerentPrice(String carTypeId, String sourceFromWhere, JSONArray couponSelectListVo,
                                              String orderId, String xzDays, int editDay, int insureFlag, int parkingFeeFlag, String insureId) {
        ArrayMap<String, Object> params = new ArrayMap<String, Object>();
        // Common parameters first; editDay travels under rerentType, and xzDays is the caller's
        // string. Sent to getWholeRerentPayAmount.
        params.putAll(CommonParams.getParams());
        params.put("carTypeId", carTypeId);
        params.put("sourceFromWhere", sourceFromWhere);
        params.put("couponSelectListVo", couponSelectListVo);
        params.put("orderId", orderId);
        params.put("xzDays", xzDays);
        params.put("rerentType", editDay);
        params.put("insureFlag", insureFlag);
        params.put("parkingFeeFlag", parkingFeeFlag);
        params.put("insureId", insureId);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder
                .getService().getWholeRerentPayAmount(CommonParams.getToken(), params)
                .map(parser);
    }


    /**
     * 获取城市的违章缴费配置参数
     */
    public static Observable getCityFeeConfig(String userPickCityCode) {
        ArrayMap<String, String> params = new ArrayMap<String, String>();
        // userPickCityCode before the common parameters; sent to getBusinessList.
        params.put("userPickCityCode", userPickCityCode);
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder
                .getService().getBusinessList(CommonParams.getToken(), params)
                .map(parser);
    }


    /**
     * 根据车牌号查车辆状态
     */
    public static Observable getCarStatus(String carId) {
        ArrayMap<String, String> params = new ArrayMap<String, String>();
        // carId before the common parameters; sent to getParkingEvaluation.
        params.put("carId", carId);
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder
                .getService().getParkingEvaluation(CommonParams.getToken(), params)
                .map(parser);
    }


    /**
     * 获取服务配置
     */
    public static Observable getServiceConfig() {
        ArrayMap<String, String> params = new ArrayMap<String, String>();
        // Common parameters only, sent to getRemindCarUserDetail.
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder
                .getService().getRemindCarUserDetail(CommonParams.getToken(), params)
                .map(parser);
    }

    /**
     * 获取车辆使用配置
     */
    public static Observable getCarUseConfig(String carUseType) {
        ArrayMap<String, String> params = new ArrayMap<String, String>();
        // Common parameters first, then carUseType; sent to getCarSearchCondition.
        params.putAll(CommonParams.getParams());
        params.put("carUseType", carUseType);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder
                .getService().getCarSearchCondition(CommonParams.getToken(), params)
                .map(parser);
    }

    /**
     * 创建投诉工单
     */
    public static Observable createWorksheet(String orderId, String typeId, String detailId, String content, String cityCode, String businessType, String ifCreateWorksheet) {
        ArrayMap<String, String> params = new ArrayMap<String, String>();
        // content travels as remarkInfo and cityCode as operateType; no common parameters. Sent to
        // saveCancelOrderProblem.
        params.put("orderId", orderId);
        params.put("typeId", typeId);
        params.put("detailId", detailId);
        params.put("remarkInfo", content);
        params.put("operateType", cityCode);
        params.put("businessType", businessType);
        params.put("ifCreateWorksheet", ifCreateWorksheet);

        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder
                .getService().saveCancelOrderProblem(CommonParams.getToken(), params)
                .map(parser);
    }

    /**
     * 还车后日租转月租
     */
    public static Observable submitRerent(String orderId, String paramsCityCode, int carType, String carCardId) {
        MyHashMap paramsHashMap = MyHashMap.build();
        paramsHashMap.put("orderId", orderId);
        // paramsCityCode is sent under rerentId and carType under businessType; carCardId only
        // when non-empty. Sent to getDeductCalendarOrder.
        paramsHashMap.put("rerentId", paramsCityCode);
        paramsHashMap.put("businessType", carType);
        if (!TextUtils.isEmpty(carCardId)) {
            paramsHashMap.put("carCardId", carCardId);
        }

        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder
                .getService().getDeductCalendarOrder(CommonParams.getToken(), paramsHashMap)
                .map(parser);
    }


    /**
     * Common parameters first, then orderId; sent to getCarPlateNumByOrderId.
     */
    public static Observable queryOrderDetail2(String orderId) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.putAll(CommonParams.getParams());
        map.put("orderId", orderId);
        HttpResultParser resultParser = new HttpResultParser<>();

        return ApiServiceHolder.getService().getCarPlateNumByOrderId(CommonParams.getToken(), map).map(resultParser);
    }

    public static Observable replaceOrder(String orderId) {
        ArrayMap<String, String> map = new ArrayMap<>();
        // The id travels as newOrderId before the common parameters; sent to confirmOrderTransfer.
        map.put("newOrderId", orderId);
        map.putAll(CommonParams.getParams());
        HttpResultParser resultParser = new HttpResultParser<>();

        return ApiServiceHolder.getService().confirmOrderTransfer(CommonParams.getToken(), map).map(resultParser);
    }

    public static Observable listAvailableCars(String keyWords, String seatCondition, String modelCondition,
                                               String energyCondition, LatLng latLng, String carEnmileage,
                                               int filterMinCarCount, int allCity, String gradeCondition,
                                               String indexTabType) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        // latLng must be non-null; keyWords is sent as userPickCityCode.
        map.put("lon", latLng.longitude);
        map.put("lat", latLng.latitude);
        map.put("filterMinCarCount", filterMinCarCount);
        map.put("allCity", allCity);
        map.put("userPickCityCode", keyWords);

        // The three filter conditions are only sent when non-empty.
        if (!TextUtils.isEmpty(seatCondition)) {
            map.put("seatCondition", seatCondition);
        }
        if (!TextUtils.isEmpty(modelCondition)) {
            map.put("modelCondition", modelCondition);
        }
        if (!TextUtils.isEmpty(energyCondition)) {
            map.put("energyCondition", energyCondition);
        }
        // carEnmileage is dropped when empty and also when it equals "0", so "0" acts as "no
        // mileage filter".
        if (!TextUtils.isEmpty(carEnmileage)) {
            if (!TextUtils.equals(carEnmileage, "0")) {
                map.put("carEnmileage", carEnmileage);
            }
        }
        map.put("carUseType", "0");
        // Sends the shared firstLoad value and clears it afterwards, as queryNearbyCars does.
        map.put("firstLoad", firstLoad);
        map.put("gradeCondition", gradeCondition);
        map.put("indexTabType", indexTabType);
        firstLoad = 0;
        // Common parameters are merged last; the map goes to getCarCountV3.
        map.putAll(CommonParams.getParams());
        HttpResultParser resultParser = new HttpResultParser<>();

        return ApiServiceHolder.getService().getCarCountV3(CommonParams.getToken(), map).map(resultParser);
    }

    public static Observable queryNearbyRedmindCars(double latitude, double longitude,
                                                    String redmindCityCode, int redmindRadius) {
        ArrayMap<String, String> map = new ArrayMap<>();
        // Coordinates and radius become text, e.g. radius 3000 becomes "3000"; common parameters
        // follow and the map goes to getRemindCarUserParkingCount.
        map.put("lat", String.valueOf(latitude));
        map.put("lon", String.valueOf(longitude));
        map.put("redmindCityCode", redmindCityCode);
        map.put("radius", String.valueOf(redmindRadius));
        map.putAll(CommonParams.getParams());
        HttpResultParser resultParser = new HttpResultParser<>();

        return ApiServiceHolder.getService().getRemindCarUserParkingCount(CommonParams.getToken(), map).map(resultParser);
    }

    public static Observable uploadPushToken(Context context) {
        ArrayMap<String, String> map = new ArrayMap<>();
        // The push token is read from AppPrefs, not from the context; common parameters follow and
        // the map goes to validateToken.
        map.put("pushToken", AppPrefs.getPropGTPushClientId());
        map.putAll(CommonParams.getParams());
        HttpResultParser resultParser = new HttpResultParser<>();

        return ApiServiceHolder.getService().validateToken(CommonParams.getToken(), map).map(resultParser);
    }

    public static Observable queryOrderStatus3(String orderId) {
        // Same request as queryOrderStatus: common parameters, then orderId, sent to
        // getOrderDetail.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.putAll(CommonParams.getParams());
        map.put("orderId", orderId);
        HttpResultParser resultParser = new HttpResultParser<>();

        return ApiServiceHolder.getService().getOrderDetail(CommonParams.getToken(), map).map(resultParser);
    }

    public static Observable queryUnfinishedOrder() {
        // Common parameters only, sent to getUpgradeDepositDetail.
        ArrayMap<String, String> map = new ArrayMap<>();
        map.putAll(CommonParams.getParams());
        HttpResultParser resultParser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getUpgradeDepositDetail(CommonParams.getToken(), map).map(resultParser);
    }

    public static Observable submitPlateNum(String orderId, String plateNum) {
        ArrayMap<String, String> map = new ArrayMap<>();
        // Common parameters first, then orderId and plateNum; sent to getCarPicsByOrderId.
        map.putAll(CommonParams.getParams());
        map.put("orderId", orderId);
        map.put("plateNum", plateNum);
        HttpResultParser resultParser = new HttpResultParser<>();

        return ApiServiceHolder.getService().getCarPicsByOrderId(CommonParams.getToken(), map).map(resultParser);
    }

    public static Observable queryOrderById(String orderId) {
        ArrayMap<String, String> map = new ArrayMap<>();
        // The key is the lowercase orderid, as in updateOrderOperation, whereas
        // cancelOrder(String, String) sends orderId to the same cancelOrder call.
        map.put("orderid", orderId);
        HttpResultParser resultParser = new HttpResultParser<>();

        return ApiServiceHolder.getService().cancelOrder(CommonParams.getToken(), map).map(resultParser);
    }

    public static Observable queryOrderFee3(String orderId) {
        // orderId before the common parameters; sent to findCar.
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("orderId", orderId);
        map.putAll(CommonParams.getParams());
        HttpResultParser resultParser = new HttpResultParser<>();

        return ApiServiceHolder.getService().findCar(CommonParams.getToken(), map).map(resultParser);
    }

    public static Observable queryRecommendCars(RecommendReqBean requestBean) {
        // The bean becomes a string map and common parameters are merged over it; sent to
        // recommendPoint.
        ArrayMap<String, String> params = JsonUtil.javaObjToMap(requestBean);
        params.putAll(CommonParams.getParams());
        HttpResultParser resultParser = new HttpResultParser<>();

        return ApiServiceHolder.getService().recommendPoint(CommonParams.getToken(), params).map(resultParser);
    }

    /**
     * Sends contractId as text, orderId and common parameters to getContractDetail, the call
     * getContractInfo also uses with optional car fields.
     */
    @Deprecated
    public static Observable queryContractByOrder(int contractId, String orderId) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("contractId", String.valueOf(contractId));
        map.put("orderId", orderId);
        map.putAll(CommonParams.getParams());
        HttpResultParser resultParser = new HttpResultParser<>();

        return ApiServiceHolder.getService().getContractDetail(CommonParams.getToken(), map).map(resultParser);
    }

    public static Observable queryDefaultConfig() {
        ArrayMap<String, String> map = new ArrayMap<>();
        // Empty map and token only, sent to getCancelReasonList.
        HttpResultParser resultParser = new HttpResultParser<>();

        return ApiServiceHolder.getService().getCancelReasonList(CommonParams.getToken(), map).map(resultParser);
    }

    public static Observable pageRecords(int pageNum, int pageSize) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        // Paging values as Integers, no common parameters; sent to getMarginRecordPage.
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        HttpResultParser resultParser = new HttpResultParser<>();

        return ApiServiceHolder.getService().getMarginRecordPage(CommonParams.getToken(), map).map(resultParser);
    }

    public static Observable queryUserCoupons() {
        ArrayMap<String, Object> map = new ArrayMap<>();
        // Empty map and token only, sent to getDisChannelCenter.
        HttpResultParser resultParser = new HttpResultParser<>();

        return ApiServiceHolder.getService().getDisChannelCenter(CommonParams.getToken(), map).map(resultParser);
    }

    public static Observable updateOrderOperation(String orderid, int optType) {
        ArrayMap map = new ArrayMap<>();
        // optType is sent as text, e.g. 2 becomes "2"; the raw map goes to cancelOrder.
        map.put("orderid", orderid);
        map.put("optType", optType + "");
        HttpResultParser resultParser = new HttpResultParser<>();

        return ApiServiceHolder.getService().cancelOrder(CommonParams.getToken(), map).map(resultParser);
    }

    public static Observable queryOrderPayInfo2(String orderId) {
        ArrayMap<String, String> map = new ArrayMap<>();
        // orderId before the common parameters; sent to findDailyRentCar.
        map.put("orderId", orderId);
        map.putAll(CommonParams.getParams());
        HttpResultParser resultParser = new HttpResultParser<>();

        return ApiServiceHolder.getService().findDailyRentCar(CommonParams.getToken(), map).map(resultParser);
    }

    public static Observable queryUserProfile() {
        ArrayMap<String, String> map = new ArrayMap<>();
        // Common parameters only, sent to getMyDeposit.
        map.putAll(CommonParams.getParams());
        HttpResultParser resultParser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getMyDeposit(CommonParams.getToken(), map).map(resultParser);
    }

    public static Observable queryAccountBalance() {
        ArrayMap<String, Object> map = new ArrayMap<>();
        // Common parameters only, sent to getBankList.
        map.putAll(CommonParams.getParams());
        HttpResultParser resultParser = new HttpResultParser<>();

        return ApiServiceHolder.getService().getBankList(CommonParams.getToken(), map).map(resultParser);
    }

    public static Observable cancelOrder(String orderId, String cancelReason) {
        ArrayMap<String, String> map = new ArrayMap<>();
        // orderId and cancelReason, no common parameters; sent to cancelOrder.
        map.put("orderId", orderId);
        map.put("cancelReason", cancelReason);
        HttpResultParser resultParser = new HttpResultParser<>();

        return ApiServiceHolder.getService().cancelOrder(CommonParams.getToken(), map).map(resultParser);
    }

    public static Observable pageMessages(int pageNum, int pageSize) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        // Paging values as Integers, no common parameters; sent to getPerformanceBond.
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        HttpResultParser resultParser = new HttpResultParser<>();

        return ApiServiceHolder.getService().getPerformanceBond(CommonParams.getToken(), map).map(resultParser);
    }

    public static Observable queryAppointCars(String userPickCityCode, int appointType) {
        ArrayMap map = new ArrayMap<>();
        // appointType becomes text; sent to getSearchConditionV3.
        map.put("userPickCityCode", userPickCityCode);
        map.put("appointType", appointType + "");
        HttpResultParser resultParser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getSearchConditionV3(CommonParams.getToken(), map).map(resultParser);
    }

    public static Observable deleteRemind(String remindId) {
        ArrayMap<String, String> map = new ArrayMap<>();
        // remindId before the common parameters; sent to cancelRemindCarUser.
        map.put("remindId", remindId);
        map.putAll(CommonParams.getParams());
        HttpResultParser resultParser = new HttpResultParser<>();

        return ApiServiceHolder.getService().cancelRemindCarUser(CommonParams.getToken(), map).map(resultParser);
    }

    public static Observable queryWalletSummary() {
        ArrayMap<String, String> map = new ArrayMap<>();
        // Common parameters only, sent to getBalanceDetail.
        map.putAll(CommonParams.getParams());
        HttpResultParser resultParser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getBalanceDetail(CommonParams.getToken(), map).map(resultParser);
    }

    public static Observable queryUserAccount() {
        ArrayMap<String, String> map = new ArrayMap<>();
        // Common parameters only, sent to getUserInfo; queryRefundRecords and queryUserProfile2
        // build the same request.
        map.putAll(CommonParams.getParams());
        HttpResultParser resultParser = new HttpResultParser<>();

        return ApiServiceHolder.getService().getUserInfo(CommonParams.getToken(), map).map(resultParser);
    }

    public static Observable pageOrdersByState(String orderState, int pageNum) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.putAll(CommonParams.getParams());
        // Common parameters first; pageSize is fixed at 20 as an Integer. Sent to
        // getDisChannelOrderRecords.
        map.put("orderState", orderState);
        map.put("pageNum", pageNum);
        map.put("pageSize", 20);
        HttpResultParser resultParser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getDisChannelOrderRecords(CommonParams.getToken(), map).map(resultParser);
    }

    public static Observable reRentOrder2(int redrmindId, String orderId) {
        // The first argument is sent as rerentId; sent to getPreSolteRiaSettlementV2 with no other
        // keys.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("rerentId", redrmindId);
        map.put("orderId", orderId);
        HttpResultParser resultParser = new HttpResultParser<>();

        return ApiServiceHolder.getService().getPreSolteRiaSettlementV2(CommonParams.getToken(), map).map(resultParser);
    }

    public static Observable pageTypedList(int pageNum, int pageSize, int type) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.putAll(CommonParams.getParams());
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        // type is sent under the key typo after the common parameters.
        map.put("typo", type);
        HttpResultParser resultParser = new HttpResultParser<>();

        return ApiServiceHolder.getService().getDepositList(CommonParams.getToken(), map).map(resultParser);
    }

    public static Observable queryHomeBanners() {
        ArrayMap<String, String> map = new ArrayMap<>();
        // Empty map and token only, sent to sendHomePageMedal.
        HttpResultParser resultParser = new HttpResultParser<>();

        return ApiServiceHolder.getService().sendHomePageMedal(CommonParams.getToken(), map).map(resultParser);
    }

    public static Observable createOrder(String takeParkingId, String returnParkingId, String carTypeId,
                                         String carId, long startTime, long endTime, float preKm,
                                         float preMinutes, String abatementFlag,
                                         String insuranceFlag, String carCardId) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        // Common parameters first, then the order fields; preKm is sent as preMileage and
        // abatementFlag as abatement. Sent to confirmUseCar.
        map.putAll(CommonParams.getParams());
        map.put("takeParkingId", takeParkingId);
        map.put("carTypeId", carTypeId);
        map.put("carId", carId);
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        map.put("preMileage", preKm);
        map.put("preMinutes", preMinutes);
        map.put("returnParkingId", returnParkingId);
        map.put("abatement", abatementFlag);
        map.put("insuranceFlag", insuranceFlag);
        map.put("carCardId", carCardId);
        HttpResultParser resultParser = new HttpResultParser<>();
        return ApiServiceHolder.getService().confirmUseCar(CommonParams.getToken(), map).map(resultParser);
    }

    public static Observable getOrderDetail3(String carId) {
        ArrayMap<String, String> map = new ArrayMap<>();
        // carId before the common parameters; sent to getTrafficControlRule.
        map.put("carId", carId);
        map.putAll(CommonParams.getParams());
        HttpResultParser resultParser = new HttpResultParser<>();

        return ApiServiceHolder.getService().getTrafficControlRule(CommonParams.getToken(), map).map(resultParser);
    }

    public static Observable queryCarFeeRules() {
        ArrayMap<String, String> map = new ArrayMap<>();
        // Common parameters only, sent to getRecognitionResult; queryOrderPrice adds orderId to
        // the same call.
        map.putAll(CommonParams.getParams());
        HttpResultParser resultParser = new HttpResultParser<>();

        return ApiServiceHolder.getService().getRecognitionResult(CommonParams.getToken(), map).map(resultParser);
    }

    public static Observable bindBankCard(String bankCode, String bankName, String bankNo) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        // Common parameters first, then the three bank fields; sent to saveWithdrawalBankInfo, not
        // saveBankCard as in the two-argument overload.
        map.putAll(CommonParams.getParams());
        map.put("bankCode", bankCode);
        map.put("bankName", bankName);
        map.put("bankNo", bankNo);
        HttpResultParser resultParser = new HttpResultParser<>();

        return ApiServiceHolder.getService().saveWithdrawalBankInfo(CommonParams.getToken(), map).map(resultParser);
    }

    public static Observable queryFilteredCars(int carUseType, String userPickCityCode,
                                               String seatCondition, String modelCondition,
                                               String energyCondition, LatLng latLng,
                                               String carEnmileage, int filterMinCarCount, String gradeCondition) {
        ArrayMap<String, Object> map = new ArrayMap<>();

        // latLng must be non-null; allCity is fixed at 1 here, where queryNearbyCars fixes it at
        // 0.
        map.put("lon", latLng.longitude);
        map.put("lat", latLng.latitude);
        map.put("filterMinCarCount", filterMinCarCount);
        map.put("userPickCityCode", userPickCityCode);
        map.put("seatCondition", seatCondition);
        map.put("allCity", 1);
        map.put("gradeCondition", gradeCondition);
        map.put("modelCondition", modelCondition);
        map.put("energyCondition", energyCondition);
        // carEnmileage is only sent when non-empty; unlike listAvailableCars, "0" is still sent.
        if (!TextUtils.isEmpty(carEnmileage))
            map.put("carEnmileage", carEnmileage);

        // indexTabType is derived from carUseType: 0 gives "0", any other value gives "4".
        map.put("indexTabType", carUseType == 0 ? "0" : "4");
        map.put("carUseType", carUseType);
        map.putAll(CommonParams.getParams());
        HttpResultParser resultParser = new HttpResultParser<>();

        return ApiServiceHolder.getService().getCarCountInt(CommonParams.getToken(), map).map(resultParser);
    }

    public static Observable submitDispatchOrder(String dispatchId, String useCarTime,
                                                 int expectMinutes, float expectMileage,
                                                 String returnCarTime, int ableList,
                                                 String invokeSourceFlag, String orderId) {
        ArrayMap map = new ArrayMap<>();
        map.put("dispatchId", dispatchId);
        // useCarTime travels under a creditTip key and, below, orderId under contract; the keys
        // are shown as written.
        map.put("creditTip ", useCarTime);
        // The estimates are only sent when positive and are converted to text, e.g. 30 minutes
        // becomes "30" and 12.5 km becomes "12.5".
        if (expectMinutes > 0) {
            map.put("preMinutes", expectMinutes + "");
        }
        if (expectMileage > 0) {
            map.put("preMileage", expectMileage + "");
        }
        map.put("expectEndTime", returnCarTime);
        map.put("ableList", ableList + "");
        map.put("invokeSourceFlag", invokeSourceFlag);
        map.put("contract", orderId);
        // Common parameters merged last; sent to confirmPreferCar.
        map.putAll(CommonParams.getParams());
        HttpResultParser resultParser = new HttpResultParser<>();
        return ApiServiceHolder.getService().confirmPreferCar(CommonParams.getToken(), map).map(resultParser);
    }


    public static Observable payTradeOrder(String tradeStr, String thirdPayType) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("tradeStr", tradeStr);
        map.put("payType", thirdPayType);
        map.put("tradeType", "APP");
        map.putAll(CommonParams.getParams());
        // PayHelper.putForceChannel runs after the common parameters are merged, so it sees, and
        // may add to, the complete map before signCashPay.
        PayHelper.putForceChannel(map);
        HttpResultParser resultParser = new HttpResultParser<>();

        return ApiServiceHolder.getService().signCashPay(CommonParams.getToken(), map).map(resultParser);
    }

    public static Observable queryTradeRecords() {
        ArrayMap<String, String> map = new ArrayMap<>();
        // Common parameters only, sent to getUserCenter.
        map.putAll(CommonParams.getParams());
        HttpResultParser resultParser = new HttpResultParser<>();

        return ApiServiceHolder.getService().getUserCenter(CommonParams.getToken(), map).map(resultParser);
    }

    public static Observable queryRefundRecords() {
        ArrayMap<String, String> map = new ArrayMap<>();
        // Common parameters only, sent to getUserInfo.
        map.putAll(CommonParams.getParams());
        HttpResultParser resultParser = new HttpResultParser<>();

        return ApiServiceHolder.getService().getUserInfo(CommonParams.getToken(), map).map(resultParser);
    }

    public static Observable getParkingDetail2(String parkingId) {
        ArrayMap<String, String> map = new ArrayMap<>();
        // parkingId before the common parameters; sent to queryPrePayParkingInfo.
        map.put("parkingId", parkingId);
        map.putAll(CommonParams.getParams());
        HttpResultParser resultParser = new HttpResultParser<>();

        return ApiServiceHolder.getService().queryPrePayParkingInfo(CommonParams.getToken(), map).map(resultParser);
    }

    public static Observable applyWithdrawal(double withdrawalAmount, int orderSum) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.putAll(CommonParams.getParams());
        map.put("withdrawalAmount", withdrawalAmount);
        // orderSum is sent under applyType, and the amount stays a Double; sent to
        // applyWithdrawal.
        map.put("applyType", orderSum);
        HttpResultParser resultParser = new HttpResultParser<>();
        return ApiServiceHolder.getService().applyWithdrawal(CommonParams.getToken(), map).map(resultParser);
    }

    public static Observable queryCarsWithParams(MyHashMap map) {
        // No common parameters here: only the caller's entries and firstLoad. firstLoad is put
        // after the caller's map, so it replaces any firstLoad key the caller supplied, and is
        // then cleared as in queryNearbyCars.
        MyHashMap params = MyHashMap.build();
        if (map != null)
            params.putAll(map);
        params.put("firstLoad", firstLoad);
        firstLoad = 0;
        HttpResultParser resultParser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getCarCountV3(CommonParams.getToken(), params).map(resultParser);
    }

    public static Observable submitDispatchArrival(String dispatchId, int expectMinutes,
                                                   float expectMileage, int ableList) {
        ArrayMap map = new ArrayMap<>();
        map.put("dispatchId", dispatchId);
        // Positive estimates only, as text; ableList becomes text, then common parameters; sent to
        // confirmPreferCarUse.
        if (expectMinutes > 0) {
            map.put("preMinutes", expectMinutes + "");
        }
        if (expectMileage > 0) {
            map.put("preMileage", expectMileage + "");
        }
        map.put("ableList", ableList + "");
        map.putAll(CommonParams.getParams());
        HttpResultParser resultParser = new HttpResultParser<>();

        return ApiServiceHolder.getService().confirmPreferCarUse(CommonParams.getToken(), map).map(resultParser);
    }

    public static Observable confirmThirdPay(String tradeStr, String thirdPayNo) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        // tradeStr and thirdPayNo before the common parameters; sent to getSolteRiaIsmPayResult.
        map.put("tradeStr", tradeStr);
        map.put("thirdPayNo", thirdPayNo);
        map.putAll(CommonParams.getParams());
        HttpResultParser resultParser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getSolteRiaIsmPayResult(CommonParams.getToken(), map).map(resultParser);
    }

    public static Observable queryStationOperator(String operatorId, String stationId) {
        ArrayMap<String, String> map = new ArrayMap<>();
        // Both ids before the common parameters; sent to getStationDetail.
        map.put("operatorId", operatorId);
        map.put("stationId", stationId);
        map.putAll(CommonParams.getParams());
        HttpResultParser resultParser = new HttpResultParser<>();

        return ApiServiceHolder.getService().getStationDetail(CommonParams.getToken(), map).map(resultParser);
    }

    public static Observable queryTakeParkingCars(String takeParkingId, String userPickCityCode, int count) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        // Common parameters first, then takeParkingId, count and city code; sent to
        // getRecommendReturnParkingList.
        map.putAll(CommonParams.getParams());
        map.put("takeParkingId", takeParkingId);
        map.put("count", count);
        map.put("userPickCityCode", userPickCityCode);
        HttpResultParser resultParser = new HttpResultParser<>();

        return ApiServiceHolder.getService().getRecommendReturnParkingList(CommonParams.getToken(), map).map(resultParser);
    }

    public static Observable queryOrderTrace(String orderId) {
        ArrayMap<String, String> map = new ArrayMap<>();
        // orderId before the common parameters; sent to getWholeDynamicInfo.
        map.put("orderId", orderId);
        map.putAll(CommonParams.getParams());
        HttpResultParser resultParser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getWholeDynamicInfo(CommonParams.getToken(), map).map(resultParser);
    }

    public static Observable queryCarCompanyCars(String companyId, String cityCode) {
        MyHashMap map = new MyHashMap();
        // Common parameters first; companyId is sent as carCompanyId and cityCode as
        // selectCityCode, to getSolteRiaParkingList.
        map.putAll(CommonParams.getParams());
        map.put("carCompanyId", companyId);
        map.put("selectCityCode", cityCode);
        HttpResultParser resultParser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getSolteRiaParkingList(CommonParams.getToken(), map).map(resultParser);
    }

    public static Observable queryAppConfig() {
        ArrayMap<String, String> map = new ArrayMap<>();
        // Common parameters only, sent to getActivateSuccessPage.
        map.putAll(CommonParams.getParams());
        HttpResultParser resultParser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getActivateSuccessPage(CommonParams.getToken(), map).map(resultParser);
    }

    public static Observable cancelDispatch(String dispatchId) {
        ArrayMap<String, String> map = new ArrayMap<>();
        // dispatchId before the common parameters; sent to cancelDelivery.
        map.put("dispatchId", dispatchId);
        map.putAll(CommonParams.getParams());
        HttpResultParser resultParser = new HttpResultParser<>();

        return ApiServiceHolder.getService().cancelDelivery(CommonParams.getToken(), map).map(resultParser);
    }

    public static Observable queryTradeStatus(String tradeStr) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        // tradeStr before the common parameters; sent to getPrePayResult.
        map.put("tradeStr", tradeStr);
        map.putAll(CommonParams.getParams());
        HttpResultParser resultParser = new HttpResultParser<>();

        return ApiServiceHolder.getService().getPrePayResult(CommonParams.getToken(), map).map(resultParser);
    }

    public static Observable queryInvoiceTitles() {
        ArrayMap<String, String> map = new ArrayMap<>();
        // Common parameters only, sent to getChargingOperators.
        map.putAll(CommonParams.getParams());
        HttpResultParser resultParser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getChargingOperators(CommonParams.getToken(), map).map(resultParser);
    }

    public static Observable notifyPaySuccess(String notifyParams) {
        ArrayMap<String, String> map = new ArrayMap<>();
        // The notify string is passed through unchanged under notifyParams, followed by the common
        // parameters.
        map.put("notifyParams", notifyParams);
        map.putAll(CommonParams.getParams());
        HttpResultParser resultParser = new HttpResultParser<>();

        return ApiServiceHolder.getService().notifySesameCheckIn(CommonParams.getToken(), map).map(resultParser);
    }

    public static Observable queryOrderRefund2(String orderId) {
        ArrayMap<String, String> map = new ArrayMap<>();
        // orderId before the common parameters; sent to getMaintainPage.
        map.put("orderId", orderId);
        map.putAll(CommonParams.getParams());
        HttpResultParser resultParser = new HttpResultParser<>();

        return ApiServiceHolder.getService().getMaintainPage(CommonParams.getToken(), map).map(resultParser);
    }

    public static Observable queryOrderInvoice2(String orderId) {
        ArrayMap<String, String> map = new ArrayMap<>();
        // orderId before the common parameters; sent to findSolteRiaCar.
        map.put("orderId", orderId);
        map.putAll(CommonParams.getParams());
        HttpResultParser resultParser = new HttpResultParser<>();

        return ApiServiceHolder.getService().findSolteRiaCar(CommonParams.getToken(), map).map(resultParser);
    }

    public static Observable queryOwnBusStations(Integer addType, String addCityCode, String addAreaCode) {
        MyHashMap map = MyHashMap.build();
        // Common parameters first; addType is sent as ownBus, addCityCode as adminCityCode and
        // addAreaCode as adminAdCode.
        map.putAll(CommonParams.getParams());
        map.put("ownBus", addType);
        map.put("adminCityCode", addCityCode);
        map.put("adminAdCode", addAreaCode);

        HttpResultParser resultParser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getCarTypeFilter(CommonParams.getToken(), map).map(resultParser);
    }

    public static Observable queryServiceCenters() {
        ArrayMap<String, Object> map = new ArrayMap<>();
        // Common parameters only, sent to getWithdrawalsPage.
        map.putAll(CommonParams.getParams());
        HttpResultParser resultParser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getWithdrawalsPage(CommonParams.getToken(), map).map(resultParser);
    }

    public static Observable fetchCommonInfo() {
        ArrayMap<String, String> params = new ArrayMap<>();
        // Common parameters only, sent to getMyTripCards.
        params.putAll(CommonParams.getParams());
        HttpResultParser httpResultFunc = new HttpResultParser<>();
        return ApiServiceHolder.getService().getMyTripCards(CommonParams.getToken(), params)
                .map(httpResultFunc);
    }

    /**
     * 启动充电
     */
    public static Observable startCharge(String chargeSeq, String orderId) {
        ArrayMap<String, String> params = new ArrayMap<>();
        // chargeSeq travels as startChargeSeq; common parameters follow and the map goes to
        // getChargingRecordStatus.
        params.put("startChargeSeq", chargeSeq);
        params.put("orderId", orderId);
        params.putAll(CommonParams.getParams());
        HttpResultParser func = new HttpResultParser<>();
        return ApiServiceHolder.getService().getChargingRecordStatus(CommonParams.getToken(), params)
                .map(func);
    }

    public static Observable uploadHandImage(String handImg) {
        ArrayMap<String, String> params = new ArrayMap<>();
        // Common parameters first, then handImg; sent to uploadInHandPhoto.
        params.putAll(CommonParams.getParams());
        params.put("handImg", handImg);
        HttpResultParser func = new HttpResultParser<>();
        return ApiServiceHolder.getService().uploadInHandPhoto(CommonParams.getToken(), params)
                .map(func);
    }

    public static Observable queryTabOrders() {
        ArrayMap<String, String> params = new ArrayMap<>();
        // tab is fixed at "1"; common parameters follow. Sent to getOrderAndCalmetecCountList,
        // which queryOrderList(String, String) also calls.
        params.put("tab", "1");

        params.putAll(CommonParams.getParams());
        HttpResultParser func = new HttpResultParser<>();
        return ApiServiceHolder.getService().getOrderAndCalmetecCountList(CommonParams.getToken(), params)
                .map(func);
    }

    public static Observable queryDefaultList() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        // Empty map and token only, sent to getDisChannelStatistics.
        HttpResultParser func = new HttpResultParser<>();
        return ApiServiceHolder.getService().getDisChannelStatistics(CommonParams.getToken(), params)
                .map(func);
    }

    /**
     * 费用缴纳
     *
     * @param orderId   :订单编号
     * @param rerentId  : 续租ID，为 0 时不传
     */
    public static Observable payOrder(String orderId, int orderType, int rerentId, int payWay) {
        MyHashMap params = MyHashMap.build();
        params.put("orderId", orderId);
        params.put("orderType", orderType);
        // rerentId 0 means "none" and is left out; tradeType is fixed to "APP" below.
        if (rerentId != 0) {
            params.put("rerentId", rerentId);
        }
        params.put("payType", payWay);
        params.put("tradeType", "APP");

        // The forced channel is applied to the finished map; prepayOrder builds the same map for
        // signPrePay, while this one goes to payFeeFirst.
        PayHelper.putForceChannel(params);

        HttpResultParser func = new HttpResultParser<>();
        return ApiServiceHolder.getService().payFeeFirst(CommonParams.getToken(), params)
                .map(func);
    }

    public static Observable queryCarTypesNearby(String cityCode, String carTypeId, LatLng latLng) {
        // latLng must be non-null; coordinates become text. No common parameters before
        // getCarCount.
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("userPickCityCode", cityCode);
        params.put("lon", String.valueOf(latLng.longitude));
        params.put("lat", String.valueOf(latLng.latitude));
        params.put("carTypeId", carTypeId);
        HttpResultParser func = new HttpResultParser<>();
        return ApiServiceHolder.getService().getCarCount(CommonParams.getToken(), params)
                .map(func);
    }

    public static Observable uploadOcrImage(int node, String orderId, String imageUrl, @MyConstants.OcrImgType int imgType) {
        MyHashMap params = MyHashMap.build();
        // node and imgType stay Integers; sent to checkOcrCarImage.
        params.put("node", node);
        params.put("imgUrl", imageUrl);
        params.put("type", imgType);
        params.put("orderId", orderId);
        HttpResultParser func = new HttpResultParser<>();
        return ApiServiceHolder.getService().checkOcrCarImage(CommonParams.getToken(), params)
                .map(func);
    }

    public static Observable getOrderDetail4(String orderId) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        // orderId before the common parameters; sent to getDeliveryCarImages.
        params.put("orderId", orderId);
        params.putAll(CommonParams.getParams());
        HttpResultParser func = new HttpResultParser<>();
        return ApiServiceHolder.getService().getDeliveryCarImages(CommonParams.getToken(), params)
                .map(func);
    }

    public static Observable queryCarsByCity(String cityCode) {
        ArrayMap<String, String> params = new ArrayMap<>();
        // userPickCityCode before the common parameters; sent to getFirstDriveCarTypes.
        params.put("userPickCityCode", cityCode);
        params.putAll(CommonParams.getParams());
        HttpResultParser func = new HttpResultParser<>();
        return ApiServiceHolder.getService().getFirstDriveCarTypes(CommonParams.getToken(), params)
                .map(func);
    }

    public static Observable queryCommonConfig() {
        ArrayMap<String, String> params = new ArrayMap<>();
        // Common parameters only, sent to getDayRentDepositRefund.
        params.putAll(CommonParams.getParams());
        HttpResultParser func = new HttpResultParser<>();
        return ApiServiceHolder.getService().getDayRentDepositRefund(CommonParams.getToken(), params)
                .map(func);
    }

    public static Observable queryInviteList(String inviteState, int pageNum, int pageSize) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        // inviteState and paging values, no common parameters; sent to getDisChannelRecord.
        params.put("inviteState", inviteState);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);

        HttpResultParser func = new HttpResultParser<>();
        return ApiServiceHolder.getService().getDisChannelRecord(CommonParams.getToken(), params)
                .map(func);
    }

    public static Observable createAppointment(int type, String parkingId, String carTypeId, String startTime, String appointmentType, String carCompanyId) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("parkingId", parkingId);
        params.put("carTypeId", carTypeId);
        params.put("startTime", startTime);
        params.put("appointmentType", appointmentType);
        params.put("carCompanyId", carCompanyId);
        // type is converted to text under orderDeliveryType; common parameters follow and the map
        // goes to getUpperLimit, not applyPerAppointment.
        params.put("orderDeliveryType", String.valueOf(type));
        params.putAll(CommonParams.getParams());
        HttpResultParser httpResultFunc = new HttpResultParser<>();
        return ApiServiceHolder.getService().getUpperLimit(CommonParams.getToken(), params)
                .map(httpResultFunc);
    }

    public static Observable getDefaultOrders() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        // Empty map and token only, sent to getWithdrawalIndexAccount.
        HttpResultParser httpResultFunc = new HttpResultParser<>();
        return ApiServiceHolder.getService().getWithdrawalIndexAccount(CommonParams.getToken(), params)
                .map(httpResultFunc);
    }

    public static Observable prepayOrder(String orderId, int orderType, int rerentId, int payType) {
        MyHashMap params = MyHashMap.build();
        params.put("orderId", orderId);
        params.put("orderType", orderType);
        // Same map as payOrder: rerentId dropped at 0, tradeType "APP" and the forced channel;
        // sent to signPrePay.
        if (rerentId != 0) {
            params.put("rerentId", rerentId);
        }
        params.put("payType", payType);
        params.put("tradeType", "APP");

        PayHelper.putForceChannel(params);
        HttpResultParser func = new HttpResultParser<>();
        return ApiServiceHolder.getService().signPrePay(CommonParams.getToken(), params)
                .map(func);
    }

    /**
     * 单订单状态
     */
    public static Observable queryOrderStatus4(String orderId) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("orderId", orderId);
        // orderId before the common parameters; sent to getOrderStatus.
        params.putAll(CommonParams.getParams());
        HttpResultParser httpResultFunc = new HttpResultParser<>();
        return ApiServiceHolder.getService().getOrderStatus(CommonParams.getToken(), params)
                .map(httpResultFunc);
    }

    public static Observable estimateReturnFee(String carId, String parkingId) {
        ArrayMap<String, String> params = new ArrayMap<>();
        // Common parameters first; parkingId travels as returnParkingId. Sent to getUseCarList.
        params.putAll(CommonParams.getParams());
        params.put("carId", carId);
        params.put("returnParkingId", parkingId);
        HttpResultParser func = new HttpResultParser<>();
        return ApiServiceHolder.getService().getUseCarList(CommonParams.getToken(), params)
                .map(func);
    }

    public static Observable createRentOrder(String carId, int type, String takeParkingId, String returnParkingId, double lat, double lon, String carCompanyId, String orderId, int juHeState, int differentStore, String juHeCityCode) {
        // Delegates to submitOrder with parkingOsType, flag and parkingFeeCityCode all "". Traced
        // through submitOrder, "" is not "0" and is empty, so none of those three keys is ever
        // sent by this path.
        return submitOrder(carId, type, takeParkingId, returnParkingId, lat, lon, "", "", carCompanyId, "", orderId, juHeState, differentStore, juHeCityCode);
    }

    public static Observable submitCarOrder(int type, String carTypeId, String carId, String parkingId, String orderId) {
        ArrayMap<String, String> params = new ArrayMap<>();
        // orderId is optional; type becomes text under orderDeliveryType, and the map goes to
        // getLifeRemind.
        params.put("carId", carId);
        params.put("carTypeId", carTypeId);
        params.put("parkingId", parkingId);
        params.put("orderDeliveryType", String.valueOf(type));
        if (!TextUtils.isEmpty(orderId)) {
            params.put("orderId", orderId);
        }
        params.putAll(CommonParams.getParams());
        HttpResultParser httpResultFunc = new HttpResultParser<>();
        return ApiServiceHolder.getService().getLifeRemind(CommonParams.getToken(), params)
                .map(httpResultFunc);
    }

    public static Observable queryOrderInfo(String orderId) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        // Common parameters first, then orderId; sent to getWholeOrderDetail.
        params.putAll(CommonParams.getParams());
        params.put("orderId", orderId);
        HttpResultParser httpResultFunc = new HttpResultParser<>();
        return ApiServiceHolder.getService().getWholeOrderDetail(CommonParams.getToken(), params)
                .map(httpResultFunc);
    }

    public static Observable queryOrderList(int status, int page, int pageSize) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        // status travels as listType; sent to getWithdrawalIndexList without common parameters.
        params.put("listType", status);
        params.put("pageNum", page);
        params.put("pageSize", pageSize);
        HttpResultParser httpResultFunc = new HttpResultParser<>();
        return ApiServiceHolder.getService().getWithdrawalIndexList(CommonParams.getToken(), params)
                .map(httpResultFunc);
    }

    /**
     * 获取账户信息
     */
    public static Observable queryAccountInfo() {
        ArrayMap<String, String> params = new ArrayMap<>();
        // Common parameters only, sent to getAggregateProblemList.
        params.putAll(CommonParams.getParams());
        HttpResultParser func = new HttpResultParser<>();
        return ApiServiceHolder.getService().getAggregateProblemList(CommonParams.getToken(), params)
                .map(func);
    }

    public static Observable queryOrderPrice(String orderId) {
        ArrayMap<String, String> params = new ArrayMap<>();
        // orderId before the common parameters; sent to getRecognitionResult.
        params.put("orderId", orderId);
        params.putAll(CommonParams.getParams());
        HttpResultParser func = new HttpResultParser<>();
        return ApiServiceHolder.getService().getRecognitionResult(CommonParams.getToken(), params)
                .map(func);
    }

    /**
     * 按条件查询车辆
     */
    public static Observable queryFilteredCars(String energy, String model, String seat, String takeParkingId, String userPickCityCode, String carEnmileage) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        // The three filter conditions are optional, but carEnmileage is always sent, even when
        // empty; no common parameters are merged before getCarCountInt.
        if (!TextUtils.isEmpty(seat)) {
            params.put("seatCondition", seat);
        }
        if (!TextUtils.isEmpty(model)) {
            params.put("modelCondition", model);
        }
        if (!TextUtils.isEmpty(energy)) {
            params.put("energyCondition", energy);
        }
        params.put("carEnmileage", carEnmileage);
        params.put("userPickCityCode", userPickCityCode);
        params.put("takeParkingId", takeParkingId);
        params.put("carUseType", "0");
        HttpResultParser func = new HttpResultParser<>();
        return ApiServiceHolder.getService().getCarCountInt(CommonParams.getToken(), params)
                .map(func);
    }

    public static Observable submitOrder(String carId, int type, String takeParkingId, String returnParkingId, double lat, double lon, String parkingOsType, String flag, String carCompanyId, String parkingFeeCityCode, String orderId, int juHeState, int differentStore, String juHeCityCode) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("carId", carId);
        // type and the coordinates become text, e.g. lat 31.2 becomes "31.2"; orderDeliveryType is
        // fixed at "1" and orderId is always stored.
        params.put("type", String.valueOf(type));
        params.put("takeParkingId", takeParkingId);
        params.put("returnParkingId", returnParkingId);
        params.put("lat", String.valueOf(lat));
        params.put("lon", String.valueOf(lon));
        params.put("orderDeliveryType", "1");
        params.put("orderId", orderId);
        // parkingOsType is only sent when it is exactly "0"; any other value, empty included,
        // leaves the key out.
        if (TextUtils.equals("0", parkingOsType))
            params.put("parkingOsType", parkingOsType);
        if (!TextUtils.isEmpty(flag))
            params.put("parkingFeeFlag", flag);
        if (!TextUtils.isEmpty(carCompanyId))
            params.put("carCompanyId", carCompanyId);
        if (!TextUtils.isEmpty(parkingFeeCityCode))
            params.put("parkingFeeCityCode", parkingFeeCityCode);
        // The three aggregation fields are sent only when juHeState is 1; for any other state,
        // differentStore and juHeCityCode are ignored.
        if (juHeState == 1) {
            params.put("juHeState", juHeState);
            params.put("differentStore", differentStore);
            params.put("juHeCityCode", juHeCityCode);
        }
        // Common parameters last, then getReturnParkingList, which submitOrderWithCompanies also
        // calls.
        params.putAll(CommonParams.getParams());
        HttpResultParser httpResultFunc = new HttpResultParser<>();
        return ApiServiceHolder.getService().getReturnParkingList(CommonParams.getToken(), params)
                .map(httpResultFunc);
    }

    public static Observable getReturnUrl() {
        ArrayMap<String, String> params = new ArrayMap<>();
        // The return URL is a fixed literal, followed by the common parameters.
        params.put("returnUrl", "zhimagofun://");
        params.putAll(CommonParams.getParams());
        HttpResultParser func = new HttpResultParser<>();
        return ApiServiceHolder.getService().getSesameFreeInfo(CommonParams.getToken(), params)
                .map(func);
    }

    public static Observable queryWithParams2(Map<String, Object> params) {
        // Same merge as queryWithCommonParams (common first, caller entries override, null
        // allowed) but sent to getCombinBookRecommend.
        HashMap hashMap = MyHashMap.build();
        hashMap.putAll(CommonParams.getParams());
        if (params != null) {
            hashMap.putAll(params);
        }
        HttpResultParser httpResultFunc = new HttpResultParser<>();
        return ApiServiceHolder.getService().getCombinBookRecommend(CommonParams.getToken(), hashMap)
                .map(httpResultFunc);
    }

    public static Observable queryDefaultConfig2() {
        // Empty map and token only, sent to getHotCityList.
        MyHashMap params = MyHashMap.build();
        HttpResultParser func = new HttpResultParser<>();
        return ApiServiceHolder.getService().getHotCityList(CommonParams.getToken(), params)
                .map(func);
    }

    public static Observable queryProductPrice(String orderId, String prodId) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.putAll(CommonParams.getParams());
        params.put("orderId", orderId);
        // prodId is sent under proId after the common parameters; sent to submitAggregateProblem.
        params.put("proId", prodId);
        HttpResultParser func = new HttpResultParser<>();
        return ApiServiceHolder.getService().submitAggregateProblem(CommonParams.getToken(), params)
                .map(func);
    }

    public static Observable submitFeedback(String feedbackText) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.putAll(CommonParams.getParams());
        // The text is sent under content after the common parameters; sent to getCipherText.
        params.put("content", feedbackText);
        HttpResultParser func = new HttpResultParser<>();
        return ApiServiceHolder.getService().getCipherText(CommonParams.getToken(), params)
                .map(func);
    }

    public static Observable createPreOrder(String energy, String model, String seat, String takeParkingId, String cityCode, String enmileage,
                                            String returnParkingId, float preMileage, float preMinutes, boolean isReserve, String gradeCondition) {
        ArrayMap<String, String> params = new ArrayMap<>();
        if (!TextUtils.isEmpty(seat)) {
            params.put("seatCondition", seat);
        }
        if (!TextUtils.isEmpty(model)) {
            params.put("modelCondition", model);
        }
        if (!TextUtils.isEmpty(energy)) {
            params.put("energyCondition", energy);
        }
        // Mileage is dropped when empty or "0"; the other filters are dropped only when empty.
        if (!TextUtils.isEmpty(enmileage) && !TextUtils.equals(enmileage, "0")) {
            params.put("carEnmileage", enmileage);
        }
        if (!TextUtils.isEmpty(gradeCondition)) {
            params.put("gradeCondition", gradeCondition);

        }
        params.put("userPickCityCode", cityCode);
        params.put("takeParkingId", takeParkingId);
        params.put("carUseType", "0");
        params.put("returnParkingId", returnParkingId);
        // The floats become text, e.g. 15f becomes "15.0".
        params.put("preMileage", preMileage + "");
        params.put("preMinutes", preMinutes + "");

        HttpResultParser func = new HttpResultParser<>();
        Observable observable = null;
        // isReserve picks the target: true uses confirmTakeParking, false takeParkingByTime, with
        // the same map; no common parameters.
        if (isReserve) {
            observable = ApiServiceHolder.getService().confirmTakeParking(CommonParams.getToken(), params).map(func);
        } else {
            observable = ApiServiceHolder.getService().takeParkingByTime(CommonParams.getToken(), params).map(func);
        }
        return observable;

    }

    public static Observable submitOrderWithCompanies(String returnParkingId, double lat, double lon, List<String> companies, String orderId) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        // carId, takeParkingId and carCompanyId are fixed to "", type to "0" and orderDeliveryType
        // to "2"; the company list is stored as an object.
        params.put("carId", "");
        params.put("type", "0");
        params.put("takeParkingId", "");
        params.put("returnParkingId", returnParkingId);
        params.put("lat", String.valueOf(lat));
        params.put("lon", String.valueOf(lon));
        params.put("carCompanyId", "");
        params.put("orderDeliveryType", "2");
        params.put("orderId", orderId);
        params.put("carCompanyIdList", companies);
        // Common parameters last; sent to getReturnParkingList like submitOrder.
        params.putAll(CommonParams.getParams());
        HttpResultParser httpResultFunc = new HttpResultParser<>();
        return ApiServiceHolder.getService().getReturnParkingList(CommonParams.getToken(), params)
                .map(httpResultFunc);
    }

    /**
     * 上报蓝牙钥匙日志
     */
    public static Observable reportBluetoothUnlock(String orderId, int status, int code, int type, String bluetoothData, String keys) {
        ArrayMap<String, String> params = new ArrayMap<>();
        // The three ints become text, e.g. status 1 becomes "1"; common parameters last, then
        // reportBluetoothData.
        params.put("orderId", orderId);
        params.put("status", String.valueOf(status));
        params.put("code", String.valueOf(code));
        params.put("type", String.valueOf(type));
        params.put("bluetoothData", bluetoothData);
        params.put("keys", keys);
        params.putAll(CommonParams.getParams());
        HttpResultParser httpResultFunc = new HttpResultParser<>();
        return ApiServiceHolder.getService().reportBluetoothData(CommonParams.getToken(), params)
                .map(httpResultFunc);
    }

    public static Observable queryCurrentOrder() {
        // Empty MyHashMap and token only, sent to getCompanyAccount.
        MyHashMap params = MyHashMap.build();
        HttpResultParser func = new HttpResultParser<>();
        return ApiServiceHolder.getService().getCompanyAccount(CommonParams.getToken(), params).map(func);
    }

    public static Observable cancelOrderById(String orderId) {
        MyHashMap params = MyHashMap.build();
        // orderId alone goes to getInstallmentInfoByOrderId.
        params.put("orderId", orderId);
        HttpResultParser func = new HttpResultParser<>();
        return ApiServiceHolder.getService().getInstallmentInfoByOrderId(CommonParams.getToken(), params).map(func);
    }

    public static Observable payWithThirdParty(String orderId, int orderType, int rerentId, String thirdPayNo) {
        MyHashMap params = MyHashMap.build();
        params.put("orderId", orderId);
        params.put("orderType", orderType);
        // rerentId 0 is left out; sent to signAfterPay with thirdPayNo.
        if (rerentId != 0) {
            params.put("rerentId", rerentId);
        }
        params.put("thirdPayNo", thirdPayNo);

        HttpResultParser func = new HttpResultParser<>();
        return ApiServiceHolder.getService().signAfterPay(CommonParams.getToken(), params).map(func);
    }

    public static Observable queryOrderByCity(String userPickCityCode) {
        ArrayMap<String, String> params = new ArrayMap<>();
        // Common parameters first, then userPickCityCode; sent to getCityState.
        params.putAll(CommonParams.getParams());
        params.put("userPickCityCode", userPickCityCode);

        HttpResultParser func = new HttpResultParser<>();
        return ApiServiceHolder.getService().getCityState(CommonParams.getToken(), params).map(func);
    }

    /**
     * 查询当前城市车辆列表
     */
    public static Observable queryCarsByUseType(String cityCode, String type) {
        ArrayMap<String, String> params = new ArrayMap<>();
        // Two strings as given; sent to getUseCarList.
        params.put("userPickCityCode", cityCode);
        params.put("carUseType", type);

        HttpResultParser func = new HttpResultParser<>();
        return ApiServiceHolder.getService().getUseCarList(CommonParams.getToken(), params).map(func);
    }

    public static Observable queryUserProfile2() {
        ArrayMap<String, String> params = new ArrayMap<>();
        // Common parameters only, sent to getUserInfo.
        params.putAll(CommonParams.getParams());
        HttpResultParser func = new HttpResultParser<>();
        return ApiServiceHolder.getService().getUserInfo(CommonParams.getToken(), params).map(func);
    }

    public static Observable queryCityConfig(String cityCode) {
        ArrayMap<String, String> params = new ArrayMap<>();
        // cityCode alone goes to getLuckyAwardList.
        params.put("cityCode", cityCode);
        HttpResultParser func = new HttpResultParser<>();
        return ApiServiceHolder.getService().getLuckyAwardList(CommonParams.getToken(), params).map(func);
    }

    /**
     * 提交日租订单
     */
    public static Observable createDailyOrder(String carId,
                                              String takeParkingId,
                                              String returnParkingId,
                                              String abatement,
                                              String dailyTakeCarTime,
                                              String activityId,
                                              int transferSign, int insuranceFlag,
                                              String carUseType,
                                              int expectDays,
                                              String timeFee,
                                              String mileageFee,
                                              String checkFee,
                                              String startPrice,
                                              String dailyPrice,
                                              String creditTip,
                                              String orderId, String insuranceAddType, String contract, IMMConfirmOrderModel model) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("carId", carId);
        params.put("takeParkingId", takeParkingId);
        // An empty returnParkingId is left out.
        if (!TextUtils.isEmpty(returnParkingId)) {
            params.put("returnParkingId", returnParkingId);
        }
        params.put("abatement", abatement);
        params.put("activityId", activityId);
        params.put("transferSign", String.valueOf(transferSign));
        params.put("insuranceFlag", String.valueOf(insuranceFlag));
        params.put("carUseType", carUseType);
        params.put("expectDays", expectDays);
        params.put("timeFee", timeFee);
        params.put("mileageFee", mileageFee);
        params.put("checkFee", checkFee);
        params.put("startPrice", startPrice);
        params.put("dailyPrice", dailyPrice);
        params.put("creditTip", creditTip);
        // orderId is always stored here, null included; the two ints become text above.
        params.put("dailyTakeCarTime", dailyTakeCarTime);
        params.put("orderId", orderId);
        params.put("insuranceAddType", insuranceAddType);
        params.put("contract", contract);
        params.put("baseInsuranceFlag", 1);
        // A null model skips all model-based keys; with a model, each one is added only when
        // present.
        if (model != null) {
            if (!TextUtils.isEmpty(model.dailyCarCardId)) {
                params.put("carCardId", model.dailyCarCardId);
            }
            // With a non-empty versionConditionId, the model's dailyActivityId replaces the
            // activityId argument stored earlier, because the later put wins.
            if (!TextUtils.isEmpty(model.versionConditionId)) {
                params.put("versionConditionId", model.versionConditionId);
                params.put("activityId", model.dailyActivityId);
            }

            Set<String> list = model.seniorInsuranceIdListRZ;
            if (list != null) {
                params.put("seniorInsuranceIdList", list);
            }

        }
        // Common parameters last; sent to confirmDailyRentOrder.
        params.putAll(CommonParams.getParams());
        HttpResultParser func = new HttpResultParser<>();
        return ApiServiceHolder.getService().confirmDailyRentOrder(CommonParams.getToken(), params).map(func);
    }

    /**
     * Same body as payRerentOrder (reRentId key, putWithNull selectBill, Integer useUserBlance)
     * plus fromType, but sent to getIsmBillList.
     */
    public static Observable payRentOrder(String rerentId,
                                          String orderId,
                                          String selectBill,
                                          int useUserBlance,
                                          int fromType) {
        MyHashMap params = MyHashMap.build();
        params.put("reRentId", rerentId);
        params.put("orderId", orderId);
        params.putWithNull("selectBill", selectBill);
        params.put("useUserBlance", useUserBlance);
        params.put("fromType", fromType);

        HttpResultParser func = new HttpResultParser<>();
        return ApiServiceHolder.getService().getIsmBillList(CommonParams.getToken(), params).map(func);
    }

    public static Observable queryRerentInfo(String orderId, int orderType, int rerentId) {
        MyHashMap params = MyHashMap.build();
        params.put("orderId", orderId);
        params.put("orderType", orderType);
        // rerentId 0 is left out; sent to getPriceCalendarByOrderId, which queryRerentDetail also
        // calls.
        if (rerentId != 0) {
            params.put("rerentId", rerentId);
        }
        HttpResultParser func = new HttpResultParser<>();
        return ApiServiceHolder.getService().getPriceCalendarByOrderId(CommonParams.getToken(), params).map(func);
    }


    public static Observable queryParkingCity(String userPickCityCode) {
        ArrayMap<String, String> params = new ArrayMap<>();
        // userPickCityCode alone goes to getCityMapConfig.
        params.put("userPickCityCode", userPickCityCode);
        HttpResultParser func = new HttpResultParser<>();
        return ApiServiceHolder.getService().getCityMapConfig(CommonParams.getToken(), params).map(func);
    }

    public static Observable queryCityAreas(String userPickCityCode) {
        ArrayMap<String, String> params = new ArrayMap<>();
        // userPickCityCode alone goes to getMapIcons.
        params.put("userPickCityCode", userPickCityCode);
        HttpResultParser func = new HttpResultParser<>();
        return ApiServiceHolder.getService().getMapIcons(CommonParams.getToken(), params).map(func);
    }

    /**
     * @param orderId    : 订单编号
     * @param isBalance: 1表示使用余额,0表示不使用余额
     */
    public static Observable payBalanceOrder(String orderId, int isBalance,boolean changeEndPoint,int useEnterprise,int useECard) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.putAll(CommonParams.getParams());
        params.put("orderId", orderId);
        // isBalance stays an Integer, and useEnterprise and useECard are dropped at -1.
        params.put("isBalance", isBalance);
        if (useEnterprise != -1){
            params.put("useEnterprise",useEnterprise);
        }
        if (useECard != -1){
            params.put("useECard",useECard);
        }
        HttpResultParser func = new HttpResultParser<>();
        // changeEndPoint picks the target: true calls settleWholeOrder, false
        // settleWholeParkingFee, with the same map.
        return changeEndPoint ? ApiServiceHolder.getService().settleWholeOrder(CommonParams.getToken(),params).map(func) :
                ApiServiceHolder.getService().settleWholeParkingFee(CommonParams.getToken(), params).map(func);
    }


    /**
     * 提交还车牌号
     */
    public static Observable submitReturnPlate2(String orderId, String palteNo) {
        MyHashMap params = MyHashMap.build();
        params.put("orderId", orderId);
        // The plate number travels as returnSelfPlateNum; sent to returnSolteRiaCar without common
        // parameters.
        params.put("returnSelfPlateNum", palteNo);
        HttpResultParser func = new HttpResultParser<>();
        return ApiServiceHolder.getService().returnSolteRiaCar(CommonParams.getToken(), params).map(func);
    }
}
