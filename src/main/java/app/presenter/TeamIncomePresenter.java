/*
 * Fetches two team income results through OrderApi and binds each to its own view method.
 * requestIncomeAmount sends state and select to getPagedOrders and binds the TeamPersonCountModel
 * with bindTeamInfo. requestTeamCount calls getDefaultOrders and binds the FxIncomeAmountInfo with
 * bindAmountInfo. Both hide the progress dialog on completion, but only requestIncomeAmount shows
 * it.
 */
package app.presenter;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.jaldelin.dalvivo.module.solteria.model.FxIncomeAmountInfo;
import com.jaldelin.dalvivo.module.solteria.model.TeamPersonCountModel;

import app.base.BasePresenter;
import app.order.api.OrderApi;
import app.solteria.contract.IncomeContract;

public class TeamIncomePresenter extends BasePresenter<IncomeContract.View2> implements
        IncomeContract.Presenter {


    public TeamIncomePresenter(IncomeContract.View2 view) {
        super(view);
    }

    @Override
    public void requestIncomeAmount(int state, int select) {
        // Shown before subscribing; onCompleted hides it.
        view.showProgressDialog();
        addDisposable(OrderApi.getPagedOrders(state, select), new SubscriberCallBack<>(new ApiCallback<TeamPersonCountModel>() {

            @Override
            public void onCompleted() {
                view.hideProgressDialog();
            }

            @Override
            public void onSuccess(TeamPersonCountModel incomeAmountInfo) {
                // A null body is dropped without notice.
                if (incomeAmountInfo!=null){
                    view.bindTeamInfo(incomeAmountInfo);
                }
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

    @Override
    public void requestTeamCount() {
        // No dialog is shown before this request, though onCompleted hides one.
        addDisposable(OrderApi.getDefaultOrders(), new SubscriberCallBack<>(new ApiCallback<FxIncomeAmountInfo>() {

            @Override
            public void onCompleted() {
                view.hideProgressDialog();
            }

            @Override
            public void onSuccess(FxIncomeAmountInfo incomeAmountInfo) {
                // Only a non-null result reaches the view.
                if (incomeAmountInfo!=null){
                    view.bindAmountInfo(incomeAmountInfo);
                }
            }

            @Override
            public void onFailure(int errorCode, String message) {
                view.showError(errorCode,message);
            }

            // Drops data and reports through showError like the two-argument handler.
            @Override public void onFailure(int errorCode, String message, Object data) {
               onFailure(errorCode,message);
            }
        }));
    }


}
