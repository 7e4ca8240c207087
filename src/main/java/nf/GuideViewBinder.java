package nf;

import com.dalvivo.framework.android.adapter.ViewHolder;
import com.jaldelin.dalvivo.view.guide.core.GuideView;

/**
 * Sets up the views of a guide page once its layout is inflated; the holder wraps the page's
 * layout and guideView is the running sequence, so the page can move it on.
 */
public interface GuideViewBinder {
    void bind(ViewHolder holder, GuideView guideView);
}
