/*
 * Scrolls the wheel after a fling, run as a TimerTask whose velocity moves 20 closer to zero on
 * each tick. Each tick shifts totalScrollY by velocity/100 pixels, holds a non-looping wheel at
 * its ends, and posts MSG_INVALIDATE to redraw. Once the speed is 20 or less, it calls
 * cancelFuture and posts MSG_FLING so the view settles.
 */
package app.wheel2;

import com.jaldelin.dalvivo.view.wheel.view.MyWheelView;

import java.util.TimerTask;

/**
 * 当手指抬起屏幕时自动滚动
 */
public final class FlingTask extends TimerTask {
    public final MyWheelView wheelView;
    public final float initialVelocity;
    public float currentVelocity;

    public FlingTask(final MyWheelView wheelView, final float initialVelocity) {
        this.wheelView = wheelView;
        this.initialVelocity = initialVelocity;
        // Integer.MAX_VALUE marks that run() has not yet taken the starting velocity.
        currentVelocity = Integer.MAX_VALUE;
    }

    @Override
    public final void run() {
        if (currentVelocity == Integer.MAX_VALUE) {
            // Clamps the start speed: 3500 becomes 2000, -2500 becomes -2000, and 1500 is kept.
            if (Math.abs(initialVelocity)>2000F)
               currentVelocity= initialVelocity>0? 2000F:-2000F;
            else
                currentVelocity = initialVelocity;
        }
        if (Math.abs(currentVelocity) >= 0F && Math.abs(currentVelocity) <= 20F) {
            wheelView.cancelFuture();
            wheelView.getHandler()
                     .sendEmptyMessage(WheelHandler.MSG_FLING);
            return;
        }
        // Example: velocity 2000 gives dy 20, lowering totalScrollY by 20; a positive velocity
        // scrolls toward the top.
        final int dy = (int) (currentVelocity / 100F);
        wheelView.setTotalScrollY(wheelView.getTotalScrollY() - dy);
        if (!wheelView.isLoop()) {
            final float itemHeight = wheelView.getItemHeight();
            float top = -wheelView.getInitPosition() * itemHeight;
            float bottom = (wheelView.getItemsCount() - 1 - wheelView.getInitPosition()) * itemHeight;
            // Within a quarter item of an end, that end moves to the scroll position before this
            // tick (total + dy), so the check below catches it.
            if(wheelView.getTotalScrollY() - itemHeight*0.25<top ){
                top = wheelView.getTotalScrollY() + dy;
            }else if(wheelView.getTotalScrollY() + itemHeight*0.25>bottom){
                bottom = wheelView.getTotalScrollY() + dy;
            }
            // At an end the scroll is pinned and the velocity set to ±40. The decay below turns
            // that into ±20, so the next tick ends the fling.
            if (wheelView.getTotalScrollY() <= top) {
                currentVelocity = 40F;
                wheelView.setTotalScrollY((int) top);
            } else if (wheelView.getTotalScrollY() >= bottom) {
                wheelView.setTotalScrollY((int) bottom);
                currentVelocity = -40F;
            }
        }
        // Decays toward zero by 20 per tick: starting at 2000, it takes 99 ticks to reach 20.
        if (currentVelocity < 0.0f) {
            currentVelocity += 20F;
        } else {
            currentVelocity -= 20F;
        }
        wheelView.getHandler().sendEmptyMessage(WheelHandler.MSG_INVALIDATE);
    }
}
