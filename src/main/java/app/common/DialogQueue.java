/*
 * Shows queued dialogs one at a time through a shared instance created on first use. The store is
 * a Stack, so showNext pops the most recently added dialog first. The showing flag holds back
 * further dialogs until onDialogDismissed or setShowing(false) is called. Each shown dialog's
 * dismissal must therefore be reported here.
 */
package app.common;

import android.app.Dialog;

import java.util.Stack;

public class DialogQueue {
    public static DialogQueue instance;
    public final Stack<Dialog> dialogs = new Stack<>();
    public boolean showing;

    public static DialogQueue getInstance() {
        if(instance == null) {
            instance = new DialogQueue();
        }
        return instance;
    }

    public void enqueue(Dialog newDialog) {
        if(newDialog != null) {
            dialogs.add(newDialog);
            showNext();
        }
    }

    public void clear() {
        dialogs.clear();
        instance = null;
    }

    public void onDialogDismissed() {
        showing = false;
        showNext();
    }

    public boolean isShowing() {
        return showing;
    }

    public Dialog removeTop() {
        return dialogs.pop();
    }

    public final void showNext() {
        if (showing == false) {
            if (dialogs.isEmpty() == false) {
                Dialog dialog = dialogs.pop();
                showing = true;
                dialog.show();
            }
        }
    }

    public void setShowing(boolean showing) {
        this.showing = showing;
    }
}
