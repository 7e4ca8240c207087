/*
 * Runs the phone login flow in three fragments stacked in one container: the first, one that
 * refreshes an image code, and one that runs an SMS countdown. showFragment changes which fragment
 * is visible. sendSms and login read the stored phone and image code and pass them to
 * LoginPresenter, which answers through onSmsSuccess, onSmsFail, loginSuccess and loginFail. On
 * success, profile fields, the token and default flags go into AppPrefs, and a local
 * "action.login" broadcast is sent. The screen then opens the home page or follows the forward
 * extra before closing. A local receiver registered in initData2 is unregistered in onDestroy.
 */
package com.jaldelin.dalvivo.module.login.activity;

import presenter.LoginPresenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;

import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.framework.android.util.Constants;
import com.dalvivo.framework.android.util.DialogUtil;
import com.dalvivo.framework.android.util.LogUtil;
import com.dalvivo.framework.android.util.ViewUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.CreditCheckState;
import com.jaldelin.dalvivo.entity.SmsBean;
import com.jaldelin.dalvivo.entity.UserInfo;
import com.jaldelin.dalvivo.module.base.activity.BaseActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.splash.model.Validate;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import account.UserSession;

import app.login.OneKeyLoginController;

import app.common.AppPrefs;
import app.common.CommonParams;
import app.common.NewUserChecker;
import app.common.RentalEventReporter;
import app.common.StatusBarUtil2;


import java.util.List;

import user.login.LoginContract;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.LoginView {

   @BindView(R.id.rl_content)
   public FrameLayout content;
   @BindView(R.id.bg)
   public View bg;
   /**
    * All three fragments are created once in initData2 and share one container for the life of the
    * activity; only their visibility changes.
    */
   public LoginFirstFragment firstFragment;
   public LoginSecondFragment secondFragment;
   public LoginNextFragment nextFragment;
   /**
    * phone and imageCode are set through the setters below and read whenever an SMS or login
    * request is built. Either one is null until its setter has run.
    */
   public String phone;
   public String imageCode;
   public CutKnifeReceiver cutKnifeReceiver;
   /**
    * Held until a login succeeds. saveProtocols writes it to preferences only then, and only if it
    * is non-empty.
    */
   public String protocols;
   //来自哪个页面
   public String fromPage = "";

   @Override
   public int getLayoutId2() {
       return R.layout.activity_login_;
   }

   @Override
   public void setStatusBar() {
       StatusBarUtil2.setStatusBarWhite(this, true);
   }

   @Override
   public void initViews() {
       // Every SMS and login request below goes through this presenter instance.
       presenter = new LoginPresenter(this);
   }

   @Override
   public void initData2(Bundle savedInstanceState) {
       AppPrefs.setDefault("");
       String sim = getIntent().getStringExtra("sim");
       // fromPage keeps its empty default unless the caller supplied the BUNDLE_DATA extra. It is
       // then passed to both event reports.
       if(null!=getIntent() && null!=getIntent().getStringExtra(Constants.BUNDLE_DATA)){
           fromPage = getIntent().getStringExtra(Constants.BUNDLE_DATA);
       }
       firstFragment = new LoginFirstFragment();
       secondFragment = new LoginSecondFragment();
       nextFragment = new LoginNextFragment();
       // All three fragments are added in one transaction with only the first shown. Later steps
       // just flip visibility, so a hidden fragment keeps its views and input when the user goes
       // back to it.
       getSupportFragmentManager().beginTransaction()
               .add(R.id.rl_content, firstFragment, LoginFirstFragment.class.getSimpleName())
               .add(R.id.rl_content, secondFragment, LoginSecondFragment.class.getSimpleName())
               .add(R.id.rl_content, nextFragment, LoginNextFragment.class.getSimpleName())
               .hide(secondFragment)
               .hide(nextFragment)
               .show(firstFragment)
               .commit();
       // The sim extra is forwarded to the first fragment only when present; an empty or missing
       // extra leaves that fragment untouched.
       if (!TextUtils.isEmpty(sim)) {
           firstFragment.setSim(sim);
       }
       RentalEventReporter.getInstance().reportEnterRegistrationPage(fromPage);
       // Paired with the unregister call in onDestroy. Both calls get LocalBroadcastManager
       // through the application context, which yields the same shared instance.
       registerCutKnifeReceiver();
   }

   /**
     * broadcast  启动秒杀弹框
     */
    public final void registerCutKnifeReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        // 开始一刀秒杀
        intentFilter.addAction("action.start.cut.one.knife");
        // The receiver is kept in a field so onDestroy can unregister this same object.
        cutKnifeReceiver = new CutKnifeReceiver();
        LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).registerReceiver(cutKnifeReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).unregisterReceiver(cutKnifeReceiver);
    }

    @Override
    public void finish() {
        super.finish();
        // Replaces the default exit animation with a bottom slide-out for every finish call,
        // including those in loginSuccess and onBackPressed.
        overridePendingTransition(0, R.anim.slide_bottom_out);
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setImageCode(String code) {
        this.imageCode = code;
    }

    public String getPhone() {
        return phone;
    }

    public String getImageCode() {
        return imageCode;
    }

    public void setProtocols(String protocols) {
        this.protocols = protocols;
    }

    /**
     * Positions map as follows: 0 is the first fragment, 1 the second, and any other value the
     * SMS-code fragment. For example, showFragment(2) shows nextFragment and hides the other two.
     * Every fragment the manager holds is visited, so fragments of any other type are hidden as
     * well.
     */
    public void showFragment(int position) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> fragments = fragmentManager.getFragments();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (fragments != null && fragments.size() > 0) {
            for (Fragment fragment : fragments) {
                if (position == 0) {
                    if (fragment instanceof LoginFirstFragment) {
                        transaction.show(fragment);
                    } else {
                        transaction.hide(fragment);
                    }
                } else if (position == 1) {
                    if (fragment instanceof LoginSecondFragment) {
                        transaction.show(fragment);
                    } else {
                        transaction.hide(fragment);
                    }
                } else {
                    if (fragment instanceof LoginNextFragment) {
                        transaction.show(fragment);
                    } else {
                        transaction.hide(fragment);
                    }
                }
            }
            // commitAllowingStateLoss lets the swap go through even after the activity has saved
            // its state, for example from a late network callback. The cost is that the change may
            // not be restored.
            transaction.commitAllowingStateLoss();
        }
    }

    public void saveProtocols() {
        if (!TextUtils.isEmpty(protocols)) {
            AppPrefs.setPrivacyProtocolList(protocols);
        }
    }

    public void sendSms(String type) {
        // For type "n" an empty string is sent instead of the image code. Any other type sends
        // whatever setImageCode stored, which is null if it was never called.
        String code = "n".equals(type) ? "" : getImageCode();
        presenter.sendSmsCode(getPhone(), type, code);
    }

    public void login(String code) {
        // The phone comes from the stored field, so setPhone has to have run first; otherwise null
        // is sent.
        presenter.loginByCode(getPhone(), code);
    }

    @Override
    public void loginSuccess(Validate model) {
        UserInfo data = model.getUserInfo();
        // These two steps run before the null check. A response without user info therefore still
        // sets the privacy flag and clears the session, then returns with nothing else saved and
        // the screen left open.
        AppPrefs.setAcceptPrivacyProtocol(true);

        UserSession.getInstance().clearSession();

        if (data == null) {
            return;
        }
        saveProtocols();
        RentalEventReporter.getInstance().reportSignUpSucceed(fromPage);
        AppPrefs.setUserNickname(data.nickName);
        AppPrefs.setUserHeadImg(data.headImg);
        AppPrefs.setUserPhone(data.sim);
        UserSession.updateValidate(model);
        UserSession.getInstance().setSessionId(data.headImg);
        String userId = data.userId;
        if (!TextUtils.isEmpty(userId)) {
            AppPrefs.setUserId(userId);
            RentalEventReporter.getInstance().reportSimpleEvent(userId);
        }

        if (!TextUtils.isEmpty(data.verifyCredit)) {
            // verifyCredit has to hold an integer. Integer.valueOf turns "1" into 1 but throws
            // NumberFormatException for other non-empty text such as "yes".
            AppPrefs.setUserCreditState(CreditCheckState.getCheckStateName(Integer.valueOf(data.verifyCredit)));
        }
        // Each default here is written only when the stored value is empty, so a value already
        // saved survives later logins.
        if (CheckLogicUtil.isEmpty(AppPrefs.getPropFirstLogin())){
            AppPrefs.setPropFirstLogin("yes");
        }
        if (CheckLogicUtil.isEmpty(AppPrefs.getPushSwitch())){
            AppPrefs.setPushSwitch("false");
        }
        if (CheckLogicUtil.isEmpty(AppPrefs.getPushUserCheckId())){
            AppPrefs.setPushUserCheckId("false");
        }
        if (CheckLogicUtil.isEmpty(AppPrefs.getPushQualificationId())){
            AppPrefs.setPushQualificationId("false");
        }
        if (CheckLogicUtil.isEmpty(AppPrefs.getPropFirstUpgrade())){
            AppPrefs.setPropFirstUpgrade("yes");
        }
        String token = model.getToken();
        LogUtil.e("======token=======");
        // The token is stored and the shared request parameters are rebuilt only when the response
        // carries a token. The rebuild comes after the token is stored.
        if (!CheckLogicUtil.isEmpty(token)) {
            AppPrefs.setUserToken(token);
            CommonParams.buildParams();
        }

        NewUserChecker.requestNewUserStatus(null);
        String loginAction = getIntent().getStringExtra(Constants.LOGIN_ACTION);// 从什么地方登陆操作
        Intent loiinIntent = new Intent();
        loiinIntent.setAction("action.login");
        // The broadcast carries the caller's LOGIN_ACTION only when one was given; otherwise
        // receivers get no such extra.
        if (!TextUtils.isEmpty(loginAction)) {
            loiinIntent.putExtra(Constants.LOGIN_ACTION, loginAction);
        }
        LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).sendBroadcast(loiinIntent);// 发送成功登陆的广播

        //关闭登陆页面
        OneKeyLoginController.getInstance().closeLoginPage(true);
        presenter.onLoginSucceeded();
        //登录之后跳转
        boolean lowUser = model.isLowUser();
        // A low user always goes to HomeActivity. Otherwise the forward extra picks the exit. 0,
        // which is also the value when the extra is absent, and 4 just close the screen. 9 first
        // opens the intent's data URI. 10 starts the intent passed in intent_data, limited to this
        // app's package. Any other value goes to stepToLoginForward with all the extras.
        if (lowUser) {
            //跳转首页
            startActivity(new Intent(this, HomeActivity.class).putExtra("lowUser", lowUser));
            finish();
        } else {
            int forward = getIntent().getIntExtra("forward", 0);
            if (forward == 0 || forward == 4) {
                finish();
            } else if (forward == 9) {
                Uri url = getIntent().getData();
                if (url != null) {
                    ViewUtil.openUrl(url.toString());
                }
                finish();
            } else if (forward == 10) {
                Intent intent = getIntent().getParcelableExtra("intent_data");
                intent.setPackage(getPackageName());
                startActivity(intent);
                finish();
            } else {
                // Reaching this branch means forward was present and not 0, 4, 9 or 10, so the -1
                // default is never used here.
                stepToLoginForward(getIntent()
                        .getIntExtra("forward", -1), getIntent().getExtras());
                finish();
            }
        }
        // Every path above has already requested finish before this toast, except the early return
        // for missing user info, which shows no toast.
        DialogUtil.ToastMessage(getString(R.string.login_success));
    }


   @Override
   public void loginFail(int code, String message) {
       // Besides showing the error, the SMS-code fragment is told to show its error state.
       showErrorWithoutSkip(code, message);
       nextFragment.etError();
   }

   @Override
   public void onSmsSuccess(SmsBean data) {
       // Type 0 with pic set to "true" moves to the image-code fragment and refreshes the image.
       // Type 0 without it, and every other type, shows the success toast and moves to the code
       // fragment. That fragment gets the phone and starts its timer with this response.
       if (data.getType() == 0) {
           String flag = data.getPic();// 是否需要图形验证码
           if (!TextUtils.isEmpty(flag) && "true".equals(flag)) {
               showFragment(1);
               secondFragment.updateImageCode();
           } else {
               // 显示验证码输入
               DialogUtil.ToastMessage(getString(R.string.send_sms_code_success));
               showFragment(2);
               nextFragment.setPhone(getPhone());
               nextFragment.startTimer(data);
           }
       } else {
           DialogUtil.ToastMessage(getString(R.string.send_sms_code_success));
           showFragment(2);
           nextFragment.setPhone(getPhone());
           nextFragment.startTimer(data);
       }

   }

   @Override
   public void onSmsFail(int code, String message, Object data, int requestCode) {
       // Codes 3203 and 2100 both refresh the image code, but only 3203 also switches to that
       // fragment. 2001 is handed to the first fragment, and every other code goes to the generic
       // error display.
       if (code == 3203) {
           showFragment(1);
           secondFragment.updateImageCode();
       } else if (code == 2100) {
           secondFragment.updateImageCode();
       } else if (code == 2001) {
           firstFragment.telValidateFail();
       } else {
           showError(code, message);
       }
   }

    @Override
    public void onRestart() {
        super.onRestart();
        if (nextFragment != null && nextFragment.isAdded()) {
            nextFragment.isVisible();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        DalviVoApp.syncMapView();
    }

    @Override
    public void onBackPressed() {
        // The first visible fragment decides. From the code or image-code step, back returns to
        // the first fragment; from the first step the screen closes. super.onBackPressed runs only
        // when no visible fragment is one of these three types.
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragmentList) {
            if (fragment != null && fragment.isVisible()) {
                if (fragment instanceof LoginNextFragment) {
                    showFragment(0);
                    return;
                } else if (fragment instanceof LoginSecondFragment) {
                    showFragment(0);
                    return;
                } else if (fragment instanceof LoginFirstFragment) {
                    finish();
                    return;
                }
            }
        }
        super.onBackPressed();
    }


    public class CutKnifeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The analytics helper records the broadcast before the action is read.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();
            "action.start.cut.one.knife".equals(action);
        }
    }


}
