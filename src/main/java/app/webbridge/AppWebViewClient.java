package app.webbridge;

import android.app.Activity;

/**
 * The app's web view client under the name the dialogs and home web pages use; it routes like
 * DalviVoWebViewClient.
 */
public class AppWebViewClient extends DalviVoWebViewClient {

    public AppWebViewClient(Activity activity) {
        super(activity);
    }
}
