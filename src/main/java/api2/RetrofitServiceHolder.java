/*
 * Each holder builds its own ApiService for the host from Constants, with header and signing
 * interceptors. Unlike ApiServiceHolder, nothing is shared between instances and no
 * response-reporting interceptor is added. The no-argument constructor also turns logging off with
 * setLog(false). The HttpConfig constructor leaves logging at its default and builds through
 * getServiceWithConfig.
 */
package api2;

import com.dalvivo.base_library.config.HttpConfig;
import com.dalvivo.base_library.network.request.JsonRequest;
import com.dalvivo.base_library.network.request.SignRequestInterceptor;
import com.dalvivo.framework.android.util.Constants;

public class RetrofitServiceHolder {

    public ApiService service;

    public RetrofitServiceHolder() {
        String host = Constants.getHost();
        JsonRequest<ApiService> jsonRequest = new JsonRequest<>(host, ApiService.class);
        jsonRequest.addInterceptor(new HeaderInterceptor());
        jsonRequest.addInterceptor(new SignRequestInterceptor());
        jsonRequest.setLog(false);
        service = jsonRequest.getService();
    }

    public ApiService getService() {
        return service;
    }

    public RetrofitServiceHolder(HttpConfig config) {
        String host = Constants.getHost();
        JsonRequest<ApiService> jsonRequest = new JsonRequest<>(host, ApiService.class);
        jsonRequest.addInterceptor(new HeaderInterceptor());
        jsonRequest.addInterceptor(new SignRequestInterceptor());
        service = jsonRequest.getServiceWithConfig(config);
    }
}
