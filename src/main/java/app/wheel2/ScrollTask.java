/*
 * Moves the wheel by the offset given as initialVelocity in shrinking steps, run as a TimerTask.
 * Each tick adds a step to totalScrollY, posts MSG_INVALIDATE and subtracts the step from what
 * remains. When nothing remains, or a non-looping wheel reaches an end, it calls cancelFuture and
 * posts MSG_FINISH_SCROLL.
 */
package app.wheel2;

import com.jaldelin.dalvivo.view.wheel.view.MyWheelView;

import java.util.TimerTask;

/**
 * 按住屏幕松手后的滚动
 */
public final class ScrollTask extends TimerTask {
    public final MyWheelView wheelView;
    public int currentVelocity;
    public int initialVelocity;
    public int step;

    public ScrollTask(final MyWheelView wheelView, final int initialVelocity) {
        this.wheelView = wheelView;
        this.initialVelocity = initialVelocity;
        // Integer.MAX_VALUE marks that run() has not yet taken the starting offset.
        currentVelocity = Integer.MAX_VALUE;
        step = 0;
    }

    @Override
    public final void run() {

        if (currentVelocity == Integer.MAX_VALUE) {
            currentVelocity = initialVelocity;
        }
        // Each tick moves a tenth of what remains, with at least 1 pixel. Example: 50 gives steps
        // 5, 5, 4, ... until nothing remains.
        step = (int) (currentVelocity * 0.1f);
        if (step == 0) {
            if (currentVelocity < 0) {
                step = -1;
            } else {
                step = 1;
            }
        }
        // Tested after the step is computed; an initialVelocity of 0 finishes on the first tick
        // without moving.
        if (currentVelocity == 0) {
            wheelView.cancelFuture();
            wheelView.getHandler()
                     .sendEmptyMessage(WheelHandler.MSG_FINISH_SCROLL);
            return;
        }
        wheelView.setTotalScrollY(wheelView.getTotalScrollY() + step);
        if (!wheelView.isLoop()) {
            float itemHeight = wheelView.getItemHeight();
            float top = -wheelView.getInitPosition() * itemHeight;
            float bottom = (wheelView.getItemsCount() - 1 - wheelView.getInitPosition()) * itemHeight;
            // Touching or passing an end undoes this tick's step, so the wheel stays strictly
            // inside the range and the scroll ends there.
            if (wheelView.getTotalScrollY() <= top || wheelView.getTotalScrollY() >= bottom) {
                wheelView.setTotalScrollY(wheelView.getTotalScrollY() - step);
                wheelView.cancelFuture();
                wheelView.getHandler().sendEmptyMessage(WheelHandler.MSG_FINISH_SCROLL);
                return;
            }
        }
        wheelView.getHandler().sendEmptyMessage(WheelHandler.MSG_INVALIDATE);
        // Subtracting the signed step drives the remainder to 0 from either sign: -3 gives steps
        // -1, -1, -1.
        currentVelocity -= step;
    }
}
