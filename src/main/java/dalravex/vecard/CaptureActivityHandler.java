package dalravex.vecard;

import dalravex.drcard.CameraManager;
import dalravex.idcard.ViewUtil;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import dalravex.exocrengine.EXVECardResult;

/**
 * Runs the scan loop of CaptureActivity: a decode thread runs DecodeHandler, each preview frame
 * goes to it, a recognised card goes to CaptureActivity.handleDecode and a failed frame asks the
 * camera for the next one. takePicture reads the card from a still picture instead.
 */
final class CaptureActivityHandler extends Handler {

    private enum State {
        PREVIEW, PAUSED, PICTURE, SUCCESS, DONE
    }

    private final CaptureActivity activity;
    private final Thread decodeThread;
    private DecodeHandler decodeHandler;
    private State state;
    private final int decodeId, decodeSucceededId, decodeFailedId;

    CaptureActivityHandler(final CaptureActivity activity) {
        this.activity = activity;
        // The same message ids DecodeHandler and PictureCallback look up.
        String pkg = VEManager.getInstance().getPackageName();
        decodeId = ViewUtil.getResourseIdByName(pkg, "id", "decode");
        decodeSucceededId = ViewUtil.getResourseIdByName(pkg, "id", "decode_succeeded");
        decodeFailedId = ViewUtil.getResourseIdByName(pkg, "id", "decode_failed");

        // DecodeHandler binds to the looper of the thread that creates it, so it is created on
        // the decode thread; the constructor waits until it exists.
        final Object lock = new Object();
        decodeThread = new Thread("VEDecodeThread") {
            @Override
            public void run() {
                Looper.prepare();
                synchronized (lock) {
                    decodeHandler = new DecodeHandler(activity);
                    lock.notifyAll();
                }
                Looper.loop();
            }
        };
        decodeThread.start();
        synchronized (lock) {
            while (decodeHandler == null) {
                try {
                    lock.wait();
                } catch (InterruptedException e) {
                    break;
                }
            }
        }

        CameraManager.get().startPreview();
        restartPreviewAndDecode();
    }

    @Override
    public void handleMessage(Message message) {
        if (state == State.DONE) {
            return;
        }
        if (message.what == decodeSucceededId && message.obj instanceof EXVECardResult) {
            state = State.SUCCESS;
            activity.handleDecode((EXVECardResult) message.obj);
        } else if (message.what == decodeFailedId) {
            // Keeps scanning until a card is read, unless the scan is paused.
            if (state == State.PREVIEW) {
                requestFrame();
            }
        }
    }

    private void requestFrame() {
        if (decodeHandler != null) {
            CameraManager.get().requestPreviewFrame(decodeHandler, decodeId);
        }
    }

    private void restartPreviewAndDecode() {
        state = State.PREVIEW;
        requestFrame();
        CameraManager.get().requestAutoFocus();
        activity.drawViewfinder();
    }

    /** Focuses again and, after a pause or a read card, takes up scanning again. */
    public void restartAutoFocus() {
        if (state == State.DONE) {
            return;
        }
        if (state != State.PREVIEW) {
            restartPreviewAndDecode();
        } else {
            CameraManager.get().requestAutoFocus();
        }
    }

    /** Stops the preview; restartAutoFocus after the preview runs again resumes scanning. */
    public void pausePreview() {
        if (state == State.DONE) {
            return;
        }
        state = State.PAUSED;
        CameraManager.get().stopPreview();
    }

    /**
     * Takes a still picture and reads the card from it (PictureCallback); when no card is read,
     * scanning of the preview goes on.
     */
    public void takePicture() {
        if (state == State.DONE) {
            return;
        }
        state = State.PICTURE;
        final PictureCallback pictureCallback = new PictureCallback();
        pictureCallback.SetActivity(activity);
        CameraManager.get().takePicture(new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                pictureCallback.onPictureTaken(data, camera);
                if (state == State.PICTURE) {
                    restartPreviewAndDecode();
                }
            }
        });
    }

    /** Stops the preview and the decode thread and waits for the thread to end. */
    public void quitSynchronously() {
        state = State.DONE;
        CameraManager.get().stopPreview();
        if (decodeHandler != null) {
            decodeHandler.getLooper().quit();
        }
        try {
            decodeThread.join(500L);
        } catch (InterruptedException e) {
            // continue with the removal below
        }
        removeMessages(decodeSucceededId);
        removeMessages(decodeFailedId);
    }
}
