package presenter;

import androidx.collection.ArrayMap;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.jaldelin.dalvivo.entity.CheckLogOffEntity;
import com.jaldelin.dalvivo.entity.SmsBean;
import com.jaldelin.dalvivo.module.usercenter.logOff.model.CheckBySimBean;

import api2.ApiServiceHolder;
import api2.HttpResultParser;
import app.base.BasePresenter;
import app.common.CommonParams;
import app.logoff.view.LogoffContract;
import app.order.api.OrderApi2;
import io.reactivex.Observable;

/**
 * Cancelling the account: the check of what still blocks it, the SMS code, the cancellation
 * itself, and the look-up of the account of a phone number for the "can't receive the code" path.
 */
public class LogOffPresenter extends BasePresenter<LogoffContract.LogoffView> {

    /** Error code of a cancellation refused for the reasons listed in the answer. */
    private static final int CODE_NOT_ALLOWED = 1159;

    public LogOffPresenter(LogoffContract.LogoffView view) {
        super(view);
    }

    /**
     * Asks the server whether the account can be cancelled. Cards or coupons still held are shown
     * in the assets dialog first; otherwise the cancellation form is shown.
     */
    public void checkLogOff() {
        view.showProgressDialog();
        ArrayMap<String, String> params = new ArrayMap<>();
        params.putAll(CommonParams.getParams());
        Observable observable = ApiServiceHolder.getService().checkDeleteUser(CommonParams.getToken(), params)
                .map(new HttpResultParser<>());
        addDisposable(observable, new SubscriberCallBack<>(new ApiCallback<CheckLogOffEntity>() {
            @Override
            public void onSuccess(CheckLogOffEntity entity) {
                if (entity != null && (entity.getUserCardCount() > 0 || entity.getUserCouponCount() > 0)) {
                    view.showAssetsDiaog(entity);
                } else {
                    view.showVancellationView(true);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                view.showError(code, msg);
            }

            @Override
            public void onFailure(int code, String msg, Object data) {
                if (code == CODE_NOT_ALLOWED && data instanceof CheckLogOffEntity) {
                    view.showErr((CheckLogOffEntity) data);
                } else {
                    onFailure(code, msg);
                }
            }

            @Override
            public void onCompleted() {
                view.hideProgressDialog();
            }
        }));
    }

    /** Sends the cancellation SMS code to the phone, once the picture code has been entered. */
    public void sendSmsCode(String phone, String picCode) {
        view.showProgressDialog();
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("sim", phone);
        params.put("isPic", "y");
        params.put("picCode", picCode);
        params.putAll(CommonParams.getParams());
        Observable observable = ApiServiceHolder.getService().sendDeleteUserSmsCode(params)
                .map(new HttpResultParser<>());
        addDisposable(observable, new SubscriberCallBack<>(new ApiCallback<SmsBean>() {
            @Override
            public void onSuccess(SmsBean smsBean) {
                view.getSmsCode(smsBean);
            }

            @Override
            public void onFailure(int code, String msg) {
                view.getSmsCodeFailure(code, msg);
            }

            @Override
            public void onFailure(int code, String msg, Object data) {
                onFailure(code, msg);
            }

            @Override
            public void onCompleted() {
                view.hideProgressDialog();
            }
        }));
    }

    /** Cancels the account with the SMS code the user entered. */
    public void logOff(String smsCode) {
        view.showProgressDialog();
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("smsCode", smsCode);
        params.putAll(CommonParams.getParams());
        Observable observable = ApiServiceHolder.getService().deleteUser(CommonParams.getToken(), params)
                .map(new HttpResultParser<>());
        addDisposable(observable, new SubscriberCallBack<>(new ApiCallback<CheckLogOffEntity>() {
            @Override
            public void onSuccess(CheckLogOffEntity entity) {
                view.logoffSuccess(entity);
            }

            @Override
            public void onFailure(int code, String msg) {
                view.logoffFailure(code, msg, null);
            }

            @Override
            public void onFailure(int code, String msg, Object data) {
                view.logoffFailure(code, msg, data);
            }

            @Override
            public void onCompleted() {
                view.hideProgressDialog();
            }
        }));
    }

    /** Looks up the account of the phone number, for changing the number before cancelling. */
    public void checkBySim(String phone) {
        view.showProgressDialog();
        addDisposable(OrderApi2.getSimInfo(phone), new SubscriberCallBack<>(new ApiCallback<CheckBySimBean>() {
            @Override
            public void onSuccess(CheckBySimBean bean) {
                if (bean != null) {
                    view.checkBySimSuccess(bean.getUserId());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                view.checkBySimFailure(code, msg);
            }

            @Override
            public void onFailure(int code, String msg, Object data) {
                onFailure(code, msg);
            }

            @Override
            public void onCompleted() {
                view.hideProgressDialog();
            }
        }));
    }
}
