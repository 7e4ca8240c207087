/*
 * Scheduled 500 ms after the control guide's animation starts; it reaches the shared controller
 * through the start task's click listener and calls finishGuide(3).
 */
package of;

public class GuideDismissTask implements Runnable {

    public final GuideStartTask startTask;

    public GuideDismissTask(GuideStartTask startTask) {
        this.startTask = startTask;
    }

    @Override
    public void run() {
        startTask.clickListener.guideManager.getGuideController().finishGuide(3);
    }
}
