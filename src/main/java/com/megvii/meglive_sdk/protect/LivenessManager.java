/*
 * Runs one liveness session as a process-wide singleton. initialize, or initializeWithOptions
 * after storing its options, validates arguments, checks the face model and device, logs device
 * info, and starts a license fetch through LicenseManager. That fetch takes either a plain host or
 * an encrypted configData blob keyed by the token. Outcomes of that stage are reported through
 * notifyPreFinish, which logs and ships the event log and fires the PreCallback once. beginDetect
 * claims the detecting flag, startLivenessActivity opens the screen chosen by detect mode and
 * liveness type, and notifyDetectResult or notifyDetectFinish fire the detect callbacks once and
 * reset all session state. The static detecting and initializing flags keep sessions from
 * overlapping, while LogBuffer and EventLogger carry the event log across every stage.
 */
package com.megvii.meglive_sdk.protect;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;

import com.megvii.action.fmp.liveness.lib.codec.LogCodec;
import com.megvii.meglive_sdk.detect.action.ActionLivenessActivity;
import com.megvii.meglive_sdk.detect.color.FmpColorfulActivity;
import com.megvii.meglive_sdk.detect.fmp.FmpLivenessActivity;
import com.megvii.meglive_sdk.detect.guide.GrantActivity;
import com.megvii.meglive_sdk.listener.DetectCallback;
import com.megvii.meglive_sdk.listener.DetectCallbackWithFile;
import com.megvii.meglive_sdk.listener.ImageCallBack;
import com.megvii.meglive_sdk.listener.MegliveLocalFileInfo;
import com.megvii.meglive_sdk.listener.MirrorImageCallBack;
import com.megvii.meglive_sdk.listener.PreCallback;
import com.megvii.meglive_sdk.manager.LicenseManager;
import com.megvii.meglive_sdk.manager.MegliveLivenessConfig;
import com.megvii.meglive_sdk.model.EventLogger;
import com.megvii.meglive_sdk.model.LivenessConfigInfo;
import com.megvii.meglive_sdk.model.UrlConfig;
import com.megvii.meglive_sdk.network.HttpClient;
import com.megvii.meglive_sdk.util.ConfigStore;
import com.megvii.meglive_sdk.util.ControlCallback;
import com.megvii.meglive_sdk.util.DebugLog;
import com.megvii.meglive_sdk.util.DeviceInfoCollector;
import com.megvii.meglive_sdk.util.ErrorFormatter;
import com.megvii.meglive_sdk.util.LogBuffer;
import com.megvii.meglive_sdk.util.ModelChecker;
import com.megvii.meglive_sdk.util.ModelLoader;
import com.megvii.meglive_sdk.util.PreferenceHelper;
import com.megvii.meglive_sdk.util.PrefsStore;
import com.megvii.meglive_sdk.util.ResultCode;
import com.megvii.meglive_sdk.util.ResultFactory;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LivenessManager {
    /**
     * Set by beginDetect under the class lock and cleared by initialize and notifyDetectFinish;
     * volatile so those unsynchronized clears are seen by other threads.
     */
    public static volatile boolean detecting = false;
    /**
     * Taken in initialize under the class lock; notifyPreFinish clears it on every outcome except
     * success and REQUEST_FREQUENTLY, so a successful init keeps it held until notifyDetectFinish
     * ends the session.
     */
    public static volatile boolean initializing = false;
    /**
     * Application context stored by initialize; the ConfigStore and PrefsStore calls and the
     * activity launches below need it set first, and getLogData returns an empty string while it
     * is null.
     */
    public Context context;
    public String bizToken;
    public String language;
    public String country;
    public long startTimestamp;
    public DetectCallback detectCallback;
    public DetectCallbackWithFile detectCallbackWithFile;
    public PreCallback preCallback;
    /**
     * Only 0, 1 or 2, enforced by setVerticalCheckType; passed to each detection screen as an
     * extra.
     */
    public int verticalCheckType = 0;
    /**
     * Filled from the so_path1 and so_path2 options and handed to LicenseManager; nothing in this
     * class removes entries, so they carry over into later sessions.
     */
    public Map<String, String> soPaths = new HashMap<String, String>();
    public String advancedOption = "";
    public String logoFileName = "";
    public String host1 = "";
    public String host2 = "";
    /**
     * A value of 1 selects the configData path in initialize, which requires host1, host2 and
     * configData and then resets this to 0, so it must be set again before each such call.
     */
    public int useConfigData = 0;
    public String configData = "";
    public ImageCallBack imageCallBack = null;
    public MirrorImageCallBack mirrorImageCallBack = null;
    public MegliveLivenessConfig livenessConfig = null;
    public Map<String, String> urlHeader;
    /**
     * Compared in getLogData when no encrypt preference is stored.
     */
    public String urlSource = "";
    public String imageResolution = "";
    /**
     * True when parseResolution returned a non-null value for the image_resolution option.
     */
    public boolean imageResolutionValid = false;

    private LivenessManager() {
    }

    /**
     * The byte argument is ignored; this constructor only delegates to the private one so the
     * holder can build the instance.
     */
    public LivenessManager(byte marker) {
        this();
    }

    /**
     * The instance is built when this holder class is first loaded, which the JVM does once and
     * thread-safely on the first getInstance call.
     */
    public static final class SingletonHolder {
        public static final LivenessManager instance = new LivenessManager((byte) 0);

        public static LivenessManager getInstance() {
            return instance;
        }
    }

    public static LivenessManager getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Returns the buffered event log, encrypted through LogCodec unless the stored flag says plain
     * text or, with no flag stored, urlSource equals one fixed constant. Only the encrypted path
     * empties LogBuffer.data; if encryption throws, the result is an empty string and the buffered
     * log is dropped all the same.
     */
    public final String getLogData() {
        if (context == null) {
            return "";
        }

        String logData = LogBuffer.data;
        if (!TextUtils.isEmpty(logData)) {
            // Three states: 1 means plain text, 0 forces encryption, and any other value,
            // including the default -1, defers to urlSource.
            int isEncrypt = (int) PrefsStore.getValue(context, "megvii_log_encrypt", -1);
            boolean nativeEncrypt = true;
            if (isEncrypt == 1) {
                nativeEncrypt = false;
            } else if (isEncrypt == 0) {
                nativeEncrypt = true;
            } else {
                if (!TextUtils.isEmpty(urlSource) && "66F3C8D0E65072BAED118388982ED0D5".equals(urlSource)) {
                    nativeEncrypt = false;
                }
            }

            if (nativeEncrypt) {
                String encrypt = "";
                try {
                    encrypt = LogCodec.encrypt(logData);
                } catch (Throwable e) {
                    encrypt = "";
                }

                logData = encrypt;
                LogBuffer.data = "";
            }

            return logData;
        }

        return "";
    }

    /**
     * Posts the string's bytes unchanged to the stored host, or to the built-in URL when none is
     * stored; uploadEncryptedData wraps its data first, this does not.
     */
    private void sendToServer(String logData) {
        String host = ConfigStore.getHost(context);
        if (TextUtils.isEmpty(host)) {
            host = "https://api.liveness.example";
        }
        HttpClient.getInstance().post(context, host, logData.getBytes());
    }

    /**
     * Returns true when a detection is already running, after answering with REQUEST_FREQUENTLY;
     * that code makes notifyDetectFinish call detectCallback without clearing it or resetting
     * state, so the running session continues. Returns false after claiming the flag.
     */
    public final boolean beginDetect() {
        synchronized (LivenessManager.class) {
            if (detecting) {
                ResultCode errorResult = ResultCode.REQUEST_FREQUENTLY;
                notifyDetectResult(errorResult, null, null);
                return true;
            } else {
                detecting = true;
            }
        }
        return false;
    }

    /**
     * Reports failures itself, each through notifyPreFinish so the stored callback is answered
     * once and the initializing flag released; on the success path it ends by starting the license
     * fetch and reports nothing.
     */
    public final void initialize(Context context, String token, String language, String host, String modelPath, final PreCallback callback) {
        try {
            if (callback != null) {
                // Fires before any check, so even a call rejected as busy sees onPreStart followed
                // by onPreFinish.
                callback.onPreStart();
            }

            // The busy flag is taken before the argument checks, so an argument error only ends
            // this call. A rejected call is answered on its own callback.
            synchronized (LivenessManager.class) {
                if (initializing) {
                    ResultCode errorResult = ResultCode.REQUEST_FREQUENTLY;
                    if (callback != null) {
                        callback.onPreFinish(this.bizToken, errorResult.code, errorResult.message);
                    }
                    return;
                } else {
                    initializing = true;
                }
            }
            // Stored once the flag is taken, so even the argument errors below reach this callback.
            this.preCallback = callback;

            if (context == null) {
                ResultCode errorResult = ResultCode.ILLEGAL_PARAMETER;
                notifyPreFinish(errorResult.code, String.format(errorResult.message, "context"));
                return;
            }
            // Only the application context is kept because this static singleton outlives any
            // activity; this is why the activity launches need FLAG_ACTIVITY_NEW_TASK.
            this.context = context.getApplicationContext();

            if (token == null || "".equals(token)) {
                ResultCode errorResult = ResultCode.ILLEGAL_PARAMETER;
                notifyPreFinish(errorResult.code, String.format(errorResult.message, "token"));
                return;
            }

            // Clears a detecting flag left from an earlier session so beginDetect can succeed for
            // this one.
            detecting = false;
            this.bizToken = token;
            this.language = language;

            // reset log buffer
            LogBuffer.clear();
            // Starts the event log empty for this token, so events from an earlier session are not
            // mixed in.
            LogBuffer.data = "";
            LogBuffer.extra = "";
            LogBuffer.init(this.context);


            // EventLogger's category is shared state that notifyDetectFinish may set to another
            // value, so it is set again before each EventLogger use.
            EventLogger.setCategory("liveness-sdk");
            // Resets the event counter; the device-info entry below reads it and adds one.
            EventLogger.setIndex(0);

            EventLogger.setCategory("liveness-sdk");
            JSONObject map_event = EventLogger.buildEvent("start_init", token, 4);
            LogBuffer.append(map_event);

            // An explicit modelPath is checked by path; otherwise the model is loaded using the
            // name stored under the faceidmodel preference and checked as bytes.
            if (!TextUtils.isEmpty(modelPath)) {
                if (!ModelChecker.checkModel(this.context, modelPath, null)) {
                    ResultCode errorResult = ResultCode.ILLEGAL_PARAMETER;
                    notifyPreFinish(errorResult.code, String.format(errorResult.message, "modelPath"));
                    return;
                }
            } else {
                byte[] data = ModelLoader.loadModel(this.context, PreferenceHelper.from(context).getString("faceidmodel"));
                if (!ModelChecker.checkModel(this.context, null, data)) {
                    ResultCode errorResult = ResultCode.ILLEGAL_PARAMETER;
                    notifyPreFinish(errorResult.code, String.format(errorResult.message, "faceidmodel"));
                    return;
                }
            }

            //文件存在，判断手机是否支持
            if (!ModelChecker.isDeviceSupported(this.context)) {
                ResultCode errorResult = ResultCode.MOBILE_PHONE_NOT_SUPPORT;
                // Reported through notifyResult, which passes the code's message unformatted,
                // unlike the parameter errors.
                notifyResult(errorResult);
                return;
            }

            if (this.language != null) {
                PrefsStore.putString(this.context, "megvii_liveness_language", this.language);
            }

            // configData mode needs both license hosts and the config blob; the plain host
            // argument is required only in the other mode.
            if (useConfigData == 1) {
                if (TextUtils.isEmpty(host1)) {
                    ResultCode errorResult = ResultCode.ILLEGAL_PARAMETER;
                    notifyPreFinish(errorResult.code, String.format(errorResult.message, "host1"));
                    return;
                }
                if (TextUtils.isEmpty(host2)) {
                    ResultCode errorResult = ResultCode.ILLEGAL_PARAMETER;
                    notifyPreFinish(errorResult.code, String.format(errorResult.message, "host2"));
                    return;
                }
                if (TextUtils.isEmpty(configData)) {
                    ResultCode errorResult = ResultCode.ILLEGAL_PARAMETER;
                    notifyPreFinish(errorResult.code, String.format(errorResult.message, "configData"));
                    return;
                }
            } else if (TextUtils.isEmpty(host)) {
                ResultCode errorResult = ResultCode.ILLEGAL_PARAMETER;
                notifyPreFinish(errorResult.code, String.format(errorResult.message, "host"));
                return;
            }

            // Stored in both modes, although in configData mode the host argument was never
            // checked.
            PrefsStore.putString(this.context, "megvii_liveness_host", host);

            // write data to the log buffer

            DeviceInfoCollector collector = new DeviceInfoCollector(this.context);
            Map<String, Object> map = collector.collect(this.bizToken);

            EventLogger.setCategory("liveness-sdk");
            // Read, bumped and written back so the device-info entry and later events share one
            // increasing sequence.
            int index = EventLogger.getIndex() + 1;
            map.put("index", index);

            EventLogger.setCategory("liveness-sdk");
            EventLogger.setIndex(index);

            // write to the buffer
            EventLogger.setCategory("liveness-sdk");
            LogBuffer.append(EventLogger.toJson(map));

            if (useConfigData == 1) {
                // Cleared before decoding, so even a failed configData leaves the next call in
                // host mode unless the caller sets it again.
                useConfigData = 0;
                String encryptKey = "";
                byte[] byteArray = null;
                try {
                    // configData is Base64, then transformed with a key derived from the token,
                    // and must yield a JSON object; any failure on the way, including a token
                    // shorter than 32 characters, lands in the catch as a configData error.
                    byte[] bytes = Base64.decode(configData, Base64.DEFAULT);
                    // the key is derived from the bizToken
                    String s = toAlphanumericKey(this.bizToken);
                    byteArray = new LibraryBytesProcessor().transform(s, bytes);
                    String dataStr = new String(byteArray);
                    JSONObject configJson = new JSONObject(dataStr);

                    if (configJson.has("option_code")) {
                        int optionCode = configJson.optInt("option_code", 0);
                        // option_code defaults to 0 when absent.
                        ConfigStore.setOptionCode(this.context, optionCode);
                    } else {
                        ConfigStore.setOptionCode(this.context, 0);
                    }

                    if (configJson.has("liveness_config")) {
                        JSONObject lenessJson = configJson.getJSONObject("liveness_config");
                        // The risk config is saved under its own key and removed so it is not
                        // repeated in the stored liveness config; a non-object value makes
                        // optJSONObject return null, and the call below then throws into the
                        // configData error.
                        if (lenessJson.has("device_risk_config")) {
                            JSONObject jsonObject = lenessJson.optJSONObject("device_risk_config");
                            PrefsStore.putString(this.context, "megvii_risk_config", jsonObject.toString());
                            lenessJson.remove("device_risk_config");
                        }
                        int log_unencrypt = lenessJson.optInt("log_unencrypt", 0);
                        ConfigStore.setLogUnencrypted(this.context, log_unencrypt);
                        // The video key is kept only in memory for fetchLicenseWithConfig and
                        // removed before the liveness config is persisted.
                        encryptKey = lenessJson.optString("encrypt_liveness_video_key", "");
                        lenessJson.remove("encrypt_liveness_video_key");
                        PrefsStore.putString(this.context, "megvii_liveness_config", lenessJson.toString());
                        // An agreement URL sets agreement status 2 and then requires sls_config;
                        // without a URL the status is 1.
                        if (configJson.has("sdk_agreement_url")) {
                            String agreeUrl = configJson.optString("sdk_agreement_url", "");
                            PrefsStore.putString(this.context, "megvii_liveness_agreeUrl", agreeUrl);
                            ConfigStore.setAgreementStatus(this.context, 2);
                            if (configJson.has("sls_config")) {
                                JSONObject slsJson = configJson.getJSONObject("sls_config");
                                DebugLog.log("slsConfig", slsJson.toString());
                                PrefsStore.putString(this.context, "megvii_sls_config", slsJson.toString());
                            } else {
                                ResultCode errorResult = ResultCode.ILLEGAL_PARAMETER;
                                notifyPreFinish(errorResult.code, String.format(errorResult.message, "missing_sls_config"));
                                return;
                            }
                        } else {
                            ConfigStore.setAgreementStatus(this.context, 1);
                        }
                    } else {
                        // liveness_config is mandatory in configData.
                        ResultCode errorResult = ResultCode.ILLEGAL_PARAMETER;
                        notifyPreFinish(errorResult.code, String.format(errorResult.message, "missing_liveness_config"));
                        return;
                    }

                    // Persisted only after the whole config has been accepted; notifyDetectFinish
                    // clears it again.
                    PrefsStore.putString(this.context, "megvii_liveness_bizToken", this.bizToken);

                } catch (Throwable t) {
                    ResultCode errorResult = ResultCode.ILLEGAL_PARAMETER;
                    notifyPreFinish(errorResult.code, String.format(errorResult.message, "configData"));
                    t.printStackTrace();
                    return;
                }
                EventLogger.setCategory("liveness-sdk");
                JSONObject map_event2 = EventLogger.buildEvent("start_get_license_and_config", token, 4);
                LogBuffer.append(map_event2);
                LicenseManager licenseManager = LicenseManager.getInstance(this.context);
                // encryptKey stays empty when liveness_config had no encrypt_liveness_video_key.
                licenseManager.fetchLicenseWithConfig(token, host1, host2, soPaths, advancedOption, encryptKey);
            } else {
                EventLogger.setCategory("liveness-sdk");
                JSONObject map_event2 = EventLogger.buildEvent("start_get_license_and_config", token, 4);
                LogBuffer.append(map_event2);
                LicenseManager licenseManager = LicenseManager.getInstance(this.context);
                // Host mode passes the URL header and image resolution, which the configData path
                // does not.
                licenseManager.fetchLicense(token, host, soPaths, urlHeader, advancedOption, imageResolution);
            }

        } catch (Throwable t) {
            // Any unexpected throwable still ends through notifyPreFinish, so the callback is
            // answered and the initializing flag released.
            ResultCode errorResult = ResultCode.LIVENESS_UNKNOWN_ERROR;
            notifyPreFinish(errorResult.code, ErrorFormatter.format(t));
        }
    }

    /**
     * Stores each recognised option, most persisted through ConfigStore or PrefsStore, then runs
     * initialize. Absent keys leave earlier values in place, except silent_mode and resource_path,
     * which fall back to false and an empty string. A value of the wrong type for a cast option
     * throws into the catch, which reports LIVENESS_UNKNOWN_ERROR through notifyPreFinish and
     * skips initialize; liveness_video_separate and network_timeout instead catch their own cast
     * errors.
     */
    public final void initializeWithOptions(Context context, String token, String language, String host, String modelPath, HashMap<String, Object> options, final PreCallback callback) {
        try {
            if (options != null) {

                if (options.containsKey("advanced_option")) {
                    this.advancedOption = String.valueOf(options.get("advanced_option"));
                    PrefsStore.putString(context, "advanced_option", this.advancedOption);
                }
                if (options.containsKey("logo_file_name")) {
                    this.logoFileName = String.valueOf(options.get("logo_file_name"));
                }

                if (options.containsKey("alert_style")) {
                    int alertStyle = ((int) options.get("alert_style"));
                    ConfigStore.setAlertStyle(context, alertStyle);
                }

                if (options.containsKey("auto_adjust_volume")) {
                    boolean autoAdjustVolume = ((boolean) options.get("auto_adjust_volume"));
                    ConfigStore.setAutoAdjustVolume(context, autoAdjustVolume);
                }

                if (options.containsKey("suggest_min_volume")) {
                    int suggestMinVolume = ((int) options.get("suggest_min_volume"));
                    ConfigStore.setSuggestMinVolume(context, suggestMinVolume);
                }

                if (options.containsKey("silent_mode")) {
                    boolean silentMode = (boolean) options.get("silent_mode");
                    ConfigStore.setSilentMode(context, silentMode);
                } else {
                    ConfigStore.setSilentMode(context, false);
                }

                if (options.containsKey("country")) {
                    this.country = String.valueOf(options.get("country"));
                    PrefsStore.putString(context, "megvii_liveness_country", this.country);
                }

                if (options.containsKey("url_path")) {
                    // Writes a static field, so the value is shared beyond this instance.
                    UrlConfig.baseUrl = (String) options.get("url_path");
                }

                if (options.containsKey("so_path1")) {
                    soPaths.put("so_path1", String.valueOf(options.get("so_path1")));
                }

                if (options.containsKey("so_path2")) {
                    soPaths.put("so_path2", String.valueOf(options.get("so_path2")));
                }

                if (options.containsKey("url_header")) {
                    urlHeader = (HashMap) options.get("url_header");
                }

                if (options.containsKey("url_source")) {
                    this.urlSource = (String) options.get("url_source");
                }

                if (options.containsKey("resource_path")) {
                    PrefsStore.putString(context, "resource_path", (String) options.get("resource_path"));
                } else {
                    PrefsStore.putString(context, "resource_path", "");
                }

                if (options.containsKey("liveness_video_separate")) {
                    boolean separate = false;
                    try {
                        separate = (boolean) options.get("liveness_video_separate");
                    } catch (Throwable t) {
                        separate = false;
                    }
                    ConfigStore.setLivenessVideoSeparate(context, separate);
                }

                if (options.containsKey("network_timeout")) {
                    int timeout = 2;
                    try {
                        // Seconds are converted to milliseconds, so 5 becomes 5000; an unreadable
                        // value keeps the default 2, giving 2000.
                        timeout = (int) options.get("network_timeout");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    HttpClient.timeoutMs = timeout * 1000;
                }

                if (options.containsKey("image_resolution")) {
                    this.imageResolution = (String) options.get("image_resolution");
                    // parseResolution may return null, which imageResolutionValid records; that
                    // null is then what fetchLicense receives.
                    this.imageResolution = ModelChecker.parseResolution(this.imageResolution);
                    this.imageResolutionValid = (this.imageResolution != null) ? true : false;
                }
            }

            this.initialize(context, token, language, host, modelPath, callback);
        } catch (Throwable t) {
            ResultCode errorResult = ResultCode.LIVENESS_UNKNOWN_ERROR;
            notifyPreFinish(errorResult.code, ErrorFormatter.format(t));
        }
    }

    /**
     * Needs initialize to have set context. Detect mode 2 opens GrantActivity whatever the
     * liveness type; other modes pick the screen by livenessType 1, 2 or 3, and any other type
     * ends the session through notifyDetectFinish with ILLEGAL_PARAMETER. Each screen gets the
     * same extras, including the video key held by LicenseManager.
     */
    public final void startLivenessActivity() {
        int detectMode = ConfigStore.getDetectMode(context);
        LivenessConfigInfo configInfo = ConfigStore.getLivenessConfigInfo(context);

        // Cleared before either launch path, including the grant screen.
        ConfigStore.setGrantPending(context, false);

        Intent intent = null;
        if (detectMode == 2) {
            intent = new Intent(context, GrantActivity.class);
            intent.putExtra("liveness_type", configInfo.livenessType);
            intent.putExtra("protocol_status", false);
            intent.putExtra("verticalCheckType", verticalCheckType);
            intent.putExtra("logoFileName", logoFileName);
            intent.putExtra("language", language);
            intent.putExtra("country", country);
            intent.putExtra("videoKey", LicenseManager.getInstance(context).videoKey);
            // Needed because context is the application context, which cannot start an activity
            // without a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return;
        }
        // Only the direct-launch path clears this flag; the grant path returns before reaching it.
        ConfigStore.setFlowActive(context, false);
        if (configInfo.livenessType == 1) {
            intent = new Intent(context, FmpLivenessActivity.class);
            intent.putExtra("liveness_type", configInfo.livenessType);
            intent.putExtra("protocol_status", false);
            intent.putExtra("verticalCheckType", verticalCheckType);
            intent.putExtra("logoFileName", logoFileName);
            intent.putExtra("language", language);
            intent.putExtra("country", country);
            intent.putExtra("videoKey", LicenseManager.getInstance(context).videoKey);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else if (configInfo.livenessType == 2) {
            intent = new Intent(context, ActionLivenessActivity.class);
            intent.putExtra("liveness_type", configInfo.livenessType);
            intent.putExtra("protocol_status", false);
            intent.putExtra("verticalCheckType", verticalCheckType);
            intent.putExtra("logoFileName", logoFileName);
            intent.putExtra("language", language);
            intent.putExtra("country", country);
            intent.putExtra("videoKey", LicenseManager.getInstance(context).videoKey);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else if (configInfo.livenessType == 3) {
            intent = new Intent(context, FmpColorfulActivity.class);
            intent.putExtra("liveness_type", configInfo.livenessType);
            intent.putExtra("protocol_status", false);
            intent.putExtra("verticalCheckType", verticalCheckType);
            intent.putExtra("logoFileName", logoFileName);
            intent.putExtra("language", language);
            intent.putExtra("country", country);
            intent.putExtra("videoKey", LicenseManager.getInstance(context).videoKey);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            ResultCode errorResult = ResultCode.ILLEGAL_PARAMETER;
            // Goes through the full detect-finish path, so session state and the stored token are
            // reset as after any finished detection.
            notifyDetectFinish(errorResult.code, String.format(errorResult.message, "livenesstype"), null);
        }

    }

    /**
     * Passes the result code's own message, so it suits codes whose message has no placeholder to
     * fill.
     */
    public final void notifyResult(ResultCode resultCode) {
        this.notifyPreFinish(resultCode.code, resultCode.message);
    }

    /**
     * REQUEST_FREQUENTLY only answers the stored callback, keeping both the callback and the flag.
     * Any other code logs pass_init or failed_init and ships the whole log: with server upload on,
     * through uploadEncryptedData except LOAD_LIB_FAILED, which goes to ControlCallback; with it
     * off, only failures go to ControlCallback. The callback then fires once and is dropped.
     */
    public final void notifyPreFinish(int result, String msg) {
        if (result == ResultCode.REQUEST_FREQUENTLY.code) {
            if (this.preCallback != null) {
                this.preCallback.onPreFinish(this.bizToken, result, msg);
            }
            return;
        }

        // write data to the log buffer
        ResultCode finishResult = ResultCode.LIVENESS_FINISH;
        boolean success = (result == finishResult.code);
        String logData = "";
        EventLogger.setCategory("liveness-sdk");
        JSONObject map_event = null;
        if (success) {
            map_event = EventLogger.buildEvent("pass_init", bizToken, 4);
        } else {
            map_event = EventLogger.buildEvent("failed_init:" + msg, bizToken, 4);
        }
        LogBuffer.append(map_event);
        logData = LogBuffer.read();

        if (ConfigStore.isServerUpload(context)) {
            if (result != ResultCode.LOAD_LIB_FAILED.code) {
                uploadEncryptedData(logData);//发送埋点
            } else {
                ControlCallback.sendResult(context, logData);
            }
        } else if (result != finishResult.code) {
            ControlCallback.sendResult(context, logData);
        }


        if (this.preCallback != null) {
            this.preCallback.onPreFinish(this.bizToken, result, msg);
            this.preCallback = null;
        }
        // On LIVENESS_FINISH the flag stays set, so a second initialize is refused until
        // notifyDetectFinish clears it.
        if (result != finishResult.code) {
            initializing = false;
        }
    }

    /**
     * With LIVENESS_FINISH the file callback gets the real file info and is cleared here, so
     * notifyDetectFinish below does not call it again; for other codes notifyDetectFinish calls it
     * with an empty MegliveLocalFileInfo. An empty s reaches callbacks as null.
     */
    public final void notifyDetectResult(ResultCode resultCode, String s, MegliveLocalFileInfo megliveLocalFileInfo) {
        if (this.detectCallbackWithFile != null && resultCode == ResultCode.LIVENESS_FINISH) {
            this.detectCallbackWithFile.onDetectFinish(bizToken, resultCode.code, resultCode.message, "".equals(s) ? null : s, megliveLocalFileInfo);
            this.detectCallbackWithFile = null;
        }
        this.notifyDetectFinish(resultCode.code, resultCode.message, s);
    }

    /**
     * REQUEST_FREQUENTLY answers detectCallback without clearing it and returns before any reset,
     * leaving the running session alone. Any other result fires each detect callback once and
     * drops it, ships failures, and resets every session field, the log buffer and the stored
     * token.
     */
    public final void notifyDetectFinish(int result, String failedType, String delta) {
        if (result == ResultCode.REQUEST_FREQUENTLY.code) {
            if (this.detectCallback != null) {
                this.detectCallback.onDetectFinish(this.bizToken, result, failedType, null);
            }
            return;
        } else {
            if (this.detectCallback != null) {
                this.detectCallback.onDetectFinish(this.bizToken, result, failedType, "".equals(delta) ? null : delta);
                this.detectCallback = null;
            }

            if (this.detectCallbackWithFile != null) {
                this.detectCallbackWithFile.onDetectFinish(this.bizToken, result, failedType, "".equals(delta) ? null : delta, new MegliveLocalFileInfo());
                this.detectCallbackWithFile = null;
            }

        }

        // write data to the log buffer
        ResultCode finishResult = ResultCode.LIVENESS_FINISH;
        String logData = "";
        logData = LogBuffer.data;
        // A non-empty delta already carries the result, so the pass or fail event is appended only
        // when delta is empty; an unparsable buffer leaves logData as the raw text.
        if (TextUtils.isEmpty(delta)) {
            try {
                JSONArray logJsonArray = null;
                if (!TextUtils.isEmpty(logData)) {
                    logJsonArray = new JSONArray(logData);
                } else {
                    logJsonArray = new JSONArray();
                }

                int detectMode = ConfigStore.getDetectMode(context);
                String category = "liveness-sdk";
                // Any detect mode other than 1 files the event under FaceIDZFAC.
                if (detectMode != 1) {
                    category = "FaceIDZFAC";
                }

                JSONObject eventJsonObject = null;

                if (result == finishResult.code) {
                    EventLogger.setCategory(category);
                    eventJsonObject = EventLogger.buildEvent("pass_detect", bizToken, ConfigStore.getLivenessType(context));
                    logJsonArray.put(eventJsonObject);
                } else if (result != ResultCode.REQUEST_FREQUENTLY.code) {
                    EventLogger.setCategory(category);
                    eventJsonObject = EventLogger.buildEvent("failed_detect:" + failedType, bizToken, ConfigStore.getLivenessType(context));
                    logJsonArray.put(eventJsonObject);
                }
                logData = logJsonArray.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        boolean success = (result == finishResult.code);
        // Successful detections ship nothing from here. On failure with server upload on, a
        // non-empty delta goes raw through sendToServer and otherwise the wrapped log is uploaded;
        // with it off the log goes to ControlCallback.
        if (!success) {
            if (ConfigStore.isServerUpload(context)) {
                if (!TextUtils.isEmpty(delta)) {
                    sendToServer(delta);
                } else {
                    uploadEncryptedData(logData);
                }
            } else {
                ControlCallback.sendResult(context, logData);
            }
        }

        // Releases both flags so a new initialize and beginDetect can proceed.
        detecting = false;
        initializing = false;
        bizToken = "";
        language = "";
        country = "";
        advancedOption = "";
        logoFileName = "";


        // Logs only whether delta is present, not its contents.
        DebugLog.log("onDetectFinish", "failedType=" + failedType + ",delta is " + ((delta != null && !"".equals(delta)) ? "not null" : "null"));

        // reset logger buffer
        LogBuffer.clear();
        LogBuffer.data = "";
        LogBuffer.extra = "";

        // context is not cleared with the other fields, so this write still has a context to use.
        PrefsStore.putString(this.context, "megvii_liveness_bizToken", "");
    }

    /**
     * Maps the first 32 characters of the key one at a time: each char code is XORed with 1 and
     * taken modulo 62 to index the 62-character table. For example '0' (48) gives 49 % 62 = 49,
     * which is 'N', and 'a' (97) gives 96 % 62 = 34, which is 'y'. A key shorter than 32
     * characters makes substring throw, and so does a null key.
     */
    public static String toAlphanumericKey(String key) {
        String key128 = key.substring(0, 32);
        StringBuilder builder = new StringBuilder(key128);
        char[] chars = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNWPQRSTUVWXYZ".toCharArray();
        for (int i = 0; i < 32; i++) {
            int i1 = (builder.charAt(i) ^ 1) % 62;
            char newChar = chars[i1];
            builder.setCharAt(i, newChar);
        }
        return builder.toString();
    }

    /**
     * Wraps the log through LogCodec together with a result object built from fixed values, the
     * detail form for liveness type 3 and the error form otherwise, then posts it to the stored
     * host or to the built-in URL.
     */
    public final void uploadEncryptedData(String logData) {
        int type = ConfigStore.getLivenessType(context);
        String jo = LogCodec.wrap(logData, type == 3
                ? ResultFactory.buildDetailResult(0, 0, 0.0f, 0.0f, 0.0f, "", 0)
                : ResultFactory.buildErrorResult(0, 3001, null, 0));
        String host = ConfigStore.getHost(context);
        if (TextUtils.isEmpty(host)) {
            host = "https://api.liveness.example";
        }
        HttpClient.getInstance().post(context, host, jo.getBytes());
    }

    /**
     * Does nothing when no listener is set; unlike the detect callbacks, this listener stays
     * registered after each call.
     */
    public final void notifyImageCallBack(String base64Img) {
        if (this.imageCallBack != null) {
            this.imageCallBack.onImageCallBack(base64Img);
        }
    }

    public final void notifyMirrorImageCallBack(String base64Img) {
        if (this.mirrorImageCallBack != null) {
            this.mirrorImageCallBack.onMirrorImageCallBack(base64Img);
        }
    }

    /**
     * A null or empty package is ignored, leaving any value already stored.
     */
    public static void saveManifestPackage(Context context, String pkg) {
        if (!TextUtils.isEmpty(pkg)) {
            PrefsStore.putString(context, "megvii_liveness_manifest_package", pkg);
        }
    }

    /**
     * Values outside 0 to 2 fall back to 0, so 5 becomes 0 while 2 is kept.
     */
    public final void setVerticalCheckType(int type) {
        if (type == 0 || type == 1 || type == 2) {
            verticalCheckType = type;
        } else {
            verticalCheckType = 0;
        }
    }

    public static String getSdkName() {
        String SDK_NAME = "MegLiveStill 3.7.2A";
        return SDK_NAME;
    }

    public static String getBuildInfo() {
        String buildInfo = "f7ffae02a6587b47a2c13f96d17430a93ee37da6,278,20230818095349";
        return buildInfo;
    }

}
