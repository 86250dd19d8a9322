/*
 * Wraps an AlarmDao so the rest of the app reads and writes alarms through one object, and logs
 * the calls through FLogger's local logger. Most methods forward one call to the DAO and return
 * its result unchanged. The delete, insert and upsert methods only log the DAO's return value and
 * return nothing. findNexActiveAlarm is the one method that builds an argument itself, turning the
 * current wall-clock time into a minute count before it queries.
 */
package com.portfolio.platform.data.source.local;

import com.portfolio.platform.data.source.local.alarm.Alarm;
import com.portfolio.platform.data.source.local.alarm.AlarmDao;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public final class AlarmsLocalDataSource {
    /**
     * The only storage backend; every method goes through it, and the class keeps no other state
     * besides the log tag.
     */
    public final AlarmDao alarmDao;
    /**
     * Set once in the constructor to the simple class name and used as the tag for every log call
     * below.
     */
    public final String TAG;

    public AlarmsLocalDataSource(AlarmDao alarmDao) {
        this.alarmDao = alarmDao;
        String simpleName = com.portfolio.platform.data.source.local.AlarmsLocalDataSource.class.getSimpleName();
        this.TAG = simpleName;
    }

    public final void cleanUp() {
        this.alarmDao.cleanUp();
    }

    public final void deleteAlarm(com.portfolio.platform.data.source.local.alarm.Alarm alarm) {
        // The DAO's int result is only written to the log, so callers get nothing back from this
        // method.
        int removeAlarm = this.alarmDao.removeAlarm(alarm.getUri());
        com.evlaria.frameworks.buttonservice.log.FLogger.INSTANCE.getLocal().d(this.TAG, "deleteAlarm - uri: " + alarm.getUri() + " - row: " + removeAlarm);
    }

    public final com.portfolio.platform.data.source.local.alarm.Alarm findNexActiveAlarm() {
        // Calendar.getInstance uses the default time zone, so the count follows local time: at
        // 14:35 it is 14 * 60 + 35 = 875, and it runs from 0 at midnight to 1439 at 23:59.
        Calendar calendar = Calendar.getInstance();
        // Current time of day expressed in minutes since midnight
        return this.alarmDao.getInComingActiveAlarm((calendar.get(Calendar.HOUR_OF_DAY) * 60) + calendar.get(Calendar.MINUTE));
    }

    public final java.util.List<com.portfolio.platform.data.source.local.alarm.Alarm> getActiveAlarms() {
        java.util.List<com.portfolio.platform.data.source.local.alarm.Alarm> activeAlarms = this.alarmDao.getActiveAlarms();
        com.evlaria.frameworks.buttonservice.log.FLogger.INSTANCE.getLocal().d(this.TAG, "getActiveAlarms - activeAlarms: " + activeAlarms);
        return activeAlarms;
    }

    public final com.portfolio.platform.data.source.local.alarm.Alarm getAlarmById(java.lang.String uri) {
        com.evlaria.frameworks.buttonservice.log.FLogger.INSTANCE.getLocal().d(this.TAG, "getAlarmById - uri=" + uri);
        return this.alarmDao.getAlarmWithUri(uri);
    }

    public final java.util.List<com.portfolio.platform.data.source.local.alarm.Alarm> getAllAlarmIgnoreDeletePinType() {
        java.util.List<com.portfolio.platform.data.source.local.alarm.Alarm> alarmsIgnoreDeleted = this.alarmDao.getAlarmsIgnoreDeleted();
        // The URIs are gathered only for the log line, and the DAO list is returned untouched.
        // Because size() is called here, a null result from the DAO would throw a
        // NullPointerException.
        List<Object> uris = new ArrayList<>(alarmsIgnoreDeleted.size());
        for (Alarm alarm : alarmsIgnoreDeleted) {
            uris.add(alarm.getUri());
        }
        com.evlaria.frameworks.buttonservice.log.FLogger.INSTANCE.getLocal().d(this.TAG, "getAllAlarmIgnoreDeletePinType - alarms: " + uris);
        return alarmsIgnoreDeleted;
    }

    public final java.util.List<com.portfolio.platform.data.source.local.alarm.Alarm> getAllPendingAlarm() {
        java.util.List<com.portfolio.platform.data.source.local.alarm.Alarm> pendingAlarms = this.alarmDao.getPendingAlarms();
        // Logs only the URIs, as above, and then returns the DAO list as it is.
        List<Object> uris = new ArrayList<>(pendingAlarms.size());
        for (Alarm alarm : pendingAlarms) {
            uris.add(alarm.getUri());
        }
        com.evlaria.frameworks.buttonservice.log.FLogger.INSTANCE.getLocal().d(this.TAG, "getAllPendingAlarm - alarms: " + uris);
        return pendingAlarms;
    }

    public final java.util.List<com.portfolio.platform.data.source.local.alarm.Alarm> getInComingActiveAlarms() {
        return this.alarmDao.getInComingActiveAlarms();
    }

    public final void insertAlarms(java.util.List<com.portfolio.platform.data.source.local.alarm.Alarm> alarms) {
        java.lang.Long[] insertAlarms = this.alarmDao.insertAlarms(alarms);
        com.evlaria.frameworks.buttonservice.log.ILocalFLogger local = com.evlaria.frameworks.buttonservice.log.FLogger.INSTANCE.getLocal();
        java.lang.String tag = this.TAG;
        // The ids are collected only for the debug message, and neither they nor the DAO's Long
        // array reach the caller.
        List<Object> ids = new ArrayList<>(alarms.size());
        for (Alarm alarm : alarms) {
            ids.add(alarm.getId());
        }
        local.d(tag, "upsertAlarm  - id: " + ids + " - row: " + insertAlarms);
    }

    public final void upsertAlarm(com.portfolio.platform.data.source.local.alarm.Alarm alarm) {
        // The long the DAO returns is logged next to the alarm id and then dropped.
        long insertAlarm = this.alarmDao.insertAlarm(alarm);
        com.evlaria.frameworks.buttonservice.log.FLogger.INSTANCE.getLocal().d(this.TAG, "upsertAlarm  - id: " + alarm.getId() + " - row: " + insertAlarm);
    }
}
