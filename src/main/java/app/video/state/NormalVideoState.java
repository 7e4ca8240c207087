package app.video.state;

import android.view.SurfaceHolder;

import com.jaldelin.dalvivo.video.VideoController;

/**
 * The preview state the machine starts in: the surface shows the camera preview. There is no
 * recorded result yet, so a confirm is ignored.
 */
public class NormalVideoState extends VideoState {
    public final String stateName;
    public VideoStateMachine owner;
    public VideoController videoController;

    public NormalVideoState(VideoStateMachine owner, VideoController videoController) {
        stateName = "NormalVideoState";
        this.owner = owner;
        this.videoController = videoController;
    }

    @Override
    public void onSurfaceCreated(SurfaceHolder holder, float ratio) {
        videoController.attachSurface(holder, ratio);
    }

    @Override
    public void onConfirm() {
    }

    @Override
    public void onSurfaceChanged(SurfaceHolder holder, float ratio) {
        videoController.attachSurface(holder, ratio);
    }
}
