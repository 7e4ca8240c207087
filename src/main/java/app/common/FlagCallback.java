/*
 * Callback that reports a boolean result together with one byte flag.
 */
package app.common;

public interface FlagCallback {
  void onResult(boolean result, byte flag);
}
