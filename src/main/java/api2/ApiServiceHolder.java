/*
 * Builds one shared ApiService when the enum constant is first initialized. It uses a JsonRequest
 * for the host from Constants, with header, signing and response-reporting interceptors added
 * before the service is created. Both static getters hand back that same service.
 */
package api2;

import com.dalvivo.base_library.network.request.JsonRequest;
import com.dalvivo.base_library.network.request.SignRequestInterceptor;
import com.dalvivo.framework.android.util.Constants;

public enum ApiServiceHolder {

    instance;

    private ApiService service;

    ApiServiceHolder() {
        String host = Constants.getHost();
        JsonRequest<ApiService> jsonRequest = new JsonRequest<>(host, ApiService.class);
        jsonRequest.addInterceptor(new HeaderInterceptor());
        jsonRequest.addInterceptor(new SignRequestInterceptor());
        jsonRequest.addInterceptor(new ResponseLogInterceptor());
        service = jsonRequest.getService();
    }

    public static ApiServiceHolder getInstance() {
        return instance;
    }

    public static ApiService getService() {
        return getInstance().service;
    }
}
