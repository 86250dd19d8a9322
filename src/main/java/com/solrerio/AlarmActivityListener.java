/*
 * Declares one injection hook that receives an AlarmActivity instance.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.alarm.AlarmActivity;

public interface AlarmActivityListener {
    void inject(AlarmActivity alarmActivity);
}
