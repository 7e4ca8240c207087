/*
 * Runs on the UI thread when ParkingCarCountUpdateObserver completes and applies its markers to
 * the home screen. It reports the list, fills in a default selection and updates the model. It
 * then shows or hides the no-car layout, and last hands the nearest parking to the home view.
 */
package app.home.presenter;

import com.dalvivo.framework.android.util.DialogUtil;
import com.jaldelin.dalvivo.module.map.LocationManager;

import app.common.RentalEventReporter;
import common.StringUtils;

public class MarkerUpdateTask implements Runnable {
        public final ParkingCarCountUpdateObserver observer;

        public MarkerUpdateTask(ParkingCarCountUpdateObserver observer) {
            this.observer = observer;
        }

        @Override
        public void run() {
            if (observer.manager.needReport) {
                observer.manager.reportParkingListOnce();
            }
            // Uploads the markers from this pass with the current map projection and centre on
            // every run, whether or not needReport is set.
            RentalEventReporter.getInstance().uploadParkingList(observer.markerList,0,observer.manager.homeFragment.getActivity(),observer.manager.homeFragment.getMap().getProjection(),observer.manager.getMapCenter());
            // The nearest parking is selected only when nothing is selected yet and either
            // auto-select is on or the mode string counts as true. This keeps an existing
            // selection.
            if (observer.manager.nearestParking != null
                    && (observer.manager.homeModel.isAutoSelect() || StringUtils.isTrue(observer.manager.homeModel.getMode()))
                    && observer.manager.homeModel.getSelectedParking() == null) {
                // 默认选中最近的停车点
                observer.manager.homeModel.setSelectedParking(observer.manager.nearestParking);
            }

            if (observer.markerList.size() > 0) {
                observer.manager.homeModel.setNearbyParkings(observer.markerList);
            }

            observer.manager.homeModel.setHasNearbyParking(observer.manager.hasNearbyParking);

            // No-car feedback applies only to refreshes whose view city code matches
            // LocationManager's; otherwise the layout is hidden. With a filter active, a toast
            // replaces the layout.
            if (observer.isRefresh && observer.manager.view4.getCityCode().equals(LocationManager.getInstance().getCityCode())) {
                if (observer. manager.nearestParking == null) {//没有找到符合筛选条件的车
                    if(observer.manager.filterApplied){
                        DialogUtil.ToastMessage("当前区域没有满足筛选条件的车辆");
                    }else {
                        observer.manager.homeFragment.getHomeUiHelper().showNoCarLayout();
                    }
                } else {//找到了符合筛选条件的车
                    observer.manager.homeFragment.getHomeUiHelper().hideNoCarLayout();
                }
            } else {
                observer.manager.homeFragment.getHomeUiHelper().hideNoCarLayout();
            }

            // 把数据回调到首页
            observer.manager.view4.onDataResult(observer.manager.nearestParking,true,0);
            // Unlike MarkerRefreshTask, this clears the default-selected flag.
            observer.manager.homeModel.setDefaultSelected(false);
        }
}
