/*
 * Turns the message codes of an order request into user feedback. handleEvent stores the customer
 * and checks that the activity and root view can still be used. Then, for each code, it shows a
 * DarkDialog, shows a toast, starts another screen, finishes the activity, starts login, or passes
 * the result to the OrderActionListener. The order type set in the constructor decides which
 * listener callback a status code reaches and which caller name the violation flow passes on.
 * Dialog button listeners read the activity and the stored customer through the static accessors
 * when they are clicked. After release() clears the activity and root view, handleEvent returns
 * without showing anything.
 */
package app.error;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.Constants;
import com.dalvivo.framework.android.util.DialogUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.ResponseEntity;
import com.jaldelin.dalvivo.model.CustomerListBean;
import com.jaldelin.dalvivo.module.certification.CertificationActivity;
import com.jaldelin.dalvivo.module.home.model.OrderStateRespBean;
import com.jaldelin.dalvivo.module.lanlavia.view.DarkDialog;
import com.jaldelin.dalvivo.module.lanlavia.view.DarkDialog.ButtonClickListener;
import com.jaldelin.dalvivo.module.trafficViolation.activity.PaymentViolationAmountActivity;
import com.jaldelin.dalvivo.module.trafficViolation.activity.TrafficViolationActivity;
import com.jaldelin.dalvivo.module.solteria.model.SolteRiaConfirmResult;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import com.jaldelin.dalvivo.util.UpdateManager;

import app.certification2.ReportEvents;
import app.common.AppPrefs;
import app.common.CustomerServiceHelper;
import app.common.TimeUtils;
import app.login.OneKeyLoginController;

/**
 * 订单信息提示弹窗
 */
public class OrderDialogController {

  /**
   * TYPE_WHOLE_RENT sends codes 2001 to 2005 to onSolteRiaConfirmed and code 3002 to
   * onExtraResult. TYPE_DAILY_RENT and TYPE_TIME_DIVISION choose the "from" extra in the violation
   * dialog. Every other value is handled like TYPE_GENERAL_ORDER.
   */
  public static final int TYPE_TIME_DIVISION = 10;
  public static final int TYPE_DAILY_RENT = 11;
  public static final int TYPE_GENERAL_ORDER = 12;
  public static final int TYPE_WHOLE_RENT = 13;
  public String messageText = "";
  public String titleText = "";
  public String linkUrl = "";
  /**
   * Optional; every path that calls a listener method checks it for null first, so with no
   * listener those codes do nothing.
   */
  public OrderActionListener listener;
  public Activity activity;
  public int orderType;
  /**
   * Replaced on every handleEvent call, even when the guard then returns. The audit dialog's
   * customer-service button reads it when clicked.
   */
  public CustomerListBean customer;
  public View rootView;
  /**
   * Not applied to any dialog here; it is only passed unchanged to onPlaceOrderStateChanged for
   * code 7201.
   */
  public boolean cancelable;

  /**
   * @param activity 上下文
   * @param orderType 订单类型 TYPE_TIME_DIVISION TYPE_DAILY_RENT TYPE_GENERAL_ORDER
   * @param rootView 根布局
   */
  public OrderDialogController(Activity activity, int orderType, View rootView, boolean cancelable) {
    this.activity = activity;
    this.orderType = orderType;
    this.rootView = rootView;
    this.cancelable = cancelable;
  }

  /**
   * Reads url, title and content only from an OrderStateRespBean, turning nulls into empty
   * strings. Any other type leaves linkUrl empty, so the method returns without showing anything.
   * If a url is present, UpdateManager receives the tag "Place_the_order" with the three texts.
   */
  public final void showOrderShare(Object data) {
    String titleText = "";
    String messageText = "";
    String linkUrl = "";
    if (data instanceof OrderStateRespBean) {
      OrderStateRespBean orderStateRespBean = ((OrderStateRespBean) data);
      linkUrl = orderStateRespBean.getUrl() != null ? orderStateRespBean.getUrl() : "";
      titleText = orderStateRespBean.getTitle() != null ? orderStateRespBean.getTitle() : "";
      messageText = orderStateRespBean.getContent() != null ? orderStateRespBean.getContent() : "";
    }
    // orderStateRespBean为空或者linkUrl为空的话不弹框
    if (data == null || CheckLogicUtil.isEmpty(linkUrl)) {
      return;
    }
    UpdateManager updateManager = new UpdateManager(activity);
    updateManager.checkUpdate("Place_the_order", titleText, messageText, linkUrl, null);
  }

  /**
   * 取消弹窗
   *
   * @param darkDialog 弹窗对象
   */
  public static void dismissDialog(DarkDialog darkDialog) {
    darkDialog.dismiss();
  }

  /**
   * These static accessors let the anonymous button listeners read the outer fields through
   * OrderDialogController.this, and the values are read at click time rather than when the dialog
   * was built.
   */
  public static Activity getActivity(OrderDialogController orderDialogController) {
    return orderDialogController.activity;
  }

  public static int getOrderType(OrderDialogController orderDialogController) {
    return orderDialogController.orderType;
  }

  public static CustomerListBean getCustomer(OrderDialogController orderDialogController) {
    return orderDialogController.customer;
  }

  /**
   * Passed by method reference as the positive listener in showCertificationPrompt; its single
   * DarkDialog parameter matches ButtonClickListener. It starts CertificationActivity with
   * frompageid "020" and position 1 before it closes the dialog.
   */
  private void goToCertification(DarkDialog darkDialog) {
    Intent intent = new Intent(activity, CertificationActivity.class);
    intent.putExtra("frompageid", "020");
    intent.putExtra("position", 1);
    activity.startActivity(intent);
    darkDialog.dismiss();
  }

  /**
   * After this, handleEvent's guard sees a null activity and rootView and returns without showing
   * anything.
   */
  public void release() {
    activity = null;
    rootView = null;
  }

  public void setOrderActionListener(OrderActionListener listener) {
    this.listener = listener;
  }

  /**
   * 下单结果回调
   */
  public interface OrderActionListener {

    /**
     * Called for code 7201 with the server message and the cancelable flag given to the
     * constructor.
     */
    void onPlaceOrderStateChanged(String msgName, boolean isCancelable);

    /**
     * 下单失败时的回调
     *
     * @param msgName 提示信息
     */
    void onOrderFailed(String msgName);

    /**
     * 处理补充信息
     */
    void onExtraResult(String msgName, Object object);

    /**
     * 整租订单状态回调
     *
     * @param solteRiaConfirmResult 订单结果信息
     * @param msg 提示信息
     */

    void onSolteRiaConfirmed(int type, int status, SolteRiaConfirmResult solteRiaConfirmResult,
        String msg);

    /**
     * 订单信息回调
     *
     * @param orderStateRespBean 实体
     * @param msg 提示信息
     */
    void onOrderStateUpdated(int type, int status, OrderStateRespBean orderStateRespBean,
        String msg);
  }

  /**
   * 审核中的弹窗提示
   *
   * @param object 对象
   */
  public final void showAuditDialog(Object object) {
    // The default of 1 means a null or non-bean object still takes the first, single-button
    // branch. A bean with leaveTime 0 or less gives 0 and leads to the call-support dialog. For
    // example, a bean with leaveTime 0 sets auditTime to 0.
    long auditTime = 1;
    if (object != null && object instanceof OrderStateRespBean) {
      OrderStateRespBean orderStateRespBean = (OrderStateRespBean) object;
      auditTime = orderStateRespBean.getLeaveTime() > 0
          ? TimeUtils.toMinutesRoundUp(orderStateRespBean.getLeaveTime()) : 0;
    }
    // Single button, not cancelable; the content shows auditTime as whole minutes.
    if (auditTime > 0) {
      ReportEvents.reportPageView00253();
      new DarkDialog.Builder(activity).setPositiveText("我知道了")
          .setTitle("证件审核中")
          .setShowTitleIcon(true)
          .setShowNegative(false)
          .setCancelable(false)
          .setContent("预约等待" + auditTime + "分钟，审核结果将短信告知!")
          .setRootView(rootView)
          .setPositiveListener(new ButtonClickListener() {
            @Override public void onClick(DarkDialog darkDialog) {
              darkDialog.dismiss();
            }
          })
          .build()
          .show();
    } else {
      // Two buttons. The positive button dismisses the dialog first, then opens customer service
      // with code "GF027" and reports a page view; the negative button only dismisses.
      ReportEvents.reportPageView00254();
      new DarkDialog.Builder(activity).setPositiveText("致电客服")
          .setTitle("证件审核中·请稍等")
          .setShowTitleIcon(true)
          .setShowNegative(true)
          .setNegativeText("稍等一会")
          .setCancelable(false)
          .setContent("当前排队人数较多，若着急用车可致电客服催审！")
          .setRootView(rootView)
          .setPositiveListener(new ButtonClickListener() {
            @Override public void onClick(DarkDialog darkDialog) {
              darkDialog.dismiss();
              // Uses the customer stored by the latest handleEvent call.
              CustomerServiceHelper.showCustomerService(getActivity(OrderDialogController.this),
                  "GF027", getCustomer(OrderDialogController.this), "");
              ReportEvents.reportPageView00255();
            }
          })
          .setNegativeListener(new ButtonClickListener() {
            @Override public void onClick(DarkDialog darkDialog) {
              darkDialog.dismiss();
            }
          })
          .build()
          .show();
    }
  }

  public final void showCertificationPrompt(String displayMsg) {
    // Cancelability is not set here, so it is left to the DarkDialog.Builder default. The positive
    // button leads to certification, and the negative button only closes the dialog.
    new DarkDialog.Builder(activity).setTitle(activity.getString(R.string.Warm_prompt))
        .setPositiveText(activity.getString(R.string.know_2))
        .setNegativeText(activity.getString(R.string.permission_cancel))
        .setContent(displayMsg)
        .setRootView(rootView)
        .setNegativeListener(new ButtonClickListener() {
          @Override public void onClick(DarkDialog darkDialog) {
            darkDialog.dismiss();
          }
        })
        .setPositiveListener(this::goToCertification)
        .build()
        .show();
  }

  /**
   * 罚单提示弹框
   */
  public final void showFineNoteDialog(String displayMsg) {
    // Unlike the other dialogs, no root view is set here. The positive button opens WebActivity
    // with the stored pay platform URL, or with Constants.H5.FINE_NOTE when that URL is null or
    // empty, because TextUtils.isEmpty covers both cases.
    new DarkDialog.Builder(activity).setPositiveText(activity.getResources().getString(R.string.go_to_do))
        .setShowNegative(true)
        .setNegativeText(activity.getResources().getString(R.string.cancel))
        .setCancelable(false)
        .setContent(displayMsg)
        .setPositiveListener(new ButtonClickListener() {
          @Override public void onClick(DarkDialog darkDialog) {
            String payUrl = AppPrefs.getPayPlatformUrl();
            if (!TextUtils.isEmpty(payUrl)) {
              Intent intent = new Intent(getActivity(OrderDialogController.this), WebActivity.class);
              intent.putExtra("url", payUrl);
              getActivity(OrderDialogController.this).startActivity(intent);
            } else {
              Intent intent = new Intent(getActivity(OrderDialogController.this), WebActivity.class);
              intent.putExtra("url", Constants.H5.FINE_NOTE);
              getActivity(OrderDialogController.this).startActivity(intent);
            }
            // Dismissed only after the web page has been started.
            darkDialog.dismiss();
          }
        })
        .setNegativeListener(new ButtonClickListener() {
          @Override public void onClick(DarkDialog darkDialog) {
            darkDialog.dismiss();
          }
        })
        .build()
        .show();
  }

  /**
   * 【违章】"去处理/取消"
   */
  public final void showViolationDialog(Object serverData, String msg) {
    // msg may be replaced by the handling-violation text before the dialog is built, so the dialog
    // always shows the final message.
    OrderStateRespBean orderStateRespBean = null;
    if (serverData instanceof OrderStateRespBean) {
      //如果后台点击确认后会有处理金额的接口 ， 进行跳转到处理界面
      orderStateRespBean = (OrderStateRespBean) serverData;
      if (orderStateRespBean != null) {
        final String calmetecFlag = orderStateRespBean.getCalmetecIsOpen();
        // Calmetec flag "1" replaces the message with the handling-violation text.
        if (TextUtils.equals(calmetecFlag, "1")) {
          msg = ResourceUtils.getString(R.string.handling_violations_content);
        }
      }
    }
    // The flag is read again here as a final local, so the anonymous listener can use it. It is
    // empty when serverData is not a bean, which sends the positive button to
    // TrafficViolationActivity.
    final String calmetecFlag = orderStateRespBean == null ? "" : orderStateRespBean.getCalmetecIsOpen();
    new DarkDialog.Builder(activity).setPositiveText(activity.getResources().getString(R.string.go_to_pay1))
        .setShowNegative(true)
        .setNegativeText(activity.getResources().getString(R.string.cancel))
        .setCancelable(false)
        .setTitle(ResourceUtils.getString(R.string.traffic_illegality_not_handled))
        .setContent(msg)
        .setRootView(rootView)
        .setPositiveListener(new ButtonClickListener() {
          @Override public void onClick(DarkDialog darkDialog) {
            // A flag of "1" opens PaymentViolationAmountActivity with a "from" extra that names
            // the calling screen by order type. TYPE_GENERAL_ORDER and any unknown type get
            // "PlaceOrderActivity".
            if (TextUtils.equals(calmetecFlag, "1")) {
              Intent intent = new Intent(getActivity(OrderDialogController.this),
                  PaymentViolationAmountActivity.class);
              if (getOrderType(OrderDialogController.this) == TYPE_DAILY_RENT) {
                intent.putExtra("from", "DailyRentActivity");
              } else if (getOrderType(OrderDialogController.this) == TYPE_TIME_DIVISION) {
                intent.putExtra("from", "TimeDivisionPlaceOrderActivity");
              } else {
                intent.putExtra("from", "PlaceOrderActivity");
              }
              getActivity(OrderDialogController.this).startActivity(intent);
            } else {
              Intent intent =
                  new Intent(getActivity(OrderDialogController.this), TrafficViolationActivity.class);
              getActivity(OrderDialogController.this).startActivity(intent);
            }
            darkDialog.dismiss();
          }
        })
        .setNegativeListener(new ButtonClickListener() {
          @Override public void onClick(DarkDialog darkDialog) {
            //点击取消按钮不做操作
            darkDialog.dismiss();
          }
        })
        .build()
        .show();
  }

  /**
   * 确认提示弹窗
   */
  public final void showConfirmDialog(String msg) {
    // The only button is the positive one, which just closes the dialog; cancelability is left to
    // the builder default.
    new DarkDialog.Builder(activity).setTitle(activity.getString(R.string.Warm_prompt))
        .setPositiveText(activity.getString(R.string.confirm_ok))
        .setContent(msg)
        .setRootView(rootView)
        .setPositiveListener(darkDialog -> dismissDialog(darkDialog))
        .build()
        .show();
  }

  /**
   * Entry point for each response. The customer is stored before the guard. If the activity is
   * null, destroyed or finishing, or the root view is null, no code is handled, including the
   * toast cases.
   */
  public void handleEvent(int msgId, String msgName, Object object, CustomerListBean customer) {
    this.customer = customer;
    if (activity == null || activity.isDestroyed()
        || activity.isFinishing() || rootView == null) {
      return;
    }
    switch (msgId) {
      // Starts login and does not show msgName.
      case ResponseEntity.TOKEN_FAIL:
        OneKeyLoginController.getInstance().startLogin("", null);
        break;
      // For codes 3001, 3002 and 4100, an object leads to a dialog or share, while a null object
      // only shows msgName as a toast.
      case 3001:
        if (object != null) {
          showFineNoteDialog(msgName);
        } else {
          DialogUtil.ToastMessage(msgName);
        }
        break;
      // Both codes show the same one-button confirm dialog with the server message.
      case ResponseEntity.DRIVE_NEED_C1:
      case ResponseEntity.DRIVE_NEED_C2:
        showConfirmDialog(msgName);
        break;
      case 3002:// 【违章】弹窗处理
        if (object != null) {
          // Whole-rent orders hand the object to onExtraResult instead of showing the violation
          // dialog. With no listener set, nothing is shown at all.
          if (getOrderType(this) == TYPE_WHOLE_RENT) {
            if (listener != null) {
              listener.onExtraResult(msgName, object);
            }
          } else {
            showViolationDialog(object, msgName);
          }
        } else {
          DialogUtil.ToastMessage(msgName);
        }
        break;
      case 4100 : // 订单提交的分享
        if (object != null) {
          showOrderShare(object);
        } else {
          DialogUtil.ToastMessage(msgName);
        }
        break;
      case 7201:
        if (listener != null) {
          listener.onPlaceOrderStateChanged(msgName, cancelable);
        }
        break;

      // Codes 2001, 2002, 2004 and 2005 map to the (type, status) pairs (0,0), (0,1), (2,0) and
      // (2,1). Whole-rent orders get onSolteRiaConfirmed and all others get onOrderStateUpdated.
      // An object of the other class is passed on as null; for example, code 2004 on a daily-rent
      // order with a SolteRiaConfirmResult object calls onOrderStateUpdated(2, 0, null, msgName).
      case 2001:
        if (listener != null) {
          if (getOrderType(this) == TYPE_WHOLE_RENT) {
            if (object instanceof SolteRiaConfirmResult) {
              listener.onSolteRiaConfirmed(0, 0, (SolteRiaConfirmResult) object, msgName);
            } else {
              listener.onSolteRiaConfirmed(0, 0, null, msgName);
            }
          } else {
            if (object instanceof OrderStateRespBean) {
              listener.onOrderStateUpdated(0, 0, (OrderStateRespBean) object, msgName);
            } else {
              listener.onOrderStateUpdated(0, 0, null, msgName);
            }
          }
        }
        break;
      case 2002:
        if (listener != null) {

          if (getOrderType(this) == TYPE_WHOLE_RENT) {
            if (object instanceof SolteRiaConfirmResult) {
              listener.onSolteRiaConfirmed(0, 1, (SolteRiaConfirmResult) object, msgName);
            } else {
              listener.onSolteRiaConfirmed(0, 1, null, msgName);
            }
          } else {

            if (object instanceof OrderStateRespBean) {
              listener.onOrderStateUpdated(0, 1, (OrderStateRespBean) object, msgName);
            } else {
              listener.onOrderStateUpdated(0, 1, null, msgName);
            }
          }
        }
        break;
      case 2004:
        if (listener != null) {
          if (getOrderType(this) == TYPE_WHOLE_RENT) {
            if (object instanceof SolteRiaConfirmResult) {
              listener.onSolteRiaConfirmed(2, 0, (SolteRiaConfirmResult) object, msgName);
            } else {
              listener.onSolteRiaConfirmed(2, 0,  null, msgName);
            }
          } else {
            if (object instanceof OrderStateRespBean) {
              listener.onOrderStateUpdated(2, 0, (OrderStateRespBean) object, msgName);
            } else {
              listener.onOrderStateUpdated(2, 0, null, msgName);
            }
          }
        }
        break;
      case 2005:
        if (listener != null) {
          if (getOrderType(this) == TYPE_WHOLE_RENT) {
            if (object instanceof SolteRiaConfirmResult) {
              listener.onSolteRiaConfirmed(2, 1, (SolteRiaConfirmResult) object, msgName);
            } else {
              listener.onSolteRiaConfirmed(2, 1, null, msgName);
            }
          } else {
            if (object instanceof OrderStateRespBean) {
              listener.onOrderStateUpdated(2, 1, (OrderStateRespBean) object, msgName);
            } else {
              listener.onOrderStateUpdated(2, 1, null, msgName);
            }
          }
        }
        break;
      case 7104:
        showCertificationPrompt(msgName);
        break;
      case 2003:
      case 2006: // 证件审核中
        // msgName is not used; the dialog text depends only on the object's leave time.
        showAuditDialog(object);
        break;
      case 6002:
      case 6003:
        // Both codes report only msgName; the object is dropped.
        if (listener != null) {
          listener.onOrderFailed(msgName);
        }
        break;
      // Closes the hosting activity and still shows msgName as a toast.
      case 6004:
        if (activity != null) {
          activity.finish();
          DialogUtil.ToastMessage(msgName);
        }
        break;
      // Any code not listed above only shows msgName as a toast.
      default:
        DialogUtil.ToastMessage(msgName);
        break;
    }
  }


}
