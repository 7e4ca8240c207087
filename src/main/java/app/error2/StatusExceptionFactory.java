package app.error2;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.StatusExceptionMapper;

/**
 * Maps a Status to an exception; the choice depends only on the status code.
 */
public final class StatusExceptionFactory implements StatusExceptionMapper {

    @Override
    public final Exception getException(Status status) {
        // Code 8 yields the plain base type; every other code yields ApiStatusException, so
        // callers catching ApiStatusException never see code 8.
        if (status.getStatusCode() == 8) {
            return new ApiException2(status.getStatusMessage());
        } else {
            return new ApiStatusException(status.getStatusMessage());
        }
    }
}
