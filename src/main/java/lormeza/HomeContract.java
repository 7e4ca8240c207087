/*
 * Defines the home screen contract. The presenter loads home data, switches banners by an int city
 * code and reports the visible map bounds; the view receives low-price car lists, banner updates,
 * status checks, and completion, refresh and login signals.
 */
package lormeza;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;
import com.jaldelin.dalvivo.module.discountsCar.model.CarList;
import com.jaldelin.dalvivo.module.home.model.BannerBean;

public interface HomeContract {

    /**
     * updateMapBounds takes both corner latitudes first, north-east then south-west, followed by
     * both longitudes in the same order.
     */
    interface HomePresenter extends PresenterLifecycle {

        /**
         * 切换banner
         *
         * @param cityCodeParam city code
         */
        void switchBannerPage(int cityCodeParam);

        /**
         * 加载首页数据
         */
        void loadHomeData();

        /**
         * 更新地图范围
         *
         * @param northeastLatitude  挑高纬度
         * @param southwestLatitude  低纬度
         * @param northeastLongitude 挑高经度
         * @param southwestLongitude 低经度
         */
        void updateMapBounds(double northeastLatitude, double southwestLatitude, double northeastLongitude, double southwestLongitude);
    }

    interface HomeView extends PagingView {

        /**
         * 完成
         */
        void complete(boolean isSuccess);


        /**
         * 设置低价车列表
         *
         * @param mList 低价车列表
         */
        void getCarList(CarList mList);

        /**
         * 更新界面
         */
        void showBanner(BannerBean bannerBean);

        /**
         * 隐藏banner
         */
        void hideBanner(BannerBean bannerBean);

        /**
         * 检测过期信息
         */
        void checkCarStatus(int code);

        /**
         * 是否获取上一页的详细信息
         */
        void setRefreshState(boolean isRefresh);

        /**
         * 验证失败的情况
         */
        void checkFailure(String type);
        /**
         * 登录
         */
        @Override
        void toLogin();
    }
}
