/*
 * Drives a SIM and identity-certificate verification screen. Each public method shows a progress
 * dialog, sends one OrderApi2 request through addDisposable, and reports the outcome to
 * SimCheckContract.SimCheckView. Every callback has the same shape: the three-argument onFailure
 * forwards to the two-argument one, which either routes chosen error codes to a dedicated view
 * callback or falls back to showError. The dialog is hidden in onCompleted. The only state kept
 * between calls is lastRequestTime, which submitCertificates reads and writes to throttle retries
 * after a failure.
 */
package presenter;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.jaldelin.dalvivo.entity.SmsBean;
import com.jaldelin.dalvivo.module.splash.model.Validate;
import com.jaldelin.dalvivo.module.usercenter.logOff.model.CheckBySimBean;
import com.jaldelin.dalvivo.module.usercenter.logOff.model.NewSimBean;

import app.order.api.OrderApi2;
import app.base.BasePresenter;
import app.splash.simcheck.SimCheckContract;

public class SimCheckPresenter extends BasePresenter<SimCheckContract.SimCheckView> implements SimCheckContract.SimCheckPresenter {

    /**
     * Holds the epoch time in whole seconds of the last submitCertificates failure other than
     * 7101. It starts at 0, so the first submission is never throttled.
     */
    public long lastRequestTime = 0;

    public SimCheckPresenter(SimCheckContract.SimCheckView view) {
        super(view);
    }


    @Override
    public void loadSimInfo(String sim) {
        // The dialog is shown before the request is subscribed. No success or failure branch hides
        // it, because only onCompleted does.
        view.showProgressDialog();
        addDisposable(OrderApi2.getSimInfo(sim), new SubscriberCallBack<>(new ApiCallback<CheckBySimBean>() {
            @Override
            public void onFailure(int errorCode, String message) {
                // Codes 1002 and 1813 go to checkBySimFailure so the view can handle them on their
                // own. Any other code is shown as a generic error.
                if (errorCode == 1002 || errorCode == 1813) {
                    view.checkBySimFailure(errorCode, message);
                } else {
                    view.showError(errorCode, message);
                }
            }

            @Override
            public void onFailure(int errorCode, String message, Object o) {
                // The extra data object is dropped, so both failure overloads end in the same
                // code-based routing.
                onFailure(errorCode, message);
            }

            @Override
            public void onSuccess(CheckBySimBean checkBySimBean) {
                // When the body is null, onSuccess calls nothing on the view.
                if (checkBySimBean != null) {
                    view.checkBySimSuccess(checkBySimBean.getUserId());
                }
            }

            @Override
            public void onCompleted() {
                view.hideProgressDialog();
            }
        }));
    }

    @Override
    public void checkSimCode(String smsCode) {
        view.showProgressDialog();
        addDisposable(OrderApi2.checkSim(smsCode), new SubscriberCallBack<>(new ApiCallback<Object>() {
            @Override
            public void onFailure(int errorCode, String message) {
                // Here 1150 goes to checkSimUsedFailure, whereas checkSimUsed sends the same code
                // to checkBySimFailure.
                if (errorCode == 1150) {
                    view.checkSimUsedFailure(errorCode, message);
                } else {
                    view.showError(errorCode, message);
                }
            }

            @Override
            public void onFailure(int errorCode, String message, Object data) {
                onFailure(errorCode, message);
            }

            @Override
            public void onSuccess(Object object) {
                // The response body is ignored, so any success counts.
                view.checkSimUsedSuccess();
            }

            @Override
            public void onCompleted() {
                view.hideProgressDialog();
            }
        }));
    }

    @Override
    public void checkCertificates() {
        view.showProgressDialog();
        addDisposable(OrderApi2.getUserRights(), new SubscriberCallBack<>(new ApiCallback<Object>() {

            @Override
            public void onSuccess(Object userRights) {
                if (userRights != null) {
                    // Passes 0 to toHome, whereas every other path in this presenter that reaches
                    // toHome passes 1.
                    view.toHome(0);
                }
            }

            @Override
            public void onFailure(int errorCode, String message, Object data) {
                onFailure(errorCode, message);
            }

            @Override
            public void onCompleted() {
                view.hideProgressDialog();
            }

            @Override
            public void onFailure(int errorCode, String message) {
                // No code gets special routing here; every failure goes to showError.
                view.showError(errorCode, message);
            }
        }));
    }

    @Override
    public void checkSimUsed(String certificateType, String certificateNo) {
        view.showProgressDialog();
        addDisposable(OrderApi2.verifySim(certificateType, certificateNo), new SubscriberCallBack<>(new ApiCallback<NewSimBean>() {
            @Override
            public void onFailure(int errorCode, String message) {
                // Codes 1002 and 1150 go to checkBySimFailure, the same view callback that
                // loadSimInfo uses for 1002 and 1813.
                if (errorCode == 1002 || errorCode == 1150) {
                    view.checkBySimFailure(errorCode, message);
                } else {
                    view.showError(errorCode, message);
                }
            }

            @Override
            public void onFailure(int errorCode, String message, Object data) {
                onFailure(errorCode, message);
            }

            @Override
            public void onSuccess(NewSimBean simBean) {
                if (simBean != null) {
                    view.toHome(1);
                }
            }

            @Override
            public void onCompleted() {
                view.hideProgressDialog();
            }
        }));
    }


    @Override
    public void requestSmsCode(String phone, String smsCode) {
        view.showProgressDialog();
        // Sends phone and smsCode to verifyOldSim. Any success, including a null body, calls
        // toHome(1).
        addDisposable(OrderApi2.verifyOldSim(phone, smsCode), new SubscriberCallBack<>(new ApiCallback<Object>() {
            @Override
            public void onFailure(int errorCode, String message) {
                view.showError(errorCode, message);
            }

            @Override
            public void onFailure(int errorCode, String message, Object data) {
                onFailure(errorCode, message);
            }

            @Override
            public void onSuccess(Object object) {
                view.toHome(1);
            }

            @Override
            public void onCompleted() {
                view.hideProgressDialog();
            }
        }));
    }


    @Override
    public void checkBySim(String certificateNo, String certificateType) {
        view.showProgressDialog();
        // The order here is certificateNo then certificateType, the reverse of checkSimUsed's
        // parameters. The Validate result is passed to checkSimCodeSuccess without a null check.
        addDisposable(OrderApi2.verifySimCode(certificateNo, certificateType), new SubscriberCallBack<>(new ApiCallback<Validate>() {
            @Override
            public void onFailure(int errorCode, String message) {
                view.showError(errorCode, message);
            }

            @Override
            public void onFailure(int errorCode, String message, Object data) {
                onFailure(errorCode, message);
            }

            @Override
            public void onSuccess(Validate certificateCheckBean) {
                view.checkSimCodeSuccess(certificateCheckBean);
            }

            @Override
            public void onCompleted() {
                view.hideProgressDialog();
            }
        }));
    }


    @Override
    public void sendSmsCode(String certificateNo, String certificateType) {
        view.showProgressDialog();
        // The literal "n" is always passed as the middle argument of checkSimPicCode. The returned
        // SmsBean goes to view.getSmsCode unchanged.
        addDisposable(OrderApi2.checkSimPicCode(certificateNo, "n", certificateType), new SubscriberCallBack<>(new ApiCallback<SmsBean>() {
            @Override
            public void onFailure(int errorCode, String message) {
                view.showError(errorCode, message);
            }

            @Override
            public void onFailure(int errorCode, String message, Object data) {
                onFailure(errorCode, message);
            }

            @Override
            public void onSuccess(SmsBean certificateCheckBean) {
                view.getSmsCode(certificateCheckBean);
            }

            @Override
            public void onCompleted() {
                view.hideProgressDialog();
            }
        }));
    }

    @Override
    public void submitCertificates(String certificateNo, String certificateType, String name,
                                   String phone, String smsCode) {
        // Ignore new submissions within 4 seconds of the last failed one
        long now = System.currentTimeMillis() / 1000;
        // Seconds are truncated before the comparison. A failure at 1000.9 s stores 1000, so a
        // call at 1004.1 s (difference 4) is dropped, while one at 1005.0 s goes through; the real
        // gap blocked therefore ranges from about 3 to 5 seconds. A dropped call shows no dialog
        // and reaches no view callback.
        if (now - lastRequestTime <= 4) {
            return;
        }
        view.showProgressDialog();
        addDisposable(OrderApi2.submitSimArchive(certificateNo, certificateType, name, phone, smsCode), new SubscriberCallBack<>(new ApiCallback<Object>() {

            @Override
            public void onSuccess(Object object) {
                view.checkCertificatesSuccess();
            }

            @Override
            public void onFailure(int errorCode, String message, Object data) {
                onFailure(errorCode, message);
            }

            @Override
            public void onCompleted() {
                view.hideProgressDialog();
            }

            @Override
            public void onFailure(int errorCode, String message) {
                // Code 7101 goes to checkBySimFailure without touching lastRequestTime, so an
                // immediate resubmission is allowed. Every other code shows the error and starts
                // the throttle window, and a success leaves the stored time unchanged.
                if (errorCode == 7101) {
                    view.checkBySimFailure(errorCode, message);
                } else {
                    view.showError(errorCode, message);
                    lastRequestTime = System.currentTimeMillis()/1000;
                }
            }
        }));

    }

    @Override
    public void submitSimInfo(String certificateNo, String certificateType, String newSim, String oldSim) {
        view.showProgressDialog();
        // newSim and oldSim are forwarded as given. A non-null response body leads to toHome(1),
        // while a null one makes onSuccess do nothing.
        addDisposable(OrderApi2.confirmSimChange(certificateNo, certificateType, newSim, oldSim), new SubscriberCallBack<>(new ApiCallback<Object>() {
            @Override
            public void onFailure(int errorCode, String message) {
                view.showError(errorCode, message);
            }

            @Override
            public void onFailure(int errorCode, String message, Object data) {
                onFailure(errorCode, message);
            }

            @Override
            public void onSuccess(Object userRights) {
                if (userRights != null) {
                    view.toHome(1);
                }
            }

            @Override
            public void onCompleted() {
                view.hideProgressDialog();
            }
        }));
    }

}
