/*
 * Chooses and shows a splash ad for the ad activity, taking one of two paths depending on the
 * global ad-SDK flag. With the flag set, it finds a city code and configures AdManager, whose
 * callbacks forward load, tick, bottom-bar and data events to the view. Without it, it reads a
 * cached ad bean from preferences, loads the image with Glide, then shows it, reports the view and
 * starts a countdown. Loading starts in the constructor. The countdown's Disposable is shared with
 * onDestroy, which stops it.
 */
package splash;

import ad.callback.AdDataListener;
import ad.callback.AdStateListener;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.base.BasePresenter;

import ad.AdManager;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.base_library.util.GlideUtils;
import com.dalvivo.framework.android.util.Constants;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.module.map.LocationManager;
import com.jaldelin.dalvivo.module.splash.activity.AdActivity;
import com.jaldelin.dalvivo.module.splash.model.SplashAdBean;
import com.jaldelin.dalvivo_ad.model.AdData;

import app.common.AppPrefs;
import app.common.CountdownTimer;
import common.ErrorCallback;
import app.common.ImageLoader;
import app.common.RentalEventReporter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSON;

import contract.SplashAdContract;

public class SplashAdPresenter extends BasePresenter<SplashAdContract.SplashAdView> implements SplashAdContract.Presenter {

	/**
	 * Same view passed to the base class; every callback in this class reports through it.
	 */
	@NonNull
	public SplashAdContract.SplashAdView view;
	/**
	 * Set when a countdown subscribes; onDestroy disposes it so ticks stop reaching the view after
	 * teardown.
	 */
	public Disposable adDisposable;
	public AdActivity adActivity;

	public SplashAdPresenter(@NonNull SplashAdContract.SplashAdView view, AdActivity adActivity) {
		super(view);
		this.adActivity = adActivity;
		this.view = view;
		// Loading starts here, so creating the presenter is enough to start the ad; no separate
		// start call exists.
		loadSplashAd();
	}

	/**
	 * Runs from the constructor, so the view and activity must already be set. With the SDK path
	 * and no city code, it asks the view to skip.
	 */
	public void loadSplashAd(){
		if(Constants.isAdSdk){
			// The current location's city code comes first, and the code saved in preferences is
			// used only when that is empty.
			String location = LocationManager.getInstance().getCityCode();
			if(TextUtils.isEmpty(location)){
				location = AppPrefs.getLocation();
			}
			if(TextUtils.isEmpty(location)){
				view.startSkip(false);
				return;
			}
			// If the activity is no longer attached, nothing is configured and no skip is
			// requested.
			if(!adActivity.isAttached()) {
				return;
			}
			// The state listener's completion skips without an ad; the data listener hands the ad
			// to the view.
			AdManager.create(adActivity, "dalvivo_splash_ad")
					.setCityCode(location)
					.setTimeout(8000L)
					.setLoader(new ImageLoader(),new ErrorCallback())
					.setListeners(new AdStateListener() {
						@Override
						public void onAdLoaded(AdData adInfo, boolean requested) {
							TextUtils.isEmpty(adInfo.getSourceUrl());
							// A load reports time 0, and the requested flag from the SDK is passed
							// through unchanged.
							view.setAdTime(0,requested);
						}

						@Override
						public void onBottomShown(boolean logoShow, boolean adTabShown) {
							view.showBottom(logoShow,adTabShown);
						}

						@Override
						public void onTick(int seconds) {
							view.setAdTime(seconds,true);
						}

						@Override
						public void onComplete() {
							view.startSkip(false);
						}
					}, new AdDataListener() {
						@Override
						public void onAdData(AdData adData) {
							// The view gets the ad data first and is then told to skip with true,
							// in that order.
							view.setAdData(adData);
							view.startSkip(true);
						}
					})
					.setHost(Constants.getHost())
					.setAdView(view.getAdSplashView());


		}else{
			String spalshAdBeanStr = AppPrefs.getSplashAdBean();
			if(!TextUtils.isEmpty(spalshAdBeanStr)){
				try {
					final SplashAdBean bean = JSON.parseObject(spalshAdBeanStr,SplashAdBean.class);
					// End time is compared in seconds: 1,700,000,000,500 ms / 1000 gives
					// 1,700,000,000, so a bean ending at 1,700,000,001 is still shown.
					if (bean != null && !CheckLogicUtil.isEmpty(bean.getViewUrl()) &&
							System.currentTimeMillis() / 1000 < bean.getEndTime()) {
						view.setAdBean(bean);
						TextUtils.isEmpty(bean.getActionUrl());
						GlideUtils.with(DalviVoApp.getMyApplication()).load(bean.getViewUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).into(new SimpleTarget<Drawable>() {
							@Override
							public void onLoadFailed(@Nullable Drawable errorDrawable) {
								super.onLoadFailed(errorDrawable);
								view.startSkip(false);
							}

							@Override
							public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
								// The image can arrive after the activity detaches; then nothing
								// is shown and no countdown starts.
								if(!adActivity.isAttached()){
									return;
								}
								view.setAdDrawable(resource, bean.getShowLogoTab(), bean.getShowAdTab());
								RentalEventReporter.getInstance().reportScreenView(bean);
								// The bean's play time drives the countdown, whose completion
								// skips through startCountdown.
								startCountdown(bean.getPlayTime());
							}

						});
					}else{
						view.startSkip(false);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}

	}

	/**
	 * Counts down from time, pushing each value to the view and calling startSkip(false) on
	 * completion; the Disposable is stored so onDestroy can stop it early.
	 */
	public void startCountdown(int time){
		CountdownTimer.countdown(time)
				.subscribe(new Observer<Integer>() {
					@Override public void onSubscribe(@NonNull Disposable disposable) {
						adDisposable = disposable;
					}

					@Override public void onNext(@NonNull Integer integer) {
						view.setAdTime(integer);
					}

					@Override public void onError(@NonNull Throwable throwable) {
					}

					@Override public void onComplete() {
						view.startSkip(false);
					}

				});
	}
	@Override
	public void onDestroy() {
		// A null or already disposed handle is left alone, so repeated calls do nothing.
		if (adDisposable!=null&&!adDisposable.isDisposed()) {
			adDisposable.dispose();
			adDisposable=null;
		}
	}
}
