package tasks;

import com.google.android.gms.tasks.OnTokenCanceledListener;

/**
 * A Play Tasks CancellationToken whose listeners are registered as plain Runnables.
 */
public abstract class CancellationToken extends com.google.android.gms.tasks.CancellationToken {

    public abstract CancellationToken register(Runnable listener);

    @Override
    public com.google.android.gms.tasks.CancellationToken onCanceledRequested(OnTokenCanceledListener listener) {
        return register(listener::onCanceled);
    }
}
