// Stand-in for ActivityRouter's RouterCallback (com.github.mzule:activityrouter), written from the
// project's callers: the hooks that Routers.open calls around opening a link.
package com.github.mzule.activityrouter.router;

import android.content.Context;
import android.net.Uri;

public interface RouterCallback {

    /** No route matches the link. */
    void notFound(Context context, Uri uri);

    /** Called first; returning true means the callback has handled the link and nothing is opened. */
    boolean beforeOpen(Context context, Uri uri);

    /** The matching screen has been started. */
    void afterOpen(Context context, Uri uri);

    /** Starting the matching screen failed. */
    void error(Context context, Uri uri, Throwable e);
}
