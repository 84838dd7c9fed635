/*
 * Logs each HTTP response body and whether the request carried an Authorization header, then
 * passes on an equivalent response. Reading the body consumes its one-shot stream, so a new body
 * is built from the buffered string with the original content type.
 */
package com.tormevel.yrg;

import com.qualeza.latte.net.interceptors.BaseInterceptor;
import com.qualeza.latte.util.log.LatteLogger;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ResponesInterceptor extends BaseInterceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        final Request originalRequest = chain.request();
        final Response response = chain.proceed(originalRequest);
        ResponseBody body = response.body();
        MediaType mediaType = null;
        String bodyString = null;


        if (body != null) {
            mediaType = body.contentType();
            // string() reads the entire body into memory and closes the original.
            bodyString = body.string();
        }
        LatteLogger.d(bodyString);
        String header = originalRequest.header("Authorization");
        // only log whether a token was sent, never the token itself
        LatteLogger.d("wzg" + "  " + "Authorization:" + (header != null ? "***" : null));


        if (body != null) {
            // the body was consumed above, so rebuild it for downstream readers
            ResponseBody newBody = ResponseBody.create(mediaType, bodyString);
            return response.newBuilder().body(newBody).build();
        } else {
            return response;
        }
    }


}
