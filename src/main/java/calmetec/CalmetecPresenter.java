/*
 * Drives the view through five server requests made via OrderApi2. Each public method raises the
 * progress dialog, subscribes with a typed ApiCallback through addDisposable, and hides the dialog
 * in onCompleted. A non-null result goes to one view method (setData, getSerialNum,
 * getCalmetecDetail or getQueryCalmetec), and a null result is dropped. Both failure overloads end
 * in view.showError. The presenter keeps no state of its own beyond the view handed to the
 * superclass.
 */
package calmetec;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.jaldelin.dalvivo.module.trafficViolation.model.CalmetecBean;
import com.jaldelin.dalvivo.module.trafficViolation.model.CalmetecDetailBean;
import com.jaldelin.dalvivo.module.trafficViolation.model.QueryCalmetecBean;

import app.base.BasePresenter;
import app.order.api.OrderApi2;
import app.violation.contract.CalmetecContract;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 1.继承BasePresenter<XXXContract.XXXView>
 * 2.复写XXXContract.XXXPresenter中的方法
 * 3.处理各种事件
 */
public class CalmetecPresenter extends BasePresenter<CalmetecContract.CalmetecView> implements CalmetecContract.CalmetecPresenter {

    /**
     * Hands the view to BasePresenter; every callback below reads it back as the field view when
     * it runs.
     */
    public CalmetecPresenter(CalmetecContract.CalmetecView view) {
        super(view);
    }

    @Override
    public void showEmpty() {
        // The dialog goes up before subscribing and is cleared only in onCompleted, so it stays
        // visible for the whole request.
        view.showProgressDialog();
        addDisposable(OrderApi2.getUserCouponCount(), new SubscriberCallBack<>(new ApiCallback<CalmetecBean>() {
            @Override
            public void onCompleted() {
                view.hideProgressDialog();
            }

            @Override
            public void onSuccess(CalmetecBean o) {
                // A null body is ignored: neither setData nor showError is called, so the view
                // keeps its previous content apart from the dialog.
                if (o != null) {
                    view.setData(o);
                }
            }

            // The three-argument failure drops its extra object and calls the two-argument form,
            // so both failure paths reach showError with the same code and message.
            @Override
            public void onFailure(int code, String error, Object o) {
                onFailure(code, error);
            }

            @Override
            public void onFailure(int code, String error) {
                view.showError(code, error);
            }
        }));
    }

    /**
     * Uses the same CalmetecBean type and setData target as showEmpty, so whichever response
     * arrives last is what the view shows.
     */
    @Override
    public void requestDetail() {
        view.showProgressDialog();
        addDisposable(OrderApi2.getCouponList(), new SubscriberCallBack<>(new ApiCallback<CalmetecBean>() {
            @Override
            public void onCompleted() {
                view.hideProgressDialog();
            }

            @Override
            public void onSuccess(CalmetecBean o) {
                if (o != null) {
                    view.setData(o);
                }
            }

            @Override
            public void onFailure(int code, String error, Object o) {
                onFailure(code, error);
            }

            @Override
            public void onFailure(int code, String error) {
                view.showError(code, error);
            }
        }));
    }

    @Override
    public void onRefresh() {
        view.showProgressDialog();
        // The result is typed Object, so the serial number is read by turning the body into text
        // and parsing that text as JSON.
        addDisposable(OrderApi2.getUserProfile(), new SubscriberCallBack<>(new ApiCallback<Object>() {
            @Override
            public void onCompleted() {
                view.hideProgressDialog();
            }

            @Override
            public void onSuccess(Object o) {
                try {
                    // The substring test is only a cheap filter. It also passes when serialNum
                    // appears as a value or as a nested key, and then getString at the top level
                    // throws and the catch below absorbs it. Example: a body of {"serialNum":"A1"}
                    // passes, parses, and getSerialNum receives "A1".
                    if (o != null && o.toString().contains("serialNum")) {
                        JSONObject jsonObject = new JSONObject(o.toString());
                        String serialNum = jsonObject.getString("serialNum");
                        view.getSerialNum(serialNum);
                    }
                } catch (JSONException e) {
                    // A parse failure is only printed, so the view gets neither a serial number
                    // nor a showError call.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String error, Object o) {
                onFailure(code, error);
            }

            @Override
            public void onFailure(int code, String error) {
                view.showError(code, error);
            }
        }));
    }

    /**
     * Sends the plate, frame and engine numbers unchanged; a non-null detail result goes to
     * getCalmetecDetail.
     */
    @Override
    public void queryCalmetec(String carNum, String frameNum, String engineNum) {
        view.showProgressDialog();
        addDisposable(OrderApi2.payCalmetecFine(carNum, frameNum, engineNum), new SubscriberCallBack<>(new ApiCallback<CalmetecDetailBean>() {
            @Override
            public void onCompleted() {
                view.hideProgressDialog();
            }

            @Override
            public void onSuccess(CalmetecDetailBean o) {
                if (o != null) {
                    view.getCalmetecDetail(o);
                }
            }

            @Override
            public void onFailure(int code, String error, Object o) {
                onFailure(code, error);
            }

            @Override
            public void onFailure(int code, String error) {
                view.showError(code, error);
            }
        }));
    }

    /**
     * Despite the name, this loads QueryCalmetecBean data, wrapping the request in the progress
     * dialog.
     */
    @Override
    public void showProgress() {
        view.showProgressDialog();
        addDisposable(OrderApi2.getMyCarInfo(), new SubscriberCallBack<>(new ApiCallback<QueryCalmetecBean>() {
            @Override
            public void onCompleted() {
                view.hideProgressDialog();
            }

            @Override
            public void onSuccess(QueryCalmetecBean o) {
                if (o != null) {
                    view.getQueryCalmetec(o);
                }
            }

            @Override
            public void onFailure(int code, String error, Object o) {
                onFailure(code, error);
            }

            @Override
            public void onFailure(int code, String error) {
                view.showError(code, error);
            }
        }));
    }
}
