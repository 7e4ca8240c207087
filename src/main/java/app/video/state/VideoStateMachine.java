/*
 * Acts as a VideoState itself and forwards every callback to currentState, so callers talk to one
 * object while the behaviour depends on the active state. It starts in the normal state. The
 * states switch themselves through setCurrentState; for example, the borrow state returns to
 * normal after a surface event. Both states share one VideoController and hold this machine as
 * their owner.
 */
package app.video.state;

import android.content.Context;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.jaldelin.dalvivo.video.VideoController;

import app.video.presenter.VideoPresenter;

public class VideoStateMachine extends VideoState {
    public VideoState normalState;
    public VideoState borrowState;
    public VideoState currentState;
    public Context context;
    public VideoPresenter presenter;

    public VideoStateMachine(Context context, VideoPresenter presenter, VideoController videoController) {
        this.context = context;
        // Both states are created once here and reused, so switching only swaps a reference.
        normalState = new NormalVideoState(this, videoController);
        borrowState = new BorrowVideoState(this, videoController);
        // The borrow state becomes active only when a caller passes getBorrowState() to
        // setCurrentState.
        currentState = normalState;
        // The states read the presenter through getPresenter only while handling events, so
        // assigning it after they are constructed is enough.
        this.presenter = presenter;
    }

    @Override
    public void onSurfaceCreated(SurfaceHolder holder, float ratio) {
        // The state handling a call may replace currentState during that call; the next event then
        // goes to the new state.
        currentState.onSurfaceCreated(holder, ratio);
    }

    @Override
    public void onConfirm() {
        currentState.onConfirm();
    }

    @Override
    public void setMuted(boolean muted) {
        currentState.setMuted(muted);
    }

    @Override
    public void onScroll(float dx, float dy, VideoController.ScrollInfo scrollInfo) {
        currentState.onScroll(dx, dy, scrollInfo);
    }

    @Override
    public void onSurfaceTextureSet(Surface surface, float ratio) {
        currentState.onSurfaceTextureSet(surface, ratio);
    }

    @Override
    public void onStop() {
        currentState.onStop();
    }

    @Override
    public  void onSurfaceChanged(SurfaceHolder holder, float ratio) {
        currentState.onSurfaceChanged(holder, ratio);
    }

    @Override
    public void onRelease() {
        currentState.onRelease();
    }

    @Override
    public void onSeek(boolean forward, long seekPos) {
        currentState.onSeek(forward, seekPos);
    }

    @Override
    public void onSurfaceDestroyed(SurfaceHolder holder, float ratio) {
        currentState.onSurfaceDestroyed(holder, ratio);
    }

    @Override
    public void onRatioChanged(float playRatio, int playRatioMode) {
        currentState.onRatioChanged(playRatio, playRatioMode);
    }

    public VideoState getBorrowState() {
        return borrowState;
    }

    public Context getContext() {
        return context;
    }

    public VideoState getNormalState() {
        return normalState;
    }

    public VideoState getCurrentState() {
        return currentState;
    }

    public VideoPresenter getPresenter() {
        return presenter;
    }

    /**
     * Accepts any VideoState, and the next forwarded callback goes to it.
     */
    public void setCurrentState(VideoState currentState) {
        this.currentState = currentState;
    }
}
