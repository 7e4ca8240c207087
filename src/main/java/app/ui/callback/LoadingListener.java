/*
 * Reports a show event and each change in loading visibility.
 */
package app.ui.callback;

public interface LoadingListener {
	
	void onShow();
	
	void onLoadingChanged(boolean visible);
	
}
