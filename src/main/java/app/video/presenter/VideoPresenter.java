package app.video.presenter;

/**
 * What the video states report to the recording screen: the recorded result of a type (2 for
 * video) was dropped and the screen goes back to shooting, or it was confirmed.
 */
public interface VideoPresenter {

    void resetState(int type);

    void confirmState(int type);
}
