package com.jaldelin.dalvivo;

import app.api.MapResumeListener;

/**
 * The exchange (换车) screen's map hook: registered with DalviVoApp.addMapListener, so its
 * mapOnResume is called when the app resumes its map views.
 */
public interface ExchangeCallback extends MapResumeListener {
}
