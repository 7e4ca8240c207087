// Stand-in for Realm Java's runtime (object database; not served in the API version this build uses):
// Realm's log, handed on to android.util.Log. b is the shrunk name of debug that one of the
// generated proxies calls.
package io.realm.log;

import android.util.Log;

public final class RealmLog {
    public static final String TAG = "REALM_JAVA";

    public static void debug(String message, Object... args) {
        Log.d(TAG, args == null || args.length == 0 ? message : String.format(message, args));
    }

    public static void b(String message, Object... args) {
        debug(message, args);
    }
}
