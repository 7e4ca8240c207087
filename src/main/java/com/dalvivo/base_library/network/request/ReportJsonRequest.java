/*
 * A ReportRetrofitRequest with the same host and service interface that adds no behaviour of its
 * own.
 */
package com.dalvivo.base_library.network.request;

public class ReportJsonRequest<T> extends ReportRetrofitRequest<T>{

    public ReportJsonRequest(String host, Class<T> serviceClass) {
        super(host, serviceClass);
    }
}
