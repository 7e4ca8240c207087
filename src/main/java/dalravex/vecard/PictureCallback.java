/*
 * Handles a still picture taken by the camera: JPEG data is written to DCIM. Then, if an activity
 * was registered, the image is decoded into a bitmap and passed to the native recognizer, and a
 * parsed result is delivered to the activity's handler as a decode_succeeded message. The activity
 * reference is cleared after each picture, so SetActivity has to be called again before the next
 * one for recognition to run. Preview is restarted at the end in every case.
 */
package dalravex.vecard;

import dalravex.drcard.CameraManager;
import dalravex.idcard.ViewUtil;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.os.Environment;
import android.os.Message;

import dalravex.exocrengine.DALRAVEXEngine;
import dalravex.exocrengine.EXVECardResult;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

final class PictureCallback implements Camera.PictureCallback {

  private static final String TAG = PictureCallback.class.getSimpleName();
  private CaptureActivity activity = null;

  public PictureCallback() {
  }

  /**
   * Fills pixels_gray, which needs width*height bytes, with the weighted luma 0.30R+0.59G+0.11B of
   * each ARGB pixel; a white pixel gives 255, stored as the byte -1.
   */
  private static void convert2Gray(Bitmap bmp, byte[] pixels_gray, int width, int height)
  {
    int []pixels = new int[width*height];
    bmp.getPixels(pixels, 0, width, 0, 0, width, height);
    for (int i = 0; i < width * height; i++) 
    {
      int R = (pixels[i]&0xff0000)>>16;
      int G = (pixels[i]&0xff00)>>8;
      int B = (pixels[i]&0xff);
      pixels_gray[i] = (byte) (0.30 * R + 0.59 * G + 0.11 * B);
    }
  }
  /**
   * Writes the bytes unchanged to a timestamp-named file in DCIM and returns that path even when
   * the write failed.
   */
  private static String saveImage(byte[] pixels)
  {
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    String time = sdf.format(new Date());
    String imgPath = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator +  time + ".jpg";
    try
    {
      File file = new File(imgPath);
      FileOutputStream outputStream = new FileOutputStream(file);
      try
      {
        outputStream.write(pixels);
        outputStream.flush();
      }
      finally
      {
        // Closing in finally releases the file handle whether or not the write throws.
        outputStream.close();
      }
    }
    catch (final FileNotFoundException e)
    {
      e.printStackTrace();
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
    return imgPath;
  }

  
  public void SetActivity(CaptureActivity activity)
  {
    this.activity = activity;
  }
  
  public void onPictureTaken(byte[] data, Camera camera)
  {
	// Only JPEG data is saved, since saveImage writes the bytes as-is into a .jpg file.
	if(CameraManager.get().getCCM().getPictureFormat() == ImageFormat.JPEG)
	{
    	saveImage(data);
    }
	if(activity != null)
	{
      // Decoding assumes the data is an image BitmapFactory can read; a null bitmap here skips
      // recognition.
      Bitmap bmp_photo = BitmapFactory.decodeByteArray(data, 0, data.length);
      if (bmp_photo != null)
      {
      
      int width = bmp_photo.getWidth();
      int height = bmp_photo.getHeight();

      DALRAVEXEngine performOCREngine = new DALRAVEXEngine();
      performOCREngine.timestart = System.currentTimeMillis();
      // A positive return is used as the length of the result data the engine wrote into
      // bResultBuf; zero or less skips parsing.
      int nResult = DALRAVEXEngine.nativeRecoVECardBitmap(bmp_photo, performOCREngine.bResultBuf, performOCREngine.bResultBuf.length);
      performOCREngine.timeend = System.currentTimeMillis();
      if (nResult > 0)
      {
        EXVECardResult realResult = EXVECardResult.decode(performOCREngine.bResultBuf, nResult);

        if (realResult != null)
        {
          realResult.SetViewType("Preview");

          activity.SetRecoResult(realResult);

          // The succeeded id is resolved by the same resource name DecodeHandler uses, so the
          // activity handles preview and still-picture results through one message.
          Message message = Message.obtain(activity.getHandler(), ViewUtil.getResourseIdByName(VEManager.getInstance().getPackageName(), "id", "decode_succeeded"), realResult);

          message.sendToTarget();
        }
      }
      
      }
      // The reference is cleared whether or not recognition succeeded or the bitmap decoded.
      activity = null;
	}
    // Android's Camera stops preview when a picture is taken, so it is restarted here whether or
    // not recognition ran.
    CameraManager.get().startPreview();
  }
}
