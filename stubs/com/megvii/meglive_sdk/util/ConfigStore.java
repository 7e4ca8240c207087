// Stand-in for the Megvii SDK's ConfigStore (MegLive SDK internals: not available here).
// Plain: the liveness settings are kept in PrefsStore; the getters read back what was stored,
// the liveness type from the stored liveness_config.
package com.megvii.meglive_sdk.util;

import android.content.Context;

import com.megvii.meglive_sdk.model.LivenessConfigInfo;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigStore {
    private ConfigStore() {
    }

    public static String getHost(Context context) {
        return (String) PrefsStore.getValue(context, "megvii_liveness_host", "");
    }

    public static void setOptionCode(Context context, int optionCode) {
        PrefsStore.putInt(context, "megvii_option_code", optionCode);
    }

    /** 1 = the log is sent plain, 0 = encrypted (read back as megvii_log_encrypt). */
    public static void setLogUnencrypted(Context context, int logUnencrypted) {
        PrefsStore.putInt(context, "megvii_log_encrypt", logUnencrypted);
    }

    public static void setAgreementStatus(Context context, int status) {
        PrefsStore.putInt(context, "megvii_agreement_status", status);
    }

    public static void setAlertStyle(Context context, int alertStyle) {
        PrefsStore.putInt(context, "megvii_alert_style", alertStyle);
    }

    public static void setAutoAdjustVolume(Context context, boolean autoAdjustVolume) {
        PrefsStore.putBoolean(context, "megvii_auto_adjust_volume", autoAdjustVolume);
    }

    public static void setSuggestMinVolume(Context context, int suggestMinVolume) {
        PrefsStore.putInt(context, "megvii_suggest_min_volume", suggestMinVolume);
    }

    public static void setSilentMode(Context context, boolean silentMode) {
        PrefsStore.putBoolean(context, "megvii_silent_mode", silentMode);
    }

    public static void setLivenessVideoSeparate(Context context, boolean separate) {
        PrefsStore.putBoolean(context, "megvii_liveness_video_separate", separate);
    }

    public static void setGrantPending(Context context, boolean pending) {
        PrefsStore.putBoolean(context, "megvii_grant_pending", pending);
    }

    public static void setFlowActive(Context context, boolean active) {
        PrefsStore.putBoolean(context, "megvii_flow_active", active);
    }

    /** 1 (the plain flow) unless another mode is stored. */
    public static int getDetectMode(Context context) {
        return (Integer) PrefsStore.getValue(context, "megvii_detect_mode", 1);
    }

    /** Whether logs go to the liveness server; false unless stored. */
    public static boolean isServerUpload(Context context) {
        return (Boolean) PrefsStore.getValue(context, "megvii_server_upload", false);
    }

    /** liveness_type of the stored liveness_config; 0 when none is stored. */
    public static int getLivenessType(Context context) {
        String config = (String) PrefsStore.getValue(context, "megvii_liveness_config", "");
        if (config == null || config.length() == 0) {
            return 0;
        }
        try {
            return new JSONObject(config).optInt("liveness_type", 0);
        } catch (JSONException e) {
            return 0;
        }
    }

    public static LivenessConfigInfo getLivenessConfigInfo(Context context) {
        LivenessConfigInfo info = new LivenessConfigInfo();
        info.livenessType = getLivenessType(context);
        return info;
    }
}
