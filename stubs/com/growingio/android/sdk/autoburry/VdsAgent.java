// Stand-in for GrowingIO's plugin-injected VdsAgent (analytics host). Plain: the injected calls do nothing.
package com.growingio.android.sdk.autoburry;

import android.content.Intent;
import android.view.View;

public class VdsAgent {
    public static void onNewIntent(Object activity, Intent intent) {
    }

    public static void onClick(Object listener, View view) {
    }
}
