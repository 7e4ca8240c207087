/*
 * Coordinates login. startLogin ignores rapid taps, checks the cached startup config to decide
 * whether one-key login is on, fetches the agreement list and starts the SDK flow through
 * PhoneInfoCallback; otherwise it opens LoginActivity. After the SDK returns a token, loginByToken
 * exchanges it on the server, and handleLoginSuccess stores user data in AppPrefs and UserSession,
 * broadcasts "action.login", routes by the intent's "forward" extra and closes the login page.
 * Network calls run on the io scheduler and deliver on the main thread. One lazily created
 * instance holds lastClickTime for all callers.
 */
package app.login;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.MyApiCallback;
import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.framework.android.util.AppManager;
import com.dalvivo.framework.android.util.Constants;
import com.dalvivo.framework.android.util.DialogUtil;
import com.dalvivo.framework.android.util.LogUtil;
import com.dalvivo.framework.android.util.ViewUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.CreditCheckState;
import com.jaldelin.dalvivo.entity.PrivacyProtocolBean;
import com.jaldelin.dalvivo.entity.ProtocolItem;
import com.jaldelin.dalvivo.entity.UserInfo;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.home.model.StartUpEntity;
import com.jaldelin.dalvivo.module.login.activity.LoginActivity;
import com.jaldelin.dalvivo.module.person.activity.UserWalletActivity_;
import com.jaldelin.dalvivo.module.splash.model.Validate;
import com.jaldelin.dalvivo.module.trip.activity.MyTripActivity;
import com.jaldelin.dalvivo.ui.activity.RecommendSearchActivity;
import com.jaldelin.dalvivo.ui.activity.SetActivity;

import account.UserSession;

import app.order.api.OrderApi2;
import app.common.AppPrefs;
import app.common.CommonParams;
import app.common.NewUserChecker;
import app.common.RentalEventReporter;
import app.common.StringUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class OneKeyLoginController {
    public volatile static OneKeyLoginController instance;

    /**
     * Double-checked locking on the volatile field creates at most one instance even when threads
     * race on first use.
     */
    public static OneKeyLoginController getInstance() {
        if (instance == null) {
            synchronized (OneKeyLoginController.class) {
                if (instance == null) {
                    instance = new OneKeyLoginController();
                }
            }
        }
        return instance;
    }

    /**
     * Work runs on the io scheduler and results arrive on the main thread, so callbacks may touch
     * views.
     */
    public <T> void subscribeAsync(Observable observable, DisposableObserver<T> disposableObserver) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver);
    }

    public long lastClickTime=0;
    /**
     * Returns true when under 2000 ms have passed since the last accepted call; only accepted
     * calls move lastClickTime, so taps at 0, 1500 and 2500 ms are accepted, rejected and accepted
     * (2500 - 0 >= 2000).
     */
    public final boolean isFastClick() {
        long time = System.currentTimeMillis();
        if ( time - lastClickTime < 2000) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * One-key login closes the SDK authorization activity and drops its listeners; the classic
     * path finishes whatever activity AppManager reports as current.
     */
    public void closeLoginPage(boolean isOneKeyLogin) {
        if (isOneKeyLogin) {
            //闪验授权页销毁
            OneKeyLoginManager.getInstance().finishAuthActivity();
            OneKeyLoginManager.getInstance().removeAllListener();
        } else {
            Activity activity = AppManager.getAppManager().currentActivity();
            if (activity != null) {
                activity.finish();
            }
        }

    }

    /**
     * 获取协议列表
     */
    public void fetchPrivacyProtocol(final MyApiCallback<PrivacyProtocolBean>callback) {

        // The result reaches the callback on the main thread through SubscriberCallBack.
        subscribeAsync(OrderApi2.getUserVip(), new SubscriberCallBack<>(callback));

    }

    /**
     * 根据一键登录的token获取用户信息
     */
    public void loginByToken(String token, final MyApiCallback<Validate>callback) {
        // The token goes to registerIspToken, and the resulting Validate reaches the callback on
        // the main thread.
        subscribeAsync(OrderApi2.registerIspToken(token), new SubscriberCallBack<>(callback));

    }

    /**
     * 登录成功的处理逻辑，保存账号信息 执行上次中断操作 跳转首页等
     *
     * @param isOneKeyLogin 是否是一键登录，一键登录和非一键登录的两次界面销毁的方法是不一样的
     */
    public void handleLoginSuccess(Validate result, Intent intent, boolean isOneKeyLogin) {
        // These two steps run before the null checks, so even a null result records privacy
        // acceptance and clears the previous session.
        AppPrefs.setAcceptPrivacyProtocol(true);//同意协议
        UserSession.getInstance().clearSession();

        if (result == null) {
            return;
        }
        UserInfo userInfo = result.getUserInfo();
        if (userInfo == null) {
            return;
        }
        if (intent == null) {
            intent = new Intent();
        }

        // Stays empty when the intent has no BUNDLE_DATA extra.
        String recommendKey = "";
        if (intent.getStringExtra(Constants.BUNDLE_DATA) != null) {
            recommendKey = intent.getStringExtra(Constants.BUNDLE_DATA);
        }

        RentalEventReporter.getInstance().reportSignUpSucceed(recommendKey);

        AppPrefs.setUserNickname(userInfo.nickName);
        AppPrefs.setUserHeadImg(userInfo.headImg);
        AppPrefs.setUserPhone(userInfo.sim);

        UserSession.updateValidate(result);
        UserSession.getInstance().setSessionId(userInfo.headImg);

        String userId = userInfo.userId;
        if (!TextUtils.isEmpty(userId)) {
            AppPrefs.setUserId(userId);
            RentalEventReporter.getInstance().reportSimpleEvent(userId);
        }

        // 缓存用户的信用认证状态
        if (!TextUtils.isEmpty(userInfo.verifyCredit)) {
            //本地存储
            AppPrefs.setUserCreditState(CreditCheckState.getCheckStateName(Integer.valueOf(userInfo.verifyCredit)));

        }
        // Each default is written only when the stored value is empty, so values already saved
        // survive later logins.
        if (CheckLogicUtil.isEmpty(AppPrefs.getPropFirstLogin())) {
            AppPrefs.setPropFirstLogin("yes");
        }
        if (CheckLogicUtil.isEmpty(AppPrefs.getPushSwitch())) {
            AppPrefs.setPushSwitch("false");
        }

        if (CheckLogicUtil.isEmpty(AppPrefs.getPushUserCheckId())) {
            AppPrefs.setPushUserCheckId("false");
        }

        if (CheckLogicUtil.isEmpty(AppPrefs.getPushQualificationId())) {
            AppPrefs.setPushQualificationId("false");
        }

        if (CheckLogicUtil.isEmpty(AppPrefs.getPropFirstUpgrade())) {
            AppPrefs.setPropFirstUpgrade("yes");
        }
        //保存token
        String token = result.getToken();
        // Logs only whether a token arrived, never its value.
        LogUtil.e("======token=======" + (CheckLogicUtil.isEmpty(token) ? "empty" : "received"));
        // Common request params are rebuilt only after a non-empty token is saved.
        if (!CheckLogicUtil.isEmpty(token)) {
            AppPrefs.setUserToken(token);
            CommonParams.buildParams(); //生成common params
        }

        //请求判断是否为新用户
        NewUserChecker.requestNewUserStatus(null);

        Activity activity = AppManager.getAppManager().currentActivity();

        String loginAction = intent.getStringExtra(Constants.LOGIN_ACTION);
        // The broadcast carries LOGIN_ACTION from the incoming intent so listeners can resume the
        // interrupted action.
        Intent loginIntent = new Intent();
        loginIntent.setAction("action.login");
        if (!TextUtils.isEmpty(loginAction)) {
            loginIntent.putExtra(Constants.LOGIN_ACTION, loginAction);
        }
        LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).sendBroadcast(loginIntent);

        // Low users always go to HomeActivity, whatever the forward extra says.
        boolean lowUser = result.isLowUser();
        if (lowUser) {
            ViewUtil.startActivity(new Intent(activity, HomeActivity.class).putExtra("lowUser", lowUser));
            closeLoginPage(isOneKeyLogin);
        } else {
            // forward 0 (also the value when absent) and 4 only close the page; 9 opens the
            // intent's data URI; 10 starts the nested "intent_data" intent inside this app's
            // package and so requires that extra; other values go to forwardToTarget.
            int targetType = intent.getIntExtra("forward", 0);
            if (targetType != 4 && targetType != 0) {
                if (targetType == 9) {
                    Uri uri = intent.getData();
                    if (uri != null) {
                        ViewUtil.openUrl(uri.toString());
                    }
                    closeLoginPage(isOneKeyLogin);
                } else if (targetType == 10) {
                    Intent i = intent.getParcelableExtra("intent_data");
                    i.setPackage(activity.getPackageName());
                    ViewUtil.startActivity(i);
                    closeLoginPage(isOneKeyLogin);
                } else {
                    // Passes the extras of the broadcast intent, which hold at most LOGIN_ACTION,
                    // not the original intent's extras.
                    forwardToTarget(intent.getIntExtra("forward", -1), loginIntent.getExtras(), isOneKeyLogin);
                    closeLoginPage(isOneKeyLogin);
                }
            } else {
                closeLoginPage(isOneKeyLogin);
            }
        }
        // Shown on every path that gets past the null checks.
        DialogUtil.ToastMessage(DalviVoApp.getMyApplication().getString(R.string.login_success));
    }

    public void setLoadingVisible(boolean isVisible) {
        OneKeyLoginManager.getInstance().setLoadingVisibility(isVisible);
    }

    public void startAuthFlow(Intent intent, List<ProtocolItem> bean) {
        // The agreement list and intent are stored in PhoneInfoCallback and later read by the
        // theme builder and the follow-up callbacks.
        OneKeyLoginManager.getInstance().getPhoneInfo(new PhoneInfoCallback(this,bean,intent));
    }



    public void startLogin(String bundleData, Intent intent) {
        if (intent == null) {
            intent = new Intent();
        }
        // A rejected tap returns silently, before any extra is added to the intent.
        if (isFastClick()) {
            return;
        }
        if (!StringUtils.isEmptyString(bundleData)) {
            intent.putExtra(Constants.BUNDLE_DATA, bundleData);
        }
        StartUpEntity startInfo = AppPrefs.getStartUpEntity();
        // One-key login runs only when a startup entity is cached and its flag is on; otherwise
        // the classic login page opens.
        if (startInfo != null && startInfo.isOneKeyLoginOpened()) {
            Intent finalIntent = intent;
            //显示loading
            ViewUtil.onProgressStateChange(true);
            fetchPrivacyProtocol(new MyApiCallback<PrivacyProtocolBean>() {
                @Override
                public void onSuccess(PrivacyProtocolBean protocol) {
                    List<ProtocolItem> contractBeans;
                    if (protocol == null) {
                        contractBeans = new ArrayList<>();
                    }else {
                        contractBeans = protocol.getLoginContract();
                    }
                    startAuthFlow(finalIntent, contractBeans);
                }

                @Override
                public void onFailure(int code, String msg) {
                    // Both failure overloads go through onSuccess(null), so the flow continues
                    // with an empty agreement list instead of stopping.
                    onSuccess(null);
                }

                @Override
                public void onFailure(int code, String msg, Object data) {
                    onSuccess(null);
                }
            });
        } else {
            goToLoginActivity(intent);
        }
    }



    public void goToLoginActivity(Intent intent) {
        Activity activity = AppManager.getAppManager().currentActivity();
        if (intent == null) {
            intent = new Intent();
        }
        // Needs a current activity; setClass replaces any component already set on the intent.
        intent.setClass(activity, LoginActivity.class);
        activity.startActivity(intent);
    }
    public void forwardToTarget(int forward, Bundle bundle, boolean isClose) {
        Activity activity = AppManager.getAppManager().currentActivity();
        Intent targetIntent = null;
        switch (forward) {

            // -1 only closes the login page; codes not listed start nothing.
            case -1:
                closeLoginPage(isClose);
                break;
            case 2:
                targetIntent = new Intent(activity, RecommendSearchActivity.class);
                break;
            case 8:
                targetIntent = new Intent(activity, SetActivity.class);
                break;
            case 5:
                targetIntent = new Intent(activity, MyTripActivity.class);
                break;
            case 6:
                targetIntent = new Intent(activity, UserWalletActivity_.class);
                break;
        }
        // The bundle is merged into the target intent only when it is not null.
        if (targetIntent != null) {
            if (bundle != null) {
                targetIntent.putExtras(bundle);
            }
            activity.startActivity(targetIntent);
        }
    }
}
