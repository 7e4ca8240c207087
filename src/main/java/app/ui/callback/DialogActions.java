/*
 * Two no-argument hooks, onConfirm and onDismiss, for a dialog's actions.
 */
package app.ui.callback;

public interface DialogActions {
	
	void onConfirm();
	
	void onDismiss();
	
}
