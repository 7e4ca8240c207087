package com.jaldelin.dalvivo.util;

import app.common.AnimationListenerAdapter;

/**
 * An animation listener for callers that only want the end: AnimationListenerAdapter.
 */
public abstract class AnimationEndListener extends AnimationListenerAdapter {
}
