/*
 * Pairs a bank-list view with a presenter whose single request, loadBankList, is matched by the
 * view's onDataResult taking a BankList.
 */
package app.solteria.contract;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;
import com.jaldelin.dalvivo.entity.BankList;

public interface BankListContract {
    interface BankListView extends PagingView {
        void onDataResult(BankList bankList);
    }

    interface BankListPresenter extends PresenterLifecycle {
        void loadBankList();
    }
}
