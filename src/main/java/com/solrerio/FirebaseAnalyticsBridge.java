/*
 * Sends analytics events through a logging method that is reached only by reflection. create
 * chains three lookups: it loads the AppMeasurement class, gets an instance through
 * getInstance(Context), and finds logEventInternal(String, String, Bundle). It returns null as
 * soon as any step fails. The resulting bridge keeps that instance and method and invokes them for
 * each event.
 */
package com.solrerio;

import android.content.Context;
import android.os.Bundle;

import java.lang.reflect.Method;

public class FirebaseAnalyticsBridge implements AnalyticsTracker {
    public final Method logEventMethod;
    public final Object target;

    public FirebaseAnalyticsBridge(Object obj, Method method) {
        this.target = obj;
        this.logEventMethod = method;
    }

    public static Class loadAppMeasurementClass(Context context) {
        try {
            // The class is loaded through the context's class loader; any exception, including
            // ClassNotFoundException, yields null.
            return context.getClassLoader().loadClass("com.google.android.gms.measurement.AppMeasurement");
        } catch (Exception e) {
            return null;
        }
    }

    public static Object getAppMeasurementInstance(Context context, Class cls) {
        try {
            return cls.getDeclaredMethod("getInstance", Context.class).invoke(cls, context);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A null result means analytics is unavailable, so callers must check it before logging.
     */
    public static AnalyticsTracker create(Context context) {
        Class loadAppMeasurementClass = loadAppMeasurementClass(context);
        if (loadAppMeasurementClass == null) {
            return null;
        }
        Object appMeasurementInstance = getAppMeasurementInstance(context, loadAppMeasurementClass);
        if (appMeasurementInstance == null) {
            return null;
        }
        Method findLogEventMethod = findLogEventMethod(context, loadAppMeasurementClass);
        if (findLogEventMethod == null) {
            return null;
        }
        return new FirebaseAnalyticsBridge(appMeasurementInstance, findLogEventMethod);
    }

    public static Method findLogEventMethod(Context context, Class cls) {
        try {
            return cls.getDeclaredMethod("logEventInternal", String.class, String.class, Bundle.class);
        } catch (Exception e) {
            return null;
        }
    }

    @Override // com.solrerio.AnalyticsTracker
    public void logEvent(String name, Bundle bundle) {
        // Events sent through logEvent always carry the origin "fab".
        invokeLogEvent("fab", name, bundle);
    }

    @Override // com.solrerio.AnalyticsTracker
    public void invokeLogEvent(String origin, String name, Bundle bundle) {
        try {
            // Reflection failures and exceptions thrown by the target are swallowed, so a failed
            // log is dropped without notice.
            this.logEventMethod.invoke(this.target, origin, name, bundle);
        } catch (Exception e) {
        }
    }
}
