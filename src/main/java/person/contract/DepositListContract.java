/*
 * Pairs a presenter that loads deposits by page index and page size with a view that receives each
 * GetDepositListBean result.
 */
package person.contract;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;
import com.jaldelin.dalvivo.module.person.model.GetDepositListBean;

public interface DepositListContract  {

    interface DepositListPresenter extends PresenterLifecycle {

        void loadDeposits(int pageIndex,int pageSize);

    }


    interface DepositListView  extends PagingView {

        void getDataSuccess(GetDepositListBean getDepositListBean);

    }
}
