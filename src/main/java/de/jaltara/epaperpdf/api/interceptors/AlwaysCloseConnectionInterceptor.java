package de.jaltara.epaperpdf.api.interceptors;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Asks the server to close the connection after each request instead of keeping it alive.
 */
@Singleton
public class AlwaysCloseConnectionInterceptor implements Interceptor {

    @Inject
    public AlwaysCloseConnectionInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request().newBuilder()
                .header("Connection", "close")
                .build();
        return chain.proceed(request);
    }
}
