package admanager;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Ties ad controllers to the lifecycle of the screen (activity or fragment) the splash ad is
 * shown on: its start, stop and destroy are passed on to each bound controller.
 */
public class AdSplashLoader {
    public final LifecycleOwner owner;

    public AdSplashLoader(@NonNull LifecycleOwner owner) {
        this.owner = owner;
    }

    /**
     * Must run on the main thread, as the lifecycle registry requires.
     */
    public void bindLifecycle(final AdLifecycle lifecycle) {
        if (lifecycle == null) {
            return;
        }
        owner.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                switch (event) {
                    case ON_START:
                        lifecycle.onStart();
                        break;
                    case ON_STOP:
                        lifecycle.onStop();
                        break;
                    case ON_DESTROY:
                        source.getLifecycle().removeObserver(this);
                        lifecycle.onDestroy();
                        break;
                    default:
                        break;
                }
            }
        });
    }
}
