/*
 * OkHttp interceptor that attaches the device's current access token as an Authorization header to
 * requests for the configured API host. Register and token endpoint calls are passed through
 * untouched; these are the same endpoints SuseBasicAuthInterceptor handles. The token is read from
 * AccountProvider on every request, so a newly stored token applies from the next call onward.
 */
package de.jaltara.epaperpdf.api.interceptors;

import android.support.annotation.NonNull;

import de.jaltara.epaperpdf.di.module.application.NetworkModule;
import de.jaltara.epaperpdf.model.subscription.AccessToken;
import de.jaltara.epaperpdf.providers.AccountProvider;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

@Singleton
public class SuseDeviceAuthInterceptor implements Interceptor {

    private static final String deviceRegisterUrl = "/device/register";
    private static final String deviceTokenRequestUrl = "/device/token";

    private static final String AUTHORIZATION = "Authorization";

    @NonNull
    private final AccountProvider mAccountProvider;

    @Inject
    SuseDeviceAuthInterceptor(@NonNull AccountProvider accountProvider){
        this.mAccountProvider = accountProvider;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        if(!NetworkModule.getBasePath().contains(original.url().host())){ return chain.proceed(original); }

        String url = original.url().url().toString();
        if(url.contains(deviceRegisterUrl) || url.contains(deviceTokenRequestUrl)){
            return chain.proceed(original);
        }

        final AccessToken accessToken = mAccountProvider.getAccessToken();
        // When no token is stored yet, such as before registration, the request is sent without
        // authorization rather than failing.
        if(accessToken == null) return chain.proceed(original);

        // header() replaces any existing Authorization value. A token type "Bearer" with token
        // "abc" yields "Bearer abc".
        Request request = original.newBuilder()
                .header(
                        AUTHORIZATION,
                        String.format(
                                "%s %s",
                                accessToken.tokenType(),
                                accessToken.accessToken())
                )
                .method(original.method(), original.body())
                .build();

        return chain.proceed(request);
    }
}
