/*
 * Downloads an image by URL with Glide as a bitmap, saves it as a JPEG under DCIM/Camera on
 * external storage, asks the media scanner to index it, then shows a toast with the outcome. All
 * state is static. saveImage records the activity and URL and creates a fresh SaveHandler. The
 * Glide callback sets the static message and then posts an empty message to that handler, whose
 * handleMessage logs and toasts the current message. saveBitmapToGallery reads the static activity
 * to send its broadcast, so saveImage must run before it.
 */
package app.rental.widget;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.LogUtil;
import com.jaldelin.dalvivo.R;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.UUID;

public class ImageSaver {

    public static final String TAG = "DonwloadSaveImg";
    /**
     * The default text comes from a failure string resource. Because the field is static, it keeps
     * whatever text the last save set.
     */
    public static String message = ResourceUtils.getString(R.string.whole_renting_fail_str);
    public static String imageUrl;
    public static Activity activity;
    public static Bitmap bitmap;
    public static SaveHandler handler;

    /**
     * The no-argument Handler constructor binds to the looper of the thread that creates it, which
     * here is the thread calling saveImage, so the toast is shown there.
     */
    public static class SaveHandler extends Handler {

        public WeakReference<Activity> activityRef;

        public SaveHandler(Activity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Activity downloadImgActivity = activityRef.get();
            LogUtil.d(TAG, getMessage());
            Toast.makeText(getActivity(), getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    public static String getMessage() {
        return message;
    }

    /**
     * Returns the value just stored, so callers can set and read the message in one step.
     */
    public static String setMessage(String message) {
        ImageSaver.message = message;
        return ImageSaver.message;
    }

    public static SaveHandler getHandler() {
        return handler;
    }

    public static Activity getActivity() {
        return activity;
    }

    public static void saveImage(Activity activity, final String imageUrl) {
        ImageSaver.activity = activity;
        ImageSaver.imageUrl = imageUrl;
        handler = new SaveHandler(activity);
        // Glide.with(activity) ties the request to that activity's lifecycle, and onResourceReady
        // is called once the bitmap has loaded.
        Glide.with(activity)
                .asBitmap()
                .load(imageUrl)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap bmp,
                                                @Nullable Transition<? super Bitmap> transition) {
                        // An IOException switches the message to the save-failed text. Any other
                        // exception leaves the message unchanged. In every case the handler
                        // message below is still posted.
                        try {
                            saveBitmapToGallery(bmp);
                            setMessage(ResourceUtils.getString((R.string.whole_renting_car_picture_save_successful_str)));
                        } catch (IOException e) {
                            setMessage(ResourceUtils.getString((R.string.whole_renting_car_picture_save_fail_str)));
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        getHandler().sendMessage(getHandler().obtainMessage());
                    }
                });
    }

    public static void saveBitmapToGallery(Bitmap bmp) throws IOException {
        String strFileName;
        File file = new File(Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/");
        if (!file.exists()) {
            file.mkdirs();
        }
        // A random UUID name gives each save its own file instead of overwriting an earlier
        // picture.
        strFileName = UUID.randomUUID().toString() + ".jpg";
        File fileName = new File(Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + strFileName);
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(fileName));
        // Quality 80 JPEG. The finally block closes the stream even if compress or flush throws,
        // and the exception then reaches the caller's catch.
        try {
            bmp.compress(Bitmap.CompressFormat.JPEG, 80, bos);
            bos.flush();
        } finally {
            bos.close();
        }
        // The scan broadcast adds the new file to the media store so it appears in the gallery.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(fileName);
        intent.setData(uri);
        activity.sendBroadcast(intent);
    }
}
