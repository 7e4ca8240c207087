/*
 * Handles messages on a decoding thread's looper: a decode message carries an NV21 preview frame,
 * which is run through the native recognizer. A parsed result is tagged with a brightness flag and
 * sent to the capture activity's handler as a succeeded message; otherwise a failed message goes
 * back. Message ids are looked up by resource name once in the constructor and compared against
 * each incoming what. A quit message stops the thread's looper. The remaining methods write frames
 * or bitmaps to external storage as JPEG or raw files.
 */
package dalravex.vecard;

import dalravex.idcard.ViewUtil;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import dalravex.exocrengine.DALRAVEXEngine;
import dalravex.exocrengine.EXVECardResult;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

final class DecodeHandler extends Handler {

    private static final String TAG = DecodeHandler.class.getSimpleName();

    private final CaptureActivity activity;
    /**
     * Incremented before each file save and appended to the file name, so frames saved within the
     * same second still get distinct names.
     */
    private int saveCount;
    private int decode_id;
    private int decode_succeeded_id;
    private int decode_failed_id;
    private int quit_id;

    /**
     * Resolves the four message ids from the package's "id" resources once, so handleMessage and
     * decode work with plain ints; decode_succeeded and decode_failed are the ids the activity's
     * handler receives.
     */
    public DecodeHandler(CaptureActivity activity) {
        this.activity = activity;
        saveCount = 0;
        decode_id = ViewUtil.getResourseIdByName(VEManager.getInstance().getPackageName(), "id", "decode");
        decode_succeeded_id = ViewUtil.getResourseIdByName(VEManager.getInstance().getPackageName(), "id", "decode_succeeded");
        decode_failed_id = ViewUtil.getResourseIdByName(VEManager.getInstance().getPackageName(), "id", "decode_failed");
        quit_id = ViewUtil.getResourseIdByName(VEManager.getInstance().getPackageName(), "id", "quit");
    }

    /**
     * Counts the bright bytes in the first half of the data following the luma plane;
     * returns 1 if more than 255 of them exceed 144, otherwise 0.
     */
    private int CardColorJudge(byte[] rawResult, int width, int height) {
        int A0_threshhold = 144;
        int A0_JudgeNum = 1;
        int A0_BrightNum = 0;
        int A0_validnum = 255;

        // data after the luma plane
        int stride_2 = (width * height);
        // For a 640x480 frame stride_2 is 307200 and iColorCount is 153600, so the loop reads
        // indices 307200 to 460799, the whole interleaved VU plane of an NV21 buffer of w*h*3/2
        // bytes.
        int iColorCount = stride_2 / 2;

        for (int j = 0; j < iColorCount; j++) {
            // Masking with 0xFF reads each byte as 0 to 255, so values above 127 are counted
            // rather than turning negative.
            if ((0xFF & rawResult[j + stride_2]) > A0_threshhold) {
                A0_BrightNum++;
            }
        }

        int judgeNum = A0_validnum;
        int AO_CRITICALNUM = judgeNum;

        // With 256 or more bytes above 144 the frame is flagged 1, otherwise 0; decode stores this
        // through SetColorType.
        return (A0_BrightNum > AO_CRITICALNUM) ? A0_JudgeNum : 0;
    }

    // Runs recognition on an NV21 preview frame and reports the outcome to the
    // capture activity's handler.
    private void decode(byte[] nv21, int w, int h) {
        long start = System.currentTimeMillis();
        // The native call fills objects with the rectangles later passed to setRects, and
        // result[0] is then used as the length of valid data in bResultBuf.
        int objects[] = new int[64];
        int result[] = new int[8];

        DALRAVEXEngine performOCREngine = new DALRAVEXEngine();
        performOCREngine.timestart = System.currentTimeMillis();

        Bitmap image = null;
        // While the manager is paused no recognition runs, so result[0] stays 0 and the frame ends
        // in a decode_failed message.
        if (!VEManager.getInstance().isPause()) {
            image = DALRAVEXEngine.nativeRecoVE2CardNV21(nv21, w, h, 1, performOCREngine.bResultBuf, performOCREngine.bResultBuf.length, objects, result);
        }

        performOCREngine.timeend = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        StringBuilder DebugString = new StringBuilder();

        DebugString.append("veReco cost (").append(end - start).append(" ms):\n");
        // A zero count or a null parse both fall through to the failed message, so each frame gets
        // exactly one reply to the activity.
        if (result[0] > 0) {
            EXVECardResult realResult = EXVECardResult.decode(performOCREngine.bResultBuf, result[0]);

            if (realResult != null) {
                realResult.SetViewType("Preview");
                realResult.SetColorType(CardColorJudge(nv21, w, h));
                activity.SetRecoResult(realResult);
                realResult.SetBitmap(image, image);
                realResult.setRects(objects);
                // The parsed result travels as the message obj, and the return keeps the failed
                // message below from also being sent.
                Message message = Message.obtain(activity.getHandler(), decode_succeeded_id, realResult);
                message.sendToTarget();
                return;
            }
        }

        Message message = Message.obtain(activity.getHandler(), decode_failed_id);
        message.sendToTarget();
    }

    private void savetoJPEG(byte[] nv21, int w, int h) {
        saveCount++;

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");

        String time = sdf.format(new Date());

        String path = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + time + "_" + saveCount + ".jpg";

        Rect rect = new Rect(0, 0, w - 1, h - 1);
        YuvImage yuvimage = new YuvImage(nv21, ImageFormat.NV21, w, h, null);

        File file = new File(path);

        try {
            OutputStream outputStream = new FileOutputStream(file);
            yuvimage.compressToJpeg(rect, 100, outputStream);
            outputStream.flush();
            outputStream.close();
        } catch (final FileNotFoundException e) {
            e.printStackTrace();
        } catch (final IOException e) {
            e.printStackTrace();
        }
    }

    private void savetofile(byte[] nv21, int w, int h) {
        saveCount++;
        String string = "/mnt/sdcard/test_" + saveCount + ".raw";

        // For a 640x480 frame the trailer is the ASCII text size=width=640height=480, copied char
        // by char into bytes.
        String sizeInfo = "size=" + "width=" + w + "height=" + h;
        byte[] sizedata = new byte[sizeInfo.length()];
        for (int k = 0; k < sizeInfo.length(); k++) {
            sizedata[k] = (byte) sizeInfo.charAt(k);
        }

        try {
            File file = new File(string);

            OutputStream outputStream = new FileOutputStream(file);
            // Only the first w*h bytes, the luma plane, are written, followed by the size trailer;
            // the chroma data is left out.
            outputStream.write(nv21, 0, w * h);
            outputStream.write(sizedata);
            outputStream.close();

        } catch (final Exception e) {
        }

    }

    @Override
    public void handleMessage(Message message) {
        int id = message.what;
        // Decode messages must carry the frame as obj, with width in arg1 and height in arg2; ids
        // other than decode and quit are ignored.
        if (id == decode_id) {
            decode((byte[]) message.obj, message.arg1, message.arg2);
        } else if (id == quit_id) {
            // Quitting this thread's looper ends message handling, so decode messages sent
            // afterwards are not processed.
            Looper.myLooper().quit();
        }
    }

    public void saveBitmap(Bitmap bitmap) throws IOException {
        // get images path
        String img_name = "image_idcard.jpg";
        // Because the file name is fixed, each call replaces the previous image in DCIM.
        String path = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + img_name;
        File file = new File(path);
        try {
            // save bitmap
            FileOutputStream fos = new FileOutputStream(file);
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos)) {
                fos.flush();
                fos.close();
            }
        } catch (final FileNotFoundException e) {
            e.printStackTrace();
        } catch (final IOException e) {
            e.printStackTrace();
        }
    }
}
