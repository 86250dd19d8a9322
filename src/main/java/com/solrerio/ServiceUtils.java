/*
 * Starts and binds Android services with logging, through a Companion used as a static helper.
 * Each platform call sits in its own try block, so a failure is logged and does not reach the
 * caller. The start helpers pick a START or STOP foreground action from whether the app reports a
 * pending action. They build an explicit intent for the service class and pass it to
 * startForegroundServiceByIntent. startAndBindServiceConnection then binds with that same intent.
 */
package com.solrerio;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.text.TextUtils;

import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.buttonservice.log.ILocalFLogger;
import com.portfolio.platform.PortfolioApp;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceUtils {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public final void startForegroundServiceByIntent(Context context, Intent intent) {
            FLogger.INSTANCE.getLocal().d("ServiceUtils", "startForegroundServiceByIntent - intent=" + intent);
            try {
                // ContextCompat chooses between startForegroundService and startService by API
                // level. Any exception is logged below and the method returns normally.
                ContextCompat.startForegroundService(context, intent);
            } catch (Exception e) {
                ILocalFLogger local = FLogger.INSTANCE.getLocal();
                local.e("ServiceUtils", "startForegroundServiceByIntent() - e=" + e);
            }
        }

        /**
         * This helper has no null checks; arguments go straight to the platform call, and any
         * exception it raises is logged.
         */
        public final void bindService(Context context, Intent intent, ServiceConnection serviceConnection, int i) {
            FLogger.INSTANCE.getLocal().d("ServiceUtils", "bindService - context=" + context + ", intent=" + intent + ", serviceConnection=" + serviceConnection + ", flags=" + i);
            try {
                context.bindService(intent, serviceConnection, i);
            } catch (Exception e) {
                ILocalFLogger local = FLogger.INSTANCE.getLocal();
                local.e("ServiceUtils", "bindService() - e=" + e);
            }
        }

        public final void unbindService(Context context, ServiceConnection serviceConnection) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(serviceConnection, "serviceConnection");
            FLogger.INSTANCE.getLocal().d("ServiceUtils", "unbindService() - serviceConnection = " + serviceConnection);
            try {
                // The platform throws IllegalArgumentException when asked to unbind a connection
                // that is not registered. That exception is logged here instead of propagating, so
                // a second unbind does not crash.
                context.unbindService(serviceConnection);
            } catch (Exception e) {
                ILocalFLogger local = FLogger.INSTANCE.getLocal();
                local.e("ServiceUtils", "unbindService() - e=" + e);
            }
        }

        public final <T extends Service> void bindButtonServiceConnection(Context context, Class<T> cls, ServiceConnection serviceConnection, int i) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(cls, "service");
            Intrinsics.checkParameterIsNotNull(serviceConnection, "serviceConnection");
            ILocalFLogger local = FLogger.INSTANCE.getLocal();
            local.d("ServiceUtils", "bindButtonServiceConnection() - serviceConnection=" + serviceConnection + ", flags=" + i);
            bindService(context, new Intent(context, cls), serviceConnection, i);
        }

        public final <T extends Service> void startForegroundService(Context context, Class<T> cls, String str) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(cls, "service");
            Intrinsics.checkParameterIsNotNull(str, "foregroundAction");
            // XOR with true negates isEmpty. A non-empty pending action gives
            // "START_FOREGROUND_ACTION"; an empty or null one gives "STOP_FOREGROUND_ACTION".
            String str2 = TextUtils.isEmpty(PortfolioApp.get.instance().getPendingAction()) ^ true ? "START_FOREGROUND_ACTION" : "STOP_FOREGROUND_ACTION";
            // The derived action is used only when the caller passes an empty string, as the
            // $default bridge does. A non-empty action is kept as given.
            if (TextUtils.isEmpty(str)) {
                str = str2;
            }
            FLogger.INSTANCE.getLocal().d("ServiceUtils", "startForegroundService() - context = " + context + ", service = " + cls + " - foregroundAction = " + str);
            Intent intent = new Intent(context, cls);
            intent.setAction(str);
            startForegroundServiceByIntent(context, intent);
        }

        public final <T extends Service> void startAndBindServiceConnection(Context context, Class<T> cls, ServiceConnection serviceConnection, int i) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(cls, "service");
            Intrinsics.checkParameterIsNotNull(serviceConnection, "serviceConnection");
            // Unlike startForegroundService, this method takes no action argument and always uses
            // the action derived from the pending action.
            String str = TextUtils.isEmpty(PortfolioApp.get.instance().getPendingAction()) ^ true ? "START_FOREGROUND_ACTION" : "STOP_FOREGROUND_ACTION";
            FLogger.INSTANCE.getLocal().d("ServiceUtils", "startAndBindServiceConnection() - serviceConnection=" + serviceConnection + " - service = " + cls + " - flag = " + i + " - action = " + str);
            Intent intent = new Intent(context, cls);
            intent.setAction(str);
            // The service is started before it is bound, and both calls use the same intent and
            // action. If the start fails, the error is logged and the bind is still tried.
            startForegroundServiceByIntent(context, intent);
            bindService(context, intent, serviceConnection, i);
        }

        public Companion() {
        }

        /**
         * The marker argument is ignored and only selects this overload.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        // Default-argument bridge: bit 4 of the mask means foregroundAction was omitted.
        public static void startForegroundService$default(Companion companion, Context context, Class cls, String str, int i, Object obj) {
            if ((i & 4) != 0) {
                // The empty string makes startForegroundService fall back to the action derived
                // from the pending action.
                str = "";
            }
            companion.startForegroundService(context, cls, str);
        }
    }
}
