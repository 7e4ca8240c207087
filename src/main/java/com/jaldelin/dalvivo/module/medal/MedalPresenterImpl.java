/*
 * Fetches medal data through OrderApi and pushes results to the view. Each request shows a
 * progress dialog first, then registers the call with addDisposable. A non-null payload goes to
 * the view on success, and the dialog is hidden in onCompleted.
 */
package com.jaldelin.dalvivo.module.medal;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.jaldelin.dalvivo.entity.MedalData;
import com.jaldelin.dalvivo.entity.MedalDetailVo;

import app.base.BasePresenter;
import app.order.api.OrderApi;

public class MedalPresenterImpl extends BasePresenter<MedalContract.MedalView> implements MedalContract.MedalPresenter {

    public MedalPresenterImpl(MedalContract.MedalView view) {
        super(view);
    }

    @Override
    public void loadMedalDetail(String label) {
        view.showProgressDialog();

        addDisposable(OrderApi.getMedalDetail(label), new SubscriberCallBack<>(new ApiCallback<MedalDetailVo>() {

            @Override
            public void onFailure(int code, String msg) {

            }

            @Override
            public void onFailure(int code, String msg, Object t) {

            }

            @Override
            public void onSuccess(MedalDetailVo medalDetailVo) {
                // Both the wrapper and its nested detail must be non-null; otherwise showMedal is
                // skipped and the view keeps what it had.
                if (medalDetailVo != null && medalDetailVo.getMedalDetailVo() != null) {
                    view.showMedal(medalDetailVo.getMedalDetailVo());
                }
            }

            @Override
            public void onCompleted() {
                view.hideProgressDialog();
            }
        }));
    }


    @Override
    public void getData() {
        view.showProgressDialog();

        // The medal screen's data comes from the common-config endpoint, delivered as a MedalData.
        addDisposable(OrderApi.getCommonConfig(), new SubscriberCallBack<>(new ApiCallback<MedalData>() {

            @Override
            public void onFailure(int code, String msg) {

            }

            @Override
            public void onFailure(int code, String msg, Object t) {
                // The three-argument failure delegates to the two-argument one, so both failure
                // paths behave the same.
                onFailure(code, msg);
            }

            @Override
            public void onSuccess(MedalData data) {
                if (data != null) {
                    view.setData(data);
                }
            }

            @Override
            public void onCompleted() {
                // Hides the dialog that was shown at the start of getData.
                view.hideProgressDialog();
            }
        }));
    }
}
