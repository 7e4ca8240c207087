/*
 * MVP contract for the deposit screen: the view receives the deposit info, and the presenter is
 * told the page index and size when the page changes.
 */
package user.deposit;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;

import com.jaldelin.dalvivo.module.UserDeposit.model.MyDepositBean;

public interface DepositContract {
    interface DepositInfoView extends PagingView {

        void onGetDepositInfoSuccess(MyDepositBean bean);
    }

    interface DepositPresenter extends PresenterLifecycle{

        void onPageChanged(int index, int pageSize);
    }

}
