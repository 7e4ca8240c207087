/*
 * Pairs a presenter that loads deposits by page index and size, and also a total, with a view that
 * receives the page result and the total separately.
 */
package person.contract;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;
import com.jaldelin.dalvivo.module.person.model.GetDepositListBean;
import com.jaldelin.dalvivo.module.person.model.GetTotalDepositBean;

public interface DepositHeadContract {

    interface DepositHeadPresenter extends PresenterLifecycle {

        void loadDeposits(int pageIndex,int pageSize);

        void loadTotalDeposit();

    }


    interface DepositHeadView extends PagingView {

        void getDataSuccess(GetDepositListBean getDepositListBean);

        void getHeadSuccess(GetTotalDepositBean getDepositListBean);

    }
}
