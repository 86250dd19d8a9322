/*
 * Retrofit endpoint that POSTs a JSON body to app_log/event, resolved against LogEndPoint's base
 * URL.
 */
package com.evlaria.frameworks.buttonservice.log;

import com.google.gson.JsonObject;
import retrofit2.http.Body;
import retrofit2.http.POST;

import retrofit2.Call;

public interface LogApiService {
  @POST("app_log/event")
  Call<JsonObject> sendLogs(@Body JsonObject jsonBodyString);
}
