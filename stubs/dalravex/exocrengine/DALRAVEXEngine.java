// Stand-in for the dalravex OCR engine's native DALRAVEXEngine (card OCR engine and its licence:
// not available here). Plain: the engine recognises nothing. Each recognition leaves the result
// counts at 0 (or returns 0) and gives no image, so the project's own failure path runs.
package dalravex.exocrengine;

import android.graphics.Bitmap;

public class DALRAVEXEngine {
    public long timestart;
    public long timeend;
    public byte[] bResultBuf = new byte[4096];

    /** No engine: no version is written; a non-zero return is the failure. */
    public static int nativeGetVersion(byte[] out) {
        return -1;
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
