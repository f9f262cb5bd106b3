/*
 * Contributes OkHttp interceptors to two sets of Interceptor: one qualified @OkNetwork with two
 * entries, and one qualified @OkApplication with four. Each method adds one singleton element. The
 * logging and Chuck interceptors are built here. The auth and connection interceptors come from
 * Dagger-constructed classes and are only re-exposed as set entries.
 */
package de.jaltara.epaperpdf.di.module.application;

import android.content.Context;

import com.readystatesoftware.chuck.ChuckInterceptor;

import dagger.Provides;
import dagger.multibindings.IntoSet;

import de.jaltara.epaperpdf.api.interceptors.AlwaysCloseConnectionInterceptor;
import de.jaltara.epaperpdf.api.interceptors.SuseBasicAuthInterceptor;
import de.jaltara.epaperpdf.api.interceptors.SuseDeviceAuthInterceptor;
import de.jaltara.epaperpdf.di.qualifires.ForApplication;
import de.jaltara.epaperpdf.di.qualifires.OkApplication;
import de.jaltara.epaperpdf.di.qualifires.OkNetwork;

import javax.inject.Singleton;

import okhttp3.Interceptor;
import okhttp3.logging.HttpLoggingInterceptor;

import timber.log.Timber;

@dagger.Module
public class InterceptorsModule {

    /**
     * Log lines go to Timber under the tag OkHttpNet, separate from the application-level logger
     * below.
     */
    @Singleton @Provides @IntoSet @OkNetwork Interceptor provideLoggingNetworkInterceptor() {
        final HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(s -> Timber.tag("OkHttpNet").d(s));
        // Level.NONE passes traffic through without logging anything. Raising it to BASIC, HEADERS
        // or BODY makes this interceptor emit lines through the Timber tag above.
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        return interceptor;
    }

    /**
     * Same setup as the network logger but tagged OkHttpApp; it is also switched off by
     * Level.NONE.
     */
    @Singleton @Provides @IntoSet @OkApplication Interceptor provideLoggingApplicationInterceptor() {
        final HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(s -> Timber.tag("OkHttpApp").d(s));
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        return interceptor;
    }

    @Singleton @Provides @IntoSet @OkNetwork Interceptor provideChuckNetworkInterceptor(@ForApplication Context context) {
        return new ChuckInterceptor(context);
    }

    @Singleton @Provides @IntoSet @OkApplication Interceptor provideAlwaysCloseConnectionInterceptor(AlwaysCloseConnectionInterceptor interceptor) {
        return interceptor;
    }

    @Singleton @Provides @IntoSet @OkApplication Interceptor provideBasicAuthInterceptor(SuseBasicAuthInterceptor interceptor) {
        return interceptor;
    }

    @Singleton @Provides @IntoSet @OkApplication Interceptor provideDeviceAuthInterceptor(SuseDeviceAuthInterceptor interceptor) {
        return interceptor;
    }

}
