package camera;

/**
 * Told by the video camera view when the camera fails, or when recording lacks the audio
 * permission.
 */
public interface ErrorListener {

    void onError();

    void AudioPermissionError();
}
