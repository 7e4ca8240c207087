// Stand-in for Meishu ads' ISplashAd (ads host: not available here, so none is made).
package com.meishu.sdk.core.ad.splash;

import com.meishu.sdk.core.loader.InteractionListener;
import com.meishu.sdk.core.utils.ResultBean;

public interface ISplashAd {
    ResultBean getData();

    void setInteractionListener(InteractionListener listener);
}
