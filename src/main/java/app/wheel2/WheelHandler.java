/*
 * Receives messages posted by the scroll and fling timer tasks and handles them on the thread of
 * the Looper this Handler is bound to. The no-argument Handler constructor binds it to the Looper
 * of the thread that creates it. MSG_INVALIDATE redraws the wheel, MSG_FLING starts a FLING smooth
 * scroll, and MSG_FINISH_SCROLL calls onScrollFinished.
 */
package app.wheel2;

import android.os.Handler;
import android.os.Message;

import com.jaldelin.dalvivo.view.wheel.view.MyWheelView;

public final class WheelHandler extends Handler {

    public static final int MSG_INVALIDATE = 1000;
    public static final int MSG_FLING = 2000;
    public static final int MSG_FINISH_SCROLL = 3000;

    public final MyWheelView wheelView;

    public WheelHandler(final MyWheelView myWheelView) {
        wheelView = myWheelView;
    }

    @Override
    public final void handleMessage(final Message message) {
        // Any other message code is ignored.
        switch (message.what) {
            case MSG_FINISH_SCROLL:
                wheelView.onScrollFinished();
                break;
            case MSG_FLING:
                wheelView.smoothScroll(MyWheelView.ScrollState.FLING);
                break;
            case MSG_INVALIDATE:
                wheelView.invalidate();
                break;
            default:
        }
    }
}
