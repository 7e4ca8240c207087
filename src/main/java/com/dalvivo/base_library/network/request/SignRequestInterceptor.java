/*
 * OkHttp interceptor that sets an Authorization header with the DalviVoBearer scheme and a token
 * from DalviVoSignUtil on each request, keeping the method and body.
 */
package com.dalvivo.base_library.network.request;

import com.dalvivo.base_library.util.DalviVoSignUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class SignRequestInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String jwtSign = DalviVoSignUtil.getJwtSign();
        // header() replaces any Authorization value already on the request. The token is fetched
        // for every request rather than kept here.
        Request.Builder builder = request.newBuilder()
                .header("Authorization", "DalviVoBearer " + jwtSign)
                .method(request.method(), request.body());
        request = builder.build();
        return chain.proceed(request);
    }
}
