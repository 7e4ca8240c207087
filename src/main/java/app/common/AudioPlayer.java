/*
 * Plays a raw resource sound once, holding transient audio focus for the length of playback.
 * playRaw asks requestFocus for focus and only builds a MediaPlayer when focus is granted. The
 * player and the focus are released either when playback completes or when preparing fails. The
 * AudioManager, focus listener, player and descriptor are shared statics, so each call replaces
 * the previous player reference.
 */
package app.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;

import com.jaldelin.dalvivo.DalviVoApp;

import java.io.IOException;

/**
 * 播放声音
 */
public class AudioPlayer {
    public static AudioManager.OnAudioFocusChangeListener focusListener;
    public static AudioManager audioManager;

    public static MediaPlayer player;
    public static AssetFileDescriptor descriptor;

    public static void playRaw(int resId) {
        // Value 1 is AudioManager.AUDIOFOCUS_REQUEST_GRANTED; a failed request plays nothing.
        int result = requestFocus();

        if (result == 1) {
            player = new MediaPlayer();
            // The resource is opened as a descriptor with an offset and a length, since a raw
            // resource lies inside the APK rather than in its own file.
            descriptor = DalviVoApp.getMyApplication().getResources().openRawResourceFd(resId);
            try {
                player.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(),
                        descriptor.getLength());
                player.setAudioStreamType(AudioManager.STREAM_RING);

                player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // Releasing here frees the native player and abandons focus once the sound
                        // ends, so callers need no explicit stop.
                        mp.release();
                        releaseFocus(getFocusListener());
                    }
                });

                player.prepare();
                // Closing is allowed once setDataSource has returned, since MediaPlayer keeps its
                // own handle to the file.
                descriptor.close();
            } catch (IOException e) {
                e.printStackTrace();
                try {
                    descriptor.close();
                } catch (IOException ignored) {
                }
                player.release();
                releaseFocus(getFocusListener());
                return;
            }

            // Only reached after the player has been prepared without an IOException.
            if (!player.isPlaying()) {
                player.start();
                player.setVolume(1.0f, 1.0f);
            }
        }
    }

    public static void abandonFocus(AudioManager.OnAudioFocusChangeListener l) {
        if (audioManager != null && l != null) {
            audioManager.abandonAudioFocus(l);
        }
    }

    @SuppressLint("NewApi")
    public static int requestFocus() {
        // Below API 8 the focus API does not exist, and returning the failed code makes playRaw
        // skip playback.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO) {// 8
            return AudioManager.AUDIOFOCUS_REQUEST_FAILED;
        }

        if (audioManager == null) {
            audioManager = (AudioManager) DalviVoApp.getMyApplication().getSystemService(
                    Context.AUDIO_SERVICE);
        }
        if (focusListener == null) {
            focusListener = new AudioManager.OnAudioFocusChangeListener() {
                @Override
                public void onAudioFocusChange(int focusChange) {
                }
            };
        }

        // The listener ignores focus changes, so losing focus mid-sound does not pause playback.
        return audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
    }

    public static AudioManager.OnAudioFocusChangeListener getFocusListener() {
        return focusListener;
    }

    public static void releaseFocus(AudioManager.OnAudioFocusChangeListener focusListener) {
        abandonFocus(focusListener);
    }
}
