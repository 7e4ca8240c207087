/*
 * Loads figures for an income screen. loadAmountInfo fetches an FxIncomeAmountInfo from
 * OrderApi.getDefaultOrders, and loadIncomeList fetches one page of FxIncomingPageInfo from
 * OrderApi.queryOrderList for a given rtype. Neither method shows a progress dialog itself, yet
 * both hide one in onCompleted. The rtype is carried back to the view with both the page and the
 * completion signal.
 */
package app.presenter;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.jaldelin.dalvivo.module.solteria.model.FxIncomeAmountInfo;
import com.jaldelin.dalvivo.module.solteria.model.FxIncomingPageInfo;

import app.base.BasePresenter;
import app.order.api.OrderApi;
import app.solteria.contract.FxIncomeContract;

public class IncomePresenterImpl extends BasePresenter<FxIncomeContract.FxIncomeView> implements FxIncomeContract.FxIncomePresenter {
    public IncomePresenterImpl(FxIncomeContract.FxIncomeView mView) {
        super(mView);
    }

    @Override
    public void loadAmountInfo() {
        addDisposable(OrderApi.getDefaultOrders(),
                new SubscriberCallBack<>(new ApiCallback<FxIncomeAmountInfo>() {
                    @Override
                    public void onFailure(int code, String msg, Object result) {
                        onFailure(code, msg);
                    }

                    @Override
                    public void onSuccess(FxIncomeAmountInfo info) {
                        // A null info is skipped silently, and the error path is not used for it.
                        if (info != null) {
                            view.bindAmountInfo(info);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        view.showError(code, msg);
                    }

                    @Override
                    public void onCompleted() {
                        view.hideProgressDialog();
                    }
                }));
    }

    @Override
    public void loadIncomeList(int rtype, int page, int size) {
        addDisposable(OrderApi.queryOrderList(rtype,page,size),
                new SubscriberCallBack<>(new ApiCallback<FxIncomingPageInfo>() {
                    @Override
                    public void onSuccess(FxIncomingPageInfo info) {
                        if (info != null) {
                            // rtype is captured from the parameter and passed back with the page.
                            // For example, loadIncomeList(2, 1, 20) delivers page 1 to the view
                            // together with rtype 2.
                            view.bindSellRecordListInfo(info, rtype);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg, Object result) {
                        onFailure(code, msg);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        view.showError(code, msg);
                    }

                    @Override
                    public void onCompleted() {
                        view.hideProgressDialog();
                        // loadComplate also receives rtype after the dialog is hidden, so the view
                        // learns which list finished.
                        view.loadComplate(rtype);
                    }
                }));
    }
}
