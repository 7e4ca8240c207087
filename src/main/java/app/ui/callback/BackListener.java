/*
 * A single no-argument callback, onReturn, for implementers to react to.
 */
package app.ui.callback;

public interface BackListener {
	
	void onReturn();
	
}
