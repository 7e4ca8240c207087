/*
 * Two event sinks with identical signatures: an int id plus category, action and two string
 * parameters.
 */
package app.ui.callback;

public interface TrackingSink {

	void sendPrimaryEvent(int id, String category, String action, String params, String param2);

	void sendSecondaryEvent(int id, String category, String action, String params, String param2);
	
}
