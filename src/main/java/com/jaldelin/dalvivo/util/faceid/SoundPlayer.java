package com.jaldelin.dalvivo.util.faceid;

import android.content.Context;

import com.megvii.livenessdetection.Detector;

import java.util.Locale;

/**
 * Plays the liveness check's sounds: a raw sound, or the prompt of an action (raw sound
 * "meglive_&lt;action&gt;", when the app has one), through IMediaPlayer.
 */
public class SoundPlayer extends IMediaPlayer {

    private final Context appContext;

    public SoundPlayer(Context context) {
        super(context);
        this.appContext = context.getApplicationContext();
    }

    public void play(int rawId) {
        doPlay(rawId);
    }

    public void playAction(Detector.c_2 action) {
        if (action == null) {
            return;
        }
        int rawId = appContext.getResources().getIdentifier("meglive_" + action.name().toLowerCase(Locale.ROOT),
                "raw", appContext.getPackageName());
        if (rawId != 0) {
            doPlay(rawId);
        }
    }

    public void stop() {
        reset();
    }

    public void release() {
        reset();
    }
}
