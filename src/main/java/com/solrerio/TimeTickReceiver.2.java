package com.solrerio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.evlaria.frameworks.common.log.MFLogger;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * On each clock tick, stores the current local day once it differs from the day stored for the
 * widgets.
 */
public final class TimeTickReceiver extends BroadcastReceiver {
    static {
        new Companion(null);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String str = null;
        if (intent != null) {
            str = intent.getAction();
        }
        StringBuilder sb = new StringBuilder();
        sb.append("onReceive - action=");
        sb.append(str);
        MFLogger.d("TimeTickReceiver", sb.toString());
        // Only TIME_TICK is handled. A null intent or an empty action is logged and then ignored.
        if (!TextUtils.isEmpty(str) && RuntimeChecks.areEqual((Object) str, (Object) "android.intent.action.TIME_TICK")) {
            Calendar instance = Calendar.getInstance();
            RuntimeChecks.checkValueNotNull(instance, "calendar");
            // The day key is yyyy-MM-dd in Locale.US, so its digits and layout do not depend on
            // the device locale.
            String format = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(instance.getTime());
            SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(context);
            String widgetsDateChanged = sharedPreferencesManager.getWidgetsDateChanged();
            StringBuilder sb2 = new StringBuilder();
            sb2.append("onReceive - day= ");
            sb2.append(format);
            sb2.append(", widgetsDateChanged= ");
            sb2.append(widgetsDateChanged);
            MFLogger.d("TimeTickReceiver", sb2.toString());
            // The stored date is written only when it differs from today's and context is
            // non-null.
            if (!StringExtensions.equalsWithDefaults(widgetsDateChanged, format, false, 2, (Object) null) && context != null) {
                MFLogger.d("TimeTickReceiver", "onReceive - need to resetAllContentWidgetsUI");
                sharedPreferencesManager.setWidgetsDateChanged(format);
            }
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(ConstructorMarker marker) {
            this();
        }
    }
}
