/*
 * Lets the user edit their nickname: the nickname passed in prefills the input, and Save checks
 * the trimmed text and sends it with the stored head image URL through OrderApi.updateUserProfile.
 * On success the name is written to AppPrefs, returned to the caller as the "nickname" result
 * extra and announced with a local "action.refresh.userinfo" broadcast, and then the screen
 * closes. initData and initListener both use the views, so findViewById has to run before them.
 */
package com.jaldelin.dalvivo.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.framework.android.util.DialogUtil;
import com.dalvivo.framework.android.util.PageNameApi;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.core.BaseActivity;
import com.jaldelin.dalvivo.view.TypefaceEditText;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;

import app.order.api.OrderApi;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.AppPrefs;

/**
 * 修改昵称
 */
public class ModifyUserNameActivity extends BaseActivity implements ScreenAutoTracker {

    /**
     * Holds the prefilled nickname, then the trimmed text from the last Save tap; onSuccess stores
     * and returns this field, not the nicknameStr parameter.
     */
    public String newName;

    public RelativeLayout backLayout;
    public TypefaceTextView saveTextView;
    public TypefaceEditText nameEditText;

    @Override
    public JSONObject getTrackProperties() throws JSONException{
        // Analytics page properties for this screen come from PageNameApi, keyed by this page
        // name.
        return PageNameApi.getPageName("grzx_grxx_xgnc");
    }

    @Override
    public void findViewById() {
        backLayout = (RelativeLayout) findViewById(R.id.rl_back);
        saveTextView = (TypefaceTextView) findViewById(R.id.modify_name_save_tv);
        nameEditText = (TypefaceEditText) findViewById(R.id.modify_name_et);
    }

    @Override
    public String getScreenUrl() {
        return null;
    }

    @Override
    public void initData() {
        // The extra key is spelled "nikeName"; a caller using any other key leaves the field null
        // and the input empty.
        this.newName = getIntent().getStringExtra("nikeName");
        if (!TextUtils.isEmpty(newName)) {
            nameEditText.setText(newName);
            // Puts the cursor after the last character so typing appends to the old name.
            nameEditText.setSelection(newName.length());
        }
    }

    @Override
    public void initListener() {
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        saveTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Because of the trim, input made only of spaces counts as empty in the check
                // below.
                newName = nameEditText.getText().toString().trim();
                if(CheckLogicUtil.isEmpty(newName)){
                    DialogUtil.ToastMessage(getResources().getString(R.string.name_can_not_empty));
                    return;
                }
                // Allows 1 to 10 characters, each a CJK ideograph in this range, an ASCII letter
                // or a digit; e.g. "Tom2024" passes, "Tom_2024" fails on the underscore and
                // "abcdefghijk" fails at 11 characters.
                String nameCheckStr = "^[\u4e00-\u9fa5A-Za-z0-9]{1,10}$";//数字字母中文
                if(!newName.matches(nameCheckStr)){
                    DialogUtil.ToastMessage(getResources().getString(R.string.name_can_not_contain_special_char));
                    return;
                }
                // The head image URL is sent unchanged from AppPrefs because the update call takes
                // both values.
                commitUserInfo(newName, AppPrefs.getUserHeadImg());
            }
        });
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_modify_user_name);
    }

    /**
     * 发送广播，通知刷新个人信息
     */
    public final void sendRefreshBroadcast() {
        Intent intent = new Intent();
        intent.setAction("action.refresh.userinfo");
        LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).sendBroadcast(
                intent);
    }

    /**
     * 提交个人信息
     *
     */
    public void commitUserInfo(final String nicknameStr, final String headimgurl) {
        // Shown here and hidden again in onCompleted.
        getLoadingDialog().show();
        this.addDisposable(OrderApi.updateUserProfile(nicknameStr, headimgurl), new SubscriberCallBack<>(new ApiCallback<Object>() {
            @Override
            public void onFailure(int errCode, String message) {
                showError(errCode, message);
            }

            @Override
            public void onCompleted() {
                DialogUtil.hideIndeterminateProgress(getLoadingDialog());
            }

            @Override
            public void onSuccess(Object obj) {
                // Prefs are written before the broadcast goes out, so a receiver that reads
                // AppPrefs when it arrives sees the new name.
                AppPrefs.setUserNickname(newName);
                DialogUtil.ToastMessage(getString(R.string.success_commit_message));
                Intent intent = new Intent();
                intent.putExtra("nickname", newName);
                // The result is set before onBackPressed closes the screen so that the caller
                // receives the new nickname.
                setResult(Activity.RESULT_OK, intent);
                sendRefreshBroadcast();
                onBackPressed();
            }

            @Override
            public void onFailure(int errCode, String message, Object obj) {
                // The extra obj is ignored, and handling is delegated to the two-argument
                // onFailure.
                onFailure(errCode, message);
            }
        }));
    }
}
