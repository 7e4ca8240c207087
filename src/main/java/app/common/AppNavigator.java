/*
 * Routes screen launches through a login check, and shuts the app down. A launch reads the stored
 * user token. With no token, it builds a login intent that carries the forward code and any
 * bundle, and passes it to the one-key login controller instead of starting the target. Exit stops
 * location updates, finishes the tracked activities and ends the process.
 */
package app.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.AppManager;
import com.dalvivo.framework.android.util.Constants;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.login.activity.LoginActivity;
import com.jaldelin.dalvivo.module.map.LocationManager;

import app.login.OneKeyLoginController;

/**
 * 导航管理类
 */

public class AppNavigator {
    /**
     * 退出应用程序
     */
    public static void exitApp(Context context) {
        LocationManager.getInstance().destroyLocation();
        AppManager.getAppManager().finishAllActivity();
        System.gc();
        System.exit(0);
    }

    /**
     * startActivity前做是否已登录判断。若已登录，直接启动activity；否则启动登录activity
     */
    public static void startActivityWithLoginCheck(Context mContext, Class<? extends Activity> cls,
                                                   int forward, Bundle mBundle) {
        Intent intent;
        // A null or empty token counts as logged out, and the forward code and bundle then go to
        // the login screen instead.
        if (CheckLogicUtil.isEmpty(AppPrefs.getUserToken())) {
            //未登录
            startLoginActivity(mContext, forward, mBundle);
        } else {
            //已登录
            intent = new Intent(mContext, cls);
            if (mBundle != null) {
                intent.putExtras(mBundle);
            }
            mContext.startActivity(intent);
        }
    }

    /**
     * 启动登陆页面
     */
    public static void startLoginActivity(Context mContext, int forward, Bundle mBundle) {
        Intent intent;
        intent = new Intent(mContext, LoginActivity.class);
        intent.putExtra("forward", forward);
        // Forward code 6 also passes the wallet string resource under the shared bundle data key.
        if (forward == 6) {
            intent.putExtra(Constants.BUNDLE_DATA, ResourceUtils.getString(R.string.str_wallet));
        }
        if (mBundle != null) {
            intent.putExtras(mBundle);
        }
        // The login intent is not started here; it is handed to the controller together with an
        // empty string.
        OneKeyLoginController.getInstance().startLogin("",intent);
    }
}
