// Stand-in for TakePhoto's CompressImageUtil. Working: re-encodes the image as JPEG, lowering the
// quality until the file fits the config's maximum size, and writes it beside the original.
package org.devio.takephoto.compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CompressImageUtil {
    public interface CompressListener {
        void onCompressSuccess(String compressFilePath);

        void onCompressFailed(String rawFilePath, String msg);
    }

    private final Context context;
    private final CompressConfig config;

    public CompressImageUtil(Context context, CompressConfig config) {
        this.context = context;
        this.config = config != null ? config : new CompressConfig.Builder().create();
    }

    public void compress(String imagePath, CompressListener listener) {
        File raw = imagePath != null ? new File(imagePath) : null;
        if (raw == null || !raw.exists()) {
            listener.onCompressFailed(imagePath, "the image file does not exist");
            return;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
        if (bitmap == null) {
            listener.onCompressFailed(imagePath, "the image can't be decoded");
            return;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > config.getMaxSize() && quality > 5) {
            quality -= 5;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        String name = raw.getName();
        int dot = name.lastIndexOf('.');
        String base = dot > 0 ? name.substring(0, dot) : name;
        File target = new File(raw.getParentFile(), base + "_compressed.jpg");
        try (FileOutputStream fos = new FileOutputStream(target)) {
            out.writeTo(fos);
        } catch (IOException e) {
            listener.onCompressFailed(imagePath, e.getMessage());
            return;
        }
        if (!config.isEnableReserveRaw()) {
            raw.delete();
        }
        listener.onCompressSuccess(target.getPath());
    }
}
