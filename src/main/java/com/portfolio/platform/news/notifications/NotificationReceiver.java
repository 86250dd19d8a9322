/*
 * Starts a device sync when a broadcast arrives for a signed-in user. onReceive first checks the
 * current user in the app database, then reads the integer ACTION_EVENT extra, and only for the
 * value 1 passes the mDeviceSettingFactory field to the app's syncDevice.
 */
package com.portfolio.platform.news.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.solrerio.AppDatabaseManager;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.solrerio.DeviceUseCaseSelector;
import kotlin.jvm.internal.Intrinsics;
import com.solrerio.SharedPreferencesManager;
import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.buttonservice.log.ILocalFLogger;
import com.portfolio.platform.PortfolioApp;

public final class NotificationReceiver extends BroadcastReceiver {
    public SharedPreferencesManager mSharedPreferencesManager;
    public DeviceUseCaseSelector mDeviceSettingFactory;

    static {
        new Companion(null);
    }

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public NotificationReceiver() {
        // Passes this receiver to the application component's inject method when it is
        // constructed, before any onReceive call.
        PortfolioApp.Companion.getInstance().getApplicationComponent().inject(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ILocalFLogger local = FLogger.INSTANCE.getLocal();
        local.d("NotificationReceiver", "onReceive");
        // With no current user, the intent is never read and no sync runs.
        if (AppDatabaseManager.Companion.getInstance().getUserRepository().getCurrentUser() == null) {
            local = FLogger.INSTANCE.getLocal();
            local.d("NotificationReceiver", "onReceive - user is NULL!!!");
            return;
        }
        // A null intent or a missing extra leaves actionEvent at 0, so the check below returns
        // without syncing.
        int actionEvent = 0;
        if (intent != null) {
            actionEvent = intent.getIntExtra("ACTION_EVENT", 0);
        }
        local = FLogger.INSTANCE.getLocal();
        String str = "NotificationReceiver";
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("onReceive - actionEvent=");
        stringBuilder.append(actionEvent);
        local.d(str, stringBuilder.toString());
        if (actionEvent != 1) {
            return;
        }
        PortfolioApp app = PortfolioApp.Companion.getInstance();
        DeviceUseCaseSelector deviceUseCaseSelector = this.mDeviceSettingFactory;
        if (deviceUseCaseSelector != null) {
            app.syncDevice(deviceUseCaseSelector, false, 10);
        } else {
            // If mDeviceSettingFactory was never set, this throws instead of syncing, so the field
            // must be set before an event-1 broadcast arrives.
            Intrinsics.throwUninitializedPropertyAccessException("mDeviceSettingFactory");
            throw null;
        }
    }
}
