/*
 * Shows a launch-screen advertisement and decides when to leave it. The SplashAdPresenter created
 * in initViews loads the ad and calls back into this view with an image drawable or a custom
 * AdSplashView, the ad models and countdown seconds. The skip button, a tap on the image ad, or
 * the presenter ends the screen through startSkip, which pauses the presenter, opens the ad target
 * when asked, and finishes. openAdAction prefers the SplashAdBean's action URL over the AdData
 * jump URL, and createIntentFromUrl turns that URL into an intent. onStop records the time and
 * pauses; onRestart uses that time with skipSeconds to resume the countdown, reload the ad or
 * leave.
 */
package com.jaldelin.dalvivo.module.splash.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mzule.activityrouter.router.Routers;
import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.base_library.util.EnvUtil;
import com.dalvivo.framework.android.util.LogUtil;
import com.dalvivo.framework.android.util.StatusBarUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.base.activity.BaseActivity;
import com.jaldelin.dalvivo.module.splash.model.SplashAdBean;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import com.jaldelin.dalvivo_ad.model.AdData;
import com.jaldelin.dalvivo_ad.view.splash.AdSplashView;

import app.common.RentalEventReporter;
import contract.SplashAdContract;
import splash.SplashAdPresenter;

/**
 * description: 启动页广告
 */
public class AdActivity extends BaseActivity<SplashAdPresenter> implements SplashAdContract.SplashAdView {


    @BindView(R.id.iv_splash_ad)
    public ImageView mIvSplashAd;
    @BindView(R.id.ad_splash_view)
    public AdSplashView mAdSplashView;
    @BindView(R.id.tv_splash_skip)
    public TextView mTvSplashSkip;
    @BindView(R.id.lin_splash_skip)
    public LinearLayout mLinSplashSkip;
    @BindView(R.id.ad_logo)
    public ImageView mAdLogo;
    @BindView(R.id.iv_icon)
    public ImageView mIvIcon;
    @BindView(R.id.lin_splash_bottom)
    public LinearLayout mLinSplashBottom;
    @BindView(R.id.view_line)
    public View mViewLine;

    /**
     * Set through setAdData; it is opened only when adBean has no action URL.
     */
    public AdData adData;
    /**
     * Checked first by openAdAction and by the image tap listener.
     */
    public SplashAdBean adBean;
    /**
     * Latest seconds pushed through setAdTime(int); while it is still zero, onRestart skips
     * straight out.
     */
    public int skipSeconds = 0;
    /**
     * Wall-clock milliseconds taken in onStop and compared in onRestart.
     */
    public long stopTime;
    /**
     * Captured once in initData2 and reapplied each time setAdTime(int, boolean) shows the skip
     * container.
     */
    public RelativeLayout.LayoutParams skipLayoutParams;

    @Override
    public int getLayoutId2() {
        return R.layout.activity_ad;
    }

    @Override
    public void initViews() {
        presenter = new SplashAdPresenter(this, this);
    }

    @Override
    public void initData2(Bundle bundle) {
        DalviVoApp.getInstance().setLastTime(System.currentTimeMillis());
        // The cast needs the skip container's parent to be a RelativeLayout; any other parent
        // throws ClassCastException here.
        skipLayoutParams = (RelativeLayout.LayoutParams) mLinSplashSkip.getLayoutParams();
    }

    /**
     * 上报广告点击并打开广告链接
     */
    public final void openAdAction(){
        // When both models are present, only the bean click is reported and only its URL is
        // opened. The click is reported before the intent is built, so it counts even when no
        // intent comes back.
        if(adBean != null && !CheckLogicUtil.isEmpty(adBean.getActionUrl())){
            RentalEventReporter.getInstance().reportSplashAdClick(adBean);
            Intent intent = createIntentFromUrl(adBean.getActionUrl());
            if(intent == null){
                return;
            }
            startActivity(intent);
            overridePendingTransition(R.anim.fade_in_100, R.anim.fade_out_100);
        }else if(adData != null && !CheckLogicUtil.isEmpty(adData.getJumpUrl())){
            RentalEventReporter.getInstance().reportAdClick(adData);
            Intent intent = createIntentFromUrl(adData.getJumpUrl());
            if(intent == null){
                return;
            }
            startActivity(intent);
            overridePendingTransition(R.anim.fade_in_100, R.anim.fade_out_100);
        }
    }

    /**
     * Null-safe; onRestart, onStop and startSkip all go through here.
     */
    public final void pausePresenter() {
        if (presenter != null) {
            presenter.pause();
        }
    }

    /**
     * 根据url创建Intent
     *
     * @param url url
     * @return Intent
     */
    public final Intent createIntentFromUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        Intent intent = new Intent();
        if (url.contains("GFopenInWebApp=1")) {
            try {
                //GFopenInWebApp=1则尝试用系统浏览器打开
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
            } catch (Exception e) {
            }
        } else if (url.startsWith("dalvivo://")) {
            //如果是gofun://打开则路由打开
            intent = Routers.resolve(this, url);
        } else {
            intent = new Intent(this, WebActivity.class);
            intent.putExtra("url", url);
        }
        return intent;
    }

    @Override
    public void finish() {
        cipherTextControl(0);
        // The fade is set after super.finish so that it applies to this activity's exit.
        super.finish();
        overridePendingTransition(R.anim.fade_in_100, R.anim.fade_out_100);
    }

    /**
     * 获取广告View
     *
     * @return AdSplashView
     */
    @Override
    public AdSplashView getAdSplashView() {
        // Hides the static image so only the custom view shows; setAdDrawable does the reverse
        // swap.
        mIvSplashAd.setVisibility(View.GONE);
        mAdSplashView.setVisibility(View.VISIBLE);
        return mAdSplashView;
    }

    @Override
    public void onRestart() {
        super.onRestart();
        if (skipSeconds > 0) {
            //有倒计时，离开时长超过倒计时秒数则重新加载，否则继续倒计时
            pausePresenter();
            // Integer division truncates: stopping at 10,000 ms and restarting at 16,500 ms gives
            // 6. With skipSeconds 5 this reloads the ad; with 6 it does not, because 6 > 6 is
            // false, and the countdown restarts from the stored 6 rather than from 6 minus the
            // time away.
            long time = (System.currentTimeMillis() - stopTime) / 1000;
            if (time > skipSeconds) {
                presenter.loadSplashAd();
            } else {
                presenter.startCountdown(skipSeconds);
            }
        } else {
            //没有倒计时，回到APP，直接跳过就好了，
            startSkip(false);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The time stored here is read by onRestart.
        stopTime = System.currentTimeMillis();
        pausePresenter();
    }

    @OnClick(R.id.lin_splash_skip)
    public void onViewClicked(View view) {
        // Only the skip container is bound to this handler, so the default branch does nothing.
        switch (view.getId()) {
            case R.id.lin_splash_skip:
                startSkip(false);
                break;
            default:
                break;
        }
    }

    @Override
    public void setAdDrawable(Drawable drawable, int isShowBottom, int isShowLogo) {
        // A drawable that arrives after the activity is detached is dropped.
        if (!isAttached()) {
            return;
        }
        mIvSplashAd.setVisibility(View.VISIBLE);
        mAdSplashView.setVisibility(View.GONE);
        mIvSplashAd.setImageDrawable(drawable);
        mIvSplashAd.setOnClickListener(v -> {
            // A tap only acts when the bean has a view URL and its action URL is a dalvivo router
            // link; other taps are ignored.
            if (adBean != null && !CheckLogicUtil.isEmpty(adBean.getViewUrl())) {
                if (EnvUtil.isDalvivoRouter(adBean.getActionUrl())) {
                    startSkip(true);
                }
            }
        });
        // Only exactly 1 shows the bottom bar; any other value hides it.
        mLinSplashBottom.setVisibility(isShowBottom == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setStatusBarFullTransparent(this);
    }

    @Override
    public void setAdBean(SplashAdBean adBean) {
        this.adBean = adBean;
    }

    @Override
    public void setAdData(AdData adData) {
        this.adData = adData;
    }

    @Override
    public void showBottom(boolean isShowBottom, boolean isShowLogo) {
        // The two flags are applied separately, so the logo can show without the bar.
        mLinSplashBottom.setVisibility(isShowBottom ? View.VISIBLE : View.GONE);
        mAdLogo.setVisibility(isShowLogo ? View.VISIBLE : View.GONE);
    }

    /**
     * 跳过
     */
    @Override
    public void startSkip(boolean isClick) {
        //没有attach上activity区域，
        if (!isAttached()) {
            // Finishes without pausing the presenter or opening the ad, even for a click.
            finish();
            return;
        }
        // The order is pause, then open the target if asked, then finish, so the ad activity
        // starts before this one closes.
        pausePresenter();
        if (isClick){
            openAdAction();
        }
        finish();
    }

    /**
     * 自定义广告停留时间
     */
    @Override
    public void setAdTime(int adTime, boolean isShowView) {
        // post queues this on the UI thread. The container becomes visible with the params from
        // initData2 on a later loop pass, while the divider and text below change at once.
        mLinSplashSkip.post(new Runnable() {
            @Override
            public void run() {
                LogUtil.e("====mLinSplashSkip==VISIBLE=" + Thread.currentThread().getName());
                mLinSplashSkip.setVisibility(View.VISIBLE);
                mLinSplashSkip.setLayoutParams(skipLayoutParams);
            }
        });
        if (isShowView) {
            mViewLine.setVisibility(View.VISIBLE);
            mTvSplashSkip.setVisibility(View.VISIBLE);
        } else {
            mViewLine.setVisibility(View.GONE);
            mTvSplashSkip.setVisibility(View.GONE);
        }
        // For example, adTime 3 shows "3s".
        mTvSplashSkip.setText(String.valueOf(adTime) + "s");
    }

    @Override
    public void setAdTime(int adTime) {
        // Only INVISIBLE is switched back; a GONE container stays hidden here.
        if (mLinSplashSkip.getVisibility() == View.INVISIBLE) {
            mLinSplashSkip.setVisibility(View.VISIBLE);
        }
        // Kept for onRestart's elapsed-time check.
        this.skipSeconds = adTime;
        mTvSplashSkip.setText(String.valueOf(adTime) + "s");
    }

}
