/*
 * OkHttp interceptor that adds a Basic Authorization header to requests for the device register
 * and token endpoints on the configured API host. Every other request passes through unchanged.
 * The header value is built once in the constructor and reused for each call.
 */
package de.jaltara.epaperpdf.api.interceptors;

import android.support.annotation.NonNull;
import android.util.Base64;

import de.jaltara.epaperpdf.di.module.application.NetworkModule;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

@Singleton
public class SuseBasicAuthInterceptor implements Interceptor {

    @NonNull
    private final String mBasicAuthHeaderValue;//TODO-REFACTOR: more secure way?

    @Inject
    SuseBasicAuthInterceptor(){
        final String nCred = "CLIENT_ID:CLIENT_SECRET";
        // NO_WRAP keeps line breaks out of the Base64 text, since a line break would break the
        // header value.
        mBasicAuthHeaderValue = "Basic " + Base64.encodeToString(nCred.getBytes(), Base64.NO_WRAP);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request original = chain.request();
        String url = original.url().url().toString();
        // The host is tested as a substring of the base path, and requests to any other host never
        // get the header.
        if(!NetworkModule.getBasePath().contains(original.url().host())){ return chain.proceed(original); }

        if(url.contains("/device/register") || url.contains("/device/token")){
            Request request = original.newBuilder()
                    .header("Authorization", mBasicAuthHeaderValue)
                    .method(original.method(), original.body())
                    .build();

            return chain.proceed(request);
        }

        return chain.proceed(original);

    }
}
