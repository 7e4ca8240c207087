/*
 * Runs the launch screen. The presenter first loads the privacy agreement, and the answer arrives
 * in showProtocol. That method either shows a consent dialog or goes straight to next(), which
 * sets up crash reporting and starts config, the splash ad and the countdown. The presenter calls
 * back through the view methods to pass ad data and countdown values and to allow entering home.
 * startSkip is the shared exit: a one-shot flag lets only its first run build the home Intent from
 * the stored routing inputs, and an ad click stacks the ad target on top of home. A weakly-held
 * local broadcast receiver forwards location fixes to the presenter until onDestroy.
 */
package com.jaldelin.dalvivo.module.splash.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.location.AMapLocation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.mzule.activityrouter.router.Routers;
import com.dalvivo.base_library.util.AsyncTaskUtils;
import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.base_library.util.EnvUtil;
import com.dalvivo.base_library.util.GlideUtils;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.adapter.ViewHolder;
import com.dalvivo.framework.android.util.AndroidUtils;
import com.dalvivo.framework.android.util.Constants;
import com.dalvivo.framework.android.util.LogUtil;
import com.dalvivo.framework.android.util.StatusBarUtil;
import com.dalvivo.framework.android.util.ViewUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.PrivacyProtocolBean;
import com.jaldelin.dalvivo.module.base.activity.BaseActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.splash.model.SplashAdBean;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import com.jaldelin.dalvivo.util.DeviceIdHelper;
import com.jaldelin.dalvivo.view.banner.BannerNew;
import com.jaldelin.dalvivo.view.banner.adapter.BannerImageAdapter;
import com.jaldelin.dalvivo.view.banner.indicator.RoundCircleIndicator;
import com.jaldelin.dalvivo.view.banner.listener.OnPageChangeListener;
import com.jaldelin.dalvivo.view.dialog.PrivacyProtocolDialog;
import com.jaldelin.dalvivo_ad.model.AdData;
import com.igexin.sdk.PushManager;
import com.meishu.sdk.core.ad.splash.ISplashAd;
import com.meishu.sdk.core.loader.InteractionListener;
import com.meishu.sdk.core.utils.ResultBean;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.tencent.bugly.crashreport.CrashReport;

import account.UserSession;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.ui.callback.InputDialogListener;

import app.common.AdLauncher;
import app.common.AppPrefs;
import app.common.CacheDirUtil;
import app.common.DisplayUtils;
import app.common.ImageUploader2;
import app.common.NoOpHelper;
import app.common.RentalEventReporter;
import app.common.TextCallback;

import app.common2.StringUtil;

import splash.SplashPresenter;

import contract.SplashContract;

/**
 * Serves as the splash view for SplashPresenter. Each PrivacyProtocolDialog it opens is handed
 * this activity as its listener, so consent comes back through accept() and refusal through
 * exit().
 */
public class SplashActivity extends BaseActivity<SplashPresenter> implements SplashContract.SplashView, InputDialogListener {


    @BindView(R.id.rl_introduceLayout)
    public View rlIntroduceLayout;
    @BindView(R.id.guide_new_banner)
    public BannerNew guideNew;
    @BindView(R.id.view_stub)
    public ViewStub mViewStub;
    @BindView(R.id.view_stub_2)
    public ViewStub mViewStub2;
    @BindView(R.id.iv_icon)
    public ImageView mIvIcon;
    @BindView(R.id.lin_splash_skip)
    public LinearLayout mLinSplashSkip;
    @BindView(R.id.view_line)
    public View mViewLine; // 线
    @BindView(R.id.tv_splash_skip)
    public TextView mTvSplashSkip;

    @BindView(R.id.lin_splash_bottom)
    public LinearLayout mLinSplashBottom;
    @BindView(R.id.ad_logo)
    public View mIvAdLogo;

    @BindView(R.id.tv_intoMain)
    public View tv_intoMain;

    /**
     * Built lazily by netWorkNotEnable and kept after dismissal, so later calls reuse or skip it
     * rather than creating another one.
     */
    public MaterialDialog dialog;
    /**
     * Registered in initData2 and unregistered in onDestroy.
     */
    public LocationReceiver locationReceiver;


    /**
     * 路由类型
     */
    public String routerType;
    /**
     * 跳转路径
     */
    public String routerPath;
    /**
     * Data Uri of the launching Intent. startSkip uses it when no router path is set.
     */
    public Uri routeUri;
    /**
     * Ad data from the presenter; jumpToAdAction uses it ahead of adBean whenever it is non-null.
     */
    public AdData adData;
    public SplashAdBean adBean;
    /**
     * Set to true in next(), after the privacy check passes, and read back through canEnterMain().
     */
    public boolean enterMain;
    public BannerImageAdapter<Integer> guideAdapter;
    /**
     *  跳过布局父容器参数
     */
    public RelativeLayout.LayoutParams skipLayoutParams;
    /**
     * One-shot guard for startSkip, read and set only through markSkipHandled.
     */
    public boolean skipHandled = false;

    /**
     * 广告是否展示
     */
    public boolean isReportShow = false;
    /**
     * 广告是否点击
     */
    public boolean isReportClick = false;
    /**
     *  引导页是否展示
     */
    public boolean introduceShown;


    @Override
    public void initViews() {
        SplashActivity splashActivity = this;
        // The activity is passed twice, once as the view contract and once as the host activity.
        presenter = new SplashPresenter(this, splashActivity);

        presenter.init();
        // The agreement result comes back in showProtocol, which is the only place that starts the
        // rest of the launch flow.
        presenter.loadPrivacyProtocol();

    }

    @Override
    public int getLayoutId2() {
        return R.layout.activity_splash;
    }

    @Override
    public void initParams() {
        super.initParams();

        // A splash screen that is not its task's root would sit on top of an already running app,
        // so it is closed.
        if (!isTaskRoot()) {
            finish();
        }
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        // The original layout params are saved before anything changes them, so setAdTime can put
        // them back when it shows the skip button.
        skipLayoutParams = (RelativeLayout.LayoutParams) mLinSplashSkip.getLayoutParams();
        DalviVoApp.getInstance().setLastTime(System.currentTimeMillis());
        registerLocationReceiver();
        AppPrefs.init();
        // Both launch flags are reset on every cold start before the presenter reads them.
        AppPrefs.setLaunchFlag(false);
        AppPrefs.setSessionFlag(false);
        CacheDirUtil.getDiskCacheDir(this);
        // For a logged-in user with a stored avatar URL, the image is fetched with the application
        // context, saved locally, and the local path is put into the session. An empty save result
        // is ignored.
        if (UserSession.getInstance().isLoggedIn()) {
            String headImg = AppPrefs.getUserHeadImg();
            if (!TextUtils.isEmpty(headImg)) {

                GlideUtils.with(DalviVoApp.getMyApplication()).asBitmap().load(headImg).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        ImageUploader2.saveBitmap(resource, "headImg", headImg, new TextCallback() {
                            @Override
                            public void onResult(String mUrl) {
                                if (TextUtils.isEmpty(mUrl)) return;
                                LogUtil.e("asd", "cun");
                                UserSession.getInstance().setHeadImagePath(mUrl);
                            }
                        });
                    }
                });
            }
        }

        // The guide pager is built here but stays hidden until showIntroduce makes it visible.
        initGuideBanner();
        Intent intent = getIntent();
        Uri uri = intent.getData();
        // The field is assigned only for a non-null Uri, so a plain launcher start leaves routeUri
        // null.
        if (uri != null) {
            routeUri = uri;
        }

    }



    // MSA:开屏广告SDK
    @Override
    public void showMSAd(String posId) {
        // A ViewStub can be inflated only once, so this runs at most once per activity.
        View stubView = mViewStub2.inflate();
        RelativeLayout adContainer = stubView.findViewById(R.id.ad_splash_container);

        // The ad uses the full screen width and the screen height less 88dp. For example, a 2400px
        // screen at density 3 gets 2400 - 264 = 2136px.
        AdLauncher.loadSplashAd(posId, adContainer, DisplayUtils.getScreenWidth(),  DisplayUtils.getScreenHeight() -ViewUtil.dp2px(88.0F),  new AdLauncher.SplashAdCallback() {
            // Close, time-over, skip and error all go to presenter.skipToNext, so every way the ad
            // ends moves the launch on.
            public void onAdClosed() {
                presenter.skipToNext();
            }
            public void onAdTimeOver(ISplashAd ad) {
                presenter.skipToNext();
            }
            public void onAdSkip(ISplashAd ad) {
                presenter.skipToNext();
            }
            public void onAdError() {
                presenter.skipToNext();
            }
            @Override
            public void onAdReady(ISplashAd ad) {
                super.onAdReady(ad);
                if (ad == null) return;
                final ResultBean adData = ad.getData();
                // isReportShow makes sure the show event is reported once, even if onAdReady fires
                // again. A failed report is only logged, so the ad still displays.
                if (!isReportShow) {
                    isReportShow = true;
                    try {
                        RentalEventReporter.getInstance().reportAdShow("\u7f8e\u6570\u5f00\u5c4f\u5e7f\u544a", -1, -1, posId, adData.getSdkName());
                    } catch (Exception e ){
                        e.printStackTrace();
                    }
                }
                // The click listener is attached only once the ad is ready, because it needs the
                // ad's ResultBean for the SDK name.
                ad.setInteractionListener(new InteractionListener() {
                    @Override
                    public void onAdClicked() {
                        // The click event is reported at most once per activity, however many
                        // times the ad is tapped.
                        if (!isReportClick) {
                            isReportClick = true;
                            try {
                                RentalEventReporter.getInstance().reportAdClick("\u7f8e\u6570\u5f00\u5c4f\u5e7f\u544a", -1, -1,posId, adData.getSdkName());
                            } catch (Exception e ){
                                e.printStackTrace();
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Sets up crash reporting with channel, version code and package name. The device id is added
     * only when it is not empty. It runs from next(), so it never starts before the agreement
     * check passes.
     */
    public void initBugly() {
        String deviceId = DeviceIdHelper.getDeviceId();
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(DalviVoApp.getMyApplication());
        strategy.setAppChannel(EnvUtil.getDalvivoChannelName());  //设置渠道
        strategy.setAppVersion(EnvUtil.getAppVersionCode());   //App的版本
        strategy.setAppPackageName(DalviVoApp.getMyApplication().getPackageName());      //App的包名
        if (!StringUtil.isEmpty(deviceId)) {
            strategy.setDeviceID(deviceId);
        }
        // The debug build flag decides which of the two app-id string resources is used.
        String btguAppId = DalviVoApp.getMyApplication().getResources().getString(DalviVoApp.DALVIVO_DEBUG ? R.string.bugly_debug_app_id : R.string.bugly_app_id);
        CrashReport.initCrashReport(DalviVoApp.getMyApplication(), btguAppId, false, strategy);
        LogUtil.e("bugly:" + CrashReport.getDeviceID(this));

    }

    /**
     * Pages the three bundled guide drawables with a circle indicator.
     */
    public void initGuideBanner() {
        ViewUtil.setVisibility(rlIntroduceLayout, false);
        List<Integer> images = new ArrayList<>();
        images.add(R.drawable.guide1);
        images.add(R.drawable.guide2);
        images.add(R.drawable.guide3);

        guideAdapter = new BannerImageAdapter<Integer>(images) {
            @Override
            public void onBindView(ViewHolder holder, Integer data, int position, int size) {
                holder.setImageResource(R.id.banner_img, data);
            }
        };
        guideNew.setAdapter(guideAdapter);
        guideNew.setIndicator(new RoundCircleIndicator(this));
        guideNew.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The check uses the real count, not the adapter's item count. With three images,
                // only position 2 shows the enter button and saves the guide-seen flag. Swiping
                // back hides the button again, but the flag stays saved.
                boolean isLastPage = position == guideNew.getRealCount() - 1;
                ViewUtil.setVisibility(tv_intoMain, isLastPage);
                if (isLastPage) {
                    AppPrefs.setShowGuideView(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Listens for LOCATION_SUCCESS only through the app-local broadcast manager. The receiver
     * holds the activity weakly.
     */
    public void registerLocationReceiver() {
        // 地理位置刷新，广播接受
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("LOCATION_SUCCESS");
        locationReceiver = new LocationReceiver(this);
        LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).registerReceiver(locationReceiver, intentFilter);
    }


    @Override
    public void setStatusBar() {
        StatusBarUtil.setStatusBarFullTransparent(this);
    }

    /**
     * startInit runs at once, and startConfig is delayed 100 ms on the main thread.
     */
    public void start() {
        presenter.startInit();
        AsyncTaskUtils.delayedRunOnMainThread(new Runnable() {
            @Override
            public void run() {
                presenter.startConfig();
            }
        }, 100);
    }

    public void doNothing() {

    }


    /**
     * Does nothing once the activity is detached or destroyed.
     */
    @Override
    public void netWorkNotEnable(boolean showDialog) {
        if (!isAttached() || isDestroyed()) {
            return;
        }

        SplashActivity xhostActivity = this;
        // The dialog is created only when showDialog is true and none exists yet. A dialog that
        // was dismissed earlier is not shown again by a later call with true.
        if (dialog == null) {
            if (!showDialog) {
                return;
            }
            // The dialog cannot be cancelled, so it closes only through its button or through a
            // call with showDialog false. Either way the dismiss listener calls startSkip(false)
            // and the app continues to home.
            dialog = new MaterialDialog.Builder(this)
                    .title(ResourceUtils.getString(R.string.dialog_title))
                    .content(ResourceUtils.getString(R.string.network_not_enable))
                    .positiveColor(AndroidUtils.getColor(R.color.n0db95f))
                    .positiveText(R.string.confirm_ok)
                    .onPositive((d, w) -> xhostActivity.onDialogDismissClick(d, w))
                    .cancelable(false)
                    .dismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            startSkip(false);
                        }
                    })
                    .show();
        }
        // Calling with false closes an open dialog, and closing it triggers the skip above.
        if (null != dialog && !showDialog && !isFinishing() && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * The positive button dismisses the stored dialog, which fires its dismiss listener.
     */
    private void onDialogDismissClick(MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which) {
        if (null != this.dialog) {
            this.dialog.dismiss();
        }
    }

    @Override
    public void setAdBean(SplashAdBean adBean) {
        this.adBean = adBean;
    }

    @Override
    public void setAdData(AdData adData) {
        this.adData = adData;
    }


    /**
     * The skip bar's visibility and layout are posted to its own message queue, so they are
     * applied after pending layout passes. The divider and the seconds text appear only when
     * skipFlag is true, and a time of 3 shows as "3s". This overload does not update adTime.
     */
    @Override
    public void setAdTime(int time, boolean skipFlag) {

        // Does nothing when the activity is detached or the skip bar is missing.
        if (isAttached() && mLinSplashSkip != null) {
            mLinSplashSkip.post(new Runnable() {
                @Override
                public void run() {
                    LogUtil.e("====mLinSplashSkip==VISIBLE="+Thread.currentThread().getName());
                    mLinSplashSkip.setVisibility(View.VISIBLE);
                    mLinSplashSkip.setLayoutParams(skipLayoutParams);
                }
            });


            if (skipFlag) {
                mViewLine.setVisibility(View.VISIBLE);
                mTvSplashSkip.setVisibility(View.VISIBLE);
            } else {
                mViewLine.setVisibility(View.GONE);
                mTvSplashSkip.setVisibility(View.GONE);
            }

            mTvSplashSkip.setText((time) + "s");
        }

    }

    /**
     * Unlike the overload above, this one records the seconds in adTime so that onRestart can
     * resume the countdown. It always shows the seconds text.
     */
    @Override
    public void setAdTime(int time) {
        if (mLinSplashSkip.getVisibility() == View.INVISIBLE) {
            mLinSplashSkip.setVisibility(View.VISIBLE);
        }
        adTime = time;
        mViewLine.setVisibility(View.VISIBLE);
        mTvSplashSkip.setVisibility(View.VISIBLE);
        mTvSplashSkip.setText((time) + "s");
    }

    @Override
    public void showIntroduce() {
        // While this flag is set, startSkip returns at once. Leaving the guide then happens only
        // through the enter button, which calls presenter.enterHome.
        introduceShown = true;
        ViewUtil.setVisibility(rlIntroduceLayout, true);
    }

    @Override
    public boolean canEnterMain() {
        return enterMain;
    }

    @Override
    public void setEnterMain(boolean enterMain) {
        this.enterMain = enterMain;
    }

    @Override
    public void showBottom(boolean showBottom, boolean showLogo) {
        mLinSplashBottom.setVisibility(showBottom ? View.VISIBLE : View.GONE);
        mIvAdLogo.setVisibility(!showLogo ? View.GONE : View.VISIBLE);
    }

    /**
     * Inflates the first ViewStub, which is allowed only once, and shows the image ad in it.
     */
    @Override
    public void setAdDrawable(Drawable resource, int showBottom, int logoFlag) {
        View stubView = mViewStub.inflate();
        ImageView ivSplash = stubView.findViewById(R.id.iv_splash_ad);
        ivSplash.setImageDrawable(resource);
        ivSplash.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // A tap leaves through the ad path only when adBean has a view URL and its action
                // URL is an app router link. The click is tracked on every tap.
                if (adBean != null && !CheckLogicUtil.isEmpty(adBean.getViewUrl())) {
                    if (EnvUtil.isDalvivoRouter(adBean.getActionUrl())) {
                        startSkip(true);
                    }

                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Only a flag value of exactly 1 shows the logo or the bottom bar; any other value hides
        // it.
        mIvAdLogo.setVisibility(logoFlag == 1 ? View.VISIBLE : View.GONE);
        mLinSplashBottom.setVisibility(showBottom == 1 ? View.VISIBLE : View.GONE);
    }


    @Override
    public void initGTClientId() {
        // The push client id is saved to prefs only when it is not empty. It is logged in every
        // case.
        String clientId = PushManager.getInstance().getClientid(this.getApplicationContext());
        if (!CheckLogicUtil.isEmpty(clientId)) {
            AppPrefs.setPropGTPushClientId(clientId);
        }
        LogUtil.e("==getui:clientId:==" + clientId);

    }

    /**
     * Seconds last set by setAdTime(int). A value of 0 means there is no countdown to resume.
     */
    public int adTime = 0;

    /**
     * The launch flow is resumed only once an agreement id has been saved. Config is started
     * again. If countdown seconds remain, the presenter's running work is stopped first, so two
     * countdowns never run together.
     */
    @Override
    public void onRestart() {
        super.onRestart();

        if (!TextUtils.isEmpty(AppPrefs.getPrivacyProtocol())) {
            presenter.startConfig();
            if (adTime > 0) {
                stopPresenter();
                presenter.startCountdown(adTime);
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The timeout and the countdown are stopped while the activity is in the background. onRestart
     * restarts them.
     */
    @Override
    public void onStop() {
        super.onStop();
        presenter.cancelTimeout();
        stopPresenter();
    }

    /**
     * Non-empty text is treated as a URL and opened in WebActivity with the permission check
     * turned off.
     */
    @Override
    public void onTextClick(String text) {
        if (!TextUtils.isEmpty(text)) {
            Intent intent = new Intent(this, WebActivity.class);
            intent.putExtra("url", text);
            intent.putExtra("notCheckPermission", true);
            startActivity(intent);
        }
    }

    /**
     * The enter button leaves the guide through the presenter. The skip bar leaves through the
     * shared exit path, with no ad target.
     */
    @OnClick({2131364878, 2131366104, 2131367932})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_intoMain:
                presenter.enterHome();
                break;
            case R.id.lin_splash_skip:
                startSkip(false);
                break;
        }
    }

    /**
     * A null bean skips the dialog altogether. The first-time dialog needs no saved id and a first
     * agreement with an id and at least one contract. It passes the update agreement's id, or "0"
     * when there is none.
     */
    @Override
    public void showProtocol(PrivacyProtocolBean bean) {
        if (bean == null) {
            next();
            return;
        }
        String agreedId = AppPrefs.getPrivacyProtocol();
        if (TextUtils.isEmpty(agreedId) && bean.getFirstAgreement() != null
                && !TextUtils.isEmpty(bean.getFirstAgreement().getPrivacyAgreementId())
                && bean.getFirstAgreement().getContractVoList() != null
                && bean.getFirstAgreement().getContractVoList().size() > 0) {
            // 首次展示协议
            String updateId = bean.getUpdateAgreement() != null
                    && !TextUtils.isEmpty(bean.getUpdateAgreement().getPrivacyAgreementId())
                    ? bean.getUpdateAgreement().getPrivacyAgreementId() : "0";
            new PrivacyProtocolDialog(this, bean.getFirstAgreement(), updateId, this).show();
        } else if (!TextUtils.isEmpty(agreedId) && bean.getUpdateAgreement() != null
                && !TextUtils.isEmpty(bean.getUpdateAgreement().getPrivacyAgreementId())
                && bean.getUpdateAgreement().getContractVoList() != null
                && bean.getUpdateAgreement().getContractVoList().size() > 0
                && !TextUtils.equals(bean.getUpdateAgreement().getPrivacyAgreementId(), agreedId)) {
            // 协议有更新
            new PrivacyProtocolDialog(this, bean.getUpdateAgreement(),
                    bean.getUpdateAgreement().getPrivacyAgreementId(), this).show();
        } else {
            // NoOpHelper.init runs only on this branch, not on the null-bean path above.
            next();
            NoOpHelper.init();
        }
    }

    @Override
    public void next() {
        // A stored login flag clears the session before anything else starts.
        if (AppPrefs.isLogin()) {
            UserSession.getInstance().clearSession();
        }
        initBugly();

        // Home is allowed before start(), so presenter callbacks that check canEnterMain see true.
        setEnterMain(true);
        start();
    }

    /**
     * Puts the same extras on the home Intent as startSkip, but adds no routing and does not
     * finish this activity.
     */
    @Override
    public void intoHome() {
        Intent intent = new Intent();
        intent.setClass(SplashActivity.this, HomeActivity.class);
        intent.putExtra("fromPagerId", "000");
        intent.putExtra("bundle_data", "REQ_ORDER");
        startActivity(intent);
        overridePendingTransition(R.anim.fade_in_100, R.anim.fade_out_100);
    }


    @Override
    public void onDestroy() {
        // The receiver is removed before super.onDestroy so no broadcast can reach an activity
        // being torn down.
        LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).unregisterReceiver(locationReceiver);
        super.onDestroy();
    }

    @Override
    public void accept() {
        next();
    }

    /**
     * Finishes the activity and then ends the whole process with exit code 0.
     */
    @Override
    public void exit() {
        finish();
        System.gc();
        System.exit(0);
    }

    /**
     * Stops the presenter's timers and running work.
     */
    public void stopPresenter() {
        presenter.onDestroy();
    }

    /**
     * Shared exit to home. It may be called from ad SDK or timer callbacks because the work is
     * posted to the UI thread, and markSkipHandled lets only the first call continue. For example,
     * if the ad closes and the countdown ends together, home opens once.
     */
    @Override
    public void startSkip(boolean isBanner) {
        if (introduceShown) {
            return;
        }
        AsyncTaskUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isAttached()) return;
                if (markSkipHandled()) {
                    return;
                }


                stopPresenter();
                Intent intent = new Intent();

                if (!TextUtils.isEmpty(routerType)
                        && "router".equals(routerType)
                        && !TextUtils.isEmpty(routerPath)) {
                    intent.putExtra("router", Uri.parse("dalvivo://" + routerPath));

                } else {
                    // 获取外部唤起时传递的参数
                    if (routeUri != null) {
                        // External launches come in on the "gofunstartup" scheme. Rewriting it to
                        // "dalvivo" lets HomeActivity route the link like an internal one. Note that
                        // every occurrence of the text is replaced, not only the scheme.
                        intent.putExtra("router", Uri.parse(routeUri.toString().replace("gofunstartup", "dalvivo")));
                    }
                }

                intent.setClass(SplashActivity.this, HomeActivity.class);
                intent.putExtra("fromPagerId", "000");
                intent.putExtra("bundle_data", "REQ_ORDER");

                // The ad path is taken only for an ad tap (isBanner) when adData has a jump URL or
                // adBean has an action URL. Otherwise home opens with a fade.
                if (isBanner && ((adData != null && !CheckLogicUtil.isEmpty(adData.getJumpUrl())) ||
                        (adBean != null && !CheckLogicUtil.isEmpty(adBean.getActionUrl())))) {
                    jumpToAdAction(intent);
                } else {
                    startActivity(intent);
                    overridePendingTransition(R.anim.fade_in_100, R.anim.fade_out_100);
                }

                // The activity finishes on both paths, so the splash screen never stays on the
                // back stack.
                finish();
            }
        });
    }

    /**
     * Returns false and sets the flag on the first call, and returns true on every call after
     * that. It is only called on the UI thread.
     */
    public boolean markSkipHandled() {
        if (skipHandled) {
            return true;
        }
        skipHandled = true;
        return false;
    }






    /**
     * 根据广告点击链接跳转到相应界面
     *
     * @param intent 主页intent
     */
    public void jumpToAdAction(Intent intent) {
        // The ad source picks the URL: adData when it is present, otherwise adBean. The click is
        // reported for whichever source was used.
        Intent adIntent = new Intent();
        String url = "";
        if (adData == null) {
            url = adBean.getActionUrl();
            RentalEventReporter.getInstance().reportSplashAdClick(adBean);
        } else {
            url = adData.getJumpUrl();
            RentalEventReporter.getInstance().reportAdDataClick(adData);
        }
        if (!TextUtils.isEmpty(url)) {
            // 如果url位外部浏览器打开的，需要启动外部浏览器
            if (url.contains("GFopenInWebApp=1")) {    // 打开外部浏览器
                try {
                    adIntent.setAction(Intent.ACTION_VIEW);
                    adIntent.setData(Uri.parse(url));
                } catch (Exception e) {

                }

            } else {

                if (url.startsWith("dalvivo://")) {
                    // An app link containing "home" is passed to Constants.getHomeRouterTab and
                    // opens nothing extra. Other app links are resolved by the router library.
                    if (url.contains("home")) {
                        Constants.getHomeRouterTab(url);
                        adIntent = null;
                    } else {
                        adIntent = Routers.resolve(this, url);
                    }

                } else {
                    // Any URL that is neither marked for outside opening nor an app link is shown
                    // in WebActivity.
                    adIntent = new Intent(this, WebActivity.class);
                    adIntent.putExtra("url", url);

                }
            }

        }
        if (adIntent != null) {
            // Both Intents are started together with home first, so Back from the ad target
            // returns to home instead of the splash screen.
            Intent[] intents = {intent, adIntent};
            startActivities(intents);


        } else {
            startActivity(intent);
            overridePendingTransition(R.anim.fade_in_100, R.anim.fade_out_100);
        }
    }

    @Override
    public void virtualLoginError(int code, String msg) {
        // The stored user info is removed before the error is shown. The launch does not move on
        // from this error.
        AppPrefs.remove("user_info");
        showErrorWithoutSkip(code, msg);
    }



    /**
     * The class is static and holds only a weak reference, so the broadcast manager's registration
     * does not keep the activity alive.
     */
    public static class LocationReceiver extends BroadcastReceiver {
        public WeakReference<SplashActivity> activityRef;

        public LocationReceiver(SplashActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // The analytics push hook runs first on every broadcast, whatever happens after it.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            if (activityRef == null) {
                return;
            }
            // Broadcasts that arrive after the activity has been collected are ignored.
            if (activityRef.get() == null) {
                return;
            }
            BaseActivity baseActivity = activityRef.get();
            String action = intent.getAction();
            if (!TextUtils.isEmpty(action) && "LOCATION_SUCCESS".equals(action)) {
                // The instanceof check also rejects a missing extra, so only a real location fix
                // reaches the presenter's onLocation.
                Parcelable aMapLocation = intent.getParcelableExtra("LOCATION_CHANGE");
                if (aMapLocation instanceof AMapLocation) {
                    AMapLocation amapLocation = (AMapLocation) aMapLocation;

                    ((SplashPresenter) (baseActivity.getPresenter())).onLocation(amapLocation);
                }
            }
        }
    }
}
