/*
 * Contract for an app-measurement client: logging events with or without filtering, counting
 * events, reading, setting and clearing user and conditional properties, setting the user ID,
 * default event parameters and an event interceptor, switching data collection, and reading
 * identifiers and current screen names.
 */
package com.solrerio;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface MeasurementApi {
    void clearConditionalUserProperty(String str);

    int countEvents(String str);

    long generateEventId();

    String getAppInstanceId();

    List<Bundle> getConditionalUserProperties(String str, String str2);

    String getCurrentScreenClass();

    String getCurrentScreenName();

    String getGmpAppId();

    Map<String, Object> getUserProperties(String str, String str2, boolean z);

    void logEvent(String str, String str2, Bundle bundle);

    void logEventUnfiltered(String str, String str2, Bundle bundle);

    void setDataCollectionEnabled(boolean z);

    void setDefaultEventParameters(Bundle bundle);

    void setEventInterceptor(EventInterceptor eventInterceptor);

    void setUserId(String str);

    void setUserProperty(String str, String str2, Object obj);
}
