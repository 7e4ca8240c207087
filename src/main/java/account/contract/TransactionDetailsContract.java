package account.contract;

import com.jaldelin.dalvivo.module.person.model.TransactionInfo;

import java.util.List;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;

/**
 * The wallet's transaction list, loaded a page at a time.
 */
public interface TransactionDetailsContract {

    interface TransactionDetailsView extends PagingView {

        /** One page of rows: the page number and the total number of pages. */
        void setTransactionInfo(int page, int total, List<TransactionInfo> infos);

        void setNoDataVisible();
    }

    interface TransactionDetailsPresenter extends PresenterLifecycle {

        void loadTransactions(int page);
    }
}
