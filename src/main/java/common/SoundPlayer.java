/*
 * Keeps at most one MediaPlayer in a static field, guarded by the class lock. play stops and
 * releases any current player before creating the next one, and stop ends the current one early.
 */
package common;

import android.media.MediaPlayer;

import com.jaldelin.dalvivo.DalviVoApp;

/**
 * Plays the app's short sounds (car chosen, doors opened or closed) from res/raw, one at a time;
 * stop ends the one playing.
 */
public class SoundPlayer {

    private static MediaPlayer player;

    public static synchronized void play(int rawRes) {
        stop();
        try {
            player = MediaPlayer.create(DalviVoApp.getMyApplication(), rawRes);
            // MediaPlayer.create returns null when the resource cannot be prepared; the field then
            // stays null and nothing plays.
            if (player == null) {
                return;
            }
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    synchronized (SoundPlayer.class) {
                        // Clears the field only when it still holds this player. A later play may
                        // have replaced it, and clearing the new player would hide it from stop.
                        if (player == mp) {
                            player = null;
                        }
                    }
                    mp.release();
                }
            });
            player.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static synchronized void stop() {
        if (player != null) {
            try {
                // stop can throw IllegalStateException in some player states; it is ignored so
                // that release still runs.
                player.stop();
            } catch (IllegalStateException ignored) {
            }
            player.release();
            player = null;
        }
    }
}
