package listener;

import app.listener.ResultCallback;

/**
 * Told when data has been fetched: whether it succeeded, and the data.
 */
public interface DataCallback<T> extends ResultCallback<T> {
}
