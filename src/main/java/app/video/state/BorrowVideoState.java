/*
 * A state that handles one surface event and then hands control back to the machine's normal
 * state. onConfirm is the only callback that leaves the state unchanged.
 */
package app.video.state;

import android.view.SurfaceHolder;

import com.jaldelin.dalvivo.video.VideoController;

public class BorrowVideoState extends VideoState {
    public final String stateName;
    public VideoStateMachine owner;
    public VideoController videoController;

    public BorrowVideoState(VideoStateMachine owner, VideoController videoController) {
        stateName = "BorrowVideoState";
        this.owner = owner;
        this.videoController = videoController;
    }

    @Override
    public void onSurfaceCreated(SurfaceHolder holder, float ratio) {
        // The presenter is reset with state code 2 before the switch, so every later event goes to
        // the normal state.
        owner.getPresenter().resetState(2);
        owner.setCurrentState(owner.getNormalState());
    }

    @Override
    public void onConfirm() {
        // Uses the same code 2 as the reset and does not switch state.
        owner.getPresenter().confirmState(2);
    }

    @Override
    public void onSurfaceChanged(SurfaceHolder holder, float ratio) {
        // The new surface is attached with its ratio before control returns to the normal state.
        videoController.attachSurface(holder, ratio);
        owner.setCurrentState(owner.getNormalState());
    }
}
