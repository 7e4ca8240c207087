/*
 * Lets a user bind a credit card in two network steps. The code button sends the card holder's
 * details through OrderApi2.bindCard. On success it stores the returned token and external
 * reference, starts a one-minute countdown on the code button and enables the bind button. The
 * bind button sends the same fields plus the typed code, the stored token and reference, and the
 * businessType from the launching intent through OrderApi2.bindBankCard, then broadcasts a
 * certificate-update action and closes. The card field is regrouped into blocks of four as the
 * user types, and the tip icons open CreditAlertDialogActivity.
 */
package com.jaldelin.dalvivo.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Handler;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.framework.android.util.DialogUtil;
import com.dalvivo.framework.android.util.RomUtils;
import com.dalvivo.framework.android.util.StatusBarUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.core.BaseActivity;
import com.jaldelin.dalvivo.entity.BindCredit;
import com.jaldelin.dalvivo.entity.SystemSettingKey;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.order.api.OrderApi2;

import home.ConfigManager;

/**
 * 绑定信用卡
 */
public class BindCreditActivity extends BaseActivity implements View.OnClickListener {


    public TextView titleText;//标题
    public TextView getSmsCodeText;//获取验证码
    public EditText nameEdit;//用户名
    public EditText idNumberEdit;//用户身份证号
    public EditText cardNumberEdit;//用户信用卡
    public EditText validityPeriodEdit;//有效期
    public EditText cvv2Edit;//CVV2
    public EditText mobileEdit;//手机号
    public EditText codeEdit;//验证码
    public Button commitButton;
    public RelativeLayout getSmsCodeLayout;//获取验证码的View
    public RelativeLayout tipsLayout;
    public ImageView timeTipsIcon;//有效期图标
    public ImageView cvv2TipsIcon;//cvv2图标
    public TextView protocolText;//协议txt
    public CheckBox agreeCheckBox;//条款确认框


    /**
     * Seconds left on the code button. countdownRunnable lowers it by one per tick and sets it
     * back to 60 once it reaches zero, so each new countdown starts from 60.
     */
    public int countdown = 60;//验证码倒计时间
    /**
     * Runs countdownRunnable's ticks; onDestroy removes any tick still queued on it.
     */
    public Handler handler = new Handler();//倒计时处理者
    /**
     * Token from a successful bindCard reply. It is null until then and reset to null at every new
     * code request, and the bind step refuses to run while it is empty.
     */
    public String token;
    /**
     * Reference from the same bindCard reply, sent back with the bind request and cleared together
     * with token.
     */
    public String externalRefNumber;
    public boolean counting = false;//是否验证码倒计时
    public boolean canRequest = true;//是否可以发送短信请求
    /**
     * Read from the launching intent's "businessType" extra and passed unchanged to bindBankCard;
     * it is null when the extra is absent.
     */
    public String businessType;


    @Override
    public void findViewById() {
        titleText = findViewById(R.id.tv_Title);
        getSmsCodeText = findViewById(R.id.get_sms_code_txt);//获取验证码
        nameEdit = findViewById(R.id.name);
        idNumberEdit = findViewById(R.id.idNumber);
        cardNumberEdit = findViewById(R.id.cardNumber);
        // The formatter is attached as soon as the card field is found, so every later change to
        // its text is regrouped.
        addCardNumberFormatter(cardNumberEdit);
        validityPeriodEdit = findViewById(R.id.validityPeriod);
        cvv2Edit = findViewById(R.id.cvv2);
        mobileEdit = findViewById(R.id.mobileNumber);
        codeEdit = findViewById(R.id.code);
        getSmsCodeLayout = findViewById(R.id.get_sms_code_layout);
        commitButton = findViewById(R.id.commit);
        protocolText = findViewById(R.id.protocol);
        protocolText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        agreeCheckBox = findViewById(R.id.agree_cb);
        // The bind button starts disabled. bindCard's success callback enables it, and each new
        // code request disables it again.
        commitButton.setEnabled(false);
        timeTipsIcon = findViewById(R.id.manage_credit_tips_time_icon);
        cvv2TipsIcon = findViewById(R.id.manage_credit_tips_cvv2_icon);
        titleText.setText(getString(R.string.title_bind_credit));//标题栏
    }


    @Override
    public void initData() {
        businessType = getIntent().getStringExtra("businessType");
    }


    @Override
    public void initListener() {
        // Back, bind, the agreement link, the code button and both tip icons all go to onClick,
        // which switches on the view id.
        findViewById(R.id.rl_back).setOnClickListener(this);
        findViewById(R.id.commit).setOnClickListener(this);//绑定按钮
        findViewById(R.id.protocol).setOnClickListener(this);//绑定协议
        getSmsCodeLayout.setOnClickListener(this);//获取验证码按钮
        timeTipsIcon.setOnClickListener(this);
        cvv2TipsIcon.setOnClickListener(this);
    }


    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        // Only the two tip-icon branches use this intent. Each sets a TYPE extra that
        // CreditAlertDialogActivity reads to choose which image to show.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.manage_credit_tips_time_icon://关于有效期
                intent.setClass(BindCreditActivity.this, CreditAlertDialogActivity.class);
                intent.putExtra("TYPE", "time");
                startActivity(intent);
                break;
            case R.id.manage_credit_tips_cvv2_icon://关于CVV2
                intent.setClass(BindCreditActivity.this, CreditAlertDialogActivity.class);
                intent.putExtra("TYPE", "cvv2");
                startActivity(intent);
                break;

            case R.id.rl_back:
                finish();
                break;
            // Code request: checks name, ID number, card number, validity, CVV2 and phone in that
            // order and stops at the first empty one with its own toast. break only leaves the
            // switch, so the click is still tracked at the end.
            case R.id.get_sms_code_layout://获取验证码
                String names = nameEdit.getText().toString();
                String idNumbers = idNumberEdit.getText().toString();//身份证号
                String cardNumber = cardNumberEdit.getText().toString();//信用卡号
                String validityPeriod = validityPeriodEdit.getText().toString();//有效期
                String cvv2 = cvv2Edit.getText().toString();//cvv2
                String phones = mobileEdit.getText().toString();//手机号
                if (CheckLogicUtil.isEmpty(names)) {
                    DialogUtil.ToastMessage(getResources().getString(R.string.error_credit_bind_name));
                    break;
                }
                if (CheckLogicUtil.isEmpty(idNumbers)) {
                    DialogUtil.ToastMessage(getResources().getString(R.string.error_credit_bind_id_number));
                    break;
                }
                if (CheckLogicUtil.isEmpty(cardNumber)) {
                    DialogUtil.ToastMessage(getResources().getString(R.string.error_credit_bind_card_number));
                    break;
                }
                // The length counts the spaces the formatter inserts: 16 digits show as 19
                // characters and pass, while 17 digits show as 21 and are rejected. The text is
                // sent as shown, spaces included.
                if (cardNumber.length() > 20) {
                    DialogUtil.ToastMessage(getResources().getString(R.string.error_credit_bind_card_number_length));
                    break;
                }
                if (CheckLogicUtil.isEmpty(validityPeriod)) {
                    DialogUtil.ToastMessage(getResources().getString(R.string.error_credit_bind_validdate));
                    break;
                }
                if (CheckLogicUtil.isEmpty(cvv2)) {
                    DialogUtil.ToastMessage(getResources().getString(R.string.error_credit_bind_cvv2));
                    break;
                }
                if (CheckLogicUtil.isEmpty(phones)) {
                    DialogUtil.ToastMessage(getResources().getString(R.string.error_credit_bind_mobile));
                    break;
                }
                // The old token and reference are dropped and the bind button is disabled before
                // the request, so a failed request leaves nothing from an earlier reply to submit.
                this.token = null;
                this.externalRefNumber = null;
                commitButton.setEnabled(false);
                commitButton.setBackgroundResource(R.drawable.bg_log_button_input);
                getLoadingDialog().show();
                addDisposable(OrderApi2.bindCard(names, idNumbers, cardNumber, validityPeriod, cvv2, phones),
                        new SubscriberCallBack<>(new ApiCallback<BindCredit>() {
                            @Override
                            public void onSuccess(BindCredit model) {
                                // Stores what the bind step needs, then starts the countdown at
                                // once; the first tick shows 59s.
                                token = model.getToken();
                                externalRefNumber = model.getExternalRefNumber();
                                handler.post(countdownRunnable);
                                commitButton.setEnabled(true);
                                commitButton.setBackgroundResource(R.drawable.bg_black_bottom_btn);
                            }

                            @Override
                            public void onCompleted() {
                                DialogUtil.hideIndeterminateProgress(getLoadingDialog());
                            }

                            @Override
                            public void onFailure(int code, String msg) {
                                showError(code, msg);
                            }

                            @Override
                            public void onFailure(int code, String msg, Object o) {
                                // The three-argument failure form ignores its extra object and
                                // reports through the two-argument one.
                                onFailure(code, msg);
                            }
                        }));
                break;
            case R.id.protocol:
                Intent intent2 = new Intent(BindCreditActivity.this, WebActivity.class);
                intent2.putExtra("key", SystemSettingKey.ABOUTCREDIT.key);
                intent2.putExtra("title", SystemSettingKey.ABOUTCREDIT.name);
                intent2.putExtra("url", ConfigManager.getInstance().getAboutCredit());
                startActivity(intent2);
                break;
            // Bind: repeats the code request's checks, then requires the typed code, a token from
            // a successful code request and the ticked agreement box, each failing with its own
            // toast.
            case R.id.commit://绑定按钮
                String name = nameEdit.getText().toString();
                String idNumber2 = idNumberEdit.getText().toString();//身份证号
                String cardNumber2 = cardNumberEdit.getText().toString();//信用卡号
                String validityPeriod2 = validityPeriodEdit.getText().toString();//有效期
                String cvv22 = cvv2Edit.getText().toString();//cvv2
                String phone = mobileEdit.getText().toString();//手机号
                String code = codeEdit.getText().toString();//验证码
                if (CheckLogicUtil.isEmpty(name)) {
                    DialogUtil.ToastMessage(getResources().getString(R.string.error_credit_bind_name));
                    break;
                }
                if (CheckLogicUtil.isEmpty(idNumber2)) {
                    DialogUtil.ToastMessage(getResources().getString(R.string.error_credit_bind_id_number));
                    break;
                }
                if (CheckLogicUtil.isEmpty(cardNumber2)) {
                    DialogUtil.ToastMessage(getResources().getString(R.string.error_credit_bind_card_number));
                    break;
                }
                if (cardNumber2.length() > 20) {
                    DialogUtil.ToastMessage(getResources().getString(R.string.error_credit_bind_card_number_length));
                    break;
                }
                if (CheckLogicUtil.isEmpty(validityPeriod2)) {
                    DialogUtil.ToastMessage(getResources().getString(R.string.error_credit_bind_validdate));
                    break;
                }
                if (CheckLogicUtil.isEmpty(cvv22)) {
                    DialogUtil.ToastMessage(getResources().getString(R.string.error_credit_bind_cvv2));
                    break;
                }
                if (CheckLogicUtil.isEmpty(phone)) {
                    DialogUtil.ToastMessage(getResources().getString(R.string.error_credit_bind_mobile));
                    break;
                }
                if (CheckLogicUtil.isEmpty(code)) {
                    DialogUtil.ToastMessage(getResources().getString(R.string.error_code_empty));
                    break;
                }
                // An empty token means no code request has succeeded since the last one was
                // started.
                if (CheckLogicUtil.isEmpty(this.token)) {
                    DialogUtil.ToastMessage(getResources().getString(R.string.error_credit_bind_request_code));
                    break;
                }

                if (!agreeCheckBox.isChecked()) {
                    DialogUtil.ToastMessage(getResources().getString(R.string.please_sure_dalvivo_pay_authorization));
                    break;
                }
                getLoadingDialog().show();
                // Sends the reference and token from the code request along with the typed code
                // and businessType.
                addDisposable(OrderApi2.bindBankCard(name, idNumber2, cardNumber2, validityPeriod2, cvv22,
                        phone, this.externalRefNumber, code, token, businessType),
                        new SubscriberCallBack<>(new ApiCallback<Object>() {

                            @Override
                            public void onCompleted() {
                                DialogUtil.hideIndeterminateProgress(getLoadingDialog());
                            }

                            @Override
                            public void onFailure(int code, String msg) {
                                showError(code, msg);
                            }

                            @Override
                            public void onSuccess(Object o) {
                                // Broadcasts the certificate-update action so registered receivers
                                // can refresh, then shows a toast and closes.
                                sendBroadcast(new Intent("com.jaldelin.ecrapp.action.UpdateUserCertificates"));
                                DialogUtil.ToastMessage(getResources().getString(R.string.binding_card_success));
                                finish();
                            }

                            @Override
                            public void onFailure(int code, String msg, Object o) {
                                onFailure(code, msg);
                            }
                        }));
                break;
        }
        // Runs for every click, including branches that stopped at a failed check.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onDestroy() {
        // Drops queued countdown ticks so the runnable stops touching this activity's views after
        // it is destroyed.
        handler.removeCallbacks(countdownRunnable);
        super.onDestroy();
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_bind_credit);
    }

    @Override
    public void setStatusBar() {
        // Status bar styling is skipped on Oppo ROMs below Android 6.0 (API 23). Everywhere else
        // the bar is set to light mode with a fixed colour.
        if (!(RomUtils.isOppo() && Build.VERSION.SDK_INT < Build.VERSION_CODES.M)) {
            StatusBarUtil.setLightMode(this);
            StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.nEEF3F1));
        }
    }

    /**
     * 给银行卡号添加分隔空格
     */
    public void addCardNumberFormatter(final EditText editText) {
        // The watcher keeps state across the three callbacks of one edit. beforeTextChanged
        // records the old length and space count, onTextChanged copies the new text and decides
        // whether to format, and afterTextChanged rebuilds the text.
        editText.addTextChangedListener(new TextWatcher() {

            private int lastLength = 0;
            private int currentLength = 0;
            private char[] chars;
            // Set when an edit needs regrouping and cleared at the end of afterTextChanged. It
            // also stops the setText inside afterTextChanged from formatting a second time.
            private boolean formatting = false;
            private int selection = 0;
            private StringBuffer buffer = new StringBuffer();
            // Spaces in the text before the edit, compared with the spaces added to work out how
            // far the cursor must move.
            private int spaceCount = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lastLength = s.length();
                // Emptied at the start of every edit so that onTextChanged leaves only the new
                // text in it.
                if (buffer.length() > 0) {
                    buffer.delete(0, buffer.length());
                }
                spaceCount = 0;
                for (int j = 0; j < s.length(); j++) {
                    if (s.charAt(j) == ' ') {
                        spaceCount++;
                    }
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                currentLength = s.length();
                buffer.append(s.toString());

                // Formats only when the length changed and is over 3. During the setText inside
                // afterTextChanged this runs again with formatting still true, so it flips to
                // false and the nested afterTextChanged does nothing.
                if (currentLength != lastLength && currentLength > 3 && !formatting) {
                    formatting = true;
                } else {
                    formatting = false;
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (formatting) {
                    selection = editText.getSelectionEnd();
                    // Strips every space first. li advances only when nothing was removed, so
                    // consecutive spaces are all caught.
                    for (int li = 0; li < buffer.length(); ) {
                        if (buffer.charAt(li) == ' ') {
                            buffer.deleteCharAt(li);
                            continue;
                        }
                        ++li;
                    }
                    int addSpaceCount = 0;
                    // Inserts a space wherever index+1 is a multiple of 5. Because the buffer
                    // grows as it goes, spaces land at 4, 9, 14 and so on: "12345" becomes "1234
                    // 5" with one space added.
                    for (int li2 = 0; li2 < buffer.length(); ++li2) {
                        if (((li2 + 1) % 5) == 0) {
                            buffer.insert(li2, ' ');
                            ++addSpaceCount;
                        }
                    }
                    // Moves the cursor past newly added spaces. Typing a fifth digit after "1234"
                    // gives addSpaceCount 1 against spaceCount 0, so the cursor goes from 5 to 6,
                    // just after the new digit.
                    if (addSpaceCount > spaceCount) {
                        selection = selection + (addSpaceCount - spaceCount);
                    }
                    this.chars = new char[buffer.length()];
                    buffer.getChars(0, buffer.length(), chars, 0);
                    String result = buffer.toString();
                    // The cursor is clamped to the new text before setText and again to what the
                    // field holds afterwards, so setSelection always gets an index inside the
                    // text.
                    if (selection < 0) {
                        selection = 0;
                    } else if (selection > result.length()) {
                        selection = result.length();
                    }
                    // Replacing the text re-enters all three callbacks; the check in onTextChanged
                    // makes that pass leave the text alone.
                    editText.setText(result);

                    Editable editable2 = editText.getText();
                    if (selection > editable2.length()) {
                        selection = editable2.length();
                    }
                    Selection.setSelection(editable2, selection);
                    formatting = false;
                }
            }
        });
    }

    /**
     * 验证码倒计时，每秒刷新一次
     */
    public Runnable countdownRunnable = new Runnable() {

        @Override
        public void run() {
            // A tick with time left decrements, shows the seconds, disables the code button and
            // reschedules itself one second later. Starting from 60, the button shows 59s down to
            // 0s, and the tick after that takes the else branch.
            if (countdown > 0) {
                countdown--;
                int color = Color.parseColor("#6f6f6f");
                getSmsCodeText.setTextColor(color);
                getSmsCodeText.setText(countdown + "s");
                handler.postDelayed(this, 1000);
                getSmsCodeLayout.setEnabled(false);
            } else {
                // At zero the chain ends: any other queued tick is dropped, the counter returns to
                // 60 and the button gets back its label and its clicks.
                handler.removeCallbacks(this);
                countdown = 60;
                int color = Color.parseColor("#ff7058");
                getSmsCodeText.setTextColor(color);
                getSmsCodeText.setText(getResources().getString(R.string.get_sms_code));
                getSmsCodeLayout.setEnabled(true);
            }
        }
    };


}
