/*
 * Base presenter for order flows: it issues order API calls, passes results to empty hooks that
 * subclasses override, and sends generic failures to the view. loadOrderState fetches the current
 * order state, stores the car's BLE UUIDs, and either reports an active order or clears the
 * data-report session. submitOrder chains into confirmOrder: a successful discount query triggers
 * the bind request, whose result reaches onOrderConfirmed. Failures of that query that carry a
 * payload are sorted by error code in handleConfirmOrderError. Every request is registered through
 * addDisposable.
 */
package trip.order.contract;

import app.base.BasePresenter;
import app.base.view.PagingView;
import app.ble.BleState;
import app.common.AppPrefs;
import app.order.api.OrderApi;
import app.order.state.OrderStateItem;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.dalvivo.base_library.util.CheckLogicUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.entity.OrderConfirm;
import com.jaldelin.dalvivo.module.home.model.CarDeviceBean;
import com.jaldelin.dalvivo.module.home.model.ConfirmOrderRespBean;
import com.jaldelin.dalvivo.module.home.model.OrderStateRespBean;
import com.jaldelin.dalvivo.module.order.OrderStatusRespBean;

public abstract class OrderStatusPresenter<V extends PagingView> extends BasePresenter<V> {

    public OrderStatusPresenter(V view) {
        super(view);
    }

    /**
     * Acts only when a session id is stored: it blanks the stored id, then calls the app class's
     * static setSessionId.
     */
    public void clearSession() {
        String sessionId = AppPrefs.getDataReportSessionId();
        if (!CheckLogicUtil.isEmpty(sessionId)) {
            AppPrefs.setDataReportSessionId("");
            DalviVoApp.setSessionId();
        }
    }

    /**
     * Hook called only when the response has both a non-empty state and a non-empty order id.
     */
    public void onOrderStateLoaded(OrderStateItem orderState) {
    }

    public void loadOrderState() {
        addDisposable(OrderApi.getUserSetting(), new SubscriberCallBack<OrderStateRespBean>(new ApiCallback<OrderStateRespBean>() {
            @Override
            public void onSuccess(OrderStateRespBean model) {
                // A null body is handled like a response with no active order: the session is
                // cleared.
                if (model == null) {
                    clearSession();
                    return;
                }

                CarDeviceBean carDevice = model.getCarDevice();
                // The characteristic and service UUIDs are stored under the device's BLE MAC, even
                // when no active order follows.
                if (carDevice != null) {
                    BleState.setCharacteristicUuid(carDevice.getBlemac(), carDevice.getCharacterUUID());
                    BleState.setServiceUuid(carDevice.getBlemac(), carDevice.getServiceUUID());
                }

                // State and order id must both be non-empty. A response with only one of them
                // clears the session instead.
                if (!CheckLogicUtil.isEmpty(model.getState()) && !CheckLogicUtil.isEmpty(model.getOrderId())) {
                    OrderStateItem itemEntity = new OrderStateItem(model);
                    onOrderStateLoaded(itemEntity);
                } else {
                    clearSession();
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                view.showError(errorCode, msg);
            }

            @Override
            public void onFailure(int errorCode, String msg, Object object) {
                // The payload is ignored here, so every failure ends in view.showError.
                this.onFailure(errorCode, msg);
            }

            @Override
            public void onCompleted() {
            }
        }));
    }

    public void onOrderStatusLoaded(OrderStatusRespBean statusResp) {
    }

    /**
     * A null body is reported as a server data error; otherwise onOrderStatusLoaded receives it.
     */
    public void loadOrderStatus(final String orderId) {
        addDisposable(OrderApi.getOrderSettlement(orderId),
                new SubscriberCallBack<OrderStatusRespBean>(new ApiCallback<OrderStatusRespBean>() {
                    @Override
                    public void onSuccess(OrderStatusRespBean model) {
                        if (model == null) {
                            view.showServerDataError();
                        } else {
                            onOrderStatusLoaded(model);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        view.showError(errorCode, msg);
                    }

                    @Override
                    public void onFailure(int errorCode, String msg, Object object) {
                        this.onFailure(errorCode, msg);
                    }

                    @Override
                    public void onCompleted() {
                    }
                }));
    }

    /**
     * On a non-null result, onOrderConfirmed receives the original orderId, carDeviceId and
     * payMethod along with the result.
     */
    public void confirmOrder(final String orderId, final String carDeviceId, final String payMethod) {
        addDisposable(OrderApi.bindParkingToCar(orderId, carDeviceId),
                new SubscriberCallBack<OrderConfirm>(new ApiCallback<OrderConfirm>() {
                    @Override
                    public void onSuccess(OrderConfirm model) {
                        if (model == null) {
                            view.showServerDataError();
                        } else {
                            onOrderConfirmed(model, orderId, carDeviceId, payMethod);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        view.showError(errorCode, msg);
                    }

                    @Override
                    public void onFailure(int errorCode, String msg, Object object) {
                        this.onFailure(errorCode, msg);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    public void onOrderConfirmed(OrderConfirm confirm, String orderId, String carDeviceId, String payMethod) {
    }

    /**
     * The progress dialog is shown here and hidden in this request's onCompleted. Only the
     * discount query's completion hides it, not the chained confirmOrder.
     */
    public void submitOrder(final String orderId, final String currency, final String carDeviceId, final String payMethod) {
        view.showProgressDialog();
        addDisposable(OrderApi.queryReturnDiscount(orderId, currency, payMethod),
                new SubscriberCallBack<ConfirmOrderRespBean>(new ApiCallback<ConfirmOrderRespBean>() {
                    @Override
                    public void onSuccess(ConfirmOrderRespBean model) {
                        if (model == null) {
                            view.showServerDataError();
                        } else {
                            // A successful query starts a second request. currency is used only by
                            // the query and is not passed on.
                            confirmOrder(orderId, carDeviceId, payMethod);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        view.hideProgressDialog();
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        view.showError(errorCode, msg);
                    }

                    @Override
                    public void onFailure(int errorCode, String msg, Object object) {
                        // This is the one request whose payload failures go to
                        // handleConfirmOrderError; the payload is cast to ConfirmOrderRespBean.
                        handleConfirmOrderError(errorCode, msg, orderId, carDeviceId, payMethod, (ConfirmOrderRespBean) object);
                    }
                }));
    }

    /**
     * Declared final, so the routing by code is fixed and subclasses react only through the hooks.
     * Codes 1211, 1212 and 3311 read fields of baseEntity, and 4100 passes it on. For example,
     * code 1212 calls onReservationError("Conducting", baseEntity.getOrderId(), msg), while any
     * unlisted code falls through to view.showError.
     */
    public final void handleConfirmOrderError(int errorCode, String msg, String orderId, String carDeviceId, String payMethod, ConfirmOrderRespBean baseEntity) {
        // These codes all mean the order confirmation itself failed
        if (1129 == errorCode || 1130 == errorCode || 1131 == errorCode || 1132 == errorCode || 1513 == errorCode || 1514 == errorCode || 1517 == errorCode
                || 3101 == errorCode || 3103 == errorCode || 3104 == errorCode || 3105 == errorCode || 3106 == errorCode || 3201 == errorCode) {
            onOrderConfirmError(orderId);
        } else if (1211 == errorCode) {
            // The reservation hook gets a state label plus the payload's order id for 1211 and
            // 1212, and an empty string for 1205 and 1206.
            onReservationError("AlreadyReserved", baseEntity.getOrderId(), msg);
        } else if (1212 == errorCode) {
            onReservationError("Conducting", baseEntity.getOrderId(), msg);
        } else if (1200 == errorCode) {
            // This code shows the server message as a toast instead of going through showError.
            view.showToast(msg);
        } else if (1205 == errorCode) {
            onReservationError("unpay", "", msg);
        } else if (1206 == errorCode) {
            onReservationError("calmetec", "", msg);
        } else if (7011 == errorCode) {
            // This hook and showLimitDialog both receive the full request arguments, not just the
            // message.
            onDialogError(msg, orderId, carDeviceId, payMethod);
        } else if (3311 == errorCode) {
            showLimitDialog(baseEntity.getLimitTitle(), msg, orderId, carDeviceId, payMethod);
        } else if (4100 == errorCode) {
            onSpecialConfirmError(baseEntity);
        } else {
            view.showError(errorCode, msg);
        }
    }

    /**
     * Default hooks do nothing; a subclass that does not override them shows no reaction to these
     * codes.
     */
    public void onOrderConfirmError(String orderId) {
    }

    public void onDialogError(String msg, String orderId, String carDeviceId, String payMethod) {
    }

    public void onReservationError(String state, String extra, String msg) {
    }

    public void showLimitDialog(String limitTitle, String msg, String orderId, String carDeviceId, String payMethod) {
    }

    public void onSpecialConfirmError(ConfirmOrderRespBean baseEntity) {
    }

}
