// Stand-in for the Megvii SDK's ModelChecker (the native liveness engine: not available here).
// Plain: a model counts as present when the file or the bytes are not empty (nothing is
// validated); no device is supported, as the engine is not here.
package com.megvii.meglive_sdk.util;

import android.content.Context;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ModelChecker {
    private static final Pattern RESOLUTION = Pattern.compile("\\s*(\\d+)\\s*[xX*]\\s*(\\d+)\\s*");

    private ModelChecker() {
    }

    public static boolean checkModel(Context context, String modelPath, byte[] modelData) {
        if (modelPath != null) {
            File file = new File(modelPath);
            return file.isFile() && file.length() > 0;
        }
        return modelData != null && modelData.length > 0;
    }

    /** The liveness engine is not here: no device is supported. */
    public static boolean isDeviceSupported(Context context) {
        return false;
    }

    /** "1280x720" (also "1280*720") as "1280x720"; null when it is not a width and a height. */
    public static String parseResolution(String resolution) {
        if (resolution == null) {
            return null;
        }
        Matcher m = RESOLUTION.matcher(resolution);
        if (!m.matches()) {
            return null;
        }
        return m.group(1) + "x" + m.group(2);
    }
}
