/*
 * Loads the data for a car-type list screen and passes each result to the view given to the
 * constructor. Each request is an OrderApi observable subscribed through addDisposable with a
 * SubscriberCallBack wrapping an ApiCallback. loadCarTypes and loadFilterData hide the progress
 * dialog when their request completes. loadBanner starts two separate requests keyed by the
 * selected city code from AppPrefs: one decides whether a banner is shown or hidden, the other
 * delivers a bottom banner list. Each three-argument onFailure forwards to the two-argument one,
 * so data attached to an error is dropped.
 */
package app.presenter;

import android.text.TextUtils;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.dalvivo.base_library.network.rxjava.MyApiCallback;
import com.jaldelin.dalvivo.entity.FilterList;
import com.jaldelin.dalvivo.module.home.model.BannerBean;
import com.jaldelin.dalvivo.module.solteria.model.CarTypeListEntity;
import com.jaldelin.dalvivo.module.solteria.model.SolteRiaBannerBean;

import io.reactivex.Observable;

import java.util.List;

import app.base.BasePresenter;
import app.common.ApiRequests;
import app.common.AppPrefs;
import app.order.api.OrderApi;
import app.solteria.contract.CarTypeListContract;

public class CarTypePresenter extends BasePresenter<CarTypeListContract.CarTypeListView> implements CarTypeListContract.CarTypeListPresenter {

    /**
     * The view goes to BasePresenter, which supplies the view field that every callback below
     * calls.
     */
    public CarTypePresenter(CarTypeListContract.CarTypeListView view) {
        super(view);
    }
    @Override
    public void loadCarTypes(String parkId) {
        // The subscription is passed to addDisposable, so it is tied to the presenter.
        addDisposable(OrderApi.getCarDetail(parkId),
                new SubscriberCallBack<>(new ApiCallback<CarTypeListEntity>() {
            @Override
            public void onSuccess(CarTypeListEntity listEntity) {
                // A null body is reported as a server data error, and the early return means
                // bindCarInfo never receives null.
                if(listEntity == null){
                    view.showServerDataError();
                    return;
                }
                view.bindCarInfo(listEntity);
            }

            @Override
            public void onFailure(int code, String msg) {
                view.showError(code,msg);
            }

            @Override
            public void onCompleted() {
                view.hideProgressDialog();
            }

            // The attached data is discarded so both failure paths end in the same showError call.
            @Override
            public void onFailure(int errorCode, String message, Object data) {
                this.onFailure(errorCode,message);
            }
        }));
    }

    @Override
    public void loadFilterData(){
        SubscriberCallBack<FilterList> subscriberCallBack = new SubscriberCallBack<>(new ApiCallback<FilterList>() {
            @Override
            public void onSuccess(FilterList filterList) {
                // A null FilterList, a null item list and an empty item list are all handled like
                // a failure: the view's filter data is cleared and the filter view hidden. For
                // example, a response whose model item list has size 0 leads to
                // setFilterData(null) and then hideFilterView().
                if (filterList == null || filterList.getModelItemList() == null || filterList.getModelItemList().size() <= 0) {
                    view.setFilterData(null);
                    view.hideFilterView();
                } else {
                    view.setFilterData(filterList);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // A failed filter request shows no error; the screen just loses its filter view.
                view.setFilterData(null);
                view.hideFilterView();
            }

            @Override
            public void onCompleted() {
                view.hideProgressDialog();
            }

            @Override
            public void onFailure(int errorCode, String message, Object data) {
                this.onFailure(errorCode,message);
            }
        });
        // The city code is read when this line runs, so picking another city later needs a new
        // call to take effect.
        addDisposable(OrderApi.queryCityByCode(AppPrefs.getCityCodeSelect()), subscriberCallBack);
    }

    @Override
    public void loadBanner() {

        // Both banner requests below use this one city code, so their results describe the same
        // city.
        String cityCode = AppPrefs.getCityCodeSelect();
        Observable observable = OrderApi.queryCarTypes(cityCode, "5");
        SubscriberCallBack<BannerBean> subscriberCallBack = new SubscriberCallBack<>(new ApiCallback<BannerBean>() {
            @Override
            public void onSuccess(BannerBean bannerBean) {
                if (bannerBean != null) {
                    if (bannerBean.appBanner != null) {
                        // Empty banner fields fall back to empty strings, so the prefs lookup and
                        // the comparison below never get null from these getters.
                        String category = "";
                        if (!TextUtils.isEmpty(bannerBean.appBanner.getBanCategory())) {
                            category = bannerBean.appBanner.getBanCategory();
                        }
                        String todayDate = "";
                        if(!TextUtils.isEmpty(bannerBean.appBanner.getBanRate())){
                            todayDate = bannerBean.appBanner.getBanRate();
                        }
                        // The value stored for the category decides the outcome: the banner is
                        // hidden only when that value is "once" and the banner's rate field is
                        // also "once"; any other stored value, or a different rate, shows it.
                        String banner = AppPrefs.getBannerActivity(category);

                        if ("once".equals(banner)) {
                            if (banner.equals(todayDate)) {
                                view.hideBanner(bannerBean);
                            } else {
                                view.showBanner(bannerBean);
                            }
                        } else {
                            view.showBanner(bannerBean);
                        }
                    }else {
                        // A response without appBanner still passes the whole bean to hideBanner;
                        // a null bean reaches neither view method.
                        view.hideBanner(bannerBean);
                    }
                }
            }

            // Failures and completion are ignored for the banner request, so the view keeps
            // whatever banner state it already had.
            @Override
            public void onFailure(int code, String msg) {

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onFailure(int errorCode, String message, Object data) {

            }
        });
        addDisposable(observable, subscriberCallBack);

        // This request goes through ApiRequests rather than addDisposable and overrides only
        // onSuccess.
        ApiRequests.fetchSolteRiaBanner("5-01", cityCode, "", new MyApiCallback<SolteRiaBannerBean>() {
            @Override
            public void onSuccess(SolteRiaBannerBean solteRiaBannerBean) {
                // The list is handed to the view without checks, so the view receives whatever
                // getList returns.
                List<SolteRiaBannerBean.ListBean> list = solteRiaBannerBean.getList();
                view.onGetBottomBannerSuccess(list);
            }
        });
    }
}
