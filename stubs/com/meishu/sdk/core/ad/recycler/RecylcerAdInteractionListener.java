// Stand-in for Meishu ads' RecylcerAdInteractionListener (the SDK's own spelling; ads host: not available here).
package com.meishu.sdk.core.ad.recycler;

public interface RecylcerAdInteractionListener {
    void onAdClicked();

    void onAdClosed();

    void onAdRenderFailed();
}
