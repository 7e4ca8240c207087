/*
 * Blends two packed ARGB colours channel by channel at a given ratio.
 */
package app.graphics;

public class ColorUtil {

    /**
     * Each 8-bit channel becomes start + (int)((end - start) * ratio), truncated toward zero, then
     * shifted back into place, so ratio 0 returns startColor and 1 returns endColor; for example,
     * 0xFF000000 to 0xFFFFFFFF at 0.5 gives 0xFF7F7F7F, because 255 * 0.5 truncates to 127.
     */
    public static int interpolate(float ratio, int startColor, int endColor) {
        final int startAlpha = startColor >> 24 & 0xff;
        final int startRed = startColor >> 16 & 0xff;
        final int startGreen = startColor >> 8 & 0xff;
        final int startBlue = startColor & 0xff;
        // each channel is stepped from the start value towards the end value
        return startAlpha + (int) (((endColor >> 24 & 0xff) - startAlpha) * ratio) << 24
                | startRed + (int) (((endColor >> 16 & 0xff) - startRed) * ratio) << 16
                | startGreen + (int) (((endColor >> 8 & 0xff) - startGreen) * ratio) << 8
                | startBlue + (int) (ratio * ((endColor & 0xff) - startBlue));
    }

}
