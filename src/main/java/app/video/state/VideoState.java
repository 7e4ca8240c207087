/*
 * Base type for the video states. Three callbacks are abstract and must be implemented. The rest
 * default to doing nothing, so a state overrides only the events it handles and silently drops the
 * others.
 */
package app.video.state;

import android.view.Surface;
import android.view.SurfaceHolder;

import com.jaldelin.dalvivo.video.VideoController;

public abstract class VideoState {

    public VideoState() {
    }

    public abstract void onSurfaceCreated(SurfaceHolder holder, float ratio);

    public abstract void onConfirm();

    public void setMuted(boolean muted) {
    }

    public void onScroll(float dx, float dy, VideoController.ScrollInfo scrollInfo) {
    }

    public void onSurfaceTextureSet(Surface surface, float ratio) {
    }

    public void onStop() {
    }

    public abstract void onSurfaceChanged(SurfaceHolder holder, float ratio);

    public void onRelease() {
    }

    public void onSeek(boolean forward, long seekPos) {
    }

    public void onSurfaceDestroyed(SurfaceHolder holder, float ratio) {
    }

    public void onRatioChanged(float playRatio, int playRatioMode) {
    }
}
