/*
 * Contract for a car type list screen. The presenter loads cars for a type, the filter options and
 * a banner, and the view binds each result or shows and hides the filter panel and banner.
 */
package app.solteria.contract;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;
import com.jaldelin.dalvivo.entity.FilterList;
import com.jaldelin.dalvivo.module.home.model.BannerBean;
import com.jaldelin.dalvivo.module.solteria.model.CarTypeListEntity;
import com.jaldelin.dalvivo.module.solteria.model.SolteRiaBannerBean;

import java.util.List;

public interface CarTypeListContract {
    interface CarTypeListView extends PagingView {
        void bindCarInfo(CarTypeListEntity carTypeListEntity);
        void setFilterData(FilterList filterList);

        void showFilterView();

        void hideFilterView();

        void showBanner(BannerBean banner);

        void hideBanner(BannerBean banner);
        // 底部车型banner的设置
        void onGetBottomBannerSuccess(List<SolteRiaBannerBean.ListBean> listBeans);
    }

    interface CarTypeListPresenter extends PresenterLifecycle {
        void loadCarTypes(String carType);
        void loadFilterData();

        void loadBanner();
    }
}
