/*
 * Drives the order list screen: paged trip loading, order totals and deletion, each done as one
 * request whose callbacks update TripListView. loadTrips decides once, from its arguments, whether
 * the call is a refresh, and every callback uses that flag. A refresh also starts loadOrderTotal,
 * so two requests run and either one may call showError.
 */
package order.presenter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.jaldelin.dalvivo.entity.MyOrderTotalInfo;
import com.jaldelin.dalvivo.entity.OrderList;
import com.jaldelin.dalvivo.model.trip.bean.TripBean;

import java.util.List;

import app.base.BasePresenter;
import app.order.api.OrderApi;
import app.order.api.OrderApi2;
import order.mvp.TripListContract;

/*
 * 订单列表Presenter层
 */

public class OrderListPresenter extends BasePresenter<TripListContract.TripListView> implements TripListContract.TripListPresenter {
    public OrderListPresenter(TripListContract.TripListView view) {
        super(view);
    }

    @Override
    public void loadTrips(String cursor, String currentUserId) {
        // The call is a refresh only when both the cursor and the user id are empty; any non-empty
        // value means loading the next page.
        boolean isRefresh = TextUtils.isEmpty(cursor) && TextUtils.isEmpty(currentUserId);
        if (isRefresh) {//刷新时更新订单统计数量
            // Totals are requested before the list request is added, and only on refresh.
            loadOrderTotal();
        }
        addDisposable(OrderApi.queryOrderList(cursor, currentUserId), new SubscriberCallBack<OrderList>(new ApiCallback<OrderList>() {
            @Override
            public void onFailure(int responseCode, String msg, @Nullable Object resultObj) {
                view.showError(responseCode, msg);
            }

            @Override
            public void onFailure(int responseCode, String msg) {
                view.showError(responseCode, msg);
            }


            @Override
            public void onSuccess(@Nullable OrderList orderList) {
                if (orderList != null && orderList.getPageInfo() != null) {
                    List<TripBean> tripBeanList = orderList.getPageInfo().getList();
                    if (tripBeanList != null && tripBeanList.size() != 0) {
                        //列表显示
                        view.hideEmptyView();
                        // Fewer than 20 items marks the last page: 15 items set the refresh state
                        // to true, while exactly 20 leave more pages to load.
                        if (tripBeanList.size() < 20) {
                            //最后一页
                            view.setRefreshState(true);
                        } else {
                            view.setRefreshState(false);
                        }
                        if (isRefresh) {
                            //下拉刷新
                            view.refreshData(tripBeanList);
                        } else {
                            view.loadMoreData(tripBeanList);
                        }
                    } else {
                        //列表为空
                        if (isRefresh) {
                            // An empty page on refresh shows the empty view, while an empty
                            // load-more page hides it and only stops paging.
                            view.setRefreshState(true);
                            view.showEmptyView();
                        } else {
                            view.hideEmptyView();
                            view.setRefreshState(true);
                        }
                    }
                } else {
                    // A null response or missing page info shows the empty view without touching
                    // the refresh state, even when loading more.
                    view.showEmptyView();
                }
            }

            @Override
            public void onCompleted() {
                // Tells the view whether the call that finished was a refresh or a page load.
                view.complete(isRefresh);
            }
        }));
    }

    /**
     * Calls OrderApi2.getBusinessOrderInfo and reports the outcome through the delete callbacks;
     * failures show only the message and drop the code.
     */
    @Override
    public void deleteTrip(String orderNo, String from$Type) {
        view.showProgressDialog();
        addDisposable(OrderApi2.getBusinessOrderInfo(orderNo, from$Type), new SubscriberCallBack<Object>(new ApiCallback<Object>() {
            @Override
            public void onFailure(int responseCode, String msg, @Nullable Object resultObj) {
                view.showDeleteError(msg);
            }

            @Override
            public void onFailure(int responseCode, String msg) {
                view.showDeleteError(msg);
            }

            @Override
            public void onSuccess(@Nullable Object o) {
                view.showDeleteSuccess();
            }

            @Override
            public void onCompleted() {
                view.hideProgressDialog();
            }
        }));
    }

    /**
     * Loads the order totals through OrderApi.getCommonConfig2 without a progress dialog, so
     * onCompleted has nothing to undo; a null result is skipped without any message.
     */
    @Override
    public void loadOrderTotal() {
        addDisposable(OrderApi.getCommonConfig2(), new SubscriberCallBack<MyOrderTotalInfo>(new ApiCallback<MyOrderTotalInfo>() {
            @Override
            public void onFailure(int responseCode, String msg, @Nullable Object resultObj) {
                view.showError(responseCode, msg);
            }

            @Override
            public void onFailure(int responseCode, String msg) {
                view.showError(responseCode, msg);
            }

            @Override
            public void onSuccess(@Nullable MyOrderTotalInfo myOrderTotalInfo) {
                if (myOrderTotalInfo != null) {
                    view.onTotalResult(myOrderTotalInfo);
                }
            }

            @Override
            public void onCompleted() {

            }
        }));
    }
}
