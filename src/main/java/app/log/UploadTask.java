package app.log;

import org.json.JSONException;

/**
 * Uploads the stored logs of a LogUploader, on the thread that runs it.
 */
public class UploadTask implements Runnable {

    private final LogUploader uploader;

    public UploadTask(LogUploader uploader) {
        this.uploader = uploader;
    }

    @Override
    public void run() {
        try {
            LogUploader.uploadAll(uploader);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
