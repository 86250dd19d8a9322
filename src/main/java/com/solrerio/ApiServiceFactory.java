/*
 * Builds an ApiService through Retrofit on an OkHttp client that runs every request through
 * SignatureInterceptor, with a 30-second connect and 60-second read timeout. Any exception while
 * building is logged through SdkEventLogger and turned into a null result, so callers must check
 * for null.
 */
package com.solrerio;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public final class ApiServiceFactory {
    public static final ApiServiceFactory INSTANCE = new ApiServiceFactory();

    public final ApiService createApiService(String secretKey, String accessKey) {
        ApiService apiService;
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        // The interceptor takes the access key first and the secret key second, the reverse of
        // this method's parameter order.
        clientBuilder.addInterceptor(new SignatureInterceptor(accessKey, secretKey));
        clientBuilder.connectTimeout(30000, TimeUnit.MILLISECONDS);
        clientBuilder.readTimeout(60000, TimeUnit.MILLISECONDS);
        try {
            Retrofit.Builder retrofit = new Retrofit.Builder();
            retrofit.client(clientBuilder.build());
            // The scalars converter lets service methods read and send bodies as plain strings or
            // primitives.
            retrofit.addConverterFactory(ScalarsConverterFactory.create());
            retrofit.baseUrl("http://localhost/");
            apiService = retrofit.build().create(ApiService.class);
        } catch (Exception e) {
            SdkEventLogger.INSTANCE.logException(e);
            apiService = null;
        }
        return apiService;
    }
}
