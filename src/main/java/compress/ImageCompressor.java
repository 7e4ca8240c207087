/*
 * Collects image paths through chained load and option calls; launch() then copies that batch and
 * works through it on one new thread. For each path it posts onStart, then either the compressed
 * file or the caught exception, to the main thread through a Handler. The listener therefore sees
 * these calls in that order for each image. compress passes small images through, samples large
 * ones down by powers of two, and writes a JPEG named after the source into targetDir, or into a
 * compress folder under the cache directory.
 */
package compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Compresses photos before upload: each image is scaled down so its long side is at most
 * MAX_SIDE pixels and written as JPEG into the target directory. Images no bigger than ignoreBy
 * kilobytes are handed on unchanged. launch() works off the main thread and reports each image to
 * the listener on the main thread.
 */
public class ImageCompressor {

    private static final int MAX_SIDE = 1920;
    private static final int DEFAULT_QUALITY = 60;

    private final Context context;
    private final List<String> paths = new ArrayList<>();
    /**
     * Zero by default, so only empty files skip compression.
     */
    private int ignoreByKb;
    private int quality = DEFAULT_QUALITY;
    private String targetDir;
    private CompressListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ImageCompressor(Context context) {
        this.context = context;
    }

    public static ImageCompressor with(Context context) {
        return new ImageCompressor(context);
    }

    public ImageCompressor load(File file) {
        if (file != null) {
            paths.add(file.getAbsolutePath());
        }
        return this;
    }

    public ImageCompressor load(String path) {
        if (!TextUtils.isEmpty(path)) {
            paths.add(path);
        }
        return this;
    }

    public ImageCompressor load(List<String> list) {
        if (list != null) {
            for (String path : list) {
                load(path);
            }
        }
        return this;
    }

    /** Images of at most this many kilobytes are not compressed. */
    public ImageCompressor ignoreBy(int kb) {
        this.ignoreByKb = kb;
        return this;
    }

    /** JPEG quality, 0 to 100. */
    public ImageCompressor setQuality(int quality) {
        this.quality = quality;
        return this;
    }

    public ImageCompressor setTargetDir(String targetDir) {
        this.targetDir = targetDir;
        return this;
    }

    public ImageCompressor setCompressListener(CompressListener listener) {
        this.listener = listener;
        return this;
    }

    public void launch() {
        // Because of the copy, load calls made after launch do not change this batch; each launch
        // starts its own thread.
        final List<String> work = new ArrayList<>(paths);
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (final String path : work) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            // listener is read when the runnable runs on the main thread, so the
                            // listener set most recently receives the call; with no listener, the
                            // event is dropped.
                            if (listener != null) {
                                listener.onStart();
                            }
                        }
                    });
                    try {
                        final File result = compress(new File(path));
                        post(new Runnable() {
                            @Override
                            public void run() {
                                if (listener != null) {
                                    listener.onSuccess(result);
                                }
                            }
                        });
                    } catch (final Exception e) {
                        // An error on one image is reported, and the loop goes on to the next
                        // image.
                        post(new Runnable() {
                            @Override
                            public void run() {
                                if (listener != null) {
                                    listener.onError(e);
                                }
                            }
                        });
                    }
                }
            }
        }).start();
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    private File compress(File source) throws IOException {
        if (!source.exists()) {
            // A missing file becomes an IOException, which launch passes to onError.
            throw new IOException("no such image: " + source);
        }
        // The limit is widened to long before multiplying, so a large kilobyte setting cannot
        // overflow int. With 200, a 204800-byte file is returned as is: the source itself, not a
        // copy.
        if (source.length() <= ignoreByKb * 1024L) {
            return source;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode pass reads only the dimensions, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        int longSide = Math.max(options.outWidth, options.outHeight);
        int sampleSize = 1;
        // Doubles until the sampled long side fits. A 4000x3000 photo checks 4000, then 2000, then
        // 1000, giving sampleSize 4 and about 1000x750 pixels. Unreadable bounds report -1, so
        // sampleSize stays 1.
        while (longSide / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        // A null bitmap, such as from a file that is not an image, becomes an IOException.
        if (bitmap == null) {
            throw new IOException("can't decode image: " + source);
        }
        File dir = TextUtils.isEmpty(targetDir) ? new File(context.getCacheDir(), "compress") : new File(targetDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The name is the current millis, an underscore and the source name without its last
        // extension, so IMG_1.png becomes <millis>_IMG_1.jpg.
        File out = new File(dir, System.currentTimeMillis() + "_" + source.getName().replaceAll("\\.[^.]*$", "") + ".jpg");
        FileOutputStream stream = new FileOutputStream(out);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
            stream.flush();
        } finally {
            // The stream is closed and the bitmap recycled even when writing throws.
            stream.close();
            bitmap.recycle();
        }
        return out;
    }
}
