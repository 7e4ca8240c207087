/*
 * Pairs a presenter that loads orders by page index, page size and a status string with a view
 * receiving each VLDOrderListBean result.
 */
package person.contract;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;
import com.jaldelin.dalvivo.module.person.model.VLDOrderListBean;

public interface VldOrderContract {

    interface VldOrderPresenter extends PresenterLifecycle {

        void loadVLDOrders(int pageIndex, int pageSize, String status);
    }


    interface VldOrderView extends PagingView {

        void getDataSuccess(VLDOrderListBean vldOrderListBean);

    }
}
