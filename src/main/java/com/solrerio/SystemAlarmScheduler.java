/*
 * Turns scheduling requests into service start intents. enqueue sends one schedule intent per
 * WorkSpec id, in array order, and cancelByTag sends one cancel intent carrying the given string.
 */
package com.solrerio;

import android.content.Context;
import android.content.Intent;
import androidx.work.Logger;

public class SystemAlarmScheduler implements WorkRequestQueue {
    public static final String TAG = Logger.tagWithPrefix("SystemAlarmScheduler");
    public final Context context;

    public SystemAlarmScheduler(Context context2) {
        // Holds the application context so the scheduler does not keep a passed-in Activity or
        // Service alive.
        this.context = context2.getApplicationContext();
    }

    public final void scheduleWork(WorkSpec workSpec) {
        Logger.get().debug(TAG, String.format("Scheduling work with workSpecId %s", workSpec.id));
        this.context.startService(AlarmCommandIntents.createScheduleIntent(this.context, workSpec.id));
    }

    @Override
    public void cancelByTag(String str) {
        this.context.startService(AlarmCommandIntents.createCancelIntent(this.context, str));
    }

    @Override
    public void enqueue(WorkSpec... workSpecArr) {
        for (WorkSpec workSpec : workSpecArr) {
            scheduleWork(workSpec);
        }
    }
}
