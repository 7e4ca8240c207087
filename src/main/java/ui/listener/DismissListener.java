/*
 * Callback for a dismissal, handing over an object chosen by the caller.
 */
package ui.listener;

/*
 * 关闭监听
 */

public interface DismissListener {
    void onDismiss(Object object);
}
