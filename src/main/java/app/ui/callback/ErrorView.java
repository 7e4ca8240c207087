/*
 * The surface that error handling reports through: coded and uncoded error display, a toast,
 * token-expiry handling, and RxJava observer registration with a bulk unDisposable.
 */
package app.ui.callback;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

public interface ErrorView {
	
	void showError(int errorCode, String errorMessage);
	
	void showErrorWithoutSkip(int errorCode, String errorMessage);

	void showCodedError(int errorCode, String errorMessage);
	
	void showNetworkError();
	
	void showServerDataError();
	
	void showConnectionError();
	
	void showToast(String message);
	
	
	void showTokenExpiredError();

	void executeTokenFailure();

	void addDisposable(Observable<Object> observable, DisposableObserver observer);

	void unDisposable();
}
