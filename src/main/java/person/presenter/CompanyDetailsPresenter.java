/*
 * Loads company details for a view with a single request. loadCompanyDetails shows the progress
 * dialog and registers OrderApi.queryCurrentOrder with addDisposable. Its ApiCallback hides the
 * dialog on completion, sends failures to showError, and binds the result only when it carries
 * company info.
 */
package person.presenter;

import app.base.BasePresenter;
import app.order.api.OrderApi;
import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.jaldelin.dalvivo.module.person.model.CompanyDetailsBean;
import person.contract.CompanyDetailsContract;

public class CompanyDetailsPresenter extends BasePresenter<CompanyDetailsContract.CompanyDetailsView> implements CompanyDetailsContract.CompanyDetailsPresenter {
    public CompanyDetailsPresenter(CompanyDetailsContract.CompanyDetailsView view) {
        super(view);
    }

    @Override
    public void loadCompanyDetails() {
        ApiCallback<CompanyDetailsBean> apiCallback = new ApiCallback<CompanyDetailsBean>() {

            @Override
            public void onSuccess(CompanyDetailsBean companyDetailsBean) {
                // A body whose getCompanyInfo is null is treated like no body: nothing is bound
                // and no error is shown.
                if (companyDetailsBean != null && companyDetailsBean.getCompanyInfo() != null) {
                    view.onBindView(companyDetailsBean);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                view.showError(code, msg);
            }

            @Override
            public void onFailure(int code, String msg, Object data) {
                // Extra failure data is discarded, so both overloads show the same error.
                onFailure(code, msg);
            }

            @Override
            public void onCompleted() {
                view.hideProgressDialog();
            }
        };
        view.showProgressDialog();
        addDisposable(OrderApi.queryCurrentOrder(), new SubscriberCallBack<>(apiCallback));
    }
}
