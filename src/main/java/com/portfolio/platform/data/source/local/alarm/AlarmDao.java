/*
 * Declares the alarm table operations: filtered reads of one alarm or of lists, inserts of one or
 * many alarms that return row ids, and deletes by uri or of every row.
 */
package com.portfolio.platform.data.source.local.alarm;

import java.util.List;

public interface AlarmDao {
    List<Alarm> getActiveAlarms();

    Alarm getAlarmWithUri(String uri);

    List<Alarm> getAlarms();

    List<Alarm> getAlarmsIgnoreDeleted();

    Alarm getInComingActiveAlarm(int minutes);

    List<Alarm> getInComingActiveAlarms();

    List<Alarm> getPendingAlarms();

    long insertAlarm(Alarm alarm);

    Long[] insertAlarms(List<Alarm> list);

    int removeAlarm(String uri);

    void cleanUp();
}
