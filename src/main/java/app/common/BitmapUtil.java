/*
 * Static helpers that turn bitmaps, files and network responses into bitmaps or byte arrays. They
 * encode to PNG, shrink to an 80×80 thumbnail, decode a file at reduced size with an optional
 * centred crop, download a URL body, and read whole streams or file ranges. The methods are
 * independent except that downloadBytes passes its open stream to readStream. Most failures are
 * caught and printed rather than thrown.
 */
package app.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class BitmapUtil {
    public static final String TAG = "SDK_Sample.Util";

    // 解码图片时允许的像素数上限
    public static final int MAX_PIXELS = 2764800;

    /**
     * The bytes are taken after compress has finished, so recycling the source first does not
     * affect the result. The caller's bitmap is unusable afterwards when shouldRecycle is true.
     */
    public static byte[] bitmapToPng(Bitmap bitmap, boolean shouldRecycle) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);

        if (shouldRecycle) {
            bitmap.recycle();
        }

        byte[] result = outputStream.toByteArray();
        try {
            outputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }
    /**
     * Each axis is scaled to 80 pixels on its own, so the aspect ratio is not kept: a 160×40
     * source gets factors 0.5 and 2 and comes out 80×80, with filtering on.
     */
    public static Bitmap createThumbnail(Bitmap origin, boolean shouldRecycle) {
        int THUMB_SIZE = 80;

        int width = origin.getWidth();
        int height = origin.getHeight();

        Matrix matrix = new Matrix();
        matrix.postScale((float) THUMB_SIZE / width, (float) THUMB_SIZE / height);
        Bitmap result = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true);
        if (shouldRecycle) {
            origin.recycle();
        }
        return result;
    }

    /**
     * Works in two passes: a bounds-only decode reads the source size, then a real decode uses a
     * sample size derived from it. The result is then scaled and, with cutEdge, cropped around its
     * centre.
     */
    public static Bitmap decodeSampledBitmap(String filename, int requestedWidth,
                                             int requestedHeight, boolean cutEdge) {
        try {
            // 先只读取图片尺寸
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            Bitmap bitmap = BitmapFactory.decodeFile(filename, options);
            if (bitmap != null) {
                bitmap.recycle();
            }
            // ratioWidth divides the source height by requestedWidth, and ratioHeight divides the
            // source width by requestedHeight. Example: a source 4000 wide and 3000 high with
            // requestedWidth 200 and requestedHeight 400 gives ratioWidth 15 and ratioHeight 10.
            double ratioWidth = options.outHeight * 1.0 / requestedWidth;
            double ratioHeight = options.outWidth * 1.0 / requestedHeight;
            // With cutEdge the smaller ratio is taken, otherwise the larger, truncated to int; the
            // example with cutEdge picks 10.
            int ratio = cutEdge ? ratioWidth > ratioHeight ? (int) ratioHeight : (int) ratioWidth :
                    ratioWidth < ratioHeight ? (int) ratioHeight : (int) ratioWidth;
            // Ratios under 2 truncate to 0 or 1, so the sample size never falls below 1.
            options.inSampleSize = ratio > 1 ? ratio : 1;

            // For the example, 3000 × 4000 / 10 = 1,200,000 is under MAX_PIXELS, so the sample
            // size stays 10; a larger product raises it one step at a time.
            while (options.outHeight * options.outWidth / options.inSampleSize > MAX_PIXELS) {
                options.inSampleSize++;
            }
            int scaleWidth, scaleHeight;
            // One side is set from a requested value and the other follows the source height/width
            // ratio, keeping the aspect ratio. In the example ratioWidth > ratioHeight, so
            // scaleWidth = 400 and scaleHeight = 400 × 3000 / 4000 = 300.
            if (cutEdge) {
                if (ratioWidth > ratioHeight) {
                    //截取上下两边
                    scaleWidth = requestedHeight;
                    scaleHeight = (int) (1.0 * requestedHeight * options.outHeight / options.outWidth);
                } else {
                    //截取左右两边
                    scaleHeight = requestedWidth;
                    scaleWidth = (int) (1.0 * requestedWidth * options.outWidth / options.outHeight);
                }
            } else {
                if (ratioWidth < ratioHeight) {
                    scaleWidth = requestedHeight;
                    scaleHeight = (int) (1.0 * requestedHeight * options.outHeight / options.outWidth);
                } else {
                    scaleHeight = requestedWidth;
                    scaleWidth = (int) (1.0 * requestedWidth * options.outWidth / options.outHeight);
                }
            }

            // The options still carry outWidth and outHeight from the first pass, which the sizes
            // above were built from; only the pixel decode is switched back on.
            options.inJustDecodeBounds = false;
            Bitmap raw = BitmapFactory.decodeFile(filename, options);
            if (raw == null) {
                return null;
            }

            // If createScaledBitmap returns null, scaled falls back to the sampled bitmap.
            Bitmap scaled = Bitmap.createScaledBitmap(raw, scaleWidth, scaleHeight, true);
            if (scaled != null) {
                raw.recycle();
            } else {
                scaled = raw;
            }

            // The crop is requestedHeight wide and requestedWidth tall, offset by half the
            // surplus; >> binds looser than minus, so the x offset is (width - requestedHeight) >>
            // 1. The example's 400×300 bitmap gives x 0 and y (300 - 200) >> 1 = 50, producing
            // 400×200.
            if (cutEdge) {
                Bitmap finish = Bitmap.createBitmap(scaled, scaled.getWidth() - requestedHeight >> 1,
                        scaled.getHeight() - requestedWidth >> 1, requestedHeight, requestedWidth);
                if (finish != null) {
                    scaled.recycle();
                    return finish;
                } else {
                    return scaled;
                }
            } else {
                return scaled;
            }
        } catch (OutOfMemoryError e) {
            // Running out of memory in any decode, scale or crop step gives null instead of an
            // error.
            return null;
        }

    }

    /**
     * 下载网络图片，转为字节数组
     *
     * @param uri 网络图片地址
     * @return 字节数组
     */
    public static byte[] downloadBytes(String uri) {
        InputStream in = null;
        HttpURLConnection httpURLConnection = null;
        try {
            URL url = new URL(uri);
            httpURLConnection = (HttpURLConnection) url.openConnection();
            // Only an HTTP 200 response is read. Any other status, a malformed URL or an I/O error
            // leaves in null, so the method returns null after disconnecting.
            if (httpURLConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                in = httpURLConnection.getInputStream();
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        byte[] result = null;
        if (in != null) {
            // The stream is closed here rather than in readStream, and the connection is
            // disconnected only after the body has been read.
            result = readStream(in);
            try {
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (httpURLConnection != null) {
            httpURLConnection.disconnect();
        }
        return result;
    }

    /**
     * 根据流返回字节数组
     *
     * @param inputStream 输入流
     * @return 字节数组
     */
    public static byte[] readStream(InputStream inputStream) {
        byte[] bytes = null;
        try {
            // Copies one byte per read() call until -1. If an exception occurs, bytes stays null
            // and the partial data is dropped. The input stream is left open for the caller.
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            int data;
            while ((data = inputStream.read()) != -1) {
                byteArrayOutputStream.write(data);
            }
            bytes = byteArrayOutputStream.toByteArray();
            byteArrayOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bytes;
    }

    /**
     * 读取文件的部分数据
     * size为-1时读取全部数据
     */
    public static byte[] readFileBytes(String path, int offset, int size) {
        if (null == path) {
            return null;
        }
        byte[] result = null;
        File file = new File(path);
        if (!file.exists()) {
            return null;
        }
        // A size of -1 becomes the full file length, so it passes the range check below only with
        // offset 0.
        if (-1 == size) {
            size = (int) file.length();
        }
        // Negative offsets, empty ranges (including an empty file) and ranges past the end give
        // null: for a 100-byte file, offset 90 with size 20 returns null.
        if (offset < 0) {
            return null;
        } else if (size <= 0) {
            return null;
        } else if ((offset + size) > (int) file.length()) {
            return null;
        }

        // Reads exactly size bytes starting at offset; any exception is printed rather than
        // thrown.
        try (RandomAccessFile randomFile = new RandomAccessFile(path, "r")) {
            result = new byte[size];
            randomFile.seek(offset);
            randomFile.readFully(result);
            randomFile.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
