/*
 * MVP contract for a paged deposit list: the presenter refreshes the list, and the view shows the
 * empty state, stops its animation and takes further loaded items.
 */
package user.deposit;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;

import java.util.List;

public class DepositListContract {
    // ========================= 视图层 =========================
    public interface DepositListView extends PagingView {
        void setNoDataVisable();              // 设置无数据可见性
        void cancelAnimation();

        void handleLoadMore(List<?> data);
    }

    // ========================= 控制器层 =========================
    public interface DepositListPresenter extends PresenterLifecycle {
        void refreshList();
    }
}
