/*
 * Settings screen: onCreate binds views through ButterKnife, then syncs three SwitchButtons from
 * stored flags and attaches listeners that write each toggle straight back. The row holding
 * mSwitchButton is shown only when PlaybackState.isEnabled() is true. Taps on the bound rows all
 * land in onViewClicked, which dispatches on view id to open web pages, the store listing, other
 * screens, an update check or logout. logout clears session and stored user data, starts
 * HomeActivity and finishes the other tracked activities. The class also supplies status-bar
 * styling and a page name for ScreenAutoTracker analytics.
 */
package com.jaldelin.dalvivo.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvivo.framework.android.util.AppManager;
import com.dalvivo.framework.android.util.Constants;
import com.dalvivo.framework.android.util.DialogUtil;
import com.dalvivo.framework.android.util.PageNameApi;
import com.dalvivo.framework.android.util.RomUtils;
import com.dalvivo.framework.android.util.StatusBarUtil;
import com.dalvivo.framework.android.util.ViewUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.core.BaseRequestActivity;
import com.jaldelin.dalvivo.entity.SystemSettingKey;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.home.view.DailyRentPickerHelper;
import com.jaldelin.dalvivo.module.home.view.RentTimeCallback;
import com.jaldelin.dalvivo.module.usercenter.logOff.activity.LogOffActivity;
import com.jaldelin.dalvivo.util.UpdateManager;
import com.jaldelin.dalvivo.view.SwitchButton;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;

import account.UserSession;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.AppPrefs;
import app.common.PlaybackState;
import app.common.RentalEventReporter;

import home.ConfigManager;

public class SetActivity extends BaseRequestActivity implements ScreenAutoTracker {

    @BindView(R.id.rl_back)
    public RelativeLayout rlBack;
    @BindView(R.id.tv_Title)
    public TextView tvTitle;
    @BindView(R.id.tv_Right)
    public TextView tvRight;
    @BindView(R.id.lin_currency)
    public View mLinCurrency;
    @BindView(R.id.switch_button)
    public SwitchButton mSwitchButton;
    @BindView(R.id.switch_button_push)
    public SwitchButton mSwitchButtonPush;
    @BindView(R.id.switch_button_user)
    public SwitchButton mSwitchButtonUser;




    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);

        // ButterKnife.bind locates SetActivity_ViewBinding and fills the @BindView fields and
        // click handlers; it must run after setContentView, because the views are looked up in the
        // inflated layout, and before any bound field below is touched.
        ButterKnife.bind(this);
        tvTitle.setText(getResources().getString(R.string.title_setup));
        //判断灰度是否开启
        if (PlaybackState.isEnabled()) {
            mLinCurrency.setVisibility(View.VISIBLE);
            //判断灰度是不是要创建钱包多账户
            if (PlaybackState.isSupported()) {
                mSwitchButton.setChecked(true);
            }else {
                mSwitchButton.setChecked(false);
            }
        }else {
            mLinCurrency.setVisibility(View.GONE);
        }

        // Each listener is attached only after its initial setChecked call, so restoring the saved
        // state here cannot reach the listener and write the same value back.
        mSwitchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton button, boolean isChecked) {
                //设置多账户控制的开关
                PlaybackState.setPlaybackFlag(isChecked);
            }
        });

        mSwitchButtonPush.setChecked(AppPrefs.isNeedPush());
        mSwitchButtonPush.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton button, boolean isChecked) {
                AppPrefs.setNeedPush(isChecked);
            }
        });

        // Each switch reads and writes its own stored flag, so toggling one never changes the
        // other two.
        mSwitchButtonUser.setChecked(AppPrefs.isNeedPushUser());
        mSwitchButtonUser.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton button, boolean isChecked) {
                AppPrefs.setNeedPushUser(isChecked);
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The switch dispatches on getId(), so each id here must also be wired in
     * SetActivity_ViewBinding, which routes every row's click to this method; rl_back is the only
     * one that is also a bound field.
     */
    @OnClick({R.id.ad_manager,R.id.agreement_rl,R.id.rela_evaluate, R.id.rela_opinion, R.id.rela_about_us, R.id.logout, R.id.rela_version,R.id.rela_logoff,R.id.rl_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            // Agreement and feedback both open WebActivity through the "url" and "title" extras;
            // the agreement also passes a "key" and reads its URL from ConfigManager at click time
            // instead of a constant.
            case R.id.agreement_rl:
                Intent intent=new Intent(getActivity(), WebActivity.class);
                intent.putExtra("key", SystemSettingKey.USERAGREEMENT.key);
                intent.putExtra("title",SystemSettingKey.USERAGREEMENT.name);
                intent.putExtra("url",ConfigManager.getInstance().getUserAgreement());
                startActivity(intent);
                break;
            case R.id.rela_evaluate:
                try {
                    // Builds a market: URI from this package name so a store app opens the
                    // listing; if no activity handles that scheme, startActivity throws and the
                    // catch shows a toast instead of crashing.
                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    Intent intent1 = new Intent(Intent.ACTION_VIEW, uri);
                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent1);
                } catch (Exception e) {
                    DialogUtil.ToastMessage(getResources().getString(R.string.your_phone_android_plateFrom));
                    e.printStackTrace();
                }
                break;
            case R.id.rela_opinion:
                Intent intent2=new Intent(this,WebActivity.class);
                intent2.putExtra("url", Constants.H5.OPINION_FEEDBACK);
                intent2.putExtra("title",getResources().getString(R.string.advice_upload));
                startActivity(intent2);
                break;
            case R.id.rela_about_us:
                startActivity(new Intent(this, AboutUsActivity.class));
                break;
            case R.id.logout:
                logout();
                break;
            case R.id.rela_version:
                // The update check is tagged "SetActivity" with three empty strings; onPicked
                // shows the current_is_newest string as a toast, and onCleared hands the callback
                // object to DailyRentPickerHelper.bindRentState.
                new UpdateManager(this).checkUpdate("SetActivity","", "", "", new RentTimeCallback() {
                    @Override
                    public void onPicked() {
                        showToast(getString(R.string.current_is_newest));
                    }

                    @Override
                    public void onCleared() {
                        DailyRentPickerHelper.bindRentState(this);
                    }
                });
                break;
            case R.id.rela_logoff://注销
                startActivity(new Intent(this, LogOffActivity.class));
                break;
            case R.id.ad_manager:
                // Unlike the other cases, no Intent is built here; the launch goes through
                // ViewUtil.startActivity.
                ViewUtil.startActivity(AdManagerActivity.class);
                break;
        }
    }


    /**
     * 退出销毁
     */
    private void logout() {
        // The in-memory session and the stored "user_info" and "opearte" prefs are cleared first,
        // so HomeActivity, started below, begins only after the old user's data is gone.
        UserSession.getInstance().clearSession();
        UserSession.getInstance().setSessionId("");
        AppPrefs.clearPrefs("user_info");
        AppPrefs.clearPrefs("opearte");
        AppPrefs.setPropGtPushMessageState("1");

        //智能量化工具埋点用户ID置空
        AppPrefs.setDataReportSessionId("");
        // This runs after the report session id has been blanked, so DalviVoApp picks up the cleared
        // state before the reporter is flushed.
        DalviVoApp.setSessionId();
        RentalEventReporter.getInstance().flush();
        // HomeActivity is started before the sweep, so a screen is already queued to show while
        // this one and the others are finished.
        startActivity(new Intent(this, HomeActivity.class));
        // getAllActivity() is called up to three times; the guard skips the loop on null or an
        // empty collection, null entries are skipped inside, and the instanceof check keeps any
        // HomeActivity already in the stack alive while this activity itself is finished.
        if (AppManager.getAppManager().getAllActivity() != null && AppManager.getAppManager().getAllActivity().size() > 0) {
            for (Activity act : AppManager.getAppManager().getAllActivity()) {
                if (!(act instanceof HomeActivity) && act != null) {
                    act.finish();
                }
            }
        }
        // Runs last, after the session is cleared and the other screens have been told to finish.
        ViewUtil.userLogout();
    }

    @Override
    public void setStatusBar() {
        //oppo手机6.0以下手机不设置沉浸式  全面屏适配
        if (!RomUtils.isOppo() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setLightMode(this);
            StatusBarUtil.setColorNoTranslucent(this, -1);

        }
    }

    @Override
    public String getScreenUrl() {
        return null;
    }

    @Override
    public org.json.JSONObject getTrackProperties() throws JSONException {
        // Analytics page properties come from PageNameApi, keyed by the fixed page code "grzx_sz".
        return PageNameApi.getPageName("grzx_sz");
    }

}
