package com.jaldelin.dalvivo.module.home;

import android.content.Intent;
import android.view.View;

import com.jaldelin.dalvivo.module.home.model.ParkingNewListRespBean;

/**
 * The home map page as its tab helpers see it.
 */
public interface HomeView {

    /**
     * What the home screen tells the map tab helper (MapUiManager): the screen's start with its
     * intent, the parkings around loaded, the city or the order changed, the tab hidden.
     */
    interface HomeViewCallback {
        /** 周边停车点加载完成 */
        void onParkingListLoaded(ParkingNewListRespBean body);

        /** The screen starts with intent, before the tab reads the order. */
        void onPreStart(Intent intent);

        /** The screen starts with intent, after the tab has read the order (e.g. a parking to jump to). */
        void onPostStart(Intent intent);

        void onTabHidden();

        void onCityChanged(String city);

        void onOrderStatus(String orderStatus, String violationCount, String freeReturnCarUrl);

        /** The filter panel of the tab. */
        View getFilterView();

        /** 根据本地保存的活动入口数据生成首页入口 */
        void refreshEntryViews();
    }
}
