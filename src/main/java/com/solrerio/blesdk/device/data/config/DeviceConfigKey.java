/*
 * Lists the device configuration keys, each pairing a numeric short code with a string log name.
 * Lookup resolves a key from either value by scanning values() in declaration order and returning
 * null when nothing matches. The codes run from 1 to 18 with no repeats, so at most one key can
 * match a code. The log names are also distinct.
 */
package com.solrerio.blesdk.device.data.config;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum DeviceConfigKey {
    BIOMETRIC_PROFILE((short) 1, "biometric_profile"),
    DAILY_STEP((short) 2, "daily_step"),
    DAILY_STEP_GOAL((short) 3, "daily_step_goal"),
    DAILY_CALORIE((short) 4, "daily_calories"),
    DAILY_CALORIE_GOAL((short) 5, "daily_calories_goal"),
    DAILY_TOTAL_ACTIVE_MINUTE((short) 6, "daily_active_minutes"),
    DAILY_ACTIVE_MINUTE_GOAL((short) 7, "daily_active_minute_goal"),
    DAILY_DISTANCE((short) 8, "daily_distance"),
    INACTIVE_NUDGE((short) 9, "inactive_nudge"),
    VIBE_STRENGTH((short) 10, "vibe_strength_level"),
    DO_NOT_DISTURB_SCHEDULE((short) 11, "dnd_schedule"),
    TIME((short) 12, "time"),
    BATTERY((short) 13, "battery"),
    HEART_RATE_MODE((short) 14, "heart_rate_mode"),
    DAILY_SLEEP((short) 15, "daily_sleep"),
    DISPLAY_UNIT((short) 16, "display_unit"),
    SECOND_TIMEZONE_OFFSET((short) 17, "second_timezone_offset"),
    CURRENT_HEART_RATE((short) 18, "current_heart_rate");
    
    public static final Lookup lookup = new Lookup(null);
    /**
     * Codes are stored as short, which is why each constant casts its literal.
     */
    public final short code;
    public final String logName;

    private DeviceConfigKey(short s, String str) {
        this.code = s;
        this.logName = str;
    }

    public final short getCode() {
        return this.code;
    }

    public final String getLogName() {
        return this.logName;
    }

    public static final class Lookup {
        public Lookup() {
        }

        public Lookup(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Compares with Intrinsics.areEqual, which tolerates null. No constant has a null log
         * name, so a null argument returns null. The log name can differ from the constant name:
         * "daily_calories" resolves to DAILY_CALORIE, and "dnd_schedule" resolves to
         * DO_NOT_DISTURB_SCHEDULE.
         */
        public final DeviceConfigKey findByLogName(String str) {
            for (DeviceConfigKey key : DeviceConfigKey.values()) {
                if (Intrinsics.areEqual((Object) str, (Object) key.getLogName())) {
                    return key;
                }
            }
            return null;
        }

        /**
         * For example, findByCode((short) 12) returns TIME. A code of 0 or 19 matches no constant
         * and returns null.
         */
        public final DeviceConfigKey findByCode(short s) {
            for (DeviceConfigKey key : DeviceConfigKey.values()) {
                if (key.getCode() == s) {
                    return key;
                }
            }
            return null;
        }
    }
}
