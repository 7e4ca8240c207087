// Stand-in for the dalravex OCR engine's native DALRAVEXEngine (card OCR engine and its licence:
// not available here). Plain: it reports an expired trial build's version and recognises nothing.
// Each recognition leaves the result counts at 0 (or returns 0) and gives no image, so the
// project's own failure path runs.
package dalravex.exocrengine;

import android.graphics.Bitmap;

public class DALRAVEXEngine {
    public long timestart;
    public long timeend;
    public byte[] bResultBuf = new byte[4096];

    /**
     * The kernel version as the engine writes it, "name;Date:yyyy-MM-dd": a trial build whose date
     * has passed, so the capture screens' trial check finds it expired.
     */
    public static int nativeGetVersion(byte[] out) {
        byte[] version = "4.0.0;Date:2019-12-31".getBytes(java.nio.charset.StandardCharsets.US_ASCII);
        System.arraycopy(version, 0, out, 0, Math.min(version.length, out.length));
        return 0;
    }

    public static Bitmap nativeRecoDRCardNV21(byte[] nv21, int width, int height, int flags, byte[] resultBuf,
                                              int resultBufLen, int[] rects, int[] info) {
        clear(info);
        return null;
    }

    public static Bitmap nativeRecoDRCardStillImage(Bitmap image, int mode, int flags, byte[] resultBuf,
                                                    int resultBufLen, int[] rects, int[] result) {
        clear(result);
        return null;
    }

    public static Bitmap nativeRecoIDCardStillImage(Bitmap image, int mode, int flags, byte[] resultBuf,
                                                    int resultBufLen, int[] rects, int[] result) {
        clear(result);
        return null;
    }

    public static int nativeRecoVECardBitmap(Bitmap image, byte[] resultBuf, int resultBufLen) {
        return 0;
    }

    public static Bitmap nativeRecoVE2CardNV21(byte[] nv21, int width, int height, int flags, byte[] resultBuf,
                                               int resultBufLen, int[] rects, int[] result) {
        clear(result);
        return null;
    }

    public static Bitmap nativeRecoVE2CardStillImage(Bitmap image, int mode, int morePic, byte[] resultBuf,
                                                     int resultBufLen, int[] rects, int[] result) {
        clear(result);
        return null;
    }

    private static void clear(int[] counts) {
        if (counts != null && counts.length > 0) {
            counts[0] = 0;
        }
    }
}
