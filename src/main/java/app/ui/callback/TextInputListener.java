/*
 * Delivers entered text and a separate no-argument next signal.
 */
package app.ui.callback;

public interface TextInputListener {
	
	void onText(String text);
	
	void onNext();
	
}
