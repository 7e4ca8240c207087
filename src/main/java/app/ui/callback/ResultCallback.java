/*
 * Three no-argument outcome signals: success, done and failure.
 */
package app.ui.callback;

public interface ResultCallback {
	
	void onSuccess();
	
	void onDone();
	
	void onFail();
	
}
