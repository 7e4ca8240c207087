/*
 * Drives the discount order page: it checks whether a coupon applies to an order amount and then
 * submits the order. Each request is registered through addDisposable and wrapped in
 * showProgressDialog and hideProgressDialog. Results go back through the view contract.
 * Order-submission failures are mapped by numeric code to toasts, DarkDialog prompts anchored on
 * anchorView, navigation through OrderNavigator, or screens started from the activity. Codes no
 * branch matches fall through to OrderDialogController.handleEvent. The activity is the Context
 * for dialogs and intents, and it also supplies the parking, car and customer fields those prompts
 * read.
 */
package app.lanrafen.discount;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import app.base.BasePresenter;
import app.certification2.ReportEvents;
import app.error.OrderDialogController;
import app.order.api.OrderApi;
import home.OrderNavigator;
import lormeza.DiscountOrderContract;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.dalvivo.base_library.util.AsyncTaskUtils;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.DialogUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.certification.CertificationActivityNew;
import com.jaldelin.dalvivo.module.discountsCar.activity.DiscountPlaceOrderActivity;
import com.jaldelin.dalvivo.module.discountsCar.model.DiscountInfoBean;
import com.jaldelin.dalvivo.module.home.model.OrderStateRespBean;
import com.jaldelin.dalvivo.module.lanlavia.view.DarkDialog;
import com.jaldelin.dalvivo.ui.activity.WebActivity;

/**
 * 下单页 Presenter
 *
 */

public class DiscountOrderPresenter extends BasePresenter<DiscountOrderContract.DiscountOrderView>
    implements DiscountOrderContract.DiscountOrderPresenter {

  /**
   * Serves as the Context for dialogs, resources and intents, and is read for takeParkingId, carId
   * and customerListBean when building certification intents and fallback handling.
   */
  public DiscountPlaceOrderActivity activity;
  /**
   * Given to every DarkDialog built here through setTopView.
   */
  public View anchorView;
  /**
   * Receives each createDiscountOrder failure that no branch matches, plus the 7605 case when no
   * rescue-fee URL comes back.
   */
  public OrderDialogController orderHelper;

  public DiscountOrderPresenter(DiscountPlaceOrderActivity activity,
      DiscountOrderContract.DiscountOrderView view, View anchorView, OrderDialogController orderHelper) {
    super(view);
    this.activity = activity;
    this.anchorView = anchorView;
    this.orderHelper = orderHelper;
  }

  /**
   * Sends the coupon code, coupon cert flag, order amount and customer cert to
   * OrderApi.submitDispatchArrival. A non-null DiscountInfoBean goes to view.setData; a null one
   * is dropped with no message, though the progress dialog still closes in onCompleted.
   */
  @Override public void checkDiscountUsable(String couponCode, final int couponCert,
      float orderAmount, int customerCert) {
    view.showProgressDialog();

    addDisposable(OrderApi.submitDispatchArrival(couponCode, couponCert, orderAmount, customerCert),
        new SubscriberCallBack<>(new ApiCallback<DiscountInfoBean>() {
          @Override public void onSuccess(DiscountInfoBean discountInfoBean) {
            if (discountInfoBean != null) {
              view.setData(discountInfoBean);
            }
          }

          // Code 8101 is shown as an unusable-discount message rather than a generic error, the
          // same treatment createDiscountOrder gives it.
          @Override public void onFailure(int code, String msg) {
            if (code == 8101) {
              view.canNotUseDiscount(msg);
            } else {
              view.showError(code, msg);
            }
          }

          @Override public void onCompleted() {
            view.hideProgressDialog();
          }

          // Ignores data and reuses the two-argument handling above.
          @Override public void onFailure(int code, String message, Object data) {
            onFailure(code, message);
          }
        }));
  }

  /**
   * Submits car, parking, cert flags, amount, coupon, channel and antiToken to
   * OrderApi.submitDispatchOrder. A non-null OrderStateRespBean advances the view through setStep;
   * a null one leaves the page as it is.
   */
  @Override public void createDiscountOrder(String carId, String businessParkingId,
      int lanlaViaCert, float orderAmount, String couponCode, final int couponCert, String channel,
      String antiToken) {

    view.showProgressDialog();

    addDisposable(OrderApi.submitDispatchOrder(carId, businessParkingId, lanlaViaCert, orderAmount,
        couponCode, couponCert,
        channel, antiToken), new SubscriberCallBack<>(new ApiCallback<OrderStateRespBean>() {
      @Override public void onSuccess(OrderStateRespBean orderStateRespBean) {
        if (orderStateRespBean != null) {
          view.setStep(orderStateRespBean);
        }
      }

      // Only a bare toast; all code-specific handling lives in the three-argument onFailure below,
      // which never calls this one.
      @Override public void onFailure(int code, String msg) {
        DialogUtil.ToastMessage(msg);
      }

      @Override public void onCompleted() {
        view.hideProgressDialog();
      }

      // Branches are tested top to bottom and only the first match runs. Several of them also
      // require non-null data, so code 1211 with null data, for example, skips its toast and
      // reaches orderHelper.handleEvent in the final else.
      @Override public void onFailure(final int code, final String message, final Object data) {
        if (code == 1232 || (code == 1238 && data != null)) {
          DialogUtil.ToastMessage(message);
        } else if (code == 1204) {
          // For 1204 the toast is shown at once, and view.onBack runs on the main thread only
          // after the 1000 delay passed to delayedRunOnMainThread.
          DialogUtil.ToastMessage(message);
          AsyncTaskUtils.delayedRunOnMainThread(new Runnable() {
            @Override public void run() {
              view.onBack();
            }
          }, 1000);
        } else if (code == 8101) {
          view.canNotUseDiscount(message);
        } else if (code == 1211 && data != null) {
          DialogUtil.ToastMessage(message);
        } else if (code == 1212 && data != null) {
          DialogUtil.ToastMessage(message);
        } else if (code == 7301 && data != null) {
          // Non-null data of any other type falls back to a toast instead of navigating.
          if (data instanceof OrderStateRespBean) {
            OrderStateRespBean states = (OrderStateRespBean) data;
            OrderNavigator.navigate(activity, states);
          } else {
            DialogUtil.ToastMessage(message);
          }
        } else if (code == 6001) {
          //可继续预定
          new DarkDialog.Builder(activity)
              .setMessage(activity.getResources().getString(R.string.go_on_booking))
              .setCancelVisible(true)
              .setCancelText(activity.getResources().getString(R.string.cancel))
              .setCloseVisible(false)
              .setContent(message)
              .setTopView(anchorView)
              .setConfirmListener(new DarkDialog.ButtonClickListener() {
                @Override public void onClick(DarkDialog dialog) {
                  // Confirm re-submits through view.confirmOrder with "1". The cancel button below
                  // refreshes the car info instead of ordering.
                  view.confirmOrder("1");
                  dialog.dismiss();
                }
              })
              .setCancelListener(new DarkDialog.ButtonClickListener() {
                @Override public void onClick(DarkDialog dialog) {
                  view.refreshCarInfo();
                  dialog.dismiss();
                }
              })
              .build()
              .show();
        } else if (code == 5002&&data!=null) {
          // Code 5002 with data: the dialog display is reported, then confirm asks
          // getUpgradeStatus for the data's upgradeId and on success re-submits with
          // confirmOrder("1"). Cancel only dismisses and reports.
          ReportEvents.reportReserveDepositDialog();
          DarkDialog darkDialog = new DarkDialog.Builder(activity)
              .setMessage(activity.getResources().getString(R.string.continue_use))
              .setCancelVisible(true)
              .setCancelText(activity.getResources().getString(R.string.drop_use))
              .setCloseVisible(false)
              .setContent(message)
              .setTopView(anchorView)
              .setConfirmListener(new DarkDialog.ButtonClickListener() {
                @Override
                public void onClick(DarkDialog dialog) {
                  ReportEvents.reportReserveDepositDialogConfirm();
                  // The dialog closes before the status request starts, and no progress dialog is
                  // shown for this request, since its onCompleted does nothing.
                  dialog.dismiss();
                  // Assumes data is an OrderStateRespBean, because the cast is unchecked. This
                  // request is registered with addDisposable, so the presenter manages it.
                  addDisposable(OrderApi.getUpgradeStatus(((OrderStateRespBean) data).upgradeId),
                      new SubscriberCallBack<>(new ApiCallback<Object>() {
                        @Override
                        public void onSuccess(Object o) {
                          view.confirmOrder("1");
                        }

                        @Override
                        public void onFailure(int code1, String msg) {
                          DialogUtil.ToastMessage(msg);
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onFailure(int code, String message, Object data) {
                          // Inside this anonymous class the call resolves to its own two-argument
                          // onFailure, so any failure of the status request ends in a toast only.
                          onFailure(code,message);
                        }
                      }));

                }
              })
              .setCancelListener(new DarkDialog.ButtonClickListener() {
                @Override public void onClick(DarkDialog dialog) {
                  dialog.dismiss();
                  ReportEvents.reportReserveDepositDialogCancel();
                }
              })
              .build();
          darkDialog.show();
        }else if (2310 == code && data != null) {
          // For 2310 a dialog appears only when data is an OrderStateRespBean with a non-null URL.
          // Other data types, or a null URL, end with no feedback at all.
          if (data instanceof OrderStateRespBean) {
            final OrderStateRespBean ret = (OrderStateRespBean) data;
            if (ret.getUrl() != null) {
              new DarkDialog.Builder(activity)
                  .setMessage("去购买")
                  .setCancelVisible(true)
                  .setCancelText(activity.getResources().getString(R.string.cancel))
                  .setCloseVisible(false)
                  .setTitle(activity.getResources().getString(R.string.dalvivo_tips))
                  .setContent(ret.content)
                  .setTopView(anchorView)
                  .setConfirmListener(new DarkDialog.ButtonClickListener() {
                    @Override public void onClick(DarkDialog dialog) {
                      // The WebActivity launch and the dismiss both depend on a non-empty URL, so
                      // an empty-string URL leaves the dialog open when confirm is tapped.
                      if (!TextUtils.isEmpty(ret.getUrl())) {
                        Intent intent = new Intent(activity, WebActivity.class);
                        intent.putExtra("url", ret.getUrl());
                        activity.startActivity(intent);
                        dialog.dismiss();
                      }
                    }
                  })
                  .setCancelListener(new DarkDialog.ButtonClickListener() {
                    @Override public void onClick(DarkDialog dialog) {
                      dialog.dismiss();
                    }
                  })
                  .build().show();
            }
          }
        } else if (code == 7102) {
          // For 7102 the prompt uses a hard-coded title and HTML content. Confirm opens
          // CertificationActivityNew with the same extras the 1222 branch uses on its cancel
          // button.
          ReportEvents.reportPageView00251();
          new DarkDialog.Builder(activity)
              .setMessage("去完善")
              .setTitle("补全证件·即可用车")
              .setTitleVisible(true)
              .setCancelVisible(true)
              .setCancelText(activity.getResources().getString(R.string.cancel))
              .setCloseVisible(false)
              .setContent(Html.fromHtml(
                  "<body>\n" + "\n" + "<font color='#9A000000'>为了用车安全，需补全证件才可用车</font>\n"
                      + "\n" + "<font color='#02D644'>秒审核·不等待！</font>\n" + "\n" + "\n"
                      + "</body>"))
              .setTopView(anchorView)
              .setConfirmListener(new DarkDialog.ButtonClickListener() {
                @Override public void onClick(DarkDialog dialog) {
                  dialog.dismiss();
                  Intent intent = new Intent(activity, CertificationActivityNew.class);
                  intent.putExtra("position", 1);
                  intent.putExtra("frompageid", "002");
                  intent.putExtra("parkingid", activity.takeParkingId);
                  intent.putExtra("carId", activity.carId);
                  intent.putExtra("buquan", true);
                  intent.putExtra("needjisu", "02");
                  activity.startActivity(intent);
                }
              })
              .setCancelListener(new DarkDialog.ButtonClickListener() {
                @Override public void onClick(DarkDialog dialog) {
                  dialog.dismiss();
                }
              })
              .build().show();
        } else if (code == 1222) {
          // The 1222 buttons are the reverse of 7102: confirm re-submits through view.confirmOrder
          // with an empty string, and cancel opens the certification screen with the activity's
          // parking and car ids.
          ReportEvents.reportPageView00251();
          new DarkDialog.Builder(activity)
              .setMessage(ResourceUtils.getString(R.string.continue_use))
              .setTitle(ResourceUtils.getString(R.string.missing_documents))
              .setTitleVisible(true)
              .setCancelVisible(true)
              .setCancelText(ResourceUtils.getString(R.string.text_make_up))
              .setCloseVisible(false)
              .setContent(message)
              .setTopView(anchorView)
              .setConfirmListener(new DarkDialog.ButtonClickListener() {
                @Override public void onClick(DarkDialog dialog) {
                  view.confirmOrder("");
                  dialog.dismiss();
                }
              })
              .setCancelListener(new DarkDialog.ButtonClickListener() {
                @Override public void onClick(DarkDialog dialog) {
                  dialog.dismiss();
                  Intent intent = new Intent(activity, CertificationActivityNew.class);
                  intent.putExtra("position", 1);
                  intent.putExtra("frompageid", "002");
                  intent.putExtra("parkingid", activity.takeParkingId);
                  intent.putExtra("carId", activity.carId);
                  intent.putExtra("buquan", true);
                  intent.putExtra("needjisu", "02");
                  activity.startActivity(intent);
                }
              })
              .build()
              .show();
        } else if (code == 2007 || code == 1005) {
          // Codes 2007 and 1005 both go to the view's certification dialog with the fixed
          // arguments 3, 0 and null plus the server message.
          view.showCerticationDialog(3,
              0,
              null,
              message);
        } else if (code == 7605 && data != null) {
          // TextUtils.isEmpty treats a null URL as empty, so a missing rescue-fee URL defers to
          // orderHelper just like unmatched codes; otherwise a dialog offers to open the URL in
          // WebActivity.
          String url = ((OrderStateRespBean) data).getRescueFeeUrl();
          if (TextUtils.isEmpty(url)) {
            orderHelper.handleEvent(code, message,
                data, activity.customerListBean);
          } else {
            new DarkDialog.Builder(activity).setMessage(
                activity.getString(R.string.gotocerty)).setContent(message).setTitle(
                ResourceUtils.getString(R.string.Warm_prompt))
                .setCancelVisible(true)
                .setDimBackground(true)
                .setConfirmListener(new DarkDialog.ButtonClickListener() {
                  @Override public void onClick(DarkDialog dialog) {
                    // The listener can capture url because that local is never reassigned.
                    activity.startActivity(new Intent(activity, WebActivity.class).putExtra("url", url));
                    dialog.dismiss();
                  }
                }).setCancelText(activity.getString(R.string.cancel))
                .setCancelListener(new DarkDialog.ButtonClickListener() {
                  @Override
                  public void onClick(DarkDialog dialog) {
                    dialog.dismiss();
                  }
                }).build().show();
          }

        } else {
          // Catches codes not matched above, and matched codes whose non-null data condition
          // failed; the activity's customerListBean is passed along.
          orderHelper.handleEvent(code, message,
              data, activity.customerListBean);
        }
      }
    }));
  }
}
