/*
 * A subtype of ApiException2 whose only constructor passes a non-empty message straight up.
 */
package app.error2;

import androidx.annotation.NonNull;

public class ApiStatusException extends ApiException2 {

    public ApiStatusException(@NonNull String statusMessage) {
        super(statusMessage);
    }

}
