/*
 * Slides a view vertically with Rebound springs. Each call creates a new SpringSystem and spring,
 * and a listener copies the spring's current value into the view's translationY on every update.
 * The in variants move from a positive offset down to 0, and the out variants move from 10 to a
 * negative offset. The delay argument changes only the offsets and the ViewPropertyAnimator start
 * delay; the spring itself starts at once.
 */
package app.error;

import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;

public class ViewTranslateAnimations {

    public static void animateIn(View view) {
        animateInDelayed(view, 0);
    }

    /**
     * The view first jumps to the start offset and then springs up to translationY 0, so it
     * appears to rise from below.
     */
    public static void animateInDelayed(final View view, final int delay) {
        Spring translateYAnimation = SpringSystem.create().createSpring();
        // Both the in and out variants run the same spring setup; the in variant starts offset
        // below and settles at zero.
        // delay 0 starts at 2000, delay 1 starts at 2600.
        translateYAnimation.setCurrentValue((delay * 600) + 2000);


        // Tension 60 and friction 8 are set directly on this spring.
        translateYAnimation.setSpringConfig(new SpringConfig(60, 8));
        SpringConfig.fromOrigamiTensionAndFriction(6, 2);

        translateYAnimation.setEndValue(0);
        translateYAnimation.addListener(new SimpleSpringListener() {
            @Override
            public void onSpringUpdate(Spring animation) {
                super.onSpringUpdate(animation);

                float value = (float) animation.getCurrentValue();
                // translationY is in pixels, so a delay of 0 starts 2000 px below the resting
                // position.
                view.setTranslationY(value);

                view.animate()
                        .setStartDelay(delay * 20)
                        .setInterpolator(new DecelerateInterpolator(.5f))
                        .setDuration(700);
            }
        });
        // Setting a velocity also starts the spring moving toward its end value with the listener
        // already attached.
        translateYAnimation.setVelocity(1);
    }

    public static void animateOut(View view) {
        animateOutDelayed(view, 0);
    }

    /**
     * The view starts at translationY 10 and springs upward to the end value.
     */
    public static void animateOutDelayed(final View view, final int delay) {
        Spring translateYAnimation = SpringSystem.create().createSpring();
        translateYAnimation.setCurrentValue(10.0);

        translateYAnimation.setSpringConfig(new SpringConfig(60, 8));
        SpringConfig.fromOrigamiTensionAndFriction(6, 2);

        // Each step of delay raises the end value by 100; for example, delay 0 ends at -2000 and
        // delay 3 ends at -1700.
        translateYAnimation.setEndValue((delay * 100) - 2000);
        translateYAnimation.addListener(new SimpleSpringListener() {
            @Override
            public void onSpringUpdate(Spring animation) {
                super.onSpringUpdate(animation);

                float value = (float) animation.getCurrentValue();
                view.setTranslationY(value);

                view.animate()
                        .setStartDelay(delay * 20)
                        .setInterpolator(new DecelerateInterpolator(.5f))
                        .setDuration(700);
            }


            @Override
            public void onSpringAtRest(Spring animation) {
                super.onSpringAtRest(animation);
            }
        });
        translateYAnimation.setVelocity(1);

    }

}
