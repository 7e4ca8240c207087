package com.jaldelin.dalvivo.module.home;

/**
 * Told which page of the home car panel the user has switched to.
 */
public interface HomeChangeListener {
    void change(int position);
}
