/*
 * Fetches the trace of an order, binds it to the view and records the Bluetooth service and
 * characteristic UUIDs in BleState under the MAC address returned with it. Failures with code 1240
 * open the view's order-cancel tip with the server message; every other failure goes to showError.
 */
package app.presenter;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.jaldelin.dalvivo.module.solteria.model.SolteRiaDynmicInfo;

import app.ble.BleState;
import app.base.BasePresenter;
import app.order.api.OrderApi;
import app.solteria.contract.DynamicInfoContract;

public class SolteRiaDynamicPresenter extends BasePresenter<DynamicInfoContract.DynamicInfoView> implements DynamicInfoContract.DynamicInfoPresenter {

    public SolteRiaDynamicPresenter(DynamicInfoContract.DynamicInfoView view) {
        super(view);
    }

    @Override
    public void loadDynamicInfo(String orderId) {
        // This call is registered through addDisposable, so it is cancelled with the
        // presenter.
        addDisposable(OrderApi.queryOrderTrace(orderId),
                new SubscriberCallBack<>(new ApiCallback<SolteRiaDynmicInfo>() {
                    @Override
                    public void onSuccess(SolteRiaDynmicInfo solteRiaDynmicInfo) {
                        // On a null response the early return also skips the BleState updates, so
                        // previously stored UUIDs stay in place.
                        if (solteRiaDynmicInfo == null) {
                            view.showServerDataError();
                            return;
                        }
                        view.bindCarInfo(solteRiaDynmicInfo);
                        // Both UUIDs are stored under the same getBlemac value, so a later lookup
                        // by that MAC finds the pair from one response.
                        BleState.setCharacteristicUuid(solteRiaDynmicInfo.getBlemac(), solteRiaDynmicInfo.getCharacterUUID());
                        BleState.setServiceUuid(solteRiaDynmicInfo.getBlemac(), solteRiaDynmicInfo.getServiceUUID());
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                       if(code == 1240){
                           view.orderCancelTips(msg);//取消弹框
                       }else {
                           view.showError(code,msg);
                       }
                    }

                    // Completion needs no handling here because this method never opens a progress
                    // dialog.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onFailure(int errorCode, String message, Object data) {
                       this.onFailure(errorCode,message);
                    }
                }));
    }
}
