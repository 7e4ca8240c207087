package request;

import app.ui.callback.ErrorView;

/**
 * A screen that makes API requests and shows their errors (the ErrorView of the app's screens).
 */
public interface RequestView extends ErrorView {
}
