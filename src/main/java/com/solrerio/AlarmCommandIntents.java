/*
 * Builds explicit intents aimed at WorkManager's SystemAlarmService, one to schedule and one to
 * stop a single work spec, each carrying the work spec id as a string extra.
 */
package com.solrerio;

import android.content.Context;
import android.content.Intent;

import androidx.work.impl.background.systemalarm.SystemAlarmService;

/**
 * Builds the command intents WorkManager's SystemAlarmService handles (schedule and stop one work spec).
 */
public final class AlarmCommandIntents {
    public static final String ACTION_SCHEDULE_WORK = "ACTION_SCHEDULE_WORK";
    public static final String ACTION_STOP_WORK = "ACTION_STOP_WORK";
    public static final String KEY_WORKSPEC_ID = "KEY_WORKSPEC_ID";

    public static Intent createScheduleIntent(Context context, String workSpecId) {
        Intent intent = new Intent(context, SystemAlarmService.class);
        intent.setAction(ACTION_SCHEDULE_WORK);
        intent.putExtra(KEY_WORKSPEC_ID, workSpecId);
        return intent;
    }

    /**
     * Differs from the schedule intent only in its action; the id extra uses the same key, so the
     * two are told apart by action alone.
     */
    public static Intent createCancelIntent(Context context, String workSpecId) {
        Intent intent = new Intent(context, SystemAlarmService.class);
        intent.setAction(ACTION_STOP_WORK);
        intent.putExtra(KEY_WORKSPEC_ID, workSpecId);
        return intent;
    }
}
