/*
 * Holds the app's shared keys, codes and URLs, plus a few static helpers that build request data
 * and apply server configuration. When the class loads, HOST is resolved once through getHost, and
 * the getHostUrl fields further down are built from it, so the order of declarations decides what
 * each initializer sees. The nested H5 class resolves its page host the same way in its own static
 * block, calling back into getTestHost in debug builds. getDataPamarInfo packs device, user and
 * location values into a JSON string. getSpalshAd and getStartConfig fetch server data on an I/O
 * thread and write the results into AppPrefs and static fields on the main thread. getStartConfig
 * caches the startup JSON on success, replays it on failure, and sends a local ACTION_START_UP
 * broadcast after filling mRemindList.
 */
package com.dalvivo.framework.android.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.base_library.util.EnvUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.entity.RemindList;
import com.jaldelin.dalvivo.module.home.model.AppLogoConfig;
import com.jaldelin.dalvivo.module.home.model.StartUpEntity;
import com.jaldelin.dalvivo.module.map.LocationManager;
import com.jaldelin.dalvivo.module.splash.model.SplashAdBean;
import com.jaldelin.dalvivo.util.DeviceIdHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import app.common.PlaybackState;
import app.common.AppPrefs;

import app.order.api.OrderApi;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import home.ConfigManager;

/**
 * Every member is static. The non-final fields are not compile-time constants: each read sees the
 * latest assignment from any caller, and they cannot be used as switch case labels.
 */
public class Constants {
    /**
     * Starts at 1500 but is not final, so a reassignment by any caller is seen by every later
     * reader.
     */
    public static int HOW_MILE_WITHIN = 1500;

    /**
     * Evaluates to 51200 (1024 × 50). Because it is final with a constant initializer, its value
     * is inlined into callers at compile time.
     */
    public static final int maxSize = 1024 * 50;

    /**
     * Returned by getHost unchanged whenever the debug flag is off. getHostUrl appends paths with
     * no separator, so the ending of this value decides how every joined URL reads.
     */
    private static final String API_DEFAULT_HOST = "https://gateway.carshare.example:8443/";
    private static final String IMG_DEFAULT_HOST = "https://img.carshare.example";
    /**
     * Filled by getTestHost("dalvivoApi") and read only in debug builds. Static initializers run
     * in text order, so this must stay above HOST: HOST's initializer then sees it as empty and
     * triggers the prefs read.
     */
    public static String HOST_CACHE = "";
    /**
     * Computed once when Constants loads. Later changes to HOST_CACHE or to the stored test host
     * do not reach it unless a caller reassigns HOST, and the fields built by getHostUrl keep the
     * value seen at load.
     */
    public static String HOST = getHost();
    public static String UPLOAD_IMG_CACHE = "";

    /**
     * Starts empty and holds whatever city code a caller last assigned. Nothing in this class
     * writes it.
     */
    public static String userCityCode = "";

    /**
     * Reads the stored customer-service number on every call, so a number saved by
     * getStartConfig's success path is used without a restart. It does not read the
     * ComplaintTelephone constant.
     */
    public static String getComplaintTelephone() {
        return AppPrefs.getCustomServicePhone();
    }

    /**
     * 获取环境host
     *
     * @return
     */
    public static String getHost() {
        // In debug builds a filled cache wins. While the cache is empty, getTestHost reads the
        // stored API host and fills HOST_CACHE, so later calls skip the prefs read. Release builds
        // ignore both and return API_DEFAULT_HOST.
        String host = "";
        if (DalviVoApp.DALVIVO_DEBUG) {
            if (TextUtils.isEmpty(HOST_CACHE)) {
                host = getTestHost("dalvivoApi");
            } else {
                host = HOST_CACHE;
            }
        } else {
            //SERVER
            host = API_DEFAULT_HOST;
        }
        return host;
    }

    /**
     * Joins HOST and path with nothing in between: if HOST ends in '/', "order/shareInfo.json"
     * follows it directly. Any field that calls this must be declared below HOST; otherwise HOST
     * is still null and the result begins with the text "null".
     */
    private static String getHostUrl(String path) {
        return String.format("%s%s", HOST, path);
    }

    /**
     * 获取测试环境host，并写入对应的缓存
     *
     * @return
     */
    public static String getTestHost(String key) {
        // Because host starts empty, each isEmpty check below is always true, so every recognized
        // key reads its value fresh from AppPrefs.
        String host = "";

        // Any key other than "dalvivoApi" or "dalvivoH5" writes no cache and returns "".
        switch (key) {
            case "dalvivoApi":
                if (TextUtils.isEmpty(host)) {
                host = AppPrefs.getApiHost();
                }
                // Lets later getHost calls return the cache without reading prefs again. If the
                // stored value is empty, the cache stays empty and getHost keeps re-reading.
                HOST_CACHE = host;
                break;
            case "dalvivoH5":
                if (TextUtils.isEmpty(host)) {
                    host = AppPrefs.getH5Host();
                }
                // Assigning to H5.H5_HOST_CACHE loads H5 first if it is not yet loaded. Its static
                // block calls back into this method with "dalvivoH5", so on that path the prefs are
                // read twice.
                H5.H5_HOST_CACHE = host;
                break;

            default:
                break;
        }
        return host;
    }

    /**
     * 组装设备信息与定位信息的公共参数
     */
    public static String getDataPamarInfo() {
        // Builds a flat object of device, channel, version and user fields, plus a content array
        // holding one location object. All values are taken at call time, so the output reflects
        // the current stored user and the location manager's current fix.
        JSONObject params = new JSONObject();
        params.put("os", "android");
        params.put("deviceId", DeviceIdHelper.getDeviceId());
        params.put("deviceType", EnvUtil.getPhoneType());
        params.put("marketId", EnvUtil.getDalvivoChannelName());
        params.put("versionId", EnvUtil.getPhoneSysVersion());
        params.put("appVersion", EnvUtil.getAppVersionCode());
        params.put("versionName", EnvUtil.getAppVersionName());
        params.put("appId", EnvUtil.getSOURCE_FOR());
        params.put("sim", AppPrefs.getUserPhone());
        params.put("userId", AppPrefs.getUserId());
        JSONArray content = new JSONArray();
        JSONObject location = new JSONObject();
        // Concatenating with "" turns the numeric coordinates into strings, so the server receives
        // "lat" as text rather than a JSON number. cityCode, adCode and the selected city code are
        // put exactly as returned.
        location.put("lat", "" + LocationManager.getInstance().getAMapLat());
        location.put("lon", "" + LocationManager.getInstance().getAMapLon());
        location.put("cityCode", LocationManager.getInstance().getCityCode());
        location.put("selectedCityCode", AppPrefs.getCityCodeSelect());
        location.put("adCode", LocationManager.getInstance().getAdCode());
        // content always holds exactly this one location object.
        content.add(location);
        params.put("content", content);
        return params.toJSONString();
    }

    /**
     * 从路由链接中读取首页tab
     */
    public static void getHomeRouterTab(String url) {
        // Only the tab query parameter is read. For a link ending in "?tab=mine", HOME_ROUTER_TAB
        // becomes "mine"; a link with no tab or an empty tab leaves the previous value. Any
        // exception from parsing or query lookup is swallowed, for example getQueryParameter on an
        // opaque URI, and the field stays unchanged.
        try {
            String tab = Uri.parse(url).getQueryParameter("tab");
            if (!CheckLogicUtil.isEmpty(tab)) {
                HOME_ROUTER_TAB = tab;
            }
        } catch (Exception e) {
        }
    }

    /**
     * 请求开屏广告并缓存
     */
    public static void getSpalshAd(String params) {
        // The request runs on the RxJava I/O scheduler, and every callback below runs on the
        // Android main thread, so the AppPrefs writes happen there. params is handed to the API
        // unchanged.
        OrderApi.getSplashAd(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SubscriberCallBack<>(new ApiCallback<SplashAdBean>() {
            @Override
            public void onFailure(int code, String msg, Object data) {
                // Routes the three-argument failure into the two-argument one, which does nothing.
                // A failed request therefore leaves the stored ad and switch as they were.
                onFailure(code, msg);
            }

            @Override
            public void onSuccess(SplashAdBean bean) {
                // The switch is saved whenever a bean arrives, even one with no ad to show.
                if (bean != null) {
                    AppPrefs.setAdvertisingSwitch(bean.getAdvertisingSwitch());
                }
                // A bean is stored as fastjson text only if its viewUrl is non-empty. Otherwise
                // the stored value is overwritten with "", so a successful reply without an ad
                // removes any previously saved one.
                if (bean != null && !CheckLogicUtil.isEmpty(bean.getViewUrl())) {
                    AppPrefs.setSplashAdBean(JSON.toJSONString(bean));
                } else {
                    AppPrefs.setSplashAdBean("");
                }
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        }));
    }

    /**
     * 请求启动配置；失败时使用本地缓存的配置
     */
    public static void getStartConfig() {
        // The stream delivers a StartUpEntity that drives all of the startup configuration below.
        // It is fetched on the I/O scheduler and handled on the main thread, so the static and
        // prefs writes happen on one thread.
        OrderApi.fetchCouponList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SubscriberCallBack<>(new ApiCallback<StartUpEntity>() {
            @Override
            public void onFailure(int code, String msg) {
                // Fallback path: the JSON saved by onSuccess on an earlier run is parsed back into
                // an entity, and only ConfigManager and the customer-service URL are restored from
                // it. All other prefs keep their last saved values. If nothing has been cached
                // yet, nothing happens.
                try {
                    String json = AppPrefs.getStartUp();
                    if (!TextUtils.isEmpty(json)) {
                        StartUpEntity entity = JSON.parseObject(json, StartUpEntity.class);
                        if (entity != null) {
                            ConfigManager.getInstance().setAppStatusJson(entity);
                            if (!TextUtils.isEmpty(entity.getCustomerServiceUrl())) {
                                AppPrefs.setCustomService(entity.getCustomerServiceUrl());
                            }
                        }
                    }
                } catch (Exception e) {
                    // Malformed cached JSON is only logged, leaving ConfigManager and the stored
                    // URL as they were.
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(StartUpEntity entity) {
                // A null entity is ignored entirely: nothing is saved, no flag changes and no
                // broadcast is sent.
                if (entity != null) {
                    // Saved before anything else, so a later failed request can replay exactly
                    // this configuration through the failure path.
                    AppPrefs.setStartUp(JSON.toJSONString(entity));
                    ConfigManager.getInstance().setAppStatusJson(entity);
                    // Only the exact string "1" enables guidance. Null, empty or any other value
                    // disables it, so every successful fetch sets the flag one way or the other.
                    if (!TextUtils.isEmpty(entity.getMandatoryGuidanceSwitch())
                            && "1".equals(entity.getMandatoryGuidanceSwitch())) {
                        PlaybackState.setEnabled(true);
                    } else {
                        PlaybackState.setEnabled(false);
                    }
                    // The server value is multiplied by 1000, so 3 becomes 3000.
                    PlaybackState.setLevel(entity.getVoiceTouch() * 1000);
                    // From here on, string settings are written only when non-empty. A blank field
                    // in the reply keeps the previously stored value instead of clearing it.
                    if (!TextUtils.isEmpty(entity.getCustomerServiceUrl())) {
                        AppPrefs.setCustomService(entity.getCustomerServiceUrl());
                    }
                    if (!TextUtils.isEmpty(entity.getPhone())) {
                        AppPrefs.setCustomServicePhone(entity.getPhone());
                    }
                    if (!TextUtils.isEmpty(entity.getChargingGuide())) {
                        AppPrefs.setChargingGuide(entity.getChargingGuide());
                    }
                    if (!TextUtils.isEmpty(entity.getAppletsWhiteList())) {
                        AppPrefs.setAppletsWhiteList(entity.getAppletsWhiteList());
                    }
                    if (!TextUtils.isEmpty(entity.getSchemeWhiteList())) {
                        AppPrefs.setOpenWhiteList(entity.getSchemeWhiteList());
                    }
                    if (!TextUtils.isEmpty(entity.getSearchKeywordFilter())) {
                        AppPrefs.setSearchKeywordFilter(entity.getSearchKeywordFilter());
                    }
                    // Written unconditionally, unlike the string fields around it, so whatever the
                    // reply carries replaces the stored interval.
                    AppPrefs.setPictureInterval(entity.getStartUpPictureInterval());
                    if (!TextUtils.isEmpty(entity.getChargingAssistant())) {
                        AppPrefs.setChargingAssistant(entity.getChargingAssistant());
                    }
                    if (!TextUtils.isEmpty(entity.getRemitDepositCreditNum())) {
                        AppPrefs.setRemitDepositNum(entity.getRemitDepositCreditNum());
                    }
                    if (!TextUtils.isEmpty(entity.getPreferCarInfoUrl())) {
                        AppPrefs.setPreferCarInfoUrl(entity.getPreferCarInfoUrl());
                    }
                    if (!TextUtils.isEmpty(entity.getPreferCarShareUrl())) {
                        AppPrefs.setPreferCarShareUrl(entity.getPreferCarShareUrl());
                    }
                    if (!TextUtils.isEmpty(entity.getPayPlatformUrl())) {
                        AppPrefs.setPayPlatformUrl(entity.getPayPlatformUrl());
                    }
                    if (!TextUtils.isEmpty(entity.getPayPlatDetailUrl())) {
                        AppPrefs.setPayPlatDetailUrl(entity.getPayPlatDetailUrl());
                    }
                    if (!TextUtils.isEmpty(entity.getViewUrl())) {
                        AppPrefs.setViewUrl(entity.getViewUrl());
                    }
                    // Also written unconditionally, whatever the reply holds.
                    AppPrefs.setPowerOffOfLockDoor(entity.getBlePowerOffSwitch());
                    // Same rule as the guidance switch: only "1" stores true, and anything else
                    // stores false.
                    if (!TextUtils.isEmpty(entity.getGcSwitch()) && TextUtils.equals(entity.getGcSwitch(), "1")) {
                        AppPrefs.setGcSwitch(true);
                    } else {
                        AppPrefs.setGcSwitch(false);
                    }
                    // Assigned before the broadcast so ACTION_START_UP receivers can read the new
                    // list. It stays null until the first successful fetch and is not restored by
                    // the failure path.
                    Constants.mRemindList = entity.getRemindList();
                    Intent intent = new Intent();
                    intent.setAction(ACTION_START_UP);
                    // LocalBroadcastManager delivers only to receivers registered in this process.
                    // sendBroadcast queues delivery on the main looper, so receivers run after
                    // this callback returns, by which time the writes below are also done.
                    LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).sendBroadcast(intent);
                    AppPrefs.setAppGrayColor(entity.getAppGrayColor());
                    AppPrefs.setStartChannel(entity.getStartPictureChannelInfo());
                    AppPrefs.setShopChannel(entity.getShopPictureChannelInfo());
                    AppLogoConfig appLogoConfig = entity.getAppLogoConfig();
                    // The logo config is examined only when it exists and its update time is newer
                    // than the stored one.
                    if (appLogoConfig != null && appLogoConfig.getUpdateTime() > AppPrefs.getHomeLogoUpdateTime()) {
                        appLogoConfig.getCartoonUrl();
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg, Object data) {
                // Delegates to the two-argument form, so every failure variant takes the
                // cached-config path.
                onFailure(code, msg);
            }

            @Override
            public void onCompleted() {
            }
        }));
    }

    /**
     * Opens the dialer with "tel:" followed by the number getComplaintTelephone returns at that
     * moment. ACTION_DIAL does not place the call itself. The intent is started from the given
     * context as is, with no flags added.
     */
    public static void stepToCallPhone(Context context) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);
        intent.setData(Uri.parse(TEL + getComplaintTelephone()));
        context.startActivity(intent);
    }

    public static String CHAIN_HOST_CACHE = "";
    private static final String CHAIN_DEFAULT_HOST = "https://chain.carshare.example:8206/#/";

    /**
     * Action strings for local broadcasts and intents. Senders and receivers match on the exact
     * text, so two actions sharing a value would reach each other's receivers.
     */
    public static final String ACTION_CALLBACK = "action.callback";
    public static final String ACTION_BEFORE_DAILY_RENT_SUCCESS = "action..new.before_dailyrent.success";
    public static final String ACTION_CLOSE = "action.close";
    public static final String ACTION_SHARE_SUCCESS = "action.share.success";
    public static final String ACTION_REFRESH_INFO = "action.refresh.info";
    public static final String ACTION_CLEAR_INFO = "action.clear.info";
    public static final String ACTION_REFRESH_USER_INFO = "action.refresh.userinfo";
    public static final String ACTION_DEPOSIT_SUCCESS = "action.deposit.success";
    public static final String ACTION_LOGIN = "action.login";
    public static final String ACTION_UPDATE_RESERVE_CAR_ABATEMENT = "action.changeAbatement";
    public static final String ACTION_UPDATE_RESERVE_CAR_ACTIVITY = "action.changeActivity";
    public static final String ACTION_UPDATE_RESERVE_CAR_RETURN_PARKING = "action.returnParking";

    public static final String ACTION_LOGOUT = "action.logout";
    public static final String ACTION_TIME_OUT = "action.time.out";
    public static final String ACTION_ZHI_MA_INFO_SUCCESS = "action.zhi.ma.info.success";
    public static final String ACTION_LUCK_AWARDE = "action.luckyAwarde";
    public static final String ACTION_SELECT_DIS = "action.select.dis";
    public static final String ACTION_SELECT_WEB = "action.select.web";
    public static final String ACTION_SELECT_WHOLE = "action.select.whole";
    public static final String ACTION_MESSAGE_STATE = "action.message.state";
    public static final String ACTION_DAILY_MANAGER_RENT = "action.daily.manager.rent";
    public static final String ACTION_H5_MANAGER_RENT = "action.h5.manager.rent";
    public static final String ACTION_DAILY_RENT_CHOOSE_VEHICLE = "action.daily.rent.choose.vehicle";
    public static final String ACTION_DAILY_MANAGER_RENT_TIME_DATA = "action.daily.manager.rent_time_data";
    /**
     * These two actions use fully qualified class names as their text.
     */
    public static final String ACTION_HOME_PLACEORDERACTIVITY = "com.jaldelin.dalvivo.module.home.activity.PlaceOrderActivity";
    public static final String ACTION_HOME_TAB_SCSMFRAGMENT = "com.jaldelin.dalvivo.module.hometab.scsm.TabSCSMFragment";
    public static final String ACTION_QKL_COUPON_SHOP = "action.qkl.coupon.shop";
    /**
     * Sent by getStartConfig's success path after a fresh configuration has been applied and
     * mRemindList set.
     */
    public static final String ACTION_START_UP = "action.start.startup";
    public static final String ACTION_WHOLE_RE_RENT_ORDER_CANCEL = "action.whole.rerent.order.cancel";
    public static final String ACTION_WHOLE_RE_RENT_ORDER_CLOSE = "action.whole.rerent.orderclose";
    public static final String SFT_ALIPAY = "gofunsft://";

    public static final String AD_MASTER = "admaster=1";
    public static final String OPEN_WEBSITE = "GFopenInWebApp=1";
    public static final String ACTION_CITY_CHANNGED = "action.city.changed";
    public static final String ACTION_CUT_ONE_KNIFE = "action.start.cut.one.knife";
    public static final String APP_AUTHORITIES = "androidx.core.content.FileProvider";
    public static final String ZHIMAGOFUN = "zhimagofun://";
    public static final String ZHIMAGOFUN_AFTER = "zhimaaftergofun://";
    public static final String ALIPAY = "alipay:";
    public static final String ALIPAYS = "alipays:";
    public static final String WEIXIN = "weixin:";
    /**
     * Prepended by stepToCallPhone to build the dial URI.
     */
    public static final String TEL = "tel:";
    public static final String HTTP = "http://";
    public static final String HTTPS = "https://";
    public static final String SIM = "sim";

    public static final String FROM = "from";
    public static final String TYPE = "type";
    public static final String LATITUDE = "latitude";
    public static final String LONGITUDE = "longitude";
    public static final String IS_CURADDRESS = "curaddress";
    /**
     * The empty string, available as a named constant.
     */
    public static final String BLANK = "";

    //公司出示营业执照照片
    public static final String BUSINESS_LICENSE = "https://www.carshare.example/images/WechatIMG482.png";
    //    分享成功后的刷新
    public static final String SHARE_SUCCESS_JX = "action.share_success_jx";
    public static final String CLOSE_DRAW = "action.close_draw";
    public static final int radius = 10;
    /**
     * 广播刷新总接口
     */
    public static final String ACTION_UPDATEUI = "action.updateUI";

    public static final String ACTION_VIEW_URL = "action.view_url";
    public static final String APPOINTMENT_ID = "appointmentId";
    public static final String CHANNEL_ID = "channelId";
    public static final String ACTION_ALREADY_PAY = "action.already.pay";

    public static final String JUHE_PARKINF_ID = "juheParkingId";
    public static final String JUHE_PARKINF_NAME = "juheParkingName";

    /**
     * Non-final key strings like this can be reassigned at runtime and are not compile-time
     * constants, so they cannot be switch case labels.
     */
    public static String CUR_TAB = "cur_tab";
    public static final String COUPON_TABS = "coupon_tabs";
    public static final String CAR_IMG_URL = "car_img_url";
    public static final String CAR_TAG = "car_tag";

    public static final String ACTION_SCSM = "action.scsm";

    public static String NOW_APPOINTMENT_KIND = "newAppointmentKind";

    public static String NOW_APPOINTMENT_KIND_SC = "NOW_APPOINTMENT_KIND_SC";

    public static String IS_NOW_USE_CAR = "isNowUseCar";

    public static final String SCSM_ADDRESS = "SCSM_ADDRESS";

    public static String PLACE_ORDER = "placeorder";
    public static String PLACE_ORDER_FS = "placeorder_fs";
    public static String PLACE_ORDER_RZ = "placeorder_rz";

    public static String CAR_REMINDER = "car_reminder";
    public static String BUNDLE_DATA = "bundle_data";
    public static String BUNDLE_DATA_EXT = "bundle_data_ext";
    public static String BUNDLE_DATA_EXT1 = "bundle_data_ext1";
    public static String BUNDLE_PARKING_INFOWIND = "infowind";
    //城市数据
    public static String BUNDLE_CITYENTITY = "CityEntity";
    //停车数据
    public static String BUNDLE_PARKINGENTITY = "ParkingEntity";
    //停车数据（状态数据）
    public static String BUNDLE_PARKINGMAPLISTENTITY = "ParkingMapListEntity";
    public static String MODELDATA_TIME = "modelData";

    public static String LOGOUT_ACTION = "logout_action";
    public static String LOGIN_ACTION = "login_action";

    public static String USER_REDIT_STATE = "userCreditState";

    public static final String ACTION_ALICALLBACK = "action.Alicallback";

    public static String CARD_ID_TRAVEL = "card_id_travel";
    public static String CARD_TYPE_ID_TRAVEL = "card_type_id_travel";
    public static String FROM_PAGE_TRAVEL = "fromPageTravel";
    public static String OREDERID_TRAVEL_CARCARD = "orderId_travel";

    public static String CONTINUE_RENT_STATE = "continue_state";

    public static String TIME_TRAVEL_POINT_TIME_COUNT = "timeTravelPointTimeCount";

    public static String CAR_TYPE_START_TIME = "carTypeStartTime";
    public static String CAR_TYPE_NAME = "carTypeName";
    public static String CAR_TYPE_ID = "carTypeId";

    public static String carCompanyId = "carCompanyId";
    public static String lIMIT_TRAFFIC = "limitTraffic";
    /**
     * Not final, so it holds "1" only until a caller assigns something else.
     */
    public static String abatement = "1";

    public static String TIME_DIVISION_TO_DAILY_RENT_TYPE = "timeDivisionToDailyRentType";
    public static String DAILY_RENT_TIME_DIVISION_TYPE = "dailyRentTimeDivisionType";

    /**
     * Mutable value holder that starts empty. It is separate from Tag.USER_PICK_CITY_CODE, which
     * is only a key name.
     */
    public static String USER_PICK_CITY_CODE = "";
    /**
     * Both stay -1 until a caller assigns a type.
     */
    public static int businessType = -1;
    public static int useCarType = -1;
    public static String IS_lOGIN = "is_login";

    /**
     * Starts true; isPagerTran below starts false, the boolean default.
     */
    public static boolean isAdSdk = true;

    public static boolean isPagerTran;

    /**
     * Written only by getStartConfig's success path, so readers see null until a fetch succeeds.
     */
    public static List<RemindList> mRemindList;

    public static String VEHICLE_NOT_AVAILABLE = "1";

    public static final String COMFIRM_TIME_DES = "confirmTimeDes";

    public static final String START_ADDR = "startAddr";

    public static final String STATION_ID = "stationId";

    public static final String START_CHARGE_SEQ = "startChargeSeq";

    public static final String END_TITLE = "endTitle";

    public static final String START_TITLE = "startTitle";

    public static final String START_ADDR_INFO = "startAddrInfo";

    //        是否继续
    public static String IS_CONTINUE_DAILY_RENT = "is_continue_rent";
    public static String FROM_DAILYRENT_CONFIRM = "from_daily_rent_confirm";
    //    选择车型开始时间
    public static String SRATE_TIME = "startTime";
    //    选择车型结束时间
    public static String END_TIME = "endTime";
    public static String IS_WHOLE_RENT_COUPON = "is_whole_rent_coupon";
    //全市群续租状态
    public static String WHOLE_RENT_CONTINUE = "whole_rent_continue";
    public static String PRE_MILLEAGE = "preMileage";
    public static String PRE_MINUTES = "preMinutes";

    /**
     * SHOW_VIEW and GIVE_WAY share the value 1, so an int alone cannot tell them apart.
     */
    public static final int SHOW_VIEW = 1;
    public static final int GIVE_WAY = 1;

    public static final int ALIPAY_RESULT_CODE_PASS = 3205;

    public static final String APPID = "YOUR_APP_ID";

    /**
     * Separate from the number getComplaintTelephone returns, which always comes from AppPrefs.
     */
    public static final String ComplaintTelephone = "4000000000";

    public static final String GF_HEADER_EXTENSION = "GFheaderExtension";
    public static final String OPERATOR_ID = "operatorId";

    public static final String BUSINESS_RECORD_CARD = "https://www.carshare.example/images/record.png";

    /**
     * Null until getHomeRouterTab finds a non-empty tab parameter, after which it keeps the last
     * one found.
     */
    public static String HOME_ROUTER_TAB;

    /**
     * Built once at class load from HOST as resolved then, and declared below HOST so the join
     * sees a non-null host. Tag.SHARE is a different key string, not this URL.
     */
    public static String SHARE = getHostUrl("order/shareInfo.json");
    //驾驶介绍
    public static String DRIVER_HELP = getHostUrl("pcc/car/carOperationManual.json");
    public static String GET_CHARGE_HELP_INFO = getHostUrl("stub/showStubHelpHtml.json");
    public static String SMS_PIC_CODE = getHostUrl("fiv/app/appRegist/getPicCode.json");
    public static String SMS_PIC_CODE_Log0ff = getHostUrl("fiv/app/deleteUser/getPicCode.json");

    /**
     * Activity request codes. SelectCoupons is 105 here and in Result, so the same number serves
     * as both the request code and the result code.
     */
    public static class Request {
        public static final int SelectCoupons = 105;//选择优惠券
        public static final int SelectTravelCard = 110;//选择旅游卡
        public static final int SelectCarPhoto = 111;
        public static final int SelectCarPhotoResult = 112;
        public static final int returnCarTakePhoto = 113;//进入还车图片拍照
        public static final int returnCarTakePhotoResult = 114;
        public static final int SelectActivity = 108;//选择活动券
    }

    public static class Result {
        public static final int SelectCoupons = 105;//选择优惠券
    }

    public static class Type {
        public static class File {
            public static final int image = 1;
        }

        public static class Activity {
            public static final int MESSAGE_LIST = 1;
        }
    }

    public static class Action {
        /**
         * Fully qualified action names that receivers filter on by exact text. The last two use a
         * different package prefix from the first three.
         */
        public static final String HOME_REFRESH_ACTION = "com.jaldelin.dalvivo.home_refresh_action";//主页刷新
        public static final String WECHAT_PAY_ACTION = "com.jaldelin.dalvivo.wechat_pay_action";//微信支付返回监听
        public static final String WEBACTIVITY_ACTION = "com.jaldelin.dalvivo.webactivity_action";
        public static final String UpdateUserCertificates = "com.jaldelin.ecrapp.action.UpdateUserCertificates";//驾驶证照片，身份证照片更新
        public static final String Version = "com.jaldelin.ecrapp.action.Version";//更新版本
    }

    public static class Tag {
        public static final String BACK_TYPE = "BACK_TYPE";
        /**
         * INDEX and PARKING_PICTURE_INDEX are both "index", and PARKING_PICTURE_POSITION,
         * CERTIFICATION_POSITION and DEPOSIT_POSITION are all "position". Extras put under these
         * names into one Bundle overwrite each other.
         */
        public static final String INDEX = "index";
        public static final String BALANCE = "balance";
        public static final String PARKINGNAME = "parkingName";
        public static final String PARKINGFEE_TYPE = "parkingfee_type";
        public static final String PARKING_ID = "parkingid";
        public static final String PARKING_PICTURE_LIST = "listPath";
        public static final String PARKING_PICTURE_INDEX = "index";
        public static final String PARKING_PICTURE_POSITION = "position";//位置
        public static final String SCSM = "SCSM";

        public static final String DISPATCH_ID = "dispatchId";
        public static final String DELIVERY_ID = "deliveryId";
        public static final String ORDER_ID = "orderId";
        public static final String TAKEPARKINGID = "takeParkingId";
        public static final String returnParkingId = "returnParkingId";
        public static final String returnParkingName = "returnParkingName";
        public static final String citycode = "cityCode";
        public static final String cityName = "cityName";
        public static final String FROMPAGE_ID = "frompageid";

        /**
         * 用于区分跳转渠道
         */
        public static final String Type = "TYPE";

        public static final String PLAT_NUM = "PLAT_NUM";
        public static final String MAC_ADDRESS = "macAddress";

        /**
         * url路径
         */
        public final static String URL = "url";

        /**
         * 车型id
         */
        public final static String CAR_TYPE_ID = "carTypeId";
        public final static String CAR_ID = "carId";

        public final static String FRIEND = "friend";
        public static final String BANK_ID = "bank_id";
        public static final String BANK_DELETED = "bank_deleted";
        public static final String BANK_ADD_SUCCESS = "bank_add_success";//银行卡添加成功
        public static final String IS_FROM_WHOLE_HANDOVER_RENT = "from_whole_rent_handover_confirm";//是否是全市群还车链接
        public static final String IS_FROM_WHOLE_RENT = "from_whole_rent_confirm";//是否是全市群
        public static final String REAL_NAME = "real_name";
        public static final String CODE = "code";
        public static final String CITY_ENTITY = "cityEntity";
        public static final String SHARE = "share";
        public static final String RANDOM = "random";
        public static final String LOG_OFF_ACTIVITY = "LogOffActivity";
        public static final String USER_ID = "userId";//用户ID
        public static final String HOME_ACTIVITY = "HomeActivity";//主界面
        public static final String PARKING_ACTIVITY = "ParkingActivity";//停车点页面
        public static final String DepositPayActivity = "DepositPayActivity";//缴纳保证金
        public static final String DepositListActivity = "DepositListActivity";//押金页面
        public static final String DepositPayTypeActivity = "DepositPayTypeActivity";//押金支付页面
        public static final String CERTIFICATION_ACTIVITY = "CertificationActivityNew";//驾照认证
        public static final String CERTIFICATION_POSITION = "position";//驾照认证POSITION 区分从哪个界面进来
        public static final String UsingCarActivity = "UsingCarActivity";//用车界面
        public static final String MyTripActivity = "MyTripActivity";//我的行程界面
        public static final String SetActivity = "SetActivity";//设置页面
        public static final String AboutUsActivity = "AboutUsActivity";//关于我们
        public static final String UserWalletActivity = "UserWalletActivity";//我的钱包
        public static final String BACK_ADDRESS_title = "backAddressTitle";//记录还车地址的名称
        public static final String Return_Time = "Return_Time";//还车时间
        public static final String DEPOSIT_POSITION = "position";//记录押金界面来源
        public static final String OrderSettlementActivityNew = "OrderSettlementActivityNew";
        public static final String PushType = "pushType";
        public static final String NoUseYhq = "NOUSEYHQ";
        public static final String DailyRentalPayActivity = "DailyRentalPayActivity";//时租车付款方式
        public static final String DAILY_RENT_PAY_TYPE = "daily_rent_pay_type";
        /**
         * Same text as IS_DAILY_RENT_PRE_PAY, so both constants name the same extra.
         */
        public static final String DAILY_RENT_RETURN_CAR_PAY = "is_DailyRentPrePay";
        public static final String OrderCalmetecPayTypeActivity = "OrderCalmetecPayTypeActivity";//违章支付
        public static final String OrderPayTypeActivity = "OrderPayTypeActivity";
        public static final String OrderExchangeCarPay = "BaseChangeActivity";
        public static final String DAILY_RENT_ACTIVITY = "DailyRentActivity";
        public static final String ORDER_SOURCE = "orderSource";

        public static final String TRAFFIC_VIOLATION_ACTIVITY = "TrafficViolationActivity";
        public static final String ChooseVehicleActivity = "ChooseVehicleActivity";
        public static final String HAND_OVER_URL = "handOverUrl";
        public static final String IS_BOOK = "is_Book";
        public static final String BANK_BEAN = "bank_bean";
        public static final String PECCANCYID = "calmetecId";

        public static final String Title = "title";
        public static final String Time = "time";
        public static final String RETURN_LAT = "returnLat";
        public static final String RETURN_LON = "returnLon";
        public static final String address = "address";
        public static final String phone = "phone";
        public static final String INVITATION = "invitation";
        public static final String defaultUserCouponId = "defaultUserCouponId";
        public static final String endBackTime = "endBackTime";
        public static final String WHOLE_RENT_PROMOTE_FROM_PAGE = "fromPage";
        public static final String WHOLE_RENT_PROMOTE_LOGIN = "login";
        public static final String LOGIN_ACTIVITY = "LoginActivity";
        public static final String takeCarType = "takeCarType";
        public static final String ChargingBrandBean = "ChargingBrandBean";
        public static final String StubBrandId = "StubBrandId";
        public static final String TAKE_ADDRESS = "takeAddress";
        public static final String USE_ORDER_TYPE = "useOrderType";
        public static final String Time_Count = "TimeCount";
        public static final String WEBACTIVITY_REFRESH = "webActivity_refresh";
        public static final String ZHIMA_INFO = "0";
        public static final String ZHIMA_INFO_2 = "2";
        public static final String companyId = "companyId";
        public static final String PARKINGID = "parkingId";
        public static final String WEBACTIVITY = "WebActivity";
        public static final String EndTime = "EndTime";
        public static final String Lat_lon = "LatLon";
        /**
         * 优惠券
         */
        public final static String Coupons = "coupons";

        public final static String WECHAT_PAY_CODE = "wechat_pay_code";

        public static final String StartUseCarHomeActivity = "StartUseCarHomeNewActivity";//开始用车主界面

        public static final String PlaceTheOrder = "Place_the_order";

        public static final String VehicleUpgradePackageActivity = "VehicleUpgradePackageActivity";

        public static final String SOLTERIA_CONFIRM_ACTIVITY = "SolteRiaConfirmActivity";

        public static final String TIME_DIVISION_PLACE_ORDER_ACTIVITY = "TimeDivisionPlaceOrderActivity";

        public static final String RECOMMEND_DETAILS_RANGEID = "rangeId";

        public static final String RERENT_TYPE = "whole_rerent_type";

        public static final String RERENT_KIND_STR = "whole_rerent_kind_str";

        public final static String Activity_VERSION_ID = "activityVersionId";

        public final static String UPGRADE_ID = "upgradeId";

        public final static String UPDATE_TAG = "UPDATE_TAG";

        public final static String SESAME_CREDIT_CODE = "sesame_credit_code";

        public static final String AUTH_BACK = "auth_back";
        public static final String AUTO = "auto";
        public static final String Activity = "activity";
        public static final String BANK_TYPE = "bank_type";
        public static final String CAR_TYPE_NAME = "car_type_name";
        public static final String CONTINUE_RENT_ID = "continue_rent_id";
        /**
         * COUPON_TYPE and FREE_INFO are both "1", so compared by value they are indistinguishable.
         */
        public static final String COUPON_TYPE = "1";
        public static final String FILE_PATH = "file_path";
        public static final String FREE_INFO = "1";
        public static final String FRIEND_CIRCLE = "friend_circle";
        public static final String HOME_ATM_FRAGMENT = "HOME_ATM_FRAGMENT";
        public static final String IS_DAILY_RENT_NEW = "is_DailyRentNew";
        public static final String IS_DAILY_RENT_PRE_PAY = "is_DailyRentPrePay";
        public static final String IS_SUBSCRIBE = "IS_SUBSCRIBE";
        public static final String NEEDJISU = "needjisu";
        public static final String PLACEORDER_ACTIVITY = "PlaceOrderActivity";
        public static final String RETURN_ADDRESS = "returnAddress";
        public static final String RETURN_CAR_TIME = "returnCarTime";
        public static final String RechargePayTypeActivity = "RechargePayTypeActivity";
        public static final String TAKE_ADDRESS_title = "takeAddressTitle";
        public static final String TAKE_CAR_TIME = "takeCarTime";
        public static final String TAKE_LAT = "takeLat";
        public static final String TAKE_LON = "takeLon";
        public static final String USER_INFO_ACTIVITY_ = "UserInfoActivity_";
        /**
         * Key name only. The value it names is held in the outer USER_PICK_CITY_CODE field.
         */
        public static final String USER_PICK_CITY_CODE = "userPickCityCode";
    }

    /**
     * basePath is computed when Path is first used, from the external storage directory at that
     * moment, and ends with a separator. USER_HEADER_PIC_PATH adds "image" and another separator,
     * so a file name can be appended directly.
     */
    public static final class Path {
        /**
         * basePath
         */
        public final static String basePath = Environment.getExternalStorageDirectory().getAbsolutePath() + java.io.File.separator +
                "com.jaldelin.dalvivo" + java.io.File.separator;
        /**
         * 存放用户头像图片位置
         */
        public final static String USER_HEADER_PIC_PATH =
                basePath + "image" + java.io.File.separator;
    }

    public static class SMSCHECKTIME {
        public static final int SMS_CHECK_TIME = 60;
    }

    /**
     * String codes, so callers compare them with equals against the text received.
     */
    public static class BUSINESSTYPE {
        public static final String bind = "3";
        public static final String reBind = "5";
    }

    public static class freeReturnCar {

        public static final int FREE_RETURN_CAR = 1;

        public static final int NO_FREE_RETURN_CAR = 0;
    }

    public static class bluetooth {

        /**
         * GET_CAR_COUNT and RESULT_CODE are both 0.
         */
        public static final int GET_CAR_COUNT = 0;

        public static final int RESULT_CODE = 0;

        public static final int THE_DOOR_IS_NOT_CLOSED = 5;

        public static final int NOT_FLAMEOUT = 3;

        public static final int NOT_TURN_OFF_THE_LIGHTS = 20;

    }

    /**
     * TOPAY is "1" and TOSUCCESS is "0", compared as strings.
     */
    public static class GOPAYMENT {

        public static final String TOPAY = "1";
        public static final String TOSUCCESS = "0";
    }

    public static class userReturnCar {

        public static final int USER_RETURN_CAR = 1;
    }

    public static class updateCarName {
        public static final String Switch_open = "1";
    }

    /**
     * Several names share a number: 2, 3 and 5 each appear twice. A switch over these values
     * cannot list both names of a pair as cases, and a value read back cannot show which name
     * produced it.
     */
    public static class depositDatilsListType {
        public static final int CANCEL_REFUND = 0;
        public static final int FOUNDATION_DEPOSIT = 1;
        public static final int SYSTEM_AUTOMATIC_REFUND = 2;
        public static final int MODEL_DEPOSIT_PAYMENT = 2;
        public static final int BASE_DEPOSIT_RETURN = 3;
        public static final int REFUND_FAILURE_ARTIFICIAL_REFUNDS = 3;
        public static final int MODEL_DEPOSIT_RETURN = 4;
        public static final int ARTIFICIAL_REFUND_FAILURE = 5;
        public static final int MODEL_DEPOSIT_REDUCE_BASIC = 5;
        public static final int MODEL_DEPOSIT_REDUCE_PRO = 6;
        public static final int FAILURE_OF_BANK_CARD_REFUND = 7;
    }

    /**
     * KEY and data are string names, and the rest are int codes. NO_FORWARD is -1, and the codes
     * skip 1 and 7.
     */
    public static class LoginForward {
        public static final String KEY = "forward";
        public static final String data = "intent_data";
        public static final int NO_FORWARD = -1;
        public static final int RECOMMEND_SEARCH = 2;
        public static final int MESSAGE_ACTIVITY = 3;
        public static final int HOME_ACTIVITY = 4;
        public static final int MY_TRIP = 5;
        public static final int MY_BALANCE = 6;
        public static final int SETTING = 8;
        public static final int ROUTER_FORWARD = 9;
        public static final int INTENT_FORWARD = 10;
    }

    public static class AuthBack {
        public static final int BACK = 0;
        public static final int TO_HOME = 1;
        public static final int TO_USING_CAR = 2;
    }

    /**
     * 判定订单充电状态
     */
    public static class Charging {
        /**
         * Status codes from "0" to "6", held as strings, so they match only by text equality.
         */
        public static final String CHARGING_ABNORMAL = "0";
        public static final String READY_TO_CHARGE = "1";
        public static final String CHARGING = "2";
        public static final String STOP_IN = "3";
        public static final String HAS_ENDED = "4";
        public static final String ABNORMAL_TERMINATION = "5";
        public static final String INVALID = "6";

    }

    public static class depositType {
        /*
         * 基础款
         */
        public static final int BASICS = 1;
        /*
         * 舒适款
         */
        public static final int COMFORTABLE = 2;

    }

    /**
     * Consecutive codes from 1 to 11.
     */
    public static class DepositList {
        public static final int deposit = 1;
        public static final int DepositBack = 2;
        public static final int DepositNo = 3;
        public static final int DEPOSIT_4 = 4;
        public static final int DEPOSIT_5 = 5;
        public static final int DEPOSIT_6 = 6;
        public static final int DEPOSIT_7 = 7;
        public static final int DEPOSIT_8 = 8;
        public static final int DEPOSIT_9 = 9;
        public static final int DEPOSIT_10 = 10;
        public static final int DEPOSIT_11 = 11;
    }

    public static class DepositStatus {
        //0未支付；1支付；2退款中；3退款成功；4退款失败
        public static final int DEPOSIT_NOPAY = 0;
        public static final int DEPOSIT_PAID = 1;
        public static final int DEPOSIT_REFUNDING = 2;
        public static final int DEPOSIT_REFUND = 3;
        public static final int DEPOSIT_REFUND_FAIL = 4;
    }

    /**
     * DEPOSIT_AUTH and DEPOSIT_TO_BALANCE are both 1.
     */
    public static class DepositAuthStatus {
        public static final int DEPOSIT_NO_AUTH = 0;
        public static final int DEPOSIT_AUTH = 1;
        public static final int DEPOSIT_TO_BALANCE = 1;
    }

    public static class DepositPro {
        public static final int DEPOSIT = 1;
        public static final int DEPOSIT_REFUND = 2;
        public static final int DEPOSIT_NO = 3;
        public static final int DEPOSIT_EXEMPTED = 4;
    }

    public static class Violation {
        /**
         * Two-digit zero-padded strings, so "1" would not equal IN_PAYMENT under equals.
         */
        public static final String IN_PAYMENT = "01";
        public static final String PAYMENT = "02";
        public static final String IN_REFUND = "03";
        public static final String FAILURE_REFUND = "04";
        public static final String SUCCESSFUL_REFUND = "05";
        public static final String CHARGED = "06";
    }

    public static class ImageSize {
        /**
         * Not final: any caller can change the 500 by 500 size, and every later reader sees the
         * change.
         */
        public static int WIDTH = 500;
        public static int HEIGHT = 500;
    }

    public static class PARKING_MARKER_TYPE {
        /**
         * CITY is -1, outside the 0 to 3 range used by the other marker types.
         */
        public static final int BUSINESS_GROUP = 0;
        //商圈停车点
        public static final int BUSINESS = 1;
        //停车点
        public static final int PARKING = 2;
        public static final int CAR = 3;
        public static final int CITY = -1;
    }

    public static class ParkingChargeType {
        public static final int charge = 1;
        public static final int unCharge = 0;
    }

    public static class CalmetecType {
        public static final int calmetec = 1;
        public static final int platform = 2;
    }

    public static class NightTipText {
        public static final int isShow = 1;
        public static final int unShow = 0;
    }

    public static class ForceShowGuide {
        public static final int isShow = 1;
        public static final int unShow = 0;
    }

    public static class CarTag {
        public static final String DRIVING_GUIDE = "0";
        public static final String CAR_CLEAN = "1";
        public static final String VEHICLE_MAINTENANCE = "2";
        public static final String SUPPORT_CHARGING = "3";
    }

    public static class NormalStatus {
        public static final int SHOW = 1;
        public static final int UNSHOW = 0;
    }

    public static class CarType {
        /**
         * BATTERY_CAR and BASIC share 1, and OIL_CAR and PRO share 2, so the number alone does not
         * say which pair it came from.
         */
        public static final int BATTERY_CAR = 1;
        public static final int OIL_CAR = 2;
        public static final int BASIC = 1;
        public static final int PRO = 2;
    }

    public static class ParkingType {
        /**
         * The int codes 0 to 3 and the String codes "0" to "3" are separate sets. An int code
         * never equals a String code, even with the same digit.
         */
        public static final int NORMAL = 0;
        public static final int FICTITIOUS = 1;
        public static final int SAME_TO_PARKING = 2;
        public static final int NIGHT = 3;
        public static final String STEREO = "0";
        public static final String GROUND = "1";
        public static final String UNDERGROUND = "2";
        public static final String ROADSIDE = "3";
    }

    public static class TakePictureForce {
        //强制拍照
        public static int takePictureForce = 1;
        //不强制拍照
        public static int takePictureNoForce = 0;
    }

    public static class TakePictureSwitch {
        //照片开关-1是开，0是关
        public static int takePictureSwitchOpen = 1;
        public static int takePictureSwitchClose = 0;
    }

    public static class ShowAfterPicture {
        //展示用车后照片-1是展示
        public static int isShowAfterPicture = 1;
        public static int noShowAfterPicture = 0;
        public static int inspection_documents = 2;
    }

    public static class ShowBeforePicture {
        //展示用车前照片-1是展示
        public static int isShowBeforePicture = 1;
        public static int noShowBeforePicture = 0;
    }

    /**
     * 判断拍摄用车前前照片或者用车后照片
     */
    public static class BeforeOrAfterPicture {
        //拍摄用车前照片
        public static String before = "carImageBefore";
        //拍摄用车后照片
        public static String after = "carImageAfter";
    }

    public static class PhotoTypeForWeb {
        //  0表示照片和相册都可以选，1表示必须是实时拍摄照片，2表示必须是从相册方式获取的
        public static String photoAndAlbum = "0";
        public static String photo = "1";
        public static String album = "2";
    }

    public static class ShowViewType {
        //普通无风险
        public static final int NORMAL = 0;
        //需要认证
        public static final int NEED = 1;
        //不需要认证
        public static final int NONEED = 2;
    }

    public static class CalmetecState {
        //普通状态
        public static final int NORMAL = 0;
        //违章状态
        public static final int CALMETEC_WZ = 1;
        //罚款状态
        public static final int CALMETEC_FK = 2;
    }

    /**
     * 异形屏显示模式
     */
    public static class NotchScreenMode {
        //异形屏默认展示模式
        public static final int DEFAULT = 0;
        //异形屏正常展示模式
        public static final int SHORT_EDGES = 1;
        //异形屏从不展示模式
        public static final int NEVER = 2;
    }

    /**
     * 时间分段计费：费用计算方式
     */
    public static class FeeType {
        //默认
        public static final int DEFAULT = 1;
        //分段计算
        public static final int PIECEWISE = 2;
        //提价
        public static final int RAISE_PRICE = 3;
        //减价
        public static final int REDUCE_PRICE = 4;
    }

    /**
     * 价格类型
     */
    public static class PriceType {
        //基本
        public static final int BASIC = 0;
        //两次时间分割点以外
        public static final int OTHER = 1;
    }

    /**
     * 退出H5页面时携带的状态
     */
    public static class BackType {
        //正常退出
        public static final int NORMAL = 0;
        //退到地图页面
        public static final int TO_MAP = 1;
    }

    /**
     * NORMAL is 0 here, while OrderType below starts its codes at 1.
     */
    public static class UseCarType {
        //即时用车
        public static final int NORMAL = 0;
        //预约用车
        public static final int BOOK = 1;
    }

    public static class OrderType {
        //正常订单
        public static final int NORMAL = 1;
        //全市群订单
        public static final int SCSM = 2;
    }

    /**
     * Each value begins with "?", so it is appended to a base URL that has no query string of its
     * own.
     */
    public static class QuestionScene {
        //确认界面
        public static final String QUESTION_SCENE_CONFIRM = "?itemUseScenes=QUESTION_SCENE_CONFIRM";
        //租用期间
        public static final String QUESTION_SCENE_DOING = "?itemUseScenes=QUESTION_SCENE_DOING";
        //还车
        public static final String QUESTION_SCENE_RETURN = "?itemUseScenes=return";
        //取车
        public static final String QUESTION_SCENE_TAKE = "?itemUseScenes=take";
        //首页
        public static final String QUESTION_SCENE_HOME = "?itemUseScenes=QUESTION_SCENE_HOME";
        //预约车
        public static final String QUESTION_SCENE_SCHEDULE = "?itemUseScenes=QUESTION_SCENE_SCHEDULE";
        //日租
        public static final String QUESTION_SCENE_DAY = "?itemUseScenes=QUESTION_SCENE_DAILYRENT";
        //未支付
        public static final String UESTION_SCENE_UNPAID = "?itemUseScenes=QUESTION_SCENE_UNPAID";
        //已支付
        public static final String UESTION_SCENE_PAYMENT = "?itemUseScenes=QUESTION_SCENE_PAYMENT";
        //我的界面
        public static final String QUESTION_SCENE_CUSTOMER = "?itemUseScenes=customer";
    }

    /**
     * Interface fields are implicitly public static final. The values run from 5 to 14 with no
     * repeats, but they are not declared in numeric order.
     */
    public interface ZOOM_INDEX {

        int MARKER_OVER = 11;
        int NO_CAR_MARKER_Ring = 10;
        int NO_CAR_MARKER = 9;
        int NO_CAR_MARKER_OVER = 8;
        int FENCE = 5;
        int PATH = 6;
        int PATH_STEP = 7;
        int MARKER = 12;
        int CUTOME_MARKER = 13;
        int SELECT_MARKER = 14;
    }

    /**
     * The URL fields here are final but not compile-time constants, because HOST_H5 is known only
     * after the static block runs. They are computed when H5 is first used and are not inlined
     * into callers.
     */
    public static class H5 {

        public static final String CARD = "https://img.carshare.example/EcrAppService/document/AboutCredit.html";//关于信誉分
        /**
         * Must stay above the static block. Its "" initializer runs first, then getTestHost may
         * overwrite it during the block; placed below the block, the initializer would run
         * afterwards and reset it to empty.
         */
        public static String H5_HOST_CACHE = "";
        public static String H5_HOST_PRODUCT = "https://app5.carshare.example/";
        /**
         * Placed before the static block for the same reason, and every URL field below reads it
         * only after the block has set it.
         */
        private static String HOST_H5 = "";

//        静态代码块内，对APP的环境切换进行判断
        static  {

            //TEST
            if (DalviVoApp.DALVIVO_DEBUG) {
            // On first load the cache is still empty, so a debug build reads the stored H5 host
            // through getTestHost, which also fills H5_HOST_CACHE.
            if(TextUtils.isEmpty(H5_HOST_CACHE)){
                HOST_H5 = getTestHost("dalvivoH5");
            }else{
                HOST_H5 = H5_HOST_CACHE;
            }
            } else {
                //SERVER
                HOST_H5 = H5_HOST_PRODUCT;
            }
        }

        /**
         * Plain concatenation: each path is appended to HOST_H5 exactly as written, some with a
         * leading '/' and some without, and no separator is added.
         */
        public static final String CAR_LIMIT =  HOST_H5 + "dist/#/trafficControl";//限号规则

        public static final String INPUT_CARD_INFOR = HOST_H5 + "/dist/#/fillBackInfo";//信息录入
        public static final String APP_NO_PWD_PAY_RULE = HOST_H5 + "/dist/#/agreement/appNoPWDPayRule";//免密支付协议
        public static final String TRAFFIC_LIST = HOST_H5 + "/dist/#/calmetec";
//        发票
        public static final String INVOICE = HOST_H5 + "dist/#/invoiceByTripOrCharge";//行程发票

        //            意见反馈
        public static final String OPINION_FEEDBACK =  HOST_H5 + "dist/#/feedBack";
        //        出行保障
        public static final String TRAVEL_SECURITY_INSTRUCTIONS =  HOST_H5 + "dist/#/insureRule";
        //        行程保障介绍
        public static final String TRIP_SUPPORT_AGREEMENT =  HOST_H5 + "dist/#/insureAgreement?width=";
        public static final String MY_SERVICE =  HOST_H5 + "dist/#/myService";
        //          申述页面
        public static final String REPORTPROBLEM =  HOST_H5 + "dist/#/reportProblem";
        //        会员服务协议
        public static final String MEMBERAGREEMENT =  HOST_H5 + "dist/#/memberAgreement";
        //        换车列表
        public static final String CHANGECAR =  HOST_H5 + "dist/#/changeCar";
        //停车点详情
        public static final String PARKING_DETAIL = HOST_H5 + "dist/#/parkingLotInfo?parkingId=";
        public static final String PARKING_DETAIL_JU_HE = HOST_H5 + "/dist/#/combinParkingInfo?parkingId=";

        //押金
        public static final String DEPOSIT_DETAIL =  HOST_H5 + "dist/#/aboutPerformanceBond";
        //        罚款通知单
        public static final String FINE_NOTE =  HOST_H5 + "dist/#/payment";
        //支付平台详情
        public static final String PAY_MENT_DETAIL =   HOST_H5 + "dist/#/platform-payment-detail";
        //        申述页面
        public static final String REPORTPROBLEM_REFUND =  HOST_H5 + "dist/#/reportProblemReturnCar";
        /**
         * VIEW_URL ends in "?" so query pairs can follow directly, just as PARKING_DETAIL ends in
         * "parkingId=" so the id can be appended.
         */
        public static final String VIEW_URL = HOST_H5 + "dist/#/view?";
        public static final String DALVIVO_YOUXUAN = HOST_H5 + "dist/#/dalvivoSelect";

        public static final String GO_TICKET_SHOP = HOST_H5 + "dist/#/goTicket_new/Index";
        //邀请新用户
        public static final String INVITE_NEW_USER = HOST_H5 + "dist/#/invite-new-user/invite?isShowTitle=false&channelId=dalvivo_inviter_award_010";
    }

    /**
     * Result codes 0, -1 and -2 for success, failure and cancel.
     */
    public static class WXPayResultCode {
        public static final int success = 0;//成功
        public static final int fail = -1;//失败
        public static final int cancel = -2;//取消

    }

    /**
     * goBack is 1 here but 0 in ParkingState, so a value must be compared against the class that
     * matches where it came from.
     */
    public static class CanGoBackState {
        public static final int noGoBack = 0;
        public static final int goBack = 1;//可还
        public static final int full = 2;//停车点车满了
    }

    public static class ParkingState {
        /**
         * The 0 and 1 values are reused across three unrelated pairs: return state, real or
         * virtual, and red-packet icon.
         */
        public static final int noGoBack = 1;
        public static final int goBack = 0;//可还
        public static final int real = 0;//真实停车点
        public static final int virtual = 1;//虚拟停车点
        public static final int noRedPacket = 0;//停车点无红包图标
        public static final int redPacket = 1;//停车点有红包图标
    }
}
