package app.error2;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.z1_2;

/**
 * Maps a Status to an exception; the choice depends only on the status code.
 */
public final class StatusExceptionFactory implements z1_2 {

    @Override
    public final Exception a(Status status) {
        // Code 8 yields the plain base type; every other code yields ApiStatusException, so
        // callers catching ApiStatusException never see code 8.
        if (status.getStatusCode() == 8) {
            return new ApiException2(status.getStatusMessage());
        } else {
            return new ApiStatusException(status.getStatusMessage());
        }
    }
}
