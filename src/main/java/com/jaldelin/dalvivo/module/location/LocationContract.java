/*
 * Pairs the parking-location presenter, which loads parking entries for a district id, with the
 * paging view that receives the resulting list.
 */
package com.jaldelin.dalvivo.module.location;

import com.jaldelin.dalvivo.database.bean.ParkingListBean;

import java.util.List;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;

public interface LocationContract {

    interface LocationPresenter extends PresenterLifecycle {

        void loadParkingList(String districtId);

    }

    interface LocationView extends PagingView {

        void showParking(List<ParkingListBean> parkingListBeans);

    }

}
