/*
 * Fetches the same login agreement data as the fast-login presenter, through getLoginContract, but
 * serves the PrivacyPolicy contract. Its requestPolicy entry point reports back through
 * onProtocolSuccess or onProtocolFail. The request is tied to the presenter through addDisposable,
 * and no progress dialog is shown.
 */
package presenter;

import androidx.collection.ArrayMap;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.jaldelin.dalvivo.entity.PrivacyProtocolBean;

import api2.ApiServiceHolder;
import api2.HttpResultParser;
import app.base.BasePresenter;
import app.common.CommonParams;
import io.reactivex.Observable;
import user.login.PrivacyPolicyContract;

/**
 * Loads the agreements the user accepts by logging in, for the login page's agreement row.
 */
public class LoginFirstPresenter extends BasePresenter<PrivacyPolicyContract.PrivacyPolicyView> implements PrivacyPolicyContract.PrivacyPolicyPresenter {

    public LoginFirstPresenter(PrivacyPolicyContract.PrivacyPolicyView view) {
        super(view);
    }

    @Override
    public void requestPolicy() {
        // Only the common parameters go into this Object-valued map; the token is passed as a
        // separate argument.
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.putAll(CommonParams.getParams());
        Observable observable = ApiServiceHolder.getService().getLoginContract(CommonParams.getToken(), params)
                .map(new HttpResultParser<>());
        addDisposable(observable, new SubscriberCallBack<>(new ApiCallback<PrivacyProtocolBean>() {
            @Override
            public void onSuccess(PrivacyProtocolBean response) {
                view.onProtocolSuccess(response);
            }

            @Override
            public void onFailure(int code, String msg) {
                // The view is told only that loading failed; the code and message are discarded
                // here.
                view.onProtocolFail();
            }

            @Override
            public void onFailure(int code, String msg, Object data) {
                // Routes the data-carrying failure into the two-argument path, so both failure
                // kinds behave the same.
                onFailure(code, msg);
            }

            @Override
            public void onCompleted() {
            }
        }));
    }
}
