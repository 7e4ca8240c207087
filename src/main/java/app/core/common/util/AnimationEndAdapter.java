package app.core.common.util;

import app.common.AnimationListenerAdapter;

/**
 * An animation listener for callers that only want the end: AnimationListenerAdapter.
 */
public abstract class AnimationEndAdapter extends AnimationListenerAdapter {
}
