/*
 * Receives entered text through onTextClick, plus separate accept and exit signals.
 */
package app.ui.callback;

public interface InputDialogListener {
	
	void onTextClick(String text);
	
	void accept();
	
	void exit();

}
