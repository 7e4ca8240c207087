/*
 * Looks up which customer-service channels each entrance code offers, then turns a tap on an
 * entrance into one action: a web page, an in-app chat, a dial confirmation dialog, or the
 * fallback phone step. After routing, it reports the channel it chose. Queries share one static
 * CompositeDisposable, created on the first subscribe and dropped by disposeAll or release.
 * Results are observed on a background looper and posted to the UI thread before the caller's
 * callback runs. getAbilityStatus returns 4 when the matching entrance's switch is "0", and 0
 * otherwise.
 */
package app.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.dalvivo.base_library.util.AsyncTaskUtils;
import com.dalvivo.framework.android.util.Constants;
import com.dalvivo.framework.android.util.DialogUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.model.CustomerBean;
import com.jaldelin.dalvivo.model.CustomerListBean;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import com.sobot.chat.SobotApi;
import com.sobot.chat.api.model.Information;

import com.afollestad.materialdialogs.DialogAction;

import app.order.api.OrderApi;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * 客服相关
 */
public class CustomerServiceHelper {

  /**
   * Shared by every caller. It is null until the first subscribe and becomes null again after
   * disposeAll.
   */
  public static CompositeDisposable disposables;

  /**
   * Subscription and observation both use the background looper, so the observer's methods run off
   * the main thread. fetchCustomerList posts to the UI thread itself.
   */
  public static void subscribe(Observable<Object> observable, DisposableObserver observer) {
    // Creates a new container when none exists, so requests made after a release are tracked
    // again.
    if (null == disposables) {
      disposables = new CompositeDisposable();
    }
    disposables.add(observable.subscribeOn(AndroidSchedulers.from(AsyncTaskUtils.getBackgroundLooper())).observeOn(AndroidSchedulers.from(AsyncTaskUtils.getBackgroundLooper()))
            .subscribeWith(observer));
  }

  /** 取消请求并销毁订阅者 */
  public static void disposeAll() {
    if (null != disposables) {
      disposables.dispose();
    }
    // Setting the field to null matters because a disposed CompositeDisposable disposes anything
    // added to it at once. Reusing it would cancel new requests immediately.
    disposables = null;
  }
  /** Drops the pending customer-list queries when the page goes. */
  public static void release() {
    disposeAll();
  }

  /**
   * Passes all arguments unchanged to fetchCustomerList.
   */
  public static void loadCustomerList(String cityCode, String userCode, String userType,
                                      List<String> entranceCodes, CustomerListCallback callback) {
    fetchCustomerList(cityCode, userCode, userType, entranceCodes, callback);
  }

  /**
   * Passes all arguments unchanged to showCustomerService.
   */
  public static void openCustomerService(Context context, String entranceCode,
                                         CustomerListBean customerList, String url) {
    showCustomerService(context, entranceCode, customerList, url);
  }

  /**
   * Returns getAbilityStatus unchanged: 0 for normal, 4 for disabled.
   */
  public static int getServiceVisibility(String entranceCode, CustomerListBean customerList) {
    return getAbilityStatus(entranceCode, customerList);
  }

  /**
   * 根据入口标识查询客服能力列表
   *
   * @param cityCode 城市编码
   * @param userCode 用户标识
   * @param userType 用户类型
   * @param entranceCodes 入口标识列表
   * @param callback 查询成功后在主线程回调
   */
  public static void fetchCustomerList(String cityCode, String userCode, String userType,
                                              List<String> entranceCodes, CustomerListCallback callback) {
    // Failures are swallowed: the three-argument onFailure forwards to the empty two-argument one.
    // The callback therefore runs only on success with a non-null list.
    subscribe(OrderApi.queryEntranceCodes(cityCode, userCode, userType, entranceCodes),
                    new SubscriberCallBack<>(
                            new ApiCallback<CustomerListBean>() {
                              @Override
                              public void onSuccess(CustomerListBean customerList) {
                                if (customerList != null && callback != null) {
                                  // This observer runs on the background looper, so the result is
                                  // posted to the UI thread before the callback sees it.
                                  AsyncTaskUtils.runOnUiThread(() -> notifyListener(callback, customerList));
                                }
                              }

                              @Override
                              public void onFailure(int code, String msg, Object data) {
                                onFailure(code, msg);
                              }

                              @Override
                              public void onCompleted() {}

                              @Override
                              public void onFailure(int code, String msg) {}
                            }));
  }
  /**
   * 客服入口
   * @param context 上下文
   * @param entranceCode 入口标识
   * @param customerList   根据入口标识查询到的客服能力列表
   * @param url 追加在客服链接后的参数
   */
  public static void showCustomerService(Context context, String entranceCode,
                                         CustomerListBean customerList,String url){
    // A null list goes straight to the fallback phone step.
    if (customerList != null){
      List<CustomerBean> abilityList = customerList.getAbilityList();
      String logType = "";
      String mobile = "";
      boolean matched = false;
      // Collects channel labels from every bean visited up to and including the first handled
      // match, because the loop breaks there. These labels only go to the click report.
      List<String> customerAbilityList = new ArrayList<>();
      if (null != abilityList && abilityList.size() > 0) {
        for (CustomerBean bean : abilityList) {
          if (bean != null) {
            if (TextUtils.equals(bean.getCustomerAbility(), "1")) {
              customerAbilityList.add("客服能力");
            }
            if (TextUtils.equals(bean.getiMAbility(), "1")) {
              customerAbilityList.add("IM能力");
            }
            if (TextUtils.equals(bean.getPhoneAbility(), "1")) {
              customerAbilityList.add("电话能力");
            }
            // Handles beans whose entrance code matches, in priority order: web page, then IM,
            // then phone.
            if (TextUtils.equals(entranceCode, bean.getEntranceCode())) {
              matched = true;
              if (TextUtils.equals(bean.getCustomerAbility(), "1")) {
                Intent intent = new Intent(context, WebActivity.class);
                String finalUrl = "";
                // When the base service URL already has a query, every "?" in url becomes "&". For
                // example, base "a?x=1" with url "?y=2" gives "a?x=1&y=2".
                if (bean.getCustomerServiceUrl().contains("?")) {
                  finalUrl = url.replace("?", "&");
                } else {
                  finalUrl = url;
                }
                String finalCustomerUrl = bean.getCustomerServiceUrl() + finalUrl;
                intent.putExtra("url", finalCustomerUrl);
                context.startActivity(intent);
                logType = "H5客服";
              } else if (TextUtils.equals(bean.getiMAbility(), "1")) {
                // 启动客服聊天界面
                Information info = new Information();
                // The IM id is used as the app key, and the stored user phone is used as both tel
                // and partner id.
                info.setApp_key(bean.getiMId());
                info.setTel(AppPrefs.getUserPhone());
                info.setPartnerid(
                        AppPrefs.getUserPhone());
                SobotApi.startSobotChat(DalviVoApp.getMyApplication(), info);
                logType = "IM客服";
              } else if (TextUtils.equals(bean.getPhoneAbility(), "1")) {
                // 弹窗确认后拨打电话
                mobile = bean.getPhoneNum();
                String message = "是否要拨打电话 " + bean.getPhoneNum();
                String positiveText = "确定";
                String negativeText = "取消";
                // The positive button opens the dialer with the bean's number. The negative button
                // runs onDialogCancel, which is empty.
                DialogUtil.creatBaseNoTitleDialog(context, message, positiveText, negativeText).getBuilder().onPositive((materialDialog, dialogAction) -> {
                  callPhone(bean, context, materialDialog, dialogAction);
                }).onNegative((materialDialog, dialogAction) -> {
                  onDialogCancel(materialDialog, dialogAction);
                }).show();
                logType = "电话客服";
              } else {
                // A matching bean with no enabled channel triggers the fallback, then the loop
                // continues rather than breaking. A later bean with the same entrance code can
                // still open a channel.
                Constants.stepToCallPhone(context);
                continue;
              }
              // Stops at the first matching bean that opened a channel.
              break;
            }
          } else {
            // A null bean ends the method at once, with no fallback and no report.
            return;
          }
        }
        // If no bean carried the entrance code, the fallback runs. The click report below still
        // runs, with an empty log type and mobile.
        if (!matched) {
          Constants.stepToCallPhone(context);
        }
        //埋点上报
        RentalEventReporter.getInstance().reportCustomerServiceEntranceClick(entranceCode, customerAbilityList, logType, mobile);
      }else {
        // An empty ability list gets the fallback and no report.
        Constants.stepToCallPhone(context);
      }
    }else{
      Constants.stepToCallPhone(context);
    }

  }


  /**
   * 返回当前客服能力状态
   * @param entranceCode 入口标识
   * @param customerList 根据入口标识查询到的客服能力列表
   * @return 状态码
   */
  public static int getAbilityStatus(String entranceCode, CustomerListBean customerList) {
    // A null list, or an empty one on the next check, counts as normal.
    if (customerList == null) return ABILITY_STATUS_NORMAL;
    List<CustomerBean> abilityList = customerList.getAbilityList();
    if (abilityList == null || abilityList.size() <= 0) return ABILITY_STATUS_NORMAL;
    // Returns disabled at the first bean that has this entrance code and a switch status of "0".
    // Beans with other codes are ignored.
    for (CustomerBean bean : abilityList) {
      // 开关状态为 "0" 时视为停用
      if (bean != null && TextUtils.equals(entranceCode, bean.getEntranceCode()) && TextUtils.equals(bean.getSwitchStatus(), "0")) {
        return ABILITY_STATUS_DISABLED; // 停用状态(状态码4)
      }
    }
    return ABILITY_STATUS_NORMAL; //默认状态(状态码0)

  }

  /**
   * ACTION_DIAL opens the dialer with the number filled in and does not place the call. The dialog
   * arguments are not read.
   */
  public static void callPhone(CustomerBean bean, Context context, MaterialDialog materialDialog, DialogAction dialogAction) {
    // "android.intent.action.DIAL" 调用系统拨号页面
    Intent intent = new Intent();
    intent.setAction(Intent.ACTION_DIAL);
    intent.setData(Uri.parse("tel:" + bean.getPhoneNum()));
    context.startActivity(intent);
  }

  /**
   * Does nothing beyond what the dialog itself does on cancel.
   */
  public static void onDialogCancel(MaterialDialog materialDialog, DialogAction dialogAction) {
  }


  /**
   * The two values getAbilityStatus returns.
   */
  private static final int ABILITY_STATUS_NORMAL = 0; // 默认状态
  private static final int ABILITY_STATUS_DISABLED = 4;// 停用状态

  /**
   * Called on the UI thread, and only with a non-null list.
   */
  public interface CustomerListCallback {
    void onResult(CustomerListBean customerList);
  }

  private static void notifyListener(CustomerListCallback listener, CustomerListBean customerList) {
    listener.onResult(customerList);
  }

}
