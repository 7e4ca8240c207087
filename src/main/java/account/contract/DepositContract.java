/*
 * Declares the view and presenter halves of the wallet screen; the presenter side keeps
 * PresenterLifecycle, and the view side adds two data callbacks to PagingView.
 */
package account.contract;

import com.jaldelin.dalvivo.entity.MyBalance;
import com.jaldelin.dalvivo.module.person.model.ReturnDepositInfo;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;

/**
 * The wallet screen: the user's balance and the deposit refund information.
 */
public interface DepositContract {

    interface DepositView extends PagingView {

        void showReturnDepositView(ReturnDepositInfo info);

        void balanceQuery(MyBalance balance);
    }

    interface DepositPresenter extends PresenterLifecycle {

        void loadReturnDeposit();

        void loadBalance(int type);
    }
}
