/*
 * Answers or ends the ringing phone call through the platform telephony services, using one lazily
 * created shared instance. acceptCall uses TelecomManager directly. rejectCall uses
 * TelecomManager.endCall on API 28 and later, and otherwise, or when that call fails, reaches the
 * phone service's endCall by reflection. Every failure is caught and only logged, so callers get
 * no signal of success.
 */
package com.solrerio

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.telecom.TelecomManager
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.PortfolioApp

class PhoneCallManager private constructor() {
    companion object {
        /**
         * setInstance can replace or clear this; after it is cleared, the next getInstance builds
         * a new manager.
         */
        private var instance: PhoneCallManager? = null
        val TAG = PhoneCallManager::class.java.simpleName

        fun setInstance(manager: PhoneCallManager?) {
            instance = manager
        }

        fun peekInstance(): PhoneCallManager? {
            return instance
        }

        fun getInstance(): PhoneCallManager {
            // Locks on the companion so that concurrent getInstance calls create at most one
            // manager between them.
            synchronized(this) {
                if (PhoneCallManager.peekInstance() == null) {
                    PhoneCallManager.setInstance(PhoneCallManager())
                }
                val instance = PhoneCallManager.peekInstance()
                return instance!!
            }
        }
    }

    /**
     * The permission lint is suppressed, so no permission is checked here. A SecurityException
     * from a missing permission lands in the catch and is only logged.
     */
    @SuppressLint("MissingPermission")
    @TargetApi(Build.VERSION_CODES.O)
    fun acceptCall() {
        try {
            val telecomManager: TelecomManager =
                    (PortfolioApp.instance.getSystemService(Context.TELECOM_SERVICE) as TelecomManager)
            telecomManager.acceptRingingCall()
        } catch (ex: Exception) {
            FLogger.getLocal().d(PhoneCallManager.TAG, "exception when accept call call $ex")
        }
    }

    @SuppressLint("MissingPermission", "PrivateApi")
    fun rejectCall() {
        // TelecomManager.endCall exists only from API 28. On success it returns early; on an
        // exception it falls through to the reflective path below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                val telecomManager = (PortfolioApp.instance.getSystemService(Context.TELECOM_SERVICE) as TelecomManager)
                telecomManager.endCall()
                return
            } catch (e: Exception) {
                FLogger.getLocal().e("reject >= P", e.stackTrace.contentToString())
            }
        }
        try {
            // Fall back to the hidden ITelephony.endCall() through reflection
            val classTelephony = Class.forName("com.android.internal.telephony.ITelephony")
            // Takes the first nested class of the interface and later calls its static asInterface
            // to wrap the phone binder.
            val telephonyClasses = classTelephony.classes
            val telephonyClass = telephonyClasses[0]
            val classServiceManager = Class.forName("android.os.ServiceManager")
            val classServiceManagerNative = Class.forName("android.os.ServiceManagerNative")
            val getService = classServiceManager.getMethod("getService", String::class.java)
            val tempInterfaceMethod = classServiceManagerNative.getMethod("asInterface", IBinder::class.java)
            // This placeholder binder is passed to ServiceManagerNative.asInterface to get an
            // object on which getService("phone") can be invoked.
            val tmpBinder = Binder()
            tmpBinder.attachInterface(null, "fake")
            val serviceManagerObject = tempInterfaceMethod.invoke(null, tmpBinder)
            val retbinder = getService.invoke(serviceManagerObject, "phone") as IBinder
            val serviceMethod = telephonyClass.getMethod("asInterface", IBinder::class.java)
            val telephonyObject = serviceMethod.invoke(null, retbinder)
            val telephonyEndCall = classTelephony.getMethod("endCall")
            telephonyEndCall.invoke(telephonyObject)
        } catch (ex: Exception) {
            // Any missing class, missing method or invocation error ends here, so on failure the
            // call simply keeps ringing.
            FLogger.getLocal().d(PhoneCallManager.TAG, "exception when decline call $ex")
        }
    }
}
