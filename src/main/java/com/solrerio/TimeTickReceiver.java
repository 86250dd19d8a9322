/*
 * Reacts to time-tick broadcasts. The outer receiver refreshes the notification bar while the
 * active device's last successful sync is at most two minutes old. It also detects a
 * daylight-saving change by comparing the default zone's offset now with its offset one minute
 * earlier. On a change it runs the sync-reminder use case and, on success, reschedules the
 * reminder alarm. The nested WidgetDayReceiver stores today's date whenever it differs from the
 * saved one.
 */
package com.solrerio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.buttonservice.log.ILocalFLogger;
import com.evlaria.frameworks.common.log.MFLogger;
import com.portfolio.platform.CoroutineUseCase;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.helper.AlarmHelper;
import com.portfolio.platform.news.notifications.FossilNotificationBar;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class TimeTickReceiver extends BroadcastReceiver {
    public AlarmHelper alarmHelper;
    public SharedPreferencesManager sharedPreferencesManager;
    public SyncDataReminderUseCase dstChangeUseCase;

    static {
        new Companion(null);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(ConstructorMarker marker) {
            this();
        }
    }

    public TimeTickReceiver() {
        // The three fields are filled here through the application component. If injection leaves
        // one of them unset, onReceive or the success callback throws when it reaches that field.
        PortfolioApp.companion.getInstance().getApplicationComponent().inject(this);
    }

    public final AlarmHelper getAlarmHelper() {
        AlarmHelper helper = this.alarmHelper;
        if (helper != null) {
            return helper;
        }
        // This call throws UninitializedPropertyAccessException, so the following throw null is
        // never reached.
        Intrinsics.throwUninitializedPropertyAccessException("mAlarmHelper");
        throw null;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent gives a null action. That fails both TIME_TICK checks, so only the logging
        // and the sync-time lookup run.
        String action = intent != null ? intent.getAction() : null;
        ILocalFLogger local = FLogger.INSTANCE.getLocal();
        local.d("TimeTickReceiver", "onReceive() - action = " + action);
        SharedPreferencesManager preferencesManager = this.sharedPreferencesManager;
        if (preferencesManager != null) {
            // The last sync time is looked up for the serial of the currently active device.
            long lastSyncTimeSuccess = preferencesManager.getLastSyncTimeSuccess(PortfolioApp.companion.getInstance().getActiveSerial());
            // If the last sync was at 10:00:00, a tick at 10:01:30 is 90000 ms later, which is
            // within the limit, so the bar updates. A tick at 10:02:30 is 150000 ms later and
            // skips the update.
            if (!TextUtils.isEmpty(action) && Intrinsics.areEqual((Object) action, (Object) "android.intent.action.TIME_TICK") && System.currentTimeMillis() - lastSyncTimeSuccess <= ((long) 120000)) {
                FossilNotificationBar.Companion companion = FossilNotificationBar.Companion;
                // If the sync was recent but context is null, this path throws a
                // NullPointerException.
                if (context != null) {
                    companion.updateData(context);
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
            // This check is independent of the sync-age test above, so the daylight-saving check
            // runs on every tick.
            if (Intrinsics.areEqual((Object) "android.intent.action.TIME_TICK", (Object) action)) {
                TimeZone timeZone = TimeZone.getDefault();
                try {
                    Calendar calendar = Calendar.getInstance();
                    Intrinsics.checkExpressionValueIsNotNull((Object) calendar, "calendar");
                    Calendar current = Calendar.getInstance();
                    Intrinsics.checkExpressionValueIsNotNull((Object) current, "Calendar.getInstance()");
                    // calendar is set to one minute before the instant read into current.
                    calendar.setTimeInMillis(current.getTimeInMillis() - ((long) 60000));
                    // now is read after current, so the two compared instants are at least a
                    // minute apart. For example, a zone moving from an offset of 3600000 to
                    // 7200000 ms between them gives different offsets.
                    Calendar now = Calendar.getInstance();
                    Intrinsics.checkExpressionValueIsNotNull((Object) now, "Calendar.getInstance()");
                    // Offset differs from a minute ago: a DST transition has just happened
                    if (timeZone.getOffset(now.getTimeInMillis()) != timeZone.getOffset(calendar.getTimeInMillis())) {
                        FLogger.INSTANCE.getLocal().d("TimeTickReceiver", "DST Changed.");
                        SyncDataReminderUseCase syncDataReminderUseCase = this.dstChangeUseCase;
                        if (syncDataReminderUseCase != null) {
                            // onError only logs. onSuccess reschedules the alarm through
                            // getAlarmHelper, which throws if alarmHelper was never injected.
                            syncDataReminderUseCase.executeUseCase(new SyncDataReminderUseCase.RequestValues(), new CoroutineUseCase.Callback<SyncDataReminderUseCase.ResponseValue, SyncDataReminderUseCase.ErrorValue>() {
                                @Override
                                public void onError(SyncDataReminderUseCase.ErrorValue errorValue) {
                                    Intrinsics.checkParameterIsNotNull(errorValue, "errorValue");
                                    FLogger.INSTANCE.getLocal().d("TimeTickReceiver", errorValue.toString());
                                }

                                @Override
                                public void onSuccess(SyncDataReminderUseCase.ResponseValue responseValue) {
                                    Intrinsics.checkParameterIsNotNull(responseValue, "responseValue");
                                    FLogger.INSTANCE.getLocal().d("TimeTickReceiver", "Re-schedule SyncDataReminder");
                                    TimeTickReceiver.this.getAlarmHelper().scheduleSyncDataReminder();
                                }
                            });
                        } else {
                            // The exception thrown here falls inside the try and is caught and
                            // logged below. It does not leave onReceive.
                            Intrinsics.throwUninitializedPropertyAccessException("mDstChangeUseCase");
                            throw null;
                        }
                    }
                } catch (Exception e) {
                    ILocalFLogger logger = FLogger.INSTANCE.getLocal();
                    logger.e("TimeTickReceiver", ".timeZoneChangeReceiver - ex=" + e);
                }
            }
        } else {
            // This throw sits outside the try, so a missing preferences manager escapes onReceive.
            Intrinsics.throwUninitializedPropertyAccessException("mSharedPreferencesManager");
            throw null;
        }
    }

    /**
     * This receiver creates its own SharedPreferencesManager from the context it receives, so it
     * does not depend on injection.
     */
    public static final class WidgetDayReceiver extends BroadcastReceiver {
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
            if (!TextUtils.isEmpty(str) && Intrinsics.areEqual((Object) str, (Object) "android.intent.action.TIME_TICK")) {
                Calendar instance = Calendar.getInstance();
                Intrinsics.checkExpressionValueIsNotNull(instance, "calendar");
                // Locale.US fixes the digits and the yyyy-MM-dd pattern. The date itself follows
                // the device's default time zone.
                String format = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(instance.getTime());
                SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(context);
                String widgetsDateChanged = sharedPreferencesManager.getWidgetsDateChanged();
                StringBuilder sb2 = new StringBuilder();
                sb2.append("onReceive - day= ");
                sb2.append(format);
                sb2.append(", widgetsDateChanged= ");
                sb2.append(widgetsDateChanged);
                MFLogger.d("TimeTickReceiver", sb2.toString());
                // The comparison is case-sensitive and accepts a null stored date. Because the new
                // date is saved, only the first tick of each new day writes.
                if (!StringsKt.equals(widgetsDateChanged, format, false) && context != null) {
                    MFLogger.d("TimeTickReceiver", "onReceive - need to resetAllContentWidgetsUI");
                    sharedPreferencesManager.setWidgetsDateChanged(format);
                }
            }
        }
    }
}
