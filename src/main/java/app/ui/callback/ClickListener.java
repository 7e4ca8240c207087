/*
 * A single no-argument onClick callback that takes no View argument.
 */
package app.ui.callback;

public interface ClickListener{
  void onClick();
}
