/*
 * Callback that delivers a single string result.
 */
package app.common;

public interface TextCallback {
    void  onResult(String text);
}
