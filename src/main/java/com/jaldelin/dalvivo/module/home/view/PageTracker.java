package com.jaldelin.dalvivo.module.home.view;

/**
 * Kept by the confirm-booking dialog for the page it shows; the dialog only creates it.
 */
public class PageTracker {
}
