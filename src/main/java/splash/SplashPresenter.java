/*
 * Drives the launch screen through startup config, privacy protocol, intro, login validation,
 * location and splash ad selection. startInit leads to initStartup and then checkLocationAndInit.
 * That step uses a saved city code or the current location, or it arms a 3-second timeout that
 * skips the ad; onLocation can deliver the city later and cancel that timeout. Both routes meet in
 * loadAdConfig. That method is guarded by requestSent so only one ad request starts. Outside debug
 * builds it unzips parking data first. requestAd then picks a cached platform ad or a third-party
 * placement by level and falls back to skipToNext. The countdown Disposable is shared with
 * onDestroy.
 */
package splash;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.base.BasePresenter;

import app.order.api.OrderApi;
import app.order.api.OrderApi2;

import com.amap.api.location.AMapLocation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.dalvivo.base_library.util.AsyncTaskUtils;
import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.base_library.util.EnvUtil;
import com.dalvivo.base_library.util.GlideUtils;
import com.dalvivo.framework.android.util.Constants;
import com.dalvivo.framework.android.util.LogUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.entity.CreditCheckState;
import com.jaldelin.dalvivo.entity.PrivacyProtocolBean;
import com.jaldelin.dalvivo.entity.SelectLocation;
import com.jaldelin.dalvivo.entity.UserInfo;
import com.jaldelin.dalvivo.model.AdInfoBean;
import com.jaldelin.dalvivo.module.map.LocationManager;
import com.jaldelin.dalvivo.module.splash.activity.SplashActivity;
import com.jaldelin.dalvivo.module.splash.model.SplashAdBean;
import com.jaldelin.dalvivo.module.splash.model.Validate;
import com.jaldelin.dalvivo.util.MedalManager;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import app.common.AppPrefs;
import app.common.CommonParams;
import app.common.CountdownTimer;
import app.common.NewUserChecker;
import app.common.ParkingDataCache;
import app.common.RentalEventReporter;
import common.StringUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import contract.SplashContract;

public class SplashPresenter extends BasePresenter<SplashContract.SplashView> implements SplashContract.Presenter {

	public SplashActivity activity;
	@NonNull public SplashContract.SplashView view;
	/**
	 * Countdown subscription, disposed in onDestroy.
	 */
	public Disposable disposable;
	/**
	 * Set on the first loadAdConfig call and never reset in this class, so later location
	 * callbacks or a saved city code cannot start a second ad request.
	 */
	public boolean requestSent=false;

	/**
	 * Posted with a 3000 ms delay when no valid location is known; cancelTimeout removes it once a
	 * city code arrives.
	 */
	public Runnable timeoutTask = new Runnable() {
		@Override public void run() {
			// 定位超时后跳过开屏广告
			view.startSkip(false);
		}
	};

	public SplashPresenter(@NonNull SplashContract.SplashView view, SplashActivity activity) {
		super(view);
		this.view = view;
		this.activity = activity;
	}

	@Override
	public void startConfig() {
		Constants.getStartConfig();
	}

	@Override
	public boolean needIntroduce() {
		// Returns true when the first-use flag is false.
		return !AppPrefs.isPropFirstUse();
	}

	@Override
	public void startInit() {
		initStartup();
	}

	@Override
	public void loadPrivacyProtocol() {
		SubscriberCallBack<PrivacyProtocolBean> protocolCallBack = new SubscriberCallBack<>(new ApiCallback<PrivacyProtocolBean>() {
			@Override public void onCompleted() {
			}

			@Override public void onFailure(int code, String msg, Object tag) {
				// The tagged failure delegates to the two-argument overload, so every failure
				// moves the view on with next().
				onFailure(code,msg);
			}

			@Override public void onSuccess(PrivacyProtocolBean data) {
				// The protocol response also sets the global ad-SDK flag that SplashAdPresenter
				// reads to choose its loading path.
				Constants.isAdSdk = data.isAdvertisingFlag();
				view.showProtocol(data);
			}

			@Override public void onFailure(int code, String msg) {
				view.next();
			}
		});
		addDisposable(OrderApi2.getUserAccount(), protocolCallBack);
	}

	/**
	 * Returns true only for a non-empty id, after handing it to the view; requestAd uses the
	 * result to decide whether to try the other ad source.
	 */
	public boolean tryMsAd(String spalshAd) {
		if (!StringUtils.isEmptyString(spalshAd)) {
			view.showMSAd(spalshAd);
			return true;
		}
		return false;
	}

	/**
	 * Returns true once a valid cached bean is found and its image load has started. The image
	 * result arrives later, so a failed download still skips through skipToNext even though true
	 * was already returned. requestAd passes the city code as the argument.
	 */
	public final boolean loadCachedAd(String spalshAd) {
		Constants.getSpalshAd(spalshAd);
		String data = AppPrefs.getSplashAdBean();
		if (!TextUtils.isEmpty(data)) {
			try {
				final SplashAdBean bean = JSON.parseObject(data, SplashAdBean.class);
				// End time is in seconds, compared against milliseconds divided by 1000.
				if (bean != null && !CheckLogicUtil.isEmpty(bean.getViewUrl()) &&
						System.currentTimeMillis() / 1000 < bean.getEndTime()) {
					view.setAdBean(bean);
					GlideUtils.with(DalviVoApp.getMyApplication()).load(bean.getViewUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).into(new SimpleTarget<Drawable>() {
						@Override
						public void onLoadFailed(@Nullable Drawable errorDrawable) {
							super.onLoadFailed(errorDrawable);
							skipToNext();
						}

						@Override
						public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
							view.setAdDrawable(resource, bean.getShowLogoTab(), bean.getShowAdTab());
							RentalEventReporter.getInstance().reportScreenView(bean);
							startCountdown(bean.getPlayTime());
						}

					});
					return true;
				}
			} catch (JSONException e) {
			}
		}
		return false;
	}

	/**
	 * On a first entry the intro is shown instead of skipping; otherwise the view skips with no
	 * ad.
	 */
	public void skipToNext() {
		if (!AppPrefs.isSplashGoInto()) {
			view.showIntroduce();
		} else {
			view.startSkip(false);
		}
	}

	public final void showIntroduceIfNeeded() {
		// 第一次启动显示引导页
		if (!AppPrefs.isSplashGoInto()) {
			view.showIntroduce();
		}
	}

	public final void checkLocationAndInit() {

		// The intro check runs before login and network checks, so a first launch shows it even
		// when offline.
		showIntroduceIfNeeded();
		// 是否已登陆过
		if (hasLoginToken()) {
			// A stored token triggers validation and a new-user status request; neither waits
			// before the location flow below runs.
			validateLogin();
			NewUserChecker.requestNewUserStatus(null);
		}
		if (!EnvUtil.isNetworkEnable()) {
			view.netWorkNotEnable(true);
		} else {
			view.netWorkNotEnable(false);
			boolean isCustomLocationSwitch = AppPrefs.isCustomSelectLocationSwitch();
			SelectLocation location = AppPrefs.getCustomSelectLocation();
			// A custom location is used only when the switch is on and a saved location exists;
			// otherwise the selection is cleared to null.
			if (isCustomLocationSwitch && location != null) {
				LocationManager.getInstance().setSelectLocation(true);
				LocationManager.getInstance().setSelectLocation(location);
			} else {
				LocationManager.getInstance().setSelectLocation(false);
				LocationManager.getInstance().setSelectLocation(null);
			}
			String location2 = AppPrefs.getLocation();
			if (!TextUtils.isEmpty(location2)) {
				// 定位信息已保存，直接更新
				loadAdConfig(location2);
				return;
			}
			// With a valid current location the timeout is cancelled, and nothing more happens if
			// a request was already sent.
			if (LocationManager.getInstance().isLocationValid()) {
				cancelTimeout();
				// 定位成功
				if (requestSent) return;
				AMapLocation amapLocation = LocationManager.getInstance().getCurLocation();
				// A location with an empty city code stores nothing and starts no ad request.
				if (amapLocation != null && !CheckLogicUtil.isEmpty(amapLocation.getCityCode())) {
					AppPrefs.setLocation(amapLocation.getCityCode());
					loadAdConfig(amapLocation.getCityCode());
				}

			} else {
				// With no usable location yet, onLocation may still deliver one; otherwise
				// timeoutTask skips after 3000 ms.
				AsyncTaskUtils.delayedRunOnMainThread(timeoutTask, 3000L);
			}
		}
	}

	@Override
	public void cancelTimeout() {
		AsyncTaskUtils.removeMainThreadTask(timeoutTask);
	}

	@Override
	public void onLocation(AMapLocation location) {
		// The timeout is cancelled for any location with a city code, even when the view cannot
		// enter main or a request was already sent.
		if (location != null && !CheckLogicUtil.isEmpty(location.getCityCode())) {
			cancelTimeout();
		}
		// When the view reports it cannot enter main, the city code is not saved and no ad is
		// requested.
		if (!view.canEnterMain()) return;
		// 防止重复初始化
		if (requestSent) return;
		if (location != null && !CheckLogicUtil.isEmpty(location.getCityCode())) {
			AppPrefs.setLocation(location.getCityCode());
			// The city code is saved for the next launch, then the ad config is loaded directly.
			loadAdConfig(location.getCityCode());
		}
	}

	public final void initStartup() {
		// Steps run in this order; in debug builds the location step can call requestAd
		// synchronously before CommonParams.buildParams runs.
		view.initGTClientId();

		checkLocationAndInit();

		// 添加公共参数
		CommonParams.buildParams();

		trackInstall();
	}

	/**
	 * Same countdown as in SplashAdPresenter, but completion goes through skipToNext, so a first
	 * launch lands on the intro.
	 */
	public void startCountdown(int time) {
		CountdownTimer.countdown(time)
				.subscribe(new Observer<Integer>() {
					@Override public void onSubscribe(@NonNull Disposable disposable) {
						SplashPresenter.this.disposable = disposable;
					}

					@Override public void onNext(@NonNull Integer integer) {
						view.setAdTime(integer);
					}

					@Override public void onError(@NonNull Throwable throwable) {
					}

					@Override public void onComplete() {
						skipToNext();
					}
				});
	}

	@Override
	public void onDestroy() {
		if (disposable != null && !disposable.isDisposed()) {
			disposable.dispose();
			disposable = null;
		}
	}

	public void trackInstall() {
		try {
			JSONObject properties = new JSONObject();
			// Failures while building the properties or tracking are only logged, so startup
			// continues.
			properties.put("DownloadChannel", EnvUtil.getDalvivoChannelName());
			SensorsDataAPI.sharedInstance().trackInstallation("AppInstall", properties);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final boolean hasLoginToken() {
		// A non-empty saved user token counts as logged in; no server check happens here.
		return !CheckLogicUtil.isEmpty(AppPrefs.getUserToken());
	}

	public final void validateLogin() {
		SubscriberCallBack<Validate> callBack = new SubscriberCallBack<>(new ApiCallback<Validate>() {

			@Override public void onSuccess(Validate data) {
				if (data != null && data.getUserInfo() != null) {
					UserInfo userInfo = data.getUserInfo();
					AppPrefs.setUserNickname(userInfo.nickName);
					AppPrefs.setUserHeadImg(userInfo.headImg);
					AppPrefs.setUserPhone(userInfo.sim);
					// verifyCredit is converted to an int and mapped to a credit-state name before
					// saving.
					AppPrefs.setUserCreditState(CreditCheckState.getCheckStateName(Integer.valueOf(userInfo.verifyCredit)));
				}
			}

			@Override public void onCompleted() {
			}

			@Override public void onFailure(int errorCode, String msg) {
				// Both failure overloads end here, reporting the code and message to the view.
				view.virtualLoginError(errorCode, msg);
			}

			@Override public void onFailure(int errorCode, String msg, Object tag) {
				onFailure(errorCode, msg);
			}

		});
		// The request comes from OrderApi.uploadPushToken for the activity, and its response
		// carries the user info saved above.
		addDisposable(OrderApi.uploadPushToken(activity), callBack);
	}

	public final void loadAdConfig(final String cityCode) {
		LogUtil.e("======reqBefore======1");
		// Only the first caller proceeds. requestSent is set before the activity check, so a
		// finishing activity still blocks later calls.
		if (requestSent) {
			return;
		}
		requestSent=true;
		LogUtil.e("======reqBefore======2");
		if(activity.isFinishing()||activity.isDestroyed()){
			LogUtil.e("======reqBefore======3");
			return;
		}
		// Debug builds request the ad at once. Other builds first unzip parking assets for the
		// city on a background thread, then return to the UI thread for requestAd.
		if(DalviVoApp.DALVIVO_DEBUG){
			requestAd(cityCode);
			LogUtil.e("======222222======");
		}else{
			AsyncTaskUtils.runOnBackgroundThread(new Runnable() {
				@Override public void run() {
					LogUtil.e("======reqBefore======4");
					ParkingDataCache.unzipParkingAssets(cityCode, new ParkingDataCache.CompletionCallback() {
						@Override public void onComplete() {
							notifyDataReady();
						}
					});
				}

				private void notifyDataReady() {
					AsyncTaskUtils.runOnUiThread(new Runnable() {
						@Override public void run() {
							LogUtil.e("======本地数据已经写完=onComplete====");
							requestAd(cityCode);
							LogUtil.e("======3333333======");
						}
					});
				}
			});
		}
	}

	public final void requestAd(final String cityCode) {
		LogUtil.e("======reqAd======");
		// MedalManager starts before the attachment check, so it runs even when the ad step is
		// abandoned.
		MedalManager.start();
		if(!activity.isAttached()){
			return;
		}
		// The start-channel JSON holds the level and the Android placement id. Level 0 tries the
		// cached ad first, level 1 tries the third-party id first, and any other level shows
		// neither.
		String json = AppPrefs.getStartChannel();
		try {
			if(!StringUtils.isEmptyString(json)){
				AdInfoBean adBean = JSON.parseObject(json, new TypeReference<AdInfoBean>() {});
				boolean hasShowAd = false;
				boolean hasMsShowAd=false;
				int level = adBean.getLevel();
				String spalshAd2 = adBean.getAndroidPid();
				if (level == 0) {
					//平台是第一层
					hasShowAd = loadCachedAd(cityCode);
					if (!hasShowAd) {
						hasMsShowAd = tryMsAd(spalshAd2);
					}

				} else if (level == 1) {
					//三方广告是第一层
					hasMsShowAd = tryMsAd(spalshAd2);
					// For example, level 1 with an empty id makes tryMsAd false, so loadCachedAd
					// runs; if that also returns false, skipToNext runs below.
					if (!hasMsShowAd) {
						hasShowAd = loadCachedAd(cityCode);
					}

				}
				// This exits when an ad took over. Otherwise skipToNext runs once here, and the
				// shared fallback at the end covers empty config and parse errors.
				if (hasShowAd||hasMsShowAd) return;
				// No ad was shown, so move on once and skip the fallback below.
				skipToNext();
				return;
			}
		} catch (Exception e) {
			// Any parse or config error lands at the final skipToNext.
			e.printStackTrace();
		}
		skipToNext();
	}

	@Override
	public void enterHome() {
		// With a token, validation runs and intoHome is not called here; without one the view goes
		// home directly.
		if (hasLoginToken()) {
			validateLogin();
		} else {
			view.intoHome();
		}
	}
}
