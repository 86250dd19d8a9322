/*
 * Restarts the hwlog sync scheduler and reschedules alarms through an injected AlarmHelper when
 * the device finishes booting. Any other broadcast action is only logged.
 */
package com.portfolio.platform.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.helper.AlarmHelper;

public class BootReceiver extends BroadcastReceiver {

    public static final String TAG = BootReceiver.class.getSimpleName();

    public AlarmHelper alarmHelper;

    public BootReceiver() {
        // The app component fills alarmHelper when the receiver is built, before any broadcast
        // arrives. If the field is still null, onReceive skips the boot work.
        PortfolioApp.instance.getAppComponent().inject(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        FLogger.INSTANCE.getLocal().d(TAG, "Inside " + TAG + ".BootReceiver, start hwlog sync scheduler");
        // A missing or empty action is rejected first, so equalsIgnoreCase is never called on
        // null.
        if (!TextUtils.isEmpty(intent.getAction()) && intent.getAction().equalsIgnoreCase(Intent.ACTION_BOOT_COMPLETED)) {
            // Alarms are lost on reboot, so schedule them again
            if (alarmHelper != null) {
                alarmHelper.startHwLogSyncScheduler();
                alarmHelper.rescheduleAlarms();
            }
        }
    }
}
