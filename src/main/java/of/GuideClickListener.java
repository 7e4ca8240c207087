/*
 * Debounced click handler for the control guide's highlighted distance view. It first calls
 * finishGuide(2) on the shared guide controller. After 100 ms it posts a GuideStartTask that runs
 * the shrink animation, hands the clicked view to the callback and later ends the guide.
 */
package of;

import android.animation.ValueAnimator;
import android.view.View;

import app.common.DebouncedClickListener2;

public class GuideClickListener extends DebouncedClickListener2 {
    public final ValueAnimator animator;
    public final GuideManager.ResultCallback callback;
    /**
     * The view whose postDelayed schedules the follow-up tasks; showControlGuide passes the lock
     * view here.
     */
    public final View view;
    public final GuideManager guideManager;

    public GuideClickListener(GuideManager guideManager,
                              View view,
                              GuideManager.ResultCallback callback,
                              ValueAnimator animator
    ) {
        this.guideManager = guideManager;
        this.view = view;
        this.callback = callback;
        this.animator = animator;
    }

    @Override
    public void onNoDoubleClick(View v) {
        guideManager.getGuideController().finishGuide(2);
        // The 100 ms delay lets finishGuide(2) take effect before the animation and callback
        // start.
        this.view.postDelayed(new GuideStartTask(this, v), 100);
    }
}
