package guidelistener;

import com.jaldelin.dalvivo.view.guide.core.GuideView;

/**
 * Told when a guide sequence comes on screen and when it is taken off again.
 */
public interface GuideListener {
    void onGuideShow(GuideView guideView);

    void onGuideDismiss(GuideView guideView);
}
