/*
 * Shows a home-screen banner from a BannerBean in one of four bound sub-layouts, chosen by the
 * banner style, and handles taps on the banner and its close buttons. show() hands updateRunnable
 * to AsyncTaskUtils.runOnUiThread. The runnable hides every style layout, stops any running
 * countdown, then reveals the layout for style 1 to 4 and loads its images with Glide. For style 4
 * it also starts a countdown that writes into timeOne and hides rootView when it ends.
 * currentBanner is set only by the runnable and is read later by the countdown and the close
 * handler, so a render must come first.
 */
package com.jaldelin.dalvivo.module.home.helper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dalvivo.base_library.util.AsyncTaskUtils;
import com.dalvivo.base_library.util.GlideUtils;
import com.dalvivo.framework.android.util.ViewUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.model.Banner;
import com.jaldelin.dalvivo.module.home.model.BannerBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

import app.common.AppPrefs;
import app.common.CountdownTimer;
import app.common.RentalEventReporter;
import app.common.TimeUtils;

public class BannerManger {
    /**
     * These fields are assigned by BannerManger_ViewBinding when the constructor calls
     * ButterKnife.bind, and unbind sets them back to null.
     */
    @BindView(R.id.banner_delete)
    public ImageView delete;
    @BindView(R.id.includeBannerLayout)
    public RelativeLayout includeBannerLayout;
    @BindView(R.id.img_left)
    public ImageView imgLeft;
    @BindView(R.id.tv_titleName)
    public TextView tvTitleName;
    @BindView(R.id.tv_subTitleName)
    public TextView tvSubTitleName;
    @BindView(R.id.includeBannerPictureTextWarnLayout)
    public RelativeLayout includeBannerPictureTextWarnLayout;
    @BindView(R.id.img_pictureTextWarn)
    public ImageView imgPictureTextWarn;
    @BindView(R.id.tv_pictureTextWarn)
    public TextView tvPictureTextWarn;
    @BindView(R.id.tv_pictureTextWarnTwo)
    public TextView tvPictureTextWarnTwo;
    @BindView(R.id.banner_delete_warn)
    public ImageView bannerDeleteWarn;
    @BindView(R.id.includeBannerPictureLayout)
    public RelativeLayout includeBannerPictureLayout;
    @BindView(R.id.img_allPicture)
    public ImageView imgAllPicture;
    @BindView(R.id.includeBannerTimeLayout)
    public RelativeLayout includeTimelayout;
    @BindView(R.id.tv_time_WarnTwo)
    public TextView timeTwo;
    @BindView(R.id.tv_time_TextWarn)
    public TextView timeOne;

    /**
     * The runnable reads appBanner from this on each run, so a bean passed to setBannerBean
     * appears only at the next show().
     */
    public BannerBean bannerBean;
    public Context context;
    public View rootView;

    /**
     * When true, each render plays banner_anim on rootView after making it visible.
     */
    public boolean animationEnabled = true;
    /**
     * Copied from bannerBean.appBanner at each render, so the countdown and onCloseClicked see the
     * banner last drawn, not one set later with setBannerBean.
     */
    public Banner currentBanner;

    public BannerManger(BannerBean bannerBean, View rootView, Context context) {
        this.bannerBean = bannerBean;
        this.context = context;
        this.rootView = rootView;
        // Binding requires rootView to contain every id used by the view binding; findRequiredView
        // throws at construction otherwise.
        ButterKnife.bind(this, rootView);
    }


    /**
     * Subscription of the running style 4 countdown; it is disposed before each render and each
     * new countdown so only one timer writes to timeOne.
     */
    public Disposable countdownDisposable;
    public Runnable updateRunnable = new Runnable() {
        @Override
        public void run() {
            // With no banner data the whole banner is removed from layout and no other view is
            // touched.
            if (bannerBean == null || bannerBean.appBanner == null) {
                rootView.setVisibility(View.GONE);
                return;
            }
            // Every style layout is hidden first so only the one matching the new style ends up
            // visible; INVISIBLE still keeps their space in layout.
            includeBannerPictureTextWarnLayout.setVisibility(View.INVISIBLE);
            includeBannerLayout.setVisibility(View.INVISIBLE);
            includeBannerPictureLayout.setVisibility(View.INVISIBLE);
            includeTimelayout.setVisibility(View.INVISIBLE);
            // A countdown left from an earlier style 4 banner would otherwise keep writing into
            // timeOne and later hide rootView in onComplete.
            if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
                countdownDisposable.dispose();
            }
            currentBanner = bannerBean.appBanner;
            String banCategory = "";
            if (!TextUtils.isEmpty(currentBanner.getBanCategory())) {
                banCategory = currentBanner.getBanCategory();
            }
            if (currentBanner != null) {
                int viewType = currentBanner.getBanStyle();
                String banTitle = currentBanner.getBanTitle();
                String banContent = currentBanner.getBanContent();
                // The close icon URL controls the shared delete button: it shows the loaded icon
                // when the URL is present and is invisible otherwise. Style 1 with content
                // overrides this below.
                String imageUrl = currentBanner.getBanCloseIcon();
                if (!TextUtils.isEmpty(imageUrl)) {
                    delete.setVisibility(View.VISIBLE);
                    GlideUtils.loadImage(context, imageUrl, delete);
                } else {
                    delete.setVisibility(View.INVISIBLE);
                }
                if (viewType == 1) {//第一种带警告的图标；
                    includeBannerPictureTextWarnLayout.setVisibility(View.VISIBLE);
                    // With content, style 1 puts the title and content in two text views and moves
                    // the close icon to bannerDeleteWarn, hiding delete. Without content, the
                    // title goes in the second text view and delete keeps its state from above.
                    if (!TextUtils.isEmpty(banContent)) {
                        if (!TextUtils.isEmpty(banTitle)) {
                            tvPictureTextWarn.setText(banTitle);
                        }
                        tvPictureTextWarnTwo.setText(banContent);
                        bannerDeleteWarn.setVisibility(View.VISIBLE);
                        delete.setVisibility(View.INVISIBLE);
                        if (!TextUtils.isEmpty(imageUrl)) {
                            GlideUtils.loadImage(context, imageUrl, bannerDeleteWarn);
                        } else {
                            // bannerDeleteWarn leaves the layout when there is no icon URL, and
                            // delete was already made invisible, so no close button shows in this
                            // case.
                            bannerDeleteWarn.setVisibility(View.GONE);
                        }
                    } else {
                        if (!TextUtils.isEmpty(banTitle)) {
                            tvPictureTextWarnTwo.setText(banTitle);
                        }
                    }
                    // The left icon is loaded only in the two-line case, when content is present.
                    String iconUrl = currentBanner.getBanIcon();
                    if (!TextUtils.isEmpty(banContent)) {
                        GlideUtils.loadImage(context, iconUrl, imgPictureTextWarn);
                    }
                } else if (viewType == 2) {
                    // Style 2 loads the background image into imgLeft. An empty title or content
                    // skips setText, so those views keep the text of the previous render.
                    includeBannerLayout.setVisibility(View.VISIBLE);
                    String img = currentBanner.getBanBackgroundImg();
                    if (!TextUtils.isEmpty(img)) {
                        GlideUtils.loadImage(context, img, imgLeft);
                    }
                    if (!TextUtils.isEmpty(banTitle)) {
                        tvTitleName.setText(banTitle);
                    }
                    if (!TextUtils.isEmpty(banContent)) {
                        tvSubTitleName.setText(banContent);
                    }
                } else if (viewType == 3) {
                    // Style 3 shows only the full-width picture.
                    includeBannerPictureLayout.setVisibility(View.VISIBLE);
                    String img = currentBanner.getBanBackgroundImg();
                    if (!TextUtils.isEmpty(img)) {
                        GlideUtils.loadImage(context, img, imgAllPicture);
                    }
                } else if (viewType == 4) {
                    includeTimelayout.setVisibility(View.VISIBLE);
                    String img = currentBanner.getBanBackgroundImg();
                    if (!TextUtils.isEmpty(img)) {
                        // Style 4 loads its background into includeTimelayout itself, the layout
                        // it shows, not into the style 3 imgAllPicture.
                        GlideUtils.with(context).load(img).into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                includeTimelayout.setBackground(resource);
                            }
                        });
                    }
                    // The timestamp string is parsed with Integer.valueOf and used as the
                    // countdown start; for example, "90" calls startCountdown(90).
                    timeTwo.setText(currentBanner.getBanTitle());
                    int timeStamp = Integer.valueOf(currentBanner.getTimestamp());
                    startCountdown(timeStamp);
                }
            }
            // A style outside 1 to 4 still reaches this point, so rootView becomes visible with
            // all four layouts invisible.
            rootView.setVisibility(View.VISIBLE);
            if (animationEnabled) {
                // If the animation fails to load, the failure is logged and the banner stays
                // visible without animation.
                try {
                    Animation animation = AnimationUtils.loadAnimation(context, R.anim.banner_anim);
                    rootView.startAnimation(animation);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };


    /**
     * Only hides the root view. A running countdown keeps going, and its onComplete sets GONE
     * again.
     */
    public void hide() {
        rootView.setVisibility(View.GONE);
    }

    public void show() {
        AsyncTaskUtils.runOnUiThread(updateRunnable);
    }


    /**
     * Removes a pending render and stops the countdown. The field is nulled so the next check
     * skips it. The views stay bound.
     */
    public void release() {
        AsyncTaskUtils.removeMainThreadTask(updateRunnable);
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
            countdownDisposable = null;
        }
    }

    /**
     * Stores the data only; nothing is redrawn until show().
     */
    public void setBannerBean(BannerBean bannerBean) {
        this.bannerBean = bannerBean;

    }

    public void setAnimationEnabled(boolean animationEnabled) {
        this.animationEnabled = animationEnabled;
    }

    /**
     * 开始倒计时
     */
    public void startCountdown(int time) {
        // An earlier countdown is stopped first, and the new Disposable is stored in onSubscribe
        // so the next render or release() can stop it.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
        CountdownTimer.countdown(time).
                subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        countdownDisposable = d;
                    }

                    @Override
                    public void onNext(Integer value) {
                        // Each emitted value is formatted by TimeUtils.formatClockDuration.
                        // timeOne is updated only when the current banner has a title, the same
                        // title shown in timeTwo.
                        String s = TimeUtils.formatClockDuration(value);
                        if (!TextUtils.isEmpty(currentBanner.getBanTitle())) {
                            timeOne.setText(s);
                        }
                    }

                    // Errors are ignored, so the banner stays visible with the last time shown.
                    @Override
                    public void onError(Throwable e) {

                    }

                    // When the countdown finishes, the whole banner is hidden.
                    @Override
                    public void onComplete() {
                        rootView.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * The view binding wires these three ids to this method through DebouncingOnClickListener.
     */
    @OnClick({R.id.home_banner, R.id.banner_delete_warn, R.id.banner_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both close buttons share the same close logic.
            case R.id.banner_delete:
            case R.id.banner_delete_warn:
                onCloseClicked(view);
                break;
            // A tap on the banner body opens banUrl, reports the click to RentalEventReporter and
            // tags the view for SensorsData. An empty URL returns before any reporting, and the
            // outer catch silently absorbs any exception.
            case R.id.home_banner:
                try {
                    if (bannerBean.appBanner != null) {
                        String url = "";
                        if (!TextUtils.isEmpty(bannerBean.appBanner.getBanUrl())) {
                            url = bannerBean.appBanner.getBanUrl();
                        }
                        if (TextUtils.isEmpty(url)) {
                            return;
                        }
                        ViewUtil.openUrl(url);
                        RentalEventReporter.getInstance().reportBannerClick(bannerBean);
                        try {
                            SensorsDataAPI.sharedInstance().setViewProperties(view, new JSONObject().put("elementContent", "bt_yyw"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {

                }


                break;
        }
    }

    /**
     * Tags the view for SensorsData and passes the current banner's category and rate to
     * AppPrefs.putBannerActivity, using empty strings when either is missing. It then closes the
     * banner or opens its URL, depending on banCloseable.
     */
    public final void onCloseClicked(View view) {
        try {
            SensorsDataAPI.sharedInstance().setViewProperties(view, new JSONObject().put("elementContent", "bt_yywgb"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        String bannerCategory = "";
        if (!TextUtils.isEmpty(currentBanner.getBanCategory())) {
            bannerCategory = currentBanner.getBanCategory();

        }
        String bannerRate = "";
        if (!TextUtils.isEmpty(currentBanner.getBanRate())) {
            bannerRate = currentBanner.getBanRate();

        }

        AppPrefs.putBannerActivity(bannerCategory, bannerRate);
        if (bannerBean.appBanner != null) {
            // A value of 1 plays the close animation and then hides the banner. Any other value
            // leaves the banner shown and opens banUrl if one is set.
            if (bannerBean.appBanner.getBanCloseable() == 1) {
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.banner_close_anim);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // GONE is applied only at the end of the animation so the close animation
                        // runs on a visible view.
                        rootView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                rootView.startAnimation(animation);
            } else {
                if (!TextUtils.isEmpty(bannerBean.appBanner.getBanUrl())) {
                    ViewUtil.openUrl(bannerBean.appBanner.getBanUrl());
                }
            }
        }
    }


}
