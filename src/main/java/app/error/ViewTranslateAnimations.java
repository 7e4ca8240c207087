package app.error;

import android.view.View;
import android.view.animation.DecelerateInterpolator;

import m3.h_2;
import m3.i_2;
import m3.k_2;
import m3.o_2;

/**
 * Vertical slide helpers for a view, driven by an m3 animation object.
 */
public class ViewTranslateAnimations {

    public static void animateIn(View view) {
        animateInDelayed(view, 0);
    }

    public static void animateInDelayed(final View view, final int delay) {
        i_2 translateYAnimation = o_2.m().d();
        // Both the in and out variants run the same setup and differ only in the value passed to
        // C.
        translateYAnimation.v(10.0);


        translateYAnimation.B(new k_2(60, 8));
        k_2.a(6, 2);

        // delay 0 gives 2000, delay 1 gives 2600.
        translateYAnimation.C((delay * 600) + 2000);
        translateYAnimation.a(new h_2() {
            @Override
            public void b(i_2 animation) {
                super.b(animation);

                // Each callback moves the view to the animation's current value.
                float value = (float) animation.f();
                view.setTranslationY(value);

                // This only configures view.animate(); no target property is set, so it moves
                // nothing by itself.
                view.animate()
                        .setStartDelay(delay * 20)
                        .setInterpolator(new DecelerateInterpolator(.5f))
                        .setDuration(700);
            }
        });
        translateYAnimation.x(1);
    }

    public static void animateOut(View view) {
        animateOutDelayed(view, 0);
    }

    public static void animateOutDelayed(final View view, final int delay) {
        i_2 translateYAnimation = o_2.m().d();
        translateYAnimation.v(10.0);

        translateYAnimation.B(new k_2(60, 8));
        k_2.a(6, 2);

        // delay 0 gives -2000, and this stays negative until delay reaches 20.
        translateYAnimation.C((delay * 100) - 2000);
        translateYAnimation.a(new h_2() {
            @Override
            public void b(i_2 animation) {
                super.b(animation);

                float value = (float) animation.f();
                view.setTranslationY(value);

                view.animate()
                        .setStartDelay(delay * 20)
                        .setInterpolator(new DecelerateInterpolator(.5f))
                        .setDuration(700);
            }


            @Override
            public void a(i_2 animation) {
                super.a(animation);
            }
        });
        translateYAnimation.x(1);

    }

}
