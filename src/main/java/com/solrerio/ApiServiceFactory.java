package com.solrerio;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiServiceFactory {
    public static final ApiServiceFactory INSTANCE = new ApiServiceFactory();

    public final ApiService createApiService(String secretKey, String accessKey) {
        ApiService apiService;
        OkHttpClient.b clientBuilder = new OkHttpClient.b();
        // The interceptor receives the access key first and the secret key second, the reverse of
        // this method's parameter order.
        clientBuilder.b(new SignatureInterceptor(accessKey, secretKey));
        // Two client timeouts are set: 30 s here and 60 s on the next line.
        clientBuilder.a(30000, TimeUnit.MILLISECONDS);
        clientBuilder.b(60000, TimeUnit.MILLISECONDS);
        try {
            Retrofit.b retrofit = new Retrofit.b();
            retrofit.a(clientBuilder.a());
            retrofit.a(RetrofitConverters.create());
            retrofit.a("http://localhost/");
            apiService = retrofit.a().a(ApiService.class);
        } catch (Exception e) {
            Logger3.INSTANCE.logException(e);
            apiService = null;
        }
        return apiService;
    }
}
