/*
 * Maps an error code to feedback on an ErrorView in three variants that differ only in how token
 * expiry (1003) and code 190808 are treated. The show*Toast helpers instead toast a fixed resource
 * string or the given message directly and ignore the view they are passed.
 */
package app.ui.callback;

import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.DialogUtil;
import com.jaldelin.dalvivo.R;

public final class ErrorHandler {

	public static void showNetworkToast(ErrorView errorView) {
		DialogUtil.ToastMessage(ResourceUtils.getString(R.string.network_error));
	}
	public static void showServerDataToast(ErrorView errorView) {
		DialogUtil.ToastMessage(ResourceUtils.getString(R.string.server_data_error));
	}
	public static void showTimeoutToast(ErrorView errorView) {
		DialogUtil.ToastMessage(ResourceUtils.getString(R.string.connection_timeout));
	}
	public static void showMessageToast(ErrorView errorView, String message) {
		DialogUtil.ToastMessage(message);
	}
	public static void showTokenExpiredToast(ErrorView errorView) {
		DialogUtil.ToastMessage(ResourceUtils.getString(R.string.token_expired));
	}

	/**
	 * Codes are checked in the order 1, 0, 1003, 504, so each code takes one branch. 1003 both
	 * shows the expiry error and runs the token failure step, and 190808 shows nothing:
	 * handleError(view, 190808, "x") is silent, while any other unmatched code toasts its message.
	 */
	public static void handleError(final ErrorView errorView, int code, String message) {
		if (code == 1) {
			errorView.showConnectionError();
		} else if (code == 0) {
			errorView.showNetworkError();
		} else if (code == 1003) {
			errorView.showTokenExpiredError();
			errorView.executeTokenFailure();
		} else if (code == 504) {
			errorView.showToast(ResourceUtils.getString(R.string.server_error));
		} else if (code != 190808) {
			errorView.showToast(message);
		}
	}

	/**
	 * Unlike handleError, 1003 only shows the error without executeTokenFailure, and 190808 falls
	 * through to a toast of the message.
	 */
	public static void handleErrorSimple(ErrorView errorView, int code, String message) {
		if (code == 1) {
			errorView.showConnectionError();
		} else if (code == 0) {
			errorView.showNetworkError();
		} else if (code == 1003) {
			errorView.showTokenExpiredError();
		} else if (code == 504) {
			errorView.showToast(ResourceUtils.getString(R.string.server_error));
		} else {
			errorView.showToast(message);
		}
	}

	public static void handleErrorNoSkip(ErrorView errorView, int code, String message) {
		if (code == 1) {
			errorView.showConnectionError();
		} else if (code == 0) {
			errorView.showNetworkError();
		} else if (code == 1003) {
			// nothing is shown for an expired token here
		} else if (code == 504) {
			errorView.showToast(ResourceUtils.getString(R.string.server_error));
		} else if (code != 190808) {
			errorView.showToast(message);
		}
	}
	
}
