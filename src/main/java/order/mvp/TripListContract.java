/*
 * Declares the trip list screen. The presenter loads trips by page number and page size, both
 * passed as strings, deletes a trip by order id and status, and fetches an order total. The view
 * swaps or appends pages of TripBean, toggles the empty and refresh states, and shows the delete
 * and total results.
 */
package order.mvp;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;
import com.jaldelin.dalvivo.entity.MyOrderTotalInfo;
import com.jaldelin.dalvivo.model.trip.bean.TripBean;

import java.util.List;

public interface TripListContract {

    interface TripListView extends PagingView {

        /**
         * 设置刷新
         */
        void setRefreshState(boolean isrefresh);


        void showEmptyView();

        void hideEmptyView();

        void refreshData(List<TripBean> tripGoingBeans);

        void loadMoreData(List<TripBean> tripGoingBeans);

        /**
         * The flag lets the view tell the end of the total request from the end of a page load.
         */
        void complete(boolean fromTotal);

        void showDeleteSuccess();

        void showDeleteError(String message);

        void onTotalResult(MyOrderTotalInfo data);

    }

    interface TripListPresenter extends PresenterLifecycle {

        /**
         * 获取列表数据
         */
        void loadTrips(String pageNo, String pageSize);

        /**
         * 删除
         * @param orderId
         */
        void deleteTrip(String orderId, String status);

        void loadOrderTotal();
    }
}
