/*
 * Retrofit converter factory that hands every response body and every request body, whatever their
 * declared type or annotations, to FastJsonResponseBodyConverter and FastJsonRequestBodyConverter.
 */
package com.dalvivo.base_library.network.converter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class FastJsonConverterFactory extends Converter.Factory {

    public static FastJsonConverterFactory create()
    {
        return new FastJsonConverterFactory();
    }

    /* (non-Javadoc)
    * @see retrofit2.Converter.Factory#responseBodyConverter(java.lang.reflect.Type, java.lang.annotation.Annotation[], retrofit2.Retrofit)
    */
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit)
    {
        // Only the target type is passed on, so that the converter can build that type. Because
        // this never returns null, Retrofit stops here for every response, and factories added
        // after this one are never consulted.
        return new FastJsonResponseBodyConverter<Object>(type);
    }

    /* (non-Javadoc)
     * @see retrofit2.Converter.Factory#requestBodyConverter(java.lang.reflect.Type, java.lang.annotation.Annotation[], java.lang.annotation.Annotation[], retrofit2.Retrofit)
     */
    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                    Annotation[] methodAnnotations, Retrofit retrofit) {
        // Unlike the response side, no type is passed, so the request converter gets no declared
        // parameter type.
        return new FastJsonRequestBodyConverter<Object>();
    }

}
