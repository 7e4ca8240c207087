package com.jaldelin.dalvivo.util;

/**
 * The action to run once the login check passes.
 */
public interface ActionCallback {

    void onAction();
}
