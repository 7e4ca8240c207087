/*
 * Generic result callback: typed data on success, an int code and message on failure.
 */
package app.ui.callback;

public interface Callback2<T> {
	
	void onSuccess(T data);
	
	void onFailure(int errorCode, String errorMessage);

}
