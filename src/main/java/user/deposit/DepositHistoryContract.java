/*
 * MVP contract for the deposit history list: the view receives the history bean, and the presenter
 * reacts to page changes with an index and page size.
 */
package user.deposit;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;

import com.jaldelin.dalvivo.module.UserDeposit.model.MyDepositHistoryBean;

public interface DepositHistoryContract {
    interface DepositHistoryView extends PagingView{

        void onGetDepositHistoryInfoSuccess(MyDepositHistoryBean bean);
    }

    interface DepositHistoryPresenter extends PresenterLifecycle {

        void onPageChanged(int index, int pageSize);
    }
}
