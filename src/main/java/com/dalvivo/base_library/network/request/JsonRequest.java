/*
 * A RetrofitRequest with the same host and service interface that adds no behaviour of its own.
 */
package com.dalvivo.base_library.network.request;

public class JsonRequest<T> extends RetrofitRequest<T> {

    public JsonRequest(String host, Class<T> serviceClass) {
        super(host, serviceClass);
    }
}
