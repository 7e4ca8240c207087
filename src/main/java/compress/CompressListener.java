package compress;

import java.io.File;

/**
 * Told about each image an ImageCompressor compresses, on the main thread.
 */
public interface CompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
