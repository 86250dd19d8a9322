package com.evlaria.frameworks.buttonservice.log;

import com.solrerio.JsonObject;
import com.solrerio.POST;
import com.solrerio.ParameterAnnotation;

import retrofit2.Call;

public interface LogApiService {
  /**
   * A relative path, resolved against the base URL passed to LogEndPoint.init.
   */
  @POST("app_log/event")
  Call<JsonObject> sendLogs(@ParameterAnnotation JsonObject jsonBodyString);
}
