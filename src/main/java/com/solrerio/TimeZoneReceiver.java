/*
 * Reacts to system time broadcasts. A manual time set or a time zone change resets the shared date
 * formatters. On each minute tick, the default zone's offset now is compared with its offset one
 * minute earlier, and if they differ, the formatters are reset and the app instance is told that
 * the offset changed. Other actions are ignored.
 */
package com.solrerio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.buttonservice.log.ILocalFLogger;
import com.portfolio.platform.PortfolioApp;

import java.util.Calendar;
import java.util.TimeZone;
import kotlin.jvm.internal.Intrinsics;

public final class TimeZoneReceiver extends BroadcastReceiver {
    /**
     * Log tag, set once in the static block to the class's simple name.
     */
    public static final String TAG;

    public static final class Companion {
        public Companion() {
        }

        public Companion(ConstructorMarker marker) {
            this();
        }
    }

    static {
        new Companion(null);
        String simpleName = TimeZoneReceiver.class.getSimpleName();
        Intrinsics.checkExpressionValueIsNotNull((Object) simpleName, "TimeZoneReceiver::class.java.simpleName");
        TAG = simpleName;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        String action = intent.getAction();
        // These two actions reset the formatters without notifying the app instance.
        if (Intrinsics.areEqual("android.intent.action.TIME_SET", (Object) action) || Intrinsics.areEqual("android.intent.action.TIMEZONE_CHANGED", (Object) action)) {
            FLogger.INSTANCE.getLocal().d(TAG, "Inside .timeZoneChangeReceiver");
            DateFormatHelper.resetFormatters();
        } else if (Intrinsics.areEqual("android.intent.action.TIME_TICK", (Object) action)) {
            // The zone is read once, so both offsets come from the same rules.
            TimeZone timeZone = TimeZone.getDefault();
            try {
                Calendar instance = Calendar.getInstance();
                Intrinsics.checkExpressionValueIsNotNull((Object) instance, "calendar");
                Calendar instance2 = Calendar.getInstance();
                Intrinsics.checkExpressionValueIsNotNull((Object) instance2, "Calendar.getInstance()");
                // Example: at 03:00:30 just after a spring-forward from 02:00, one minute earlier
                // falls before the switch, so the offsets differ by an hour and the reset runs.
                instance.setTimeInMillis(instance2.getTimeInMillis() - 60000);
                Calendar instance3 = Calendar.getInstance();
                Intrinsics.checkExpressionValueIsNotNull((Object) instance3, "Calendar.getInstance()");
                // A different offset than one minute ago means a DST switch happened
                if (timeZone.getOffset(instance3.getTimeInMillis()) != timeZone.getOffset(instance.getTimeInMillis())) {
                    FLogger.INSTANCE.getLocal().d(TAG, "Inside .timeZoneChangeReceiver - DST change");
                    DateFormatHelper.resetFormatters();
                    PortfolioApp.Companion.getInstance().onTimeZoneOffsetChanged();
                }
            } catch (Exception e) {
                ILocalFLogger local = FLogger.INSTANCE.getLocal();
                String str = TAG;
                local.e(str, ".timeZoneChangeReceiver - ex=" + e);
            }
        }
    }
}
