package com.jaldelin.dalvivo.appendplug.main;

/**
 * The positive action of a home-screen dialog (MainDialogHelper).
 */
public interface MainActionCallback {

    void onAction();
}
