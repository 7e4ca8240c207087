/*
 * Draws two concentric filled circles at one point on an AMap and grows them in alternating,
 * repeating ripples. Each ripple is a 3000 ms linear ValueAnimator from 0 to maxRadius. Its
 * updates set the circle radius and fade the fill near the end, and on the last frame it posts its
 * own repeat task 1000 ms later. startRippleCycle starts blue at once and green 2000 ms later.
 * cancelAnimations removes the pending tasks and stops the animators.
 */
package app.map.ripple;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.view.animation.LinearInterpolator;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.dalvivo.base_library.util.AsyncTaskUtils;

public class MapRippleOverlay {
    public ValueAnimator rippleAnimator;
    public ValueAnimator idleAnimator;
    private ValueAnimator blueAnimator;
    private ValueAnimator greenAnimator;

    /**
     * Animated values run up to this pixel count; multiplying by scalePerPixel turns them into a
     * map radius.
     */
    public final float maxRadius = 200;
    public final int animDuration = 3000;
    /**
     * Static, so all overlays share it, and each constructor overwrites it with the map's scale
     * per pixel at that moment.
     */
    public static float scalePerPixel = 16F;
    public AMap map;
    public Circle greenCircle;
    public Circle blueCircle;

    public MapRippleOverlay(AMap aMap, LatLng latLng) {
        map = aMap;
        scalePerPixel = aMap.getScalePerPixel();

        // Both circles start at radius 0 with no stroke. The blue fill begins fully transparent,
        // while the green one starts at alpha 24.
        blueCircle = aMap.addCircle(
                new CircleOptions().
                        center(latLng).
                        radius(0).
                        strokeColor(Color.TRANSPARENT).
                        zIndex(9f).
                        fillColor(Color.argb(0, 5, 237, 122)));

        greenCircle = aMap.addCircle(
                new CircleOptions().
                        center(latLng).
                        radius(0).
                        strokeColor(Color.TRANSPARENT).
                        zIndex(9f).
                                fillColor(Color.argb(24, 2, 214, 68)));
    }

    public void removeCircles() {
        if (blueCircle != null) {
            blueCircle.remove();
        }
        if (greenCircle != null) {
            greenCircle.remove();
        }
    }

    public void restartRipple() {
        if (blueCircle != null && greenCircle != null) {
            startRippleCycle();
        }
    }


    public void cancelAnimations() {
        // Pending repeat tasks are removed first so that a scheduled restart cannot start a new
        // animator after the current ones are cancelled.
        AsyncTaskUtils.removeMainThreadTask(blueRepeatTask);
        AsyncTaskUtils.removeMainThreadTask(greenRepeatTask);
        // The blue and green animators are each held separately, so both ripples are cancelled.
        if (rippleAnimator != null) {
            rippleAnimator.removeAllUpdateListeners();
            rippleAnimator.cancel();
        }
        if (blueAnimator != null) {
            blueAnimator.removeAllUpdateListeners();
            blueAnimator.cancel();
        }
        if (greenAnimator != null) {
            greenAnimator.removeAllUpdateListeners();
            greenAnimator.cancel();
        }
    }

    public void startRippleCycle() {
        animateBlueRipple();
        // The 2000 ms delay puts the green ripple halfway through each 4000 ms blue cycle, which
        // is 3000 ms of growth plus a 1000 ms pause.
        AsyncTaskUtils.delayedRunOnMainThread(greenRepeatTask, 2000);
    }

    /**
     * 第一个圆的扩散动画
     */
    public final void animateBlueRipple() {
        if (blueCircle == null) return;
        blueCircle.setFillColor(Color.argb(0, 5, 237, 122));
        rippleAnimator = ValueAnimator.ofFloat(0, maxRadius);
        blueAnimator = rippleAnimator;
        rippleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                if (blueCircle != null) {
                    if (value > 0) {
                        blueCircle.setRadius(value * scalePerPixel);
                    } else {
                        blueCircle.setRadius(0);
                    }

                    int alpha;
                    if (value >= 160) {
                        // Fade over the last 40 units: value 160 gives alpha 30, 180 gives 15, and
                        // 200 gives 0. Below 160 the fill keeps its starting alpha, so the blue
                        // ripple is invisible until here.
                        alpha = (int) (((1000 - 5 * value) / 200) * 30);
                        blueCircle.setFillColor(Color.argb(alpha, 5, 237, 122));
                        map.runOnDrawFrame();
                    }
                    map.runOnDrawFrame();

                    // The repeat is posted only from the update whose value equals maxRadius,
                    // which is the final frame of a completed run.
                    if (value == maxRadius) {
                        AsyncTaskUtils.delayedRunOnMainThread(blueRepeatTask, 1000);
                    }
                }
            }
        });
        rippleAnimator.setInterpolator(new LinearInterpolator());
        rippleAnimator.setDuration(animDuration);
        rippleAnimator.start();
    }

    /**
     * 绿色扩散动画
     */
    public final void animateGreenRipple() {
        if (greenCircle == null) return;
        greenCircle.setFillColor(Color.argb(24, 2, 214, 68));
        // Overwrites the shared field; the green animator is also held on its own for
        // cancelAnimations.
        rippleAnimator = ValueAnimator.ofFloat(0, maxRadius);
        greenAnimator = rippleAnimator;
        rippleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                if (greenCircle != null) {
                    if (value > 0) {
                        greenCircle.setRadius(value * scalePerPixel);
                    } else {
                        greenCircle.setRadius(0);
                    }

                    int alpha;
                    if (value >= 160) {
                        // Same fade as the blue ripple: green jumps from alpha 24 to 30 at value
                        // 160, then falls to 0 at maxRadius.
                        alpha = (int) (((1000 - 5 * value) / 200) * 30);
                        greenCircle.setFillColor(Color.argb(alpha, 2, 214, 68));
                        map.runOnDrawFrame();
                    }
                    map.runOnDrawFrame();

                    if (value == maxRadius) {
                        AsyncTaskUtils.delayedRunOnMainThread(greenRepeatTask, 1000);
                    }
                }
            }
        });
        rippleAnimator.setInterpolator(new LinearInterpolator());
        rippleAnimator.setDuration(animDuration);
        rippleAnimator.start();

    }


    /**
     * Held as fields so that the same Runnable instances can be posted and later passed to
     * removeMainThreadTask. Each run starts a fresh animator for its circle.
     */
    public Runnable greenRepeatTask = new Runnable() {
        @Override
        public void run() {
            animateGreenRipple();
        }
    };

    public Runnable blueRepeatTask = new Runnable() {
        @Override
        public void run() {
            animateBlueRipple();
        }
    };
}
