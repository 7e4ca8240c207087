/*
 * Runs the app's start-up logic behind the Tinker loader shell and holds process-wide state that
 * screens reach through static getters. onCreate first stores the instance and the Application,
 * then initialises the base library with an error handler. onAppCreate then does the main-thread
 * setup (database, chat hyperlinks), queues the background setup, and finishes typeface, lifecycle
 * counting, refresh views, the OAID library and ads. The lifecycle callbacks count started
 * activities: the app is marked as backgrounded at zero and notifications are cleared at one.
 * provideRouterCallback handles dalvivo links by host before they open, and the chat hyperlink
 * listener reuses it.
 */
package com.jaldelin.dalvivo;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.widget.ImageView;

import com.amap.api.location.AMapLocation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import androidx.multidex.MultiDex;

import app.api.MapResumeListener;

import com.github.mzule.activityrouter.router.RouterActivity;
import com.github.mzule.activityrouter.router.RouterCallback;
import com.github.mzule.activityrouter.router.RouterCallbackProvider;
import com.github.mzule.activityrouter.router.Routers;
import com.github.mzule.activityrouter.router.SimpleRouterCallback;
import com.dalvivo.base_library.MyApplication;
import com.dalvivo.base_library.util.AsyncTaskUtils;
import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.base_library.util.GlideUtils;
import com.dalvivo.base_library.util.EnvUtil;
import com.dalvivo.framework.android.util.AndroidUtils;
import com.dalvivo.framework.android.util.AppManager;
import com.dalvivo.framework.android.util.DialogUtil;
import com.dalvivo.framework.android.util.LogUtil;
import com.dalvivo.framework.android.util.ViewUtil;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.login.activity.LoginActivity;
import com.jaldelin.dalvivo.entity.AppSetting;
import com.jaldelin.dalvivo.module.map.LocationManager;
import com.jaldelin.dalvivo.util.DeviceIdHelper;
import com.jaldelin.dalvivo.view.MyHeadView;
import com.hjq.toast.Toaster;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.sobot.chat.SobotApi;
import com.sobot.chat.listener.NewHyperlinkListener;
import com.tencent.tinker.entry.DefaultApplicationLike;

import account.UserSession;

import app.common.AdLauncher;
import app.common.AppPrefs;
import app.common.LocalTipsManager;
import app.common.NoOpHelper;
import app.common.PushNotifier;
import app.common.RentalEventReporter;
import app.common.StringUtils;
import app.common.TypefaceHolder;

import app.login.OneKeyLoginController;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import m7.DaoMaster;
import m7.DaoSession;

import vl.BackgroundInitializer;

import ri.UiInitializer;

import analytics.AppLogger;

import com.github.anrwatchdog.ANRError;
import com.github.anrwatchdog.ANRWatchDog;

/**
 * Application logic delegated from the Tinker loader shell, so patched code can replace this
 * class. Also supplies the router callback used for dalvivo links opened from anywhere in the app.
 */
public class DalviVoApp extends DefaultApplicationLike implements RouterCallbackProvider {

  /**
   * Read during onCreate: it picks the database file name, goes to MyApplication.init and decides
   * whether analytics start, so changing it later does not reopen the database or re-run that
   * setup.
   */
  public static boolean DALVIVO_DEBUG = false;

  /**
   * Tag under which dumpExceptionToSDCard writes watchdog reports.
   */
  private static final String TAG = "ANR";

  /**
   * Started minus stopped activities, changed only by the lifecycle callbacks registered in
   * initLifecycle.
   */
  private int mFinalCount;

  /**
   * 核心对象
   */
  private static DalviVoApp instance;

  /**
   * Set in onCreate; getMyApplication, getAssets and every init step depend on it, so they are
   * only usable after that assignment.
   */
  private static Application myApplication;

  /**
   * This class only sets it to true, when the started count reaches zero; clearing it is left to
   * callers of setToBackground.
   */
  private boolean toBackground = false;

  private long lastTime = 0;

  /**
   * 拉起app 的页面
   */
  private String disExtActivityInfo = "";

  /**
   * Weak references let map screens be collected while still registered; dead entries stay in the
   * list and syncMapView skips them.
   */
  private static ArrayList<WeakReference<MapResumeListener>> iMapViews = new ArrayList<>();

  /**
   * Initial text, returned by getUserCarState until setUserCarState replaces it.
   */
  private static String userCarState = "\u672a\u83b7\u53d6\u5230\u72b6\u6001";

  public DalviVoApp(Application application, int tinkerFlags,
      boolean tinkerLoadVerifyFlag, long applicationStartElapsedTime, long applicationStartMillisTime,
      Intent tinkerResultIntent) {
    // The arguments are passed unchanged to DefaultApplicationLike; the shell finds this class
    // through the name string it passes to its own constructor.
    super(application, tinkerFlags, tinkerLoadVerifyFlag,
        applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
  }

  /**
   * 后台线程初始化
   */
  private void initInHandlerThread() {
    // Queued after initInUIThread in onAppCreate, so the database and UI setup already exist when
    // it runs, but the typeface, lifecycle and later steps may still be in progress.
    AsyncTaskUtils.runOnBackgroundThread(new Runnable() {
      @Override
      public void run() {
        BackgroundInitializer.init(getMyApplication());
      }
    });
  }

  /**
   * 主线程初始化
   */
  private void initInUIThread() {
    // Runs on the main thread inside onCreate; getDbInstance returns a session only after
    // initDataBase here has succeeded.
    UiInitializer.init(getMyApplication());
    initDataBase();
    initSobot();
  }

  private void initLifecycle() {
    // Registered in onCreate before any activity starts, so mFinalCount starts at zero and matches
    // the real number of started activities.
    getMyApplication().registerActivityLifecycleCallbacks(
        new Application.ActivityLifecycleCallbacks() {

          @Override
          public void onActivityStopped(Activity activity) {
            log("onActivityStopped", activity);
            // Example: A starts (1), B starts (2), A stops (1), B stops (0); only the last stop
            // marks the app as backgrounded, dismisses tips and stops location updates.
            mFinalCount--;
            LogUtil.i("onActivityStopped", mFinalCount + "");
            //说明程序已经进入到后台
            if (mFinalCount == 0) {
              setToBackground(true);
              LocalTipsManager.dismissTips();
              LocationManager.getInstance().stopLocation();
            }
          }

          @Override
          public void onActivityStarted(Activity activity) {
            log("onActivityStarted", activity);
            // The count becomes 1 on the first start after launch and on each return from the
            // background, and that is when the pending notification is cancelled.
            mFinalCount++;
            LogUtil.e("onActivityStarted", mFinalCount + "");
            //如果mFinalCount ==1，说明是从后台到前台
            if (mFinalCount == 1) {
              PushNotifier.cancelNotification();
            }
          }

          @Override
          public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

          }

          @Override
          public void onActivityResumed(Activity activity) {
            log("onActivityResumed", activity);
            // Adds the activity again on every resume, which also covers router activities skipped
            // in onActivityCreated.
            AppManager.getAppManager().addActivity(activity);
          }

          @Override
          public void onActivityPaused(Activity activity) {
            log("onActivityPaused", activity);
          }

          @Override
          public void onActivityDestroyed(Activity activity) {
            log("onActivityDestroyed", activity);
            AppManager.getAppManager().removeActivity(activity);
          }

          @Override
          public void onActivityCreated(Activity activity, Bundle bundle) {
            log("onActivityCreated", activity);
            // Router activities are not added when they are created.
            if (activity instanceof RouterActivity) {
              return;
            }
            AppManager.getAppManager().addActivity(activity);
          }
        });
  }

  private void initMS() {
    AdLauncher.initInApplication();
  }

  private void initOaid() {
    try {
      //检测是否获取OAID
      if (!DeviceIdHelper.checkHasOaid()) {
        // The native OAID library is loaded only when DeviceIdHelper reports that no OAID is
        // available yet.
        System.loadLibrary("msaoaidsec");
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void initSmartRefresh() {
    //设置全局的Header构建器
    SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
      @Override
      public RefreshHeader createRefreshHeader(Context context,
          RefreshLayout layout) {
        // Global default, so every SmartRefreshLayout that sets no header of its own gets a
        // MyHeadView.
        return new MyHeadView(context);

      }
    });
    //设置全局的Footer构建器
    SmartRefreshLayout.setDefaultRefreshFooterCreator(
        new DefaultRefreshFooterCreator() {
          @Override
          public RefreshFooter createRefreshFooter(Context context,
              RefreshLayout layout) {
            //指定为经典Footer
            ClassicsFooter classicsFooter = new ClassicsFooter(context).setTextSizeTitle(
                20.0F);
            // Global default footer: a classic footer with its title text size set to 20.
            return classicsFooter;
          }
        });
  }

  /**
   * 初始化客服
   */
  private void initSobot() {
    SobotApi.setNewHyperlinkListener(new NewHyperlinkListener() {
      @Override
      public boolean onUrlClick(String uri) {
        // Only dalvivo router links are consumed here; returning false lets the chat library handle
        // every other link itself.
        if (EnvUtil.isDalvivoRouter(uri)) {
          // Uses this class's router callback, so alert, login, share and tab links from chat get
          // the same handling as links inside the app.
          Routers.open(DalviVoApp.getMyApplication(), Uri.parse(uri),
              DalviVoApp.getInstance().provideRouterCallback());
          return true;
        } else {
          return false;
        }
      }

      @Override
      public boolean onEmailClick(String email) {
        // Email and phone clicks return false, so the chat library handles them itself.
        return false;
      }

      @Override
      public boolean onPhoneClick(String phoneNumber) {
        return false;
      }
    });
  }

  private void initTypeface() {
    // Must run before defaultTypeface is read on the next line.
    TypefaceHolder.loadTypefaces();
    // The app typeface that lists set on plate numbers, names and amounts.
    getMyApplication().typeFace = TypefaceHolder.defaultTypeface;
  }

  /**
   * Exceptions from logging are caught and printed so the lifecycle callback that called it
   * continues.
   */
  private void log(String message, Activity activity) {
    try {
      LogUtil.e(
          message + " : " + activity.getClass().getCanonicalName());
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void onAppCreate() {
    // The UI-thread setup comes first so the database is open before the background work is
    // queued.
    initInUIThread();
    initInHandlerThread();
    initTypeface();
    initLifecycle();
    initSmartRefresh();
    initOaid();
    initMS();
  }


  private void initANR() {
    // Each stall the watchdog reports is passed to dumpExceptionToSDCard.
    new ANRWatchDog().setANRListener(new ANRWatchDog.ANRListener() {
      @Override
      public void onAppNotResponding(ANRError error) {
        if (error != null) {
          dumpExceptionToSDCard(error);
        }
      }
    }).setIgnoreDebugger(true).start();

  }

  /**
   * Builds one line: the throwable's toString, then "\tat " and each frame of its cause, e.g. a
   * cause with frames f1 and f2 gives "X: msg\tat f1\tat f2". It writes this through AppLogger
   * under TAG; the throwable's own frames are left out.
   */
  private void dumpExceptionToSDCard(
      Throwable ex) {

    if (ex != null) {
      try {
        String crash;
        crash = ex.toString();
        if (ex.getCause() != null) {

          StackTraceElement[] stackArray = ex.getCause().getStackTrace();
          if (stackArray != null && stackArray.length > 0) {
            for (int i = 0, size = stackArray.length; i < size; i++) {
              crash = crash + "\tat " + stackArray[i];
            }
          }
        }

        AppLogger.getInstance().writeLog(TAG, crash);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }


  @Override
  public void onCreate() {
    // instance and myApplication are set before anything calls getInstance or getMyApplication,
    // including MyApplication.init just below.
    super.onCreate();
    instance = this;
    myApplication = getApplication();
    NoOpHelper.release();
    // Only error code 1003 is handled, and only when the current activity is not HomeActivity: the
    // session and stored user data are cleared, push state and report id are reset, pending events
    // are flushed, home opens and the message is shown. Other codes are ignored.
    MyApplication.init(getMyApplication(), DALVIVO_DEBUG, new MyApplication.HandleError() {
      @Override
      public void handleError(int errorCode, String errorMsg) {
        if (errorCode == 1003) {
          Activity activity = AppManager.getAppManager().currentActivity();

          if (!(activity instanceof HomeActivity)) {
            UserSession.getInstance().clearSession();
            UserSession.getInstance().setSessionId("");
            AppPrefs.clearPrefs("user_info");
            AppPrefs.clearPrefs("opearte");
            //重置推送状态
            AppPrefs.setPropGtPushMessageState("1");
            //清空数据上报session id
            AppPrefs.setDataReportSessionId("");
            DalviVoApp.setSessionId();

            RentalEventReporter.getInstance().flush();
            ViewUtil.startActivity(HomeActivity.class);
            DialogUtil.ToastMessage(errorMsg);
          }
        }
      }
    });
    AndroidUtils.initPieWebView();
    // app相关初始化
    onAppCreate();

    // Toaster is initialised after onAppCreate, so the init steps above cannot rely on Toaster
    // toasts.
    Toaster.init(getMyApplication());

    // Analytics start only when the debug flag is on.
    if (DALVIVO_DEBUG){
      RentalEventReporter.getInstance().initAnalytics(getMyApplication());
    }
  }

  @Override
  public void onTerminate() {
    super.onTerminate();
  }

  @Override
  public void onTrimMemory(int level) {
    super.onTrimMemory(level);
  }

  @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
  public void registerActivityLifecycleCallback(
      Application.ActivityLifecycleCallbacks callbacks) {
    // Lets other code register callbacks next to the ones installed by initLifecycle.
    getApplication().registerActivityLifecycleCallbacks(callbacks);
  }

  public AssetManager getAssets() {
    // Reads from the stored Application, so it works only after onCreate.
    return myApplication.getAssets();
  }

  public static DalviVoApplication getMyApplication() {
    // The shell Application is DalviVoApplication, whose constructor names this class as its
    // delegate, so the cast holds; it returns null before onCreate.
    return (DalviVoApplication) myApplication;
  }

  public static DalviVoApp getInstance() {
    return instance;
  }


  /**
   * Null until initDataBase succeeds; callers such as the remind queries check for null.
   */
  private static DaoSession daoSession;

  public void initDataBase() {
    try {
      // Debug and release use separate database files, so their data never mixes.
      String dbName =
          DALVIVO_DEBUG ? "dalvivo_db_debug" : "dalvivo_db";
      DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(
          getMyApplication(), dbName, null);
      SQLiteDatabase db = helper.getWritableDatabase();
      DaoMaster daoMaster = new DaoMaster(db);
      daoSession = daoMaster.newSession();
    } catch (Exception e) {
      // When opening fails, daoSession keeps its earlier value, which is null on first start.
      e.printStackTrace();
    }
  }


  public static DaoSession getDbInstance() {
    return daoSession;
  }


  public static void syncMapView() {
    // The lock on the list is shared with addMapListener, so adding and iterating are serialized.
    synchronized (iMapViews) {
      for (WeakReference<MapResumeListener> weakReference : iMapViews) {
        MapResumeListener view = weakReference.get();
        if (view != null) {
          view.mapOnResume();
        }
      }
    }
  }

  public static void addMapListener(MapResumeListener mapViewlistener) {
    synchronized (iMapViews) {
      // Each call adds a new entry, with no check for duplicates; nothing here removes entries.
      iMapViews.add(new WeakReference<MapResumeListener>(mapViewlistener));
    }
  }

  /**
   * The last good fix a screen handed to the application (legacy home screens keep it here).
   */
  public AMapLocation location;

  public void setLocation(AMapLocation location) {
    this.location = location;
  }

  public AMapLocation getCurLocation() {
    return location;
  }

  /** Icon and other settings delivered at start-up; WelcomeActivity fills it, the maps read it. */
  private final AppSetting appSetting = new AppSetting();

  public AppSetting getAppSetting() {
    return appSetting;
  }

  /** City code of the current location. */
  public String getCityCode() {
    // Delegates to the LocationManager singleton, which holds the current city code.
    return LocationManager.getInstance().getCityCode();
  }

  public void destroyLocation() {
    LocationManager.getInstance().destroyLocation();
  }

  /**
   * Loads an image with the app's image loader (Glide): the placeholder while loading, the error
   * drawable when it fails; a radius above 0 rounds the corners by that many pixels.
   */
  public void loadImage(String url, ImageView imageView, int radius, int placeholder, int error) {
    // A radius of 8 rounds by 8 pixels through Glide; 0 or a negative radius falls back to
    // GlideUtils with no rounding.
    if (radius > 0) {
      Glide.with(imageView).load(url).transform(new RoundedCorners(radius))
          .placeholder(placeholder).error(error).into(imageView);
    } else {
      GlideUtils.loadImage(imageView.getContext(), url, imageView, placeholder, error);
    }
  }

  public static String getUserCarState() {
    return userCarState;
  }

  public static void setUserCarState(String userCarState) {
    DalviVoApp.userCarState = userCarState;
  }

  private static String getSessionId() {
    String sessionId = AppPrefs.getDataReportSessionId();
    // Falls back to setSessionId when no report session id is stored.
    return CheckLogicUtil.isEmpty(sessionId) ? setSessionId() : sessionId;
  }

  public static String setSessionId() {
    return "";
  }

  /**
   * @return 返回拉起app的页面信息
   */
  public String getDisExtActivityInfo() {
    String info = disExtActivityInfo;
    // The setter accepts null; the getter turns it into an empty string.
    return info == null ? "" : info;
  }

  /**
   * 拉起app的页面
   */
  public void setDisExtActivityInfo(String disExtActivityInfo) {
    this.disExtActivityInfo = disExtActivityInfo;
  }

  public boolean isToBackground() {
    return this.toBackground;
  }

  public void setToBackground(boolean toBackground) {
    this.toBackground = toBackground;
  }

  public long getLastTime() {
    return lastTime;
  }

  public void setLastTime(long lastTime) {
    this.lastTime = lastTime;
  }

  /**
   * 返回界面的路由回调 CallBack
   */
  @Override
  public RouterCallback provideRouterCallback() {
    // A new stateless callback on each call; the chat listener and DalviVoApplication both get
    // theirs from here.
    return new SimpleRouterCallback() {

      @Override
      public void error(Context context, Uri uri, Throwable e) {
        LogUtil.d("router skip", "error");
      }

      @Override
      public boolean beforeOpen(Context context, Uri uri) {


        String host = uri.getAuthority();

        if ("alert".equals(host)) {
          List<String> pathSegments = uri.getPathSegments();
          if (CheckLogicUtil.isEmpty(pathSegments)) {
            return false;
          }
          // One segment shows a title-only dialog; with more, only the first two are used, so
          // alert/A/B/C shows A and B.
          if (pathSegments.size() == 1) {
            DialogUtil
                .creatBaseDialog(context, pathSegments.get(0), null)
                .show();
          } else {
            DialogUtil
                .creatBaseDialog(context, pathSegments.get(0), pathSegments.get(1))
                .show();
          }

          return false;
        } else if (!CheckLogicUtil.isEmpty(uri.getQueryParameter("login"))
            && "true".equals(uri.getQueryParameter("login"))) {
          // Only when login=true and no token is stored: login starts with forward 9 and the
          // original uri as the intent data. With a token present, this branch falls through to
          // return false.
          if (CheckLogicUtil.isEmpty(AppPrefs.getUserToken())) {
            Intent intent = new Intent(context, LoginActivity.class);
            intent.putExtra("forward", 9);
            intent.setData(uri);
            OneKeyLoginController.getInstance().startLogin("", intent);
            return true;
          }
        } else if ("wxMiniProgram".equals(host)) {
          ViewUtil.openGFWXMiniProgram(uri);
          return true;
        } else if ("share".equals(host)) {
          ViewUtil.share(uri);
          return true;
        } else if ("alipayMiniProgram".equals(host)) {
          ViewUtil.openAlipayMiniProgram(uri);
          return true;
        } else if ("tabbar".equals(host)) {
          // The tab switch is triggered, but the method still returns false afterwards.
          changeTab(uri);
        }
        return false;
      }

      @Override
      public void notFound(Context context, Uri uri) {
        LogUtil.d("router skip", "not found");
      }
    };
  }

  private void changeTab(Uri uri) {
    try {
      String tab = uri.getQueryParameter("tab");
      if (StringUtils.isEmptyString(tab)) {
        return;
      }

      ViewUtil.openUrl("dalvivo://home?tab=" + tab);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
  public void onBaseContextAttached(Context base) {
    super.onBaseContextAttached(base);

    // MultiDex is installed on the base context before onCreate, so classes in secondary dex files
    // can load during start-up.
    MultiDex.install(base);
  }
}
