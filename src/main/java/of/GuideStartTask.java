/*
 * Runs 100 ms after a control-guide click, and only when a callback exists: it starts the shrink
 * animator, passes the clicked view to the callback and schedules a GuideDismissTask 500 ms later.
 */
package of;

import android.view.View;

public class GuideStartTask implements Runnable {

    public final GuideClickListener clickListener;
    public final View view;

    public GuideStartTask(GuideClickListener clickListener, View view) {
        this.clickListener = clickListener;
        this.view = view;
    }

    @Override
    public void run() {
        if (clickListener.callback != null) {
            clickListener.animator.start();
            clickListener.callback.onResult(view);
            // Posted on the listener's view, which is the lock view in showControlGuide, so the
            // dismissal runs on that view's thread after the animation.
            clickListener.view.postDelayed(new GuideDismissTask(this), 500);
        }
    }
}
