/*
 * Recording signals: start; end and too-short with a long; zoom with a float; and error.
 */
package app.ui.callback;

public interface RecordCallback {
	
	void recordStart();
	
	void recordEnd(long second);
	
	void recordZoom(float second);

	void recordShort(long second);
	
	void recordError();
}
