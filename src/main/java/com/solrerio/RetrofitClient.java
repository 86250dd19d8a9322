/*
 * Holds one process-wide Retrofit setup in static fields: a Retrofit.Builder with a Gson
 * converter, an OkHttpClient.Builder, a logging interceptor, an optional response cache and the
 * current base URL. setBaseUrl, setInterceptor and setAuthenticator each change a builder and
 * rebuild retrofit, and createService makes API interfaces from the last retrofit built.
 * Retrofit.Builder.build() fails without a base URL, so setBaseUrl must run before the other two
 * setters. initCache must also come before them, because it changes only the client builder.
 */
package com.solrerio;

import android.text.TextUtils;

import com.portfolio.platform.data.model.Theme;
import com.portfolio.platform.data.model.diana.preset.DianaPreset;
import com.portfolio.platform.data.model.diana.preset.DianaRecommendPreset;
import com.portfolio.platform.data.model.room.microapp.HybridPreset;
import com.portfolio.platform.data.model.room.microapp.HybridRecommendPreset;
import com.portfolio.platform.data.source.local.alarm.Alarm;
import com.portfolio.platform.gson.AlarmDeserializer;
import com.portfolio.platform.gson.DianaPresetDeserializer;
import com.portfolio.platform.gson.DianaRecommendPresetDeserializer;
import com.portfolio.platform.gson.HybridPresetDeserializer;
import com.portfolio.platform.gson.HybridRecommendPresetDeserializer;
import com.portfolio.platform.gson.ThemeDeserializer;
import com.portfolio.platform.helper.GsonConvertDate;
import com.portfolio.platform.helper.GsonConvertDateTime;

import java.io.File;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.Authenticator;
import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.joda.time.DateTime;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import com.google.gson.GsonBuilder;

public final class RetrofitClient {
    /**
     * All state lives in static fields, so every caller of INSTANCE shares the same client
     * configuration.
     */
    public static final RetrofitClient INSTANCE = new RetrofitClient();
    public static final Retrofit.Builder retrofitBuilder;
    /**
     * Null until the first rebuild. Each rebuild replaces it rather than changing it, so services
     * created earlier keep their old configuration.
     */
    public static Retrofit retrofit;
    public static Cache cache;
    public static String baseUrl;
    public static final HttpLoggingInterceptor loggingInterceptor;
    public static final OkHttpClient.Builder okHttpBuilder;

    /**
     * When no retrofit has been built yet, Intrinsics.throwNpe throws a NullPointerException; the
     * trailing throw null only satisfies the compiler.
     */
    public final <S> S createService(Class<S> serviceClass) {
        Intrinsics.checkParameterIsNotNull(serviceClass, "serviceClass");
        Retrofit retrofit = RetrofitClient.retrofit;
        if (retrofit != null) {
            return retrofit.create(serviceClass);
        }
        Intrinsics.throwNpe();
        throw null;
    }

    /**
     * Does nothing before initCache. An IOException from evictAll is rethrown unchecked through
     * sneakyThrow.
     */
    public final void clearCache() {
        try {
            Cache cache = RetrofitClient.cache;
            if (cache != null) {
                cache.evictAll();
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Replaces the authenticator on the shared client builder and rebuilds both the client and
     * retrofit. The interceptors, timeouts and cache already on the builder are kept.
     */
    public final void setAuthenticator(Authenticator authenticator) {
        Intrinsics.checkParameterIsNotNull(authenticator, "authenticator");
        okHttpBuilder.authenticator(authenticator);
        retrofitBuilder.client(okHttpBuilder.build());
        retrofit = retrofitBuilder.build();
    }

    /**
     * Creates the cache only once, in a cacheResponse subfolder of cacheDir, capped at 10485760
     * bytes (10 × 1024 × 1024). Later calls reuse it even when given another directory, and
     * requests use it only after the next client rebuild.
     */
    public final void initCache(File cacheDir) {
        Intrinsics.checkParameterIsNotNull(cacheDir, "cacheDir");
        if (cache == null) {
            File responseDir = new File(cacheDir.getAbsolutePath(), "cacheResponse");
            if (!responseDir.exists()) {
                responseDir.mkdir();
            }
            cache = new Cache(responseDir, 10485760);
        }
        okHttpBuilder.cache(cache);
    }

    /**
     * TextUtils.equals compares by content and treats two nulls as equal, so passing the current
     * URL again skips the rebuild.
     */
    public final void setBaseUrl(String url) {
        Intrinsics.checkParameterIsNotNull(url, "baseUrl");
        if (!TextUtils.equals(baseUrl, url)) {
            baseUrl = url;
            retrofitBuilder.baseUrl(baseUrl);
            retrofit = retrofitBuilder.build();
        }
    }

    /**
     * Sets 10-second connect, read and write timeouts. Clearing the interceptor list before
     * re-adding loggingInterceptor keeps repeated calls from stacking interceptors. The contains
     * check then skips only loggingInterceptor itself, and a null argument leaves just logging in
     * place.
     */
    public final void setInterceptor(Interceptor interceptor) {
        okHttpBuilder.connectTimeout(10, TimeUnit.SECONDS);
        okHttpBuilder.readTimeout(10, TimeUnit.SECONDS);
        okHttpBuilder.writeTimeout(10, TimeUnit.SECONDS);
        okHttpBuilder.interceptors().clear();
        okHttpBuilder.addInterceptor(loggingInterceptor);
        if (interceptor != null && !okHttpBuilder.interceptors().contains(interceptor)) {
            okHttpBuilder.addInterceptor(interceptor);
        }
        retrofitBuilder.client(okHttpBuilder.build());
        retrofit = retrofitBuilder.build();
    }

    static {
        Retrofit.Builder builder = new Retrofit.Builder();
        GsonBuilder gsonConfigBuilder = new GsonBuilder();
        // Null texts are written and read as "", as for the preset and summary requests.
        gsonConfigBuilder.registerTypeAdapterFactory(new GsonNullAdapterFactory());
        gsonConfigBuilder.registerTypeAdapter(Date.class, new GsonConvertDate());
        gsonConfigBuilder.registerTypeAdapter(DianaPreset.class, new DianaPresetDeserializer());
        gsonConfigBuilder.registerTypeAdapter(DianaRecommendPreset.class, new DianaRecommendPresetDeserializer());
        gsonConfigBuilder.registerTypeAdapter(HybridPreset.class, new HybridPresetDeserializer());
        gsonConfigBuilder.registerTypeAdapter(HybridRecommendPreset.class, new HybridRecommendPresetDeserializer());
        gsonConfigBuilder.registerTypeAdapter(DateTime.class, new GsonConvertDateTime());
        gsonConfigBuilder.registerTypeAdapter(Alarm.class, new AlarmDeserializer());
        gsonConfigBuilder.registerTypeAdapter(Theme.class, new ThemeDeserializer());
        builder.addConverterFactory(GsonConverterFactory.create(gsonConfigBuilder.create()));
        retrofitBuilder = builder;
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // Both operands are the same literal, so the level is always BASIC and BODY is never
        // chosen.
        interceptor.setLevel(Intrinsics.areEqual((Object) "release", (Object) "release") ? HttpLoggingInterceptor.Level.BASIC : HttpLoggingInterceptor.Level.BODY);
        loggingInterceptor = interceptor;
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        // Logging is added here as well, and setInterceptor re-adds it first after clearing, so it
        // stays at the front of the interceptor list.
        clientBuilder.addInterceptor(loggingInterceptor);
        okHttpBuilder = clientBuilder;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
