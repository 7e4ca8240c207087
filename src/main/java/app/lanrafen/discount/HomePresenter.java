/*
 * Feeds the home screen's view from three OrderApi requests, each registered with addDisposable.
 * The first is an order check that lets the view go on to checkCarStatus. The second is a banner
 * lookup filtered by a stored per-category preference, and the third fetches a car list for a map
 * rectangle. Only switchBannerPage opens the progress dialog it later hides. updateMapBounds hides
 * one on completion and signals complete(false).
 */
package app.lanrafen.discount;

import android.text.TextUtils;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.jaldelin.dalvivo.module.discountsCar.model.CarList;
import com.jaldelin.dalvivo.module.home.model.Banner;
import com.jaldelin.dalvivo.module.home.model.BannerBean;

import app.base.BasePresenter;
import app.common.AppPrefs;
import app.order.api.OrderApi;
import lormeza.HomeContract;

public class HomePresenter extends BasePresenter<HomeContract.HomeView>
    implements HomeContract.HomePresenter {

  public HomePresenter(HomeContract.HomeView view) {
    super(view);
  }

  /**
   * Sends orderId to OrderApi.getDispatchDetail and ignores the response body, so any success
   * passes that same orderId to view.checkCarStatus.
   */
  @Override public void switchBannerPage(final int orderId) {
    view.showProgressDialog();
    addDisposable(OrderApi.getDispatchDetail(orderId),
        new SubscriberCallBack<>(new ApiCallback<Object>() {
          @Override public void onSuccess(Object o) {
            view.checkCarStatus(orderId);
          }

          // Code 8101 goes to checkFailure and 1003 to toLogin; every other code shows the generic
          // error. The three-argument variant below ignores data and lands here.
          @Override public void onFailure(int code, String msg) {
            if (code == 8101) {
              view.checkFailure(msg);
            } else if (code == 1003) {
              view.toLogin();
            } else {
              view.showError(code, msg);
            }
          }

          @Override public void onCompleted() {
            view.hideProgressDialog();
          }

          @Override public void onFailure(int code, String message, Object data) {
            onFailure(code, message);
          }
        }));
  }

  @Override public void loadHomeData() {
    // The selected city from AppPrefs and the fixed rent type "1" go to queryCarTypes. No progress
    // dialog is shown, and all three failure and completion callbacks are empty, so a failed
    // request leaves the view unchanged.
    String cityCodeSelect = AppPrefs.getCityCodeSelect();
    String rentType = "1";
    addDisposable(OrderApi.queryCarTypes(cityCodeSelect, rentType),
        new SubscriberCallBack<>(new ApiCallback<BannerBean>() {
          @Override public void onSuccess(BannerBean bannerBean) {
            if (bannerBean != null) {
              Banner appBanner = bannerBean.appBanner;
              if (appBanner != null) {
                // A null or empty category and rate both become "", so getBannerActivity is always
                // called with a non-null key.
                String banCategory = TextUtils.isEmpty(appBanner.getBanCategory()) ? ""
                    : appBanner.getBanCategory();
                String banRate = TextUtils.isEmpty(appBanner.getBanRate()) ? ""
                    : appBanner.getBanRate();
                String bannerActivity = AppPrefs.getBannerActivity(banCategory);
                // Hides only when the stored value is "once" and banRate is also "once". For
                // example, stored "once" with banRate "once" hides the banner, while stored "once"
                // with banRate "daily", or an empty stored value, shows it.
                if ("once".equals(bannerActivity) && bannerActivity.equals(banRate)) {
                  view.hideBanner(bannerBean);
                } else {
                  view.showBanner(bannerBean);
                }
              } else {
                // A response without appBanner still reaches hideBanner with the whole bean, while
                // a null bean changes nothing.
                view.hideBanner(bannerBean);
              }
            }
          }

          @Override public void onFailure(int code, String msg) {

          }

          @Override public void onCompleted() {

          }

          @Override public void onFailure(int code, String message, Object data) {

          }
        }));
  }

  /**
   * Passes the rectangle's bounds to OrderApi.estimateReturnFee and hands the CarList to
   * view.getCarList without a null check.
   */
  @Override public void updateMapBounds(double minLat, double minLng, double maxLat, double maxLng) {
    addDisposable(OrderApi.estimateReturnFee(minLat, minLng, maxLat, maxLng),
        new SubscriberCallBack<>(new ApiCallback<CarList>() {
          @Override public void onSuccess(CarList carList) {
            view.getCarList(carList);
          }

          @Override public void onFailure(int code, String msg) {
            if (code == 1003 || code == 103) {
              // 1003、103 不提示错误信息
              return;
            }
            view.showError(code, msg);
          }

          @Override public void onCompleted() {
            // Both calls sit in onCompleted, apart from the success and failure paths, so
            // complete(false) is reported whatever the list result was.
            view.hideProgressDialog();
            view.complete(false);
          }

          @Override public void onFailure(int code, String message, Object data) {
            onFailure(code, message);
          }
        }));
  }
}
