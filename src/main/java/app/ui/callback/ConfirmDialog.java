/*
 * Two no-argument callbacks, confirm and cancel, for a dialog's two outcomes.
 */
package app.ui.callback;

/**
 *  定义关于Dialog的操作接口
 */
public interface ConfirmDialog {

    void confirm();

    void cancel();
}
