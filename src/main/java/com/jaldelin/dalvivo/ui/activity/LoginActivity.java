/*
 * Signs a user in with a phone number and an SMS code. Tapping the code area validates the number
 * and requests a code; a successful send starts a once-a-second countdown that keeps the area
 * disabled until it runs out. login checks the inputs before calling the server, and on success
 * loginListener stores the user's profile, default flags and token in preferences, then routes to
 * the home screen or the requested destination. Every request shares errorListener, which always
 * dismisses the progress dialog.
 */
package com.jaldelin.dalvivo.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.dalvivo.base_library.util.CheckLogicUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.api.OrderApi;
import com.jaldelin.dalvivo.core.BaseActivity;
import com.jaldelin.dalvivo.core.network.ApiError;
import com.jaldelin.dalvivo.core.network.ErrorListener;
import com.jaldelin.dalvivo.entity.CreditCheckState;
import com.jaldelin.dalvivo.entity.ResponseEntity;
import com.jaldelin.dalvivo.entity.SystemSettingKey;
import com.jaldelin.dalvivo.entity.UserInfo;
import com.jaldelin.dalvivo.util.DialogUtil2;
import com.jaldelin.dalvivo.util.PrefUtil;
import com.jaldelin.dalvivo.util.SafeClickListener;

/**
 * 登录
 *
 */
public class LoginActivity extends BaseActivity {

    private ImageButton backButton;

    private EditText phoneEdit;

    private EditText smsCodeEdit;

    private Button loginButton;

    private RelativeLayout smsCodeLayout;

    private TextView smsCodeText;

    private LinearLayout loginLayout;

    private TextView agreeText;

    private CheckBox agreeCheckBox;

    /**
     * Created with the activity, this Handler is bound to the main looper, so the countdown
     * runnable can update views directly.
     */
    private Handler handler = new Handler();

    /**
     * Holds the seconds left before another code may be requested; it is reset to 60 when the
     * countdown ends.
     */
    private int countdown = 60;

    private int textColor = 0;

    private String savedPhone;

    private String savedCode;

    private String content;

    @Override
    public void setContentView() {
        this.setContentView(R.layout.activity_login);
    }

    @Override
    public void findViewById() {
        backButton = (ImageButton) findViewById(R.id.login_back);
        phoneEdit = (EditText) findViewById(R.id.phone);
        smsCodeEdit = (EditText) findViewById(R.id.sms_code);
        loginButton = (Button) findViewById(R.id.login);
        smsCodeLayout = (RelativeLayout) findViewById(R.id.get_sms_code_layout);
        smsCodeText = (TextView) findViewById(R.id.get_sms_code_txt);
        agreeText = (TextView) findViewById(R.id.login_agree_txt);
        agreeCheckBox = (CheckBox) findViewById(R.id.login_agree_cb);
    }

    @Override
    public void initData() {
        // An optional "content" extra is shown as a message as soon as the screen opens.
        if (getIntent().getStringExtra("content") != null) {
            content = getIntent().getStringExtra("content");
            DialogUtil2.showMessage(this, content);
        }
        // Upload failures also go through errorListener, so a failed token upload can show an
        // error message on an idle login screen.
        pushToken();
    }

    @Override
    public void initListener() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        smsCodeLayout.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                String phone = phoneEdit.getEditableText().toString();
                // String.matches needs the whole input to fit, so only 11 digits starting with 1
                // pass: "1" followed by ten digits is accepted, and ten digits or any spaces are
                // rejected.
                if (phone.matches("[1][0123456789]\\d{9}")) {
                    getProgressDialog().show();
                    OrderApi.sendSmsCode(LoginActivity.this, phone, smsSendListener,
                            errorListener);
                } else {
                    DialogUtil2.showMessage(LoginActivity.this, getResources().getString(R.string.error_phone_number));
                }
            }
        });

        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });

        agreeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this,
                        WebActivity.class);
                intent.putExtra("key", SystemSettingKey.USERAGREEMENT.key);
                intent.putExtra("title", SystemSettingKey.USERAGREEMENT.name);
                startActivity(intent);
            }
        });
    }

    private Response.Listener<ResponseEntity> smsSendListener = new Response.Listener<ResponseEntity>() {
        @Override
        public void onResponse(ResponseEntity response) {
            DialogUtil2.dismissDialog(getProgressDialog());
            // Posting the runnable now, rather than after a delay, makes the first tick show "59s"
            // at once.
            handler.post(countdownRunnable);
        }
    };
    Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            // Trace from 60: each run decrements and redraws, showing 59s down to 0s, and
            // reschedules itself. The run after 0s resets to 60, restores the label and enables
            // the area again, so requests are blocked for about 60 seconds.
            if (countdown > 0) {
                countdown--;
                textColor = Color.parseColor("#6f6f6f");
                smsCodeText.setTextColor(textColor);
                smsCodeText.setText(countdown + "s");
                handler.postDelayed(this, 1 * 1000);
                // Disabling the layout stops new code requests while the countdown is running.
                smsCodeLayout.setEnabled(false);
            } else {
                handler.removeCallbacks(this);
                countdown = 60;
                textColor = Color.parseColor("#ff7058");
                smsCodeText.setTextColor(textColor);
                smsCodeText.setText("获取验证码");
                smsCodeLayout.setEnabled(true);
            }
        }
    };

    public void login() {
        final String phone = phoneEdit.getEditableText().toString();
        final String smsCode = smsCodeEdit.getEditableText().toString();
        // The checks run in order and stop at the first failure: phone format, then a non-empty
        // code, then the agreement checkbox. Only when all three pass is the progress dialog shown
        // and the request sent.
        if (!phone.matches("[1][0123456789]\\d{9}")) {
            DialogUtil2.showMessage(this, getResources().getString(R.string.error_phone_number));
        } else if (CheckLogicUtil.isEmpty(smsCode)) {
            DialogUtil2.showMessage(this, "请输入正确的验证码");
        } else if (!agreeCheckBox.isChecked()) {
            DialogUtil2.showMessage(this, "请勾选《Gofun注册及租赁服务协议》");
        } else {
            getProgressDialog().show();
            OrderApi.login(LoginActivity.this, phone, smsCode,
                    loginListener, errorListener);
        }
    }

    private Response.Listener<ResponseEntity> loginListener = new Response.Listener<ResponseEntity>() {
        @Override
        public void onResponse(ResponseEntity response) {
            DialogUtil2.dismissDialog(getProgressDialog());
            // Round-trips modelData's "userInfo" entry through JSON text, turning the map the
            // server returned into a typed UserInfo.
            UserInfo userInfo = JSON.parseObject(
                    JSON.toJSONString(response.modelData
                            .get("userInfo")), UserInfo.class);
            PrefUtil.put(LoginActivity.this,
                    PrefUtil.PrefKey.USER_NICKNAME, userInfo.nickName);
            PrefUtil.put(LoginActivity.this,
                    PrefUtil.PrefKey.USER_HEAD_IMG, userInfo.headImg);
            PrefUtil.put(LoginActivity.this,
                    PrefUtil.PrefKey.USER_PHONE, userInfo.sim);
            // The numeric verifyCredit value is stored as a credit state name, not as the raw
            // number.
            PrefUtil.put(LoginActivity.this, PrefUtil.PrefKey.USER_CREDIT_STATE,
                    CreditCheckState.getCheckStateName(Integer.valueOf(userInfo.verifyCredit)));

            // Each of these four defaults is written only when the key is empty, so values from an
            // earlier login or changed in settings are kept.
            if (CheckLogicUtil.isEmpty(PrefUtil.get(LoginActivity.this, PrefUtil.PrefKey.PROP_FIRST_LOGIN, ""))) {
                PrefUtil.put(LoginActivity.this, PrefUtil.PrefKey.PROP_FIRST_LOGIN, "yes");
            }
            if (CheckLogicUtil.isEmpty(PrefUtil.get(LoginActivity.this, PrefUtil.PrefKey.PUSH_SWITCH, ""))) {
                PrefUtil.put(LoginActivity.this, PrefUtil.PrefKey.PUSH_SWITCH, "false");
            }
            if (CheckLogicUtil.isEmpty(PrefUtil.get(LoginActivity.this, PrefUtil.PrefKey.PUSH_USRR_CHECK_ID, ""))) {
                PrefUtil.put(LoginActivity.this, PrefUtil.PrefKey.PUSH_USRR_CHECK_ID, "false");
            }
            if (CheckLogicUtil.isEmpty(PrefUtil.get(LoginActivity.this, PrefUtil.PrefKey.PUSH_QUALIFCATION_ID, ""))) {
                PrefUtil.put(LoginActivity.this, PrefUtil.PrefKey.PUSH_QUALIFCATION_ID, "false");
            }


            // 如果后台有返回token则将其设置到本地
            String token = response.modelData.get("token") == null ? "" : response.modelData.get("token").toString();
            // An empty or missing token leaves any token already stored in place.
            if (!CheckLogicUtil.isEmpty(token)) {
                PrefUtil.put(LoginActivity.this, PrefUtil.PrefKey.USER_TOKEN, token);
            }
            // A forward of 4 goes home. Any other value is passed on with all extras; when the
            // extra is missing, the first read gives 0, so the second read passes -1.
            int good = getIntent().getIntExtra("forward", 0);
            if (good == 4) {
                goToHome();
            } else {
                stepToLoginForward(getIntent().getIntExtra("forward", -1), getIntent().getExtras());
                finish();
            }
        }
    };

    private ErrorListener errorListener = new ErrorListener() {
        @Override
        public void onError(ApiError error) {
            DialogUtil2.dismissDialog(getProgressDialog());
            if (error.serverError) {
                // Server errors with code 1003 close the dialog without a message; other server
                // errors show the server's text. Non-server failures show the generic network
                // error string.
                if (error.code != 1003) {
                    DialogUtil2.showMessage(LoginActivity.this, error.message);
                }
            } else {
                DialogUtil2.showMessage(LoginActivity.this, getResources().getString(R.string.network_error));
            }
        }
    };

    /**
     * 上传推送的token
     */
    public void pushToken() {
        OrderApi.uploadPushToken(LoginActivity.this, pushTokenListener,
                errorListener);
    }

    private Response.Listener<ResponseEntity> pushTokenListener = new Response.Listener<ResponseEntity>() {

        @Override
        public void onResponse(ResponseEntity response) {
        }

    };

    @Override
    protected void onDestroy() {
        // Removing pending ticks before destruction stops the runnable from updating views or
        // rescheduling itself after the activity is gone.
        handler.removeCallbacks(countdownRunnable);
        super.onDestroy();
    }

    private void goToHome() {
        Intent intent = new Intent();
        intent.setClass(this, NormalHomeActivity.class);
        // The custom action tells NormalHomeActivity to refresh, and this screen finishes so back
        // does not return to login.
        intent.setAction("com.jaldelin.dalvivo.home_refresh_action");
        startActivity(intent);
        finish();
    }

}
