package com.jaldelin.dalvivo;

import android.app.Activity;
import android.graphics.Typeface;

import com.dalvivo.framework.android.util.AppManager;
import com.github.mzule.activityrouter.router.RouterCallback;
import com.github.mzule.activityrouter.router.RouterCallbackProvider;
import com.jaldelin.dalvivo.database.bean.RemindBean;
import com.tencent.tinker.loader.app.TinkerApplication;

import java.util.ArrayList;
import java.util.List;

import app.common.AppPrefs;

public class DalviVoApplication extends TinkerApplication implements RouterCallbackProvider {

  /** A "remind me when a car is free" request of a parking is valid for one hour. */
  private static final long REMIND_VALID_MILLIS = 3600000L;

  /** The app typeface, loaded at start-up (DalviVoApp.initTypeface). */
  public Typeface typeFace;

  /** The open activities, the same list AppManager keeps from the lifecycle callbacks. */
  public List<Activity> allActivities = AppManager.getAppManager().getAllActivity();

  public DalviVoApplication() {
    // Shell passes the Tinker flags and the delegate and loader class names as strings, so
    // renaming DalviVoApp breaks startup.
    super(15, "com.jaldelin.dalvivo.DalviVoApp", "com.tencent.tinker.loader.TinkerLoader", false, false, false);
  }

  /** Finishes every open activity, e.g. after the next page of a finished flow was started. */
  public void removeAllActivity() {
    AppManager.getAppManager().finishAllActivity();
  }

  /**
   * The reminds of the logged-in user that are younger than one hour, from the database. Empty when
   * the database is not open.
   */
  public final List<RemindBean> getValidReminds() {
    List<RemindBean> valid = new ArrayList<>();
    if (DalviVoApp.getDbInstance() == null) {
      return valid;
    }
    String phone = AppPrefs.getUserPhone();
    long now = System.currentTimeMillis();
    for (RemindBean bean : DalviVoApp.getDbInstance().getRemindBeanDao().loadAll()) {
      if (now - bean.getCreateTime() < REMIND_VALID_MILLIS
          && (phone == null || phone.equals(bean.getPhoneNumber()))) {
        valid.add(bean);
      }
    }
    return valid;
  }

  public int getValidRemindCount() {
    return getValidReminds().size();
  }

  /** The valid remind of this parking, or null. */
  public RemindBean callRemind(String parkingId) {
    for (RemindBean bean : getValidReminds()) {
      if (parkingId != null && parkingId.equals(bean.getParkingId())) {
        return bean;
      }
    }
    return null;
  }

  /** Whether this parking has a valid remind; type is the remind kind of the caller (0: no car). */
  public boolean isRemind(String parkingId, int type) {
    return callRemind(parkingId) != null;
  }

  /** Drops the stored reminds of this parking (its hour ran out or it was cancelled). */
  public void removeRemind(String parkingId) {
    if (DalviVoApp.getDbInstance() == null) {
      return;
    }
    for (RemindBean bean : DalviVoApp.getDbInstance().getRemindBeanDao().loadAll()) {
      if (parkingId != null && parkingId.equals(bean.getParkingId())) {
        DalviVoApp.getDbInstance().getRemindBeanDao().delete(bean);
      }
    }
  }

  @Override
  public RouterCallback provideRouterCallback() {
    return DalviVoApp.getInstance().provideRouterCallback();
  }

}
