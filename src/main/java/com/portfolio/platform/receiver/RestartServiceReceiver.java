/*
 * Starts MFDeviceService and then ButtonService as foreground services through ServiceUtils for
 * every intent it receives. It never inspects the intent's action, so any delivered broadcast
 * triggers both starts. TAG, used for logging, is set once in the static initializer.
 */
package com.portfolio.platform.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.solrerio.ServiceUtils;
import kotlin.jvm.internal.Intrinsics;
import com.evlaria.frameworks.buttonservice.ButtonService;
import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.portfolio.platform.service.MFDeviceService;

public final class RestartServiceReceiver extends BroadcastReceiver {

    public static final String TAG;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Both arguments are required non-null before anything is logged or started.
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        FLogger.INSTANCE.getLocal().e(TAG, "Inside ---onReceive RestartServiceReceiver");
        // Mask 4 leaves the foreground action at its default value
        ServiceUtils.Companion.startForegroundService$default(ServiceUtils.Companion, context, MFDeviceService.class, null, 4, null);
        // ButtonService is started after MFDeviceService, with the same default arguments.
        ServiceUtils.Companion.startForegroundService$default(ServiceUtils.Companion, context, ButtonService.class, null, 4, null);
    }

    /**
     * Holds no members. It is built once in the static initializer and the instance is then
     * discarded.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    static {
        new Companion(null);
        // TAG comes from the class's simple name and is checked non-null before it is stored, so
        // log calls never get a null tag.
        String simpleName = RestartServiceReceiver.class.getSimpleName();
        Intrinsics.checkExpressionValueIsNotNull((Object) simpleName, "RestartServiceReceiver::class.java.simpleName");
        TAG = simpleName;
    }
}
