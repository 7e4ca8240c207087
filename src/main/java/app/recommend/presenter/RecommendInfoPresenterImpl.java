/*
 * Presenter for the recommendation info screen that issues five independent requests and routes
 * each non-null result to a matching view method. Every request is registered through
 * addDisposable with a SubscriberCallBack around an ApiCallback, and none shows or hides a loading
 * dialog, since each onCompleted is empty. A null success body is ignored silently, while any
 * failure is passed to view.showError, so error codes are handled by the view's own mapping. No
 * state is kept between calls, so they can run in any order.
 */
package app.recommend.presenter;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.jaldelin.dalvivo.module.recommenbuild.model.RecommendDetailsEnergy;
import com.jaldelin.dalvivo.module.recommenbuild.model.RecommendEnergyGetBean;
import com.jaldelin.dalvivo.module.recommenbuild.model.RecommendSuccessReward;
import com.jaldelin.dalvivo.module.trip.model.AppStoreComment;
import com.jaldelin.dalvivo.module.userCoupons.model.RecommendBuildPointListBean;

import app.base.BasePresenter;
import app.order.api.OrderApi;
import app.order.api.OrderApi2;
import app.recommend.contract.RecommendInfoContract;

public class RecommendInfoPresenterImpl extends BasePresenter<RecommendInfoContract.RecommendInfoView>
        implements RecommendInfoContract.RecommendInfoPresenter {
    public RecommendInfoPresenterImpl(RecommendInfoContract.RecommendInfoView view) {
        super(view);
    }

    @Override
    public void loadEnergyValue(String id) {
        // Queries the range by id and hands the energy details to setEnergyValue.
        addDisposable(OrderApi.queryRangeById(id), new SubscriberCallBack<>(new ApiCallback<RecommendDetailsEnergy>() {
            @Override
            public void onSuccess(RecommendDetailsEnergy recommendDetailsEnergy) {
                // A successful response with no body triggers nothing on the view, not even an
                // error.
                if (recommendDetailsEnergy != null) {
                    view.setEnergyValue(recommendDetailsEnergy);
                }
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onFailure(int code, String message) {
                view.showError(code, message);
            }

            @Override
            public void onFailure(int code, String message, Object data) {
                // The extra data is dropped; both failure forms end in showError.
                onFailure(code, message);
            }
        }));
    }

    @Override
    public void saveEnergy(String id, String value) {
        // Sends the id and the value string to exchangeDiamonds; the value is passed on without
        // any check here.
        addDisposable(OrderApi.exchangeDiamonds(id, value), new SubscriberCallBack<>(new ApiCallback<RecommendEnergyGetBean>() {
            @Override
            public void onSuccess(RecommendEnergyGetBean recommendEnergyGetBean) {
                if (recommendEnergyGetBean != null) {
                    view.setSaveEnergyValue(recommendEnergyGetBean);
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onFailure(int code, String message) {
                view.showError(code, message);
            }

            @Override
            public void onFailure(int code, String message, Object data) {
                onFailure(code, message);
            }
        }));
    }

    @Override
    public void loadSuccessReward(String id) {
        // Loads range info by id; a non-null result is shown through showSuccessGetCouponsLayout.
        addDisposable(OrderApi.getRangeInfo(id), new SubscriberCallBack<>(new ApiCallback<RecommendSuccessReward>() {
            @Override
            public void onSuccess(RecommendSuccessReward recommendSuccessReward) {
                if (recommendSuccessReward != null) {
                    view.showSuccessGetCouponsLayout(recommendSuccessReward);
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onFailure(int code, String message) {
                view.showError(code, message);
            }

            @Override
            public void onFailure(int code, String message, Object data) {
                onFailure(code, message);
            }
        }));
    }

    @Override
    public void loadRecommendBuildPointInfo() {
        // The same getDefaultConfig2 request as in the submit presenter, but without a loading
        // dialog around it.
        addDisposable(OrderApi.getDefaultConfig2(), new SubscriberCallBack<>(new ApiCallback<RecommendBuildPointListBean>() {
            @Override
            public void onSuccess(RecommendBuildPointListBean recommendBuildPointBean) {
                if (recommendBuildPointBean != null) {
                    view.recommendBuildPointInfo(recommendBuildPointBean);
                }
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onFailure(int code, String message) {
                view.showError(code, message);
            }

            @Override
            public void onFailure(int code, String message, Object data) {
                onFailure(code, message);
            }
        }));
    }

    @Override
    public void loadComment() {
        // Uses OrderApi2 rather than OrderApi, and the result goes to setAppComment.
        addDisposable(OrderApi2.getDefaultConfig(), new SubscriberCallBack<>(new ApiCallback<AppStoreComment>() {
            @Override
            public void onSuccess(AppStoreComment appStoreComment) {
                if (appStoreComment != null) {
                    view.setAppComment(appStoreComment);
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onFailure(int code, String message) {
                view.showError(code, message);
            }

            @Override
            public void onFailure(int code, String message, Object data) {
                onFailure(code, message);
            }
        }));
    }
}
