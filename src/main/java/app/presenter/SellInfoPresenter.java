/*
 * Loads sale summary info and paged sale record lists through OrderApi and binds them to the view.
 * loadSellRecords passes its state back to the view on success and again on completion. That lets
 * the view tell which list a result and its loading end belong to when several states are loaded.
 */
package app.presenter;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.jaldelin.dalvivo.module.solteria.model.SellListPageInfo;
import com.jaldelin.dalvivo.module.solteria.model.SolteRiaSellInfo;

import app.base.BasePresenter;
import app.order.api.OrderApi;
import app.solteria.contract.SolteRiaSellContract;

public class SellInfoPresenter extends BasePresenter<SolteRiaSellContract.SolteRiaSellView> implements
        SolteRiaSellContract.SolteRiaSellPresenter {

    public SellInfoPresenter(SolteRiaSellContract.SolteRiaSellView view) {
        super(view);
    }

    @Override public void loadSellInfo() {
        // onCompleted is the only place this dialog is hidden.
        view.showProgressDialog();
        // Failures of this request are reported through the two-argument onFailure.
        addDisposable(OrderApi.queryDefaultList(), new SubscriberCallBack<>(new ApiCallback<SolteRiaSellInfo>() {

            @Override
            public void onCompleted() {
                view.hideProgressDialog();
            }

            @Override
            public void onSuccess(SolteRiaSellInfo sellInfo) {
                // A null body leaves the view unchanged.
                if (sellInfo!=null){
                    view.bindSellInfo(sellInfo);
                }
            }

            @Override public void onFailure(int errorCode, String message, Object data) {
             onFailure(errorCode,message);
            }

            @Override
            public void onFailure(int errorCode, String message) {
                view.showError(errorCode,message);
            }
        }));
    }

    /**
     * pageIndex and pageSize go to the server unchecked; no dialog is shown here, yet onCompleted
     * hides one.
     */
    @Override public void loadSellRecords(String state, int pageIndex, int pageSize) {

        addDisposable(OrderApi.queryInviteList(state, pageIndex,pageSize), new SubscriberCallBack<>(new ApiCallback<SellListPageInfo>() {

            @Override
            public void onCompleted() {
               view.hideProgressDialog();
               // Runs whatever onSuccess did, so the view can end loading for this state even when
               // the page was null.
               view.loadComplate(state);
            }


            @Override
            public void onSuccess(SellListPageInfo sellInfo) {

                // Without braces only the bind call is guarded; a null page binds nothing but
                // loadComplate still follows in onCompleted.
                if (sellInfo!=null)
                    view.bindSellRecordLIstInfo(sellInfo, state);
            }

            @Override
            public void onFailure(int errorCode, String message) {
                view.showError(errorCode,message);
            }

            @Override public void onFailure(int errorCode, String message, Object data) {
                onFailure(errorCode,message);
            }
        }));
    }


}
