/*
 * Presenter behind the return-car screen: each request method fires one order API request and
 * routes the reply into ReturnCarView calls. Four of the five request methods show a progress
 * dialog first and hide it in onCompleted. Every request goes to addDisposable with a
 * SubscriberCallBack wrapping an ApiCallback. In each callback, the three-argument onFailure drops
 * its extra object and forwards to the two-argument one, so failure handling lives in one place.
 * The two return paths play a door sound on success and report the outcome to RentalEventReporter
 * on both success and failure.
 */
package app.returncar;

import app.base.BasePresenter;
import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.dalvivo.base_library.util.ResourceUtils;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.model.SettleBean;
import com.jaldelin.dalvivo.module.lanlavia.model.OrderState;
import com.jaldelin.dalvivo.module.quickReturn.model.EffectiveVehicle;

import order.contract.OrderContract;

import app.order.api.OrderApi;
import app.order.api.OrderApi2;
import app.common.AudioPlayer;
import app.common.RentalEventReporter;

public class ReturnCarPresenter extends BasePresenter<OrderContract.ReturnCarView> implements OrderContract.OrderView {

  /**
   * Passes the view to BasePresenter, and the methods below reach it through the inherited view
   * field.
   */
  public ReturnCarPresenter(OrderContract.ReturnCarView view) {
    super(view);
  }

  @Override
  public void showOrderId(String orderNo) {
    view.showProgressDialog();
    ApiCallback<Object> callback = new ApiCallback<Object>() {
      @Override public void onSuccess(Object o) {
        // The response object is not read; success only shows a toast of the
        // please_pay_attention_to_nearby_vehicles string.
        view.showToast(ResourceUtils.getString(R.string.please_pay_attention_to_nearby_vehicles));
      }

      @Override public void onFailure(int i, String s, Object o) {
        onFailure(i, s);
      }

      @Override public void onFailure(int code, String msg) {
        view.showError(code, msg);
      }

      @Override public void onCompleted() {
        view.hideProgressDialog();
      }
    };
    addDisposable(OrderApi2.remindNearbyVehicles(orderNo), new SubscriberCallBack<>(callback));
  }

  /**
   * 传入车牌号 获取有效车辆
   */
  @Override
  public void showCarNo(String vehicleNo) {
    view.showProgressDialog();
    addDisposable(OrderApi2.getEffectiveVehicle(vehicleNo), new SubscriberCallBack<>(new ApiCallback<EffectiveVehicle>() {
      @Override
      public void onSuccess(EffectiveVehicle o) {
        // A null vehicle is dropped quietly: the view gets neither a getCarInfo call nor an error.
        if (o != null)
          view.getCarInfo(o);
      }

      @Override
      public void onCompleted() {
        view.hideProgressDialog();
      }

      @Override
      public void onFailure(int i, String s, Object o) {
        onFailure(i, s);
      }

      @Override
      public void onFailure(int code, String msg) {
        view.showError(code, msg);
      }
    }));
  }


  /**
   * 快速还车
   */
  @Override
  public void showPayResult(String orderNo, String vehicleNo) {
    view.showProgressDialog();
    addDisposable(OrderApi.quickReturnCar(orderNo, vehicleNo), new SubscriberCallBack<>(new ApiCallback<Object>() {
      @Override
      public void onSuccess(Object o) {
        AudioPlayer.playRaw(R.raw.close_door);
        // The response is typed Object and not read, so null is passed as the settlement. This
        // differs from showPrice, which passes its SettleBean.
        view.returnCarsuccess(null);
        // Reporting sits in its own try block, so an exception from the reporter cannot undo the
        // success already shown to the view.
        try {
          RentalEventReporter.getInstance().reportReturnCarPre("快速还车", false, 200, "成功", orderNo, vehicleNo);
        } catch (Exception e) {
          e.printStackTrace();
        }

      }

      @Override
      public void onCompleted() {
        view.hideProgressDialog();
      }

      @Override
      public void onFailure(int i, String s, Object o) {
        onFailure(i, s);
      }

      @Override
      public void onFailure(int code, String msg) {
        // On failure the view is only told that the return failed. The code and message are not
        // passed to the view and go only to the reporter.
        view.returnCarFailure();
        try {
          RentalEventReporter.getInstance().reportReturnCarPre("快速还车", false, code, msg, orderNo, vehicleNo);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }));
  }

  /**
   * @param isPostpaid 是否是后付费订单
   */
  @Override
  public void showTip(boolean isPostpaid, String orderNo) {
    // Postpaid orders are fetched with getOrderById and others with getOrderInfo. Both feed the
    // same orderState and orderError calls.
    if (!isPostpaid)
      addDisposable(OrderApi.getOrderInfo((orderNo)), new SubscriberCallBack<>(new ApiCallback<OrderState>() {
        @Override
        public void onSuccess(OrderState o) {
          if (o != null)
            view.orderState(o);
        }

        // Left empty because this method shows no progress dialog to hide.
        @Override
        public void onCompleted() {

        }

        @Override
        public void onFailure(int i, String s, Object o) {
          onFailure(i, s);
        }

        @Override
        public void onFailure(int code, String msg) {
          view.orderError(code, msg);
        }
      }));
    else
      addDisposable(OrderApi.getOrderById(orderNo), new SubscriberCallBack<>(new ApiCallback<OrderState>() {
        @Override
        public void onSuccess(OrderState o) {
          if (o != null)
            view.orderState(o);
        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onFailure(int i, String s, Object o) {
          onFailure(i, s);
        }

        @Override
        public void onFailure(int code, String msg) {
          view.orderError(code, msg);
        }
      }));
  }

  @Override
  public void showPrice(String orderNo, String vehicleNo) {
    view.showProgressDialog();
    // Same flow as showPayResult, but through submitReturnPlate, whose reply is a SettleBean that
    // is passed on to the view.
    addDisposable(OrderApi.submitReturnPlate(orderNo, vehicleNo), new SubscriberCallBack<>(new ApiCallback<SettleBean>() {
      @Override
      public void onSuccess(SettleBean o) {
        // The sound and the success screen need a non-null SettleBean, but the report below runs
        // either way and logs code 200.
        if (o != null) {
          AudioPlayer.playRaw(R.raw.close_door);
          view.returnCarsuccess(o);
        }
        try {
          RentalEventReporter.getInstance().reportReturnCarPre("快速还车", false, 200, "成功", orderNo, vehicleNo);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }

      @Override
      public void onCompleted() {
        view.hideProgressDialog();
      }

      @Override
      public void onFailure(int i, String s, Object o) {
        onFailure(i, s);
      }

      @Override
      public void onFailure(int code, String msg) {
        view.returnCarFailure();
        try {
          RentalEventReporter.getInstance().reportReturnCarPre("快速还车", false, code, msg, orderNo, vehicleNo);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }));
  }
}
