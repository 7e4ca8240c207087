/*
 * Runs the account-cancellation screen, where the user confirms with a four-character picture code
 * and a six-digit SMS code. The presenter is created in initViews and starts the check; its
 * outcome comes back through the LogoffView methods, which open the assets dialog, the
 * blocking-items list or the form. The form loads an uncached picture code, asks the presenter for
 * an SMS code, and counts down before the send button works again. Next submits only the SMS code.
 * On success the user is sent home and the stored user data and analytics session are reset. The
 * dimming layer dialog_layer is shared by every dialog here, and each one hides it from its own
 * callback.
 */
package com.jaldelin.dalvivo.module.usercenter.logOff.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.inputmethodservice.KeyboardView;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dalvivo.base_library.util.AsyncTaskUtils;
import com.dalvivo.base_library.util.GlideUtils;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.Constants;
import com.dalvivo.framework.android.util.DialogUtil;
import com.dalvivo.framework.android.util.PageNameApi;
import com.dalvivo.framework.android.util.RomUtils;
import com.dalvivo.framework.android.util.StatusBarUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.CheckLogOffEntity;
import com.jaldelin.dalvivo.entity.SmsBean;
import com.jaldelin.dalvivo.model.CustomerListBean;
import com.jaldelin.dalvivo.module.base.activity.BaseActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.lanlavia.view.DarkDialog;
import com.jaldelin.dalvivo.module.usercenter.logOff.dialog.AssetsDialog;
import com.jaldelin.dalvivo.module.usercenter.modifyPhoneNumber.activity.ModifyPhoneNumberActivity;
import com.jaldelin.dalvivo.ui.adapter.ErrorListAdapter;
import com.jaldelin.dalvivo.util.DeviceIdHelper;
import com.jaldelin.dalvivo.view.TypefaceEditText;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.AppPrefs;
import app.common.CustomerServiceHelper;
import app.common.KeyboardHelper;

import app.dialog3.CancellationDialog;

import app.logoff.view.LogoffContract;

import presenter.LogOffPresenter;

/**注销账号*/
public class LogOffActivity extends BaseActivity<LogOffPresenter>
        implements LogoffContract.LogoffView, ScreenAutoTracker {
    /**
     * Shown by default; showErr hides it and shows err_layout in its place, and nothing here
     * switches them back.
     */
    @BindView(R.id.log_off_view)
    public View log_off_view;
    @BindView(R.id.err_layout)
    public View err_layout;
    @BindView(R.id.err_list)
    public RecyclerView recyclerView;
    /**
     * Dimming layer put under each dialog: it is made visible before CancellationDialog and
     * AssetsDialog open and is passed to the hint dialog as its top view, and those dialogs'
     * callbacks hide it.
     */
    @BindView(R.id.dialog_layer)
    public View dialog_layer;
    @BindView(R.id.tv_Title)
    public TextView tv_Title;
    @BindView(R.id.phone_number)
    public TextView phone;
    @BindView(R.id.et_verification_code)
    public TypefaceEditText imgEdt;
    @BindView(R.id.et_verification_code2)
    public TypefaceEditText smsEdt;
    @BindView(R.id.iv_verification_code)
    public ImageView mIvVerificationCode;
    @BindView(R.id.tv_verification_get)
    public TypefaceTextView sendCode;
    @BindView(R.id.bind_id_btn_next)
    public TypefaceTextView next;
    @BindView(R.id.keyboard_view)
    public KeyboardView mKeyboardView;
    @BindView(R.id.ll_keyboard)
    public LinearLayout mLlKeyboard;
    /**
     * Read from prefs once in initData2; it is used to mask the shown number and for the SIM
     * check, and both uses are guarded against empty or wrong-length values.
     */
    public String mobile;
    /**
     * Seconds left before sending is allowed again; it is set from the SMS response, lowered by
     * countdownRunnable and reset to 60 when it reaches zero.
     */
    public int countdown;
    /**
     * Stays null until the fetch callback delivers a non-null result; onHintConfirm passes
     * whatever is held at that moment.
     */
    public CustomerListBean customerInfo;
    // Set once the assets dialog has led on to the form.
    public boolean formShown;

    @Override
    public void setStatusBar() {
        // The white status bar with dark text is applied everywhere except on OPPO ROMs below
        // Android M (API 23).
        if (!RomUtils.isOppo() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setLightMode(this);//设置黑色字体
            StatusBarUtil.setColorNoTranslucent(this, Color.WHITE);
        }
    }

    @Override
    public void initViews() {
        // The presenter must exist before checkLogOff runs, because the check's result is reported
        // back through this class's LogoffView methods.
        presenter = new LogOffPresenter(this);
        presenter.checkLogOff();
    }

    @Override
    public int getLayoutId2() {
        return R.layout.activity_log_off;
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        tv_Title.setText(getString(R.string.item_log_off));
        // Later changes to the stored phone are not picked up; the send-code click reads the phone
        // from prefs again instead of using this field.
        mobile = AppPrefs.getUserPhone();
        loadCustomerInfo();
    }

    public final void loadCustomerInfo() {
        List<String> typeCodes = new ArrayList<>();
        // Only one type code is requested, and onHintConfirm opens customer service with the same
        // code.
        typeCodes.add("GF024");
        CustomerServiceHelper.fetchCustomerList("", "", "", typeCodes,
                new CustomerServiceHelper.CustomerListCallback() {
                    @Override
                    public void onResult(CustomerListBean customerListBean) {
                        if (customerListBean != null) {
                            customerInfo = customerListBean;
                        }
                    }
                });
    }

    /**显示图形验证码*/
    public final void loadImgCode() {
        // updateCode is fixed at 0 and the device id is appended. Because both the memory and disk
        // caches are skipped, each call, including a tap on the image, downloads a fresh picture
        // instead of reusing the one from the same URL.
        String url = Constants.SMS_PIC_CODE_Log0ff
                + "?updateCode=" + "0" +"&deviceId=" + DeviceIdHelper.getDeviceId();
        GlideUtils.with(this)
                .load(url)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(R.drawable.img_codeloading)
                .error(R.drawable.img_codetimeout)
                .into(mIvVerificationCode);
    }

    @Override
    public void checkBySimFailure(int errcode, String msg) {
        // Code 1002 replaces the server text with a fixed string resource; any other code shows
        // msg unchanged.
        if (errcode == 1002) {
            msg = ResourceUtils.getString(R.string.str_cant_cancel);
        }
        showHint(msg);
    }

    @Override
    public void checkBySimSuccess(String userId) {
        // The type extra tells the next screen which flow opened it, and userId carries the SIM
        // check's result.
        startActivity(new Intent(this, ModifyPhoneNumberActivity.class).putExtra("type", "LogOffActivity")
                .putExtra("userId", userId));
    }

    private void hideDialogLayer() {
        dialog_layer.setVisibility(View.GONE);
    }

    public final void showDialogLayer(boolean show) {
        // Passing false does nothing and does not hide the layer; it is hidden only when
        // CancellationDialog calls back hideDialogLayer.
        if (show) {
            dialog_layer.setVisibility(View.VISIBLE);
            new CancellationDialog(this, this::hideDialogLayer).show();
        }
    }

    public final void showKeyboard(EditText editText, int keyboardType) {
        // Posted to the field's message queue so the setup runs after pending work. A new
        // KeyboardHelper is built on every call: type 0 gives the English layout and any other
        // value the number layout.
        editText.post(new Runnable() {
            @Override
            public void run() {
                mLlKeyboard.setVisibility(View.VISIBLE);
                KeyboardHelper keyboardHelper = new KeyboardHelper(getActivity(),
                        editText, mKeyboardView);
                keyboardHelper.setEditText(editText);
                if (keyboardType == 0) {
                    keyboardHelper.showEnglishKeyboard();
                } else {
                    keyboardHelper.showNumberKeyboard();
                }
                keyboardHelper.show();
            }
        });
    }

    /**
     * The countdown uses this to switch between a grey, disabled label and a green, enabled one.
     */
    public final void updateSendCodeButton(String text, int textColor, boolean sendCodeEnable) {
        sendCode.setText(text);
        sendCode.setTextColor(textColor);
        sendCode.setEnabled(sendCodeEnable);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void showVancellationView(boolean b) {
        // Each call attaches the touch and text listeners below; showAssetsDiaog makes this call
        // only once.
        showDialogLayer(b);
        if (getActivity() != null) {
            showKeyboard(imgEdt, 0);
        }
        // Returning false leaves the touch unconsumed, so the field still takes focus and places
        // the cursor while the custom keyboard opens.
        imgEdt.setOnTouchListener((v, event) -> {
            if (getActivity() != null) {
                showKeyboard(imgEdt, 0);
            }
            return false;
        });
        // The SMS field gets the number keyboard (type 1), and the picture-code field gets the
        // English one (type 0).
        smsEdt.setOnTouchListener((v, event) -> {
            if (getActivity() != null) {
                showKeyboard(smsEdt, 1);
            }
            return false;
        });
        smsEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Next is enabled only for exactly 6 SMS characters and exactly 4 picture
                // characters; with 5 SMS digits it stays disabled.
                if (smsEdt.getText().toString().length() == 6 && imgEdt.getText().toString().length() == 4) {
                    next.setEnabled(true);
                } else {
                    next.setEnabled(false);
                }
            }
        });
        imgEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Removed before setText so the uppercase rewrite does not trigger this watcher
                // again and recurse; it is added back at the end.
                imgEdt.removeTextChangedListener(this);
                // For example, "ab1c" becomes "AB1C", and the cursor moves to the end, position 4.
                String inputCode = imgEdt.getText().toString().toUpperCase();
                imgEdt.setText(inputCode);
                imgEdt.setSelection(inputCode.length());
                // A 4-character code only turns the send label green and does not enable it, since
                // the enabled state changes only in updateSendCodeButton. Next still needs 6 SMS
                // digits, and any other length greys the label and disables Next.
                if (inputCode.length() == 4) {
                    sendCode.setTextColor(ResourceUtils.getColor(R.color.n02D644));
                    if (smsEdt.getText().toString().length() == 6) {
                        next.setEnabled(true);
                    }
                } else {
                    sendCode.setTextColor(ResourceUtils.getColor(R.color.n9dafbd));
                    next.setEnabled(false);
                }
                imgEdt.addTextChangedListener(this);
            }
        });
        // Only an 11-character number is masked, keeping the first 3 and last 4 digits:
        // 12345678901 becomes 123****8901. Other lengths leave the phone view as it is.
        if (!TextUtils.isEmpty(mobile) && mobile.length() == 11) {
            String ph = mobile.substring(0, 3) + "****" + mobile.substring(7, mobile.length());
            phone.setText(ph);
        }
        loadImgCode();
    }


    @Override
    public void getSmsCode(SmsBean sb) {
        if (sb != null) {
            // A null response leaves countdown unchanged; if it is 0, the first run immediately
            // resets it to 60 and re-enables the button.
            countdown = sb.getSecond();
        }
        AsyncTaskUtils.runOnUiThread(countdownRunnable);
    }

    @Override
    public void getSmsCodeFailure(int errcode, String msg) {
        showError(errcode, msg);
        // After a failed SMS request the typed picture code is cleared and a new picture is
        // fetched, so the user must read a new one.
        updateImgCode();
    }

    @Override
    public void logoffSuccess(CheckLogOffEntity succEntity) {
        DialogUtil.ToastMessage(getResources().getString(R.string.account_cancel_success));
        // Navigation home starts first, then the two preference groups are cleared and the push
        // state and analytics session are reset.
        startActivity(new Intent(this, HomeActivity.class));
        //清空偏好设置
        AppPrefs.clearPrefs("user_info");
        AppPrefs.clearPrefs("opearte");
        //重置推送保存的状态
        AppPrefs.setPropGtPushMessageState("1");
        //注销成功之后需要清空埋点中的 session 然后重新设置
        AppPrefs.setDataReportSessionId("");
        DalviVoApp.setSessionId();
    }

    @Override
    public void logoffFailure(int errcode, String msg, Object obj) {
        // Only code 1159 with a CheckLogOffEntity payload shows the list of blocking items; every
        // other failure goes to the generic showError.
        if (errcode == 1159 && obj != null && obj instanceof CheckLogOffEntity) {
            CheckLogOffEntity checkLogOffEntity = (CheckLogOffEntity) obj;
            showErr(checkLogOffEntity);
        } else {
            showError(errcode, msg);
        }
    }

    @OnClick({R.id.bind_id_btn_next, R.id.rl_back, R.id.iv_verification_code,
            R.id.tv_verification_get, R.id.ll_meeting_problems})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_meeting_problems: {
                // Without a stored phone the tap does nothing.
                if (!TextUtils.isEmpty(mobile)) {
                    presenter.checkBySim(mobile);
                }
            }
            break;
            case R.id.bind_id_btn_next:{
                // Only the SMS code is submitted; the picture code is not passed here.
                presenter.logOff(smsEdt.getText().toString());
            }
            break;
            case R.id.rl_back: {
                onBackPressed();
            }
            break;
            case R.id.iv_verification_code:{
                loadImgCode();
            }
            break;
            case R.id.tv_verification_get:{
                String picCode = imgEdt.getText().toString();
                // Exactly 4 characters are needed before an SMS is requested; otherwise a toast
                // asks for a correct picture code and no request is sent.
                if (TextUtils.isEmpty(picCode) || picCode.length() != 4) {
                    showToast("请输入正确的图形验证码");
                    return;
                }
                presenter.sendSmsCode(AppPrefs.getUserPhone(), picCode);
            }
            break;

        }
    }

    public void updateImgCode() {
        imgEdt.setText("");
        loadImgCode();
    }

    /**
     * Tick loop: with countdown 60, the first run shows 59 and reposts itself 1000 ms later. A run
     * that finds 0 removes any pending copy, sets countdown back to 60 and restores the green,
     * enabled label.
     */
    public Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            if (countdown > 0) {
                countdown--;
                updateSendCodeButton(countdown + getResources().getString(R.string.time_send_again),
                        Color.parseColor("#9DAFBD"), false);
                AsyncTaskUtils.delayedRunOnMainThread(this, 1000);
            } else {
                AsyncTaskUtils.removeMainThreadTask(this);
                countdown = 60;
                updateSendCodeButton(getResources().getString(R.string.get_sms_code),
                        Color.parseColor("#02D644"), true);
            }

        }
    };

    @Override
    public void onDestroy() {
        // Removes any pending tick so it cannot update views after the activity is destroyed.
        if (countdownRunnable != null) {
            AsyncTaskUtils.removeMainThreadTask(countdownRunnable);
        }
        super.onDestroy();
    }

    @Override
    public String getScreenUrl() {
        // No screen URL is reported; the page name comes from getTrackProperties instead.
        return null;
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        return PageNameApi.getPageName("grzx_sz_zxzh");
    }

    @Override
    public void showErr(CheckLogOffEntity entity) {
        // showDialogLayer(true) both shows the layer and opens a CancellationDialog. After that,
        // the form is hidden and the error list is shown.
        showDialogLayer(true);
        log_off_view.setVisibility(View.GONE);
        err_layout.setVisibility(View.VISIBLE);
        // A new vertical layout manager and adapter are built from entity.getList() on every call.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        ErrorListAdapter adapter = new ErrorListAdapter(this, entity.getList());
        recyclerView.setAdapter(adapter);
    }

    /**
     * Dismissing the assets dialog (its cancel or the back key) closes the whole activity; a click
     * hides the layer and goes on to the statement and the form, once.
     */
    @Override
    public void showAssetsDiaog(CheckLogOffEntity entity) {
        dialog_layer.setVisibility(View.VISIBLE);
        new AssetsDialog(this, entity, new AssetsDialog.ClickListener() {
            @Override
            public void onClick() {
                dialog_layer.setVisibility(View.GONE);
                // The isFinishing check stops the form from being set up while the activity is
                // closing.
                if (!formShown && !isFinishing()) {
                    formShown = true;
                    showVancellationView(true);
                }
            }

            @Override
            public void onDismiss() {
                dialog_layer.setVisibility(View.GONE);
                finish();
            }
        }).show();
    }

    public final void showHint(String msg) {
        // The hint dialog gets dialog_layer as its top view. Its dismiss hides the layer, confirm
        // opens customer service, and cancel only dismisses it.
        new DarkDialog.Builder(this)
                .setTitle(getString(R.string.Warm_prompt))
                .setMessage(this.getString(R.string.call_phone))
                .setCancelText(ResourceUtils.getString(R.string.back_tv))
                .setCancelVisible(true)
                .setCanceledOnTouchOutside2(false)
                .setContent(msg)
                .setTopView(dialog_layer)
                .setDismissListener(this::onHintDismiss)
                .setConfirmListener(this::onHintConfirm)
                .setCancelListener(Dialog::dismiss)
                .build()
                .show();
    }

    private void onHintDismiss(DialogInterface dialogInterface) {
        dialog_layer.setVisibility(View.GONE);
    }

    private void onHintConfirm(DarkDialog darkDialog) {
        // customerInfo may still be null if the fetch started in initData2 has not returned yet.
        CustomerServiceHelper.showCustomerService(this, "GF024",
                customerInfo, "");
        darkDialog.dismiss();
    }
}
