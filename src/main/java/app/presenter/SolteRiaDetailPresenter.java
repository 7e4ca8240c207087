/*
 * Loads order detail data and a plate-number result for a LanlaViaView. Both methods show the
 * progress dialog, wrap an ApiCallback in a SubscriberCallBack, register the request through
 * addDisposable, and hide the dialog in onCompleted. Failures in either method only show the
 * error. loadLanlaViaPictures turns the order detail into tab labels. loadTabsData submits a plate
 * number and passes the reply to setPictureData.
 */
package app.presenter;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.jaldelin.dalvivo.module.solteria.model.SolteRiaDetailTabInfo;
import com.jaldelin.dalvivo.module.solteria.model.SolteRiaLanlaViaInfo;

import java.util.List;

import app.base.BasePresenter;
import app.order.api.OrderApi;
import app.solteria.contract.LanlaViaContract;

public class SolteRiaDetailPresenter extends BasePresenter<LanlaViaContract.LanlaViaView> implements LanlaViaContract.LanlaViaPresenter {


    public SolteRiaDetailPresenter(LanlaViaContract.LanlaViaView view) {
        super(view);
    }

    @Override
    public void loadLanlaViaPictures(String orderId) {
        view.showProgressDialog();

        SubscriberCallBack<SolteRiaDetailTabInfo> subscriberCallBack = new SubscriberCallBack<>(new ApiCallback<SolteRiaDetailTabInfo>() {
            @Override
            public void onSuccess(SolteRiaDetailTabInfo model) {
                if (null != model) {
                    // Tabs are set only for a non-empty list. A null model, a null list or an
                    // empty list leaves the view's current tabs unchanged.
                    List<String> list = model.getList();
                    if (null != list && list.size() > 0) {
                        view.setTabsData(list);
                    }

                }
            }

            @Override
            public void onCompleted() {
                view.hideProgressDialog();
            }

            @Override
            public void onFailure(int code, String msg, Object data) {
                // Drops data and calls the two-argument handler below, so both failure paths show
                // the same error.
                onFailure(code, msg);
            }

            @Override
            public void onFailure(int code, String msg) {
                view.showError(code, msg);
            }
        });
        addDisposable(OrderApi.queryOrderDetail2(orderId), subscriberCallBack);
    }

    @Override
    public void loadTabsData(String orderId, String plate) {
        view.showProgressDialog();
        SubscriberCallBack<SolteRiaLanlaViaInfo> subscriberCallBack = new SubscriberCallBack<>(new ApiCallback<SolteRiaLanlaViaInfo>() {
            @Override
            public void onSuccess(SolteRiaLanlaViaInfo model) {
                if (null != model) {
                    view.setPictureData(model);
                }
            }

            @Override
            public void onCompleted() {
                view.hideProgressDialog();
            }

            @Override
            public void onFailure(int code, String msg, Object data) {
                onFailure(code, msg);
            }

            @Override
            public void onFailure(int code, String msg) {
                view.showError(code, msg);
            }
        });
        // The plate is sent along with the order id, and the server's reply, not the plate itself,
        // is what reaches setPictureData.
        addDisposable(OrderApi.submitPlateNum(orderId,plate), subscriberCallBack);
    }
}
