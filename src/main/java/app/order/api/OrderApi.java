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
import util.ParamList;

public class OrderApi
{
    
    /**
     * A public, mutable static that starts at 1 and is shared by every caller in the process.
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
        // The body carries every field even when it is null. This method has no -1 or empty-string
        // filtering.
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
        // insuranceFlag is sent as a string, for example 1 becomes "1", while orderDeliveryType
        // and carUseKind stay ints.
        myHashMap.put("insuranceFlag", String.valueOf(insuranceFlag));
        myHashMap.put("insuranceAddType", insuranceAddType);
        myHashMap.put("contract", contract);
        myHashMap.put("selectCityCode", selectCityCode);
        // selectCityCode goes out twice. It is in the body map above and also in this separate
        // map, which the service method takes as its first argument. The two must stay in sync.
        MyHashMap hashMap = new MyHashMap();
        hashMap.put("selectCityCode", selectCityCode);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getPriceEstimate(hashMap, CommonParams.getToken(), myHashMap).map(parser);
    }
    
    
    
    /**
     * 获取默认配置
     *
     * @return Observable
     */
    public static Observable getDefaultConfig()
    {
        // The body is an empty map, so only the token identifies the caller. No common params are
        // added.
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getDefaultConfig(CommonParams.getToken(), arrayMap).map(parser);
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
        // Common params go in first, so "type" below overrides any entry of the same name.
        arrayMap.putAll(CommonParams.getParams());
        arrayMap.put("type", type);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getListByType(CommonParams.getToken(), arrayMap).map(parser);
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
        // Common params are added after orderId, so a common entry named "orderId" would replace
        // it. Methods that put the common params first let their own keys win instead.
        arrayMap.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getOrderDetail(CommonParams.getToken(), arrayMap).map(parser);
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
        arrayMap.putAll(CommonParams.getParams());
        // The profile fields come after the common params and override them on a clash.
        arrayMap.put("nickName", nickName);
        arrayMap.put("headImg", headImg);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().updateUserProfile(CommonParams.getToken(), arrayMap).map(parser);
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
        // userPickCityCode is stored before the fallback below, so it keeps the caller's value
        // even when that value is empty or null. Only cityCode receives the default.
        arrayMap.put("userPickCityCode", pickCityCode);
        if (TextUtils.isEmpty(pickCityCode))
        {
            // The fallback applies to both null and "" (TextUtils.isEmpty). Move it above the
            // previous put and userPickCityCode would change too.
            pickCityCode = "010";
        }
        arrayMap.put("cityCode", pickCityCode);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().updatePickCity(CommonParams.getToken(), arrayMap).map(parser);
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
            ParamList picVoList,
            int signContract)
    {
        // orderId, carId, type and signContract are always sent, even when null.
        MyHashMap params = MyHashMap.build();
        params.put("orderId", orderId);
        params.put("carId", carId);
        params.put("type", type);
        params.put("signContract", signContract);
        // The photo list is omitted when it is null or empty, so the server never sees an empty
        // picVoList.
        if (picVoList != null && picVoList.size() > 0)
        {
            params.put("picVoList", picVoList);
        }
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().submitVehicleInspection(CommonParams.getToken(), params).map(parser);
    }
    
    /**
     * get order status data
     *
     * @param orderId 订单id
     * @return Observable
     */
    public static Observable getOrderStatus(String orderId)
    {
        // An Object-valued map is used so it can hold the common params; orderId is put afterwards
        // and overrides them.
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.putAll(CommonParams.getParams());
        params.put("orderId", orderId);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getOrderStatus(CommonParams.getToken(), params).map(parser);
    }
    
    /**
     * get card detail data
     *
     * @param userCardId 用户车卡id
     * @return Observable
     */
    public static Observable getUserCardInfo(String userCardId)
    {
        // userCardId is put after the common params and overrides any shared key.
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.putAll(CommonParams.getParams());
        params.put("userCardId", userCardId);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getUserCardInfo(CommonParams.getToken(), params).map(parser);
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
        MyHashMap params = MyHashMap.build();
        params.put("orderId", orderId);
        params.put("couponId", couponId);
        params.put("userCouponId", userCouponId);
        params.put("activityVersionId", activityVersionId);
        params.put("activityId", activityId);
        // lastChoose goes through putWithNull, unlike every other field here. Keep that call if
        // the key's handling for null matters.
        params.putWithNull("lastChoose", lastChoose);
        // The balance flag is sent as a string under "useBalance", for example 1 becomes "1".
        params.put("useBalance", String.valueOf(ccLessFlag));
        params.put("useOrderType", useOrderType);
        params.put("carCardId", carCardId);
        params.put("selectedTimeCappedFlag", selectedTimeCappedFlag);
        // A value of -1 means "not chosen" and leaves the key out of the request entirely. Any
        // other value, including 0, is sent.
        if (useEnterprise != -1)
        {
            params.put("useEnterprise", useEnterprise);
        }
        if (isuseECard != -1)
        {
            params.put("useECard", isuseECard);
        }
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().submitPaymentWithCoupon(CommonParams.getToken(), params).map(parser);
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
        // orderId comes first here too, so the common params win on a clash.
        params.put("orderId", orderId);
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getOrderFee(CommonParams.getToken(), params).map(parser);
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
        // parkingId is placed before the common params, so a common key of the same name would
        // replace it.
        params.put("parkingId", parkingId);
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getParkingDetail(CommonParams.getToken(), params).map(parser);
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
        params.put("orderId", orderId);
        params.put("qrCode", qrCode);
        // cooperationOperatorId is sent even when null. The common params merged afterwards win on
        // a name clash.
        params.put("cooperationOperatorId", cooperationOperatorId);
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().scanQrCodeForOrder(CommonParams.getToken(), params).map(parser);
    }
    
    /**
     * @param rangeId 区间id
     * @param diamond 兑换钻石数
     * @return Observable
     */
    public static Observable exchangeDiamonds(String rangeId, String diamond)
    {
        // Both values pass through as strings without validation, and no common params are added.
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("rangeId", rangeId);
        params.put("diamond", diamond);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().exchangeDiamonds(CommonParams.getToken(), params).map(parser);
    }
    
    /**
     * Merge order sets precedence: common params first, then rentDetailInfo overwrites any shared
     * keys, then the two id sets overwrite keys with their names. Null arguments are skipped, but
     * an empty set is still sent.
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
            params.put("extraServiceIdList", extraServiceIds);
        }
        if(seniorInsuranceIds != null){
            params.put("seniorInsuranceIds",seniorInsuranceIds);
        }
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getInsuranceQuote(CommonParams.getToken(), params).map(parser);
    }
    
    public static Observable getMyCoupons()
    {
        // The request carries no common params and no filters; the token alone scopes it.
        ArrayMap<String, String> params = new ArrayMap<>();
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getMyCoupons(CommonParams.getToken(), params).map(parser);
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
        // The order type is fixed to "6" for this payment path and cannot be set by the caller.
        params.put("useOrderType", "6");
        params.put("useBalance", String.valueOf(ccLessFlag));
        // recType is always present: 2 when recommendation rewards are on, 1 otherwise.
        if (recEnabled)
        {
            params.put("recType", 2);
        }
        else
        {
            params.put("recType", 1);
        }
        if (useEnterprise != -1)
        {
            params.put("useEnterprise", useEnterprise);
        }
        // depositUsePreAuth is always sent, even when it is -1, unlike useEnterprise and useECard.
        params.put("depositUsePreAuth", isDepositUsePreAuth);  //押金预授权
        // carCardId is sent only when it is non-empty. Other payment methods send it as given.
        if (!TextUtils.isEmpty(carCardId))
        {
            params.put("carCardId", carCardId);
        }
        if (isuseECard != -1)
        {
            params.put("useECard", isuseECard);
        }
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().payOrderWithBalance(CommonParams.getToken(), params).map(parser);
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
        // The request carries orderId without the common params.
        params.put("orderId", orderId);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getOrderDeposit(CommonParams.getToken(), params).map(parser);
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
        // A "heic" file is re-encoded to JPEG before upload. The test is a case-sensitive
        // substring match on the whole path, so it also fires when a directory name contains
        // "heic", and it does not fire for "HEIC". The file must not be null, because getPath() is
        // called on it first.
        if (file.getPath().contains("heic"))
        {
            Bitmap image = BitmapFactory.decodeFile(file.getPath());
            // If decoding fails, the null bitmap leaves the original file in place and that file
            // is uploaded unchanged.
            if (image != null)
            {
                String cachePath;
                // The external cache is used when external storage is mounted or is not removable.
                // Otherwise the internal cache directory is used.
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
                // The converted copy is named after the current time in milliseconds, for example
                // 1700000000000.jpg. From here on, the request refers to this copy rather than to
                // the file the caller passed in.
                file = new File(cachePath, System.currentTimeMillis() + ".jpg");
                FileUtil.Bitmap2File(image, file);
            }
        }
        ArrayMap<String, String> params = new ArrayMap<>();
        params.putAll(CommonParams.getParams());
        // The user's phone is sent as "sim" along with the common params.
        params.put("sim", AppPrefs.getUserPhone());
        // Watermarking is always requested; callers cannot turn it off.
        params.put("addWatermark", "1");//添加水印
        // The part is declared as multipart/form-data and sent under the field name "file", with
        // the file's own name. After a HEIC conversion, that name is the timestamped .jpg name.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part formData = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        HttpResultParser parser = new HttpResultParser<>();
        // Uploads go through a new RetrofitServiceHolder built on every call, not the shared
        // ApiServiceHolder used by every other request in this class.
        return new RetrofitServiceHolder().getService().uploadPhoto(CommonParams.getToken(), formData, params).map(parser);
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
        params.putAll(CommonParams.getParams());
        // The booking keys come after the common params and take precedence.
        params.put("takingParkingId", takingParkingId);
        params.put("carTypeId", carTypeId);
        params.put("orderBusinessType", orderBusinessType);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().checkCarAvailability(CommonParams.getToken(), params).map(parser);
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
            ParamList scoreList,
            @MyConstants.OrderType
                    String businessType)
    {
        MyHashMap myHashMap = MyHashMap.build();
        myHashMap.put("orderId", orderId);
        myHashMap.put("triggerNode", triggerNode);
        // -1 means "no rating" and omits satisfaction. A null or empty comment or images value, or
        // an empty scoreList, is omitted too.
        if (satisfaction != -1)
        {
            myHashMap.put("satisfaction", satisfaction);
        }
        if (!TextUtils.isEmpty(comment))
        {
            myHashMap.put("comment", comment);
        }
        if (!TextUtils.isEmpty(images))
        {
            myHashMap.put("images", images);
        }
        if (scoreList != null && scoreList.size() > 0)
        {
            myHashMap.put("scoreList", scoreList);
        }
        // businessType is always sent. Its annotation restricts it to the MyConstants.OrderType
        // values.
        myHashMap.put("businessType", businessType);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().submitOrderEvaluation(CommonParams.getToken(), myHashMap).map(parser);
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
        // The rent rule id is sent as "vehicleRentRuleId".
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
        // isContract is sent under the key "rerentType", not under its own name.
        params.put("rerentType", isContract);
        params.put("parkingFeeFlag", parkingFeeFlag);
        // Common params are merged last and override any of the keys above that share a name.
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().updateRentOrder(CommonParams.getToken(), params).map(parser);
    }
    
    public static Observable getMedalDetail(String medalCode)
    {
        ArrayMap<String, String> params = new ArrayMap<>();
        // medalCode is the only field sent; no common params are added.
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
        // useBalance is stringified, while useEnterprise and useECard keep their int values when
        // they are sent.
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
        return ApiServiceHolder.getService().previewOrderPayment(CommonParams.getToken(), arrayMap).map(parser);
    }
    
    /**
     * 还车上传车牌
     */
    public static Observable submitReturnPlate(String orderId, String plateNumber)
    {
        ArrayMap<String, String> map = new ArrayMap<>();
        // The plate number is sent as "returnSelfPlateNum", and no common params are added.
        map.put("orderId", orderId);
        map.put("returnSelfPlateNum", plateNumber);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().submitReturnPlate(CommonParams.getToken(),map).map(parser);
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
        // The order type is sent under the key "orderType". Common params are merged after it and
        // win on a name clash.
        params.put("orderType", orderPrimaryType);
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getOrderStatusByType(CommonParams.getToken(), params).map(parser);
    }
    
    /**
     * 根据订单Id获取订单取消信息
     */
    public static Observable getOrderCancelInfo(String orderId)
    {
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        // The request carries orderId only; no common params are added.
        arrayMap.put("orderId", orderId);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getOrderCancelInfo(CommonParams.getToken(), arrayMap).map(parser);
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
        // lat and lon are sent as doubles and the flags as ints. Nothing is filtered, so null
        // strings are sent as nulls.
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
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
        return ApiServiceHolder.getService().saveCarRemind(CommonParams.getToken(), arrayMap).map(parser);
    }
    
    /**
     * The merge order matches getInsuranceQuote. Common params are overwritten by rentDetailInfo,
     * which is in turn overwritten by the id sets. A null argument is skipped; an empty set is
     * still sent.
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
        return ApiServiceHolder.getService().getInsuranceSummary(CommonParams.getToken(), params).map(parser);
    }

    /**
     * 获取通用配置项
     *
     * @return Observable
     */
    public static Observable getCommonConfig()
    {
        // The body is an empty map and only the token is sent.
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getCommonConfig(CommonParams.getToken(), arrayMap).map(parser);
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
        // useBalance is sent here as an int, whereas the other settlement methods send it as a
        // string.
        myHashMap.put("useBalance", isUseCC);
        // lastChoose uses putWithNull, matching submitPaymentWithCoupon.
        myHashMap.putWithNull("lastChoose", lastChoose);
        myHashMap.put("carCardId", carCardId);
        myHashMap.put("useOrderType", useOrderType);
        myHashMap.put("selectedTimeCappedFlag", selectedTimeCappedFlag);
        // -1 leaves useEnterprise out, and the same rule applies to useECard below.
        if (useEnterprise != -1)
        {
            myHashMap.put("useEnterprise", useEnterprise);
        }
        if (isUseECard != -1)
        {
            myHashMap.put("useECard", isUseECard);
        }
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().payOrderWithCards(CommonParams.getToken(), myHashMap).map(parser);
    }
    
    /**
     * 申请发票
     */
    public static Observable getOrderInvoice(String orderId)
    {
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        // orderId comes before the common params, which override on a clash.
        arrayMap.put("orderId", orderId);
        arrayMap.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getOrderInvoice(CommonParams.getToken(), arrayMap).map(parser);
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
        if (useEnterprise != -1)
        {
            params.put("useEnterprise", useEnterprise);
        }
        if (isUseECard != -1)
        {
            params.put("useECard", isUseECard);
        }
        // Common params are merged after the card and flag keys and take precedence on any name
        // clash.
        params.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().payOrderWithCarCard(CommonParams.getToken(), params).map(parser);
    }
    
    /**
     * 获取充值结果
     */
    public static Observable getChargeResult(String chargeSeq)
    {
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        // chargeSeq comes before the common params, which override on a clash.
        arrayMap.put("chargeSeq", chargeSeq);
        arrayMap.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getChargeResult(CommonParams.getToken(), arrayMap).map(parser);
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
        // This price request always uses delivery type 2. abatement and insuranceFlag are sent as
        // empty strings, not omitted.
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
        // selectCityCode is passed here as the service's first argument and also sits in the body.
        // Change both together.
        MyHashMap hashMap = new MyHashMap();
        hashMap.put("selectCityCode", selectCityCode);
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getOneWayPrice(hashMap,CommonParams.getToken(), myHashMap).map(parser);
    }


    /**
     * 获取用户信息
     */
    public static Observable getUserProfile()
    {
        // The body is an empty map built through MyHashMap.build(), and the token identifies the
        // user.
        MyHashMap myHashMap = MyHashMap.build();
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getUserProfile( CommonParams.getToken(), myHashMap).map(parser);
    }

    /**
     * 获取订单列表
     */
    public static Observable getOrderPage(int pageNum,String businessType) {
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        arrayMap.put("pageNum", String.valueOf(pageNum));
        arrayMap.put("businessType",businessType);
        // The page size is fixed at 20. pageNum is sent as text and is not range-checked.
        arrayMap.put("pageSize", "20");
        arrayMap.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getOrderPage(CommonParams.getToken(), arrayMap).map(parser);
    }

    public static Observable settleOrderPayment(String orderId, int useEnterprise, int cc, int isUseECard) {
        MyHashMap params = MyHashMap.build();
        params.put("orderId", orderId);
        // -1 omits the flag, and the same applies to useECard below.
        if (useEnterprise != -1) {
            params.put("useEnterprise", useEnterprise);
        }
        // The string concatenation sends useBalance as text, for example cc = 0 becomes "0".
        params.put("useBalance", ""+cc);
        if (isUseECard != -1) {
            params.put("useECard", isUseECard);
        }
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().settleOrderPayment(CommonParams.getToken(), params).map(parser);
    }

    public static Observable submitConfirm(int type) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.putAll(CommonParams.getParams());
        // The int is stringified under "confirm", for example 1 becomes "1".
        map.put("confirm", String.valueOf(type));
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().submitConfirm(CommonParams.getToken(), map).map(parser);
    }

    public static Observable getServiceAgreement() {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getServiceAgreement(CommonParams.getToken(), map).map(parser);
    }

    public static Observable getNearbyStations(double lat, double lng, String userPickCityCode, String selectCityCode) {
        // The raw ArrayMap accepts double coordinates alongside string codes. lat and lng are sent
        // as "stationLat" and "stationLng", and selectCityCode is sent as "actualCityCode".
        ArrayMap map = new ArrayMap<>();
        map.put("stationLat", lat);
        map.put("stationLng", lng);
        map.put("userPickCityCode", userPickCityCode);
        map.put("actualCityCode", selectCityCode);
        // Common params are merged last, so they override the station keys on a name clash.
        map.putAll(CommonParams.getParams());
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().getNearbyStations(CommonParams.getToken(), map).map(parser);
    }

    /**
     * The caller's params are added after the common params, so a caller key with the same name
     * replaces the common value. A null map sends the common params alone.
     */
    public static Observable queryWithCommonParams(Map<String, Object> params) {
        HashMap map = MyHashMap.build();
        map.putAll(CommonParams.getParams());
        if (params != null) {
            map.putAll(params);
        }
        HttpResultParser parser = new HttpResultParser<>();
        return ApiServiceHolder.getService().queryWithCommonParams(CommonParams.getToken(), map).map(parser);
    }

}
