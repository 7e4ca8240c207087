package com.jaldelin.dalvivo.util.faceid;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import ui.AppConfig;

/**
 * What the liveness detector is set up with: the model file shipped in the assets and the id the
 * licence is fetched for.
 */
public class FaceDetectionConfigHelper {

    private static final String MODEL_ASSET = "livenessmodel";

    /** The detector's model, or null when the app does not ship it (the detector then refuses). */
    public static byte[] getModel(Context context) {
        InputStream in = null;
        try {
            in = context.getAssets().open(MODEL_ASSET);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    public static String getUuid(Context context) {
        return AppConfig.getUuid(context);
    }
}
