/*
 * Posted by DelayedHideListener; when run, it passes that listener's helper and view to the static
 * UsingCarBottomSheetHelper.handleRefreshClick.
 */
package com.jaldelin.dalvivo.module.useCar.helper;

public class DelayedHideRunnable implements Runnable {
    public final DelayedHideListener listener;

    public DelayedHideRunnable(DelayedHideListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        DelayedHideListener listener = this.listener;
        UsingCarBottomSheetHelper.handleRefreshClick(listener.helper, listener.view);
    }
}
