// Stand-in for Meishu ads' InteractionListener (ads host: not available here).
package com.meishu.sdk.core.loader;

public interface InteractionListener {
    void onAdClicked();
}
