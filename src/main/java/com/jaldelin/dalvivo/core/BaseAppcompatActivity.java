/*
 * Base activity for the app's screens. It hooks analytics and Bugtags into the resume, pause and
 * touch callbacks, and cancels pending network requests on pause. It also supplies shared
 * listeners, request codes and image file locations. Network failures reach commonErrorListener,
 * which either shows a message or calls onLoginExpired to wipe user data and open the home screen.
 * Navigation that needs a login goes through stepNextWithCheckLogin or stepToLogin, which carry a
 * forward code, and after login stepToLoginForward turns that code into the next screen. The wait
 * dialog helpers expect a subclass to have assigned waitDialog first.
 */
package com.jaldelin.dalvivo.core;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.MotionEvent;

import com.android.volley.Response;
import com.bugtags.library.Bugtags;
import com.analytics.agent.AnalyticsAgent;
import com.dalvivo.base_library.util.CheckLogicUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.api.RequestQueueManager;
import com.jaldelin.dalvivo.core.net.ApiError;
import com.jaldelin.dalvivo.core.net.ErrorListener;
import com.jaldelin.dalvivo.entity.ResponseEntity;
import com.jaldelin.dalvivo.ui.activity.ConfirmOrderActivity;
import com.jaldelin.dalvivo.ui.activity.LoginActivity;
import com.jaldelin.dalvivo.ui.activity.NormalHomeActivity;
import com.jaldelin.dalvivo.ui.activity.UserCenterActivity;
import com.jaldelin.dalvivo.ui.view.loadprogressdialog.LoadProgressDialog;
import com.jaldelin.dalvivo.util.DialogUtil2;
import com.jaldelin.dalvivo.util.PrefUtil;
import com.jaldelin.dalvivo.util.constants.FilePathConstants;

import java.io.File;

public abstract class BaseAppcompatActivity extends AppCompatActivity {
    /**
     * 头像的File
     */
    public static final File headPictureFile = new File(FilePathConstants.HEAD_PICTURE_PATH);
    /**
     * 身份证正面的File
     */
    public static final File shenfenzhengFile = new File(FilePathConstants.ID_CARD_FRONT_PATH);
    /**
     * 身份证反面的File
     */
    public static final File shenfenzhengBackFile = new File(FilePathConstants.ID_CARD_BACK_PATH);
    /**
     * 驾驶证正面的File
     */
    public static final File jiashizhengFile = new File(FilePathConstants.DRIVER_LICENSE_FRONT_PATH);
    /**
     * 驾驶证反面的file
     */
    public static final File jiashizhengBackFile = new File(FilePathConstants.DRIVER_LICENSE_BACK_PATH);

    /**
     * Fixed image locations, built once when the class loads and shared by all subclasses.
     * Creating a File object here does not create anything on disk.
     */
    public static final File before_use_car_front_left_file = new File(FilePathConstants.BEFORE_USE_CAR_FRONT_LEFT_PATH);
    public static final File before_use_car_front_right_file = new File(FilePathConstants.BEFORE_USE_CAR_FRONT_RIGHT_PATH);
    public static final File before_use_car_back_file = new File(FilePathConstants.BEFORE_USE_CAR_BACK_PATH);
    public static final File after_use_car_front_left_file = new File(FilePathConstants.AFTER_USE_CAR_FRONT_LEFT_PATH);
    public static final File after_use_car_front_right_file = new File(FilePathConstants.AFTER_USE_CAR_FRONT_RIGHT_PATH);
    public static final File after_use_car_back_file = new File(FilePathConstants.AFTER_USE_CAR_BACK_PATH);
    public static final File after_use_car_in_front_file = new File(FilePathConstants.AFTER_USE_CAR_IN_FRONT_PATH);
    public static final File after_use_car_in_back_file = new File(FilePathConstants.AFTER_USE_CAR_IN_BACK_PATH);

    public static final File use_car_file = new File(FilePathConstants.USE_CAR_PATH);

    public static final File icon_file = new File(FilePathConstants.ICON_PATH);

    private DalviVoApp app;
    public LoadProgressDialog waitDialog;
    /**
     * True from API 19 (KitKat) onward, and computed once per instance.
     */
    public final boolean mIsKitKat = Build.VERSION.SDK_INT >= 19;
    public Bundle savedInstanceState;

    /**
     * Request codes for activity results, each with a distinct value so a returned result can be
     * matched to its request. Code 3000 is private, so subclasses cannot use it.
     */
    private final int requestCode3000 = 3000;
    protected final int requestCode3001 = 3001;
    protected final int requestCode3002 = 3002;
    protected final int requestCode3003 = 3003;
    protected final int requestCode3004 = 3004;

    protected final int requestCode3005 = 3005;
    protected final int requestCode3006 = 3006;
    protected final int requestCode3007 = 3007;
    protected final int requestCode3008 = 3008;

    protected final int requestCode3009 = 3009;
    protected final int requestCode3010 = 3010;
    protected final int requestCode3011 = 3011;
    protected final int requestCode3012 = 3012;

    protected final int requestCode3013 = 3013;
    protected final int requestCode3014 = 3014;
    protected final int requestCode3015 = 3015;

    protected final int requestCode4000 = 4000;
    protected final int requestCode4001 = 4001;
    protected final int requestCode4002 = 4002;
    protected final int requestCode4003 = 4003;
    protected final int requestCode3016 = 3016;
    protected final int requestCode3017 = 3017;
    protected final int requestCode3018 = 3018;
    protected final int requestCode3019 = 3019;
    protected final int requestCode3020 = 3020;

    protected final int requestCode3021 = 3021;
    protected final int requestCode3022 = 3022;
    protected final int requestCode3023 = 3023;
    protected final int requestCode3024 = 3024;
    protected final int requestCode3025 = 3025;
    protected final int requestCode3026 = 3026;
    protected final int requestCode3027 = 3027;
    protected final int requestCode3028 = 3028;
    protected final int requestCode3029 = 3029;
    protected final int requestCode3030 = 3030;
    protected final int requestCode3031 = 3031;
    protected ResponseEntity responseEntity;
    protected Response.Listener<ResponseEntity> responseListener;

    /**
     * Shared handler for failed requests. It shows a dialog or logs the user out, depending on
     * where the error came from.
     */
    public ErrorListener commonErrorListener = new ErrorListener() {
        @Override
        public void onError(ApiError error) {
            if (error.fromServer) {
                // Only server errors are checked for a code. Code 1003 ends the session through
                // onLoginExpired, and any other server code shows the server's own message.
                if (error.code == 1003) {
                    onLoginExpired();
                } else {
                    DialogUtil2.showMessage(BaseAppcompatActivity.this,error.message);
                }
            } else {
                // Errors that did not come from the server all get the same generic network error
                // text.
                DialogUtil2.showMessage(BaseAppcompatActivity.this,getResources().getString(R.string.network_error));
            }
        }
    };

    /**
     * A no-op listener for callers that ignore a successful result.
     */
    protected Response.Listener<ResponseEntity> defaultResponseListener = new Response.Listener<ResponseEntity>() {

        @Override
        public void onResponse(ResponseEntity s) {
            // Do nothing.
        }
    };

    /**
     * A no-op listener for callers that want failures ignored silently.
     */
    protected ErrorListener defaultErrorListener = new ErrorListener() {
        @Override
        public void onError(ApiError error) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    protected DalviVoApp getApp() {
        // Fetched lazily and cached, so later calls reuse the same instance.
        if (app == null) {
            app = DalviVoApp.getInstance();
        }
        return app;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 获得当前Activity的类名
        AnalyticsAgent.onPageStart(getClass().getSimpleName());
        AnalyticsAgent.onResume(this);
        Bugtags.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Uses the same simple class name as onPageStart in onResume, so the page start and end
        // calls pair up.
        AnalyticsAgent.onPageEnd(getClass().getSimpleName());
        AnalyticsAgent.onPause(this);
        // The cancel key is the fully qualified class name, unlike the simple name used for
        // analytics.
        RequestQueueManager.getInstance().cancel(getClass().getName());
        Bugtags.onPause(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Bugtags sees every touch first, but the return value comes only from normal dispatch, so
        // Bugtags never consumes the event.
        Bugtags.onDispatchTouchEvent(this, ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * 登录信息过期
     */
    protected void onLoginExpired() {
        // Logging out clears the "user_info" preferences and shows the expiry message on this
        // activity. It then opens the home screen, which gets the same message in the "content"
        // extra.
        PrefUtil.clear(this, "user_info");
        Intent home = new Intent(this, NormalHomeActivity.class);
        home.putExtra("content", "您的登陆信息已经失效，请重新登陆");
        DialogUtil2.showMessage(this,"您的登陆信息已经失效，请重新登陆");

        // The three push message state keys are reset to "1" as part of the logout.
        PrefUtil.putString(this, PrefUtil.PrefKey.PROP_GT_PUSH_MESSAGE_STATE_HD, "1");
        PrefUtil.putString(this, PrefUtil.PrefKey.PROP_GT_PUSH_MESSAGE_STATE_ZX, "1");
        PrefUtil.putString(this, PrefUtil.PrefKey.PROP_GT_PUSH_MESSAGE_STATE_XT, "1");
        startActivity(home);
    }

    /**
     * 检查登录状态
     */
    public void stepNextWithCheckLogin(Class<? extends Activity> cls, int forward, Bundle extras) {
        // The default is an empty string, so a missing token is treated the same as an empty one
        // and leads to the login screen.
        String token = PrefUtil.getString(this, PrefUtil.PrefKey.USER_TOKEN, "");
        if (CheckLogicUtil.isEmpty(token)) {
            // On the login path the forward code is kept but extras is not passed on; only the
            // logged-in path forwards extras.
            stepToLogin(forward, null);
        } else {
            Intent next = new Intent(this, cls);
            if (extras != null) {
                next.putExtras(extras);
            }
            startActivity(next);
        }
    }

    /**
     * 跳转到登录页面
     */
    public void stepToLogin(int forward, Bundle extras) {
        Intent toLogin = new Intent(this, LoginActivity.class);
        // The forward code travels to the login screen so that stepToLoginForward can choose the
        // next screen afterwards.
        toLogin.putExtra("forward", forward);
        if (extras != null) {
            toLogin.putExtras(extras);
        }
        startActivity(toLogin);
    }

    /**
     * 登录完成的跳转
     */
    public void stepToLoginForward(int forward) {
        stepToLoginForward(forward, null);
    }

    /**
     * 登录完成的跳转
     */
    public void stepToLoginForward(int forward, Bundle extras) {
        Intent toNext = null;
        // A forward of -1 closes this screen, 0 opens the user center and 1 opens order
        // confirmation. Any other value does nothing. For example, forward 1 with extras starts
        // ConfirmOrderActivity carrying those extras, while -1 ignores extras because toNext stays
        // null.
        switch (forward) {
            case -1:
                finish();
                break;
            case 0:
                toNext = new Intent(this, UserCenterActivity.class);
                break;
            case 1:
                toNext = new Intent(this, ConfirmOrderActivity.class);
                break;
            default:
                break;
        }

        if (toNext != null) {
            if (extras != null) {
                toNext.putExtras(extras);
            }
            startActivity(toNext);
        }
    }

    protected void hideWaitDialog() {
        // The isShowing guards make repeated hide or show calls harmless. There is no null check,
        // so waitDialog must be assigned before either call.
        if (this.waitDialog.isShowing()) this.waitDialog.dismiss();
    }

    protected void showWaitDialog() {
        if (!this.waitDialog.isShowing()) this.waitDialog.show();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
