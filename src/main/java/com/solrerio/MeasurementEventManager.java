/*
 * Client for a measurement service loaded from a dynamite module. createClient loads the module
 * and looks up the service interface, and setClient stores the result. Calls on the service are
 * wrapped in OnEventListenerStub runnables, which record the wall-clock and elapsed time when
 * built and call the service when run. A shared failed flag ties these together:
 * handleRemoteException sets it on a startup failure, and from then on every stub's run skips
 * execute and goes straight to onFailure. A static flag, read once from shared preferences by
 * loadFlags, decides isMeasurementEnabled.
 */
package com.solrerio;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;
import android.util.Pair;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamite.DynamiteModule;

import java.util.ArrayList;
import java.util.List;

// Measurement client of the copies: holds the connection to the measurement service loaded as a dynamite module and runs calls on it as tasks.
public class MeasurementEventManager {
    public static final String MODULE_ID = "com.google.android.gms.measurement.dynamite";
    /**
     * Used twice: as the class the module instantiates, and as the descriptor passed to
     * queryLocalInterface.
     */
    public static final String SERVICE_CLASS = "com.google.android.gms.measurement.internal.AppMeasurementDynamiteService";

    /**
     * Static, so every manager shares it. Null means loadFlags has not run yet, and
     * isMeasurementEnabled treats that as false.
     */
    public static Boolean measurementEnabled;

    public final String tag;
    /**
     * Null until setClient is called. A stub whose execute uses it before then gets a
     * NullPointerException, which run catches like any other failure.
     */
    public MeasurementService service;
    public List eventList;
    /**
     * Each entry pairs a caller's handler with the MeasurementEventListener that forwards the
     * service's events to it.
     */
    public final List<Pair<MeasurementEventHandler, MeasurementEventListener>> listeners = new ArrayList<>();
    /**
     * Once handleRemoteException sets it, nothing here clears it, so the failure lasts for the
     * rest of this manager's life.
     */
    public boolean failed;

    public MeasurementEventManager(String tag) {
        this.tag = tag;
    }

    /** The measurement service's calls, as the tasks make them. */
    public interface MeasurementService extends IInterface {
        void initialize(IObjectWrapper context, ClientInitParams params, long timestamp) throws RemoteException;

        void logEvent(String origin, String name, Bundle params, boolean checkParams, boolean persist, long timestamp) throws RemoteException;

        void setUserId(String userId, long timestamp) throws RemoteException;

        void setMeasurementEnabled(boolean enabled, long timestamp) throws RemoteException;

        void setDataCollectionEnabled(boolean enabled) throws RemoteException;

        void setCurrentScreen(IObjectWrapper activity, String screenName, String screenClassOverride, long timestamp) throws RemoteException;

        void getCurrentScreenClass(BundleReceiver receiver) throws RemoteException;

        void getMaxUserProperties(String appId, BundleReceiver receiver) throws RemoteException;

        void getCachedAppInstanceId(BundleReceiver receiver) throws RemoteException;

        void getUserProperties(String packageName, String appId, boolean includeInternal, BundleReceiver receiver) throws RemoteException;

        void generateEventId(BundleReceiver receiver) throws RemoteException;

        void registerOnMeasurementEventListener(MeasurementEventListener listener) throws RemoteException;

        void onActivityCreated(IObjectWrapper activity, Bundle savedInstanceState, long timestamp) throws RemoteException;

        void onActivityStarted(IObjectWrapper activity, long timestamp) throws RemoteException;

        void onActivityPaused(IObjectWrapper activity, long timestamp) throws RemoteException;

        void onActivityStopped(IObjectWrapper activity, long timestamp) throws RemoteException;

        void onActivityDestroyed(IObjectWrapper activity, long timestamp) throws RemoteException;

        void onActivitySaveInstanceState(IObjectWrapper activity, BundleReceiver outState, long timestamp) throws RemoteException;
    }

    /** A call on the service, timed when it is made and run later. */
    public abstract class OnEventListenerStub implements Runnable {
        public final long timestamp;
        public final long elapsedTimestamp;
        public final boolean reportError;

        public OnEventListenerStub() {
            this(true);
        }

        public OnEventListenerStub(boolean reportError) {
            // Both clocks are read at construction, not at run, so a queued call keeps the time it
            // was requested. elapsedRealtime keeps counting through deep sleep and is not moved by
            // wall-clock changes.
            this.timestamp = System.currentTimeMillis();
            this.elapsedTimestamp = SystemClock.elapsedRealtime();
            this.reportError = reportError;
        }

        @Override
        public void run() {
            // After a startup failure the service is not touched at all, but onFailure still runs,
            // so a subclass handles both failure paths in one place.
            if (failed) {
                onFailure();
                return;
            }
            try {
                execute();
            } catch (Exception e) {
                handleRemoteException(MeasurementEventManager.this, e, false, this.reportError);
                onFailure();
            }
        }

        public abstract void execute() throws RemoteException;

        /**
         * Does nothing by default; a subclass overrides it to respond to a dropped or failed call.
         */
        public void onFailure() {
        }
    }

    /** Holds the manager for the activity lifecycle calls. */
    public class Controller {
        /**
         * An inner class, so a Controller can only exist with an enclosing manager, which it keeps
         * here.
         */
        public final MeasurementEventManager manager = MeasurementEventManager.this;
    }

    /** Hands the service's events on to a registered handler. */
    public static class MeasurementEventListener {
        public final MeasurementEventHandler handler;

        public MeasurementEventListener(MeasurementEventHandler handler) {
            this.handler = handler;
        }

        public void onEvent(String origin, String name, Bundle params, long timestamp) {
            this.handler.onEvent(origin, name, params, timestamp);
        }
    }

    /**
     * These static accessors read or write the manager's fields directly, with no checks or
     * locking.
     */
    public static MeasurementService getService(MeasurementEventManager manager) {
        return manager.service;
    }

    public static void setClient(MeasurementEventManager manager, MeasurementService service) {
        manager.service = service;
    }

    public static List<Pair<MeasurementEventHandler, MeasurementEventListener>> getListeners(MeasurementEventManager manager) {
        return manager.listeners;
    }

    public static String getTag(MeasurementEventManager manager) {
        return manager.tag;
    }

    public static void setEventList(MeasurementEventManager manager, List list) {
        manager.eventList = list;
    }

    /** App id and origin are used only when both are given and the full analytics library is absent. */
    public static boolean checkAppIds(MeasurementEventManager manager, String appId, String origin) {
        // Example: with both ids non-null and the analytics class missing, the result is true. If
        // that class is on the classpath, or either id is null, the result is false.
        return (origin == null || appId == null || hasAnalyticsLibrary()) ? false : true;
    }

    private static boolean hasAnalyticsLibrary() {
        try {
            // When found, Class.forName also runs the class's static initializer. Nothing is
            // cached, so the lookup is repeated on every call.
            Class.forName("com.google.firebase.analytics.FirebaseAnalytics");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /** Reads the startup flag once from the measurement preferences, then clears it there. */
    public static void loadFlags(Context context) {
        // The lock is on the class, so only one thread reads and clears the preference; a later
        // caller sees the cached value and returns.
        synchronized (MeasurementEventManager.class) {
            if (measurementEnabled != null) {
                return;
            }
            try {
                SharedPreferences prefs = context.getSharedPreferences("com.google.android.gms.measurement.prefs", Context.MODE_PRIVATE);
                // A missing key reads as false.
                measurementEnabled = prefs.getBoolean("use_dynamite_api", false);
                // The key is removed right after it is read, so a later process reads false unless
                // something writes the key again. apply() saves in the background.
                prefs.edit().remove("use_dynamite_api").apply();
            } catch (Exception e) {
                Log.e("FA", "Exception reading flag from SharedPreferences.", e);
                // Any failure is cached as disabled, so the read is not tried again in this
                // process.
                measurementEnabled = Boolean.FALSE;
            }
        }
    }

    public static boolean isMeasurementEnabled() {
        // Unboxing a null Boolean would throw, so the null check must come first; a flag that was
        // never loaded counts as false.
        return measurementEnabled != null && measurementEnabled;
    }

    public static int getLocalVersion(Context context) {
        return DynamiteModule.getLocalVersion(context, MODULE_ID);
    }

    public static int getRemoteVersion(Context context) {
        return DynamiteModule.getRemoteVersion(context, MODULE_ID);
    }

    /** Loads the service from its module; null when it cannot be had. */
    public MeasurementService createClient(Context context, boolean remoteEnabled) {
        try {
            // With remoteEnabled, the highest available version is used, falling back to the local
            // copy; otherwise only the local copy loads. instantiate builds SERVICE_CLASS inside
            // the module and returns its binder.
            IBinder binder = DynamiteModule.load(context, remoteEnabled ? DynamiteModule.PREFER_HIGHEST_OR_LOCAL_VERSION : DynamiteModule.PREFER_LOCAL, MODULE_ID).instantiate(SERVICE_CLASS);
            if (binder == null) {
                return null;
            }
            // queryLocalInterface returns an object only for a binder that lives in this process.
            // Both a remote binder and an object that is not a MeasurementService lead to null
            // here, not to a proxy.
            IInterface local = binder.queryLocalInterface(SERVICE_CLASS);
            return local instanceof MeasurementService ? (MeasurementService) local : null;
        } catch (DynamiteModule.LoadingException e) {
            // A failure to load the module counts as a startup failure: failed is set and later
            // stubs go straight to onFailure.
            handleRemoteException(this, e, true, false);
            return null;
        }
    }

    /** A failed startup stops all later calls; other failures are logged when asked. */
    public static void handleRemoteException(MeasurementEventManager manager, Exception e, boolean startupFailed, boolean reportError) {
        // The OR keeps failed true once set, so a later error that is not a startup failure cannot
        // clear it.
        manager.failed |= startupFailed;
        if (startupFailed) {
            Log.w(manager.tag, "Data collection startup failed. No data will be collected.", e);
            return;
        }
        // Other errors are logged only when the stub asked for it; with reportError false they
        // pass silently, and only onFailure signals them.
        if (reportError) {
            Log.w(manager.tag, "Error with data collection. Data lost.", e);
        }
    }
}
