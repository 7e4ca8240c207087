package ri;

import android.app.Application;

import com.igexin.sdk.PushManager;
import com.jaldelin.dalvivo.receiver.GTIntentService;
import com.jaldelin.dalvivo.receiver.GTPushService;

import app.common.AppPrefs;
import ui.DisplayUtil;

/**
 * Main-thread part of the application start: what screens read as soon as the first activity
 * opens. Runs before the database and the background init.
 */
public class UiInitializer {

    public static void init(Application application) {
        if (application == null) {
            return;
        }
        // Screen metrics are read by views and helpers without a context of their own.
        DisplayUtil.initScreenMetrics(application);
        initPush(application);
    }

    /**
     * The push SDK starts only after the privacy protocol was accepted; the splash reads its
     * client id later.
     */
    public static void initPush(Application application) {
        if (!AppPrefs.isAcceptPrivacyProtocol()) {
            return;
        }
        PushManager.getInstance().initialize(application, GTPushService.class);
        PushManager.getInstance().registerPushIntentService(application, GTIntentService.class);
    }
}
