package com.jaldelin.dalvivo.util.faceid;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.megvii.livenessdetection.Detector;

import java.util.Locale;

/**
 * Plays the liveness check's sounds (raw resources), one at a time.
 */
public class IMediaPlayer {

    private final Context context;
    private MediaPlayer mediaPlayer;

    public IMediaPlayer(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Plays a raw sound, stopping the one playing. */
    public void doPlay(int rawId) {
        reset();
        AssetFileDescriptor fd = null;
        try {
            fd = context.getResources().openRawResourceFd(rawId);
            if (fd == null) {
                return;
            }
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
            reset();
        } finally {
            if (fd != null) {
                try {
                    fd.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /** Plays the prompt of a detection step: raw sound "meglive_&lt;step&gt;", when the app has one. */
    public void playDetectionType(Detector.DetectionType type) {
        if (type == null) {
            return;
        }
        int rawId = context.getResources().getIdentifier("meglive_" + type.name().toLowerCase(Locale.ROOT), "raw",
                context.getPackageName());
        if (rawId != 0) {
            doPlay(rawId);
        }
    }

    /** Stops and frees the sound playing, if any. */
    public void reset() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
            } catch (IllegalStateException ignored) {
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public void close() {
        reset();
    }
}
