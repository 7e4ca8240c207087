/*
 * Fetches the parking points available for binding through OrderApi.queryWithCommonParams and
 * passes the result to the view. A null body is reported as a server data error, failures go to
 * showError, and completion hides the progress dialog.
 */
package app.appointment.presenter;

import app.appointment.contract.BindParkingContract;
import app.base.BasePresenter;
import app.order.api.OrderApi;
import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.dalvivo.framework.android.net.response.MyHashMap;
import com.jaldelin.dalvivo.module.appointment.model.ParkingBean;

public class BindParkingPresenter extends BasePresenter<BindParkingContract.BindParkingView> implements BindParkingContract.BindParkingPresenter {

    public BindParkingPresenter(BindParkingContract.BindParkingView bindParkingView) {
        super(bindParkingView);
    }

    /**
     * 获取网点绑定列表
     *
     * @param params params
     */
    @Override
    public void requestParkingList(MyHashMap params) {
        // The request and its callback are registered through the inherited addDisposable. The
        // callback then reports to the view held by BasePresenter.
        addDisposable(OrderApi.queryWithCommonParams(params), new SubscriberCallBack<>(new ApiCallback<ParkingBean>() {
            @Override
            public void onSuccess(ParkingBean data) {
                // A successful call with an empty body stops here, so setBindParkingList only ever
                // receives a non-null bean.
                if (data == null) {
                    view.showServerDataError();
                    return;
                }
                view.setBindParkingList(data);
            }

            @Override
            public void onCompleted() {
                view.hideProgressDialog();
            }

            @Override
            public void onFailure(int code, String msg) {
                view.showError(code, msg);
            }

            // The three-argument failure drops the extra object and forwards to the two-argument
            // onFailure, so both failure paths show the same error.
            @Override
            public void onFailure(int i, String s, Object o) {
                onFailure(i, s);
            }
        }));
    }
}
