/*
 * Listener notified when a rent time is picked or cleared.
 */
package com.jaldelin.dalvivo.module.home.view;

public interface RentTimeCallback {
    void onCleared();

    void onPicked();
}
