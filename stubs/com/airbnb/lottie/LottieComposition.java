// Stand-in for Lottie's LottieComposition (animation renderer; its library chain can't be used here).
// Plain: keeps only the frame range and frame rate read from the animation's JSON ("ip", "op", "fr"),
// which give the animation's length; nothing is drawn from it.
package com.airbnb.lottie;

import org.json.JSONException;
import org.json.JSONObject;

public class LottieComposition {
    private final float startFrame;
    private final float endFrame;
    private final float frameRate;

    LottieComposition(float startFrame, float endFrame, float frameRate) {
        this.startFrame = startFrame;
        this.endFrame = endFrame;
        this.frameRate = frameRate;
    }

    static LottieComposition fromJson(String json) throws JSONException {
        JSONObject o = new JSONObject(json);
        return new LottieComposition((float) o.getDouble("ip"), (float) o.getDouble("op"), (float) o.getDouble("fr"));
    }

    public float getStartFrame() {
        return startFrame;
    }

    public float getEndFrame() {
        return endFrame;
    }

    public float getFrameRate() {
        return frameRate;
    }

    /** Length of the whole animation in milliseconds. */
    public long getDuration() {
        if (frameRate <= 0) {
            return 0;
        }
        return (long) ((endFrame - startFrame) / frameRate * 1000);
    }
}
