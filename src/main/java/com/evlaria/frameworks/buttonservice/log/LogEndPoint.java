/*
 * Builds the Retrofit service used to upload logs. init first resolves the base URL through
 * ServerUrlProvider. Only when the URL and both keys are non-blank does it build an OkHttp client
 * with LogInterceptor and an HTTP logger that feeds the local logger, then store the service in
 * logApiService. Otherwise the earlier value, null if none, is kept.
 */
package com.evlaria.frameworks.buttonservice.log;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class LogEndPoint {
  public static final LogEndPoint INSTANCE = new LogEndPoint();
  /**
   * Shared static that stays null until init succeeds or setLogApiService is called, so callers
   * must handle null.
   */
  public static LogApiService logApiService;

  public final LogApiService getLogApiService() {
    return logApiService;
  }

  public final void setLogApiService(LogApiService logApiService) {
    LogEndPoint.logApiService = logApiService;
  }

  public final void init(String logBrandName, String logBaseUrl, String accessKey, String secretKey) {
    Intrinsics.checkParameterIsNotNull(logBrandName, "logBrandName");
    Intrinsics.checkParameterIsNotNull(logBaseUrl, "logBaseUrl");
    Intrinsics.checkParameterIsNotNull(accessKey, "accessKey");
    Intrinsics.checkParameterIsNotNull(secretKey, "secretKey");
    logBaseUrl = com.solrerio.ServerUrlProvider.Companion.getLogBaseUrl(logBaseUrl); // the setting, when set
    // isBlank also rejects whitespace-only strings, so a key of "  " leaves the service unset.
    if (!StringsKt.isBlank(logBaseUrl)
        && !StringsKt.isBlank(accessKey)
        && !StringsKt.isBlank(secretKey)) {
      String baseUrl = logBaseUrl;
      // Retrofit requires a base URL ending in "/", so a URL ending in "api" becomes "api/", while
      // one that already ends in "/" is used as it is.
      if (!logBaseUrl.endsWith("/")) {
        baseUrl = logBaseUrl + "/";
      }

      // OkHttp output goes to the local logger under the tag "OkHttp", so it is kept only when
      // that logger is initialized and debuggable.
      HttpLoggingInterceptor.Logger httpLogger = new HttpLoggingInterceptor.Logger() {
        public final void log(String message) {
          FLogger.INSTANCE.getLocal().d("OkHttp", message);
        }
      };
      // Build type check: release builds only log basic request information
      HttpLoggingInterceptor.Level level;
      // Both operands are the same literal, so this branch always picks BASIC.
      if (Intrinsics.areEqual((Object) "release", (Object) "release")) {
        level = HttpLoggingInterceptor.Level.BASIC;
      } else {
        level = HttpLoggingInterceptor.Level.BODY;
      }
      HttpLoggingInterceptor loggingInterceptor = (new HttpLoggingInterceptor(httpLogger)).setLevel(level);
      Retrofit.Builder retrofitBuilder = (new Retrofit.Builder()).baseUrl(baseUrl);
      retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
      OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
      // Interceptors run in the order they are added, so the logging interceptor sees each request
      // after LogInterceptor has handled it.
      httpClientBuilder.addInterceptor(new LogInterceptor(logBrandName, accessKey, secretKey));
      httpClientBuilder.addInterceptor(loggingInterceptor);
      OkHttpClient httpClient = httpClientBuilder.build();
      retrofitBuilder.client(httpClient);
      Retrofit retrofit = retrofitBuilder.build();
      logApiService = retrofit.create(LogApiService.class);
    }
  }
}
