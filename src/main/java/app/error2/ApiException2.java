/*
 * A checked exception whose message-taking constructors reject an empty message before it reaches
 * the superclass, optionally carrying a cause.
 */
package app.error2;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.Preconditions;

public class ApiException2 extends Exception {

    /**
     * Leaves the message null, bypassing the non-empty check that the other constructors apply.
     */
    @Deprecated
    public ApiException2() {}
    /**
     * The message goes through Preconditions.checkNotEmpty with a non-empty reminder before reaching Exception.
     */
    public ApiException2(@NonNull String statusMessage) {
        super(Preconditions.checkNotEmpty(statusMessage, "Detail message must not be empty"));
    }
    /**
     * Applies the same message check as the single-argument form and keeps the throwable as the
     * cause.
     */
    public ApiException2(@NonNull String statusMessage, Throwable throwable) {
        super(Preconditions.checkNotEmpty(statusMessage, "Detail message must not be empty"), throwable);
    }

}
