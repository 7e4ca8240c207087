/*
 * Loads paged transaction records for a view. loadTransactions records the requested page in the
 * public page field, then registers OrderApi.getPageData for that page. The callback walks the
 * response down to its page info and result list. It sends a non-empty list to the view along with
 * the page and the total page count, or shows the no-data state for an empty list.
 */
package person.presenter;

import account.contract.TransactionDetailsContract;
import app.base.BasePresenter;
import app.order.api.OrderApi;
import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.jaldelin.dalvivo.module.person.model.TransactionInfo;
import com.jaldelin.dalvivo.module.person.model.TransactionInfoBean;

import java.util.List;

public class TransactionPresenter extends BasePresenter<TransactionDetailsContract.TransactionDetailsView> implements TransactionDetailsContract.TransactionDetailsPresenter {
    public int page = 1;

    public TransactionPresenter(TransactionDetailsContract.TransactionDetailsView view) {
        super(view);
    }

    @Override
    public void loadTransactions(int page) {
        ApiCallback<TransactionInfoBean> apiCallback = new ApiCallback<TransactionInfoBean>() {

            @Override
            public void onSuccess(TransactionInfoBean transactionInfo) {
                // A null body, null page info or null result list returns silently, so neither
                // data nor the no-data state is shown.
                if (transactionInfo == null) {
                    return;
                }
                if (transactionInfo.getPageInfo() == null) {
                    return;
                }
                if (transactionInfo.getPageInfo().getResult() == null) {
                    return;
                }
                List<TransactionInfo> infos = transactionInfo.getPageInfo().getResult();
                // The total is the page count from getPages, not a record count.
                int total = transactionInfo.getPageInfo().getPages();
                if (infos != null && infos.size() != 0) {
                    // The page this response was requested for
                    view.setTransactionInfo(page, total, infos);
                } else {
                    // This branch is reached only for an empty list, since a null list returned
                    // earlier.
                    view.setNoDataVisible();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                view.showError(code, msg);
            }

            @Override
            public void onFailure(int code, String msg, Object data) {
                onFailure(code, msg);
            }

            @Override
            public void onCompleted() {

            }
        };
        // This is set before the request; each callback uses its own requested page instead.
        this.page = page;
        // Example: calling loadTransactions(2) and then loadTransactions(3) before the first reply
        // leaves the field at 3, yet the first callback still reports page 2.
        addDisposable(OrderApi.getPageData(page), new SubscriberCallBack<>(apiCallback));
    }
}
