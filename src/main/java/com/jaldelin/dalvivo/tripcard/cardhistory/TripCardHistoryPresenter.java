/*
 * Loads one page of trip card order records through OrderApi and hands it to the view, telling a
 * first-page refresh apart from a later page that is appended. The page number given by the caller
 * chooses the view callbacks, and the page info in the response sets whether more pages can be
 * loaded. On a missing body or failure, the view's loading indicators are closed so paging does
 * not hang.
 */
package com.jaldelin.dalvivo.tripcard.cardhistory;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.jaldelin.dalvivo.entity.MyTripCard;
import com.jaldelin.dalvivo.entity.MyTripCardHistory;

import java.util.List;

import app.base.BasePresenter;
import app.order.api.OrderApi;

public class TripCardHistoryPresenter extends BasePresenter<TripCardHistoryContract.TripCardHistoryView> implements TripCardHistoryContract.TripCardHistoryPresenter{
    public TripCardHistoryPresenter(TripCardHistoryContract.TripCardHistoryView view) {
        super(view);
    }

    @Override
    public void loadTripHistory(int page) {
        // The request's subscription is passed to addDisposable together with the callback, so the
        // response arrives through the ApiCallback methods below.
        addDisposable(OrderApi.getOrderRecordPage(page),new SubscriberCallBack<>(new ApiCallback<MyTripCardHistory>() {

            @Override
            public void onSuccess(MyTripCardHistory t) {
                if (t != null && t.getPageInfo() != null) {
                    MyTripCardHistory.PageInfoBean pageInfoBean = t.getPageInfo();
                    List<MyTripCard> list = pageInfoBean.getList();
                    // The last page is reached when the page number reaches the page count. For
                    // example, pages=3 and pageNum=3 means there are no more pages, and so does an
                    // empty first result (pages=0, pageNum=1).
                    if (pageInfoBean.getPages() <= pageInfoBean.getPageNum()) {
                        //没有更多数据
                        view.hasMoreData(false);
                    } else {
                        //有更多数据
                        view.hasMoreData(true);
                    }
                    // Page 1 replaces the shown list and ends the pull-to-refresh; any other page
                    // is appended and ends the load-more.
                    if (page == 1) {
                        view.onTripHistoryRefresh(list);
                        view.onRefreshComplete();
                    } else {
                        view.onTripHistoryMore(list);
                        view.onLoadMoreComplete();
                    }
                } else {
                    // Without a body or page info there is no way to tell which load was running,
                    // so both indicators are closed and further paging is switched off.
                    view.onRefreshComplete();
                    view.onLoadMoreComplete();
                    view.hasMoreData(false);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // The failure message is shown, and only the indicator for the load that was
                // running is closed; hasMoreData is left as it was, so the same page can be asked
                // for again.
                view.showToast(msg);
                if (page == 1) {
                    view.onRefreshComplete();
                } else {
                    view.onLoadMoreComplete();
                }
            }

            @Override
            public void onFailure(int code, String msg, Object data) {
                // The extra data is dropped, so both failure forms behave the same.
                onFailure(code,msg);
            }

            // Left empty because the success and failure paths already close the indicators.
            @Override
            public void onCompleted() {

            }
        }));

    }
}
