package camera;

import android.graphics.Bitmap;

/**
 * Told by the video camera view when a photo has been taken or a video recorded.
 */
public interface CaptureListener {

    void captureSuccess(Bitmap bitmap);

    /** url is the path of the recorded file; firstFrame its first frame. */
    void recordSuccess(String url, Bitmap firstFrame);
}
