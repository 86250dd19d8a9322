package com.solrerio.blesdk.obfuscated

import java.util.Locale

/** Keys of the micro app, hand and challenge log entries; the key written is the lower-cased name. */
enum class JSONKey {
    BUTTON,
    CALORIES,
    CHALLENGE_ID,
    CHALLENGE_METRIC,
    CRC,
    DECLARATIONS,
    DIRECTION,
    HAND_ID,
    HAS_CUSTOMIZATION,
    HR_BPM,
    MAJOR_VERSION,
    MICRO_APP_ID,
    MICRO_APP_VERSION,
    MINOR_VERSION,
    MOVING_TYPE,
    PLAYER_NUM,
    ROTATION,
    RUN_TIME,
    SESSION_DURATION,
    SESSION_REMAIN,
    SESSION_STATE,
    SPEED,
    STEP,
    TOTAL_DECLARATIONS,
    TYPE,
    USER,
    VARIANT,
    VARIATION_NUMBER;

    val logName: String = name.lowercase(Locale.US)
}
