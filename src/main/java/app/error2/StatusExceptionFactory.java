package app.error2;

import android.text.TextUtils;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.StatusExceptionMapper;

/**
 * Maps a Status to an exception; the choice depends only on the status code.
 */
public final class StatusExceptionFactory implements StatusExceptionMapper {

    @Override
    public final Exception getException(Status status) {
        // A status with no message is named by its code, as the exceptions take no empty message.
        String message = TextUtils.isEmpty(status.getStatusMessage())
                ? CommonStatusCodes.getStatusCodeString(status.getStatusCode()) : status.getStatusMessage();
        // Code 8 yields the plain base type; every other code yields ApiStatusException, so
        // callers catching ApiStatusException never see code 8.
        if (status.getStatusCode() == 8) {
            return new ApiException2(message);
        } else {
            return new ApiStatusException(message);
        }
    }
}
