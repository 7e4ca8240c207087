package com.jaldelin.dalvivo.util;

import common.SoundPlayer;

/**
 * Plays the short sounds of the car controls (door opened or closed, car chosen) from res/raw,
 * through SoundPlayer.
 */
public class SoundUtil {

    public static void play(int rawRes) {
        SoundPlayer.play(rawRes);
    }
}
