package dn;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Retrofit's RxJava 2 call adapter factory under the name the request builders use.
 */
public final class RxCallAdapterFactory {

    private RxCallAdapterFactory() {
    }

    public static RxJava2CallAdapterFactory create() {
        return RxJava2CallAdapterFactory.create();
    }
}
