/*
 * Supplies the parts of the HTTP stack: a private on-disk response cache, a Gson instance with
 * snake_case naming and a custom Date adapter, the interceptors, an OkHttpClient assembled from
 * them, and a Retrofit adapter bound to a base URL. Each method builds a new object per call and
 * the class holds no state. Sharing, such as one Cache seen by both the client and the
 * unauthorized interceptor, therefore depends on how the injector wires the results. The outputs
 * chain: the date adapter feeds provideGson, Gson feeds the converter factory, and the converter
 * factory plus the client feed provideRestAdapter.
 */
package com.zendesk.sdk.network.impl;

import android.content.Context;

import com.google.gson.GsonBuilder;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.zendesk.logger.Logger;
import com.zendesk.sdk.storage.SdkStorage;

import java.lang.reflect.Modifier;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestModule {

    public static final String RESPONSE_CACHE_DIR = "zendesk_support_cache";
    //20Mb
    public static final int RESPONSE_CACHE_SIZE = 20 * 1024 * 1024;

    public Cache provideCache(android.content.Context context) {
        // getDir creates the directory if it does not exist, and MODE_PRIVATE keeps it private to
        // this app.
        return new Cache(context.getDir(RESPONSE_CACHE_DIR, Context.MODE_PRIVATE), RESPONSE_CACHE_SIZE);
    }

    public TypeAdapter<Date> provideDateTypeAdapter(){
        return new ZendeskDateTypeAdapter();
    }

    public DefaultZendeskUnauthorizedInterceptor provideDefaultZendeskUnauthorizedInterceptor(SdkStorage sdkStorage, Cache cache) {
        return new DefaultZendeskUnauthorizedInterceptor(sdkStorage, cache);
    }

    public Gson provideGson(TypeAdapter<Date> dateTypeAdapter) {

        GsonBuilder builder = new GsonBuilder();
        // A field named createdAt is read from and written to JSON as created_at.
        builder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
        // Transient and static fields are skipped in both serialization and deserialization.
        builder.excludeFieldsWithModifiers(new int[]{Modifier.TRANSIENT, Modifier.STATIC});
        // The adapter is registered for exactly the Date type, so it handles fields declared as
        // Date.
        builder.registerTypeAdapter(Date.class, dateTypeAdapter);
        return builder.create();
    }

    public GsonConverterFactory provideGsonConverterFactory(Gson gson){
        return GsonConverterFactory.create(gson);
    }

    public HelpCenterCachingInterceptor provideHelpCenterCachingInterceptor() {
        return new HelpCenterCachingInterceptor();
    }

    public HttpLoggingInterceptor provideHttpLoggingInterceptor() {

        final HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();

        // The level is fixed when the interceptor is built, so turning logging on later does not
        // change an interceptor that already exists. HEADERS logs request and response lines with
        // their headers, but not bodies.
        if (Logger.isLoggable()) {
            interceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);
        } else {
            interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        }
        return interceptor;
    }

    public OkHttpClient provideOkHttpClient(DefaultZendeskUnauthorizedInterceptor defaultZendeskUnauthorizedInterceptor,
                                     ZendeskRequestInterceptor zendeskRequestInterceptor,
                                     HttpLoggingInterceptor httpLoggingInterceptor,
                                     HelpCenterCachingInterceptor helpCenterCachingInterceptor,
                                     List<ConnectionSpec> specs,
                                     Cache cache) {

        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // Application interceptors run in the order added. The unauthorized interceptor is
        // therefore outermost and sees the final response. The logging interceptor, added after
        // the request interceptor, logs the request as that interceptor left it.
        builder.addInterceptor(defaultZendeskUnauthorizedInterceptor);
        builder.addInterceptor(zendeskRequestInterceptor);
        builder.addInterceptor((httpLoggingInterceptor));
        // As a network interceptor it runs only for requests that reach the network, not for cache
        // hits. It sees responses before the cache stores them.
        builder.addNetworkInterceptor(helpCenterCachingInterceptor);
        builder.cache(cache);

        // Each of connect, read and write gives up after 30 seconds.
        builder.connectTimeout(30, TimeUnit.SECONDS);
        builder.readTimeout(30, TimeUnit.SECONDS);
        builder.writeTimeout(30, TimeUnit.SECONDS);
        builder.connectionSpecs(specs);

        return builder.build();
    }

    public Retrofit provideRestAdapter(String zendeskUrl, GsonConverterFactory gsonConverterFactory, OkHttpClient okHttpClient) {

        Retrofit.Builder builder = new Retrofit.Builder();
        // Retrofit rejects a base URL whose path does not end in a slash by throwing
        // IllegalArgumentException here.
        builder.baseUrl(zendeskUrl);
        builder.addConverterFactory(gsonConverterFactory);
        builder.client(okHttpClient);

        return builder.build();
    }

    public ZendeskRequestInterceptor provideZendeskRequestInterceptor(String zendeskUrl, String applicationId, String locale) {
        return new ZendeskRequestInterceptor(zendeskUrl, applicationId, locale);
    }
}
