/*
 * Presenter for the recommend-build submit screen with three independent requests: submitting a
 * recommended point with its center and parking list, loading the build point list, and loading
 * the energy a submission uses. Each non-null result goes to one view method, null bodies are
 * ignored, and every failure goes to view.showError. Only the build point load wraps itself in the
 * loading dialog, showing it before the call and hiding it in onCompleted.
 */
package app.recommend.presenter;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.jaldelin.dalvivo.module.recommenbuild.model.CenterPoint;
import com.jaldelin.dalvivo.module.recommenbuild.model.RecommendEnergyUse;
import com.jaldelin.dalvivo.module.recommenbuild.model.RecommendParking;
import com.jaldelin.dalvivo.module.recommenbuild.model.RecommendSubmitResult;
import com.jaldelin.dalvivo.module.userCoupons.model.RecommendBuildPointListBean;

import java.util.List;

import app.base.BasePresenter;
import app.order.api.OrderApi;
import app.recommend.contract.RecommendSubmitContract;

public class RecommendSubmitPresenterImpl extends BasePresenter<RecommendSubmitContract.RecommendBuildView>
        implements RecommendSubmitContract.RecommendSubmitPresenter {
    public RecommendSubmitPresenterImpl(RecommendSubmitContract.RecommendBuildView view) {
        super(view);
    }

    @Override
    public void submitRecommend(String id, CenterPoint centerPoint, List<RecommendParking> list) {
        // The id, center point and parking list go to queryRecommendParking together; the list is
        // forwarded as is, with no empty check here.
        addDisposable(OrderApi.queryRecommendParking(id, centerPoint, list), new SubscriberCallBack<>(new ApiCallback<RecommendSubmitResult>() {
            @Override
            public void onSuccess(RecommendSubmitResult recommendSubmitResult) {
                if (recommendSubmitResult != null) {
                    view.showSubmitPointSuccess(recommendSubmitResult);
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
                // Extra failure data is dropped so both failure forms share one path.
                onFailure(code, message);
            }
        }));
    }

    @Override
    public void loadRecommendBuildPointInfo() {
        // Paired with hideProgressDialog in onCompleted; the other two requests here run without a
        // dialog.
        view.showProgressDialog();
        addDisposable(OrderApi.getDefaultConfig2(), new SubscriberCallBack<>(new ApiCallback<RecommendBuildPointListBean>() {
            @Override
            public void onSuccess(RecommendBuildPointListBean recommendBuildPointListBean) {
                if (recommendBuildPointListBean != null) {
                    view.recommendBuildPointInfo(recommendBuildPointListBean);
                }
            }

            @Override
            public void onCompleted() {
                view.hideProgressDialog();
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
    public void loadSubmitPointEnergy() {
        // getAllTags supplies the energy data for showSubmitPointEnergy.
        addDisposable(OrderApi.getAllTags(), new SubscriberCallBack<>(new ApiCallback<RecommendEnergyUse>() {
            @Override
            public void onSuccess(RecommendEnergyUse recommendEnergyUse) {
                if (recommendEnergyUse != null) {
                    view.showSubmitPointEnergy(recommendEnergyUse);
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
