package trail;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.view.animation.LinearInterpolator;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;

/**
 * A ring that keeps spreading out from a point on the map and fading (the car's or the user's
 * position while a car is on its way). The radius is given in screen pixels and turned into map
 * metres with scalePerPixel, which the screen sets from the map's current zoom.
 */
public class CarTrailAnimator {

    public static float scalePerPixel = 16F;

    public final float maxRadius = 120;
    public final int animDuration = 2000;
    public AMap map;
    public Circle circle;
    public ValueAnimator animator;

    public CarTrailAnimator(AMap map, LatLng latLng) {
        this.map = map;
        circle = map.addCircle(new CircleOptions()
                .center(latLng)
                .radius(0)
                .strokeColor(Color.TRANSPARENT)
                .zIndex(9f)
                .fillColor(Color.argb(0, 2, 214, 68)));
    }

    public void start() {
        stop();
        animator = ValueAnimator.ofFloat(0, maxRadius);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(animDuration);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (circle == null) {
                    return;
                }
                float value = (float) animation.getAnimatedValue();
                circle.setRadius(value * scalePerPixel);
                int alpha = (int) (60 * (1 - value / maxRadius));
                circle.setFillColor(Color.argb(alpha, 2, 214, 68));
                map.runOnDrawFrame();
            }
        });
        animator.start();
    }

    public void pause() {
        if (animator != null && animator.isRunning()) {
            animator.pause();
        }
    }

    public void resume() {
        if (animator == null) {
            start();
        } else if (animator.isPaused()) {
            animator.resume();
        }
    }

    public void stop() {
        if (animator != null) {
            animator.removeAllUpdateListeners();
            animator.cancel();
            animator = null;
        }
    }

    public void remove() {
        if (circle != null) {
            circle.remove();
            circle = null;
        }
    }

    public void destroy() {
        stop();
        remove();
    }
}
