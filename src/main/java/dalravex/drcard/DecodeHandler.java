/*
 * Runs card recognition on camera preview frames on the looper thread this handler is bound to. A
 * decode message carries an NV21 frame with its width and height. The frame is copied into a
 * retained buffer and passed to the native recognizer. The outcome goes back to the capture
 * activity's handler, either as a succeeded message carrying the result or as a failed message. A
 * quit message stops this thread's looper. The retained copy lets getLastData rebuild the latest
 * frame as a Bitmap, and it is dropped once a frame is recognized.
 */
package dalravex.drcard;

import dalravex.idcard.ViewUtil;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import dalravex.exocrengine.EXDRCardResult;
import dalravex.exocrengine.DALRAVEXEngine;

import java.io.ByteArrayOutputStream;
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
    private int gcount;

    /**
     * Resolved in the constructor from id resources named decode, decode_succeeded, decode_failed
     * and quit in the package DRManager reports, so the sender and this handler must resolve the
     * same package for messages to match.
     */
    private int decode_id,decode_succeeded_id,decode_failed_id,quit_id;
    /**
     * Copy of the most recent frame passed to decode; mPreviewWidth and mPreviewHeight give its
     * size. It is null before the first frame and after a successful recognition.
     */
    private byte[] lastData; // 保存上一帧的数据
    private int mPreviewWidth;
    private int mPreviewHeight;

    public DecodeHandler(CaptureActivity activity) {
        this.activity = activity;
        gcount = 0;

        decode_id= ViewUtil.getResourseIdByName(DRManager.getInstance().getPackageName(), "id","decode");
        decode_succeeded_id= ViewUtil.getResourseIdByName(DRManager.getInstance().getPackageName(), "id","decode_succeeded");
        decode_failed_id= ViewUtil.getResourseIdByName(DRManager.getInstance().getPackageName(), "id","decode_failed");
        quit_id= ViewUtil.getResourseIdByName(DRManager.getInstance().getPackageName(), "id","quit");
    }

    // 统计色度数据中大于144的字节数，判断证件颜色类型
    private int CardColorJudge(byte[]data, int width, int height) {
        // In NV21 the first width*height bytes are luma and the next width*height/2 are
        // interleaved chroma samples, so the loop scans only chroma. Example: a 640x480 frame
        // skips 307200 bytes and tests 153600; more than 255 samples above 144 returns 1,
        // otherwise 0.
        int offset = width * height;// YUV中Y的长度
        int size = width * height / 2;

        int color = 0;
        int coloresult = 0;

        for (int i = 0; i < size; i++) {
            color = (0xFF & ((int) data[i+offset]));
            if(color>144){
                coloresult++;
            }
        }

        if(coloresult>255){
            return 1;
        }
        else{
            return 0;
        }
    }


    @Override
    public void handleMessage(Message message) {
        // A message whose what matches neither id is ignored.
        if (message.what == decode_id) {
            decode((byte[]) message.obj, message.arg1, message.arg2);
        } else if (message.what == quit_id) {
            // Ends the message loop of the thread running this handler, so no later decode message
            // is processed.
            Looper.myLooper().quit();
        }

    }

    // 识别
    private void decode(byte[] data, int width, int height) {
        // 保存上一帧数据
        if(lastData == null){
            lastData = new byte[data.length];
        }
        // The array is reallocated only when the new frame is larger, so a smaller frame reuses
        // the existing array; the stored width and height, not the array length, describe the
        // copy.
        if(lastData.length < data.length){
            lastData = null;
            lastData = new byte[data.length];
        }
        System.arraycopy(data, 0, lastData, 0, data.length);
        mPreviewWidth = width;
        mPreviewHeight = height;

        long start = System.currentTimeMillis();
        // info and recct are output arrays filled by the native call. info[0] is handed with
        // bResultBuf to EXDRCardResult.decode, and recct becomes the result's rectangles.
        int []info= new int[8];
        int []recct = new int[64];
        Bitmap bmp = null;

        DALRAVEXEngine mOCREngine;
        mOCREngine = new DALRAVEXEngine();
        mOCREngine.timestart = System.currentTimeMillis();
        // While the manager is paused the native call is skipped, so bmp stays null and info[0]
        // stays 0 from the fresh array, and the frame ends in a decode_failed reply.
        if (!DRManager.getInstance().isPause())
        {
            bmp = DALRAVEXEngine.nativeRecoDRCardNV21(data, width, height, 1, mOCREngine.bResultBuf,mOCREngine.bResultBuf.length, recct, info);
        }
        mOCREngine.timeend = System.currentTimeMillis();

        new StringBuilder().append("################ret=").append(info[0]);
        long end = System.currentTimeMillis();
        new StringBuilder().append("drReco cost (").append(end - start).append(" ms):\n");

        if (info[0] > 0) {

            // A null decode is reported as failure, the same as a non-positive info[0].
            EXDRCardResult cardresult = EXDRCardResult.decode(mOCREngine.bResultBuf, info[0]);
            if (cardresult != null) {
                cardresult.SetViewType("Preview");
                // The color type is judged from the incoming frame data, which still holds the
                // same bytes as the retained copy.
                cardresult.SetColorType(CardColorJudge(data,width, height));
                activity.SetRecoResult(cardresult);

                cardresult.setRects(recct);
                cardresult.SetBitmap(bmp, bmp);

                // 清空上一帧数据
                lastData = null;

                // The retained frame was dropped just above, so getLastData returns null until the
                // next decode call; the result object travels to the activity's handler as the
                // message obj.
                Message m = Message.obtain(activity.getHandler(), decode_succeeded_id, cardresult);
                m.sendToTarget();
            } else {
                Message.obtain(activity.getHandler(), decode_failed_id).sendToTarget();
            }
        } else {
            Message.obtain(activity.getHandler(), decode_failed_id).sendToTarget();
        }
    }

    // save byte[] data to jpeg
    private void savetoJPEG(byte[] data, int width, int height) {
        gcount ++;
        SimpleDateFormat format = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
        String date = format.format(new Date());

        String path = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + date + "_" + gcount + ".jpg";

        Rect rect = new Rect(0, 0, width-1, height-1);
        YuvImage image = new YuvImage(data, ImageFormat.NV21, width, height, null);
        File file = new File(path);
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            image.compressToJpeg(rect, 100, outputStream);
            outputStream.flush();
            outputStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // save byte[] data and size to file
    private void savetofile(byte[] data, int width, int height) {
        gcount ++;
        String fileName = "/mnt/sdcard/" + "test_" + gcount + ".raw";

        File file = null;
        OutputStream os = null;

        String sizeinfo = "size=" + "width=" + width + "height=" + height;
        byte[] b = new byte[sizeinfo.length()];
        for (int i = 0; i < sizeinfo.length(); i++) {
            b[i] = (byte) sizeinfo.charAt(i);
        }

        try {
            file = new File(fileName);
            os = new FileOutputStream(file);

            int w = width;
            int h = height;
            os.write(data,0,w*h);
            os.write(b);
            os.close();
        }catch (Exception e) { }
    }

    // 返回上一帧数据
    public Bitmap getLastData() {
        // Null here means either no frame has arrived yet or the last one was recognized.
        if (lastData == null) {
            return null;
        } else {
            new StringBuilder().append("数据不为空").append(lastData.length);
        }

        Bitmap bmp = null;
        try {
            // Converts the stored NV21 copy to an in-memory JPEG at quality 80 and decodes it back
            // into a Bitmap of mPreviewWidth by mPreviewHeight. Any exception during this returns
            // null.
            YuvImage image = new YuvImage(lastData, ImageFormat.NV21,
                    mPreviewWidth, mPreviewHeight, null);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            image.compressToJpeg(
                    new Rect(0, 0, mPreviewWidth, mPreviewHeight), 80,
                    stream);

            bmp = BitmapFactory.decodeByteArray(stream.toByteArray(), 0,
                    stream.size());
        } catch(Exception e) {
            return null;
        }

        return bmp;
    }

    // 保存Bitmap
    public void saveBitmap(Bitmap bitmap) throws IOException {
        // Writes to a fixed file name in the DCIM directory of external storage, so each call
        // replaces the previous file. I/O errors are printed rather than propagated to the caller.
        String path = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "image_idcard.jpg";
        File file=new File(path);
        FileOutputStream fOut = null;
        try {
            fOut = new FileOutputStream(file);
            // The stream is closed here only when compression succeeds; the finally block closes
            // it in every case, and closing a FileOutputStream a second time has no effect.
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fOut)) {
                fOut.flush();
                fOut.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fOut != null) {
                try {
                    fOut.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

}
