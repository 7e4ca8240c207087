// Stand-in for ActivityRouter's RouterActivity (com.github.mzule:activityrouter): a trampoline
// screen that opens the link in its intent's data through Routers, then finishes. The callback
// comes from the Application when it is a RouterCallbackProvider.
package com.github.mzule.activityrouter.router;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

public class RouterActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = getIntent() == null ? null : getIntent().getData();
        if (uri != null) {
            RouterCallback callback = null;
            if (getApplication() instanceof RouterCallbackProvider) {
                callback = ((RouterCallbackProvider) getApplication()).provideRouterCallback();
            }
            Routers.open(this, uri, callback);
        }
        finish();
    }
}
