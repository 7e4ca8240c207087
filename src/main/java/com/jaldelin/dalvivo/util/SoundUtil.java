package com.jaldelin.dalvivo.util;

import android.media.MediaPlayer;

import com.jaldelin.dalvivo.DalviVoApp;

/**
 * Plays the short sounds of the car controls (door opened or closed, car chosen) from res/raw.
 */
public class SoundUtil {

    /** Plays the raw sound once; the player is released when it has finished. */
    public static void play(int rawRes) {
        try {
            MediaPlayer player = MediaPlayer.create(DalviVoApp.getMyApplication(), rawRes);
            if (player == null) {
                return;
            }
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
            player.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
