/*
 * Keeps the app's settings, user profile fields, one-time tip flags, server hosts and cached JSON
 * in Android SharedPreferences, behind static getter and setter pairs. Most pairs pass a
 * SpKeys.PropKey to the read/write helpers at the end of the class; the key's spName picks the
 * preferences file and its attrName the entry, and each write is committed at once. Flags keyed by
 * SpKeys.KeyValuePair go through readFlag and writeFlag, and a few methods call BaseSPUtil
 * directly with literal keys. Structured values are stored as JSON text through fastjson and
 * parsed back on read; most parse failures give null instead of an exception. Weather and banner
 * entries live in one JSON map per key that is read, changed and rewritten whole, and clearPrefs
 * wipes a whole file, with extra cleanup for the user file.
 */
package app.common;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.amap.api.maps.model.LatLng;
import com.dalvivo.base_library.util.BaseSPUtil;
import com.dalvivo.framework.android.util.Constants;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.entity.SelectLocation;
import com.jaldelin.dalvivo.entity.WayPoint;
import com.jaldelin.dalvivo.model.AdInfoBean;
import com.jaldelin.dalvivo.module.home.model.StartUpEntity;

import org.greenrobot.greendao.AbstractDao;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * All members are static and the class keeps no fields, so every value lives only in the
 * preferences files and is shared by all callers in the process.
 */
public class AppPrefs extends BaseSPUtil {
    public static void setPatchUrl(String url) {
        writeString(SpKeys.PropKey.PATCH_URL, url);
    }

    /**
     * Returns an empty string until setPatchUrl has run, so callers must treat empty as unset.
     */
    public static String getPatchUrl() {
        return readString(SpKeys.PropKey.PATCH_URL, "");
    }

    public static void setApiHost(String url) {
        writeString(SpKeys.PropKey.API_HOST, url);
    }

    /**
     * The built-in default host is used only while the key is absent; setApiHost(null) stores an
     * empty string through writeString, and that empty string is then returned instead of the
     * default.
     */
    public static String getApiHost() {
        return readString(SpKeys.PropKey.API_HOST, "http://test-gateway.carshare.example:80/");
    }

    public static void setViewUrl(String url) {
        writeString(SpKeys.PropKey.VIEW_URL, url);
    }

    /**
     * As with the hosts, Constants.H5.VIEW_URL is returned only while nothing is stored; a stored
     * empty string wins over it.
     */
    public static String getViewUrl() {
        return readString(SpKeys.PropKey.VIEW_URL, Constants.H5.VIEW_URL);
    }

    public static void setH5Host(String url) {
        writeString(SpKeys.PropKey.H5_HOST, url);
    }

    /**
     * The default H5 host applies only to a missing key, not to an empty stored value.
     */
    public static String getH5Host() {
        return readString(SpKeys.PropKey.H5_HOST, "http://test-app5.carshare.example/");
    }

    public static void setOrderCompleteHealth(boolean is_first_share) {
        writeBoolean(SpKeys.PropKey.ORDER_COMPLETE_HEALRH, is_first_share);
    }

    /**
     * Reads false until setOrderCompleteHealth(true) is stored.
     */
    public static boolean isOrderCompleteHealth() {
        return readBoolean(SpKeys.PropKey.ORDER_COMPLETE_HEALRH, false);
    }

    public static void setUsingCarTip(boolean is_first_share) {
        writeBoolean(SpKeys.PropKey.USING_CAR_TIP, is_first_share);
    }

    /**
     * Unlike the neighbouring tip flags this one defaults to true, so it reads true until
     * setUsingCarTip(false) is written.
     */
    public static boolean isUsingCarTip() {
        return readBoolean(SpKeys.PropKey.USING_CAR_TIP, true);
    }

    public static void setWaitingUseCarTip(boolean is_first_share) {
        writeBoolean(SpKeys.PropKey.WAITING_USE_CAR_TIP, is_first_share);
    }

    public static boolean isWaitingUseCarTip() {
        return readBoolean(SpKeys.PropKey.WAITING_USE_CAR_TIP, false);
    }

    public static void setPowerUseCarTip(boolean is_first_share) {
        writeBoolean(SpKeys.PropKey.POWER_USE_CAR_TIP, is_first_share);
    }

    public static boolean isPowerUseCarTip() {
        return readBoolean(SpKeys.PropKey.POWER_USE_CAR_TIP, false);
    }

    public static void setUsingCarHealth(boolean is_first_share) {
        writeBoolean(SpKeys.PropKey.USING_CAR_HEALRH, is_first_share);
    }

    public static boolean isUsingCarHealth() {
        return readBoolean(SpKeys.PropKey.USING_CAR_HEALRH, false);
    }

    /**
     * Goes through BaseSPUtil.put with a literal key rather than a SpKeys.PropKey, so the file it
     * lands in is chosen by BaseSPUtil, not by SpKeys.
     */
    public static void setDefaultPayType(int owner_id) {
        BaseSPUtil.put("default_pay_type", owner_id);
    }

    /**
     * Pairs with setDefaultPayType through the same literal key; the value returned when nothing
     * is stored comes from BaseSPUtil.getInt.
     */
    public static int getDefaultPayType() {
        return BaseSPUtil.getInt("default_pay_type");
    }

    /**
     * Reads false until setAcceptPrivacyProtocol(true) is committed, so a fresh install starts as
     * not accepted.
     */
    public static boolean isAcceptPrivacyProtocol() {
        return readBoolean(SpKeys.PropKey.ACCEPT_PRIVACY_PROTOCOL, false);
    }

    public static void setAcceptPrivacyProtocol(boolean isready) {
        writeBoolean(SpKeys.PropKey.ACCEPT_PRIVACY_PROTOCOL, isready);
    }

    /**
     * The protocol text and the protocol list below are kept under separate keys and are set
     * independently.
     */
    public static String getPrivacyProtocol() {
        return readString(SpKeys.PropKey.PRIVACY_PROTOCOL, "");
    }

    public static void setPrivacyProtocol(String protocol) {
        writeString(SpKeys.PropKey.PRIVACY_PROTOCOL, protocol);
    }

    public static String getPrivacyProtocolList() {
        return readString(SpKeys.PropKey.PRIVACY_PROTOCOL_LIST, "");
    }

    public static void setPrivacyProtocolList(String protocol) {
        writeString(SpKeys.PropKey.PRIVACY_PROTOCOL_LIST, protocol);
    }

    public static boolean isProtocolSpecification() {
        return readBoolean(SpKeys.PropKey.PROTOCOL_SPECIFICATION, false);
    }

    public static void setProtocolSpecification(boolean isready) {
        writeBoolean(SpKeys.PropKey.PROTOCOL_SPECIFICATION, isready);
    }

    public static void setStartUp(String StartUp) {
        writeString(SpKeys.PropKey.START_UP, StartUp);
    }

    /**
     * Returns the raw start-up JSON; getStartUpEntity is the parsed form of the same value.
     */
    public static String getStartUp() {
        return readString(SpKeys.PropKey.START_UP, "");
    }

    public static void setImageJson(String ImageJson) {
        writeString(SpKeys.PropKey.IMAGE_JSON, ImageJson);
    }

    public static String getImageJson() {
        return readString(SpKeys.PropKey.IMAGE_JSON, "");
    }

    /**
     * Parses the stored start-up JSON into a StartUpEntity on each call, with no caching.
     */
    public static StartUpEntity getStartUpEntity() {
        try {
            String startUp = AppPrefs.getStartUp();
            // An empty or never-written value skips parsing and falls through to the null return.
            if (!TextUtils.isEmpty(startUp)) {
                return JSON.parseObject(startUp, StartUpEntity.class);
            }
        } catch (Exception e) {
        }
        // Reached both for an empty value and for JSON that fails to parse, because the catch
        // above swallows the exception, so callers cannot tell the two cases apart.
        return null;
    }

    public static void setLocation(String Location) {
        writeString(SpKeys.PropKey.LOCATION, Location);
    }

    /**
     * Empty until setLocation runs; the stored text is returned without parsing.
     */
    public static String getLocation() {
        return readString(SpKeys.PropKey.LOCATION, "");
    }

    public static void setShowWelcomeText(String ShowWelcomeText) {
        writeString(SpKeys.PropKey.SHOW_WELCOME_TEXT, ShowWelcomeText);
    }

    public static String getShowWelcomeText() {
        return readString(SpKeys.PropKey.SHOW_WELCOME_TEXT, "");
    }

    public static void setPayPlatformUrl(String Url) {
        writeString(SpKeys.PropKey.PAY_PLATFORM_URL, Url);
    }

    public static String getPayPlatformUrl() {
        return readString(SpKeys.PropKey.PAY_PLATFORM_URL, "");
    }

    public static void setPayPlatDetailUrl(String Url) {
        writeString(SpKeys.PropKey.PAY_PLAT_DETAIL_URL, Url);
    }

    public static String getPayPlatDetailUrl() {
        return readString(SpKeys.PropKey.PAY_PLAT_DETAIL_URL, "");
    }

    public static void setImageFrame(String ImageFrame) {
        writeString(SpKeys.PropKey.IMAGE_FRAME, ImageFrame);
    }

    public static String getImageFrame() {
        return readString(SpKeys.PropKey.IMAGE_FRAME, "");
    }

    public static void setCustomService(String service) {
        writeString(SpKeys.PropKey.CUSTOM_SERVICE, service);
    }

    /**
     * An empty stored value, including one written as null and turned into "" by writeString,
     * makes this return Constants.H5.MY_SERVICE, so clearing the key restores the built-in service
     * page.
     */
    public static String getCustomService() {
        String customService = readString(SpKeys.PropKey.CUSTOM_SERVICE, "");
        return TextUtils.isEmpty(customService) ? Constants.H5.MY_SERVICE : customService;
    }

    public static void setCustomServicePhone(String service) {
        writeString(SpKeys.PropKey.CUSTOM_SERVICE_PHONE, service);
    }

    /**
     * Falls back to a built-in number only while the key is absent; an empty stored string is
     * returned as is.
     */
    public static String getCustomServicePhone() {
        return readString(SpKeys.PropKey.CUSTOM_SERVICE_PHONE, "4000000000");
    }

    public static void setCustomAd(int service) {
        writeInt(SpKeys.PropKey.CUSTOM_AD, service);
    }

    /**
     * Reads 1 when nothing has been written, not 0 like most int settings here.
     */
    public static int getCustomAd() {
        return readInt(SpKeys.PropKey.CUSTOM_AD, 1);
    }

    public static void setDataReportSessionId(String session) {
        writeString(SpKeys.PropKey.DATA_REPORT_SESSION_ID, session);
    }

    /**
     * The session id is a separate entry from the session value that getDataReportSession returns.
     */
    public static String getDataReportSessionId() {
        return readString(SpKeys.PropKey.DATA_REPORT_SESSION_ID, "");
    }

    public static void setPushUserCheckId(String session) {
        writeString(SpKeys.PropKey.PUSH_USER_CHECK_ID, session);
    }

    public static String getPushUserCheckId() {
        return readString(SpKeys.PropKey.PUSH_USER_CHECK_ID, "");
    }

    /**
     * Returns whatever was last written by setDataReportSessionValue or saveObjectAsSession, since
     * both write DATA_REPORT_SESSION.
     */
    public static String getDataReportSession() {
        return readString(SpKeys.PropKey.DATA_REPORT_SESSION, "");
    }

    /**
     * Overwrites the same entry that saveObjectAsSession fills with Base64 text, so the last of
     * the two calls decides what getDataReportSession returns.
     */
    public static void setDataReportSessionValue(String session) {
        writeString(SpKeys.PropKey.DATA_REPORT_SESSION, session);
    }

    public static void setSearchHistory(String session) {
        writeString(SpKeys.PropKey.SEARCH_HISTORY, session);
    }

    /**
     * Returns the stored history text unparsed, or an empty string when nothing is stored.
     */
    public static String getSearchHistory() {
        return readString(SpKeys.PropKey.SEARCH_HISTORY, "");
    }

    /**
     * Clears every entry in the "search_history_2" file through BaseSPUtil, not one key, and
     * commits synchronously.
     */
    public static void clearSearchHistory() {
        BaseSPUtil.getSharedPreferences("search_history_2").edit().clear().commit();
    }

    public static void setTypeRegion(int session) {
        writeInt(SpKeys.PropKey.TYPE_REGION, session);
    }

    public static int getTypeRegion() {
        // Reads 12 when nothing has been written.
        return readInt(SpKeys.PropKey.TYPE_REGION, 12);
    }

    public static void setTypeRegionSecond(int session) {
        writeInt(SpKeys.PropKey.TYPE_REGION_SENCOND, session);
    }

    public static int getTypeRegionSecond() {
        // Reads 13 when nothing has been written.
        return readInt(SpKeys.PropKey.TYPE_REGION_SENCOND, 13);
    }

    public static void setPushMessage(boolean isPush) {
        writeBoolean(SpKeys.PropKey.PUSH_MESSAGE, isPush);
    }

    public static boolean isPushMessage() {
        return readBoolean(SpKeys.PropKey.PUSH_MESSAGE, false);
    }

    public static void setTestMiniProgramType(int Type) {
        writeInt(SpKeys.PropKey.TEST_MINI_PROGRAM_TYPE, Type);
    }

    /**
     * In a build where DalviVoApp.DALVIVO_DEBUG is false this returns 0 whatever is stored, so
     * setTestMiniProgramType only has an effect in debug builds.
     */
    public static int getTestMiniProgramType() {
        if (!DalviVoApp.DALVIVO_DEBUG) {
            return 0;
        } else {
            return readInt(SpKeys.PropKey.TEST_MINI_PROGRAM_TYPE, 0);
        }
    }

    // Serializes the object and stores it Base64-encoded as the data report session.
    public static void saveObjectAsSession(Object object) {
        ByteArrayOutputStream byteArrayOutputStream = null;
        ObjectOutputStream objectOutputStream = null;
        try {
            // The byte stream collects the serialized form in memory so it can be Base64-encoded
            // as one string.
            byteArrayOutputStream = new ByteArrayOutputStream();
            objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
            // The object and everything it references must be Serializable; otherwise writeObject
            // throws NotSerializableException, an IOException, and nothing is stored.
            objectOutputStream.writeObject(object);
            // ObjectOutputStream buffers block data, so it must be flushed before toByteArray, or
            // the encoded bytes could be cut short.
            objectOutputStream.flush();
            // Base64.DEFAULT inserts line breaks into long output, so the stored text may span
            // several lines and must be decoded with Android's Base64 decoder or another that
            // accepts them.
            String encodedSession = Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);
            writeString(SpKeys.PropKey.DATA_REPORT_SESSION, encodedSession);
        } catch (IOException e) {
            // On a serialization failure the previous session value is left unchanged and the
            // error is only printed.
            e.printStackTrace();
        } finally {
            // Close runs even after a failure; the ByteArrayOutputStream holds no system resource,
            // so closing the object stream is enough.
            if (objectOutputStream != null) {
                try {
                    objectOutputStream.flush();
                    objectOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void setSpDialogMask(boolean owner_id) {
        writeBoolean(SpKeys.PropKey.SP_DIALOG_MASK, owner_id);
    }


    /**
     * Reads false until setSpDialogMask(true) is written.
     */
    public static boolean isSpDialogMask() {
        return readBoolean(SpKeys.PropKey.SP_DIALOG_MASK, false);
    }

    public static void setGuessYouLike(boolean is_first) {
        writeBoolean(SpKeys.PropKey.SET_GUESS_YOU_LIKE, is_first);
    }

    public static boolean isSetGuessYouLike() {
        // Reads false until setGuessYouLike(true) is written.
        return readBoolean(SpKeys.PropKey.SET_GUESS_YOU_LIKE, false);
    }

    public static void setSettingNearTips(boolean is_first) {
        writeBoolean(SpKeys.PropKey.SETTING_NEAR_TIPS, is_first);
    }

    /**
     * Defaults to true, so it reads true until setSettingNearTips(false) is written.
     */
    public static boolean isSettingNearTips() {
        return readBoolean(SpKeys.PropKey.SETTING_NEAR_TIPS, true);
    }

    public static void setMarkerForUser(boolean is_first) {
        writeBoolean(SpKeys.PropKey.SET_MARKER_FOR_USER, is_first);
    }

    /**
     * Also read by isStartMarkerEnabled further down, so changing this key changes both answers.
     */
    public static boolean isMarkerForUser() {
        return readBoolean(SpKeys.PropKey.SET_MARKER_FOR_USER, false);
    }


    public static void setHomeWhereToGo(int is_first) {
        writeInt(SpKeys.PropKey.SET_HOME_WHERE_TO_GO, is_first);
    }

    /**
     * Reads 0 when nothing has been written; the same holds for the two neighbouring where-to-go
     * and find-car settings.
     */
    public static int getHomeWhereToGo() {
        return readInt(SpKeys.PropKey.SET_HOME_WHERE_TO_GO, 0);
    }

    public static void setUsingWhereToGo(int is_first) {
        writeInt(SpKeys.PropKey.SET_USING_WHERE_TO_GO, is_first);
    }

    public static int getUsingWhereToGo() {
        return readInt(SpKeys.PropKey.SET_USING_WHERE_TO_GO, 0);
    }

    public static void setUsingFindCar(int is_first) {
        writeInt(SpKeys.PropKey.SET_USING_FINDCAR, is_first);
    }

    public static int getUsingFindCarSetting() {
        return readInt(SpKeys.PropKey.SET_USING_FINDCAR, 0);
    }

    public static void setShopChannel(AdInfoBean is_SHOP_CHANNEL_INFO) {
        // A null bean is stored as an empty string, so getShopChannel then returns "" instead of
        // the JSON text "null".
        writeString(SpKeys.PropKey.SHOP_CHANNEL, is_SHOP_CHANNEL_INFO == null ? "" : JSON.toJSONString(is_SHOP_CHANNEL_INFO));
    }


    /**
     * Returns the JSON text written by setShopChannel without parsing it; callers must parse it
     * themselves.
     */
    public static String getShopChannel() {
        return readString(SpKeys.PropKey.SHOP_CHANNEL, "");
    }

    public static void setStartChannel(AdInfoBean is_START_CHANNEL_INFO) {
        // Same null handling as setShopChannel: null is stored as an empty string.
        writeString(SpKeys.PropKey.START_CHANNEL, is_START_CHANNEL_INFO == null ? "" : JSON.toJSONString(is_START_CHANNEL_INFO));
    }


    public static String getStartChannel() {
        return readString(SpKeys.PropKey.START_CHANNEL, "");
    }

    public static void setStartChargeSeq(String is_START_CHARGE_SEQ) {
        writeString(SpKeys.PropKey.START_CHARGE_SEQ, is_START_CHARGE_SEQ);
    }


    /**
     * Empty until setStartChargeSeq runs; the string is stored and returned without change.
     */
    public static String getStartChargeSeq() {
        return readString(SpKeys.PropKey.START_CHARGE_SEQ, "");
    }

    public static void setRemitDepositNum(String is_WATERSEDE_CREDIT_NUM) {
        writeString(SpKeys.PropKey.REMIT_DEPOIST_Num, is_WATERSEDE_CREDIT_NUM);
    }

    public static String getRemitDepositNum() {
        return readString(SpKeys.PropKey.REMIT_DEPOIST_Num, "");
    }

    public static void setNeedPush(boolean is_WATERSEDE_CREDIT_NUM) {
        isNeedPush();
        writeBoolean(SpKeys.PropKey.NEED_PUSH, is_WATERSEDE_CREDIT_NUM);
    }

    public static void setNeedPushUser(boolean is_WATERSEDE_CREDIT_NUM) {
        writeBoolean(SpKeys.PropKey.NEED_PUSH_USER, is_WATERSEDE_CREDIT_NUM);
    }


    /**
     * Defaults to true, so push reads as needed until setNeedPush(false) has been written.
     */
    public static boolean isNeedPush() {
        return readBoolean(SpKeys.PropKey.NEED_PUSH, true);
    }

    public static boolean isNeedPushUser() {
        // Defaults to true, independently of isNeedPush, which has its own key.
        return readBoolean(SpKeys.PropKey.NEED_PUSH_USER, true);
    }


    public static void setNeedFastLogin(boolean is_WATERSEDE_CREDIT_NUM) {
        writeBoolean(SpKeys.PropKey.NEED_FAST_LOGIN, is_WATERSEDE_CREDIT_NUM);
    }

    public static boolean isNeedFastLogin() {
        // Reads false until setNeedFastLogin(true) is written.
        return readBoolean(SpKeys.PropKey.NEED_FAST_LOGIN, false);
    }

    public static void setShowCurOrderEvaluationTip(String is_WATERSEDE_CREDIT_NUM) {
        writeString(SpKeys.PropKey.SHOW_CURORDER_EVALUATION_TIP, is_WATERSEDE_CREDIT_NUM);
    }

    public static String getShowCurOrderEvaluationTip() {
        return readString(SpKeys.PropKey.SHOW_CURORDER_EVALUATION_TIP, "");
    }

    public static void setCurrentUserInfo(String is_WATERSEDE_CREDIT_NUM) {
        // This setter, setCurrentUserInfoJson and setCurrentUserInfoRaw all write
        // CURRENT_USERINFO, so whichever runs last is what all three readers see.
        writeString(SpKeys.PropKey.CURRENT_USERINFO, is_WATERSEDE_CREDIT_NUM);
    }

    /**
     * Returns the same CURRENT_USERINFO string as getCurrentUserInfoString and
     * getCurrentUserInfoAlt.
     */
    public static String getCurrentUserInfo(double lon) {
        return readString(SpKeys.PropKey.CURRENT_USERINFO, "");
    }

    public static String getCurrentUserInfoString() {
        return readString(SpKeys.PropKey.CURRENT_USERINFO, "");
    }

    public static void setCommentShowKey(boolean is_WATERSEDE_CREDIT_NUM) {
        writeBoolean(SpKeys.PropKey.COMMENT_SHOW_key, is_WATERSEDE_CREDIT_NUM);
    }

    public static boolean isCommentShowKey() {
        // Defaults to true until setCommentShowKey(false) is written.
        return readBoolean(SpKeys.PropKey.COMMENT_SHOW_key, true);
    }

    public static void setAnonymousId(String session) {
        writeString(SpKeys.PropKey.ANONYMOUSID, session);
    }

    public static String getAnonymousId() {
        // Empty until setAnonymousId runs; an empty result means no id is stored.
        return readString(SpKeys.PropKey.ANONYMOUSID, "");
    }

    public static void setDailyRentNum(int session) {
        writeInt(SpKeys.PropKey.DAILY_RENT_NUM, session);
    }

    public static int getDailyRentNum() {
        // Reads 0 when nothing has been written; the setter stores any int without range checks.
        return readInt(SpKeys.PropKey.DAILY_RENT_NUM, 0);
    }


    public static void setExchangeHintDialog(boolean session) {
        writeBoolean(SpKeys.PropKey.EXCHANGE_HINT_DIALOG, session);
    }

    public static boolean isExchangeHintDialog() {
        // Reads false until setExchangeHintDialog(true) is written.
        return readBoolean(SpKeys.PropKey.EXCHANGE_HINT_DIALOG, false);
    }

    public static void setEvaluationFirstUse(boolean session) {
        writeBoolean(SpKeys.PropKey.EVALUATION_FIRST_USE, session);
    }

    public static boolean isEvaluationFirstUse() {
        return readBoolean(SpKeys.PropKey.EVALUATION_FIRST_USE, false);
    }

    public static void setPictureInterval(int session) {
        writeInt(SpKeys.PropKey.PICTURE_INTERVAL, session);
    }

    public static int getPictureInterval() {
        // Reads 0 when nothing has been written; no lower bound is enforced on stored values.
        return readInt(SpKeys.PropKey.PICTURE_INTERVAL, 0);
    }

    public static void setShowBookCar(boolean session) {
        writeBoolean(SpKeys.PropKey.SHOW_BOOK_CAR, session);
    }

    public static boolean isShowBookCar() {
        return readBoolean(SpKeys.PropKey.SHOW_BOOK_CAR, false);
    }

    public static void setBookAppointId(String session) {
        writeString(SpKeys.PropKey.BOOK_APPOINTID, session);
    }

    public static String getBookAppointId() {
        return readString(SpKeys.PropKey.BOOK_APPOINTID, "");
    }

    public static void setUpdateCount(int session) {
        writeInt(SpKeys.PropKey.UPDATE_COUNT, session);
    }

    /**
     * Reads 0 until setUpdateCount writes a value; nothing here increments it.
     */
    public static int getUpdateCount() {
        return readInt(SpKeys.PropKey.UPDATE_COUNT, 0);
    }

    public static void setUserToken(String session) {
        writeString(SpKeys.PropKey.USER_TOKEN, session);
    }

    /**
     * Returns an empty string when no token is stored; the token is only removed by writing a new
     * value or by clearing its preferences file.
     */
    public static String getUserToken() {
        return readString(SpKeys.PropKey.USER_TOKEN, "");
    }

    public static void setDefault(String session) {
        writeString(SpKeys.PropKey.DEFAULT, session);
    }

    /**
     * Stored under SpKeys.PropKey.DEFAULT; empty until written.
     */
    public static String getDefault() {
        return readString(SpKeys.PropKey.DEFAULT, "");
    }

    public static void setUserOrderId(String session) {
        writeString(SpKeys.PropKey.USER_ORDER_ID, session);
    }

    /**
     * Empty until setUserOrderId runs.
     */
    public static String getUserOrderId() {
        return readString(SpKeys.PropKey.USER_ORDER_ID, "");
    }

    public static void setUserId(String session) {
        writeString(SpKeys.PropKey.USER_ID, session);
    }

    /**
     * Empty until setUserId runs.
     */
    public static String getUserId() {
        return readString(SpKeys.PropKey.USER_ID, "");
    }

    public static void setUserNickname(String session) {
        writeString(SpKeys.PropKey.USER_NICKNAME, session);
    }

    public static String getUserNickname() {
        return readString(SpKeys.PropKey.USER_NICKNAME, "");
    }

    public static void setUserPhone(String session) {
        writeString(SpKeys.PropKey.USER_PHONE, session);
    }

    public static String getUserPhone() {
        return readString(SpKeys.PropKey.USER_PHONE, "");
    }

    public static void setUserHeadImg(String session) {
        writeString(SpKeys.PropKey.USER_HEAD_IMG, session);
    }

    public static String getUserHeadImg() {
        return readString(SpKeys.PropKey.USER_HEAD_IMG, "");
    }

    public static void setUserSexSp(String session) {
        writeString(SpKeys.PropKey.USER_SEX_SP, session);
    }

    /**
     * Reads USER_SEX_SP, a different key from USER_SEX that getSex reads, so writing one does not
     * change the other.
     */
    public static String getUserSexSp() {
        return readString(SpKeys.PropKey.USER_SEX_SP, "");
    }

    public static void setUserCreditState(String state) {
        writeString(SpKeys.PropKey.USER_CREDIT_STATE, state);
    }

    public static String getUserCreditState() {
        return readString(SpKeys.PropKey.USER_CREDIT_STATE, "");
    }

    public static void setC2cOrderCenter(String state) {
        writeString(SpKeys.PropKey.C2C_ORDER_CENTER, state);
    }

    public static String getC2cOrderCenter() {
        return readString(SpKeys.PropKey.C2C_ORDER_CENTER, "");
    }

    public static void setReturnParkingId(String state) {
        writeString(SpKeys.PropKey.SET_RETURN_PARKING_ID, state);
    }

    /**
     * The return parking id, kind and name are three separate keys and are not written together
     * here, so a caller must set all three to keep them consistent.
     */
    public static String getReturnParkingId() {
        return readString(SpKeys.PropKey.SET_RETURN_PARKING_ID, "");
    }

    public static void setReturnParkingKind(int state) {
        writeInt(SpKeys.PropKey.SET_RETURN_PARKING_KIND, state);
    }

    public static int getReturnParkingKind() {
        // Reads 0 when no kind has been stored.
        return readInt(SpKeys.PropKey.SET_RETURN_PARKING_KIND, 0);
    }

    public static void setGetBackParkingLine(boolean state) {
        writeBoolean(SpKeys.PropKey.SET_GET_BACK_PARING_LINE, state);
    }

    public static boolean isGetBackParkingLine() {
        // Defaults to true until setGetBackParkingLine(false) is written.
        return readBoolean(SpKeys.PropKey.SET_GET_BACK_PARING_LINE, true);
    }

    public static int getRangeForUser() {
        // Reads 0 when nothing has been written.
        return readInt(SpKeys.PropKey.SET_RANGE_FOR_USER, 0);
    }

    public static void setRangeForUser(int state) {
        writeInt(SpKeys.PropKey.SET_RANGE_FOR_USER, state);
    }

    public static void setReturnParkingName(String state) {
        writeString(SpKeys.PropKey.SET_RETURN_PARKING_NAME, state);
    }

    public static String getReturnParkingName() {
        return readString(SpKeys.PropKey.SET_RETURN_PARKING_NAME, "");
    }

    /**
     * The Long parameter is unboxed by writeLong, so passing null throws a NullPointerException.
     */
    public static void setLastRefresh(long time) {
        writeLong(SpKeys.PropKey.LAST_REFRESH, time);
    }

    public static long getLastRefresh() {
        // Reads 0 when no refresh time has been stored; the value is whatever number the caller
        // stored, with no unit conversion here.
        return readLong(SpKeys.PropKey.LAST_REFRESH, 0l);
    }

    public static void setStatisticsListTime(long time) {
        writeLong(SpKeys.PropKey.STATISTICS_LIST_TIME, time);
    }

    public static long getStatisticsListTime() {
        // Reads 0 until setStatisticsListTime writes a value.
        return readLong(SpKeys.PropKey.STATISTICS_LIST_TIME, 0l);
    }

    public static void setNotifyTipTime(long time) {
        writeLong(SpKeys.PropKey.NOTIFY_TIP_TIME, time);
    }

    public static long getNotifyTipTime() {
        // Reads 0 until setNotifyTipTime writes a value.
        return readLong(SpKeys.PropKey.NOTIFY_TIP_TIME, 0l);
    }

    public static void setFreeReturnCarTime(long time) {
        writeLong(SpKeys.PropKey.FREE_RETURN_CAR_TIME, time);
    }

    public static long getFreeReturnCarTime() {
        // Reads 0 until setFreeReturnCarTime writes a value.
        return readLong(SpKeys.PropKey.FREE_RETURN_CAR_TIME, 0l);
    }

    public static void setNoviceIntroTips(boolean time) {
        writeBoolean(SpKeys.PropKey.NOVICE_INTRO_TIPS, time);
    }

    public static boolean isNoviceIntroTips() {
        // This and the two other novice-intro flags below all read false until set.
        return readBoolean(SpKeys.PropKey.NOVICE_INTRO_TIPS, false);
    }

    public static void setNoviceIntroCertificationTips(boolean time) {
        writeBoolean(SpKeys.PropKey.NOVICE_INTRO_CERTIFICATION_TIPS, time);
    }

    public static boolean isNoviceIntroCertificationTips() {
        return readBoolean(SpKeys.PropKey.NOVICE_INTRO_CERTIFICATION_TIPS, false);
    }

    public static void setNoviceIntroTipsSolteRia(boolean time) {
        writeBoolean(SpKeys.PropKey.NOVICE_INTRO_TIPS_WHOLE_RENT, time);
    }

    public static boolean isNoviceIntroTipsSolteRia() {
        return readBoolean(SpKeys.PropKey.NOVICE_INTRO_TIPS_WHOLE_RENT, false);
    }

    public static void setCipherTextControlTemp(boolean time) {
        writeBoolean(SpKeys.PropKey.CIPHER_TEXT_CONTROL_TEMP, time);
    }

    public static boolean isCipherTextControlTemp() {
        // The two cipher-text control flags are independent keys, each false until written.
        return readBoolean(SpKeys.PropKey.CIPHER_TEXT_CONTROL_TEMP, false);
    }

    public static void setCipherTextControlDataBackTemp(boolean time) {
        writeBoolean(SpKeys.PropKey.CIPHER_TEXT_CONTROL_DATA_BACK_TEMP, time);
    }

    public static boolean isCipherTextControlDataBackTemp() {
        return readBoolean(SpKeys.PropKey.CIPHER_TEXT_CONTROL_DATA_BACK_TEMP, false);
    }

    public static void setHomeLogoUpdateTime(long time) {
        writeLong(SpKeys.PropKey.HOME_LOGO_UPDATE_TIEM, time);
    }

    public static long getHomeLogoUpdateTime() {
        // Reads 0 until a logo update time is stored.
        return readLong(SpKeys.PropKey.HOME_LOGO_UPDATE_TIEM, 0l);
    }

    public static void setEvaluateTime(long time) {
        writeLong(SpKeys.PropKey.EVALUATE_TIME, time);
    }

    public static long getEvaluateTime() {
        // Reads 0 until an evaluate time is stored.
        return readLong(SpKeys.PropKey.EVALUATE_TIME, 0l);
    }

    public static void setTimeDivisionNum(int time) {
        writeInt(SpKeys.PropKey.TIME_DIVISION_NUM, time);
    }

    public static int getTimeDivisionNum() {
        // Reads 0 until written.
        return readInt(SpKeys.PropKey.TIME_DIVISION_NUM, 0);
    }

    public static void setCarLanlaViaFace(boolean time) {
        writeBoolean(SpKeys.PropKey.SET_CAR_LANLAVIA_FACE, time);
    }

    public static boolean isSetCarLanlaViaFace() {
        return readBoolean(SpKeys.PropKey.SET_CAR_LANLAVIA_FACE, false);
    }

    public static void setCarProblemReport(boolean time) {
        writeBoolean(SpKeys.PropKey.SET_CAR_PROBLEM_REPORT, time);
    }

    public static boolean isSetCarProblemReport() {
        return readBoolean(SpKeys.PropKey.SET_CAR_PROBLEM_REPORT, false);
    }

    public static void setSearchKeywordFilter(String time) {
        writeString(SpKeys.PropKey.SEARCH_KEYWORD_FILTER, time);
    }

    public static String getSearchKeywordFilter() {
        // Returns the stored filter text unparsed; empty when never set.
        return readString(SpKeys.PropKey.SEARCH_KEYWORD_FILTER, "");
    }

    public static void setLanlaViaOpenBluetoothSwitch(boolean time) {
        writeBoolean(SpKeys.PropKey.PICK_CAR_OPEN_BLUETOOTH_SWITCH, time);
    }

    public static boolean isLanlaViaOpenBluetoothSwitch() {
        // Reads false until setLanlaViaOpenBluetoothSwitch(true) is written.
        return readBoolean(SpKeys.PropKey.PICK_CAR_OPEN_BLUETOOTH_SWITCH, false);
    }

    public static void setPowerOffOfLockDoor(int time) {
        writeInt(SpKeys.PropKey.POWER_OFF_OF_LOCK_DOOR, time);
    }

    public static int getPowerOffOfLockDoor() {
        // Reads 0 until written.
        return readInt(SpKeys.PropKey.POWER_OFF_OF_LOCK_DOOR, 0);
    }

    public static void setCurrentUserInfoJson(String time) {
        // A third writer of CURRENT_USERINFO, with the same effect as setCurrentUserInfo.
        writeString(SpKeys.PropKey.CURRENT_USERINFO, time);
    }

    public static void setPreferCarInfoUrl(String time) {
        writeString(SpKeys.PropKey.PREFER_CAR_INFO_URL, time);
    }

    public static String getPreferCarInfoUrl() {
        // The car info and car share URLs are separate keys, each empty until set.
        return readString(SpKeys.PropKey.PREFER_CAR_INFO_URL, "");
    }

    public static void setPreferCarShareUrl(String time) {
        writeString(SpKeys.PropKey.PREFER_CAR_SHARE_URL, time);
    }

    public static String getPreferCarShareUrl() {
        return readString(SpKeys.PropKey.PREFER_CAR_SHARE_URL, "");
    }

    public static void setShowRemandSearch(boolean search_sp) {
        writeBoolean(SpKeys.PropKey.SHOW_REMAND_SEARCH, search_sp);
    }

    public static boolean isShowRemandSearchEnabled() {
        // Reads false until setShowRemandSearch(true) is written.
        return readBoolean(SpKeys.PropKey.SHOW_REMAND_SEARCH, false);
    }

    public static void setShowGuideView(boolean search_sp) {
        writeBoolean(SpKeys.PropKey.SHOW_GUIDE_VIEW, search_sp);
    }

    /**
     * Defaults to true until setShowGuideView(false) is written.
     */
    public static boolean isShowGuideView() {
        return readBoolean(SpKeys.PropKey.SHOW_GUIDE_VIEW, true);
    }
    public static void setHomeGuess(boolean search_sp) {
        writeBoolean(SpKeys.PropKey.HOME_GUESS, search_sp);
    }

    public static boolean isHomeGuess() {
        // Reads false until setHomeGuess(true) is written.
        return readBoolean(SpKeys.PropKey.HOME_GUESS, false);
    }

    public static void setStrideAcross(boolean search_sp) {
        writeBoolean(SpKeys.PropKey.STRIDE_ACROSS, search_sp);
    }

    public static boolean isStrideAcross() {
        return readBoolean(SpKeys.PropKey.STRIDE_ACROSS, false);
    }

    public static void setNaviSp3d(boolean search_sp) {
        writeBoolean(SpKeys.PropKey.NAVI_SP_3D, search_sp);
    }

    public static boolean isNaviSp3d() {
        // The 3D navigation flag defaults to true, while the other navigation preferences below
        // default to false.
        return readBoolean(SpKeys.PropKey.NAVI_SP_3D, true);
    }

    public static void setNaviAvoidExpressway(boolean search_sp) {
        writeBoolean(SpKeys.PropKey.NAVI_SP_AVOIDEXPRESSWAY, search_sp);
    }

    public static boolean isNaviAvoidExpressway() {
        // Each navigation option has its own key; this class does not stop combinations like
        // avoid-expressway together with expressway-first from being stored.
        return readBoolean(SpKeys.PropKey.NAVI_SP_AVOIDEXPRESSWAY, false);
    }

    public static void setNaviAvoidFree(boolean search_sp) {
        writeBoolean(SpKeys.PropKey.NAVI_SP_AVOIDFREE, search_sp);
    }

    public static boolean isNaviAvoidFree() {
        return readBoolean(SpKeys.PropKey.NAVI_SP_AVOIDFREE, false);
    }

    public static void setNaviAvoidTrafficJam(boolean search_sp) {
        writeBoolean(SpKeys.PropKey.NAVI_SP_AVOIDTRAFFICJAM, search_sp);
    }

    public static boolean isNaviAvoidTrafficJam() {
        return readBoolean(SpKeys.PropKey.NAVI_SP_AVOIDTRAFFICJAM, false);
    }

    public static void setNaviExpresswayFirst(boolean search_sp) {
        writeBoolean(SpKeys.PropKey.NAVI_SP_EXPRESSWAYFIRST, search_sp);
    }

    public static boolean isNaviExpresswayFirst() {
        return readBoolean(SpKeys.PropKey.NAVI_SP_EXPRESSWAYFIRST, false);
    }

    public static void setNaviEmulator(boolean search_sp) {
        writeBoolean(SpKeys.PropKey.NAVI_SP_EMULATOR, search_sp);
    }

    public static boolean isNaviEmulator() {
        // Reads false until setNaviEmulator(true) is written.
        return readBoolean(SpKeys.PropKey.NAVI_SP_EMULATOR, false);
    }

    public static void setSplashGoInto(boolean is_first_share) {
        writeBoolean(SpKeys.PropKey.SPLASH_GO_INTO, is_first_share);
    }

    public static boolean isSplashGoInto() {
        // Reads false until setSplashGoInto(true) is written.
        return readBoolean(SpKeys.PropKey.SPLASH_GO_INTO, false);
    }

    public static void setPropFirstLogin(String is_first_share) {
        writeString(SpKeys.PropKey.PROP_FIRST_LOGIN, is_first_share);
    }

    public static String getPropFirstLogin() {
        // Stored as a string, not a boolean; empty when never set.
        return readString(SpKeys.PropKey.PROP_FIRST_LOGIN, "");
    }

    public static void setPropGtPushMessageState(String is_first_share) {
        writeString(SpKeys.PropKey.PROP_GT_PUSH_MESSAGE_STATE_XT, is_first_share);
    }

    public static String getPropGtPushMessageState() {
        // Empty until setPropGtPushMessageState runs.
        return readString(SpKeys.PropKey.PROP_GT_PUSH_MESSAGE_STATE_XT, "");
    }

    public static void setCityDot(int is_first_share) {
        writeInt(SpKeys.PropKey.CITY_DOT, is_first_share);
    }

    public static int getCityDot() {
        // Reads 10 when nothing has been written.
        return readInt(SpKeys.PropKey.CITY_DOT, 10);
    }

    public static void setSplashAdBean(String is_first_share) {
        writeString(SpKeys.PropKey.SPLASH_ADBEAN, is_first_share);
    }

    public static String getSplashAdBean() {
        // Returns the stored ad JSON text unparsed.
        return readString(SpKeys.PropKey.SPLASH_ADBEAN, "");
    }

    public static void setPushQualificationId(String is_first_share) {
        writeString(SpKeys.PropKey.PUSH_QUALIFCATION_ID, is_first_share);
    }

    public static String getPushQualificationId() {
        return readString(SpKeys.PropKey.PUSH_QUALIFCATION_ID, "");
    }

    public static void setShowNewModels(String is_first_share) {
        writeString(SpKeys.PropKey.SHOW_NEW_MODELS, is_first_share);
    }

    public static String getShowNewModels() {
        return readString(SpKeys.PropKey.SHOW_NEW_MODELS, "");
    }

    public static void setShowUpdate(long is_first_share) {
        // A long, unlike the string-valued IS_SHOW_UPTATE_APP read by getShowUpdateApp.
        writeLong(SpKeys.PropKey.SHOW_UPDATE, is_first_share);
    }

    public static long getShowUpdate() {
        // Reads 0 until written.
        return readLong(SpKeys.PropKey.SHOW_UPDATE, 0l);
    }

    public static void setShowUpdateApp(String is_first_share) {
        writeString(SpKeys.PropKey.IS_SHOW_UPTATE_APP, is_first_share);
    }

    public static String getShowUpdateApp() {
        // Empty until setShowUpdateApp runs.
        return readString(SpKeys.PropKey.IS_SHOW_UPTATE_APP, "");
    }

    public static void setShowCarDetail(boolean is_first_share) {
        writeBoolean(SpKeys.PropKey.SHOW_CAR_DETAIL, is_first_share);
    }

    public static boolean isShowCarDetail() {
        // Reads false until setShowCarDetail(true) is written.
        return readBoolean(SpKeys.PropKey.SHOW_CAR_DETAIL, false);
    }

    public static void setChangeCarLayer(boolean is_first_share) {
        writeBoolean(SpKeys.PropKey.CHANGE_CAR_LAYER, is_first_share);
    }

    public static boolean isChangeCarLayer() {
        // Reads false until setChangeCarLayer(true) is written.
        return readBoolean(SpKeys.PropKey.CHANGE_CAR_LAYER, false);
    }

    public static void setActionQklCouponShop(String is_first_share) {
        writeString(SpKeys.PropKey.SET_ACTION_QKL_COUPON_SHOP, is_first_share);
    }

    public static String getActionQklCouponShop() {
        return readString(SpKeys.PropKey.SET_ACTION_QKL_COUPON_SHOP, "");
    }

    public static void setOilShowOrder(String is_first_share) {
        writeString(SpKeys.PropKey.OIL_SHOW_ORDER, is_first_share);
    }

    public static String getOilShowOrder() {
        return readString(SpKeys.PropKey.OIL_SHOW_ORDER, "");
    }

    public static void setOpenWhiteList(String is_first_share) {
        writeString(SpKeys.PropKey.OPEN_WHITE_LIST, is_first_share);
    }

    public static String getOpenWhiteList() {
        // Empty until setOpenWhiteList runs; the text is returned unparsed.
        return readString(SpKeys.PropKey.OPEN_WHITE_LIST, "");
    }

    public static void setAppletsWhiteList(String is_first_share) {
        writeString(SpKeys.PropKey.APPLETS_WHITE_LIST, is_first_share);
    }

    public static String getAppletsWhiteList() {
        // An empty result also makes isAppletsWhiteListChecked return false.
        return readString(SpKeys.PropKey.APPLETS_WHITE_LIST, "");
    }

    public static void setCityCodeSelect(String is_first_share) {
        writeString(SpKeys.PropKey.CITY_CODE_SELECT, is_first_share);
    }

    public static String getCityCodeSelect() {
        // Empty until a city code has been selected and stored.
        return readString(SpKeys.PropKey.CITY_CODE_SELECT, "");
    }

    public static void setPushSwitch(String is_first_share) {
        writeString(SpKeys.PropKey.PUSH_SWITCH, is_first_share);
    }

    public static String getPushSwitch() {
        // A string value, unlike the boolean push flags above; empty until written.
        return readString(SpKeys.PropKey.PUSH_SWITCH, "");
    }

    public static void setGcSwitch(boolean is_first_share) {
        writeBoolean(SpKeys.PropKey.GC_SWITCH, is_first_share);
    }

    public static boolean isGcSwitch() {
        // Reads false until setGcSwitch(true) is written.
        return readBoolean(SpKeys.PropKey.GC_SWITCH, false);
    }

    public static void setUserEnergyTip(boolean is_first_share) {
        writeBoolean(SpKeys.PropKey.USER_ENERGY_TIP, is_first_share);
    }

    public static boolean isUserEnergyTip() {
        // Reads false until setUserEnergyTip(true) is written.
        return readBoolean(SpKeys.PropKey.USER_ENERGY_TIP, false);
    }

    public static void setAppGrayColor(int is_first_share) {
        writeInt(SpKeys.PropKey.APP_GRAY_COLOR, is_first_share);
    }

    public static int getAppGrayColor() {
        // Reads 0 when nothing has been written.
        return readInt(SpKeys.PropKey.APP_GRAY_COLOR, 0);
    }
    public static void setCurrentOrderCarId(String is_first_share) {
        writeString(SpKeys.PropKey.CURRENT_ORDER_CAR_ID, is_first_share);
    }

    public static String getCurrentOrderCarId() {
        // Empty until setCurrentOrderCarId runs.
        return readString(SpKeys.PropKey.CURRENT_ORDER_CAR_ID, "");
    }


    public static void setCameraKey(String is_first_share) {
        writeString(SpKeys.PropKey.CAMERA_KEY, is_first_share);
    }

    public static String getCameraKey() {
        // Empty until setCameraKey runs; the value is stored as given.
        return readString(SpKeys.PropKey.CAMERA_KEY, "");
    }

    public static void setChargingAssistant(String is_first_share) {
        writeString(SpKeys.PropKey.CHARGING_ASSISTANT, is_first_share);
    }

    public static String getChargingAssistant() {
        // The charging assistant and charging guide texts are separate keys, each empty until set.
        return readString(SpKeys.PropKey.CHARGING_ASSISTANT, "");
    }

    public static void setChargingGuide(String is_first_share) {
        writeString(SpKeys.PropKey.CHARGING_GUIDE, is_first_share);
    }

    public static String getChargingGuide() {
        return readString(SpKeys.PropKey.CHARGING_GUIDE, "");
    }

    public static void setPropFirstUseTab(boolean is_first_share) {
        writeBoolean(SpKeys.PropKey.PROP_FIRST_USE_TAB, is_first_share);
    }

    public static boolean isPropFirstUseTab() {
        // Reads false until setPropFirstUseTab(true) is written.
        return readBoolean(SpKeys.PropKey.PROP_FIRST_USE_TAB, false);
    }

    public static void setPropFirstCopyAddress(boolean is_first_share) {
        writeBoolean(SpKeys.PropKey.PROP_FIRST_COPY_ADDRESS, is_first_share);
    }

    public static boolean isPropFirstCopyAddress() {
        // Among the first-use flags, copy address, charge, night, show filter and show bind id
        // default to true; the rest default to false.
        return readBoolean(SpKeys.PropKey.PROP_FIRST_COPY_ADDRESS, true);
    }

    public static void setPropFirstUseBlueTips(String is_first_share) {
        writeString(SpKeys.PropKey.PROP_FIRST_USE_BLUE_TIPS, is_first_share);
    }

    public static String getPropFirstUseBlueTips() {
        // A string-valued first-use marker, empty until written.
        return readString(SpKeys.PropKey.PROP_FIRST_USE_BLUE_TIPS, "");
    }

    public static void setPropFirstCharge(boolean is_first_share) {
        writeBoolean(SpKeys.PropKey.PROP_FIRST_CHARGE, is_first_share);
    }

    public static boolean isPropFirstCharge() {
        // Defaults to true until setPropFirstCharge(false) is written.
        return readBoolean(SpKeys.PropKey.PROP_FIRST_CHARGE, true);
    }

    public static void setPropFirstNight(boolean is_first_share) {
        writeBoolean(SpKeys.PropKey.PROP_FIRST_NIGHT, is_first_share);
    }

    public static boolean isPropFirstNight() {
        // Defaults to true until setPropFirstNight(false) is written.
        return readBoolean(SpKeys.PropKey.PROP_FIRST_NIGHT, true);
    }

    public static void setPropFirstUseHomePage(boolean is_first_share) {
        writeBoolean(SpKeys.PropKey.PROP_FIRST_USE_HOME_PAGE, is_first_share);
    }

    public static boolean isPropFirstUseHomePage() {
        return readBoolean(SpKeys.PropKey.PROP_FIRST_USE_HOME_PAGE, false);
    }

    public static void setPropFirstUseConfirm(boolean is_first_share) {
        writeBoolean(SpKeys.PropKey.PROP_FIRST_USE_CONFIRM, is_first_share);
    }

    public static boolean isPropFirstUseConfirm() {
        return readBoolean(SpKeys.PropKey.PROP_FIRST_USE_CONFIRM, false);
    }

    public static void setPropFirstShowFilter(boolean is_first_share) {
        writeBoolean(SpKeys.PropKey.PROP_FIRST_SHOW_FILTER, is_first_share);
    }

    public static boolean isPropFirstShowFilter() {
        // Defaults to true until setPropFirstShowFilter(false) is written.
        return readBoolean(SpKeys.PropKey.PROP_FIRST_SHOW_FILTER, true);
    }

    public static void setPropFirstUse(boolean is_first_share) {
        writeBoolean(SpKeys.PropKey.PROP_FIRST_USE, is_first_share);
    }

    public static boolean isPropFirstUse() {
        return readBoolean(SpKeys.PropKey.PROP_FIRST_USE, false);
    }

    public static void setPropFirstUseLanlaVia(boolean is_first_share) {
        writeBoolean(SpKeys.PropKey.PROP_FIRST_USE_LANLAVIA, is_first_share);
    }

    public static boolean isPropFirstUseLanlaVia() {
        return readBoolean(SpKeys.PropKey.PROP_FIRST_USE_LANLAVIA, false);
    }

    public static void setPropFirstUseHome(boolean is_first_share) {
        writeBoolean(SpKeys.PropKey.PROP_FIRST_USE_HOME, is_first_share);
    }

    public static boolean isPropFirstUseHome() {
        return readBoolean(SpKeys.PropKey.PROP_FIRST_USE_HOME, false);
    }

    public static void setPropFirstShowBindId(boolean is_first_share) {
        writeBoolean(SpKeys.PropKey.PROP_FIRST_SHOW_BINDID, is_first_share);
    }

    public static boolean isPropFirstShowBindId() {
        // Defaults to true until setPropFirstShowBindId(false) is written.
        return readBoolean(SpKeys.PropKey.PROP_FIRST_SHOW_BINDID, true);
    }

    public static void setPropFirstUpgrade(String is_first_share) {
        writeString(SpKeys.PropKey.PROP_FIRST_UPGRADE, is_first_share);
    }

    public static String getPropFirstUpgrade() {
        // Empty until setPropFirstUpgrade runs.
        return readString(SpKeys.PropKey.PROP_FIRST_UPGRADE, "");
    }

    public static void setUsingCarMoney(String is_first_share) {
        writeString(SpKeys.PropKey.USING_CAR_MONEY, is_first_share);
    }

    public static String getUsingCarMoney() {
        // Stored as text, so any number format is kept exactly as the caller wrote it.
        return readString(SpKeys.PropKey.USING_CAR_MONEY, "");
    }

    public static void setShowLanlaViaTip(String is_first_share) {
        writeString(SpKeys.PropKey.SHOW_LANLAVIA_TIP, is_first_share);
    }

    public static String getShowLanlaViaTip() {
        return readString(SpKeys.PropKey.SHOW_LANLAVIA_TIP, "");
    }

    public static void setCustomSelectLocation(SelectLocation location) {
        try {
            // Any exception from serialization is swallowed, and in that case the previously
            // stored location stays in place.
            String string = JSON.toJSONString(location);
            writeString(SpKeys.PropKey.CUSTOM_SELECT_LOCATION, string);
        } catch (Exception e) {
        }
    }

    public static SelectLocation getCustomSelectLocation() {
        try {
            // An empty string is treated like a missing key and gives null.
            String string = readString(SpKeys.PropKey.CUSTOM_SELECT_LOCATION, "");

            if (!TextUtils.isEmpty(string)) {
                return JSON.parseObject(string, SelectLocation.class);
            }
        } catch (Exception e) {
        }
        // Null means either nothing stored or JSON that failed to parse, because the exception is
        // swallowed.
        return null;
    }

    public static void setCustomSelectLocationSwitch(boolean isremind) {
        writeBoolean(SpKeys.PropKey.CUSTOM_SELECT_LOCATION_SWITCH, isremind);
    }

    public static boolean isCustomSelectLocationSwitch() {
        // Reads false until setCustomSelectLocationSwitch(true) is written.
        return readBoolean(SpKeys.PropKey.CUSTOM_SELECT_LOCATION_SWITCH, false);
    }


    /**
     * Builds a small JSON object by hand; for example cityCode "A1", a LatLng of (31.2, 121.5) and
     * cityName "X" give an object with the keys cityCode, latitude, longitude and cityName.
     */
    public static void saveParkingListQuery(String cityCode, LatLng latLng, String cityName) {
        JSONObject obj = new JSONObject();
        obj.put("cityCode", cityCode);
        // With a null latLng the latitude and longitude keys are left out, so readers must handle
        // their absence.
        if (latLng != null) {
            obj.put("latitude", latLng.latitude);
            obj.put("longitude", latLng.longitude);
        }
        obj.put("cityName", cityName);
        String jsonString = obj.toJSONString();

        // Stored under SHOW_PARKINGLIST_VERSION, the same key getShowParkingListVersion reads, so
        // that getter returns this JSON.
        writeString(SpKeys.PropKey.SHOW_PARKINGLIST_VERSION, jsonString);
    }


    public static void setWayPoint(WayPoint location) {
        try {
            // A null way point stores an empty string, which getWayPoint turns back into null, so
            // setWayPoint(null) works as a clear.
            if (location != null) {
                String string = JSON.toJSONString(location);
                writeString(SpKeys.PropKey.WAY_POINT, string);
            } else {
                writeString(SpKeys.PropKey.WAY_POINT, "");
            }
        } catch (Exception e) {
        }
    }

    /**
     * Parses on each call; an empty value and unparseable JSON both give null.
     */
    public static WayPoint getWayPoint() {
        try {
            String string = readString(SpKeys.PropKey.WAY_POINT, "");

            if (!TextUtils.isEmpty(string)) {
                return JSON.parseObject(string, WayPoint.class);
            }
        } catch (Exception e) {
        }
        return null;
    }

    public static String getShowParkingListVersion() {
        // Returns the JSON text written by saveParkingListQuery, unparsed.
        return readString(SpKeys.PropKey.SHOW_PARKINGLIST_VERSION, "");
    }

    public static void saveMac(String session) {
        // Writes the literal "mac" key through BaseSPUtil, a separate entry from MAC_ADDRESS used
        // by setMacAddress.
        BaseSPUtil.put("mac", session);
    }

    public static String getMacPref() {
        // Reads only the value saveMac stored, with an empty string as the fallback.
        return BaseSPUtil.getString("mac", "");
    }

    public static void setMacAddress(String session) {
        writeString(SpKeys.PropKey.MAC_ADDRESS, session);
    }

    public static String getMacAddress() {
        // Reads MAC_ADDRESS, independent of the "mac" entry above.
        return readString(SpKeys.PropKey.MAC_ADDRESS, "");
    }

    @Deprecated
    public static int getTypeDefault() {
        // Always returns 0 and reads nothing from storage.
        return 0;
    }

    public static void setOverstopRuleTipsMessage(boolean time) {
        writeBoolean(SpKeys.PropKey.OVERSTOP_RULE_TIPS_MESSAGE, time);
    }

    public static boolean isOverstopRuleTipsMessage() {
        // The overstop rule, overstop and pick-up tip flags all default to true until written
        // false.
        return readBoolean(SpKeys.PropKey.OVERSTOP_RULE_TIPS_MESSAGE, true);
    }

    public static void setOverstopTipsMessage(boolean time) {
        writeBoolean(SpKeys.PropKey.OVERSTOP_TIPS_MESSAGE, time);
    }

    public static boolean isOverstopTipsMessage() {
        return readBoolean(SpKeys.PropKey.OVERSTOP_TIPS_MESSAGE, true);
    }

    public static void setLanlaViaTipsMessage(boolean time) {
        writeBoolean(SpKeys.PropKey.PICK_CAR_TIPS_MESSAGE, time);
    }

    public static boolean isLanlaViaTipsMessage() {
        return readBoolean(SpKeys.PropKey.PICK_CAR_TIPS_MESSAGE, true);
    }

    public static void setPropFirstShowUseCarTips(boolean is_first_share) {
        writeBoolean(SpKeys.PropKey.PROP_FIRST_SHOW_USE_CAR_TIPS, is_first_share);
    }

    public static boolean isPropFirstShowUseCarTips() {
        // Reads false until setPropFirstShowUseCarTips(true) is written.
        return readBoolean(SpKeys.PropKey.PROP_FIRST_SHOW_USE_CAR_TIPS, false);
    }

    public static void setCurrentUserInfoRaw(String session) {
        writeString(SpKeys.PropKey.CURRENT_USERINFO, session);
    }

    public static String getCurrentUserInfoAlt(double street) {
        // Reads the same CURRENT_USERINFO value as the other two user-info getters.
        return readString(SpKeys.PropKey.CURRENT_USERINFO, "");
    }

    /**
     * Both client-id methods pass straight to BaseSPUtil, so the storage location is decided
     * there, not by SpKeys.
     */
    public static String getPropGTPushClientId() {
        return BaseSPUtil.getPropGTPushClientId();
    }

    public static void setPropGTPushClientId(String clientId) {
        BaseSPUtil.setPropGTPushClientId(clientId);
    }

    /**
     * Wipes every entry of the named preferences file; only the name "user_info" triggers the
     * extra logout work below.
     */
    public static void clearPrefs(String which) {
        // commit() writes synchronously, so the file is already empty on disk before the parking
        // rows are deleted and the broadcast is sent.
        BaseSPUtil.getSharedPreferences(which).edit().clear().commit();
        if ("user_info".equals(which)) {
            // With no database instance the parking cache is left alone, but the parameter rebuild
            // and logout broadcast still run.
            if (DalviVoApp.getDbInstance() != null) {
                AbstractDao pDao = DalviVoApp.getDbInstance().getParkingListDao();
                if (pDao != null) pDao.deleteAll();
            }
            // Runs after the clear, so anything it reads from the user file sees the emptied
            // values.
            CommonParams.buildParams();
            Intent intent = new Intent();
            intent.setAction("action.logout");
            // Sent last, through LocalBroadcastManager, so only receivers in this process get it,
            // and they see the cleared preferences and parking table.
            LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).sendBroadcast(intent);
        }
    }

    public static void setNightRuleCity(String cityCode, boolean ruleCity) {
        // The key is the prefix joined to the city code: city code "A1" gives "night_rule_cityA1",
        // and a null code gives "night_rule_citynull" through String.format.
        String RULE_CITY = String.format("%s%s", "night_rule_city", cityCode);
        writeFlag(new SpKeys.KeyValuePair("props", RULE_CITY), ruleCity);
    }

    public static boolean isNightRuleCity(String cityCode) {
        String RULE_CITY = String.format("%s%s", "night_rule_city", cityCode);
        // Defaults to true, so a city with no stored entry counts as following the night rule.
        return readFlag(new SpKeys.KeyValuePair("props", RULE_CITY), true);
    }

    public static void setFunRuleCity(boolean ruleCity) {
        // One global key, not per city as with the night rule.
        writeFlag(new SpKeys.KeyValuePair("props", "fun_rule_city"), ruleCity);
    }

    public static boolean isFunRuleCity() {
        // Defaults to true until setFunRuleCity(false) is written.
        return readFlag(new SpKeys.KeyValuePair("props", "fun_rule_city"), true);
    }

    /**
     * carUseType of the tracking events: they still send it, always as 0.
     */
    public static int getLegacyZero() {
        return 0;
    }

    public static void setLogoutFlag(String flag) {
        // Cleared again by clearLoginCache, which writes an empty string to the same key.
        writeString(SpKeys.PropKey.LOGOUT_FLAG, flag);
    }

    public static void setAccountCache(String account) {
        // Cleared again by clearUserCache through the same key.
        writeString(SpKeys.PropKey.ACCOUNT_CACHE, account);
    }

    public static void setPendingPayInfo(String payInfo) {
        // Stored as given; null becomes an empty string through writeString.
        writeString(SpKeys.PropKey.PENDING_PAY_INFO, payInfo);
    }

    public static void setOrderActive(boolean active) {
        // These state flags go into the SpKeys.PROPS file through writeFlag, each under its own
        // literal key.
        writeFlag(new SpKeys.KeyValuePair(SpKeys.PROPS, "order_active"), active);
    }

    public static void setEnteredUsingCar(boolean entered) {
        writeFlag(new SpKeys.KeyValuePair(SpKeys.PROPS, "entered_using_car"), entered);
    }

    public static void setReturningCar(boolean returning) {
        writeFlag(new SpKeys.KeyValuePair(SpKeys.PROPS, "returning_car"), returning);
    }

    public static void setReturnCarChecked(boolean checked) {
        writeFlag(new SpKeys.KeyValuePair(SpKeys.PROPS, "return_car_checked"), checked);
    }

    /**
     * Pending until the app store has been opened once for a comment.
     */
    public static boolean isAppStoreCommentPending() {
        // Defaults to true, so the comment stays pending until setAppStoreCommentPending(false) is
        // written.
        return readFlag(new SpKeys.KeyValuePair(SpKeys.PROPS, "app_store_comment_pending"), true);
    }

    public static void setAppStoreCommentPending(boolean pending) {
        writeFlag(new SpKeys.KeyValuePair(SpKeys.PROPS, "app_store_comment_pending"), pending);
    }

    public static void setTripSupportAgreed(boolean agreed) {
        // Written to SpKeys.PROPS under "trip_support_agreed".
        writeFlag(new SpKeys.KeyValuePair(SpKeys.PROPS, "trip_support_agreed"), agreed);
    }

    /** The operator (car owner company) logo row of the order pages; shown unless switched off. */
    public static boolean isShowOperatorLogo() {
        // Defaults to true, so the row shows until the flag is written as false.
        return readFlag(new SpKeys.KeyValuePair(SpKeys.PROPS, "show_operator_logo"), true);
    }

    /** The supplier logo row of the bill page: the same operator logo switch. */
    public static boolean isSupplierShown() {
        return isShowOperatorLogo();
    }

    /** The operator logo row of the trip cards: the same operator logo switch. */
    public static boolean isLogoEnabled() {
        return isShowOperatorLogo();
    }

    /** The "applicable companies" row of a trip card is blocked until switched on. */
    public static boolean isShowLimitCompany() {
        // Defaults to false.
        return readFlag(new SpKeys.KeyValuePair(SpKeys.PROPS, "show_limit_company"), false);
    }

    /** The pick-up marker of the using-car map follows the user's marker setting. */
    public static boolean isStartMarkerEnabled() {
        return isMarkerForUser();
    }

    /** Whether a waiting order (status 1) puts the pick-up page back to its first type. */
    public static boolean needResetLanlaViaType() {
        // Defaults to false.
        return readFlag(new SpKeys.KeyValuePair(SpKeys.PROPS, "need_reset_lanlavia_type"), false);
    }

    /** True once the start-up config has delivered the applets white list. */
    public static boolean isAppletsWhiteListChecked() {
        // Any non-empty stored list counts, even one that would not parse.
        return !TextUtils.isEmpty(getAppletsWhiteList());
    }

    /** After a login: drops the logout mark left by the last logout. */
    public static void clearLoginCache() {
        writeString(SpKeys.PropKey.LOGOUT_FLAG, "");
    }

    /** After a login: drops the account cached by the last logout. */
    public static void clearUserCache() {
        writeString(SpKeys.PropKey.ACCOUNT_CACHE, "");
    }

    public static boolean isLogin() {
        // Defaults to false when USER_HAS_LOGIN has never been written.
        return readBoolean(SpKeys.PropKey.USER_HAS_LOGIN, false);
    }

    public static String getSex() {
        // Reads USER_SEX, not the USER_SEX_SP key used by getUserSexSp.
        return readString(SpKeys.PropKey.USER_SEX, "");
    }

    public static void setAdvertisingSwitch(String advertisingSwitch) {
        writeString(SpKeys.PropKey.ADVERTISING_SWITCH, advertisingSwitch);
    }

    public static String getAdvertisingSwitch() {
        // Empty until setAdvertisingSwitch runs; the text is returned as stored.
        return readString(SpKeys.PropKey.ADVERTISING_SWITCH, "");
    }

    /**
     * Loads the user file once at start, so the first reads of the splash screen find it in memory.
     */
    public static void init() {
        // The returned SharedPreferences is discarded; only the side effect of loading the file
        // matters.
        BaseSPUtil.getSharedPreferences(SpKeys.USER_INFO);
    }

    public static void setLaunchFlag(boolean launched) {
        // Written to SpKeys.PROPS under "launch_flag".
        writeFlag(new SpKeys.KeyValuePair(SpKeys.PROPS, "launch_flag"), launched);
    }

    public static void setSessionFlag(boolean started) {
        // Written to SpKeys.PROPS under "session_flag".
        writeFlag(new SpKeys.KeyValuePair(SpKeys.PROPS, "session_flag"), started);
    }

    public static void setDeviceId(String id) {
        writeString(SpKeys.PropKey.DEVICE_ID, id);
    }

    public static String getDeviceId() {
        // Empty until setDeviceId runs.
        return AppPrefs.readString(SpKeys.PropKey.DEVICE_ID, "");
    }

    public static void setWeather(String key, String owner_id) {
        // Reads the whole map, changes one entry and rewrites it all, so two calls running at the
        // same time could lose one of the updates.
        HashMap<String, String> weatherMap = getWeatherUpdateMap();
        weatherMap.put(key, owner_id);
        // The writeMap result is ignored, so a failed write is not reported to the caller.
        writeMap(SpKeys.PropKey.WEATERUPDATEDATE, weatherMap);
    }

    public static String getWeatherUpdateDate(String key) {
        HashMap<String, String> weatherMap = getWeatherUpdateMap();
        // A missing key gives an empty string, the same result as a key stored with an empty
        // value.
        if (weatherMap.containsKey(key)) {
            return weatherMap.get(key);
        }
        return "";
    }

    public static HashMap<String, String> getWeatherUpdateMap() {
        // Parses the stored JSON on every call, so callers get a new map and changing it does not
        // change storage.
        return readStringMap(SpKeys.PropKey.WEATERUPDATEDATE);
    }

    public static void putBannerActivity(String key, String owner_id) {
        // Same read, change and rewrite cycle as setWeather, but for the banner map.
        HashMap<String, String> temp = getBannerActivityMap();
        temp.put(key, owner_id);
        writeMap(SpKeys.PropKey.BANNER_ACTIVITY_KEY, temp);
    }

    /**
     * Sets each key to an empty string instead of removing it, so getBannerActivity returns "" for
     * them just as for absent keys.
     */
    public static void clearBannerActivity() {
        HashMap<String, String> temp = getBannerActivityMap();
        if (temp != null) {
            // Each putBannerActivity call reads its own freshly parsed map, so temp is not
            // modified while it is iterated, though the whole map is rewritten once for each key.
            for (String key : temp.keySet()) {
                if (key != null) {
                    putBannerActivity(key, "");
                }
            }
        }
    }

    /**
     * A missing key gives "", so callers cannot tell a cleared entry from one never stored.
     */
    public static String getBannerActivity(String key) {
        HashMap<String, String> temp = getBannerActivityMap();
        if (temp.containsKey(key)) {
            return temp.get(key);
        }
        return "";
    }

    public static HashMap<String, String> getBannerActivityMap() {
        // Returns an empty map when nothing is stored, so the containsKey calls above do not hit
        // null in that case.
        return readStringMap(SpKeys.PropKey.BANNER_ACTIVITY_KEY);
    }

    /**
     * The default is returned only when the key is absent; a stored empty string comes back as is,
     * and SharedPreferences throws ClassCastException if the key holds a non-string value.
     */
    public static String readString(SpKeys.PropKey property, String def) {
        String spName = property.spName;
        String attrName = property.attrName;
        return BaseSPUtil.getSharedPreferences(spName).getString(attrName, def);
    }

    public static int readInt(SpKeys.PropKey property, int def) {
        String spName = property.spName;
        String attrName = property.attrName;
        // Throws ClassCastException if the key holds a non-int value, for example one written with
        // writeLong.
        return BaseSPUtil.getSharedPreferences(spName).getInt(attrName, def);
    }

    public static boolean readBoolean(SpKeys.PropKey property, boolean def) {
        String spName = property.spName;
        String attrName = property.attrName;
        // Throws ClassCastException if the key holds a non-boolean value.
        return BaseSPUtil.getSharedPreferences(spName).getBoolean(attrName, def);
    }

    // Reads a flag stored under an explicit preferences file and key.
    public static boolean readFlag(SpKeys.KeyValuePair pair, boolean def) {
        String spName = pair.spName;
        String attrName = pair.attrName;
        // Unlike readBoolean, the file and key come from a KeyValuePair built per call, so a key
        // can be made at runtime, as the night rule does.
        return BaseSPUtil.getSharedPreferences(spName).getBoolean(attrName, def);
    }

    /**
     * Both the default and the result are boxed: a null default is unboxed for getLong and throws
     * a NullPointerException.
     */
    public static Long readLong(SpKeys.PropKey property, Long def) {
        String spName = property.spName;
        String attrName = property.attrName;
        return BaseSPUtil.getSharedPreferences(spName).getLong(attrName, def);
    }

    public static void writeInt(SpKeys.PropKey property, int value) {
        String spName = property.spName;
        String attrName = property.attrName;
        // commit() writes to disk on the calling thread and returns a success flag that is ignored
        // here, as in the other write helpers.
        BaseSPUtil.getSharedPreferences(spName).edit().putInt(attrName, value).commit();
    }

    public static void writeLong(SpKeys.PropKey property, Long value) {
        String spName = property.spName;
        String attrName = property.attrName;
        // A null value is unboxed for putLong and throws a NullPointerException before anything is
        // written.
        BaseSPUtil.getSharedPreferences(spName).edit().putLong(attrName, value).commit();
    }

    // A null value is stored as an empty string.
    public static void writeString(SpKeys.PropKey property, String value) {
        String spName = property.spName;
        String attrName = property.attrName;
        // Because null becomes "", readers of string keys never see null once a key has been
        // written.
        BaseSPUtil.getSharedPreferences(spName).edit().putString(attrName, value == null ? "" : value).commit();
    }

    public static void writeBoolean(SpKeys.PropKey property, boolean value) {
        String spName = property.spName;
        String attrName = property.attrName;
        // Committed synchronously; the next read on any thread sees the new value.
        BaseSPUtil.getSharedPreferences(spName).edit().putBoolean(attrName, value).commit();
    }

    // Writes a flag under an explicit preferences file and key.
    public static void writeFlag(SpKeys.KeyValuePair pair, boolean value) {
        String spName = pair.spName;
        String attrName = pair.attrName;
        // The same synchronous commit as writeBoolean, but with the file and key taken from the
        // KeyValuePair.
        BaseSPUtil.getSharedPreferences(spName).edit().putBoolean(attrName, value).commit();
    }

    public static HashMap<String, String> readStringMap(SpKeys.PropKey propList) {

        // Reads the value through BaseSPUtil by file name and key, not through readString.
        String value = BaseSPUtil.getString(propList.spName, propList.attrName);
        // Starts as an empty map so a missing or empty value still yields a usable map.
        HashMap<String, String> stringHashMap = new HashMap<>();
        if (!TextUtils.isEmpty(value)) {

            // No exception handling here, so malformed stored JSON makes the fastjson exception
            // reach the caller, for example from setWeather or getBannerActivity.
            stringHashMap = JSON.parseObject(value, new TypeReference<HashMap<String, String>>() {});
        }
        return stringHashMap;
    }

    public static boolean writeMap(SpKeys.PropKey property, Map<String, String> map) {
        // Stays true unless serializing or storing throws.
        boolean committed = true;
        try {
            // Convert the HashMap to JSON string
            String jsonString = JSON.toJSONString(map);
            // Stored through BaseSPUtil.put with the same file name and key that readStringMap
            // reads.
            BaseSPUtil.put(property.spName, property.attrName, jsonString, true);
        } catch (Exception e) {
            // The failure is only printed and returned; callers in this class ignore the result.
            committed = false;
            e.printStackTrace();
        }
        return committed;
    }

}
