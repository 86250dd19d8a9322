/*
 * Process-wide analytics logger backed by AppMeasurement, created once by getInstance using
 * double-checked locking on the class. When firebaseApp.g() returns true, getInstance also
 * subscribes to DataCollectionChange events and passes the current default data-collection flag to
 * AppMeasurement. onDataCollectionChanged then forwards each new enabled flag to the singleton's
 * AppMeasurement. logEvent and setProperty drop anything AnalyticsValidator rejects before handing
 * it on.
 */
package com.solrerio;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.AppMeasurement;
import com.google.firebase.FirebaseApp;

import java.util.concurrent.ConcurrentHashMap;

public class AnalyticsConnectorImpl implements AnalyticsLogger {
    /**
     * Volatile so that the unlocked null check in getInstance sees an instance that was fully
     * built inside the lock.
     */
    public static volatile AnalyticsLogger instance;
    public final AppMeasurement appMeasurement;

    public AnalyticsConnectorImpl(AppMeasurement appMeasurement2) {
        Preconditions.checkNotNull(appMeasurement2);
        this.appMeasurement = appMeasurement2;
        new ConcurrentHashMap<>();
    }

    public static AnalyticsLogger getInstance(FirebaseApp firebaseApp, Context context, Subscriber eventBus3) {
        Preconditions.checkNotNull(firebaseApp);
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(eventBus3);
        Preconditions.checkNotNull(context.getApplicationContext());
        if (instance == null) {
            synchronized (AnalyticsConnectorImpl.class) {
                if (instance == null) {
                    // Holds at most the one data-collection flag, and stays empty when the
                    // subscription branch is skipped.
                    Bundle bundle = new Bundle(1);
                    if (firebaseApp.g()) {
                        eventBus3.subscribeOn(DataCollectionChange.class, DirectExecutor.DIRECT_EXECUTOR, AnalyticsConnectorImpl::onDataCollectionChanged);
                        bundle.putBoolean("dataCollectionDefaultEnabled", firebaseApp.isDataCollectionDefaultEnabled());
                    }
                    instance = new AnalyticsConnectorImpl(AppMeasurement.a(context, bundle));
                }
            }
        }
        return instance;
    }

    /**
     * Runs on the publisher's thread through DirectExecutor, locks the class like getInstance
     * does, and casts instance, so the singleton must already be set.
     */
    public static final void onDataCollectionChanged(Event event) {
        boolean z = ((DataCollectionChange) event.getPayload()).enabled;
        synchronized (AnalyticsConnectorImpl.class) {
            ((AnalyticsConnectorImpl) instance).appMeasurement.a(z);
        }
    }

    @Override
    public void logEvent(String str, String str2, Bundle bundle) {
        // A null bundle becomes an empty one, so the validators always receive a Bundle.
        if (bundle == null) {
            bundle = new Bundle();
        }
        // Three checks in order: the source is allowed, the event is well formed, and the event is
        // allowed for that source; failing any of them drops the event without notice.
        if (AnalyticsValidator.isAllowedSource(str)) {
            if (!AnalyticsValidator.isValidEvent(str2, bundle)) {
                return;
            }
            if (AnalyticsValidator.isAllowedEvent(str, str2, bundle)) {
                this.appMeasurement.logEventInternal(str, str2, bundle);
            }
        }
    }

    @Override
    public void setProperty(String str, String str2, Object obj) {
        if (AnalyticsValidator.isAllowedSource(str) && AnalyticsValidator.isAllowedProperty(str, str2)) {
            this.appMeasurement.a(str, str2, obj);
        }
    }
}
