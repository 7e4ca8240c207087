/*
 * Pairs a presenter that loads one card page by index with a view that receives a refreshed or
 * appended list, a more-pages flag, and callbacks ending the refresh or load-more indicators.
 */
package com.jaldelin.dalvivo.tripcard.cardhistory;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;

import com.jaldelin.dalvivo.entity.MyTripCard;

import java.util.List;

public interface TripCardHistoryContract {
    interface TripCardHistoryPresenter extends PresenterLifecycle {
        /**
         * 行程卡列表
         */
        void loadTripHistory(int index);
    }

    interface TripCardHistoryView extends PagingView {
        /**
         * 是否有更多页
         */
        void hasMoreData(boolean b);

        /**
         * 设置刷新后的出行卡数据
         */
        void onTripHistoryRefresh(List<MyTripCard> data);

        /**
         * Receives a later page, which the view appends to the list.
         */
        void onTripHistoryMore(List<MyTripCard> data);

        /**
         * 关闭刷新Header
         */
        void onRefreshComplete();

        /**
         * 完成上拉加载
         */
        void onLoadMoreComplete();


    }
}
