/*
 * Base for an activity-backed screen view: subclasses supply the host activity through
 * getActivity() and a refreshData() hook, and this class implements the PagingView callbacks that
 * presenters call. Two loading dialogs are built lazily on first use and cached in public fields,
 * so a hide only acts on a dialog that was actually created. Error codes from presenters go
 * through showError, which turns each code into a toast; the token-failure code also clears stored
 * user info and routes to HomeActivity.
 */
package app.base2;

import android.content.Intent;

import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.DialogUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.ResponseEntity;
import com.jaldelin.dalvivo.module.base.activity.SuperBaseActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.ui.view.MyDialog;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;
import app.login.OneKeyLoginController;
import app.common.AppPrefs;

public abstract class BaseActivityView<P extends PresenterLifecycle> implements PagingView {

    public abstract SuperBaseActivity getActivity();

    /**
     * This class neither sets nor reads the presenter, so a subclass has to assign it.
     */
    public P presenter;
    /**
     * Null until getProgressDialog() first builds it with createLoadingDialog.
     */
    public MyDialog progressDialog;
    /**
     * Null until getNoCancelDialog() first builds it, directly or through showNoCancelProgress().
     */
    public MyDialog noCancelDialog;

    /**
     * Reloads the data this view shows.
     */
    public abstract void refreshData();

    /**
     * The host activity hands its lifecycle on through these; by default they do nothing.
     */
    public void onResume() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }


    public void showNoCancelProgress() {
        DialogUtil.showIndeterminateProgress(getNoCancelDialog(), getActivity());
    }

    /**
     * Checks the field rather than calling getNoCancelDialog(), so a hide before any show does not
     * build a dialog.
     */
    public void hideNoCancelProgress2() {
        if (noCancelDialog != null) {
            DialogUtil.hideIndeterminateProgress(noCancelDialog, getActivity());
        }
    }

    /**
     * Builds the dialog on the first call and returns that same instance afterwards, bound to
     * whatever getActivity() returned at that first call.
     */
    public MyDialog getNoCancelDialog() {
        if (noCancelDialog == null) {
            noCancelDialog = DialogUtil.createNoCancelLoadingDialog(getActivity());
        }
        return noCancelDialog;
    }

    public MyDialog getProgressDialog() {
        if (progressDialog == null) {
            progressDialog = DialogUtil.createLoadingDialog(getActivity());
        }
        return progressDialog;
    }

    @Override
    public void showProgressDialog(boolean isCancelable) {
        // With no host activity there is nothing to attach the dialog to, so the call is dropped.
        if (getActivity() == null) {
            return;
        }
        DialogUtil.showIndeterminateProgress(getProgressDialog(), getActivity());
    }

    @Override
    public void showProgressDialog() {
        if (getActivity() == null) {
            return;
        }
        DialogUtil.showIndeterminateProgress(getProgressDialog(), getActivity());
    }

    @Override
    public void hideProgressDialog() {
        if (getActivity() == null) {
            return;
        }
        if (progressDialog != null) {
            DialogUtil.hideIndeterminateProgress(progressDialog, getActivity());
        }
    }

    @Override
    public void finishRefresh() {

    }

    @Override
    public void finishLoadMore() {

    }

    @Override
    public void toLogin() {
        if (getActivity() == null) {
            return;
        }
        // Starts the one-key login flow with an empty string and null; the activity check above
        // only decides whether it starts.
        OneKeyLoginController.getInstance().startLogin("", null);
    }

    @Override
    public void showNetworkError() {
        DialogUtil.ToastMessage(R.string.network_error);
    }

    @Override
    public void showConnectionError() {
        DialogUtil.ToastMessage(R.string.connection_timeout);
    }

    @Override
    public void showTokenExpiredError() {
        DialogUtil.ToastMessage(R.string.token_expired);
    }

    @Override
    public void showServerDataError() {
        DialogUtil.ToastMessage(R.string.server_data_error);
    }

    /**
     * Clears the stored user info, then opens HomeActivity with the token-expired text under the
     * "content" extra; if getActivity() is null, only the user info and the push message state are
     * reset.
     */
    public void redirectToHome() {
        AppPrefs.clearPrefs("user_info");
        AppPrefs.setPropGtPushMessageState("1");
        if (getActivity() == null) {
            return;
        }
        String message = ResourceUtils.getString(R.string.token_expired);
        Intent intent = new Intent(getActivity(), HomeActivity.class);
        intent.putExtra("content", message);
        getActivity().startActivity(intent);
    }

    @Override
    public void showError(int code, String message) {
        // Codes are tested in order: 1 toasts a timeout, 0 a network error, TOKEN_FAIL toasts and
        // then calls redirectToHome(), 504 toasts the server_error text, 190808 shows nothing, and
        // any other code toasts the server's message, e.g. showError(404, "Not found") shows "Not
        // found".
        if (code == 1) {
            showConnectionError();
        } else if (code == 0) {
            showNetworkError();
        } else if (code == ResponseEntity.TOKEN_FAIL) {
            showTokenExpiredError();
            redirectToHome();
        } else if (code == 504) {
            showToast(ResourceUtils.getString(R.string.server_error));
        } else if (code == 190808) {
            //do nothing
        } else {
            showToast(message);
        }
    }

    @Override
    public void showToast(String message) {
        DialogUtil.ToastMessage(message);
    }

}
