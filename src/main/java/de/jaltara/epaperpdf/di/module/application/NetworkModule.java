/*
 * Builds the HTTP stack: one OkHttpClient carrying the application and network interceptor sets,
 * then a shared Retrofit.Builder holding that client and a Gson converter, then one Retrofit per
 * backend (suse, rss, content, analytics). Each backend's base URL is the stored base path setting
 * plus the backend folder, read through the static Context that the Context constructor stores.
 */
package de.jaltara.epaperpdf.di.module.application;

import android.content.Context;

import com.google.gson.Gson;

import dagger.Module;
import dagger.Provides;

import de.jaltara.epaperpdf.R;
import de.jaltara.epaperpdf.api.converter.DateStringConverterFactory;
import de.jaltara.epaperpdf.api.converter.EditionStringConverterFactory;
import de.jaltara.epaperpdf.di.qualifires.ForAnalyticsEndpoint;
import de.jaltara.epaperpdf.di.qualifires.ForApplication;
import de.jaltara.epaperpdf.di.qualifires.ForContentEndpoint;
import de.jaltara.epaperpdf.di.qualifires.ForRssEndpoint;
import de.jaltara.epaperpdf.di.qualifires.ForSuseEndpoint;
import de.jaltara.epaperpdf.di.qualifires.OkApplication;
import de.jaltara.epaperpdf.di.qualifires.OkNetwork;
import de.jaltara.epaperpdf.util.AppPrefs;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.UnknownHostException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;
import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import timber.log.Timber;

/**
 * Module that provides everything related to making network requests,
 * including the Retrofit instances for the endpoints.
 */
@Module(includes = InterceptorsModule.class)
public class NetworkModule {

    /**
     * Static so that getBasePath works without a module instance. Only the Context constructor
     * assigns it, so that constructor has to have run before getBasePath is used.
     */
    private static Context sContext;

    public NetworkModule() {
    }

    /**
     * @param context used to read the base of all backends, the "change base path" setting
     */
    public NetworkModule(Context context) {
        // Stores the application Context rather than the one passed in, so a short-lived Context
        // such as an Activity is not kept by this static field.
        sContext = context.getApplicationContext();
    }

    /**
     * @return the base path setting; content, subscription, rss and analytics backends live below it
     */
    public static String getBasePath() {
        // Read on every call, so each Retrofit built later uses the current setting; instances
        // already built keep the URL they were created with.
        return AppPrefs.getBasePath(sContext);
    }

    /**
     * The builder passed in is the shared singleton. It is set up and built under a lock, then
     * copied with newBuilder, so callers can add converters to the copy without changing what
     * other endpoints see.
     */
    private static Retrofit.Builder newBuilder(Retrofit.Builder builder, String backend) {
        final String basePath = getBasePath();
        synchronized (builder) {
            // Retrofit requires a base URL ending in "/", so a slash is inserted only when it is
            // missing. A base path ending in "api" becomes "api/" + "rss/", while one already
            // ending in "api/" just gains "rss/".
            return builder.baseUrl((basePath.endsWith("/") ? basePath : basePath + "/") + backend)
                    .build().newBuilder();
        }
    }

    @Provides
    @Singleton
    OkHttpClient provideOkHttpClient(@OkApplication Set<Interceptor> applicationInterceptors,
                                     @OkNetwork Set<Interceptor> networkInterceptors) {

        OkHttpClient.Builder builder = new OkHttpClient.Builder();


        // Application interceptors run once per call, outside OkHttp's own retry and redirect
        // handling.
        for (Interceptor interceptor : applicationInterceptors) {
            builder.addInterceptor(interceptor);
        }

        // Network interceptors run for each request actually sent, so they also see redirects and
        // retries.
        for (Interceptor interceptor : networkInterceptors) {
            builder.addNetworkInterceptor(interceptor);
        }

        setUpTimeouts(builder);

        return builder
                .retryOnConnectionFailure(true)
                .build();
    }

    private void setUpTimeouts(OkHttpClient.Builder builder) {
        // Connect, read and write each get 60 seconds, so a stalled step fails only after a full
        // minute.
        builder
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS);
    }

    private void setUpProxy(OkHttpClient.Builder builder) {
        Proxy proxy = null;
        try {
            proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(InetAddress.getByName("192.168.179.21"), 8008));
        } catch (UnknownHostException e) {
            Timber.e("Proxy host not known.");
        }

        if (proxy != null) {
            builder.proxy(proxy);

            try {
                // for local testing disable certificates
                SSLContext sslContext = SSLContext.getInstance("TLS");
                sslContext.init(new KeyManager[0], new TrustManager[]{new DefaultTrustManager()}, new SecureRandom());
                SSLContext.setDefault(sslContext);
                builder.sslSocketFactory(sslContext.getSocketFactory());
            } catch (Exception e) {
                Timber.e(e);
            }
        }
    }

    @Provides
    @ForSuseEndpoint
    @Singleton
    Retrofit provideSuseRetrofit(Retrofit.Builder builder) {
        return newBuilder(builder, "suse/")
                .build();
    }

    @Provides
    @ForRssEndpoint
    @Singleton
    Retrofit provideRssRetrofit(Retrofit.Builder builder) {
        return newBuilder(builder, "rss/")
                .build();
    }

    @Provides
    @ForContentEndpoint
    @Singleton
    Retrofit provideContentRetrofit(Retrofit.Builder builder, @ForApplication Context context) {
        // Locale.US keeps month-name parsing independent of the device language; the pattern
        // itself comes from resources.
        SimpleDateFormat dateFormat = new SimpleDateFormat(context.getString(R.string.archive_month_parse_date_format), Locale.US);
        // These converters are appended after the Gson converter already on the shared builder,
        // and Retrofit consults converter factories in the order they were added.
        return newBuilder(builder, "content/")
                .addConverterFactory(DateStringConverterFactory.create(dateFormat))
                .addConverterFactory(EditionStringConverterFactory.create())
                .build();
    }

    @Provides
    @ForAnalyticsEndpoint
    @Singleton
    Retrofit provideAnalyticsRetrofit(Retrofit.Builder builder) {
        return newBuilder(builder, "analytics/")
                .build();
    }

    /**
     * The four Retrofit providers share this builder. It holds the client and the Gson converter
     * but no base URL; newBuilder sets one per endpoint.
     */
    @Provides
    @Singleton
    Retrofit.Builder providesRetrofitBuilder(OkHttpClient client, Gson gson) {
        return new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client);
    }

    private static class DefaultTrustManager implements X509TrustManager {
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {

        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {

        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return null;
        }
    }
}
