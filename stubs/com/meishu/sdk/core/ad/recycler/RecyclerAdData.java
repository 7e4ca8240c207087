// Stand-in for Meishu ads' RecyclerAdData (one list ad; ads host: not available here, so none is made).
package com.meishu.sdk.core.ad.recycler;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public interface RecyclerAdData {
    String getPlatform();

    String getTitle();

    String[] getImgUrls();

    boolean isAdValid();

    void bindAdToView(Context context, ViewGroup container, List<View> clickViews, RecylcerAdInteractionListener listener);
}
