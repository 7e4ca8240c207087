// Stand-in for the Megvii SDK's ModelLoader (MegLive SDK internals: not available here).
// Plain: reads the named model from the app's assets; null when there is none.
package com.megvii.meglive_sdk.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ModelLoader {
    private ModelLoader() {
    }

    public static byte[] loadModel(Context context, String name) {
        if (context == null || name == null || name.length() == 0) {
            return null;
        }
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }
}
