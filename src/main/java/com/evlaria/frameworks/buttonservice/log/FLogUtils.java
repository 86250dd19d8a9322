/*
 * Builds the Gson used for log events, with a serializer that writes boxed Long values as seconds
 * with six decimal places instead of milliseconds.
 */
package com.evlaria.frameworks.buttonservice.log;

import com.google.gson.GsonBuilder;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class FLogUtils {
  public static final FLogUtils INSTANCE = new FLogUtils();

  /**
   * A new Gson is built on every call. Example: 1234567 becomes 1234567 / 1000 = 1234.567 as a
   * double, and setScale(6, HALF_UP) writes 1234.567000.
   */
  public static Gson getGsonForLogEvent() {
    GsonBuilder builder = new GsonBuilder();
    // Long values (milliseconds) are written as seconds with six decimal places
    builder.registerTypeAdapter(Long.class, (JsonSerializer<Long>) (src, typeOfSrc, context) ->
        new JsonPrimitive(
            new BigDecimal(
                (double) src.longValue() / 1000
            )
                .setScale(6, RoundingMode.HALF_UP)));
    Gson gson = builder.create();
    Intrinsics.checkExpressionValueIsNotNull(gson, "GsonBuilder()\n          \u2026                .create()");
    return gson;
  }
}
