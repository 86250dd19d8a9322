/*
 * Supplies the alarm list held by an AlarmPresenterState to Dagger. If that state returns null, it
 * fails at once with a precondition error, so consumers never receive a null list.
 */
package com.solrerio;

import com.portfolio.platform.data.source.local.alarm.Alarm;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import java.util.ArrayList;

public final class AlarmListFactory {
    public static ArrayList<Alarm> provideAlarms(AlarmPresenterState alarmPresenterState) {
        ArrayList<Alarm> alarms = alarmPresenterState.getAlarms();
        Preconditions.checkNotNull(alarms, "Cannot return null from a non-@Nullable @Provides method");
        return alarms;
    }
}
