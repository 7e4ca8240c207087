/*
 * Callback with a single completion signal that carries no result.
 */
package app.common;

public interface EmptyCallback {

    void onComplete();
}
