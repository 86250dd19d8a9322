/*
 * Checks AlarmExtensionKt.isSame on two lists that hold the same two alarms in swapped order.
 */
package com.evlaria.frameworks.buttonservice.extensions;

import static org.junit.Assert.assertTrue;

import com.evlaria.frameworks.buttonservice.model.alarm.AlarmSetting;
import com.evlaria.frameworks.buttonservice.model.alarm.AlarmSetting.AlarmDay;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashSet;

import org.junit.Test;

/** The alarm lists sent to the watch are compared whatever order they come in. */
public class AlarmExtensionTest {

    @Test
    public void theSameAlarmsInAnotherOrderAreTheSame() {
        // Both alarms share the same hour, minute and flag and differ only in their day sets, so
        // the lists match only if each alarm is paired with its equal.
        AlarmSetting mondayAndWednesday = new AlarmSetting(7, 0, true, new HashSet<>(EnumSet.of(AlarmDay.MONDAY, AlarmDay.WEDNESDAY)));
        AlarmSetting friday = new AlarmSetting(7, 0, true, new HashSet<>(EnumSet.of(AlarmDay.FRIDAY)));
        assertTrue(AlarmExtensionKt.isSame(Arrays.asList(mondayAndWednesday, friday), Arrays.asList(friday, mondayAndWednesday)));
    }
}
