/*
 * Wraps Firebase Analytics behind a lazily created shared helper that logs events, sets the user
 * id and user properties, and hands out tracers, event objects and property builders bound to that
 * helper. Each logging method builds a Bundle from its arguments and passes it to doLogEvent,
 * which posts the call to the main dispatcher. The FirebaseAnalytics handle and a map of named
 * tracers live in the companion and are shared by every instance. Tracers capture the user id at
 * creation, so setUserId must run first for traces to carry it.
 */
package com.portfolio.platform.helper

import android.os.Bundle

import com.solrerio.AnalyticsEvent
import com.solrerio.AppDatabaseManager
import com.solrerio.PropertyBuilder
import com.solrerio.Tracer
import com.solrerio.ViewAppearanceTrace
import com.google.firebase.analytics.FirebaseAnalytics
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.model.SKUModel

import java.util.HashMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Common methods for Firebase
 */
class AnalyticsHelper {
    /**
     * Written by setUserId and read when tracers are created; it is volatile so that reads from
     * other threads see the latest value.
     */
    @Volatile
    var userId: String? = null
        private set

    fun logEvent(event: String) {
        FLogger.INSTANCE.local.d(TAG, "Inside .analyticLogEvent event=$event")
        doLogEvent(event, null)
    }

    /**
     * The bundle key is the event name itself. For example, logEventWithValue("theme", "dark")
     * sends the event theme with the parameter theme=dark.
     */
    fun logEventWithValue(event: String, value: String) {
        FLogger.INSTANCE.local.d(TAG, "Inside .analyticLogEvent event=$event, value=$value")
        val bundle = Bundle()
        bundle.putString(event, value)
        doLogEvent(event, bundle)
    }

    fun logEventWithParam(event: String, paramName: String, paramValue: String) {
        FLogger.INSTANCE.local.d(TAG, "Inside .analyticLogEvent event=$event, name=$paramName, value=$paramValue")
        val param = Bundle()
        param.putString(paramName, paramValue)
        doLogEvent(event, param)
    }

    fun logEventWithParams(event: String, params: Map<String, Any?>?) {
        FLogger.INSTANCE.local.d(TAG, "Inside .analyticLogEvent event=$event, value=$params")
        // Nothing is logged when params is null or empty, not even the bare event.
        if (params == null || params.isEmpty()) {
            return
        }
        val param = Bundle()
        for ((key, value) in params) {
            // Values must be Int, Long, String or null. Ints and Longs keep their numeric type,
            // and everything else is stored with putString.
            when (value) {
                is Int -> param.putInt(key, value)
                is Long -> param.putLong(key, value)
                else -> param.putString(key, value as String?)
            }
        }
        doLogEvent(event, param)
    }

    private fun doLogEvent(event: String, bundle: Bundle?) {
        // Each call launches on a new main-thread scope, so the method returns before the event is
        // logged. The event is dropped if firebaseAnalytics is null.
        CoroutineScope(Dispatchers.Main).launch {
            firebaseAnalytics?.logEvent(event, bundle)
        }
    }

    /**
     * The id is sent to Firebase first and then cached for later traces. Tracers made earlier keep
     * the id they captured.
     */
    fun setUserId(userId: String?) {
        FLogger.INSTANCE.local.d(TAG, "User id: $userId")
        firebaseAnalytics?.setUserId(userId)
        this.userId = userId
    }

    fun setUserProperty(propertyName: String, value: String) {
        FLogger.INSTANCE.local.d(TAG, "User property $propertyName with value=$value")
        firebaseAnalytics?.setUserProperty(propertyName, value)
    }

    fun setUserProperties(properties: Map<String, String>?) {
        // A null or empty map is a no-op. Otherwise each entry is set as its own user property.
        properties?.let { singleProperties ->
            if (singleProperties.isEmpty().not()) {
                for ((key, value) in singleProperties) {
                    FLogger.INSTANCE.local.d(TAG, "User property $key with value=$value")
                    firebaseAnalytics?.setUserProperty(key, value)
                }
            }
        }
    }

    fun logSyncSuccess(styleNumber: String, deviceName: String, numberHeartBeats: Int) {
        logEventWithParams("sync_success", buildStyleParams(styleNumber, deviceName, numberHeartBeats))
    }

    fun logSyncError(styleNumber: String, deviceName: String, numberHeartBeats: Int) {
        logEventWithParams("sync_error", buildStyleParams(styleNumber, deviceName, numberHeartBeats))
    }

    fun logSyncStart(numberHeartBeats: Int, skuModel: SKUModel?) {
        // No event is logged without a SKU model. Its sku must be non-null, and a missing device
        // name is sent as an empty string.
        if (skuModel != null) {
            val sku = skuModel.sku!!
            val deviceName = skuModel.deviceName ?: ""
            logEventWithParams("sync_start", buildStyleParams(sku, deviceName, numberHeartBeats))
        }
    }

    fun logAuthNone() {
        setUserProperty("Auth", "None")
    }

    fun setOptinEmails(optinEmails: Boolean) {
        val value = if (optinEmails) "Yes" else "No"
        setUserProperty("Optin_Emails", value)
    }

    fun setOptinUsage(optinUsage: Boolean) {
        val value = if (optinUsage) "Yes" else "No"
        setUserProperty("Optin_Usage", value)
    }

    fun isDiagnosticEnabled(): Boolean {
        // Returns false when the repository has no current user.
        val currentUser = AppDatabaseManager.getInstance().getUserRepository().getCurrentUser()
        return currentUser?.isDiagnosticEnabled ?: false
    }

    fun setAnalyticsEnabled(enabled: Boolean) {
        firebaseAnalytics?.setAnalyticsCollectionEnabled(enabled)
    }

    fun setDeviceProperties(serialPrefix: String, activeDeviceName: String, firmwareVersion: String) {
        // All three properties go through one builder and are applied together by commit.
        createPropertyBuilder().apply {
            put("serial_number_prefix", serialPrefix)
            put("device_name", activeDeviceName)
            put("firmware_version", firmwareVersion)
            commit()
        }
    }

    /**
     * Every value is a string, so logEventWithParams stores them with putString. For example, 5
     * heartbeats gives Type="5".
     */
    private fun buildStyleParams(sku: String?, deviceName: String?, numberHeartBeats: Int): Map<String, String?> {
        val params: HashMap<String, String?> = hashMapOf()
        params["Style_Number"] = sku
        params["Device_Name"] = deviceName
        params["Type"] = "" + numberHeartBeats
        return params
    }

    companion object {
        private var instance: AnalyticsHelper? = null
        private val TAG = AnalyticsHelper::class.java.simpleName
        /**
         * Registry of running tracers keyed by tracing key. putTrace replaces any tracer already
         * stored under the same key.
         */
        private val traces = HashMap<String, Tracer>()
        /**
         * Static, so it is shared by every instance. It is reassigned by init each time an
         * AnalyticsHelper is constructed.
         */
        private var firebaseAnalytics: FirebaseAnalytics? = null
        /**
         * Synchronized so that concurrent first calls create only one helper through this path.
         */
        @Synchronized
        fun getOrCreateInstance(): AnalyticsHelper {
            if (instance == null) {
                instance = AnalyticsHelper()
            }
            return instance!!
        }

        fun createTrace(traceName: String): Tracer {
            val helper = getOrCreateInstance()
            // Only the name view_appearance produces a ViewAppearanceTrace, and every other name
            // gets a plain Tracer. Both receive the user id as it stands now.
            return when (traceName) {
                "view_appearance" -> {
                    ViewAppearanceTrace(helper, traceName, helper.userId)
                }
                else -> {
                    Tracer(helper, traceName, helper.userId)
                }
            }
        }

        fun createEventTrace(eventName: String): AnalyticsEvent {
            return AnalyticsEvent(
                getOrCreateInstance(),
                eventName
            )
        }

        fun createViewAppearanceTrace(): ViewAppearanceTrace {
            val helper = getOrCreateInstance()
            return ViewAppearanceTrace(
                helper,
                "view_appearance",
                helper.userId
            )
        }

        fun createPropertyBuilder(): PropertyBuilder {
            return PropertyBuilder(getOrCreateInstance())
        }

        fun getTrace(tracingKey: String): Tracer? {
            return traces[tracingKey]
        }

        fun putTrace(tracingKey: String, trace: Tracer) {
            traces[tracingKey] = trace
        }

        fun removeTrace(tracingKey: String) {
            traces.remove(tracingKey)
        }

        fun sanitizeName(input: String): String {
            // Each run of characters outside A-Z, a-z and 0-9 becomes one underscore. For example,
            // "Sync start-2!" becomes "Sync_start_2_".
            return Regex("[^a-zA-Z0-9]+").replace(input, "_")
        }

        /**
         * Replaces the shared helper. Passing null makes the next getOrCreateInstance build a
         * fresh one, which also fetches FirebaseAnalytics again.
         */
        fun setInstance(analyticsHelper: AnalyticsHelper?) {
            instance = analyticsHelper
        }
    }

    init {
        // Requires PortfolioApp.instance to be set before the first helper is constructed.
        firebaseAnalytics = FirebaseAnalytics.getInstance(PortfolioApp.instance)
    }
}
