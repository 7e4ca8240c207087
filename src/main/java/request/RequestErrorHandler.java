package request;

import app.ui.callback.ErrorHandler;

/**
 * Shows a request's error code on a screen, as ErrorHandler.handleError does (1003 ends the login).
 */
public final class RequestErrorHandler {

    private RequestErrorHandler() {
    }

    public static void handleError(RequestView view, int code, String message) {
        ErrorHandler.handleError(view, code, message);
    }
}
