package com.android.volley;

/**
 * Volley's Response types under the short name one screen uses.
 */
public final class p {

    private p() {
    }

    /** Response.Listener whose callback is written a(response). */
    public interface b_2<T> extends Response.Listener<T> {

        void a(T response);

        @Override
        default void onResponse(T response) {
            a(response);
        }
    }
}
